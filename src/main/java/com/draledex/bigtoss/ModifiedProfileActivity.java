package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.twitter.android.TwitterApp;
import com.twitter.android.TwitterSession;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * executeOnExecutor needs API 11; the SDK_INT checks keep older devices on execute(), which is why
 * the NewApi lint is suppressed.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ModifiedProfileActivity extends FragmentActivity implements ScrollViewListener, OnTaskCompleted {
	
	public final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    public final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	
	SessionManager session;
	
	private Activity activity;
	public static JSONArray contactsJsonArray, twitter_contactsJsonArray;
    private String userToken;
    private Context mCurrContext;
    private String userId="";
    private static LinearLayout recentActivityCtrLL;
    private TextView lastFollowedTextView, friendsCountTextView, avgScoreTextView;
    private JSONArray trophiesJsonArray,likersJsonArray,dislikersJsonArray;
    private JSONArray buzzJsonArray,tempArray,buzzMoreJsonArray;
	private TextView trophy1TextView,trophy2TextView,trophy3TextView;
    private LinearLayout userImageCtrLL,topTabsCtrLL,moreBuzzContainerLL;
    private RoundedImageView userImage;
    private ImageView trophy1Img, trophy2Img,trophy3Img;
    private JSONObject profileJsonDataObject,tempObject;
    private static ArrayList<JSONObject> jsonObjectList;
    /**
     * Static arrays are shared by all instances; a later profile load overwrites what an earlier
     * one stored.
     */
    private static boolean[] isLikedArray, isDislikedArray,isLikedPreviousArray,isdislikedPreviousArray,isLikedMoreArray, isDislikedMoreArray,isLikedPreviousMoreArray,isdislikedPreviousMoreArray;
    private ImageLoader imageLoader;
    private Typeface font,fontBold;
    private ModifiedUtilityClass utilityClass;
    private TwitterSession Twittersession;
    private JSONObject twitter_data;
    private JSONArray Twitter_array;
    private long tw_user_ID;
    private String tw_screen_name;
    private String tw_name;
    private Session new_fb_session;
    private JSONObject facebook_id_bject;
    private JSONArray user_facebook_data;
    private Session fb_session;
    private ImageView facebook_img,twiter_img;
  	private Boolean isFacebookLinked = false;
  	private Boolean isTwitterLinked = false;
  	
  	static ProgressDialog profileProgressDialog;
  	
    static long profileSessionStartTime, totalTime;
    
  //parameters for lazy load
    ProgressBar loadingProgressBar;
  	
  	/**
  	 * These statics hold lazy-load state across instances. A new instance continues from the
  	 * previous counters unless something resets them.
  	 */
  	private static String urlPath = "";
	static int countScrollChanged = 0;
	static int childCountFrom = 0;
	private static String lastChildTime = "";
	static boolean refreshNeeded = true;
	static boolean serverStatus;
	
	private TwitterApp mTwitter;
	
	private TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
		@Override
		public void onError(String value) {
			postAsToast(FROM.TWITTER_LOGIN, MESSAGE.FAILED);
			Log.e("TWITTER", value);
			// A failed login discards the stored access token, so the next attempt does not reuse
			// it.
			mTwitter.resetAccessToken();
		}

		@Override
		public void onComplete(String value) {
			fetchTwitterInformation();
		}
	};
	
    private enum FROM{
    		TWITTER_POST,
    		TWITTER_LOGIN;
    }
    
    private enum MESSAGE{
    	SUCCESS,
    	DUPLICATE,
    	FAILED,
    	CANCELLED;
    }
    
    public ModifiedProfileActivity(Activity activityParam) 
    {
    		utilityClass = new ModifiedUtilityClass(activityParam);
		mCurrContext = activityParam;
		activity = activityParam;
		
    	fb_session = Session.openActiveSessionFromCache(mCurrContext);
		// activityParam must be a FragmentActivity or this cast throws. The static field means
		// every BuzzCardsCreater user sees the activity passed to the most recent constructor.
		BuzzCardsCreater.activity = (FragmentActivity) activity;
		imageLoader = utilityClass.getImageLoaderInstance(); 
		
		session = new SessionManager(activity.getApplicationContext());
		
		userToken = utilityClass.getToken();
		String[] paramNames = {"token","api_key"};
		String[] paramValues = {userToken,"1234"};
		String type = "user/profile";
		// urlPath is static, so the URL built from the latest token is shared by all instances.
		urlPath = utilityClass.getRequestUrl(type,paramNames,paramValues);
		
		utilityClass.onStartAnalyticsServerCall("google","flurry","User/Profile",activity,"class");
		
		// findViewById only finds these views if the activity's layout is already inflated;
		// otherwise both fields are null.
		facebook_img = (ImageView) activity.findViewById(R.id.facebook_img);
		twiter_img = (ImageView) activity.findViewById(R.id.twitter_img);
		
		
		
    }
    
    
    /**
     * topTabsCtrLL is assigned in profileTabContent, so that method must run before this one or
     * addView fails on null.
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
    
	public void profileTabContent() 
	{
		MyScrollView scrollView = (MyScrollView) activity.findViewById(R.id.profile_buzz_scroller);
		scrollView.setScrollViewListener(this);
		// A new list is created on every call, dropping items gathered by an earlier load.
		jsonObjectList = new ArrayList<JSONObject>();
		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.profile_top_tabs_ctr);
		// Clearing both containers lets profileTabContent run again without adding duplicate
		// children. The recent-activity container stays hidden until something makes it visible.
		topTabsCtrLL.removeAllViews();
		recentActivityCtrLL = (LinearLayout) activity.findViewById(R.id.recent_buzz_ctr);
		recentActivityCtrLL.removeAllViews();
		recentActivityCtrLL.setVisibility(View.GONE);
		
		LinearLayout profileTopBarCtrLL = (LinearLayout) activity.findViewById(R.id.profile_top_bar_ctr);
		// Sizes pass through dynamicScalingForWidth, so the values 54, 38, 10 and so on are inputs
		// to that scaling, not raw pixels.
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
		// On API 10 and below, execute() already runs on a thread pool. From Honeycomb on,
		// execute() is serial, so executeOnExecutor is used to let this task run alongside others.
		// The single null element is the task's one parameter.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
			profileTask.execute();
		else
			profileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});	
			
	}
	
	
	/**
	 * Facebook login results arrive here and are forwarded to the active Session. This assumes
	 * Session.getActiveSession() returns a session when the result comes back.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
	/**
	 * The param must be the ProgressBar the task handed back; any other type throws
	 * ClassCastException at the cast. Setting isRequestCompleted reopens the scroll gate in
	 * onScrollChanged.
	 */
	@Override
	public void onTaskCompleted(Object param) {
		Log.d("Task Completed","Yes");
		((ProgressBar)param).setVisibility(View.GONE);
			utilityClass.isRequestCompleted = true;
		refreshNeeded = false;
	}
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,
			int oldx, int oldy) 
	{
		// Loads are gated: only after a completed request clears the flag again does a scroll
		// event count. The first counted event starts a load; the next counted event resets the
		// counter to 0 without loading.
		if(utilityClass.isRequestCompleted)
		{
			utilityClass.isRequestCompleted = false;
			countScrollChanged++;
			if(countScrollChanged == 1)
			{
				LoadMoreItemsAsyncTask loadMoreTask = new LoadMoreItemsAsyncTask();
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
					loadMoreTask.execute();
				else
					loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
			}
			else if(countScrollChanged > 1)
				countScrollChanged = 0;
		}
	}
  
  }
