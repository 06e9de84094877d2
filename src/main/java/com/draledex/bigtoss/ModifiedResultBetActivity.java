/*
 * Builds the result screen in onCreate: the request URL from the token, a fixed api_key and the
 * question id, then the custom title bar with a back arrow, then ResultBetAsyncTask is started.
 * The task fetches and parses the JSON off the UI thread, and its onPostExecute fills in the
 * question, the power-up, the won or lost banner and one row per option. It then hands its
 * progress bar back to the activity through onTaskCompleted, which hides it. The static
 * serverStatus carries the outcome of doInBackground over to onPostExecute.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the result of a settled bet: the question, whether the user won or lost and how many
 * runs, the power-up used, and each option's share of users with the user's pick marked right or
 * wrong. It fetches "match/bet/result" for the extra "ModifiedResultBetActivityId".
 */
public class ModifiedResultBetActivity extends Activity implements OnTaskCompleted {
	/**
	 * Loaded once in onCreate and reused for every text the result draws.
	 */
	private Typeface fontBold;
	private Activity activity;
	/**
	 * Built in onCreate before the task starts; the task reads it on its background thread.
	 */
	private String urlPath = "";
	private String id;
	/**
	 * Static, so shared by every instance of this screen: set in doInBackground, then read and
	 * reset in onPostExecute. It is true only when the reply parsed as JSON and arrived within 10
	 * seconds.
	 */
	private static boolean serverStatus;
	private ModifiedUtilityClass utilityClass;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView; its layout is set
		// after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.modified_result_bet_layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		// Made before getToken and getRequestUrl are called; its constructor points UtilityClass's
		// static activity at this screen.
		utilityClass = new ModifiedUtilityClass(this);
		activity = this;
		// The caller must put this extra: with no extras at all, getExtras() returns null and
		// onCreate cannot go on.
		id = getIntent().getExtras().getString("ModifiedResultBetActivityId");
		// Names and values are paired by index, so both arrays must keep the same order.
		String[] paramNames = { "token", "api_key", "question_id" };
		String[] paramValues = { utilityClass.getToken(), "1234", id };
		urlPath = utilityClass.getRequestUrl("match/bet/result", paramNames, paramValues);

		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Result".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		// The title bar's left slot is emptied, then refilled with a back arrow that closes this
		// screen.
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(this);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});

		// The activity itself is the listener, so onTaskCompleted runs when the task ends, whether
		// or not data came back.
		new ResultBetAsyncTask(this).execute();
	}

	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
	}

	/**
	 * Loads the settled bet off the UI thread, then draws it; a reply slower than 10 seconds draws
	 * nothing.
	 */
	public class ResultBetAsyncTask extends AsyncTask<Object, Void, Object> {
		private OnTaskCompleted resultBetListener;
		/**
		 * Looked up when the task object is created on the UI thread, so the constructor can show
		 * it at once.
		 */
		ProgressBar resultBetProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		public ResultBetAsyncTask(OnTaskCompleted listener) {
			resultBetProgressBar.setVisibility(View.VISIBLE);
			resultBetListener = listener;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The clock starts before the network check, so the 10-second limit covers the whole
			// fetch and parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// Reset first so an offline or failed attempt leaves onPostExecute drawing nothing.
			serverStatus = false;
			if (cd.isConnectingToInternet()) {
				// An unreachable server gives "", which new JSONObject rejects with a
				// JSONException; serverStatus then stays false.
				String resultBetJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject resultBetJsonObject = new JSONObject(resultBetJsonString);
					// E.g. a reply parsed 9500 ms after the start gives true; one parsed at 10200
					// ms gives false, and the object is still returned but never drawn.
					serverStatus = System.currentTimeMillis() - startTime < 10000;
					return resultBetJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// On failure the params array comes back; onPostExecute never casts it, because
			// serverStatus is false.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Cleared at once, so a later task starts from false.
					serverStatus = false;
					// Any missing key here or below throws JSONException, which is caught at the
					// end; views already filled stay, and the progress bar is still hidden.
					JSONObject resultBetJsonDataObject = ((JSONObject) result).getJSONObject("data");
					String selectedOption = resultBetJsonDataObject.getString("selectedOption");
					// Any result other than exactly "won" counts as lost.
					boolean isWon = resultBetJsonDataObject.getString("result").equals("won");

					TextView quesTextView = (TextView) findViewById(R.id.ques_text);
					quesTextView.setText(resultBetJsonDataObject.getString("question"));
					quesTextView.setTextColor(getResources().getColor(R.color.scoreColor));
					quesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_play_tx_16));
					quesTextView.setTypeface(fontBold);

					JSONObject assetsJsonObject = resultBetJsonDataObject.getJSONObject("assets");
					String freeHit = assetsJsonObject.getString("freehit");
					String doubler = assetsJsonObject.getString("doubler");
					String tripler = assetsJsonObject.getString("tripler");
					LinearLayout usedAssetCtrLL = (LinearLayout) findViewById(R.id.used_asset_ctr);
					TextView usedAssetsTextView = (TextView) findViewById(R.id.used_assets_text);
					usedAssetsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_play_tx_12));
					usedAssetsTextView.setTextColor(getResources().getColor(R.color.scoreColor));
					usedAssetsTextView.setTypeface(fontBold);
					usedAssetCtrLL.setVisibility(View.VISIBLE);
					// Only one power-up is named, tested in the order freehit, doubler, tripler;
					// with none marked "yes" the row is hidden.
					if (freeHit.equals("yes")) {
						usedAssetsTextView.setText("FREEHIT");
					} else if (doubler.equals("yes")) {
						usedAssetsTextView.setText("DOUBLER");
					} else if (tripler.equals("yes")) {
						usedAssetsTextView.setText("TRIPLER");
					} else {
						usedAssetCtrLL.setVisibility(View.GONE);
					}

					// A won bet pays the runs the server worked out; a lost one costs the stake,
					// or nothing with a free hit.
					LinearLayout betResultCtrLL = (LinearLayout) findViewById(R.id.bet_result_ctr);
					TextView betResultText = (TextView) findViewById(R.id.bet_result_text);
					betResultText.setTypeface(fontBold);
					betResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_play_tx_16));
					if (isWon) {
						betResultCtrLL.setBackgroundResource(R.color.gain_points_clr);
						// runs_won is shown as the server sends it, after a plus sign.
						betResultText.setText("YOU WON +" + resultBetJsonDataObject.getString("runs_won") + " RUNS");
					} else {
						// E.g. runsWagered "50" without a free hit gives "YOU LOST -50 RUNS", and
						// with a free hit "YOU LOST -0 RUNS". A non-numeric value throws
						// NumberFormatException, which is caught below.
						int lostPoints = freeHit.equals("yes") ? 0 : Integer.parseInt(resultBetJsonDataObject.getString("runsWagered"));
						betResultCtrLL.setBackgroundResource(R.color.loss_points_clr);
						betResultText.setText("YOU LOST -" + lostPoints + " RUNS");
					}

					JSONArray optionsJsonArray = resultBetJsonDataObject.getJSONArray("options");
					// The total of users over all options is the denominator for each option's
					// share, so it is summed before any row is drawn.
					int usersCount = 0;
					for (int i = 0; i < optionsJsonArray.length(); i++) {
						usersCount += optionsJsonArray.getJSONObject(i).getJSONArray("users").length();
					}
					LinearLayout mainOptionCtrLL = (LinearLayout) findViewById(R.id.option_ctr);
					// Cleared first so the list holds only this reply's options.
					mainOptionCtrLL.removeAllViews();
					for (int i = 0; i < optionsJsonArray.length(); i++) {
						JSONObject optionJsonObject = optionsJsonArray.getJSONObject(i);
						String optionName = optionJsonObject.getString("name");
						int optionUsers = optionJsonObject.getJSONArray("users").length();

						LinearLayout optionChildCtrLL = new LinearLayout(activity);
						// Row height and the sizes below are scaled through
						// dynamicScalingForWidth, like every size on this screen.
						LinearLayout.LayoutParams optionChildCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(24));
						optionChildCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						optionChildCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						optionChildCtrLL.setLayoutParams(optionChildCtrLLp);

						// The user's pick is marked right when the bet was won, wrong when lost;
						// the other options keep an empty image of the same size.
						ImageView markImage = new ImageView(activity);
						LinearLayout.LayoutParams markImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
						markImagep.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
						markImage.setLayoutParams(markImagep);
						// An empty selectedOption marks no row, even if some option's name is
						// empty too.
						if (!selectedOption.equals("") && selectedOption.equals(optionName)) {
							markImage.setBackgroundResource(isWon ? R.drawable.option_correct2x : R.drawable.option_wrong2x);
						}
						optionChildCtrLL.addView(markImage);

						TextView optionNameText = new TextView(activity);
						// Zero width with weight 1 lets the name take the space left by the mark
						// and the fixed-width percentage, and ellipsize when longer.
						LinearLayout.LayoutParams optionNameTextp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
						optionNameText.setLayoutParams(optionNameTextp);
						optionNameText.setSingleLine();
						optionNameText.setEllipsize(TruncateAt.END);
						optionNameText.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						optionNameText.setText(optionName);
						optionNameText.setTypeface(fontBold);
						optionNameText.setTextColor(getResources().getColor(R.color.scoreColor));
						optionNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_play_tx_10));
						optionChildCtrLL.addView(optionNameText);

						// A question nobody answered shows 0% rather than dividing by zero.
						int percentage = usersCount > 0 ? optionUsers * 100 / usersCount : 0;
						TextView percentageText = new TextView(activity);
						LinearLayout.LayoutParams percentageTextp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), LinearLayout.LayoutParams.WRAP_CONTENT);
						percentageText.setLayoutParams(percentageTextp);
						// Integer division truncates: with three options of one user each, every
						// row shows 33%, so the shares can add up to less than 100.
						percentageText.setText(percentage + "%");
						percentageText.setTypeface(fontBold);
						percentageText.setTextColor(getResources().getColor(R.color.scoreColor));
						percentageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.new_play_tx_12));
						optionChildCtrLL.addView(percentageText);
						mainOptionCtrLL.addView(optionChildCtrLL);

						// A one-unit grey line follows every option row, the last one included.
						LinearLayout optionSepCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams optionSepCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
						optionSepCtrLL.setLayoutParams(optionSepCtrLLp);
						optionSepCtrLL.setBackgroundResource(R.color.grey_border_clr);
						mainOptionCtrLL.addView(optionSepCtrLL);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached on success and after any caught exception, so the spinner goes away even
			// when nothing was drawn.
			resultBetListener.onTaskCompleted(resultBetProgressBar);
		}
	}
}
