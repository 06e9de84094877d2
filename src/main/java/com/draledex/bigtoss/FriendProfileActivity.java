/*
 * Shows another user's profile and a scrolling feed of their activity entries, all fetched as JSON
 * from the server. onCreate picks one of two profile request URLs, styles the fixed header views
 * and starts FriendProfileAsyncTask. That task's onPreExecute wires the top bar and the friends,
 * leaderboard and stats tiles, its doInBackground downloads the profile, and its onPostExecute
 * fills the header, the trophies and the first page of entries. Scrolling calls onScrollChanged,
 * which starts LoadMoreItemsAsyncTask for entries after lastChildTime and hands the reply to
 * appendBuzzData. appendBuzzData adds the reply to jsonObjectList and redraws every extra card.
 * The static serverStatus flag carries each fetch's outcome to the render that follows,
 * utilityClass.isRequestCompleted stops loads from overlapping, and onPause and onResume swap the
 * static feed state in and out per instance.
 */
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
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The API-gated call in onScrollChanged sits behind an SDK_INT check, which is why the NewApi lint
 * warning is suppressed.
 *
 * Screen that shows a profile and a feed of buzz cards built by appendBuzzData. The feed state
 * lives in static fields: the loaded entries, the cursor values childCountFrom and lastChildTime,
 * and the server flag. Every instance of this activity shares that state, including instances
 * opened from an add-friend card. The two annotations only silence lint's API-level checks and
 * change nothing at run time.
 *
 * Activity for a friend's profile page. Layout work happens in
 * FriendProfileAsyncTask.onPreExecute, and the profile JSON is fetched in doInBackground.
 *
 * Profile screen for another user. FriendProfileActivity.FriendProfileAsyncTask draws the profile
 * response. LoadMoreItemsAsyncTask fetches further activity entries after the last one shown.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FriendProfileActivity extends Activity implements ScrollViewListener, OnTaskCompleted {

	/**
	 * Set to this instance midway through onCreate. After that it is the Context for every view
	 * built in code, the source of resources and assets, and the object that calls startActivity
	 * in the click handlers. The inner tasks reach it through the enclosing instance. Any code
	 * that runs before that assignment, including a FriendProfileAsyncTask built too early, would
	 * see null.
	 */
	private Activity activity;
	/**
	 * Both typefaces are loaded from the app's asset folder in onCreate and used by onCreate's
	 * header views and by appendBuzzData. The profile render makes its own local copies of the
	 * same two files, so changing these fields alone does not change the first page of the feed.
	 */
	private Typeface font;
	private Typeface fontBold;
	/**
	 * Read once from utilityClass in onCreate. It is sent as the token parameter of the profile
	 * request and of every load-more request, so it must be set before either task runs. It is
	 * never refreshed while the screen stays open.
	 */
	private String userToken;
	/**
	 * Static, so a later instance overwrites the id read by an earlier one.
	 *
	 * Public and static, so it is shared across instances and can be read from other classes.
	 *
	 * Static field read by the click handlers when a tap happens, not when the handlers are
	 * attached. A later change to it changes which friend the next screen opens.
	 *
	 * This field is static, so every instance of this screen shares one value. The load-more
	 * request sends whatever id was assigned here last.
	 */
	public static String friendId;
	/**
	 * Static switch between the two ways of asking for a profile. onCreate overwrites it from the
	 * launching extras each time, because getBoolean yields false when the key is absent. It then
	 * clears it straight after branching, so only the window between that read and the branch ever
	 * sees true.
	 */
	static boolean isUserNameClicked=false;
	/**
	 * Static username used only by the username branch of onCreate. Nothing in this class gives it
	 * a name. onCreate copies it into the request parameters and then resets it to an empty
	 * string, so each value serves exactly one launch.
	 */
	static String clickedUserName="";
	/**
	 * Filled from the profile response's username key during the render. The friends tile passes
	 * it to the friends list screen and the header shows it after an @. Until the render reaches
	 * that key it stays null, so an early tap on the friends tile sends null.
	 */
	private String friendUsername;
	// path used to load friend's profile data from the server
	private static String urlPath = "";
	/**
	 * The data object of the profile response, set early in the render. BuzzCardsCreater receives
	 * it through its static userJsonObj, and the comment, reply, cheer and boo handlers send its
	 * text to ReplyPostActivity as loginUserJsonObject. It stays null until the render passes that
	 * point, so handlers reading it depend on a completed render.
	 */
	private JSONObject profileJsonDataObject;
	private TextView avgScoreTextView;
	private TextView friendsCountTextView;
	/**
	 * The progress bar beneath the extra feed. LoadMoreItemsAsyncTask shows it in onPreExecute and
	 * hides it in onPostExecute after appendBuzzData returns, whether or not any entry was added.
	 */
	private ProgressBar loadingProgressBar;
	/**
	 * The render puts the comma-formatted total_karma value into this view. onCreate gives it a
	 * single line with an end ellipsis, so a long number cannot make the header grow taller.
	 */
	private TextView lastFollowedTextView;
	/**
	 * Created at the start of onCreate from the application context and this activity. Every
	 * avatar, trophy and card picture with a non-empty photo path is loaded through its
	 * DisplayImage, which takes the view, a target width and height, and a fallback drawable.
	 */
	private ImageLoader imageLoader;
	// activity's profile info components
	private RoundedImageView userImage;
	/**
	 * The top bar slot. FriendProfileAsyncTask.onPreExecute looks it up and empties it.
	 * addRefreshButtonOnTopBar appends to this field, so that method needs the task's onPreExecute
	 * to have run first.
	 */
	private LinearLayout topTabsCtrLL;
	/**
	 * Sized in onCreate to a 38 by 38 scaled box with 10-unit side margins, the same size and
	 * margins as the border container set just before it. The box uses RelativeLayout parameters
	 * where the other header containers use LinearLayout ones.
	 */
	private LinearLayout userImageCtrLL;
	/**
	 * Holds only the cards that appendBuzzData builds. onCreate empties it, and so does the start
	 * of every append. The first page of entries goes into recent_buzz_ctr instead, so rebuilding
	 * this container never touches the first page.
	 */
	private LinearLayout moreBuzzContainerLL;
	// trophy images
	private ImageView trophy1Img;
	private ImageView trophy2Img;
	private ImageView trophy3Img;
	/**
	 * Name labels under the three trophy images. The render styles all three, but sets text only
	 * for trophies that have a photo path, and only for the first three entries of the trophies
	 * array, in array order.
	 */
	private TextView trophy1TextView;
	private TextView trophy2TextView;
	private TextView trophy3TextView;
	/**
	 * Built in onCreate around this activity, right after setContentView. It supplies scaled
	 * sizes, request URLs, the login token and the analytics calls. It also holds the flags this
	 * screen sets: isRequestCompleted, onPlayBetPage, onLeaderBoardPage and onStatsPage.
	 */
	private ModifiedUtilityClass utilityClass;
	/**
	 * Every entry loaded by scrolling, in arrival order. Each onCreate replaces it with an empty
	 * list, and onResume puts back the instance's own list. The load-more click handlers index
	 * into it by the tapped card's position in moreBuzzContainerLL. Cards must therefore be added
	 * in list order, one per entry, for a tap to open the right item.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	/**
	 * The first page of entries, taken from the profile response's buzz key. The first-page
	 * handlers read this field when a card is tapped, not when the listener is attached, so they
	 * see whatever array the latest render stored here.
	 */
	private JSONArray buzzJsonArray;
	/**
	 * The most recent load-more page, taken from the reply's data key. Its elements are copied
	 * into jsonObjectList one at a time and the array itself is not read again after that loop.
	 */
	private JSONArray buzzMoreJsonArray;
	/**
	 * The full trophies array from the profile response. The header shows at most three entries,
	 * but the trophies container's tap handler sends this whole array, serialised, to
	 * TrophiesActivity.
	 */
	private JSONArray trophiesJsonArray;
	/*
	 * variables used to hitting server and checking if server is responding
	 * with in 10 seconds max
	 */
	static long totalTime;
	/**
	 * "datetime" of the last entry after a rebuild. Starts as "".
	 *
	 * Holds the datetime of the last buzz entry drawn. It is sent as the "time" parameter when
	 * more entries are requested. Because it is static, it is shared by all instances.
	 */
	private static String lastChildTime="";
	/**
	 * Counts qualifying scroll events, meaning those that arrive while no load is running. A count
	 * of 1 starts a load-more task and 2 resets it to 0 without loading. Because it is static, two
	 * open instances share one count.
	 */
	static int countScrollChanged=0;
	/**
	 * Must be true when appendBuzzData is called, or the result is ignored. appendBuzzData sets it
	 * back to false.
	 *
	 * Both values are static, so they are shared by every instance of this activity.
	 * doInBackground sets them on the background thread, and they keep the previous result when a
	 * JSON parse fails.
	 *
	 * Static flag passed from a background fetch to the onPostExecute that follows it. A fetch
	 * sets it true only when the response parsed as JSON within ten seconds. The profile renderer
	 * clears it before drawing, so one successful fetch is drawn at most once.
	 */
	static boolean serverStatus;
	/**
	 * After each rebuild, appendBuzzData sets this to the list size whenever the last entry has a
	 * type: 20 held entries plus a page of 10 give 30. onPause snapshots it and onResume restores
	 * it along with the other static feed values.
	 */
	static int childCountFrom=0;
	/**
	 * Per-instance copies of the four static feed values, taken in onPause. onResume writes them
	 * back only when ownJsonObjectList is non-null. The first resume after onCreate therefore
	 * keeps what onCreate set, and a screen opened on top cannot leave its friend id, list or
	 * cursor in force once this one returns.
	 */
	private String ownFriendId;
	private ArrayList<JSONObject> ownJsonObjectList;
	private String ownLastChildTime;
	private int ownChildCountFrom;
	/**
	 * Appends a 15 by 15 scaled refresh icon, wrapped by utilityClass.addingWrapContentLayout, to
	 * the end of the top bar. topTabsCtrLL must already have been found and emptied by
	 * FriendProfileAsyncTask.onPreExecute, or the field is still null here.
	 */
	public void addRefreshButtonOnTopBar(){
		ImageView refreshImg=new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp=new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}	
	
	/**
	 * Starts the analytics session each time the screen becomes visible, tagged with
	 * "Friend/Profile" and this activity. onStop closes it with the same two tracker names, so the
	 * two calls stay paired across every visibility change.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Friend/Profile", this, "activity");
	}

	/**
	 * Ends the analytics session that onStart opened, after the framework's own onStop has run.
	 */
	@Override
	protected void onStop(){
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}
	
	/**
	 * Clears the image loader cache from utilityClass and takes a snapshot of the static feed
	 * state for this instance. The snapshot copies references, not contents. Entries appended by
	 * this instance later still land in the same list, and another instance's onCreate replaces
	 * the static with a new list while this saved one stays intact.
	 */
	@Override
	public void onPause() {
		super.onPause();
		utilityClass.getImageLoaderInstance().clearCache();
		ownFriendId=friendId;
		ownJsonObjectList=jsonObjectList;
		ownLastChildTime=lastChildTime;
		ownChildCountFrom=childCountFrom;
	}

	/**
	 * Puts this instance's feed state back over whatever another instance left in the statics.
	 * Scrolling here then continues from this friend's last entry with this friend's id.
	 * BuzzCardsCreater.activity is pointed back at this activity because every onCreate overwrites
	 * it with its own.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(ownJsonObjectList!=null){
			friendId=ownFriendId;
			jsonObjectList=ownJsonObjectList;
			lastChildTime=ownLastChildTime;
			childCountFrom=ownChildCountFrom;
			BuzzCardsCreater.activity=activity;
		}
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		this.finish();
	}

	/**
	 * The steps here run in a required order. requestWindowFeature must come before
	 * setContentView, and setFeatureInt after it, for the custom title to appear. The launching
	 * Intent must carry extras, since getExtras returns null otherwise and the next read fails.
	 * The profile task is started last, once activity, utilityClass and the header views it uses
	 * are set.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		imageLoader=new ImageLoader(getApplicationContext(), this);
		setContentView(R.layout.modified_friend_profile_layout);
		utilityClass=new ModifiedUtilityClass(FriendProfileActivity.this);
		// Both faces are read from the assets folder by file name, so renaming either font file
		// breaks this line with an exception during creation.
		font = Typeface.createFromAsset(getAssets(),"fonts/DroidSans.ttf");
		fontBold = Typeface.createFromAsset(getAssets(),"fonts/DroidSans-Bold.ttf");
		Bundle bun = getIntent().getExtras();
		// For a launch by tapped username, this extra may be absent. getString then yields null,
		// and friendId stays null until the render copies user_id from the profile response.
		friendId = bun.getString("friendId");
		isUserNameClicked=bun.getBoolean("isUserNameClicked");
		userToken=utilityClass.getToken();
		// Chooses the request. A tapped @username asks user/profile-for-username with
		// clickedUserName, and anything else asks user/friend/profile with friendId. Either way
		// the URL goes into the static urlPath that FriendProfileAsyncTask.doInBackground reads on
		// its background thread.
		if(isUserNameClicked==true)
		{
			isUserNameClicked=false;
			// getRequestUrl pairs names with values by position, so the two arrays must keep the
			// same length and order: token, api_key, then username.
			String[] strPara={"token","api_key","username"};
			String[] valPara={userToken,"1234",clickedUserName};
			urlPath=utilityClass.getRequestUrl("user/profile-for-username", strPara,valPara);
			// Reset right after use, so a later launch that sets the flag without setting a new
			// name cannot send this name again.
			clickedUserName="";
		}
		else{
		// Same parameter order as the username branch, with friend_id in the last place. friendId
		// is whatever the extras supplied, possibly null.
		String[] strPara={"token","api_key","friend_id"};
		String[] valPara={userToken,"1234",friendId};
		urlPath=utilityClass.getRequestUrl("user/friend/profile", strPara,valPara);
		}

		// A launch from a push notification carries FROM_GCM as true. The extra is set back to
		// false on this Intent so later reads of it see false.
		// AppLogoWithPushBadgesService.afterPushNatificationClicked is raised for code outside
		// this class to read.
		if(getIntent().getBooleanExtra("FROM_GCM", false))
		{
			getIntent().putExtra("FROM_GCM", false);
			AppLogoWithPushBadgesService.afterPushNatificationClicked=true;
			Log.d("FROM_GCM", "yes");
		}
		else
			Log.d("FROM_GCM", "no");
	
	// Fills the custom title slot requested at the top of onCreate with window_titlebar. The
	// render later finds window_title_txt in that layout and sets the friend's upper-cased name on
	// it.
	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_titlebar);
	activity=FriendProfileActivity.this;
	// Registers this activity as the scroll listener, which is what makes onScrollChanged, and so
	// every load-more request, run at all.
	MyScrollView scrollView=(MyScrollView)activity.findViewById(R.id.profile_buzz_scroller);
	scrollView.setScrollViewListener(this);
	// A fresh empty list for each new instance. An older instance's list survives only through the
	// copy it took in onPause, which its onResume restores.
	jsonObjectList=new ArrayList<JSONObject>();
	// Shared static on BuzzCardsCreater, set before any card is built. Each onCreate points it at
	// its own activity, which is why onResume points it back.
	BuzzCardsCreater.activity=activity;
	moreBuzzContainerLL=(LinearLayout)activity.findViewById(R.id.more_profile_buzz_ctr);
	// The extra-feed container starts empty. appendBuzzData empties it again before every rebuild,
	// so it never holds stale cards from a previous page.
	moreBuzzContainerLL.removeAllViews();
	loadingProgressBar=(ProgressBar)activity.findViewById(R.id.profile_buzz_more_progress_bar);
	LinearLayout profileTopBarCtrLL=(LinearLayout)activity.findViewById(R.id.profile_top_bar_ctr);
	// Every size in this method goes through utilityClass.dynamicScalingForWidth before it reaches
	// a layout parameter. The literals, here 54 for the top bar height, are inputs to that method,
	// not the pixel sizes themselves.
	LinearLayout.LayoutParams profileTopBarCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
			utilityClass.dynamicScalingForWidth(54));
	profileTopBarCtrLL.setGravity(Gravity.CENTER_VERTICAL);
	profileTopBarCtrLL.setLayoutParams(profileTopBarCtrLLp);
	
	// A 2-unit-wide separator stretched to its parent's full height.
	LinearLayout profileDescVerSepCtrLL=(LinearLayout)activity.findViewById(R.id.profile_desc_ver_sep_ctr);
	LinearLayout.LayoutParams profileDescVerSepCtrLLp=new LinearLayout.LayoutParams(
			utilityClass.dynamicScalingForWidth(2), LayoutParams.MATCH_PARENT);
	profileDescVerSepCtrLL.setLayoutParams(profileDescVerSepCtrLLp);
	
	// The name container fills its parent and starts 5 scaled units from the left edge.
	LinearLayout profileNameCtrLL=(LinearLayout)activity.findViewById(R.id.profile_name_ctr);
	LinearLayout.LayoutParams profileNameCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT);
	profileNameCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
	profileNameCtrLL.setLayoutParams(profileNameCtrLLp);
	
	// The border box and the image box below it get the same 38 by 38 scaled size and the same
	// 10-unit side margins, so the two line up exactly. Changing one without the other shifts them
	// apart.
	LinearLayout userImageBorderCtrLL=(LinearLayout)activity.findViewById(R.id.user_img_border_ctr);
	LinearLayout.LayoutParams userImageBorderCtrLLp=new LinearLayout.LayoutParams(
			utilityClass.dynamicScalingForWidth(38), utilityClass.dynamicScalingForWidth(38));
	userImageBorderCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10),0,utilityClass.dynamicScalingForWidth(10),0);
	userImageBorderCtrLL.setLayoutParams(userImageBorderCtrLLp);
	
	userImageCtrLL=(LinearLayout)activity.findViewById(R.id.user_img_ctr);
	RelativeLayout.LayoutParams userImageCtrLLp=new RelativeLayout.LayoutParams(
			utilityClass.dynamicScalingForWidth(38), utilityClass.dynamicScalingForWidth(38));
	userImageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10),0,utilityClass.dynamicScalingForWidth(10),0);
	userImageCtrLL.setGravity(Gravity.CENTER);
	userImageCtrLL.setLayoutParams(userImageCtrLLp);
	
	// The label text is fixed here. Opening the trophies list is wired separately in the render,
	// on the trophies container.
	TextView viewAllTextView=(TextView)activity.findViewById(R.id.view_all_trophies_txt);
	// getDimension returns a size already converted to pixels, so it is applied with
	// COMPLEX_UNIT_PX; a plain setTextSize would treat the number as scaled pixels and convert it
	// a second time.
	viewAllTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
	// A one-pixel shadow offset one pixel downward in scoreColor. The same shadow recurs on most
	// header texts in this screen and in the render.
	viewAllTextView.setShadowLayer((float) 1.0, 0, (float) 1.0, getResources().getColor(R.color.scoreColor));
	viewAllTextView.setText("VIEW ALL  >");
	viewAllTextView.setTypeface(font);
	
	// The trophies header gets 3 units of side padding and 6 units of top and bottom padding, plus
	// a 6-unit gap below it.
	LinearLayout trophiesHeaderCtrLL=(LinearLayout)activity.findViewById(R.id.trophies_header_ctr);
	LinearLayout.LayoutParams trophiesHeaderCtrLLp=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	trophiesHeaderCtrLLp.setMargins(0, 0, 0, utilityClass.dynamicScalingForWidth(6));
	trophiesHeaderCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6), 
			utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6));
	trophiesHeaderCtrLL.setLayoutParams(trophiesHeaderCtrLLp);
	
	// A 2-unit-high bottom border spanning the full width, 6 units below the trophies row.
	LinearLayout trophiesBottomBorderCtrLL=(LinearLayout)activity.findViewById(R.id.trophies_bottom_border_ctr);
	LinearLayout.LayoutParams trophiesBottomBorderCtrLLp=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
	trophiesBottomBorderCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(6);
	trophiesBottomBorderCtrLL.setLayoutParams(trophiesBottomBorderCtrLLp);
	
	// Adds 3 scaled units above and below the coins and points row.
	LinearLayout goldcoinsAndPointsCtrLL=(LinearLayout)activity.findViewById(R.id.goldcoins_and_points_ctr);
	LinearLayout.LayoutParams goldcoinsAndPointsCtrLLp=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	goldcoinsAndPointsCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(3);
	goldcoinsAndPointsCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(3);
	goldcoinsAndPointsCtrLL.setLayoutParams(goldcoinsAndPointsCtrLLp);
	
	// These three text views are styled here, but they receive text only from the render:
	// friends_count, the average score and the karma total. They stay empty when the fetch fails.
	friendsCountTextView=(TextView)activity.findViewById(R.id.friends_count_txt);
	friendsCountTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
	friendsCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
	friendsCountTextView.setShadowLayer((float) 1.0, 0, (float) 1.0, getResources().getColor(R.color.scoreColor));
	friendsCountTextView.setTypeface(font);

	avgScoreTextView=(TextView)activity.findViewById(R.id.avg_score_txt);
	avgScoreTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
	avgScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
	avgScoreTextView.setShadowLayer((float) 1.0, 0, (float) 1.0, getResources().getColor(R.color.scoreColor));
	avgScoreTextView.setTypeface(font);
	
	lastFollowedTextView=(TextView)activity.findViewById(R.id.last_followed_txt);
	lastFollowedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
	lastFollowedTextView.setShadowLayer((float) 1.0, 0, (float) 1.0, getResources().getColor(R.color.scoreColor));
	// One line with an ellipsis at the end, so a long karma figure is cut rather than pushing the
	// header taller.
	lastFollowedTextView.setSingleLine();
	lastFollowedTextView.setEllipsize(TextUtils.TruncateAt.END);
	lastFollowedTextView.setTypeface(font);
	
	// Passes this activity as the OnTaskCompleted listener. The task reports back through
	// onTaskCompleted five seconds after its render, handing over its own progress bar.
	new FriendProfileAsyncTask(this).execute();
	}



	/**
	 * Called by FriendProfileAsyncTask with its progress bar as obj, so the cast holds for that
	 * caller. Hiding the bar and setting isRequestCompleted to true opens the gate that
	 * onScrollChanged checks, which lets the first load-more request start.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		Log.d("Task Completed", "Yes");
		((ProgressBar) obj).setVisibility(View.GONE);
		utilityClass.isRequestCompleted=true;
	}

	/**
	 * Trace with the gate open and the count at 0. The first event closes the gate, sets the count
	 * to 1 and starts a load. Events during the load are ignored. After LoadMoreItemsAsyncTask
	 * reopens the gate, the next event sets the count to 2, resets it to 0 and reopens the gate
	 * without loading. The event after that loads again. The scroll positions passed in are not
	 * consulted.
	 */
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,int oldx, int oldy) {
		// Loads more items on every other scroll event once the previous request has completed
		if(utilityClass.isRequestCompleted==true)
		{
			// Closed before anything else, so scroll events that follow cannot start a second task
			// while this one is pending.
			utilityClass.isRequestCompleted=false;
			countScrollChanged++;
			if(countScrollChanged==1)
			{
				LoadMoreItemsAsyncTask lmit = new LoadMoreItemsAsyncTask();
				// From Honeycomb on, plain execute queues tasks one after another on a shared
				// serial executor. The thread pool lets this load run beside other tasks in the
				// app. The array holding one null becomes the params argument of doInBackground.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)  {
					lmit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
				} else {
					// On older releases execute already runs tasks on a pool, so no executor has
					// to be named.
					lmit.execute();
				}
			}
			else if(countScrollChanged>1){
				// Second qualifying event: no request is made, the count starts over and the gate
				// reopens for the next event.
				countScrollChanged=0;
				utilityClass.isRequestCompleted=true;
			}
		}
	}

	/**
	 * Adds the newly loaded buzz entries to the list and rebuilds every card
	 * of the feed, each with a click handler opening the related screen.
	 */
