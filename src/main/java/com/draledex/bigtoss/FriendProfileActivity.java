package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The API-gated call in onScrollChanged sits behind an SDK_INT check, which is why the NewApi lint
 * warning is suppressed.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FriendProfileActivity extends Activity implements ScrollViewListener, OnTaskCompleted {

	private Activity activity;
	private Typeface font;
	private Typeface fontBold;
	private String userToken;
	/**
	 * Static, so a later instance overwrites the id read by an earlier one.
	 */
	public static String friendId;
	static boolean isUserNameClicked=false;
	static String clickedUserName="";
	private String friendUsername;
	private static String urlPath = "";
	private JSONObject profileJsonDataObject;
	private TextView avgScoreTextView;
	private TextView friendsCountTextView;
	private ProgressBar loadingProgressBar;
	private TextView lastFollowedTextView;
	private ImageLoader imageLoader;
	private RoundedImageView userImage;
	private LinearLayout topTabsCtrLL;
	private LinearLayout userImageCtrLL;
	private LinearLayout moreBuzzContainerLL;
	private ImageView trophy1Img;
	private ImageView trophy2Img;
	private ImageView trophy3Img;
	private TextView trophy1TextView;
	private TextView trophy2TextView;
	private TextView trophy3TextView;
	private ModifiedUtilityClass utilityClass;
	private static ArrayList<JSONObject> jsonObjectList;
	private JSONArray buzzJsonArray;
	private JSONArray buzzMoreJsonArray;
	private JSONArray trophiesJsonArray;
	static long totalTime;
	private static String lastChildTime="";
	static int countScrollChanged=0;
	static boolean serverStatus;
	static int childCountFrom=0;
	/**
	 * Adds a square refresh icon, 15 scaled units per side, wrapped before it goes into the top
	 * tab bar.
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
	
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Friend/Profile", this, "activity");
	}

	@Override
	protected void onStop(){
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Image cache is emptied each time the screen leaves the foreground, so images are fetched
		// again on return.
		utilityClass.getImageLoaderInstance().clearCache();
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		this.finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Custom title must be requested before setContentView; Android throws if the window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		imageLoader=new ImageLoader(getApplicationContext(), this);
		setContentView(R.layout.modified_friend_profile_layout);
		utilityClass=new ModifiedUtilityClass(FriendProfileActivity.this);
		Bundle bun = getIntent().getExtras();
		// The launching intent must carry extras; getExtras returns null when there are none, and
		// this line would then throw.
		friendId = bun.getString("friendId");
		isUserNameClicked=bun.getBoolean("isUserNameClicked");
		userToken=utilityClass.getToken();
		// The username path reads clickedUserName, which is a static value set elsewhere, not an
		// extra. Both statics are reset after use so the next launch falls back to friend_id
		// unless they are set again.
		if(isUserNameClicked==true)
		{
			isUserNameClicked=false;
			String[] strPara={"token","api_key","username"};
			String[] valPara={userToken,"1234",clickedUserName};
			urlPath=utilityClass.getRequestUrl("user/profile-for-username", strPara,valPara);
			clickedUserName="";
		}
		else{
		String[] strPara={"token","api_key","friend_id"};
		String[] valPara={userToken,"1234",friendId};
		urlPath=utilityClass.getRequestUrl("user/friend/profile", strPara,valPara);
		}

		if(getIntent().getBooleanExtra("FROM_GCM", false))
		{
			// Clears the flag on this intent so later reads in this instance see the
			// push-notification entry as already handled.
			getIntent().putExtra("FROM_GCM", false);
			AppLogoWithPushBadgesService.afterPushNatificationClicked=true;
			Log.d("FROM_GCM", "yes");
		}
		else
			Log.d("FROM_GCM", "no");
	
	// setFeatureInt supplies the layout for the custom title requested above; it runs after
	// setContentView.
	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.window_titlebar);
	activity=FriendProfileActivity.this;
	MyScrollView scrollView=(MyScrollView)activity.findViewById(R.id.profile_buzz_scroller);
	scrollView.setScrollViewListener(this);
	// The list is static, so each new profile screen starts it empty and it replaces any list left
	// by an earlier instance.
	jsonObjectList=new ArrayList<JSONObject>();
	// Static reference: the most recently created profile activity is the one card building uses.
	BuzzCardsCreater.activity=activity;
	moreBuzzContainerLL=(LinearLayout)activity.findViewById(R.id.more_profile_buzz_ctr);
	// Drops any more-buzz views so only results loaded for this profile are shown.
	moreBuzzContainerLL.removeAllViews();
	loadingProgressBar=(ProgressBar)activity.findViewById(R.id.profile_buzz_more_progress_bar);
	LinearLayout profileTopBarCtrLL=(LinearLayout)activity.findViewById(R.id.profile_top_bar_ctr);
	LinearLayout.LayoutParams profileTopBarCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
			utilityClass.dynamicScalingForWidth(54));
	profileTopBarCtrLL.setGravity(Gravity.CENTER_VERTICAL);
	profileTopBarCtrLL.setLayoutParams(profileTopBarCtrLLp);
	
	LinearLayout profileDescVerSepCtrLL=(LinearLayout)activity.findViewById(R.id.profile_desc_ver_sep_ctr);
	LinearLayout.LayoutParams profileDescVerSepCtrLLp=new LinearLayout.LayoutParams(
			utilityClass.dynamicScalingForWidth(2), LayoutParams.MATCH_PARENT);
	profileDescVerSepCtrLL.setLayoutParams(profileDescVerSepCtrLLp);
	
	LinearLayout profileNameCtrLL=(LinearLayout)activity.findViewById(R.id.profile_name_ctr);
	LinearLayout.LayoutParams profileNameCtrLLp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT);
	profileNameCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
	profileNameCtrLL.setLayoutParams(profileNameCtrLLp);
	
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
	
	TextView viewAllTextView=(TextView)activity.findViewById(R.id.view_all_trophies_txt);
	// getDimension already returns pixels, so the size is set in raw pixels to avoid scaling it a
	// second time.
	viewAllTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.me_10));
	viewAllTextView.setShadowLayer((float) 1.0, 0, (float) 1.0, getResources().getColor(R.color.scoreColor));
	viewAllTextView.setText("VIEW ALL  >");
	viewAllTextView.setTypeface(font);
	
	LinearLayout trophiesHeaderCtrLL=(LinearLayout)activity.findViewById(R.id.trophies_header_ctr);
	LinearLayout.LayoutParams trophiesHeaderCtrLLp=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	trophiesHeaderCtrLLp.setMargins(0, 0, 0, utilityClass.dynamicScalingForWidth(6));
	trophiesHeaderCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6), 
			utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(6));
	trophiesHeaderCtrLL.setLayoutParams(trophiesHeaderCtrLLp);
	
	LinearLayout trophiesBottomBorderCtrLL=(LinearLayout)activity.findViewById(R.id.trophies_bottom_border_ctr);
	LinearLayout.LayoutParams trophiesBottomBorderCtrLLp=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
	trophiesBottomBorderCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(6);
	trophiesBottomBorderCtrLL.setLayoutParams(trophiesBottomBorderCtrLLp);
	
	LinearLayout goldcoinsAndPointsCtrLL=(LinearLayout)activity.findViewById(R.id.goldcoins_and_points_ctr);
	LinearLayout.LayoutParams goldcoinsAndPointsCtrLLp=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	goldcoinsAndPointsCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(3);
	goldcoinsAndPointsCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(3);
	goldcoinsAndPointsCtrLL.setLayoutParams(goldcoinsAndPointsCtrLLp);
	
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
	lastFollowedTextView.setSingleLine();
	lastFollowedTextView.setEllipsize(TextUtils.TruncateAt.END);
	lastFollowedTextView.setTypeface(font);
	
	// Started last so every view the task fills has already been looked up and sized.
	new FriendProfileAsyncTask(this).execute();
	}



	@Override
	public void onTaskCompleted(Object obj) {
		Log.d("Task Completed", "Yes");
		((ProgressBar) obj).setVisibility(View.GONE);
		utilityClass.isRequestCompleted=true;
	}

	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,int oldx, int oldy) {
		// Loads more items on every other scroll event once the previous request has completed
		if(utilityClass.isRequestCompleted==true)
		{
			// The flag is cleared before counting, so scroll events that arrive while a load is
			// running are ignored.
			utilityClass.isRequestCompleted=false;
			countScrollChanged++;
			if(countScrollChanged==1)
			{
				LoadMoreItemsAsyncTask lmit = new LoadMoreItemsAsyncTask();
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)  {
					// From Honeycomb on, plain execute() runs tasks one at a time, so the thread
					// pool lets this load run alongside other pending tasks; the single null is
					// the only parameter passed.
					lmit.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
				} else {
					lmit.execute();
				}
			}
			else if(countScrollChanged>1){
				countScrollChanged=0;
			}
		}
	}

}
