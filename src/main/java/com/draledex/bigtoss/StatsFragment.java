/*
 * Fetches the signed-in user's stats, or a friend's when the hosting intent carries a friend id,
 * and builds one of two screens from the reply. onCreate builds the request URL into a static
 * field, and onCreateView then starts StatsAsyncTask, which downloads and parses the JSON off the
 * UI thread. Back on the UI thread it reads mCurrentPage: page 2 shows a searchable list of
 * followed matches drawn by addFollowListCreater, and page 1 shows count tiles plus two Chart.js
 * pie charts rendered in WebViews. The task ends by calling onTaskCompleted to hide its progress
 * bar. The fragment, its task and its listeners share the static friendId, urlPath and
 * newStringSearch fields and the JSON held on the fragment. MyGraphview draws a pie from sweep
 * angles of the kind calculateData produces.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsFragment extends Fragment implements OnTaskCompleted {
	
	
	/**
	 * Picks the layout onPostExecute builds: 2 gives the match follow list and 1 gives the stats
	 * summary. The default 0, or any other value, parses the reply but adds nothing to the screen.
	 */
	int mCurrentPage;
	static String matchId;
	private View v;
	private static String urlPath = "";
	private String userToken;
	/**
	 * Static, so the value outlives this fragment instance. An empty string requests the user's
	 * own stats. The back button resets it to empty.
	 */
	static String friendId = "";
	/**
	 * Written in doInBackground and read and then reset in onPostExecute. It is true only when the
	 * reply parsed as JSON and arrived within 10 seconds.
	 */
	private boolean serverStatus;
	public static Activity activity;
	private LinearLayout topTabsCtrLL,mainStatsContainerLL, matchFollowListCtrLL;
	/**
	 * matchesJsonArray keeps the full match list so every search filters from the complete set.
	 * newMatchFollowJsonArray holds the matches of the latest search only. trophiesJsonArray is
	 * passed on to the trophies screen as a string.
	 */
	private JSONArray matchesJsonArray, trophiesJsonArray, newMatchFollowJsonArray;
	private ViewGroup container;
	private Typeface fontBold;
	private Typeface font;
	private ModifiedUtilityClass utilityClass;
	/**
	 * Set from data.user in onPostExecute before any list row is built or any tile can be tapped,
	 * since both read the photo, username and user_id from it.
	 */
	private JSONObject userJsonObject;
	private Button searchBtn;
	private EditText searchEditView;
	private ImageLoader imageLoader;
	/**
	 * Static filter text that the search button and the key listener both rewrite before filtering
	 * matchesJsonArray.
	 */
	private static String newStringSearch = "";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Created first because both the token and the URL builder come from this helper.
        utilityClass = new ModifiedUtilityClass(getActivity());
        activity = getActivity();
        userToken = utilityClass.getToken();
		// Extras come from the hosting activity's intent, not from this fragment's arguments.
		Bundle b = activity.getIntent().getExtras();
		if (b != null) {
			friendId = b.getString("StatsFragmentFriendId");
			// A bundle without the key gives null. It is turned into "" so that the equals check
			// below and the friend_id parameter both see an empty string.
			if (friendId == null) {
				friendId = "";
			}
		}
        // The page number comes from the fragment arguments and falls back to 0 when the key is
        // absent.
        mCurrentPage = getArguments().getInt("current_page", 0);
        
        // The two arrays are matched by position: the first name gets the first value. friend_id
        // is sent even when it is empty.
        String paramNames[] = { "token", "api_key", "friend_id" };
        String paramValues[] = { userToken, "1234", friendId };
        String type;
        // An empty friend id picks the user's own stats endpoint. Any other value picks the friend
        // endpoint.
        if(friendId.equals(""))
        	 type = "user/stats";
        else
        	type = "user/friend/stats";
       
        // Stored statically, and read later by doInBackground. onCreate must therefore run before
        // the task is started.
        urlPath = utilityClass.getRequestUrl(type, paramNames,	paramValues);
        
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.container = container;
		// v has to be assigned before the task is constructed, because the field initializer of
		// StatsAsyncTask looks up the progress bar through v.
		v = inflater.inflate(R.layout.stats_fragment, container, false);
		
		// The image loader gets the application context together with the activity and is used
		// only by addFollowListCreater when it draws row avatars.
		imageLoader = new ImageLoader(container.getContext().getApplicationContext(),activity);
		
		// The title TextView lives in the activity layout, not in this fragment's view, so it is
		// looked up through the activity.
		TextView windowTitleText = (TextView)activity.findViewById(R.id.window_title_txt);
		windowTitleText.setText("Stats".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(container.getContext().getResources().getColor(R.color.white));

		// Both typefaces are loaded before the task starts. The rows and texts built in
		// onPostExecute can therefore use them.
		fontBold = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/DroidSans.ttf");
		(new StatsAsyncTask(this)).execute();
		// By the time execute() returns, onPreExecute has already run on this thread. The back
		// button and the cleared containers are in place before the view is handed back.
		return v;
				
	}
	
	/*
	 * When matches is completed...
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar) obj).setVisibility(View.GONE);
		// These flags are set after every task run, whether or not the reply was rendered, because
		// onPostExecute calls this method outside its try block.
		utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		utilityClass.isRequestCompleted = true;
		
		Log.d("onTaskCompleted", "yes");
	}
	 
	/*-------------------------------------------------------------------------------------------------
     * Setting graph sweep angle
     *-------------------------------------------------------------------------------------------------
     */
	private float[] calculateData(float[] data) {
        // Turns the values into pie sweep angles that add up to 360 degrees. It overwrites the
        // passed array in place and returns that same array. For example, [1, 1, 2] has a total of
        // 4 and becomes [90, 90, 180].
        float total = 0f;
        for (int i = 0; i < data.length; i++) {
            total += data[i];
        }
        // When every value is zero, the last slot gets the whole circle. For example, [0, 0, 0]
        // becomes [0, 0, 360]. An empty array also has a total of 0, passes through unchanged, and
        // comes back empty.
        if (total == 0) {
        	for (int i = 0; i < data.length; i++) {
				if((i+1)==data.length) {
					data[i] = 360f;
				}else {
					data[i] = 0f;
				}	
        	}
        	return data;
        }
        for (int i = 0; i < data.length; i++) {
            // Each share is the value's fraction of the total scaled to 360. For example, 3 out of
            // 12 gives 90 degrees.
            data[i] = (data[i] / total) * 360;
        }
        return data;
    }
	
	/**
	 * Runs the stats request. onPreExecute resets the toolbar and the stats container,
	 * doInBackground fetches and parses the JSON, and onPostExecute fills the layout chosen by
	 * mCurrentPage. It then reports the progress bar to the listener.
	 */
	class StatsAsyncTask extends AsyncTask<Object,Void, Object> {
		ProgressDialog dialog;
		private OnTaskCompleted matchesListener;
		/**
		 * Java runs field initializers before the constructor body, so this lookup needs the
		 * fragment's v to be inflated already.
		 */
		ProgressBar matchesProgressBar = (ProgressBar) v.findViewById(R.id.loading_time_progress_bar);
		
		public StatsAsyncTask(OnTaskCompleted listener) {
			matchesProgressBar.setVisibility(View.VISIBLE);
			// The listener is the fragment itself, which hides the progress bar once onPostExecute
			// finishes.
			matchesListener = listener;
		}
		
		@Override
		protected void onPreExecute() {
			matchesProgressBar.setVisibility(View.VISIBLE);
			
			// Empties the activity's top tab strip, so this screen shows no tabs.
			topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			
			LinearLayout backBtnForPlayCtrLL = (LinearLayout)activity.findViewById(R.id.left_logo_ctr);
			// Whatever the left logo slot held is replaced with a clickable back image.
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			
			ImageView backImage = new ImageView(container.getContext());
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnForPlayCtrLL.addView(backImage);
			
			//back button closes the stats screen
			backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Leaving clears the stats-page flag and the static friend id, so the next
					// stats screen defaults to the user's own stats unless its intent supplies a
					// friend.
					utilityClass.onStatsPage = false;
					friendId = "";
					activity.finish();
				}
			});
			
			mainStatsContainerLL = (LinearLayout) v.findViewById(R.id.stats_ctr);
			// Clearing the container keeps a second run of the task from stacking a new layout
			// under the old one.
			mainStatsContainerLL.removeAllViews();
		}

		protected Object doInBackground(Object... params) {
			// The start time is used to measure how long the fetch and parse took.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(
					activity);
			// When offline, serverStatus is set to false and the task falls through to return its
			// own params array.
			if (cd.isConnectingToInternet()) {
				String statsJsonString = JsonParserUtility
						.readJsonData(urlPath);
				JSONObject statsJsonObject;
				try {
					// If the reply is not valid JSON, the exception is logged and serverStatus
					// keeps its last value. After an earlier onPostExecute that value is false.
					statsJsonObject = new JSONObject(statsJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					// A reply that takes 10000 ms or longer is still returned, but serverStatus is
					// false, so onPostExecute renders nothing. For example, a reply after 12
					// seconds parses but is not shown.
					if (elapsedTime < 10000) {
						serverStatus = true;
						return statsJsonObject;

					} else {
						serverStatus = false;
						return statsJsonObject;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				serverStatus = false;
			}
			// Reached when offline or after a parse failure. onPostExecute does not cast this
			// value unless serverStatus is true.
			return params;
		}

		protected void onPostExecute(Object result) {
			
			// Any exception while reading the JSON or building the views is logged here. The
			// listener below is still called afterward.
			try {
				if (serverStatus) {
					// serverStatus is cleared as soon as it is read. A true from this run therefore
					// never carries over to the next task.
					serverStatus = false;
					JSONObject statsJsonObject = (JSONObject) result;
					// The reply must hold a "data" object containing a "user" object. Without
					// them, the outer catch skips the whole page.
					JSONObject statsJsonDataObject = statsJsonObject.getJSONObject("data");
					userJsonObject = statsJsonDataObject.getJSONObject("user");
					// Only pages 1 and 2 are handled. For any other page number, userJsonObject is
					// still stored.
					if(mCurrentPage==2) {
						//setting match follow list layout view
						matchesProgressBar.setVisibility(View.INVISIBLE);
						LayoutInflater inflater = activity.getLayoutInflater();
						View view = inflater.inflate(R.layout.match_follow_list_layout,	null);
						
						LinearLayout searchEditTextViewCtrLL = (LinearLayout) view.findViewById(R.id.text_box_post_ctr);
						// The search box width comes from a base width of 190 passed through the
						// helper's width scaling.
						int dynamicScalingForWidth = utilityClass.dynamicScalingForWidth(190);
						LinearLayout.LayoutParams searchEditTextViewCtrLLp = new LinearLayout.LayoutParams(dynamicScalingForWidth,LayoutParams.WRAP_CONTENT);
						searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);
						
						searchEditView = (EditText)view.findViewById(R.id.search_friends_txt);
						searchBtn = (Button)view.findViewById(R.id.search_btn);
						
						matchFollowListCtrLL = (LinearLayout) view.findViewById(R.id.match_follow_ctr);
						// The inflated follow-list layout goes into the cleared stats container,
						// and the row container found above is inside it.
						mainStatsContainerLL.addView(view);
						
						// The first list drawing has to come after matchFollowListCtrLL and
						// userJsonObject are set, because addFollowListCreater reads both.
						matchesJsonArray = statsJsonDataObject.getJSONArray("matches");
							
						/*-------------------------------------------------------------------------------------------------
				         * Search button functionality
				         *-------------------------------------------------------------------------------------------------
				         */
						addFollowListCreater(matchesJsonArray);
						// Tapping the search button filters the full match list by the text now in
						// the field.
						searchBtn.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								String previousSearch; 
								newStringSearch = "";
								previousSearch = newStringSearch;
								// previousSearch is always the empty string here, so
								// newStringSearch ends up equal to the field text.
								newStringSearch = previousSearch+searchEditView.getText();
								newMatchFollowJsonArray = new JSONArray();
								// Keeps every match whose team1 or team2 starts with the search
								// text, ignoring case. For example, "ind" keeps "India" but not
								// "West Indies". An empty search keeps every entry. Entries
								// missing content or team names are skipped without logging.
								for (int k = 0; k < matchesJsonArray.length(); k++) {
									try {
										JSONObject matchFollwDataObj = matchesJsonArray.getJSONObject(k);
										JSONObject contentJsonObject = matchFollwDataObj.getJSONObject("content");
										String team1Name= contentJsonObject.getString("team1");
										String team2Name = contentJsonObject.getString("team2");
										
										if(team1Name.toLowerCase().startsWith(newStringSearch.toLowerCase()) || 
												team2Name.toLowerCase().startsWith(newStringSearch.toLowerCase())) {
											newMatchFollowJsonArray.put(matchFollwDataObj);
										}
									}
									catch (Exception e) {
									}
								}
								// The list is rebuilt from the filtered array, so a row's tap
								// index refers to this array.
								addFollowListCreater(newMatchFollowJsonArray);
								
							}
						});
						
						
						/*-------------------------------------------------------------------------------------------------
				          * EditText functionality
				          *-------------------------------------------------------------------------------------------------
				          */
						searchEditView.setOnKeyListener(new EditText.OnKeyListener() {
					          
							// Reset to "" before each use, so it adds nothing to the search text.
							String previousSearch;
							
							@Override
							public boolean onKey(View v, int KeyCode, KeyEvent event) {
								// A fresh result array is made on every key event, both down and
								// up, but it is filled only on key up.
								newMatchFollowJsonArray = new JSONArray(); 
					          if (event.getAction() == KeyEvent.ACTION_UP) {
					               // On delete, the stored search rereads the field. An already
					               // empty search stays empty.
					               if(KeyCode == KeyEvent.KEYCODE_DEL) {
					            	   if(newStringSearch.length()>0) {
					            		   newStringSearch = ""+searchEditView.getText();
					            	   }
					            	   else {
					            		   newStringSearch = newStringSearch.substring(0,newStringSearch.length());
					            	   }
					               }else {
					            	   // Any key other than delete makes the search text equal to
					            	   // the whole field content.
					            	   newStringSearch = "";
					            	   previousSearch = newStringSearch;
					            	   newStringSearch = previousSearch+searchEditView.getText();
					               }
					               
					                // Applies the same case-insensitive prefix test on team1 and
					                // team2 as the search button. Entries whose fields are missing
					                // are logged and skipped.
					                for (int k = 0; k < matchesJsonArray.length(); k++) {
										try {
											JSONObject matchFollwDataObj = matchesJsonArray.getJSONObject(k);
											JSONObject contentJsonObject = matchFollwDataObj.getJSONObject("content");
											String team1Name= contentJsonObject.getString("team1");
											String team2Name = contentJsonObject.getString("team2");
											
											if(team1Name.toLowerCase().startsWith(newStringSearch.toLowerCase()) || 
													team2Name.toLowerCase().startsWith(newStringSearch.toLowerCase())) {
												newMatchFollowJsonArray.put(matchFollwDataObj);
											}
										}
										catch (Exception e) {
											e.printStackTrace();
										}
									}
					                addFollowListCreater(newMatchFollowJsonArray);
					               // Returning false leaves the key for the EditText to handle, so
					               // typing still edits the field.
					               return false;
					          }
					          return false;
							}
					         
					        }); 
					} else if(mCurrentPage==1) {
						matchesProgressBar.setVisibility(View.INVISIBLE);
						try {
							// Each getString, getJSONArray, getJSONObject and getInt throws when
							// its key is missing. The inner catch then skips the rest, and no
							// summary view is added.
							String karmaCounts = statsJsonDataObject.getString("karma");
							String buzzCounts = statsJsonDataObject.getString("topics");
							String trophiesCounts = statsJsonDataObject.getString("trophies_count");
							trophiesJsonArray = statsJsonDataObject.getJSONArray("trophies");
							JSONObject matchesBreakdown = statsJsonDataObject.getJSONObject("matches_breakdown");
							int testIntVal = matchesBreakdown.getInt("TEST");
							int odiIntVal = matchesBreakdown.getInt("ODI");
							int t20IntVal = matchesBreakdown.getInt("T20");
							JSONObject questionsBreakdown = statsJsonDataObject.getJSONObject("questions_breakdown");
							int rightVal = questionsBreakdown.getInt("right");
							int wrongVal = questionsBreakdown.getInt("wrong");
							int totalVal = questionsBreakdown.getInt("total");
							
							
							LayoutInflater inflater = activity.getLayoutInflater();
							View view = inflater.inflate(R.layout.my_stats_layout,	null);
							
							
							
							LinearLayout karmaPonitBetCtrLL  = (LinearLayout)view.findViewById(R.id.karmaCoinsEarnedLL);
							// Tapping the karma tile opens ShopMoreAssetsActivity.
							karmaPonitBetCtrLL.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent newIntent = new Intent(activity.getBaseContext(),
											ShopMoreAssetsActivity.class);
									// The tapped view stays unclickable for 1000 ms, so a quick
									// double tap starts only one activity.
									v.setClickable(false);
									final Handler handler = new Handler();
									final Runnable r = new Runnable() {
									    public void run() {
									        v.setClickable(true);
									    }
									};
									
									handler.postDelayed(r, 1000);
									activity.startActivity(newIntent);
									
								}
							});
							ImageView karmaImage = (ImageView)view.findViewById(R.id.statsKarmaIV);
							// Each of the three tile icons is sized from a base of 50 by 40
							// through the helper's width scaling.
							int dynamicScalingForWidth = utilityClass.dynamicScalingForWidth(50);
							int dynamicScalingForWidth2 = utilityClass.dynamicScalingForWidth(40);
							RelativeLayout.LayoutParams karmaImagep = new LayoutParams(dynamicScalingForWidth, dynamicScalingForWidth2);
							karmaImage.setLayoutParams(karmaImagep);
							
							LinearLayout ponitBetCtrLL  = (LinearLayout)view.findViewById(R.id.buzzTopicsCreatedLL);
							ponitBetCtrLL.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// The leaderboard flag is set before the intent is built, even
									// if building it then fails.
									utilityClass.onMatchLeaderBoardPage = true;
									 try {
										Intent newIntent = new Intent(activity.getBaseContext(),
												UserCommentActivity.class);
										Bundle b = new Bundle();
										// Passes the user's id and the whole user object as a JSON
										// string. A missing user_id throws, and the catch below
										// means nothing is launched.
										b.putString("UserCommentActivityUserId", userJsonObject.getString("user_id"));
										b.putString("UserCommentActivityUserJsonObject", userJsonObject.toString());
										newIntent.putExtras(b);
										v.setClickable(false);
										final Handler handler = new Handler();
										final Runnable r = new Runnable() {
										    public void run() {
										        v.setClickable(true);
										    }
										};
										handler.postDelayed(r, 1000);
										activity.startActivity(newIntent);
									} catch (Exception e) {
										e.printStackTrace();
									}
									
								}
							});
							ImageView buzzImage = (ImageView)view.findViewById(R.id.buzzCommentCreatedIV);
							int dynamicScalingForWidth3 = utilityClass.dynamicScalingForWidth(50);
							int dynamicScalingForWidth4 = utilityClass.dynamicScalingForWidth(40);
							RelativeLayout.LayoutParams buzzImagep = new LayoutParams(dynamicScalingForWidth3, dynamicScalingForWidth4);
							buzzImage.setLayoutParams(buzzImagep);
							
							LinearLayout statsCtrLL  = (LinearLayout)view.findViewById(R.id.trophiesEarnedLL);
							statsCtrLL.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent newIntent = new Intent(activity.getBaseContext(),
											TrophiesActivity.class);
									Bundle b = new Bundle();
				                    // The trophies array is passed as its JSON text, read from the
				                    // field set when this layout was built.
				                    b.putString("trophiesJsonArray", trophiesJsonArray.toString());
				                    newIntent.putExtras(b);
									v.setClickable(false);
									final Handler handler = new Handler();
									final Runnable r = new Runnable() {
									    public void run() {
									        v.setClickable(true);
									    }
									};
									handler.postDelayed(r, 1000);
									activity.startActivity(newIntent);
									
								}
							});
							ImageView trophyImage = (ImageView)view.findViewById(R.id.statsTrophyIV);
							int dynamicScalingForWidth5 = utilityClass.dynamicScalingForWidth(50);
							int dynamicScalingForWidth6 = utilityClass.dynamicScalingForWidth(40);
							RelativeLayout.LayoutParams trophyImagep = new LayoutParams(dynamicScalingForWidth5, dynamicScalingForWidth6);
							trophyImage.setLayoutParams(trophyImagep);
							
							TextView karmaPointsCountTextView = (TextView)view.findViewById(R.id.karmaCoinsEarnedTV);
							karmaPointsCountTextView.setText(utilityClass.addCommas(karmaCounts));
							
							TextView buzzCountsTextView = (TextView)view.findViewById(R.id.buzzTopicsCreatedTV);
							buzzCountsTextView.setText(buzzCounts);
							
							TextView trophiesEarnedTextView = (TextView)view.findViewById(R.id.trophiesEarnedTV);
							trophiesEarnedTextView.setText(trophiesCounts);
							
							/*-------------------------------------------------------------------------------------------------
	                         * Accuracy Pie Chart
	                         *-------------------------------------------------------------------------------------------------
	                         */
							WebView accWebView = (WebView) view.findViewById(R.id.statsaccWebView);
							// The right and wrong counts are spliced into the page script as plain
							// numbers. Chart.js is loaded from the app assets.
							String acchtml = "<!doctype html><html><head><title>Radar Chart</title>"
									+ "<script src=\"file:///android_asset/Chart.js\"></script>"
									+ "<meta name = \"viewport\" content = \"initial-scale = 1, user-scalable = no\">"
									+ "<style>*{overflow:hidden !important;}</style></head>"
									+ "<body>"
									+ "<canvas id=\"canvas\" height=\"170\" width=\"170\" ></canvas>"
									+ "<script>var pieData = [{value: "+rightVal+",color:\"#4F81BD\", label:\"Right\", labelFontColor:\"#000\"},{ value : "+wrongVal+",color : \"#C0504D\", label:\"Wrong\"}];"
									+ "var myPie = new Chart(document.getElementById(\"canvas\").getContext(\"2d\")).Pie(pieData);</script>"
									+ "</body>"
									+ "</html>";

							// JavaScript must be on for the Chart.js script to draw. Caching is
							// off for every load.
							accWebView.getSettings().setJavaScriptEnabled(true);
							accWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
							accWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
							// The asset base URL is the page's base URL, and the page's script tag
							// points into the same asset folder.
							accWebView.loadDataWithBaseURL("file:///android_asset/", acchtml, "text/html","utf-8", "");
							
							TextView totalAccuracyTV = (TextView)view.findViewById(R.id.statstotalAccTextView);
							// The total shown comes from the server's "total" field, not from
							// right plus wrong.
							String s=String.valueOf(totalVal);
							totalAccuracyTV.setText(new StringBuilder(s).toString());
							totalAccuracyTV.setTextColor(activity.getResources().getColor(R.color.pie_chart_total));
							totalAccuracyTV.setTextSize(23);
							/*-------------------------------------------------------------------------------------------------
	                         * Follows Pie Chart
	                         *-------------------------------------------------------------------------------------------------
	                         */
							WebView webview = (WebView) view.findViewById(R.id.statsFollowsWebView);
							// The three format counts are spliced into the second chart's script
							// in the order TEST, ODI, T20.
							String html = "<!doctype html><html><head><title>Radar Chart</title>"
									+ "<script src=\"file:///android_asset/Chart.js\"></script>"
									+ "<meta name = \"viewport\" content = \"initial-scale = 1, user-scalable = no\"></head>"
									+ "<body>"
									+ "<canvas id=\"canvas\" height=\"170\" width=\"170\"></canvas>"
									+ "<script>var pieData = [{value: "+testIntVal+",color:\"#9BBB59\", label:\"TEST\", labelFontColor:\"#000\"},{ value : "+odiIntVal+",color : \"#4F81BD\", label:\"ODI\"},{value : "+t20IntVal+",color : \"#C0504D\", label:\"T20\"}];"
									+ "var myPie = new Chart(document.getElementById(\"canvas\").getContext(\"2d\")).Pie(pieData);</script>"
									+ "</body>"
									+ "</html>";

							webview.getSettings().setJavaScriptEnabled(true);
							webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
							webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
							webview.loadDataWithBaseURL("file:///android_asset/", html, "text/html","utf-8", "");
							
							TextView totalFollowsTV = (TextView)view.findViewById(R.id.statstotalFollowsTextView);
							// The follows total is the sum of the three format counts. For
							// example, 3 + 5 + 2 shows 10.
							int totalFollows=testIntVal+odiIntVal+t20IntVal;
							String totalFollowsText=String.valueOf(totalFollows);
							totalFollowsTV.setText(new StringBuilder(totalFollowsText).toString());
							totalFollowsTV.setTextColor(activity.getResources().getColor(R.color.pie_chart_total));
							totalFollowsTV.setTextSize(23);
							
							// The summary view is added only after every field was read and both
							// charts were set up.
							mainStatsContainerLL.addView(view);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Called on every path, including a slow, offline or unparsable reply, so the progress
			// bar is always hidden.
			matchesListener.onTaskCompleted(matchesProgressBar);
		}
		
	}
	
	/*-------------------------------------------------------------------------------------------------
     * Setting Match Follow list
     *-------------------------------------------------------------------------------------------------
     */
	void addFollowListCreater(final JSONArray addFriendsJsonArray) {
		// Rebuilds the match follow list from the given array. Every row shows the stats user's
		// photo and username, the match name, the start day and month, the description, the venue
		// and the status. Tapping a row opens that match.
		Log.d("addFriendsListCreater", "called"+addFriendsJsonArray.length());
		// The old rows are removed first, so each search replaces the list instead of adding to
		// it.
		matchFollowListCtrLL.removeAllViews();
		String imagePath,userName;
		try {
			// Photo and username are read once and reused for every row. If either is missing, the
			// outer catch leaves the list empty.
			imagePath = userJsonObject.getString("photo");
			userName = userJsonObject.getString("username");
			for (int i = 0; i < addFriendsJsonArray.length(); i++) {
				try {
					JSONObject	matchDataObj = addFriendsJsonArray.getJSONObject(i);
					if (matchDataObj != null) {
						//buzzCtrLL
						final int rowIndex = i;
						LinearLayout buzzCtrLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
						
						
						buzzCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),
								utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
						buzzCtrLL.setLayoutParams(buzzCtrLLp);
						buzzCtrLL.setBackgroundResource(R.drawable.buzz_border);
						buzzCtrLL.setClickable(true);
						buzzCtrLL.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								// The array index recorded when the row was built picks the match
								// from the array this list was built from. A row is only added
								// at the end of a loop pass, so an entry that throws adds no row.
								LinearLayout parent = (LinearLayout) v.getParent();
								int childIndex = rowIndex;

								for (int i = 0; i < addFriendsJsonArray.length(); i++) {
									if (childIndex == i) {
										try {
											JSONObject	matchDataObj = addFriendsJsonArray.getJSONObject(i);
											if (matchDataObj != null) {
												JSONObject contentJsonObj = matchDataObj.getJSONObject("content");
												 // The play page flag is set just before
												 // NewPlayActivity is started for this match.
												 utilityClass.onPlayBetPage = true;
												 Intent newIntent = new Intent(activity.getBaseContext(),
												    		NewPlayActivity.class);
												    Bundle b = new Bundle();
												    // Only the match id is passed on, together with a
												    // flag telling the next screen the launch did not
												    // come from the predict button.
												    b.putString("NewPlayActivityMatchId",contentJsonObj.getString("match_id"));
												    b.putBoolean("fromMatchesPredictBtn", false);
												    newIntent.putExtras(b);
												    // Same 1000 ms guard as the stats tiles, so the row
												    // cannot start two activities.
												    v.setClickable(false);
													final Handler handler = new Handler();
													final Runnable r = new Runnable() {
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
						
						// Each of these reads throws if its key is missing, which skips only this
						// row through the catch at the end of the loop pass.
						String displayDate = matchDataObj.getString("display_date");
						JSONObject contentJsonObject = matchDataObj.getJSONObject("content");
						final String status = contentJsonObject.getString("status");
						String matchDesc = contentJsonObject.getString("description");
						String matchVanue = contentJsonObject.getString("venue");
						String startDate = contentJsonObject.getString("start_time");
						String endDate = contentJsonObject.getString("end_time");
						
						String matchName = contentJsonObject.getString("team1")+ " vs "+contentJsonObject.getString("team2");
						
						String dateOfStartDate = "";
						String startMonth = "";
						try {
							// The start and end times are parsed with the default locale. If the
							// start parse fails, the day and month stay empty. If only the end
							// parse fails, the start day and month are already filled in and still
							// shown.
							DateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
							DateFormat date = new SimpleDateFormat("dd");
							DateFormat month = new SimpleDateFormat("MMM");
							DateFormat year = new SimpleDateFormat("yyyy");
							Date startD = f.parse(startDate);
							dateOfStartDate = date.format(startD);
							startMonth = month.format(startD);
							String yearOfStartDate = year.format(startD);
							
							Date endD = f.parse(endDate);
							String dateOfEndDate = date.format(endD);
							String endMonth = month.format(endD);
							String yearOfEndDate = year.format(endD);
						
							
						} catch (ParseException e) {
							e.printStackTrace();
						}
						
						/*-------------------------------------------------------------------------------------------------
                	     * Buzz Header Layout
                	     *-------------------------------------------------------------------------------------------------
                	     */
						LinearLayout matchFollowHeaderLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams matchFollowHeaderLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						matchFollowHeaderLL.setLayoutParams(matchFollowHeaderLLp);
						matchFollowHeaderLL.setOrientation(LinearLayout.VERTICAL);
						
						matchFollowHeaderLL.setBackgroundResource(R.drawable.buzz_shadow);
						
						LinearLayout matchFollowHeaderCtnLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams matchFollowHeaderCtnLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						matchFollowHeaderCtnLL.setLayoutParams(matchFollowHeaderCtnLLp);
						matchFollowHeaderCtnLL.setOrientation(LinearLayout.HORIZONTAL);
						matchFollowHeaderCtnLL.setGravity(Gravity.CENTER_VERTICAL);
						
						ImageView imageView = new ImageView(container.getContext());
						LinearLayout.LayoutParams imageViewp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(20),
								utilityClass.dynamicScalingForWidth(20));
						imageViewp.setMargins(utilityClass.dynamicScalingForWidth(5),
								utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),
								utilityClass.dynamicScalingForWidth(5));
						imageView.setLayoutParams(imageViewp);
						// The photo is fetched only when the path is non-empty. The background
						// image set below is applied either way.
						if (!imagePath.equals("")) {
							imageLoader.DisplayImage(imagePath, imageView,
									utilityClass.dynamicScalingForWidth(20),
									utilityClass.dynamicScalingForWidth(20),
									R.drawable.profile_image2x);
						}
						imageView.setBackgroundResource(R.drawable.profile_image2x);
						matchFollowHeaderCtnLL.addView(imageView);
						
						//buzzCmntCheckinDetLL
						LinearLayout userCheckinDescLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams userCheckinDescLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						userCheckinDescLL.setLayoutParams(userCheckinDescLLp);
						userCheckinDescLL.setOrientation(LinearLayout.VERTICAL);
						
						LinearLayout commonTextLayout = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams commonTextLayoutp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						commonTextLayout.setLayoutParams(commonTextLayoutp);
						commonTextLayout.setOrientation(LinearLayout.HORIZONTAL);
						//user name			
						TextView descText = new TextView(container.getContext());
						LinearLayout.LayoutParams descTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						descText.setLayoutParams(descTextp);
						descText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
						// The username is shown with an "@" prefix, followed by " is following "
						// and the match name.
						descText.setText("@"+userName);
						descText.setTypeface(fontBold);
						descText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_12));
						commonTextLayout.addView(descText);
						
						TextView staticDescText = new TextView(container.getContext());
						LinearLayout.LayoutParams staticDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						staticDescText.setLayoutParams(staticDescTextp);
						staticDescText.setText(" is following ");
						staticDescText.setTypeface(font);
						staticDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						staticDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_12));
						commonTextLayout.addView(staticDescText);
						
						TextView matchNameHeaderText = new TextView(container.getContext());
						LinearLayout.LayoutParams matchNameHeaderTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						matchNameHeaderText.setLayoutParams(matchNameHeaderTextp);
						matchNameHeaderText.setText(matchName);
						matchNameHeaderText.setTypeface(fontBold);
						matchNameHeaderText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						matchNameHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_12));
						commonTextLayout.addView(matchNameHeaderText);
						userCheckinDescLL.addView(commonTextLayout);
						//user datetime
						TextView displayDateText = new TextView(container.getContext());
						LinearLayout.LayoutParams displayDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						displayDateText.setLayoutParams(displayDateTextp);
						displayDateText.setText(displayDate);
						displayDateText.setTypeface(font);
						displayDateText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						displayDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_10));
						userCheckinDescLL.addView(displayDateText);
						
						matchFollowHeaderCtnLL.addView(userCheckinDescLL);
						
						matchFollowHeaderLL.addView(matchFollowHeaderCtnLL);
						buzzCtrLL.addView(matchFollowHeaderLL);
						
						/*-------------------------------------------------------------------------------------------------
                		* Buzz Footer Layout
                		*-------------------------------------------------------------------------------------------------
                		*/
						LinearLayout matchFollowFooterLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams matchFollowFooterLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						matchFollowFooterLL.setPadding(utilityClass.dynamicScalingForWidth(5),
								utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), 
								utilityClass.dynamicScalingForWidth(5));
						matchFollowFooterLL.setGravity(Gravity.CENTER_VERTICAL);
						matchFollowFooterLL.setOrientation(LinearLayout.HORIZONTAL);
						matchFollowFooterLL.setLayoutParams(matchFollowFooterLLp);
						matchFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
						//matchDateDescLL
						LinearLayout matchDateDescLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams matchDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(35),LayoutParams.WRAP_CONTENT);
						matchDateDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
						matchDateDescLL.setLayoutParams(matchDateDescLLp);
						matchDateDescLL.setOrientation(LinearLayout.VERTICAL);
						//dateDescLL
						LinearLayout dateDescLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						dateDescLL.setLayoutParams(dateDescLLp);
						dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
						dateDescLL.setOrientation(LinearLayout.VERTICAL);
						 
						TextView seriesDateText = new TextView(container.getContext());
						LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						seriesDateText.setLayoutParams(seriesDateTextp);
						seriesDateText.setText(dateOfStartDate);
						seriesDateText.setTypeface(fontBold);
						// The status value picks the color of the date and month: live, completed
						// and upcoming each get a color resource. Any other status keeps the
						// TextView's default color.
						if(status.equals("live")) {
							seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
						}else if(status.equals("completed")) {
							seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
						}else if(status.equals("upcoming")) {
							seriesDateText.setTextColor(container.getContext().getResources().getColor(R.color.upcoming_text_clr));
						}
						seriesDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_16));
						dateDescLL.addView(seriesDateText);
						
						TextView seriesMonthText = new TextView(container.getContext());
						LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						seriesMonthText.setLayoutParams(seriesMonthTextp);
						seriesMonthText.setText(startMonth);
						seriesMonthText.setTypeface(fontBold);
						if(status.equals("live")) {
							seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
						}else if(status.equals("completed")) {
							seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
						}else if(status.equals("upcoming")) {
							seriesMonthText.setTextColor(container.getContext().getResources().getColor(R.color.upcoming_text_clr));
						}
						seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_16));
						dateDescLL.addView(seriesMonthText);
						matchDateDescLL.addView(dateDescLL);
						
						matchFollowFooterLL.addView(matchDateDescLL);
						
						//matchDescCtrLL
						LinearLayout matchDescCtrLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						matchDescCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
						matchDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						//matchDescLL
						LinearLayout matchDescLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams matchDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(90),LayoutParams.WRAP_CONTENT);
						matchDescLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
						matchDescLL.setLayoutParams(matchDescLLp);
						matchDescLL.setOrientation(LinearLayout.VERTICAL);
						//matchName
						TextView matchNameText = new TextView(container.getContext());
						LinearLayout.LayoutParams matchNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						matchNameText.setLayoutParams(matchNameTextp);
						matchNameText.setText(matchName);
						matchNameText.setTypeface(fontBold);
						matchNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_16));
						matchDescLL.addView(matchNameText);
						//matchDesc
						TextView matchDescText = new TextView(container.getContext());
						LinearLayout.LayoutParams matchDescTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						matchDescText.setLayoutParams(matchDescTextp);
						matchDescText.setText(matchDesc);
						matchDescText.setTypeface(fontBold);
						matchDescText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						matchDescText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_10));
						matchDescLL.addView(matchDescText);
						//venue
						TextView venueText = new TextView(container.getContext());
						LinearLayout.LayoutParams venueTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						venueText.setLayoutParams(venueTextp);
						venueText.setText(matchVanue);
						venueText.setTypeface(fontBold);
						venueText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
						venueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_10));
						matchDescLL.addView(venueText);
						
						matchDescCtrLL.addView(matchDescLL);
						
						//navCtrLL
						LinearLayout navCtrLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams navCtrLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
						navCtrLL.setGravity(Gravity.RIGHT);
						navCtrLL.setLayoutParams(navCtrLLp);
						navCtrLL.setOrientation(LinearLayout.VERTICAL);
						
						LinearLayout navAndStatusLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams navAndStatusLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						navAndStatusLL.setGravity(Gravity.CENTER_VERTICAL);
						navAndStatusLL.setLayoutParams(navAndStatusLLp);
						navAndStatusLL.setOrientation(LinearLayout.HORIZONTAL);
						//matchStatusLL
						LinearLayout statusLL = new LinearLayout(container.getContext());
						LinearLayout.LayoutParams statusLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(70),LayoutParams.WRAP_CONTENT);
						statusLL.setGravity(Gravity.CENTER_HORIZONTAL);
						statusLL.setLayoutParams(statusLLp);
						statusLL.setOrientation(LinearLayout.VERTICAL);
						
						//status
						TextView statusText = new TextView(container.getContext());
						LinearLayout.LayoutParams statusTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
						statusText.setLayoutParams(statusTextp);
						// A completed match shows "VIEW" with a "PERFORMANCE" line under it. Any
						// other status is shown upper-cased in the default locale.
						if(status.equals("completed"))
							statusText.setText("VIEW");
						else 
							statusText.setText(status.toUpperCase(Locale.getDefault()));
						statusText.setTypeface(fontBold);
						if(status.equals("live")) {
							statusText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
						}else if(status.equals("completed")) {
							statusText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
						}else if(status.equals("upcoming")) {
							statusText.setTextColor(container.getContext().getResources().getColor(R.color.upcoming_text_clr));
						}
						statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_10));
						statusLL.addView(statusText);
						//matchperformence
						if(status.equals("completed")) {
							TextView viewPerformenceText = new TextView(container.getContext());
							LinearLayout.LayoutParams viewPerformenceTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
							viewPerformenceText.setTextColor(container.getContext().getResources().getColor(R.color.orange));
							viewPerformenceText.setLayoutParams(viewPerformenceTextp);
							viewPerformenceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.status_10));
							viewPerformenceText.setText("PERFORMANCE");
							viewPerformenceText.setTypeface(fontBold);
							viewPerformenceText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
							statusLL.addView(viewPerformenceText);
						}
						navAndStatusLL.addView(statusLL);
						
						//navImage
						ImageView navImg = new ImageView(container.getContext());
						LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),
								utilityClass.dynamicScalingForWidth(10));
						navImgp.leftMargin = utilityClass.dynamicScalingForWidth(5);
						navImg.setLayoutParams(navImgp);
						// A right-arrow image is drawn after the status block.
						navImg.setBackgroundResource(R.drawable.arrow_right20);
						navAndStatusLL.addView(navImg);
						
						navCtrLL.addView(navAndStatusLL);
						
						
						
						matchDescCtrLL.addView(navCtrLL);
						
						matchFollowFooterLL.addView(matchDescCtrLL);
						
						buzzCtrLL.addView(matchFollowFooterLL);
						
						// The row joins the list only after all its parts are built, so a row that
						// throws partway never appears.
						matchFollowListCtrLL.addView(buzzCtrLL);
					
					}
					} 
						catch (Exception e) {
							e.printStackTrace();
						}
					}
			}
			 catch (Exception e) {
				 e.printStackTrace();
			}

		}
	
	/**
	 * Draws a pie from sweep angles in degrees, in the form calculateData produces, starting at
	 * angle 0 and going around in array order.
	 */
	public class MyGraphview extends View {
		 private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
	    /**
	     * Colors are picked by slice index, so at most four values have a color.
	     */
	    private int[] COLORS = new int[] { Color.rgb(155, 187, 89),Color.rgb(79, 129, 189), Color.rgb(192, 80, 77),Color.WHITE};
	    private float[] value_degree;
	    /**
	     * The drawing bounds are fixed at construction from a base size of 120 passed through the
	     * fragment's scaling helper, so the fragment's onCreate must have run first.
	     */
	    RectF rectf = new RectF(0,0,utilityClass.dynamicScalingForWidth(120),utilityClass.dynamicScalingForWidth(120));
	    int temp = 0;

	    public MyGraphview(Context context, float[] values) {
	        super(context);
	        // The values are copied into a new array, so later changes to the caller's array do
	        // not change the drawing.
	        value_degree = new float[values.length];

	        for (int i = 0; i < values.length; i++) {
	            value_degree[i] = values[i];
	        }
	    }

	    @Override
	    protected void onDraw(Canvas canvas) {

	        super.onDraw(canvas);
	        // temp is reset before each draw. Without this, start angles would keep growing across
	        // redraws.
	        temp = 0;
	        for (int i = 0; i < value_degree.length; i++) {
	            if (i == 0) {
	            	paint.setColor(COLORS[i]);
	                canvas.drawArc(rectf, 0, value_degree[i], true, paint);
	            } else {
	                // Each start angle adds up the earlier sweeps, each cut to an int. For
	                // example, sweeps of 90.5, 90 and 179.5 start at 0, 90 and 180.
	                temp += (int)value_degree[i - 1];
	                paint.setColor(COLORS[i]);
	                canvas.drawArc(rectf,temp , value_degree[i], true, paint);

	            }

	        }
	    }

	}
	
	
}