private void appendBuzzData(Object result) {
		
	
		// The outer try covers the whole rebuild. A failure before removeAllViews, such as a reply
		// without a data array, leaves the previous cards on screen. A failure inside an entry is
		// handled by that entry's own try.
		try {

			// When the fetch failed, timed out or was offline, nothing changes: the list, the
			// cards and lastChildTime keep their previous values. The next load then asks for the
			// same page again.
			if (serverStatus) {
				serverStatus = false;

				// doInBackground sets the flag true only after the reply parsed as a JSONObject,
				// which is what this cast relies on.
				JSONObject buzzJsonObject = (JSONObject) result;
				
				// getJSONArray throws when data is absent or is not an array. The outer catch
				// absorbs that before any view is removed or any entry added.
				buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
				
				if (buzzMoreJsonArray != null) {
					// New entries are appended after the ones already held. An element that is not
					// an object is logged and skipped, so the list can grow by fewer than the
					// page's length.
					for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
						try {
							jsonObjectList.add(buzzMoreJsonArray
									.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				// Every card is rebuilt from the full list each time, not only the new ones. With
				// 20 entries held and a page of 10, the container is emptied and 30 cards are
				// built in list order.
				moreBuzzContainerLL.removeAllViews();
				if (jsonObjectList.size() > 0) {
					for (int i = 0; i < jsonObjectList.size(); i++) {

						// Each entry has its own try, so an entry with a missing key loses only
						// its own card while the rest of the feed is still built. That entry's
						// outer card is never added to the container.
						try {

							JSONObject buzzDataObj = jsonObjectList.get(i);

							// A null entry is passed over, and no card is built for it.
							if (buzzDataObj != null) {

								// The type decides which branch builds the card. An entry without
								// a type throws here and gets no card, and the cursor update below
								// is skipped for it.
								String type = buzzDataObj.getString("type");
								// The last entry's datetime becomes the cursor for the next load,
								// and childCountFrom becomes the list size: with 30 entries, i =
								// 29 sets 30. A last entry whose datetime is missing updates
								// childCountFrom and then throws, leaving the old cursor in place.
								if (((i + 1) == jsonObjectList.size())) {
									childCountFrom = i + 1;
									lastChildTime = buzzDataObj
											.getString("datetime");
								}

								// buzzCtrLL is the clickable outer card for this entry. For
								// comment, news-share, trophy and add-friend it is handed to
								// BuzzCardsCreater through a static, with its listener already
								// attached. For the other types it is filled inline and added
								// directly.
								LinearLayout buzzCtrLL = new LinearLayout(
										activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.WRAP_CONTENT);

								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								// Marked clickable so taps anywhere in the card reach the listener
								// attached below.
								buzzCtrLL.setClickable(true);

								// Types are tested with separate if statements, not else-if. Each
								// type string matches at most one branch, and an unknown type
								// builds no card and attaches nothing.
								if (type.equals("comment")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													// Finds the tapped card by its index among the
													// container's children and reads the entry at that
													// index of jsonObjectList at tap time. The loop runs
													// over every position but acts only on the one equal
													// to childIndex.
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	// This card sends the top-level commentId key of the
																	// entry. The reply, cheer and boo cards read
																	// comment_id inside content.comment instead.
																	b.putString("ReplyPostActivityCommentId",
																			clickedBuzzObj.getString("commentId"));
																	// Sends the friend's profile data as text under
																	// loginUserJsonObject. If profileJsonDataObject were
																	// still null, toString would throw and the empty
																	// catch below would end the tap without opening
																	// anything.
																	b.putString("loginUserJsonObject",
																			profileJsonDataObject.toString());
																	newIntent.putExtras(b);
																	// Ignore further taps for one second
																	v.setClickable(false);
																	// The Handler is created on the main thread inside
																	// onClick, so the runnable that re-enables the card
																	// runs there one second later, even if the new
																	// screen is already in front.
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	// The screen starts after the card was disabled, so
																	// a second tap during that second is ignored.
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									
									
									// BuzzCardsCreater gets its inputs through these two statics
									// plus the list and index. They must be set immediately before
									// each create call, because the next entry overwrites them.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									// createCommentCard is given the whole list and this entry's
									// index, not the entry itself. The view it returns is what the
									// container holds.
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createCommentCard(
											jsonObjectList, i));
								}
								// A tap opens the news detail screen with content.news.news_id. If
								// any of those keys is missing, the exception is swallowed and the
								// card stays clickable.
								if (type.equals("news-share")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	// The news id is two levels down: content, then
																	// news, then news_id.
																	JSONObject newsJsonObject = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("news");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			NewsDescriptionActivity.class);
																	Bundle b = new Bundle();
																	b.putString("newsId", newsJsonObject.getString("news_id"));
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createNewsCard(
											jsonObjectList, i));
								}
								// A tap opens TrophyDetailsActivity with content.trophy.trophy_id
								// as the trophy_id extra.
								if (type.equals("trophy")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	// The trophy id sits in content.trophy, unlike the
																	// news card's content.news.
																	JSONObject userTrophyJsonObject = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("trophy");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			TrophyDetailsActivity.class);
																	Bundle b = new Bundle();
																	b.putString("trophy_id",
																			userTrophyJsonObject.getString("trophy_id"));
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createTrophyCard(
											jsonObjectList, i));
								}

								// Built inline rather than through BuzzCardsCreater. A header
								// names the person who replied, and a footer shows the original
								// comment with its author's photo, @username and text. A tap opens
								// ReplyPostActivity for content.comment.comment_id.
								if (type.equals("comment-reply")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	JSONObject commentJsonObj = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("comment");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString("ReplyPostActivityCommentId",
																			commentJsonObj.getString("comment_id"));
																	b.putString("loginUserJsonObject",
																			profileJsonDataObject.toString());
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});
									// Each getString and getJSONObject below throws when its key
									// is absent. That ends this entry in the per-entry catch
									// before buzzCtrLL is added, so such an entry gets no card
									// even though its listener is attached.
									String displayDate = buzzDataObj
											.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									// Reply-On userdetails
									JSONObject replyOwnerJsonObject = contentJsonObject
											.getJSONObject("user");

									// content.user is the person who replied and appears in the
									// header. content.comment describes the comment that was
									// replied to and appears in the footer.
									String replyOwnerImagePath = replyOwnerJsonObject
											.getString("photo");

									String replyOwnerName = replyOwnerJsonObject
											.getString("username");

									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");

									String imgPath = userCommentJsonObject
											.getString("photo");
									// The result is not kept, but getString throws on a missing
									// key, so an entry still needs a name inside content.comment
									// to get a card.
									userCommentJsonObject
											.getString("name");
									String userName = userCommentJsonObject
											.getString("username");
									String userComment = userCommentJsonObject
											.getString("content");

									// Header: a 20-unit avatar beside a column holding the @name
									// with a fixed phrase and, below it, the display date, all on
									// the buzz_shadow background.
									LinearLayout commentReplyHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commentReplyHeaderLL
											.setLayoutParams(commentReplyHeaderLLp);

									commentReplyHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									commentReplyHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout commentReplyHeaderCtnLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commentReplyHeaderCtnLL
											.setLayoutParams(commentReplyHeaderCtnLLp);

									commentReplyHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentReplyHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									// The 20 by 20 avatar has 5-unit margins on every side, and
									// the same size is passed to DisplayImage.
									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));

									imageView.setLayoutParams(imageViewp);
									// An empty photo path shows the default profile drawable as a
									// background. Otherwise DisplayImage loads the path into the
									// view at 20 by 20, with the same drawable as its fallback
									// argument.
									if (!replyOwnerImagePath.equals("")) {
										imageLoader
												.DisplayImage(
														replyOwnerImagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}

									commentReplyHeaderCtnLL
											.addView(imageView);

									LinearLayout userCommentCheerDescLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									userCommentCheerDescLL
											.setLayoutParams(userCommentCheerDescLLp);

									userCommentCheerDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commonTextLayout
											.setLayoutParams(commonTextLayoutp);

									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									// The name and the fixed phrase sit side by side in a
									// horizontal row, bold for the name and regular for the
									// phrase.
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									// The name shown here is content.user.username with an @ in
									// front.
									descText.setText("@" + replyOwnerName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									// The phrase starts with a space, so it reads correctly right
									// after the bold name in the same row.
									staticDescText.setText(" replied to this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout
											.addView(staticDescText);

									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									// display_date is shown exactly as the server sends it; it is
									// not parsed or reformatted.
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 										userCommentCheerDescLL
											.addView(displayDateText);

									commentReplyHeaderCtnLL
											.addView(userCommentCheerDescLL);

									commentReplyHeaderLL
											.addView(commentReplyHeaderCtnLL);

									buzzCtrLL
											.addView(commentReplyHeaderLL);

									// Footer: a 40-unit avatar of the comment's author and a
									// 175-unit-wide column with the @username and the comment
									// text, on news_main_ctr_bg_clr.
									LinearLayout commentReplyFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyFooterLL
											.setLayoutParams(commentReplyFooterLLp);

									commentReplyFooterLL
											.setOrientation(LinearLayout.VERTICAL);

									commentReplyFooterLL
											.setBackgroundResource(R.color.news_main_ctr_bg_clr);

									LinearLayout commentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									// The 15-unit bottom margin is applied through the layout
									// parameters, so it sits outside the row rather than inside
									// it.
									commentDescCtrLLp.bottomMargin = utilityClass
											.dynamicScalingForWidth(15);
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);

									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									// The avatar column gets a left margin scaled by width and a
									// top margin scaled by height, matching the details column's
									// margins below.
									imageCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									imageCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(7);

									imageCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									imageCtrLL.setLayoutParams(imageCtrLLp);

									ImageView image = new ImageView(activity);

									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(40),
											utilityClass
													.dynamicScalingForWidth(40));

									image.setLayoutParams(imageParams1);
									// Same rule as the header avatar, at 40 by 40.
									if (!imgPath.equals("")) {
										imageLoader
												.DisplayImage(
														imgPath,
														image,
														utilityClass
																.dynamicScalingForWidth(40),
														utilityClass
																.dynamicScalingForWidth(40),
														R.drawable.profile_image2x);
									} else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);

									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									// A fixed 175-unit width makes long comments wrap inside the
									// card instead of stretching the row.
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzDetailsCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(5);
									buzzDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL
											.setLayoutParams(buzzDetailsCtrLLp);

									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzUserDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL
											.setLayoutParams(buzzUserDetailsCtrLLp);

									TextView userNameText = new TextView(
											activity);

									LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									userNameText.setLayoutParams(userNameTextp);
									// The footer name is the comment author's username with an @,
									// taken from content.comment.
									userNameText.setText("@" + userName);

									userNameText.setTypeface(fontBold);
									userNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									// Ends the size call and then limits the username to one line,
									// so a long name is cut instead of pushing the comment down.
									userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16)); 										userNameText.setLines(1);
									buzzUserDetailsCtrLL
											.addView(userNameText);

									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzCommentDetailsCtrLL
											.setLayoutParams(buzzCommentDetailsCtrLLp);

									buzzCommentDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);

									comment.setText(userComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources()
											.getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14)); 
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL
											.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL
											.addView(imageCtrLL);
									commentDescCtrLL
											.addView(buzzDetailsCtrLL);
									commentReplyFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL
											.addView(commentReplyFooterLL);
									// Inline types add buzzCtrLL itself, so the container's child
									// order follows the list order here too.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// A tap sets the static NewPlayActivity.matchId and
								// utilityClass.onPlayBetPage before starting the screen. The match
								// is passed through shared state, not through Intent extras.
								if (type.equals("match-follow")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												if (childIndex == position) {
													try {
														JSONObject clickedBuzzObj = jsonObjectList.get(position);
														if (clickedBuzzObj != null) {
															JSONObject matchJsonObj = clickedBuzzObj
																	.getJSONObject("content")
																	.getJSONObject("match");
															utilityClass.onPlayBetPage = true;
															String matchId = matchJsonObj.getString("match_id");
															// Set before startActivity, so the new screen can
															// read the id from the static field.
															NewPlayActivity.matchId = matchId;
															Intent newIntent = new Intent(activity.getBaseContext(),
																	NewPlayActivity.class);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {

																@Override
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000L);
															activity.startActivity(newIntent);
														}
													} catch (Exception e2) {
													}
												}
											}
										}
									});

									// Reads the keys the card needs: display_date, content.user,
									// and content.match with status, description, venue,
									// start_time, end_time and both team names. Any missing key
									// drops the card.
									String displayDate = buzzDataObj
											.getString("display_date");
									
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");

									JSONObject matchJsonObject = contentJsonObject
											.getJSONObject("match");
									// Followed match details
									String status = matchJsonObject
											.getString("status");
									String matchDesc = matchJsonObject
											.getString("description");
									String matchVanue = matchJsonObject
											.getString("venue");
									String startDate = matchJsonObject
											.getString("start_time");
									String endDate = matchJsonObject
											.getString("end_time");
									// Built as team1, then " vs ", then team2. Teams named A and B
									// give "A vs B". The same text appears in the header phrase
									// and as the footer title.
									String matchName = matchJsonObject.getString("team1")+" vs "+matchJsonObject
											.getString("team2");

									// Both strings start empty, so a start time that fails to
									// parse leaves the date box blank instead of dropping the
									// card.
									String dateOfStartDate = "",startMonth="";
									try {
										// start_time is read with the pattern yyyy-MM-dd hh:mm:ss.
										// The card shows the day of month as two digits with a
										// leading zero, so the 7th shows 07, and the month as a
										// short name in the default locale.
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										DateFormat date = new SimpleDateFormat(
												"dd");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										// The day and month are assigned before end_time is
										// parsed, so a bad end_time leaves them set and only logs
										// the error.
										Date startD = f.parse(startDate);
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										year.format(startD);
										Date endD = f.parse(endDate);
										date.format(endD);
										month.format(endD);
										year.format(endD);
									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									
									

									// Header: avatar, @username with " is following " and the
									// match name, then the display date, on the buzz_shadow
									// background.
									LinearLayout matchFollowHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									matchFollowHeaderLL
											.setLayoutParams(matchFollowHeaderLLp);

									matchFollowHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									matchFollowHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout matchFollowHeaderCtnLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									matchFollowHeaderCtnLL
											.setLayoutParams(matchFollowHeaderCtnLLp);

									matchFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));

									imageView.setLayoutParams(imageViewp);
									// An empty photo path shows the default drawable. Otherwise
									// DisplayImage loads it at 20 by 20.
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}
									matchFollowHeaderCtnLL
											.addView(imageView);

									LinearLayout userCheckinDescLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									userCheckinDescLL
											.setLayoutParams(userCheckinDescLLp);

									userCheckinDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commonTextLayout
											.setLayoutParams(commonTextLayoutp);

									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										

									commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									
									// For teams A and B the phrase reads " is following A vs B".
									staticDescText.setText(" is following " + matchName);
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(staticDescText);

									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 										userCheckinDescLL
											.addView(displayDateText);

									matchFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									matchFollowHeaderLL
											.addView(matchFollowHeaderCtnLL);
									buzzCtrLL
											.addView(matchFollowHeaderLL);

									// Footer: a 50-unit date box, the match title with description
									// and venue, and a right-aligned status with an arrow, on
									// buzz_relpy_ctr_bg_clr.
									LinearLayout matchFollowFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowFooterLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5));
									matchFollowFooterLL
											.setGravity(Gravity.CENTER_VERTICAL);

									matchFollowFooterLL
											.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowFooterLL
											.setLayoutParams(matchFollowFooterLLp);

									matchFollowFooterLL
											.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									
									// The date box is 50 units wide, set 5 units from the left,
									// enough for a two-digit day and a short month name.
									LinearLayout matchDateDescLL = new LinearLayout(activity);

									LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(50),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDateDescLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									matchDateDescLL
											.setLayoutParams(matchDateDescLLp);

									matchDateDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout dateDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL
											.setGravity(Gravity.CENTER_HORIZONTAL);

									dateDescLL
											.setOrientation(LinearLayout.VERTICAL);
									TextView seriesDateText = new TextView(
											activity);

									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									seriesDateText.setText(dateOfStartDate);

									seriesDateText.setTypeface(fontBold);
									// A status of exactly "live" shows the day, month and status
									// in greanTextClr. Any other value, including another letter
									// case, uses orange.
									if (status.equals("live")) {
										seriesDateText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										seriesDateText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.orange));
									}
									// setTextSize with a bare number means scaled pixels, unlike
									// the pixel-unit resource sizes used elsewhere, so this digit
									// grows with the user's font setting.
									seriesDateText.setTextSize(25);
									
									
									dateDescLL
											.addView(seriesDateText);

									TextView seriesMonthText = new TextView(
											activity);

									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									seriesMonthText.setText(startMonth);

									seriesMonthText.setTypeface(fontBold);
									
									if (status.equals("live")) {
										seriesMonthText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										seriesMonthText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.orange));
									}
									// The month uses the me_20 resource in pixels, while the day
									// above uses 25 scaled pixels.
									seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_20)); 									
									dateDescLL
											.addView(seriesMonthText);

									

									matchDateDescLL
											.addView(dateDescLL);

									
									matchFollowFooterLL
											.addView(matchDateDescLL);

									LinearLayout matchDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									matchDescCtrLL
											.setLayoutParams(matchDescCtrLLp);

									matchDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									LinearLayout matchDescLL = new LinearLayout(activity);

									LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									matchDescLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									matchDescLL
											.setLayoutParams(matchDescLLp);
									matchDescLL
											.setOrientation(LinearLayout.VERTICAL);
										// Title, description and venue stack in one column in bold
										// scoreColor, the title at me_20 and the other two at
										// me_12.
										TextView matchNameText = new TextView(activity);
										LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(matchName);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_20));
										matchDescLL.addView(matchNameText);	
											
										TextView matchDescText = new TextView(activity);
										LinearLayout.LayoutParams  matchDescTextp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
										matchDescText.setLayoutParams(matchDescTextp);
										matchDescText.setText(matchDesc);
										matchDescText.setTypeface(fontBold);
										matchDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(matchDescText);
										
										TextView venueText = new TextView(activity);
										LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
										venueText.setLayoutParams(venueTextp);
										venueText.setText(matchVanue);
										venueText.setTypeface(fontBold);
										venueText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(venueText);
										matchDescCtrLL.addView(matchDescLL);
										
									// The right-hand column fills the remaining width, and RIGHT
									// gravity pushes the status and arrow to the card's edge.
									LinearLayout navCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									navCtrLL.setGravity(Gravity.RIGHT);
									navCtrLL.setLayoutParams(navCtrLLp);
									navCtrLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navAndStatusLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									navAndStatusLL.setGravity(Gravity.RIGHT);
									navAndStatusLL.setLayoutParams(navAndStatusLLp);
									navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);

									TextView statusText=new TextView(activity);
									LinearLayout.LayoutParams statusTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
									statusText.setLayoutParams(statusTextp);
									// toUpperCase uses the default locale, and the colour test
									// below compares the original lower-case value.
									statusText.setText(status.toUpperCase());
									statusText.setTypeface(fontBold);
									if (status.equals("live")) {
										statusText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									} else {
										statusText.setTextColor(activity.getResources().getColor(R.color.orange));
									}
									statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
									navAndStatusLL.addView(statusText);
									
									// The 10 by 10 arrow sits 5 units right of the status text.
									ImageView navImg=new ImageView(activity);
									LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImgp.leftMargin=utilityClass.dynamicScalingForWidth(5);
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navAndStatusLL.addView(navImg);
									navLL.addView(navAndStatusLL);
									navCtrLL.addView(navLL);
									matchDescCtrLL.addView(navCtrLL);
									matchFollowFooterLL.addView(matchDescCtrLL);
									buzzCtrLL.addView(matchFollowFooterLL);

									// Added only after both header and footer are complete, so a
									// failure above leaves no half-built card in the feed.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// Same layout as comment-reply. content.user is the person who
								// agreed and heads the card, and content.comment is the comment
								// shown in the footer. A tap opens ReplyPostActivity for
								// content.comment.comment_id.
								if (type.equals("comment-cheer")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												if (childIndex == position) {
													try {
														JSONObject clickedBuzzObj = jsonObjectList.get(position);
														if (clickedBuzzObj != null) {
															JSONObject commentJsonObj = clickedBuzzObj
																	.getJSONObject("content")
																	.getJSONObject("comment");
															Intent newIntent = new Intent(activity.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId",
																	commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject",
																	profileJsonDataObject.toString());
															newIntent.putExtras(b);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {

																@Override
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000L);
															activity.startActivity(newIntent);
														}
													} catch (Exception e2) {
													}
												}
											}
										}
									});

									// Any missing key from here on drops this card through the
									// per-entry catch.
									String displayDate = buzzDataObj.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									// CommentCheer user details
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");

									// CommentCheer commentor details
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");

									// The footer avatar and @username come from content.comment,
									// the header ones from content.user.
									String commentorImgPath = userCommentJsonObject
											.getString("photo");
									String commentorUserName = userCommentJsonObject
											.getString("username");
									// Not kept, but still required: without a name key the entry
									// gets no card.
									userCommentJsonObject
											.getString("name");
									String commentorComment = userCommentJsonObject
											.getString("content");

									LinearLayout commentCheerHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commentCheerHeaderLL
											.setLayoutParams(commentCheerHeaderLLp);

									commentCheerHeaderLL
											.setOrientation(LinearLayout.VERTICAL);

									commentCheerHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout commentCheerHeaderCtnLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commentCheerHeaderCtnLL
											.setLayoutParams(commentCheerHeaderCtnLLp);

									commentCheerHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentCheerHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));

									imageView.setLayoutParams(imageViewp);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}

									commentCheerHeaderCtnLL
											.addView(imageView);

									LinearLayout userCommentCheerDescLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									userCommentCheerDescLL
											.setLayoutParams(userCommentCheerDescLLp);

									userCommentCheerDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commonTextLayout
											.setLayoutParams(commonTextLayoutp);

									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);
									// Fixed phrase, with a leading space, placed after the bold
									// @username.
									staticDescText.setText(" agrees with this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(

													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout
											.addView(staticDescText);

									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(

													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentCheerHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentCheerHeaderLL
											.addView(commentCheerHeaderCtnLL);
									buzzCtrLL
											.addView(commentCheerHeaderLL);

									LinearLayout commentCheerFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerFooterLL
											.setLayoutParams(commentCheerFooterLLp);

									commentCheerFooterLL
											.setOrientation(LinearLayout.VERTICAL);

									commentCheerFooterLL
											.setBackgroundResource(R.color.news_main_ctr_bg_clr);

									LinearLayout commentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass
											.dynamicScalingForWidth(15);
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);

									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									imageCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									imageCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(7);

									imageCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									imageCtrLL.setLayoutParams(imageCtrLLp);
									ImageView image = new ImageView(activity);

									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(40),
											utilityClass
													.dynamicScalingForWidth(40));

									image.setLayoutParams(imageParams1);
									// Empty path shows the default drawable. Otherwise the
									// commentor's photo loads at 40 by 40.
									if (!commentorImgPath.equals("")) {
										imageLoader
												.DisplayImage(
														commentorImgPath,
														image,
														utilityClass
																.dynamicScalingForWidth(40),
														utilityClass
																.dynamicScalingForWidth(40),
														R.drawable.profile_image2x);
									} else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);

									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzDetailsCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(5);
									buzzDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL
											.setLayoutParams(buzzDetailsCtrLLp);

									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzUserDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL
											.setLayoutParams(buzzUserDetailsCtrLLp);

									TextView commentorNameText = new TextView(
											activity);

									LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									commentorNameText.setLayoutParams(commentorNameTextp);
									// The footer shows the commentor's @username. The first-page
									// cheer card shows the commentor's name instead.
									commentorNameText.setText("@"
											+ commentorUserName);

									commentorNameText.setTypeface(fontBold);
									commentorNameText.setTextColor(activity
											.getResources().getColor(

													R.color.scoreColor));
									commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16)); 										commentorNameText.setLines(1);
									buzzUserDetailsCtrLL
											.addView(commentorNameText);

									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzCommentDetailsCtrLL
											.setLayoutParams(buzzCommentDetailsCtrLLp);

									buzzCommentDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);

									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources()
											.getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14)); 
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL
											.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL
											.addView(imageCtrLL);
									commentDescCtrLL
											.addView(buzzDetailsCtrLL);
									commentCheerFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL
											.addView(commentCheerFooterLL);

									// Same rule as the other inline cards: added last, after every
									// child is in place.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// Same layout and tap target as comment-cheer, with the phrase "
								// disagrees with this comment ". A tap opens ReplyPostActivity for
								// content.comment.comment_id.
								if (type.equals("comment-boo")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(final View v) {
													LinearLayout parent = (LinearLayout) v.getParent();
													int childIndex = parent.indexOfChild(v);
													for (int position = 0; position < jsonObjectList.size(); position++) {
														if (childIndex == position) {
															try {
																JSONObject clickedBuzzObj = jsonObjectList.get(position);
																if (clickedBuzzObj != null) {
																	JSONObject commentJsonObj = clickedBuzzObj
																			.getJSONObject("content")
																			.getJSONObject("comment");
																	Intent newIntent = new Intent(activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString("ReplyPostActivityCommentId",
																			commentJsonObj.getString("comment_id"));
																	b.putString("loginUserJsonObject",
																			profileJsonDataObject.toString());
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000L);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e2) {
															}
														}
													}
												}
											});

									String displayDate = buzzDataObj
											.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");

									String imagePath = userJsonObject
											.getString("photo");
									// The header name comes from content.user.username, the person
									// who disagreed.
									String userName = userJsonObject
											.getString("username");

									// commentorJsonObject

									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");

									String commentorImgPath = userCommentJsonObject
											.getString("photo");
									String commentorUserName = userCommentJsonObject
											.getString("username");
									// Not kept, but getString still requires the key, or the card
									// is dropped.
									userCommentJsonObject
											.getString("name");
									String commentorComment = userCommentJsonObject
											.getString("content");

									LinearLayout commentBooHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commentBooHeaderLL
											.setLayoutParams(commentBooHeaderLLp);

									commentBooHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									commentBooHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);

									LinearLayout commentBooHeaderCtnLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commentBooHeaderCtnLL
											.setLayoutParams(commentBooHeaderCtnLLp);

									commentBooHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentBooHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));

									imageView.setLayoutParams(imageViewp);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}

									commentBooHeaderCtnLL
											.addView(imageView);

									LinearLayout userCommentCheerDescLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									userCommentCheerDescLL
											.setLayoutParams(userCommentCheerDescLLp);

									userCommentCheerDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commonTextLayout
											.setLayoutParams(commonTextLayoutp);

									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									// The phrase has a space at both ends; the trailing one widens
									// the text by one character.
									staticDescText
											.setText(" disagrees with this comment ");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									// The pixel size set next replaces this one, so the me_12
									// dimension decides the final size.
									staticDescText.setTextSize(12);
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(staticDescText);

									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									// As above, the later call wins. The date ends up at me_12,
									// where the other load-more cards use me_10 for their dates.
									displayDateText.setTextSize(10);
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 									
									userCommentCheerDescLL
											.addView(displayDateText);

									commentBooHeaderCtnLL
											.addView(userCommentCheerDescLL);

									commentBooHeaderLL
											.addView(commentBooHeaderCtnLL);
									buzzCtrLL
											.addView(commentBooHeaderLL);

									LinearLayout commentBooFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooFooterLL
											.setLayoutParams(commentBooFooterLLp);

									commentBooFooterLL
											.setOrientation(LinearLayout.VERTICAL);

									commentBooFooterLL
											.setBackgroundResource(R.color.news_main_ctr_bg_clr);

									LinearLayout commentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass
											.dynamicScalingForWidth(15);
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);

									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);

									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									imageCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);

									imageCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(7);

									imageCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									imageCtrLL.setLayoutParams(imageCtrLLp);
									ImageView image = new ImageView(activity);

									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(40),
											utilityClass
													.dynamicScalingForWidth(40));

									image.setLayoutParams(imageParams1);
									if (!commentorImgPath.equals("")) {
										imageLoader
												.DisplayImage(
														commentorImgPath,
														image,
														utilityClass
																.dynamicScalingForWidth(40),
														utilityClass
																.dynamicScalingForWidth(40),
														R.drawable.profile_image2x);
									} else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);

									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzDetailsCtrLLp.leftMargin = utilityClass
											.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass
											.dynamicScalingForHeight(5);
									buzzDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL
											.setLayoutParams(buzzDetailsCtrLLp);

									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzUserDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL
											.setLayoutParams(buzzUserDetailsCtrLLp);

									TextView commentorNameText = new TextView(
											activity);

									LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);
									commentorNameText.setLayoutParams(commentorNameTextp);
									// The commentor's @username heads the comment text in the
									// footer.
									commentorNameText.setText("@"
											+ commentorUserName);

									commentorNameText.setTypeface(fontBold);
									commentorNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16)); 										commentorNameText.setLines(1);
									buzzUserDetailsCtrLL
											.addView(commentorNameText);

									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									buzzCommentDetailsCtrLL
											.setLayoutParams(buzzCommentDetailsCtrLLp);

									buzzCommentDetailsCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(
											LayoutParams.MATCH_PARENT,
											LayoutParams.WRAP_CONTENT);

									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources()
											.getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14)); 
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL
											.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL
											.addView(imageCtrLL);
									commentDescCtrLL
											.addView(buzzDetailsCtrLL);
									commentBooFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL
											.addView(commentBooFooterLL);

									// Added after header and footer, keeping the card order equal
									// to the list order.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// A tap opens another FriendProfileActivity for
								// content.friend.user_id. The local friendId hides the static
								// field, so this screen's value stays put until the new instance's
								// onCreate overwrites the static with that same id.
								if (type.equals("add-friend")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												try {
													JSONObject clickedBuzzObj = jsonObjectList.get(position);
													if (clickedBuzzObj != null && childIndex == position) {
														// content.friend.user_id identifies the friend to
														// open, not content.user.
														String friendId = clickedBuzzObj.getJSONObject("content")
																.getJSONObject("friend").getString("user_id");
														Intent newIntent = new Intent(activity.getBaseContext(),
																FriendProfileActivity.class);
														Bundle b = new Bundle();
														// The new instance reads this extra in onCreate, and
														// its isUserNameClicked becomes false because no
														// such extra is put.
														b.putString("friendId", friendId);
														newIntent.putExtras(b);
														v.setClickable(false);
														Handler handler = new Handler();
														Runnable r = new Runnable() {

															@Override
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000L);
														activity.startActivity(newIntent);
													}
												} catch (Exception e2) {
												}
											}
										}
									});

									
									// Set right before the create call, as for the other
									// BuzzCardsCreater types.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL.addView(new BuzzCardsCreater(activity).createAddFriendCard(jsonObjectList, i));
								}

								// A tap passes the tournament through the static
								// TournamentActivity.id, read from
								// content.tournament.tournament_id, rather than through an Intent
								// extra.
								if (type.equals("tournament-follow")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												try {
													JSONObject clickedBuzzObj = jsonObjectList.get(position);
													if (clickedBuzzObj != null && childIndex == position) {
														TournamentActivity.id = clickedBuzzObj.getJSONObject("content")
																.getJSONObject("tournament").getString("tournament_id");
														Intent newIntent = new Intent(activity.getBaseContext(),
																TournamentActivity.class);
														v.setClickable(false);
														Handler handler = new Handler();
														Runnable r = new Runnable() {

															@Override
															public void run() {
																v.setClickable(true);
															}
														};
														handler.postDelayed(r, 1000L);
														activity.startActivity(newIntent);
													}
												} catch (Exception e2) {
												}
											}
										}
									});

									// Reads display_date, content.user and content.tournament with
									// start_date, end_date and name. Any missing key drops the
									// card.
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									String displayDate = buzzDataObj
											.getString("display_date");

									// Tournament user details
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									
									
									JSONObject tournamentJsonObject=contentJsonObject
											.getJSONObject("tournament");
									

									String startDate = tournamentJsonObject
											.getString("start_date");
									String endDate = tournamentJsonObject
											.getString("end_date");
									String tournamentName= tournamentJsonObject
											.getString("name");

									// All six parts start empty, so an unparseable start_date
									// shows an empty range, and end values stay empty when only
									// end_date fails.
									String dateOfStartDate = "", dateOfEndDate = "",startMonth = "",endMonth = "",startYear="",endYear="";
									// Day patterns here use d, without a leading zero, unlike the
									// match card's dd. A tournament from the 3rd to the 15th shows
									// 3-15.
									try {
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										DateFormat date = new SimpleDateFormat(
												"d");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										// Same input pattern as the match card, yyyy-MM-dd
										// hh:mm:ss. The start parts are set before end_date is
										// parsed.
										Date startD = f.parse(startDate);
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										startYear=year.format(startD);
										Date endD = f.parse(endDate);
										dateOfEndDate = date.format(endD);
										endMonth = month.format(endD);
										endYear=year.format(endD);
									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									LinearLayout tournamentFollowHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentFollowHeaderLL
											.setLayoutParams(tournamentFollowHeaderLLp);

									tournamentFollowHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									tournamentFollowHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentFollowHeaderCtnLL
											.setLayoutParams(tournamentFollowHeaderCtnLLp);

									tournamentFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));

									imageView.setLayoutParams(imageViewp);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}
									tournamentFollowHeaderCtnLL
											.addView(imageView);

									
									LinearLayout userCheckinDescLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.FILL_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									userCheckinDescLL
											.setLayoutParams(userCheckinDescLLp);

									userCheckinDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commonTextLayout
											.setLayoutParams(commonTextLayoutp);

									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										

									commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);
									// The phrase names no tournament; the name appears in the
									// footer instead.
									staticDescText
											.setText(" is following this tournament");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									// The phrase uses me_10 here, while the first-page tournament
									// card uses me_12 for the same text.
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 									commonTextLayout
											.addView(staticDescText);

									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);

									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 										userCheckinDescLL
											.addView(displayDateText);

									tournamentFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									tournamentFollowHeaderLL
											.addView(tournamentFollowHeaderCtnLL);

									buzzCtrLL
											.addView(tournamentFollowHeaderLL);
									// Tournamnet buz footer 

									LinearLayout tournamentFollowFooterLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowFooterLL
											.setPadding(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForWidth(5));
									tournamentFollowFooterLL
											.setGravity(Gravity.CENTER_VERTICAL);

									tournamentFollowFooterLL
											.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL
											.setLayoutParams(tournamentFollowFooterLLp);

									tournamentFollowFooterLL
											.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout tournamentDateDescLL = new LinearLayout(activity);

									// The date box is 65 units wide, wider than the match card's
									// 50, so a two-day range and a possible two-month label fit.
									LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(65),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentDateDescLL
											.setLayoutParams(tournamentDateDescLLp);

									tournamentDateDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout dateDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL
											.setGravity(Gravity.CENTER_HORIZONTAL);

									dateDescLL
											.setOrientation(LinearLayout.VERTICAL);
									TextView seriesDateText = new TextView(
											activity);

									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									// The day range is always drawn as start-end, even for a
									// one-day tournament; a single day shows, for example, 4-4.
									seriesDateText.setText(dateOfStartDate
															+ "-"
															+ dateOfEndDate);

									seriesDateText.setTypeface(fontBold);
									seriesDateText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.orange));
									// Scaled-pixel size, so the range grows with the user's font
									// setting.
									seriesDateText.setTextSize(25);
									dateDescLL
											.addView(seriesDateText);

									TextView seriesMonthText = new TextView(
											activity);
									

									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);
									
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									// Months are joined only when they differ: Mar and Apr give
									// Mar-Apr, and Mar and Mar give Mar.
									if(!startMonth.equals(endMonth)){
										startMonth=startMonth+"-"+endMonth;
									}
									seriesMonthText.setText(startMonth);

									seriesMonthText.setTypeface(fontBold);
									
									seriesMonthText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.orange));
									seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_20)); 									
									dateDescLL
											.addView(seriesMonthText);									
									tournamentDateDescLL
											.addView(dateDescLL);									
									tournamentFollowFooterLL
											.addView(tournamentDateDescLL);									
									LinearLayout tournamentDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL
											.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL
											.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									
									LinearLayout tournamentDescLL = new LinearLayout(
											activity);
									// A 130-unit column centres the tournament name over its year.
									LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(130),
											LinearLayout.LayoutParams.WRAP_CONTENT);

									tournamentDescLL
											.setLayoutParams(tournamentDescLLp);
									tournamentDescLL
											.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL
											.setOrientation(LinearLayout.VERTICAL);
									
									TextView tournamentNameText = new TextView(activity);
									LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_20));
									tournamentDescLL.addView(tournamentNameText);	
									
									TextView yearText = new TextView(activity);
									LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									// Years follow the same rule: a span across two years shows
									// both joined by a hyphen, a span within one year shows one.
									if(!startYear.equals(endYear)){
										startYear=startYear+"-"+endYear;
									}
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
									tournamentDescLL.addView(yearText);
									
									tournamentDescCtrLL.addView(tournamentDescLL);
									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									ImageView navImg=new ImageView(activity);
									LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);
									tournamentDescCtrLL.addView(navLL);
									tournamentFollowFooterLL.addView(tournamentDescCtrLL);								
									buzzCtrLL.addView(tournamentFollowFooterLL);
									
									// Added after header and footer are complete.
									moreBuzzContainerLL.addView(buzzCtrLL);

								}

								// A tap creates a ProgressDialog on this activity, shows it,
								// stores it in BetPlayedReplyPostActivity.betPlayedProgressDialog
								// and sets the static userBetId from content.bet.userbet_id. Both
								// reach the next screen through shared statics.
								if (type.equals("bet")) {

									buzzCtrLL.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int position = 0; position < jsonObjectList.size(); position++) {
												if (childIndex == position) {
													try {
														JSONObject clickedBuzzObj = jsonObjectList.get(position);
														if (clickedBuzzObj != null) {
															JSONObject betJsonObj = clickedBuzzObj
																	.getJSONObject("content")
																	.getJSONObject("bet");
															// The dialog is shown before the bet id is read. If
															// userbet_id is missing, it stays on screen while
															// the catch swallows the error.
															BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(activity);
															BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
															BetPlayedReplyPostActivity.betPlayedProgressDialog.show();
															BetPlayedReplyPostActivity.userBetId = betJsonObj.getString("userbet_id");
															Intent newIntent = new Intent(activity.getBaseContext(),
																	BetPlayedReplyPostActivity.class);
															v.setClickable(false);
															Handler handler = new Handler();
															Runnable r = new Runnable() {

																@Override
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000L);
															activity.startActivity(newIntent);
														}
													} catch (Exception e2) {
													}
												}
											}
										}
									});

									// Reads display_date, content.user, and content.bet with
									// team1, team2, question, answer, likes and dislikes. Any
									// missing key drops the card.
									String displayDate = buzzDataObj
											.getString("display_date");

									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");

									// BetShare user details
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");

									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");

									// Bet details
									JSONObject betJsonObject = contentJsonObject
											.getJSONObject("bet");

									String team1 = betJsonObject
											.getString("team1");
									String team2 = betJsonObject
											.getString("team2");
									String ques = betJsonObject
											.getString("question");
									String answer = betJsonObject
											.getString("answer");
									// Likes and dislikes are not shown, but getString still
									// requires both keys to be present for the card to be built.
									betJsonObject
											.getString("likes");
									
									betJsonObject
											.getString("dislikes");


									LinearLayout playedBetHeaderLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									playedBetHeaderLL
											.setLayoutParams(playedBetHeaderLLp);
									playedBetHeaderLL
											.setOrientation(LinearLayout.VERTICAL);
									playedBetHeaderLL
											.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout playedBetHeaderCtnLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									playedBetHeaderCtnLL
											.setLayoutParams(playedBetHeaderCtnLLp);

									playedBetHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									playedBetHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));

									imageView.setLayoutParams(imageViewp);
									if (!imagePath.equals("")) {
										imageLoader
												.DisplayImage(
														imagePath,
														imageView,
														utilityClass
																.dynamicScalingForWidth(20),
														utilityClass
																.dynamicScalingForWidth(20),
														R.drawable.profile_image2x);
									} else {
										imageView
												.setBackgroundResource(R.drawable.profile_image2x);
									}
									playedBetHeaderCtnLL
											.addView(imageView);

									LinearLayout playedBetDescLL = new LinearLayout(
											activity);

									LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									playedBetDescLL
											.setLayoutParams(playedBetDescLLp);

									playedBetDescLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout commonTextLayout = new LinearLayout(
											activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);

									commonTextLayout
											.setLayoutParams(commonTextLayoutp);

									commonTextLayout
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									descText.setLayoutParams(descTextp);

									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 										commonTextLayout
											.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									staticDescText.setLayoutParams(staticDescTextp);

									// Fixed phrase after the bold @username.
									staticDescText.setText(" played a question");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12)); 									commonTextLayout
											.addView(staticDescText);

									playedBetDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT);

									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10)); 									playedBetDescLL
											.addView(displayDateText);

									playedBetHeaderCtnLL
											.addView(playedBetDescLL);
									playedBetHeaderLL
											.addView(playedBetHeaderCtnLL);
									buzzCtrLL.addView(playedBetHeaderLL);

									// Body row: an 80-unit match column, a 120-unit column with
									// the question and the chosen answer, and a right-aligned
									// arrow, on buzz_relpy_ctr_bg_clr.
									LinearLayout playedBetCtr = new LinearLayout(activity);
									LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5),
											utilityClass.dynamicScalingForWidth(5), 
											utilityClass.dynamicScalingForWidth(5), 
											utilityClass.dynamicScalingForWidth(5));
									playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr.setLayoutParams(playedBetCtrp);
									playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									// team1 vs team2 in bold at me_16, in an 80-unit column, so
									// long team names wrap.
									LinearLayout matchNameLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80),LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL.setOrientation(LinearLayout.VERTICAL);
									
									TextView matchNameText=new TextView(activity);
									LinearLayout.LayoutParams matchNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									matchNameText.setLayoutParams(matchNameTextp);
									matchNameText.setText(team1 + " vs " + team2);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									matchNameLL.addView(matchNameText);
									playedBetCtr.addView(matchNameLL);
									
									// A 120-unit column stacks the centred question over the
									// answer.
									LinearLayout betQuestionDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LayoutParams.WRAP_CONTENT);
									betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
										
									TextView quesText=new TextView(activity);									
									LinearLayout.LayoutParams quesTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
									quesText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									betQuestionDescLL.addView(quesText);
									
									
									TextView lockedOptionText=new TextView(activity);
									LinearLayout.LayoutParams lockedOptionTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
									lockedOptionText.setLayoutParams(lockedOptionTextp);
									lockedOptionText.setText(answer);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0,0,0, utilityClass.dynamicScalingForWidth(5));
									// The answer is drawn in greanTextClr at me_16 so it stands
									// out from the question above it.
									lockedOptionText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									betQuestionDescLL.addView(lockedOptionText);
									playedBetCtr.addView(betQuestionDescLL);	
									
									// RIGHT gravity pushes the arrow column to the end of the row.
									LinearLayout betDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL.setLayoutParams(betDescCtrLLp);
									betDescCtrLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									
									ImageView navImg=new ImageView(activity);
									LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);																		
									
									betDescCtrLL.addView(navLL);									
									playedBetCtr.addView(betDescCtrLL);																	
											
									buzzCtrLL.addView(playedBetCtr);

									// Added last, keeping the container order equal to the list
									// order.
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
							}

						}

						catch (Exception e) {
							// Logs and moves on to the next entry; the failed entry contributes no
							// card.
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			// Logs any failure outside a single entry, leaving the container as it was at that
			// moment.
			e.printStackTrace();
		}
	}

	/**
	 * friend profile request run on the background thread
	 * this async task checks if server is responding
	 * via the server request, and lays out the user's profile page
	 *
	 * Draws the friend profile response: header texts, up to three trophies, favourite teams, then
	 * one card per buzz entry under recent activity. The whole render sits in one try block. A
	 * missing key or a bad number stops it at that point, and views already changed or added stay
	 * as they are.
	 */
	class FriendProfileAsyncTask extends AsyncTask<Object, Void, Object> {
	
	    /**
	     * Receives the progress bar once the render is done. onCreate passes the activity itself.
	     */
	    private OnTaskCompleted friendProfileListener;
	    /**
	     * This initializer runs when the task object is constructed. The activity field must
	     * already be set, and its layout inflated, before the task is created.
	     *
	     * Field initialisers run when the task is constructed. So activity must be non-null by
	     * then, and the progress bar is looked up once, at that moment.
	     */
	    ProgressBar friendProfileProgressBar = (ProgressBar) activity.findViewById(R.id.profile_loading_time_progress_bar);
	
	    /**
	     * Keeps the listener for the delayed call at the end of onPostExecute.
	     */
	    public FriendProfileAsyncTask(OnTaskCompleted listener) {
	        this.friendProfileListener = listener;
	    }
	    
	    /*
	     * this method runs before the background task actually starts
	     * gets executed on the UI thread, this is used to lay out
	     * the empty profile page
	     */
	    @Override
	    protected void onPreExecute() {
	    	// clear the top tab layout
	    	topTabsCtrLL = (LinearLayout)findViewById(R.id.top_tabs_ctr);
			// Kept in a field, so addRefreshButtonOnTopBar can append to this emptied bar later.
			topTabsCtrLL.removeAllViews();
	
	    	// back button
	    	LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
			// The left logo slot is emptied and becomes a back button holding one back_btn image.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			// The back button only finishes this activity; the static feed state stays as this
			// instance left it.
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
	    	// Screen width in pixels, from Display.getSize on Honeycomb MR2 and later and from the
	    	// older getWidth before that. It is used only to size the three tiles below.
	    	int version = Build.VERSION.SDK_INT;
	    	int newWidth = 0;
	    	Display display = activity.getWindowManager().getDefaultDisplay();
	    	if (version >= Build.VERSION_CODES.HONEYCOMB_MR2) {
	    		Point size = new Point();
	    		display.getSize(size);
	    		newWidth = size.x;
	    		Log.i("width", "if =>" + newWidth);
	    	} else {
	    		newWidth = display.getWidth();  // deprecated
	    		Log.i("width", "else =>" + newWidth);
	    	}
			
			// load userImage
			userImage = (RoundedImageView)findViewById(R.id.user_img);
            // The profile picture is 36 by 36 scaled units, inside the 38-unit box set in
            // onCreate.
            LinearLayout.LayoutParams userImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(36), utilityClass.dynamicScalingForWidth(36));
            userImage.setLayoutParams(userImagep);
            
			// Each trophy image gets a 64 by 64 box, the same size the render passes to
			// DisplayImage.
			trophy1Img = (ImageView)findViewById(R.id.trophy_1_img);
	        LinearLayout.LayoutParams trophy1Imgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64));
	        trophy1Img.setLayoutParams(trophy1Imgp);

			trophy2Img = (ImageView)findViewById(R.id.trophy_2_img);
	        LinearLayout.LayoutParams trophy2Imgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64));
	        trophy2Img.setLayoutParams(trophy2Imgp);

			trophy3Img = (ImageView)findViewById(R.id.trophy_3_img);
	        LinearLayout.LayoutParams trophy3Imgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64));
	        trophy3Img.setLayoutParams(trophy3Imgp);
	        
	        // size the friends, leaderboard and stats views to a third of the screen width
	        int commonSize = (newWidth - utilityClass.dynamicScalingForWidth(10)) / 3;
	        // Example: on a 720-pixel-wide screen where 10 units scale to 20 pixels, each tile is
	        // (720 - 20) / 3 = 233 pixels square. Integer division drops the remainder.
	        LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize, commonSize);
	        
	        // The info row fills the width with 2-unit side and 3-unit top and bottom margins.
	        LinearLayout userInfoCtrLL = (LinearLayout)findViewById(R.id.user_info_ctr);
	        LinearLayout.LayoutParams userInfoCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
	        userInfoCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
	        userInfoCtrLL.setLayoutParams(userInfoCtrLLp);
	        
	        // The friends tile takes the shared square size with no extra margin; the next two
	        // tiles add 3 units on the left.
	        LinearLayout friendsInfoCtrLL = (LinearLayout)findViewById(R.id.friends_ctr);
	        friendsInfoCtrLL.setLayoutParams(commonParams);
	        friendsInfoCtrLL.setClickable(true);
			// Opens the friend's friends list with friendId and friendUsername, both read when
			// tapped. friendUsername is filled only by the render, so it is null for a tap before
			// that.
			friendsInfoCtrLL.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent newIntent = new Intent(activity.getBaseContext(), FriendFriendsListActivity.class);
					Bundle b = new Bundle();
					b.putString("FriendFriendsListActivityFriendId", friendId);
					b.putString("FriendFriendsListActivityFriendUsername", friendUsername);
					newIntent.putExtras(b);
					// disable the view for a second to avoid multiple clicks
					v.setClickable(false);
					final View viewClicked = v;

					final Handler handler = new Handler();
	                final Runnable r = new Runnable()
	                {
	                    public void run() 
	                    {
	                    	viewClicked.setClickable(true);
	                    }
	                };
	                handler.postDelayed(r, 1000);
	                activity.startActivity(newIntent);
				}
			});
	        
			// The leaderboard tile uses its own parameters, with the same square size plus a
			// 3-unit left margin.
			LinearLayout leaderboardInfoCtrLL = (LinearLayout)findViewById(R.id.leaderboard_ctr);
			LinearLayout.LayoutParams leaderboardInfoCtrLLp = new LinearLayout.LayoutParams(commonSize, commonSize);
			leaderboardInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			leaderboardInfoCtrLL.setLayoutParams(leaderboardInfoCtrLLp);
			leaderboardInfoCtrLL.setClickable(true);
			// Sets utilityClass.onLeaderBoardPage and opens the leaderboard. No friend id is
			// passed, unlike the friends and stats tiles.
			leaderboardInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					utilityClass.onLeaderBoardPage = true;

					Intent newIntent = new Intent(activity.getBaseContext(), LeaderBoardFragmentActivity.class);
					// disable the view for a second to avoid multiple clicks
					v.setClickable(false);
					final View viewClicked = v;

					final Handler handler = new Handler();
	                final Runnable r = new Runnable()
	                {
	                    public void run() 
	                    {
	                    	viewClicked.setClickable(true);
	                    }
	                };
	                handler.postDelayed(r, 1000);
	                activity.startActivity(newIntent);
				}
			});
			
			// The stats tile is built the same way as the leaderboard tile, with a 3-unit left
			// margin.
			LinearLayout statsInfoCtrLL = (LinearLayout)findViewById(R.id.stats_ctr);
			LinearLayout.LayoutParams statsInfoCtrLLp = new LinearLayout.LayoutParams(commonSize, commonSize);
			statsInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			statsInfoCtrLL.setLayoutParams(statsInfoCtrLLp);
			statsInfoCtrLL.setClickable(true);
			// Sets utilityClass.onStatsPage and passes the friendId current at tap time as
			// StatsFragmentFriendId.
			statsInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					utilityClass.onStatsPage = true;

					Intent newIntent = new Intent(activity.getBaseContext(), StatsFragmentActivity.class);

					Bundle b = new Bundle();
					b.putString("StatsFragmentFriendId", friendId);
					newIntent.putExtras(b);

					// disable the view for a second to avoid multiple clicks
					v.setClickable(false);
					final View viewClicked = v;

					final Handler handler = new Handler();
	                final Runnable r = new Runnable()
	                {
	                    public void run() 
	                    {
	                    	viewClicked.setClickable(true);
	                    }
	                };
	                handler.postDelayed(r, 1000);
	                activity.startActivity(newIntent);
				}
			});
		}
	
	    /**
	     * Runs off the main thread. With a connection it reads the static urlPath set in onCreate,
	     * parses the reply and times the whole round trip. It returns the parsed JSONObject on
	     * success, and the params array unchanged when offline or when the reply does not parse.
	     */
	    @Override
	    protected Object doInBackground(Object... params) {
	    	// load the user's profile data
	    	long startTime = System.currentTimeMillis();
	    	// hit the server only if the user has active internet connection
	        ConnectionDetector cd = new ConnectionDetector(activity);
	        // o starts as the params array and is replaced only when parsing succeeds.
	        Object o = params;
	        // Offline skips the request entirely and marks the fetch as failed.
	        if (cd.isConnectingToInternet()) {
	        	// load data from the server
	        	String profileJsonData = JsonParserUtility.readJsonData(urlPath);
	        	try {
					// The text from readJsonData must be a JSON object. Anything else throws
					// JSONException, which is logged, and serverStatus keeps its previous value.
					JSONObject jObj = new JSONObject(profileJsonData);
					
					// Example: a reply parsed 3200 ms after the start gives 3200, under the 10000
					// ms limit, so the flag becomes true. 12000 would make it false even though
					// the data arrived and parsed.
					Long elapsedTime = System.currentTimeMillis() - startTime;
					
					/* 
					 * detect if the server is responding in 10 seconds
					 * as it would be useless to keep the user waiting for that long
					 */
					if (elapsedTime < 10000) {
						// server is good and responding
						serverStatus = true;
					} else {
						// server is down and is not responding fast enough
						serverStatus = false;
					}
					
					// total time used in loading the profile data (in milliseconds)
					totalTime = elapsedTime;
					
					// Only reached after a successful parse, so o is a JSONObject exactly when
					// this line runs.
					o = jObj;
				} catch (JSONException e) {
					e.printStackTrace();
				}
	        } else {
	        	// server status set to false as the user is not connected to the internet
	        	serverStatus = false;
	        }
	        
	        // Returned to onPostExecute on the main thread.
	        return o;   
	    }

		/**
		 * Runs on the main thread. After the try, it always posts onTaskCompleted five seconds
		 * later, so the progress bar is hidden and scroll loading is enabled even after a failed
		 * fetch.
		 */
		@Override
		protected void onPostExecute(Object result) {
			try {
				if(serverStatus) {
					serverStatus = false;
					// The cast relies on serverStatus being true only after a successful parse.
					JSONObject profileJsonObject = (JSONObject) result;
					JSONObject trophyJsonObjects;
					JSONArray favouriteTeamJsonArray;
					// These locals hide the activity's font fields for the rest of this method.
					// They load the same two asset files again.
					Typeface fontBold = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSans-Bold.ttf");
					Typeface font = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSans.ttf");
					// The profile sits under data. Without it, nothing on the screen is filled and
					// only the delayed callback below still runs.
					profileJsonDataObject = profileJsonObject.getJSONObject("data");
					String friendsCount;
					// photo, name and username are required. A missing one stops the render before
					// the title is set.
					String userImagePath = profileJsonDataObject.getString("photo");
					String name = profileJsonDataObject.getString("name");
					friendUsername = profileJsonDataObject.getString("username");
					// Opened by a tapped @name, the screen learns the friend's id only here.
					friendId = profileJsonDataObject.getString("user_id");
					// Found in the custom title layout installed in onCreate. The name is shown
					// upper-cased in white with a scoreColor shadow.
					TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
					windowTitleText.setText(name.toUpperCase());
					windowTitleText.setTypeface(fontBold);
					windowTitleText.setShadowLayer(1, 0, 1,getResources().getColor(R.color.scoreColor));
					windowTitleText.setTextColor(getResources().getColor(R.color.white));
					// friends_count, avg_score, last_followed, total_karma, favourite_teams and
					// trophies must all be present before anything further is drawn.
					friendsCount = profileJsonDataObject.getString("friends_count");
					String avgScore = profileJsonDataObject.getString("avg_score");
					// Not kept, but required: a missing last_followed key stops the render here.
					profileJsonDataObject.getString("last_followed");
					String totalKarma = profileJsonDataObject.getString("total_karma");
					 // Both values must be arrays, or getJSONArray throws and stops the render.
					 favouriteTeamJsonArray = profileJsonDataObject.getJSONArray("favourite_teams");
					trophiesJsonArray = profileJsonDataObject.getJSONArray("trophies");
					// The trophies container becomes clickable and opens the full trophies list.
					LinearLayout trophiesCtrLL = (LinearLayout) findViewById(R.id.trophies_ctr);
					LinearLayout.LayoutParams trophiesCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					trophiesCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0, utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
					trophiesCtrLL.setClickable(true);
					// A tap sends trophiesJsonArray, read at tap time, as text under
					// trophiesJsonArray, then disables the container for one second.
					trophiesCtrLL.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(final View v) {
							Intent newIntent = new Intent(activity.getBaseContext(), TrophiesActivity.class);
							Bundle b = new Bundle();
							b.putString("trophiesJsonArray", trophiesJsonArray.toString());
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
					// All three name labels get a 10-unit bold face with a white shadow, whether
					// or not a trophy fills them.
					trophy1TextView = (TextView) findViewById(R.id.trophy_1_name);
					trophy1TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					trophy1TextView.setTypeface(fontBold);
					trophy1TextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));
					trophy2TextView = (TextView) findViewById(R.id.trophy_2_name);
					trophy2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					trophy2TextView.setTypeface(fontBold);
					trophy2TextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));
					trophy3TextView = (TextView) findViewById(R.id.trophy_3_name);
					trophy3TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					trophy3TextView.setTypeface(fontBold);
					trophy3TextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));
					// The heart icon is 15 by 15 scaled units with a 5-unit right margin.
					ImageView heartImg = (ImageView)activity.findViewById(R.id.heart_img);
					LinearLayout.LayoutParams heartImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
					heartImgp.rightMargin = utilityClass.dynamicScalingForWidth(5);
					heartImg.setLayoutParams(heartImgp);
					// At most three trophies are drawn. With five in the array, indices 0 to 2
					// appear here and the rest are seen only on the trophies screen.
					for(int i = 0;i<trophiesJsonArray.length() && i < 3;i++) {
						trophyJsonObjects = trophiesJsonArray.getJSONObject(i);
						String trophyImagePath = trophyJsonObjects.getString("photo");
						String trophyName = trophyJsonObjects.getString("name").toUpperCase();
						// getInt also accepts numeric strings such as "2". A non-numeric count
						// throws and stops the rest of the render.
						int trophyCount = trophyJsonObjects.getInt("count");
						// A trophy with a photo and a count above 0 loads its image, and a count
						// of 0 shows the placeholder; either way its name is set. A trophy without
						// a photo gets the placeholder and no name, so its label keeps the
						// layout's text.
						if(!trophyImagePath.equals("")) {
							switch(i) {
								case 0:
									if(trophyCount >0) {
										imageLoader.DisplayImage(trophyImagePath, trophy1Img,utilityClass.dynamicScalingForWidth(64),utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}
									else {
										trophy1Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy1TextView.setText(trophyName);

									break;
								case 1:
									if(trophyCount > 0) {
										imageLoader.DisplayImage(trophyImagePath, trophy2Img,utilityClass.dynamicScalingForWidth(64),utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}
									else {
										trophy2Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy2TextView.setText(trophyName);

									break;
								case 2:
									if(trophyCount > 0) {
										imageLoader.DisplayImage(trophyImagePath, trophy3Img,utilityClass.dynamicScalingForWidth(64),utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}
									else {
										trophy3Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy3TextView.setText(trophyName);

									break;
							}

						}
						else {
							// Without a photo path only the placeholder is set, and the label is
							// left untouched.
							switch(i) {
								case 0:
									trophy1Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									break;
								case 1:
									trophy2Img.setBackgroundResource(R.drawable.trophy_placeholder2x);

									break;
								case 2:
									trophy3Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									break;
							}
						}

					}
					// Joins the teams with " | ". ["A", "B", "C"] becomes "A | B | C", and an
					// empty array leaves the text empty.
					String favouriteTeamString = "";
					for(int i =0;i<favouriteTeamJsonArray.length();i++) {
						String favouriteTeam = favouriteTeamJsonArray.getString(i);
						if(i==0) {
							favouriteTeamString = favouriteTeam;
						}
						else {
							favouriteTeamString += " | "+ favouriteTeam;
						}
					}
					// The joined teams use the regular face at me_7 with a white shadow.
					TextView favouriteTeamsTextView = (TextView) activity.findViewById(R.id.favourite_teams_text);
					favouriteTeamsTextView.setTypeface(font);
					favouriteTeamsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_7));
					favouriteTeamsTextView.setText(favouriteTeamString);
					favouriteTeamsTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.white));
					// The buzz array must be present. Without it the render stops before the name,
					// username and counts are shown.
					buzzJsonArray = profileJsonDataObject.getJSONArray("buzz");
					// Empty path shows the default profile drawable. Otherwise the photo loads at
					// 36 by 36.
					if(!userImagePath.equals("")) {
						imageLoader.DisplayImage(userImagePath, userImage,utilityClass.dynamicScalingForWidth(36),utilityClass.dynamicScalingForWidth(36),R.drawable.profile_image2x);
					}
					else {
						userImage.setBackgroundResource(R.drawable.profile_image2x);
					}
					// The full name is shown upper-cased on one line with an end ellipsis.
					TextView nameTextView = (TextView) activity.findViewById(R.id.name_txt);
					nameTextView.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2));
					nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_8));
					nameTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.scoreColor));
					nameTextView.setText(name.toUpperCase());
					nameTextView.setIncludeFontPadding(false);
					nameTextView.setTypeface(font);
					nameTextView.setSingleLine();
					nameTextView.setEllipsize(TruncateAt.END);
					// The username gets an @ in front, on one line with an end ellipsis.
					TextView userNameTextView = (TextView) activity.findViewById(R.id.username_txt);
					userNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
					userNameTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.scoreColor));
					userNameTextView.setText("@" + friendUsername);
					userNameTextView.setSingleLine();
					userNameTextView.setEllipsize(TruncateAt.END);
					userNameTextView.setTypeface(font);
					// The four static labels get fixed text here, because the layout's own text is
					// replaced on every render.
					TextView friendsStaticTextView = (TextView) activity.findViewById(R.id.friends_static_txt);
					friendsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
					friendsStaticTextView.setText("FRIENDS");
					friendsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					friendsStaticTextView.setTypeface(font);
					TextView leaderboardStaticTextView = (TextView) activity.findViewById(R.id.leaderboard_static_txt);
					leaderboardStaticTextView.setText("LEADERBOARD");
					leaderboardStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
					leaderboardStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					leaderboardStaticTextView.setTypeface(font);
					TextView statsStaticTextView = (TextView) activity.findViewById(R.id.stats_static_txt);
					statsStaticTextView.setText("MY STATS");
					statsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
					statsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					statsStaticTextView.setTypeface(font);
					TextView trophiesStaticTextView = (TextView) activity.findViewById(R.id.trophies_static_txt);
					trophiesStaticTextView.setText("TROPHIES");
					trophiesStaticTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.scoreColor));
					trophiesStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					trophiesStaticTextView.setTypeface(font);
					// The recent activity heading gets 3 units of left padding and 6 units above
					// and below.
					TextView recentAcivityCountTextView = (TextView) activity.findViewById(R.id.recent_activity_static_txt);
					recentAcivityCountTextView.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6), 0, utilityClass.dynamicScalingForWidth(6));
					recentAcivityCountTextView.setText("RECENT ACTIVITY");
					recentAcivityCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
					recentAcivityCountTextView.setShadowLayer(1, 0, 1,activity.getResources().getColor(R.color.scoreColor));
					recentAcivityCountTextView.setTypeface(fontBold);
					// friends_count is shown exactly as sent.
					friendsCountTextView.setText(friendsCount);
					// avg_score is parsed as a double and truncated toward zero: "42.8" shows "42
					// AVG". A non-numeric score throws and stops the render before the feed is
					// built.
					avgScoreTextView.setText((int) Double.parseDouble(avgScore)+" AVG");
					// Karma goes through utilityClass.addCommas before it reaches the view that
					// onCreate styled.
					lastFollowedTextView.setText(utilityClass.addCommas(totalKarma));
					ImageView commentImage;
					// First-page cards go into recent_buzz_ctr, a different container from the one
					// appendBuzzData rebuilds, so loading more never redraws this page.
					LinearLayout recentActivityCtrLL = (LinearLayout)findViewById(R.id.recent_buzz_ctr);
					// An empty buzz array shows a single "No item in Buzz" line instead of cards.
					if (buzzJsonArray.length() > 0) {
						for (int i = 0; i < buzzJsonArray.length(); i++) {
							// getJSONObject throws for an element that is not an object, and that
							// stops the whole render at this entry, since this loop has no
							// per-entry try.
							JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
							if(buzzDataObj != null) {
								// Sets the cursor for the first load-more request to the last
								// entry's datetime. childCountFrom is not touched here, and these
								// entries are not added to jsonObjectList.
								if(i+1 == buzzJsonArray.length() ) {
									lastChildTime = buzzDataObj.getString("datetime");
								}
								// An entry without a type throws and ends the render here, leaving
								// later entries undrawn.
								String type = buzzDataObj.getString("type");
								LinearLayout buzzCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);
								// First-page handlers index into buzzJsonArray by the card's
								// position in recent_buzz_ctr, the same way the load-more handlers
								// use jsonObjectList.
								if(type.equals("comment")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											// The loop variable i in this handler hides the outer
											// loop's i. It walks buzzJsonArray at tap time.
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															Intent newIntent = new Intent(
																	activity.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															// Uses the entry's top-level commentId key, as the
															// load-more comment card does.
															b.putString("ReplyPostActivityCommentId",
																	buzzDataObj.getString("commentId"));
															b.putString("loginUserJsonObject", profileJsonDataObject.toString());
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
													}
													catch (Exception e) {

													}
												}
											}
										}
									});
									// Statics are set immediately before each create call, because
									// the next entry overwrites them.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									BuzzCardsCreater buzzCardsCreater = new BuzzCardsCreater(activity);
									// createCommentCard gets the JSONArray form here and the list
									// form in appendBuzzData.
									recentActivityCtrLL.addView(buzzCardsCreater.createCommentCard(buzzJsonArray, i));

								}
								// Same tap target as the load-more news card:
								// content.news.news_id, sent as newsId.
								if(type.equals("news-share")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject newsJsonObject = buzzContentJsonObject.getJSONObject("news");
															Intent newIntent = new Intent(
																	activity.getBaseContext(),
																	NewsDescriptionActivity.class);
															Bundle b = new Bundle();
															b.putString("newsId",
																	newsJsonObject.getString("news_id"));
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
													}
													catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}
									});
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									BuzzCardsCreater buzzCardsCreater = new BuzzCardsCreater(activity);
									recentActivityCtrLL.addView(buzzCardsCreater.createNewsCard(buzzJsonArray, i));

								}
								// Opens TrophyDetailsActivity for content.trophy.trophy_id.
								if(type.equals("trophy")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject userTrophyJsonObject = buzzContentJsonObject.getJSONObject("trophy");
															Intent newIntent = new Intent(
																	activity.getBaseContext(),
																	TrophyDetailsActivity.class);
															Bundle b = new Bundle();
															b.putString("trophy_id",
																	userTrophyJsonObject.getString("trophy_id"));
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
													}
													catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}
									});

									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									BuzzCardsCreater buzzCardsCreater = new BuzzCardsCreater(activity);
									recentActivityCtrLL.addView(buzzCardsCreater.createTrophyCard(buzzJsonArray, i));

								}
								// Same structure as the load-more reply card, except that the
								// footer shows the comment author's name without an @, not
								// @username.
								if(type.equals("comment-reply")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject commentJsonObj = buzzContentJsonObject.getJSONObject("comment");
															Intent newIntent = new Intent(
																	activity.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId",
																	commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", profileJsonDataObject.toString());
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
													}
													catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}
									});
									// Required keys: display_date, content.user with photo and
									// username, and content.comment with photo, name and content.
									// A missing one stops the whole render here.
									String displayDate = buzzDataObj.getString("display_date");
									JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
									JSONObject replyOwnerJsonObject  = buzzContentJsonObject.getJSONObject("user");
									String replyOwnerImagePath = replyOwnerJsonObject.getString("photo");
									String replyOwnerName = replyOwnerJsonObject.getString("username");
									JSONObject userCommentJsonObject  = buzzContentJsonObject.getJSONObject("comment");
									String imgPath = userCommentJsonObject.getString("photo");
									// The footer name comes from the name key, not username.
									String userName = userCommentJsonObject.getString("name");
									String userComment = userCommentJsonObject.getString("content");
									LinearLayout commentReplyHeaderLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentReplyHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
									commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
									commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout commentReplyHeaderCtnLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
									commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									commentImage = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(
											utilityClass.dynamicScalingForWidth(20),
											utilityClass.dynamicScalingForWidth(20));
									imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),
											utilityClass.dynamicScalingForWidth(5),
											utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									commentImage.setLayoutParams(imageViewp);
									if(!replyOwnerImagePath.equals("")) {
										imageLoader.DisplayImage(replyOwnerImagePath, commentImage, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
									}
									else {
										commentImage.setBackgroundResource(R.drawable.profile_image2x);
									}
									commentReplyHeaderCtnLL.addView(commentImage);
									LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
									userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout commonTextLayout = new LinearLayout(activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@"+replyOwnerName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(descText);
									TextView staticDescText = new TextView(activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText.setText(" replied to this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL.addView(commonTextLayout);
									TextView displayDateText = new TextView(activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
									userCommentCheerDescLL.addView(displayDateText);
									commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);
									commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);
									buzzCtrLL.addView(commentReplyHeaderLL);
									LinearLayout commentReplyFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentReplyFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
									commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
									commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									LinearLayout commentDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
									LinearLayout imageCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									ImageView image = new ImageView(activity);
									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40),utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(imageParams1);
									if(!imgPath.equals("")) {
										imageLoader.DisplayImage(imgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
									}
									else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);
									LinearLayout buzzDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175),LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
									TextView userNameText = new TextView(activity);
									LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									userNameText.setLayoutParams(userNameTextp);
									// Shown without an @, because it is the author's name rather
									// than a username.
									userNameText.setText(userName);
									userNameText.setTypeface(fontBold);
									userNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									userNameText.setLines(1);
									buzzUserDetailsCtrLL.addView(userNameText);
									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
									buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(userComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);
									buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);
									commentReplyFooterLL.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentReplyFooterLL);
									recentActivityCtrLL.addView(buzzCtrLL);
								}
								// Same tap behaviour as the load-more match card: the match id
								// goes to the static NewPlayActivity.matchId.
								if(type.equals("match-follow")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject commentJsonObj = buzzContentJsonObject.getJSONObject("match");
															// Raised before the screen starts, as in the
															// load-more match handler.
															utilityClass.onPlayBetPage = true;
															String matchId = commentJsonObj.getString("match_id");
															NewPlayActivity.matchId = matchId;
															Intent newIntent = new Intent(activity.getBaseContext(), NewPlayActivity.class);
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
													}
													catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}
									});
									// Required keys match the load-more match card. A missing one
									// stops the whole render, not just this card.
									JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
									String displayDate = buzzDataObj.getString("display_date");
									JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("user");
									String imagePath = userJsonObject.getString("photo");
									String userName = userJsonObject.getString("username");
									JSONObject matchJsonObject = buzzContentJsonObject.getJSONObject("match");
									String status = matchJsonObject.getString("status");
									String matchDesc = matchJsonObject.getString("description");
									String matchVanue = matchJsonObject.getString("venue");
									String startDate = matchJsonObject.getString("start_time");
									String endDate = matchJsonObject.getString("end_time");
									// stadiumName holds team1 vs team2, the same text the
									// load-more card calls matchName.
									String stadiumName = matchJsonObject.getString("team1") + " vs " + matchJsonObject.getString("team2");
									String dateOfStartDate = "";
									String startMonth = "";
									DateFormat f;
									DateFormat date;
									DateFormat month;
									DateFormat year;
									// Same pattern and rules as the load-more match card. Only the
									// start day and month are kept, and a parse failure leaves
									// them empty.
									try {
										f= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
										date = new SimpleDateFormat("dd");
										month = new SimpleDateFormat("MMM");
										year = new SimpleDateFormat("yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										year.format(startD);
										Date endD = f.parse(endDate);
										date.format(endD);
										month.format(endD);
										year.format(endD);

									} catch (ParseException e1) {
										e1.printStackTrace();
									}
									LinearLayout matchFollowHeaderLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
									matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
									matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout matchFollowHeaderCtnLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
									matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20),utilityClass.dynamicScalingForWidth(20));
									imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp);
									if(!imagePath.equals("")) {
										imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
									}
									else {
										imageView.setBackgroundResource(R.drawable.profile_image2x);
									}
									matchFollowHeaderCtnLL.addView(imageView);
									LinearLayout userCheckinDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
									userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout commonTextLayout = new LinearLayout(activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@"+userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(descText);
									TextView staticDescText = new TextView(activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText.setText(" is following "+stadiumName);
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCheckinDescLL.addView(commonTextLayout);
									TextView displayDateText = new TextView(activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
									userCheckinDescLL.addView(displayDateText);
									matchFollowHeaderCtnLL.addView(userCheckinDescLL);
									matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);
									buzzCtrLL.addView(matchFollowHeaderLL);
									LinearLayout matchFollowFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
									matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									LinearLayout matchDateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50),LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDateDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									matchDateDescLL.setLayoutParams(matchDateDescLLp);
									matchDateDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout dateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);
									TextView seriesDateText = new TextView(activity);
									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									seriesDateText.setText(dateOfStartDate);
									seriesDateText.setTypeface(fontBold);
									// Only the exact status "live" turns the date green; anything
									// else is orange.
									if(status.equals("live")) {
										seriesDateText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									}
									else {
										seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
									}
									// Scaled-pixel size of 25, so it grows with the user's font
									// setting.
									seriesDateText.setTextSize(25);
									dateDescLL.addView(seriesDateText);
									TextView seriesMonthText = new TextView(activity);
									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									if(status.equals("live")) {
										seriesMonthText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									}
									else {
										seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
									}
									// The month uses 20 scaled pixels here, where the load-more
									// match card uses the me_20 resource in pixels.
									seriesMonthText.setTextSize(20);
									dateDescLL.addView(seriesMonthText);
									matchDateDescLL.addView(dateDescLL);
									matchFollowFooterLL.addView(matchDateDescLL);
									LinearLayout matchDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
									matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									LinearLayout matchDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									matchDescLL.setLayoutParams(matchDescLLp);
									matchDescLL.setOrientation(LinearLayout.VERTICAL);
									TextView matchNameText = new TextView(activity);
									LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameText.setLayoutParams(matchNameTextp);
									matchNameText.setText(stadiumName);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									// The match title also uses 20 scaled pixels rather than
									// me_20.
									matchNameText.setTextSize(20);
									matchDescLL.addView(matchNameText);
									TextView matchDescText = new TextView(activity);
									LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescText.setLayoutParams(matchDescTextp);
									matchDescText.setText(matchDesc);
									matchDescText.setTypeface(fontBold);
									matchDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									matchDescLL.addView(matchDescText);
									TextView venueText = new TextView(activity);
									LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									venueText.setLayoutParams(venueTextp);
									venueText.setText(matchVanue);
									venueText.setTypeface(fontBold);
									venueText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									matchDescLL.addView(venueText);
									matchDescCtrLL.addView(matchDescLL);
									LinearLayout navCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
									navCtrLL.setGravity(Gravity.RIGHT);
									navCtrLL.setLayoutParams(navCtrLLp);
									navCtrLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout navAndStatusLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									navAndStatusLL.setGravity(Gravity.RIGHT);
									navAndStatusLL.setLayoutParams(navAndStatusLLp);
									navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);
									TextView statusText = new TextView(activity);
									LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									statusText.setLayoutParams(statusTextp);
									statusText.setText(status.toUpperCase());
									statusText.setTypeface(fontBold);
									if(status.equals("live")) {
										statusText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									}
									else {
										statusText.setTextColor(activity.getResources().getColor(R.color.orange));
									}
									statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
									navAndStatusLL.addView(statusText);
									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForHeight(10));
									navImgp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navAndStatusLL.addView(navImg);
									navLL.addView(navAndStatusLL);
									navCtrLL.addView(navLL);
									matchDescCtrLL.addView(navCtrLL);
									matchFollowFooterLL.addView(matchDescCtrLL);
									buzzCtrLL.addView(matchFollowFooterLL);
									recentActivityCtrLL.addView(buzzCtrLL);
								}
								// Same layout and tap target as the load-more cheer card, except
								// that the footer shows the commentor's name instead of @username.
								if(type.equals("comment-cheer")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject commentJsonObj = buzzContentJsonObject.getJSONObject("comment");
															Intent newIntent = new Intent(
																	activity.getBaseContext(),
																	ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId",
																	commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", profileJsonDataObject.toString());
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
													}
													catch (Exception e) {

													}
												}
											}

										}
									});
									// Required keys: display_date, content.user with photo and
									// username, and content.comment with photo, name and content.
									String displayDate = buzzDataObj.getString("display_date");
									JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
									JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("user");
									String imagePath = userJsonObject.getString("photo");
									String userName = userJsonObject.getString("username");
									JSONObject userCommentJsonObject = buzzContentJsonObject.getJSONObject("comment");
									String commentorImgPath = userCommentJsonObject.getString("photo");
									// The name key supplies the footer heading here.
									String commentorName = userCommentJsonObject.getString("name");
									String commentorComment = userCommentJsonObject.getString("content");
									LinearLayout commentCheerHeaderLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentCheerHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
									commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
									commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout commentCheerHeaderCtnLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerHeaderCtnLL.setLayoutParams(commentCheerHeaderCtnLLp);
									commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20),utilityClass.dynamicScalingForWidth(20));
									imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp);
									if(!imagePath.equals("")) {
										imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
									}
									else {
										imageView.setBackgroundResource(R.drawable.profile_image2x);
									}
									commentCheerHeaderCtnLL.addView(imageView);
									LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
									userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout commonTextLayout = new LinearLayout(activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@"+userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(descText);
									TextView staticDescText = new TextView(activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText.setText(" agrees with this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL.addView(commonTextLayout);
									TextView displayDateText = new TextView(activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
									userCommentCheerDescLL.addView(displayDateText);
									commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);
									commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);
									buzzCtrLL.addView(commentCheerHeaderLL);
									LinearLayout commentCheerFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentCheerFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
									commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
									commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									LinearLayout commentDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
									LinearLayout imageCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									ImageView image = new ImageView(activity);
									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40),utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(imageParams1);
									if(!commentorImgPath.equals("")) {
										imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
									}
									else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);
									LinearLayout buzzDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175),LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
									TextView commentorNameText = new TextView(activity);
									LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentorNameText.setLayoutParams(commentorNameTextp);
									// Name without @, unlike the load-more cheer card's @username.
									commentorNameText.setText(commentorName);
									commentorNameText.setTypeface(fontBold);
									commentorNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									commentorNameText.setLines(1);
									buzzUserDetailsCtrLL.addView(commentorNameText);
									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
									buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);
									buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);
									commentCheerFooterLL.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentCheerFooterLL);
									recentActivityCtrLL.addView(buzzCtrLL);
								}
								// Same layout as the first-page cheer card with the disagree
								// phrase, and the same tap target.
								if(type.equals("comment-boo")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												if(childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject commentJsonObj = buzzContentJsonObject.getJSONObject("comment");
															Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);
															Bundle b = new Bundle();
															b.putString("ReplyPostActivityCommentId",commentJsonObj.getString("comment_id"));
															b.putString("loginUserJsonObject", profileJsonDataObject.toString());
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
													}
													catch (Exception e) {

													}
												}
											}
										}
									});
									String displayDate = buzzDataObj.getString("display_date");
									JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
									JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("user");
									String imagePath = userJsonObject.getString("photo");
									String userName = userJsonObject.getString("username");
									JSONObject userCommentJsonObject = buzzContentJsonObject.getJSONObject("comment");
									String commentorImgPath = userCommentJsonObject.getString("photo");
									// The footer heading again uses name rather than username.
									String commentorName = userCommentJsonObject.getString("name");
									String commentorComment = userCommentJsonObject.getString("content");
									LinearLayout commentBooHeaderLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentBooHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
									commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
									commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout commentBooHeaderCtnLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooHeaderCtnLL.setLayoutParams(commentBooHeaderCtnLLp);
									commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20),utilityClass.dynamicScalingForWidth(20));
									imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp);
									if(!imagePath.equals("")) {
										imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
									}
									else {
										imageView.setBackgroundResource(R.drawable.profile_image2x);
									}
									commentBooHeaderCtnLL.addView(imageView);
									LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
									userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout commonTextLayout = new LinearLayout(activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@"+userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(descText);
									TextView staticDescText = new TextView(activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText.setLayoutParams(staticDescTextp);
									// Phrase with a space at both ends, matching the load-more boo
									// card.
									staticDescText.setText(" disagrees with this comment ");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL.addView(commonTextLayout);
									TextView displayDateText = new TextView(activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_10));
									userCommentCheerDescLL.addView(displayDateText);
									commentBooHeaderCtnLL.addView(userCommentCheerDescLL);
									commentBooHeaderLL.addView(commentBooHeaderCtnLL);
									buzzCtrLL.addView(commentBooHeaderLL);
									LinearLayout commentBooFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentBooFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
									commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
									commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
									LinearLayout commentDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams commentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(15);
									commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
									LinearLayout imageCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									imageCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(7);
									imageCtrLL.setOrientation(LinearLayout.VERTICAL);
									imageCtrLL.setLayoutParams(imageCtrLLp);
									ImageView image = new ImageView(activity);
									LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40),utilityClass.dynamicScalingForWidth(40));
									image.setLayoutParams(imageParams1);
									if(!commentorImgPath.equals("")) {
										imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
									}
									else {
										image.setBackgroundResource(R.drawable.profile_image2x);
									}
									imageCtrLL.addView(image);
									LinearLayout buzzDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175),LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
									buzzDetailsCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
									buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
									LinearLayout buzzUserDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzUserDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
									TextView commentorNameText = new TextView(activity);
									LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commentorNameText.setLayoutParams(commentorNameTextp);
									commentorNameText.setText(commentorName);
									commentorNameText.setTypeface(fontBold);
									commentorNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									commentorNameText.setLines(1);
									buzzUserDetailsCtrLL.addView(commentorNameText);
									LinearLayout buzzCommentDetailsCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams buzzCommentDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
									buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
									TextView comment = new TextView(activity);
									LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									comment.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);
									buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);
									commentBooFooterLL.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentBooFooterLL);
									recentActivityCtrLL.addView(buzzCtrLL);
								}
								// Opens another FriendProfileActivity for content.friend.user_id,
								// as in the load-more add-friend card.
								if(type.equals("add-friend")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												try {
													JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
													if (buzzDataObj != null) {
														// The index check sits inside the null check here,
														// so a null entry at the tapped index does nothing.
														if(childIndex == i) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("friend");
															// This local hides the static friendId, which the
															// new instance's onCreate sets.
															String friendId = userJsonObject.getString("user_id");
															Intent newIntent = new Intent(activity.getBaseContext(), FriendProfileActivity.class);
															Bundle b = new Bundle();
															b.putString("friendId",friendId);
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
													}
												}
												catch (Exception e) {

												}
											}
										}
									});

									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									BuzzCardsCreater buzzCardsCreater = new BuzzCardsCreater(activity);
									recentActivityCtrLL.addView(buzzCardsCreater.createAddFriendCard(buzzJsonArray, i));

								}

								// Passes content.tournament.tournament_id through the static
								// TournamentActivity.id.
								if(type.equals("tournament-follow")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout)v.getParent();
											int childIndex = parent.indexOfChild(v);
											for(int i = 0;i<buzzJsonArray.length();i++) {
												try {
													JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
													if (buzzDataObj != null) {
														if(childIndex == i) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("tournament");
															// Set before startActivity, so the new screen reads
															// the id from the static field.
															TournamentActivity.id = userJsonObject.getString("tournament_id");
															Intent newIntent = new Intent(activity.getBaseContext(), TournamentActivity.class);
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
													}
												}
												catch (Exception e) {

												}
											}
										}
									});
									// Required keys: content.user, display_date and
									// content.tournament with start_date, end_date and name. A
									// missing one stops the render.
									JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
									String displayDate = buzzDataObj.getString("display_date");
									JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("user");
									String imagePath = userJsonObject.getString("photo");
									String userName = userJsonObject.getString("username");
									JSONObject tournamentJsonObject = buzzContentJsonObject.getJSONObject("tournament");
									String startDate = tournamentJsonObject.getString("start_date");
									String endDate = tournamentJsonObject.getString("end_date");
									String tournamentName = tournamentJsonObject.getString("name");
									String dateOfStartDate = "";
									String dateOfEndDate = "";
									String startMonth = "";
									String endMonth = "";
									String startYear = "";
									String endYear = "";
									DateFormat f;
									DateFormat date;
									DateFormat month;
									DateFormat year;
									// Same input pattern and d day format as the load-more
									// tournament card: a run from the 3rd to the 15th shows 3-15.
									try {
										f= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
										date = new SimpleDateFormat("d");
										month = new SimpleDateFormat("MMM");
										year = new SimpleDateFormat("yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date.format(startD);
										startMonth = month.format(startD);
										startYear = year.format(startD);
										Date endD = f.parse(endDate);
										dateOfEndDate = date.format(endD);
										endMonth = month.format(endD);
										endYear = year.format(endD);

									} catch (ParseException e1) {
										e1.printStackTrace();
									}
									LinearLayout tournamentFollowHeaderLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
									tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
									tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
									tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20),utilityClass.dynamicScalingForWidth(20));
									imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp);
									if(!imagePath.equals("")) {
										imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
									}
									else {
										imageView.setBackgroundResource(R.drawable.profile_image2x);
									}
									tournamentFollowHeaderCtnLL.addView(imageView);
									LinearLayout userCheckinDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
									userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout commonTextLayout = new LinearLayout(activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@"+userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(descText);
									TextView staticDescText = new TextView(activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText.setText(" is following this tournament");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCheckinDescLL.addView(commonTextLayout);
									TextView displayDateText = new TextView(activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									// The date line here uses me_12, where the load-more
									// tournament card uses me_10.
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_12));
									userCheckinDescLL.addView(displayDateText);
									tournamentFollowHeaderCtnLL.addView(userCheckinDescLL);
									tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);
									buzzCtrLL.addView(tournamentFollowHeaderLL);
									LinearLayout tournamentFollowFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
									tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									LinearLayout tournamentDateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(65),LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
									tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout dateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);
									TextView seriesDateText = new TextView(activity);
									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									// Always drawn as start-end, even when both days match.
									seriesDateText.setText(dateOfStartDate+"-"+dateOfEndDate);
									seriesDateText.setTypeface(fontBold);
									seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
									seriesDateText.setTextSize(25);
									dateDescLL.addView(seriesDateText);
									TextView seriesMonthText = new TextView(activity);
									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									// The months are joined with a hyphen only when they differ.
									if(!startMonth.equals(endMonth)) {
										startMonth = startMonth+"-"+endMonth;
									}
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
									// 20 scaled pixels here, where the load-more card uses me_20
									// in pixels.
									seriesMonthText.setTextSize(20);
									dateDescLL.addView(seriesMonthText);
									tournamentDateDescLL.addView(dateDescLL);
									tournamentFollowFooterLL.addView(tournamentDateDescLL);
									LinearLayout tournamentDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									LinearLayout tournamentDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(130),LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescLL.setLayoutParams(tournamentDescLLp);
									tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL.setOrientation(LinearLayout.VERTICAL);
									TextView tournamentNameText = new TextView(activity);
									LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									// The tournament name uses 20 scaled pixels.
									tournamentNameText.setTextSize(20);
									tournamentDescLL.addView(tournamentNameText);
									TextView yearText = new TextView(activity);
									LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									// The years are joined only when they differ.
									if(!startYear.equals(endYear)) {
										startYear = startYear+"-"+endYear;
									}
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									// 10 scaled pixels for the year line.
									yearText.setTextSize(10);
									tournamentDescLL.addView(yearText);

									tournamentDescCtrLL.addView(tournamentDescLL);
									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);
									tournamentDescCtrLL.addView(navLL);
									tournamentFollowFooterLL.addView(tournamentDescCtrLL);
									buzzCtrLL.addView(tournamentFollowFooterLL);
									recentActivityCtrLL.addView(buzzCtrLL);
								}
								// Same tap target as the load-more bet card, but no progress
								// dialog is created before the screen starts.
								if (type.equals("bet")) {
									buzzCtrLL.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(final View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											int childIndex = parent.indexOfChild(v);
											for (int i = 0; i < buzzJsonArray.length(); i++) {
												if (childIndex == i) {
													try {
														JSONObject buzzDataObj = buzzJsonArray.getJSONObject(i);
														if (buzzDataObj != null) {
															JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
															JSONObject bet = buzzContentJsonObject.getJSONObject("bet");
															// The bet id reaches the next screen only through
															// this static.
															BetPlayedReplyPostActivity.userBetId = bet.getString("userbet_id");
															Intent newIntent = new Intent(activity.getBaseContext(), BetPlayedReplyPostActivity.class);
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
													} catch (Exception e) {
													}
												}

											}
										}
									});
									// Required keys match the load-more bet card, including likes
									// and dislikes.
									String displayDate = buzzDataObj.getString("display_date");
									JSONObject buzzContentJsonObject = buzzDataObj.getJSONObject("content");
									JSONObject userJsonObject = buzzContentJsonObject.getJSONObject("user");
									String imagePath = userJsonObject.getString("photo");
									String userName = userJsonObject.getString("username");
									JSONObject betJsonObject = buzzContentJsonObject.getJSONObject("bet");
									String team1 = betJsonObject.getString("team1");
									String team2 = betJsonObject.getString("team2");
									String ques = betJsonObject.getString("question");
									String answer = betJsonObject.getString("answer");
									// Not kept, but required: a missing likes or dislikes key
									// stops the render here.
									betJsonObject.getString("likes");
									betJsonObject.getString("dislikes");
									LinearLayout playedBetHeaderLL = new LinearLayout(activity);
									LinearLayout.LayoutParams playedBetHeaderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
									playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
									playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
									LinearLayout playedBetHeaderCtnLL = new LinearLayout(activity);
									LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
									playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
									playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									ImageView imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
									imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp);
									if (!imagePath.equals("")) {
										imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20), R.drawable.profile_image2x);
									} else {
										imageView.setBackgroundResource(R.drawable.profile_image2x);
									}
									playedBetHeaderCtnLL.addView(imageView);
									LinearLayout playedBetDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetDescLL.setLayoutParams(playedBetDescLLp);
									playedBetDescLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout commonTextLayout = new LinearLayout(activity);
									LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									commonTextLayout.setLayoutParams(commonTextLayoutp);
									commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(descText);
									TextView staticDescText = new TextView(activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText.setLayoutParams(staticDescTextp);
									staticDescText.setText(" played a question");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									// The pixel size on the next line replaces this one.
									staticDescText.setTextSize(12);
									staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									playedBetDescLL.addView(commonTextLayout);
									TextView displayDateText = new TextView(activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
									playedBetDescLL.addView(displayDateText);
									playedBetHeaderCtnLL.addView(playedBetDescLL);
									playedBetHeaderLL.addView(playedBetHeaderCtnLL);
									buzzCtrLL.addView(playedBetHeaderLL);
									LinearLayout playedBetCtr = new LinearLayout(activity);
									LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
									playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr.setLayoutParams(playedBetCtrp);
									playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
									LinearLayout matchNameLL = new LinearLayout(activity);
									LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL.setOrientation(LinearLayout.VERTICAL);
									TextView matchNameText = new TextView(activity);
									LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameText.setLayoutParams(matchNameTextp);
									matchNameText.setText(team1 + " vs " + team2);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
									matchNameLL.addView(matchNameText);
									playedBetCtr.addView(matchNameLL);
									LinearLayout betQuestionDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120), LinearLayout.LayoutParams.WRAP_CONTENT);
									betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
									TextView quesText = new TextView(activity);
									LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
									quesText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
									betQuestionDescLL.addView(quesText);
									TextView lockedOptionText = new TextView(activity);
									LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									lockedOptionText.setLayoutParams(lockedOptionTextp);
									lockedOptionText.setText(answer);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
									lockedOptionText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
									lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
									betQuestionDescLL.addView(lockedOptionText);
									playedBetCtr.addView(betQuestionDescLL);
									LinearLayout betDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL.setLayoutParams(betDescCtrLLp);
									betDescCtrLL.setOrientation(LinearLayout.VERTICAL);
									LinearLayout navLL = new LinearLayout(activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);
									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);
									betDescCtrLL.addView(navLL);
									playedBetCtr.addView(betDescCtrLL);
									buzzCtrLL.addView(playedBetCtr);
									recentActivityCtrLL.addView(buzzCtrLL);
								}
							}
						}
					}

					else {
						// The message sits alone in recent_buzz_ctr, padded 5 units on every side.
						TextView noItemTxt= new TextView(activity);
						noItemTxt.setText("No item in Buzz");
						noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						noItemTxt.setTypeface(fontBold);
						noItemTxt.setTextColor(activity.getResources().getColor(R.color.white));
						// This second colour replaces the white set just before, so the message is
						// drawn in scoreColor.
						noItemTxt.setTextColor(activity.getResources().getColor(R.color.scoreColor));
						noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
						recentActivityCtrLL.addView(noItemTxt);
					}
				}
			}
			catch(Exception e) {
				// Logs any failure. Views already changed or added stay as they are, and the
				// delayed callback below still runs.
				e.printStackTrace();
			}
			// Posted on a Handler created on the main thread. Five seconds after the render, the
			// listener hides friendProfileProgressBar and opens the scroll gate. The delay runs
			// even if the activity was closed in the meantime.
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					friendProfileListener.onTaskCompleted(friendProfileProgressBar);
				}
			};
			handler.postDelayed(r, 5000);
		}
	}

	/**
	 * Class to load more items in ScrollView
	 */
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object> {

		/**
		 * Shows the progress bar under the extra feed before the request starts. onPostExecute
		 * hides it again.
		 */
		@Override
		protected void onPreExecute() {
			loadingProgressBar.setVisibility(View.VISIBLE);
		}

		/**
		 * Asks user/activity/more for entries after the cursor, sending lastChildTime and the
		 * static friendId current when the task runs. Before any cursor has been set, the time
		 * value is empty.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			// Holds the parsed reply only on the success path.
			Object responseJsonObject;
			// The clock starts before the connection check, so the measured time includes building
			// the URL and the network round trip.
			Long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				// Names and values are paired by position: token, api_key, time, user_id.
				String[] paramNames = { "token", "api_key", "time" , "user_id" };
				// Spaces in the cursor become %20 here. Any other encoding is left to
				// getRequestUrl.
				String[] paramValues = { userToken, "1234", lastChildTime.replaceAll(" ", "%20"), friendId };
				String urlType = "user/activity/more";
				// Overwrites the static urlPath, so after this the field holds the activity/more
				// URL until the next onCreate.
				urlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
				// A blocking network read, which is why it runs in doInBackground.
				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					// The reply must be a JSON object. Otherwise JSONException is logged and
					// serverStatus is left as it was.
					responseJsonObject = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// a response taking ten seconds or more counts as a failed request
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					// On success the parsed object goes straight to onPostExecute; the timing
					// decides only the flag.
					return responseJsonObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else { serverStatus = false; }
			// Offline or unparseable: the params array comes back. Offline sets serverStatus
			// false, while a parse failure leaves whatever value the flag had.
			return params;
		}

		/**
		 * appendBuzzData decides from serverStatus whether to use the result. The bar is hidden
		 * and the gate reopened either way, so after a failure the second qualifying scroll event
		 * retries with the same cursor.
		 */
		@Override
		protected void onPostExecute(Object result) {
			// Runs before the gate reopens, so no new load can start while the cards are being
			// rebuilt.
			appendBuzzData(result);
			loadingProgressBar.setVisibility(View.GONE);
			// Reopens the gate that onScrollChanged checks; the next qualifying event only resets
			// the counter, and the one after it loads.
			utilityClass.isRequestCompleted=true;
		}

	}

}
