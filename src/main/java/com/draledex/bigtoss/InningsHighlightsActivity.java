/*
 * Shows the highlights of one innings of a match. onCreate reads the match id and innings from the
 * launching intent, builds the request URL, sets up the optional ad banner, title bar and fonts,
 * then starts InningsHighlightsAsyncTask. The task fetches and parses the JSON on a background
 * thread and records in the static serverStatus whether the result may be shown. onPostExecute
 * reads that flag and, when it is set, fills the header views and adds one bordered card per entry
 * of the "lines" array. The URL reaches the task through the static urlPath, so it must be built
 * before the task is executed.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InningsHighlightsActivity extends Activity {

	static ProgressDialog inningsHighlightsProgressDialog;
	/**
	 * Built in onCreate and read in doInBackground; being static, it holds the value set by the
	 * latest onCreate.
	 */
	private static String urlPath = "";
	/**
	 * Set by doInBackground, and true only when a JSON object was parsed and the whole fetch took
	 * under 10000 ms; onPostExecute draws data only when it is true and then sets it back to
	 * false.
	 */
	private static Boolean serverStatus;
	private ModifiedUtilityClass utilityClass;
	private String userToken;
	static String matchId;
	static String innings;
	static JSONObject loginUserJsonObject;
	private Activity activity;
	private Typeface fontBold, font;
	/**
	 * The "data" object of the response, kept once onPostExecute has extracted it.
	 */
	private JSONObject inningsHighlightstJsonDataObject;
	private RelativeLayout adRelativeLayout;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// utilityClass is created in onCreate, which the lifecycle runs before onStart, so it is
		// set by the time this reports the screen name.
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Innings/Highlights", activity, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A custom title must be requested before setContentView; the title layout itself is
		// attached later with setFeatureInt.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.innings_highlights);

		utilityClass = new ModifiedUtilityClass(this);

		userToken = utilityClass.getToken();

		activity = this;

		// The launching intent must supply both extras, which are sent on as the match_id and
		// innings request parameters.
		Bundle b = getIntent().getExtras();
		matchId = b.getString("InningsHighlightsActivityMatchId");
		innings = b.getString("InningsHighlightsActivityInnings");

		// Names and values are paired by index, so any added parameter must go at the same
		// position in both arrays.
		String[] paramNames = { "token", "match_id", "innings", "api_key" };
		String[] paramValues = { userToken, matchId, innings, "YOUR_API_KEY" };

		String type = "match/innings/highlights";

		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

		SharedPreferences highlightsPreference = PreferenceManager.getDefaultSharedPreferences(activity);
		// Only the exact string "yes" shows the banner; a missing preference defaults to "" and
		// hides it.
		String showAd = highlightsPreference.getString("show_ads", "");

		adRelativeLayout = (RelativeLayout) activity.findViewById(R.id.adBannerRelativeLayout);
		if (showAd.equals("yes")) {

			MMAdView adView = (MMAdView) findViewById(R.id.adView);

			adView.setApid("YOUR_APID");

			MMRequest request = new MMRequest();

			adView.setMMRequest(request);

			adView.setId(MMSDK.getDefaultAdId());

			adView.getAd();

			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(RelativeLayout.VISIBLE);
		} else {
			adRelativeLayout.setVisibility(RelativeLayout.GONE);
		}
		// Inflates window_titlebar into the custom title area requested before setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);

		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");

		LinearLayout highlightsHeaderCtrLL = (LinearLayout) findViewById(R.id.highlights_header);
		highlightsHeaderCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass
				.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));

		View verticalSepView = findViewById(R.id.verticle_sep_view);
		LinearLayout.LayoutParams verticalSepViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(1),
				LinearLayout.LayoutParams.MATCH_PARENT);
		verticalSepView.setLayoutParams(verticalSepViewp);

		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Highlights".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1f, 0.0f, 1f, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		// Started last, after urlPath is built and the views the task touches exist.
		new InningsHighlightsAsyncTask().execute();

	}

	/**
	 * Fetches the highlights off the UI thread and builds the views on it. The result is the
	 * parsed JSONObject on success or the params array otherwise, and serverStatus tells
	 * onPostExecute which of the two it got.
	 */
	class InningsHighlightsAsyncTask extends AsyncTask<Object, Void, Object> {

		/**
		 * Initialised when the task is constructed in onCreate, after setContentView, so the
		 * lookup finds the spinner.
		 */
		ProgressBar loginProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);

		@Override
		protected void onPreExecute() {
			// Shows the spinner, then replaces whatever is in the left title slot with a back
			// arrow whose click closes the screen.
			loginProgressBar.setVisibility(ProgressBar.VISIBLE);

			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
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

		}

		@Override
		protected Object doInBackground(Object... params) {
			// Timing starts before the connectivity check, so the 10-second limit covers both the
			// network read and the parse.
			long startTime = System.currentTimeMillis();

			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {

				JSONObject inningsHighlightstJsonData = null;
				String inningsHighlightstJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					inningsHighlightstJsonData = new JSONObject(inningsHighlightstJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// responses slower than 10 seconds are not shown
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					// The object is returned even when too slow; in that case serverStatus is
					// false and onPostExecute ignores it.
					return inningsHighlightstJsonData;
				} catch (JSONException e) {
					e.printStackTrace();
					serverStatus = false;
				}

			} else {
				serverStatus = false;
			}
			// Reached when there is no connection or the parse fails; serverStatus is false here,
			// so onPostExecute never casts this array.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {

			try {
				// When the flag is false, nothing is drawn and the spinner stays visible.
				if (serverStatus) {
					// Cleared straight away so the shared static flag does not carry a true into a
					// later task.
					serverStatus = false;
					loginProgressBar.setVisibility(ProgressBar.INVISIBLE);

					JSONObject inningsHighlightstJsonObject = (JSONObject) result;
					// A missing key here or in any line entry throws, and the catch below logs it;
					// cards already added stay on screen.
					inningsHighlightstJsonDataObject = inningsHighlightstJsonObject.getJSONObject("data");

					String battingTeam = inningsHighlightstJsonDataObject.getString("batting_team");
					String inningsNo = inningsHighlightstJsonDataObject.getString("innings_no");
					JSONArray linesJsonArray = inningsHighlightstJsonDataObject.getJSONArray("lines");

					TextView battingTeamTextView = (TextView) findViewById(R.id.batting_team_name_txt);
					battingTeamTextView.setPadding(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
					battingTeamTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.highlight_12));
					battingTeamTextView.setText(battingTeam);
					battingTeamTextView.setTypeface(fontBold);
					battingTeamTextView.setShadowLayer(1f, 0.0f, 1f, getResources().getColor(R.color.white));

					TextView inningsNameTextView = (TextView) findViewById(R.id.innings_name_txt);
					inningsNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.highlight_12));
					inningsNameTextView.setTypeface(fontBold);
					inningsNameTextView.setShadowLayer(1f, 0.0f, 1f, getResources().getColor(R.color.white));

					// Only "1" to "4" set a label, e.g. innings_no "3" shows INNINGS 3; any other
					// value leaves the text view as the layout defines it.
					if (inningsNo.equals("1")) {
						inningsNameTextView.setText("INNINGS 1");
					} else if (inningsNo.equals("2")) {
						inningsNameTextView.setText("INNINGS 2");
					} else if (inningsNo.equals("3")) {
						inningsNameTextView.setText("INNINGS 3");
					} else if (inningsNo.equals("4")) {
						inningsNameTextView.setText("INNINGS 4");
					}

					TextView battingTextView = (TextView) findViewById(R.id.batting_txt);
					battingTextView.setText("BATTING TEAM");
					battingTextView.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
					battingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.highlight_12));
					battingTextView.setTypeface(fontBold);
					battingTextView.setShadowLayer(1f, 0.0f, 1f, getResources().getColor(R.color.white));
					battingTextView.setTextColor(getResources().getColor(R.color.scoreColor));

					LinearLayout inningsLinesCtrLL = (LinearLayout) findViewById(R.id.innings_lines_ctr);

					// Each entry becomes a bordered card with a shaded header holding its type and
					// a body holding its line text, appended in array order.
					for (int i = 0; i < linesJsonArray.length(); i++) {
						JSONObject linesJsonObject = linesJsonArray.getJSONObject(i);

						String type = linesJsonObject.getString("type");
						String line = linesJsonObject.getString("line");

						LinearLayout lineCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams lineCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lineCtrLL.setOrientation(LinearLayout.VERTICAL);
						// Only the first card gets a top margin; later cards rely on the previous
						// card's bottom margin, so neighbouring cards are one 5-unit gap apart,
						// not two.
						if (i == 0) {
							lineCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass
									.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						} else {
							lineCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), utilityClass
									.dynamicScalingForWidth(5));
						}
						lineCtrLL.setLayoutParams(lineCtrLLp);
						lineCtrLL.setBackgroundResource(R.drawable.buzz_border);

						LinearLayout lineHeaderLL = new LinearLayout(activity);
						LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);

						lineHeaderLL.setGravity(Gravity.CENTER_VERTICAL);
						lineHeaderLL.setLayoutParams(commentReplyHeaderLLp);
						lineHeaderLL.setOrientation(LinearLayout.VERTICAL);
						lineHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

						TextView typeText = new TextView(activity);
						typeText.setText(type);
						typeText.setTypeface(fontBold);
						typeText.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, utilityClass.dynamicScalingForWidth(2));

						// Entries of type "out", in any letter case, get the red header colour;
						// all others use scoreColor.
						if (type.equalsIgnoreCase("out")) {
							typeText.setTextColor(getResources().getColor(R.color.light_red));
						} else {
							typeText.setTextColor(getResources().getColor(R.color.scoreColor));
						}
						typeText.setShadowLayer(1f, 0.0f, 1f, getResources().getColor(R.color.white));
						typeText.setTextSize(getResources().getDimension(R.dimen.size_25));
						// This pixel size from highlight_25 is the one in effect, since each
						// setTextSize call replaces the size set before it.
						typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.highlight_25));
						lineHeaderLL.addView(typeText);

						lineCtrLL.addView(lineHeaderLL);

						LinearLayout lineFooterLL = new LinearLayout(activity);
						LinearLayout.LayoutParams lineFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lineFooterLL.setLayoutParams(lineFooterLLp);
						lineFooterLL.setOrientation(LinearLayout.VERTICAL);

						TextView lineTextView = new TextView(activity);
						lineTextView.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass
								.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						lineTextView.setText(line);
						lineTextView.setTypeface(font);
						lineTextView.setTextColor(getResources().getColor(R.color.scoreColor));
						lineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.highlight_12));
						lineFooterLL.addView(lineTextView);

						lineCtrLL.addView(lineFooterLL);

						// Cards are appended to the container from the layout, below any views it
						// already holds.
						inningsLinesCtrLL.addView(lineCtrLL);

					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
