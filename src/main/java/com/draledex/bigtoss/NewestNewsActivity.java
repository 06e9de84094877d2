/*
 * Builds and runs the news tab inside a host activity. newsTabContent sets up the top bar, an
 * optional banner ad and the scroll listener, then starts NewsAsyncTask, which fetches the first
 * page of news off the main thread and renders one card per item. onTaskCompleted then opens the
 * isTaskCompleted and isRequestCompleted gates, and the next scroll event starts
 * LoadMoreItemsAsyncTask, which asks for items after lastChildTime and redraws the "more"
 * container from jsonObjectList. Containers, the item list, serverStatus and lastChildTime are
 * shared through static fields, so newsTabContent must run before either task or the scroll
 * listener.
 */
package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(11)
public class NewestNewsActivity extends Activity implements ScrollViewListener, OnTaskCompleted {
	/**
	 * Host activity used for every view lookup, resource and intent; it must already show the news
	 * layout, since all the ids below are looked up through it.
	 */
	private Activity activity;
	/**
	 * Set to this in newsTabContent so the refresh listener's anonymous class can pass this
	 * instance to the task as its OnTaskCompleted listener.
	 */
	private NewestNewsActivity newestNewsActivityObj;
	/**
	 * Items from load-more responses in arrival order. The first-page task clears it, and each
	 * load-more page appends to it, so index i matches child i of moreNewsContainerLL.
	 */
	private static ArrayList<JSONObject> jsonObjectList;
	private static LinearLayout mainNewsContainerLL;
	private static LinearLayout moreNewsContainerLL;
	private RelativeLayout adRelativeLayout;
	private JSONObject newJsonDataObject;
	private JSONObject userJsonObj;

	private JSONArray newsLatestJsonArray;
	private JSONArray newsMoreJsonArray;
	private JSONObject newMoreJsonDataObject;
	/**
	 * Datetime of the last rendered item, sent as the "time" parameter of the next load-more
	 * request; reset to "" on refresh.
	 */
	private static String lastChildTime = "";
	/**
	 * Set true by a background fetch only when the JSON parsed within 10000 ms; each consumer
	 * resets it to false before rendering.
	 */
	private static boolean serverStatus;
	private static String urlPath = "";
	static String matchId;
	static long newsSessionStartTime;
	private String userToken;
	private Typeface fontBold;
	private LinearLayout topTabsCtrLL;
	static ProgressDialog statsProgressDialog;
	static ProgressDialog newsProgressDialog;
	private ModifiedUtilityClass utilityClass;
	/**
	 * Ad sizes are in dp; canFit converts them to pixels before comparing with the screen width.
	 */
	private static final int BANNER_AD_WIDTH = 380;
    private static final int BANNER_AD_HEIGHT = 50;
    private static final int MED_BANNER_WIDTH = 480;
    private static final int MED_BANNER_HEIGHT = 60;
    static int childCountFrom = 0;
    static boolean isFirstTimeVisitingCompleted = false;
    static boolean refreshNeededForNews = true;

