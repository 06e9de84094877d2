/*
 * Splash screen that records the display size, loads sponsor content from the server and then
 * hands off to the login check. onCreate stores the screen width, height and integer scaling
 * factors in the default shared preferences, builds a rewards URL with the saved token, and starts
 * SponsorAsyncTask. The task fetches and parses JSON off the UI thread when a connection exists,
 * and uses the static serverStatus to tell onPostExecute whether the response can be used.
 * onPostExecute fills in the sponsor message and image, hides the progress bar through
 * onTaskCompleted, starts the badge service if it is not running, and after 500 ms calls
 * SessionManager.checkLogin and finishes.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi") 
public class MainActivity extends Activity implements OnTaskCompleted{

	private static final int SPLASH_DISPLAY_TIME = 500;
	public static SessionManager session;
	public static Activity activity;
	public static Context mcontext;
	private static final int width = 240;
	private static final int height = 420;
	private TextView splashMessageTextView;
	private ImageView sponsorImageView;
	private String urlPath;
	private String userToken;
	private ModifiedUtilityClass utilityClass;
	private ImageLoader imageLoader;
	static long totalTime;
	static boolean serverStatus;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	/**
	 * Sets the static activity and context as soon as the instance exists, before onCreate runs.
	 */
	public MainActivity() {
		activity = this;
		mcontext = this;
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		activity = this;
		
		utilityClass = new ModifiedUtilityClass(this);
		imageLoader = new ImageLoader(getApplicationContext(), this);
		
		LinearLayout sponsorCtrLL = (LinearLayout)findViewById(R.id.sponsor_ctr);
		sponsorCtrLL.setPadding(0, 0, 0, utilityClass.dynamicScalingForWidth(48));
		sponsorImageView = (ImageView)findViewById(R.id.sponsor_img);
		LinearLayout.LayoutParams sponsorImageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(66),
				utilityClass.dynamicScalingForWidth(33));
		sponsorImageView.setLayoutParams(sponsorImageViewp);
		splashMessageTextView = (TextView)findViewById(R.id.sponsor_static_txt);
		
		EasyTracker.getInstance().setContext(this);
		// Get the intent that started this activity.
		Uri uri = getIntent().getData();
		if (uri != null) {
			Log.d("uri" , "not null");
			// A utm_source parameter takes priority; referrer is read only when utm_source is
			// absent.
			if(uri.getQueryParameter("utm_source")!=null){
				Log.d("uri" , "utm_source is not null");
			EasyTracker.getTracker().setCampaign(uri.toString());
			}else if (uri.getQueryParameter("referrer") != null){
				Log.d("uri" , "referrer is not null");
				EasyTracker.getTracker().setReferrer(uri.getQueryParameter("referrer"));
			}
		}else{
			Log.d("uri" , "not");
		}
		
		PreferenceManager.getDefaultSharedPreferences(mcontext).edit();
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor prefEditor = prefs.edit();
		int deviceWidth, deviceHeight, widthScalingFactor, heightScalingFactor, API = 0;
		
		
		API = Build.VERSION.SDK_INT;

		Display display = activity.getWindowManager().getDefaultDisplay();
		if (API >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			deviceWidth = size.x;
			deviceHeight = size.y;
		} else {
			deviceWidth = display.getWidth(); // deprecated
			deviceHeight = display.getHeight(); // deprecated
		}
		prefEditor.putInt("device_width", deviceWidth);
		prefEditor.putInt("device_height", deviceHeight);
		// Integer division drops the fraction: a 720 by 1280 display gives 720/240 = 3 and
		// 1280/420 = 3, and a display narrower than 240 gives 0.
		widthScalingFactor = deviceWidth / width;
		heightScalingFactor = deviceHeight / height;
		prefEditor.putInt("width_scaling_factor", widthScalingFactor);
		prefEditor.putInt("height_scaling_factor", heightScalingFactor);
		// commit writes synchronously, so the values are stored before the task starts.
		prefEditor.commit();

		userToken = utilityClass.getToken();
		
		// Make the array to use in query parameters
		String[] paramNames = {"token", "api_key"};
		String[] paramValues = {userToken,"1234"};
		// Make the URL
		String type = "user/rewards/new";
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		
		new SponsorAsyncTask(this).execute();
		
	}
	
	private boolean isServiceRunning(String serviceName) {
	    boolean serviceRunning = false;
	    ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
	    // Only the first 50 running services are checked, so a service further down the list is
	    // not found.
	    List l = am.getRunningServices(50);
	    Iterator i = l.iterator();
	    while (i.hasNext()) {
	        ActivityManager.RunningServiceInfo runningServiceInfo = (ActivityManager.RunningServiceInfo) i
	                .next();

	        // The loop does not stop at a match; the result is true if any entry has this class
	        // name.
	        if (runningServiceInfo.service.getClassName().equals(serviceName)) {
	            serviceRunning = true;
	        } 
	    }
	    Log.i("DEMO","Is "+serviceName+" Service Running : "+serviceRunning);
	    return serviceRunning;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("uri=>",String.valueOf(intent.getData()));
	    
	}
	
	class SponsorAsyncTask extends AsyncTask<Object, Void, Object> {
		 /**
		  * Initialized when the task is constructed in onCreate, after setContentView, so the view
		  * exists.
		  */
		 ProgressBar splashScreenProgressBar = (ProgressBar) activity.findViewById(R.id.loading_time_progress_bar);
		    private OnTaskCompleted splashScreenListener;
	        public SponsorAsyncTask (OnTaskCompleted listener){
	               this.splashScreenListener = listener;
	         }
			@Override
			protected void onPreExecute() {
			}
			
			@Override
			protected Object doInBackground(Object... param) 
			{
				
				final long startTime = System.currentTimeMillis();
				ConnectionDetector cd = new ConnectionDetector(activity);
				// Without a connection the result is the empty argument array and serverStatus is
				// false, so onPostExecute skips all parsing.
				if(cd.isConnectingToInternet())
				{
					JSONObject jObj = null;
					String responseString = JsonParserUtility.readJsonData(urlPath);
					try {
						jObj = new JSONObject(responseString);
						Long millis = System.currentTimeMillis() - startTime;
		                // The response is used only if it came back within 10 seconds; for example
		                // 3200 ms sets true, while 12000 ms sets false and the data is ignored.
		                if(millis < 10000) {
		                    serverStatus = true;
		                } else {
		                    serverStatus = false;
		                }
		                // Elapsed time is saved only when the response parsed as JSON.
		                totalTime = millis;
		                return jObj;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else
				{
					serverStatus = false;
				}
				return param;
			}
			
			@Override
			protected void onPostExecute(Object result) 
			{
				try {
					if(serverStatus) {
	                    // Cleared straight after it is read so that a later run does not see a
	                    // leftover true.
	                    serverStatus = false;
					JSONObject jObj = (JSONObject) result;
					if(jObj.getString("status").equals("success"))
						{
							// get data object
							JSONObject dataJsonObj = jObj.getJSONObject("data");
							
							try
							{
								JSONObject spalash_screen_json_obj = dataJsonObj.getJSONObject("splash_screen_data");
								JSONObject sponsorJsonObj = spalash_screen_json_obj.getJSONObject("sponsor");
								// The value is unused, but a missing "sponsor" key throws here,
								// and the inner catch then skips setting the message and image.
								sponsorJsonObj.getString("sponsor");
					        	
					        	String splashImagePath = sponsorJsonObj.getString("splash_image");
					        	String splashMessage = sponsorJsonObj.getString("splash_message");
					        	
					        	splashMessageTextView.setText(splashMessage);
					        	// set the sponsor image
					        	if(!splashImagePath.equals("")){
					        	imageLoader.DisplayImage(splashImagePath, sponsorImageView, 
										utilityClass.dynamicScalingForWidth(66), utilityClass.dynamicScalingForWidth(33), 
										R.drawable.splash_default_logo);
								}else{
									try{
										sponsorImageView.setBackgroundResource(R.drawable.splash_default_logo);
									}catch(OutOfMemoryError E)
									{
										E.printStackTrace();
									}
								}
							}catch(Exception e)
							{
								e.printStackTrace();
							}
							
						}
	                }
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Runs whatever the outcome of the parsing above, so the progress bar is always
				// hidden.
				splashScreenListener.onTaskCompleted(splashScreenProgressBar);
				if(!isServiceRunning(AppLogoWithPushBadgesService.class.getName())){
					Intent intSer = new Intent(getApplicationContext(), AppLogoWithPushBadgesService.class);
					startService(intSer);
				}
				// The Handler is created in onPostExecute on the UI thread, so the runnable runs
				// there 500 ms later.
				new Handler().postDelayed(new Runnable() {

						@Override
						public void run() 
						{
							session = new SessionManager(getApplicationContext());
							session.checkLogin();
							// Finishing removes the splash screen, so back does not return to it.
							finish();
						}
	    		}, SPLASH_DISPLAY_TIME);
			}
			
		 }
		
		@Override
		public void onTaskCompleted(Object obj) 
	    {
	        Log.d("Task Completed", "Yes");
	        ((ProgressBar) obj).setVisibility(View.GONE);
	        utilityClass.isRequestCompleted = true;
	        
	    }

}
