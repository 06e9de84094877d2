/*
 * Builds the match tab inside a host activity. matchTabContent sizes the profile header, adds the
 * shop, notification-logo and refresh controls, then starts a MatchAsyncTask that fetches the
 * featured-match JSON off the UI thread. onPostExecute fills the user scores and builds the live,
 * sponsor, upcoming, result and tournament sections into one of two fresh containers, chosen by
 * the static onRefresh flag, then swaps that container into matchCtrLL and flips the flag. Every
 * load ends in onTaskCompleted, which hides the progress bar, lets the refresh button start a new
 * load through utilityClass.isRequestCompleted, and may open the welcome or favorite-team dialogs.
 * Click handlers find their JSON entry by reading an index tag from an ancestor view, and the
 * three carousels share static scroll offsets with indicatorCreater. matchTabContent has to run
 * before loadFeaturedMatches or any task, because it creates utilityClass and looks up the views
 * they use.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.draledex.bigtoss.database.DataSource;
import com.draledex.bigtoss.database.Token;
import com.facebook.LoggingBehavior;
import com.facebook.Settings;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity subclass that is constructed around another Activity and works through that host. View
 * lookups, resources and new screens all go through the activity field, not through this object's
 * own window. It is also the OnTaskCompleted listener that MatchAsyncTask calls when a load ends.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MatchActivity extends Activity implements OnTaskCompleted {
	/**
	 * Host whose layout already contains the ids looked up in matchTabContent. Every view this
	 * class creates uses it as context, and every startActivity call goes through it.
	 */
	private Activity activity;
	/**
	 * Start time of an upcoming match in epoch milliseconds. It is written while each upcoming
	 * card is built and read at once to size that card's countdown. Because it is static and
	 * overwritten per card, after a build it holds the last parsed upcoming start time.
	 */
	public static long millis = 0;

	/**
	 * Only stores the host. No views are touched until matchTabContent runs, so fields such as
	 * utilityClass and matchCtrLL stay null until that call.
	 */
	public MatchActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * topTabsCtrLL receives the refresh icon and is emptied at the start of matchTabContent.
	 * matchCtrLL is the screen container whose single child is replaced by each completed build.
	 */
	private LinearLayout topTabsCtrLL, matchCtrLL;

	/**
	 * Read once in matchTabContent. It is sent as the token request parameter, and it is also the
	 * key under which DataSource keeps the count that openDialogBox checks.
	 */
	private String userToken;

	/**
	 * Self-reference handed to every MatchAsyncTask as its OnTaskCompleted listener. It is set in
	 * matchTabContent, which therefore has to run before loadFeaturedMatches.
	 */
	private MatchActivity matchActivityObj;

	/**
	 * Regular and bold DroidSans faces, loaded from the assets once per matchTabContent call and
	 * reused for every label the builder creates.
	 */
	private Typeface fontBold, font;

	/**
	 * Screen width minus 4 scaled units. It is the fixed width of each card and each section title
	 * bar, so a card takes about one screen width inside its carousel.
	 */
	private int newWidth;

	/**
	 * Round avatar in the header. onPostExecute loads the user's photo into it at 36 by 36 scaled
	 * units, or sets a bundled placeholder as its background.
	 */
	private RoundedImageView profileImageView;

	// user related objects
	private TextView careerScoreTextView;
	/**
	 * These score labels show total_runs, total_karma and matches_played from the response's user
	 * object. They change only when a load passes the server-status check.
	 */
	private TextView karmaCoinsScoreTextView;
	private TextView matchPlayedScoreTextView;
	/**
	 * Written only by MyCount.onTick. The upcoming-card loop declares a local final TextView with
	 * the same name, so the countdowns on the cards update those locals and not this field.
	 */
	private static TextView matchUpcomingText;

	/**
	 * Holds the shop icon. shopButtonOnTopBar empties it before adding, so repeated calls leave
	 * exactly one icon.
	 */
	LinearLayout matchShopBtnCtrLL;

	/**
	 * currentDateStr is today's date as yyyy-MM-dd, set in onPreExecute and compared with match
	 * start dates. welcomeMessage keeps the data.message text of the last built response. It
	 * starts empty, and an empty value suppresses the welcome dialog.
	 */
	private String currentDateStr, welcomeMessage = "";

	/**
	 * Load indicator. It is made visible when a task is created and again in onPreExecute, hidden
	 * at the start of onPostExecute, shown again while a build runs, and finally set to GONE by
	 * onTaskCompleted.
	 */
	private ProgressBar matchesProgressBar;

	/**
	 * Shared loader from utilityClass. Its DisplayImage calls take a URL, a target view, a target
	 * size and a placeholder resource.
	 */
	private ImageLoader imageLoader;
	/**
	 * Height of every card's image header, 107 scaled units, computed again at the start of each
	 * onPostExecute.
	 */
	private int modifiedHeight;

	/**
	 * Full request URL of the most recent load, built in doInBackground by
	 * utilityClass.getRequestUrl. Being static, it is shared by all instances.
	 */
	private static String urlPath = "";
	static ProgressDialog matchProgessDialog;

	// match json array
	private JSONArray liveMatchJsonArray, upcomingMatchJsonArray,
			resultMatchJsonArray, seriesJsonArray;

	/**
	 * Rebuilt on each load with today's upcoming matches, then all live matches, then today's
	 * results, in that order.
	 */
	private ArrayList<JSONObject> liveJsonObjectList;

	/**
	 * Created in matchTabContent. Besides the scaling and image helpers, it carries the
	 * request-in-flight flag and the page flags set in onPreExecute.
	 */
	private ModifiedUtilityClass utilityClass;

	/**
	 * These statics are shared by every instance. The scroll values are reset to 0 on each manual
	 * refresh.
	 *
	 * Chooses which of the two buffers receives the next build. It flips after each swap and,
	 * being static, carries over to new instances.
	 */
	static boolean onRefresh = false;
	/**
	 * Starts true. onTaskCompleted sets it to false after every finished load, whether or not
	 * anything was built.
	 */
	static boolean refreshNeeded = true;

	/**
	 * Set outside this class. When onTaskCompleted sees it true, it clears it and shows
	 * welcomeMessage if that text is not empty.
	 */
	public static boolean isFromRegistrationPage = false;
	/**
	 * While true, each finished load schedules the delayed favorite-team prompt. Only
	 * openDialogBox clears it, and only after it has actually shown the dialog, so a load where
	 * the prompt is suppressed leaves it set for the next load.
	 */
	public static boolean isDialogBoxNeeded = false;
	/**
	 * Set when the user takes the Favorite Teams button of the prompt, just before
	 * NewFavoriteTeamActivity is started.
	 */
	public static boolean isFromDialogBox = false;
	/**
	 * Horizontal offsets in pixels of the upcoming, result and tournament carousels. The arrow
	 * handlers move them in steps of one viewport width, and indicatorCreater divides them by that
	 * width to pick the active dot. For example, 1440 over a 720 px viewport marks the third dot.
	 */
	static int upcomingGlobalScrollValue = 0;
	static int resultGlobalScrollValue = 0;
	static int seriesGlobalScrollValue = 0;
	/**
	 * matchSessionStartTime records when the latest fetch began in doInBackground.
	 */
	static long totalTime, matchSessionStartTime;
	/**
	 * doInBackground sets this to true only when the response parsed and the fetch took under
	 * 15,000 ms. onPostExecute builds only while it is true and clears it first, so each load must
	 * earn its own rebuild.
	 */
	static boolean serverStatus;

	/**
	 * Overwritten by each live or upcoming card that has a featured_bet, so after a build they
	 * hold the last such card's status. The Predict handlers read the tapped entry's status into
	 * their own locals instead.
	 */
	String betStatus = "";
	String upcomingBetStatus = "";

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Adds the 15 by 15 scaled refresh icon, wrapped by utilityClass, to topTabsCtrLL.
	 * matchTabContent then finds it by R.id.match_refresh to attach the reload listener, so this
	 * has to run after topTabsCtrLL is looked up and emptied.
	 */
	public void refreshButtonOnTopBar() {
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.match_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}

	/**
	 * Appends a wrap-content search icon with id R.id.search_btn to topTabsCtrLL. No click
	 * listener is attached here.
	 */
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

	/**
	 * Rebuilds the shop icon with id R.id.match_shop_btn_id. matchTabContent looks that id up
	 * right after this call to attach the listener that opens ShopMoreAssetsActivity.
	 */
	public void shopButtonOnTopBar() {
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
	 * Entry point for the tab. It prepares the helpers, sizes the header, installs the top-bar
	 * controls and starts the first load. It assumes the host's layout contains every id looked up
	 * below, because findViewById returns null for an id that is absent.
	 */
	public void matchTabContent() {
		// Created first, because every later step uses it for scaling, the token, the image loader
		// and the request flags.
		utilityClass = new ModifiedUtilityClass(activity);
		matchActivityObj = this;

		// Marks a request as in flight, so refresh taps are ignored until onTaskCompleted sets the
		// flag back to true.
		utilityClass.isRequestCompleted = false;
		userToken = utilityClass.getToken();
		// Adds the Facebook SDK logging behaviour that includes access tokens in its log output.
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

		fontBold = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(),
				"fonts/DroidSans.ttf");
		// Display.getSize exists from API 13. Older devices fall back to the deprecated getWidth,
		// and both give the width in pixels.
		int version = Build.VERSION.SDK_INT;
		Display display = activity.getWindowManager().getDefaultDisplay();
		int Width = 0;
		if (version >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			Width = size.x;
		} else {
			Width = display.getWidth();
		}

		// Card and title-bar width. If the scaling helper turned 4 units into 8 px, a 720 px
		// screen would give 712 px.
		newWidth = Width - utilityClass.dynamicScalingForWidth(4);

		// Width shared by the four header tabs, each getting a quarter through integer division.
		// With a 10 px margin on a 720 px screen that is 710 / 4 = 177 px per tab, and the 2 px
		// remainder is dropped.
		int newwidthMatchSubTab = Width - utilityClass.dynamicScalingForWidth(5);
		LinearLayout profileImageTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.profile_image);
		// Centres the avatar horizontally inside its quarter-width tab.
		profileImageTabCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);

		LinearLayout matchKarmaPointsTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_karma_points);

		LinearLayout matchCareerRunsTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_career_runs);

		LinearLayout matchesPlayedTabCtrLL = (LinearLayout) activity
				.findViewById(R.id.matches_played);

		// One LayoutParams object is shared by all four tabs, so changing it later would change
		// all four together.
		LinearLayout.LayoutParams matchTabp = new LinearLayout.LayoutParams(
				(newwidthMatchSubTab / 4), LinearLayout.LayoutParams.WRAP_CONTENT);
		profileImageTabCtrLL.setLayoutParams(matchTabp);
		matchKarmaPointsTabCtrLL.setLayoutParams(matchTabp);
		matchCareerRunsTabCtrLL.setLayoutParams(matchTabp);
		matchesPlayedTabCtrLL.setLayoutParams(matchTabp);
		// The border container and the image container are both 38 scaled units square.
		LinearLayout userImageBorderCtrLL = (LinearLayout) activity
				.findViewById(R.id.user_img_border_ctr);
		LinearLayout.LayoutParams userImageBorderCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(38),
				utilityClass.dynamicScalingForWidth(38));

		userImageBorderCtrLL.setLayoutParams(userImageBorderCtrLLp);
		LinearLayout userImageCtrLL = (LinearLayout) activity
				.findViewById(R.id.user_img_ctr);

		// RelativeLayout.LayoutParams only take effect when the view's parent is a RelativeLayout.
		RelativeLayout.LayoutParams userImageCtrLLp = new RelativeLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(38),
				utilityClass.dynamicScalingForWidth(38));
		userImageCtrLL.setGravity(Gravity.CENTER);
		userImageCtrLL.setLayoutParams(userImageCtrLLp);

		// The avatar is 36 units square inside its 38-unit containers. With centre gravity, this
		// leaves a one-unit ring on each side.
		profileImageView = (RoundedImageView) activity
				.findViewById(R.id.profile_image_view);
		LinearLayout.LayoutParams profileImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(36),
				utilityClass.dynamicScalingForWidth(36));
		profileImageView.setLayoutParams(profileImageViewp);

		// The three header icons are all 20 scaled units square.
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

		// Raw display width. It is used only for the 720 px threshold that picks the smaller label
		// size.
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
		// Every label and score in the header gets the same 2-unit top padding.
		careerStaticTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		TextView karmaCoinsStaticTextView = (TextView) activity
				.findViewById(R.id.karma_coins_static_text);
		karmaCoinsStaticTextView.setTypeface(font);
		// Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is
		// applied unchanged. This matches the explicit constant used for the score labels.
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

		// Score values always use the 12 size, whatever the screen width; the narrow-screen rule
		// applies only to the labels above.
		careerScoreTextView = (TextView) activity
				.findViewById(R.id.career_score_text);
		careerScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
				.getDimension(R.dimen.new_play_tx_12));
		careerScoreTextView.setTypeface(fontBold);
		careerScoreTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		careerScoreTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		karmaCoinsScoreTextView = (TextView) activity
				.findViewById(R.id.karma_coins_score_text);
		karmaCoinsScoreTextView.setTypeface(fontBold);
		karmaCoinsScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
				.getDimension(R.dimen.new_play_tx_12));
		karmaCoinsScoreTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		karmaCoinsScoreTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		matchPlayedScoreTextView = (TextView) activity
				.findViewById(R.id.match_played_score_text);
		matchPlayedScoreTextView.setTypeface(fontBold);
		matchPlayedScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
				.getDimension(R.dimen.new_play_tx_12));
		matchPlayedScoreTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		matchPlayedScoreTextView.setPadding(0,
				utilityClass.dynamicScalingForWidth(2), 0, 0);

		imageLoader = utilityClass.getImageLoaderInstance();

		Log.d("log here =>", "on myfrg pre");

		// Emptied before the refresh icon is added, so calling matchTabContent again does not
		// stack a second icon with the same id.
		topTabsCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		matchShopBtnCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_shop_ctr);

		// Looked up here before any MatchAsyncTask exists, because the task's constructor sets
		// this bar's visibility.
		matchesProgressBar = (ProgressBar) activity
				.findViewById(R.id.match_loading_time_progress_bar);

		// The icon must be added before this lookup, because findViewById returns null for an id
		// that is not yet in the hierarchy.
		shopButtonOnTopBar();
		ImageView shopImageBtn = (ImageView) activity
				.findViewById(R.id.match_shop_btn_id);
		shopImageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				// Built from the host's base context. The guard below disables the tapped icon
				// before the new screen starts.
				Intent newIntent = new Intent(
						activity.getBaseContext(),
						ShopMoreAssetsActivity.class);
				// block repeated taps for a second
				view.setClickable(false);
				// The Handler is bound to the UI thread's looper, so the re-enable runs there
				// 1,000 ms later, even after the new screen has opened.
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

		// The logo area is emptied and rebuilt on every call, so its badge reflects the current
		// notification count.
		LinearLayout logoCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_logo_ctr);
		logoCtrLL.removeAllViews();

		// The logo is 80 by 21 scaled units, and its background shows either the plain logo or the
		// active one.
		LinearLayout logoImageCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams logoImageCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(80),
				utilityClass.dynamicScalingForWidth(21));
		logoImageCtrLL.setLayoutParams(logoImageCtrLLp);

		// show the unread notifications count on the logo
		if (GCMIntentService.notificationsCount > 0) {
			// Badge variant: the active logo background plus a right-aligned text, 22 by 13 units,
			// showing GCMIntentService.notificationsCount.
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
			notificationsCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_8));

			notificationsCountTextView.setTextColor(activity.getResources().getColor(R.color.white));

			logoImageCtrLL1.addView(notificationsCountTextView);
			logoImageCtrLL.addView(logoImageCtrLL1);

		} else {
			// A count of 0 or less shows the plain logo with no badge text.
			logoImageCtrLL.setBackgroundResource(R.drawable.top_bar_logo);
		}
		logoCtrLL.addView(logoImageCtrLL);
		// Tapping the logo opens NotificationsListActivity with the same one-second tap guard.
		// Nothing here resets the badge count.
		logoCtrLL.setClickable(true);
		logoCtrLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(activity.getApplicationContext(),
						NotificationsListActivity.class);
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

		// Added before the lookup on the next line, which depends on the icon already being in
		// topTabsCtrLL.
		refreshButtonOnTopBar();
		ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.match_refresh);
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// only reload when the previous request has finished
				if (utilityClass.isRequestCompleted) {
					utilityClass.isRequestCompleted = false;
					// New carousels start at offset 0, so the stored offsets are cleared to keep
					// the arrows and the active dots in step with the rebuilt views.
					upcomingGlobalScrollValue = 0;
					resultGlobalScrollValue = 0;
					seriesGlobalScrollValue = 0;
					// Starts a new task. The current cards stay on screen until that task's build
					// swaps them out.
					loadFeaturedMatches();
				}
			}
		});

		// Target container. onPostExecute replaces all of its children with the newly built
		// sections.
		matchCtrLL = (LinearLayout) activity
				.findViewById(R.id.today_match_ctr);
		Log.d("log here =>", "on myfrg pre end ");
		// First load. The MatchAsyncTask constructor already shows the progress bar.
		MatchAsyncTask matchtask = new MatchAsyncTask(matchActivityObj);
		// Up to API 10, execute already runs tasks in parallel. Later versions run execute
		// serially, so executeOnExecutor with THREAD_POOL_EXECUTOR keeps this fetch from waiting
		// behind other AsyncTasks. The single null argument reaches doInBackground as its params
		// array.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			matchtask.execute();

		} else {

			matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { null });

		}
	}

			/* starts loading the featured matches */
		protected void loadFeaturedMatches() {
			// Shown here, and also in the task's constructor and onPreExecute. This needs
			// matchTabContent to have run, since matchesProgressBar and matchActivityObj are set
			// there.
			matchesProgressBar.setVisibility(View.VISIBLE);
			MatchAsyncTask matchtask = new MatchAsyncTask(matchActivityObj);

			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			    matchtask.execute();
			} else {
				matchtask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
			    
			}
			
		}

		/**
		 * Formats a remaining duration as days and hours, each padded to two digits. For example,
		 * 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, and the result is "01D 01H ".
		 * Only days and hours appear in the returned text.
		 */
		public static String formatTime(long millis) {
		    String output = "00:00";
		 
		    try {
		        // Each unit comes from the one before by integer division, so fractions are
		        // dropped: 59,999 ms gives 59 seconds and 0 minutes.
		        long seconds = millis / 1000;
		        long minutes = seconds / 60;
		        
		        long hours = minutes / 60;
		        long days = hours / 24;
		        
		        long sec = seconds % 60;
		        long min = minutes % 60;
		        // Hours wrap at 24, so 25 total hours show as 01 once the day is counted.
		        int hur = (int)(hours % 24);
		        // Days wrap at 30, so 31 days show as 01D and 45 days as 15D.
		        int dayCount = (int)(days % 30);

		        // The day text starts unpadded and gets a leading zero below when it is under 10.
		        String day = String.valueOf(dayCount);
		        if(sec<10){
		        	String secSTr = "0"+String.valueOf(sec);
		        }
		        if(min<10){
		        	String minSTr = "0"+String.valueOf(min);
		        }

		        if(hur<10){
		        	String hurSTr = "0"+String.valueOf(hur);
		        }

		        if(dayCount<10){
		        	day = "0"+String.valueOf(dayCount);
		        }

		        // Hours 0 to 9 get a leading zero here, so 3 hours reads 03H. The text ends with a
		        // space before the caller's suffix.
		        output = (day) + "D "
		                + (hur >= 10 ? "" + hur : "0" + hur)
		                + "H ";
		        
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return output;
		}

		/**
		 * Orders JSON objects by their displayTime field, latest first. If lhs is one day later
		 * than rhs, the result is -1, so lhs sorts ahead. A missing field or an unparsable time
		 * returns 0, which treats the pair as equal. The pattern uses hh, the 12-hour field.
		 */
		public class JsonObjectComparableByDate implements Comparator<JSONObject>{

			@Override
			public int compare(JSONObject lhs, JSONObject rhs) {
				Date lhsDate,rhsDate;
				String lhsDateStr;
				try {
					lhsDateStr = lhs.getString("displayTime");
				// A fresh formatter is built for each side on every comparison, so no formatter is
				// shared between calls.
				DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
				lhsDate = df1.parse(lhsDateStr);

				String rhsDateStr = rhs.getString("displayTime");
				DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
				rhsDate = df2.parse(rhsDateStr);

				if (lhsDate.compareTo(rhsDate)>0)
					//in descending order
					return -1;else
					 if (lhsDate.compareTo(rhsDate)<0) 
						return 1;
					else
					return 0;
				} catch (JSONException e) {
					Log.d("Error ", "JSONException in combineJSONArrays sort section",e);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				return 0;
			
			}

		}

		/**
		 * Runs at the end of every onPostExecute, including loads whose build was skipped or
		 * failed. The argument must be the ProgressBar, which is set to GONE so it no longer takes
		 * space.
		 */
		public void onTaskCompleted(Object object){
 			 
			
			    /* disabling the Progress bar once response is received */
			    ProgressBar progress = (ProgressBar)object;
			    progress.setVisibility(View.GONE);
				
				// Both flags live in utilityClass. isRequestCompleted being true is what lets the
				// next refresh tap start a load.
				utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
				/* updating this flag after data received for each section */
				utilityClass.isRequestCompleted = true;
				
				Log.d("onTaskCompleted","yes");
				refreshNeeded = false;
				
				/* once user is redirected from registration to match page then this block will execute */
				if(isFromRegistrationPage){
					isFromRegistrationPage = false;
					if(!welcomeMessage.equals("")){
						// Shown only when the response carried a non-empty message.
						openDialogBoxWithOkButton(welcomeMessage);	
					}
				}
				// Each finished load while this flag stays true schedules its own prompt. Two
				// loads within 15 seconds therefore queue two calls to openDialogBox, which does
				// not check the flag itself.
				if(isDialogBoxNeeded){
					// The favorite-team prompt fires 15,000 ms later, and only if the screen is
					// not finishing then either.
					if(!activity.isFinishing()){
						Handler handler = new Handler();
						Runnable r = new Runnable() {
						     public void run() {
						    	 Log.d("check", "yes");
						    	 
					    	 		if(!activity.isFinishing())
					    	 		openDialogBox("would you like to select your favorite team, you will be awarded 100 karma coins for doing so");						    	 	
						    
						     }
						};
						handler.postDelayed(r, 15000);
						
					}
					
				}
			
		}

		/**
		 * Shows the favorite-team prompt only for a token that DataSource knows and whose count is
		 * 2 or less. An unknown token, or a count of 3 or more, returns with no dialog and leaves
		 * isDialogBoxNeeded set. A null or empty message also returns at once.
		 */
		public void openDialogBox(String msg){
	    	if(msg==null || !(msg.length()>0)){
	    		return;
	    	}
	    	// The DataSource stays open for the Dismiss handler below, which calls
	    	// updateTokenCount through the same instance.
	    	final DataSource datasource = new DataSource(activity);
	    	datasource.open();
	    	// Looks up the token by userToken. Its getCount value is compared with 2 on the next
	    	// line.
	    	Token dbToken = datasource.getTokenByString(userToken);
	    	if(dbToken == null || dbToken.getCount()>2){
	    		return;
	    	}
	    	// The dialog is built on the static ModifiedCustomTabBarActivity.activity, not on this
	    	// class's host, so it attaches to that activity's window.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(ModifiedCustomTabBarActivity.activity);
	        // The dialog cannot be cancelled, so the back key and taps outside do nothing and the
	        // user has to pick one of the two buttons.
	        builder.setMessage(msg)
	               .setCancelable(false)
	               .setPositiveButton("Favorite Teams",  new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int id) {
	            	   
	                	// Set before the new screen starts. The bundle flag isFromMatchActivity is
	                	// passed to NewFavoriteTeamActivity along with it.
	                	isFromDialogBox = true;
		            	Intent i = new Intent(ModifiedCustomTabBarActivity.activity.getApplicationContext(),NewFavoriteTeamActivity.class);
		            	Bundle b = new Bundle();
		            	b.putBoolean("isFromMatchActivity", true);
		            	i.putExtras(b);
		        		ModifiedCustomTabBarActivity.activity.startActivity(i);

	                   }
	               })
	               .setNegativeButton("Dismiss", new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int id) {
	                	   	/* counting how often the user dismissed the dialog */
                		datasource.updateTokenCount(userToken);
	                	   	dialog.dismiss();
	                   }
	               });
	      
	        AlertDialog alertDialog = builder.create();
	        alertDialog.show();
	        // Cleared only after the dialog is shown, so the early returns above keep the prompt
	        // pending for the next load.
	        isDialogBoxNeeded = false;
	    
	    }

		/**
		 * One-button dialog that cannot be cancelled, for the post-registration welcome text. It
		 * is also built on ModifiedCustomTabBarActivity.activity.
		 */
		public void openDialogBoxWithOkButton(String msg){
	    	
	    	AlertDialog.Builder builder = new AlertDialog.Builder(ModifiedCustomTabBarActivity.activity);
	        builder.setMessage(msg)
	               .setCancelable(false)
	               .setPositiveButton("OK",  new DialogInterface.OnClickListener(){
	                   public void onClick(DialogInterface dialog, int which) {
	                	   	// onTaskCompleted has already cleared this flag before the dialog
	                	   	// opened, so this repeats that reset.
	                	   	isFromRegistrationPage = false;
	                        dialog.dismiss();
	                   }
	               }).show();
	               
	    }

		/**
		 * Rebuilds the dot row under a carousel after an arrow tap. It replaces the last child of
		 * mainContainerCtrLL, which relies on the section builders adding the dot row last.
		 */
		public void indicatorCreater(CustomHorizontalScrollView customHSB, LinearLayout mainContainerCtrLL,
				LinearLayout listCtrLL, String type) {
			LinearLayout indicatorCtrLL;
			int scrollValue = 0;
			// The type must be upcoming, result or series, matching the strings the arrow handlers
			// pass. Any other value leaves the offset at 0, so the first dot becomes active.
			if(type.equals("upcoming")){
				scrollValue = upcomingGlobalScrollValue;
			}else if(type.equals("result")){
				scrollValue = resultGlobalScrollValue;
			}else if(type.equals("series")){
				scrollValue = seriesGlobalScrollValue;
			}
			// For offsets reached by the arrows this test holds, because the right arrow stops
			// before the content width. The old row is removed only when a new one will be added.
			if(scrollValue<listCtrLL.getMeasuredWidth()){
				// Removes the current dot row, which the builders add as the section's last child.
				mainContainerCtrLL.removeViewAt(mainContainerCtrLL.getChildCount()-1);
				// The new row uses the same border, padding and margins as the row first built in
				// onPostExecute.
				indicatorCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams indicatorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				indicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				indicatorCtrLL.setBackgroundResource(R.drawable.buzz_border);
				indicatorCtrLL.setPadding(utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(3),utilityClass.dynamicScalingForWidth(2),utilityClass.dynamicScalingForWidth(3));
				indicatorCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
				indicatorCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
				indicatorCtrLL.setLayoutParams(indicatorCtrLLp);
				indicatorCtrLL.setGravity(Gravity.CENTER);
				// Dots follow the cards actually present in listCtrLL, while the row built in
				// onPostExecute counts JSON entries. A card dropped for bad data therefore changes
				// the dot count by one after the first arrow tap.
				for (int c = 0; c < listCtrLL.getChildCount(); c++) {
					LinearLayout indicatorCtnLL = new LinearLayout(activity);
					LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
					indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
					// The active dot index is the offset divided by the viewport width; for
					// example, 1440 / 720 = 2 marks the third dot. Offsets between steps round
					// down.
					int currentIndicatorVal = scrollValue/customHSB.getMeasuredWidth();
					if(currentIndicatorVal==c)
						indicatorCtnLL.setBackgroundResource(R.drawable.series_indicator_active);
					else indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
					indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
					indicatorCtrLL.addView(indicatorCtnLL);
				}
				mainContainerCtrLL.addView(indicatorCtrLL);
			}
		}

		// Builds the live, upcoming, result and series sections from the server response
		class MatchAsyncTask extends
				AsyncTask<Object, Void, Object> {
			   /**
			    * Receives the progress bar through onTaskCompleted once onPostExecute finishes.
			    */
			   private OnTaskCompleted matchesListener;

			/**
			 * Sets matchesProgressBar's visibility directly, so the task must be created on the UI
			 * thread after matchTabContent has looked up the bar.
			 */
			public MatchAsyncTask(OnTaskCompleted listener){
				
				/* enabling the Progress bar */
			    matchesProgressBar.setVisibility(View.VISIBLE);
				        
 			    matchesListener=listener;
				  
			}

 			/**
			 * Before starting background thread show the progress bar
			 * */
			@Override
			protected void onPreExecute() {
				// The superclass call comes first, then the UI-thread setup that has to finish
				// before doInBackground starts.
				super.onPreExecute();
				    
				/* enabling the Progress bar */
				matchesProgressBar.setVisibility(View.VISIBLE);
				     
 			    // Today's date in the device's default time zone, captured on the UI thread before
 			    // the fetch. onPostExecute compares match start dates against it.
 			    Calendar c = Calendar.getInstance();
			    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			    // Kept in a field because onPostExecute reads it after the fetch.
			    currentDateStr = df.format(c.getTime());
			    
			    // The page flags in utilityClass mark the matches page as current and clear the
			    // buzz and bet pages.
			    utilityClass.onBuzzPage = false;
 			    utilityClass.onPlayBetPage = false;
 			    utilityClass.onMatchPage = true;
				
				
				}

			/**
			 * In the background, fetching the featured matches as a JSON object
			 * */
			@Override
			protected Object doInBackground(Object... params) {
				/* taking the starting session time */
				matchSessionStartTime = System.currentTimeMillis();
 			
				
				// passing the parameters for connecting web service server
				String[] paramNames = { "token", "api_key" };
				// The token and a fixed api_key are the only parameters. They go to getRequestUrl
				// along with the versioned featured-match path.
				String[] paramValues = { userToken, "1234" };
				String type = "v1.4/match/featured";
				// Stored in a static, so the URL of the latest load is visible from any instance.
				urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
 				String matchesJsonString = "";
 				// Taken before the read, so the elapsed-time check includes the network time as
 				// well as the parse.
 				Long startTime = System.currentTimeMillis();
				
				// Blocking network read on the background thread. The text must form a JSON object
				// for the build to happen.
				matchesJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					
					// A parse failure is caught below, and the method then returns params instead
					// of a JSONObject.
					JSONObject matchesJsonObj = new JSONObject(matchesJsonString);
					
					Long endTime = System.currentTimeMillis();
					// The elapsed time covers both the read and the parse. For example, a response
					// that took 16,200 ms sets serverStatus to false, and onPostExecute then
					// leaves the current cards on screen.
					Long elapsedTime = endTime - startTime;
					
					/* checking whether server time is less than 15 sec or not */
					if(elapsedTime < 15000){
						serverStatus = true;				
 					}
					else{
						serverStatus = false;
					}
 					
 					return matchesJsonObj;
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Reached only after a JSONException. serverStatus keeps whatever value it had,
				// and onPostExecute leaves it false after every build.
				return params;
				
			}

		/**
		 * Runs on the UI thread and builds the whole screen in one pass. Per-card errors are
		 * caught inside each loop and anything else at the end, and then the method hands off to
		 * onTaskCompleted.
		 */
		@Override
		protected void onPostExecute(Object jsonObject) {
			matchesProgressBar.setVisibility(View.INVISIBLE);
			Log.d("log here =>", "on myfrg post ");

			// Computed before the server check, so it is refreshed even on loads that build
			// nothing.
			modifiedHeight = utilityClass.dynamicScalingForWidth(107);

			try {
				Log.d("serverStatus => ", String.valueOf(serverStatus));
				// Builds only for a fresh, fast response. Otherwise nothing on screen changes
				// except the progress bar.
				if (serverStatus) {
					// Cleared before building, so the next load must set it again.
					serverStatus = false;
					System.out.println("FROM SERVER ----------------------------");

					// made progressbar visible
					matchesProgressBar.setVisibility(View.VISIBLE);
					JSONObject matchesJsonObject = (JSONObject) jsonObject;
					// data, message, live, upcoming, result, series and user are all required. A
					// missing one throws JSONException into the outer catch, so no section is
					// rebuilt.
					JSONObject matchesDataObject = matchesJsonObject.getJSONObject("data");

					welcomeMessage = matchesDataObject.getString("message");
					liveMatchJsonArray = matchesDataObject.getJSONArray("live");
					upcomingMatchJsonArray = matchesDataObject.getJSONArray("upcoming");
					resultMatchJsonArray = matchesDataObject.getJSONArray("result");
					seriesJsonArray = matchesDataObject.getJSONArray("series");

					// user_id, username and photo are all required, although only photo is
					// displayed; the id and the name go only to the log.
					JSONObject userJsonData = matchesDataObject.getJSONObject("user");
					String userId = userJsonData.getString("user_id");
					String username = userJsonData.getString("username");
					String user_photo = userJsonData.getString("photo");
					String totalRuns = userJsonData.getString("total_runs");
					String totalKarma = userJsonData.getString("total_karma");
					String matchPlayed = userJsonData.getString("matches_played");

					// is_hs_sponsor_active is optional. When it is absent, the sponsor row is
					// skipped.
					String sponsorActiveStatus = "";
					if (matchesDataObject.has("is_hs_sponsor_active")) {
						sponsorActiveStatus = matchesDataObject.getString("is_hs_sponsor_active");
					}

					// The header scores are set before any section is built, so they stay updated
					// even if a later step aborts the build.
					careerScoreTextView.setText(totalRuns);
					karmaCoinsScoreTextView.setText(totalKarma);
					matchPlayedScoreTextView.setText(matchPlayed);

					// An empty photo URL sets the placeholder as the avatar's background instead
					// of loading an image.
					if (!user_photo.equals("")) {
						imageLoader.DisplayImage(user_photo, profileImageView, utilityClass.dynamicScalingForWidth(36), utilityClass.dynamicScalingForWidth(36), R.drawable.profile_image2x);
					} else {
						profileImageView.setBackgroundResource(R.drawable.profile_image2x);
					}

					Log.i(" userjsondata == > ", userId + username + user_photo);

					// A new list on each build, so no entries carry over from a previous load.
					liveJsonObjectList = new ArrayList<JSONObject>();
					// Collects upcoming matches that start today. DateFormat.parse reads only the
					// leading yyyy-MM-dd of start_time and ignores the time after it. Both sides
					// are parsed in the default zone, so equal calendar days compare as 0. A bad
					// entry is skipped on its own.
					for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {
						try {
							JSONObject match_idobject = upcomingMatchJsonArray.getJSONObject(i);
							String matchstart_time = match_idobject.getString("start_time");

							DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
							Date startDate = df1.parse(matchstart_time);

							DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
							Date todayDate = df2.parse(currentDateStr);

							if (startDate.compareTo(todayDate) == 0) {
								liveJsonObjectList.add(match_idobject);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Every live entry is added, with no date check.
					for (int i = 0; i < liveMatchJsonArray.length(); i++) {
						try {
							JSONObject match_idobject = liveMatchJsonArray.getJSONObject(i);
							liveJsonObjectList.add(match_idobject);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Results are filtered the same way as upcoming matches, comparing start_time
					// with today.
					for (int i = 0; i < resultMatchJsonArray.length(); i++) {
						try {
							JSONObject match_idobject = resultMatchJsonArray.getJSONObject(i);
							String matcResultstart_time = match_idobject.getString("start_time");

							DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
							Date startDate = df1.parse(matcResultstart_time);

							DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
							Date todayDate = df2.parse(currentDateStr);

							if (startDate.compareTo(todayDate) == 0) {
								liveJsonObjectList.add(match_idobject);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Two empty buffers. The static onRefresh decides which one receives all
					// sections of this build. Both are created fresh on each call, so the one not
					// chosen stays empty.
					LinearLayout tempCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);

					LinearLayout temp2CtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams temp2CtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);

					// For live
					LinearLayout liveMatchCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams liveMatchCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					liveMatchCtrLL.setLayoutParams(liveMatchCtrLLp);
					liveMatchCtrLL.setOrientation(LinearLayout.VERTICAL);

					// bellow ctn code only for number of live match is greater than zero
					if (liveMatchJsonArray.length() > 0) {
						LinearLayout topContainerlive = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerlivep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						topContainerlive.setLayoutParams(topContainerlivep);
						topContainerlive.setOrientation(LinearLayout.VERTICAL);

						// For live checkin start
						LinearLayout topContainerAndCheckinsLLlive = new LinearLayout(activity);
						// The title bar is newWidth wide and 30 units high, with 2-unit side
						// margins and 3 units above.
						LinearLayout.LayoutParams topContainerAndCheckinsLLlivep = new LinearLayout.LayoutParams(newWidth,
								utilityClass.dynamicScalingForWidth(30));
						topContainerAndCheckinsLLlivep.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3),
								utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(0));
						topContainerAndCheckinsLLlive.setLayoutParams(topContainerAndCheckinsLLlivep);
						topContainerAndCheckinsLLlive.setGravity(Gravity.CENTER);
						// The same green fills the title bar, the score row and the bet row of
						// every live card.
						topContainerAndCheckinsLLlive.setBackgroundColor(Color.parseColor("#78c847"));
						topContainerAndCheckinsLLlive.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout matchCountCtrLL_newlive = new LinearLayout(activity);
						LinearLayout.LayoutParams matchCountCtrLL_newlivep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						matchCountCtrLL_newlive.setLayoutParams(matchCountCtrLL_newlivep);
						matchCountCtrLL_newlive.setOrientation(LinearLayout.HORIZONTAL);

						TextView matchCountText_newlive = new TextView(activity);
						matchCountText_newlive.setText("Live Now");
						matchCountText_newlive.setTypeface(font);
						matchCountText_newlive.setTextColor(activity.getResources().getColor(R.color.white));
						matchCountText_newlive.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_add));
						matchCountCtrLL_newlive.addView(matchCountText_newlive);
						topContainerAndCheckinsLLlive.addView(matchCountCtrLL_newlive);

						topContainerlive.addView(topContainerAndCheckinsLLlive);
						liveMatchCtrLL.addView(topContainerlive);

						// liveLL stacks the live cards vertically. Unlike the other sections, live
						// cards are not in a carousel.
						LinearLayout liveLL = new LinearLayout(activity);
						LinearLayout.LayoutParams liveLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						liveLL.setOrientation(LinearLayout.VERTICAL);
						liveLL.setLayoutParams(liveLLp);

						// For live checkin end

						for (int i = 0; i < liveMatchJsonArray.length(); i++) {
							try {

								// Wraps each live card and carries its index tag, one level above
								// the card body.
								LinearLayout liveSubChildLL = new LinearLayout(activity);
								// The array index is used as the tag, and the header and Predict
								// handlers read it back to find this entry. Because the tag is the
								// array index, a dropped card does not shift the other cards'
								// lookups.
								liveSubChildLL.setTag(i);
								LinearLayout.LayoutParams liveSubChildLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								liveSubChildLLp.setMargins(utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2), 0);
								liveSubChildLL.setOrientation(LinearLayout.VERTICAL);
								liveSubChildLL.setLayoutParams(liveSubChildLLp);

								JSONObject liveMatchesDataObj = liveMatchJsonArray.getJSONObject(i);

								String liveteam1Name = liveMatchesDataObj.getString("team1");
								String liveteam2Name = liveMatchesDataObj.getString("team2");
								String livematchType = liveMatchesDataObj.getString("type");
								// Values that are not kept are still required: getString throws
								// when the key is absent, which drops this card.
								liveMatchesDataObj.getString("series");
								String livevenue = liveMatchesDataObj.getString("venue");
								String liveImagePath = liveMatchesDataObj.getString("main_image");
								liveMatchesDataObj.getString("tournament");
								liveMatchesDataObj.getString("match_name");
								liveMatchesDataObj.getString("type");

								//featured_bet

								String betQues = "No question";
								// featured_bet is optional. Without it the question stays No
								// question, the Predict button is hidden, and the shared betStatus
								// field keeps its value.
								try {
									JSONObject liveFeaturedBetJsonObject = liveMatchesDataObj.getJSONObject("featured_bet");
									betQues = liveFeaturedBetJsonObject.getString("question");
									betStatus = liveFeaturedBetJsonObject.getString("status");
								} catch (Exception e) {
								}

								// scorecard, match_type, and sponsor with its custom_message are
								// required for a live card, as are each team's score, status and
								// innings.
								JSONObject scorecardlivetype = liveMatchesDataObj.getJSONObject("scorecard");
								String matchType = liveMatchesDataObj.getString("match_type");
								JSONObject sponsorliveJsonObject = liveMatchesDataObj.getJSONObject("sponsor");
								String customMessage = sponsorliveJsonObject.getString("custom_message");

								JSONObject scorecardTeam1 = scorecardlivetype.getJSONObject("team1");
								String score = scorecardTeam1.getString("score");
								scorecardTeam1.getString("status");
								String innings = scorecardTeam1.getString("innings");

								JSONObject scorecardTeam2 = scorecardlivetype.getJSONObject("team2");
								String Team2score = scorecardTeam2.getString("score");
								scorecardTeam2.getString("status");
								String Team2innings = scorecardTeam2.getString("innings");

								String matchStatus = scorecardlivetype.getString("match_status");

								LinearLayout liveChildHeaderLL = new LinearLayout(activity);
								LinearLayout.LayoutParams liveChildHeaderLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								liveChildHeaderLL.setOrientation(LinearLayout.VERTICAL);
								liveChildHeaderLL.setLayoutParams(liveChildHeaderLLp);
								liveChildHeaderLL.setGravity(Gravity.CENTER);
								liveChildHeaderLL.setLayoutParams(liveChildHeaderLLp);
								liveChildHeaderLL.setBackgroundResource(R.color.live_child_header_text);

								TextView liveHeaderText = new TextView(activity);
								liveHeaderText.setPadding(0, utilityClass.dynamicScalingForWidth(4), 0,
										utilityClass.dynamicScalingForWidth(4));

								// The header text falls back in order: the sponsor's
								// custom_message, then match_status, then the fixed Match In
								// Progress text.
								if (customMessage.equals("")) {
									if (!matchStatus.equals("")) {
										customMessage = matchStatus;
									} else {
										customMessage = "Match In Progress";
									}
								}

								liveHeaderText.setText(customMessage);

								liveHeaderText.setGravity(Gravity.CENTER);
								liveHeaderText.setTypeface(font);
								liveHeaderText.setSingleLine();
								liveHeaderText.setEllipsize(TruncateAt.END);
								// Single line with an end ellipsis, which keeps the header one
								// line high for long messages.
								liveHeaderText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
								liveHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										activity.getResources().getDimension(R.dimen.size_20));
								liveChildHeaderLL.addView(liveHeaderText);
								liveSubChildLL.addView(liveChildHeaderLL);

								// LIVE Match Layout Header Container
								LinearLayout liveMatchLayoutContainer = new LinearLayout(activity);
								// The card body is newWidth wide, with 5 units below it to
								// separate stacked live cards.
								LinearLayout.LayoutParams liveMatchLayoutp = new LinearLayout.LayoutParams(
										newWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
								liveMatchLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
								liveMatchLayoutp.setMargins(0, 0, 0,
										utilityClass.dynamicScalingForWidth(5));
								liveMatchLayoutContainer.setLayoutParams(liveMatchLayoutp);
								liveMatchLayoutContainer.setOrientation(LinearLayout.VERTICAL);

								// Main header of live Match: teams, match type and venue
								LinearLayout liveMatchHeaderContainer = new LinearLayout(activity);
								// The image header uses the same fixed modifiedHeight as the cards
								// in the other sections.
								LinearLayout.LayoutParams liveMatchHeaderContainerp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, modifiedHeight);
								liveMatchHeaderContainer.setLayoutParams(liveMatchHeaderContainerp);
								liveMatchHeaderContainer.setOrientation(LinearLayout.VERTICAL);

								// A non-empty main_image goes through the loader with the live
								// placeholder. An empty one uses a new BitmapDrawable built from
								// the upcoming placeholder's bitmap. An OutOfMemoryError there is
								// caught, and the header then has no background.
								if (!liveImagePath.equals("")) {
									imageLoader.DisplayImage(
											liveImagePath,
											liveMatchHeaderContainer,
											utilityClass.dynamicScalingForWidth(240),
											modifiedHeight, R.drawable.matches_placeholder_live2x);

								} else {
									try {
										Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.matches_placeholder_upcoming2x)).getBitmap();
										Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
										liveMatchHeaderContainer.setBackgroundDrawable(drawable);
									} catch (OutOfMemoryError e) {
										e.printStackTrace();
									}
								}
								// Bottom gravity puts the team and venue lines at the foot of the
								// image.
								liveMatchHeaderContainer.setGravity(Gravity.BOTTOM);
								liveMatchHeaderContainer.setClickable(true);

								// Tapping the image opens NewPlayActivity for this match with
								// fromMatchesPredictBtn set to false, which sets it apart from the
								// Predict button's path.
								liveMatchHeaderContainer.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View v) {
										final LinearLayout parent = (LinearLayout) v.getParent();
										LinearLayout parentToParent = (LinearLayout) parent.getParent();
										LinearLayout parentToParentToParent = (LinearLayout) parentToParent.getParent();
										// The header sits in liveMatchLayoutContainer, which sits
										// in liveSubChildLL. The tag of liveSubChildLL holds the
										// entry's index in liveMatchJsonArray. Changing how many
										// containers wrap the header changes which ancestor has to
										// be read here.
										int childIndex = (Integer) parentToParent.getTag();
										// The JSON arrays are fields replaced on each build and
										// read here at tap time. The loop looks for the position
										// equal to the stored index, which is the same as indexing
										// directly. An index past the current array's end opens
										// nothing.
										for (int i = 0; i < liveMatchJsonArray.length(); i++) {
											if (childIndex == i) {
												try {
													JSONObject match_id = liveMatchJsonArray.getJSONObject(i);
													String matchId = match_id.getString("match_id");

													Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
													Bundle b = new Bundle();
													b.putString("NewPlayActivityMatchId", matchId);
													b.putBoolean("fromMatchesPredictBtn", false);
													newIntent.putExtras(b);

													// The same one-second guard against double taps as
													// on the top-bar buttons.
													v.setClickable(false);
													Handler handler = new Handler();
													Runnable r = new Runnable() {
														public void run() {
															v.setClickable(true);
														}
													};
													handler.postDelayed(r, 1000);

													activity.startActivity(newIntent);
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									}
								});
								// Padded inner block that holds the team line and the
								// type-and-venue line.
								LinearLayout liveMatchShadowImageCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams liveMatchShadowImageCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								// 5 scaled units of padding on every side keep the text off the
								// image edges.
								liveMatchShadowImageCtrLL.setPadding(utilityClass
										.dynamicScalingForWidth(5), utilityClass
										.dynamicScalingForWidth(5), utilityClass
										.dynamicScalingForWidth(5), utilityClass
										.dynamicScalingForWidth(5));
								liveMatchShadowImageCtrLL.setLayoutParams(liveMatchShadowImageCtrLLp);
								liveMatchShadowImageCtrLL.setOrientation(LinearLayout.VERTICAL);

								LinearLayout matchDetailsPart1CtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsPart1CtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchDetailsPart1CtrLL.setLayoutParams(matchDetailsPart1CtrLLp);
								matchDetailsPart1CtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchDetailsPart1CtrLL.setOrientation(LinearLayout.VERTICAL);

								// Start with Match name details ctn LL
								LinearLayout matchNameDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
								matchNameDetailsCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								TextView team1Text = new TextView(activity);
								// Team names are upper-cased only for display; the JSON values are
								// unchanged.
								team1Text.setText(liveteam1Name.toUpperCase());
								team1Text.setTypeface(fontBold);
								team1Text.setPadding(0, 0,
										utilityClass.dynamicScalingForWidth(5), 0);
								team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								team1Text.setTextColor(activity.getResources().getColor(R.color.white));
								matchNameDetailsCtrLL.addView(team1Text);

								TextView vsText = new TextView(activity);
								vsText.setText("vs");
								vsText.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								vsText.setTypeface(fontBold);
								vsText.setTextColor(activity.getResources().getColor(R.color.white));
								vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								matchNameDetailsCtrLL.addView(vsText);

								TextView team2Text = new TextView(activity);
								team2Text.setText(liveteam2Name.toUpperCase());
								team2Text.setTypeface(fontBold);
								team2Text.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								team2Text.setTextColor(activity.getResources().getColor(R.color.white));
								team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								matchNameDetailsCtrLL.addView(team2Text);
								matchDetailsPart1CtrLL.addView(matchNameDetailsCtrLL);
								// End of Match name details ctn LL

								// Start with Live match venue details ctn LL
								LinearLayout matchVenueDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchVenueDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchVenueDetailsCtrLL.setLayoutParams(matchVenueDetailsCtrLLp);
								matchVenueDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								// Add match type and venue text
								TextView seriesNameText = new TextView(activity);
								// Type and venue share one ellipsized line, so a long venue is cut
								// with an ellipsis instead of wrapping.
								seriesNameText.setText(livematchType + ", " + livevenue);
								seriesNameText.setSingleLine();
								seriesNameText.setEllipsize(TruncateAt.END);
								seriesNameText.setTypeface(font);
								seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										activity.getResources().getDimension(R.dimen.play_match_type));
								seriesNameText.setTextColor(activity.getResources().getColor(
										R.color.white));
								matchVenueDetailsCtrLL.addView(seriesNameText);

								matchDetailsPart1CtrLL.addView(matchVenueDetailsCtrLL);
								// End of Match venue details ctn LL

								liveMatchShadowImageCtrLL.addView(matchDetailsPart1CtrLL);
								liveMatchHeaderContainer.addView(liveMatchShadowImageCtrLL);

								liveMatchLayoutContainer.addView(liveMatchHeaderContainer);

								// Footer under the image: a score row, a separator, the
								// bet-question row and a final colour strip, stacked vertically.
								LinearLayout liveMatchFooterLL = new LinearLayout(activity);
								LinearLayout.LayoutParams liveMatchFooterLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								liveMatchFooterLL.setLayoutParams(liveMatchFooterLLp);
								liveMatchFooterLL.setGravity(Gravity.CENTER_VERTICAL);
								liveMatchFooterLL.setOrientation(LinearLayout.VERTICAL);
								liveMatchFooterLL.setBackgroundResource(R.drawable.live_footer_shadow);

								LinearLayout matchScoreContainerLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchScoreContainerLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));
								matchScoreContainerLL.setLayoutParams(matchScoreContainerLLp);
								matchScoreContainerLLp.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);

								// The score row is green and 30 units high, with the two team
								// halves side by side.
								matchScoreContainerLL.setBackgroundColor(Color.parseColor("#78c847"));
								matchScoreContainerLL.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout matchScoreLL = new LinearLayout(activity);
								// Both team halves have MATCH_PARENT width and weight 1.0, so the
								// horizontal row splits its width evenly between them around the
								// 2-unit separator.
								LinearLayout.LayoutParams matchScoreLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
								matchScoreLL.setLayoutParams(matchScoreLLp);
								matchScoreLL.setGravity(Gravity.CENTER_VERTICAL);
								matchScoreLL.setOrientation(LinearLayout.VERTICAL);

								// Match score for first team
								TextView battingTeamNameText = new TextView(activity);
								battingTeamNameText.setText(liveteam1Name.toUpperCase());
								battingTeamNameText.setGravity(Gravity.CENTER_HORIZONTAL);
								battingTeamNameText.setTextColor(activity.getResources().getColor(
										R.color.white));
								battingTeamNameText.setPadding(0, 0,
										utilityClass.dynamicScalingForWidth(1), 0);
								battingTeamNameText.setTypeface(fontBold);
								battingTeamNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));
								matchScoreLL.addView(battingTeamNameText);

								LinearLayout firstTeamScoreCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams firstTeamScoreCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								firstTeamScoreCtrLL.setLayoutParams(firstTeamScoreCtrLLp);
								firstTeamScoreCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);

								firstTeamScoreCtrLL.setOrientation(LinearLayout.HORIZONTAL);
								firstTeamScoreCtrLL.setLayoutParams(firstTeamScoreCtrLLp);
								// For Test matches with a non-empty innings value, three extra
								// texts come before the score: the innings number, the small
								// top-aligned text from utilityClass.ntnString for that value, and
								// the INN label. Other match types show only the score.
								if (matchType.equalsIgnoreCase("TEST") && !innings.equals("")) {
									TextView firstTeamInningsNoTextView = new TextView(activity);
									firstTeamInningsNoTextView.setText(innings);
									firstTeamInningsNoTextView.setTextColor(activity.getResources().getColor(
											R.color.white));
									firstTeamInningsNoTextView.setPadding(0, 0,
											utilityClass.dynamicScalingForWidth(1), 0);
									firstTeamInningsNoTextView.setTypeface(fontBold);
									firstTeamInningsNoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
											.getResources()
											.getDimension(R.dimen.play_match_battingTeam));
									firstTeamScoreCtrLL.addView(firstTeamInningsNoTextView);

									TextView nthValueForfirstTeamTextView = new TextView(activity);
									LinearLayout.LayoutParams nthValueForfirstTeamTextViewp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									nthValueForfirstTeamTextView.setLayoutParams(nthValueForfirstTeamTextViewp);
									nthValueForfirstTeamTextView.setText(utilityClass.ntnString(innings));
									nthValueForfirstTeamTextView.setGravity(Gravity.TOP);
									nthValueForfirstTeamTextView.setTextColor(activity.getResources().getColor(
											R.color.white));
									nthValueForfirstTeamTextView.setPadding(0, 0,
											utilityClass.dynamicScalingForWidth(1), 0);
									nthValueForfirstTeamTextView.setTypeface(fontBold);
									nthValueForfirstTeamTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
											.getResources()
											.getDimension(R.dimen.size_8));
									firstTeamScoreCtrLL.addView(nthValueForfirstTeamTextView);

									TextView scoreForfirstTeamTextView = new TextView(activity);
									scoreForfirstTeamTextView.setText(" INN: ");
									scoreForfirstTeamTextView.setTextColor(activity.getResources().getColor(
											R.color.white));
									scoreForfirstTeamTextView.setPadding(0, 0,
											utilityClass.dynamicScalingForWidth(1), 0);
									scoreForfirstTeamTextView.setTypeface(fontBold);
									scoreForfirstTeamTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
											.getResources()
											.getDimension(R.dimen.play_match_battingTeam));
									firstTeamScoreCtrLL.addView(scoreForfirstTeamTextView);

								}
								// The score text is added for every match type, after any
								// Test-only innings texts.
								TextView scoreText = new TextView(activity);
								scoreText.setTextColor(activity.getResources().getColor(
										R.color.white));
								scoreText.setGravity(Gravity.CENTER_HORIZONTAL);
								scoreText.setText(score);
								scoreText.setTypeface(font);
								scoreText.setPadding(0, 0,
										utilityClass.dynamicScalingForWidth(5), 0);
								scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));

								firstTeamScoreCtrLL.addView(scoreText);
								matchScoreLL.addView(firstTeamScoreCtrLL);

								matchScoreContainerLL.addView(matchScoreLL);

								// A 2-unit vertical separator between the two team halves.
								View liveMatchSepViewtopsecond = new View(activity);
								LinearLayout.LayoutParams liveMatchSepViewtopsecondp = new LinearLayout.LayoutParams(
										utilityClass.dynamicScalingForWidth(2),
										LinearLayout.LayoutParams.MATCH_PARENT);
								liveMatchSepViewtopsecond.setLayoutParams(liveMatchSepViewtopsecondp);
								liveMatchSepViewtopsecond
										.setBackgroundResource(R.drawable.live_layout_vertical_sep_border);
								matchScoreContainerLL.addView(liveMatchSepViewtopsecond);
								// config for second or next team
								LinearLayout matchScoreLLsecond = new LinearLayout(activity);
								LinearLayout.LayoutParams matchScoreLLsecondp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
								matchScoreLLsecond.setLayoutParams(matchScoreLLsecondp);
								matchScoreLLsecond.setGravity(Gravity.CENTER_VERTICAL);
								matchScoreLLsecond.setOrientation(LinearLayout.VERTICAL);

								// Match score for second team
								TextView battingTeamNameTextsecond = new TextView(activity);
								battingTeamNameTextsecond.setText(liveteam2Name.toUpperCase());
								battingTeamNameTextsecond.setGravity(Gravity.CENTER_HORIZONTAL);
								battingTeamNameTextsecond.setTextColor(activity.getResources().getColor(
										R.color.white));
								battingTeamNameTextsecond.setPadding(0, 0,
										utilityClass.dynamicScalingForWidth(1), 0);
								battingTeamNameTextsecond.setTypeface(fontBold);
								battingTeamNameTextsecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));
								matchScoreLLsecond.addView(battingTeamNameTextsecond);

								LinearLayout secondTeamScoreCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams secondTeamScoreCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								// The second setLayoutParams call a few lines below replaces this
								// one, so the row ends up with its own wrap-content params.
								secondTeamScoreCtrLL.setLayoutParams(matchScoreLLsecondp);
								secondTeamScoreCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								secondTeamScoreCtrLL.setOrientation(LinearLayout.HORIZONTAL);
								secondTeamScoreCtrLL.setLayoutParams(secondTeamScoreCtrLLp);

								// The second team follows the same Test-only rule, using
								// Team2innings.
								if (matchType.equalsIgnoreCase("TEST") && !Team2innings.equals("")) {
									TextView secondTeamInningsNoTextView = new TextView(activity);
									secondTeamInningsNoTextView.setText(Team2innings);
									secondTeamInningsNoTextView.setTextColor(activity.getResources().getColor(
											R.color.white));
									secondTeamInningsNoTextView.setPadding(0, 0,
											utilityClass.dynamicScalingForWidth(1), 0);
									secondTeamInningsNoTextView.setTypeface(fontBold);
									secondTeamInningsNoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
											.getResources()
											.getDimension(R.dimen.play_match_battingTeam));
									secondTeamScoreCtrLL.addView(secondTeamInningsNoTextView);

									TextView nthValueForsecondTeamTextView = new TextView(activity);

									LinearLayout.LayoutParams nthValueForsecondTeamTextViewp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									nthValueForsecondTeamTextView.setLayoutParams(nthValueForsecondTeamTextViewp);
									nthValueForsecondTeamTextView.setText(utilityClass.ntnString(Team2innings));
									nthValueForsecondTeamTextView.setGravity(Gravity.TOP);
									nthValueForsecondTeamTextView.setTextColor(activity.getResources().getColor(
											R.color.white));
									nthValueForsecondTeamTextView.setPadding(0, 0,
											utilityClass.dynamicScalingForWidth(1), 0);
									nthValueForsecondTeamTextView.setTypeface(fontBold);
									nthValueForsecondTeamTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
											.getResources()
											.getDimension(R.dimen.size_8));
									secondTeamScoreCtrLL.addView(nthValueForsecondTeamTextView);

									TextView scoreForsecondTeamTextView = new TextView(activity);
									scoreForsecondTeamTextView.setText(" INN: ");
									scoreForsecondTeamTextView.setTextColor(activity.getResources().getColor(
											R.color.white));
									scoreForsecondTeamTextView.setPadding(0, 0,
											utilityClass.dynamicScalingForWidth(1), 0);
									scoreForsecondTeamTextView.setTypeface(fontBold);
									scoreForsecondTeamTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
											.getResources()
											.getDimension(R.dimen.play_match_battingTeam));
									secondTeamScoreCtrLL.addView(scoreForsecondTeamTextView);

								}
								// The second team's score is bold, while the first team's score
								// uses the regular face.
								TextView battingTeamNameTextsecond2 = new TextView(activity);
								battingTeamNameTextsecond2.setText(Team2score);
								battingTeamNameTextsecond2.setTextColor(activity.getResources().getColor(
										R.color.white));
								battingTeamNameTextsecond2.setPadding(0, 0,
										utilityClass.dynamicScalingForWidth(1), 0);
								battingTeamNameTextsecond2.setTypeface(fontBold);
								battingTeamNameTextsecond2.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));
								secondTeamScoreCtrLL.addView(battingTeamNameTextsecond2);

								matchScoreLLsecond.addView(secondTeamScoreCtrLL);

								matchScoreContainerLL.addView(matchScoreLLsecond);

								liveMatchFooterLL.addView(matchScoreContainerLL);

								// Horizontal separator between the score row and the bet row.
								View liveMatchSepViewtop = new View(activity);
								LinearLayout.LayoutParams liveMatchSepViewtopp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								liveMatchSepViewtop.setLayoutParams(liveMatchSepViewtopp);
								liveMatchSepViewtop
										.setBackgroundResource(R.drawable.live_layout_sep_border);

								liveMatchFooterLL.addView(liveMatchSepViewtop);

								// Bet row: a question-mark icon and the question on the left, and
								// the Predict button on the right.
								LinearLayout matchLiveContainerLLscore = new LinearLayout(activity);
								LinearLayout.LayoutParams matchLiveContainerLLscorep = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));
								matchLiveContainerLLscore.setLayoutParams(matchLiveContainerLLscorep);
								matchLiveContainerLLscorep.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);

								// The bet row uses the same green and centres its content.
								matchLiveContainerLLscore.setBackgroundColor(Color.parseColor("#78c847"));
								matchLiveContainerLLscore.setGravity(Gravity.CENTER);
								matchLiveContainerLLscore.setOrientation(LinearLayout.VERTICAL);

								LinearLayout matchrunsgain = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsgainp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								matchrunsgain.setLayoutParams(matchrunsgainp);
								matchrunsgain.setGravity(Gravity.CENTER_VERTICAL);
								matchrunsgain.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout matchrunsbottom = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsbottomp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchrunsbottom.setLayoutParams(matchrunsbottomp);
								matchrunsbottom.setGravity(Gravity.CENTER_VERTICAL);
								matchrunsbottom.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout questionMarkImgCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams questionMarkImgCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								questionMarkImgCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
								questionMarkImgCtrLL.setLayoutParams(questionMarkImgCtrLLp);
								questionMarkImgCtrLL.setOrientation(LinearLayout.VERTICAL);
								ImageView questionMarkimage = new ImageView(activity);
								LinearLayout.LayoutParams questionMarkimagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15),
										utilityClass.dynamicScalingForWidth(15));
								questionMarkimage.setLayoutParams(questionMarkimagep);
								questionMarkimage.setBackgroundResource(R.drawable.match_quesmarks);
								questionMarkImgCtrLL.addView(questionMarkimage);
								matchrunsbottom.addView(questionMarkImgCtrLL);

								TextView matchResultTextscore = new TextView(activity);
								LinearLayout.LayoutParams matchResultTextscorep = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								// The row, not the text, receives these wrap-content params; the
								// question text keeps its default params.
								matchrunsbottom.setLayoutParams(matchResultTextscorep);

								matchResultTextscore.setText(betQues);
								matchResultTextscore.setTextColor(activity.getResources().getColor(
										R.color.white));
								matchResultTextscore.setTypeface(font);
								matchResultTextscore.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_match_battingTeam));

								matchrunsbottom.addView(matchResultTextscore);

								matchrunsgain.addView(matchrunsbottom);

								LinearLayout matchrunsbottomplay = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsbottomplayp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchrunsbottomplayp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2),
										utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2));

								matchrunsbottomplay.setLayoutParams(matchrunsbottomplayp);
								matchrunsbottomplay.setOrientation(LinearLayout.HORIZONTAL);
								matchrunsbottomplay.setGravity(Gravity.RIGHT);

								Button button = new Button(activity);
								button.setText("Predict");
								// INVISIBLE rather than GONE keeps the button's space, so rows
								// with and without a question have the same layout.
								if (betQues.equals("No question")) {
									button.setVisibility(View.INVISIBLE);
								}

								button.setPadding(utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(2),
										utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(2));

								// Yellow button whose text size matches the team labels.
								button.setBackgroundColor(Color.parseColor("#FFC813"));

								button.setTypeface(font);
								button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));

								// At tap time the handler re-reads featured_bet from the array and
								// passes its id under a key chosen by status. open and expired use
								// the play-bet keys, with IsClosed true only for expired; played
								// uses the placed-bet key; won and lost use the result-bet key.
								// Any other status sends no bet id. If featured_bet is missing,
								// the exception is caught and nothing opens.
								button.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(final View v) {
										final LinearLayout parent = (LinearLayout) v.getParent();
										final LinearLayout parentToone = (LinearLayout) parent.getParent();
										final LinearLayout parentTooneToTwo = (LinearLayout) parentToone.getParent();

										final LinearLayout parentTooneToTwoToThree = (LinearLayout) parentTooneToTwo.getParent();
										final LinearLayout parentTooneToTwoToThreeToFour = (LinearLayout) parentTooneToTwoToThree.getParent();
										final LinearLayout parentTooneToTwoToThreeToFourToFive = (LinearLayout) parentTooneToTwoToThreeToFour.getParent();
										final LinearLayout parentTooneToTwoToThreeToFourToSix = (LinearLayout) parentTooneToTwoToThreeToFourToFive.getParent();
										// From the Predict button the chain runs
										// matchrunsbottomplay, matchrunsgain,
										// matchLiveContainerLLscore, liveMatchFooterLL,
										// liveMatchLayoutContainer, liveSubChildLL and then
										// liveLL. The tag of liveSubChildLL is the live entry's
										// index. Adding or removing any wrapper between the
										// button and liveLL shifts this by one level.
										int childIndex = (Integer) parentTooneToTwoToThreeToFourToFive.getTag();

										for (int i = 0; i < liveMatchJsonArray.length(); i++) {

											if (childIndex == i) {

												Log.i("childindex", " child == > " + childIndex + " liveMatchJsonArray => " + liveMatchJsonArray.length());

												try {

													JSONObject liveMatchJsonData = liveMatchJsonArray.getJSONObject(i);
													try {

														Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
														Bundle b = new Bundle();

														// featured_bet

														JSONObject liveFeaturedBetJsonObject = liveMatchJsonData.getJSONObject("featured_bet");
														String betStatus = liveFeaturedBetJsonObject.optString("status");

														// Example: status expired puts the id under
														// ModifiedPlayBetActivityId and sets
														// ModifiedPlayBetActivityIsClosed to true.
														if (betStatus.equals("open") || betStatus.equals("expired")) {

															b.putString("ModifiedPlayBetActivityId", liveFeaturedBetJsonObject.getString("id"));

															if (betStatus.equals("expired")) {
																b.putBoolean("ModifiedPlayBetActivityIsClosed", true);
															} else {
																b.putBoolean("ModifiedPlayBetActivityIsClosed", false);
															}
														} else if (betStatus.equals("played")) {
															b.putString("ModifiedPlacedBetActivityId", liveFeaturedBetJsonObject.getString("id"));
														} else if (betStatus.equals("won") || betStatus.equals("lost")) {
															b.putString("ModifiedResultBetActivityId", liveFeaturedBetJsonObject.getString("id"));

														}

														// match_id is read after the bet keys. If it is
														// missing, the exception is caught and no screen
														// starts.
														String matchId = liveMatchJsonData.getString("match_id");

														b.putString("NewPlayActivityMatchId", matchId);
														b.putBoolean("fromMatchesPredictBtn", true);
														// The status is the tapped entry's own, not the
														// betStatus field, which holds the last card's.
														b.putString("NewPlayActivityBetStatus", betStatus);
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

													} catch (Exception e) {

														e.printStackTrace();
													}

												} catch (Exception e) {

													e.printStackTrace();
												}

											}
										}
									}
								});

								matchrunsbottomplay.addView(button);
								matchrunsgain.addView(matchrunsbottomplay);
								matchLiveContainerLLscore.addView(matchrunsgain);

								liveMatchFooterLL.addView(matchLiveContainerLLscore);

								// Closing strip in the live colour at the bottom of the card.
								View liveMatchSepView = new View(activity);
								LinearLayout.LayoutParams liveMatchSepViewp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								liveMatchSepView.setLayoutParams(liveMatchSepViewp);
								liveMatchSepView.setBackgroundResource(R.color.live_color);

								liveMatchFooterLL.addView(liveMatchSepView);

								// This nesting, footer inside liveMatchLayoutContainer inside
								// liveSubChildLL inside liveLL, is the ancestor chain that both
								// live click handlers walk.
								liveMatchLayoutContainer.addView(liveMatchFooterLL);
								liveSubChildLL.addView(liveMatchLayoutContainer);
								liveLL.addView(liveSubChildLL);

							} catch (Exception e) {
								e.printStackTrace();
							}

						}
						// Added only inside the non-empty branch, so an empty live section has no
						// title bar or list.
						liveMatchCtrLL.addView(liveLL);
					}

					// Sections go into the buffer picked by onRefresh. The flag does not change
					// until the swap at the end, so all sections land in the same buffer.
					if (onRefresh) {
						tempCtrLL.addView(liveMatchCtrLL);
					} else {
						temp2CtrLL.addView(liveMatchCtrLL);
					}

					// home sponsor for live match
					if (sponsorActiveStatus.equals("yes")) {

						// Unlike the per-card loops, this block has no try of its own. A missing
						// home_screen_sponsor field throws to the outer catch, which abandons the
						// whole build and leaves the old screen.
						JSONObject homeScreenSponsorJsonObject = matchesDataObject.getJSONObject("home_screen_sponsor");
						String firstSponsorActiveStatus = homeScreenSponsorJsonObject.getString("first_sponsor_is_active");
						String secondSponsorActiveStatus = homeScreenSponsorJsonObject.getString("second_sponsor_is_active");

						// The sponsor row is 70 units high, with 2-unit side margins and 5 units
						// below.
						LinearLayout sponsorHorizontalCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams sponsorHorizontalCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								utilityClass.dynamicScalingForWidth(70));
						// The top margin is added only when there is no live section directly
						// above.
						if (!(liveMatchJsonArray.length() > 0)) {
							sponsorHorizontalCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(3);
						}
						sponsorHorizontalCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
						sponsorHorizontalCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
						sponsorHorizontalCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
						sponsorHorizontalCtrLL.setLayoutParams(sponsorHorizontalCtrLLp);
						sponsorHorizontalCtrLL.setOrientation(LinearLayout.HORIZONTAL);

						// Each active sponsor tile has weight 1.0, so two tiles share the row
						// evenly and a single tile fills it.
						if (firstSponsorActiveStatus.equals("yes")) {

							JSONObject firstHomeScreenSponsorJsonObject = homeScreenSponsorJsonObject.getJSONObject("first_sponsor");
							// Both message lines are required, although they are not displayed.
							firstHomeScreenSponsorJsonObject.getString("message_first_line");
							firstHomeScreenSponsorJsonObject.getString("message_second_line");
							// Final so the click listener can capture it.
							final String firstSponsorUrl = firstHomeScreenSponsorJsonObject.getString("url");
							final String firstSponsorName = firstHomeScreenSponsorJsonObject.getString("name");
							final String firstSponsorImagePath = firstHomeScreenSponsorJsonObject.getString("image");

							//   firstSponsorCtrLL
							LinearLayout firstSponsorCtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams firstSponsorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
							firstSponsorCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
							firstSponsorCtrLL.setLayoutParams(firstSponsorCtrLLp);
							firstSponsorCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
							firstSponsorCtrLL.setOrientation(LinearLayout.VERTICAL);
							firstSponsorCtrLL.setClickable(true);
							// Opens the sponsor URL in WebViewActivity with the sponsor name as
							// the title, and with the news and bottom-bar options off.
							firstSponsorCtrLL.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(final View v) {

									Intent newIntent = new Intent(activity.getBaseContext(), WebViewActivity.class);

									Bundle b = new Bundle();
									b.putString("webViewTitle", firstSponsorName);
									b.putString("webUrl", firstSponsorUrl);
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

							LinearLayout firstSponsorChildCtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams firstSponsorChildCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT);
							firstSponsorChildCtrLL.setLayoutParams(firstSponsorChildCtrLLp);
							firstSponsorChildCtrLL.setOrientation(LinearLayout.VERTICAL);

							if (!firstSponsorImagePath.equals("")) {
								String imageLink = firstSponsorImagePath;
								// The tile image is requested at 116 by 70 scaled units with the
								// upcoming placeholder; an empty path uses the live placeholder
								// instead.
								imageLoader.DisplayImage(
										imageLink,
										firstSponsorChildCtrLL,
										utilityClass.dynamicScalingForWidth(116),
										utilityClass.dynamicScalingForWidth(70), R.drawable.matches_placeholder_upcoming2x);
							} else {
								firstSponsorChildCtrLL.setBackgroundResource(R.drawable.matches_placeholder_live2x);
							}
							firstSponsorCtrLL.addView(firstSponsorChildCtrLL);

							sponsorHorizontalCtrLL.addView(firstSponsorCtrLL);
						}

						if (secondSponsorActiveStatus.equals("yes")) {

							JSONObject secondHomeScreenSponsorJsonObject = homeScreenSponsorJsonObject.getJSONObject("second_sponsor");
							secondHomeScreenSponsorJsonObject.getString("message_first_line");
							secondHomeScreenSponsorJsonObject.getString("message_second_line");
							final String secondSponsorUrl = secondHomeScreenSponsorJsonObject.getString("url");
							final String secondSponsorName = secondHomeScreenSponsorJsonObject.getString("name");
							String secondSponsorImagePath = secondHomeScreenSponsorJsonObject.getString("image");

							//   secondSponsorCtrLL
							LinearLayout secondSponsorCtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams secondSponsorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
							secondSponsorCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
							secondSponsorCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
							secondSponsorCtrLL.setLayoutParams(secondSponsorCtrLLp);
							secondSponsorCtrLL.setOrientation(LinearLayout.VERTICAL);
							secondSponsorCtrLL.setClickable(true);
							secondSponsorCtrLL.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(final View v) {

									Intent newIntent = new Intent(activity.getBaseContext(), WebViewActivity.class);

									Bundle b = new Bundle();
									b.putString("webViewTitle", secondSponsorName);
									b.putString("webUrl", secondSponsorUrl);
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

							LinearLayout secondSponsorChildCtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams secondSponsorChildCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.MATCH_PARENT);
							secondSponsorChildCtrLL.setLayoutParams(secondSponsorChildCtrLLp);
							secondSponsorChildCtrLL.setOrientation(LinearLayout.VERTICAL);

							if (!secondSponsorImagePath.equals("")) {
								String imageLink = secondSponsorImagePath;
								imageLoader.DisplayImage(
										imageLink,
										secondSponsorChildCtrLL,
										utilityClass.dynamicScalingForWidth(116),
										utilityClass.dynamicScalingForWidth(70), R.drawable.matches_placeholder_upcoming2x);
							} else {
								// Unlike the first tile, the empty-image fallback here goes on the
								// outer tile rather than on its inner child.
								secondSponsorCtrLL.setBackgroundResource(R.drawable.matches_placeholder_live2x);
							}
							secondSponsorCtrLL.addView(secondSponsorChildCtrLL);
							sponsorHorizontalCtrLL.addView(secondSponsorCtrLL);
						}

						// The sponsor row sits between the live and upcoming sections in the same
						// buffer.
						if (onRefresh) {
							tempCtrLL.addView(sponsorHorizontalCtrLL);
						} else {
							temp2CtrLL.addView(sponsorHorizontalCtrLL);
						}

					}

					// Final so the arrow handlers can pass it to indicatorCreater.
					final LinearLayout upcomingMatchCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams upcomingMatchCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// The section container has a 5-unit bottom margin and is added even when
					// there are no upcoming matches.
					upcomingMatchCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
					upcomingMatchCtrLL.setLayoutParams(upcomingMatchCtrLLp);
					upcomingMatchCtrLL.setOrientation(LinearLayout.VERTICAL);

					if (upcomingMatchJsonArray.length() > 0) {
						LinearLayout topContainerupcome = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerupcomep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						topContainerupcomep.setMargins(utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2), 0);
						topContainerupcome.setLayoutParams(topContainerupcomep);
						topContainerupcome.setOrientation(LinearLayout.VERTICAL);

						// Orange title bar: left arrow, title and right arrow, weighted 0.2, 0.6
						// and 0.2 across its newWidth.
						LinearLayout topContainerAndCheckinsLLupcome = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerAndCheckinsLLupcomep = new LinearLayout.LayoutParams(newWidth,
								utilityClass.dynamicScalingForWidth(30));
						topContainerAndCheckinsLLupcome.setLayoutParams(topContainerAndCheckinsLLupcomep);
						topContainerAndCheckinsLLupcome.setGravity(Gravity.CENTER_VERTICAL);
						topContainerAndCheckinsLLupcome.setBackgroundColor(Color.parseColor("#f7a61a"));
						topContainerAndCheckinsLLupcome.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout leftScrollNavCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams leftScrollNavCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
						leftScrollNavCtrLL.setLayoutParams(leftScrollNavCtrLLp);
						leftScrollNavCtrLL.setOrientation(LinearLayout.VERTICAL);
						leftScrollNavCtrLL.setClickable(true);

						ImageView leftArrowImg = new ImageView(activity);
						LinearLayout.LayoutParams leftArrowImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(8),
								utilityClass.dynamicScalingForWidth(14));
						leftArrowImgp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(0), 0
								, utilityClass.dynamicScalingForWidth(0));
						leftArrowImg.setLayoutParams(leftArrowImgp);
						leftArrowImg.setBackgroundResource(R.drawable.left_arrow_with_pink_shadow);
						leftScrollNavCtrLL.addView(leftArrowImg);
						topContainerAndCheckinsLLupcome.addView(leftScrollNavCtrLL);

						LinearLayout matchCountCtrLL_newupcome = new LinearLayout(activity);
						LinearLayout.LayoutParams matchCountCtrLL_newupcomep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
						matchCountCtrLL_newupcome.setGravity(Gravity.CENTER_HORIZONTAL);
						matchCountCtrLL_newupcome.setLayoutParams(matchCountCtrLL_newupcomep);
						matchCountCtrLL_newupcome.setOrientation(LinearLayout.HORIZONTAL);

						TextView matchCountText_newupcome = new TextView(activity);
						matchCountText_newupcome.setText("Upcoming Matches");
						matchCountText_newupcome.setTypeface(font);
						matchCountText_newupcome.setTextColor(activity.getResources().getColor(R.color.white));
						matchCountText_newupcome.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_add));

						matchCountCtrLL_newupcome.addView(matchCountText_newupcome);
						topContainerAndCheckinsLLupcome.addView(matchCountCtrLL_newupcome);

						LinearLayout rightScrollNavCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams rightScrollNavCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
						rightScrollNavCtrLL.setGravity(Gravity.RIGHT);
						rightScrollNavCtrLL.setLayoutParams(rightScrollNavCtrLLp);
						rightScrollNavCtrLL.setOrientation(LinearLayout.VERTICAL);
						rightScrollNavCtrLL.setClickable(true);

						ImageView rightArrowImg = new ImageView(activity);
						LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(8),
								utilityClass.dynamicScalingForWidth(14));
						rightArrowImgp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
						rightArrowImg.setLayoutParams(rightArrowImgp);
						rightArrowImg.setBackgroundResource(R.drawable.right_arrow_with_pink_shadow);
						rightScrollNavCtrLL.addView(rightArrowImg);
						topContainerAndCheckinsLLupcome.addView(rightScrollNavCtrLL);

						topContainerupcome.addView(topContainerAndCheckinsLLupcome);

						// The RelativeLayout supplies the section background behind the horizontal
						// scroll view.
						RelativeLayout upcomingCtrRL = new RelativeLayout(activity);
						LinearLayout.LayoutParams upcomingCtrRLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						upcomingCtrRL.setLayoutParams(upcomingCtrRLp);
						upcomingCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_upcoming2x);

						final CustomHorizontalScrollView upcomingHSB = new CustomHorizontalScrollView(activity);
						// Full width with wrap-content height. Its scroll bar is hidden, so only
						// the dots show the position.
						upcomingHSB.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						upcomingHSB.setHorizontalScrollBarEnabled(false);
						// upcomingLL lays the cards out in one horizontal row inside the scroll
						// view.
						final LinearLayout upcomingLL = new LinearLayout(activity);
						LinearLayout.LayoutParams upcomingLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						upcomingLL.setOrientation(LinearLayout.HORIZONTAL);
						upcomingLL.setLayoutParams(upcomingLLp);

						// Left arrow: moves back one viewport width, only while the offset is
						// above 0, then redraws the dots. From 720 with a 720 px viewport it
						// returns to 0, and a further tap does nothing.
						leftScrollNavCtrLL.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Log.d("upcoming globalRightScrollValue", String.valueOf(upcomingGlobalScrollValue));
								Log.d("upcoming left upcomingLL.getMeasuredWidth", String.valueOf(upcomingLL.getMeasuredWidth()));

								if (upcomingGlobalScrollValue > 0) {
									upcomingGlobalScrollValue = upcomingGlobalScrollValue - upcomingHSB.getMeasuredWidth();
									upcomingHSB.smoothScrollTo(upcomingGlobalScrollValue, 0);
									indicatorCreater(upcomingHSB, upcomingMatchCtrLL, upcomingLL, "upcoming");
								}
							}
						});

						// Right arrow: advances one viewport width while the offset is below the
						// content width minus the viewport width. With three 720 px cards in a 720
						// px viewport, ignoring margins, the limit is 1440, so taps go 0, 720,
						// 1440 and then stop.
						rightScrollNavCtrLL.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Log.d("upcoming globalRightScrollValue", String.valueOf(upcomingGlobalScrollValue));
								Log.d("upcoming right upcomingLL.getMeasuredWidth", String.valueOf(upcomingLL.getMeasuredWidth()));
								if (upcomingGlobalScrollValue < upcomingLL.getMeasuredWidth() - upcomingHSB.getMeasuredWidth()) {
									upcomingGlobalScrollValue = upcomingHSB.getMeasuredWidth() + upcomingGlobalScrollValue;
									upcomingHSB.smoothScrollTo(upcomingGlobalScrollValue, 0);
									indicatorCreater(upcomingHSB, upcomingMatchCtrLL, upcomingLL, "upcoming");
								}
							}
						});

						// One card per upcoming entry, each in its own try.
						for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {
							try {
								JSONObject upcomingMatchesDataObj = upcomingMatchJsonArray.getJSONObject(i);
								String upteam1Name = upcomingMatchesDataObj.getString("team1");
								String upteam2Name = upcomingMatchesDataObj.getString("team2");
								String upmatchType = upcomingMatchesDataObj.getString("type");
								upcomingMatchesDataObj.getString("series");
								upcomingMatchesDataObj.getString("match_name");
								String upvenue = upcomingMatchesDataObj.getString("venue");
								String upcomgImagePath = upcomingMatchesDataObj
										.getString("main_image");
								// is_checked_in must parse as an integer, although the number is
								// not kept. A non-numeric value throws NumberFormatException and
								// drops the card.
								Integer.parseInt(upcomingMatchesDataObj.getString("is_checked_in"));
								String upmatchTime = upcomingMatchesDataObj.getString("start_time");
								upcomingMatchesDataObj.getString("tournament");
								upcomingMatchesDataObj.getString("description");

								String betQues = "No question";

								try {
									JSONObject upcomingFeaturedBetJSJsonObject = upcomingMatchesDataObj.getJSONObject("featured_bet");
									betQues = upcomingFeaturedBetJSJsonObject.getString("question");
									// Stored in the shared field only when featured_bet exists;
									// otherwise the field keeps the previous card's value.
									upcomingBetStatus = upcomingFeaturedBetJSJsonObject.getString("status");
								} catch (Exception e) {
								}

								String oldFormat = "yyyy-MM-dd HH:mm:ss";
								String newFormat = "MMM dd, hh:mm aa";
								SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat);
								SimpleDateFormat sdf2 = new SimpleDateFormat(newFormat);
								// start_time is read as wall-clock time in the zone named CST.
								TimeZone timeZone = TimeZone.getTimeZone("CST");
								sdf1.setTimeZone(timeZone);
								sdf2.setTimeZone(timeZone);
								// This parse is outside the inner tries, so an unparsable
								// start_time throws to the card's catch and the card is skipped.
								// The result reaches the countdown below through the static
								// millis.
								millis = sdf1.parse(upmatchTime).getTime();
								try {
									sdf2.format(sdf1.parse(upmatchTime));
								} catch (ParseException e) {
									e.printStackTrace();
								}
								String upcomingMatchDateTimeString = "";
								String oldFormatForUpcomingMatch = "yyyy-MM-dd HH:mm:ss";
								String newFormatForUpcomingMatch = "dd MMM yyyy";
								SimpleDateFormat sdf1Up = new SimpleDateFormat(oldFormatForUpcomingMatch);
								SimpleDateFormat sdf2Up = new SimpleDateFormat(newFormatForUpcomingMatch);
								TimeZone timeZoneUp = TimeZone.getTimeZone("CST");
								sdf1Up.setTimeZone(timeZoneUp);
								sdf2Up.setTimeZone(timeZoneUp);
								try {
									// Display date as dd MMM yyyy in the same zone. If parsing
									// fails, the date part stays empty and the info line ends with
									// a comma and a space.
									upcomingMatchDateTimeString = sdf2Up.format(sdf1Up.parse(upmatchTime));
								} catch (ParseException e) {
									e.printStackTrace();
								}

								// Upcoming Match Layout Header Container
								LinearLayout upcomingMatchLayoutContainer = new LinearLayout(activity);
								// Unlike the live card, the index tag sits on the card container
								// itself, because there is no extra wrapper here.
								upcomingMatchLayoutContainer.setTag(i);
								LinearLayout.LayoutParams upcomingMatchLayoutp = new LinearLayout.LayoutParams(
										newWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
								upcomingMatchLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
								upcomingMatchLayoutp.setMargins(utilityClass.dynamicScalingForWidth(2), 0,
										utilityClass.dynamicScalingForWidth(2), 0);
								// Each card is newWidth wide with 2-unit side margins, so the
								// cards sit side by side in the row.
								upcomingMatchLayoutContainer.setLayoutParams(upcomingMatchLayoutp);
								upcomingMatchLayoutContainer.setOrientation(LinearLayout.VERTICAL);

								// Main header of upcoming Match: teams, match type, venue and date
								LinearLayout upcomingMatchHeaderContainer = new LinearLayout(activity);
								LinearLayout.LayoutParams upcomingMatchHeaderContainerp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, modifiedHeight);
								upcomingMatchHeaderContainer.setLayoutParams(upcomingMatchHeaderContainerp);
								upcomingMatchHeaderContainer.setOrientation(LinearLayout.VERTICAL);
								if (!upcomgImagePath.equals("")) {
									String imageLink = upcomgImagePath;
									imageLoader
											.DisplayImage(
													imageLink,
													upcomingMatchHeaderContainer,
													utilityClass.dynamicScalingForWidth(240),
													modifiedHeight, R.drawable.matches_placeholder_upcoming2x);
								} else {
									try {
										Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.matches_placeholder_upcoming2x)).getBitmap();
										Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
										upcomingMatchHeaderContainer.setBackgroundDrawable(drawable);
									} catch (OutOfMemoryError e) {
										e.printStackTrace();
									}
								}
								upcomingMatchHeaderContainer.setGravity(Gravity.BOTTOM);
								upcomingMatchHeaderContainer.setClickable(true);

								// Opens NewPlayActivity for this match without the Predict-button
								// bundle keys.
								upcomingMatchHeaderContainer.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View v) {
										final LinearLayout parent = (LinearLayout) v.getParent();
										final LinearLayout parentToParent = (LinearLayout) parent.getParent();
										// The header's parent is the card container, whose tag
										// holds the entry's index in upcomingMatchJsonArray.
										int childIndex = (Integer) parent.getTag();

										for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {

											if (childIndex == i) {

												try {
													JSONObject match_id = upcomingMatchJsonArray.getJSONObject(i);
													String matchId = match_id.getString("match_id");

													Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
													Bundle b = new Bundle();

													b.putString("NewPlayActivityMatchId", matchId);
													b.putBoolean("fromMatchesPredictBtn", false);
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
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									}
								});

								LinearLayout upcomingMatchShadowImageCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams upcomingMatchShadowImageCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								upcomingMatchShadowImageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(0), utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(5));

								upcomingMatchShadowImageCtrLL.setLayoutParams(upcomingMatchShadowImageCtrLLp);
								upcomingMatchShadowImageCtrLL.setOrientation(LinearLayout.VERTICAL);

								// Teams details in first line
								LinearLayout matchDetailsPart1CtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsPart1CtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchDetailsPart1CtrLL.setLayoutParams(matchDetailsPart1CtrLLp);
								matchDetailsPart1CtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchDetailsPart1CtrLL.setOrientation(LinearLayout.VERTICAL);

								// Start with Match name details ctn LL
								LinearLayout matchNameDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
								matchNameDetailsCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								TextView team1Text = new TextView(activity);
								team1Text.setText(upteam1Name.toUpperCase());
								team1Text.setTypeface(fontBold);
								team1Text.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								team1Text.setTextColor(activity.getResources().getColor(R.color.white));
								matchNameDetailsCtrLL.addView(team1Text);

								TextView vsText = new TextView(activity);
								vsText.setText("vs");
								vsText.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								vsText.setTypeface(fontBold);
								vsText.setTextColor(activity.getResources().getColor(R.color.white));
								vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								matchNameDetailsCtrLL.addView(vsText);

								TextView team2Text = new TextView(activity);
								team2Text.setText(upteam2Name.toUpperCase());
								team2Text.setTypeface(fontBold);
								team2Text.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								team2Text.setTextColor(activity.getResources().getColor(R.color.white));
								team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								matchNameDetailsCtrLL.addView(team2Text);
								matchDetailsPart1CtrLL.addView(matchNameDetailsCtrLL);
								// End of Match name details ctn LL

								// Start with Match venue details ctn LL
								LinearLayout matchVenueDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchVenueDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchVenueDetailsCtrLL.setLayoutParams(matchVenueDetailsCtrLLp);
								matchVenueDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								// Add match type, venue and date text
								TextView seriesNameText = new TextView(activity);
								// Type, venue and date on one ellipsized line.
								seriesNameText.setText(upmatchType + ", " + upvenue + ", " + upcomingMatchDateTimeString);
								seriesNameText.setTypeface(font);
								seriesNameText.setSingleLine();
								seriesNameText.setEllipsize(TruncateAt.END);
								seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										activity.getResources().getDimension(R.dimen.play_match_type));
								seriesNameText.setTextColor(activity.getResources().getColor(
										R.color.white));
								matchVenueDetailsCtrLL.addView(seriesNameText);

								matchDetailsPart1CtrLL.addView(matchVenueDetailsCtrLL);
								// End of Match venue details ctn LL

								upcomingMatchShadowImageCtrLL.addView(matchDetailsPart1CtrLL);
								upcomingMatchHeaderContainer.addView(upcomingMatchShadowImageCtrLL);

								upcomingMatchLayoutContainer.addView(upcomingMatchHeaderContainer);

								// Footer: a countdown row, a separator, the bet row and a colour
								// strip.
								LinearLayout upcomingMatchFooterLL = new LinearLayout(activity);
								LinearLayout.LayoutParams upcomingMatchFooterLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								upcomingMatchFooterLL.setLayoutParams(upcomingMatchFooterLLp);
								upcomingMatchFooterLL.setOrientation(LinearLayout.VERTICAL);
								upcomingMatchFooterLL
										.setBackgroundResource(R.drawable.upcoming_footer_shadow);

								// Orange countdown row, 30 units high, with its text centred.
								LinearLayout seriesCountAndCheckinsLLupcoming = new LinearLayout(
										activity);
								LinearLayout.LayoutParams seriesCountAndCheckinsLLupcomingp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));
								seriesCountAndCheckinsLLupcomingp.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);
								seriesCountAndCheckinsLLupcoming.setLayoutParams(seriesCountAndCheckinsLLupcomingp);
								seriesCountAndCheckinsLLupcoming.setGravity(Gravity.CENTER);
								seriesCountAndCheckinsLLupcoming.setBackgroundColor(Color.parseColor("#f7a61a"));
								seriesCountAndCheckinsLLupcoming.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout matchupcomingContainerLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchupcomingContainerLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchupcomingContainerLL.setLayoutParams(matchupcomingContainerLLp);
								matchupcomingContainerLL.setOrientation(LinearLayout.VERTICAL);

								// Each card has its own final label, so the timer created below
								// updates only this card.
								final TextView matchUpcomingText = new TextView(activity);
								matchUpcomingText.setTextColor(activity.getResources().getColor(R.color.white));
								matchUpcomingText.setTypeface(font);
								matchUpcomingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_add));

								// countdown until the match start time
								long currentTimeInMili = new Date().getTime();
								// Counts down from millis minus now, ticking every 1,000 ms. The
								// text shows only days and hours, so it changes once an hour. A
								// start time already past gives a duration of zero or less, for
								// which CountDownTimer goes straight to onFinish and shows
								// Finished!.
								new CountDownTimer(millis - currentTimeInMili, 1000) {

									public void onTick(long millisUntilFinished) {
										matchUpcomingText.setText(formatTime(millisUntilFinished) + " till match start");
									}

									public void onFinish() {
										matchUpcomingText.setText("Finished!");
									}
								}.start();

								matchupcomingContainerLL.addView(matchUpcomingText);
								seriesCountAndCheckinsLLupcoming.addView(matchupcomingContainerLL);
								upcomingMatchFooterLL.addView(seriesCountAndCheckinsLLupcoming);

								View upcomingMatchSepViewtop = new View(activity);
								LinearLayout.LayoutParams upcomingMatchSepViewtopp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								upcomingMatchSepViewtop.setLayoutParams(upcomingMatchSepViewtopp);
								upcomingMatchSepViewtop
										.setBackgroundResource(R.drawable.upcoming_layout_sep_border);

								upcomingMatchFooterLL.addView(upcomingMatchSepViewtop);

								// Bet row, same layout as on the live card but in orange.
								LinearLayout upcomingResultContainerLLscore = new LinearLayout(activity);
								LinearLayout.LayoutParams upcomingResultContainerLLscorep = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));
								upcomingResultContainerLLscore.setLayoutParams(upcomingResultContainerLLscorep);
								upcomingResultContainerLLscorep.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);
								upcomingResultContainerLLscore.setBackgroundColor(Color.parseColor("#f7a61a"));

								upcomingResultContainerLLscore.setOrientation(LinearLayout.VERTICAL);

								LinearLayout matchrunsgain = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsgainp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								matchrunsgain.setLayoutParams(matchrunsgainp);
								matchrunsgain.setGravity(Gravity.CENTER_VERTICAL);
								matchrunsgain.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout matchrunsbottom = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsbottomp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchrunsbottom.setLayoutParams(matchrunsbottomp);
								matchrunsbottom.setGravity(Gravity.CENTER_VERTICAL);
								matchrunsbottom.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout questionMarkImgCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams questionMarkImgCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								questionMarkImgCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
								questionMarkImgCtrLL.setLayoutParams(questionMarkImgCtrLLp);
								questionMarkImgCtrLL.setOrientation(LinearLayout.VERTICAL);
								ImageView questionMarkimage = new ImageView(activity);
								LinearLayout.LayoutParams questionMarkimagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15),
										utilityClass.dynamicScalingForWidth(15));
								questionMarkimage.setLayoutParams(questionMarkimagep);
								// Upcoming cards use the yellow question-mark icon.
								questionMarkimage.setBackgroundResource(R.drawable.yellow_match_quesmarks);
								questionMarkImgCtrLL.addView(questionMarkimage);
								matchrunsbottom.addView(questionMarkImgCtrLL);

								TextView matchResultTextscore = new TextView(activity);
								LinearLayout.LayoutParams matchResultTextscorep = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchrunsbottom.setLayoutParams(matchResultTextscorep);

								matchResultTextscore.setText(betQues);
								matchResultTextscore.setTextColor(activity.getResources().getColor(
										R.color.white));
								matchResultTextscore.setTypeface(font);
								matchResultTextscore.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));

								matchrunsbottom.addView(matchResultTextscore);

								matchrunsgain.addView(matchrunsbottom);

								LinearLayout matchrunsbottomplay = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsbottomplayp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchrunsbottomplayp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2),
										utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(2));

								matchrunsbottomplay.setLayoutParams(matchrunsbottomplayp);
								matchrunsbottomplay.setOrientation(LinearLayout.HORIZONTAL);
								matchrunsbottomplay.setGravity(Gravity.RIGHT);

								Button button = new Button(activity);
								button.setText("Predict");

								// Hidden for entries without a featured_bet, as on the live cards.
								if (betQues.equals("No question")) {
									button.setVisibility(View.INVISIBLE);
								}
								button.setPadding(utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(2),
										utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(2));

								button.setBackgroundColor(Color.parseColor("#FFC813"));

								button.setTypeface(font);
								button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources()
										.getDimension(R.dimen.play_match_battingTeam));

								// Same status-to-key mapping as the live Predict button, read from
								// upcomingMatchJsonArray at tap time.
								button.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(final View v) {
										final LinearLayout parent = (LinearLayout) v.getParent();
										final LinearLayout parentToone = (LinearLayout) parent.getParent();
										final LinearLayout parentTooneToTwo = (LinearLayout) parentToone.getParent();

										final LinearLayout parentTooneToTwoToThree = (LinearLayout) parentTooneToTwo.getParent();
										final LinearLayout parentTooneToTwoToThreeToFour = (LinearLayout) parentTooneToTwoToThree.getParent();
										final LinearLayout parentTooneToTwoToThreeToFourToFive = (LinearLayout) parentTooneToTwoToThreeToFour.getParent();
										// From the Predict button the chain runs
										// matchrunsbottomplay, matchrunsgain,
										// upcomingResultContainerLLscore, upcomingMatchFooterLL,
										// upcomingMatchLayoutContainer and then upcomingLL. This
										// is one level fewer than the live card, which has the
										// extra liveSubChildLL wrapper. The card container's tag
										// holds the entry's index in upcomingMatchJsonArray.
										int childIndex = (Integer) parentTooneToTwoToThreeToFour.getTag();

										for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {

											if (childIndex == i) {
												Log.i("", " child == > " + childIndex);

												try {

													Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
													Bundle b = new Bundle();

													JSONObject upcomingMatchJsonData = upcomingMatchJsonArray.getJSONObject(i);

													// featured_bet

													JSONObject upcomingFeaturedBetJSJsonObject = upcomingMatchJsonData.getJSONObject("featured_bet");
													// This local shadows the upcomingBetStatus field, so
													// the bundle gets the tapped entry's status.
													String upcomingBetStatus = upcomingFeaturedBetJSJsonObject.optString("status");

													if (upcomingBetStatus.equals("open") || upcomingBetStatus.equals("expired")) {

														b.putString("ModifiedPlayBetActivityId", upcomingFeaturedBetJSJsonObject.getString("id"));

														if (upcomingBetStatus.equals("expired")) {
															b.putBoolean("ModifiedPlayBetActivityIsClosed", true);
														} else {
															b.putBoolean("ModifiedPlayBetActivityIsClosed", false);
														}

													} else if (upcomingBetStatus.equals("played")) {
														b.putString("ModifiedPlacedBetActivityId", upcomingFeaturedBetJSJsonObject.getString("id"));
													} else if (upcomingBetStatus.equals("won") || upcomingBetStatus.equals("lost")) {
														b.putString("ModifiedResultBetActivityId", upcomingFeaturedBetJSJsonObject.getString("id"));

													}

													String matchId = upcomingMatchJsonData.getString("match_id");

													b.putString("NewPlayActivityMatchId", matchId);
													b.putBoolean("fromMatchesPredictBtn", true);
													b.putString("NewPlayActivityBetStatus", upcomingBetStatus);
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

												} catch (Exception e) {

													e.printStackTrace();
												}

											}
										}
									}
								});

								matchrunsbottomplay.addView(button);

								matchrunsgain.addView(matchrunsbottomplay);
								upcomingResultContainerLLscore.addView(matchrunsgain);

								upcomingMatchFooterLL.addView(upcomingResultContainerLLscore);

								View upcomingMatchSepView = new View(activity);
								LinearLayout.LayoutParams upcomingMatchSepViewp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								upcomingMatchSepView.setLayoutParams(upcomingMatchSepViewp);
								upcomingMatchSepView.setBackgroundResource(R.color.upcoming_color);

								upcomingMatchFooterLL.addView(upcomingMatchSepView);

								upcomingMatchLayoutContainer.addView(upcomingMatchFooterLL);
								// The card's parent is upcomingLL. This nesting is the ancestor
								// chain the upcoming handlers walk.
								upcomingLL.addView(upcomingMatchLayoutContainer);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
						// Hands the card row, the section container and the section type to the
						// custom scroll view.
						upcomingHSB.setFeatureItems(upcomingLL, upcomingMatchCtrLL, "upcoming");
						upcomingCtrRL.addView(upcomingHSB);

						// Order matters: title bar, then scroll area, then the dot row last,
						// because indicatorCreater replaces the last child of this container.
						upcomingMatchCtrLL.addView(topContainerupcome);
						upcomingMatchCtrLL.addView(upcomingCtrRL);

						// Initial dot row, in the same style as the one indicatorCreater rebuilds.
						LinearLayout upcomingIndicatorCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams upcomingIndicatorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						upcomingIndicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						upcomingIndicatorCtrLL.setBackgroundResource(R.drawable.buzz_border);
						upcomingIndicatorCtrLL.setPadding(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
						upcomingIndicatorCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
						upcomingIndicatorCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
						upcomingIndicatorCtrLL.setLayoutParams(upcomingIndicatorCtrLLp);
						upcomingIndicatorCtrLL.setGravity(Gravity.CENTER);

						// One dot per JSON entry, with the first one active to match the offset of
						// 0 that a refresh resets to.
						for (int c = 0; c < upcomingMatchJsonArray.length(); c++) {
							LinearLayout indicatorCtnLL = new LinearLayout(activity);

							LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
									utilityClass.dynamicScalingForWidth(10));
							indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
							if (c == 0) {
								indicatorCtnLL.setBackgroundResource(R.drawable.series_indicator_active);
							} else {
								indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
							}
							indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
							upcomingIndicatorCtrLL.addView(indicatorCtnLL);
						}
						upcomingMatchCtrLL.addView(upcomingIndicatorCtrLL);
					}

					// Added even when empty, which keeps the section order live, sponsor,
					// upcoming, result, tournaments.
					if (onRefresh) {
						tempCtrLL.addView(upcomingMatchCtrLL);
					} else {
						temp2CtrLL.addView(upcomingMatchCtrLL);
					}

					// For Result Match
					final LinearLayout resultMatchCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams resultMatchCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					resultMatchCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
					resultMatchCtrLL.setLayoutParams(resultMatchCtrLLp);
					resultMatchCtrLL.setOrientation(LinearLayout.VERTICAL);
					//results start
					if (resultMatchJsonArray.length() > 0) {
						LinearLayout topContainerresult = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerresultp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						topContainerresultp.setMargins(utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2), 0);
						topContainerresult.setLayoutParams(topContainerresultp);
						topContainerresult.setOrientation(LinearLayout.VERTICAL);

						LinearLayout topContainerAndCheckinsLLresult = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerAndCheckinsLLresultp = new LinearLayout.LayoutParams(newWidth,
								utilityClass.dynamicScalingForWidth(30));
						topContainerAndCheckinsLLresult.setLayoutParams(topContainerAndCheckinsLLresultp);
						topContainerAndCheckinsLLresult.setGravity(Gravity.CENTER_VERTICAL);
						topContainerAndCheckinsLLresult.setBackgroundColor(Color.parseColor("#f55a4f"));
						topContainerAndCheckinsLLresult.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout leftScrollNavCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams leftScrollNavCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
						leftScrollNavCtrLL.setLayoutParams(leftScrollNavCtrLLp);
						leftScrollNavCtrLL.setOrientation(LinearLayout.VERTICAL);
						leftScrollNavCtrLL.setClickable(true);

						ImageView leftArrowImg = new ImageView(activity);
						LinearLayout.LayoutParams leftArrowImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(8),
								utilityClass.dynamicScalingForWidth(14));
						leftArrowImgp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(0), 0
								, utilityClass.dynamicScalingForWidth(0));
						leftArrowImg.setLayoutParams(leftArrowImgp);
						leftArrowImg.setBackgroundResource(R.drawable.left_arrow_with_pink_shadow);
						leftScrollNavCtrLL.addView(leftArrowImg);
						topContainerAndCheckinsLLresult.addView(leftScrollNavCtrLL);

						LinearLayout matchCountCtrLL_newresult = new LinearLayout(activity);
						LinearLayout.LayoutParams matchCountCtrLL_newresultp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
						matchCountCtrLL_newresult.setGravity(Gravity.CENTER_HORIZONTAL);
						matchCountCtrLL_newresult.setLayoutParams(matchCountCtrLL_newresultp);
						matchCountCtrLL_newresult.setOrientation(LinearLayout.HORIZONTAL);

						TextView matchCountText_newresult = new TextView(activity);
						matchCountText_newresult.setText(" Results ");
						matchCountText_newresult.setTypeface(font);
						matchCountText_newresult.setTextColor(activity.getResources().getColor(R.color.white));
						matchCountText_newresult.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_add));

						matchCountCtrLL_newresult.addView(matchCountText_newresult);
						topContainerAndCheckinsLLresult.addView(matchCountCtrLL_newresult);

						LinearLayout rightScrollNavCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams rightScrollNavCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
						rightScrollNavCtrLL.setGravity(Gravity.RIGHT);
						rightScrollNavCtrLL.setLayoutParams(rightScrollNavCtrLLp);
						rightScrollNavCtrLL.setOrientation(LinearLayout.VERTICAL);
						rightScrollNavCtrLL.setClickable(true);

						ImageView rightArrowImg = new ImageView(activity);
						LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(8),
								utilityClass.dynamicScalingForWidth(14));
						rightArrowImgp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
						rightArrowImg.setLayoutParams(rightArrowImgp);
						rightArrowImg.setBackgroundResource(R.drawable.right_arrow_with_pink_shadow);
						rightScrollNavCtrLL.addView(rightArrowImg);
						topContainerAndCheckinsLLresult.addView(rightScrollNavCtrLL);

						topContainerresult.addView(topContainerAndCheckinsLLresult);

						final CustomHorizontalScrollView resultHSB = new CustomHorizontalScrollView(activity);
						RelativeLayout resultCtrRL = new RelativeLayout(activity);
						LinearLayout.LayoutParams resultCtrRLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						resultCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_result2x);
						resultCtrRL.setLayoutParams(resultCtrRLp);

						resultHSB.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						resultHSB.setHorizontalScrollBarEnabled(false);
						final LinearLayout resultLL = new LinearLayout(activity);
						LinearLayout.LayoutParams resultLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						resultLL.setOrientation(LinearLayout.HORIZONTAL);
						resultLL.setLayoutParams(resultLLp);

						leftScrollNavCtrLL.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Log.d("result globalRightScrollValue", String.valueOf(resultGlobalScrollValue));
								if (resultGlobalScrollValue > 0) {
									// Same stepping as the upcoming arrows, using
									// resultGlobalScrollValue and the width of the result scroll
									// view.
									resultGlobalScrollValue = resultGlobalScrollValue - resultHSB.getMeasuredWidth();
									resultHSB.smoothScrollTo(resultGlobalScrollValue, 0);
									indicatorCreater(resultHSB, resultMatchCtrLL, resultLL, "result");
								}
							}
						});

						rightScrollNavCtrLL.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Log.d("result globalRightScrollValue", String.valueOf(resultGlobalScrollValue));
								if (resultGlobalScrollValue < resultLL.getMeasuredWidth() - resultHSB.getMeasuredWidth()) {
									resultGlobalScrollValue = resultHSB.getMeasuredWidth() + resultGlobalScrollValue;
									resultHSB.smoothScrollTo(resultGlobalScrollValue, 0);
									indicatorCreater(resultHSB, resultMatchCtrLL, resultLL, "result");
								}
							}
						});

						for (int i = 0; i < resultMatchJsonArray.length(); i++) {
							try {

								JSONObject resultMatchesDataObj = resultMatchJsonArray.getJSONObject(i);
								// end_time supplies the date shown on a result card.
								String time = resultMatchesDataObj.getString("end_time");
								utilityClass.timeByDateTime(time, "long");
								String team1Name = resultMatchesDataObj.getString("team1");
								String team2Name = resultMatchesDataObj.getString("team2");
								final String matchType = resultMatchesDataObj.getString("type");
								resultMatchesDataObj.getString("series");
								String venue = resultMatchesDataObj.getString("venue");
								String resultImagePath = resultMatchesDataObj.getString("main_image");
								// match_result and runs_scored_by_user are required; they fill the
								// two footer rows.
								String matchResult = resultMatchesDataObj.getString("match_result");
								String betResult = resultMatchesDataObj.getString("runs_scored_by_user");

								String resultMatchDateTimeString = "";
								String oldFormatForUpcomingMatch = "yyyy-MM-dd HH:mm:ss";
								String newFormatForUpcomingMatch = "dd MMM yyyy";
								SimpleDateFormat sdf1Up = new SimpleDateFormat(oldFormatForUpcomingMatch);
								SimpleDateFormat sdf2Up = new SimpleDateFormat(newFormatForUpcomingMatch);
								TimeZone timeZoneUp = TimeZone.getTimeZone("CST");
								sdf1Up.setTimeZone(timeZoneUp);
								sdf2Up.setTimeZone(timeZoneUp);
								try {
									resultMatchDateTimeString = sdf2Up.format(sdf1Up.parse(time));
								} catch (ParseException e) {
									e.printStackTrace();
								}

								// Result Match Layout Header Container
								LinearLayout resultMatchLayoutContainer = new LinearLayout(activity);
								resultMatchLayoutContainer.setTag(i);
								LinearLayout.LayoutParams resultMatchLayoutp = new LinearLayout.LayoutParams(
										newWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
								resultMatchLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
								resultMatchLayoutp.setMargins(utilityClass.dynamicScalingForWidth(2), 0,
										utilityClass.dynamicScalingForWidth(2), 0);
								resultMatchLayoutContainer.setLayoutParams(resultMatchLayoutp);
								resultMatchLayoutContainer.setOrientation(LinearLayout.VERTICAL);

								// Main header of result Match: teams, match type, venue and date
								LinearLayout resultMatchHeaderContainer = new LinearLayout(activity);
								LinearLayout.LayoutParams resultMatchHeaderContainerp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, modifiedHeight);
								resultMatchHeaderContainer.setLayoutParams(resultMatchHeaderContainerp);
								resultMatchHeaderContainer.setOrientation(LinearLayout.VERTICAL);
								// The loader uses the result placeholder, but an empty path falls
								// back to the upcoming placeholder bitmap.
								if (!resultImagePath.equals("")) {
									String imageLink = resultImagePath;
									imageLoader
											.DisplayImage(
													imageLink,
													resultMatchHeaderContainer,
													utilityClass.dynamicScalingForWidth(240),
													modifiedHeight, R.drawable.matches_placeholder_result2x);
								} else {
									try {
										Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.matches_placeholder_upcoming2x)).getBitmap();
										Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
										resultMatchHeaderContainer.setBackgroundDrawable(drawable);
									} catch (OutOfMemoryError e) {
										e.printStackTrace();
									}
								}
								resultMatchHeaderContainer.setGravity(Gravity.BOTTOM);
								resultMatchHeaderContainer.setClickable(true);

								// Result cards open the same NewPlayActivity as the upcoming
								// headers.
								resultMatchHeaderContainer.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View v) {
										final LinearLayout parent = (LinearLayout) v.getParent();
										final LinearLayout parentToParent = (LinearLayout) parent.getParent();
										// Same mapping as the upcoming header: the card
										// container's tag holds the entry's index in
										// resultMatchJsonArray.
										int childIndex = (Integer) parent.getTag();

										for (int i = 0; i < resultMatchJsonArray.length(); i++) {

											if (childIndex == i) {

												try {
													JSONObject match_id = resultMatchJsonArray.getJSONObject(i);
													String matchId = match_id.getString("match_id");

													Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
													Bundle b = new Bundle();

													b.putString("NewPlayActivityMatchId", matchId);
													b.putBoolean("fromMatchesPredictBtn", false);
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

												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									}
								});

								LinearLayout resultMatchShadowImageCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams resultMatchShadowImageCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								resultMatchShadowImageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(0), utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(5));
								resultMatchShadowImageCtrLL.setLayoutParams(resultMatchShadowImageCtrLLp);
								resultMatchShadowImageCtrLL.setOrientation(LinearLayout.VERTICAL);

								// Teams details in first line
								LinearLayout matchDetailsPart1CtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsPart1CtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchDetailsPart1CtrLL.setLayoutParams(matchDetailsPart1CtrLLp);
								matchDetailsPart1CtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchDetailsPart1CtrLL.setOrientation(LinearLayout.VERTICAL);

								// Start with Match name details ctn LL
								LinearLayout matchNameDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
								matchNameDetailsCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								TextView team1Text = new TextView(activity);
								team1Text.setText(team1Name.toUpperCase());
								team1Text.setTypeface(fontBold);
								team1Text.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								team1Text.setTextColor(activity.getResources().getColor(R.color.white));
								matchNameDetailsCtrLL.addView(team1Text);

								TextView vsText = new TextView(activity);
								vsText.setText("vs");
								vsText.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								vsText.setTypeface(fontBold);
								vsText.setTextColor(activity.getResources().getColor(R.color.white));
								vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								matchNameDetailsCtrLL.addView(vsText);

								TextView team2Text = new TextView(activity);
								team2Text.setText(team2Name.toUpperCase());
								team2Text.setTypeface(fontBold);
								team2Text.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								team2Text.setTextColor(activity.getResources().getColor(R.color.white));
								team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_team_name));
								matchNameDetailsCtrLL.addView(team2Text);
								matchDetailsPart1CtrLL.addView(matchNameDetailsCtrLL);
								// End of Match name details ctn LL

								// Start with Match venue details ctn LL
								LinearLayout matchVenueDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchVenueDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchVenueDetailsCtrLL.setLayoutParams(matchVenueDetailsCtrLLp);
								matchVenueDetailsCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchVenueDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								// Add match type, venue and date text
								TextView seriesNameText = new TextView(activity);
								seriesNameText.setText(matchType + ", " + venue + ", " + resultMatchDateTimeString);
								seriesNameText.setTypeface(font);
								seriesNameText.setSingleLine();
								seriesNameText.setEllipsize(TruncateAt.END);
								seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
										activity.getResources().getDimension(R.dimen.play_match_type));
								seriesNameText.setTextColor(activity.getResources().getColor(
										R.color.white));
								matchVenueDetailsCtrLL.addView(seriesNameText);

								matchDetailsPart1CtrLL.addView(matchVenueDetailsCtrLL);
								// End of Match venue details ctn LL

								resultMatchShadowImageCtrLL.addView(matchDetailsPart1CtrLL);

								LinearLayout matchDetailsPart2CtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsPart2CtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								matchDetailsPart2CtrLL.setLayoutParams(matchDetailsPart2CtrLLp);
								matchDetailsPart2CtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchDetailsPart2CtrLL.setOrientation(LinearLayout.VERTICAL);

								resultMatchShadowImageCtrLL.addView(matchDetailsPart2CtrLL);
								resultMatchHeaderContainer.addView(resultMatchShadowImageCtrLL);

								resultMatchLayoutContainer.addView(resultMatchHeaderContainer);

								// Footer: an outcome row, a separator, a runs row and a colour
								// strip.
								LinearLayout resultMatchFooterLL = new LinearLayout(activity);
								LinearLayout.LayoutParams resultMatchFooterLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								resultMatchFooterLL.setLayoutParams(resultMatchFooterLLp);
								resultMatchFooterLL.setOrientation(LinearLayout.VERTICAL);
								resultMatchFooterLL
										.setBackgroundResource(R.drawable.result_footer_shadow);

								LinearLayout seriesCountAndCheckinsLLresult = new LinearLayout(
										activity);
								LinearLayout.LayoutParams seriesCountAndCheckinsLLresultp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));
								seriesCountAndCheckinsLLresultp.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);
								seriesCountAndCheckinsLLresult.setLayoutParams(seriesCountAndCheckinsLLresultp);
								seriesCountAndCheckinsLLresult.setGravity(Gravity.CENTER);
								seriesCountAndCheckinsLLresult.setBackgroundColor(Color.parseColor("#f55a4f"));
								seriesCountAndCheckinsLLresult.setOrientation(LinearLayout.HORIZONTAL);

								LinearLayout matchResultContainerLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchResultContainerLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchResultContainerLL.setLayoutParams(matchResultContainerLLp);
								matchResultContainerLL.setOrientation(LinearLayout.VERTICAL);

								// First footer row: the match outcome text, ellipsized to one
								// line.
								TextView matchResultText = new TextView(activity);
								matchResultText.setPadding(utilityClass.dynamicScalingForWidth(5), 0,
										utilityClass.dynamicScalingForWidth(5), 0);
								matchResultText.setText(matchResult);
								matchResultText.setTextColor(activity.getResources().getColor(R.color.white));
								matchResultText.setSingleLine();
								matchResultText.setEllipsize(TruncateAt.END);
								matchResultText.setTypeface(font);
								matchResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.new_add));

								matchResultContainerLL.addView(matchResultText);
								seriesCountAndCheckinsLLresult.addView(matchResultContainerLL);
								resultMatchFooterLL.addView(seriesCountAndCheckinsLLresult);

								View resultMatchSepViewtop = new View(activity);
								LinearLayout.LayoutParams resultMatchSepViewtopp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								resultMatchSepViewtop.setLayoutParams(resultMatchSepViewtopp);
								resultMatchSepViewtop
										.setBackgroundResource(R.drawable.result_layout_sep_border);

								resultMatchFooterLL.addView(resultMatchSepViewtop);

								LinearLayout matchResultContainerLLscore = new LinearLayout(activity);
								LinearLayout.LayoutParams matchResultContainerLLscorep = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));
								matchResultContainerLLscore.setLayoutParams(matchResultContainerLLscorep);
								matchResultContainerLLscorep.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);
								matchResultContainerLLscore.setBackgroundColor(Color.parseColor("#f55a4f"));
								matchResultContainerLLscore.setGravity(Gravity.CENTER);
								matchResultContainerLLscore.setOrientation(LinearLayout.VERTICAL);

								LinearLayout matchrunsgain = new LinearLayout(activity);
								LinearLayout.LayoutParams matchrunsgainp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);

								matchrunsgain.setLayoutParams(matchrunsgainp);

								matchrunsgain.setOrientation(LinearLayout.VERTICAL);

								// Second footer row: the user's runs for this match, as sent by
								// the server.
								TextView matchResultTextscore = new TextView(activity);
								matchResultTextscore.setText(betResult);
								matchResultTextscore.setTextColor(activity.getResources().getColor(
										R.color.white));
								matchResultTextscore.setTypeface(font);
								matchResultTextscore.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_match_battingTeam));

								matchrunsgain.addView(matchResultTextscore);
								matchResultContainerLLscore.addView(matchrunsgain);
								resultMatchFooterLL.addView(matchResultContainerLLscore);

								View resultMatchSepView = new View(activity);
								LinearLayout.LayoutParams resultMatchSepViewp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								resultMatchSepView.setLayoutParams(resultMatchSepViewp);
								resultMatchSepView.setBackgroundResource(R.color.result_color);
								resultMatchFooterLL.addView(resultMatchSepView);

								resultMatchLayoutContainer.addView(resultMatchFooterLL);
								resultLL.addView(resultMatchLayoutContainer);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						resultHSB.setFeatureItems(resultLL, resultMatchCtrLL, "result");
						resultCtrRL.addView(resultHSB);

						resultMatchCtrLL.addView(topContainerresult);
						resultMatchCtrLL.addView(resultCtrRL);
						// The dot row is added last, as for the upcoming section.
						LinearLayout resultIndicatorCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams resultIndicatorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						resultIndicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						resultIndicatorCtrLL.setBackgroundResource(R.drawable.buzz_border);
						resultIndicatorCtrLL.setPadding(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
						resultIndicatorCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
						resultIndicatorCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
						resultIndicatorCtrLL.setLayoutParams(resultIndicatorCtrLLp);
						resultIndicatorCtrLL.setGravity(Gravity.CENTER);

						for (int c = 0; c < resultMatchJsonArray.length(); c++) {
							LinearLayout indicatorCtnLL = new LinearLayout(activity);

							LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
									utilityClass.dynamicScalingForWidth(10));
							indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
							if (c == 0) {
								indicatorCtnLL.setBackgroundResource(R.drawable.series_indicator_active);
							} else {
								indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
							}
							indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
							resultIndicatorCtrLL.addView(indicatorCtnLL);
						}
						resultMatchCtrLL.addView(resultIndicatorCtrLL);
					}

					if (onRefresh) {
						tempCtrLL.addView(resultMatchCtrLL);
					} else {
						temp2CtrLL.addView(resultMatchCtrLL);
					}

					// For Series Match
					final LinearLayout seriesCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams seriesCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					seriesCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
					seriesCtrLL.setLayoutParams(seriesCtrLLp);
					seriesCtrLL.setOrientation(LinearLayout.VERTICAL);

					// Tournament section: a grey title bar, a carousel of series cards and a dot
					// row, built only when series has entries.
					if (seriesJsonArray.length() > 0) {
						RelativeLayout seriesCtrRL_new = new RelativeLayout(activity);
						LinearLayout.LayoutParams seriesCtrRLp_new = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						seriesCtrRL_new.setLayoutParams(seriesCtrRLp_new);

						LinearLayout topContainer = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						topContainerp.setMargins(utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2), 0);
						topContainer.setLayoutParams(topContainerp);
						topContainer.setOrientation(LinearLayout.VERTICAL);

						LinearLayout topContainerAndCheckinsLL = new LinearLayout(activity);
						LinearLayout.LayoutParams topContainerAndCheckinsLLp = new LinearLayout.LayoutParams(newWidth,
								utilityClass.dynamicScalingForWidth(30));
						topContainerAndCheckinsLL.setLayoutParams(topContainerAndCheckinsLLp);
						topContainerAndCheckinsLL.setGravity(Gravity.CENTER_VERTICAL);
						topContainerAndCheckinsLL.setBackgroundColor(Color.parseColor("#696969"));
						topContainerAndCheckinsLL.setOrientation(LinearLayout.HORIZONTAL);

						LinearLayout leftScrollNavCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams leftScrollNavCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
						leftScrollNavCtrLL.setLayoutParams(leftScrollNavCtrLLp);
						leftScrollNavCtrLL.setOrientation(LinearLayout.VERTICAL);
						leftScrollNavCtrLL.setClickable(true);

						ImageView leftArrowImg = new ImageView(activity);
						LinearLayout.LayoutParams leftArrowImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(8),
								utilityClass.dynamicScalingForWidth(14));
						leftArrowImgp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(0), 0
								, utilityClass.dynamicScalingForWidth(0));
						leftArrowImg.setLayoutParams(leftArrowImgp);
						leftArrowImg.setBackgroundResource(R.drawable.left_arrow_for_grey_tile);
						leftScrollNavCtrLL.addView(leftArrowImg);
						topContainerAndCheckinsLL.addView(leftScrollNavCtrLL);

						LinearLayout matchCountCtrLL_new = new LinearLayout(activity);
						LinearLayout.LayoutParams matchCountCtrLLp_new = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
						matchCountCtrLL_new.setLayoutParams(matchCountCtrLLp_new);
						matchCountCtrLL_new.setGravity(Gravity.CENTER_HORIZONTAL);
						matchCountCtrLL_new.setOrientation(LinearLayout.HORIZONTAL);

						TextView matchCountText_new = new TextView(activity);
						matchCountText_new.setText("Tournaments");
						matchCountText_new.setTypeface(font);
						matchCountText_new.setTextColor(activity.getResources().getColor(R.color.white));
						matchCountText_new.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_add));

						matchCountCtrLL_new.addView(matchCountText_new);
						topContainerAndCheckinsLL.addView(matchCountCtrLL_new);

						LinearLayout rightScrollNavCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams rightScrollNavCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
						rightScrollNavCtrLL.setGravity(Gravity.RIGHT);
						rightScrollNavCtrLL.setLayoutParams(rightScrollNavCtrLLp);
						rightScrollNavCtrLL.setOrientation(LinearLayout.VERTICAL);
						rightScrollNavCtrLL.setClickable(true);

						ImageView rightArrowImg = new ImageView(activity);
						LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(8),
								utilityClass.dynamicScalingForWidth(14));
						rightArrowImgp.setMargins(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
						rightArrowImg.setLayoutParams(rightArrowImgp);
						rightArrowImg.setBackgroundResource(R.drawable.right_arrow_for_grey_tile);
						rightScrollNavCtrLL.addView(rightArrowImg);
						topContainerAndCheckinsLL.addView(rightScrollNavCtrLL);

						topContainer.addView(topContainerAndCheckinsLL);

						RelativeLayout seriesCtrRL = new RelativeLayout(activity);
						LinearLayout.LayoutParams seriesCtrRLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						seriesCtrRL.setLayoutParams(seriesCtrRLp);

						seriesCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_tourn2x);

						final CustomHorizontalScrollView seriesHSB = new CustomHorizontalScrollView(activity);
						seriesHSB.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

						seriesHSB.setHorizontalScrollBarEnabled(false);
						final LinearLayout seriesLL = new LinearLayout(activity);
						LinearLayout.LayoutParams seriesLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						seriesLL.setOrientation(LinearLayout.HORIZONTAL);
						seriesLL.setLayoutParams(seriesLLp);

						leftScrollNavCtrLL.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {
								Log.d("series globalRightScrollValue", String.valueOf(seriesGlobalScrollValue));
								// Same stepping as the other carousels, using
								// seriesGlobalScrollValue.
								if (seriesGlobalScrollValue > 0) {
									seriesGlobalScrollValue = seriesGlobalScrollValue - seriesHSB.getMeasuredWidth();
									seriesHSB.smoothScrollTo(seriesGlobalScrollValue, 0);
									indicatorCreater(seriesHSB, seriesCtrLL, seriesLL, "series");
								}
							}
						});

						rightScrollNavCtrLL.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) {

								Log.d("result globalRightScrollValue", String.valueOf(seriesGlobalScrollValue));
								if (seriesGlobalScrollValue < seriesLL.getMeasuredWidth() - seriesHSB.getMeasuredWidth()) {
									seriesGlobalScrollValue = seriesHSB.getMeasuredWidth() + seriesGlobalScrollValue;
									seriesHSB.smoothScrollTo(seriesGlobalScrollValue, 0);
									indicatorCreater(seriesHSB, seriesCtrLL, seriesLL, "series");
								}
							}
						});

						// One card per series entry; name, start_date, end_date, matches_count and
						// main_image are all required.
						for (int i = 0; i < seriesJsonArray.length(); i++) {
							try {

								JSONObject seriesDataObj = seriesJsonArray.getJSONObject(i);
								String matchName = seriesDataObj.getString("name");
								String matchStartDateStr = seriesDataObj.getString("start_date");
								String matchEndDateStr = seriesDataObj.getString("end_date");
								String matchCount = seriesDataObj.getString("matches_count");
								String seriesImagePath = seriesDataObj.getString("main_image");

								String newMatchStartDateString = "";
								String newMatchEndDateString = "";

								String oldFormat = "yyyy-MM-dd HH:mm:ss";
								String newFormat = "dd MMM yyyy";
								SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat);
								SimpleDateFormat sdf2 = new SimpleDateFormat(newFormat);

								TimeZone timeZoneUp = TimeZone.getTimeZone("CST");
								sdf1.setTimeZone(timeZoneUp);
								sdf2.setTimeZone(timeZoneUp);

								try {
									// Both dates share one try. If the end date fails to parse,
									// the start date is still shown and the end date stays empty.
									newMatchStartDateString = sdf2.format(sdf1.parse(matchStartDateStr));
									newMatchEndDateString = sdf2.format(sdf1.parse(matchEndDateStr));
								} catch (ParseException e) {
									e.printStackTrace();
								}

								// Series Layout Header Container
								LinearLayout seriesLayoutContainer = new LinearLayout(activity);
								// Index tag on the card container, read by the header handler
								// below.
								seriesLayoutContainer.setTag(i);
								LinearLayout.LayoutParams seriesLayoutp = new LinearLayout.LayoutParams(
										newWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
								seriesLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
								seriesLayoutp.setMargins(utilityClass.dynamicScalingForWidth(2), 0,
										utilityClass.dynamicScalingForWidth(2), 0);
								seriesLayoutContainer.setLayoutParams(seriesLayoutp);
								seriesLayoutContainer.setOrientation(LinearLayout.VERTICAL);

								// Main header of series: name and start/end dates
								LinearLayout seriesHeaderContainer = new LinearLayout(activity);
								LinearLayout.LayoutParams seriesHeaderContainerp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, modifiedHeight);
								seriesHeaderContainer.setLayoutParams(seriesHeaderContainerp);
								seriesHeaderContainer.setOrientation(LinearLayout.VERTICAL);
								if (!seriesImagePath.equals("")) {
									String imageLink = seriesImagePath;
									imageLoader.DisplayImage(
											imageLink,
											seriesHeaderContainer,
											utilityClass.dynamicScalingForWidth(240),
											modifiedHeight, R.drawable.matches_placeholder_upcoming2x);
								} else {
									try {
										Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.matches_placeholder_upcoming2x)).getBitmap();
										Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
										seriesHeaderContainer.setBackgroundDrawable(drawable);
									} catch (OutOfMemoryError e) {
										e.printStackTrace();
									}
								}
								seriesHeaderContainer.setGravity(Gravity.BOTTOM);
								seriesHeaderContainer.setClickable(true);

								// Opens TournamentActivity with the entry's id as seriesId. A
								// missing id is caught, and nothing opens.
								seriesHeaderContainer.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(final View v) {
										final LinearLayout parent = (LinearLayout) v.getParent();
										final LinearLayout parentToParent = (LinearLayout) parent.getParent();
										// The card container's tag holds the entry's index in
										// seriesJsonArray.
										int childIndex = (Integer) parent.getTag();

										for (int i = 0; i < seriesJsonArray.length(); i++) {

											if (childIndex == i) {

												try {

													JSONObject seriesJsonData = seriesJsonArray.getJSONObject(i);

													Intent newIntent = new Intent(activity.getBaseContext(), TournamentActivity.class);
													Bundle b = new Bundle();
													b.putString("seriesId", seriesJsonData.getString("id"));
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

												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									}
								});

								LinearLayout seriesShadowImageCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams seriesShadowImageCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								seriesShadowImageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(0), utilityClass.dynamicScalingForWidth(5),
										utilityClass.dynamicScalingForWidth(5));
								seriesShadowImageCtrLL.setLayoutParams(seriesShadowImageCtrLLp);
								seriesShadowImageCtrLL.setOrientation(LinearLayout.VERTICAL);

								LinearLayout matchNameDetailsCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
								matchNameDetailsCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								// Series name on one ellipsized line at the new_add size.
								TextView matchNameText = new TextView(activity);
								matchNameText.setText(matchName);
								matchNameText.setTypeface(font);
								matchNameText.setSingleLine();
								matchNameText.setEllipsize(TruncateAt.END);
								matchNameText.setPadding(0, 0, utilityClass.dynamicScalingForWidth(5), 0);
								matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.new_add));

								matchNameText.setTextColor(activity.getResources().getColor(R.color.white));
								matchNameDetailsCtrLL.addView(matchNameText);

								seriesShadowImageCtrLL.addView(matchNameDetailsCtrLL);

								// matchtext data start

								LinearLayout matchStartEndDateCtrLL = new LinearLayout(activity);
								// Start and end dates side by side, joined by the dash at the end
								// of the start text.
								LinearLayout.LayoutParams matchStartEndDateCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.MATCH_PARENT);
								matchStartEndDateCtrLL.setLayoutParams(matchStartEndDateCtrLLp);
								matchStartEndDateCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
								matchStartEndDateCtrLL.setOrientation(LinearLayout.HORIZONTAL);

								TextView matchStartDateText = new TextView(activity);
								matchStartDateText.setText(newMatchStartDateString + " - ");
								matchStartDateText.setTypeface(font);
								matchStartDateText.setTextColor(activity.getResources().getColor(R.color.white));
								matchStartDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_match_type));
								matchStartEndDateCtrLL.addView(matchStartDateText);

								TextView matchEndDateText = new TextView(activity);
								matchEndDateText.setText(newMatchEndDateString);
								matchEndDateText.setTypeface(font);
								matchEndDateText.setTextColor(activity.getResources().getColor(R.color.white));
								matchEndDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.play_match_type));
								matchStartEndDateCtrLL.addView(matchEndDateText);
								seriesShadowImageCtrLL.addView(matchStartEndDateCtrLL);

								// matchtext data end

								seriesHeaderContainer.addView(seriesShadowImageCtrLL);

								seriesLayoutContainer.addView(seriesHeaderContainer);

								// Footer: the grey match-count row and a closing strip.
								LinearLayout seriesFooterLL = new LinearLayout(activity);
								LinearLayout.LayoutParams seriesFooterLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								seriesFooterLL.setLayoutParams(seriesFooterLLp);
								seriesFooterLL.setOrientation(LinearLayout.VERTICAL);
								seriesFooterLL
										.setBackgroundResource(R.drawable.series_footer_shadow);

								// Start series and match count
								LinearLayout seriesCountAndCheckinsLL = new LinearLayout(activity);
								LinearLayout.LayoutParams seriesCountAndCheckinsLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(30));

								seriesCountAndCheckinsLLp.setMargins(utilityClass.dynamicScalingForWidth(0), 0,
										utilityClass.dynamicScalingForWidth(0), 0);
								seriesCountAndCheckinsLL.setLayoutParams(seriesCountAndCheckinsLLp);
								seriesCountAndCheckinsLL.setGravity(Gravity.CENTER);
								seriesCountAndCheckinsLL.setBackgroundColor(Color.parseColor("#696969"));
								seriesCountAndCheckinsLL.setOrientation(LinearLayout.HORIZONTAL);

								//match count linearlayout
								LinearLayout matchCountCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams matchCountCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								matchCountCtrLL.setLayoutParams(matchCountCtrLLp);
								matchCountCtrLL.setOrientation(LinearLayout.VERTICAL);

								TextView matchCountText = new TextView(activity);
								// The footer text is the server's matches_count followed by
								// Matches.
								matchCountText.setText(matchCount + " Matches ");
								matchCountText.setTypeface(font);
								matchCountText.setTextColor(activity.getResources().getColor(R.color.white));
								matchCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity
										.getResources().getDimension(R.dimen.new_add));

								matchCountCtrLL.addView(matchCountText);
								seriesCountAndCheckinsLL.addView(matchCountCtrLL);
								// end match count linearlayout

								seriesFooterLL.addView(seriesCountAndCheckinsLL);
								// End of series and match count

								View seriesSepView = new View(activity);
								LinearLayout.LayoutParams seriesSepViewp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										utilityClass.dynamicScalingForWidth(2));
								seriesSepView.setLayoutParams(seriesSepViewp);
								seriesSepView.setBackgroundResource(R.color.series_match_footer_border_clr);

								seriesFooterLL.addView(seriesSepView);

								seriesLayoutContainer.addView(seriesFooterLL);
								seriesLL.addView(seriesLayoutContainer);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						seriesHSB.setFeatureItems(seriesLL, seriesCtrLL, "series");

						seriesCtrRL.addView(seriesHSB);

						seriesCtrLL.addView(topContainer);

						seriesCtrLL.addView(seriesCtrRL);
						LinearLayout seriesIndicatorCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams seriesIndicatorCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						seriesIndicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						seriesIndicatorCtrLL.setBackgroundResource(R.drawable.buzz_border);
						seriesIndicatorCtrLL.setPadding(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
						seriesIndicatorCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
						seriesIndicatorCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
						seriesIndicatorCtrLL.setLayoutParams(seriesIndicatorCtrLLp);
						seriesIndicatorCtrLL.setGravity(Gravity.CENTER);

						for (int c = 0; c < seriesJsonArray.length(); c++) {
							LinearLayout indicatorCtnLL = new LinearLayout(activity);

							LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
									utilityClass.dynamicScalingForWidth(10));
							indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
							if (c == 0) {
								indicatorCtnLL.setBackgroundResource(R.drawable.series_indicator_active);
							} else {
								indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
							}
							indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
							seriesIndicatorCtrLL.addView(indicatorCtnLL);
						}

						// The dot row is added last, as indicatorCreater expects.
						seriesCtrLL.addView(seriesIndicatorCtrLL);
					}

					if (onRefresh) {
						tempCtrLL.addView(seriesCtrLL);
					} else {
						temp2CtrLL.addView(seriesCtrLL);
					}

					// swap the built container into the screen and flip the refresh flag
					if (onRefresh) {
						// Clearing matchCtrLL first leaves the new buffer as its only child.
						matchCtrLL.removeAllViews();

						matchCtrLL.addView(tempCtrLL);
						// Flipping the flag sends the next build to the other buffer.
						onRefresh = false;
						// The buffer not chosen this time was created empty in this same call, so
						// clearing it removes nothing.
						temp2CtrLL.removeAllViews();
					} else {
						matchCtrLL.removeAllViews();

						matchCtrLL.addView(temp2CtrLL);
						onRefresh = true;
						tempCtrLL.removeAllViews();
					}

				}

			} catch (Exception e) {
				// Any exception outside the per-card tries ends up here. If it happens before the
				// swap, the previous cards stay on screen, while the header scores may already be
				// updated.
				e.printStackTrace();
			}

			// Reached whether the build ran, was skipped or failed, so the refresh button can
			// start a new load after every load.
			matchesListener.onTaskCompleted(matchesProgressBar);

		}
		}

	/**
	 * CountDownTimer subclass that writes the formatted remaining time to the static
	 * matchUpcomingText label on each tick.
	 */
	public static class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onPause() {
			onPause();
		}

		/**
		 * Shows the days and hours left, then logs both the formatted text and the raw remaining
		 * milliseconds.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			matchUpcomingText.setText(formatTime(millisUntilFinished) + " till match start");
			Log.i(" formatTime ==> ", "" + formatTime(millisUntilFinished));
			Log.i(" millisUntilFinished ==> ", "" + millisUntilFinished);
		}

		/**
		 * The label is left unchanged when the count reaches zero.
		 */
		@Override
		public void onFinish() {
		}
	}

}
