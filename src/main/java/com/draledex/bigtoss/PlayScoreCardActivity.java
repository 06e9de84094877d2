/*
 * Shows one match's scorecard menu. onCreate reads the match id from the launching Intent, sets up
 * the optional MMAdView banner and the custom title bar, and then starts PlayAsyncTask. The task
 * styles the fixed section headings in onPreExecute and fetches and parses the
 * match/mini-scorecard JSON on a worker thread in doInBackground. In onPostExecute it builds tiles
 * for statistics, per-innings scorecards, squads and innings highlights, and each tile starts
 * another activity with the match id. The statistics, scorecard and squad tiles appear only when
 * their JSON flag reads "yes". Ten seconds after the build, the task passes its progress bar back
 * to the activity through onTaskCompleted, which hides it and sets two flags on the utility
 * object.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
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
import org.json.JSONObject;

/**
 * Implements OnTaskCompleted so the task it starts can hand its progress bar back when done;
 * onCreate passes this activity to the task as its listener.
 */
public class PlayScoreCardActivity extends Activity implements
		OnTaskCompleted {
	public static ViewPager playPager;
	private Activity activity;
	/**
	 * Built in onCreate with the application context and this activity; onPostExecute uses it only
	 * to load the sponsor banner at a scaled 240 by 29 size with a placeholder drawable.
	 */
	private ImageLoader imageLoader;
	/**
	 * Holds the ad view. It is shown and centred only when the show_ads preference is "yes", and
	 * set to GONE otherwise, so it then takes no layout space.
	 */
	private RelativeLayout adRelativeLayout;
	/**
	 * Filled from the sponsor's ad_banner path or given the placeholder; its click listener opens
	 * the sponsor url in WebViewActivity.
	 */
	private ImageView sponsorAdBanner;
	/**
	 * Created first in onCreate because the token, every scaled size through
	 * dynamicScalingForWidth and the ordinal text through ntnString come from it; the back button
	 * and onTaskCompleted also write flags on it.
	 */
	private ModifiedUtilityClass utilityClass;
	/**
	 * Static, so every instance shares one value. Each task copies it when constructed, so its
	 * tiles keep the id this activity was started with.
	 */
	static String matchId;
	/**
	 * Read once in onCreate and sent as the token parameter of the scorecard request built in
	 * doInBackground.
	 */
	private String userToken;
	ProgressBar loadingProgressBar;
	static ProgressDialog buzzProgressDialog;
	static ProgressDialog playProgressDialog;
	/**
	 * Bold face for the title bar and the four section headings; font is the regular face used on
	 * tile labels and highlight rows. Both are loaded in onCreate before the task is created,
	 * which matters because onPreExecute runs inside execute and uses fontBold at once.
	 */
	private Typeface fontBold;
	private Typeface font;
	/**
	 * Static and shared. PlayAsyncTask keeps its own flag of the same name, written on the
	 * background thread and read in onPostExecute on the UI thread.
	 */
	private static boolean serverStatus;
	/**
	 * Static and written by doInBackground with the full request URL just before it is fetched;
	 * each run overwrites the value of the run before.
	 */
	private static String urlPath = "";
	static int countScrollChanged = 0;
	/**
	 * Container for the highlight rows. A tapped row is matched to its innings by its index in
	 * this container, so it must hold only those rows, added in innings order.
	 */
	private LinearLayout Innings_highlites;

	/**
	 * The four lifecycle overrides only call through to the framework; this screen does no work of
	 * its own on start, pause, resume or stop.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Order matters here. requestWindowFeature must come before setContentView, and setFeatureInt
	 * for the custom title comes after it. The utility object, fonts and views must exist before
	 * PlayAsyncTask is built, because its field initializer, constructor and onPreExecute all use
	 * them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.play_scorecard_activity);
		utilityClass = new ModifiedUtilityClass(PlayScoreCardActivity.this);
		// Precondition: the Intent carries an extras Bundle, otherwise getExtras returns null and
		// this line throws. If the key is absent, matchId becomes null, which is then sent as
		// match_id and copied into the task and its tile listeners.
		matchId = getIntent().getExtras().getString(
				"PlayScoreCardActivityMatchId");
		// Read once here; later token changes do not reach a task that is already built, because
		// doInBackground reads this field.
		userToken = utilityClass.getToken();
		activity = PlayScoreCardActivity.this;
		// Replaces this thread's policy with one that permits every operation, so StrictMode flags
		// no disk or network work done on the UI thread from here on.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// The one-unit padding on the left, top and right, with none at the bottom, matches the
		// padding the task later gives the statistics, scorecard and squad containers.
		Innings_highlites = (LinearLayout) findViewById(R.id.innings_Highlights);
		Innings_highlites
				.setPadding(utilityClass.dynamicScalingForWidth(1), utilityClass
						.dynamicScalingForWidth(1), utilityClass
						.dynamicScalingForWidth(1), 0);

		adRelativeLayout = (RelativeLayout) activity
				.findViewById(R.id.adBannerRelativeLayout);

		// The default of "" means an unset preference hides the ad. Only the exact string "yes"
		// shows it, and the comparison is case-sensitive, so "Yes" also hides it.
		String showAd = PreferenceManager.getDefaultSharedPreferences(activity)
				.getString("show_ads", "");
		adRelativeLayout = (RelativeLayout) activity
				.findViewById(R.id.adBannerRelativeLayout);
		if (showAd.equals("yes")) {

			// The ad view gets a fresh MMRequest and an id from MMSDK.getDefaultAdId before getAd
			// asks for an ad. The layout is made visible right after, whether or not an ad
			// arrives.
			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			adView.setApid("YOUR_MM_APID");

			MMRequest request = new MMRequest();
			adView.setMMRequest(request);
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();

			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);

		} else {

			adRelativeLayout.setVisibility(View.GONE);
		}

		// Must run after setContentView, having asked for FEATURE_CUSTOM_TITLE above. It inflates
		// window_titlebar, whose left container and title text onPreExecute later look up by id.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		// The loader gets both the application context and this activity; it is ready before the
		// task can reach onPostExecute, which is the only place it is used.
		imageLoader = new ImageLoader(activity.getApplicationContext(),
				PlayScoreCardActivity.this);
		sponsorAdBanner = (ImageView) activity.findViewById(R.id.image_view);

		// The banner fills the width and is 29 scaled units tall, the same height later passed to
		// DisplayImage, so a loaded image and the placeholder take the same space.
		LinearLayout.LayoutParams sponsorAdBannerp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, utilityClass
						.dynamicScalingForWidth(29));
		sponsorAdBanner.setLayoutParams(sponsorAdBannerp);
		fontBold = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans.ttf");

		// Construct only after setContentView. The task's progress bar field is found with
		// findViewById during construction, and the constructor shows the bar at once.
		PlayAsyncTask matchtask = new PlayAsyncTask(this);
		// Up to API 10, execute is used as it is. From Honeycomb on, plain execute runs tasks one
		// at a time on a serial executor, so the thread pool is used to let this fetch run beside
		// other tasks. The null argument becomes the only element of params, which doInBackground
		// returns on failure.
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			matchtask.execute();
		} else {
			matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null); // not-serialized

		}

	}

	/**
	 * Called by PlayAsyncTask about ten seconds after its onPostExecute, on the UI thread. The
	 * argument must be a ProgressBar, or the cast throws.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		ProgressBar pb = (ProgressBar) obj;
		// GONE, where onPostExecute had only made the bar INVISIBLE, so it now stops taking layout
		// space as well.
		pb.setVisibility(View.GONE);
		// Both flags become true on every path, even when the fetch failed or was too slow,
		// because onPostExecute schedules this call unconditionally.
		utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		utilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted", "yes");
	}

	/**
	 * Runs once per screen. onPreExecute styles the title bar and headings on the UI thread,
	 * doInBackground fetches, parses and times the reply, and onPostExecute builds every tile only
	 * when that run's serverStatus is true. Its result type is Object, so a JSONObject on success
	 * and the params array on failure travel the same path.
	 */
	class PlayAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog dialog;
		/**
		 * Initialized when the task is constructed, so the content view must already be set.
		 * onPreExecute and onPostExecute show it, and the listener finally receives it.
		 */
		ProgressBar matchesProgressBar = (ProgressBar) findViewById(R.id.loading_time_progress_bar);
		/**
		 * The activity itself, passed in by onCreate; it receives the progress bar ten seconds
		 * after onPostExecute ends.
		 */
		private OnTaskCompleted matchesListener;
		// Copied when the task is constructed, so the tiles keep this screen's match id.
		private final String matchId = PlayScoreCardActivity.matchId;
		// Set in doInBackground and read in onPostExecute for this task only.
		private boolean serverStatus;

		public PlayAsyncTask(OnTaskCompleted listener) {
			// Shown at construction, before execute is called, so the bar is visible even before
			// onPreExecute runs.
			matchesProgressBar.setVisibility(View.VISIBLE);
			matchesListener = listener;

		}

		/**
		 * Runs on the UI thread inside execute, before the background work starts. It puts a back
		 * arrow in the title bar and styles the four fixed headings from the layout. It adds no
		 * data, so the headings show even when the fetch later fails.
		 */
		@Override
		protected void onPreExecute() {
			matchesProgressBar.setVisibility(View.VISIBLE);
			LinearLayout backBtnForPlayCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			// The container is cleared before the arrow is added, so it ends up holding only this
			// one arrow.
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
			windowTitleText.setText("Scorecards".toUpperCase());
			windowTitleText.setTypeface(fontBold);
			// getDimension already returns pixels scaled for the device, so the size is given in
			// COMPLEX_UNIT_PX to keep it from being scaled a second time.
			windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
					.getDimension(R.dimen.Head_name));
			// Radius 1 with offsets 0 and 1 draws a one-pixel shadow just below the text; every
			// heading, label and highlight text in this class uses the same shadow in scoreColor.
			windowTitleText.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(R.color.white));

			ImageView backImage = new ImageView(PlayScoreCardActivity.this);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnForPlayCtrLL.addView(backImage);
			// The whole left container is clickable, not just the arrow image. A tap clears the
			// utility's onPlayBetPage flag before finishing this activity.
			backBtnForPlayCtrLL.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					utilityClass.onPlayBetPage = false;
					finish();
				}
			});

			// Each heading icon is a 15-unit square with a 10-unit gap to its text and 5 units
			// above and below; the same sizes repeat for all four headings.
			ImageView titleScorecardImageView = (ImageView) findViewById(R.id.title_scorecard_img);
			LinearLayout.LayoutParams titleScorecardImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(15),
					utilityClass.dynamicScalingForWidth(15));
			titleScorecardImageViewp.setMargins(0,
					utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(10),
					utilityClass.dynamicScalingForWidth(5));
			titleScorecardImageView.setLayoutParams(titleScorecardImageViewp);
			TextView textone = (TextView) findViewById(R.id.title_scorecard);
			// Only the first heading's text gets a 5-unit left padding; the other three rely on
			// the icon's right margin alone.
			textone.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
			textone.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.Textview_sizes));
			textone.setText("DETAILED SCORECARDS");
			textone.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.scoreColor));
			textone.setTextColor(getResources().getColor(R.color.white));
			textone.setTypeface(fontBold);

			// Headings after the first get a 6-unit top margin on their container to space them
			// from the section above; the scorecard heading's container keeps its layout values.
			LinearLayout titleAnalysisMainCtrLL = (LinearLayout) findViewById(R.id.title_analysis_main_ctr);
			LinearLayout.LayoutParams titleAnalysisMainCtrLLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleAnalysisMainCtrLLp.setMargins(0,
					utilityClass.dynamicScalingForWidth(6), 0, 0);
			titleAnalysisMainCtrLL.setLayoutParams(titleAnalysisMainCtrLLp);
			ImageView titleAnalysisImageView = (ImageView) findViewById(R.id.title_analysis_img);
			LinearLayout.LayoutParams titleAnalysisImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(15),
					utilityClass.dynamicScalingForWidth(15));
			titleAnalysisImageViewp.setMargins(0,
					utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(10),
					utilityClass.dynamicScalingForWidth(5));
			titleAnalysisImageView.setLayoutParams(titleAnalysisImageViewp);
			TextView texttwo = (TextView) findViewById(R.id.title_Analysis);
			texttwo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.Textview_sizes));
			texttwo.setText("STATISTICS");
			texttwo.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.scoreColor));
			texttwo.setTextColor(getResources().getColor(R.color.white));
			texttwo.setTypeface(fontBold);

			LinearLayout titleSquadMainCtrLL = (LinearLayout) findViewById(R.id.title_squad_main_ctr);
			LinearLayout.LayoutParams titleSquadMainCtrLLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleSquadMainCtrLLp.setMargins(0,
					utilityClass.dynamicScalingForWidth(6), 0, 0);
			titleSquadMainCtrLL.setLayoutParams(titleSquadMainCtrLLp);
			ImageView titleSquadImageView = (ImageView) findViewById(R.id.title_squad_img);
			LinearLayout.LayoutParams titleSquadImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(15),
					utilityClass.dynamicScalingForWidth(15));
			titleSquadImageViewp.setMargins(0,
					utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(10),
					utilityClass.dynamicScalingForWidth(5));
			titleSquadImageView.setLayoutParams(titleSquadImageViewp);
			TextView textthree = (TextView) findViewById(R.id.title_squad);
			textthree.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.Textview_sizes));
			textthree.setText("SQUADS");
			textthree.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.scoreColor));
			textthree.setTextColor(getResources().getColor(R.color.white));
			textthree.setTypeface(fontBold);

			LinearLayout titleHighlitesMainCtrLL = (LinearLayout) findViewById(R.id.title_highlites_main_ctr);
			LinearLayout.LayoutParams titleHighlitesMainCtrLLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleHighlitesMainCtrLLp.setMargins(0,
					utilityClass.dynamicScalingForWidth(6), 0, 0);
			titleHighlitesMainCtrLL.setLayoutParams(titleHighlitesMainCtrLLp);
			ImageView titleHighlitesImageView = (ImageView) findViewById(R.id.title_highlites_img);
			LinearLayout.LayoutParams titleHighlitesImageViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(15),
					utilityClass.dynamicScalingForWidth(15));
			titleHighlitesImageViewp.setMargins(0,
					utilityClass.dynamicScalingForWidth(5),
					utilityClass.dynamicScalingForWidth(10),
					utilityClass.dynamicScalingForWidth(5));
			titleHighlitesImageView.setLayoutParams(titleHighlitesImageViewp);
			TextView textfour = (TextView) findViewById(R.id.title_highlites);
			textfour.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.Textview_sizes));
			textfour.setText("HIGHLIGHTS");
			textfour.setShadowLayer(1, 0, 1,
					getResources().getColor(R.color.scoreColor));
			textfour.setTextColor(getResources().getColor(R.color.white));
			textfour.setTypeface(fontBold);

		}

		/**
		 * Runs on a worker thread and touches no views. It builds the request URL from two
		 * parallel arrays, in which each name pairs with the value at the same index. It then
		 * reads the reply body and parses it as a JSONObject.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// The clock starts before the URL is built, so the time measured covers URL building,
			// the network read and the JSON parse together.
			long startTime = System.currentTimeMillis();
			String[] paramNames = { "token", "api_key", "match_id" };
			String[] paramValues = { userToken, "YOUR_API_KEY", matchId };
			String type = "match/mini-scorecard";
			Object o;
			try {
				urlPath = utilityClass
						.getRequestUrl(type, paramNames, paramValues);
				String commonPlayJsonString = JsonParserUtility
						.readJsonData(urlPath);
				// The parse throws if the body is not a JSON object, which jumps to the catch
				// before serverStatus is set.
				o = new JSONObject(commonPlayJsonString);
				Long elapsedTime = System.currentTimeMillis() - startTime;
				// Under 15000 ms counts as a good reply: 14999 ms gives true and 15000 ms gives
				// false. A valid but slow reply is then ignored by onPostExecute, just like a
				// failed one.
				if (elapsedTime < 15000) {
					serverStatus = true;
				} else {
					serverStatus = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On any failure the task returns its own params array, not a JSONObject.
				// serverStatus is not touched here, so it keeps its initial false and the UI block
				// is skipped.
				o = params;
			}
			return o;
		}

		/**
		 * Runs on the UI thread. When serverStatus is false the whole build is skipped, and only
		 * the progress bar hand-off at the end runs. Otherwise the result must be a JSONObject
		 * whose status is "success" and which holds a data object. Any JSON key missing along the
		 * way throws, is caught, and stops the build at that point, keeping whatever tiles were
		 * already added.
		 */
		@Override
		protected void onPostExecute(Object result) {

			if (serverStatus) {
				// The flag is cleared before the result is used, so the next run has to earn it
				// again. Each instance of this task has its own flag.
				serverStatus = false;
				try {
					// Shown again while the build runs; it is made INVISIBLE once the build ends
					// or throws.
					matchesProgressBar.setVisibility(View.VISIBLE);
					try {
						// serverStatus is true only after doInBackground has assigned a
						// JSONObject, so on this path the cast matches the result.
						JSONObject scorecardJsonObject = (JSONObject) result;
						String status = scorecardJsonObject.getString("status");
						// Any status other than exactly "success" skips the build silently,
						// leaving only the headings from onPreExecute.
						if (status.equals("success")) {

							final JSONObject scorecardJsonDataObject = scorecardJsonObject
									.getJSONObject("data");
							// sponsor, ad_banner and url are read before has_scorecard is checked,
							// so a reply without them ends the build even when the match has no
							// scorecard.
							JSONObject sponsorJsonObject = scorecardJsonDataObject
									.getJSONObject("sponsor");
							String adBannerPath = sponsorJsonObject
									.getString("ad_banner");
							final String adBannerUrl = sponsorJsonObject
									.getString("url");

							// Any value other than exactly "no", including "yes" or an unexpected
							// string, builds the screen. "no" leaves every section empty, with
							// only the headings shown.
							if (!scorecardJsonDataObject.getString(
									"has_scorecard").equals("no")) {
								// An empty path skips the network load and sets the placeholder
								// drawable as the background. A non-empty path is loaded at the
								// banner's scaled 240 by 29 size with the same placeholder.
								if (!adBannerPath.equals("")) {
									imageLoader
											.DisplayImage(
													adBannerPath,
													sponsorAdBanner,
													utilityClass
															.dynamicScalingForWidth(240),
													utilityClass
															.dynamicScalingForWidth(29),
													R.drawable.placeholder_sponsor_adbanner);
								} else {
									sponsorAdBanner
											.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
								}
								// The listener is attached whether or not a banner image was
								// found, so tapping the placeholder also opens the sponsor url.
								sponsorAdBanner
										.setOnClickListener(new OnClickListener() {

											public void onClick(View v) {
												Intent newIntent = new Intent(
														activity.getBaseContext(),
														WebViewActivity.class);
												Bundle b = new Bundle();
												// The title extra is a single space rather than an
												// empty string; both boolean extras are passed as
												// false.
												b.putString("webViewTitle", " ");
												b.putString("webUrl",
														adBannerUrl);
												b.putBoolean("isFromNews",
														false);
												b.putBoolean("isBottomCtrNeeded",
														false);
												newIntent.putExtras(b);
												/** delay click listener **/
												v.setClickable(false);
												Handler handler = new Handler();
												final View v1 = v;
												Runnable r = new Runnable() {
													public void run() {
														v1.setClickable(true);
													}
												};
												handler.postDelayed(r, 1000);
												activity.startActivity(newIntent);
											}
										});
								// Width comes from Display.getSize on API 13 and later and from
								// the older getWidth below that; both give the display width in
								// pixels.
								int deviceWidth;
								Display display = activity.getWindowManager()
										.getDefaultDisplay();
								if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
									Point size = new Point();
									display.getSize(size);
									deviceWidth = size.x;
								} else {
									deviceWidth = display.getWidth(); // deprecated
								}
								// Three tiles share one row: the scaled 8-unit gap is taken off
								// and the rest is split in three, rounding down. With a 720 px
								// display and a gap that scales to 24 px, each tile is (720 - 24)
								// / 3 = 232 px square.
								int commonSize = (deviceWidth - utilityClass
										.dynamicScalingForWidth(8)) / 3;
								// One LayoutParams object is set on every tile built below. A
								// setMargins call on it therefore changes the margins of all tiles
								// already holding it, not just the next one.
								LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(
										commonSize, commonSize);

								// Each flag is compared against "yes" exactly, so any other value,
								// including "Yes", hides that tile. getString throws if a key is
								// absent, which ends the build before any tile is added.
								String wagonWheels = scorecardJsonDataObject
										.getString("wagon_wheels");
								String runRates = scorecardJsonDataObject
										.getString("run_rates");
								String manhattans = scorecardJsonDataObject
										.getString("manhattans");
								String squad1 = scorecardJsonDataObject
										.getString("squad1");
								String squad2 = scorecardJsonDataObject
										.getString("squad2");
								String fullScorecard = scorecardJsonDataObject
										.getString("full_scorecard");

								// Shared by the scorecard and highlight loops and captured by
								// their click listeners, which read innings_no from it again at
								// click time rather than when the tile is built.
								final JSONArray inningsJsonArray = scorecardJsonDataObject
										.getJSONArray("innings");
								JSONObject teamsJsonObjects = scorecardJsonDataObject
										.getJSONObject("teams");
								// team1Name comes from the batting team's code and team2Name from
								// the bowling team's code. They label the squad tiles that pass
								// team ids "1" and "2" in that order.
								String team1Name = teamsJsonObjects
										.getJSONObject("batting").getString(
												"code");
								String team2Name = teamsJsonObjects
										.getJSONObject("bowling").getString(
												"code");

								// Tiles go into the statistics container in a fixed order: run
								// rates, then manhattans, then wagon wheels, each only if its flag
								// is "yes".
								LinearLayout staticis_sticis = (LinearLayout) findViewById(R.id.innings_staticis_ctr);
								staticis_sticis.setPadding(
										utilityClass.dynamicScalingForWidth(1),
										utilityClass.dynamicScalingForWidth(1),
										utilityClass.dynamicScalingForWidth(1),
										0);
								LinearLayout.LayoutParams iconImageViewPlayChallengesp = new LinearLayout.LayoutParams(
										utilityClass
												.dynamicScalingForWidth(70),
										utilityClass
												.dynamicScalingForWidth(61));

								// Run Rates
								if (runRates.equals("yes")) {
									// Each tile is a vertical LinearLayout on a grey background.
									// An upper container centres a 36-unit icon with 10 units
									// above and below it. A lower container fills the rest and
									// bottom-aligns a dark yellow strip holding the label and a
									// 10-unit right arrow.
									LinearLayout runRateTile = new LinearLayout(
											activity);
									runRateTile.setClickable(true);
									commonParams.setMargins(
											0,
											0,
											utilityClass
													.dynamicScalingForWidth(3),
											0);
									runRateTile.setLayoutParams(commonParams);
									runRateTile
											.setBackgroundResource(R.color.match_central_tiles_grey_clr);
									runRateTile
											.setOrientation(LinearLayout.VERTICAL);
									// The listener reads the task's own matchId field, so the
									// analysis screen opens for the match this task fetched.
									runRateTile
											.setOnClickListener(new OnClickListener() {
												public void onClick(View v) {
													Intent newIntent = new Intent(
															activity.getBaseContext(),
															ScorecardAnalysisActivity.class);
													Bundle b = new Bundle();
													b.putString(
															"ScorecardAnalysisActivityMatchId",
															matchId);
													newIntent.putExtras(b);
													v.setClickable(false);
													Handler handler = new Handler();
													final View v1 = v;
													Runnable r = new Runnable() {
														public void run() {
															v1.setClickable(true);
														}
													};
													handler.postDelayed(r, 1000);
													activity.startActivity(newIntent);
												}
											});

									LinearLayout runRateDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams runRateDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									runRateDescCtrLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									runRateDescCtrLL
											.setLayoutParams(runRateDescCtrLLp);
									runRateDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									// The name is reused for every tile's icon, but each
									// declaration sits in its own if block, so they never clash.
									ImageView karmaCoinImg = new ImageView(
											activity);
									LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(36),
											utilityClass
													.dynamicScalingForWidth(36));
									karmaCoinImgp.topMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImgp.bottomMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImg.setLayoutParams(karmaCoinImgp);
									karmaCoinImg
											.setBackgroundResource(R.drawable.yellow_running_man_image);
									runRateDescCtrLL.addView(karmaCoinImg);
									runRateTile.addView(runRateDescCtrLL);
									// Fills the height left under the icon and uses bottom
									// gravity, so the label strip sits on the tile's bottom edge
									// whatever the tile's size.
									LinearLayout runRateTileBottomCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams runRateTileBottomCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									runRateTileBottomCtrLL
											.setGravity(Gravity.BOTTOM);
									runRateTileBottomCtrLL
											.setLayoutParams(runRateTileBottomCtrLLp);
									runRateTileBottomCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									LinearLayout runRateBottomImageWithTextCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams runRateBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									runRateBottomImageWithTextCtrLL
											.setGravity(Gravity.CENTER_VERTICAL);
									// Strip padding is 2 units on the left, 5 on top and bottom,
									// and none on the right, so the arrow can reach the strip's
									// right edge.
									runRateBottomImageWithTextCtrLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(2),
													utilityClass
															.dynamicScalingForWidth(5),
													0,
													utilityClass
															.dynamicScalingForWidth(5));
									runRateBottomImageWithTextCtrLL
											.setLayoutParams(runRateBottomImageWithTextCtrLLp);
									runRateBottomImageWithTextCtrLL
											.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
									runRateBottomImageWithTextCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout runRateTextAndArrowCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams runRateTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									runRateTextAndArrowCtrLL
											.setLayoutParams(runRateTextAndArrowCtrLLp);
									runRateTextAndArrowCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									TextView karmaPointsBuyKarmaTextView = new TextView(
											activity);
									// Label size comes from a dimension resource in pixels, unlike
									// the icon and margins, which go through
									// dynamicScalingForWidth.
									karmaPointsBuyKarmaTextView
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													getResources()
															.getDimension(
																	R.dimen.new_play_tx_10));
									karmaPointsBuyKarmaTextView
											.setText("RUNS ANALYSIS");
									karmaPointsBuyKarmaTextView
											.setGravity(Gravity.CENTER);
									karmaPointsBuyKarmaTextView
											.setTypeface(font);
									karmaPointsBuyKarmaTextView
											.setTextColor(activity
													.getResources().getColor(
															R.color.white));
									karmaPointsBuyKarmaTextView.setShadowLayer(
											1,
											0,
											1,
											activity.getResources().getColor(
													R.color.scoreColor));
									runRateTextAndArrowCtrLL
											.addView(karmaPointsBuyKarmaTextView);

									// The arrow's wrapper takes the full width left after the
									// label and uses right gravity, pushing the arrow to the right
									// edge of the strip.
									LinearLayout rightArrowImgCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									rightArrowImgCtrLL
											.setLayoutParams(rightArrowImgCtrLLp);
									rightArrowImgCtrLL
											.setGravity(Gravity.RIGHT);
									rightArrowImgCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									ImageView rightArrowImg = new ImageView(
											activity);
									LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForWidth(10));
									rightArrowImg.setLayoutParams(rightArrowImgp);
									rightArrowImg
											.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
									rightArrowImgCtrLL.addView(rightArrowImg);
									runRateTextAndArrowCtrLL
											.addView(rightArrowImgCtrLL);
									runRateBottomImageWithTextCtrLL
											.addView(runRateTextAndArrowCtrLL);
									runRateTileBottomCtrLL
											.addView(runRateBottomImageWithTextCtrLL);
									// The finished tree goes into the tile before the tile goes
									// into the statistics container, so the container always
									// receives a complete tile.
									runRateTile.addView(runRateTileBottomCtrLL);
									staticis_sticis.addView(runRateTile);
								}

								// Manhattans
								if (manhattans.equals("yes")) {
									// Built with the same tree as the run-rate tile; only the
									// graph icon, the MANHATTANS label and the target
									// ManhattansActivity differ.
									LinearLayout manhattanTile = new LinearLayout(
											activity);
									manhattanTile.setClickable(true);
									commonParams.setMargins(
											0,
											0,
											utilityClass
													.dynamicScalingForWidth(3),
											0);
									manhattanTile.setLayoutParams(commonParams);
									manhattanTile
											.setBackgroundResource(R.color.match_central_tiles_grey_clr);
									manhattanTile
											.setOrientation(LinearLayout.VERTICAL);
									manhattanTile
											.setOnClickListener(new OnClickListener() {
												// Like the other tile listeners, this passes only
												// the match id under a key named after the target
												// activity.
												public void onClick(View v) {
													Intent newIntent = new Intent(
															activity.getBaseContext(),
															ManhattansActivity.class);
													Bundle b = new Bundle();
													b.putString(
															"ManhattansActivityMatchId",
															matchId);
													newIntent.putExtras(b);
													v.setClickable(false);
													Handler handler = new Handler();
													final View v1 = v;
													Runnable r = new Runnable() {
														public void run() {
															v1.setClickable(true);
														}
													};
													handler.postDelayed(r, 1000);
													activity.startActivity(newIntent);
												}
											});

									LinearLayout manhattanDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams manhattanDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									manhattanDescCtrLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									manhattanDescCtrLL
											.setLayoutParams(manhattanDescCtrLLp);
									manhattanDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									ImageView karmaCoinImg = new ImageView(
											activity);
									LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(36),
											utilityClass
													.dynamicScalingForWidth(36));
									karmaCoinImgp.topMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImgp.bottomMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImg.setLayoutParams(karmaCoinImgp);
									karmaCoinImg
											.setBackgroundResource(R.drawable.yellow_graph_image);
									manhattanDescCtrLL.addView(karmaCoinImg);
									manhattanTile
											.addView(manhattanDescCtrLL);
									LinearLayout manhattanTileBottomCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams manhattanTileBottomCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									manhattanTileBottomCtrLL
											.setGravity(Gravity.BOTTOM);
									manhattanTileBottomCtrLL
											.setLayoutParams(manhattanTileBottomCtrLLp);
									manhattanTileBottomCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									LinearLayout manhattanBottomImageWithTextCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams manhattanBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									manhattanBottomImageWithTextCtrLL
											.setGravity(Gravity.CENTER_VERTICAL);
									manhattanBottomImageWithTextCtrLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(2),
													utilityClass
															.dynamicScalingForWidth(5),
													0,
													utilityClass
															.dynamicScalingForWidth(5));
									manhattanBottomImageWithTextCtrLL
											.setLayoutParams(manhattanBottomImageWithTextCtrLLp);
									manhattanBottomImageWithTextCtrLL
											.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
									manhattanBottomImageWithTextCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout manhattanTextAndArrowCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams manhattanTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									manhattanTextAndArrowCtrLL
											.setLayoutParams(manhattanTextAndArrowCtrLLp);
									manhattanTextAndArrowCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									TextView karmaPointsBuyKarmaTextView = new TextView(
											activity);
									karmaPointsBuyKarmaTextView
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													getResources()
															.getDimension(
																	R.dimen.new_play_tx_10));
									karmaPointsBuyKarmaTextView
											.setText("MANHATTANS");
									karmaPointsBuyKarmaTextView
											.setGravity(Gravity.CENTER);
									karmaPointsBuyKarmaTextView
											.setTypeface(font);
									karmaPointsBuyKarmaTextView
											.setTextColor(activity
													.getResources().getColor(
															R.color.white));
									karmaPointsBuyKarmaTextView.setShadowLayer(
											1,
											0,
											1,
											activity.getResources().getColor(
													R.color.scoreColor));
									manhattanTextAndArrowCtrLL
											.addView(karmaPointsBuyKarmaTextView);
									LinearLayout rightArrowImgCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									rightArrowImgCtrLL
											.setLayoutParams(rightArrowImgCtrLLp);
									rightArrowImgCtrLL
											.setGravity(Gravity.RIGHT);
									rightArrowImgCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									ImageView rightArrowImg = new ImageView(
											activity);
									LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForWidth(10));
									rightArrowImg.setLayoutParams(rightArrowImgp);
									rightArrowImg
											.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
									rightArrowImgCtrLL.addView(rightArrowImg);
									manhattanTextAndArrowCtrLL
											.addView(rightArrowImgCtrLL);
									manhattanBottomImageWithTextCtrLL
											.addView(manhattanTextAndArrowCtrLL);
									manhattanTileBottomCtrLL
											.addView(manhattanBottomImageWithTextCtrLL);
									manhattanTile
											.addView(manhattanTileBottomCtrLL);
									staticis_sticis.addView(manhattanTile);
								}

								// Wagon Wheels
								if (wagonWheels.equals("yes")) {
									// Same tree again, with a pie-chart icon and
									// WagonWheelsActivity. Unlike the two tiles before it, this
									// block makes no setMargins call, so the tile keeps whatever
									// margins commonParams already carries.
									LinearLayout wagonwheelsTile = new LinearLayout(
											activity);
									wagonwheelsTile.setClickable(true);
									wagonwheelsTile
											.setLayoutParams(commonParams);
									wagonwheelsTile
											.setBackgroundResource(R.color.match_central_tiles_grey_clr);
									wagonwheelsTile
											.setOrientation(LinearLayout.VERTICAL);
									wagonwheelsTile
											.setOnClickListener(new OnClickListener() {
												public void onClick(View v) {
													Intent newIntent = new Intent(
															activity.getBaseContext(),
															WagonWheelsActivity.class);
													Bundle b = new Bundle();
													b.putString(
															"WagonWheelsActivityMatchId",
															matchId);
													newIntent.putExtras(b);
													v.setClickable(false);
													Handler handler = new Handler();
													final View v1 = v;
													Runnable r = new Runnable() {
														public void run() {
															v1.setClickable(true);
														}
													};
													handler.postDelayed(r, 1000);
													activity.startActivity(newIntent);
												}
											});

									LinearLayout wagonwheelsDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams wagonwheelsDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									wagonwheelsDescCtrLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									wagonwheelsDescCtrLL
											.setLayoutParams(wagonwheelsDescCtrLLp);
									wagonwheelsDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									ImageView karmaCoinImg = new ImageView(
											activity);
									LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(36),
											utilityClass
													.dynamicScalingForWidth(36));
									karmaCoinImgp.topMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImgp.bottomMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImg.setLayoutParams(karmaCoinImgp);
									karmaCoinImg
											.setBackgroundResource(R.drawable.yellow_pie_chart);
									wagonwheelsDescCtrLL.addView(karmaCoinImg);
									wagonwheelsTile
											.addView(wagonwheelsDescCtrLL);
									LinearLayout wagonwheelsTileBottomCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams wagonwheelsTileBottomCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									wagonwheelsTileBottomCtrLL
											.setGravity(Gravity.BOTTOM);
									wagonwheelsTileBottomCtrLL
											.setLayoutParams(wagonwheelsTileBottomCtrLLp);
									wagonwheelsTileBottomCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									LinearLayout wagonwheelsBottomImageWithTextCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams wagonwheelsBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									wagonwheelsBottomImageWithTextCtrLL
											.setGravity(Gravity.CENTER_VERTICAL);
									wagonwheelsBottomImageWithTextCtrLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(2),
													utilityClass
															.dynamicScalingForWidth(5),
													0,
													utilityClass
															.dynamicScalingForWidth(5));
									wagonwheelsBottomImageWithTextCtrLL
											.setLayoutParams(wagonwheelsBottomImageWithTextCtrLLp);
									wagonwheelsBottomImageWithTextCtrLL
											.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
									wagonwheelsBottomImageWithTextCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout wagonwheelsTextAndArrowCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams wagonwheelsTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									wagonwheelsTextAndArrowCtrLL
											.setLayoutParams(wagonwheelsTextAndArrowCtrLLp);
									wagonwheelsTextAndArrowCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									TextView karmaPointsBuyKarmaTextView = new TextView(
											activity);
									karmaPointsBuyKarmaTextView
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													getResources()
															.getDimension(
																	R.dimen.new_play_tx_10));
									karmaPointsBuyKarmaTextView
											.setText("WAGON WHEELS");
									karmaPointsBuyKarmaTextView
											.setGravity(Gravity.CENTER);
									karmaPointsBuyKarmaTextView
											.setTypeface(font);
									karmaPointsBuyKarmaTextView
											.setTextColor(activity
													.getResources().getColor(
															R.color.white));
									karmaPointsBuyKarmaTextView.setShadowLayer(
											1,
											0,
											1,
											activity.getResources().getColor(
													R.color.scoreColor));
									wagonwheelsTextAndArrowCtrLL
											.addView(karmaPointsBuyKarmaTextView);
									LinearLayout rightArrowImgCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									rightArrowImgCtrLL
											.setLayoutParams(rightArrowImgCtrLLp);
									rightArrowImgCtrLL
											.setGravity(Gravity.RIGHT);
									rightArrowImgCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									ImageView rightArrowImg = new ImageView(
											activity);
									LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForWidth(10));
									rightArrowImg.setLayoutParams(rightArrowImgp);
									rightArrowImg
											.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
									rightArrowImgCtrLL.addView(rightArrowImg);
									wagonwheelsTextAndArrowCtrLL
											.addView(rightArrowImgCtrLL);
									wagonwheelsBottomImageWithTextCtrLL
											.addView(wagonwheelsTextAndArrowCtrLL);
									wagonwheelsTileBottomCtrLL
											.addView(wagonwheelsBottomImageWithTextCtrLL);
									wagonwheelsTile
											.addView(wagonwheelsTileBottomCtrLL);
									staticis_sticis.addView(wagonwheelsTile);
								}

								// full innings scorecard
								LinearLayout inningsScorecardMainCtrLL = (LinearLayout) findViewById(R.id.innings_scorecard_ctr);
								// The scorecard container is padded even when full_scorecard is
								// not "yes", so the padding shows around an empty container in
								// that case.
								inningsScorecardMainCtrLL
										.setPadding(
												utilityClass
														.dynamicScalingForWidth(1),
												utilityClass
														.dynamicScalingForWidth(1),
												utilityClass
														.dynamicScalingForWidth(1),
												0);

								// One tile per element of innings, in array order, so the tile at
								// child index i belongs to innings i. With an empty array no tile
								// is added.
								if (fullScorecard.equals("yes")) {
									for (int i = 0; i < inningsJsonArray
											.length(); i++) {
										// Each element has its own try, so one that lacks a team
										// value loses its tile and the loop goes on with the next
										// element.
										try {
											JSONObject inningsJsonObject = inningsJsonArray
													.getJSONObject(i);
											final String teamName = inningsJsonObject
													.getString("team");
											LinearLayout fullScorecardTile = new LinearLayout(
													activity);
											fullScorecardTile.setClickable(true);
											// Runs for every innings but the last; with two
											// innings it runs for i = 0 only.
											if ((i) + 1 != inningsJsonArray
													.length()) {
												commonParams
														.setMargins(
																0,
																0,
																utilityClass
																		.dynamicScalingForWidth(3),
																0);
											}
											fullScorecardTile
													.setLayoutParams(commonParams);
											fullScorecardTile
													.setBackgroundResource(R.color.match_central_tiles_grey_clr);
											fullScorecardTile
													.setOrientation(LinearLayout.VERTICAL);
											fullScorecardTile
													.setOnClickListener(new OnClickListener() {
														// The innings is found from the tapped tile's
														// position in its parent. The loop stops at the i
														// equal to childIndex and reads that element's
														// innings_no at click time. This maps correctly only
														// while the container holds just these tiles, one
														// per innings, in array order. A childIndex at or
														// past the array length matches no i, and nothing
														// starts.
														public void onClick(
																View v) {
															LinearLayout parent=(LinearLayout)v.getParent();
															int childIndex= parent.indexOfChild(v);
															for (int i = 0; i < inningsJsonArray
																	.length(); i++) {
																if(childIndex==i){
																try {
																	System.out.println("onclick"+childIndex);
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			MatchInningsScorecardActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"MatchInningsScorecardActivityMatchId",
																			matchId);
																	// innings_no is sent as the string found in the
																	// array, not the loop index, so the target receives
																	// the server's own innings number.
																	b.putString(
																			"MatchInningsScorecardActivityInnings",
																			inningsJsonArray
																					.getJSONObject(
																							i)
																					.getString(
																							"innings_no"));
																	newIntent
																			.putExtras(b);
																	
																	v.setClickable(false);
																	Handler handler = new Handler();
																	final View v1 = v;
																	Runnable r = new Runnable() {
																		public void run() {
																			v1.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity.startActivity(newIntent);
																} catch (Exception e) {
																	e.printStackTrace();
																}
																}	
															}	
														}
													});

											LinearLayout fullScorecardDescCtrLL = new LinearLayout(
													activity);
											LinearLayout.LayoutParams fullScorecardDescCtrLLp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.MATCH_PARENT,
													LinearLayout.LayoutParams.WRAP_CONTENT);
											fullScorecardDescCtrLL
													.setGravity(Gravity.CENTER_HORIZONTAL);
											fullScorecardDescCtrLL
													.setLayoutParams(fullScorecardDescCtrLLp);
											fullScorecardDescCtrLL
													.setOrientation(LinearLayout.VERTICAL);
											// Same icon size and spacing as the statistics tiles,
											// here with a file image.
											ImageView karmaCoinImg = new ImageView(
													activity);
											LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
													utilityClass
															.dynamicScalingForWidth(36),
													utilityClass
															.dynamicScalingForWidth(36));
											karmaCoinImgp.topMargin = utilityClass
													.dynamicScalingForWidth(10);
											karmaCoinImgp.bottomMargin = utilityClass
													.dynamicScalingForWidth(10);
											karmaCoinImg
													.setLayoutParams(karmaCoinImgp);
											karmaCoinImg
													.setBackgroundResource(R.drawable.yellow_file_image);
											fullScorecardDescCtrLL
													.addView(karmaCoinImg);
											fullScorecardTile
													.addView(fullScorecardDescCtrLL);
											LinearLayout fullScorecardTileBottomCtrLL = new LinearLayout(
													activity);
											LinearLayout.LayoutParams fullScorecardTileBottomCtrLLp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.MATCH_PARENT,
													LinearLayout.LayoutParams.MATCH_PARENT);
											fullScorecardTileBottomCtrLL
													.setGravity(Gravity.BOTTOM);
											fullScorecardTileBottomCtrLL
													.setLayoutParams(fullScorecardTileBottomCtrLLp);
											fullScorecardTileBottomCtrLL
													.setOrientation(LinearLayout.VERTICAL);
											LinearLayout fullScorecardBottomImageWithTextCtrLL = new LinearLayout(
													activity);
											LinearLayout.LayoutParams fullScorecardBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.MATCH_PARENT,
													LinearLayout.LayoutParams.WRAP_CONTENT);
											fullScorecardBottomImageWithTextCtrLL
													.setGravity(Gravity.CENTER_VERTICAL);
											fullScorecardBottomImageWithTextCtrLL
													.setPadding(
															utilityClass
																	.dynamicScalingForWidth(2),
															utilityClass
																	.dynamicScalingForWidth(5),
															0,
															utilityClass
																	.dynamicScalingForWidth(5));
											fullScorecardBottomImageWithTextCtrLL
													.setLayoutParams(fullScorecardBottomImageWithTextCtrLLp);
											fullScorecardBottomImageWithTextCtrLL
													.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
											fullScorecardBottomImageWithTextCtrLL
													.setOrientation(LinearLayout.HORIZONTAL);

											LinearLayout fullScorecardTextAndArrowCtrLL = new LinearLayout(
													activity);
											LinearLayout.LayoutParams fullScorecardTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.MATCH_PARENT,
													LinearLayout.LayoutParams.WRAP_CONTENT);
											fullScorecardTextAndArrowCtrLL
													.setLayoutParams(fullScorecardTextAndArrowCtrLLp);
											fullScorecardTextAndArrowCtrLL
													.setOrientation(LinearLayout.HORIZONTAL);
											TextView karmaPointsBuyKarmaTextView = new TextView(
													activity);
											karmaPointsBuyKarmaTextView
													.setTextSize(
															TypedValue.COMPLEX_UNIT_PX,
															getResources()
																	.getDimension(
																			R.dimen.new_play_tx_10));
											// toUpperCase uses the default locale; for example, a
											// team value of "ind" gives "IND SCORECARD".
											karmaPointsBuyKarmaTextView
													.setText(teamName
															.toUpperCase()
															+ " SCORECARD");
											karmaPointsBuyKarmaTextView
													.setGravity(Gravity.CENTER);
											karmaPointsBuyKarmaTextView
													.setTypeface(font);
											karmaPointsBuyKarmaTextView
													.setTextColor(activity
															.getResources()
															.getColor(
																	R.color.white));
											karmaPointsBuyKarmaTextView
													.setShadowLayer(
															1,
															0,
															1,
															activity.getResources()
																	.getColor(
																			R.color.scoreColor));
											fullScorecardTextAndArrowCtrLL
													.addView(karmaPointsBuyKarmaTextView);
											LinearLayout rightArrowImgCtrLL = new LinearLayout(
													activity);
											LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
													LinearLayout.LayoutParams.MATCH_PARENT,
													LinearLayout.LayoutParams.WRAP_CONTENT);
											rightArrowImgCtrLL
													.setLayoutParams(rightArrowImgCtrLLp);
											rightArrowImgCtrLL
													.setGravity(Gravity.RIGHT);
											rightArrowImgCtrLL
													.setOrientation(LinearLayout.HORIZONTAL);
											ImageView rightArrowImg = new ImageView(
													activity);
											LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
													utilityClass
															.dynamicScalingForWidth(10),
													utilityClass
															.dynamicScalingForWidth(10));
											rightArrowImg
													.setLayoutParams(rightArrowImgp);
											rightArrowImg
													.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
											rightArrowImgCtrLL
													.addView(rightArrowImg);
											fullScorecardTextAndArrowCtrLL
													.addView(rightArrowImgCtrLL);
											fullScorecardBottomImageWithTextCtrLL
													.addView(fullScorecardTextAndArrowCtrLL);
											fullScorecardTileBottomCtrLL
													.addView(fullScorecardBottomImageWithTextCtrLL);
											fullScorecardTile
													.addView(fullScorecardTileBottomCtrLL);
											// Tiles go into the scorecard container, not the
											// statistics one, so their child indexes start at 0
											// for the first innings, as the click lookup needs.
											inningsScorecardMainCtrLL
													.addView(fullScorecardTile);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}

								}

								// squad
								LinearLayout squadMainCtrLL = (LinearLayout) findViewById(R.id.innings_squad_ctr);
								// Padded whether or not either squad flag is "yes".
								squadMainCtrLL.setPadding(
										utilityClass.dynamicScalingForWidth(1),
										utilityClass.dynamicScalingForWidth(1),
										utilityClass.dynamicScalingForWidth(1),
										0);

								// Opens SquadsListActivity with team id "1", labelled with the
								// batting team's code, plus the match id.
								if (squad1.equals("yes")) {
									LinearLayout squadonesTile = new LinearLayout(
											activity);
									squadonesTile.setClickable(true);
									commonParams.setMargins(
											0,
											0,
											utilityClass
													.dynamicScalingForWidth(3),
											0);
									squadonesTile.setLayoutParams(commonParams);
									squadonesTile
											.setBackgroundResource(R.color.match_central_tiles_grey_clr);
									squadonesTile
											.setOrientation(LinearLayout.VERTICAL);
									squadonesTile
											.setOnClickListener(new OnClickListener() {
												public void onClick(View v) {
													Intent newIntent = new Intent(
															activity.getBaseContext(),
															SquadsListActivity.class);
													Bundle b = new Bundle();
													// The team id is a fixed string, "1" here and "2" on
													// the second tile, not a value read from the JSON.
													b.putString(
															"SquadsListActivityTeamId",
															"1");
													b.putString(
															"SquadsListActivityMatchId",
															matchId);
													newIntent.putExtras(b);
													v.setClickable(false);
													Handler handler = new Handler();
													final View v1 = v;
													Runnable r = new Runnable() {
														public void run() {
															v1.setClickable(true);
														}
													};
													handler.postDelayed(r, 1000);
													activity.startActivity(newIntent);
												}
											});

									LinearLayout squadonesDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadonesDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									squadonesDescCtrLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									squadonesDescCtrLL
											.setLayoutParams(squadonesDescCtrLLp);
									squadonesDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									ImageView karmaCoinImg = new ImageView(
											activity);
									LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(36),
											utilityClass
													.dynamicScalingForWidth(36));
									karmaCoinImgp.topMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImgp.bottomMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImg.setLayoutParams(karmaCoinImgp);
									karmaCoinImg
											.setBackgroundResource(R.drawable.squad_yellow_image);
									squadonesDescCtrLL.addView(karmaCoinImg);
									squadonesTile.addView(squadonesDescCtrLL);
									LinearLayout squadonesTileBottomCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadonesTileBottomCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									squadonesTileBottomCtrLL
											.setGravity(Gravity.BOTTOM);
									squadonesTileBottomCtrLL
											.setLayoutParams(squadonesTileBottomCtrLLp);
									squadonesTileBottomCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									LinearLayout squadonesBottomImageWithTextCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadonesBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									squadonesBottomImageWithTextCtrLL
											.setGravity(Gravity.CENTER_VERTICAL);
									squadonesBottomImageWithTextCtrLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(2),
													utilityClass
															.dynamicScalingForWidth(5),
													0,
													utilityClass
															.dynamicScalingForWidth(5));
									squadonesBottomImageWithTextCtrLL
											.setLayoutParams(squadonesBottomImageWithTextCtrLLp);
									squadonesBottomImageWithTextCtrLL
											.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
									squadonesBottomImageWithTextCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout squadonesTextAndArrowCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadonesTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									squadonesTextAndArrowCtrLL
											.setLayoutParams(squadonesTextAndArrowCtrLLp);
									squadonesTextAndArrowCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									TextView karmaPointsBuyKarmaTextView = new TextView(
											activity);
									karmaPointsBuyKarmaTextView
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													getResources()
															.getDimension(
																	R.dimen.new_play_tx_10));
									// Label is the batting team's code in upper case plus "
									// SQUAD".
									karmaPointsBuyKarmaTextView.setText(team1Name
											.toUpperCase() + " SQUAD");
									karmaPointsBuyKarmaTextView
											.setGravity(Gravity.CENTER);
									karmaPointsBuyKarmaTextView
											.setTypeface(font);
									karmaPointsBuyKarmaTextView
											.setTextColor(activity
													.getResources().getColor(
															R.color.white));
									karmaPointsBuyKarmaTextView.setShadowLayer(
											1,
											0,
											1,
											activity.getResources().getColor(
													R.color.scoreColor));
									squadonesTextAndArrowCtrLL
											.addView(karmaPointsBuyKarmaTextView);
									LinearLayout rightArrowImgCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									rightArrowImgCtrLL
											.setLayoutParams(rightArrowImgCtrLLp);
									rightArrowImgCtrLL
											.setGravity(Gravity.RIGHT);
									rightArrowImgCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									ImageView rightArrowImg = new ImageView(
											activity);
									LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForWidth(10));
									rightArrowImg.setLayoutParams(rightArrowImgp);
									rightArrowImg
											.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
									rightArrowImgCtrLL.addView(rightArrowImg);
									squadonesTextAndArrowCtrLL
											.addView(rightArrowImgCtrLL);
									squadonesBottomImageWithTextCtrLL
											.addView(squadonesTextAndArrowCtrLL);
									squadonesTileBottomCtrLL
											.addView(squadonesBottomImageWithTextCtrLL);
									squadonesTile
											.addView(squadonesTileBottomCtrLL);
									squadMainCtrLL.addView(squadonesTile);
								}

								// Second squad tile, team id "2", labelled with the bowling team's
								// code; it makes no setMargins call of its own.
								if (squad2.equals("yes")) {
									LinearLayout squadTwosTile = new LinearLayout(
											activity);
									squadTwosTile.setClickable(true);
									squadTwosTile.setLayoutParams(commonParams);
									squadTwosTile
											.setBackgroundResource(R.color.match_central_tiles_grey_clr);
									squadTwosTile
											.setOrientation(LinearLayout.VERTICAL);
									squadTwosTile
											.setOnClickListener(new OnClickListener() {
												public void onClick(View v) {
													Intent newIntent = new Intent(
															activity.getBaseContext(),
															SquadsListActivity.class);
													Bundle b = new Bundle();
													b.putString(
															"SquadsListActivityTeamId",
															"2");
													b.putString(
															"SquadsListActivityMatchId",
															matchId);
													newIntent.putExtras(b);
													v.setClickable(false);
													Handler handler = new Handler();
													final View v1 = v;
													Runnable r = new Runnable() {
														public void run() {
															v1.setClickable(true);
														}
													};
													handler.postDelayed(r, 1000);
													activity.startActivity(newIntent);
												}
											});

									LinearLayout squadTwosDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadTwosDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									squadTwosDescCtrLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									squadTwosDescCtrLL
											.setLayoutParams(squadTwosDescCtrLLp);
									squadTwosDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									ImageView karmaCoinImg = new ImageView(
											activity);
									LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(36),
											utilityClass
													.dynamicScalingForWidth(36));
									karmaCoinImgp.topMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImgp.bottomMargin = utilityClass
											.dynamicScalingForWidth(10);
									karmaCoinImg.setLayoutParams(karmaCoinImgp);
									karmaCoinImg
											.setBackgroundResource(R.drawable.squad_yellow_image);
									squadTwosDescCtrLL.addView(karmaCoinImg);
									squadTwosTile.addView(squadTwosDescCtrLL);
									LinearLayout squadTwosTileBottomCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadTwosTileBottomCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									squadTwosTileBottomCtrLL
											.setGravity(Gravity.BOTTOM);
									squadTwosTileBottomCtrLL
											.setLayoutParams(squadTwosTileBottomCtrLLp);
									squadTwosTileBottomCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									LinearLayout squadTwosBottomImageWithTextCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadTwosBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									squadTwosBottomImageWithTextCtrLL
											.setGravity(Gravity.CENTER_VERTICAL);
									squadTwosBottomImageWithTextCtrLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(2),
													utilityClass
															.dynamicScalingForWidth(5),
													0,
													utilityClass
															.dynamicScalingForWidth(5));
									squadTwosBottomImageWithTextCtrLL
											.setLayoutParams(squadTwosBottomImageWithTextCtrLLp);
									squadTwosBottomImageWithTextCtrLL
											.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
									squadTwosBottomImageWithTextCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout squadTwosTextAndArrowCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams squadTwosTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									squadTwosTextAndArrowCtrLL
											.setLayoutParams(squadTwosTextAndArrowCtrLLp);
									squadTwosTextAndArrowCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									TextView karmaPointsBuyKarmaTextView = new TextView(
											activity);
									karmaPointsBuyKarmaTextView
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													getResources()
															.getDimension(
																	R.dimen.new_play_tx_10));
									// Label is the bowling team's code in upper case plus "
									// SQUAD".
									karmaPointsBuyKarmaTextView.setText(team2Name
											.toUpperCase() + " SQUAD");
									karmaPointsBuyKarmaTextView
											.setGravity(Gravity.CENTER);
									karmaPointsBuyKarmaTextView
											.setTypeface(font);
									karmaPointsBuyKarmaTextView
											.setTextColor(activity
													.getResources().getColor(
															R.color.white));
									karmaPointsBuyKarmaTextView.setShadowLayer(
											1,
											0,
											1,
											activity.getResources().getColor(
													R.color.scoreColor));
									squadTwosTextAndArrowCtrLL
											.addView(karmaPointsBuyKarmaTextView);
									LinearLayout rightArrowImgCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									rightArrowImgCtrLL
											.setLayoutParams(rightArrowImgCtrLLp);
									rightArrowImgCtrLL
											.setGravity(Gravity.RIGHT);
									rightArrowImgCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									ImageView rightArrowImg = new ImageView(
											activity);
									LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForWidth(10));
									rightArrowImg.setLayoutParams(rightArrowImgp);
									rightArrowImg
											.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
									rightArrowImgCtrLL.addView(rightArrowImg);
									squadTwosTextAndArrowCtrLL
											.addView(rightArrowImgCtrLL);
									squadTwosBottomImageWithTextCtrLL
											.addView(squadTwosTextAndArrowCtrLL);
									squadTwosTileBottomCtrLL
											.addView(squadTwosBottomImageWithTextCtrLL);
									squadTwosTile
											.addView(squadTwosTileBottomCtrLL);
									squadMainCtrLL.addView(squadTwosTile);
								}

								// highlights
								JSONObject miniScorecardJsonObject = scorecardJsonDataObject
										.getJSONObject("mini_scorecard");
								// mini_scorecard, bowling_team and bowlers must all be present. If
								// any is missing, this throws before the loop and no highlight row
								// is added.
								JSONObject bowlingJsonObject = miniScorecardJsonObject
										.getJSONObject("bowling_team");
								JSONArray bowlersJsonArray = bowlingJsonObject
										.getJSONArray("bowlers");
								int numBowlers = bowlersJsonArray.length();
								// Unlike the other sections, a highlight row is built for every
								// innings, with no flag check.
								for (int i = 0; i < inningsJsonArray.length(); i++) {

									// Each row has its own try, so an element without innings_no
									// loses only its row.
									try {
										String inningsNo = inningsJsonArray
												.getJSONObject(i).getString(
														"innings_no");
										System.out.println("onclick"
												+ inningsJsonArray.length());
										Log.i("inningsNo=", inningsNo);

										// A row is a horizontal bar with a bordered background and
										// a 5-unit bottom gap. It holds an icon column, a middle
										// text column and a second icon column, in that order.
										LinearLayout innnumbermain = new LinearLayout(
												activity);
										LinearLayout.LayoutParams innnumbermainp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										innnumbermainp
												.setMargins(
														0,
														0,
														0,
														utilityClass
																.dynamicScalingForWidth(5));
										innnumbermain.setLayoutParams(innnumbermainp);
										innnumbermain
												.setGravity(Gravity.CENTER_VERTICAL);
										innnumbermain
												.setBackgroundResource(R.drawable.playscorebordrr);
										innnumbermain
												.setOrientation(LinearLayout.HORIZONTAL);
										innnumbermain
												.setOnClickListener(new OnClickListener() {
													// Same lookup by position as the scorecard tiles,
													// over the highlight container. It works only while
													// that container holds just these rows, one per
													// innings, in array order.
													public void onClick(View v) {

														LinearLayout parent = (LinearLayout) v
																.getParent();
														int childIndex = parent
																.indexOfChild(v);

														System.out
																.println("childIndex =>"
																		+ childIndex);
														for (int i = 0; i < inningsJsonArray
																.length(); i++) {
															System.out
																	.println("onclick"
																			+ inningsJsonArray
																					.length());
															if (i == childIndex) {

																try {
																	System.out
																			.println("onclick"
																					+ childIndex);
																	// The activity itself is the Intent's context here,
																	// where the other tiles use
																	// activity.getBaseContext().
																	Intent newIntent = new Intent(
																			PlayScoreCardActivity.this,
																			InningsHighlightsActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"InningsHighlightsActivityMatchId",
																			matchId);
																	b.putString(
																			"InningsHighlightsActivityInnings",
																			inningsJsonArray
																					.getJSONObject(
																							i)
																					.getString(
																							"innings_no"));
																	newIntent
																			.putExtras(b);

																	v.setClickable(false);
																	Handler handler = new Handler();
																	final View v1 = v;
																	Runnable r = new Runnable() {
																		public void run() {
																			v1.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	startActivity(newIntent);
																	System.out
																			.println("onclick"
																					+ newIntent);
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}

														}

													}
												});
										LinearLayout leftCtrLL = new LinearLayout(
												activity);
										// With MATCH_PARENT widths and weights that sum to 1.0,
										// LinearLayout gives each column the row width plus its
										// weight times the negative leftover. For a 400 px row the
										// leftover is 400 - 3 × 400 = -800, so each side gets 400
										// - 0.375 × 800 = 100 px and the middle 400 - 0.25 × 800 =
										// 200 px, ignoring padding.
										LinearLayout.LayoutParams leftCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT,
												0.375f);
										leftCtrLL
												.setGravity(Gravity.CENTER_HORIZONTAL
														| Gravity.CENTER_VERTICAL);
										leftCtrLL.setLayoutParams(leftCtrLLp);
										leftCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										ImageView leftImg = new ImageView(
												activity);
										LinearLayout.LayoutParams leftImgp = new LinearLayout.LayoutParams(
												utilityClass
														.dynamicScalingForWidth(40),
												utilityClass
														.dynamicScalingForWidth(40));
										// 40-unit icons with 20 units above and below set the
										// row's height, since the middle column wraps its text.
										leftImgp.topMargin = utilityClass
												.dynamicScalingForWidth(20);
										leftImgp.bottomMargin = utilityClass
												.dynamicScalingForWidth(20);
										leftImg.setLayoutParams(leftImgp);
										leftImg.setBackgroundResource(R.drawable.innings_left_icon);
										leftCtrLL.addView(leftImg);
										innnumbermain.addView(leftCtrLL);
										LinearLayout middleCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams middleCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT,
												0.25f);
										middleCtrLL
												.setGravity(Gravity.CENTER_HORIZONTAL
														| Gravity.CENTER_VERTICAL);
										middleCtrLL.setLayoutParams(middleCtrLLp);
										middleCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										LinearLayout inningsNameCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams inningsNameCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										inningsNameCtrLL.setLayoutParams(inningsNameCtrLLp);
										inningsNameCtrLL
												.setOrientation(LinearLayout.HORIZONTAL);
										TextView inningsNameTxt = new TextView(
												activity);
										// innings_no is shown as it is, followed directly by the
										// ntnString text for it in the smaller 9 size, so the
										// suffix sits right beside the number.
										inningsNameTxt.setText(inningsNo);
										inningsNameTxt.setTypeface(font);
										inningsNameTxt.setShadowLayer(
												1,
												0,
												1,
												activity.getResources()
														.getColor(
																R.color.scoreColor));
										inningsNameTxt
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.innings_highlight_text_clr));
										inningsNameTxt.setTextSize(
												TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.play_fragement_12));
										inningsNameCtrLL.addView(inningsNameTxt);
										TextView nthNameTxt = new TextView(
												activity);
										LinearLayout.LayoutParams nthNameTxtp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);
										nthNameTxt.setText(utilityClass
												.ntnString(inningsNo));
										 nthNameTxt.setLayoutParams(nthNameTxtp);
										 Log.d("nth", utilityClass.ntnString(inningsNo));
										nthNameTxt.setTypeface(font);
										nthNameTxt.setShadowLayer(
												1,
												0,
												1,
												activity.getResources()
														.getColor(
																R.color.scoreColor));
										nthNameTxt
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.innings_highlight_text_clr));
										nthNameTxt
												.setTextSize(
														TypedValue.COMPLEX_UNIT_PX,
														getResources()
																.getDimension(
																		R.dimen.play_fragement_9));
										inningsNameCtrLL.addView(nthNameTxt);
									
										
										
										// The leading space separates the heading from the suffix
										// text before it.
										TextView inningsHighlightTxt = new TextView(
												activity);
										inningsHighlightTxt
												.setText(" INNING HIGHLIGHTS");
										inningsHighlightTxt.setTypeface(font);
										inningsHighlightTxt.setShadowLayer(
												1,
												0,
												1,
												activity.getResources()
														.getColor(
																R.color.scoreColor));
										inningsHighlightTxt
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.innings_highlight_text_clr));
										inningsHighlightTxt.setTextSize(
												TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.play_fragement_12));
										inningsNameCtrLL.addView(inningsHighlightTxt);
										middleCtrLL.addView(inningsNameCtrLL);
										TextView inningsDescTxt = new TextView(
												activity);
										// A fixed 120-unit width, two lines and an end ellipsis
										// keep the description from widening the middle column;
										// longer text is cut with an ellipsis on the second line.
										LinearLayout.LayoutParams inningsDescTxtp = new LinearLayout.LayoutParams(
												utilityClass
														.dynamicScalingForWidth(120),
												LinearLayout.LayoutParams.WRAP_CONTENT);
										inningsDescTxt
												.setLayoutParams(inningsDescTxtp);
										inningsDescTxt.setGravity(Gravity.CENTER);
										// Numbers innings by array position, not by innings_no.
										// For i = 0 the text reads "the 1", then ntnString("1"),
										// then " innings". The empty string only forces the number
										// to be joined as text.
										inningsDescTxt
												.setText("Relive some of the most critical moments in the "
														+ (i + 1)
														+ ""
														+ utilityClass
																.ntnString(String
																		.valueOf(i + 1))
														+ " innings");
										inningsDescTxt.setLines(2);
										inningsDescTxt
												.setEllipsize(TextUtils.TruncateAt.END);
										inningsDescTxt.setIncludeFontPadding(false);
										inningsDescTxt.setTypeface(font);
										inningsDescTxt.setShadowLayer(
												1,
												0,
												1,
												activity.getResources()
														.getColor(
																R.color.scoreColor));
										inningsDescTxt.setTextColor(activity
												.getResources().getColor(
														R.color.white));
										inningsDescTxt.setTextSize(
												TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(
														R.dimen.play_fragement_10));
										middleCtrLL.addView(inningsDescTxt);
										innnumbermain.addView(middleCtrLL);
										LinearLayout rightCtrLL = new LinearLayout(
												activity);
										// Same 0.375 weight as the left column, so the two icon
										// columns get equal widths around the middle one.
										LinearLayout.LayoutParams rightCtrLLp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT,
												0.375f);
										rightCtrLL
												.setGravity(Gravity.CENTER_HORIZONTAL
														| Gravity.CENTER_VERTICAL);
										rightCtrLL.setLayoutParams(rightCtrLLp);
										rightCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										ImageView rightImg = new ImageView(
												activity);
										LinearLayout.LayoutParams rightImgp = new LinearLayout.LayoutParams(
												utilityClass
														.dynamicScalingForWidth(40),
												utilityClass
														.dynamicScalingForWidth(40));
										rightImgp.topMargin = utilityClass
												.dynamicScalingForWidth(20);
										rightImgp.bottomMargin = utilityClass
												.dynamicScalingForWidth(20);
										rightImg.setLayoutParams(rightImgp);
										rightImg.setBackgroundResource(R.drawable.innings_right_icon);
										rightCtrLL.addView(rightImg);
										innnumbermain.addView(rightCtrLL);
										// Appended in array order, so a row's index equals its
										// innings index, as the click lookup needs.
										Innings_highlites.addView(innnumbermain);

									} catch (Exception e) {
										e.printStackTrace();
									}
								}

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
				
			// Runs whether or not the build ran or succeeded. The bar is made INVISIBLE, so it
			// keeps its space until the listener hides it.
			matchesProgressBar.setVisibility(View.INVISIBLE);
			// Created here on the UI thread, so the delayed callback also runs on the UI thread,
			// where the listener changes the view.
			Handler handler = new Handler();
			final ProgressBar pb = matchesProgressBar;
			Runnable r = new Runnable() {
				public void run() {
					matchesListener.onTaskCompleted(pb);
				}
			};
			// The delay is 10000 ms, so the listener's flags only turn true ten seconds after the
			// build, whatever its outcome.
			handler.postDelayed(r, 10000);
		}

	}
}
