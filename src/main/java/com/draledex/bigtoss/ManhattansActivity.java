/*
 * Shows the Manhattan graphs of one match. onCreate builds a request URL from the stored token and
 * the match id passed in the Intent, sets up the optional ad view, the sponsor banner and a
 * refresh button, and then starts the inner load task. That task clears the page and shows a
 * progress bar, fetches and parses the JSON on a background thread, and on success fills the
 * container with one card per entry of data.graphs and wires the sponsor banner to a web page.
 * Clicking a card opens its image in a full-screen popup held in popUp, which onDestroy dismisses.
 * Each refresh click starts a new task, and the last parsed graphs array is kept in a field for
 * the card clicks to use.
 */
package com.draledex.bigtoss;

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
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManhattansActivity extends Activity {

	/**
	 * The load task keeps its own flag of the same name for each run, so this field is not read
	 * or written by it.
	 */
	private static boolean serverStatus = false;
	private String urlPath = "";
	/**
	 * Graphs array from the last successful load. Card click handlers read it when clicked, so
	 * after a refresh they use the new array, with a card's position in the container serving as
	 * its index into it.
	 */
	private JSONArray manhattansJsonArray;	
	/**
	 * Set from the Intent extras in each onCreate; because it is static, it holds the id given to
	 * the most recently created instance.
	 */
	static String matchId;
	private Activity activity;
	private LinearLayout topTabsCtrLL, manhattansCtrLL;
	private RelativeLayout adRelativeLayout;
	private ImageView imageview;
	/**
	 * The graph popup opened most recently, kept so onDestroy can dismiss it if it is still
	 * showing; each card click replaces it.
	 */
	private PopupWindow popUp;
	private ModifiedUtilityClass utilityClass;
	private String userToken;
	private ImageLoader imageLoader; 
	private Typeface fontBold, font;

	/* This is AsyncTask which is invoked to load and show the Manhattan graphs of each innings...!!! */
	class ManhattansAsyncTask extends AsyncTask<Object, Void, Object>{

		/**
		 * Looked up when the task object is constructed, which happens on the main thread in
		 * onCreate or in the refresh click, so setContentView must already have run.
		 */
		ProgressBar loginProgressBar = (ProgressBar)findViewById(R.id.loading_time_progress_bar);
		/**
		 * Written by doInBackground and read by onPostExecute of this task only. It is set true
		 * only when the response parsed as JSON within 10 seconds of the task starting.
		 */
		private boolean serverStatus = false;
		@Override
		protected void onPreExecute() {
			// Shown at the start of every run. onPostExecute hides it only on success, so after a
			// failure it stays visible.
			loginProgressBar.setVisibility(View.VISIBLE);
			
			/* Inflating Window Title Bar with Activity Name...!!! */
			TextView windowTitleText = (TextView)findViewById(R.id.window_title_txt);			
			windowTitleText.setText("Manhattans");
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.Head_name));
			windowTitleText.setShadowLayer(1f, 0f, 1f, getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(R.color.white));
			/* Adding Back Button on Window Top Bar...!!! */
			LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
			// Emptied first so that repeated runs from the refresh button do not stack extra back
			// images.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					finish();					
				}
			});
			
			/* Clearing the container which holds the graphs...!!! */
			manhattansCtrLL = (LinearLayout)findViewById(R.id.manhattans_ctr);
			manhattansCtrLL.removeAllViews();
		}
		@Override
		protected Object doInBackground(Object... params) {		
			// Start of the 10-second window checked after parsing; the window covers the
			// connectivity check, the read and the parse together.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if(cd.isConnectingToInternet()){ // if Phone is connected with internet...!!!
				// Runs on the background thread; the string goes straight into the JSONObject
				// constructor, and a JSONException from it is caught below.
				String manhattansJsonString = JsonParserUtility.readJsonData(urlPath);
				JSONObject manhattansJsonObject = null;
				try {
					manhattansJsonObject = new JSONObject(manhattansJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// Example: a response parsed after 3200 ms sets the flag, while one parsed
					// after 10500 ms leaves it false, so the object is returned but onPostExecute
					// does not show it.
					if(elapsedTime<10000){
						serverStatus = true;
						return manhattansJsonObject;
					}
					serverStatus = false;
					return manhattansJsonObject;
				} catch (JSONException e) {
					// On a parse failure the flag keeps its initial false value and execution
					// falls through to return the params array.
					e.printStackTrace();
				}			
			}else{
				serverStatus = false;
			}	
			// Reached when offline or after a failed parse; onPostExecute ignores this value
			// because the flag is false.
			return params;
		}
		@Override
		protected void onPostExecute(Object result) {			
			try {
				if(serverStatus){
					serverStatus = false;
					loginProgressBar.setVisibility(View.INVISIBLE);
					JSONObject manhattansJsonObject = (JSONObject) result;
					// A missing key from here on throws a JSONException that the catch at the end
					// of this method handles. Views already changed by then stay changed, and the
					// progress bar is already hidden.
					JSONObject object = manhattansJsonObject.getJSONObject("data");
					
					/* This code is to set Advertisement Banner on this View...!!! */
					JSONObject sponsor = object.getJSONObject("sponsor");
					// Final so that the banner click listener below can capture it.
					final String adBannerUrl = sponsor.getString("url");
					String ad_banner = sponsor.getString("ad_banner");
					// An empty ad_banner value shows the placeholder as a background instead of
					// calling the image loader.
					if(!ad_banner.equals("")){
						imageLoader.DisplayImage(ad_banner, imageview, utilityClass.dynamicScalingForWidth(240), 
								utilityClass.dynamicScalingForWidth(29), R.drawable.placeholder_sponsor_adbanner);
					}else{
						imageview.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
					}				
					imageview.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(final View v) {				
							Intent newIntent = new Intent(activity.getBaseContext(), WebViewActivity.class);
							Bundle b = new Bundle();
							b.putString("webViewTitle", " ");
							b.putString("webUrl", adBannerUrl);
							b.putBoolean("isFromNews", false);	
							b.putBoolean("isBottomCtrNeeded", false);	
							newIntent.putExtras(b);
							// The banner is disabled for 1000 ms after a tap so a quick double tap
							// cannot start the web view twice. The Handler is created on the main
							// thread, so the re-enable runs there.
							v.setClickable(false);
							final Handler handler = new Handler();
							final Runnable r = new Runnable()
							{
							    public void run() 
							    {
							    	v.setClickable(true);
							    }
							};
							handler.postDelayed(r, 1000);
							activity.startActivity(newIntent);
						}
					});
					// Stored in the field rather than a local so the card click handlers can read
					// it after this method returns.
					manhattansJsonArray = object.getJSONArray("graphs");
					// Cleared again here so overlapping runs leave only the cards of the last one.
					manhattansCtrLL.removeAllViews();

					// One card per graph, in array order; an empty array adds no cards and leaves
					// the container empty.
					for(int i=0; i<manhattansJsonArray.length(); i++)
					{
						final JSONObject manhattanDataObj = manhattansJsonArray.getJSONObject(i);

						// getString throws if an entry has no image key, which ends the whole loop
						// through the outer catch and keeps the cards built so far.
						String imagePath = manhattanDataObj.getString("image");

						/* Each graph card opens the graph in a whole screen popup when clicked...!!! */

						LinearLayout manhattanLL = new LinearLayout(activity);
						LinearLayout.LayoutParams manhattanLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						manhattanLL.setOrientation(LinearLayout.VERTICAL);
						manhattanLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), 
								utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						manhattanLL.setLayoutParams(manhattanLLp);
						manhattanLL.setBackgroundResource(R.drawable.buzz_border);
						manhattanLL.setClickable(true);
						manhattanLL.setOnClickListener(new View.OnClickListener() {						
							@Override
							public void onClick(View v) {
								// The tapped graph is found from the card's position among the
								// container's children. That position matches its array index
								// because the container is cleared before the loop and holds only
								// cards.
								LinearLayout parent = (LinearLayout)v.getParent();								
								int childIndex = parent.indexOfChild(v);
								// Only the pass where i equals that position does any work; a
								// position past the array's end shows nothing.
								for(int i=0; i<manhattansJsonArray.length(); i++){
									try{
										if(childIndex == i){											
											final JSONObject manhattanDataObj = manhattansJsonArray.getJSONObject(i);
											if(manhattanDataObj!=null){								
												String imagePath  = manhattanDataObj.getString("image");
												// Inflate the grap_popup.xml
												View popUpView = activity.getLayoutInflater().inflate(R.layout.grap_popup, null); 
												/* full screen width and height...!!!
												 * this is for Android 3.2 and above check...!!!
												 */
												int apiVersion = android.os.Build.VERSION.SDK_INT;
												Display display = activity.getWindowManager().getDefaultDisplay();
												int width;
												int height;
												// Display.getSize exists from API 13, which
												// HONEYCOMB_MR2 denotes; older devices use the
												// deprecated getWidth and getHeight.
												if(apiVersion >= Build.VERSION_CODES.HONEYCOMB_MR2){
													Point size = new Point();													
													display.getSize(size);
													width = size.x;
													height = size.y;
												}else{
													width = display.getWidth();
													height = display.getHeight();
												}

												// The image takes the full display width and a
												// height 50 pixels less than the display's; for a
												// 720 by 1280 display that gives 720 by 1230.
												LinearLayout.LayoutParams halfHeightp = new LinearLayout.LayoutParams(width, (height-50));
												ImageView graphImageView = (ImageView)popUpView.findViewById(R.id.grap_display_ctr);
												graphImageView.setLayoutParams(halfHeightp);												
												// An empty image path shows the placeholder as a
												// background instead of loading.
												if(!imagePath.equals("")){
													imageLoader.DisplayImage(imagePath, graphImageView, 0, utilityClass.dynamicScalingForWidth((height-50)), R.drawable.news_placeholder2x);
												}else{
													graphImageView.setBackgroundResource(R.drawable.news_placeholder2x);
												}
												//Creating the PopupWindow
												popUp = new PopupWindow(popUpView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
												// Shown centred over the graphs container, then
												// resized to the display width and height measured
												// above.
												popUp.showAtLocation((View) activity.findViewById(R.id.manhattans_ctr), Gravity.CENTER, 0, 0);
												popUp.update(0, 0, width, height);
												LinearLayout graphMainCtrLL = (LinearLayout)popUpView.findViewById(R.id.grap_display_main_ctr);
												// A tap anywhere in the popup's main container
												// closes it.
												graphMainCtrLL.setOnClickListener(new View.OnClickListener() {												
													@Override
													public void onClick(View v) {
														popUp.dismiss();
													}
												});												
											}
										}									
									}catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						});

						/* Inflating graph header layout...!!! */
						LinearLayout manhattanHeaderLL = new LinearLayout(activity);
						LinearLayout.LayoutParams manhattanHeaderLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						manhattanHeaderLL.setLayoutParams(manhattanHeaderLLp);
						manhattanHeaderLL.setOrientation(LinearLayout.VERTICAL);

						/* Inflating name of the innings this graph belongs to...!!!  */
						LinearLayout nameCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams nameCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						nameCtrLL.setOrientation(LinearLayout.VERTICAL);							
						nameCtrLL.setBackgroundColor(activity.getResources().getColor(R.color.runs_analysis));
						nameCtrLL.setLayoutParams(nameCtrLLp);
						TextView name = new TextView(activity);
						LinearLayout.LayoutParams namep = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						namep.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), 
								utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						// Innings are numbered from the array position, so the first entry always
						// reads INNINGS 1.
						name.setText("INNINGS "+(i+1));
						name.setTypeface(font);
						name.setTextColor(activity.getResources().getColor(R.color.white));
						name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.scorecard_analysis));
						name.setLines(1);
						name.setLayoutParams(namep);
						nameCtrLL.addView(name);
						manhattanHeaderLL.addView(nameCtrLL);

						LinearLayout manhattanGraphCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams manhattanGraphCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						manhattanGraphCtrLLp.topMargin = utilityClass.dynamicScalingForHeight(5);
						manhattanGraphCtrLLp.bottomMargin = utilityClass.dynamicScalingForHeight(5);
						manhattanGraphCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
						manhattanGraphCtrLL.setOrientation(LinearLayout.VERTICAL);
						manhattanGraphCtrLL.setLayoutParams(manhattanGraphCtrLLp);

						/* Here i add the graph image in to manhattanGraphCtrLL */

						LinearLayout imageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						imageCtrLL.setOrientation(LinearLayout.VERTICAL);						
						imageCtrLL.setLayoutParams(imageCtrLLp);

						ImageView image = new ImageView(activity);
						LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(
								utilityClass.dynamicScalingForWidth(150), utilityClass.dynamicScalingForWidth(100));
						image.setLayoutParams(imageParams1);						
						if(!imagePath.equals("")){
							imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(150), 
									utilityClass.dynamicScalingForWidth(100), R.drawable.news_placeholder2x);
						}else{
							image.setBackgroundResource(R.drawable.news_placeholder2x);
						}						
						imageCtrLL.addView(image);		
						manhattanGraphCtrLL.addView(imageCtrLL);
						manhattanHeaderLL.addView(manhattanGraphCtrLL);
						manhattanLL.addView(manhattanHeaderLL);

						LinearLayout footerSepCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams footerSepCtrLLp = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
						footerSepCtrLL.setGravity(Gravity.BOTTOM);
						footerSepCtrLL.setOrientation(LinearLayout.VERTICAL);
						footerSepCtrLL.setLayoutParams(footerSepCtrLLp);
						LinearLayout footerSepLL = new LinearLayout(activity);
						// A bottom strip 2 scaled units high, held at the bottom of a container
						// that fills the rest of the card.
						LinearLayout.LayoutParams footerSepLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForHeight(2));						
						footerSepLL.setOrientation(LinearLayout.VERTICAL);
						footerSepLL.setLayoutParams(footerSepLLp);
						footerSepCtrLL.addView(footerSepLL);
						manhattanLL.addView(footerSepCtrLL);
						manhattansCtrLL.addView(manhattanLL);
					}
				}else{
					// After a failure or a slow response the bar stays visible and no cards are
					// added; the refresh button starts another attempt.
					loginProgressBar.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				// Covers missing JSON keys and the cast of the result; the error is only printed.
				e.printStackTrace();
			}
		}
	}
	
	/* Method for Adding Refresh Button on the top bar of Window...!!! */
	public void addRefreshButtonOnTopBar(){
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		// onCreate finds the button by this id, so this method must run before that lookup.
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
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onStopAnalyticsServerCall in onStop, which uses the same tracker names.
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Manhattans", activity, "activity");
	}
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}
	@Override
	protected void onDestroy() {
		// Dismissed here so the popup is not left showing after this activity is destroyed.
		if (popUp != null && popUp.isShowing()) {
			popUp.dismiss();
		}
		super.onDestroy();
	}
	@Override	
	public void onBackPressed(){
		super.onBackPressed();
		finish();		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView; the title layout itself is set later with
		// setFeatureInt.
		requestWindowFeature (Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.manhattans);
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		// Set before anything that uses activity, such as addRefreshButtonOnTopBar and the tasks.
		activity = this;
		imageLoader = new ImageLoader(getApplicationContext(), this);	
		// The launching Intent must carry extras, since getExtras() is used without a null check.
		matchId = getIntent().getExtras().getString("ManhattansActivityMatchId");
		String type = "v1.2/match/graphs/manhattans";
		/* This is for Request URL for getting Manhattans graphs Response from server...!!! */ 
		String[] paramNames = new  String[]{"token", "api_key", "match_id"}; 
		String[] paramValues = {userToken, "1234", matchId};
		// Built once here, so every refresh reuses this URL and the token read above.
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);

		/* This code is used for showing Advertisement on MillenialMedia...!!! */
		adRelativeLayout = (RelativeLayout)activity.findViewById(R.id.adBannerRelativeLayout);	
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		String showAdsValue = mPrefs.getString("show_ads", "");
		// Only the exact value yes shows the ad view; a missing preference defaults to an empty
		// string and hides the ad area.
		if(showAdsValue.equals("yes")){			
			/* Grabbing the mmadview from the layout XML */
			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			adView.setApid("YOUR_MM_APID");	
			MMRequest mmRequest = new MMRequest();
			adView.setMMRequest(mmRequest);
			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();							
			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);
		}else{
			adRelativeLayout.setVisibility(View.GONE);			
		}
		
		// Installs the title layout whose window_title_txt and left_logo_ctr views onPreExecute
		// fills on every run.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		imageview = (ImageView)findViewById(R.id.add_baner);
		LinearLayout.LayoutParams imageviewp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(29));
		imageview.setLayoutParams(imageviewp);

		/* Adding Refresh Button on the top bar of Window...!!! */
		topTabsCtrLL = (LinearLayout)activity.findViewById(R.id.top_tabs_ctr);
		// Cleared so the refresh button is the only child of the top tabs container.
		topTabsCtrLL.removeAllViews();
		addRefreshButtonOnTopBar();
		final ImageView refreshImageBtn = (ImageView)activity.findViewById(R.id.refresh);
		refreshImageBtn.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Initiating async task here...!!!
				new ManhattansAsyncTask().execute();	
			}
		});	
		// Initiating async task here...!!!
		new ManhattansAsyncTask().execute();
	}
}
