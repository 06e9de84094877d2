/*
 * Shows one user's stats for a tournament series and lets them share their score as a story on
 * Facebook. onCreate reads the series id from the intent, builds the status request URL once and
 * sizes every view, then starts a MyStats task; the refresh icon starts a new one. MyStats fetches
 * and parses the JSON off the main thread, then on the main thread fills the text views, both
 * sponsor banners and the photo, and copies the share fields into instance state. The share row
 * drives a chain of calls: open a session, fetch the user, open the session again, then post an
 * object and an action in one batch that reads those share fields.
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
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentStatsActivity extends Activity implements OnTaskCompleted{

	/**
	 * Tag for the log lines written by the publish callbacks.
	 */
	private static final String TAG = TournamentStatsActivity.class.getSimpleName();
	/**
	 * Created first in onCreate, because every dynamicScalingForWidth size and the request URL
	 * come from it, including those used later in MyStats.
	 */
	private ModifiedUtilityClass utilityClass;
	/**
	 * Same object as this. It is set in onCreate before any MyStats is built, because MyStats'
	 * field initializer looks up the progress bar through it.
	 */
	private Activity activity;
	/**
	 * Value views that MyStats.onPostExecute fills. The series name and score views are also sized
	 * and styled in onCreate.
	 */
	private TextView seriesNameTextView, userMatchScoreTextView, questionPlayedPercentageTextView,
	         matchesPlayedPercentageTextView, strikeRatePercentageTextView, userLeaderboardPositionTextView, karmaEarnedCountsTextView,
	         questionRunRateCountsTextView, gameRunRateCountsTextView;
	/**
	 * Top bar container. onCreate clears it and then adds the refresh icon.
	 */
	private LinearLayout topTabsCtrLL;
	private RoundedImageView userImageView;
	/**
	 * Loads banner and profile images by URL into views and falls back to a given placeholder
	 * drawable.
	 */
	private ImageLoader imageLoader;
	/**
	 * Both typefaces are loaded from assets in onCreate and applied to the title, labels and
	 * values.
	 */
	private Typeface fontBold, font;
	/**
	 * Each instance keeps its own, and MyStats reads it from the background thread.
	 */
	private String urlPath = "";
	/**
	 * Static, so every instance of this activity shares them. matchId is set by each onCreate, and
	 * strikeRate by each successful stats response.
	 */
	static String matchId, strikeRate;
	/**
	 * Values from the last stats response. userScore, fbseriesName, userName, user_description,
	 * match_image and userAccuracy come only from fb_share_data, so they stay null until a
	 * response carrying that object has been handled; publishToWall reads them.
	 */
	private String userToken, seriesName, userName,fbseriesName, tournamentRuns, userScore, user_description, userAccuracy, match_image;
	/**
	 * serverStatus is static, but each MyStats task keeps its own flag of the same name.
	 */
	private static boolean serverStatus, isAutoshareChecked = false;
	/**
	 * Top sponsor banner. MyStats sets its image and click target.
	 */
	private ImageView add_baner;
	/**
	 * Same object as this. It is kept so the refresh click listener, where this means the
	 * listener, can pass the activity to MyStats as its completion listener.
	 */
	private TournamentStatsActivity myStatsObj;
	
	
	private RelativeLayout adRelativeLayout;
	private ImageView tournamentBottomAdBanner;

	// FaceBook Parameters
	private Session fb_session;
	/**
	 * Context used to build and open Facebook sessions.
	 */
	private Context mCurrContext;
	/**
	 * Set by UserInfoDisplay from the user request. getusername goes into the share URL as the
	 * username parameter.
	 */
	private String getusername,Name;

	/**
	 * Adds a square refresh icon, 15 scaled units per side, to the top bar. It gives the icon the
	 * id R.id.refresh so onCreate can find it with findViewById afterwards and attach the reload
	 * listener. For that reason it must run after topTabsCtrLL has been looked up and cleared.
	 */
	public void addRefreshButtonOnTopBar() {
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports this screen as "Match/Milestones" to the two analytics services named in the
		// first arguments; onStop ends that reporting.
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Milestones", activity, "activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}

	@Override
	public void onBackPressed() {
		// Back simply finishes the activity, the same as the back image in the title bar.
		Log.i(" TAG..", "onBackPressed Called");
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features have to be requested before
		// content is set. The custom title layout is then applied with setFeatureInt after the
		// content view.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// to create object of utility class
		utilityClass = new ModifiedUtilityClass(this);
		imageLoader = new ImageLoader(getApplicationContext(), this);
		setContentView(R.layout.tournament_stats);
		// The stored user token is sent as the token parameter of the stats request.
		userToken = utilityClass.getToken();
		activity = this;
		myStatsObj = this;
		// getting intent values
		Bundle b = getIntent().getExtras();
		// Requires the launching intent to carry extras. This key supplies the series id, which is
		// sent as series_id. Because matchId is static, the most recently created instance
		// overwrites it.
		matchId = b.getString("TournamentStatsActivityMatchId");
		// The two arrays pair up by index: each name goes with the value at the same position, so
		// series_id goes with matchId.
		String[] paramNames = new String[] { "token", "api_key", "series_id" };
		String[] paramValues = new String[] { userToken, "1234", matchId };
		// getRequestUrl joins this endpoint path with the parameters into urlPath, which every
		// MyStats run fetches. The URL is built only here, so a refresh repeats the same request.
		String type = "v1.4/series/status";
		// to get request url from utility class
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

		// ------------------FaceBook work------------------------------------
		mCurrContext = this;
		// open a cached Facebook session if one exists
		fb_session = Session.openActiveSessionFromCache(mCurrContext);
		// ---------------------------------------------------------------------

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);

		// Bold is used for the window title; the regular face is used for every label and value
		// below.
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		
		
       add_baner = (ImageView) activity.findViewById(R.id.milestones_add_baner);
		
		
		// Both sponsor banners span the full width and are 29 scaled units high. Their images are
		// only set once a stats response arrives.
		LinearLayout.LayoutParams add_banerp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(29));
		add_baner.setLayoutParams(add_banerp);
		
		
		//tournament bottom ad banner
		tournamentBottomAdBanner = (ImageView) activity.findViewById(R.id.tournament_ad_baner);
		LinearLayout.LayoutParams tournamentBottomAdBannerp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(29));
		tournamentBottomAdBanner.setLayoutParams(tournamentBottomAdBannerp);
		

		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
		// Cleared so the top bar holds nothing but the refresh icon added below.
		topTabsCtrLL.removeAllViews();
		TextView windowTitleText = (TextView) activity.findViewById(R.id.window_title_txt);
		windowTitleText.setText(("My Tournament Stats").toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Head_name));
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		LinearLayout backBtnForPlayCtrLL = (LinearLayout) activity.findViewById(R.id.left_logo_ctr);
		// The left title area is emptied, then holds a single back image; a tap anywhere in it
		// finishes the activity.
		backBtnForPlayCtrLL.removeAllViews();
		backBtnForPlayCtrLL.setClickable(true);
		ImageView backImage = new ImageView(activity);
		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnForPlayCtrLL.addView(backImage);
		backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		// Must run before the findViewById on the next line, because a view with the refresh id
		// only exists once it has been added to the bar.
		addRefreshButtonOnTopBar();
		ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.refresh);
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An AsyncTask instance can be executed only once, so each tap builds a new task.
				// Its constructor shows the progress bar again.
				new MyStats(myStatsObj).execute();
			}
		});

		// to set margins and paddings respective to screen resolution
		LinearLayout statsCtrLL = (LinearLayout) findViewById(R.id.stats_ctr);
		LinearLayout.LayoutParams statsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// One scaled unit of margin on every side of the stats container.
		statsCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1));
		statsCtrLL.setLayoutParams(statsCtrLLp);

		userMatchScoreTextView = (TextView) activity.findViewById(R.id.user_score_txt);
		// The score view is fixed at 120 scaled units wide, with 5 units of padding, so long
		// scores wrap inside that width.
		LinearLayout.LayoutParams userMatchScoreTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120), LayoutParams.WRAP_CONTENT);
		userMatchScoreTextView.setLayoutParams(userMatchScoreTextViewp);
		userMatchScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.milestone_14));
		userMatchScoreTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		userMatchScoreTextView.setTypeface(font);
		userMatchScoreTextView.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
		
		seriesNameTextView = (TextView) activity.findViewById(R.id.series_name_txt);
		LinearLayout.LayoutParams seriesNameTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120), LayoutParams.WRAP_CONTENT);
		seriesNameTextView.setLayoutParams(seriesNameTextViewp);
		// The series name is limited to two lines and ends in an ellipsis when the name is longer.
		seriesNameTextView.setMaxLines(2);
		seriesNameTextView.setEllipsize(TruncateAt.END);
		seriesNameTextView.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
		seriesNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.milestone_12));
		seriesNameTextView.setTypeface(font);
		

		// Each stat row below follows one pattern: a full-width row with 1 unit of vertical margin
		// and 6 units of vertical padding, a separator bar 3 units wide with a 5 unit gap to its
		// right, then the label and value text views in the regular font.
		LinearLayout matchesPlayedCtrLL = (LinearLayout) activity.findViewById(R.id.matches_played_ctr);
		LinearLayout.LayoutParams matchesPlayedCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		matchesPlayedCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		matchesPlayedCtrLL.setLayoutParams(matchesPlayedCtrLLp);
		matchesPlayedCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(6));
		LinearLayout matchesPlayedLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.matches_played_left_side_sep_ctr);
		LinearLayout.LayoutParams matchesPlayedLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		matchesPlayedLeftSideSepCtrLLp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
		matchesPlayedLeftSideSepCtrLL.setLayoutParams(matchesPlayedLeftSideSepCtrLLp);
		TextView matchesPlayedStaticTextView = (TextView) activity.findViewById(R.id.matches_played_static_txt);
		matchesPlayedStaticTextView.setTypeface(font);
		matchesPlayedPercentageTextView = (TextView) activity.findViewById(R.id.matches_played_percentage_txt);
		matchesPlayedPercentageTextView.setTypeface(font);
	
		LinearLayout questionPlayedCtrLL = (LinearLayout) activity.findViewById(R.id.question_played_ctr);
		LinearLayout.LayoutParams questionPlayedCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		questionPlayedCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		questionPlayedCtrLL.setLayoutParams(questionPlayedCtrLLp);
		questionPlayedCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(6));
		LinearLayout questionPlayedLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.question_played_left_side_sep_ctr);
		LinearLayout.LayoutParams questionPlayedLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		questionPlayedLeftSideSepCtrLLp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
		questionPlayedLeftSideSepCtrLL.setLayoutParams(questionPlayedLeftSideSepCtrLLp);
		TextView questionPlayedStaticTextView = (TextView) activity.findViewById(R.id.question_played_static_txt);
		questionPlayedStaticTextView.setTypeface(font);
		questionPlayedPercentageTextView = (TextView) activity.findViewById(R.id.question_played_percentage_txt);
		questionPlayedPercentageTextView.setTypeface(font);

		LinearLayout accuratePredictionsCtrLL = (LinearLayout) activity.findViewById(R.id.accurate_predictions_ctr);
		LinearLayout.LayoutParams accuratePredictionsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		accuratePredictionsCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		accuratePredictionsCtrLL.setLayoutParams(accuratePredictionsCtrLLp);
		accuratePredictionsCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(6));
		LinearLayout accuratePredictionsLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.accurate_predictions_left_side_sep_ctr);
		LinearLayout.LayoutParams accuratePredictionsLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		accuratePredictionsLeftSideSepCtrLLp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
		accuratePredictionsLeftSideSepCtrLL.setLayoutParams(accuratePredictionsLeftSideSepCtrLLp);
		TextView strikeRateStaticTextView = (TextView) activity.findViewById(R.id.strike_rate_static_txt);
		strikeRateStaticTextView.setTypeface(font);
		strikeRatePercentageTextView = (TextView) activity.findViewById(R.id.strike_rate_percentage_txt);
		strikeRatePercentageTextView.setTypeface(font);

		// The leaderboard row uses 3 units of vertical padding and separator margin instead of 6,
		// because it also holds the user's photo next to the position.
		LinearLayout leaderboardPositionCtrLL = (LinearLayout) activity.findViewById(R.id.leaderboard_position_ctr);
		LinearLayout.LayoutParams leaderboardPositionCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		leaderboardPositionCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		leaderboardPositionCtrLL.setLayoutParams(leaderboardPositionCtrLLp);
		leaderboardPositionCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));
		LinearLayout leaderboardPositionLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.leaderboard_position_left_side_sep_ctr);
		LinearLayout.LayoutParams leaderboardPositionLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		leaderboardPositionLeftSideSepCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(3));
		leaderboardPositionLeftSideSepCtrLL.setLayoutParams(leaderboardPositionLeftSideSepCtrLLp);
		TextView leaderboardPositionStaticTextView = (TextView) activity.findViewById(R.id.leaderboard_position_static_txt);
		leaderboardPositionStaticTextView.setTypeface(font);
		userImageView = (RoundedImageView) activity.findViewById(R.id.user_image_view);
		// The user photo is 18 scaled units square with a 2 unit right margin; onPostExecute loads
		// it at that same size.
		LinearLayout.LayoutParams userImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(18), utilityClass.dynamicScalingForWidth(18));
		userImageViewp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		userImageView.setLayoutParams(userImageViewp);
		userLeaderboardPositionTextView = (TextView) activity.findViewById(R.id.user_leaderboard_position_txt);
		userLeaderboardPositionTextView.setTypeface(font);

		LinearLayout karmaEarnedCtrLL = (LinearLayout) activity.findViewById(R.id.karma_earned_ctr);
		LinearLayout.LayoutParams karmaEarnedCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		karmaEarnedCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		karmaEarnedCtrLL.setLayoutParams(karmaEarnedCtrLLp);
		karmaEarnedCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(6));
		LinearLayout karmaEarnedLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.karma_earned_left_side_sep_ctr);
		LinearLayout.LayoutParams karmaEarnedLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		karmaEarnedLeftSideSepCtrLLp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
		karmaEarnedLeftSideSepCtrLL.setLayoutParams(karmaEarnedLeftSideSepCtrLLp);
		TextView karmaEarnedStaticTextView = (TextView) activity.findViewById(R.id.karma_earned_static_txt);
		karmaEarnedStaticTextView.setTypeface(font);
		karmaEarnedCountsTextView = (TextView) activity.findViewById(R.id.karma_earned_counts_txt);
		karmaEarnedCountsTextView.setTypeface(font);

		LinearLayout questionRunRateCtrLL = (LinearLayout) activity.findViewById(R.id.question_run_rate_ctr);
		LinearLayout.LayoutParams questionRunRateCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		questionRunRateCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		questionRunRateCtrLL.setLayoutParams(questionRunRateCtrLLp);
		questionRunRateCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(6));
		LinearLayout questionRunRateLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.question_run_rate_left_side_sep_ctr);
		LinearLayout.LayoutParams questionRunRateLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		questionRunRateLeftSideSepCtrLLp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
		questionRunRateLeftSideSepCtrLL.setLayoutParams(questionRunRateLeftSideSepCtrLLp);
		TextView questionRunRateStaticTextView = (TextView) activity.findViewById(R.id.question_run_rate_static_txt);
		questionRunRateStaticTextView.setTypeface(font);
		questionRunRateCountsTextView = (TextView) activity.findViewById(R.id.question_run_rate_counts_txt);
		questionRunRateCountsTextView.setTypeface(font);

		LinearLayout gameRunRateCtrLL = (LinearLayout) activity.findViewById(R.id.game_run_rate_ctr);
		LinearLayout.LayoutParams gameRunRateCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		gameRunRateCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		gameRunRateCtrLL.setLayoutParams(gameRunRateCtrLLp);
		gameRunRateCtrLL.setPadding(0, utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(6));
		LinearLayout gameRunRateLeftSideSepCtrLL = (LinearLayout) activity.findViewById(R.id.game_run_rate_left_side_sep_ctr);
		LinearLayout.LayoutParams gameRunRateLeftSideSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(3), LayoutParams.MATCH_PARENT);
		gameRunRateLeftSideSepCtrLLp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
		gameRunRateLeftSideSepCtrLL.setLayoutParams(gameRunRateLeftSideSepCtrLLp);
		TextView gameRunRateStaticTextView = (TextView) activity.findViewById(R.id.game_run_rate_static_txt);
		gameRunRateStaticTextView.setTypeface(font);
		gameRunRateCountsTextView = (TextView) activity.findViewById(R.id.game_run_rate_counts_txt);
		gameRunRateCountsTextView.setTypeface(font);

		// The karma description row is padded on the left, top and right only; its two labels only
		// get the regular font.
		LinearLayout karmaCalculateDescCtrLL = (LinearLayout) activity.findViewById(R.id.karma_calculate_desc_ctr);
		LinearLayout.LayoutParams karmaCalculateDescCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		karmaCalculateDescCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(1), 0, utilityClass.dynamicScalingForWidth(1));
		karmaCalculateDescCtrLL.setLayoutParams(karmaCalculateDescCtrLLp);
		karmaCalculateDescCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), 0);
		TextView karmaUsedCalculateStaticTextView = (TextView) activity.findViewById(R.id.karma_used_calculate_static_txt);
		karmaUsedCalculateStaticTextView.setTypeface(font);
		TextView karmaEarnedCalculateStaticTextView = (TextView) activity.findViewById(R.id.karma_earned_calculate_static_txt);
		karmaEarnedCalculateStaticTextView.setTypeface(font);

		LinearLayout shareStatsCtrLL = (LinearLayout) activity.findViewById(R.id.share_stats_ctr);
		LinearLayout.LayoutParams shareStatsCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The share row is set 10 units below the stats and padded 10 units on every side, so the
		// whole padded area can be tapped.
		shareStatsCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(10), 0, 0);
		shareStatsCtrLL.setLayoutParams(shareStatsCtrLLp);
		shareStatsCtrLL.setPadding(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
		shareStatsCtrLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With an open cached session, the user request goes out at once. Otherwise a
				// session is created if the cache gave none, and it is made the active session so
				// that ConnectToFacebook and onActivityResult reach it through
				// Session.getActiveSession, and then opened.
				if (fb_session != null && fb_session.isOpened()) {
					makeMeRequest(fb_session);
					Log.i("Facebook Login State == >", "Facebook Login State");
				} else {
					if (fb_session == null) {
						fb_session = new Session(mCurrContext);
					}
					Session.setActiveSession(fb_session);
					ConnectToFacebook();
					Log.i("Facebook not Login State == >", "Facebook Not login State");
				}

			}
		});
		TextView shareStatsStaticTextView = (TextView) activity.findViewById(R.id.share_stats_static_txt);
		shareStatsStaticTextView.setTypeface(font);

		// The first load starts only after every value view has been looked up, because
		// onPostExecute writes to all of them.
		new MyStats(this).execute();
	}

	@Override
	public void onTaskCompleted(Object obj) {
		// MyStats passes its own ProgressBar here, and the cast relies on that. This runs on the
		// main thread, either from a posted runnable or from onPostExecute's catch.
		ProgressBar matchProgressbar = (ProgressBar) obj;
		matchProgressbar.setVisibility(View.GONE);
		Log.d("onTaskCompleted", "yes");
	}

	// Method called when user clicks on the share stats button without an open session
	private void ConnectToFacebook() {
		final Session session = Session.getActiveSession();
		// A session that is neither open nor closed is opened for read with the email permission,
		// and the shared callback gets its state changes. Any other session is handed to
		// Session.openActiveSession with the login UI allowed and the same callback.
		if (!session.isOpened() && !session.isClosed()) {
			Session.OpenRequest newSession = new Session.OpenRequest(this);
			newSession.setCallback(callback);
			newSession.setPermissions(Arrays.asList("email"));
			session.openForRead(newSession);
			try {
				Session.OpenRequest permissionRequest = new Session.OpenRequest(this);
				permissionRequest.setPermissions(Arrays.asList("email"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Session.openActiveSession(this, true, callback);
		}
	}

	// For Facebook login completed state
	private Session.StatusCallback callback = new Session.StatusCallback() {
		// Used by both open paths in ConnectToFacebook. Every state change is forwarded, but only
		// an opened session leads any further.
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	// Method  For Facebook Login state 
	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		// The state and the exception are ignored. An opened session moves the share on to the
		// user request; any other state stops here.
		if (session != null && session.isOpened()) {
			makeMeRequest(session);
		}
	}

	/**
	 * Sends an asynchronous request for the signed-in user. Its callback continues the share chain
	 * on the main thread, which is why it can show a Toast on failure.
	 */
	private void makeMeRequest(final Session session) {
		// make request to the /me API
		Request request = Request.newMeRequest(session,
                new Request.GraphUserCallback() {

				// callback after Graph API response with user object
				@Override
				public void onCompleted(GraphUser user,Response response) {
					try {
						// UserInfoDisplay sets Name and getusername, and getusername goes into the
						// share URL, so it must run before createFacebookConnection. Any exception
						// here, including one from a null user, skips the share and is reported.
						UserInfoDisplay(user);
						createFacebookConnection(session);     
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Unable to share right now. Please try again.", Toast.LENGTH_LONG).show();
					}

				}
			});
		request.executeAsync();
	}

	// Method for display each user data
	private String UserInfoDisplay(GraphUser user) {
		// Only Name and getusername are kept in fields for the share URL. The other values are
		// read from the user object and written to the log, and the returned builder stays empty.
		Log.i("UserInfoDisplay == >", "UserInfoDisplay");
		StringBuilder userInfo = new StringBuilder("");
		Name = user.getName();
		String facebookId = user.getId();
		String lastname = user.getLastName();
		String firstname = user.getFirstName();
		getusername = user.getUsername();
		String get_gender = (String) user.getProperty("gender");
		String image_url = "http://graph.facebook.com/" + user.getId()+ "/picture?type=square";
		String User_mail = (String) user.getProperty("email");
		Log.i("User information data== >", Name + facebookId + lastname + firstname + image_url + get_gender + getusername + " = mail = " + User_mail);
		return userInfo.toString();

	}

	/**
	 * Opens the session again, this time with a callback that publishes. A session that is not
	 * open, not closed and not already opening is opened for read directly. Any other session,
	 * including the opened one makeMeRequest passes in, goes to Session.openActiveSession with
	 * that callback.
	 */
	public void createFacebookConnection(Session session) {
		Session.StatusCallback callback = new Session.StatusCallback() {
			@Override
			public void call(final Session session, SessionState state,Exception exception) {
				final String SEPARATOR = " - ";
				final String message = "Facebook session status changed"+ SEPARATOR + session.getState() + SEPARATOR+ "Exception: " + exception;
				Log.w("Facebook test", message);
				// Publishing starts when the session is open, or when its permissions already
				// include publish_actions.
				if (session.isOpened() || session.getPermissions().contains("publish_actions")) {
					publishToWall(session);
				}
			}
		};
		if (!session.isOpened() && !session.isClosed()&& session.getState() != SessionState.OPENING) {
			session.openForRead(new Session.OpenRequest(this).setCallback(callback));
		} else {
			Log.w("Facebook test", "Open active session");
			Session.openActiveSession(this, true, callback);
		}
	}
	
	/**
	 * Posts the score as one batch of two Graph requests: a custom runs object on the user, then a
	 * score action whose runs parameter is dataurl. Both read the share fields from the last stats
	 * response and getusername from the user request, so their values are only filled once both
	 * have run. A null session sends nothing.
	 */
	void publishToWall(Session session) {
		if (session != null) {
			RequestBatch batch = new RequestBatch();

			final String type = "thebigtoss:runs";
			// Example: with a userScore of 42 and a series named Cup, the title is "42 Runs in
			// Cup". Uri.encode turns it into 42%20Runs%20in%20Cup inside dataurl.
			final String title = userScore + " Runs in "+ fbseriesName;
			final String imagepath = match_image;
			// Values are URL encoded before they are appended, so a space or ampersand in a name
			// or description stays inside its own parameter.
			String dataurl = "http://www.stats-share.example/match-stats.php?fb%3Aapp_id=YOUR_FACEBOOK_APP_ID" 
					+ "&og%3Atype=" + "thebigtoss%3Aruns" 
					+ "&og%3Atitle="+ Uri.encode(title) 
					+ "&og%3Adescription="+ Uri.encode(user_description)
					+"&og%3Aimage=https%3A%2F%2Fs-static.ak.fbcdn.net%2Fimages%2Fdevsite%2Fattachment_blank.png"
					+ "&body=" + Uri.encode(user_description)
					+ "&username=" + Uri.encode(getusername)
					+ "&photo="+ Uri.encode(" "+ imagepath) 
					+ "&user_runs="+ Uri.encode(userScore)
					+ "&user_accuracy="+ Uri.encode(userAccuracy)
					+ "&title=" + Uri.encode(userScore) +"+Runs"
					+ "&fb_action_ids=313431448797776"
					+ "&fb_action_types=thebigtoss%3Ascore"
					+ "&fb_source=aggregation"
					+ "&fb_aggregation_id=288381481237582";

			// The object request carries type, title, url, description and image. The url is the
			// same dataurl that the action points at.
			Bundle objectParams = new Bundle();
			objectParams.putString("type", type);
			objectParams.putString("title", title);
			objectParams.putString("url", dataurl);
			objectParams.putString("description", user_description); 
			objectParams.putString("image", imagepath);
			String thebigtoss="thebigtoss:runs";
			Request.Callback objectCallback = new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					Log.i("objectParams onCompleted ==>", "onCompleted");
					FacebookRequestError error = response.getError();
					if (error != null) {
						Log.i(TAG, "objectParams =>" + error.getErrorMessage());
					}
				}
			};

			// The object request is added to the batch first, and executeAsync sends both requests
			// together. Each request reports to its own callback.
			Request objectRequest = new Request(session, "me/objects/"+ thebigtoss, objectParams, HttpMethod.POST,
					objectCallback);
			batch.add(objectRequest);

			Bundle actionParams = new Bundle();
			Log.i(TAG, "actionParams ==>actionParams");
			// The action links to the story page through the runs parameter and repeats the image
			// path.
			actionParams.putString("runs", dataurl);
			actionParams.putString("image", imagepath);
			String userscore="thebigtoss:score";
			Request.Callback actionCallback = new Request.Callback() {
				@Override
				public void onCompleted(Response response) {
					Log.i(TAG, "actionParams onCompleted==>actionParams onCompleted");
					FacebookRequestError error = response.getError();
					String actionId = null;

					// A failed action is shown to the user as a Toast with the Graph error
					// message, while a failed object request is only logged.
					if (error != null) {
						Log.i(TAG, "actionParams onCompleted if==>"+ error.getErrorMessage());
						Toast.makeText(getApplicationContext(),error.getErrorMessage(), Toast.LENGTH_LONG).show();
					} else {
						Log.i(TAG, "actionParams onCompleted else==>actionParams onCompleted else");
						Log.i("TAG", "Message posted to your facebook wall!..");
						LayoutInflater inflator	= getLayoutInflater();
						View popUpView = inflator.inflate(R.layout.share_successfully_popup, null);
		                // A focusable popup, 100 scaled units square and centered on the window,
		                // confirms the post. The handler dismisses it 2000 ms later.
		                final PopupWindow popUp= new PopupWindow(popUpView,utilityClass.dynamicScalingForWidth(100),utilityClass.dynamicScalingForWidth(100), true);
		                popUp.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		                Handler handler = new Handler();  
						  Runnable r = new Runnable() {
						    public void run() {
						    	 popUp.dismiss();
						    }
						  };
						  handler.postDelayed(r, 2000);
							// On success the new action's id is read from the response's inner
							// JSON and logged.
							try {
												JSONObject graphResponse = response
														.getGraphObject()
														.getInnerJSONObject();

												actionId = graphResponse
														.getString("id");

											} catch (JSONException e) {
												Log.i(TAG,
														"JSON error "
																+ e.getMessage());
											}
											Log.i("actionId ==>", actionId);
					}
				}
			};
			Request actionRequest = new Request(session, "me/"+ userscore, actionParams, HttpMethod.POST,
                     actionCallback);
			batch.add(actionRequest);
			batch.executeAsync();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the login activity result on to the active session, so that an open request
		// started from this activity can finish and fire its callback.
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	/**
	 * Loads the stats for urlPath on a background thread and applies them on the main thread. Each
	 * run reports its progress bar to the listener so the bar can be hidden.
	 */
	class MyStats extends AsyncTask<Object, Void, Object> {
		ProgressDialog dialog;
		/**
		 * This is a field initializer, so it runs before the constructor body and needs the outer
		 * activity field to be set already.
		 */
		ProgressBar myStatsProgressBar = (ProgressBar) activity.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted myStatsListener;
		/**
		 * Written in doInBackground and read in onPostExecute. AsyncTask makes the background
		 * writes visible to onPostExecute.
		 */
		private boolean serverStatus;

		public MyStats(OnTaskCompleted listener) {
			// Construction happens on the main thread, from onCreate and from the refresh click,
			// so the view can be shown here. Each run makes the bar visible again.
			myStatsProgressBar.setVisibility(View.VISIBLE);
			myStatsListener = listener;
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The start time covers both the network read and the parse, and both count toward the
			// 10 second limit below.
			long startTime = System.currentTimeMillis();
			Object jsonResult;
			// ConnectionDetector is a class which checks internet connectivity of the device
			ConnectionDetector cd = new ConnectionDetector(activity);
			boolean isInternetPresent = cd.isConnectingToInternet();
			// Without a connection, nothing is requested, params is returned unchanged (an empty
			// array for execute() with no arguments), and serverStatus stays false.
			if (isInternetPresent) {
				// JsonParserUtility class reads json format data given by the rest api
				String manhattansJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					jsonResult = new JSONObject(manhattansJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// it allows only 10 seconds delay condition for Async
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// When the body does not parse, params is returned instead and serverStatus
					// keeps its initial false, so no view changes.
					jsonResult = params;
				}
			} else {
				serverStatus = false;
				jsonResult = params;
			}
			return jsonResult;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Reset straight away, so this task instance never applies a result twice.
					serverStatus = false;
					JSONObject myStatsJsonObject = (JSONObject) result;
					String status = myStatsJsonObject.getString("status");
					// Any status other than "success" leaves every view as it was; the bar is
					// still hidden 5 seconds later.
					if (status.equals("success")) {
						JSONObject myStatsJsonDataObject = myStatsJsonObject.getJSONObject("data");
						JSONObject userJsonObject = myStatsJsonDataObject.getJSONObject("user");
						String userPhotoPath = userJsonObject.getString("photo");
						String matchesPlayed = myStatsJsonDataObject.getString("matches_played");
						
						// fb_share_data is optional. When it is absent, the share fields keep what
						// an earlier response set, or null.
						if(myStatsJsonDataObject.has("fb_share_data"))
						         {
                                   JSONObject fbShareJsonObject = myStatsJsonDataObject.getJSONObject("fb_share_data");
		                           userScore = fbShareJsonObject.getString("user_score");
		                           fbseriesName = fbShareJsonObject.getString("name");
		                           userName = fbShareJsonObject.getString("user_name");
		                           user_description= fbShareJsonObject.getString("user_description");
		                           match_image = fbShareJsonObject.getString("photo");
		                           userAccuracy= fbShareJsonObject.getString("user_accuracy");
								 }
						
						tournamentRuns = myStatsJsonDataObject.getString("runs");
						// strikeRate is the static field, so every instance sees the latest value.
						strikeRate = myStatsJsonDataObject.getString("strike_rate");
						JSONObject seriesJsonObject = myStatsJsonDataObject.getJSONObject("series");
						seriesName = seriesJsonObject.getString("name");
						// Once a name is present, the series view gets 3 units of top padding and
						// 5 units of right padding in place of onCreate's 2 units of top padding.
						seriesNameTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(5), 0);
						seriesNameTextView.setText(seriesName);
						JSONObject sponsorJsonObject = seriesJsonObject.getJSONObject("sponsor");
						String ad_banner = sponsorJsonObject.getString("series_ad_banner");
						final String adBannerUrl = sponsorJsonObject.getString("url");
						
						// An empty banner URL shows the placeholder as a background instead. Both
						// banners use the same URL and load at 240 by 29 scaled units.
						if (!ad_banner.equals("")){
							imageLoader.DisplayImage(ad_banner, add_baner, utilityClass.dynamicScalingForWidth(240),
									 utilityClass.dynamicScalingForWidth(29), R.drawable.placeholder_sponsor_adbanner);
						}else{
							add_baner.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
						}

						
						if (!ad_banner.equals("")){
							imageLoader.DisplayImage(ad_banner, tournamentBottomAdBanner, utilityClass.dynamicScalingForWidth(240),
									 utilityClass.dynamicScalingForWidth(29), R.drawable.placeholder_sponsor_adbanner);
						}else{
							tournamentBottomAdBanner.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
						}

	
						// A tap disables the banner for 1000 ms so that a quick second tap does
						// not open a second page, then starts WebViewActivity with the sponsor url
						// and the series name as its title. seriesName is read at tap time, so a
						// later refresh changes the title.
						add_baner.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								 Intent  newIntent = new Intent(activity.getBaseContext(),WebViewActivity.class);
									Bundle b = new Bundle();
									b.putString("webViewTitle", seriesName);
									b.putString("webUrl",adBannerUrl);
									b.putBoolean("isFromNews", false);
									b.putBoolean("isBottomCtrNeeded", false);
									newIntent.putExtras(b);
									
									v.setClickable(false);
								   	Handler handler = new Handler();  
									Runnable r = new Runnable() {
									  public void run() {
									 	 v.setClickable(true);
									  }
								    };
									handler.postDelayed(r, 1000);
									activity.startActivity(newIntent);
							}
						});	 
						//to open webview on click of ad banner at bottom 
						tournamentBottomAdBanner.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								 // Same handling as the top banner: it opens the same sponsor url
								 // with the same title, after the same 1000 ms click lock.
								 Intent  newIntent = new Intent(activity.getBaseContext(),WebViewActivity.class);
									Bundle b = new Bundle();
									b.putString("webViewTitle", seriesName);
									b.putString("webUrl",adBannerUrl);
									b.putBoolean("isFromNews", false);
									b.putBoolean("isBottomCtrNeeded", false);
									newIntent.putExtras(b);
									
									v.setClickable(false);
								   	Handler handler = new Handler();  
									Runnable r = new Runnable() {
									  public void run() {
									 	 v.setClickable(true);
									  }
								    };
									handler.postDelayed(r, 1000);
									activity.startActivity(newIntent);
									}
						});		
						// These values are read as strings and shown exactly as the server sends
						// them; a missing key throws and ends up in the catch below.
						String position = myStatsJsonDataObject.getString("position");
						String questionsPlayed = myStatsJsonDataObject.getString("questions_played");
						String karmaEarned = myStatsJsonDataObject.getString("karma");
						String questionRunRate = myStatsJsonDataObject.getString("run_rate_question");
						String gameRunRate = myStatsJsonDataObject.getString("game_run_rate");
						// Example: runs of 120 shows "YOUR SCORE: 120 RUNS", and a strike_rate of
						// 45 shows as "45%".
						userMatchScoreTextView.setText("YOUR SCORE: " + tournamentRuns + " RUNS");
						questionPlayedPercentageTextView.setText(questionsPlayed);
						matchesPlayedPercentageTextView.setText(matchesPlayed);
						strikeRatePercentageTextView.setText(strikeRate + "%");
						userLeaderboardPositionTextView.setText(position);
						// An empty photo path sets the default profile image as the background;
						// otherwise the photo loads at the view's 18 unit size.
						if (!userPhotoPath.equals("")) {
							imageLoader.DisplayImage(userPhotoPath, userImageView, utilityClass.dynamicScalingForWidth(18),utilityClass.dynamicScalingForWidth(18), R.drawable.profile_image2x);
						} else {
							userImageView.setBackgroundResource(R.drawable.profile_image2x);
						}

						karmaEarnedCountsTextView.setText(karmaEarned);
						questionRunRateCountsTextView.setText(questionRunRate);
						gameRunRateCountsTextView.setText(gameRunRate);
					}
				}
				// The progress bar is hidden 5 seconds after the result is handled, whatever the
				// status. If any getString or getJSONObject above throws, control jumps to the
				// catch, which hides the bar at once and shows an error.
				Handler handler1 = new Handler();
				Runnable r1 = new Runnable() {
					public void run() {
						myStatsListener.onTaskCompleted(myStatsProgressBar);
					}
				};
				handler1.postDelayed(r1, 5000);
			} catch (Exception e) {
				e.printStackTrace();
				myStatsListener.onTaskCompleted(myStatsProgressBar);
				Toast.makeText(activity, "Unable to load stats", Toast.LENGTH_LONG).show();
			}
		}
	}
}
