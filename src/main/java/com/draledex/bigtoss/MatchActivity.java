package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.LoggingBehavior;
import com.facebook.Settings;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Works as a view helper: every view, resource and window lookup goes through the Activity passed
 * to the constructor, not through this instance.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MatchActivity extends Activity implements OnTaskCompleted {
	private Activity activity;
	public static long millis = 0;

	/**
	 * The given activity must already have the match layout set, since matchTabContent looks up
	 * its views by id and uses them without null checks.
	 */
	public MatchActivity(Activity activity) {
		this.activity = activity;
	}

	private LinearLayout topTabsCtrLL, matchCtrLL;

	private String userToken;

	private MatchActivity matchActivityObj;

	private Typeface fontBold, font;

	private int newWidth;

	private RoundedImageView profileImageView;

	private TextView careerScoreTextView;
	private TextView karmaCoinsScoreTextView;
	private TextView matchPlayedScoreTextView;
	private static TextView matchUpcomingText;

	LinearLayout matchShopBtnCtrLL;

	private String currentDateStr, welcomeMessage = "";

	private ProgressBar matchesProgressBar;

	private ImageLoader imageLoader;
	private int modifiedHeight;

	private static String urlPath = "";
	static ProgressDialog matchProgessDialog;

	private JSONArray liveMatchJsonArray, upcomingMatchJsonArray,
			resultMatchJsonArray, seriesJsonArray;

	private ArrayList<JSONObject> liveJsonObjectList;

	private ModifiedUtilityClass utilityClass;

	/**
	 * These statics are shared by every instance. The scroll values are reset to 0 on each manual
	 * refresh.
	 */
	static boolean onRefresh = false;
	static boolean refreshNeeded = true;

	public static boolean isFromRegistrationPage = false;
	public static boolean isDialogBoxNeeded = false;
	public static boolean isFromDialogBox = false;
	static int upcomingGlobalScrollValue = 0;
	static int resultGlobalScrollValue = 0;
	static int seriesGlobalScrollValue = 0;
	static long totalTime, matchSessionStartTime;
	static boolean serverStatus;

	String betStatus = "";
	String upcomingBetStatus = "";

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void refreshButtonOnTopBar() {
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		// The click listener is attached later by looking up this id, so the view must be in the
		// hierarchy before that lookup.
		refreshImg.setId(R.id.match_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}

	public void searchButtonOnTopBar() {
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		refreshImg.setId(R.id.search_btn);
		refreshImg.setClickable(true);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.search_btn);
		topTabsCtrLL.addView(refreshImg);
	}

	public void shopButtonOnTopBar() {
		// Emptied so that each call leaves exactly one shop button.
		matchShopBtnCtrLL.removeAllViews();
		ImageView shopImg = new ImageView(activity);
		LinearLayout.LayoutParams shopImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		shopImg.setClickable(true);
		shopImg.setId(R.id.match_shop_btn_id);
		shopImg.setBackgroundResource(R.drawable.match_screen_shop_img);
		shopImg.setLayoutParams(shopImgp);
		matchShopBtnCtrLL.addView(utilityClass.addingWrapContentLayout(shopImg));
	}

	/**
	 * Builds the top bar and stats header, then starts MatchAsyncTask. utilityClass must be
	 * created first because every scaling call and the button helpers use it.
	 */
	public void matchTabContent() {
		utilityClass = new ModifiedUtilityClass(activity);
		matchActivityObj = this;

		// The refresh button ignores taps while this is false, so a reload cannot start until
		// something sets it back to true.
		utilityClass.isRequestCompleted = false;
		userToken = utilityClass.getToken();
		// From here on, the Facebook SDK's logging includes access tokens.
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

		fontBold = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans.ttf");
		int version = Build.VERSION.SDK_INT;
		Display display = activity.getWindowManager().getDefaultDisplay();
		int Width = 0;
		// Display.getSize exists only from API 13. Older devices fall back to the deprecated
		// getWidth.
		if (version >= 13) {
			Point size = new Point();
			display.getSize(size);
			Width = size.x;
		} else {
			Width = display.getWidth();
		}

		// For example, a 720px screen whose 4-unit margin scales to 8px gives newWidth 712.
		newWidth = Width - utilityClass.dynamicScalingForWidth(4);

		int newwidthMatchSubTab = Width - utilityClass.dynamicScalingForWidth(5);
		LinearLayout profileImageTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.profile_image);
		profileImageTabCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);

		LinearLayout matchKarmaPointsTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_karma_points);

		LinearLayout matchCareerRunsTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_career_runs);

		LinearLayout matchesPlayedTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.matches_played);

		// One shared params object splits the row into four equal columns using integer division.
		// For example, 720 - 10 = 710 gives 710 / 4 = 177px each, and the 2px remainder is left
		// unused.
		LinearLayout.LayoutParams matchTabp = new LinearLayout.LayoutParams(
				(newwidthMatchSubTab / 4), LinearLayout.LayoutParams.WRAP_CONTENT);
		profileImageTabCtrLL.setLayoutParams(matchTabp);
		matchKarmaPointsTabCtrLL.setLayoutParams(matchTabp);
		matchCareerRunsTabCtrLL.setLayoutParams(matchTabp);
		matchesPlayedTabCtrLL.setLayoutParams(matchTabp);
		LinearLayout userImageBorderCtrLL = (LinearLayout) activity
				.findViewById(R.id.user_img_border_ctr);
		LinearLayout.LayoutParams userImageBorderCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(38),
				utilityClass.dynamicScalingForWidth(38));

		userImageBorderCtrLL.setLayoutParams(userImageBorderCtrLLp);
		LinearLayout userImageCtrLL = (LinearLayout) activity
				.findViewById(R.id.user_img_ctr);

		// The params class has to match the parent layout type of user_img_ctr, so this parent is
		// a RelativeLayout, unlike the other containers.
		RelativeLayout.LayoutParams userImageCtrLLp = new RelativeLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(38),
				utilityClass.dynamicScalingForWidth(38));
		userImageCtrLL.setGravity(Gravity.CENTER);
		userImageCtrLL.setLayoutParams(userImageCtrLLp);

		profileImageView = (RoundedImageView) activity
				.findViewById(R.id.profile_image_view);
		// At 36 units inside the 38-unit border, about one scaled unit of border shows on each
		// side.
		LinearLayout.LayoutParams profileImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(36),
				utilityClass.dynamicScalingForWidth(36));
		profileImageView.setLayoutParams(profileImageViewp);

		ImageView karmaCoinsImageView = (ImageView) activity
				.findViewById(R.id.karma_coins_img);
		LinearLayout.LayoutParams karmaCoinsImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(20),
				utilityClass.dynamicScalingForWidth(20));
		karmaCoinsImageView.setLayoutParams(karmaCoinsImageViewp);

		ImageView runningImageView = (ImageView) activity
				.findViewById(R.id.running_man_img);
		LinearLayout.LayoutParams runningImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(20),
				utilityClass.dynamicScalingForWidth(20));
		runningImageView.setLayoutParams(runningImageViewp);

		ImageView matchPlayedImageView = (ImageView) activity
				.findViewById(R.id.match_played_bet_img);
		LinearLayout.LayoutParams matchPlayedImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(20),
				utilityClass.dynamicScalingForWidth(20));
		matchPlayedImageView.setLayoutParams(matchPlayedImageViewp);

		// Read separately with getWidth. This value drives only the 720px label-size switch.
		int width = display.getWidth();
		Log.d("width", width + "");

		TextView careerStaticTextView = (TextView) activity
				.findViewById(R.id.carrer_runs_static_text);

		// smaller label text on screens narrower than 720px
		careerStaticTextView
				.setTextSize(
						0,
						width < 720 ? activity.getResources().getDimension(
								R.dimen.new_play_tx_10) : activity
								.getResources().getDimension(
										R.dimen.new_play_tx_12));

		careerStaticTextView.setTypeface(font);
		careerStaticTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, so the size
		// is not scaled a second time.
		careerStaticTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		TextView karmaCoinsStaticTextView = (TextView) activity
				.findViewById(R.id.karma_coins_static_text);
		karmaCoinsStaticTextView.setTypeface(font);
		karmaCoinsStaticTextView
				.setTextSize(
						0,
						width < 720 ? activity.getResources().getDimension(
								R.dimen.new_play_tx_10) : activity
								.getResources().getDimension(
										R.dimen.new_play_tx_12));

		karmaCoinsStaticTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		karmaCoinsStaticTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		TextView matchPlayedStaticTextView = (TextView) activity
				.findViewById(R.id.match_played_static_text);
		matchPlayedStaticTextView.setTypeface(font);
		matchPlayedStaticTextView
				.setTextSize(
						0,
						width < 720 ? activity.getResources().getDimension(
								R.dimen.new_play_tx_10) : activity
								.getResources().getDimension(
										R.dimen.new_play_tx_12));
		matchPlayedStaticTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		matchPlayedStaticTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		careerScoreTextView = (TextView) activity
				.findViewById(R.id.career_score_text);
		careerScoreTextView.setTextSize(0, activity.getResources()
				.getDimension(R.dimen.new_play_tx_12));
		careerScoreTextView.setTypeface(fontBold);
		careerScoreTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		careerScoreTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		karmaCoinsScoreTextView = (TextView) activity
				.findViewById(R.id.karma_coins_score_text);
		karmaCoinsScoreTextView.setTypeface(fontBold);
		karmaCoinsScoreTextView.setTextSize(0, activity.getResources()
				.getDimension(R.dimen.new_play_tx_12));
		karmaCoinsScoreTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		karmaCoinsScoreTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		matchPlayedScoreTextView = (TextView) activity
				.findViewById(R.id.match_played_score_text);
		matchPlayedScoreTextView.setTypeface(fontBold);
		matchPlayedScoreTextView.setTextSize(0, activity.getResources()
				.getDimension(R.dimen.new_play_tx_12));
		matchPlayedScoreTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		matchPlayedScoreTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		imageLoader = utilityClass.getImageLoaderInstance();

		Log.d("log here =>", "on myfrg pre");

		topTabsCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_top_tabs_ctr);
		// Clearing first keeps repeated calls from stacking duplicate buttons. This must happen
		// before refreshButtonOnTopBar adds to it.
		topTabsCtrLL.removeAllViews();
		matchShopBtnCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_shop_ctr);

		matchesProgressBar = (ProgressBar) activity
				.findViewById(R.id.match_loading_time_progress_bar);

		// This has to run before the lookup below, because the shop ImageView and its id exist
		// only after this call adds it.
		shopButtonOnTopBar();
		ImageView shopImageBtn = (ImageView) activity
				.findViewById(R.id.match_shop_btn_id);
		shopImageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				Intent newIntent = new Intent(
						activity.getBaseContext(),
						ShopMoreAssetsActivity.class);
				// block repeated taps for a second
				view.setClickable(false);
				// The Handler is created on the UI thread during the click, so re-enabling also
				// runs there, one second later.
				Handler handler = new Handler();
				Runnable r = new Runnable() {

					@Override
					public void run() {
						view.setClickable(true);

					}
				};
				handler.postDelayed(r, 1000);

				activity.startActivity(newIntent);

			}
		});

		LinearLayout logoCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_logo_ctr);
		// Rebuilt on every call so the logo reflects the current notification count.
		logoCtrLL.removeAllViews();

		LinearLayout logoImageCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams logoImageCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(80),
				utilityClass.dynamicScalingForWidth(21));
		logoImageCtrLL.setLayoutParams(logoImageCtrLLp);

		// show the unread notifications count on the logo
		if (GCMIntentService.notificationsCount > 0) {
			logoImageCtrLL.setBackgroundResource(R.drawable.notification_logo_active);
			LinearLayout logoImageCtrLL1 = new LinearLayout(activity);
			LinearLayout.LayoutParams logoImageCtrLL1p = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			logoImageCtrLL1.setLayoutParams(logoImageCtrLL1p);
			logoImageCtrLL1.setGravity(Gravity.RIGHT);
			Log.d("notify count", GCMIntentService.notificationsCount + "");
			TextView notificationsCountTextView = new TextView(activity);
			LinearLayout.LayoutParams notificationsCountTextViewp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(22),
					utilityClass.dynamicScalingForWidth(13));
			notificationsCountTextView.setLayoutParams(notificationsCountTextViewp);
			notificationsCountTextView.setGravity(Gravity.CENTER);

			notificationsCountTextView.setText(GCMIntentService.notificationsCount + "");

			notificationsCountTextView.setTypeface(fontBold);
			notificationsCountTextView.setTextSize(0, activity.getResources().getDimension(R.dimen.new_play_tx_8));

			notificationsCountTextView.setTextColor(activity.getResources().getColor(R.color.white));

			logoImageCtrLL1.addView(notificationsCountTextView);
			logoImageCtrLL.addView(logoImageCtrLL1);

		} else {
			logoImageCtrLL.setBackgroundResource(R.drawable.top_bar_logo);
		}
		logoCtrLL.addView(logoImageCtrLL);
		logoCtrLL.setClickable(true);
		logoCtrLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(activity.getApplicationContext(),
						NotificationsListActivity.class);
				// Same one-second tap lock as the shop button.
				view.setClickable(false);
				Handler handler = new Handler();
				Runnable r = new Runnable() {

					@Override
					public void run() {
						view.setClickable(true);

					}
				};
				handler.postDelayed(r, 1000);
				activity.startActivity(i);
			}
		});

		// The refresh button has to be added before findViewById can return it.
		refreshButtonOnTopBar();
		ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.match_refresh);
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// only reload when the previous request has finished
				if (utilityClass.isRequestCompleted) {
					utilityClass.isRequestCompleted = false;
					// Scroll positions start again from the top after a reload.
					upcomingGlobalScrollValue = 0;
					resultGlobalScrollValue = 0;
					seriesGlobalScrollValue = 0;
					newMethods();
				}
			}
		});

		matchCtrLL = (LinearLayout) activity
				.findViewById(R.id.today_match_ctr);
		Log.d("log here =>", "on myfrg pre end ");
		MatchAsyncTask matchtask = new MatchAsyncTask(matchActivityObj);
		// Up to API 10, execute already runs tasks in parallel. From API 11 it runs them one at a
		// time, and executeOnExecutor, which only exists from API 11, is needed to run on the
		// shared pool.
		if (Build.VERSION.SDK_INT <= 10) {
			matchtask.execute();

		} else {

			// Passes a single null parameter to the task.
			matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });

		}
	}

}
