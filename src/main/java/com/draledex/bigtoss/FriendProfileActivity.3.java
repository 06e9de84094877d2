package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for a friend's profile page. Layout work happens in
 * FriendProfileAsyncTask.onPreExecute, and the profile JSON is fetched in doInBackground.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FriendProfileActivity extends Activity implements ScrollViewListener, OnTaskCompleted{

	private ModifiedUtilityClass utilityClass;
	
	private LinearLayout topTabsCtrLL;
	
	// path used to load friend's profile data from the server
	private static String urlPath = "";

	/*
	 * variables used to hitting server and checking if server is responding
	 * with in 10 seconds max
	 */
	static long totalTime;
	/**
	 * Both values are static, so they are shared by every instance of this activity.
	 * doInBackground sets them on the background thread, and they keep the previous result when a
	 * JSON parse fails.
	 */
	static boolean serverStatus;
	
	 private Activity activity;
	    
	// trophy images
	private ImageView trophy1Img;
	private ImageView trophy2Img;
	private ImageView trophy3Img;
    
	// activity's profile info components
	private RoundedImageView userImage;
	
	/**
	 * Static field read by the click handlers when a tap happens, not when the handlers are
	 * attached. A later change to it changes which friend the next screen opens.
	 */
	public static String friendId;
	private String friendUsername;
	
	/**
	 * friend profile request run on the background thread
	 * this async task checks if server is responding
	 * via the server request, and lays out the user's profile page
	 */
	class FriendProfileAsyncTask extends AsyncTask<Object, Void, Object> {
	
	    private OnTaskCompleted friendProfileListener;
	    /**
	     * This initializer runs when the task object is constructed. The activity field must
	     * already be set, and its layout inflated, before the task is created.
	     */
	    ProgressBar friendProfileProgressBar = (ProgressBar) activity.findViewById(R.id.profile_loading_time_progress_bar);
	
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
			// Cleared first so that running the task again does not stack duplicate tabs.
			topTabsCtrLL.removeAllViews();
	
	    	// back button
	    	LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
	    	int version = Build.VERSION.SDK_INT;
	    	int newWidth = 0;
	    	Display display = activity.getWindowManager().getDefaultDisplay();
	    	// API 13 is the first level with Display.getSize(Point). Older devices fall back to
	    	// getWidth().
	    	if (version >= 13) {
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
            LinearLayout.LayoutParams userImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(36), utilityClass.dynamicScalingForWidth(36));
            userImage.setLayoutParams(userImagep);
            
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
	        LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(commonSize, commonSize);
	        
	        LinearLayout userInfoCtrLL = (LinearLayout)findViewById(R.id.user_info_ctr);
	        LinearLayout.LayoutParams userInfoCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
	        userInfoCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(2), utilityClass.dynamicScalingForWidth(3));
	        userInfoCtrLL.setLayoutParams(userInfoCtrLLp);
	        
	        LinearLayout friendsInfoCtrLL = (LinearLayout)findViewById(R.id.friends_ctr);
	        friendsInfoCtrLL.setLayoutParams(commonParams);
	        friendsInfoCtrLL.setClickable(true);
			friendsInfoCtrLL.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent newIntent = new Intent(activity.getBaseContext(), FriendFriendsListActivity.class);
					Bundle b = new Bundle();
					// These key strings are the names under which the friends-list screen receives
					// the id and username.
					b.putString("FriendFriendsListActivityFriendId", friendId);
					b.putString("FriendFriendsListActivityFriendUsername", friendUsername);
					newIntent.putExtras(b);
					// disable the view for a second to avoid multiple clicks
					v.setClickable(false);
					final View viewClicked = v;

					// The Handler is created on the UI thread, so the re-enable runnable also runs
					// there, 1000 ms later. Until then, further taps on this view are ignored.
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
	        
			LinearLayout leaderboardInfoCtrLL = (LinearLayout)findViewById(R.id.leaderboard_ctr);
			LinearLayout.LayoutParams leaderboardInfoCtrLLp = new LinearLayout.LayoutParams(commonSize, commonSize);
			leaderboardInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			leaderboardInfoCtrLL.setLayoutParams(leaderboardInfoCtrLLp);
			leaderboardInfoCtrLL.setClickable(true);
			leaderboardInfoCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The flag is set before the new activity is started, so it is already true
					// when that screen opens.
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
			
			LinearLayout statsInfoCtrLL = (LinearLayout)findViewById(R.id.stats_ctr);
			LinearLayout.LayoutParams statsInfoCtrLLp = new LinearLayout.LayoutParams(commonSize, commonSize);
			statsInfoCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(3);
			statsInfoCtrLL.setLayoutParams(statsInfoCtrLLp);
			statsInfoCtrLL.setClickable(true);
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
	
	    @Override
	    protected Object doInBackground(Object... params) {
	    	// load the user's profile data
	    	long startTime = System.currentTimeMillis();
	    	// hit the server only if the user has active internet connection
	        ConnectionDetector cd = new ConnectionDetector(activity);
	        // This is the fallback result. When there is no connection, or the response is not
	        // valid JSON, the caller receives the params array instead of a JSONObject and must
	        // check the type.
	        Object o = params;
	        if (cd.isConnectingToInternet()) {
	        	// load data from the server
	        	String profileJsonData = JsonParserUtility.readJsonData(urlPath);
	        	try {
					JSONObject jObj = new JSONObject(profileJsonData);
					
					// The elapsed time covers both the network read and the JSON parse. Anything
					// at or above 10000 ms counts as the server not responding.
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
					totalTime = (Long)elapsedTime;
					
					// The result is replaced only after a successful parse.
					o = jObj;
				} catch (JSONException e) {
					// On a parse failure, serverStatus and totalTime are not updated, so they
					// still hold the previous run's values.
					e.printStackTrace();
				}
	        } else {
	        	// server status set to false as the user is not connected to the internet
	        	serverStatus = false;
	        }
	        
	        return o;   
	    }
	}

}
