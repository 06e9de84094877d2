/*
 * Drives the profile tab of a host activity passed in at construction: it lays out the header,
 * loads the user's profile and recent activity from the server in the background, renders one card
 * per activity entry, and fetches further entries as the scroll view moves. profileTabContent
 * starts ProfileAsyncTask. That task's onPreExecute builds the fixed parts of the screen, and its
 * onPostExecute fills them from the response and then calls onTaskCompleted. Only after that does
 * onScrollChanged start LoadMoreItemsAsyncTask, which appends entries and rebuilds every card
 * through appendBuzzData. Static fields hold the shared state (the entry list, the paging cursor
 * lastChildTime, the request URL and the serverStatus gate), so whichever task last wrote them
 * decides what the next one reads. Taps on the Facebook and Twitter icons either confirm an unlink
 * or gather the account details and friends and post them to the server's social link route.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.twitter.android.TwitterApp;
import com.twitter.android.TwitterSession;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import twitter4j.IDs;
import twitter4j.TwitterException;

/**
 * executeOnExecutor needs API 11; the SDK_INT checks keep older devices on execute(), which is why
 * the NewApi lint is suppressed.
 *
 * Lint's new-API check is silenced for the whole class, and the class is marked as targeting
 * Honeycomb. Any call added here that needs a later API level will get no warning, so check the
 * minimum SDK by hand.
 *
 * Lint does not flag calls above the minimum API level in this class. The one API-11 call,
 * setLayerType, is guarded by a manual version check.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ModifiedProfileActivity extends FragmentActivity implements ScrollViewListener, OnTaskCompleted {
	
	public final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	
	SessionManager session;
	
	/**
	 * Host activity given to the constructor. This class inflates nothing of its own: every view
	 * lookup, intent, dialog and toast goes through this object, so its layout must already be set
	 * when the constructor and the tasks run.
	 */
	private Activity activity;
	/**
	 * Static friend lists sent as the "friends" value of the social data. contactsJsonArray is
	 * replaced by GetJsonArray after each completed Facebook friends request, and
	 * twitter_contactsJsonArray by the Twitter reads. Both stay null until their first fill, and a
	 * null value is left out of the posted JSON.
	 */
	public static JSONArray contactsJsonArray, twitter_contactsJsonArray;
    /**
     * Session token read once from utilityClass in the constructor. It is sent with the profile,
     * load-more, link and unlink requests, so a token that changes later is not picked up until a
     * new instance is built.
     */
    private String userToken;
    /**
     * Same object as activity, kept as a Context for the Facebook token-cache lookup in the
     * constructor.
     */
    private Context mCurrContext;
    /**
     * Id of the profiled user, taken from the profile response. It stays empty until that response
     * succeeds, so a load-more started before then sends an empty user_id.
     */
    private String userId="";
    /**
     * Static container for the first page of cards. It is hidden when profileTabContent starts and
     * shown at the end of every profile onPostExecute. appendBuzzData hides it again because it
     * redraws the whole list, first page included, in moreBuzzContainerLL.
     */
    private static LinearLayout recentActivityCtrLL;
    /**
     * Header counters. They are looked up and styled in the task's onPreExecute and get their text
     * in onPostExecute. lastFollowedTextView is given the total karma value, not a follow.
     */
    private TextView lastFollowedTextView, friendsCountTextView, avgScoreTextView;
    /**
     * trophiesJsonArray is read by the trophies click handler at tap time, so it holds the
     * trophies of the last successful response. likersJsonArray and dislikersJsonArray are
     * overwritten for every comment entry rendered, so they end up holding the last comment's
     * lists.
     */
    private JSONArray trophiesJsonArray,likersJsonArray,dislikersJsonArray;
    /**
     * buzzJsonArray holds the profile response's first page and buzzMoreJsonArray the latest
     * load-more page. tempArray is the scratch list that GetJsonArray fills before publishing it
     * as contactsJsonArray.
     */
    private JSONArray buzzJsonArray,tempArray,buzzMoreJsonArray;
	/**
	 * Name labels for the first three trophy slots, filled from indexes 0 to 2 of the trophies
	 * array.
	 */
	private TextView trophy1TextView,trophy2TextView,trophy3TextView;
    /**
     * userImageCtrLL is found in profileTabContent but gets its click handler in onPreExecute, so
     * profileTabContent must run first. topTabsCtrLL receives the settings and add-friends icons.
     * moreBuzzContainerLL receives every card built by appendBuzzData.
     */
    private LinearLayout userImageCtrLL,topTabsCtrLL,moreBuzzContainerLL;
    /**
     * Profile photo view. onPreExecute sizes it to 36 scaled units, and onPostExecute loads the
     * photo into it.
     */
    private RoundedImageView userImage;
    /**
     * Trophy slot images, each sized to 64 scaled units square in onPreExecute before any image is
     * loaded into it.
     */
    private ImageView trophy1Img, trophy2Img,trophy3Img;
    /**
     * Profile of the logged-in user. Comment-type taps pass it on as a JSON string, and the card
     * creator receives it through a static field.
     *
     * The "data" object of the last successful response. It is passed as a string to the reply
     * screens and handed to BuzzCardsCreater.
     */
    private JSONObject profileJsonDataObject,tempObject;
    /**
     * Static list of every entry appended so far. It must exist before appendBuzzData runs.
     * Nothing here clears it, so each response adds to what earlier responses left.
     *
     * The buzz items of the current pass, in the order the cards were built. The card click
     * handlers look items up here by position when tapped, not when built.
     */
    private static ArrayList<JSONObject> jsonObjectList;
    /**
     * Static arrays are shared by all instances; a later profile load overwrites what an earlier
     * one stored.
     *
     * Static, so every instance of this activity shares these arrays. They are reallocated at
     * jsonObjectList's size on each append, so every flag starts out false.
     *
     * Sized to the raw buzz array length on each pass.
     */
    private static boolean[] isLikedArray, isDislikedArray,isLikedPreviousArray,isdislikedPreviousArray,isLikedMoreArray, isDislikedMoreArray,isLikedPreviousMoreArray,isdislikedPreviousMoreArray;
    /**
     * Shared loader from utilityClass. Each DisplayImage call passes a target view, a square size
     * in pixels and the drawable shown while loading.
     */
    private ImageLoader imageLoader;
    private Typeface font,fontBold;
    /**
     * Helper built around the host activity. It supplies scaling, request URLs, the token, the
     * image loader and the isRequestCompleted flag that gates scroll loads.
     */
    private ModifiedUtilityClass utilityClass;
    /**
     * Created only when a Twitter unlink is confirmed, and used only to reset the stored access
     * token.
     */
    private TwitterSession Twittersession;
    /**
     * Account object built by TwitterMyAccountData and posted by linkTwitterAccount. If
     * verifyCredentials throws first, it keeps its previous value, or null on a first attempt.
     */
    private JSONObject twitter_data;
    private JSONArray Twitter_array;
    /**
     * Twitter id, screen name and display name of the authorised account, filled by
     * TwitterMyAccountData before twitter_data is built from them.
     */
    private long tw_user_ID;
    private String tw_screen_name;
    private String tw_name;
    /**
     * Session read from NewFacebookActivity's static field when no cached session is open. Unlink
     * closes it only when fb_session is null.
     */
    private Session new_fb_session;
    /**
     * Account object rebuilt by FacebookMyAccountData and posted by linkFacebookAccount straight
     * afterwards.
     */
    private JSONObject facebook_id_bject;
    // facebook
    private JSONArray user_facebook_data;
    /**
     * Session reopened from the token cache in the constructor. It may be null, in which case a
     * tap on the Facebook icon starts NewFacebookActivity instead of querying the Graph API.
     */
    private Session fb_session;
    // UI components
    private ImageView facebook_img,twiter_img;
  	// Account link states
  	private Boolean isFacebookLinked = false;
  	/**
  	 * These flags decide what a tap on each icon does: true shows the unlink dialog and false
  	 * starts linking. They are set from the profile's facebook_id and twitter_id and updated by
  	 * the link and unlink tasks on a "success" reply.
  	 */
  	private Boolean isTwitterLinked = false;
  	
  	static ProgressDialog profileProgressDialog;
  	
    /**
     * profileSessionStartTime marks when the profile fetch began. totalTime holds how long that
     * fetch plus parse took, in milliseconds.
     */
    static long profileSessionStartTime, totalTime;
    
  //parameters for lazy load
    ProgressBar loadingProgressBar;
  	
  	/**
  	 * These statics hold lazy-load state across instances. A new instance continues from the
  	 * previous counters unless something resets them.
  	 *
  	 * Both tasks read this same path.
  	 */
  	private static String urlPath = "";
	/**
	 * Counts scroll events accepted while no load is running. It goes from 0 to 1 when a load
	 * starts, and LoadMoreItemsAsyncTask sets it back to 0 when it finishes.
	 */
	static int countScrollChanged = 0;
	/**
	 * Set by appendBuzzData to the list size after each pass. For example, a first page of 20
	 * entries followed by a page of 10 leaves it at 30.
	 */
	static int childCountFrom = 0;
	/**
	 * "datetime" of the last entry in jsonObjectList after the latest rebuild. It stays empty
	 * until a non-empty response has been rendered.
	 *
	 * Sent as the "time" query value. An empty string requests the first page.
	 *
	 * Holds the "datetime" of the last item in jsonObjectList after a pass. It is static, so it
	 * outlives any one activity instance.
	 */
	private static String lastChildTime = "";
	/**
	 * Starts true and is cleared by onTaskCompleted once the profile has rendered. Because it is
	 * static, later instances see the cleared value.
	 */
	static boolean refreshNeeded = true;
	/**
	 * One-shot gate for appendBuzzData. A result is processed only while this is true, and
	 * processing sets it back to false.
	 *
	 * These are static, so every instance of this activity shares them and they outlive any one
	 * instance. A value written by one task is what the next task reads.
	 *
	 * Gate for onPostExecute. The task clears it at the start of each rendering pass.
	 *
	 * Static and shared by both tasks. Each onPostExecute clears it, so a result is shown only
	 * after a fresh timed parse sets it again.
	 */
	static boolean serverStatus;
	
	// twitter
	private TwitterApp mTwitter;
	
	/**
	 * Receives the outcome of TwitterApp.authorize, which the Twitter icon starts when the account
	 * is not linked.
	 */
	private TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
		@Override
		public void onError(String value) {
			// On failure a login-failed toast is shown, the error is logged and the stored token
			// is reset, so the next tap starts authorisation from scratch.
			postAsToast(FROM.TWITTER_LOGIN, MESSAGE.FAILED);
			Log.e("TWITTER", value);
			mTwitter.resetAccessToken();
		}

		@Override
		public void onComplete(String value) {
			// On success the friend ids and account details are read off the UI thread and then
			// posted to the link route.
			fetchTwitterInformation();
		}
	};
	
    /**
     * Source of a toast message. postAsToast acts only on TWITTER_LOGIN.
     */
    private enum FROM{
    		TWITTER_POST,
    		TWITTER_LOGIN;
    }
    
    /**
     * Outcome passed to postAsToast. Only SUCCESS and FAILED produce text.
     */
    private enum MESSAGE{
    	SUCCESS,
    	DUPLICATE,
    	FAILED,
    	CANCELLED;
    }
    
    /**
     * Wires this helper to the host activity rather than to itself. Nothing here starts a request:
     * it prepares the profile URL, the image loader, the card creator's activity and the social
     * icons for profileTabContent.
     */
    public ModifiedProfileActivity(Activity activityParam) 
    {
    		// Built first because the image loader, token and request URL below all come from it.
    		utilityClass = new ModifiedUtilityClass(activityParam);
		mCurrContext = activityParam;
		activity = activityParam;
		
    	// Reopens a Facebook session only when a token is cached. The result may be null, and the
    	// Facebook click handler checks for that.
    	fb_session = Session.openActiveSessionFromCache(mCurrContext);
		// The cast requires the host to be a FragmentActivity. The card creator keeps the host in
		// a static field, so the most recently constructed instance's host is the one every later
		// card uses.
		BuzzCardsCreater.activity = (FragmentActivity) activity;
		imageLoader = utilityClass.getImageLoaderInstance(); 
		
		session = new SessionManager(activity.getApplicationContext());
		
		userToken = utilityClass.getToken();
		String[] paramNames = {"token","api_key"};
		String[] paramValues = {userToken,"1234"};
		String type = "user/profile";
		// getRequestUrl joins the token and api_key parameters to the "user/profile" route. The
		// result goes into the static urlPath that ProfileAsyncTask reads, and a later load-more
		// overwrites it.
		urlPath = utilityClass.getRequestUrl(type,paramNames,paramValues);
		
		// Reports the profile screen to the analytics services named by the first two arguments,
		// once per constructed helper.
		utilityClass.onStartAnalyticsServerCall("google","flurry","User/Profile",activity,"class");
		
		// The two social icons are looked up now, so the host's layout must already be inflated.
		// Their images and click handlers are only set once the profile arrives.
		facebook_img = (ImageView) activity.findViewById(R.id.facebook_img);
		twiter_img = (ImageView) activity.findViewById(R.id.twitter_img);
		
		
		
    }
    
    
    /**
     * Adds the settings icon to the top bar. onPreExecute finds it by R.id.settings to attach its
     * click handler, so this must run before that lookup, and topTabsCtrLL must already be set by
     * profileTabContent.
     */
    public void settingsButtonOnTopBar()
    {
    	ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.settings);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.icon_settings);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
    }
    
    /**
     * Same as settingsButtonOnTopBar, but for the add-friends icon that onPreExecute finds by
     * R.id.add_friends.
     */
    public void addAddFriendsButtonOnTopBar()
    {
    	ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.add_friends);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.friend_icon2x);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
    }
    
	/**
	 * Entry point for the tab. It resets the entry list and containers, sizes the fixed header
	 * views, then starts ProfileAsyncTask. The scroll listener is attached first, but
	 * onScrollChanged does nothing until the profile task reports completion.
	 */
	public void profileTabContent() 
	{
		MyScrollView scrollView = (MyScrollView) activity.findViewById(R.id.profile_buzz_scroller);
		// Scroll callbacks go to onScrollChanged, which starts the load-more requests.
		scrollView.setScrollViewListener(this);
		// A fresh list drops entries from any earlier pass. The field is static, so click handlers
		// on cards built earlier now look up positions in this new list.
		jsonObjectList = new ArrayList<JSONObject>();
		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.profile_top_tabs_ctr);
		// Clearing the bar keeps a second run from stacking another settings icon and add-friends
		// icon beside the first pair.
		topTabsCtrLL.removeAllViews();
		recentActivityCtrLL = (LinearLayout) activity.findViewById(R.id.recent_buzz_ctr);
		recentActivityCtrLL.removeAllViews();
		// Kept hidden until the profile task ends. It is shown then whether the load succeeded or
		// not.
		recentActivityCtrLL.setVisibility(View.GONE);
		
		LinearLayout profileTopBarCtrLL = (LinearLayout) activity.findViewById(R.id.profile_top_bar_ctr);
		// Every size below goes through dynamicScalingForWidth, so the numbers are design units
		// scaled to the screen, not raw pixels.
		LinearLayout.LayoutParams profileTopBarCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(54));
		profileTopBarCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		profileTopBarCtrLL.setLayoutParams(profileTopBarCtrLLp);
		
		LinearLayout profileDescVerSepCtrLL = (LinearLayout) activity.findViewById(R.id.profile_desc_ver_sep_ctr);
		LinearLayout.LayoutParams profileDescVerSepCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(2),LinearLayout.LayoutParams.MATCH_PARENT);
		profileDescVerSepCtrLL.setLayoutParams(profileDescVerSepCtrLLp);
		
		LinearLayout profileNameCtrLL = (LinearLayout) activity.findViewById(R.id.profile_name_ctr);
		LinearLayout.LayoutParams profileNameCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LinearLayout.LayoutParams.MATCH_PARENT);
		profileNameCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
		profileNameCtrLL.setLayoutParams(profileNameCtrLLp);
		
		LinearLayout userImageBorderCtrLL = (LinearLayout) activity.findViewById(R.id.profile_user_img_border_ctr);
		LinearLayout.LayoutParams userImageBorderCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(38),utilityClass.dynamicScalingForWidth(38));
		userImageBorderCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10), 0, utilityClass.dynamicScalingForWidth(10), 0);
		userImageBorderCtrLL.setLayoutParams(userImageBorderCtrLLp);
		
		userImageCtrLL = (LinearLayout) activity.findViewById(R.id.profile_user_img_ctr);
		// RelativeLayout params are used here, unlike the others, so this container's parent in
		// the inflated layout must be a RelativeLayout.
		RelativeLayout.LayoutParams userImageCtrLLp = new RelativeLayout.LayoutParams(utilityClass.dynamicScalingForWidth(38),utilityClass.dynamicScalingForWidth(38));
		userImageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10), 0, utilityClass.dynamicScalingForWidth(10), 0);
		userImageCtrLL.setGravity(Gravity.CENTER);
		userImageCtrLL.setLayoutParams(userImageCtrLLp);
		
		TextView viewAllTextView = (TextView) activity.findViewById(R.id.view_all_trophies_txt);
		viewAllTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
		viewAllTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
		viewAllTextView.setText("VIEW ALL  >");
		viewAllTextView.setTypeface(font);
		
		LinearLayout trophiesHeaderCtrLL = (LinearLayout) activity.findViewById(R.id.trophies_header_ctr);
		LinearLayout.LayoutParams trophiesHeaderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		trophiesHeaderCtrLLp.setMargins(0, 0, 0, utilityClass.dynamicScalingForWidth(6));
		trophiesHeaderCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6));
		trophiesHeaderCtrLL.setLayoutParams(trophiesHeaderCtrLLp);
				
		LinearLayout trophiesBottomBorderCtrLL = (LinearLayout) activity.findViewById(R.id.trophies_bottom_border_ctr);
		LinearLayout.LayoutParams trophiesBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
		trophiesBottomBorderCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(6);
		trophiesBottomBorderCtrLL.setLayoutParams(trophiesBottomBorderCtrLLp);
		
		LinearLayout goldcoinsAndPointsCtrLL = (LinearLayout) activity.findViewById(R.id.goldcoins_and_points_ctr);
		LinearLayout.LayoutParams goldcoinsAndPointsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		goldcoinsAndPointsCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(3);
		goldcoinsAndPointsCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(3);
		goldcoinsAndPointsCtrLL.setLayoutParams(goldcoinsAndPointsCtrLLp);
		
		// Load the profile data in the background
		ProfileAsyncTask profileTask = new ProfileAsyncTask(this);
		// On API 10 and below the plain execute() is used. From API 11, executeOnExecutor with the
		// thread pool lets this task run alongside other AsyncTasks instead of queuing behind them
		// on the serial executor.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
			profileTask.execute();
		else
			profileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});	
			
	}
	
	
	/**
	 * Forwards the result of the Facebook login screen to the active session so that the session
	 * can finish opening.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
	@Override
	public void onTaskCompleted(Object param) {
		Log.d("Task Completed","Yes");
		((ProgressBar)param).setVisibility(View.GONE);
			// Opens the gate that onScrollChanged checks, so load-more requests can only begin
			// after the profile pass has finished.
			utilityClass.isRequestCompleted = true;
		// Recorded for later reads. Nothing in this class branches on refreshNeeded.
		refreshNeeded = false;
	}
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,
			int oldx, int oldy) 
	{
		// Runs on every scroll step but acts only while the gate is open. For example, the first
		// event after the profile loads closes the gate, moves the counter to 1 and starts one
		// LoadMoreItemsAsyncTask. Events during that load are ignored. The task's onPostExecute
		// resets the counter to 0 and reopens the gate, so the next event starts the next page.
		// The offsets are not read, so any scroll starts a load, not only one that reaches the
		// bottom.
		if(utilityClass.isRequestCompleted)
		{
			// Closing the gate before starting the task keeps the next scroll events from
			// launching a second request for the same cursor.
			utilityClass.isRequestCompleted = false;
			countScrollChanged++;
			// Only the step from 0 to 1 starts a task. A counter already above 1 is set back to 0
			// without starting one.
			if(countScrollChanged == 1)
			{
				LoadMoreItemsAsyncTask loadMoreTask = new LoadMoreItemsAsyncTask();
				// Same executor choice as in profileTabContent: serial execute() up to API 10, and
				// the thread pool from API 11.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
					loadMoreTask.execute();
				else
					loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
			}
			else if(countScrollChanged > 1)
				countScrollChanged = 0;
		}
	}

	/**
	 * Appends the entries of a buzz response to the list and rebuilds one card
	 * per entry, each with a click handler for its type.
	 */
	@SuppressWarnings("static-access")
	private void appendBuzzData(Object result) {
		// The outer catch ends the whole pass on errors outside an entry, for example a result
		// that is not a JSONObject or a missing "data" key. Per-entry errors are caught inside the
		// loop, so one bad entry skips only its own card.
		try {
			// serverStatus is true only when the load-more task parsed a response in under ten
			// seconds. Otherwise the result is ignored and the cards already on screen stay as
			// they are.
			if (serverStatus) {
				// Cleared at once, so the same result cannot be processed twice and a later call
				// without a fresh timed parse is ignored.
				serverStatus = false;
				JSONObject buzzJsonObject = (JSONObject) result;
				// getJSONArray throws when "data" is missing or is not an array, which the outer
				// catch handles. It never returns null, so the check below passes whenever this
				// line succeeds.
				buzzMoreJsonArray = buzzJsonObject.getJSONArray("data");
				if (buzzMoreJsonArray != null) {
					for (int i = 0; i < buzzMoreJsonArray.length(); i++) {
						try {
							// New entries go after those already in the list, first page included,
							// so positions keep growing. A first page of 20 followed by a page of
							// 10 puts the new entries at positions 20 to 29.
							jsonObjectList.add(buzzMoreJsonArray
									.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
				// Reallocated at the new list size, which discards any flags set during the
				// previous pass.
				isLikedMoreArray = new boolean[jsonObjectList.size()];
				isDislikedMoreArray = new boolean[jsonObjectList.size()];
				isLikedPreviousMoreArray = new boolean[jsonObjectList.size()];
				isdislikedPreviousMoreArray = new boolean[jsonObjectList.size()];
				// Every card is rebuilt from the whole list, so the container is emptied first.
				// Without this, each pass would show the earlier cards twice.
				moreBuzzContainerLL.removeAllViews();
				// The list holds the first page too, so its own cards above give way to these.
				recentActivityCtrLL.setVisibility(View.GONE);
				// With an empty list nothing is drawn and lastChildTime keeps its earlier value,
				// so the next load-more asks for the same page again.
				if (jsonObjectList.size() > 0) {
					for (int i = 0; i < jsonObjectList.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectList.get(i);
							if (buzzDataObj != null) {
								String type = buzzDataObj.getString("type");
								// Only the last entry records paging state: its datetime becomes
								// the time sent by the next load-more request, and childCountFrom
								// becomes the list size. With 30 entries, entry 29 sets
								// childCountFrom to 30.
								if (i + 1 == jsonObjectList.size()) {
									childCountFrom = i + 1;
									lastChildTime = buzzDataObj
											.getString("datetime");
								}
								// Each entry gets its own vertical, clickable container. The
								// inline branches fill it here, and the BuzzCardsCreater branches
								// hand it over through the static BuzzCardsCreater.buzzCtrLL
								// field.
								LinearLayout buzzCtrLL = new LinearLayout(
										activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);

								// The types are tested with separate ifs, but an entry has one
								// type, so at most one branch builds a card. An unknown type
								// builds none and adds no child, which moves every later card one
								// index below its list position.
								if (type.equals("comment")) {
									// Likers and dislikers go only into fields and are replaced by
									// each later comment entry. A missing key throws and skips
									// this card before anything is added to the container.
									likersJsonArray = buzzDataObj
											.getJSONArray("likers");
									dislikersJsonArray = buzzDataObj
											.getJSONArray("dislikers");
									// Handler for taps on this card. It resolves the tapped entry
									// when the tap happens, not when the card is built.
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													// The position comes from the view tree at tap time.
													// It matches the list only while every entry has
													// added exactly one child, in list order, to the
													// same parent.
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													// Because the loop acts only where i equals
													// childIndex, it behaves like get(childIndex) for an
													// index inside the list and does nothing for one
													// outside it.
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
																	// For this type the comment id comes from the
																	// top-level "commentId" key, while the reply, cheer
																	// and boo types read content.comment.comment_id.
																	b.putString(
																			"ReplyPostActivityCommentId",
																			buzzDataObj
																					.getString("commentId"));
																	// The logged-in user's profile object goes to
																	// ReplyPostActivity as JSON text in the intent
																	// extras.
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	// The handler is created on the UI thread, so the
																	// delayed runnable also runs there and re-enables
																	// the card after 1000 ms. Taps within that second
																	// are ignored.
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	// The card is disabled before the activity starts,
																	// so a quick second tap cannot open a second copy.
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});

									// The creator reads its container and user object from static
									// fields, so both must be set immediately before each create
									// call. The next entry overwrites them.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									// createCommentCard receives the whole list and index i and
									// returns the view that is added here.
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createCommentCard(
															jsonObjectList, i));

								}

								// News card. A tap opens the news item whose id is at
								// content.news.news_id.
								if (type.equals("news-share")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	// Read at tap time, not now. A card whose entry
																	// lacks content.news is still built, but tapping it
																	// only prints the exception.
																	JSONObject newsJsonObject = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"news");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			NewsDescriptionActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"newsId",
																			newsJsonObject
																					.getString("news_id"));
																	newIntent
																			.putExtras(b);

																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// Same static hand-off as for comment cards, set immediately
									// before createNewsCard.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createNewsCard(
															jsonObjectList, i));

								}
								// Trophy card. A tap opens the detail screen for
								// content.trophy.trophy_id.
								if (type.equals("trophy")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	// Like the other handlers, the nested objects are
																	// read only at tap time, so a malformed entry fails
																	// on tap, not while the card is built.
																	JSONObject userTrophyJsonObject = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"trophy");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			TrophyDetailsActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"trophy_id",
																			userTrophyJsonObject
																					.getString("trophy_id"));
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);

																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createTrophyCard(
															jsonObjectList, i));

								}
								// Reply card, built here rather than by BuzzCardsCreater. A header
								// shows the replier's photo and name, and a footer shows the
								// commented user's photo, username and comment text.
								if (type.equals("comment-reply")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	JSONObject commentJsonObj = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"comment");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			commentJsonObj
																					.getString("comment_id"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// All fields are read before the card is added to the
									// container. A missing key throws and this entry adds no
									// child, which shifts later cards' indexes.
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									JSONObject replyOwnerJsonObject = contentJsonObject
											.getJSONObject("user");
									String replyOwnerImagePath = replyOwnerJsonObject
											.getString("photo");
									String replyOwnerName = replyOwnerJsonObject
											.getString("username");
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");
									String imgPath = userCommentJsonObject
											.getString("photo");
									// The "name" value is read and discarded. A missing key still
									// throws and skips the card.
									userCommentJsonObject
											.getString("name");
									String userName = userCommentJsonObject
											.getString("username");
									String userComment = userCommentJsonObject
											.getString("content");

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

									ImageView imageView = new ImageView(
											activity);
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
									// An empty photo path shows the default profile drawable. A
									// non-empty one is loaded at 20 scaled units with that
									// drawable as the placeholder.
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

									TextView descText = new TextView(activity);
									LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									// The replier comes from content.user and is shown with an @
									// prefix.
									descText.setText("@" + replyOwnerName);
									descText.setTypeface(fontBold);
									descText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" replied to this comment");
									staticDescText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentReplyHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentReplyHeaderLL
											.addView(commentReplyHeaderCtnLL);

									// The header is added before the footer, so it sits above it
									// in this vertical container.
									buzzCtrLL.addView(commentReplyHeaderLL);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp
											.setMargins(
													0,
													0,
													0,
													utilityClass
															.dynamicScalingForWidth(15));
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);
									// left layer
									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(7),
													0, 0);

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

									// right layer
									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									// The text column is a fixed 175 scaled units wide, so long
									// comments wrap instead of running past the card.
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(5),
													0, 0);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									userNameText.setLayoutParams(userNameTextp);
									userNameText.setText("@" + userName);
									userNameText.setTypeface(fontBold);
									userNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									userNameText.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									userNameText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16));
									// setLines(1) keeps the name to one line, so the comment below
									// starts at the same height on every card.
									userNameText.setLines(1);
									buzzUserDetailsCtrLL.addView(userNameText);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(userComment);
									comment.setTypeface(font);
									comment.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									comment.setShadowLayer(1, 0, 1,
											activity.getResources().getColor(
													R.color.white));
									comment.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));

									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);

									commentReplyFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentReplyFooterLL);

									// Added directly to the container, so this card is a direct
									// child of moreBuzzContainerLL and its index there is its list
									// position.
									moreBuzzContainerLL.addView(buzzCtrLL);
								}
								// Declared once outside the type branches and reassigned by each
								// later branch that builds a small header photo.
								ImageView imageView;
								// Match-follow card: who follows the match, a date tile, the
								// teams, the description, the venue and the status.
								if (type.equals("match-follow")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	// The match id is handed to the play screen through
																	// a static field on PlayFragment, which must be set
																	// before the activity starts.
																	PlayFragment.matchId = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"match")
																			.getString(
																					"match_id");
																	// Sets utilityClass.onPlayBetPage before the play
																	// screen opens. The loading dialog shown next is
																	// stored in PlayFragment's static field.
																	utilityClass.onPlayBetPage = true;
																	PlayFragment.playProgressDialog = new ProgressDialog(
																			activity);
																	PlayFragment.playProgressDialog
																			.setMessage("Loading....");
																	PlayFragment.playProgressDialog
																			.show();
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			PlayFragmentActivity.class);

																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});

									// Content is read only after the click handler is attached. A
									// missing key throws here and the card is never added.
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject matchJsonObject = contentJsonObject
											.getJSONObject("match");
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
									// The teams are joined with " vs ", so teams A and B give "A
									// vs B".
									String matchName = matchJsonObject
											.getString("team1")
											+ " vs "
											+ matchJsonObject
													.getString("team2");

									String dateOfStartDate = "";
									String startMonth = "";

									// Times must match "yyyy-MM-dd hh:mm:ss" in the default locale
									// and time zone. "dd" gives a two-digit day such as 05, and
									// "MMM" gives a short month name. On a parse failure both
									// strings stay empty and the date tile is blank.
									try {
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										DateFormat date1 = new SimpleDateFormat(
												"dd");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date1.format(startD);
										startMonth = month.format(startD);
										year.format(startD);

										Date endD = f.parse(endDate);
										date1.format(endD);
										month.format(endD);
										year.format(endD);
									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									LinearLayout matchFollowHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchFollowHeaderCtnLL
											.setLayoutParams(matchFollowHeaderCtnLLp);
									matchFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									matchFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp1 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp1.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp1);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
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
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText.setText(" is following "
											+ matchName);
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCheckinDescLL
											.addView(displayDateText);

									matchFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									matchFollowHeaderLL
											.addView(matchFollowHeaderCtnLL);

									buzzCtrLL.addView(matchFollowHeaderLL);

									// match follow footer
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

									LinearLayout matchDateDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(50),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDateDescLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													0, 0, 0);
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
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);

									TextView seriesDateText = new TextView(
											activity);
									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesDateText
											.setLayoutParams(seriesDateTextp);
									seriesDateText.setText(dateOfStartDate);
									seriesDateText.setTypeface(fontBold);
									// A "live" status colours the day, month and status text
									// green. Any other status uses orange.
									if (status.equals("live")) {
										seriesDateText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										seriesDateText.setTextColor(activity
												.getResources().getColor(
														R.color.orange));
									}
									// This text size is in SP, unlike the PX dimension resources
									// used for most text on the card.
									seriesDateText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_SP,
													25);
									dateDescLL.addView(seriesDateText);

									TextView seriesMonthText = new TextView(
											activity);
									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesMonthText
											.setLayoutParams(seriesMonthTextp);
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									if (status.equals("live")) {
										seriesMonthText
												.setTextColor(activity
														.getResources()
														.getColor(
																R.color.greanTextClr));
									} else {
										seriesMonthText.setTextColor(activity
												.getResources().getColor(
														R.color.orange));
									}
									seriesMonthText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_SP,
													20);
									dateDescLL.addView(seriesMonthText);

									matchDateDescLL.addView(dateDescLL);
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

									LinearLayout matchDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													0, 0, 0);
									matchDescLL
											.setLayoutParams(matchDescLLp);
									matchDescLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView matchNameText = new TextView(
											activity);
									LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameText
											.setLayoutParams(matchNameTextp);
									matchNameText.setText(matchName);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									matchNameText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_20));

									matchDescLL.addView(matchNameText);

									TextView matchDescText = new TextView(
											activity);
									LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDescText
											.setLayoutParams(matchDescTextp);
									matchDescText.setText(matchDesc);
									matchDescText.setTypeface(fontBold);
									matchDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									matchDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									matchDescLL.addView(matchDescText);

									TextView venueText = new TextView(activity);
									LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									venueText.setLayoutParams(venueTextp);
									venueText.setText(matchVanue);
									venueText.setTypeface(fontBold);
									venueText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									venueText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									matchDescLL.addView(venueText);

									matchDescCtrLL.addView(matchDescLL);

									LinearLayout navCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									// Right gravity pushes the status text and arrow to the card's
									// right edge.
									navCtrLL.setGravity(Gravity.RIGHT);
									navCtrLL.setLayoutParams(navCtrLLp);
									navCtrLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navAndStatusLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									navAndStatusLL
											.setGravity(Gravity.RIGHT);
									navAndStatusLL
											.setLayoutParams(navAndStatusLLp);
									navAndStatusLL
											.setOrientation(LinearLayout.HORIZONTAL);

									TextView statusText = new TextView(activity);
									LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									statusText.setLayoutParams(statusTextp);
									// The status is shown upper-cased, so "live" appears as
									// "LIVE".
									statusText.setText(status.toUpperCase());
									statusText.setTypeface(fontBold);
									if (status.equals("live")) {
										statusText.setTextColor(activity
												.getResources().getColor(
														R.color.greanTextClr));
									} else {
										statusText.setTextColor(activity
												.getResources().getColor(
														R.color.orange));
									}
									statusText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));
									navAndStatusLL.addView(statusText);

									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForHeight(10));

									navImgp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navAndStatusLL.addView(navImg);

									navLL.addView(navAndStatusLL);
									navCtrLL.addView(navLL);
									matchDescCtrLL.addView(navCtrLL);

									matchFollowFooterLL
											.addView(matchDescCtrLL);

									buzzCtrLL.addView(matchFollowFooterLL);
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
								// Agree card. A tap opens the reply screen for
								// content.comment.comment_id with the logged-in user's profile.
								if (type.equals("comment-cheer")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	JSONObject commentJsonObj = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"comment");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			commentJsonObj
																					.getString("comment_id"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}
												}
											});
									// The header shows content.user, the person who agreed. The
									// footer shows the comment's own author and text from
									// content.comment.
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
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");
									String commentorImgPath = userCommentJsonObject
											.getString("photo");
									String commentorUserName = userCommentJsonObject
											.getString("username");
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

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp3 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp3.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp3);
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
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" agrees with this comment");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentCheerHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentCheerHeaderLL
											.addView(commentCheerHeaderCtnLL);

									buzzCtrLL.addView(commentCheerHeaderLL);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp
											.setMargins(
													0,
													0,
													0,
													utilityClass
															.dynamicScalingForWidth(15));
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);
									// left layer
									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(7),
													0, 0);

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

									// right layer
									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(5),
													0, 0);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentorNameText
											.setLayoutParams(commentorNameTextp);
									// The commenter's username gets an @ prefix. The profile
									// pass's version of this card shows the comment's "name"
									// instead.
									commentorNameText.setText("@"
											+ commentorUserName);
									commentorNameText.setTypeface(fontBold);
									commentorNameText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.scoreColor));
									commentorNameText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													activity.getResources()
															.getDimension(
																	R.dimen.me_16));
									commentorNameText.setLines(1);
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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									comment.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));

									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);

									commentCheerFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentCheerFooterLL);

									moreBuzzContainerLL.addView(buzzCtrLL);

								}
								// Disagree card. It uses the same layout and tap target as the
								// agree card, with "disagrees" text.
								if (type.equals("comment-boo")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	JSONObject commentJsonObj = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"comment");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			commentJsonObj
																					.getString("comment_id"));
																	b.putString(
																			"loginUserJsonObject",
																			profileJsonDataObject
																					.toString());
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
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
									String userName = userJsonObject
											.getString("username");
									JSONObject userCommentJsonObject = contentJsonObject
											.getJSONObject("comment");
									// The footer photo is the commenter's, not the reacting
									// user's. An empty path falls back to the default drawable
									// below.
									String commentorImgPath = userCommentJsonObject
											.getString("photo");
									String commentorUserName = userCommentJsonObject
											.getString("username");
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

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp4 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp4.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp4);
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
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" disagrees with this comment ");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCommentCheerDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									userCommentCheerDescLL
											.addView(displayDateText);

									commentBooHeaderCtnLL
											.addView(userCommentCheerDescLL);
									commentBooHeaderLL
											.addView(commentBooHeaderCtnLL);

									buzzCtrLL.addView(commentBooHeaderLL);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentDescCtrLLp
											.setMargins(
													0,
													0,
													0,
													utilityClass
															.dynamicScalingForWidth(15));
									commentDescCtrLL
											.setOrientation(LinearLayout.HORIZONTAL);
									commentDescCtrLL
											.setLayoutParams(commentDescCtrLLp);
									// left layer
									LinearLayout imageCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									imageCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(7),
													0, 0);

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

									// right layer
									LinearLayout buzzDetailsCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams buzzDetailsCtrLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(175),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									buzzDetailsCtrLLp
											.setMargins(
													utilityClass
															.dynamicScalingForWidth(5),
													utilityClass
															.dynamicScalingForHeight(5),
													0, 0);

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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									commentorNameText
											.setLayoutParams(commentorNameTextp);
									commentorNameText.setText("@"
											+ commentorUserName);
									commentorNameText.setTypeface(fontBold);
									commentorNameText
											.setTextColor(activity
													.getResources()
													.getColor(
															R.color.scoreColor));
									commentorNameText
											.setTextSize(
													TypedValue.COMPLEX_UNIT_PX,
													activity.getResources()
															.getDimension(
																	R.dimen.me_16));
									commentorNameText.setLines(1);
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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									comment.setText(commentorComment);
									comment.setTypeface(font);
									comment.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									comment.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_14));

									comment.setLayoutParams(commentp);
									buzzCommentDetailsCtrLL.addView(comment);

									buzzDetailsCtrLL
											.addView(buzzUserDetailsCtrLL);
									buzzDetailsCtrLL
											.addView(buzzCommentDetailsCtrLL);

									commentDescCtrLL.addView(imageCtrLL);
									commentDescCtrLL.addView(buzzDetailsCtrLL);

									commentBooFooterLL
											.addView(commentDescCtrLL);
									buzzCtrLL.addView(commentBooFooterLL);

									moreBuzzContainerLL.addView(buzzCtrLL);
								}

								// Add-friend card. A tap opens the friend's profile for
								// content.friend.user_id.
								if (type.equals("add-friend")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														// Here the try sits inside the loop and the null
														// check runs before the index match, so an error on
														// one entry does not end the search.
														try {
															JSONObject buzzDataObj = jsonObjectList
																	.get(i);
															if (buzzDataObj != null) {
																if (childIndex == i) {
																	String friendId = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"friend")
																			.getString(
																					"user_id");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			FriendProfileActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"friendId",
																			friendId);
																	newIntent
																			.putExtras(b);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}

															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}

												}
											});
									// Same static hand-off as for the other creator cards, set
									// immediately before createAddFriendCard.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									BuzzCardsCreater.userJsonObj = profileJsonDataObject;
									moreBuzzContainerLL
											.addView(new BuzzCardsCreater(
													activity)
													.createAddFriendCard(
															jsonObjectList, i));
								}
								// Tournament-follow card: who follows the tournament, a day and
								// month range, and the tournament name and years.
								if (type.equals("tournament-follow")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(
														final View v) {
													LinearLayout parent = (LinearLayout) v
															.getParent();
													int childIndex = parent
															.indexOfChild(v);
													for (int i = 0; i < jsonObjectList
															.size(); i++) {
														try {
															JSONObject buzzDataObj = jsonObjectList
																	.get(i);
															if (buzzDataObj != null) {
																if (childIndex == i) {
																	// The tournament id goes through
																	// TournamentActivity's static id field, which is set
																	// before the activity starts.
																	TournamentActivity.id = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"tournament")
																			.getString(
																					"tournament_id");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			TournamentActivity.class);

																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);

																	activity
																			.startActivity(newIntent);
																}
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}

												}
											});

									// Content is read after the click handler is attached. A
									// missing key skips the card before it is added.
									JSONObject contentJsonObject = buzzDataObj
											.getJSONObject("content");
									String displayDate = buzzDataObj
											.getString("display_date");
									JSONObject userJsonObject = contentJsonObject
											.getJSONObject("user");
									String imagePath = userJsonObject
											.getString("photo");
									String userName = userJsonObject
											.getString("username");
									JSONObject tournamentJsonObject = contentJsonObject
											.getJSONObject("tournament");
									String startDate = tournamentJsonObject
											.getString("start_date");
									String endDate = tournamentJsonObject
											.getString("end_date");
									String tournamentName = tournamentJsonObject
											.getString("name");

									// Everything defaults to an empty string, so a parse failure
									// shows "-" for the days and blank month and year lines.
									String dateOfStartDate = "", dateOfEndDate = "";
									String startMonth = "", endMonth = "";
									String startYear = "";
									String endYear = "";

									try {
										DateFormat f = new SimpleDateFormat(
												"yyyy-MM-dd hh:mm:ss");
										// "d" has no leading zero, so day 5 shows as 5, unlike the
										// two-digit "dd" used on match cards.
										DateFormat date1 = new SimpleDateFormat(
												"d");
										DateFormat month = new SimpleDateFormat(
												"MMM");
										DateFormat year = new SimpleDateFormat(
												"yyyy");
										Date startD = f.parse(startDate);
										dateOfStartDate = date1.format(startD);
										startMonth = month.format(startD);
										startYear = year.format(startD);

										Date endD = f.parse(endDate);
										dateOfEndDate = date1.format(endD);
										endMonth = month.format(endD);
										endYear = year.format(endD);

									} catch (ParseException e1) {
										e1.printStackTrace();
									}

									LinearLayout tournamentFollowHeaderLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams tournamentFollowHeaderLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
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
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowHeaderCtnLL
											.setLayoutParams(tournamentFollowHeaderCtnLLp);
									tournamentFollowHeaderCtnLL
											.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowHeaderCtnLL
											.setGravity(Gravity.CENTER_VERTICAL);

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp5 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp5.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp5);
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
											LinearLayout.LayoutParams.MATCH_PARENT,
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
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText
											.setText(" is following this tournament");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									userCheckinDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									userCheckinDescLL
											.addView(displayDateText);

									tournamentFollowHeaderCtnLL
											.addView(userCheckinDescLL);
									tournamentFollowHeaderLL
											.addView(tournamentFollowHeaderCtnLL);
									buzzCtrLL.addView(tournamentFollowHeaderLL);

									// tournament follow footer
									LinearLayout tournamentFollowFooterLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentFollowFooterLL.setPadding(
													utilityClass.dynamicScalingForWidth(5),
													utilityClass.dynamicScalingForWidth(5),
													utilityClass.dynamicScalingForWidth(5),
													utilityClass.dynamicScalingForWidth(5));
									tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
									tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
									tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout tournamentDateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(
											utilityClass.dynamicScalingForWidth(65),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
									tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);

									LinearLayout dateDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									dateDescLL.setLayoutParams(dateDescLLp);
									dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									dateDescLL.setOrientation(LinearLayout.VERTICAL);

									TextView seriesDateText = new TextView(activity);
									LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesDateText.setLayoutParams(seriesDateTextp);
									// The start and end days are joined by a hyphen, so days 5 and
									// 12 give "5-12".
									seriesDateText.setText(dateOfStartDate + "-"+ dateOfEndDate);
									seriesDateText.setTypeface(fontBold);
									seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
									seriesDateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
									dateDescLL.addView(seriesDateText);

									TextView seriesMonthText = new TextView(activity);
									LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesMonthText.setLayoutParams(seriesMonthTextp);
									// A range inside one month shows that month once. Two
									// different months are joined with a hyphen.
									if (!startMonth.equals(endMonth)) {
										startMonth = startMonth+"-"+endMonth;
									}
									seriesMonthText.setText(startMonth);
									seriesMonthText.setTypeface(fontBold);
									seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
									seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
									dateDescLL.addView(seriesMonthText);

									tournamentDateDescLL.addView(dateDescLL);
									tournamentFollowFooterLL.addView(tournamentDateDescLL);

									LinearLayout tournamentDescCtrLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescCtrLL.setGravity(Gravity.RIGHT);
									tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
									tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);

									LinearLayout tournamentDescLL = new LinearLayout(activity);
									LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(
											utilityClass.dynamicScalingForWidth(130),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentDescLL.setLayoutParams(tournamentDescLLp);
									tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
									tournamentDescLL.setOrientation(LinearLayout.VERTICAL);

									TextView tournamentNameText = new TextView(activity);
									LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									tournamentNameText.setGravity(Gravity.CENTER);
									tournamentNameText.setLayoutParams(tournamentNameTextp);
									tournamentNameText.setText(tournamentName);
									tournamentNameText.setTypeface(fontBold);
									tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
									tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
									// This PX size replaces the 20 SP set just before, because
									// only the last setTextSize call takes effect.
									tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_16));
									tournamentDescLL.addView(tournamentNameText);

									TextView yearText = new TextView(activity);
									LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									yearText.setGravity(Gravity.CENTER);
									yearText.setLayoutParams(yearTextp);
									// Same rule as the months: one year when start and end match,
									// otherwise both years joined by a hyphen.
									if (!startYear.equals(endYear)) {
										startYear = startYear+"-"+endYear;
									}
									yearText.setText(startYear);
									yearText.setTypeface(fontBold);
									yearText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									yearText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									tournamentDescLL.addView(yearText);

									tournamentDescCtrLL.addView(tournamentDescLL);

									LinearLayout navLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);

									tournamentDescCtrLL.addView(navLL);

									tournamentFollowFooterLL.addView(tournamentDescCtrLL);

									buzzCtrLL.addView(tournamentFollowFooterLL);
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
								// Played-question card: who played, the teams, the question and
								// the locked answer.
								if (type.equals("bet")) {
									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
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
																	JSONObject betJsonObject = buzzDataObj
																			.getJSONObject(
																					"content")
																			.getJSONObject(
																					"bet");
																	// The loading dialog and the user bet id go to
																	// BetPlayedReplyPostActivity through its static
																	// fields, which must be set before it starts.
																	BetPlayedReplyPostActivity.betPlayedProgressDialog = new ProgressDialog(
																			activity);
																	BetPlayedReplyPostActivity.betPlayedProgressDialog
																			.setMessage("Loading....");
																	BetPlayedReplyPostActivity.betPlayedProgressDialog
																			.show();
																	BetPlayedReplyPostActivity.userBetId = betJsonObject
																			.getString("userbet_id");
																	Intent newIntent = new Intent(
																			activity.getBaseContext(),
																			BetPlayedReplyPostActivity.class);
																	// ignore further clicks for one second
																	v.setClickable(false);
																	Handler handler = new Handler();
																	Runnable r = new Runnable() {

																		@Override
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(
																			r,
																			1000);
																	activity
																			.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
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
									String userName = userJsonObject
											.getString("username");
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
									// The likes and dislikes values are read and discarded. A
									// missing key still throws and skips the card.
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

									imageView = new ImageView(activity);
									LinearLayout.LayoutParams imageViewp6 = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(20),
											utilityClass
													.dynamicScalingForWidth(20));
									imageViewp6.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									imageView.setLayoutParams(imageViewp6);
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

									playedBetHeaderCtnLL.addView(imageView);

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
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									descText.setLayoutParams(descTextp);
									descText.setText("@" + userName);
									descText.setTypeface(fontBold);
									descText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									descText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(descText);

									TextView staticDescText = new TextView(
											activity);
									LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									staticDescText
											.setLayoutParams(staticDescTextp);
									staticDescText.setText(" played a question");
									staticDescText.setTypeface(font);
									staticDescText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									staticDescText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									commonTextLayout.addView(staticDescText);
									playedBetDescLL
											.addView(commonTextLayout);

									TextView displayDateText = new TextView(
											activity);
									LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									displayDateText
											.setLayoutParams(displayDateTextp);
									displayDateText.setText(displayDate);
									displayDateText.setTypeface(font);
									displayDateText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									displayDateText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_10));
									playedBetDescLL
											.addView(displayDateText);

									playedBetHeaderCtnLL
											.addView(playedBetDescLL);
									playedBetHeaderLL
											.addView(playedBetHeaderCtnLL);

									buzzCtrLL.addView(playedBetHeaderLL);

									LinearLayout playedBetCtr = new LinearLayout(
											activity);
									LinearLayout.LayoutParams playedBetCtrp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									playedBetCtr.setPadding(
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5),
											utilityClass
													.dynamicScalingForWidth(5));
									playedBetCtr
											.setGravity(Gravity.CENTER_VERTICAL);
									playedBetCtr
											.setOrientation(LinearLayout.HORIZONTAL);
									playedBetCtr
											.setLayoutParams(playedBetCtrp);
									playedBetCtr
											.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);

									LinearLayout matchNameLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams matchNameLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(80),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameLL.setLayoutParams(matchNameLLp);
									matchNameLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView matchNameText = new TextView(
											activity);
									LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameText
											.setLayoutParams(matchNameTextp);
									// The teams come from the bet object itself, not from a match
									// object.
									matchNameText.setText(team1 + " vs "
											+ team2);
									matchNameText.setTypeface(fontBold);
									matchNameText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									matchNameText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16));
									matchNameLL.addView(matchNameText);
									playedBetCtr.addView(matchNameLL);

									LinearLayout betQuestionDescLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams betQuestionDescLLp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(120),
											LinearLayout.LayoutParams.WRAP_CONTENT);
									betQuestionDescLL
											.setLayoutParams(betQuestionDescLLp);
									betQuestionDescLL
											.setOrientation(LinearLayout.VERTICAL);

									TextView quesText = new TextView(activity);
									LinearLayout.LayoutParams quesTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									quesText.setGravity(Gravity.CENTER);
									quesText.setLayoutParams(quesTextp);
									quesText.setText(ques);
									quesText.setTypeface(fontBold);
									quesText.setPadding(0, utilityClass
											.dynamicScalingForWidth(2), 0, 0);
									quesText.setTextColor(activity
											.getResources().getColor(
													R.color.scoreColor));
									quesText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_12));
									betQuestionDescLL.addView(quesText);

									TextView lockedOptionText = new TextView(
											activity);
									LinearLayout.LayoutParams lockedOptionTextp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									lockedOptionText
											.setLayoutParams(lockedOptionTextp);
									lockedOptionText.setText(answer);
									lockedOptionText.setTypeface(fontBold);
									lockedOptionText.setPadding(0,
											0,
											0,
											utilityClass
													.dynamicScalingForWidth(5));
									lockedOptionText.setTextColor(activity
											.getResources().getColor(
													R.color.greanTextClr));
									lockedOptionText.setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources()
													.getDimension(
															R.dimen.me_16));
									betQuestionDescLL
											.addView(lockedOptionText);

									playedBetCtr.addView(betQuestionDescLL);

									LinearLayout betDescCtrLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams betDescCtrLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									betDescCtrLL.setGravity(Gravity.RIGHT);
									betDescCtrLL
											.setLayoutParams(betDescCtrLLp);
									betDescCtrLL
											.setOrientation(LinearLayout.VERTICAL);

									LinearLayout navLL = new LinearLayout(
											activity);
									LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.WRAP_CONTENT,
											LinearLayout.LayoutParams.MATCH_PARENT);
									navLL.setGravity(Gravity.CENTER_VERTICAL);
									navLLp.setMargins(
											utilityClass
													.dynamicScalingForWidth(5),
											0, 0, 0);
									navLL.setLayoutParams(navLLp);
									navLL.setOrientation(LinearLayout.VERTICAL);

									ImageView navImg = new ImageView(activity);
									LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(
											utilityClass
													.dynamicScalingForWidth(10),
											utilityClass
													.dynamicScalingForHeight(10));
									navImg.setLayoutParams(navImgp);
									navImg.setBackgroundResource(R.drawable.arrow_right20);
									navLL.addView(navImg);

									betDescCtrLL.addView(navLL);
									playedBetCtr.addView(betDescCtrLL);
									buzzCtrLL.addView(playedBetCtr);
									// Added directly to the container like the other inline cards,
									// keeping one child per entry.
									moreBuzzContainerLL.addView(buzzCtrLL);

								}
							}
						} catch (Exception e) {
							// A bad entry prints its exception and the loop moves on. If its
							// branch failed before adding a view, every later card sits one index
							// lower than its list position.
							e.printStackTrace();
						}
					}

				}
			}
		} catch (Exception e) {
			// Reached for errors outside the entry loop. The container is then left as it was
			// after the point of failure.
			e.printStackTrace();
		}
	}

	// some private helper methods for Facebook Connection
	private void makeMeRequest(final Session session) {

		// Asks the Graph API for the session's own user. When the request finishes, the callback
		// logs the user and then gathers friends and account data for linking.
		Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
			@SuppressWarnings("deprecation")
			@Override
			public void onCompleted(GraphUser user1, Response response) {
				// A failed request can deliver a null user, which makes the calls below throw. The
				// catch only prints that exception.
				try {
					Log.i("makeMeRequest == >", "two");
					UserInfoDisplay(user1);
					GetFacebookInformation(user1, session);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Sends the request in the background and returns at once. All later work happens in
		// onCompleted.
		request.executeAsync();

	}

	// some private helper methods for Facebook Connection
	private void makeMeRequest(final Session session, GraphUser dataUser) {

		// dataUser is not read. The user comes from this new request's callback, exactly as in the
		// one-argument version.
		Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
			@SuppressWarnings("deprecation")
			@Override
			public void onCompleted(GraphUser user1, Response response) {
				try {
					Log.i("makeMeRequest", "makeMeRequest == two");
					UserInfoDisplay(user1);
					GetFacebookInformation(user1, session);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		request.executeAsync();

	}

	/**
	 * Reads the Graph user's fields only to log them. The builder is never appended to, so this
	 * always returns an empty string.
	 */
	private String UserInfoDisplay(GraphUser user) {
		StringBuilder userInfo = new StringBuilder("");
		String Name = user.getName();
		String Id = user.getId();
		String lastname = user.getLastName();
		String firstname = user.getFirstName();
		String getUsername = user.getUsername();
		String get_gender = (String) user.getProperty("gender");
		String User_mail = (String) user.getProperty("email");
		String image_url = "http://graph.facebook.com/" + user.getId() + "/picture?type=square";
		Log.i("User information == >",
				Name + Id + lastname + firstname + image_url + get_gender + getUsername + "usermail" + User_mail);
		return userInfo.toString();
	}

	/**
	 * Order matters here. readContacts only starts an asynchronous friends request.
	 * FacebookMyAccountData then builds the account object from whatever contactsJsonArray holds
	 * at that moment, and linkFacebookAccount posts that object.
	 */
	private void GetFacebookInformation(GraphUser user1, Session session) {

		readContacts(session);
		FacebookMyAccountData(user1);
		linkFacebookAccount(facebook_id_bject);
	}

	/**
	 * Rebuilds user_facebook_data and facebook_id_bject from the Graph user. The friends value is
	 * the current static contactsJsonArray, which is null if no friends request has completed yet.
	 * Returns an empty string.
	 */
	private String FacebookMyAccountData(GraphUser user) {
		user_facebook_data = new JSONArray();
        facebook_id_bject = new JSONObject();
		StringBuilder userInfo = new StringBuilder("");
		String My_User_name = user.getName();
		String My_User_Id = user.getId();
		String last_Name = user.getLastName();
		String first_Name = user.getFirstName();
		String getUsername = user.getUsername();
		// Gender and e-mail come from the user's raw properties and may be null when Facebook did
		// not provide them.
		String get_gender = (String) user.getProperty("gender");
		String User_mail = (String) user.getProperty("email");
		String image_url = "http://graph.facebook.com/" + user.getId() + "/picture?type=square";
		Log.i("User information == >", My_User_name + My_User_Id + last_Name + first_Name + image_url + get_gender
				+ getUsername + User_mail);

		// Fall back to a generated address when Facebook gives no e-mail
		if (User_mail != null && !User_mail.equals(""))
			User_mail = User_mail;
		else
			User_mail = My_User_name + "@gmail.com";

		// With org.json, putting a null value removes the key, so a missing gender or friends list
		// is simply absent from the posted data.
		try {
			facebook_id_bject.put("name", My_User_name);
			facebook_id_bject.put("type", "facebook");
			facebook_id_bject.put("username", getUsername);
			facebook_id_bject.put("email", User_mail);
			facebook_id_bject.put("firstname", first_Name);
			facebook_id_bject.put("lastname", last_Name);
			facebook_id_bject.put("id", My_User_Id);
			facebook_id_bject.put("gender", get_gender);
			facebook_id_bject.put("friends", contactsJsonArray);
			user_facebook_data.put(facebook_id_bject);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return userInfo.toString();

	}

	/**
	 * Only an open session sends the friends request. Otherwise nothing happens and
	 * contactsJsonArray keeps its previous value.
	 */
	private void readContacts(Session mSession) {
		if (mSession.getState().isOpened()) {
			Request friendRequest = Request.newMyFriendsRequest(mSession, new Request.GraphUserListCallback() {

				@Override
				public void onCompleted(List<GraphUser> users, Response response) {
					GetJsonArray(response);
				}

			});

			Bundle params = new Bundle();
			// Limits the response to id and name fields, which is all GetJsonArray reads.
			params.putString("fields", "id, name,  first_name, last_name");
			friendRequest.setParameters(params);
			friendRequest.executeAsync();
		}
	}

	/**
	 * Turns the Graph friends response into objects holding id, uid, first and last name, full
	 * name and a photo URL.
	 */
	protected void GetJsonArray(Response response) {
        tempArray = new JSONArray();
		JSONObject innerJSONObject = response.getGraphObject().getInnerJSONObject();
		try {
			JSONArray jsonFriendsArray = innerJSONObject.getJSONArray("data");

			for (int i = 0; i < jsonFriendsArray.length(); i++) {
                tempObject = new JSONObject();
				JSONObject JOAlbums = jsonFriendsArray.getJSONObject(i);
				String name = JOAlbums.getString("name");
				String id = JOAlbums.getString("id");
				// The name is split on spaces and the first two parts are used, so "A B C" gives
				// first name A and last name B. Each name must have at least two parts, because
				// index 1 is read.
				String[] firstname = name.split(" ");
				String first_Name = firstname[0];
				String last_Name = firstname[1];
				String image_url = "http://graph.facebook.com/" + id + "/picture?type=square";
				// id and uid both carry the same Graph id.
				tempObject.put("id", id);
				tempObject.put("uid", id);
				tempObject.put("first_name", first_Name);
				tempObject.put("last_name", last_Name);
				tempObject.put("name", name);
				tempObject.put("photo", image_url);
				tempArray.put(tempObject);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
        // Published after the catch, so the friends built before a JSONException are kept.
        contactsJsonArray = tempArray;
	}

	/**
	 * Confirmation dialog for a tap on the Facebook icon while the account is linked. Only Yes
	 * starts unlinkFacebookAccount, and setCancelable(false) keeps the back key from dismissing
	 * it.
	 */
	private void Fb_AlereDialod() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		// set title
		alertDialogBuilder.setTitle("Unlink Facebook Account");
		// set dialog message
		alertDialogBuilder.setMessage("Do you really want to unlink your Facebook Account?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, unlink the account
						try {
							// The toast appears before the request starts. The result is reported
							// by a second toast from the unlink task.
							showToast("Unlinking Facebook Account...");
							unlinkFacebookAccount();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just
						// close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}

	/**
     * Links the user's Facebook account with there The Big Toss account.
     * 
     * @param fbData JSONOBject
     */
	private void linkFacebookAccount(final JSONObject fbData){
		// The POST runs on a background thread. onPostExecute then updates the icon and the flag
		// on the UI thread.
		AsyncTask<Void,Void,HttpEntity> linkFacebookAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				// Route appended to the shared API base. The form carries type, token, api_key and
				// the account JSON as text.
				String socialLinkUrlPath = UtilityClass.API_BASE+"user/social/account/link";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(4);
					nameValuePairs.add(new BasicNameValuePair("type", "facebook"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					// fbData is the object built by FacebookMyAccountData, serialised with its
					// friends list.
					nameValuePairs.add(new BasicNameValuePair("social_data",fbData.toString()));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					// The response body is returned unread and is read as a string in
					// onPostExecute.
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A network or protocol error returns null, and onPostExecute then shows nothing
				// for a link attempt.
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				if(resEntity!=null){
					try{
						// The body must be a JSON object with a "status" key. Any other body
						// throws and the exception is only printed.
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						// Only "success" marks the account linked. Any other status is logged and
						// reported with a toast.
						if(status.equals("success")){
							facebook_img.setImageResource(R.drawable.yellow_facebook_active_btn);
							isFacebookLinked = true;
							showToast("Facebook Account successfully linked");
						}else{
							Log.d("status => ", status);
							showToast("Failed to link your Facebook Account");

						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		// Runs on AsyncTask's default executor. The three nulls fill the Void varargs.
		linkFacebookAccountTask.execute(null,null,null);
	}

	/**
	 * Unlinks Facebook on the server and, on success, clears the local session so that the next
	 * link needs a fresh login.
	 */
	private void unlinkFacebookAccount(){
		Log.i("unlinkFacebookAccount =>","unlinkFacebookAccount");
		AsyncTask<Void,Void,HttpEntity> unlinkFacebookAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = UtilityClass.API_BASE+"user/social/account/unlink";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					// The same form as the link request without social_data.
					nameValuePairs = new ArrayList<NameValuePair>(3);
					nameValuePairs.add(new BasicNameValuePair("type", "facebook"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				Log.i("unlinkFacebookAccount =>","onPostExecute");
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							Log.i("unlinkFacebookAccount =>","success");
							isFacebookLinked = false;
							facebook_img.setImageResource(R.drawable.facebook_inactive);
							// a link made from this tab opened the session of NewFacebookActivity
							Session linkedSession = (fb_session != null ? fb_session : new_fb_session);
							// The cached session is preferred, and the session from
							// NewFacebookActivity is used only when there is none.
							// closeAndClearTokenInformation also removes the cached token, so the
							// constructor will not reopen it.
							if (linkedSession != null)
								linkedSession.closeAndClearTokenInformation();
							showToast("Facebook Account successfully unlinked");
						}else{
							showToast("Failed to unlink your Facebook Account");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{
					// Unlike the link task, a missing response shows a failure toast here.
					showToast("Failed to unlink your Facebook Account");
				}
			}
		};
		unlinkFacebookAccountTask.execute(null,null,null);
	}

	/**
	 * Only TWITTER_LOGIN with SUCCESS or FAILED shows a toast. TWITTER_POST and the other messages
	 * produce nothing.
	 */
	private void postAsToast(FROM twitterPost, MESSAGE success) {
		switch(twitterPost){
		case TWITTER_LOGIN:
			switch(success){
			case SUCCESS:
				Toast.makeText(activity, "Login Successful", Toast.LENGTH_LONG).show();
				break;
			case FAILED:
				Toast.makeText(activity, "Failed to contact Twitter. Please try again", Toast.LENGTH_LONG).show();
				break;
			}
			break;
		}

	}

	/**
	 * Short-duration toast on the host activity.
	 */
	private void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reads friend ids and account data on the calling thread. Both make Twitter requests, so this
	 * must not run on the UI thread.
	 */
	protected void Twitter_data() {

		twitter_contactsJsonArray = twitter_readContacts();
		TwitterMyAccountData();
	}

	/**
	 * Each verifyCredentials call asks Twitter again, so this makes three requests. A
	 * TwitterException before twitter_data is built leaves the previous object in place.
	 */
	private void TwitterMyAccountData() {

		Twitter_array = new JSONArray();
		try {
			tw_screen_name = mTwitter.mTwitter.verifyCredentials().getScreenName();
			tw_name = mTwitter.mTwitter.verifyCredentials().getName();
			tw_user_ID = mTwitter.mTwitter.verifyCredentials().getId();
			Log.i("twitter Information......", tw_screen_name + tw_name + tw_user_ID);
			twitter_data = new JSONObject();
			// These keys, plus the friend ids from twitter_contactsJsonArray, form the social_data
			// sent by linkTwitterAccount.
			twitter_data.put("type", "twitter");
			twitter_data.put("username", tw_screen_name);
			twitter_data.put("name", tw_name);
			twitter_data.put("id", tw_user_ID);
			twitter_data.put("friends", twitter_contactsJsonArray);
			Twitter_array.put(twitter_data);

		} catch (TwitterException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Cursor -1 asks for the first page of friend ids, so only that page is collected. An error
	 * returns the ids gathered so far, or an empty array.
	 */
	private JSONArray twitter_readContacts() {
		JSONObject obj;
		JSONArray tempArray = new JSONArray();
		try {
			IDs ids = mTwitter.mTwitter.getFriendsIDs(-1L);
			long[] twId = ids.getIDs();
			// The array receives bare long ids, not objects.
			for (long id : twId) {
				obj = new JSONObject();
				obj.put("id", id);
				Log.d("twitter friends id =>", id + "");
				tempArray.put(id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return tempArray;

	}

	// / twitter AlereDialod
	private void Tw_AlereDialod() {
		// Confirmation dialog for a tap on the Twitter icon while linked. Back cannot dismiss it,
		// and only Yes unlinks.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		// set title
		alertDialogBuilder.setTitle("Unlink Twitter Account");
		// set dialog message
		alertDialogBuilder.setMessage("Do you really want to unlink your Twitter Account?").setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// disconnect twitter Account
				Twittersession = new TwitterSession(activity);
				Twittersession.resetAccessToken();
				unlinkTwitterAccount();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// if this button is clicked, just close
				// the dialog box and do nothing
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Both Twitter reads run in doInBackground because they make network calls. linkTwitterAccount
	 * then starts on the UI thread with the twitter_data just built.
	 */
	private void fetchTwitterInformation(){
		AsyncTask<Void,Void,HttpEntity> fetchTwitterInformationTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				twitter_contactsJsonArray = twitter_readContacts();
				TwitterMyAccountData();
				// Nothing is returned, and onPostExecute ignores its argument.
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				// If the account read failed, this posts twitter_data as it was before, which is
				// null on a first attempt.
				linkTwitterAccount(twitter_data);
			}
		};
		fetchTwitterInformationTask.execute(null,null,null);
	}

	/**
     * Link twitter account to TheBigToss account.
     * 
     * @param twitterData JSONObject
     */
	private void linkTwitterAccount(final JSONObject twitterData){
		// Same POST as the Facebook link but with type "twitter". On "success" the icon turns
		// active and isTwitterLinked becomes true.
		AsyncTask<Void,Void,HttpEntity> linkTwitterAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = UtilityClass.API_BASE+"user/social/account/link";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(4);
					nameValuePairs.add(new BasicNameValuePair("type", "twitter"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					nameValuePairs.add(new BasicNameValuePair("social_data",twitterData.toString()));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							// Only "success" switches the icon. A null entity shows no toast at
							// all.
							twiter_img.setImageResource(R.drawable.yellow_twitter_active_btn);
							isTwitterLinked = true;
							showToast("Twitter Account successfully linked");
						}else{
							Log.d("status => ", status);
							showToast("Failed to link your Twitter Account");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		linkTwitterAccountTask.execute(null,null,null);
	}

	private void unlinkTwitterAccount(){
		// Server-side Twitter unlink. The local token was already reset by the dialog.
		AsyncTask<Void,Void,HttpEntity> unlinkTwitterAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = UtilityClass.API_BASE+"user/social/account/unlink";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(3);
					nameValuePairs.add(new BasicNameValuePair("type", "twitter"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				// Unlike the Facebook unlink, a missing response shows no toast here.
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							twiter_img.setImageResource(R.drawable.twitter_inactive);
							isTwitterLinked = false;
							showToast("Twitter Account successfully unlinked");
						}else{
							showToast("Failed to unlink your Twitter Account");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		unlinkTwitterAccountTask.execute(null,null,null);
	}

	/**
	 * Fetches the page after lastChildTime for the profiled user and hands it to appendBuzzData.
	 * Its onPostExecute reopens the scroll gate that onScrollChanged closed.
	 */
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object>{
		
		@Override
		protected void onPreExecute() {
			// loadingProgressBar is looked up in the profile task's onPreExecute, so that must
			// have run before any load-more starts.
			loadingProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... on) {
			long startTime = System.currentTimeMillis();
			// With no connection, no request is made and the gate flag is set false.
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				String[] paramNames = {"token","api_key","time","user_id"};
				// Spaces in the cursor become %20 before it goes into the query, and other
				// characters pass through unchanged. An empty cursor sends an empty time value.
				String[] paramValues = {userToken,"1234",lastChildTime.replaceAll(" ", "%20"),userId};
				String urlType ="user/activity/more";
				// Overwrites the static urlPath shared with the profile task, so the profile URL
				// is gone until a new instance's constructor sets it again.
				urlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
				String buzzJsonString=JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject moreBuzzObject = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis()- startTime;
					// A parse within 10,000 ms opens the gate for appendBuzzData. A slower one
					// counts as a failure and its result is dropped.
					if (elapsedTime<10*1000) {
						serverStatus = true;
					}else {
						serverStatus = false;
						}
					return moreBuzzObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else {
				serverStatus = false;
			}
			// With no connection the params array is returned and the gate is closed. After a
			// parse failure the array is returned too, and the gate keeps whatever value it had.
			return on;
			}
		

		@Override
		protected void onPostExecute(Object json) {
			// Runs on the UI thread, so all cards are built there.
			appendBuzzData(json);
			loadingProgressBar.setVisibility(View.GONE);
			// Resetting the counter and reopening the gate after the cards are rebuilt lets the
			// next scroll event start the next page.
			countScrollChanged = 0;
			utilityClass.isRequestCompleted = true;
				}
			}

	/**
	 * Builds the whole profile layout in onPreExecute, on the UI thread, then loads the profile
	 * JSON off the UI thread.
	 *
	 * Consumes the profile response on the UI thread in onPostExecute and renders the whole screen
	 * from it.
	 */
	class ProfileAsyncTask extends AsyncTask<Object, Void, Object> {
		/**
		 * This is resolved when the task is constructed, so the activity's content view must
		 * already be set by then.
		 *
		 * The progress bar is looked up in a field initializer. So activity must be assigned and
		 * its layout inflated before the task is constructed; otherwise this line throws.
		 */
		ProgressBar profileProgressBar = (ProgressBar) activity.findViewById(R.id.profile_loading_time_progress_bar);
		
		/**
		 * The listener receives onTaskCompleted with this task's progress bar when onPostExecute
		 * ends.
		 */
		public ProfileAsyncTask(OnTaskCompleted l) {
			profileListener = l;
		}
		
		/**
		 * Set only by the constructor and called once per task.
		 */
		private OnTaskCompleted profileListener;
		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread inside execute(), so every view set up here
			// exists before the fetch starts. The two icons are added first because their ids are
			// looked up right after.
			settingsButtonOnTopBar();
			addAddFriendsButtonOnTopBar();
			ImageView Settings_Button = (ImageView) activity.findViewById(R.id.settings);
			Settings_Button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							Intent newIntent = new Intent(activity.getBaseContext(), ProfileSettingActivity.class);
							// The settings icon is disabled for one second after a tap and then
							// opens ProfileSettingActivity.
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
			// Same one-second lockout. Opens AddFriendsActivity with isFromBuzzPendingRequest set
			// to false.
			ImageView addFriendsImageBtn = (ImageView) activity.findViewById(R.id.add_friends);
			addFriendsImageBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					Intent newIntent = new Intent(activity.getBaseContext(),AddFriendsActivity.class);
					Bundle b = new Bundle();
					b.putBoolean("isFromBuzzPendingRequest", false);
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
			LinearLayout logoCtrLL = (LinearLayout) activity.findViewById(R.id.profile_logo_ctr);
			// Clearing first keeps a second run from stacking logos.
			logoCtrLL.removeAllViews();
			LinearLayout logoImageCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams logoImageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), utilityClass.dynamicScalingForWidth(21));
			logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
			// A positive notification count switches to the active logo and overlays the count,
			// right-aligned. Zero or less shows the plain logo.
			if(GCMIntentService.notificationsCount > 0){
				logoImageCtrLL.setBackgroundResource(R.drawable.notification_logo_active);
				LinearLayout logoImageCtrLL1 = new LinearLayout(activity);
				LinearLayout.LayoutParams logoImageCtrLL1p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				logoImageCtrLL1.setLayoutParams(logoImageCtrLL1p);
				logoImageCtrLL1.setGravity(Gravity.RIGHT);
				Log.d("notify count", ""+GCMIntentService.notificationsCount);
				TextView notificationsCountTextView = new TextView(activity);
			    LinearLayout.LayoutParams notificationsCountTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(22), utilityClass.dynamicScalingForWidth(13));
			    notificationsCountTextView.setLayoutParams(notificationsCountTextViewp);
			    notificationsCountTextView.setGravity(Gravity.CENTER);
			    // The count is shown as a bare number, for example 3 as "3".
			    notificationsCountTextView.setText(""+GCMIntentService.notificationsCount);  
			    notificationsCountTextView.setTypeface(fontBold); 
			    notificationsCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.new_play_tx_8));
				notificationsCountTextView.setTextColor(activity.getResources().getColor(R.color.white));
				logoImageCtrLL1.addView(notificationsCountTextView);
				logoImageCtrLL.addView(logoImageCtrLL1);
				}
			else{
				logoImageCtrLL.setBackgroundResource(R.drawable.top_bar_logo);
			}
			logoCtrLL.addView(logoImageCtrLL);
			logoCtrLL.setClickable(true);
			logoCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					// Tapping the logo opens the notifications list with the same one-second
					// lockout.
					Intent i = new Intent(activity.getApplicationContext(),NotificationsListActivity.class);
					view.setClickable(false);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						
						public void run() {
							view.setClickable(true);
							
						}
					};
					handler.postDelayed(r, 1000);
					activity.startActivity(i);
				}
			});
			// The fonts are created here, before onPostExecute, which uses them for every card.
			// appendBuzzData reads them too, so load-more relies on this having run.
			fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
			font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
			ImageView goldCoinImageView = (ImageView) activity.findViewById(R.id.gold_coin_img);
			LinearLayout.LayoutParams goldCoinImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(10));
			goldCoinImageViewp.rightMargin = utilityClass.dynamicScalingForWidth(5);
			goldCoinImageView.setLayoutParams(goldCoinImageViewp);
			
			// Emptied so load-more cards from a previous pass do not stay under the new profile.
			moreBuzzContainerLL = (LinearLayout) activity.findViewById(R.id.more_profile_buzz_ctr);
			moreBuzzContainerLL.removeAllViews();
			// Progress bar shown while a load-more request runs.
			loadingProgressBar=(ProgressBar) activity.findViewById(R.id.profile_buzz_more_progress_bar);
			activity.getLayoutInflater();
			friendsCountTextView = (TextView) activity.findViewById(R.id.friends_count_txt);
			friendsCountTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
			friendsCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
			friendsCountTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			friendsCountTextView.setTypeface(font);
			
			avgScoreTextView = (TextView) activity.findViewById(R.id.avg_score_txt);
			avgScoreTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
			avgScoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
			avgScoreTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			avgScoreTextView.setTypeface(font);
			
			lastFollowedTextView = (TextView) activity.findViewById(R.id.last_followed_txt);
			lastFollowedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_14));
			lastFollowedTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
			lastFollowedTextView.setSingleLine();
			lastFollowedTextView.setEllipsize(TextUtils.TruncateAt.END);
			lastFollowedTextView.setTypeface(font);
			
			// Tapping the profile photo opens EditProfileActivity with the same one-second
			// lockout.
			userImageCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					Intent newIntent = new Intent(ModifiedProfileActivity.this.activity, EditProfileActivity.class);
					v.setClickable(false);
					Handler handler = new Handler();
					Runnable r = new Runnable() {
						
						public void run() {
							v.setClickable(true);
							
						}
					};
					handler.postDelayed(r, 1000);
					ModifiedProfileActivity.this.activity.startActivity(newIntent);
				}

			});
			
			userImage = (RoundedImageView) activity.findViewById(R.id.profile_user_img);
			LinearLayout.LayoutParams userImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(36),utilityClass.dynamicScalingForWidth(36));
			userImage.setLayoutParams(userImagep);
			// Screen width in pixels. getSize is used from API 13, and the older getWidth before
			// that.
			int version = Build.VERSION.SDK_INT;
	        Display display = activity.getWindowManager().getDefaultDisplay();
			int newWidth;
			if(version >= Build.VERSION_CODES.HONEYCOMB_MR2){
				Point size = new Point();
				display.getSize(size);
				newWidth = size.x;
			}
			else{
				newWidth = display.getWidth(); 
					}
			trophy1Img = (ImageView) activity.findViewById(R.id.trophy_1_img);
			LinearLayout.LayoutParams trophy1Imgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64),utilityClass.dynamicScalingForWidth(64));
			trophy1Img.setLayoutParams(trophy1Imgp);
			
			trophy2Img = (ImageView) activity.findViewById(R.id.trophy_2_img);
			LinearLayout.LayoutParams trophy2Imgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64),utilityClass.dynamicScalingForWidth(64));
			trophy2Img.setLayoutParams(trophy2Imgp);
			
			trophy3Img = (ImageView) activity.findViewById(R.id.trophy_3_img);
			LinearLayout.LayoutParams trophy3Imgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(64),utilityClass.dynamicScalingForWidth(64));
			trophy3Img.setLayoutParams(trophy3Imgp);
			
			// three equal square tiles across the screen width
			int commonSize = (newWidth- utilityClass.dynamicScalingForWidth(10))/3;
			// Worked example for the tile size: on a 720-pixel-wide screen where
			// dynamicScalingForWidth(10) returned 20, each tile is (720 - 20) / 3 = 233 pixels
			// square, and integer division drops the remainder.
			LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize,commonSize);
			
			LinearLayout userInfoCtrLL = (LinearLayout) activity.findViewById(R.id.user_info_ctr);
			LinearLayout.LayoutParams userInfoCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			userInfoCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
			userInfoCtrLL.setLayoutParams(userInfoCtrLLp);
			
			
			LinearLayout friendsInfoCtrLL = (LinearLayout) activity.findViewById(R.id.friends_ctr);
			// Friends tile. A tap opens FriendsListActivity.
			friendsInfoCtrLL.setLayoutParams(commonParams);
			friendsInfoCtrLL.setClickable(true);
			friendsInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					Intent newIntent = new Intent(activity.getBaseContext(),FriendsListActivity.class);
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
			
			
			LinearLayout leaderboardInfoCtrLL = (LinearLayout) activity.findViewById(R.id.leaderboard_ctr);
			LinearLayout.LayoutParams leaderboardInfoCtrLLp = new LinearLayout.LayoutParams(commonSize,commonSize);
			// A left margin separates this tile from the friends tile.
			leaderboardInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			leaderboardInfoCtrLL.setLayoutParams(leaderboardInfoCtrLLp);
			leaderboardInfoCtrLL.setClickable(true);
			leaderboardInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					// Sets utilityClass.onLeaderBoardPage before the leaderboard opens.
					utilityClass.onLeaderBoardPage = true;
					Intent newIntent = new Intent(activity.getBaseContext(),LeaderBoardFragmentActivity.class);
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
			
			LinearLayout statsInfoCtrLL = (LinearLayout) activity.findViewById(R.id.stats_ctr);
			LinearLayout.LayoutParams statsInfoCtrLLp = new LinearLayout.LayoutParams(commonSize,commonSize);
			statsInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			statsInfoCtrLL.setLayoutParams(statsInfoCtrLLp);
			statsInfoCtrLL.setClickable(true);
			statsInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					// Sets utilityClass.onStatsPage before the stats screen opens.
					utilityClass.onStatsPage = true;
					Intent newIntent = new Intent(activity.getBaseContext(),StatsFragmentActivity.class);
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

		}

		@Override
		protected Object doInBackground(Object... on) {
			// Start of the fetch, kept statically together with totalTime for later reads.
			profileSessionStartTime = System.currentTimeMillis();
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			// With no connection, no request is made and the gate stays closed for onPostExecute.
			if (cd.isConnectingToInternet()) {
				// urlPath must still hold the profile URL from the constructor. A load-more task
				// that ran earlier on this instance would have replaced it.
				String profileJsonData=JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject profileObject = new JSONObject(profileJsonData);
					Long elapsedTime = System.currentTimeMillis()- startTime;
					// A parse within 10,000 ms opens the gate. A slower one makes onPostExecute
					// skip all rendering.
					if (elapsedTime<10*1000) {
						serverStatus = true;
						}
				else {
					serverStatus = false;
					}
					// Duration of fetch plus parse, for example 850 for a response parsed 850 ms
					// after the start.
					totalTime = elapsedTime;
					return profileObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else {
				serverStatus = false;
			}
			// Returned when there is no connection or the body is not JSON. onPostExecute then
			// renders nothing.
			return on;
			}

		@Override
		protected void onPostExecute(Object result) {
			JSONObject profileJsonObject;
			// Everything that can fail sits in one try. A missing key anywhere stops the rest of
			// the rendering, but the two lines after the catch still show the container and report
			// completion.
			try {
				if(serverStatus){
					// Cleared immediately so this result is rendered only once.
					serverStatus=false;
					// Cleared so that the first page replaces whatever an earlier pass or
					// load-more left in the list.
					jsonObjectList.clear();
					profileJsonObject=(JSONObject)result;
					String jsonStatus = profileJsonObject.getString("status");
					// A status other than "success" renders nothing, and the recent activity
					// container is shown empty.
					if (jsonStatus.equals("success")) {
						profileJsonDataObject = profileJsonObject.getJSONObject("data");
						// userId is taken now so that later load-more requests are scoped to this
						// user.
						userId = profileJsonDataObject.getString("user_id");
						String userImagePath=profileJsonDataObject.getString("photo");
						String name=profileJsonDataObject.getString("name");
						String loginUserName=profileJsonDataObject.getString("username");
						String friendsCount=profileJsonDataObject.getString("friends_count");
						String avgScore=profileJsonDataObject.getString("avg_score");
						String totalKarma=profileJsonDataObject.getString("total_karma");
						// Every key read here is required. getString and getJSONArray throw on a
						// missing key, which ends the pass.
						JSONArray favouriteTeamJsonArray=profileJsonDataObject.getJSONArray("favourite_teams");
						trophiesJsonArray=profileJsonDataObject.getJSONArray("trophies");
						//.... Starts dynamic trophies ctr creation from here.....
						LinearLayout trophiesCtrLL=(LinearLayout)activity.findViewById(R.id.trophies_ctr);
						LinearLayout.LayoutParams trophiesCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						trophiesCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(5));
						trophiesCtrLL.setLayoutParams(trophiesCtrLLp);
						trophiesCtrLL.setClickable(true);
						// Tapping the trophies row opens TrophiesActivity with the full trophies
						// array.
						trophiesCtrLL.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(final View v) {	
								Intent newIntent = (new Intent(activity.getBaseContext(),  TrophiesActivity.class));
								Bundle b=new Bundle();
								// The array is read from the field at tap time, so the screen gets
								// the latest successful response's trophies as JSON text.
								b.putString("trophiesJsonArray", trophiesJsonArray.toString());
								newIntent.putExtras(b);
								v.setClickable(false);
								Handler handler=new Handler();
								Runnable r = new Runnable() {
									public void run() {
										v.setClickable(true);
									}
								};
								handler.postDelayed(r, 1000);
								activity.startActivity(newIntent);
							}
						});
						trophy1TextView=(TextView)activity.findViewById(R.id.trophy_1_name);
						trophy1TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophy1TextView.setTypeface(fontBold);
						trophy1TextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						trophy2TextView=(TextView)activity.findViewById(R.id.trophy_2_name);
						trophy2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophy2TextView.setTypeface(fontBold);
						trophy2TextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						trophy3TextView=(TextView)activity.findViewById(R.id.trophy_3_name);
						trophy3TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophy3TextView.setTypeface(fontBold);
						trophy3TextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						ImageView heartImg=(ImageView)activity.findViewById(R.id.heart_img);
						LinearLayout.LayoutParams heartImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
						heartImgp.rightMargin=utilityClass.dynamicScalingForWidth(5);
						heartImg.setLayoutParams(heartImgp);
						// At most three trophies are shown, one per slot. With fewer, the
						// remaining slots keep whatever the layout or an earlier pass set.
						for(int i=0;i<trophiesJsonArray.length() && i<3;i++ ){
							JSONObject trophyJsonObjects=trophiesJsonArray.getJSONObject(i);
							String trophyImagePath=trophyJsonObjects.getString("photo");
							String trophyName=trophyJsonObjects.getString("name").toUpperCase();
							int trophyCount=trophyJsonObjects.getInt("count");
							//-----------setting trophies images------------
							if(!trophyImagePath.equals("")){
								switch(i){
								case 0:
									// A count above 0 loads the trophy's image, with the
									// placeholder shown while loading. A count of 0 shows only the
									// placeholder, but the name is still written.
									if(trophyCount>0){
									imageLoader.DisplayImage(trophyImagePath, trophy1Img, utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}else{
										trophy1Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy1TextView.setText(trophyName);
									break;
								case 1:
									if(trophyCount>0){
									imageLoader.DisplayImage(trophyImagePath, trophy2Img, utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}else{
										trophy2Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy2TextView.setText(trophyName);
									break;
								case 2:
									if(trophyCount>0){
									imageLoader.DisplayImage(trophyImagePath, trophy3Img, utilityClass.dynamicScalingForWidth(64), utilityClass.dynamicScalingForWidth(64),R.drawable.trophy_placeholder2x);
									}else{
										trophy3Img.setBackgroundResource(R.drawable.trophy_placeholder2x);
									}
									trophy3TextView.setText(trophyName);
									break;
								}
							}else{//-----------setting default trophies images------------
								switch(i){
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
						//...Trophies related work ends here.....
						//...favourite team Starts here......
						String favouriteTeamString="";
						// The teams are joined with " | ", so [A, B, C] gives "A | B | C" and an
						// empty array gives an empty line.
						for(int i=0;i<favouriteTeamJsonArray.length(); i++){
							String favouriteTeam=favouriteTeamJsonArray.getString(i);
							if(i==0){
								favouriteTeamString=favouriteTeam;
							}else{
								favouriteTeamString=favouriteTeamString+ " | "+favouriteTeam;
							}
						}
						TextView favouriteTeamsTextView=(TextView)activity.findViewById(R.id.favourite_teams_text);
						favouriteTeamsTextView.setTypeface(font);
						favouriteTeamsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_7));
						favouriteTeamsTextView.setText(favouriteTeamString);
						favouriteTeamsTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
						//...favourite team ends here......
						buzzJsonArray=profileJsonDataObject.getJSONArray("buzz");
						//--------------------setting user image------------
						if(!userImagePath.equals("")){
							imageLoader.DisplayImage(userImagePath, userImage, utilityClass.dynamicScalingForWidth(36), utilityClass.dynamicScalingForWidth(36),R.drawable.profile_image2x);
						}else{
							userImage.setBackgroundResource(R.drawable.profile_image2x);
						}

						//-----------------social login------------
						String facebookId=profileJsonDataObject.getString("facebook_id");
						// A non-empty facebook_id marks the account linked. An empty one shows the
						// inactive icon but does not reset isFacebookLinked.
						if(facebookId!=null && facebookId.length()>0){
							isFacebookLinked=true;
							facebook_img.setImageResource(R.drawable.yellow_facebook_active_btn);
						}else{
							facebook_img.setImageResource(R.drawable.facebook_inactive);
						}
						String twitterId=profileJsonDataObject.getString("twitter_id");
						if(twitterId!=null && twitterId.length()>0){
							isTwitterLinked=true;
							twiter_img.setImageResource(R.drawable.yellow_twitter_active_btn);
						}else{
							twiter_img.setImageResource(R.drawable.twitter_inactive);
						}

						// A linked account asks to unlink. Otherwise an open cached session goes
						// straight to the Graph request, and without one NewFacebookActivity is
						// started.
						facebook_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(isFacebookLinked){
									Fb_AlereDialod();
								}else{
									if (fb_session!=null && fb_session.isOpened()) {
										Log.i("if State == >", fb_session.toString());
										makeMeRequest(fb_session);
									} else {
										Log.i("else State == >", " data");					
										Intent intent;
										intent = new Intent(activity.getBaseContext(),  NewFacebookActivity.class);
										// startActivity returns at once, so the static session and
										// user read next are those NewFacebookActivity left from
										// an earlier run, not from the login just started.
										activity.startActivity(intent);

										new_fb_session = NewFacebookActivity.new_session;
										GraphUser new_user = NewFacebookActivity.new_user;
										// Only an open session from that earlier run leads to the
										// Graph request and the link.
										if (new_fb_session!=null) {
											if (new_fb_session.isOpened()) {
												Log.i("if State == >", new_fb_session.toString());
												makeMeRequest(new_fb_session,new_user);
											}
										} 
									}
								} 
							}
						});
						// A linked account asks to unlink. Otherwise a Twitter authorisation
						// starts, and its result reaches mTwLoginDialogListener.
						twiter_img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if(isTwitterLinked){
									Tw_AlereDialod();
								}else{
									// A new TwitterApp is created on each tap while unlinked, and
									// the listener is attached before authorize runs.
									mTwitter = new TwitterApp(activity, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
									mTwitter.setListener(mTwLoginDialogListener);
									// The stored token is reset before authorize, so each tap asks
									// the user to log in again.
									mTwitter.resetAccessToken();
									mTwitter.authorize();
								}		
							}
						});
						//----------------Social Login--------------------
						//----------------name--------------------------
						TextView nameTextView=(TextView)activity.findViewById(R.id.name_txt);
						nameTextView.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, utilityClass.dynamicScalingForWidth(2));
						nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_8));
						nameTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						// The display name is shown upper-cased, on one line, and ellipsized at
						// the end.
						nameTextView.setText(name.toUpperCase());
						nameTextView.setIncludeFontPadding(false);
						nameTextView.setTypeface(font);
						nameTextView.setSingleLine();
						nameTextView.setEllipsize(TextUtils.TruncateAt.END);

						//----------------username--------------------------
						TextView userNameTextView=(TextView)activity.findViewById(R.id.username_txt);
						userNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
						userNameTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						// The username gets an @ prefix, for example "@name".
						userNameTextView.setText("@"+loginUserName);
						userNameTextView.setSingleLine();
						userNameTextView.setEllipsize(TextUtils.TruncateAt.END);
						userNameTextView.setTypeface(font);

						//---------------friends count----------------------------
						TextView friendsStaticTextView=(TextView)activity.findViewById(R.id.friends_static_txt);
						friendsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
						friendsStaticTextView.setText("FRIENDS");
						friendsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						friendsStaticTextView.setTypeface(font);

						//-----------------leader board-------------------------
						TextView leaderboardStaticTextView=(TextView)activity.findViewById(R.id.leaderboard_static_txt);
						leaderboardStaticTextView.setText("LEADERBOARD");
						leaderboardStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
						leaderboardStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						leaderboardStaticTextView.setTypeface(font);

						//-------------------stats-----------------------------
						TextView statsStaticTextView=(TextView)activity.findViewById(R.id.stats_static_txt);
						statsStaticTextView.setText("MY STATS");
						statsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(3), 0, utilityClass.dynamicScalingForWidth(3));
						statsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						statsStaticTextView.setTypeface(font);

						//----------------trophies------------------------------   
						TextView trophiesStaticTextView=(TextView)activity.findViewById(R.id.trophies_static_txt);
						trophiesStaticTextView.setText("TROPHIES");
						trophiesStaticTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						trophiesStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						trophiesStaticTextView.setTypeface(font);

						//------------------recent activity------------------------
						TextView recentAcivityCountTextView=(TextView)activity.findViewById(R.id.recent_activity_static_txt);
						recentAcivityCountTextView.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6), 0, utilityClass.dynamicScalingForWidth(6));
						recentAcivityCountTextView.setText("RECENT ACTIVITY");
						recentAcivityCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
						recentAcivityCountTextView.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
						recentAcivityCountTextView.setTypeface(fontBold);
						//------------------setting data-----------------------
						friendsCountTextView.setText(friendsCount);
						// The average is truncated, not rounded: "72.8" shows as "72 AVG". A value
						// that is not a number throws and stops the rest of this pass, cards
						// included.
						avgScoreTextView.setText((int)Double.parseDouble(avgScore) + " AVG");
						// The total karma passes through addCommas before it is displayed.
						lastFollowedTextView.setText(utilityClass.addCommas(totalKarma));

						//--------------recent activity----------------
						isLikedArray= new boolean[buzzJsonArray.length()];
						isDislikedArray= new boolean[buzzJsonArray.length()];
						isLikedPreviousArray= new boolean[buzzJsonArray.length()];
						isdislikedPreviousArray= new boolean[buzzJsonArray.length()];
						if (buzzJsonArray != null) {
							for (int i=0;i<buzzJsonArray.length();i++){
								try {
									// An entry that is not an object is printed and skipped, so
									// the list can be shorter than the array.
									jsonObjectList.add(buzzJsonArray.getJSONObject(i));
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}
						// With entries, every card goes into tempCtrLL, which is added to the
						// container after the loop. With none, a "No item in Buzz" line is shown
						// instead.
						if(jsonObjectList.size()>0){
							// tempCtrLL is the common parent whose child indexes the click
							// handlers read at tap time.
							LinearLayout tempCtrLL=new  LinearLayout(activity);
							LinearLayout.LayoutParams tempCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
							tempCtrLL.setOrientation(LinearLayout.VERTICAL);
							tempCtrLL.setLayoutParams(tempCtrLLp);

							// This loop has no per-entry catch. One entry with a missing key
							// throws out of the whole pass, and tempCtrLL is then never added, so
							// no cards appear.
							for(int i=0;i<jsonObjectList.size();i++){
								JSONObject buzzDataObj=jsonObjectList.get(i);
								if(buzzDataObj!=null){
									// The last entry's datetime becomes the cursor for the first
									// load-more request.
									if(((i+1)==jsonObjectList.size())){
										lastChildTime=buzzDataObj.getString("datetime");
									}
									String type=buzzDataObj.getString("type");


									//-----------------------comment Card------------------- 
									LinearLayout buzzCtrLL=new  LinearLayout(activity);
									LinearLayout.LayoutParams buzzCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
									buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
									buzzCtrLL.setLayoutParams(buzzCtrLLp);
									// Clickable so the handler set below receives taps on the
									// whole card.
									buzzCtrLL.setClickable(true);
									// Comment card. A tap opens the reply screen for the top-level
									// commentId.
									if(type.equals("comment")){
										likersJsonArray=buzzDataObj.getJSONArray("likers");
										dislikersJsonArray=buzzDataObj.getJSONArray("dislikers");
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												// The index is read inside tempCtrLL, which holds
												// exactly one child per rendered entry.
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																// For comment entries the id comes from "commentId",
																// not from content.comment.
																b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});
										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										// The creator returns the view added to tempCtrLL and gets
										// buzzCtrLL, which carries the handler, through its static
										// field.
										tempCtrLL.addView(new BuzzCardsCreater(activity).createCommentCard(jsonObjectList, i));	
									}//-----------------------comment Card------------------- 

									//-----------------------news Card------------------- 
									if(type.equals("news-share")){
										// News card. A tap opens the item for
										// content.news.news_id.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  newsJsonObject=buzzDataObj.getJSONObject("content").getJSONObject("news");
																Intent newIntent = (new Intent(activity.getBaseContext(),  NewsDescriptionActivity.class));
																Bundle b=new Bundle();
																b.putString("newsId", newsJsonObject.getString("news_id"));
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});

										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										tempCtrLL.addView(new BuzzCardsCreater(activity).createNewsCard(jsonObjectList, i) );


									}//-----------------------news Card----------------------- 
									//-----------------------trophy Card------------------------- 
									if(type.equals("trophy")){
										// Trophy card. A tap opens TrophyDetailsActivity for
										// content.trophy.trophy_id.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												// This handler checks connectivity first, so a tap
												// while offline does nothing at all.
												ConnectionDetector cd = new ConnectionDetector(activity);
												if (cd.isConnectingToInternet()) {
													LinearLayout parent = (LinearLayout)v.getParent();
													int childIndex = parent.indexOfChild(v);
													for(int i=0;i<jsonObjectList.size();i++){
														if(childIndex==i){
															try {
																JSONObject buzzDataObj=jsonObjectList.get(i);
																if(buzzDataObj!=null){
																	JSONObject userTrophyJsonObject =buzzDataObj.getJSONObject("content").getJSONObject("trophy");   
																	Intent newIntent = (new Intent(activity.getBaseContext(),  TrophyDetailsActivity.class));
																	Bundle b=new Bundle();
																	b.putString("trophy_id", userTrophyJsonObject.getString("trophy_id"));
																	newIntent.putExtras(b);
																	v.setClickable(false);
																	Handler handler=new Handler();
																	Runnable r = new Runnable() {
																		public void run() {
																			v.setClickable(true);
																		}
																	};
																	handler.postDelayed(r, 1000);
																	activity.startActivity(newIntent);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}	
													}	
												}											
											}
										});
										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										tempCtrLL.addView(new BuzzCardsCreater(activity).createTrophyCard(jsonObjectList, i) );
									}//-----------------------trophy Card------------------------- 
									//-----------------------comment Reply Card------------------------- 
									if(type.equals("comment-reply")){
										// Reply card, built inline with the same layout as in
										// appendBuzzData.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  commentJsonObj=buzzDataObj.getJSONObject("content").getJSONObject("comment");
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});
										// Read before the card is added, so a missing key aborts
										// the whole loop here.
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject replyOwnerJsonObject=contentJsonObject.getJSONObject("user");
										String replyOwnerImagePath=replyOwnerJsonObject.getString("photo");
										String replyOwnerName=replyOwnerJsonObject.getString("username");						
										JSONObject userCommentJsonObject=contentJsonObject.getJSONObject("comment");
										String imgPath=userCommentJsonObject.getString("photo");
										// This pass shows the comment's "name" in the footer,
										// while appendBuzzData shows "@" plus its "username".
										String userName=userCommentJsonObject.getString("name");
										String userComment=userCommentJsonObject.getString("content");

										LinearLayout commentReplyHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentReplyHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentReplyHeaderLL.setLayoutParams(commentReplyHeaderLLp);
										commentReplyHeaderLL.setOrientation(LinearLayout.VERTICAL);
										commentReplyHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout commentReplyHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams commentReplyHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentReplyHeaderCtnLL.setLayoutParams(commentReplyHeaderCtnLLp);
										commentReplyHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										commentReplyHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										// A local image view, separate from the one declared in
										// appendBuzzData.
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!replyOwnerImagePath.equals("")){
											imageLoader.DisplayImage(replyOwnerImagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										commentReplyHeaderCtnLL.addView(imageView);
										LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);	
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);	
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+replyOwnerName);
										descText.setTypeface(fontBold);
										descText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" replied to this comment");
										staticDescText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCommentCheerDescLL.addView(displayDateText);
										commentReplyHeaderCtnLL.addView(userCommentCheerDescLL);
										commentReplyHeaderLL.addView(commentReplyHeaderCtnLL);
										buzzCtrLL.addView(commentReplyHeaderLL);

										LinearLayout commentReplyFooterLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentReplyFooterLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentReplyFooterLL.setLayoutParams(commentReplyFooterLLp);
										commentReplyFooterLL.setOrientation(LinearLayout.VERTICAL);
										commentReplyFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
										LinearLayout commentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams commentDescCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										// Bottom margin of 15 scaled units spaces the footer
										// content from the separator below.
										commentDescCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(15);
										commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);		
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
										LinearLayout imageCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);			
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(activity);
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);
										if(!imgPath.equals("")){
											imageLoader.DisplayImage(imgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
										}else{
											image.setBackgroundResource(R.drawable.profile_image2x);
										}
										imageCtrLL.addView(image);
										LinearLayout buzzDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzDetailsCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
										TextView userNameText= new TextView(activity);
										LinearLayout.LayoutParams userNameTextp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										userNameText.setLayoutParams(userNameTextp);
										userNameText.setText(userName);
										userNameText.setTypeface(fontBold);
										userNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										userNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										userNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(userNameText);        							       
										LinearLayout buzzCommentDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										TextView comment = new TextView(activity);
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										comment.setText(userComment);
										comment.setTypeface(font);
										comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										comment.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);         							   
										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentReplyFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentReplyFooterLL);
										// Each reply item adds one child to tempCtrLL: the card,
										// its separator inside it, so a card's place is its entry's.
										tempCtrLL.addView(buzzCtrLL);

										// The dashed separator is added inside buzzCtrLL after the
										// card was added to tempCtrLL, so it belongs to the same
										// child and does not shift the indexes.
										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										// Dashed drawables do not render under hardware
										// acceleration, so from API 11 the separator uses a
										// software layer. setLayerType does not exist before API
										// 11.
										if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.addView(newline);
									}////-----------------------comment Reply Card---------------------- 
									//--------------------match-follow Card--------------- 
									if(type.equals("match-follow")){
										// Match-follow card. A tap sets PlayFragment's static
										// match id and dialog, then opens the play screen.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																// The id is read at tap time from
																// content.match.match_id.
																PlayFragment.matchId=buzzDataObj.getJSONObject("content").getJSONObject("match").getString("match_id");
																utilityClass.onPlayBetPage=true;
																PlayFragment.playProgressDialog=new ProgressDialog(activity);
																PlayFragment.playProgressDialog.setMessage("Loading....");
																PlayFragment.playProgressDialog.show();
																Intent newIntent = (new Intent(activity.getBaseContext(),  PlayFragmentActivity.class));
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");							 
										JSONObject matchJsonObject=contentJsonObject.getJSONObject("match");
										String status=matchJsonObject.getString("status");
										String matchDesc=matchJsonObject.getString("description");
										String matchVanue=matchJsonObject.getString("venue");
										String startDate=matchJsonObject.getString("start_time");
										String endDate=matchJsonObject.getString("end_time");
										String team1=matchJsonObject.getString("team1");
										String team2=matchJsonObject.getString("team2");
										// The teams are joined with " vs ", so teams A and B give
										// "A vs B".
										String matchName=""+team1+" vs "+team2;
										String dateOfStartDate="";
										String dateOfEndDate="";
										String startMonth="";
										String endMonth="";
										String startYear="";
										String endYear="";

										// Same "yyyy-MM-dd hh:mm:ss" parse as appendBuzzData. A
										// failure leaves the day and month blank.
										try {
											DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
											DateFormat date = new SimpleDateFormat("dd");
											DateFormat month = new SimpleDateFormat("MMM");
											DateFormat year = new SimpleDateFormat("yyyy");
											Date startD = f.parse(startDate);
											dateOfStartDate=date.format(startD);
											startMonth=month.format(startD);
											startYear=year.format(startD);

											Date endD = f.parse(endDate);
											dateOfEndDate=date.format(endD);
											endMonth=month.format(endD);
											endYear=year.format(endD);
										} catch (ParseException e) {
											e.printStackTrace();
										}	
										LinearLayout matchFollowHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams matchFollowHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
										matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
										matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);

										LinearLayout matchFollowHeaderCtnLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams matchFollowHeaderCtnLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
										matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);	
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										matchFollowHeaderCtnLL.addView(imageView);	 
										LinearLayout userCheckinDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams userCheckinDescLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
										userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" is following "+ matchName);
										staticDescText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCheckinDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCheckinDescLL.addView(displayDateText);
										matchFollowHeaderCtnLL.addView(userCheckinDescLL); 
										matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);     							  
										buzzCtrLL.addView(matchFollowHeaderLL);

										LinearLayout matchFollowFooterLL=new LinearLayout(activity);
										LinearLayout.LayoutParams matchFollowFooterLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										matchFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
										matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);						
										matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);						
										matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
										matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
										LinearLayout matchDateDescLL =new LinearLayout(activity);
										LinearLayout.LayoutParams matchDateDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(50), LayoutParams.WRAP_CONTENT);
										matchDateDescLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										matchDateDescLL.setLayoutParams(matchDateDescLLp);
										matchDateDescLL.setOrientation(LinearLayout.VERTICAL);
										
										LinearLayout dateDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams  dateDescLLp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										dateDescLL.setLayoutParams(dateDescLLp);
										dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										dateDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView seriesDateText = new TextView(activity);
										LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesDateText.setLayoutParams(seriesDateTextp);
										seriesDateText.setText(dateOfStartDate);
										seriesDateText.setTypeface(fontBold);
										seriesDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										if(status.equals("live")){
											seriesDateText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										}else{
											seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
										}	
										// The one-argument setTextSize uses SP, so this is 25 sp,
										// the same size appendBuzzData sets with an explicit unit.
										seriesDateText.setTextSize(25);
										dateDescLL.addView(seriesDateText);
										TextView seriesMonthText = new TextView(activity);
										LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesMonthText.setLayoutParams(seriesMonthTextp);
										seriesMonthText.setText(startMonth);
										seriesMonthText.setTypeface(fontBold);
										if(status.equals("live")){
											seriesMonthText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										}else{
											seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
										}	
										seriesMonthText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										seriesMonthText.setTextSize(20);
										dateDescLL.addView(seriesMonthText);
										matchDateDescLL.addView(dateDescLL);
										matchFollowFooterLL.addView(matchDateDescLL);

										LinearLayout matchDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams matchDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
										matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
										LinearLayout matchDescLL =new LinearLayout(activity);
										LinearLayout.LayoutParams matchDescLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchDescLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										matchDescLL.setLayoutParams(matchDescLLp);
										matchDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView matchNameText = new TextView(activity);
										LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(matchName);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										// 20 sp, whereas appendBuzzData sizes the match name from
										// a PX dimension.
										matchNameText.setTextSize(20);
										matchDescLL.addView(matchNameText);
										TextView matchDescText = new TextView(activity);
										LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchDescText.setLayoutParams(matchDescTextp);
										matchDescText.setText(matchDesc);
										matchDescText.setTypeface(fontBold);
										matchDescText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										matchDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(matchDescText);
										TextView venueText = new TextView(activity);
										LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										venueText.setLayoutParams(venueTextp);
										venueText.setText(matchVanue);
										venueText.setTypeface(fontBold);
										venueText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										venueText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										matchDescLL.addView(venueText);
										matchDescCtrLL.addView(matchDescLL);
										LinearLayout navCtrLL=new LinearLayout(activity);
										LinearLayout.LayoutParams navCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
										navCtrLL.setGravity(Gravity.RIGHT);
										navCtrLL.setLayoutParams(navCtrLLp);
										navCtrLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout navLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,0,0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout navAndStatusLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navAndStatusLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										navAndStatusLL.setGravity(Gravity.RIGHT);
										navAndStatusLL.setLayoutParams(navAndStatusLLp);
										navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);
										TextView statusText = new TextView(activity);
										LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										statusText.setLayoutParams(statusTextp);
										statusText.setText(status.toUpperCase());
										statusText.setTypeface(fontBold);
										statusText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
										if(status.equals("live")){
											statusText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										}else{
											statusText.setTextColor(activity.getResources().getColor(R.color.orange));
										}	
										statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										navAndStatusLL.addView(statusText);
										ImageView  navImg =new ImageView(activity);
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
										tempCtrLL.addView(buzzCtrLL);
										// Separator appended inside the card, the same as for
										// reply cards.
										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);

										if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.addView(newline);
									}////--------------------match-follow Card---------------

									//-----------------------comment Cheer Card------------------------- 
									if(type.equals("comment-cheer")){
										// Agree card. A tap opens the reply screen for
										// content.comment.comment_id.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  commentJsonObj=buzzDataObj.getJSONObject("content").getJSONObject("comment");
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");						
										JSONObject userCommentJsonObject=contentJsonObject.getJSONObject("comment");
										String commentorImgPath=userCommentJsonObject.getString("photo");
										// The footer shows the comment's "name" here, not its
										// username.
										String commentorName=userCommentJsonObject.getString("name");
										String commentorComment=userCommentJsonObject.getString("content");

										LinearLayout commentCheerHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentCheerHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentCheerHeaderLL.setLayoutParams(commentCheerHeaderLLp);
										commentCheerHeaderLL.setOrientation(LinearLayout.VERTICAL);
										commentCheerHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout commentCheerHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams commentCheerHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentCheerHeaderCtnLL.setLayoutParams(commentCheerHeaderCtnLLp);
										commentCheerHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										commentCheerHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										commentCheerHeaderCtnLL.addView(imageView);
										LinearLayout userCommentCheerDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);	
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);	
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" agrees with this comment");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										// The 12 sp size is replaced by the PX dimension on the
										// next line.
										staticDescText.setTextSize(12);
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCommentCheerDescLL.addView(displayDateText); 
										commentCheerHeaderCtnLL.addView(userCommentCheerDescLL);
										commentCheerHeaderLL.addView(commentCheerHeaderCtnLL);     							  
										buzzCtrLL.addView(commentCheerHeaderLL);

										LinearLayout commentCheerFooterLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentCheerFooterLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentCheerFooterLL.setLayoutParams(commentCheerFooterLLp);
										commentCheerFooterLL.setOrientation(LinearLayout.VERTICAL);
										commentCheerFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
										LinearLayout commentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams commentDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentDescCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(15);
										commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);		
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
										LinearLayout imageCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);			
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(activity);
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);
										if(!commentorImgPath.equals("")){
											imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
										}else{
											image.setBackgroundResource(R.drawable.profile_image2x);
										}
										imageCtrLL.addView(image);
										LinearLayout buzzDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzDetailsCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
										TextView commentorNameText= new TextView(activity);
										LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentorNameText.setLayoutParams(commentorNameTextp);
										commentorNameText.setText(commentorName);
										commentorNameText.setTypeface(fontBold);
										commentorNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										commentorNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(commentorNameText);        							       
										LinearLayout buzzCommentDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										TextView comment = new TextView(activity);
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										comment.setText(commentorComment);
										comment.setTypeface(font);
										comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);         							   
										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentCheerFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentCheerFooterLL);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.addView(newline);
									}//-----------------------comment Cheer Card----------------------- 
									//-----------------------comment Boo Card------------------------- 
									if(type.equals("comment-boo")){
										// Disagree card, with the same layout and tap target as
										// the agree card.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  commentJsonObj=buzzDataObj.getJSONObject("content").getJSONObject("comment");
																Intent newIntent = (new Intent(activity.getBaseContext(),  ReplyPostActivity.class));
																Bundle b=new Bundle();
																b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("comment_id"));
																b.putString("loginUserJsonObject", profileJsonDataObject.toString());
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");						
										JSONObject userCommentJsonObject=contentJsonObject.getJSONObject("comment");
										String commentorImgPath=userCommentJsonObject.getString("photo");
										String commentorName=userCommentJsonObject.getString("name");
										String commentorComment=userCommentJsonObject.getString("content");

										LinearLayout commentBooHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentBooHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentBooHeaderLL.setLayoutParams(commentBooHeaderLLp);
										commentBooHeaderLL.setOrientation(LinearLayout.VERTICAL);
										commentBooHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout commentBooHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams commentBooHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentBooHeaderCtnLL.setLayoutParams(commentBooHeaderCtnLLp);
										commentBooHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										commentBooHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										commentBooHeaderCtnLL.addView(imageView);
										LinearLayout  userCommentCheerDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams userCommentCheerDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCommentCheerDescLL.setLayoutParams(userCommentCheerDescLLp);
										userCommentCheerDescLL.setOrientation(LinearLayout.VERTICAL);	
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);	
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" disagrees with this comment ");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCommentCheerDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										userCommentCheerDescLL.addView(displayDateText); 
										commentBooHeaderCtnLL.addView(userCommentCheerDescLL);
										commentBooHeaderLL.addView(commentBooHeaderCtnLL);      							   
										buzzCtrLL.addView(commentBooHeaderLL);

										LinearLayout commentBooFooterLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams commentBooFooterLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentBooFooterLL.setLayoutParams(commentBooFooterLLp);
										commentBooFooterLL.setOrientation(LinearLayout.VERTICAL);
										commentBooFooterLL.setBackgroundResource(R.color.news_main_ctr_bg_clr);
										LinearLayout commentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams commentDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										commentDescCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(15);
										commentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);		
										commentDescCtrLL.setLayoutParams(commentDescCtrLLp);
										LinearLayout imageCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										imageCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										imageCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(7);
										imageCtrLL.setOrientation(LinearLayout.VERTICAL);			
										imageCtrLL.setLayoutParams(imageCtrLLp);
										ImageView image = new ImageView(activity);
										LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
										image.setLayoutParams(imageParams1);
										if(!commentorImgPath.equals("")){
											imageLoader.DisplayImage(commentorImgPath, image, utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
										}else{
											image.setBackgroundResource(R.drawable.profile_image2x);
										}
										imageCtrLL.addView(image);
										LinearLayout buzzDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzDetailsCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(175), LinearLayout.LayoutParams.WRAP_CONTENT);
										buzzDetailsCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
										buzzDetailsCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
										buzzDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzDetailsCtrLL.setLayoutParams(buzzDetailsCtrLLp);
										LinearLayout buzzUserDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzUserDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzUserDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										buzzUserDetailsCtrLL.setLayoutParams(buzzUserDetailsCtrLLp);
										TextView commentorNameText= new TextView(activity);
										LinearLayout.LayoutParams commentorNameTextp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										commentorNameText.setLayoutParams(commentorNameTextp);
										commentorNameText.setText(commentorName);
										commentorNameText.setTypeface(fontBold);
										commentorNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										commentorNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										commentorNameText.setLines(1);
										buzzUserDetailsCtrLL.addView(commentorNameText);        							       
										LinearLayout buzzCommentDetailsCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams buzzCommentDetailsCtrLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										buzzCommentDetailsCtrLL.setLayoutParams(buzzCommentDetailsCtrLLp);
										buzzCommentDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
										TextView comment = new TextView(activity);
										LinearLayout.LayoutParams commentp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										comment.setText(commentorComment);
										comment.setTypeface(font);
										comment.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										comment.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
										comment.setLayoutParams(commentp);
										buzzCommentDetailsCtrLL.addView(comment);         							   
										buzzDetailsCtrLL.addView(buzzUserDetailsCtrLL);
										buzzDetailsCtrLL.addView(buzzCommentDetailsCtrLL);
										commentDescCtrLL.addView(imageCtrLL);
										commentDescCtrLL.addView(buzzDetailsCtrLL);
										commentBooFooterLL.addView(commentDescCtrLL);
										buzzCtrLL.addView(commentBooFooterLL);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.addView(newline);

									}//-----------------------comment Boo Card----------------------- 

									//-----------------------add friend Card------------------------
									if(type.equals("add-friend")){
										// Add-friend card. A tap opens FriendProfileActivity for
										// content.friend.user_id.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												// As with trophy cards, a tap while offline does
												// nothing.
												ConnectionDetector cd = new ConnectionDetector(activity);
												if (cd.isConnectingToInternet()) {
													LinearLayout parent = (LinearLayout)v.getParent();
													int childIndex = parent.indexOfChild(v);
													for(int i=0;i<jsonObjectList.size();i++){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															// The null check and the index match are combined,
															// so only the tapped entry is read for its friend
															// id.
															if(buzzDataObj!=null && childIndex==i){
																String friendId=buzzDataObj.getJSONObject("content").getJSONObject("friend").getString("user_id");
																Intent newIntent = (new Intent(activity.getBaseContext(),  FriendProfileActivity.class));
																Bundle b=new Bundle();
																b.putString("friendId", friendId);
																newIntent.putExtras(b);
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}
												}										
											}
										});
										BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
										BuzzCardsCreater.userJsonObj=profileJsonDataObject;
										// The creator builds the card from the list and index,
										// receiving buzzCtrLL through its static field.
										tempCtrLL.addView(new BuzzCardsCreater(activity).createAddFriendCard(jsonObjectList, i));
									}//-----------------------add friend Card-----------------------

									//----------------- tournament-follow Card-----------------------
									if(type.equals("tournament-follow")){
										// Tournament card. A tap sets TournamentActivity's static
										// id and opens it.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													try {
														JSONObject buzzDataObj=jsonObjectList.get(i);
														if(buzzDataObj!=null && childIndex==i){
															// The id is read at tap time from
															// content.tournament.tournament_id.
															TournamentActivity.id=buzzDataObj.getJSONObject("content").getJSONObject("tournament").getString("tournament_id");
															Intent newIntent = (new Intent(activity.getBaseContext(),  TournamentActivity.class));
															v.setClickable(false);
															Handler handler=new Handler();
															Runnable r = new Runnable() {
																public void run() {
																	v.setClickable(true);
																}
															};
															handler.postDelayed(r, 1000);
															activity.startActivity(newIntent);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										});

										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										String displayDate=buzzDataObj.getString("display_date");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");							 
										JSONObject tournamentJsonObject=contentJsonObject.getJSONObject("tournament");
										String startDate=tournamentJsonObject.getString("start_date");
										String endDate=tournamentJsonObject.getString("end_date");
										String tournamentName=tournamentJsonObject.getString("name");

										// Everything defaults to an empty string, so a parse
										// failure shows "-" for the days and blank month and year
										// lines.
										String dateOfStartDate="";
										String dateOfEndDate="";
										String startMonth="";
										String endMonth="";
										String startYear="";
										String endYear="";

										try {
											DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
											// "d" has no leading zero, so day 5 shows as 5.
											DateFormat date = new SimpleDateFormat("d");
											DateFormat month = new SimpleDateFormat("MMM");
											DateFormat year = new SimpleDateFormat("yyyy");
											Date startD = f.parse(startDate);
											dateOfStartDate=date.format(startD);
											startMonth=month.format(startD);
											startYear=year.format(startD);

											Date endD = f.parse(endDate);
											dateOfEndDate=date.format(endD);
											endMonth=month.format(endD);
											endYear=year.format(endD);
										} catch (ParseException e) {
											e.printStackTrace();
										}	

										LinearLayout tournamentFollowHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams tournamentFollowHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										tournamentFollowHeaderLL.setLayoutParams(tournamentFollowHeaderLLp);
										tournamentFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
										tournamentFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout tournamentFollowHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										tournamentFollowHeaderCtnLL.setLayoutParams(tournamentFollowHeaderCtnLLp);
										tournamentFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										tournamentFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);	
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}	
										tournamentFollowHeaderCtnLL.addView(imageView);	 
										LinearLayout userCheckinDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams userCheckinDescLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
										userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" is following this tournament");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										userCheckinDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);	
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										userCheckinDescLL.addView(displayDateText);
										tournamentFollowHeaderCtnLL.addView(userCheckinDescLL); 
										tournamentFollowHeaderLL.addView(tournamentFollowHeaderCtnLL);     							  
										buzzCtrLL.addView(tournamentFollowHeaderLL);

										LinearLayout tournamentFollowFooterLL=new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentFollowFooterLLp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										tournamentFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
										tournamentFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);						
										tournamentFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);						
										tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
										tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
										LinearLayout tournamentDateDescLL =new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentDateDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(65), LayoutParams.WRAP_CONTENT);
										tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
										tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout dateDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams  dateDescLLp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										dateDescLL.setLayoutParams(dateDescLLp);
										dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										dateDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView seriesDateText = new TextView(activity);
										LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesDateText.setLayoutParams(seriesDateTextp);
										// The start and end days are joined by a hyphen, so days 5
										// and 12 give "5-12".
										seriesDateText.setText(dateOfStartDate+"-"+dateOfEndDate);
										seriesDateText.setTypeface(fontBold);
										seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
										seriesDateText.setTextSize(25);
										dateDescLL.addView(seriesDateText);
										TextView seriesMonthText = new TextView(activity);
										LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										seriesMonthText.setLayoutParams(seriesMonthTextp);
										// One month is shown when start and end match. Otherwise
										// the two months are joined with a hyphen.
										if(!(startMonth.equals(endMonth))){
											startMonth=startMonth+"-"+endMonth;
										}
										seriesMonthText.setText(startMonth);
										seriesMonthText.setTypeface(fontBold);
										seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
										seriesMonthText.setTextSize(20);
										dateDescLL.addView(seriesMonthText);
										tournamentDateDescLL.addView(dateDescLL);
										tournamentFollowFooterLL.addView(tournamentDateDescLL);

										LinearLayout tournamentDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										tournamentDescCtrLL.setGravity(Gravity.RIGHT);
										tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
										tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
										LinearLayout tournamentDescLL=new LinearLayout(activity);
										LinearLayout.LayoutParams tournamentDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(130), LayoutParams.WRAP_CONTENT);
										tournamentDescLL.setLayoutParams(tournamentDescLLp);
										tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
										tournamentDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView tournamentNameText = new TextView(activity);
										LinearLayout.LayoutParams tournamentNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										tournamentNameText.setGravity(Gravity.CENTER);
										tournamentNameText.setLayoutParams(tournamentNameTextp);
										tournamentNameText.setText(tournamentName);
										tournamentNameText.setTypeface(fontBold);
										tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										// 20 sp, kept as the final size here, unlike
										// appendBuzzData, which replaces it with a PX dimension.
										tournamentNameText.setTextSize(20);
										tournamentDescLL.addView(tournamentNameText);
										TextView yearText = new TextView(activity);
										LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										yearText.setGravity(Gravity.CENTER);
										yearText.setLayoutParams(yearTextp);
										// One year when start and end match, otherwise both years
										// joined with a hyphen.
										if(!(startYear.equals(endYear))){
											startYear=startYear+"-"+endYear;
										}
										yearText.setText(startYear);
										yearText.setTypeface(fontBold);
										yearText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
										tournamentDescLL.addView(yearText);
										tournamentDescCtrLL.addView(tournamentDescLL);
										LinearLayout navLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,0,0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										ImageView  navImg =new ImageView(activity);
										LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navLL.addView(navImg);
										tournamentDescCtrLL.addView(navLL);
										tournamentFollowFooterLL.addView(tournamentDescCtrLL);
										buzzCtrLL.addView(tournamentFollowFooterLL);
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.addView(newline);
									}//----------------- tournament-follow ----------------- 
									//-----------------------bet Played------------------------
									if(type.equals("bet")){
										// Played-question card. A tap sets the static dialog and
										// user bet id on BetPlayedReplyPostActivity and opens it.
										buzzCtrLL.setOnClickListener(new View.OnClickListener() {	
											@Override
											public void onClick(final View v) {
												LinearLayout parent = (LinearLayout)v.getParent();
												int childIndex = parent.indexOfChild(v);
												for(int i=0;i<jsonObjectList.size();i++){
													if(childIndex==i){
														try {
															JSONObject buzzDataObj=jsonObjectList.get(i);
															if(buzzDataObj!=null){
																JSONObject  betJsonObject=buzzDataObj.getJSONObject("content").getJSONObject("bet");
																// The dialog is shown before the activity starts and
																// is handed over through the static field.
																BetPlayedReplyPostActivity.betPlayedProgressDialog=new ProgressDialog(activity);
																BetPlayedReplyPostActivity.betPlayedProgressDialog.setMessage("Loading....");
																BetPlayedReplyPostActivity.betPlayedProgressDialog.show();
																BetPlayedReplyPostActivity.userBetId=betJsonObject.getString("userbet_id");																										
																Intent newIntent = (new Intent(activity.getBaseContext(),  BetPlayedReplyPostActivity.class));
																v.setClickable(false);
																Handler handler=new Handler();
																Runnable r = new Runnable() {
																	public void run() {
																		v.setClickable(true);
																	}
																};
																handler.postDelayed(r, 1000);
																activity.startActivity(newIntent);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}	
												}	
											}
										});
										String displayDate= buzzDataObj.getString("display_date");
										JSONObject contentJsonObject=buzzDataObj.getJSONObject("content");
										JSONObject userJsonObject=contentJsonObject.getJSONObject("user");
										String imagePath=userJsonObject.getString("photo");
										String userName=userJsonObject.getString("username");	
										JSONObject betJsonObject=contentJsonObject.getJSONObject("bet");
										String team1=betJsonObject.getString("team1");
										String team2=betJsonObject.getString("team2");
										String ques=betJsonObject.getString("question");
										String answer=betJsonObject.getString("answer");
										// likes and dislikes must be present, or the whole loop
										// stops here.
										String like=betJsonObject.getString("likes");
										String dislikes=betJsonObject.getString("dislikes");

										LinearLayout playedBetHeaderLL=new  LinearLayout(activity);
										LinearLayout.LayoutParams playedBetHeaderLLp=new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
										playedBetHeaderLL.setLayoutParams(playedBetHeaderLLp);
										playedBetHeaderLL.setOrientation(LinearLayout.VERTICAL);
										playedBetHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
										LinearLayout playedBetHeaderCtnLL = new LinearLayout(activity);
										LinearLayout.LayoutParams playedBetHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										playedBetHeaderCtnLL.setLayoutParams(playedBetHeaderCtnLLp);
										playedBetHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
										playedBetHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
										ImageView  imageView = new ImageView(activity);
										LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20));
										imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										imageView.setLayoutParams(imageViewp);
										if(!imagePath.equals("")){
											imageLoader.DisplayImage(imagePath, imageView, utilityClass.dynamicScalingForWidth(20), utilityClass.dynamicScalingForWidth(20),R.drawable.profile_image2x);
										}else{
											imageView.setBackgroundResource(R.drawable.profile_image2x);
										}
										playedBetHeaderCtnLL.addView(imageView);
										LinearLayout playedBetDescLL = new LinearLayout(activity);
										LinearLayout.LayoutParams playedBetDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										playedBetDescLL.setLayoutParams(playedBetDescLLp);
										playedBetDescLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout commonTextLayout = new LinearLayout(activity);
										LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										commonTextLayout.setLayoutParams(commonTextLayoutp);
										commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
										TextView descText = new TextView(activity);
										LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										descText.setLayoutParams(descTextp);
										descText.setText("@"+userName);
										descText.setTypeface(fontBold);
										descText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(descText);
										TextView staticDescText = new TextView(activity);
										LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										staticDescText.setLayoutParams(staticDescTextp);
										staticDescText.setText(" played a question");
										staticDescText.setTypeface(font);
										staticDescText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										commonTextLayout.addView(staticDescText);
										playedBetDescLL.addView(commonTextLayout);
										TextView displayDateText = new TextView(activity);
										LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										displayDateText.setLayoutParams(displayDateTextp);
										displayDateText.setText(displayDate);
										displayDateText.setTypeface(font);
										displayDateText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										playedBetDescLL.addView(displayDateText);
										playedBetHeaderCtnLL.addView(playedBetDescLL);
										playedBetHeaderLL.addView(playedBetHeaderCtnLL);
										buzzCtrLL.addView(playedBetHeaderLL);

										LinearLayout playedBetCtr =new LinearLayout(activity);
										LinearLayout.LayoutParams playedBetCtrp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);										
										playedBetCtr.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
										playedBetCtr.setGravity(Gravity.CENTER_VERTICAL);						
										playedBetCtr.setOrientation(LinearLayout.HORIZONTAL);						
										playedBetCtr.setLayoutParams(playedBetCtrp);
										playedBetCtr.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
										//---------------match Name-------------------------------------------------
										LinearLayout matchNameLL =new LinearLayout(activity);
										LinearLayout.LayoutParams matchNameLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), LayoutParams.WRAP_CONTENT);
										matchNameLL.setLayoutParams(matchNameLLp);
										matchNameLL.setOrientation(LinearLayout.VERTICAL);
										TextView matchNameText = new TextView(activity);
										LinearLayout.LayoutParams matchNameTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										matchNameText.setLayoutParams(matchNameTextp);
										matchNameText.setText(team1+" vs "+team2);
										matchNameText.setTypeface(fontBold);
										matchNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										matchNameLL.addView(matchNameText);
										playedBetCtr.addView(matchNameLL);
										//---------------match Name-------------------------------------------------
										LinearLayout betQuestionDescLL =new LinearLayout(activity);
										LinearLayout.LayoutParams betQuestionDescLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120), LayoutParams.WRAP_CONTENT);
										betQuestionDescLL.setLayoutParams(betQuestionDescLLp);
										betQuestionDescLL.setOrientation(LinearLayout.VERTICAL);
										TextView quesText = new TextView(activity);
										LinearLayout.LayoutParams quesTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										quesText.setGravity(Gravity.CENTER);
										quesText.setLayoutParams(quesTextp);
										quesText.setText(ques);
										quesText.setTypeface(fontBold);
										quesText.setPadding(0, utilityClass.dynamicScalingForWidth(2), 0, 0);
										quesText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
										quesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_12));
										betQuestionDescLL.addView(quesText);
										TextView lockedOptionText = new TextView(activity);
										LinearLayout.LayoutParams lockedOptionTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
										lockedOptionText.setLayoutParams(lockedOptionTextp);
										lockedOptionText.setText(answer);
										lockedOptionText.setTypeface(fontBold);
										lockedOptionText.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(5));
										lockedOptionText.setTextColor(activity.getResources().getColor(R.color.greanTextClr));
										lockedOptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_16));
										betQuestionDescLL.addView(lockedOptionText);
										playedBetCtr.addView(betQuestionDescLL);

										
										LinearLayout betDescCtrLL =new LinearLayout(activity);
										LinearLayout.LayoutParams betDescCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
										betDescCtrLL.setGravity(Gravity.RIGHT);
										betDescCtrLL.setLayoutParams(betDescCtrLLp);
										betDescCtrLL.setOrientation(LinearLayout.VERTICAL);
										LinearLayout navLL =new LinearLayout(activity);
										LinearLayout.LayoutParams navLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
										navLL.setGravity(Gravity.CENTER_VERTICAL);
										navLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,0,0);
										navLL.setLayoutParams(navLLp);
										navLL.setOrientation(LinearLayout.VERTICAL);
										ImageView  navImg =new ImageView(activity);
										LinearLayout.LayoutParams navImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForHeight(10));
										navImg.setLayoutParams(navImgp);
										navImg.setBackgroundResource(R.drawable.arrow_right20);
										navLL.addView(navImg);
										betDescCtrLL.addView(navLL);
										playedBetCtr.addView(betDescCtrLL);
										buzzCtrLL.addView(playedBetCtr);
										// Added to tempCtrLL before its separator, keeping one
										// child per entry.
										tempCtrLL.addView(buzzCtrLL);

										LinearLayout newline=new LinearLayout(activity);
										LinearLayout.LayoutParams newlinedata=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(5));
										newlinedata.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
										newline.setLayoutParams(newlinedata);
										if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
											newline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
										newline.setBackgroundResource(R.drawable.dash_line);
										newline.setOrientation(LinearLayout.VERTICAL);
										buzzCtrLL.addView(newline);
									}//bet Played Ends here
								}//if(buzzDataObj!=null)
							}//for(int i=0;i<jsonObjectList.size();i++)
							// Added once after the loop, so a throw anywhere inside it leaves
							// recentActivityCtrLL with no cards.
							recentActivityCtrLL.addView(tempCtrLL);
						}else{
							// Shown when the response had no usable entries.
							TextView noItemTxt=new TextView(activity);
							noItemTxt.setText("No item in Buzz");
							noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));												
							noItemTxt.setTypeface(fontBold, Typeface.BOLD_ITALIC);
							noItemTxt.setTextColor(activity.getResources().getColor(R.color.white));
							// Only this second colour takes effect, because it replaces the white
							// set just before.
							noItemTxt.setTextColor(activity.getResources().getColor(R.color.scoreColor));
							noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_14));
							recentActivityCtrLL.addView(noItemTxt);
						}
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			} 
			// Runs after the catch, so the container is shown even when the response was dropped
			// or rendering failed.
			recentActivityCtrLL.setVisibility(View.VISIBLE);
			// Hands the progress bar back to the listener, which hides it and opens the scroll
			// gate. This also happens after a failed load, so load-more can start anyway.
			profileListener.onTaskCompleted(profileProgressBar);
		}
		}

	/**
	 * Fetches whatever urlPath currently holds and, on a timely "success" response, shows the
	 * active Facebook icon. The "data" object is read only so that its absence throws.
	 */
	class facebookfriendsandLoginData extends AsyncTask<Object, Void, Object>{
		
		@Override
        protected void onPreExecute() {
        }
	
		@Override
		protected Object doInBackground(Object... params) {
            final long startTime =  System.currentTimeMillis();
			Object json;
			// No connectivity check is made. A body that is not JSON is printed, and the params
			// array is returned in its place.
			String jsonStr = JsonParserUtility.readJsonData(urlPath);
			try {
				json = new JSONObject(jsonStr);
                // a response slower than 10 seconds counts as a server failure
                Long totaltime = System.currentTimeMillis() - startTime;
                // A parse within 10,000 ms opens the gate, and a slower one closes it. The elapsed
                // time is logged in both cases.
                if (totaltime < 10000L)
                {
                    serverStatus =  true;
                    Log.i("total1 time =>", totaltime +" < 10000");
                }
                else {
                    serverStatus =  false;
                    Log.i("total2 time =>", totaltime +" > 10000");
                }
			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse failure serverStatus is left unchanged, and the params array goes to
				// onPostExecute, where the cast throws if the gate is open.
				json = params;
			}
			return json;
		}

		@Override
		protected void onPostExecute(Object json) {
            try {
                // The shared gate is cleared before use, so each timed parse is consumed only
                // once.
                if (serverStatus) {
                    serverStatus = false;
                    JSONObject FacebookJsonObject = (JSONObject) json;
                // Only "success" switches the icon. isFacebookLinked is not changed here.
                if (FacebookJsonObject.getString("status").equals("success")) {
                    FacebookJsonObject.getJSONObject("data");
                    facebook_img.setImageResource(R.drawable.yellow_facebook_active_btn);
                    }
                }
        }
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	}

	/**
	 * The same flow as the Facebook variant, ending in the active Twitter icon. It also reads the
	 * shared urlPath and serverStatus.
	 */
	class twitterfriendsandLoginData extends AsyncTask<Object, Void, Object>{
		
		@Override
        protected void onPreExecute() {
        }
	
		@Override
		protected Object doInBackground(Object... params) {
            final long startTime =  System.currentTimeMillis();
			Object json;
			// Reads the static urlPath, so the route used depends on which task last set it.
			String jsonStr = JsonParserUtility.readJsonData(urlPath);
			try {
				json = new JSONObject(jsonStr);
                // a response slower than 10 seconds counts as a server failure
                Long totaltime = System.currentTimeMillis() - startTime;
                // The same 10,000 ms threshold as the other tasks, with the elapsed time logged.
                if (totaltime < 10000L)
                {
                    serverStatus =  true;
                    Log.i("total1 time =>", totaltime +" < 10000");
                }
                else {
                    serverStatus =  false;
                    Log.i("total2 time =>", totaltime +" > 10000");
                }
			} catch (JSONException e) {
				e.printStackTrace();
				json = params;
			}
			return json;
		}

		@Override
		protected void onPostExecute(Object json) {
            try {
            if (serverStatus) {
                serverStatus = false;
				JSONObject twitterSettingsJsonObject = (JSONObject) json;
				// Only "success" switches the icon. isTwitterLinked is not changed here.
				if (twitterSettingsJsonObject.getString("status").equals("success")) {
					twitterSettingsJsonObject.getJSONObject("data");
					twiter_img.setImageResource(R.drawable.yellow_twitter_active_btn);
				}
            }
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
  
  }
