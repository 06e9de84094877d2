/*
 * Shows the central screen for one match. It fetches the match's data on a background task and
 * rebuilds the page from the reply: sponsor images, buzz comments, a scorecard area, a grid of
 * tappable bet and survey tiles, and a one-line ticker of tips or a start countdown. onCreate lays
 * out the fixed views and starts the first load. PlayAsyncTask.onPostExecute builds the content
 * into a fresh container, swaps it in and, for a match that is neither completed nor upcoming,
 * posts another load 30 s later, forming a chain. onStart and onStop pause and resume that chain
 * through isExit and stoppedReload. Many flags are static, so their values outlive a single
 * instance of this screen.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the match screen and is its own OnTaskCompleted listener: every PlayAsyncTask created here
 * reports back to this activity a second after its load ends, so the layout-dependent steps run
 * then. The lint suppression covers newer API calls such as Display.getSize, which the code guards
 * with a version check.
 */
@SuppressLint("NewApi")
public class NewPlayActivity extends Activity implements OnTaskCompleted {
	/**
	 * The running instance, assigned in onCreate before the top-bar buttons are added or any
	 * PlayAsyncTask is built. Click handlers, the task's constructor and the view builders all
	 * look up views and start activities through it, so it must be set before any of them runs.
	 */
	static Activity activity;
	/**
	 * URL of the latest central request, rebuilt from scratch by each doInBackground call out of
	 * the request type and the two parameter arrays.
	 */
	private static String urlPath = "";
	private LinearLayout topTabsCtrLL, matchBuzzBtnCtrLL, playBetsHorizontalLL,
			singlePlayBetCtrLL, mainPalyContainerLL, playBuzzCtrLL,
			windowMatchTitleCtrLL;
	/**
	 * The match image area and the strip below it. Both are handed to
	 * utilityClass.scorecardCreation on every successful load and to utilityClass.collapse after a
	 * first load succeeds.
	 */
	static LinearLayout matchImageCtrLL, hiddenCtrLL;
	/**
	 * Screen helper created in onCreate: it scales sizes to the screen width, builds request URLs,
	 * reports analytics and holds page-state flags that this screen sets, such as
	 * isMatchCentralRefreshed and isFromMatchCentral.
	 */
	ModifiedUtilityClass utilityClass;
	/**
	 * Created in onCreate with the application context; used for the sponsor logo, the bet_tile
	 * images of sponsored bets and the survey_tile backgrounds, each with a placeholder resource.
	 */
	private ImageLoader imageLoader;
	/**
	 * The countdown to match start, replaced on each load of a match without a scorecard and
	 * cancelled in onDestroy.
	 */
	private MyCount matchCountDown;
	private String userToken;
	/**
	 * The user object from the latest successful reply; it is handed to BuzzCardsCreater for every
	 * comment card and sent as JSON text to ReplyPostActivity when a comment is tapped.
	 */
	private JSONObject userJsonObj;
	private TextView leaderboardTextView, runsStaticTextView, statsTextView,
			statsStaticTextView, dynamicMatchDesTextView,
			windowMatchTitleTxTextView;
	private Typeface fontBold, font;
	/**
	 * matchId is kept across instances: onCreate only replaces it when the intent carries
	 * NewPlayActivityMatchId, and every child screen opened from here receives it. hasScorecard
	 * holds the server's has_scorecard string; its value "yes" picks the taller image area,
	 * suppresses the start countdown and enables the ticker messages.
	 */
	static String matchId, teamId, betStatus, hasScorecard;
	static ProgressDialog squadListProgressDialog;
	/**
	 * Static list of buzz comments. Each reload (manual, automatic or after a play) clears it.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	/**
	 * Bets and surveys of the latest load in one array; tile click handlers read it at tap time to
	 * find their item by grid position.
	 */
	private JSONArray betsJsonArray;
	/**
	 * Set in doInBackground when the reply parsed and arrived within 10 s, and reset at the start
	 * of onPostExecute; while false, onPostExecute takes its failure branch.
	 */
	private static boolean serverStatus;
	static String roles = "";
	/**
	 * onRefresh and onRefreshForBuzz pick which of two freshly built containers receives the tile
	 * rows and the buzz cards, and each flips after its container is installed. autoRefresh marks
	 * a load started by the 30 s chain or by a return after a play; together with explicitRefresh
	 * it stops onTaskCompleted from collapsing the header and re-adding the scroll indicator.
	 */
	static boolean isPlayBetSuccessfully = false, onRefresh = false,
			onRefreshForBuzz = false, isMaximize = false, autoRefresh = false;
	/**
	 * Raised by the refresh button and lowered only by the title-bar back button. Because it is
	 * static, once the user refreshes, later loads skip onTaskCompleted's first-load steps, even
	 * in a new instance of this screen, until that back button is used.
	 */
	private static boolean explicitRefresh = false;
	/**
	 * Set together with serverStatus when a reply arrives in time, but consumed separately: the
	 * collapse runnable in onTaskCompleted clears it. The header therefore collapses only if a
	 * load has succeeded since the last collapse.
	 */
	private static boolean isServerRequestCompletedSuccessfully = false;
	static boolean expanedBtnPressed = false;
	/**
	 * Each pair guards one ticker message: the single-digit flag is checked when the message is
	 * about to fade in, the doubled one when it is about to fade out. The refresh button raises
	 * all twelve so that messages still pending from the previous load blank the line instead of
	 * showing. Each successful onPostExecute lowers them again after posting its own messages.
	 */
	static boolean fromRefreshBtn1 = false, fromRefreshBtn11 = false,
			fromRefreshBtn2 = false, fromRefreshBtn22 = false,
			fromRefreshBtn6 = false, fromRefreshBtn66 = false,
			fromRefreshBtn3 = false, fromRefreshBtn33 = false,
			fromRefreshBtn4 = false, fromRefreshBtn44 = false,
			fromRefreshBtn5 = false, fromRefreshBtn55 = false;
	/**
	 * Read from the intent in onCreate. When true, the screen immediately opens the bet screen
	 * that matches NewPlayActivityBetStatus on top of itself, then clears the flag.
	 */
	static boolean fromMatchesPredictBtn = false;
	static boolean fromPlayBetActivity = false;

	private CustomHorizontalScrollView horizontalScrollView;
	/**
	 * Set by onStart when it starts a load after a play. The next step of the 30 s chain to fire
	 * clears it and does nothing else, so the step that was pending from before ends its chain and
	 * the chain started by the new load carries on alone.
	 */
	static boolean firstTimeAfterPlayBetSuccessfully = false;