	/**
	 * The object wraps an existing activity rather than being launched itself; newsTabContent must
	 * be called first because it creates utilityClass, which the other methods use.
	 */
	public NewestNewsActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Converts the ad width from dp to pixels with the display density and checks it against the
	 * screen width. Example: 480 dp at density 2.0 is 960 px, which fits a 1080 px wide screen but
	 * not a 720 px one.
	 */
	protected boolean canFit(int adWidth) {
		Log.i("MainActivity", "five");
        int adWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adWidth, activity.getResources().getDisplayMetrics());
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Log.i("MainActivity", " metrics==> " + dm);
        return dm.widthPixels >= adWidthPx;
    }
	/**
	 * Adds a 15-unit square refresh icon with id news_refresh to the top bar; newsTabContent finds
	 * the icon by that id right afterwards, so topTabsCtrLL must already be assigned.
	 */
	public void addRefreshButtonOnTopBar() {
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(15), utilityClass.dynamicScalingForWidth(15));
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.news_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}
	public void newsTabContent() {
		int placementWidth = BANNER_AD_WIDTH;
		int placementHeight = BANNER_AD_HEIGHT;
		// utilityClass must exist before the token, analytics and scaling calls that follow.
		utilityClass=new ModifiedUtilityClass(activity);
		userToken = utilityClass.getToken(activity);
		MMSDK.initialize(activity);
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "News", activity, "class");
		// Picks the larger banner first: 480x60 if it fits, else 380x50; if neither fits, the
		// 380x50 defaults stay.
		if (canFit(MED_BANNER_WIDTH)) {
			Log.i("MainActivity", "two");
            placementWidth = MED_BANNER_WIDTH;
            placementHeight = MED_BANNER_HEIGHT;
        } else if (canFit(BANNER_AD_WIDTH)) {
        	Log.i("MainActivity", "three");
            placementWidth = BANNER_AD_WIDTH;
            placementHeight = BANNER_AD_HEIGHT;
        }
		newestNewsActivityObj = this;
		fontBold = Typeface.createFromAsset(activity.getAssets(),"fonts/DroidSans-Bold.ttf");
		// The ad is shown only when the "show_ads" preference equals "yes"; a missing preference
		// yields "" and hides the ad container.
		String showAd = PreferenceManager.getDefaultSharedPreferences(activity).getString("show_ads", "");
		adRelativeLayout = (RelativeLayout) activity.findViewById(R.id.adBannerRelativeLayout);
		if (showAd.equals("yes")) {
			MMAdView adView = new MMAdView(activity);
	        adView.setApid("YOUR_MM_APID");
	        MMRequest request = new MMRequest();
	        adView.setMMRequest(request);
	        adView.setId(MMSDK.getDefaultAdId());
	        adView.setWidth(placementWidth);
	        adView.setHeight(placementHeight);
	        // The layout size is the same dp size converted to pixels, so the view matches the
	        // width and height given to the ad view.
	        int layoutWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, placementWidth, activity.getResources().getDisplayMetrics());
	        int layoutHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, placementHeight, activity.getResources().getDisplayMetrics());
	        
	        //Align the banner horizontally center
	        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth,layoutHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        adView.setLayoutParams(layoutParams);
	        adView.getAd();
	        Log.i("MainActivity", "four");
	        adRelativeLayout.setVisibility(View.VISIBLE);
			adRelativeLayout.addView(adView);
		} else {
			adRelativeLayout.setVisibility(View.GONE);
		}
		MyScrollView scrollView = (MyScrollView) activity.findViewById(R.id.news_scroller);
		scrollView.setScrollViewListener(this);

		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.news_top_tabs_ctr);
		// Each container is emptied first so that calling newsTabContent again does not duplicate
		// views.
		topTabsCtrLL.removeAllViews();
		LinearLayout logoCtrLL = (LinearLayout) activity.findViewById(R.id.news_logo_ctr);
		logoCtrLL.removeAllViews();
		LinearLayout logoImageCtrLL=new LinearLayout(activity);
		LinearLayout.LayoutParams logoImageCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(80), utilityClass.dynamicScalingForWidth(21));
		logoImageCtrLL.setLayoutParams(logoImageCtrLLp);
		// With pending notifications, the active logo gets a count badge aligned right; otherwise
		// the plain logo is shown.
		if(GCMIntentService.notificationsCount > 0)
		{
			logoImageCtrLL.setBackgroundResource(R.drawable.notification_logo_active);
			//Status Count View
			LinearLayout logoImageCtrLL1=new LinearLayout(activity);
			LinearLayout.LayoutParams logoImageCtrLL1p=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			logoImageCtrLL1.setLayoutParams(logoImageCtrLL1p);
			logoImageCtrLL1.setGravity(Gravity.RIGHT);
			Log.d("notify count", GCMIntentService.notificationsCount+"");

			TextView notificationsCountTextView = new TextView(activity);
			LinearLayout.LayoutParams notificationsCountTextViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(22), utilityClass.dynamicScalingForWidth(13));
			notificationsCountTextView.setLayoutParams(notificationsCountTextViewp);
			notificationsCountTextView.setGravity(Gravity.CENTER);
			notificationsCountTextView.setText(GCMIntentService.notificationsCount+"");
			notificationsCountTextView.setTypeface(fontBold);
			notificationsCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.new_play_tx_8));
			notificationsCountTextView.setTextColor(activity.getResources().getColor(R.color.white));
			logoImageCtrLL1.addView(notificationsCountTextView);
			logoImageCtrLL.addView(logoImageCtrLL1);
		}
		else
		{
			logoImageCtrLL.setBackgroundResource(R.drawable.top_bar_logo);
		}
		logoCtrLL.addView(logoImageCtrLL);
		logoCtrLL.setClickable(true);
		logoCtrLL.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v) {
				Intent i=new Intent(activity.getApplicationContext(), NotificationsListActivity.class);
				v.setClickable(false);
				// will be false for 1 sec
				Handler handler = new Handler();  
				Runnable r = new Runnable() {  
				    public void run() { 
				    	v.setClickable(true);
				    }
				};
				handler.postDelayed(r, 1000);
				activity.startActivity(i);
			}
		});
		addRefreshButtonOnTopBar();
		ImageView refreshImageBtn = (ImageView) activity.findViewById(R.id.news_refresh);
		refreshImageBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A refresh is ignored while a request is running; the gate closes here and
				// reopens in onTaskCompleted. Clearing both containers and lastChildTime makes the
				// next load-more start after the fresh first page.
				if(utilityClass.isRequestCompleted)
				{
					utilityClass.isRequestCompleted=false;
					moreNewsContainerLL.removeAllViews();
					mainNewsContainerLL.removeAllViews();
					isTaskCompleted = false;
					lastChildTime="";
					new NewsAsyncTask(newestNewsActivityObj).execute();
				}
			}
		});
		
		// Hidden until the first page's onPostExecute shows it with the stacking animation.
		mainNewsContainerLL = (LinearLayout) activity.findViewById(R.id.news_ctr);
		mainNewsContainerLL.removeAllViews();
		mainNewsContainerLL.setVisibility(View.GONE);
		jsonObjectList = new ArrayList<JSONObject>();
		moreNewsContainerLL = (LinearLayout) activity.findViewById(R.id.more_news_ctr);
		moreNewsContainerLL.removeAllViews();
		NewsAsyncTask newstask = new NewsAsyncTask(this);
		// On API 10 and below, execute() already runs tasks in parallel; newer versions run
		// execute() serially, so the thread pool is asked for explicitly, with a single null
		// parameter.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			newstask.execute();
		} else {
			newstask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
		}
	}

	/**
	 * Gate for load-more: true after a load completes, and false while one is pending or after a
	 * refresh.
	 */
	static boolean isTaskCompleted = false;

	class NewsAsyncTask extends AsyncTask<Object, Object, Object> {
		/**
		 * Looked up when the task is constructed; it is shown from the constructor and again in
		 * onPreExecute.
		 */
		ProgressBar newProgressBar=(ProgressBar) activity.findViewById(R.id.news_loading_time_progress_bar);
		private OnTaskCompleted newsListener;
		public NewsAsyncTask(OnTaskCompleted listener) {
			newProgressBar.setVisibility(View.VISIBLE);
			newsListener = listener;
		}

		@Override
		protected void onPreExecute() {
			newProgressBar.setVisibility(View.VISIBLE);
		}

		/**
		 * Returns the parsed JSONObject. With no connection or a parse failure it returns the
		 * params array instead, and serverStatus is not set true on those paths.
		 */
		protected Object doInBackground(Object... params) {
			// Recorded at the start of every first-page fetch.
			newsSessionStartTime = System.currentTimeMillis();
			Object jsonResult = params;
			long startTime = 0;
			startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent) {
				String newsJsonData = "";
				String type = "news";
				String[] paramNames = {"token", "api_key"};
				String[] paramValues = {userToken, "1234"};
				urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
				newsJsonData = JsonParserUtility.readJsonData(urlPath);
				try {
					jsonResult = new JSONObject(newsJsonData);
					Long stopTime = System.currentTimeMillis() - startTime;
					// A response counts only if fetching and parsing took under 10 s; one taking
					// 12000 ms sets serverStatus false, so its parsed data is dropped in
					// onPostExecute.
					if(stopTime < 10000)
					{
						serverStatus = true;
					}
					else
					{
						serverStatus = false;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			return jsonResult;
		}
		@Override
		protected void onPostExecute(Object result) {
			newProgressBar.setVisibility(View.INVISIBLE);
			JSONObject newJsonObject;
			try {
				if (serverStatus == true) {
					serverStatus = false;
					jsonObjectList.clear();
					newJsonObject = (JSONObject) result;
					newJsonDataObject = newJsonObject.getJSONObject("data");
					newsLatestJsonArray = newJsonDataObject.getJSONArray("latest");
					userJsonObj = newJsonDataObject.getJSONObject("user");
					for (int i = 0; i < newsLatestJsonArray.length(); i++) {
						JSONObject newsObeject = newsLatestJsonArray.getJSONObject(i);
						// Only the last item sets the cursor; with 10 items that is index 9.
						if((i+1) == newsLatestJsonArray.length())
						{
							lastChildTime = newsObeject.getString("datetime");
							Log.d("time", lastChildTime + " <= 1");
						}
						LinearLayout newsDescMainCtrLL = new LinearLayout(activity);
						LinearLayout.LayoutParams newsDescMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						newsDescMainCtrLL.setOrientation(LinearLayout.VERTICAL);
						newsDescMainCtrLL.setLayoutParams(newsDescMainCtrLLp);
						newsDescMainCtrLL.setClickable(true);
						newsDescMainCtrLL.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								// Maps this card's position in mainNewsContainerLL to the same
								// index in newsLatestJsonArray, read at click time. This works
								// because cards are added in array order into a freshly cleared
								// container. The card opens NewsDescriptionActivity with the
								// item's news_id and is disabled for one second.
								LinearLayout parent = (LinearLayout) v.getParent();
								int childIndex = parent.indexOfChild(v);
								for (int i = 0; i < newsLatestJsonArray.length(); i++) {
									if (childIndex == i) {
										try {
											JSONObject newsJsonObj = newsLatestJsonArray.getJSONObject(i);

											if (newsJsonObj != null) {
												Intent newIntent = new Intent(activity.getBaseContext(), NewsDescriptionActivity.class);
												Bundle b = new Bundle();
												b.putString("newsId", newsJsonObj.getString("news_id"));
												newIntent.putExtras(b);
												v.setClickable(false);
												// will be false for 1 sec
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
											e.printStackTrace();
										}
									}
								}
							}
						});

						// BuzzCardsCreater takes the wrapper layout and user from static fields,
						// so they are set immediately before each createNewsCardForNewsTab call.
						BuzzCardsCreater.buzzCtrLL = newsDescMainCtrLL;
						BuzzCardsCreater.userJsonObj = userJsonObj;
						mainNewsContainerLL.addView(new BuzzCardsCreater(activity).createNewsCardForNewsTab(newsLatestJsonArray, i, activity));
					}
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			mainNewsContainerLL.setVisibility(View.VISIBLE);
			CustomAnimation ca = new CustomAnimation();
			ca.stackAnimateLayoutChilds(mainNewsContainerLL);
			// Reached on failure as well, so the refresh and load-more gates reopen even when
			// nothing was rendered.
			newsListener.onTaskCompleted(newProgressBar);
			moreNewsContainerLL.removeAllViews();
		}
	}

	/**
	 * Shared by every card in the more container; the child index equals the jsonObjectList index
	 * because createNewsList redraws the whole list in order.
	 */
	private OnClickListener moreNewsClickListener = new OnClickListener() {
		@Override
		public void onClick(final View v) {
			LinearLayout parent = (LinearLayout) v.getParent();
			int childIndex = parent.indexOfChild(v);
			for (int i = 0; i < jsonObjectList.size(); i++) {
				if (childIndex == i) {
					try {
						JSONObject newsJsonObj = jsonObjectList.get(i);
						if (newsJsonObj != null) {
							Intent newIntent = new Intent(activity.getBaseContext(), NewsDescriptionActivity.class);
							Bundle b = new Bundle();
							b.putString("newsId", newsJsonObj.getString("news_id"));
							newIntent.putExtras(b);
							v.setClickable(false);
							// will be false for 1 sec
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
						e.printStackTrace();
					}
				}
			}
		}
	};
	/**
	 * Counts scroll events in pairs: event 1 may start a load, event 2 resets the count to 0, and
	 * event 3 acts like event 1 again. So at most every other event can trigger, and only when no
	 * task is pending.
	 */
	static int countScrollChanged=0;

	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,int oldx, int oldy) {
		countScrollChanged++;
		Log.d("In => ", "Scrollchange");
		if(countScrollChanged==1){
			if(isTaskCompleted){
				// Closed before starting so that further scroll events cannot start a second
				// concurrent load.
				isTaskCompleted = false;
				LoadMoreItemsAsyncTask loadMoreTask = new LoadMoreItemsAsyncTask(this);
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					loadMoreTask.execute();
				} else {
					loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{null});
				}
			}
		}else if(countScrollChanged>1){
			countScrollChanged=0;
		}
	}
	
	@Override
	public void onTaskCompleted(Object obj) {
		Log.d("Task Completed", "Yes");
		((ProgressBar)obj).setVisibility(View.GONE);
		utilityClass.isRequestCompleted=true;
		isTaskCompleted = true;
		refreshNeededForNews = false;
	}
	
	/**
	 * Fetches the next page from "news/more" after lastChildTime. Its constructor closes the
	 * refresh gate and shows the bottom progress bar before the task runs.
	 */
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Object, Object> {
		private OnTaskCompleted moreNewsListener;
		ProgressBar loadingProgressBar=(ProgressBar)activity.findViewById(R.id.progress_bar);
		public LoadMoreItemsAsyncTask(OnTaskCompleted listener) {
			utilityClass.isRequestCompleted=false;
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreNewsListener = listener;
		}

		@Override
		protected void onPreExecute() {
		}

		protected Object doInBackground(Object... params) {
			Object jsonResult = params;
			long startTime = 0;
			startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			Boolean isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent) {
				String buzzJsonString = "";
				String urlType = "news/more";
				String[] paramNames = {"token", "api_key", "time"};
				// Spaces in the cursor are replaced with %20 so it can go into the query string;
				// for example "a b" becomes "a%20b".
				String[] paramValues = {userToken, "1234", lastChildTime.replaceAll(" ", "%20")};
				urlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
				buzzJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					jsonResult = new JSONObject(buzzJsonString);
					Long stopTime = System.currentTimeMillis() - startTime;
					// Uses the same 10 s success rule as the first-page fetch.
					if(stopTime < 10000)
					{
						serverStatus = true;
					}
					else
					{
						serverStatus = false;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			return jsonResult;
		}
		
		@Override
		protected void onPostExecute(Object result) {

			// The listener is called even if nothing was appended, which reopens both gates.
			appendNewsData(result); 
			
			moreNewsListener.onTaskCompleted(loadingProgressBar);
			// completes the task
		}
	}
	
	/**
	 * Acts only when serverStatus is true. It appends each item of data.latest, skipping any that
	 * fail to read, then clears the more container and redraws the whole accumulated list. An
	 * empty list leaves the container empty.
	 */
	private void appendNewsData(Object result) {
		JSONObject newsJsonObject;
		try {
			if (serverStatus == true) {
				serverStatus = false;
				newsJsonObject = (JSONObject) result;
				newMoreJsonDataObject = newsJsonObject.getJSONObject("data");
				newsMoreJsonArray = newMoreJsonDataObject.getJSONArray("latest");
				if (newsMoreJsonArray != null) {
					for (int i = 0; i < newsMoreJsonArray.length(); i++) {
						try {
							JSONObject newsObeject = newsMoreJsonArray.getJSONObject(i);
							jsonObjectList.add(newsObeject);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					moreNewsContainerLL.removeAllViews();
					if (jsonObjectList.size() > 0) 
					{
						createNewsList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds one card per stored item in list order. It moves lastChildTime to the last item's
	 * datetime so the next request continues after it, and it skips null entries.
	 */
	private void createNewsList() {
		for (int i = 0; i < jsonObjectList.size(); i++) {
			try {
				JSONObject newsObeject = jsonObjectList.get(i);
				if (newsObeject != null) {
					if((i+1) == jsonObjectList.size())
					{
						lastChildTime = newsObeject.getString("datetime");
						Log.d("time", lastChildTime + " <= 2");
					}
					LinearLayout newsDescMainCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams newsDescMainCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					newsDescMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					newsDescMainCtrLL.setLayoutParams(newsDescMainCtrLLp);
					newsDescMainCtrLL.setClickable(true);
					newsDescMainCtrLL.setOnClickListener(moreNewsClickListener);

					// Set per card because BuzzCardsCreater reads these static fields while
					// building the card.
					BuzzCardsCreater.buzzCtrLL = newsDescMainCtrLL;
					BuzzCardsCreater.userJsonObj = userJsonObj;
					
					moreNewsContainerLL.addView(new BuzzCardsCreater(activity).createNewsCardForNewsTab(jsonObjectList, i, activity));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
