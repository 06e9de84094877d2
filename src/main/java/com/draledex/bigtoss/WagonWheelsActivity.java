/*
 * Shows a set of graph images for one match, fetched as JSON from a server, together with a
 * sponsor banner and optional ads. onCreate builds the request URL from the stored token and the
 * match id passed in the intent, sets up the title bar and refresh button, and starts a
 * WagonWheelsAsyncTask; the refresh button starts a new task against the same URL. Each task
 * clears the card container before the download, fetches and parses the JSON off the main thread,
 * and then on the main thread builds one card per entry of the graphs array. The parsed array is
 * kept in an activity field that the card click handlers read to open a full-screen popup, and
 * onDestroy dismisses that popup if it is still showing.
 */
package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class WagonWheelsActivity extends Activity{
	
private ImageLoader imageLoader;
/**
 * Replaced by every successful task run; card click handlers look up their graph here by position,
 * so it must stay in step with the cards currently in wagonWheelsCtrLL.
 */
private JSONArray wagonWheelsJsonArray;
private ModifiedUtilityClass utilityClass;
private LinearLayout topTabsCtrLL;
private LinearLayout wagonWheelsCtrLL;
private static boolean serverStatus;
static String matchId;
/**
 * Holds only the most recently opened graph popup, so onDestroy can close it if it is still on
 * screen when the activity goes away.
 */
private PopupWindow popUp;
private Typeface fontBold;
private Typeface font;
private String userToken;
private String urlPath = "";
private RelativeLayout adRelativeLayout;
private ImageView imageview;
/**
 * Set to this in onCreate and used as the Context for views, fonts and intents built inside the
 * task and its listeners.
 */
private Activity activity;



	/**
	 * Adds a 15 by 15 scaled refresh icon to the top tab bar and gives it the id R.id.refresh,
	 * which onCreate then uses to find it and attach the click listener; it must run after
	 * topTabsCtrLL is assigned and before that lookup, or findViewById returns null.
	 */
	public void addRefreshButtonOnTopBar() {
    	
        ImageView refreshImg = new ImageView(activity);
    	LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15),utilityClass.dynamicScalingForWidth(15));
    	refreshImg.setClickable(true);
        refreshImg.setId(R.id.refresh);
    	refreshImg.setLayoutParams(refreshImgp);
    	refreshImg.setBackgroundResource(R.drawable.refresh_icon);
    	topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
    }
	
		
	@Override
    protected void onPause() {
 	   super.onPause();
    }
	
	@Override
    public void onResume() {
		super.onResume();		
    }
    
	/**
	 * Reports the screen start to the analytics helper under the "Match/Wagon Wheels" name; onStop
	 * reports the matching stop.
	 */
	@Override    
    protected void onStart() {
       super.onStart();
       utilityClass.onStartAnalyticsServerCall("google","flurry", "Match/Wagon Wheels",activity, "activity");
	}
	
	@Override
	protected void onStop() {
	  	super.onStop();
	  	utilityClass.onStopAnalyticsServerCall("google","flurry", activity);
	  
	}
	 
	/**
	 * Dismissing before super.onDestroy closes a graph popup that is still showing before the
	 * activity window is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (popUp != null && popUp.isShowing()) {
			popUp.dismiss();
		}
		super.onDestroy();
	}

	@Override
	  public void onBackPressed() {
	  
	   super.onBackPressed();
	   finish();
	}    
	   
  /**
   * The custom title feature has to be requested before setContentView, and its layout is
   * installed with setFeatureInt after setContentView; moving either call breaks the title bar.
   */
  @Override
 public void onCreate(Bundle savedInstanceState) {   
 	super.onCreate(savedInstanceState);
 	//for title bar 
 	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
 	utilityClass = new ModifiedUtilityClass(this);
 	imageLoader = new ImageLoader(getApplicationContext(), this);
 	setContentView(R.layout.wagon_wheels);
 	userToken=utilityClass.getToken();
 	activity = this;
 	// The launching intent must carry the "WagonWheelsActivityMatchId" extra; getExtras() is null
 	// when there are no extras, and this line then throws.
 	matchId=getIntent().getExtras().getString("WagonWheelsActivityMatchId");	
 	String[] paramNames = {"token", "api_key","match_id"};
	String[] paramValues = {userToken, "1234", matchId};
	String type = "v1.2/match/graphs/wagon-wheels";
	// Built once per onCreate and kept in an instance field, so every refresh re-requests the same
	// match with the same token.
	urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
	adRelativeLayout = (RelativeLayout)activity.findViewById(R.id.adBannerRelativeLayout);
 	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
 	// A missing preference reads as the empty string, so ads stay hidden unless "show_ads" is
 	// exactly "yes".
 	String isYes=preferences.getString("show_ads", "");
 	if (isYes.equals("yes")) {
		 MMAdView adView = (MMAdView) findViewById(R.id.adView);
			 // ad unit Identifier hardcoded
	       adView.setApid("YOUR_APID");
	       MMRequest request = new MMRequest();
	       adView.setMMRequest(request);
	       adView.setId(MMSDK.getDefaultAdId());
	       adView.getAd();
	       
	       adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	       adRelativeLayout.setVisibility(View.VISIBLE);
		}else{
			adRelativeLayout.setVisibility(View.GONE);
		}
	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);	
	fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
	font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
	// The sponsor banner view is set to full width and a scaled height of 29; the same height is
	// passed to the image loader when the banner arrives.
	imageview =(ImageView)findViewById(R.id.add_baner);
   	LinearLayout.LayoutParams imageviewp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, utilityClass.dynamicScalingForWidth(29));
   	imageview.setLayoutParams(imageviewp);

	//For top Tabs
	 topTabsCtrLL= (LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
	 // Clearing first means the refresh button is the only view added to the tab bar here.
	 topTabsCtrLL.removeAllViews();
	 addRefreshButtonOnTopBar();
	 // This lookup finds the view created just above by its assigned id, not a view from the
	 // inflated layout.
	 ImageView refreshImageBtn = (ImageView)activity.findViewById(R.id.refresh);
	 refreshImageBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WagonWheelsAsyncTask wagonWheelAsyncTask = new WagonWheelsAsyncTask();
				wagonWheelAsyncTask.execute();
			}
		});
	 // The first load starts as soon as the screen is built; later loads come only from the
	 // refresh button, since each AsyncTask instance can run once.
	 WagonWheelsAsyncTask wagonWheelAsyncTask = new WagonWheelsAsyncTask();
	 wagonWheelAsyncTask.execute();
 }
	
	/**
	 * Runs one fetch-and-render cycle: onPreExecute resets the title bar and empties the card
	 * list, doInBackground downloads and parses the JSON and decides serverStatus, and
	 * onPostExecute draws the sponsor banner and one card per graph only when serverStatus is
	 * true.
	 */
	class WagonWheelsAsyncTask extends AsyncTask<Object, Void, Object>{
		
		/**
		 * Looked up when the task object is created, which happens on the main thread in onCreate
		 * or the refresh click handler.
		 */
		ProgressBar loginProgressBar = (ProgressBar)findViewById(R.id.loading_time_progress_bar);
		/**
		 * Written by doInBackground and read by onPostExecute of this task only.
		 */
		private boolean serverStatus = false;
		
		
		 /**
		  * Rebuilds the title text and back button on every run; backBtnCtrLL is emptied first so
		  * repeated refreshes do not stack back icons.
		  */
		 @Override
	     protected void onPreExecute() {
			 
			 loginProgressBar.setVisibility(View.VISIBLE);
			 
			 TextView windowTitleText = (TextView)findViewById(R.id.window_title_txt);
			 windowTitleText.setText("Wagon Wheels".toUpperCase());
			 windowTitleText.setTypeface(fontBold);
			 windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.Head_name));
			 windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
			 windowTitleText.setTextColor(getResources().getColor(R.color.white));
			   
			 LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
			 backBtnCtrLL.removeAllViews();
			 backBtnCtrLL.setClickable(true);
		     ImageView backImage = new ImageView(activity);
		     LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		     backImage.setBackgroundResource(R.drawable.back_btn);
	         backImage.setLayoutParams(backImagep);
		     backBtnCtrLL.addView(backImage);
		     backBtnCtrLL.setOnClickListener(new View.OnClickListener() 
			 {
					@Override
					public void onClick(View v) {
					finish();
				}	
			 });
		      
			 // Emptying the list here means a failed or slow load leaves an empty list, not the
			 // previous cards.
			 wagonWheelsCtrLL = (LinearLayout)findViewById(R.id.wagon_wheels_ctr);
			 wagonWheelsCtrLL.removeAllViews();
	 }

			
		/**
		 * Returns the parsed JSON object, or the empty argument array when there is no connection
		 * or the response is not valid JSON; in those cases serverStatus stays false, so
		 * onPostExecute ignores the result.
		 */
		@Override
		protected Object doInBackground(Object... arg0) {
			
			
	
			
			JSONObject wagonWheelsJsonObject = null;
			// Elapsed time covers the connectivity check, the download and the parse, all measured
			// from here.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) 
			{  
				String wagonWheelsJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					wagonWheelsJsonObject = new JSONObject(wagonWheelsJsonString);
					Long elapsedTime = System.currentTimeMillis()  - startTime;
					
				    // A response taking 10000 ms or more is treated as a failure: for example, at
				    // 12000 ms serverStatus becomes false, and although the object is returned
				    // nothing is drawn.
				    if(elapsedTime < 10000){
						serverStatus = true;
						return wagonWheelsJsonObject;
					}else{
						serverStatus = false;
						return wagonWheelsJsonObject;
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				serverStatus = false;
			}
		   // execute() is called with no arguments, so arg0 is an empty array here.
		   return arg0;
	}

	  /**
	   * Runs on the main thread; any JSON key that is missing makes the getter throw, and the
	   * catch at the end only logs it, so the cards built before the failure stay on screen.
	   */
	  protected void onPostExecute(Object result) 
	   {
		  loginProgressBar.setVisibility(View.INVISIBLE);
		  try{
				if(serverStatus){
					serverStatus = false;
					loginProgressBar.setVisibility(View.INVISIBLE);
					JSONObject object = null,sponsor =null;
				
					JSONObject 	wagonWheelsJsonObject = (JSONObject) result;
					object = wagonWheelsJsonObject.getJSONObject("data");
					sponsor=object.getJSONObject("sponsor");
					String logo=sponsor.getString("logo");
					final String ad_banner=sponsor.getString("ad_banner");
					String match_image=sponsor.getString("match_image");
					String description=sponsor.getString("description");
					String json_name= sponsor.getString("name");
					final String adBannerUrl = sponsor.getString("url");
					// An empty banner URL shows the placeholder directly instead of asking the
					// image loader to fetch it.
					if (!ad_banner.equals("")) {
						imageLoader.DisplayImage(ad_banner, imageview, -1,utilityClass.dynamicScalingForWidth(29), R.drawable.placeholder_sponsor_adbanner);
					} else {
						imageview.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
					}
					// Opens the sponsor URL in WebViewActivity with a blank title.
					imageview.setOnClickListener(new OnClickListener() {
   	        			
   	        			@Override
   	        			public void onClick(final View v) {
   	        				Intent newIntent = new Intent(activity.getBaseContext(), WebViewActivity.class);
   	        				Bundle bundle = new Bundle();
   	        				bundle.putString("webUrl", adBannerUrl);
   	        				bundle.putString("webViewTitle", " ");
   	        				newIntent.putExtras(bundle);
   	        				// The banner stays unclickable for 1000 ms after a tap, so a quick
   	        				// double tap does not start two web view activities.
   	        				v.setClickable(false);
								final Handler handler = new Handler();
								Runnable runnable = new Runnable() {
								@Override
								public void run() {
									v.setClickable(true);	
								}
								};
								handler.postDelayed(runnable, 1000);
   	        				activity.startActivity(newIntent);	
   	        			}
					});
					Log.i("==>", logo+json_name+ad_banner+match_image+description);
					// Overwrites the activity-wide array, which the click handlers of the new
					// cards read later.
					wagonWheelsJsonArray=object.getJSONArray("graphs");
	    			// Cleared again here so overlapping runs leave only the cards of the last one.
	    			wagonWheelsCtrLL.removeAllViews();
	    			// One card per graph entry: a bordered vertical layout holding a coloured name
	    			// bar, a 150 by 100 scaled thumbnail and a 2 pixel scaled footer strip,
	    			// appended in array order.
	    			for (int i = 0; i < wagonWheelsJsonArray.length(); i++) {
	    				JSONObject wagonWheelDataObj = wagonWheelsJsonArray.getJSONObject(i);
	    				final String imagePath = wagonWheelDataObj.getString("image");
	    				String nameStr = wagonWheelDataObj.getString("name");
	    				LinearLayout wagonwheelLL = new LinearLayout(activity);
	    				LinearLayout.LayoutParams wagonwheelLLp =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    				wagonwheelLL.setOrientation(LinearLayout.VERTICAL);
	    				wagonwheelLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
	    				wagonwheelLL.setLayoutParams(wagonwheelLLp);
	    				wagonwheelLL.setBackgroundResource(R.drawable.buzz_border);
	    				wagonwheelLL.setClickable(true);
	    				wagonwheelLL.setOnClickListener(new View.OnClickListener() 
	    				{
	    					public void onClick(View v) 
	    					{
	    					// The card's position in its parent is its index in
	    					// wagonWheelsJsonArray; this holds because wagon_wheels_ctr is cleared
	    					// before the loop and only cards are added to it, in array order.
	    					LinearLayout parentId = (LinearLayout)v.getParent();
	    					int _id = parentId.indexOfChild(v);
	    						// Scans for the entry whose index equals the card's position; only
	    						// that entry opens a popup, and an exception is logged without
	    						// stopping the scan.
	    						for(int i = 0; i <wagonWheelsJsonArray.length(); i++){
			    					try{
			    					if (_id==i) {	
			    					JSONObject wagonwheelDataObj = wagonWheelsJsonArray.getJSONObject(i);
	    							if(wagonwheelDataObj != null){
	    								String imagePath=wagonwheelDataObj.getString("image");
	    								
	    								LayoutInflater layoutInflater = activity.getLayoutInflater();  
	    								View popUpView = layoutInflater.inflate(R.layout.grap_popup, null);
	    								final Display display = activity.getWindowManager().getDefaultDisplay(); 
	    								int width, height;
	    								// Display.getSize exists from API 13; older devices fall
	    								// back to getWidth and getHeight.
	    								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
	    									Point size = new Point();
	    									display.getSize(size);
	    									width = size.x;
	    									height = size.y;
	    								} else {
	    									width = display.getWidth();
	    									height = display.getHeight();
	    								}	
	    								// The graph image is sized to the full display width and
	    								// 50 pixels less than its height, for example 750 pixels
	    								// on an 800 pixel tall display.
	    								LinearLayout.LayoutParams halfHeightp = new LinearLayout.LayoutParams(width, height-50); 
	    								ImageView graphImageView = (ImageView)popUpView.findViewById(R.id.grap_display_ctr);
	    								graphImageView.setLayoutParams(halfHeightp);
	    								if(!imagePath.equals("")){
	    									imageLoader.DisplayImage(imagePath, graphImageView,utilityClass.dynamicScalingForWidth(240), height-50, R.drawable.news_placeholder2x);
	    								}else{
	    									graphImageView.setBackgroundResource(R.drawable.news_placeholder2x);
	    								}
	    								// The popup is focusable, so it takes touches and the back
	    								// key while shown; its size is then forced to the full
	    								// display width and height by update.
	    								popUp = new PopupWindow(popUpView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
	    								popUp.showAtLocation((View) activity.findViewById(R.id.wagon_wheels_ctr), Gravity.CENTER, 0, 0);
	    								popUp.update(0, 0, width, height);
	    								LinearLayout graphMainCtrLL=(LinearLayout)popUpView.findViewById(R.id.grap_display_main_ctr);
	    								// Tapping anywhere in the popup's main container dismisses
	    								// it.
	    								graphMainCtrLL.setOnClickListener(new OnClickListener() {
											
											@Override
											public void onClick(View v) {
												//make the popUp dismiss when user clicked on graph
												popUp.dismiss();
											}
										});
			    					}
			    					
			    					}
			    					}catch (Exception e) {
			    						Log.e("WagonWheels", "Graph popup failed", e);
			    					}
			    				}
	    					}
	    				});
	    				LinearLayout wagonWheelHeaderLL = new LinearLayout(activity);
	    				LinearLayout.LayoutParams  wagonWheelHeaderLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    				wagonWheelHeaderLL.setLayoutParams(wagonWheelHeaderLLp);
	    				wagonWheelHeaderLL.setOrientation(LinearLayout.VERTICAL);
	    				LinearLayout nameCtrLL=new  LinearLayout(activity);
	    				LinearLayout.LayoutParams nameCtrLLp =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    				nameCtrLL.setOrientation(LinearLayout.VERTICAL);
	    				nameCtrLL.setBackgroundColor(activity.getResources().getColor(R.color.runs_analysis));
	    				nameCtrLL.setLayoutParams(nameCtrLLp);
	    				TextView name = new TextView(activity);
	    				LinearLayout.LayoutParams namep =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    				namep.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
	    				name.setText(nameStr.toUpperCase(Locale.getDefault()));
	    				name.setTypeface(font);
	    				name.setTextColor(activity.getResources().getColor(R.color.white));
	    				name.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.scorecard_analysis));
	    				name.setLines(1);
	    				name.setLayoutParams(namep);
	    				nameCtrLL.addView(name);
	    				wagonWheelHeaderLL.addView(nameCtrLL);
	    				LinearLayout wagonwheelGraphCtrLL = new LinearLayout(activity);
	    				LinearLayout.LayoutParams wagonwheelGraphCtrLLp =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    				wagonwheelGraphCtrLLp.topMargin = utilityClass.dynamicScalingForWidth(5);
	    				wagonwheelGraphCtrLLp.bottomMargin = utilityClass.dynamicScalingForWidth(5);
	    				wagonwheelGraphCtrLL.setGravity(Gravity.CENTER_HORIZONTAL );
	    				wagonwheelGraphCtrLL.setOrientation(LinearLayout.VERTICAL);
	    				wagonwheelGraphCtrLL.setLayoutParams(wagonwheelGraphCtrLLp);
	    				LinearLayout imageCtrLL = new LinearLayout(activity);
	    				LinearLayout.LayoutParams imageCtrLLp =  new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
	    				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
	    				imageCtrLL.setLayoutParams(imageCtrLLp);
	    				ImageView image = new ImageView(activity);
	    				LinearLayout.LayoutParams imageParams1=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(150),utilityClass.dynamicScalingForWidth(100));
	    				image.setLayoutParams(imageParams1);
	    				Log.d("Path",imagePath);
	    				// An empty image path shows the placeholder without calling the image
	    				// loader.
	    				if(!imagePath.equals("")){
	    					imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(150),  utilityClass.dynamicScalingForWidth(100), R.drawable.news_placeholder2x);
	    				}else{
	    					image.setBackgroundResource(R.drawable.news_placeholder2x);
	    				}
	    				imageCtrLL.addView(image);
	    				wagonwheelGraphCtrLL.addView(imageCtrLL);
	    				wagonWheelHeaderLL.addView(wagonwheelGraphCtrLL);
	    				wagonwheelLL.addView(wagonWheelHeaderLL);
	    				// The footer container is a full-width strip at the bottom of the card,
	    				// holding a blank 2 pixel scaled layout.
	    				LinearLayout footerSepCtrLL=new LinearLayout(activity);
	    				LinearLayout.LayoutParams footerSepCtrLLp =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    				footerSepCtrLL.setGravity(Gravity.BOTTOM );
	    				footerSepCtrLL.setOrientation(LinearLayout.VERTICAL);
	    				footerSepCtrLL.setLayoutParams(footerSepCtrLLp);
	    				LinearLayout footerSepLL = new LinearLayout(activity);
	    				LinearLayout.LayoutParams footerSepLLp =  new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, utilityClass.dynamicScalingForWidth(2));
	    				footerSepLL.setOrientation(LinearLayout.VERTICAL);
	    				footerSepLL.setLayoutParams(footerSepLLp);
	    				footerSepCtrLL.addView(footerSepLL);
	    				wagonwheelLL.addView(footerSepCtrLL);
	    				wagonWheelsCtrLL.addView(wagonwheelLL);
	    				
	    		}	
			}
	    }catch(Exception Ex){
					Log.e("WagonWheels", "Wagon wheels render failed", Ex);
					
				}
	     }
	}


}
