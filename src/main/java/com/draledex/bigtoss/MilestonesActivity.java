/*
 * Shows one match's statistics screen. onCreate styles a fixed layout and starts a MyStats
 * background task, which fetches the match stats JSON and fills in the score, gameplay figures,
 * sponsor banner, autoshare checkbox and a list of milestone rows built in code. The refresh
 * button starts another MyStats, and each task hands its progress bar back through onTaskCompleted
 * five seconds after its onPostExecute runs. Tapping the checkbox posts the opposite autoshare
 * state and flips the checkbox only when the server answers success. Tapping share opens or reuses
 * a Facebook session, reads the user, then publishes a batch of an object and an action built from
 * fields stored by the last successful stats load.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the OnTaskCompleted listener for its own MyStats tasks, so a task can hand back its
 * progress bar for the activity to hide.
 */
public class MilestonesActivity extends Activity implements OnTaskCompleted {
	private static final String TAG = MilestonesActivity.class.getSimpleName();
	/**
	 * Static, so all instances share the match id opened last. It is set from the launching Intent
	 * in onCreate and used there to build urlPath.
	 */
	static String matchId;
	/**
	 * The stats request URL is built once in onCreate. Every MyStats task, including each refresh,
	 * reads this same URL, so the token and match id stay fixed for the activity's lifetime.
	 */
	private String urlPath = "";
	/**
	 * Each MyStats task keeps its own flag of the same name, so this field is not read or written
	 * by it.
	 */
	private static boolean serverStatus;
	/**
	 * Filled by a successful stats load and read by publishToWall; until a load succeeds they hold
	 * null.
	 */
	private String match_image, Team_names, userScore;
	private ImageLoader imageLoader;
	/**
	 * Same object as this. It is kept so the refresh click listener, where this means the
	 * listener, can pass the activity to MyStats as its OnTaskCompleted.
	 */
	private MilestonesActivity myStatsObj;
	private Typeface fontBold;
	private Typeface font;
	private ImageView autoShareCheckboxImageView;
	private ImageView add_baner;
	private LinearLayout topTabsCtrLL;
	private TextView userMatchScoreTextView;
	private LinearLayout milestones_list_ctr;
	private TextView questionPlayedPercentageTextView;
	private TextView accuratePredictionsPercentageTextView;
	private TextView powerplayUsagePercentageTextView;
	private TextView runrateRunsTextView;
	private TextView userLeaderboardPositionTextView;
	private ImageView userImageView;
	private TextView karmaUsedCountsTextView;
	private TextView karmaEarnedCountsTextView;
	private JSONArray milestonesJsonArray;
	private ModifiedUtilityClass utilityClass;
	private Activity activity;
	private Context mCurrContext;
	/**
	 * Mirrors the server's autoshare state. It is set from the user autoshare field on each
	 * successful load and toggled after a successful autoshare POST; being static, it is shared by
	 * all instances and outlives any one of them.
	 */
	private static boolean isAutoshareChecked = false;
	private String getusername, user_description, userToken;
	/**
	 * Static copy of match user_accuracy from the last successful load, read when building the
	 * share URL.
	 */
	static String user_accuracy;
	private String Name;
	/**
	 * Starts as the cached session or null. The share click replaces null with a new Session
	 * before it starts the login.
	 */
	private Session fb_session;
	private RelativeLayout adRelativeLayout;
	

	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry",
				"Match/Milestones", activity, "activity");

	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}

	/**
	 * Adds a 15-unit square refresh icon to the top bar under the id R.id.refresh. onCreate then
	 * looks the icon up by that id to attach its listener, so this must run after topTabsCtrLL is
	 * cleared and before that lookup.
	 */
	public void addRefreshButtonOnTopBar() {
		ImageView refreshImg;
		LinearLayout.LayoutParams refreshImgp;
		refreshImg = new ImageView(activity);
		refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}

	@Override
	public void onBackPressed() {
		Log.i(" TAG..", "onBackPressed Called");
		finish();
	}

	/**
	 * Builds the screen in code on top of the new_stats layout and scales every size through
	 * dynamicScalingForWidth. It wires the back, refresh, autoshare and share handlers, then
	 * starts the first stats load.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView; the matching setFeatureInt
		// for the custom title bar comes after it, further down.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Created first because almost every later step scales sizes or reads the token through
		// it.
		utilityClass = new ModifiedUtilityClass(this);
		imageLoader = new ImageLoader(getApplicationContext(), this);
		setContentView(R.layout.new_stats);
		userToken = utilityClass.getToken();
		activity = this;
		myStatsObj = MilestonesActivity.this;

		// The launching Intent must carry extras with the match id under
		// MilestonesActivityMatchId; with no extras at all, getExtras returns null.
		Bundle b = getIntent().getExtras();
		matchId = b.getString("MilestonesActivityMatchId");
		// Names and values pair by index: token with userToken, api_key with the fixed key,
		// match_id with matchId.
		String[] paramNames = { "token", "api_key", "match_id" };
		String[] paramValues = { userToken, "1234", matchId };
		String type = "v1.2/match/stats";
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		this.mCurrContext = MilestonesActivity.this;
		// Returns the cached Facebook session if there is one and null otherwise; the share click
		// handles both cases.
		this.fb_session = Session.openActiveSessionFromCache(mCurrContext);
		
		adRelativeLayout = (RelativeLayout) activity
				.findViewById(R.id.adBannerRelativeLayout);

		// Ads show only when the stored preference is exactly yes. A missing preference reads as
		// the empty default and hides the ad container.
		String showAd = PreferenceManager.getDefaultSharedPreferences(activity)
				.getString("show_ads", "");
		if (showAd.equals("yes")) {
			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			adView.setApid("YOUR_MM_APID");
			MMRequest request = new MMRequest();
			adView.setMMRequest(request);
			// The apid and request are set before the view takes the default ad id and asks for an
			// ad; the container is centred and shown only on this branch.
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();
			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		    adRelativeLayout.setVisibility(View.VISIBLE);
		} else {
		    adRelativeLayout.setVisibility(View.GONE);
		}


		// -------------setting window title customize----------------------
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans-Bold.ttf"); // Create font
		font = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans.ttf"); // Create font

		// Fills the width at 29 scaled units high, matching the 240 by 29 size later given to the
		// image loader for the sponsor banner.
		add_baner = (ImageView) activity.findViewById(R.id.milestones_add_baner);
		LinearLayout.LayoutParams add_banerp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, utilityClass.dynamicScalingForWidth(29));
		add_baner.setLayoutParams(add_banerp);

		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
		// Cleared first so the refresh button added below is the container's only child.
		topTabsCtrLL.removeAllViews();

		TextView windowTitleText = (TextView) activity
				.findViewById(R.id.window_title_txt);
		windowTitleText.setText("Runs Analysis".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.Head_name));
		windowTitleText.setShadowLayer(1, 0, 1,
				getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		// left back btn
		LinearLayout backBtnForPlayCtrLL = (LinearLayout) activity
				.findViewById(R.id.left_logo_ctr);
		// Existing children are replaced by a back image. A tap anywhere on the container finishes
		// the activity.
		backBtnForPlayCtrLL.removeAllViews();
		backBtnForPlayCtrLL.setClickable(true);
		ImageView backImage = new ImageView(activity);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnForPlayCtrLL.addView(backImage);
		backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				activity.finish();
			}
		});
		addRefreshButtonOnTopBar();
		// Found only because addRefreshButtonOnTopBar has just created a view with this id.
		ImageView refreshImageBtn = (ImageView) activity
				.findViewById(R.id.refresh);
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// The old rows are cleared as soon as a refresh starts. MyStats also empties this
				// container before it adds the new rows.
				milestones_list_ctr.removeAllViews();
				// A new task is created on each tap, since an AsyncTask can execute only once. Its
				// constructor shows the loading bar right away.
				new MyStats(myStatsObj).execute();
			}
		});

		// stats_ctr content
		LinearLayout statsCtrLL = (LinearLayout) findViewById(R.id.stats_ctr);
		LinearLayout.LayoutParams statsCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		statsCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(1),
				utilityClass.dynamicScalingForWidth(1),
				utilityClass.dynamicScalingForWidth(1),
				utilityClass.dynamicScalingForWidth(1));
		statsCtrLL.setLayoutParams(statsCtrLLp);

		// user_score_ctr content
		userMatchScoreTextView = (TextView) activity
				.findViewById(R.id.user_score_txt);
		userMatchScoreTextView.setShadowLayer(1, 0, 1,
				getResources().getColor(R.color.scoreColor));
		userMatchScoreTextView.setTypeface(font);
		userMatchScoreTextView.setPadding(
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5));

		LinearLayout autoShareCheckboxCtrLL = (LinearLayout) activity
				.findViewById(R.id.auto_share_checkbox_ctr);
		autoShareCheckboxCtrLL.setPadding(0, 0,
				utilityClass.dynamicScalingForWidth(10), 0);

		autoShareCheckboxImageView = (ImageView) activity
				.findViewById(R.id.auto_share_checkbox_image);
		RelativeLayout.LayoutParams autoShareCheckboxImageViewp = new RelativeLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(14),
				utilityClass.dynamicScalingForWidth(14));
		autoShareCheckboxImageView.setLayoutParams(autoShareCheckboxImageViewp);
		autoShareCheckboxImageView
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// Each tap builds a fresh task. The progress bar is looked up when the
						// task is created and shown in onPreExecute on the UI thread.
						AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
							ProgressBar autoShareProgressBar = (ProgressBar) activity
									.findViewById(R.id.auto_share_loading_progress_bar);

							@Override
							protected void onPreExecute() {
								autoShareProgressBar.setVisibility(View.VISIBLE);
							}

							@Override
							protected HttpEntity doInBackground(
									final Void... params) {
								// http client
								HttpClient httpclient = new DefaultHttpClient();
								// This local urlPath shadows the activity's stats URL; the POST
								// goes to the autoshare endpoint, not the stats one.
								String urlPath = UtilityClass.API_BASE
										+ "v1.2/match/stats/autoshare";

								HttpPost httppost = new HttpPost(urlPath);
								String autoShareStatus;
								// The status sent is the opposite of the current state: off when
								// the box is checked, on when it is not.
								if (isAutoshareChecked) {
									autoShareStatus = "off";

								} else {
									autoShareStatus = "on";

								}
								try {
									// Add your data
									List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
											4);
									nameValuePairs
											.add(new BasicNameValuePair(
													"api_key",
													"1234"));
									nameValuePairs.add(new BasicNameValuePair(
											"token", userToken));
									nameValuePairs.add(new BasicNameValuePair(
											"status", autoShareStatus));
									nameValuePairs.add(new BasicNameValuePair(
											"type", "like"));

									// UrlEncodedFormEntity sends the four pairs as a form-encoded
									// request body.
									httppost.setEntity(new UrlEncodedFormEntity(
											nameValuePairs));

									HttpResponse resp = httpclient
											.execute(httppost);
									HttpEntity entity = resp.getEntity();
									// The body is buffered into memory here because the finally
									// block shuts the connection manager down before onPostExecute
									// reads the entity; an unbuffered stream could already be
									// closed by then.
									return entity != null ? new BufferedHttpEntity(entity) : null;
								} catch (ClientProtocolException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									// Runs on success and on failure alike, releasing the client's
									// connections.
									httpclient.getConnectionManager().shutdown();
								}

								// Reached when the POST throws. onPostExecute then hides the
								// progress bar and reports the failure because the entity is null.
								return null;
							}

							@Override
							protected void onPostExecute(
									final HttpEntity resEntity) {
								try {

									// A response without a body also arrives as null and is
									// reported the same way as a failed POST.
									if (resEntity != null) {
										JSONObject jsonObject = new JSONObject(
												EntityUtils
														.toString(resEntity));
										// Only a "success" status flips the checkbox. Any other
										// status or a parse error leaves both the checkbox and its
										// progress bar as they are.
										if ((jsonObject.getString("status"))
												.equals("success")) {
											// The handler is created on the UI thread here, so the
											// toggle and the hiding of the bar both happen there
											// 2000 ms later.
											Handler handler = new Handler();

											Runnable r = new Runnable() {
												@Override
												public void run() {
													// The flag is toggled rather than set from the value
													// that was sent. For example, if the box was checked
													// and off was sent, a success leaves it unchecked.
													if (isAutoshareChecked) {
														isAutoshareChecked = false;
														autoShareCheckboxImageView
																.setBackgroundResource(R.drawable.share_checkbox_unchecked);
													} else {
														isAutoshareChecked = true;
														autoShareCheckboxImageView
																.setBackgroundResource(R.drawable.share_checkbox_checked);
													}
													autoShareProgressBar
															.setVisibility(View.GONE);
												}
											};
											handler.postDelayed(r, 2000);

										}
									} else {
										autoShareProgressBar.setVisibility(View.GONE);
										Toast.makeText(activity,
												"Unable to update autoshare. Please try again.",
												Toast.LENGTH_LONG).show();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						};
						// Runs with no parameters; doInBackground does not read them.
						innerTask.execute((Void[]) null);
					}
				});
		ImageView doubleCoinsImageView = (ImageView) findViewById(R.id.double_coins_img);
		LinearLayout.LayoutParams doubleCoinsImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(32),
				utilityClass.dynamicScalingForWidth(16));
		doubleCoinsImageView.setLayoutParams(doubleCoinsImageViewp);

		TextView autoShareStaticTextView = (TextView) activity
				.findViewById(R.id.auto_share_static_txt);
		autoShareStaticTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);
		autoShareStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.milestone_8));
		autoShareStaticTextView.setTypeface(font);

		// question_played_ctr content
		LinearLayout questionPlayedCtrLL = (LinearLayout) activity
				.findViewById(R.id.question_played_ctr);
		// Each stat block below follows the same pattern: a full-width row with 1-unit vertical
		// margins and padding, a 3-unit-wide left separator with a 5-unit right margin, and a font
		// set on its label and value texts. Only the value TextViews are kept in fields, because
		// MyStats writes to them.
		LinearLayout.LayoutParams questionPlayedCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		questionPlayedCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		questionPlayedCtrLL.setLayoutParams(questionPlayedCtrLLp);
		questionPlayedCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(6),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout questionPlayedLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.question_played_left_side_sep_ctr);
		LinearLayout.LayoutParams questionPlayedLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		questionPlayedLeftSideSepCtrLLp.setMargins(0, 0,
				utilityClass.dynamicScalingForWidth(5), 0);
		questionPlayedLeftSideSepCtrLL
				.setLayoutParams(questionPlayedLeftSideSepCtrLLp);

		TextView questionPlayedStaticTextView = (TextView) activity
				.findViewById(R.id.question_played_static_txt);
		questionPlayedStaticTextView.setTypeface(font);
		questionPlayedPercentageTextView = (TextView) activity
				.findViewById(R.id.question_played_percentage_txt);
		questionPlayedPercentageTextView.setTypeface(font);

		// accurate_predictions_ctr content
		LinearLayout accuratePredictionsCtrLL = (LinearLayout) activity
				.findViewById(R.id.accurate_predictions_ctr);
		LinearLayout.LayoutParams accuratePredictionsCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		accuratePredictionsCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		accuratePredictionsCtrLL.setLayoutParams(accuratePredictionsCtrLLp);
		accuratePredictionsCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(6),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout accuratePredictionsLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.accurate_predictions_left_side_sep_ctr);
		LinearLayout.LayoutParams accuratePredictionsLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		accuratePredictionsLeftSideSepCtrLLp.setMargins(0, 0,
				utilityClass.dynamicScalingForWidth(5), 0);
		accuratePredictionsLeftSideSepCtrLL
				.setLayoutParams(accuratePredictionsLeftSideSepCtrLLp);

		TextView accuratePredictionsStaticTextView = (TextView) activity
				.findViewById(R.id.accurate_predictionsstatic_txt);
		accuratePredictionsStaticTextView.setTypeface(font);
		accuratePredictionsPercentageTextView = (TextView) activity
				.findViewById(R.id.accurate_predictions_percentage_txt);
		accuratePredictionsPercentageTextView.setTypeface(font);

		// powerplay_usage_ctr content
		LinearLayout powerplayUsageCtrLL = (LinearLayout) activity
				.findViewById(R.id.powerplay_usage_ctr);
		LinearLayout.LayoutParams powerplayUsageCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		powerplayUsageCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		powerplayUsageCtrLL.setLayoutParams(powerplayUsageCtrLLp);
		powerplayUsageCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(6),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout powerplayUsageLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.powerplay_usage_left_side_sep_ctr);
		LinearLayout.LayoutParams powerplayUsageLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		powerplayUsageLeftSideSepCtrLLp.setMargins(0, 0,
				utilityClass.dynamicScalingForWidth(5), 0);
		powerplayUsageLeftSideSepCtrLL
				.setLayoutParams(powerplayUsageLeftSideSepCtrLLp);

		TextView powerplayUsageStaticTextView = (TextView) activity
				.findViewById(R.id.powerplay_usage_static_txt);
		powerplayUsageStaticTextView.setTypeface(font);
		powerplayUsagePercentageTextView = (TextView) activity
				.findViewById(R.id.powerplay_usage_percentage_txt);
		powerplayUsagePercentageTextView.setTypeface(font);

		// runrate_ctr content
		LinearLayout runrateCtrLL = (LinearLayout) activity
				.findViewById(R.id.runrate_ctr);
		LinearLayout.LayoutParams runrateCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		runrateCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		runrateCtrLL.setLayoutParams(runrateCtrLLp);
		runrateCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout runrateLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.runrate_left_side_sep_ctr);
		LinearLayout.LayoutParams runrateLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		runrateLeftSideSepCtrLLp.setMargins(0, 0,
				utilityClass.dynamicScalingForWidth(5), 0);
		runrateLeftSideSepCtrLL.setLayoutParams(runrateLeftSideSepCtrLLp);

		TextView runrateStaticTextView = (TextView) activity
				.findViewById(R.id.runrate_static_txt);
		runrateStaticTextView.setTypeface(font);

		TextView perQuesStaticTextView = (TextView) activity
				.findViewById(R.id.per_ques_static_txt);
		perQuesStaticTextView.setTypeface(font);
		runrateRunsTextView = (TextView) activity
				.findViewById(R.id.runrate_runs_txt);
		runrateRunsTextView.setTypeface(font);

		// leaderboard_position_ctr content
		LinearLayout leaderboardPositionCtrLL = (LinearLayout) activity
				.findViewById(R.id.leaderboard_position_ctr);
		LinearLayout.LayoutParams leaderboardPositionCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		leaderboardPositionCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		leaderboardPositionCtrLL.setLayoutParams(leaderboardPositionCtrLLp);
		leaderboardPositionCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(3));

		LinearLayout leaderboardPositionLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.leaderboard_position_left_side_sep_ctr);
		LinearLayout.LayoutParams leaderboardPositionLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		leaderboardPositionLeftSideSepCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(3));
		leaderboardPositionLeftSideSepCtrLL
				.setLayoutParams(leaderboardPositionLeftSideSepCtrLLp);

		TextView leaderboardPositionStaticTextView = (TextView) activity
				.findViewById(R.id.leaderboard_position_static_txt);
		leaderboardPositionStaticTextView.setTypeface(font);
		userImageView = (ImageView) activity.findViewById(R.id.user_image_view);
		LinearLayout.LayoutParams userImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(18),
				utilityClass.dynamicScalingForWidth(18));
		userImageView.setLayoutParams(userImageViewp);

		userLeaderboardPositionTextView = (TextView) activity
				.findViewById(R.id.user_leaderboard_position_txt);
		userLeaderboardPositionTextView.setTypeface(font);

		// karma_used_ctr content
		LinearLayout karmaUsedCtrLL = (LinearLayout) activity
				.findViewById(R.id.karma_used_ctr);
		LinearLayout.LayoutParams karmaUsedCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		karmaUsedCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		karmaUsedCtrLL.setLayoutParams(karmaUsedCtrLLp);
		karmaUsedCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(6),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout karmaUsedLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.karma_used_left_side_sep_ctr);
		LinearLayout.LayoutParams karmaUsedLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		karmaUsedLeftSideSepCtrLLp.setMargins(0, 0,
				utilityClass.dynamicScalingForWidth(5), 0);
		karmaUsedLeftSideSepCtrLL
				.setLayoutParams(karmaUsedLeftSideSepCtrLLp);

		TextView karmaUsedStaticTextView = (TextView) activity
				.findViewById(R.id.karma_used_static_txt);
		karmaUsedStaticTextView.setTypeface(font);
		karmaUsedCountsTextView = (TextView) activity
				.findViewById(R.id.karma_used_counts_txt);
		karmaUsedCountsTextView.setTypeface(font);

		// karma_earned_ctr content
		LinearLayout karmaEarnedCtrLL = (LinearLayout) activity
				.findViewById(R.id.karma_earned_ctr);
		LinearLayout.LayoutParams karmaEarnedCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		karmaEarnedCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		karmaEarnedCtrLL.setLayoutParams(karmaEarnedCtrLLp);
		karmaEarnedCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(6),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(6));

		LinearLayout karmaEarnedLeftSideSepCtrLL = (LinearLayout) activity
				.findViewById(R.id.karma_earned_left_side_sep_ctr);
		LinearLayout.LayoutParams karmaEarnedLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(3), LayoutParams.FILL_PARENT);
		karmaEarnedLeftSideSepCtrLLp.setMargins(0, 0,
				utilityClass.dynamicScalingForWidth(5), 0);
		karmaEarnedLeftSideSepCtrLL
				.setLayoutParams(karmaEarnedLeftSideSepCtrLLp);

		TextView karmaEarnedStaticTextView = (TextView) activity
				.findViewById(R.id.karma_earned_static_txt);
		karmaEarnedStaticTextView.setTypeface(font);
		karmaEarnedCountsTextView = (TextView) activity
				.findViewById(R.id.karma_earned_counts_txt);
		karmaEarnedCountsTextView.setTypeface(font);

		// karma_calculate_desc_ctr content
		LinearLayout karmaCalculateDescCtrLL = (LinearLayout) activity
				.findViewById(R.id.karma_calculate_desc_ctr);
		LinearLayout.LayoutParams karmaCalculateDescCtrLLp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		karmaCalculateDescCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(1), 0,
				utilityClass.dynamicScalingForWidth(1));
		karmaCalculateDescCtrLL.setLayoutParams(karmaCalculateDescCtrLLp);
		karmaCalculateDescCtrLL.setPadding(
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5), 0);

		TextView karmaUsedCalculateStaticTextView = (TextView) activity
				.findViewById(R.id.karma_used_calculate_static_txt);
		karmaUsedCalculateStaticTextView.setTypeface(font);

		TextView karmaEarnedCalculateStaticTextView = (TextView) activity
				.findViewById(R.id.karma_earned_calculate_static_txt);
		karmaEarnedCalculateStaticTextView.setTypeface(font);

		// share_stats_ctr content
		LinearLayout shareStatsCtrLL = (LinearLayout) activity
				.findViewById(R.id.share_stats_ctr);
		LinearLayout.LayoutParams shareStatsCtrLLp = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		shareStatsCtrLLp.setMargins(0,
				utilityClass.dynamicScalingForWidth(10), 0,
				utilityClass.dynamicScalingForWidth(10));
		shareStatsCtrLL.setLayoutParams(shareStatsCtrLLp);
		shareStatsCtrLL.setPadding(utilityClass.dynamicScalingForWidth(10),
				utilityClass.dynamicScalingForWidth(10),
				utilityClass.dynamicScalingForWidth(10),
				utilityClass.dynamicScalingForWidth(10));

		shareStatsCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// An open session goes straight to the user request. Otherwise a session is
				// created if needed and made active first, because ConnectToFacebook works on
				// Session.getActiveSession.
				if (fb_session != null && fb_session.isOpened()) {

					makeMeRequest(fb_session);

					Log.i("Facebook Login State == >", "Facebook Login State");
				} else {

					if (fb_session == null) {
						fb_session = new Session(mCurrContext);
					}
					Session.setActiveSession(fb_session);
					ConnectToFacebook();
					Log.i("Facebook not Login State == >",
							"Facebook Not login State");
				}
			}
		});
		
		TextView shareStatsStaticTextView = (TextView) activity
				.findViewById(R.id.share_stats_static_txt);
		shareStatsStaticTextView.setTypeface(font);

		// milestones_ctr contents
		LinearLayout milestonesCtrLL = (LinearLayout) activity
				.findViewById(R.id.milestones_ctr);
		LinearLayout.LayoutParams milestonesCtrLLp = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		milestonesCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(10),
				0, 0);
		milestonesCtrLL.setLayoutParams(milestonesCtrLLp);
		milestonesCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5),
				utilityClass.dynamicScalingForWidth(5));

		TextView milestonesCrossedTextView = (TextView) activity
				.findViewById(R.id.milestones_crossed_txt);
		milestonesCrossedTextView.setShadowLayer(1, 0, 1,
				getResources().getColor(R.color.scoreColor));
		milestonesCrossedTextView.setPadding(
				utilityClass.dynamicScalingForWidth(3), 0, 0, 0);
		milestonesCrossedTextView.setTypeface(font);

		// Kept in a field because refresh clicks and each MyStats run clear it and fill it again.
		milestones_list_ctr = (LinearLayout) findViewById(R.id.milestones_list_ctr);
		// First stats load, with this activity as the listener that hides the loading bar.
		new MyStats(this).execute();
	}

	@Override
	public void onTaskCompleted(final Object obj) {
		// MyStats passes its loading progress bar as obj; an object of any other type would fail
		// this cast.
		ProgressBar barObj = (ProgressBar) obj;
		barObj.setVisibility(View.GONE);
		Log.d("onTaskCompleted", "yes");
	}

	/**
	 * When the active session is neither opened nor closed yet, it is opened for read with the
	 * email permission and callback as its listener. Otherwise openActiveSession is asked to open
	 * a session with the login UI allowed. Either way, callback reaches makeMeRequest once the
	 * session opens.
	 */
	private void ConnectToFacebook() {

		Session session = Session.getActiveSession();
		if (!session.isOpened() && !session.isClosed()) {
			Session.OpenRequest newSession = new Session.OpenRequest(MilestonesActivity.this);
			newSession.setCallback(callback);
			newSession.setPermissions(Arrays.asList("email"));
			session.openForRead(newSession);

			try {
				Session.OpenRequest request1 = new Session.OpenRequest(this);
				request1.setPermissions(Arrays
						.asList("email")); // This method provides user email
											// address
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Session.openActiveSession(MilestonesActivity.this, true, callback);
		}

	}

	/**
	 * Shared listener for login state changes. It forwards to onSessionStateChange, which acts
	 * only when the session is open.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(final Session session, final SessionState state,
				final Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	private void onSessionStateChange(final Session session,
			final SessionState state, final Exception exception) {
		if (session != null && session.isOpened()) {
			makeMeRequest(session);
		}
	}

	/**
	 * Fetches the logged-in user, records name fields, then opens or reuses a session to publish.
	 * An exception inside the callback, such as a null user after an error, is caught, logged and
	 * reported to the user.
	 */
	private void makeMeRequest(final Session session) {
		Request request = Request.newMeRequest(session,
				new Request.GraphUserCallback() {

					@Override
					public void onCompleted(final GraphUser user,
							final Response response) {

						try {

							// Runs before createFacebookConnection so that Name and getusername
							// are set; the share URL encodes getusername.
							UserInfoDisplay(user);
							createFacebookConnection(session);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(),
									"Unable to share right now. Please try again.",
									Toast.LENGTH_LONG).show();
						}

					}

				});

		// Sends the request asynchronously; nothing in this method waits for the answer.
		request.executeAsync();

	}

	private String UserInfoDisplay(final GraphUser user) {

		Log.i("UserInfoDisplay == >", "UserInfoDisplay");
		StringBuilder userInfo = new StringBuilder("");
		Name = user.getName();
		String facebookId = user.getId();
		String lastname = user.getLastName();
		String firstname = user.getFirstName();
		getusername = user.getUsername();
		String get_gender = (String) user.getProperty("gender");
		String User_mail = (String) user.getProperty("email"); // This method
																// provides user
																// email address

		String image_url = "http://graph.facebook.com/" + user.getId()
				+ "/picture?type=square";

		Log.i("User information data== >",
				Name + facebookId + lastname + firstname + image_url
						+ get_gender + getusername + " = mail = " + User_mail);

		return userInfo.toString();
	}

	/************* Publishing user data to facebook wall ************/

	public void createFacebookConnection(final Session session) {
		// The listener publishes once the session reports it is open or holds publish_actions.
		// Below, a session that is not open, not closed and not opening is opened for read with
		// this listener; otherwise openActiveSession is asked to open one with the login UI
		// allowed and the same listener.
		final Session.StatusCallback statusCallback = new Session.StatusCallback() {
			@Override
			public void call(final Session session, final SessionState state,
					final Exception exception) {
				String message = "Facebook session status changed - "
						+ session.getState() + " - Exception: " + exception;

				Log.w("Facebook test", message);

				// An open session alone is enough to publish; publish_actions is only checked as
				// an alternative condition.
				if (session.isOpened()
						|| session.getPermissions().contains("publish_actions")) {
					publishToWall(session);
				} else if (session.isOpened()) {

				}

			}
		};

		if (!session.isOpened() && !session.isClosed()
				&& !(session.getState() == SessionState.OPENING)) {
			session.openForRead(new Session.OpenRequest(this)
					.setCallback(statusCallback));
		} else {
			Log.w("Facebook test", "Open active session");
			Session.openActiveSession(this, true, statusCallback);
		}
	}

	/**
	 * Sends both POSTs in one batch, the object first and the action second. Nothing happens when
	 * session is null.
	 */
	void publishToWall(final Session session) {

		if (session != null) {

			RequestBatch requestBatch = new RequestBatch();
			String type = "thebigtoss:runs";
			// Example: userScore 45 and Team_names A vs B give the title 45 Runs in A vs B. In the
			// URL, Uri.encode turns its spaces into %20.
			String title = userScore + " Runs in " + Team_names;

			String imagepath = match_image;
			// The fixed parts of this query are written already percent-encoded. Title,
			// description, username, photo, score and accuracy are encoded with Uri.encode.
			String dataurl = "http://www.cricketapp.example/match-stats.php?"
					+ "fb%3Aapp_id=YOUR_FB_APP_ID&og%3Atype=thebigtoss%3Aruns"
					+ "&og%3Atitle=" + Uri.encode(title)
					+ "&og%3Adescription=" + Uri.encode(user_description)
					+ "&og%3Aimage=https%3A%2F%2Fs-static.ak.fbcdn.net%2Fimages%2Fdevsite%2Fattachment_blank.png"
					+ "&body=" + Uri.encode(user_description) + "&username=" + Uri.encode(getusername)
					+ "&photo=" + Uri.encode(" " + imagepath) + "&user_runs=" + Uri.encode(userScore)
					+ "&user_accuracy=" + Uri.encode(user_accuracy) + "&title="
					+ Uri.encode(userScore)
					+ "+Runs&fb_action_ids=313431448797776&fb_action_types=thebigtoss%3Ascore"
					+ "&fb_source=aggregation&fb_aggregation_id=288381481237582";

			// object
			Bundle objectParams = new Bundle();
			// The object carries the type, the title, the page URL built above, the description
			// and the sponsor match image, all from the last stats load.
			objectParams.putString("type", type);
			objectParams.putString("title", title);
			objectParams.putString("url", dataurl);
			objectParams.putString("description", user_description);
			objectParams.putString("image", imagepath);

			// Creating the callback
			Request.Callback objectCallback = new Request.Callback() {
				// An error on the object request is only logged; the action request is still part
				// of the same batch.
				public void onCompleted(final Response response) {
					Log.i("objectParams onCompleted ==>", "onCompleted");
					FacebookRequestError error = response.getError();
					if (error != null) {
						Log.i(TAG, "objectParams =>" + error.getErrorMessage());
					}
				}
			};

			// Posted to the app's object endpoint under the same type string set in objectParams.
			Request objectRequest = new Request(session,
					"me/objects/thebigtoss:runs", objectParams, HttpMethod.POST,
					objectCallback);
			requestBatch.add(objectRequest);

			// action
			Bundle actionParams = new Bundle();
			Log.i(TAG, "actionParams ==>actionParams");

			// The action points to the stats page by its URL under the runs property, along with
			// the same image.
			actionParams.putString("runs", dataurl);

			actionParams.putString("image", imagepath);

			// Creating the callback
			Request.Callback actionCallback = new Request.Callback() {
				// Only this callback tells the user the outcome: an error shows its message in a
				// toast, and success shows a popup for two seconds.
				public void onCompleted(final Response response) {
					Log.i(TAG, "actionParams onCompleted==>actionParams onCompleted");
					FacebookRequestError error = response.getError();
					String actionId = null;
					if (error != null) {
						Log.i(TAG, "actionParams onCompleted if==>" + error.getErrorMessage());
						Toast.makeText(getApplicationContext(),
								error.getErrorMessage(), Toast.LENGTH_LONG)
								.show();
					} else {
						Log.i(TAG,
								"actionParams onCompleted else==>actionParams onCompleted else");
						Log.i("TAG", "Message posted to your facebook wall!..");
						LayoutInflater inflater = getLayoutInflater();
						// inflate the layout over the current view
						View popUpView = inflater.inflate(
								R.layout.share_successfully_popup, null);
						// Sized 100 by 100 scaled units and focusable; it is shown centred over
						// the window's decor view.
						final PopupWindow popUp = new PopupWindow(popUpView,
								utilityClass.dynamicScalingForWidth(100),
								utilityClass.dynamicScalingForWidth(100), true);
						popUp.showAtLocation(getWindow().getDecorView(),
								Gravity.CENTER, 0, 0);

						// The handler binds to the looper of the thread running this callback, and
						// the popup is dismissed 2000 ms later.
						Handler handler = new Handler();

						Runnable r = new Runnable() {
							@Override
							public void run() {
								popUp.dismiss();
							}
						};

						handler.postDelayed(r, 2000);

						try {
							// Gets the ID of the new action
							String resp = response.getGraphObject()
									.getInnerJSONObject().getString("id");
							actionId = resp;
                        }
                        catch (JSONException e) {
                                 Log.i(TAG, "JSON error "+ e.getMessage());
                        }
                        Log.i("actionId ==>", actionId);
                }
				}
			};
			// Added second, so the batch lists it after the object request.
			Request actionRequest = new Request(session,
					"me/thebigtoss:score", actionParams, HttpMethod.POST,
					actionCallback);
			requestBatch.add(actionRequest);

			// Sends the batch without blocking the caller; each callback runs when its response
			// arrives.
			requestBatch.executeAsync();

		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// Passing the result on to the active session lets it complete a login started by
		// openForRead or openActiveSession, which in turn triggers the status callbacks.
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	/**
	 * Loads the stats in the background and rebuilds the screen on the UI thread. Both callers
	 * create it on the UI thread, where the constructor shows the loading bar; the bar is hidden
	 * through the listener five seconds after onPostExecute.
	 */
	class MyStats extends AsyncTask<Object, Void, Object> {
		/**
		 * Field initialisers run before the constructor body, so the bar is already found when the
		 * constructor makes it visible.
		 */
		ProgressBar myStatsProgressBar = (ProgressBar) activity
				.findViewById(R.id.loading_time_progress_bar);
		ProgressDialog dialog;
		/**
		 * In both callers this is the activity itself.
		 */
		private OnTaskCompleted myStatsListener;
		/**
		 * Written in doInBackground and read in onPostExecute of this task only.
		 */
		private boolean serverStatus;

		public MyStats(final OnTaskCompleted listener) {
			myStatsProgressBar.setVisibility(View.VISIBLE);
			this.myStatsListener = listener;
		}

		@Override
		protected Object doInBackground(final Object... params) {
			// Timing starts before the connection check, so the measured time covers both the
			// fetch and the parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				// readJsonData gives the body as text. A body that is not a JSON object throws
				// below, and serverStatus then keeps its default false.
				String result = JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject matchesJsonObject = new JSONObject(result);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// A response counts only if it was fetched and parsed in under 10000 ms. For
					// example, at 12000 ms the flag is set false, so onPostExecute skips all
					// parsing even though the JSON object is returned.
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return matchesJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// Reached when offline or after a parse error. The value returned is not read, because
			// serverStatus is false.
			return params;
		}

		@Override
		protected void onPostExecute(final Object result) {
			JSONObject myStatsJsonObject;
			try {

				// Only a timely, parsed response is read; otherwise everything down to the handler
				// below is skipped and the screen keeps its current values.
				if (serverStatus) {
					serverStatus = false;
					myStatsJsonObject = (JSONObject) result;
					// Any status other than success skips the update the same way. A missing key
					// anywhere below throws a JSONException into the outer catch, which also skips
					// the delayed listener call at the end, so the loading bar stays visible.
					String status = myStatsJsonObject.getString("status");
					if (status.equals("success")) {
						JSONObject myStatsJsonDataObject = myStatsJsonObject
								.getJSONObject("data");

						JSONObject userJsonObject = myStatsJsonDataObject
								.getJSONObject("user");
						String userPhotoPath = userJsonObject
								.getString("photo");
						// Only the exact string on checks the box, and any other value unchecks
						// it. Either way the shared flag is reset to the server's state.
						if (userJsonObject.getString("autoshare").equals("on")) {
							isAutoshareChecked = true;
							autoShareCheckboxImageView
									.setBackgroundResource(R.drawable.share_checkbox_checked);
						} else {
							isAutoshareChecked = false;
							autoShareCheckboxImageView
									.setBackgroundResource(R.drawable.share_checkbox_unchecked);
						}
						JSONObject matchJsonObject = myStatsJsonDataObject
								.getJSONObject("match");
						// Stored in fields for the score text below and for the share request.
						userScore = matchJsonObject.getString("user_score");
						user_accuracy = matchJsonObject
								.getString("user_accuracy");
						user_description = matchJsonObject
								.getString("user_description");
						Team_names = matchJsonObject.getString("name");
						JSONObject sponsorJsonObject = myStatsJsonDataObject
								.getJSONObject("sponsor");
						String ad_banner = sponsorJsonObject
								.getString("ad_banner");
						match_image = sponsorJsonObject
								.getString("match_image");
						final String adBannerUrl = sponsorJsonObject
								.getString("url");
						// An empty ad_banner shows the placeholder as a background. Otherwise the
						// image loader gets the URL, the banner view, a 240 by 29 scaled size and
						// the same placeholder.
						if (!ad_banner.equals("")) {
							imageLoader
									.DisplayImage(
											ad_banner,
											add_baner,
											utilityClass
													.dynamicScalingForWidth(240),
											utilityClass
													.dynamicScalingForWidth(29),
											R.drawable.placeholder_sponsor_adbanner);
						} else {
							add_baner
									.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
						}

						// The listener is set again on each successful load and replaces the
						// previous one, so the banner opens the sponsor url from the latest load.
						add_baner
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View v) {
										// Opens the sponsor page in WebViewActivity with a blank
										// title, news mode off and no bottom bar.
										Intent newIntent = new Intent(
												activity.getBaseContext(),
												WebViewActivity.class);
										Bundle b = new Bundle();
										b.putString("webViewTitle", " ");
										b.putString("webUrl", adBannerUrl);
										b.putBoolean("isFromNews", false);
										b.putBoolean("isBottomCtrNeeded", false);
										newIntent.putExtras(b);
										// The view stops taking clicks for 1000 ms, so a second
										// tap within that second does not start a second
										// WebViewActivity.
										v.setClickable(false);
										final android.view.View clickedView = v;
										Handler handler = new Handler();
										Runnable r = new Runnable() {
											@Override
											public void run() {
												clickedView.setClickable(true);
											}
										};
										handler.postDelayed(r, 1000);
										activity.startActivity(newIntent);
									}
								});

						// milestones ctr content
						milestonesJsonArray = myStatsJsonDataObject
								.getJSONArray("milestones");
						// Cleared before rebuilding so that a refresh replaces the rows instead of
						// adding to them. Each milestone adds a row and a separator, so N
						// milestones leave 2N children.
						milestones_list_ctr.removeAllViews();
						for (int i = 0; i < milestonesJsonArray.length(); i++) {
							JSONObject milestoneDataObj = milestonesJsonArray
									.getJSONObject(i);
							// karma, did_achieve and name are read as strings; if any of them is
							// missing, the whole rest of the update stops.
							String karma = milestoneDataObj.getString("karma");
							String did_achieve = milestoneDataObj
									.getString("did_achieve");
							String milestonesname = milestoneDataObj
									.getString("name");
							// Each row holds three children with weight 1: the separator and name,
							// the achieved text, and the karma reward.
							LinearLayout matchCtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams matchCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT);
							matchCtrLL.setLayoutParams(matchCtrLLp);
							matchCtrLL
									.setPadding(
											0,
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
							matchCtrLL.setOrientation(LinearLayout.HORIZONTAL);
							matchCtrLL.setGravity(Gravity.CENTER_VERTICAL);

							// milestone runs ctr
							LinearLayout milestoneRunsCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams milestoneRunsCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT, 1f);
							milestoneRunsCtrLL
									.setLayoutParams(milestoneRunsCtrLLp);
							milestoneRunsCtrLL
									.setOrientation(LinearLayout.HORIZONTAL);
							milestoneRunsCtrLL
									.setGravity(Gravity.CENTER_VERTICAL);

							LinearLayout milestoneLeftSideSepCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams milestoneLeftSideSepCtrLLp = new LinearLayout.LayoutParams(
									utilityClass.dynamicScalingForWidth(3),
									LayoutParams.FILL_PARENT);
							milestoneLeftSideSepCtrLLp.rightMargin = utilityClass
									.dynamicScalingForWidth(5);
							milestoneLeftSideSepCtrLL
									.setLayoutParams(milestoneLeftSideSepCtrLLp);
							milestoneLeftSideSepCtrLL
									.setBackgroundResource(R.drawable.side_arrow_like2x);
							milestoneLeftSideSepCtrLL
									.setOrientation(LinearLayout.VERTICAL);
							milestoneRunsCtrLL
									.addView(milestoneLeftSideSepCtrLL);

							TextView milestoneNameTextView = new TextView(
									activity);
							milestoneNameTextView.setText(milestonesname);
							milestoneNameTextView.setTypeface(fontBold);
							milestoneNameTextView.setTextColor(getResources()
									.getColor(R.color.milestone_text_clr));
							milestoneNameTextView
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.milestone_14));
							milestoneNameTextView.setIncludeFontPadding(false);
							milestoneRunsCtrLL.addView(milestoneNameTextView);

							matchCtrLL.addView(milestoneRunsCtrLL);
							// end milestone runs ctr

							// achieved status ctr
							LinearLayout achievedMilestoneCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams achievedMilestoneCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT, 1f);
							achievedMilestoneCtrLL
									.setLayoutParams(achievedMilestoneCtrLLp);
							achievedMilestoneCtrLL
									.setPadding(
											utilityClass
													.dynamicScalingForWidth(8),
											0, 0, 0);
							achievedMilestoneCtrLL
									.setOrientation(LinearLayout.VERTICAL);
							achievedMilestoneCtrLL
									.setGravity(Gravity.CENTER_VERTICAL);

							TextView achievedMilestoneTextView = new TextView(
									activity);
							achievedMilestoneTextView.setPadding(
									utilityClass.dynamicScalingForWidth(5), 0,
									0, utilityClass.dynamicScalingForWidth(3));
							// Only the exact value yes counts as achieved. Anything else,
							// including no or an empty string, shows Not Achieved in the score
							// colour.
							if (did_achieve.equals("yes")) {
								achievedMilestoneTextView.setText("Achieved");
								achievedMilestoneTextView
										.setTextColor(getResources().getColor(
												R.color.millinions_achived));
							} else {
								achievedMilestoneTextView
										.setText("Not Achieved");
								achievedMilestoneTextView
										.setTextColor(getResources().getColor(
												R.color.scoreColor));
							}
							achievedMilestoneTextView
									.setIncludeFontPadding(false);
							achievedMilestoneTextView.setTypeface(font);
							achievedMilestoneTextView
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.milestone_12));
							achievedMilestoneCtrLL
									.addView(achievedMilestoneTextView);
							matchCtrLL.addView(achievedMilestoneCtrLL);
							// end achieved status ctr

							// right side shared score ctr
							LinearLayout rightPartCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams rightPartCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT, 1f);
							// Right gravity keeps the coin and karma text at the right edge of the
							// third column.
							rightPartCtrLL.setGravity(Gravity.RIGHT);
							rightPartCtrLL.setLayoutParams(rightPartCtrLLp);
							rightPartCtrLL.setOrientation(LinearLayout.VERTICAL);

							// score ctr
							LinearLayout statusCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams statusCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.FILL_PARENT);
							statusCtrLL.setGravity(Gravity.CENTER_VERTICAL);
							statusCtrLL.setLayoutParams(statusCtrLLp);
							statusCtrLL
									.setPadding(
											utilityClass
													.dynamicScalingForWidth(14),
											0, 0, 0);
							statusCtrLL.setOrientation(LinearLayout.HORIZONTAL);
							ImageView navImg = new ImageView(activity);
							LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
									utilityClass.dynamicScalingForWidth(16),
									utilityClass.dynamicScalingForWidth(16));
							navImgp.rightMargin = utilityClass
									.dynamicScalingForWidth(5);
							navImg.setLayoutParams(navImgp);
							// The same yes test picks the coin icon for the reward.
							if (did_achieve.equals("yes"))
								navImg.setBackgroundResource(R.drawable.bet_karm);
							else
								navImg.setBackgroundResource(R.drawable.icon_karma_coin_silver);
							statusCtrLL.addView(navImg);

							TextView statusText = new TextView(activity);

							// The karma string is shown after a plus sign without being parsed as
							// a number; for example, 10 becomes +10.
							statusText.setText("+" + karma);
							statusText.setTypeface(fontBold);
							statusText.setTextColor(getResources().getColor(
									R.color.milestone_text_clr));
							statusText
									.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.milestone_12));
							statusCtrLL.addView(statusText);
							rightPartCtrLL.addView(statusCtrLL);
							matchCtrLL.addView(rightPartCtrLL);
							// end right side shared score ctr
							milestones_list_ctr.addView(matchCtrLL);

							// matches separator
							LinearLayout matchSepCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams matchSepCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									utilityClass.dynamicScalingForWidth(1));
							matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
							matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
							matchSepCtrLL
									.setBackgroundResource(R.color.dark_grey);
							milestones_list_ctr.addView(matchSepCtrLL);
						}
						// end milestones ctr content

						// start setting gameplay data - stats_ctr content
						JSONObject gameplayJsonObject = myStatsJsonDataObject
								.getJSONObject("gameplay");
						// Gameplay values are shown as the strings the server sent, with only
						// suffixes added.
						String position = gameplayJsonObject
								.getString("position");
						String questionsPlayed = gameplayJsonObject
								.getString("questions_played");
						String powerplayUsage = gameplayJsonObject
								.getString("powerplay_usage");
						String karmaEarned = gameplayJsonObject
								.getString("karma_earned");
						String karmaUsed = gameplayJsonObject
								.getString("karma_used");
						String runRate = gameplayJsonObject
								.getString("run_rate");
						String accuracy = gameplayJsonObject
								.getString("accuracy");

						userMatchScoreTextView.setText("YOUR SCORE: "
								+ userScore + " RUNS");
						questionPlayedPercentageTextView
								.setText(questionsPlayed);
						// Examples: accuracy 72 shows as 72%, run_rate 6.5 as 6.5 Runs, and
						// karma_used 30 as 30 coins.
						accuratePredictionsPercentageTextView.setText(accuracy
								+ "%");
						powerplayUsagePercentageTextView.setText(powerplayUsage);
						runrateRunsTextView.setText(runRate + " Runs");
						userLeaderboardPositionTextView.setText(position);

						// Follows the same empty-string rule as the banner: an empty photo path
						// shows the default profile image; otherwise the photo is loaded at 18 by
						// 18 scaled units.
						if (!userPhotoPath.equals("")) {
							imageLoader
									.DisplayImage(
											userPhotoPath,
											userImageView,
											utilityClass
													.dynamicScalingForWidth(18),
											utilityClass
													.dynamicScalingForWidth(18),
											R.drawable.profile_image2x);
						} else {
							userImageView
									.setBackgroundResource(R.drawable.profile_image2x);
						}

						karmaUsedCountsTextView.setText(karmaUsed + " coins");
						karmaEarnedCountsTextView
								.setText(karmaEarned + " coins");
						// end setting gameplay data - stats_ctr content

						// start parsing milestones json array object
						JSONArray mileStonesJsonArray = myStatsJsonDataObject
								.getJSONArray("milestones");
						for (int i = 0; i < mileStonesJsonArray.length(); i++) {
							JSONObject milestoneJsonObject = mileStonesJsonArray
									.getJSONObject(i);
							String milestone = milestoneJsonObject
									.getString("milestone");
							String id = milestoneJsonObject.getString("id");
							String unlockedDescription = milestoneJsonObject
									.getString("unlocked_description");

							Log.i("milestone == >", milestone + id
									+ unlockedDescription);

							// milestone runs ctr
							LinearLayout milestoneCtrLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams milestoneCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT);
							milestoneCtrLL.setLayoutParams(milestoneCtrLLp);
							milestoneCtrLL
									.setPadding(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
							milestoneCtrLL
									.setOrientation(LinearLayout.HORIZONTAL);
						}
						// end parsing milestones json array object
					}
				}

				// Reached on every path that does not throw, including a skipped update. The
				// handler is created on the UI thread, and 5000 ms later it passes this task's
				// progress bar to the listener, which hides it.
				Handler handler = new Handler();

				Runnable r = new Runnable() {
					@Override
					public void run() {
						myStatsListener.onTaskCompleted(myStatsProgressBar);
					}
				};

				handler.postDelayed(r, 5000);
			} catch (Exception e) {
				// Errors from parsing or from building views end here and are only logged.
				e.printStackTrace();
			}
		}
	}
}