	/**
	 * Resumes work paused by onStop: it clears isExit so chain steps load again and replays a step
	 * that came due while the screen was stopped. When a play was placed meanwhile, it loads at
	 * once with the buzz list and open-question count reset, marking the load as automatic so the
	 * header does not collapse a second time.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		isExit = false;
		// A reload that came due while the screen was stopped runs now, and the 30 s chain goes on.
		if (stoppedReload != null) {
			new Handler().post(stoppedReload);
			stoppedReload = null;
		}
		// Reports the screen view to the analytics helper each time the screen becomes visible;
		// onStop reports the matching stop.
		utilityClass.onStartAnalyticsServerCall("google", "",
				"Match/MatchCentral", this, "activity");
		// isPlayBetSuccessfully is static and cleared here, so one play triggers exactly one
		// reload on return, however many times onStart runs afterwards.
		if (isPlayBetSuccessfully) {
				fromPlayBetActivity = isPlayBetSuccessfully;
				isPlayBetSuccessfully = false;
				firstTimeAfterPlayBetSuccessfully = true;
				autoRefresh = true;
				utilityClass.isMatchCentralRefreshed = true;
				// The open-question counter accumulates over the tile loop of each load, so every
				// path that starts a load after the first zeroes it beforehand; otherwise the
				// count carried on from the previous load.
				openBetCount =0;
				jsonObjectList.clear();
				final PlayAsyncTask myTask = new PlayAsyncTask(this);
				myTask.execute();


		}
	}

	/**
	 * Setting isExit makes any chain step that fires while the screen is hidden park itself in
	 * stoppedReload instead of loading, so no requests are made in the background.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		isExit = true;
		utilityClass.onStopAnalyticsServerCall("google", "", this);
	}

	@Override
	protected void onDestroy() {
		// Stops the start countdown so its onTick no longer writes into this screen's ticker view
		// after the activity is destroyed; the field is nulled so a later check sees no timer.
		if (matchCountDown != null) {
			matchCountDown.cancel();
			matchCountDown = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();

	}

	/**
	 * Adds the buzz button with its count label to the top tabs bar. It must run before onCreate
	 * looks up R.id.match_buzz_btn and before any onPostExecute looks up
	 * R.id.match_buzz_count_text, since both views exist only once this has added them.
	 */
	public void matchBuzzButtonOnTopBar() {
		// buzz icon
		LinearLayout buzzImgCtrLL = new LinearLayout(activity);
		// The button is 17 by 15 scaled units with 5 of bottom padding; its label is filled by
		// each load with the shortened buzz count.
		LinearLayout.LayoutParams buzzImgCtrLLp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(17), utilityClass
						.dynamicScalingForWidth(15));
		buzzImgCtrLL.setPadding(0, 0, 0,
				utilityClass.dynamicScalingForWidth(5));
		buzzImgCtrLL.setClickable(true);
		buzzImgCtrLL.setGravity(Gravity.CENTER);
		buzzImgCtrLL.setId(R.id.match_buzz_btn);
		buzzImgCtrLL.setLayoutParams(buzzImgCtrLLp);
		buzzImgCtrLL.setBackgroundResource(R.drawable.modified_match_buzz_new_btn);
		TextView buzzCountTextView = new TextView(activity);
		buzzCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.new_play_tx_13));
		buzzCountTextView.setId(R.id.match_buzz_count_text);
		buzzCountTextView.setSingleLine();
		buzzCountTextView.setIncludeFontPadding(false);
		buzzCountTextView.setEllipsize(TruncateAt.END);
		buzzCountTextView.setTypeface(fontBold);
		buzzCountTextView.setTextColor(activity.getResources().getColor(
				R.color.white));
		buzzImgCtrLL.addView(buzzCountTextView);
		// addingWrapContentLayout wraps the button before it joins the bar; the ids stay on the
		// inner views, and findViewById searches descendants, so the lookups in onCreate and
		// onPostExecute still reach them.
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(buzzImgCtrLL));
	}

	/**
	 * Adds the refresh icon to the top bar under R.id.match_refresh. onCreate attaches its click
	 * handler right after calling this, so the icon has to exist by then.
	 */
	public void refreshButtonOnTopBar() {
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15), utilityClass
						.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.match_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}

	/**
	 * Lets the anonymous click handlers and chain runnables pass this activity to PlayAsyncTask as
	 * its listener.
	 */
	private NewPlayActivity newPlayActivityObj;
	/**
	 * Set by the refresh button and cleared when that load ends, either on success, where it also
	 * empties the buzz list, or in the failure branch. While it is set, a chain step that fires
	 * does nothing and its chain stops.
	 */
	private boolean fromRefreshBtn = false;

	/**
	 * Builds the fixed part of the screen, wires navigation to related screens and starts the
	 * first load. activity is assigned before the top-bar buttons and the task are created because
	 * all of them use it. When opened from a predict button it also opens the matching bet screen
	 * straight away.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.new_play_layout);
		utilityClass = new ModifiedUtilityClass(this);
		// The login token is read once here and sent with every central request this instance
		// makes.
		userToken = utilityClass.getToken();
		// Callers that hand over the match in the static matchId send no extras.
		Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// With no extra, the static matchId from the previous instance or the caller stays in
		// place.
		matchId = b.getString("NewPlayActivityMatchId", matchId);
		fromMatchesPredictBtn = b.getBoolean("fromMatchesPredictBtn");

		// betStatus is only used when fromMatchesPredictBtn is set, and is emptied after the bet
		// screen is opened.
		betStatus = b.getString("NewPlayActivityBetStatus");
		activity = this;
		// Each branch passes the extras this screen received on to the chosen screen: played opens
		// ModifiedPlacedBetActivity, won or lost ModifiedResultBetActivity, and open or expired
		// ModifiedPlayBetActivity. Any other status opens nothing.
		if (fromMatchesPredictBtn) {
			fromMatchesPredictBtn = false;
			if (betStatus.equals("played")) {
				Intent newIntent = new Intent(activity,
						ModifiedPlacedBetActivity.class);
				Bundle b1 = new Bundle();
				b1.putString("ModifiedPlacedBetActivityId",
						b.getString("ModifiedPlacedBetActivityId"));
				newIntent.putExtras(b);
				activity.startActivity(newIntent);
			} else if (betStatus.equals("won") || betStatus.equals("lost")) {
				Intent newIntent = new Intent(activity.getBaseContext(),
						ModifiedResultBetActivity.class);
				Bundle b1 = new Bundle();
				b1.putString("ModifiedResultBetActivityId",
						b.getString("ModifiedResultBetActivityId"));
				newIntent.putExtras(b);
				activity.startActivity(newIntent);
			} else if (betStatus.equals("open")) {
				Intent newIntent = new Intent(activity,
						ModifiedPlayBetActivity.class);
				Bundle b1 = new Bundle();
				b1.putString("ModifiedPlayBetActivityId",
						b.getString("ModifiedPlayBetActivityId"));
				b1.putBoolean("ModifiedPlayBetActivityId", false);
				newIntent.putExtras(b);
				activity.startActivity(newIntent);
			} else if (betStatus.equals("expired")) {
				Intent newIntent = new Intent(activity,
						ModifiedPlayBetActivity.class);
				Bundle b1 = new Bundle();
				b1.putString("ModifiedPlayBetActivityId",
						b.getString("ModifiedPlayBetActivityId"));
				b1.putBoolean("ModifiedPlayBetActivityId", true);
				newIntent.putExtras(b);
				activity.startActivity(newIntent);
			}
			betStatus = "";
		}
		newPlayActivityObj = this;

		// A notification tap is recorded for AppLogoWithPushBadgesService, and the extra is
		// rewritten to false on this activity's intent, so later reads of the same intent no
		// longer count it.
		if (this.getIntent().getBooleanExtra("FROM_GCM", false)) {
			this.getIntent().putExtra("FROM_GCM", false);
			AppLogoWithPushBadgesService.afterPushNatificationClicked = true;
			Log.d("FROM_GCM", "yes");
		} else {
			Log.d("FROM_GCM", "no");
		}

		// Fills the custom title requested before setContentView; the containers inside it are
		// cleared and rebuilt by PlayAsyncTask.onPreExecute on every load.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		topTabsCtrLL = (LinearLayout) this.findViewById(R.id.top_tabs_ctr);
		// Emptied before the refresh and buzz buttons are added, so the bar starts with no
		// children of its own.
		topTabsCtrLL.removeAllViews();
		imageLoader = new ImageLoader(this.getApplicationContext(), this);
		windowMatchTitleCtrLL = (LinearLayout) this
				.findViewById(R.id.window_match_title_ctr);
		windowMatchTitleCtrLL.setVisibility(View.VISIBLE);

		mainPalyContainerLL = (LinearLayout) this.findViewById(R.id.play_ctr);
		playBuzzCtrLL = (LinearLayout) this.findViewById(R.id.play_buzz_ctr);
		LinearLayout logoImageAndDescCtrLL = (LinearLayout) this
				.findViewById(R.id.logo_image_and_desc_ctr);
		logoImageAndDescCtrLL.setPadding(utilityClass
				.dynamicScalingForWidth(2), utilityClass
				.dynamicScalingForWidth(2), utilityClass
				.dynamicScalingForWidth(2), utilityClass
				.dynamicScalingForWidth(2));
		ImageView rightBallImageView = (ImageView) this
				.findViewById(R.id.right_ball_image);
		// The header icons get their sizes and margins in code from scaled units, so they follow
		// the screen width in the same way as the views built at run time.
		LinearLayout.LayoutParams rightBallImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(10), utilityClass
						.dynamicScalingForWidth(10));
		rightBallImageViewp.rightMargin = utilityClass
				.dynamicScalingForWidth(5);
		rightBallImageView.setLayoutParams(rightBallImageViewp);

		refreshButtonOnTopBar();
		ImageView refreshImageBtn = (ImageView) activity
				.findViewById(R.id.match_refresh);
		// A manual refresh raises fromRefreshBtn, explicitRefresh and the twelve ticker flags,
		// stops the ticker's running animation and zeroes the open-question count and timerIndex
		// before loading. The buzz list itself is emptied only when the reply arrives, so a failed
		// refresh keeps the old comments.
		refreshImageBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fromRefreshBtn = true;
				explicitRefresh = true;
				fromRefreshBtn1 = true;
				fromRefreshBtn11 = true;
				fromRefreshBtn2 = true;
				fromRefreshBtn22 = true;
				fromRefreshBtn3 = true;
				
				fromRefreshBtn6 = true;
				fromRefreshBtn66 = true;
				fromRefreshBtn33 = true;
				fromRefreshBtn4 = true;
				fromRefreshBtn44 = true;
				fromRefreshBtn5 = true;
				fromRefreshBtn55 = true;
				dynamicMatchDesTextView.clearAnimation();
				openBetCount = 0;
				timerIndex = -1;
				utilityClass.isMatchCentralRefreshed = true;
				PlayAsyncTask myTask = new PlayAsyncTask(newPlayActivityObj);
				myTask.execute();
			}
		});

		matchBuzzButtonOnTopBar();

		// The static buzz list is recreated per instance, which also drops comments left by an
		// earlier instance.
		jsonObjectList = new ArrayList<JSONObject>();

		matchBuzzBtnCtrLL = (LinearLayout) this
				.findViewById(R.id.match_buzz_btn);
		// Opens the match's buzz discussion. The tapped view is made unclickable for 1 s so a
		// quick double tap launches only one screen; the same pattern guards every launcher on
		// this screen.
		matchBuzzBtnCtrLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				Intent newIntent = new Intent(activity.getBaseContext(),
						LockerRoomActivity.class);
				Bundle b = new Bundle();
				b.putString("LockerRoomActivityMatchId", matchId);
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

		ImageView leftBallImageView = (ImageView) this
				.findViewById(R.id.left_ball_image);
		LinearLayout.LayoutParams leftBallImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(10), utilityClass
						.dynamicScalingForWidth(10));
		leftBallImageViewp.leftMargin = utilityClass.dynamicScalingForWidth(5);
		leftBallImageView.setLayoutParams(leftBallImageViewp);

		ImageView milestoneCorrectImageView = (ImageView) this
				.findViewById(R.id.milestone_correct_img);
		LinearLayout.LayoutParams milestoneCorrectImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(30), utilityClass
						.dynamicScalingForWidth(30));
		milestoneCorrectImageViewp.leftMargin = utilityClass
				.dynamicScalingForWidth(10);
		milestoneCorrectImageViewp.rightMargin = utilityClass
				.dynamicScalingForWidth(10);
		milestoneCorrectImageView.setLayoutParams(milestoneCorrectImageViewp);

		ImageView buzzDiscusionImageView = (ImageView) this
				.findViewById(R.id.buzz_discusion_img);
		LinearLayout.LayoutParams buzzDiscusionImageViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(30), utilityClass
						.dynamicScalingForWidth(30));
		buzzDiscusionImageViewp.leftMargin = utilityClass
				.dynamicScalingForWidth(10);
		buzzDiscusionImageViewp.rightMargin = utilityClass
				.dynamicScalingForWidth(10);
		buzzDiscusionImageView.setLayoutParams(buzzDiscusionImageViewp);

		// The milestones and locker room panels get equal scaled margins and padding here; the
		// counts in their labels are written by each successful load.
		LinearLayout milestonesMainCtrLL = (LinearLayout) activity
				.findViewById(R.id.milestones_main_ctr);
		LinearLayout.LayoutParams milestonesMainCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		milestonesMainCtrLLp.setMargins(
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(3));
		milestonesMainCtrLL.setLayoutParams(milestonesMainCtrLLp);
		LinearLayout milestonesCtrLL = (LinearLayout) activity
				.findViewById(R.id.milestones_ctr);
		milestonesCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(7),
				utilityClass.dynamicScalingForWidth(7),
				utilityClass.dynamicScalingForWidth(7));

		// Opens the milestones screen for the current matchId, with the same 1 s double-tap guard.
		milestonesCtrLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				Intent newIntent = new Intent(activity.getBaseContext(),
						MilestonesActivity.class);
				Bundle b = new Bundle();
				b.putString("MilestonesActivityMatchId", matchId);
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

		LinearLayout lockerRoomMainCtrLL = (LinearLayout) activity
				.findViewById(R.id.locker_room_main_ctr);
		LinearLayout.LayoutParams lockerRoomMainCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lockerRoomMainCtrLLp.setMargins(
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(3));
		lockerRoomMainCtrLL.setLayoutParams(lockerRoomMainCtrLLp);
		LinearLayout lockerRoomCtrLL = (LinearLayout) this
				.findViewById(R.id.locker_room_ctr);
		lockerRoomCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3),
				utilityClass.dynamicScalingForWidth(7),
				utilityClass.dynamicScalingForWidth(7),
				utilityClass.dynamicScalingForWidth(7));
		// Opens the same buzz discussion screen as the top-bar buzz button, passing matchId under
		// the same key.
		lockerRoomCtrLL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				Intent newIntent = new Intent(activity.getBaseContext(),
						LockerRoomActivity.class);
				Bundle b = new Bundle();
				b.putString("LockerRoomActivityMatchId", matchId);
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

		// The single-line ticker under the header. Before a match without a scorecard starts it
		// shows the countdown; otherwise it shows the rotating messages posted by onPostExecute.
		dynamicMatchDesTextView = (TextView) this
				.findViewById(R.id.dynamic_match_desc_txt_view);
		dynamicMatchDesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimension(R.dimen.new_play_tx_12));
		dynamicMatchDesTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		// A fixed scaled width of 180 with end ellipsis keeps longer messages on one line instead
		// of growing the header.
		LinearLayout.LayoutParams dynamicMatchDesTextViewp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(180),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dynamicMatchDesTextViewp.leftMargin = utilityClass
				.dynamicScalingForWidth(5);
		dynamicMatchDesTextViewp.rightMargin = utilityClass
				.dynamicScalingForWidth(5);
		dynamicMatchDesTextView.setSingleLine();

		dynamicMatchDesTextView.setEllipsize(TruncateAt.END);
		dynamicMatchDesTextView.setLayoutParams(dynamicMatchDesTextViewp);

		// The strip under the match image, fixed here at a scaled height of 22; collapse and
		// scorecardCreation both receive it.
		hiddenCtrLL = (LinearLayout) activity.findViewById(R.id.hidden_ctr);
		LinearLayout.LayoutParams hiddenCtrLLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				utilityClass.dynamicScalingForWidth(22));
		hiddenCtrLL.setLayoutParams(hiddenCtrLLp);

		matchImageCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_img_ctr);

		LinearLayout matchImageMainCtrLL = (LinearLayout) activity
				.findViewById(R.id.match_img_main_ctr);
		matchImageMainCtrLL.setPadding(0,
				utilityClass.dynamicScalingForWidth(44), 0, 0);

		// onTaskCompleted compares the width of this view's content with its own width to decide
		// whether the overflow indicator is needed.
		horizontalScrollView = (CustomHorizontalScrollView) activity
				.findViewById(R.id.custom_horizontal_scrollview);

		// First load of this instance; its result arrives in PlayAsyncTask.onPostExecute and, a
		// second later, in onTaskCompleted.
		final PlayAsyncTask myTask = new PlayAsyncTask(this);
		myTask.execute();

	}

	/**
	 * Runs a second after each load ends, whether it succeeded or not, with the progress bar as
	 * its argument, and hides that bar completely. Steps that depend on measured sizes are done
	 * here: a delayed header collapse and the overflow indicator beside the horizontal scroll
	 * view. Loads started by the refresh button or by the automatic chain skip the collapse and
	 * keep any indicator, removing it only if the content now fits.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);

		// The collapse waits 2 s and runs only if a load has reported success since the last
		// collapse, so a failed first load leaves the header expanded.
		if (!explicitRefresh && !autoRefresh) {
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					Log.d("collapse", "yes");
					if (isServerRequestCompletedSuccessfully) {
						isServerRequestCompletedSuccessfully = false;
						utilityClass.collapse(matchImageCtrLL, hiddenCtrLL,
								"match_central",
								(ImageView) activity
										.findViewById(R.id.sponsored_logo_bottom_img));
					}
				}
			};
			handler.postDelayed(r, 2000);

		}

		// Content wider than the viewport means it scrolls. On a first load the viewport width is
		// fixed at a scaled 180 and a ". . ." indicator is appended to the scroll view's parent.
		// The else branch removes the parent's child at index 1, so this relies on the scroll view
		// and the indicator being its first two children.
		if (horizontalScrollView.getChildAt(0).getWidth() > horizontalScrollView
				.getWidth()) {
			if (!explicitRefresh && !autoRefresh) {
				LinearLayout.LayoutParams scrollViewp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(180),
						LinearLayout.LayoutParams.WRAP_CONTENT);
				horizontalScrollView.setLayoutParams(scrollViewp);

				LinearLayout horizontalScrollViewCtrLL = (LinearLayout) horizontalScrollView
						.getParent();
				LinearLayout scrollviewIndicatorCtrLL = new LinearLayout(
						activity);
				LinearLayout.LayoutParams scrollviewIndicatorCtrLLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				scrollviewIndicatorCtrLL.setOrientation(LinearLayout.VERTICAL);
				scrollviewIndicatorCtrLL.setGravity(Gravity.RIGHT);
				scrollviewIndicatorCtrLL.setLayoutParams(scrollviewIndicatorCtrLLp);

				TextView indicatorTextView = new TextView(activity);
				LinearLayout.LayoutParams indicatorTextViewp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				indicatorTextView.setLayoutParams(indicatorTextViewp);
				indicatorTextView.setText(". . .");
				indicatorTextView.setGravity(Gravity.BOTTOM);
				indicatorTextView.setPadding(0, 0, utilityClass
						.dynamicScalingForWidth(5), 0);
				indicatorTextView.setTypeface(fontBold);
				indicatorTextView.setTextColor(activity.getResources().getColor(
						R.color.light_grey_clr));
				indicatorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(
								R.dimen.new_play_tx_12));
				scrollviewIndicatorCtrLL.addView(indicatorTextView);

				horizontalScrollViewCtrLL.addView(scrollviewIndicatorCtrLL);

				Log.d("onLayoutChange c width", ""
						+ horizontalScrollView.getChildAt(0).getWidth());
				Log.d(
						"onLayoutChange horizontalScrollView width",
						""
								+ horizontalScrollView.getWidth());
			}

			horizontalScrollView.getChildAt(0).setVisibility(View.VISIBLE);

		} else {
			// Content that fits needs no indicator; removal only happens when the parent holds
			// more than the scroll view itself.
			LinearLayout horizontalScrollViewCtrLL = (LinearLayout) horizontalScrollView
					.getParent();
			if (horizontalScrollViewCtrLL.getChildCount() > 1) {
				horizontalScrollViewCtrLL.removeViewAt(1);
			}
			horizontalScrollView.getChildAt(0).setVisibility(View.VISIBLE);
		}

		Log.d("onTaskCompleted", "yes");

	}

	/**
	 * Turns milliseconds into "ddD hhH mmM ssS", each field padded to two digits. Each unit is
	 * found by dividing the whole seconds, then taking the remainder against the next larger unit;
	 * days wrap at 30. Example: 90061000 ms is 90061 s, giving 1 day, 25 h mod 24 = 1 h, 1501 min
	 * mod 60 = 1 min and 1 s, so "01D 01H 01M 01S".
	 */
	public String formatTime(long millis) {
		String output = "00:00";
		try {
			long seconds = millis / 1000;
			long minutes = seconds / 60;
			long hours = seconds / 3600;
			long days = seconds / (60 * 60 * 24);

			seconds = seconds % 60;
			minutes = minutes % 60;
			hours = hours % 24;
			days = days % 30;

			String sec = String.valueOf(seconds);
			String min = String.valueOf(minutes);
			String hur = String.valueOf(hours);
			String day = String.valueOf(days);

			if (seconds < 10)
				sec = "0" + seconds;
			if (minutes < 10)
				min = "0" + minutes;
			if (hours < 10)
				hur = "0" + hours;
			if (days < 10) {

				day = "0" + days;
			}
			output = day + "D " + hur + "H " + min + "M " + sec
					+ "S";

		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}

	/**
	 * Fades the given text view from transparent to opaque over 3000 ms.
	 */
	private void startAnimating(TextView textView) {
		Animation fade1 = new AlphaAnimation(0.0f, 1.0f);
		fade1.setDuration(3000);
		textView.startAnimation(fade1);
	}

	/**
	 * Loads the central data for matchId and rebuilds the page from it. It must be created on the
	 * UI thread because the constructor shows the progress bar. onPreExecute rebuilds the title
	 * bar, doInBackground fetches and parses, and onPostExecute builds all content, posts the
	 * ticker messages and the next automatic load, then hands the progress bar to the listener
	 * after 1 s.
	 */
	class PlayAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog dialog;
		ProgressBar matchesProgressBar;
		private OnTaskCompleted matchesListener;

		public PlayAsyncTask(OnTaskCompleted listener) {
			matchesProgressBar = (ProgressBar) activity
					.findViewById(R.id.loading_time_progress_bar);
			matchesProgressBar.setVisibility(View.VISIBLE);
			matchesListener = listener;
		}

		/**
		 * Rebuilds the title bar's left side as a back arrow with a "Matches" label and its centre
		 * as the logo, clearing both containers first so repeated loads do not stack copies.
		 */
		@Override
		protected void onPreExecute() {

			matchesProgressBar.setVisibility(View.VISIBLE);

			LinearLayout backBtnForPlayCtrLL = (LinearLayout) activity
					.findViewById(R.id.left_logo_ctr);
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(15), utilityClass
							.dynamicScalingForWidth(15));
			backImage.setBackgroundResource(R.drawable.nav_arrow);
			backImagep.leftMargin = utilityClass.dynamicScalingForWidth(2);
			backImage.setLayoutParams(backImagep);
			backBtnForPlayCtrLL.addView(backImage);
			// Leaving through this button clears the refresh flags, the maximise flag and
			// utilityClass.onPlayBetPage, so a later instance starts as a first load again; the
			// system back key does not clear them.
			backBtnForPlayCtrLL.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					windowMatchTitleCtrLL.setVisibility(View.GONE);
					utilityClass.onPlayBetPage = false;
					autoRefresh = false;
					explicitRefresh = false;
					isMaximize = false;
					activity.finish();
				}
			});

			TextView matchesStaticTextView = new TextView(activity);
			matchesStaticTextView.setText("Matches");
			matchesStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.new_play_tx_14));
			matchesStaticTextView.setTypeface(fontBold);
			matchesStaticTextView.setTextColor(activity.getResources().getColor(
					R.color.white));
			matchesStaticTextView.setShadowLayer(1, 0, 1, activity
					.getResources().getColor(R.color.scoreColor));
			backBtnForPlayCtrLL.addView(matchesStaticTextView);

			LinearLayout logoCtrLL = (LinearLayout) activity
					.findViewById(R.id.window_title_txt_ctr);
			logoCtrLL.removeAllViews();
			LinearLayout logoImageCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams logoImageCtrLLp = new LinearLayout.LayoutParams(
					utilityClass.dynamicScalingForWidth(80), utilityClass
							.dynamicScalingForWidth(21));
			logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
			logoImageCtrLL.setBackgroundResource(R.drawable.top_bar_logo);

			logoCtrLL.addView(logoImageCtrLL);

		}

		/**
		 * Runs off the UI thread: builds the request URL from the parallel name and value arrays,
		 * reads the reply and parses it as JSON. A reply counts only if all of that finishes
		 * within 10000 ms; a slower reply leaves serverStatus false even though it parsed. On any
		 * exception the params array is returned unchanged and serverStatus is not touched.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			Log.i("log here ==========>", "on myfrg doInit ");
			long startTime = System.currentTimeMillis();

			// Names and values are matched by position, so an entry added to one array needs one
			// at the same place in the other.
			String[] paramNames =  new String[] {
				"token", 
				"api_key",
				"match_id"
			};
			

			String[] paramValues = new String[] {
				userToken,
				"1234",
				matchId
			};
			urlPath = "";
			String commonPlayJsonString = "";
			Object o = params;
			try {
				String type = "v1.4/match/central";
				// getRequestUrl combines the versioned endpoint path with the parameters, and
				// readJsonData performs the only request of doInBackground; a non-JSON reply
				// throws in the JSONObject constructor and lands in the catch.
				urlPath = utilityClass.getRequestUrl(type,paramNames,paramValues);
				commonPlayJsonString = JsonParserUtility.readJsonData(urlPath);
				o = new JSONObject(commonPlayJsonString);
				// The elapsed time covers URL building, the request and parsing together, measured
				// from the start of this method.
				Long elapsedTime = System.currentTimeMillis() - startTime;
				if (elapsedTime < 10000) {
					serverStatus = true;
					isServerRequestCompletedSuccessfully = true;
				} else {
					serverStatus = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return o;
		}

		/**
		 * Runs on the UI thread. On success it builds the tile grid into a container not yet on
		 * screen and swaps it in near the end, so a reply that throws part way leaves the old
		 * tiles in place, while views updated directly, such as counts and the sponsor logo, may
		 * already show new values. Strict getters make a missing key throw; the catch at the end
		 * then skips the rest, and no next automatic load is posted from this load.
		 */
		@Override
		protected void onPostExecute(Object result) {
			Log.d("g", "gfg");
			Log.d("matchId", matchId);
			
			if (serverStatus) {
				serverStatus = false;
				runningReload = null;
				// A manual refresh drops the old comments only now that its reply has arrived, and
				// clears its flag so chain steps run again.
				if (fromRefreshBtn) {
					jsonObjectList.clear();
					fromRefreshBtn = false;
				}
				try {
					matchesProgressBar.setVisibility(View.VISIBLE);
					JSONObject friendBuzzJsonObject = (JSONObject) result;
					JSONObject playJsonDataObject = friendBuzzJsonObject
							.getJSONObject("data");
					// userJsonObj is replaced on every successful load and is what later comment
					// and reply screens receive.
					userJsonObj = playJsonDataObject.getJSONObject("user");
					JSONObject gamePlayJsonObject = playJsonDataObject
							.getJSONObject("gameplay");

					// sponsored images
					JSONObject sponsorJsonObject = playJsonDataObject
							.getJSONObject("sponsor");
					String matchImagePath = sponsorJsonObject
							.getString("match_image");
					String sponoredLogoPath = sponsorJsonObject
							.getString("logo");

					ImageView sponsorImageView = (ImageView) NewPlayActivity.this
							.findViewById(R.id.sponsor_img);
					LinearLayout.LayoutParams sponsorImageViewp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(18),
							utilityClass.dynamicScalingForWidth(18));
					sponsorImageViewp.rightMargin = utilityClass
							.dynamicScalingForWidth(7);
					sponsorImageView.setLayoutParams(sponsorImageViewp);

					// An empty logo path shows the placeholder without a download; an
					// OutOfMemoryError while setting the placeholder is caught and only logged.
					if (!sponoredLogoPath.equals("")) {
						imageLoader.DisplayImage(sponoredLogoPath,
								sponsorImageView, utilityClass
										.dynamicScalingForWidth(18),
								utilityClass.dynamicScalingForWidth(18),
								R.drawable.placeholder_sponsor_logo);
					} else {
						try {
							sponsorImageView
									.setBackgroundResource(R.drawable.placeholder_sponsor_logo);
						} catch (OutOfMemoryError e1) {
							e1.printStackTrace();
						}
					}

					// match description part
					JSONObject matchJsonObject = playJsonDataObject
							.getJSONObject("match");
					String matchSummary = matchJsonObject.getString("summary");
					String matchPreview = matchJsonObject.getString("preview");
					matchJsonObject.getString("first_team");
					matchJsonObject.getString("second_team");
					String hashtag = matchJsonObject.getString("hashtag");
					matchJsonObject.getString("description");
					hasScorecard = matchJsonObject.getString("has_scorecard");
					
					String startTime = matchJsonObject.getString("start_time");
					String matchStatus = matchJsonObject.getString("status");
					Log.d("matchStatus", matchStatus);

					TextView matchPreviewDescTextView = (TextView) NewPlayActivity.this
							.findViewById(R.id.match_preview_desc_txt);
					matchPreviewDescTextView.setText(matchPreview);
					matchPreviewDescTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(R.dimen.new_play_tx_12));
					matchPreviewDescTextView.setIncludeFontPadding(false);
					matchPreviewDescTextView.setTypeface(font);

					TextView hashTagTextView = (TextView) NewPlayActivity.this
							.findViewById(R.id.hash_tag_text);
					hashTagTextView.setText("View All");

					TextView hashTagLatestDescTextView = (TextView) NewPlayActivity.this
							.findViewById(R.id.latest_desc_static_txt);
					hashTagLatestDescTextView.setText("#" + hashtag);
					// start_time is parsed with the pattern yyyy-MM-dd HH:mm:ss in the CST zone;
					// the resulting epoch milliseconds feed the countdown further down. A value in
					// another format throws ParseException, which the outer catch handles,
					// abandoning the rest of the build.
					String formatStr = "yyyy-MM-dd HH:mm:ss";
					SimpleDateFormat sdf1 = new SimpleDateFormat(formatStr);
					TimeZone obj = TimeZone.getTimeZone("CST");

					// set CST time zone
					sdf1.setTimeZone(obj);

					// calculate date of match start date
					long millis = sdf1.parse(startTime).getTime();

					// buzz part
					JSONObject buzzJsonObject = playJsonDataObject
							.getJSONObject("buzz");
					// buzz.count feeds both the top-bar badge, shortened, and the locker room
					// label, in full.
					final String buzzCount = buzzJsonObject.getString("count");
					TextView matchBuzzCountTextView = (TextView) NewPlayActivity.this
							.findViewById(R.id.match_buzz_count_text);
					// convertThousandToK shortens the count for the small badge: "2500" becomes
					// "2k", while "999" is shown as it is.
					matchBuzzCountTextView.setText(convertThousandToK(buzzCount));

					TextView lockerRoomCountTextView = (TextView) NewPlayActivity.this
							.findViewById(R.id.discusion_count_txt);

					lockerRoomCountTextView.setIncludeFontPadding(false);
					lockerRoomCountTextView.setTypeface(fontBold);
					lockerRoomCountTextView.setText(buzzCount
							+ " DISCUSSIONS");

					JSONArray buzzCommentJsonArray = buzzJsonObject
							.getJSONArray("comments");
					// Comments are appended to the static jsonObjectList, which every reload
					// clears before it starts.
					if (buzzCommentJsonArray.length() > 0) {
						// Reached only when the reply has comments; with none, the buzz section
						// keeps its previous cards and visibility.
						LinearLayout playMainBuzzCtrLL = (LinearLayout) activity
								.findViewById(R.id.play_main_buzz_ctr);
						playMainBuzzCtrLL.setVisibility(View.VISIBLE);

						if (buzzCommentJsonArray != null) {
							for (int i = 0; i < buzzCommentJsonArray.length(); i++) {
								try {
									jsonObjectList.add(buzzCommentJsonArray
											.getJSONObject(i));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						// Cards are built into one of two fresh containers chosen by
						// onRefreshForBuzz. The chosen container replaces the old cards in one
						// step after the loop, and the flag flips for the next load.
						if (jsonObjectList.size() > 0) {
							LinearLayout buzzTempCtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams buzzTempCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							buzzTempCtrLL.setOrientation(LinearLayout.VERTICAL);
							buzzTempCtrLL.setLayoutParams(buzzTempCtrLLp);

							LinearLayout buzzTemp2CtrLL = new LinearLayout(activity);
							LinearLayout.LayoutParams buzzTemp2CtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							buzzTemp2CtrLL.setOrientation(LinearLayout.VERTICAL);
							buzzTemp2CtrLL.setLayoutParams(buzzTemp2CtrLLp);

							//Adding buzz cards from server
							for (int i = 0; i < jsonObjectList.size(); i++) {
								try {
									JSONObject buzzDataObj = jsonObjectList
											.get(i);
									// Only entries of type "comment" get a card; other types are
									// skipped but keep their place in jsonObjectList.
									if (buzzDataObj != null) {
										String type = buzzDataObj
												.getString("type");

										LinearLayout buzzCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);
										buzzCtrLL
												.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.setLayoutParams(buzzCtrLLp);
										buzzCtrLL.setClickable(true);

										if (type.equals("comment")) {
											// The tapped card's position among its siblings is
											// taken as its index into jsonObjectList; the loop
											// finds that index and opens ReplyPostActivity with
											// that comment's commentId and the signed-in user's
											// JSON, plus HIDE set to true.
											buzzCtrLL
													.setOnClickListener(new OnClickListener() {

														@Override
														public void onClick(
																final View v) {
															LinearLayout parent = (LinearLayout) v
																	.getParent();
															int childIndex = parent
																	.indexOfChild(v);

															for (int i = 0; i < jsonObjectList
																	.size(); i++) {
																if (childIndex == i) {
																	try {
																		JSONObject buzzDataObj = jsonObjectList
																				.get(i);
																		if (buzzDataObj != null) {
																			Intent newIntent = new Intent(
																					activity.getBaseContext(),
																					ReplyPostActivity.class);
																			Bundle b = new Bundle();
																			b.putString(
																					"ReplyPostActivityCommentId",
																					buzzDataObj
																							.getString("commentId"));
																			b.putString(
																					"loginUserJsonObject",
																					userJsonObj
																							.toString());
																			newIntent
																					.putExtras(b);
																			newIntent
																					.putExtra(
																							"HIDE",
																							true);
																			v.setClickable(false);
																			Handler handler = new Handler();
																			Runnable r = new Runnable() {
																				public void run() {
																					v.setClickable(true);
																				}
																			};
																			handler.postDelayed(
																					r,
																					1000);
																			activity.startActivity(newIntent);
																		}
																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}
															}

														}
													});
											// The container carrying the click listener and the
											// user object reach BuzzCardsCreater through its
											// static fields, which are set again for every card
											// just before createCommentCard is called.
											BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
											BuzzCardsCreater.userJsonObj = userJsonObj;

											if (onRefreshForBuzz) {
												buzzTempCtrLL
														.addView(new BuzzCardsCreater(
																activity)
																.createCommentCard(
																		jsonObjectList,
																		i));
											} else {
												buzzTemp2CtrLL
														.addView(new BuzzCardsCreater(
																activity)
																.createCommentCard(
																		jsonObjectList,
																		i));
											}
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							if (onRefreshForBuzz) {
								Log.d("childCount",
										buzzTempCtrLL.getChildCount()
												+ " new buzzTempCtrLL and buzzTemp2CtrLL "
												+ buzzTemp2CtrLL.getChildCount());
								playBuzzCtrLL.removeAllViews();
								buzzTemp2CtrLL.removeAllViews();
								playBuzzCtrLL.addView(buzzTempCtrLL);
								onRefreshForBuzz = false;
								Log.d("onRefresh", "true and tempCtrLL added");
							} else {
								Log.d("childCount", buzzTemp2CtrLL.getChildCount()
										+ " new buzzTemp2CtrLL and buzzTempCtrLL "
										+ buzzTempCtrLL.getChildCount());
								playBuzzCtrLL.removeAllViews();
								buzzTempCtrLL.removeAllViews();
								playBuzzCtrLL.addView(buzzTemp2CtrLL);
								onRefreshForBuzz = true;
								Log.d("onRefresh", "false and temp2CtrLL added");
							}
						}
					}

					JSONObject scorecardJsonObject = playJsonDataObject
							.getJSONObject("scorecard");

					// utilityClass.isFromMatchCentral is set before scorecardCreation runs. The
					// image area is a scaled 164 tall when a scorecard exists and 143 otherwise.
					utilityClass.isFromMatchCentral = true;
					if (hasScorecard.equals("yes")) {
						LinearLayout.LayoutParams matchImageCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								(utilityClass
										.dynamicScalingForWidth(164)));
						matchImageCtrLL
								.setLayoutParams(matchImageCtrLLp);
					} else {
						LinearLayout.LayoutParams matchImageCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								(utilityClass
										.dynamicScalingForWidth(143)));
						matchImageCtrLL
								.setLayoutParams(matchImageCtrLLp);
					}

					// scorecardCreation gets the scorecard object, the image and logo paths and
					// both header containers, and fills the header area in this screen's
					// "match_central" mode.
					utilityClass.scorecardCreation(
							scorecardJsonObject, activity,
							matchImagePath, sponoredLogoPath,
							hiddenCtrLL, matchImageCtrLL,
							"match_central", imageLoader);

					// milestones count
					String milesonesCount = gamePlayJsonObject
							.getString("milestones");

					// The milestones label shows the server's count with " MILESTONES" appended;
					// the locker room label above uses the buzz count the same way.
					TextView milestonesCountTextView = (TextView) activity
							.findViewById(R.id.milestones_count_txt);
					milestonesCountTextView.setIncludeFontPadding(false);
					milestonesCountTextView.setTypeface(fontBold);
					milestonesCountTextView.setText(milesonesCount
							+ " MILESTONES");

					// Without a scorecard the ticker shows a countdown to start_time. Any
					// countdown from an earlier load is cancelled first so only one timer writes
					// to the line. If the start time has passed, the remaining time is zero or
					// negative and CountDownTimer finishes at once without a tick.
					if (!hasScorecard.equals("yes")) {
						// countdown until match start
						long currentTimeInMili = new Date().getTime();

						if (matchCountDown != null) {
							matchCountDown.cancel();
						}
						matchCountDown = new MyCount(millis - currentTimeInMili, 1000);
						matchCountDown.start();
					}

					// for bottom part
					String karmaPoints = gamePlayJsonObject
							.getString("karma");
					// runs_available is shown as given in the leaderboard tile and the score
					// message; bets_wrong and bets_correct must be integers for getInt, otherwise
					// the build is abandoned.
					String runsAvailable = gamePlayJsonObject
							.getString("runs_available");
					int betsWorng = gamePlayJsonObject
							.getInt("bets_wrong");
					int betsCorrect = gamePlayJsonObject
							.getInt("bets_correct");
					// Accuracy is correct / (correct + wrong) × 100, rounded by DecimalFormat("#")
					// to a whole number: 3 correct and 1 wrong give 75, and 2 correct and 1 wrong
					// give 66.67, shown as 67. With no answered bets it stays "0" and the division
					// is skipped.
					float accuracy = 0f;
					String accuracy1 = "0";
					boolean isPlayed = false;
					if (betsWorng != 0 || betsCorrect != 0) {
						accuracy = (((float) betsCorrect) / (betsWorng + betsCorrect)) * 100;
						DecimalFormat df = new DecimalFormat("#");
						accuracy1 = df.format(accuracy);
					}

					// for bets part
					JSONArray betsSeparetJsonArray = playJsonDataObject
							.getJSONArray("bets");
					JSONArray surveysSeparetJsonArray = playJsonDataObject
							.getJSONArray("surveys");
					// Bets come first and surveys after them in one array, so a tile's grid
					// position maps to one index: with 4 bets and 2 surveys, indices 0 to 3 are
					// bets and 4 and 5 are surveys.
					betsJsonArray = new JSONArray();
					int betIndex = 0;
					for (int i = 0; i < betsSeparetJsonArray.length(); i++) {
						betsJsonArray.put(betIndex,
								betsSeparetJsonArray.getJSONObject(i));
						betIndex++;
					}
					for (int i = 0; i < surveysSeparetJsonArray.length(); i++) {
						betsJsonArray.put(betIndex,
								surveysSeparetJsonArray.getJSONObject(i));
						betIndex++;
					}

					// Tile side is a third of the screen width after a scaled margin of 12. If
					// that margin came to 24 px, a 720 px wide screen gives (720 − 24) / 3 = 232
					// px square tiles. Display.getSize is used from API 13 on and the older
					// getWidth before it.
					Display display = activity.getWindowManager()
							.getDefaultDisplay();
					int deviceWidth = 0;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
						Point size = new Point();
						display.getSize(size);
						deviceWidth = size.x;
					} else {
						deviceWidth = display.getWidth(); // deprecated
					}
					int singleImgHeight = ((deviceWidth - utilityClass
							.dynamicScalingForWidth(12)) / 3);
					// This one LayoutParams object is shared by every tile built in this load, so
					// a margin set on it applies to all tiles that use it, including tiles already
					// added.
					LinearLayout.LayoutParams singleImageCtrLLp = new LinearLayout.LayoutParams(
							singleImgHeight, singleImgHeight);

					// Two fresh containers: onRefresh picks the one that receives the rows, and
					// the other is emptied when the chosen one is installed at the end.
					LinearLayout tempCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);

					LinearLayout temp2CtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams temp2CtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);

					// for first horizontal ll
					LinearLayout firstHorizontalLL = new LinearLayout(
							activity);
					// The first row holds three fixed tiles, karma, leaderboard and stats, ahead
					// of the item rows; the tile click handler depends on this row coming first in
					// the container.
					LinearLayout.LayoutParams firstHorizontalLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					firstHorizontalLL
							.setOrientation(LinearLayout.HORIZONTAL);
					firstHorizontalLLp
							.setMargins(
									utilityClass.dynamicScalingForWidth(3),
									utilityClass.dynamicScalingForWidth(4),
									0,
									utilityClass.dynamicScalingForWidth(4));
					firstHorizontalLL.setLayoutParams(firstHorizontalLLp);

					// for karma points square
					LinearLayout karmaPonitBetCtrLL = new LinearLayout(
							activity);
					karmaPonitBetCtrLL.setClickable(true);
					singleImageCtrLLp.setMargins(0, 0,
							utilityClass.dynamicScalingForWidth(3), 0);
					karmaPonitBetCtrLL.setLayoutParams(singleImageCtrLLp);
					karmaPonitBetCtrLL
							.setOrientation(LinearLayout.VERTICAL);
					karmaPonitBetCtrLL
							.setBackgroundResource(R.color.match_central_tiles_grey_clr);
					// The karma tile opens ShopMoreAssetsActivity, with the usual 1 s double-tap
					// guard.
					karmaPonitBetCtrLL
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									Intent newIntent = new Intent(
											activity.getBaseContext(),
											ShopMoreAssetsActivity.class);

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

					// karma point desc
					LinearLayout karmaPointDescCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams karmaPointDescCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					karmaPointDescCtrLLp.topMargin = utilityClass
							.dynamicScalingForWidth(5);
					karmaPointDescCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
					karmaPointDescCtrLL.setLayoutParams(karmaPointDescCtrLLp);
					karmaPointDescCtrLL
							.setOrientation(LinearLayout.VERTICAL);

					ImageView karmaCoinImg = new ImageView(activity);
					LinearLayout.LayoutParams karmaCoinImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(18),
							utilityClass.dynamicScalingForWidth(18));
					karmaCoinImgp.bottomMargin = utilityClass
							.dynamicScalingForWidth(5);
					karmaCoinImg.setLayoutParams(karmaCoinImgp);
					karmaCoinImg
							.setBackgroundResource(R.drawable.karma_coins_45);
					karmaPointDescCtrLL.addView(karmaCoinImg);

					TextView karmaPointsTextView = new TextView(activity);
					karmaPointsTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_14));
					karmaPointsTextView.setGravity(Gravity.CENTER);
					karmaPointsTextView.setText(utilityClass
							.addCommas(karmaPoints));
					karmaPointsTextView.setTypeface(fontBold);
					karmaPointsTextView.setIncludeFontPadding(false);
					karmaPointsTextView.setTextColor(activity
							.getResources().getColor(R.color.white));
					karmaPointsTextView.setShadowLayer(1, 0, 1,
							activity.getResources().getColor(
									R.color.scoreColor));
					karmaPointDescCtrLL.addView(karmaPointsTextView);

					TextView karmaPointsStaticTextView = new TextView(
							activity);
					karmaPointsStaticTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_12));
					karmaPointsStaticTextView
							.setIncludeFontPadding(false);
					karmaPointsStaticTextView.setText("KARMA");
					karmaPointsStaticTextView.setGravity(Gravity.CENTER);
					karmaPointsStaticTextView.setTypeface(font);
					karmaPointsStaticTextView.setTextColor(activity
							.getResources().getColor(R.color.white));
					karmaPointsStaticTextView.setShadowLayer(1, 0, 1,
							activity.getResources().getColor(
									R.color.scoreColor));
					karmaPointDescCtrLL
							.addView(karmaPointsStaticTextView);
					karmaPonitBetCtrLL.addView(karmaPointDescCtrLL);

					// for karma point bottom
					LinearLayout karmaPonitBottomCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams karmaPonitBottomCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					karmaPonitBottomCtrLL.setGravity(Gravity.BOTTOM);
					karmaPonitBottomCtrLL
							.setLayoutParams(karmaPonitBottomCtrLLp);
					karmaPonitBottomCtrLL
							.setOrientation(LinearLayout.VERTICAL);

					LinearLayout karmaPonitBottomImageWithTextCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams karmaPonitBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					karmaPonitBottomImageWithTextCtrLL
							.setGravity(Gravity.CENTER_VERTICAL);
					karmaPonitBottomImageWithTextCtrLL.setPadding(
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(5),
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(5));

					karmaPonitBottomImageWithTextCtrLL
							.setLayoutParams(karmaPonitBottomImageWithTextCtrLLp);
					karmaPonitBottomImageWithTextCtrLL
							.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
					karmaPonitBottomImageWithTextCtrLL
							.setOrientation(LinearLayout.HORIZONTAL);

					ImageView shoppingImg = new ImageView(activity);
					LinearLayout.LayoutParams shoppingImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					shoppingImgp.rightMargin = utilityClass
							.dynamicScalingForWidth(5);
					shoppingImg.setLayoutParams(shoppingImgp);
					shoppingImg
							.setBackgroundResource(R.drawable.shopping_for_karma_tile);
					karmaPonitBottomImageWithTextCtrLL
							.addView(shoppingImg);

					LinearLayout karmaPonitTextAndArrowCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams karmaPonitTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					karmaPonitTextAndArrowCtrLL
							.setLayoutParams(karmaPonitTextAndArrowCtrLLp);
					karmaPonitTextAndArrowCtrLL
							.setOrientation(LinearLayout.HORIZONTAL);
					TextView karmaPointsBuyKarmaTextView = new TextView(
							activity);
					karmaPointsBuyKarmaTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_10));
					karmaPointsBuyKarmaTextView.setText("BUY KARMA");
					karmaPointsBuyKarmaTextView.setGravity(Gravity.CENTER);
					karmaPointsBuyKarmaTextView.setTypeface(font);
					karmaPointsBuyKarmaTextView.setTextColor(activity
							.getResources().getColor(R.color.white));
					karmaPointsBuyKarmaTextView.setShadowLayer(1, 0, 1,
							activity.getResources().getColor(
									R.color.scoreColor));
					karmaPonitTextAndArrowCtrLL
							.addView(karmaPointsBuyKarmaTextView);

					LinearLayout rightArrowImgCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams rightArrowImgCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					rightArrowImgCtrLL
							.setLayoutParams(rightArrowImgCtrLLp);
					rightArrowImgCtrLL.setGravity(Gravity.RIGHT);
					rightArrowImgCtrLL.setOrientation(LinearLayout.VERTICAL);

					ImageView rightArrowImg = new ImageView(activity);
					LinearLayout.LayoutParams rightArrowImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					rightArrowImg.setLayoutParams(rightArrowImgp);
					rightArrowImg
							.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
					rightArrowImgCtrLL.addView(rightArrowImg);

					karmaPonitTextAndArrowCtrLL
							.addView(rightArrowImgCtrLL);
					karmaPonitBottomImageWithTextCtrLL
							.addView(karmaPonitTextAndArrowCtrLL);
					karmaPonitBottomCtrLL
							.addView(karmaPonitBottomImageWithTextCtrLL);

					karmaPonitBetCtrLL.addView(karmaPonitBottomCtrLL);

					firstHorizontalLL.addView(karmaPonitBetCtrLL);

					// for leaderboard square
					LinearLayout ponitBetCtrLL = new LinearLayout(activity);
					ponitBetCtrLL.setClickable(true);
					singleImageCtrLLp.setMargins(0, 0,
							utilityClass.dynamicScalingForWidth(3), 0);
					ponitBetCtrLL.setLayoutParams(singleImageCtrLLp);
					ponitBetCtrLL.setOrientation(LinearLayout.VERTICAL);
					ponitBetCtrLL
							.setBackgroundResource(R.color.match_central_tiles_grey_clr);
					// Sets utilityClass.onMatchLeaderBoardPage before opening the match
					// leaderboard for the current matchId.
					ponitBetCtrLL
							.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									utilityClass.onMatchLeaderBoardPage = true;
									Intent newIntent = new Intent(
											activity.getBaseContext(),
											MatchLeaderBoardFragmentActivity.class);
									Bundle b = new Bundle();
									b.putString(
											"MatchLeaderBoardFragmentMatchId",
											matchId);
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

					// point desc
					LinearLayout leaderboardDescCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams leaderboardDescCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					leaderboardDescCtrLLp.topMargin = utilityClass
							.dynamicScalingForWidth(5);
					leaderboardDescCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
					leaderboardDescCtrLL
							.setLayoutParams(leaderboardDescCtrLLp);
					leaderboardDescCtrLL
							.setOrientation(LinearLayout.VERTICAL);
					ImageView runningManImg = new ImageView(activity);
					LinearLayout.LayoutParams runningManImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(18),
							utilityClass.dynamicScalingForWidth(18));
					runningManImgp.bottomMargin = utilityClass
							.dynamicScalingForWidth(5);
					runningManImg.setLayoutParams(runningManImgp);
					runningManImg
							.setBackgroundResource(R.drawable.running_man_45);
					leaderboardDescCtrLL.addView(runningManImg);

					// The leaderboard and stats texts are kept in fields and filled only after the
					// item loop, because what they show depends on isPlayed and openBetCount,
					// which that loop works out.
					leaderboardTextView = new TextView(activity);
					leaderboardTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_14));
					leaderboardTextView.setGravity(Gravity.CENTER);
					leaderboardTextView.setIncludeFontPadding(false);
					leaderboardTextView.setSingleLine();
					leaderboardTextView.setEllipsize(TruncateAt.END);
					leaderboardTextView.setTypeface(fontBold);
					leaderboardTextView.setTextColor(activity.getResources()
							.getColor(R.color.white));
					leaderboardTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.scoreColor));
					leaderboardDescCtrLL.addView(leaderboardTextView);

					runsStaticTextView = new TextView(activity);
					runsStaticTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_12));
					runsStaticTextView.setGravity(Gravity.CENTER);
					runsStaticTextView.setIncludeFontPadding(false);
					runsStaticTextView.setTypeface(font);
					runsStaticTextView.setTextColor(activity
							.getResources().getColor(R.color.white));
					runsStaticTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.scoreColor));
					leaderboardDescCtrLL.addView(runsStaticTextView);
					ponitBetCtrLL.addView(leaderboardDescCtrLL);

					// for leaderboard point bottom
					LinearLayout leaderboardPonitBottomCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams leaderboardPonitBottomCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					leaderboardPonitBottomCtrLL.setGravity(Gravity.BOTTOM);
					leaderboardPonitBottomCtrLL
							.setLayoutParams(leaderboardPonitBottomCtrLLp);
					leaderboardPonitBottomCtrLL
							.setOrientation(LinearLayout.VERTICAL);
					LinearLayout leaderboardPonitBottomImageWithTextCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams leaderboardPonitBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					leaderboardPonitBottomImageWithTextCtrLL
							.setGravity(Gravity.CENTER_VERTICAL);
					leaderboardPonitBottomImageWithTextCtrLL.setPadding(
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(5),
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(5));
					leaderboardPonitBottomImageWithTextCtrLL
							.setLayoutParams(leaderboardPonitBottomImageWithTextCtrLLp);
					leaderboardPonitBottomImageWithTextCtrLL
							.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
					leaderboardPonitBottomImageWithTextCtrLL
							.setOrientation(LinearLayout.HORIZONTAL);

					ImageView leaderboardImg = new ImageView(activity);
					LinearLayout.LayoutParams leaderboardImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					leaderboardImgp.rightMargin = utilityClass
							.dynamicScalingForWidth(5);
					leaderboardImg.setLayoutParams(leaderboardImgp);
					leaderboardImg
							.setBackgroundResource(R.drawable.leaderboard_batch);
					leaderboardPonitBottomImageWithTextCtrLL
							.addView(leaderboardImg);

					LinearLayout leaderboardPonitTextAndArrowCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams leaderboardPonitTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					leaderboardPonitTextAndArrowCtrLL
							.setLayoutParams(leaderboardPonitTextAndArrowCtrLLp);
					leaderboardPonitTextAndArrowCtrLL
							.setOrientation(LinearLayout.HORIZONTAL);
					TextView leaderboardPonitBuyKarmaTextView = new TextView(
							activity);
					leaderboardPonitBuyKarmaTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_10));
					leaderboardPonitBuyKarmaTextView.setText("LEADERBOARD");
					leaderboardPonitBuyKarmaTextView.setGravity(Gravity.CENTER);
					leaderboardPonitBuyKarmaTextView.setTypeface(font);
					leaderboardPonitBuyKarmaTextView.setTextColor(activity
							.getResources().getColor(R.color.white));
					leaderboardPonitBuyKarmaTextView.setShadowLayer(1, 0, 1,
							activity.getResources().getColor(
									R.color.scoreColor));
					leaderboardPonitTextAndArrowCtrLL
							.addView(leaderboardPonitBuyKarmaTextView);

					LinearLayout leaderboardPonitRightArrowImgCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams leaderboardPonitRightArrowImgCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					leaderboardPonitRightArrowImgCtrLL
							.setLayoutParams(leaderboardPonitRightArrowImgCtrLLp);
					leaderboardPonitRightArrowImgCtrLL.setGravity(Gravity.RIGHT);
					leaderboardPonitRightArrowImgCtrLL
							.setOrientation(LinearLayout.VERTICAL);

					ImageView leaderboardPonitRightArrowImg = new ImageView(
							activity);
					LinearLayout.LayoutParams leaderboardPonitRightArrowImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					leaderboardPonitRightArrowImg
							.setLayoutParams(leaderboardPonitRightArrowImgp);
					leaderboardPonitRightArrowImg
							.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
					leaderboardPonitRightArrowImgCtrLL
							.addView(leaderboardPonitRightArrowImg);

					leaderboardPonitTextAndArrowCtrLL
							.addView(leaderboardPonitRightArrowImgCtrLL);
					leaderboardPonitBottomImageWithTextCtrLL
							.addView(leaderboardPonitTextAndArrowCtrLL);
					leaderboardPonitBottomCtrLL
							.addView(leaderboardPonitBottomImageWithTextCtrLL);

					ponitBetCtrLL.addView(leaderboardPonitBottomCtrLL);

					firstHorizontalLL.addView(ponitBetCtrLL);

					// for stats square
					LinearLayout statsCtrLL = new LinearLayout(activity);
					statsCtrLL.setClickable(true);
					statsCtrLL.setLayoutParams(singleImageCtrLLp);
					statsCtrLL.setOrientation(LinearLayout.VERTICAL);
					statsCtrLL
							.setBackgroundResource(R.color.match_central_tiles_grey_clr);
					// The stats tile opens the milestones screen, the same target as the
					// milestones panel.
					statsCtrLL.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(final View v) {
							Intent newIntent = new Intent(
									activity.getBaseContext(),
									MilestonesActivity.class);
							Bundle b = new Bundle();
							b.putString("MilestonesActivityMatchId",
									matchId);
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

					// stats description
					LinearLayout statsDescCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams statsDescCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					statsDescCtrLLp.topMargin = utilityClass
							.dynamicScalingForWidth(5);
					statsDescCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
					statsDescCtrLL.setLayoutParams(statsDescCtrLLp);
					statsDescCtrLL.setOrientation(LinearLayout.VERTICAL);
					ImageView centerShotImg = new ImageView(activity);
					LinearLayout.LayoutParams centerShotImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(18),
							utilityClass.dynamicScalingForWidth(18));
					centerShotImgp.bottomMargin = utilityClass
							.dynamicScalingForWidth(5);
					centerShotImg.setLayoutParams(centerShotImgp);
					centerShotImg
							.setBackgroundResource(R.drawable.stats_center_shot_45);
					statsDescCtrLL.addView(centerShotImg);

					statsTextView = new TextView(activity);
					statsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									R.dimen.new_play_tx_14));
					statsTextView.setGravity(Gravity.CENTER);
					statsTextView.setIncludeFontPadding(false);
					statsTextView.setTypeface(fontBold);
					statsTextView.setTextColor(activity.getResources()
							.getColor(R.color.white));
					statsTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.scoreColor));
					statsDescCtrLL.addView(statsTextView);

					statsStaticTextView = new TextView(activity);
					statsStaticTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_12));
					statsStaticTextView.setGravity(Gravity.CENTER);
					statsStaticTextView.setIncludeFontPadding(false);
					statsStaticTextView.setTypeface(font);
					statsStaticTextView.setTextColor(activity.getResources()
							.getColor(R.color.white));
					statsStaticTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.scoreColor));
					statsDescCtrLL.addView(statsStaticTextView);
					statsCtrLL.addView(statsDescCtrLL);

					// for stats point bottom
					LinearLayout statsBottomCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams statsBottomCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					statsBottomCtrLL.setGravity(Gravity.BOTTOM);
					statsBottomCtrLL.setLayoutParams(statsBottomCtrLLp);
					statsBottomCtrLL.setOrientation(LinearLayout.VERTICAL);

					LinearLayout statsBottomImageWithTextCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams statsBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					statsBottomImageWithTextCtrLL
							.setGravity(Gravity.CENTER_VERTICAL);
					statsBottomImageWithTextCtrLL.setPadding(
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(3),
							utilityClass.dynamicScalingForWidth(3));
					statsBottomImageWithTextCtrLL
							.setLayoutParams(statsBottomImageWithTextCtrLLp);
					statsBottomImageWithTextCtrLL
							.setBackgroundResource(R.color.match_central_tiles_dark_yello_clr);
					statsBottomImageWithTextCtrLL
							.setOrientation(LinearLayout.HORIZONTAL);

					ImageView statsUserImg = new ImageView(activity);
					LinearLayout.LayoutParams statsUserImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(14),
							utilityClass.dynamicScalingForWidth(14));
					statsUserImgp.rightMargin = utilityClass
							.dynamicScalingForWidth(5);
					statsUserImg.setLayoutParams(statsUserImgp);
					statsUserImg
							.setBackgroundResource(R.drawable.user_img_for_stats);
					statsBottomImageWithTextCtrLL.addView(statsUserImg);

					LinearLayout statsTextAndArrowCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams statsTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					statsTextAndArrowCtrLL
							.setLayoutParams(statsTextAndArrowCtrLLp);
					statsTextAndArrowCtrLL
							.setOrientation(LinearLayout.HORIZONTAL);
					TextView statsBuyKarmaTextView = new TextView(activity);
					statsBuyKarmaTextView.setTextSize(
							TypedValue.COMPLEX_UNIT_PX, getResources()
									.getDimension(R.dimen.new_play_tx_10));
					statsBuyKarmaTextView.setText("VIEW STATS");
					statsBuyKarmaTextView.setGravity(Gravity.CENTER);
					statsBuyKarmaTextView.setTypeface(font);
					statsBuyKarmaTextView.setTextColor(activity
							.getResources().getColor(R.color.white));
					statsBuyKarmaTextView.setShadowLayer(1, 0, 1, activity
							.getResources().getColor(R.color.scoreColor));
					statsTextAndArrowCtrLL.addView(statsBuyKarmaTextView);

					LinearLayout statsRightArrowImgCtrLL = new LinearLayout(
							activity);
					LinearLayout.LayoutParams statsRightArrowImgCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					statsRightArrowImgCtrLL
							.setLayoutParams(statsRightArrowImgCtrLLp);
					statsRightArrowImgCtrLL.setGravity(Gravity.RIGHT);
					statsRightArrowImgCtrLL.setOrientation(LinearLayout.VERTICAL);
					ImageView statsRightArrowImg = new ImageView(activity);
					LinearLayout.LayoutParams statsRightArrowImgp = new LinearLayout.LayoutParams(
							utilityClass.dynamicScalingForWidth(10),
							utilityClass.dynamicScalingForWidth(10));
					statsRightArrowImg.setLayoutParams(statsRightArrowImgp);
					statsRightArrowImg
							.setBackgroundResource(R.drawable.right_arrow_for_yellow_tile);
					statsRightArrowImgCtrLL.addView(statsRightArrowImg);

					statsTextAndArrowCtrLL.addView(statsRightArrowImgCtrLL);
					statsBottomImageWithTextCtrLL
							.addView(statsTextAndArrowCtrLL);
					statsBottomCtrLL
							.addView(statsBottomImageWithTextCtrLL);

					statsCtrLL.addView(statsBottomCtrLL);

					firstHorizontalLL.addView(statsCtrLL);

					// The fixed row joins the container chosen by onRefresh; every item row below
					// must join the same one, since only that container is installed.
					if (onRefresh) {
						tempCtrLL.addView(firstHorizontalLL);
					} else {
						temp2CtrLL.addView(firstHorizontalLL);
					}

					// Items are laid out three per row. The row count rounds up and the last row
					// takes the remainder: 7 items give 7 / 3 + 1 = 3 rows, and since 7 % 3 = 1
					// the last row holds 7 − 6 = 1 tile; 6 items give exactly 2 full rows.
					if (betsJsonArray.length() > 0) {
						Log.d("betsJsonArray length", betsJsonArray
								.length()
								+ "");
						int playBetCountIndex = 0;
						int val = betsJsonArray.length();
						int flag = 0;
						int newVal;
						// inerLoopVal stays 3 for full rows and is lowered only for the last row
						// when the count is not a multiple of 3.
						int inerLoopVal = 3;

						if (val % 3 != 0) {
							newVal = val / 3 + 1;
							flag = 1;
						} else {
							newVal = val / 3;
						}

						// playBetCountIndex runs across all rows and steps once per slot, whether
						// the tile was built or replaced by an empty slot, so it stays equal to
						// the item's index in betsJsonArray.
						for (int i = 0; i < newVal; i++) {
							playBetsHorizontalLL = new LinearLayout(
									activity);
							LinearLayout.LayoutParams playBetsHorizontalLLp;
							if (flag == 1 && i + 1 == newVal) {
								inerLoopVal = val - playBetCountIndex;
							}
							playBetsHorizontalLLp = new LinearLayout.LayoutParams(
									LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							playBetsHorizontalLL.setOrientation(LinearLayout.HORIZONTAL);
							playBetsHorizontalLLp.setMargins(
									utilityClass.dynamicScalingForWidth(3),
									0,
									utilityClass.dynamicScalingForWidth(3),
									utilityClass.dynamicScalingForWidth(3));
							playBetsHorizontalLL.setLayoutParams(playBetsHorizontalLLp);

							for (int j = 0; j < inerLoopVal; j++) {
								try {
									// A missing question, status or type key throws here and sends
									// the slot to the catch below, which leaves an empty slot in
									// its place.
									JSONObject playBetDataObj = betsJsonArray
											.getJSONObject(playBetCountIndex);

									String ques = playBetDataObj
											.getString("question");
									String status = playBetDataObj
											.getString("status");
									String type = playBetDataObj
											.getString("type");
									// A survey's reward text defaults to "25" when karma_reward is
									// absent; expires_at is optional and only an open bet that has
									// it shows the closing row.
									String karmaReward = "25";
									if (playBetDataObj
											.has("karma_reward")) {
										karmaReward = playBetDataObj
												.getString("karma_reward");
									}

									String expiredAt = "";
									if (playBetDataObj
											.has("expires_at")) {
										expiredAt = playBetDataObj
												.getString("expires_at");
									}

									// Every open item, bet or survey alike, adds to openBetCount,
									// which feeds the stats tile and the open-questions ticker
									// message.
									if (status.equals("open")) {
										openBetCount++;
									}

									// One played, won or lost item is enough to switch the
									// leaderboard and stats tiles from the call to play to runs
									// and accuracy.
									if (status.equals("played")
											|| status.equals("won")
											|| status.equals("lost")) {
										isPlayed = true;
									}

									singlePlayBetCtrLL = new LinearLayout(
											activity);
									singlePlayBetCtrLL.setClickable(true);
									if (j != inerLoopVal - 1) {
										singleImageCtrLLp.setMargins(
												0,
												0,
												utilityClass.dynamicScalingForWidth(3),
												0);
									}
									singlePlayBetCtrLL.setLayoutParams(singleImageCtrLLp);
									singlePlayBetCtrLL.setOrientation(LinearLayout.VERTICAL);
									// Finds the item from the tile's position: the row's index in
									// the container times 3, plus the tile's index in its row,
									// minus 3. Example: the second tile of the container's third
									// row gives 2 × 3 + 1 − 3 = 4, the fifth item. The status is
									// read again from the item at tap time; type is the value
									// captured when the tile was built.
									singlePlayBetCtrLL.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											try {
												LinearLayout parent = (LinearLayout) v
														.getParent();
												LinearLayout superParent = (LinearLayout) parent
														.getParent();
												int childIndex = superParent
														.indexOfChild(parent)
														* 3
														+ parent.indexOfChild(v);

												// the first row holds the karma, leaderboard and stats tiles
												JSONObject playBetDataObj = betsJsonArray
														.getJSONObject(childIndex - 3);
												String status = playBetDataObj
														.getString("status");

												v.setClickable(false);
												Handler handler = new Handler();
												Runnable r = new Runnable() {
													public void run() {
														v.setClickable(true);
													}
												};
												handler.postDelayed(r,
														1000);

												// Routing by status: played opens the placed-bet
												// view, won or lost the result view, open the play
												// screen (or InstaSurveyBetActivity with matchId for
												// a survey), and expired the play screen marked
												// closed. Other statuses, such as voted, open
												// nothing.
												if (status
														.equals("played")) {
													Intent newIntent = new Intent(
															activity,
															ModifiedPlacedBetActivity.class);
													Bundle b1 = new Bundle();
													b1.putString(
															"ModifiedPlacedBetActivityId",
															playBetDataObj
																	.getString("id"));
													newIntent
															.putExtras(b1);
													activity.startActivity(newIntent);
												} else if (status
														.equals("won")
														|| status
																.equals("lost")) {
													Intent newIntent = new Intent(
															activity.getBaseContext(),
															ModifiedResultBetActivity.class);
													Bundle b1 = new Bundle();
													b1.putString(
															"ModifiedResultBetActivityId",
															playBetDataObj
																	.getString("id"));
													newIntent
															.putExtras(b1);
													activity.startActivity(newIntent);
												} else if (status
														.equals("open")) {
													if (!type
															.equals("survey")) {
														Intent newIntent = new Intent(
																activity,
																ModifiedPlayBetActivity.class);
														Bundle b1 = new Bundle();
														b1.putString(
																"ModifiedPlayBetActivityId",
																playBetDataObj
																		.getString("id"));
														b1.putBoolean(
																"ModifiedPlayBetActivityIsClosed",
																false);
														newIntent
																.putExtras(b1);
														activity.startActivity(newIntent);
													} else {
														Intent newIntent = new Intent(
																activity,
																InstaSurveyBetActivity.class);
														Bundle b1 = new Bundle();
														b1.putString(
																"InstaSurveyBetActivityId",
																playBetDataObj
																		.getString("id"));
														b1.putString(
																"InstaSurveyBetActivityMatchId",
																matchId);
														newIntent
																.putExtras(b1);
														activity.startActivity(newIntent);
													}
												} else if (status
														.equals("expired")) {
													Intent newIntent = new Intent(
															activity,
															ModifiedPlayBetActivity.class);
													Bundle b1 = new Bundle();
													b1.putString(
															"ModifiedPlayBetActivityId",
															playBetDataObj
																	.getString("id"));
													b1.putBoolean(
															"ModifiedPlayBetActivityIsClosed",
															true);
													newIntent
															.putExtras(b1);
													activity.startActivity(newIntent);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									});

									// Only an open plain bet gets the question-mark icon at the
									// top of its tile.
									if (type.equals("bet")
											&& status.equals("open")) {
										LinearLayout playBetQuesMarkImageCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams playBetQuesMarkImageCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);
										playBetQuesMarkImageCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
										playBetQuesMarkImageCtrLL.setLayoutParams(playBetQuesMarkImageCtrLLp);
										playBetQuesMarkImageCtrLL.setOrientation(LinearLayout.VERTICAL);

										ImageView playBetQuesMarkImg = new ImageView(
												activity);
										LinearLayout.LayoutParams playBetQuesMarkImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(14),
												utilityClass.dynamicScalingForWidth(14));
										playBetQuesMarkImgp.setMargins(
												0,
												utilityClass.dynamicScalingForWidth(4),
												0, 0);
										playBetQuesMarkImg.setLayoutParams(playBetQuesMarkImgp);
										playBetQuesMarkImg
												.setBackgroundResource(R.drawable.play_bet_ques_mark);
										playBetQuesMarkImageCtrLL.addView(playBetQuesMarkImg);
										singlePlayBetCtrLL.addView(playBetQuesMarkImageCtrLL);
									}

									// A sponsored bet shows its sponsor's bet_tile image at the
									// top; with an empty path the image view stays blank, and a
									// missing sponsor object throws, leaving an empty slot.
									if (type.equals("sponsored-bet")) {
										LinearLayout sponsoredImageCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams sponsoredImageCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);
										sponsoredImageCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
										sponsoredImageCtrLL.setLayoutParams(sponsoredImageCtrLLp);
										sponsoredImageCtrLL.setOrientation(LinearLayout.VERTICAL);

										ImageView sponsoredImg = new ImageView(
												activity);
										LinearLayout.LayoutParams sponsoredImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(18),
												utilityClass.dynamicScalingForWidth(18));
										sponsoredImgp.setMargins(
												0,
												utilityClass.dynamicScalingForWidth(4),
												0, 0);
										sponsoredImg.setLayoutParams(sponsoredImgp);
										JSONObject sponsorJObject = playBetDataObj
												.getJSONObject("sponsor");
										String sponsoredLogoImgpath = sponsorJObject
												.getString("bet_tile");
										if (!sponsoredLogoImgpath
												.equals("")) {
											imageLoader.DisplayImage(
													sponsoredLogoImgpath,
													sponsoredImg,
													utilityClass.dynamicScalingForWidth(18),
													utilityClass.dynamicScalingForWidth(18),
													R.drawable.matches_placeholder_live2x);
										}
										sponsoredImageCtrLL.addView(sponsoredImg);
										singlePlayBetCtrLL.addView(sponsoredImageCtrLL);
									}

									// A survey tile shows a "SURVEY" badge instead of the
									// question, in the open colour while open and in the answered
									// colour otherwise.
									if (type.equals("survey")) {
										LinearLayout playBetSurveyCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams playBetSurveyCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT);
										playBetSurveyCtrLLp.topMargin = utilityClass
												.dynamicScalingForWidth(5);
										playBetSurveyCtrLL.setLayoutParams(playBetSurveyCtrLLp);
										playBetSurveyCtrLL.setPadding(
												utilityClass.dynamicScalingForWidth(10),
												utilityClass.dynamicScalingForWidth(2),
												utilityClass.dynamicScalingForWidth(10),
												utilityClass.dynamicScalingForWidth(2));
										playBetSurveyCtrLL.setOrientation(LinearLayout.VERTICAL);
										if (status.equals("open")) {
											playBetSurveyCtrLL
													.setBackgroundResource(R.color.play_bet_right_side_green_clr);
										} else {
											playBetSurveyCtrLL
													.setBackgroundResource(R.color.trivia_right_or_wrong_sign_bg_clr);
										}

										TextView betSurveyText = new TextView(
												activity);
										betSurveyText.setGravity(Gravity.CENTER_HORIZONTAL);
										betSurveyText.setText("SURVEY");
										betSurveyText.setShadowLayer(1,
												0, 1, activity
														.getResources()
														.getColor(
																R.color.scoreColor));
										betSurveyText.setTypeface(font);

										betSurveyText
												.setTextSize(
														TypedValue.COMPLEX_UNIT_PX,
														getResources()
																.getDimension(
																		R.dimen.new_play_tx_9));
										betSurveyText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.white));
										playBetSurveyCtrLL
												.addView(betSurveyText);
										singlePlayBetCtrLL
												.addView(playBetSurveyCtrLL);
									}
									if (!type.equals("survey")) {
										TextView betQuesText = new TextView(
												activity);
										LinearLayout.LayoutParams betQuesTextp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);

										betQuesText.setGravity(Gravity.CENTER_HORIZONTAL);
										betQuesText.setText(ques);
										betQuesText.setMaxLines(2);
										betQuesText.setShadowLayer(1, 0,
												1, activity
														.getResources()
														.getColor(
																R.color.scoreColor));
										betQuesText.setTypeface(fontBold);
										betQuesText
												.setEllipsize(TruncateAt.END);
										betQuesText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.white));
										// Top padding sets how far the question sits from the
										// tile's top: 6 for an open bet, below its question mark;
										// 2 for a sponsored bet, below its logo; and 24 otherwise,
										// where no icon sits above.
										if (type.equals("bet")) {
											if (status.equals("open")) {
												betQuesText
														.setPadding(
																utilityClass
																		.dynamicScalingForWidth(5),
																utilityClass
																		.dynamicScalingForWidth(6),
																utilityClass
																		.dynamicScalingForWidth(5),
																0);
											} else {
												betQuesText
														.setPadding(
																utilityClass
																		.dynamicScalingForWidth(5),
																utilityClass
																		.dynamicScalingForWidth(24),
																utilityClass
																		.dynamicScalingForWidth(5),
																0);
											}
										} else if (type
												.equals("sponsored-bet")) {
											betQuesText
													.setPadding(
															utilityClass
																	.dynamicScalingForWidth(5),
															utilityClass
																	.dynamicScalingForWidth(2),
															utilityClass
																	.dynamicScalingForWidth(5),
															0);
										} else {
											betQuesText
													.setPadding(
															utilityClass
																	.dynamicScalingForWidth(5),
															utilityClass
																	.dynamicScalingForWidth(24),
															utilityClass
																	.dynamicScalingForWidth(5),
															0);
										}
										betQuesText
												.setTextSize(
														TypedValue.COMPLEX_UNIT_PX,
														getResources()
																.getDimension(
																		R.dimen.new_play_tx_12));
										betQuesText
												.setLayoutParams(betQuesTextp);
										singlePlayBetCtrLL
												.addView(betQuesText);
									}

									// Tile background follows type and status. A survey instead
									// passes the tile itself to imageLoader as the target for its
									// sponsor's survey_tile image, sized to the tile; a missing
									// sponsor object throws and leaves an empty slot.
									if (type.equals("bet")) {
										if (status.equals("open")) {
											singlePlayBetCtrLL
													.setBackgroundResource(R.color.play_bet_light_green_clr);
										} else if (status
												.equals("played")
												|| status
														.equals("won")
												|| status
														.equals("lost")) {
											singlePlayBetCtrLL
													.setBackgroundResource(R.color.play_bet_light_yellow_clr);
										} else if (status
												.equals("expired")) {
											singlePlayBetCtrLL
													.setBackgroundResource(R.color.play_bet_light_grey_clr);
										}
									} else if (type
											.equals("sponsored-bet")) {
										if (status.equals("open")) {
											singlePlayBetCtrLL
													.setBackgroundResource(R.color.play_bet_light_green_clr);
										} else {
											singlePlayBetCtrLL
													.setBackgroundResource(R.color.trivia_tile_answered_clr);
										}
									} else if (type.equals("survey")) {
										JSONObject sponsorJObject = playBetDataObj
												.getJSONObject("sponsor");
										String tileImgpath = sponsorJObject
												.getString("survey_tile");
										if (!tileImgpath.equals("")) {
											imageLoader.DisplayImage(
													tileImgpath,
													singlePlayBetCtrLL,
													singleImgHeight,
													singleImgHeight,
													R.drawable.matches_placeholder_live2x);
										}
									}

									// for bottom part of the square
									LinearLayout playBetBottomCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playBetBottomCtrLLp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.MATCH_PARENT);
									playBetBottomCtrLL.setGravity(Gravity.BOTTOM);
									playBetBottomCtrLL.setLayoutParams(playBetBottomCtrLLp);
									playBetBottomCtrLL.setOrientation(LinearLayout.VERTICAL);

									// The bottom part is pushed to the tile's lower edge by bottom
									// gravity inside a full-size container, under the question
									// text.
									LinearLayout playBetBottomChildCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playBetBottomChildCtrLLp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									playBetBottomChildCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									playBetBottomChildCtrLL.setLayoutParams(playBetBottomChildCtrLLp);
									playBetBottomChildCtrLL.setOrientation(LinearLayout.VERTICAL);

									// The "CLOSES IN" row appears only for an open bet with an
									// expires_at value. Its short time text from
									// utilityClass.countdownByDateTimeInShortForm is worked out
									// once per load, so it changes only when the page reloads.
									if (!expiredAt.equals("")
											&& type.equals("bet")
											&& status.equals("open")) {
										LinearLayout playBetTimerzcountImageCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams playBetTimerzcountImageCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);

										playBetTimerzcountImageCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
										playBetTimerzcountImageCtrLLp.bottomMargin = utilityClass
												.dynamicScalingForWidth(1);
										playBetTimerzcountImageCtrLL.setLayoutParams(playBetTimerzcountImageCtrLLp);
										playBetTimerzcountImageCtrLL.setOrientation(LinearLayout.HORIZONTAL);

										ImageView playBetClockImg = new ImageView(
												activity);
										LinearLayout.LayoutParams playBetClockImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(6),
												utilityClass.dynamicScalingForWidth(6));
										playBetClockImgp.setMargins(
												0,
												utilityClass.dynamicScalingForWidth(1),
												utilityClass.dynamicScalingForWidth(2),
												0);
										playBetClockImg.setLayoutParams(playBetClockImgp);
										playBetClockImg
												.setBackgroundResource(R.drawable.play_bet_clock);
										playBetTimerzcountImageCtrLL.addView(playBetClockImg);

										TextView betClosedTimeText = new TextView(
												activity);
										betClosedTimeText
												.setText("CLOSES IN");
										betClosedTimeText
												.setTextSize(
														TypedValue.COMPLEX_UNIT_PX,
														getResources()
																.getDimension(
																		R.dimen.new_play_tx_8));
										betClosedTimeText.setMaxLines(1);
										betClosedTimeText.setShadowLayer(1,
												0, 1, activity
														.getResources()
														.getColor(
																R.color.scoreColor));
										betClosedTimeText.setTypeface(fontBold);
										betClosedTimeText
												.setEllipsize(TruncateAt.END);
										betClosedTimeText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.white));
										playBetTimerzcountImageCtrLL
												.addView(betClosedTimeText);

										TextView betClosedCaculatedTimeText = new TextView(
												activity);
										betClosedCaculatedTimeText
												.setText(" < "
														+ utilityClass
																.countdownByDateTimeInShortForm(expiredAt)
														+ " ");
										betClosedCaculatedTimeText
												.setTextSize(
														TypedValue.COMPLEX_UNIT_PX,
														getResources()
																.getDimension(
																		R.dimen.new_play_tx_8));
										betClosedCaculatedTimeText
												.setMaxLines(1);
										betClosedCaculatedTimeText
												.setShadowLayer(
														1,
														0,
														1,
														activity.getResources()
																.getColor(
																		R.color.scoreColor));
										betClosedCaculatedTimeText
												.setTypeface(fontBold);
										betClosedCaculatedTimeText
												.setEllipsize(TruncateAt.END);
										betClosedCaculatedTimeText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.white));
										playBetTimerzcountImageCtrLL
												.addView(betClosedCaculatedTimeText);
										playBetBottomChildCtrLL
												.addView(playBetTimerzcountImageCtrLL);
									}

									// A relative layout lets the arrow added below sit over the
									// right end of the label bar instead of taking space beside
									// it.
									RelativeLayout navImgCtrRL = new RelativeLayout(
											activity);
									LinearLayout.LayoutParams navImgCtrRLp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.MATCH_PARENT);
									navImgCtrRL.setLayoutParams(navImgCtrRLp);
									navImgCtrRL.setGravity(Gravity.CENTER_VERTICAL);

									LinearLayout playBetBottomImageWithTextCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playBetBottomImageWithTextCtrLLp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									playBetBottomImageWithTextCtrLL.setGravity(Gravity.CENTER_VERTICAL);
									playBetBottomImageWithTextCtrLL.setLayoutParams(playBetBottomImageWithTextCtrLLp);
									playBetBottomImageWithTextCtrLL.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout playBetBottomImageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playBetBottomImageCtrLLp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									playBetBottomImageCtrLL.setPadding(
											utilityClass.dynamicScalingForWidth(3),
											utilityClass.dynamicScalingForWidth(3),
											utilityClass.dynamicScalingForWidth(3),
											utilityClass.dynamicScalingForWidth(3));
									playBetBottomImageCtrLL.setLayoutParams(playBetBottomImageCtrLLp);

									// The small status square: for bets its colour tells won,
									// lost, expired, played and open apart; sponsored bets and
									// surveys use one colour while open and another for every
									// finished state, including voted.
									if (type.equals("bet")) {
										if (status.equals("won")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.correct_option_sign_clr);
										} else if (status
												.equals("lost")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.wrong_option_sign_clr);
										} else if (status
												.equals("expired")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.expired_bet_sign_clr);
										} else if (status
												.equals("played")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.locked_bet_sign_clr);
										} else if (status
												.equals("open")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.open_bet_sign_clr);
										}
									} else if (type
											.equals("sponsored-bet")
											|| type.equals("survey")) {
										if (status.equals("open")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.open_bet_sign_clr);
										} else if (status
												.equals("won")
												|| status
														.equals("lost")
												|| status
														.equals("expired")
												|| status
														.equals("played")
												|| status.equals("voted")) {
											playBetBottomImageCtrLL
													.setBackgroundResource(R.color.expired_bet_sign_clr);
										}
									}

									playBetBottomImageCtrLL.setOrientation(LinearLayout.VERTICAL);

									ImageView playBetStatusImg = new ImageView(
											activity);
									LinearLayout.LayoutParams playBetStatusImgp = new LinearLayout.LayoutParams(
											utilityClass.dynamicScalingForWidth(10),
											utilityClass.dynamicScalingForWidth(10));
									playBetStatusImgp.setMargins(
											utilityClass.dynamicScalingForWidth(2),
											utilityClass.dynamicScalingForWidth(2),
											utilityClass.dynamicScalingForWidth(2),
											utilityClass.dynamicScalingForWidth(2));
									playBetStatusImg.setLayoutParams(playBetStatusImgp);

									// Surveys always show the file icon; other items show the icon
									// for their status, and an open item whose type is neither bet
									// nor sponsored-bet shows none.
									if (type.equals("survey")) {
										playBetStatusImg
												.setBackgroundResource(R.drawable.file_img);
									} else {
										if (status.equals("won")) {
											playBetStatusImg
													.setBackgroundResource(R.drawable.correct_option_sign);
										} else if (status
												.equals("lost")) {
											playBetStatusImg
													.setBackgroundResource(R.drawable.wrong_option_sign);
										} else if (status
												.equals("expired")) {
											playBetStatusImg
													.setBackgroundResource(R.drawable.expired_bet_sign);
										} else if (status
												.equals("played")) {
											playBetStatusImg
													.setBackgroundResource(R.drawable.lock_option_sign);
										} else if (status
												.equals("open")
												&& (type.equals("bet") || type
														.equals("sponsored-bet"))) {
											playBetStatusImg
													.setBackgroundResource(R.drawable.open_bet_sign);
										}
									}
									playBetBottomImageCtrLL.addView(playBetStatusImg);
									playBetBottomImageWithTextCtrLL
											.addView(playBetBottomImageCtrLL);

									LinearLayout playBetTextAndArrowCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playBetTextAndArrowCtrLLp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.MATCH_PARENT);
									playBetTextAndArrowCtrLL
											.setLayoutParams(playBetTextAndArrowCtrLLp);
									playBetTextAndArrowCtrLL.setGravity(Gravity.CENTER);
									playBetTextAndArrowCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									// The label bar's colour: one colour for decided or locked
									// bets, another for expired ones and the open colour for open
									// ones; sponsored bets and surveys use the open colour while
									// open and the answered colour otherwise.
									if (type.equals("bet")) {
										if (status.equals("won")
												|| status
														.equals("lost")
												|| status
														.equals("played")) {
											playBetTextAndArrowCtrLL
													.setBackgroundResource(R.color.play_bet_right_side_yellow_clr);
										} else if (status
												.equals("expired")) {
											playBetTextAndArrowCtrLL
													.setBackgroundResource(R.color.play_bet_right_side_grey_clr);
										} else if (status
												.equals("open")) {
											playBetTextAndArrowCtrLL
													.setBackgroundResource(R.color.play_bet_right_side_green_clr);
										}
									} else if (type.equals("survey")
											|| type.equals("sponsored-bet")) {
										if (status.equals("open")) {
											playBetTextAndArrowCtrLL
													.setBackgroundResource(R.color.play_bet_right_side_green_clr);
										} else {
											playBetTextAndArrowCtrLL
													.setBackgroundResource(R.color.trivia_right_or_wrong_sign_bg_clr);
										}
									}

									TextView playBetsBuyKarmaTextView = new TextView(
											activity);
									playBetsBuyKarmaTextView.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											getResources()
													.getDimension(
															R.dimen.new_play_tx_10));
									// The bottom label. A won or lost item shows its wager with a
									// sign: user_wager "40" gives "+ 40 RUNS" when won and "- 40
									// RUNS" when lost; a zero or absent wager gives " 0 RUNS" with
									// no sign. A wager that is not an integer throws, and the
									// catch turns the tile into an empty slot. An open survey
									// shows its reward as coins.
									if (status.equals("won")
											|| status.equals("lost")) {
										String runWager = "0";
										if (playBetDataObj
												.has("user_wager")) {
											runWager = playBetDataObj
													.getString("user_wager");
										}

										String sign;
										if (Integer.parseInt(runWager) == 0)
											sign = "";
										else {
											if (status.equals("lost")) {
												sign = "-";
											} else {
												sign = "+";
											}
										}

										playBetsBuyKarmaTextView
												.setText(sign + " " + runWager
														+ " RUNS");
									} else if (status.equals("expired")) {
										playBetsBuyKarmaTextView
												.setText("EXPIRED");
									} else if (status.equals("played")) {
										playBetsBuyKarmaTextView
												.setText("LOCKED");
									} else if (status.equals("open")) {
										if (type.equals("bet")
												|| type.equals("sponsored-bet")) {
											playBetsBuyKarmaTextView
													.setText("PLAY NOW");
										} else if (type.equals("survey")) {
											playBetsBuyKarmaTextView
													.setText(karmaReward
															+ " COINS");
										}
									} else if (status.equals("voted")) {
										playBetsBuyKarmaTextView
												.setText("REDEEMED");
									}
									playBetsBuyKarmaTextView.setGravity(Gravity.CENTER);
									playBetsBuyKarmaTextView.setTypeface(font);
									playBetsBuyKarmaTextView
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.white));
									playBetsBuyKarmaTextView.setShadowLayer(
											1, 0, 1, activity
													.getResources().getColor(
															R.color.scoreColor));
									playBetTextAndArrowCtrLL
											.addView(playBetsBuyKarmaTextView);
									playBetBottomImageWithTextCtrLL
											.addView(playBetTextAndArrowCtrLL);

									navImgCtrRL
											.addView(playBetBottomImageWithTextCtrLL);

									// The arrow hint appears only on open bets and sponsored bets,
									// the tiles that open the play screen when tapped.
									if ((type.equals("bet") || type
											.equals("sponsored-bet"))
											&& status.equals("open")) {
										LinearLayout navImgCtrLL = new LinearLayout(
												activity);
										LinearLayout.LayoutParams navImgCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT);
										navImgCtrLL.setLayoutParams(navImgCtrLLp);
										navImgCtrLL.setGravity(Gravity.RIGHT);
										ImageView navImg = new ImageView(
												activity);
										LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
												utilityClass.dynamicScalingForWidth(7),
												utilityClass.dynamicScalingForWidth(7));
										navImgp.topMargin = utilityClass
												.dynamicScalingForWidth(6);
										navImgp.rightMargin = utilityClass
												.dynamicScalingForWidth(3);
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow);
										navImgCtrLL.addView(navImg);
										navImgCtrRL.addView(navImgCtrLL);
									}

									playBetBottomChildCtrLL.addView(navImgCtrRL);

									playBetBottomCtrLL.addView(playBetBottomChildCtrLL);
									singlePlayBetCtrLL.addView(playBetBottomCtrLL);
									playBetsHorizontalLL.addView(singlePlayBetCtrLL);
									playBetCountIndex++;
								} catch (Exception e) {
									e.printStackTrace();
									// An item that can't be shown keeps its slot empty, so the
									// items after it are still shown and a tap still finds its
									// item by position.
									playBetsHorizontalLL.addView(new LinearLayout(activity), singleImageCtrLLp);
									playBetCountIndex++;
								}
							}
							// Each finished row joins the same container as the fixed row.
							if (onRefresh) {
								tempCtrLL.addView(playBetsHorizontalLL);
							} else {
								temp2CtrLL.addView(playBetsHorizontalLL);
							}
						}

					} else {
						// With no bets and no surveys, one centred message takes the place of the
						// item rows. The second setTextSize call replaces the size set by the
						// first.
						TextView noQuesInfoText = new TextView(activity);
						noQuesInfoText.setText("No Question for this Match");
						noQuesInfoText.setTextColor(activity.getResources()
								.getColor(R.color.scoreColor));
						noQuesInfoText.setShadowLayer(1, 0, 1,
								activity.getResources().getColor(
										R.color.white));
						noQuesInfoText.setTypeface(font);
						noQuesInfoText.setGravity(Gravity.CENTER);
						noQuesInfoText.setTextSize(getResources()
								.getDimension(R.dimen.size_16));
						noQuesInfoText.setTextSize(
								TypedValue.COMPLEX_UNIT_PX, getResources()
										.getDimension(
												R.dimen.play_fragement_16));
						if (onRefresh) {
							tempCtrLL.addView(noQuesInfoText);
						} else {
							temp2CtrLL.addView(noQuesInfoText);
						}
					}
					// A user with a played item sees runs_available and accuracy; others see "GAME
					// OVER" for a completed match or "PLAY NOW!" otherwise, with the open-question
					// count in the stats tile.
					if (isPlayed) {
						leaderboardTextView.setText(runsAvailable);
						runsStaticTextView.setText("RUNS");
						statsTextView.setText(accuracy1 + "%");
						statsStaticTextView.setText("ACCURACY");
					} else {
						if (matchStatus.equals("completed")) {
							leaderboardTextView.setText("GAME");
							runsStaticTextView.setText("OVER");
						} else {
							leaderboardTextView.setText("PLAY");
							runsStaticTextView.setText("NOW!");
						}
						statsTextView.setText(openBetCount + "");
						statsStaticTextView.setText("OPEN QUES.");
					}

					Log.d("handler matchStatus => ", matchStatus
							+ " and hasScorecard => " + hasScorecard);

					// Ticker messages run only when a scorecard exists. Each runnable sets its
					// text and fades it in, then 4 s later fades it out and blanks the line when
					// the fade ends. A completed match shows the summary at 0.5 s and the score at
					// 8 s; live or stump shows a tip at 0.5 s, a karma tip at 8 s, the open count
					// at 15.5 s and the score at 23.5 s. Any other status posts nothing.
					if (hasScorecard.equals("yes")) {
						if (matchStatus.equals("completed")) {
							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									// A raised fromRefreshBtn1 means the refresh button was tapped
									// after this was posted; the line is blanked and both flags of
									// the pair are set, so nothing of this message shows.
									if (!fromRefreshBtn1) {
										dynamicMatchDesTextView
												.setText(matchSummary);
										Animation animFadein = AnimationUtils
												.loadAnimation(
														getApplicationContext(),
														R.animator.fade_in);
										dynamicMatchDesTextView
												.startAnimation(animFadein);
										Handler handler = new Handler();
										Runnable r = new Runnable() {
											public void run() {

												if (!fromRefreshBtn11) {
													Animation animFadeOut = AnimationUtils
															.loadAnimation(
																	getApplicationContext(),
																	R.animator.fade_out);
													dynamicMatchDesTextView
															.startAnimation(animFadeOut);
													dynamicMatchDesTextView
															.setText(matchSummary);
													animFadeOut
															.setAnimationListener(new AnimationListener() {

																@Override
																public void onAnimationStart(
																		Animation arg0) {
																}

																@Override
																public void onAnimationEnd(
																		Animation animation) {
																	dynamicMatchDesTextView
																			.setText("");
																}

																@Override
																public void onAnimationRepeat(
																		Animation animation) {
																}
															});
													Log.d("handler", "11");
												} else {
													dynamicMatchDesTextView
															.setText("");
													fromRefreshBtn11 = true;
													fromRefreshBtn1 = true;

												}
											}
										};
										handler.postDelayed(r, 4000);
										Log.d("handler", "1");
									} else {
										dynamicMatchDesTextView.setText("");
										fromRefreshBtn11 = true;
										fromRefreshBtn1 = true;
									}
								}
							};
							handler.postDelayed(r, 500);

							Handler handler2 = new Handler();
							Runnable r2 = new Runnable() {
								public void run() {
									if (!fromRefreshBtn2) {
										dynamicMatchDesTextView
												.setText("Your current score is "
														+ runsAvailable
														+ " Runs");
										Animation animFadein = AnimationUtils
												.loadAnimation(
														getApplicationContext(),
														R.animator.fade_in);
										dynamicMatchDesTextView
												.startAnimation(animFadein);
										Handler handler = new Handler();
										Runnable r = new Runnable() {
											public void run() {

												if (!fromRefreshBtn22) {
													Animation animFadeOut = AnimationUtils
															.loadAnimation(
																	getApplicationContext(),
																	R.animator.fade_out);
													dynamicMatchDesTextView
															.startAnimation(animFadeOut);
													dynamicMatchDesTextView
															.setText("Your current score is "
																	+ runsAvailable
																	+ " Runs");
													animFadeOut
															.setAnimationListener(new AnimationListener() {

																@Override
																public void onAnimationStart(
																		Animation arg0) {
																}

																@Override
																public void onAnimationEnd(
																		Animation animation) {
																	dynamicMatchDesTextView
																			.setText("");
																}

																@Override
																public void onAnimationRepeat(
																		Animation animation) {
																}
															});
													Log.d("handler", "22");
												} else {
													dynamicMatchDesTextView
															.setText("");
													fromRefreshBtn22 = true;
													fromRefreshBtn2 = true;

												}
											}
										};
										handler.postDelayed(r, 4000);

										Log.d("handler", "2");
									} else {
										dynamicMatchDesTextView.setText("");
										fromRefreshBtn22 = true;
										fromRefreshBtn2 = true;

									}
								}
							};
							handler2.postDelayed(r2, 8000);
						} else if (matchStatus.equals("live") || matchStatus.equals("stump")) {
							Handler handlerFirst = new Handler();
							Runnable rFirst = new Runnable() {
								public void run() {
									if (!fromRefreshBtn6) {
										Log.d("handler fromRefreshBtn6", "yes");
										Log.d("handler fromRefreshBtn6"," yes 3");
										dynamicMatchDesTextView.setText("Play more questions and earn more runs to top the leaderboard");
										Animation animFadein = AnimationUtils
												.loadAnimation(
														getApplicationContext(),
														R.animator.fade_in);
										dynamicMatchDesTextView
												.startAnimation(animFadein);
										Handler handler = new Handler();
										Runnable r = new Runnable() {
											public void run() {

												if (!fromRefreshBtn66) {
													Animation animFadeOut = AnimationUtils
															.loadAnimation(
																	getApplicationContext(),
																	R.animator.fade_out);
													dynamicMatchDesTextView
															.startAnimation(animFadeOut);
													dynamicMatchDesTextView
															.setText("Play more questions and earn more runs to top the leaderboard");
													animFadeOut
															.setAnimationListener(new AnimationListener() {

																@Override
																public void onAnimationStart(
																		Animation arg0) {
																}

																@Override
																public void onAnimationEnd(
																		Animation animation) {
																	dynamicMatchDesTextView.setText("");
																}

																@Override
																public void onAnimationRepeat(
																		Animation animation) {
																}
															});
													Log.d("handler", "33");
												} else {
													dynamicMatchDesTextView
															.setText("");
													fromRefreshBtn66 = true;
													fromRefreshBtn6 = true;
												}
											}
										};
										handler.postDelayed(r, 4000);

										Log.d("handler", "3");
									} else {
										Log.d("handlergh", "3");
										dynamicMatchDesTextView.setText("");
										fromRefreshBtn66 = true;
										fromRefreshBtn6 = true;

									}
								}
							};
							handlerFirst.postDelayed(rFirst, 500);

							Handler handler = new Handler();
							Runnable r = new Runnable() {
								public void run() {
									if (!fromRefreshBtn3) {
										dynamicMatchDesTextView.setText("Karma coins allow you to unlock \"Power Plays\"");
										Animation animFadein = AnimationUtils
												.loadAnimation(
														getApplicationContext(),
														R.animator.fade_in);
										dynamicMatchDesTextView
												.startAnimation(animFadein);
										Handler handler = new Handler();
										Runnable r = new Runnable() {
											public void run() {

												if (!fromRefreshBtn33) {
													Animation animFadeOut = AnimationUtils
															.loadAnimation(
																	getApplicationContext(),
																	R.animator.fade_out);
													dynamicMatchDesTextView
															.startAnimation(animFadeOut);
													dynamicMatchDesTextView
															.setText("Karma coins allow you to unlock \"Power Plays\"");
													animFadeOut
															.setAnimationListener(new AnimationListener() {

																@Override
																public void onAnimationStart(
																		Animation arg0) {
																}

																@Override
																public void onAnimationEnd(
																		Animation animation) {
																	dynamicMatchDesTextView.setText("");
																}

																@Override
																public void onAnimationRepeat(
																		Animation animation) {
																}
															});
													Log.d("handler", "33");
												} else {
													dynamicMatchDesTextView
															.setText("");
													fromRefreshBtn33 = true;
													fromRefreshBtn3 = true;
												}
											}
										};
										handler.postDelayed(r, 4000);

										Log.d("handler", "3");
									} else {
										dynamicMatchDesTextView.setText("");
										fromRefreshBtn33 = true;
										fromRefreshBtn3 = true;

									}
								}
							};
							handler.postDelayed(r, 8000);

							// The score message normally follows the open-count message at 23.5 s;
							// when the count is below zero, no count message is posted and the
							// score takes the 15.5 s slot instead.
							int timeForUserScore = 23500;
							if(openBetCount >= 0){
								Handler handler1 = new Handler();
								Runnable r1 = new Runnable() {
									public void run() {
										if (!fromRefreshBtn4) {
											// openBetCount is read when the runnable fires, not
											// when it was posted, so a reload in between changes
											// the number shown.
											dynamicMatchDesTextView.setText("There are "+openBetCount+" open questions");
											Animation animFadein = AnimationUtils
													.loadAnimation(
															getApplicationContext(),
															R.animator.fade_in);
											dynamicMatchDesTextView
													.startAnimation(animFadein);
											Handler handler = new Handler();
											Runnable r = new Runnable() {
												public void run() {

													if (!fromRefreshBtn44) {
														Animation animFadeOut = AnimationUtils
																.loadAnimation(
																		getApplicationContext(),
																		R.animator.fade_out);
														dynamicMatchDesTextView
																.startAnimation(animFadeOut);
														dynamicMatchDesTextView
																.setText("There are "+openBetCount+" open questions");
														animFadeOut
																.setAnimationListener(new AnimationListener() {

																	@Override
																	public void onAnimationStart(
																			Animation arg0) {
																	}

																	@Override
																	public void onAnimationEnd(
																			Animation animation) {
																		dynamicMatchDesTextView.setText("");
																	}

																	@Override
																	public void onAnimationRepeat(
																			Animation animation) {
																	}
																});
														Log.d("handler", "44");
													} else {
														dynamicMatchDesTextView
																.setText("");
														fromRefreshBtn44 = true;
														fromRefreshBtn4 = true;
													}
												}
											};
											handler.postDelayed(r, 4000);

											Log.d("handler", "4");
										} else {
											dynamicMatchDesTextView.setText("");
											fromRefreshBtn44 = true;
											fromRefreshBtn4 = true;

										}
									}
								};
								handler1.postDelayed(r1, 15500);
							}else{
								timeForUserScore = 15500;
							}
							Handler handler2 = new Handler();
							Runnable r2 = new Runnable() {
								public void run() {
									if (!fromRefreshBtn5) {
										dynamicMatchDesTextView.setText("Your current score is "
												+ runsAvailable
												+ " Runs");
										Animation animFadein = AnimationUtils
												.loadAnimation(
														getApplicationContext(),
														R.animator.fade_in);
										dynamicMatchDesTextView
												.startAnimation(animFadein);
										Handler handler = new Handler();
										Runnable r = new Runnable() {
											public void run() {

												if (!fromRefreshBtn55) {
													Animation animFadeOut = AnimationUtils
															.loadAnimation(
																	getApplicationContext(),
																	R.animator.fade_out);
													dynamicMatchDesTextView
															.startAnimation(animFadeOut);
													dynamicMatchDesTextView
															.setText("Your current score is "
																	+ runsAvailable
																	+ " Runs");
													animFadeOut
															.setAnimationListener(new AnimationListener() {

																@Override
																public void onAnimationStart(
																		Animation arg0) {
																}

																@Override
																public void onAnimationEnd(
																		Animation animation) {
																	dynamicMatchDesTextView.setText("");
																}

																@Override
																public void onAnimationRepeat(
																		Animation animation) {
																}
															});
													Log.d("handler", "55");
												} else {
													dynamicMatchDesTextView
															.setText("");
													fromRefreshBtn55 = true;
													fromRefreshBtn5 = true;
												}
											}
										};
										handler.postDelayed(r, 4000);

										Log.d("handler", "5");
									} else {
										dynamicMatchDesTextView.setText("");
										fromRefreshBtn55 = true;
										fromRefreshBtn5 = true;

									}
								}
							};
							handler2.postDelayed(r2, timeForUserScore);
						}
					}
					// All twelve ticker flags are lowered after this load's messages are posted,
					// so those messages show unless the refresh button is tapped again before they
					// fire.
					fromRefreshBtn1 = false;
					fromRefreshBtn11 = false;
					fromRefreshBtn2 = false;
					fromRefreshBtn22 = false;
					fromRefreshBtn3 = false;
					fromRefreshBtn6 = false;
					fromRefreshBtn66 = false;
					fromRefreshBtn33 = false;
					fromRefreshBtn4 = false;
					fromRefreshBtn44 = false;
					fromRefreshBtn5 = false;
					fromRefreshBtn55 = false;
					// The container built above replaces the previous page in one step; the flag
					// flips and the unused container is emptied.
					if (onRefresh) {
						mainPalyContainerLL.removeAllViews();
						mainPalyContainerLL.addView(tempCtrLL);
						onRefresh = false;
						temp2CtrLL.removeAllViews();
					} else {
						mainPalyContainerLL.removeAllViews();
						mainPalyContainerLL.addView(temp2CtrLL);
						onRefresh = true;
						tempCtrLL.removeAllViews();
					}

					// A match that is neither completed nor upcoming keeps reloading, one step 30
					// s after each successful load. A step that fires during a manual refresh does
					// nothing and ends its chain, since the refresh's own success posts the next
					// step.
					if(!matchStatus.equals("completed") && !matchStatus.equals("upcoming")) {
						Handler handler = new Handler();
						Runnable runable = new Runnable() {
							public void run() {
								if (!fromRefreshBtn) {
									if(firstTimeAfterPlayBetSuccessfully){
										firstTimeAfterPlayBetSuccessfully = false;
									}else{
									// isExit is set in onStop, so no reload starts while the
									// activity is not visible; onStart posts this one again.
									if(!isExit){
										// A chain step resets the same per-load state as the
										// refresh button, then keeps itself as runningReload so a
										// failed load can post it again.
										autoRefresh = true;
										openBetCount =0;
										timerIndex = -1;
										jsonObjectList.clear();
										utilityClass.isMatchCentralRefreshed = true;
										PlayAsyncTask myTask = new PlayAsyncTask(newPlayActivityObj);
										runningReload = this;
										myTask.execute();
										Log.d("wait", "completed");
									}else{
										stoppedReload = this;
									}
									}
								}
							}
						};
						handler.postDelayed(runable, 30000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A load that failed ends the manual refresh, and a failed automatic reload is
				// tried again 30 s later, so the chain goes on.
				fromRefreshBtn = false;
				Toast.makeText(activity, "Unable to load the match. Please try again.", Toast.LENGTH_SHORT).show();
				if (runningReload != null) {
					new Handler().postDelayed(runningReload, 30000);
					runningReload = null;
				}
			}
			// Hidden here and set to gone by onTaskCompleted, which receives the bar on both
			// success and failure.
			matchesProgressBar.setVisibility(View.INVISIBLE);

			// The listener call waits 1 s, by when the views added above have normally been laid
			// out; onTaskCompleted compares measured widths, which are zero before layout.
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					matchesListener
							.onTaskCompleted(matchesProgressBar);
				}
			};
			handler.postDelayed(r, 1000);
		}
	}

	/**
	 * Open items counted in the current load; zeroed before every reload, raised in the tile loop
	 * and read by the stats tile and a ticker message.
	 */
	private int openBetCount = 0;

	/**
	 * Shortens a count to whole thousands with integer division: "2500" gives 2 and so "2k", while
	 * "999" gives 0 and is returned as given. The input must be a decimal integer, otherwise
	 * Integer.parseInt throws; in onPostExecute that aborts the rest of the build.
	 */
	private String convertThousandToK(String number) {
		int num = Integer.parseInt(number);
		num = num / 1000;
		if (num > 0) {
			return num + "k";
		} else {
			return number + "";
		}
	}

	/**
	 * Countdown to match start, created by onPostExecute with the time left until start_time and a
	 * 1000 ms interval. Each tick writes the remaining time, formatted by formatTime and followed
	 * by " till match start", into the ticker line.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onPause() {
			onPause();
		}

		/**
		 * Called on every interval with the time still left, so the ticker text changes once a
		 * second until the start time.
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			String matchStartTimeds = formatTime(millisUntilFinished);
			dynamicMatchDesTextView.setText(matchStartTimeds
					+ " till match start");
		}

		@Override
		public void onFinish() {
			cancel();
		}
	}

	int animationIndex = 0;
	/**
	 * True between onStop and onStart; a chain step that sees it parks itself in stoppedReload
	 * instead of loading.
	 */
	private boolean isExit = false;
	/** The automatic reload that came due while the screen was stopped, or null. */
	private Runnable stoppedReload;
	/** The automatic reload whose load is running, or null. */
	private Runnable runningReload;
	boolean isFirstTime = true;
	int timerIndex = -1;

}
