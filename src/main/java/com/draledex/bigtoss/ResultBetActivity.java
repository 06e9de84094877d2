/*
 * Loads the result of one bet from the "match/bet/result" request and shows the teams, the
 * question, the chosen answer and the runs won or lost. onCreate builds the URL from the static
 * id, sets up the title bar and back button, and starts BetResultAsyncTask. That task fetches and
 * parses the JSON in the background. Its onPostExecute then fills the views on the UI thread, or
 * shows a toast when the fetch failed. The static serverStatus flag carries the outcome between
 * those two steps.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the result of a settled bet, won or lost, loaded from the server using the static id
 * (set before the activity is started).
 */
public class ResultBetActivity extends Activity {

	/**
	 * Loaded in onCreate before the task starts, so onPostExecute can use them.
	 */
	private Typeface fontBold, font;
	private String urlPath = "";
	/**
	 * Sent as the request's question_id; it is read only once, in onCreate.
	 */
	static String id;
	private static boolean serverStatus;
	/**
	 * Assigned in the field initializer, where this already refers to the instance.
	 */
	private Activity activity = this;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Overrides Activity.onCreate even without the annotation.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.result_bet);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);

		final String key[] = { "token", "api_key", "question_id" };
		final String[] values = { UtilityClass.getToken(), "1234", id };
		urlPath = UtilityClass.getRequestUrl("match/bet/result", key, values);

		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");

		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Result");
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(activity);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		new BetResultAsyncTask().execute();
	}

	class BetResultAsyncTask extends AsyncTask<Object, Void, Object> {

		@Override
		protected Object doInBackground(Object... arg0) {
			// Starts as the params array and is returned unchanged when the device is offline or
			// the reply is not valid JSON.
			Object betResultJsonObject = arg0;
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Reset before each fetch so a failed fetch leaves it false.
			serverStatus = false;
			if (cd.isConnectingToInternet()) {
				String resultBetJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					betResultJsonObject = new JSONObject(resultBetJsonString);
					// responses slower than 10 seconds count as a server failure
					serverStatus = System.currentTimeMillis() - startTime < 10000;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return betResultJsonObject;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Cleared at once so a later task cannot reuse the flag.
					serverStatus = false;
					// A reply without "data" throws, and the exception is caught below without a
					// toast, so the screen keeps its layout text.
					JSONObject resultBetJsonDataObject = ((JSONObject) result).getJSONObject("data");

					TextView team1TextView = (TextView) findViewById(R.id.result_bet_team1);
					team1TextView.setText(resultBetJsonDataObject.getString("team1Name"));
					team1TextView.setTypeface(fontBold);
					TextView vsView = (TextView) findViewById(R.id.vs);
					vsView.setText("vs");
					vsView.setTypeface(font);
					TextView team2TextView = (TextView) findViewById(R.id.result_bet_team2);
					team2TextView.setText(resultBetJsonDataObject.getString("team2Name"));
					team2TextView.setTypeface(fontBold);

					TextView quesTextView = (TextView) findViewById(R.id.result_bet_ques);
					quesTextView.setText(resultBetJsonDataObject.getString("question"));
					quesTextView.setTypeface(fontBold);
					TextView selectedOptionTextView = (TextView) findViewById(R.id.selected_option);
					selectedOptionTextView.setText("Your answer: " + resultBetJsonDataObject.getString("selectedOption"));
					selectedOptionTextView.setTypeface(font);

					TextView commentForResultText = (TextView) findViewById(R.id.comment_for_result);
					commentForResultText.setTypeface(fontBold);
					TextView resultPointsText = (TextView) findViewById(R.id.result_points_text);
					resultPointsText.setTypeface(fontBold);
					// A won bet pays the runs the server worked out; a lost one costs the wager,
					// or nothing with a free hit.
					if (resultBetJsonDataObject.getString("result").equals("won")) {
						commentForResultText.setText("YOU WON");
						commentForResultText.setTextColor(getResources().getColor(R.color.gain_points_clr));
						// runs_won is shown as the server sends it, e.g. "30" gives "+30 RUNS".
						resultPointsText.setText("+" + resultBetJsonDataObject.getString("runs_won") + " RUNS");
						resultPointsText.setTextColor(getResources().getColor(R.color.gain_points_clr));
					} else {
						String freeHit = resultBetJsonDataObject.getJSONObject("assets").getString("freehit");
						// With freehit "yes" this shows "-0 RUNS"; with "no" and runsWagered "50"
						// it shows "-50 RUNS". A runsWagered that is not a number throws
						// NumberFormatException before either text is set.
						int lostPoints = freeHit.equals("yes") ? 0 : Integer.parseInt(resultBetJsonDataObject.getString("runsWagered"));
						commentForResultText.setText("YOU LOST");
						commentForResultText.setTextColor(getResources().getColor(R.color.loss_points_clr));
						resultPointsText.setText("-" + lostPoints + " RUNS");
						resultPointsText.setTextColor(getResources().getColor(R.color.loss_points_clr));
					}
				} else {
					// Reached when the device is offline, the reply is not JSON, or the reply took
					// 10 seconds or more.
					Toast.makeText(activity, "Unable to load the result. Please try again.", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
