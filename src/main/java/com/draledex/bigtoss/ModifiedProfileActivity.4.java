package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ModifiedProfileActivity extends FragmentActivity implements ScrollViewListener,OnTaskCompleted{
	private Activity activity;
	private String userToken;
	private String userId;
	private ModifiedUtilityClass utilityClass;
	private Typeface fontBold;
	private Typeface font;
	private	TextView friendsCountTextView;
	private	TextView avgScoreTextView;
	private	TextView lastFollowedTextView;
	private	RoundedImageView userImage;
	private	ImageView trophy1Img;
	private	ImageView trophy2Img;
	private	ImageView trophy3Img;
	private	LinearLayout moreBuzzContainerLL;
	private	LinearLayout userImageCtrLL;
	ProgressBar loadingProgressBar;
	
	/**
	 * These are static, so every instance of this activity shares them and they outlive any one
	 * instance. A value written by one task is what the next task reads.
	 */
	static boolean serverStatus;
	static long profileSessionStartTime;
	static long totalTime;
	/**
	 * Sent as the "time" query value. An empty string requests the first page.
	 */
	private static String lastChildTime="";
	private static String urlPath="";

	/**
	 * Fetches the next page of activity. The progress bar stays visible from onPreExecute until
	 * appendBuzzData has run.
	 */
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object>{
		
		@Override
		protected void onPreExecute() {
			loadingProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... on) {
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				String[] paramNames = {"token","api_key","time","user_id"};
				// Spaces in the timestamp are written as %20 because the value goes into a URL
				// query string without any other encoding here.
				String[] paramValues = {userToken,"1234",lastChildTime.replaceAll(" ", "%20"),userId};
				String urlType ="user/activity/more";
				// This overwrites the shared static urlPath. ProfileAsyncTask later fetches
				// whatever URL it holds.
				urlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
				String buzzJsonString=JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject moreBuzzObject = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis()- startTime;
					// Counts as reachable only if a parsable reply arrives in under 10 s. For
					// example, 9,999 ms sets true and 10,000 ms sets false.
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
			// With no connection, or when the body is not valid JSON, the task returns the
			// original params array rather than a JSONObject. The result type therefore varies,
			// and serverStatus keeps its last value if the parse failed.
			return on;
			}
		

		@Override
		protected void onPostExecute(Object json) {
			appendBuzzData(json);
			loadingProgressBar.setVisibility(View.GONE);
				}
			}
			
	/**
	 * Builds the whole profile layout in onPreExecute, on the UI thread, then loads the profile
	 * JSON off the UI thread.
	 */
	class ProfileAsyncTask extends AsyncTask<Object, Void, Object> {
		/**
		 * This is resolved when the task is constructed, so the activity's content view must
		 * already be set by then.
		 */
		ProgressBar profileProgressBar = (ProgressBar) activity.findViewById(R.id.profile_loading_time_progress_bar);
		
		public ProfileAsyncTask(OnTaskCompleted l) {
			profileListener = l;
		}
		
		private OnTaskCompleted profileListener;
		@Override
		protected void onPreExecute() {
			settingsButtonOnTopBar();
			addAddFriendsButtonOnTopBar();
			ImageView Settings_Button = (ImageView) activity.findViewById(R.id.settings);
			Settings_Button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							Intent newIntent = new Intent(activity.getBaseContext(), ProfileSettingActivity.class);
							// The button is disabled for 1000 ms so a quick second tap can't start
							// a second copy of the settings screen. The same pattern guards every
							// tap target below.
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
			// The container is cleared first so running this again replaces the logo instead of
			// stacking another one.
			logoCtrLL.removeAllViews();
			LinearLayout logoImageCtrLL = new LinearLayout(activity);
			LinearLayout.LayoutParams logoImageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), utilityClass.dynamicScalingForWidth(21));
			logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
			// A positive notification count shows the active logo with the count drawn over it.
			// Zero or less shows the plain logo.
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
			fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
			font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
			ImageView goldCoinImageView = (ImageView) activity.findViewById(R.id.gold_coin_img);
			LinearLayout.LayoutParams goldCoinImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(10));
			goldCoinImageViewp.rightMargin = utilityClass.dynamicScalingForWidth(5);
			goldCoinImageView.setLayoutParams(goldCoinImageViewp);
			
			moreBuzzContainerLL = (LinearLayout) activity.findViewById(R.id.more_profile_buzz_ctr);
			// Clears items appended by earlier loads, so the list starts empty each time the
			// profile is rebuilt.
			moreBuzzContainerLL.removeAllViews();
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
			int version = Build.VERSION.SDK_INT;
	        Display display = activity.getWindowManager().getDefaultDisplay();
			int newWidth;
			// Display.getSize exists from API 13. Older devices fall back to getWidth.
			if(version >= 13){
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
			LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize,commonSize);
			
			LinearLayout userInfoCtrLL = (LinearLayout) activity.findViewById(R.id.user_info_ctr);
			LinearLayout.LayoutParams userInfoCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			userInfoCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
			userInfoCtrLL.setLayoutParams(userInfoCtrLLp);
			
			
			LinearLayout friendsInfoCtrLL = (LinearLayout) activity.findViewById(R.id.friends_ctr);
			// The first tile has no left margin. The other two each get a scaled margin of 3.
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
			leaderboardInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			leaderboardInfoCtrLL.setLayoutParams(leaderboardInfoCtrLLp);
			leaderboardInfoCtrLL.setClickable(true);
			leaderboardInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					// The flag is set before the activity starts, so it is already true when that
					// screen opens.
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
			// Marks the start of the profile session in shared static state, overwritten on each
			// run.
			profileSessionStartTime = System.currentTimeMillis();
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				// Uses the shared static urlPath, not a URL built here.
				String profileJsonData=JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject profileObject = new JSONObject(profileJsonData);
					Long elapsedTime = System.currentTimeMillis()- startTime;
					if (elapsedTime<10*1000) {
						serverStatus = true;
						}
				else {
					serverStatus = false;
					}
					// totalTime is only updated when the reply parses. On failure it keeps its
					// previous value.
					totalTime = elapsedTime;
					return profileObject;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else {
				serverStatus = false;
			}
			// The return value is the same as in LoadMoreItemsAsyncTask. On failure the params
			// array comes back instead of a JSONObject.
			return on;
			}
		}
	
	private enum MESSAGE {SUCCESS,DUPLICATE,FAILED,CANCELLED}
	

}
