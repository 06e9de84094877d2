/*
 * Shows a match's runs-analysis graphs. onCreate builds the request URL from the stored token and
 * the match id passed in the intent, then sets up the optional ad area, title bar fonts and a
 * refresh icon, and starts a background load task. The task clears the graph container, downloads
 * and parses the JSON on a worker thread, and back on the UI thread draws the sponsor banner and
 * one bordered card for each entry in the data's graphs array. Tapping a card opens a full-screen
 * popup of that graph, found by the card's position in the container. Tapping the popup closes it,
 * and onDestroy closes any popup still showing.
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

public class ScorecardAnalysisActivity extends Activity {

	private String userToken;
	/**
	 * Static, so every instance shares the value most recently read from a launching intent in
	 * onCreate.
	 */
	static String matchId;
	/**
	 * topTabsCtrLL holds only the refresh icon; runRatesCtrLL holds one card per graph, in the
	 * same order as subArray.
	 */
	private LinearLayout topTabsCtrLL,runRatesCtrLL;
	private ModifiedUtilityClass utilityClass;
	private ImageLoader imageLoader;
	/**
	 * Only the most recently opened graph popup is kept here; onDestroy dismisses it if it is
	 * still showing.
	 */
	private PopupWindow popUp;
	/**
	 * Static flag; each load task keeps its own flag of this name, written in doInBackground and
	 * read in onPostExecute. True means a JSON object arrived within 10 seconds.
	 */
	private static boolean serverStatus;
	private RelativeLayout adRelativeLayout;
	/**
	 * Built once in onCreate and reused by every load, including refreshes.
	 */
	private String urlPath = "";
	private Activity activity;
	private Typeface font;
	private Typeface fontBold;
	private ImageView imageview;
	private String ad_banner;
	/**
	 * Each task sets this in onPreExecute, so a refresh tap cancels the latest started load before
	 * starting a new one.
	 */
	private ScorecardAnalysisAsyncTask analysisTask;
	/**
	 * Graphs array from the latest successful load; card click handlers read it at tap time, so a
	 * card's index must match its entry here.
	 */
	private JSONArray subArray ; 


	/**
	 * Adds a square refresh icon, 15 scaled width units per side, to the top bar under id
	 * R.id.refresh; onCreate must call this after clearing the bar and before looking the icon up
	 * by that id to attach its listener.
	 */
	public void addRefreshButtonOnTopBar() {

		ImageView refreshImg = new ImageView(activity);

		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				utilityClass.dynamicScalingForWidth(15),
				utilityClass.dynamicScalingForWidth(15));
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

	@Override
	protected void onStart() {
	   super.onStart();
	   // Reports the screen to analytics on each start; it is paired with the stop call in onStop.
	   utilityClass.onStartAnalyticsServerCall("google", "flurry", "Match/Runs Analysis", activity, "activity");
	}

	@Override
	protected void onStop() {
	   super.onStop();
	   utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	} 
	@Override
	protected void onDestroy() {
		// Dismissing here keeps an open graph popup's window from outliving the activity.
		if (popUp != null && popUp.isShowing()) {
			popUp.dismiss();
		}
		super.onDestroy();
	}
	@Override  
	public void onBackPressed() {
		Log.i(" TAG..", "onBackPressed Called");
		finish();

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		
		// The custom title feature must be requested before setContentView; the title layout
		// itself is applied later through setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.runrates_analysis);
		utilityClass = new ModifiedUtilityClass(this);
		imageLoader=new ImageLoader(getApplicationContext(), this);
		userToken = utilityClass.getToken();
		activity = this;
		// getExtras returns null when the intent carries no extras, so starting this screen
		// without a match id throws here.
		matchId=getIntent().getExtras().getString("ScorecardAnalysisActivityMatchId");   
		 String[] paramNames={"token","api_key","match_id"};
		    String[] paramValues={userToken,"YOUR_API_KEY",matchId};
		    String type="v1.2/match/graphs/runs-analysis";
		    // Names and values are parallel arrays: each name pairs with the value at the same
		    // index, so both must keep the same length and order.
		    urlPath=utilityClass.getRequestUrl(type,paramNames,paramValues);
		

		adRelativeLayout = (RelativeLayout) activity
				.findViewById(R.id.adBannerRelativeLayout);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);

		// Ads show only when the stored preference is exactly "yes"; a missing key reads as the
		// empty default and hides the ad area.
		if (prefs.getString("show_ads", "").equals("yes")) {

			MMAdView adView = (MMAdView) findViewById(R.id.adView);
			adView.setApid("YOUR_MM_APID");

			MMRequest request = new MMRequest();
			adView.setMMRequest(request);

			adView.setId(MMSDK.getDefaultAdId());
			adView.getAd();

			adRelativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			adRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			adRelativeLayout.setVisibility(View.GONE);
		}
		
		
		  getWindow().setFeatureInt(
		  Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		  fontBold = Typeface.createFromAsset(getAssets(),	"fonts/DroidSans-Bold.ttf");
		  font= Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		  
			
			
			imageview = (ImageView) findViewById(R.id.add_baner);

			imageview = (ImageView) findViewById(R.id.add_baner);
			// The sponsor banner spans the full width at 29 scaled units high, the same height
			// later passed to the image loader.
			LinearLayout.LayoutParams imageviewp = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT,
					utilityClass.dynamicScalingForWidth(29));
			imageview.setLayoutParams(imageviewp);
			
			topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
			
			// Clearing first leaves the refresh icon as the bar's only item.
			topTabsCtrLL.removeAllViews();
			addRefreshButtonOnTopBar();
			
			ImageView refreshImageBtn = (ImageView) activity
					.findViewById(R.id.refresh);
			refreshImageBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Cancelling with false does not interrupt a running download, but the old
					// task's onPostExecute will not run, so its cards are not added on top of the
					// new load's.
					if (analysisTask != null) analysisTask.cancel(false);
					new ScorecardAnalysisAsyncTask().execute();
				}
			});
			
			new ScorecardAnalysisAsyncTask().execute();

	}

	/**
	 * Loads and draws the graphs; each load needs a new instance because an AsyncTask can execute
	 * only once.
	 */
	class ScorecardAnalysisAsyncTask extends AsyncTask<Object, Void, Object> {

		
		/**
		 * Looked up when the task is constructed, which happens on the UI thread in onCreate or in
		 * the refresh click.
		 */
		ProgressBar scorecardAnalysisProgressBar = (ProgressBar) activity.findViewById(R.id.loading_time_progress_bar);
		/**
		 * Defaults to false for each new instance, so a load that has no network or fails parsing
		 * draws nothing.
		 */
		boolean serverStatus;

		@Override
		protected void onPreExecute() {
			
			// Registers this task as the current one before any work starts, so a refresh tap can
			// cancel it.
			analysisTask = this;
			scorecardAnalysisProgressBar.setVisibility(View.VISIBLE);

			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
			windowTitleText.setText("Runs Analysis".toUpperCase());
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,	getResources().getDimension(R.dimen.Head_name));
			windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
			windowTitleText.setTextColor(getResources().getColor(R.color.white));
			
			
			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			// The back control is cleared before its icon is added, so repeated loads do not stack
			// several back icons.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			
			
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);			
			backBtnCtrLL.addView(backImage);
			
			
			backBtnCtrLL.setOnClickListener(new OnClickListener() {  
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			}); 
			
			runRatesCtrLL = (LinearLayout) activity.findViewById(R.id.runrates_ctr);
			// Emptied before fetching so a refresh replaces the cards instead of appending, which
			// also keeps each card's child index equal to its graph index.
			runRatesCtrLL.removeAllViews();
			
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Timing starts before the connectivity check, so the 10-second limit covers the
			// network read and the parsing.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);

			if (cd.isConnectingToInternet()) {
				String runRatesJsonString=JsonParserUtility.readJsonData(urlPath);
				JSONObject runRatesJsonObject;
				try {
					runRatesJsonObject = new JSONObject(runRatesJsonString);
					// Example: a reply parsed after 12000 ms still returns its object, but
					// serverStatus is false, so onPostExecute draws nothing from it.
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// Responses slower than 10 seconds are treated as a server failure
					if (elapsedTime < 10000) {
						serverStatus = true;
						return runRatesJsonObject;
					} else {
						serverStatus = false;
						return runRatesJsonObject;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				serverStatus = false;
			}
			// Reached when offline or when the reply is not valid JSON; the params array is
			// returned but ignored, because serverStatus is false.
			return params;
		}
		
		
		@Override
		protected void onPostExecute(Object result) {

			// Hidden whatever the outcome, before the status check.
			scorecardAnalysisProgressBar.setVisibility(View.INVISIBLE);

			try {
				if (serverStatus) {
					    serverStatus=false;
					   
						 scorecardAnalysisProgressBar.setVisibility(View.INVISIBLE);
						 
						 
					    JSONObject runRatesJsonObject=(JSONObject)result;
						// Expects data.sponsor with url and ad_banner, and data.graphs; a missing
						// key throws JSONException, caught below, which stops drawing but leaves
						// any cards already added.
						JSONObject object=runRatesJsonObject.getJSONObject("data");
						JSONObject sponsor = object.getJSONObject("sponsor");
						final String adBannerUrl = sponsor.getString("url");
						ad_banner=sponsor.getString("ad_banner");

						// An empty banner address shows the placeholder instead of requesting an
						// image.
						if(!ad_banner.equals(""))
						{
							imageLoader.DisplayImage(ad_banner,	imageview, utilityClass.dynamicScalingForWidth(240),utilityClass.dynamicScalingForWidth(29),R.drawable.placeholder_sponsor_adbanner);
						} 
						else
						{
							imageview.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
						}
						
						imageview.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) { 
								Intent newIntent = new Intent(activity.getBaseContext(),WebViewActivity.class);
								Bundle b = new Bundle();	

								b.putString("webViewTitle"," ");	
								b.putString("webUrl", adBannerUrl);
								b.putBoolean("isFromNews", false);
								b.putBoolean("isBottomCtrNeeded", false);
								newIntent.putExtras(b);

								// The banner is not clickable for 1000 ms, so a quick second tap
								// does not open another web view.
								v.setClickable(false);

								Handler handler = new Handler();
								Runnable r = new Runnable() {
									@Override
									public void run() {
										v.setClickable(true);
									}
								};
								handler.postDelayed(r, 1000);
								activity.startActivity(newIntent); 

							} });
						
						// Kept in a field so card click handlers can look a graph up by index
						// after this method returns.
						subArray = object.getJSONArray("graphs");    
						

					// One card per graph, appended in array order; an empty array leaves the
					// container empty.
					for (int i = 0; i < subArray.length(); i++) {
						
						JSONObject runRateDataObj =subArray.getJSONObject(i);
						final String imagePath=runRateDataObj.getString("image");
						final String nameStr=runRateDataObj.getString("name");
						
						LinearLayout runrateLL=new LinearLayout(activity);
						LinearLayout.LayoutParams runrateLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
						runrateLL.setOrientation(LinearLayout.VERTICAL);
						runrateLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						runrateLL.setLayoutParams(runrateLLp);
						runrateLL.setBackgroundResource(R.drawable.buzz_border);
						runrateLL.setClickable(true);
						runrateLL.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The tapped card's position in its parent selects the graph to show
								LinearLayout parent = (LinearLayout) v.getParent();
								int childIndex = parent.indexOfChild(v);
								// Scanning for i equal to childIndex picks graphs[childIndex]:
								// tapping the third card gives index 2 and the third entry, and an
								// index past the array's end matches nothing, so no popup opens.
								for (int i = 0; i < subArray.length(); i++) {	
									// Any JSON or view error while building the popup is caught
									// and ignored, so the tap has no visible effect.
									try {
										if (childIndex == i) {
											JSONObject runrateDataObj =subArray.getJSONObject(i);
											if (runrateDataObj != null) {
												String imagePath=runrateDataObj.getString("image");
												
												View popUpView = activity.getLayoutInflater().inflate(R.layout.grap_popup, null);   
												int version = Build.VERSION.SDK_INT;
												Display display = activity.getWindowManager().getDefaultDisplay();
												int width;int height;
												// Display.getSize exists from API 13 onward; older
												// releases fall back to getWidth and getHeight.
												if (version  >= Build.VERSION_CODES.HONEYCOMB_MR2) {
													
												Point size = new Point();												 
												display.getSize(size);												
												width=size.x;
												height = size.y;
												} else {
													
													width = display.getWidth();
													height = display.getHeight();														
												}

												// The graph area is the full display width and 50
												// pixels less than its height; for example, a 480 x
												// 800 display gives 480 x 750.
												LinearLayout.LayoutParams halfHeightp = new LinearLayout.LayoutParams(width, height - 50);
												ImageView graphImageView=(ImageView)popUpView.findViewById(R.id.grap_display_ctr);
												graphImageView.setLayoutParams(halfHeightp);		

												if (!imagePath.equals("")) {
													imageLoader.DisplayImage(imagePath, graphImageView, 0, utilityClass.dynamicScalingForWidth(height - 50),R.drawable.news_placeholder2x);
												} else {
													graphImageView.setBackgroundResource(R.drawable.news_placeholder2x);
												}
												
												
												// Focusable full-screen popup; this reference
												// replaces the field, so onDestroy dismisses only
												// the latest one.
												popUp = new PopupWindow(popUpView, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, true);	

												popUp.showAtLocation((View) activity.findViewById(R.id.runrates_ctr),Gravity.CENTER, 0, 0);
												// Resizes the popup to the measured display size
												// once it is showing.
												popUp.update(0, 0, width, height);
												LinearLayout graphMainCtrLL=(LinearLayout)popUpView.findViewById(R.id.grap_display_main_ctr);
												// Tapping anywhere in the popup's main container
												// closes it.
												graphMainCtrLL.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(View v) {
														popUp.dismiss();
													}
												});
											}
										}
									} catch (Exception e) {

									}
								}
							
							}
						});
						
						
						
						LinearLayout runRateHeaderLL=new LinearLayout(activity);
						LinearLayout.LayoutParams runRateHeaderLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
						runRateHeaderLL.setLayoutParams(runRateHeaderLLp);
						runRateHeaderLL.setOrientation(LinearLayout.VERTICAL);
								
						LinearLayout nameCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams nameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
						nameCtrLL.setOrientation(LinearLayout.VERTICAL);
						nameCtrLL.setBackgroundColor(activity.getResources().getColor(R.color.runs_analysis));
						nameCtrLL.setLayoutParams(nameCtrLLp);

						TextView name = new TextView(activity);
						LinearLayout.LayoutParams namep = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
						namep.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						name.setText(nameStr.toUpperCase());
						name.setTypeface(font);
						name.setBackgroundColor(activity.getResources().getColor(R.color.runs_analysis));
						name.setTextColor(activity.getResources().getColor(R.color.white));
						name.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.scorecard_analysis));
						name.setLines(1);
						name.setLayoutParams(namep);

						nameCtrLL.addView(name);

						runRateHeaderLL.addView(nameCtrLL);
						
						LinearLayout runrateGraphCtrLL=new LinearLayout(activity);
						LinearLayout.LayoutParams runrateGraphCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
						runrateGraphCtrLLp.topMargin=utilityClass.dynamicScalingForHeight(5);
						runrateGraphCtrLLp.bottomMargin=utilityClass.dynamicScalingForHeight(5);
						runrateGraphCtrLL.setGravity(Gravity.CENTER_HORIZONTAL);
						runrateGraphCtrLL.setOrientation(LinearLayout.VERTICAL);
						runrateGraphCtrLL.setLayoutParams(runrateGraphCtrLLp);
						
						LinearLayout imageCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						imageCtrLL.setOrientation(LinearLayout.VERTICAL);
						imageCtrLL.setLayoutParams(imageCtrLLp);
						
						ImageView image = new ImageView(activity);
						// The thumbnail is 150 by 100 scaled width units, the same size passed to
						// the image loader.
						LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(150), utilityClass.dynamicScalingForWidth(100));
						image.setLayoutParams(imageParams1);
						
						if (!imagePath.equals("")) {
							imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(150), utilityClass.dynamicScalingForWidth(100),R.drawable.news_placeholder2x);
						} else {
							image.setBackgroundResource(R.drawable.news_placeholder2x);
						}
						imageCtrLL.addView(image);
						
						runrateGraphCtrLL.addView(imageCtrLL);
						
						runRateHeaderLL.addView(runrateGraphCtrLL);
						
						runrateLL.addView(runRateHeaderLL);
						
						// Bottom-aligned container holding a strip 2 scaled height units tall at
						// the foot of the card.
						LinearLayout footerSepCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams footerSepCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
						footerSepCtrLL.setGravity(Gravity.BOTTOM);
						footerSepCtrLL.setOrientation(LinearLayout.VERTICAL);
						footerSepCtrLL.setLayoutParams(footerSepCtrLLp);
									
						LinearLayout footerSepLL = new LinearLayout(activity);
						LinearLayout.LayoutParams footerSepLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 	utilityClass.dynamicScalingForHeight(2));
						footerSepLL.setOrientation(LinearLayout.VERTICAL);
						footerSepLL.setLayoutParams(footerSepLLp);
						
						footerSepCtrLL.addView(footerSepLL);
						
						runrateLL.addView(footerSepCtrLL);
							
						// Cards join runRatesCtrLL in array order, which the click handler relies
						// on to map a card back to its graph.
						runRatesCtrLL.addView(runrateLL);
					}
									 
				} 
				} catch (Exception e) {
					e.printStackTrace();
			}

		}

	}

}
