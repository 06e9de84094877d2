/*
 * Shows one page of a series leaderboard. onCreate reads the series id, token and page number, and
 * onCreateView inflates the layout, wires a filter menu and starts LeaderBoardAsyncTask. That task
 * fetches the friends and global boards in one background pass, and its onPostExecute hands the
 * board matching mCurrentPage (1 friends, 2 global) to createLeaderBoardDetails, which rebuilds
 * the rows in code. Each filter entry posts its own form request with a different runs_filter; on
 * success it sets the header label, then calls createLeaderBoardDetails, which reads that label
 * back to pick the metric column. State passes through fields: mainLeaderboardContainerLL is
 * assigned only in the task's onPreExecute, listJsonArray keeps the last users array for row taps,
 * and onTaskCompleted hides the progress bar five seconds after the task ends.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own OnTaskCompleted listener, so LeaderBoardAsyncTask can call back into
 * onTaskCompleted and pass the progress bar that should be hidden.
 */
public class SeriesLeaderBoardFragment extends Fragment implements OnTaskCompleted{
	
	/**
	 * Session token taken from ModifiedUtilityClass.getToken() in onCreate and sent as the token
	 * field by the initial load and by each of the four filter requests.
	 */
	private String userToken;
	/**
	 * Static, so it holds the host activity of the most recently created instance; it is used for
	 * dimension resources, the banner lookup and starting WebViewActivity.
	 */
	public static Activity activity;
	private Typeface font;
	private Typeface fontBold;
	/**
	 * Lives in the activity's layout, not in this fragment's view, so it is looked up in onCreate;
	 * createLeaderBoardDetails makes it visible only when a response carries a sponsor object.
	 */
	private ImageView sponsoradBaner;
	/**
	 * Supplies the dynamicScalingForWidth sizes, the token and request URLs, and the shared flags
	 * changed by onTaskCompleted and the back button.
	 */
	private ModifiedUtilityClass utilityClass;
	private LinearLayout topTabsCtrLL;
	/**
	 * Holds the leaderboard rows; it is assigned in LeaderBoardAsyncTask.onPreExecute, so
	 * createLeaderBoardDetails relies on that having run first.
	 */
	private LinearLayout mainLeaderboardContainerLL;
	private ImageLoader imageLoader;
	/**
	 * Static and package-visible, so every instance reads the same value: the one written by the
	 * latest onCreate.
	 */
	static String seriesId;
	/**
	 * Set by doInBackground when both requests finish within 15 seconds and cleared again in
	 * onPostExecute once it has been read.
	 */
	private boolean serverStatus;
	/**
	 * Static scratch holder for the GET URL built in doInBackground; it is reset to empty before
	 * each of the two requests.
	 */
	private static String urlPath = "";
	/**
	 * Board type sent as the type form field by the filter requests: friends for page 1, global
	 * for page 2, and the empty string otherwise.
	 */
	private String type;
	/**
	 * Users array of the last board drawn; row tap handlers index into it by row position, so it
	 * has to describe the rows currently in mainLeaderboardContainerLL.
	 */
	private JSONArray listJsonArray;
	/**
	 * Inflated root view; both LeaderBoardAsyncTask's field initializer and
	 * createLeaderBoardDetails read it, so it must be set before either of them runs.
	 */
	private View v;
	private ViewGroup container;
	static ProgressDialog leaderboardProgressDialog;
	/**
	 * Page index from the current_page argument. 1 picks the friends board and 2 the global board;
	 * any other value makes the initial load draw nothing.
	 */
	int mCurrentPage;
	/**
	 * Finishes the whole host activity instead of popping this fragment.
	 */
	public void onBackpressed(){
		getActivity().finish();
	}
	/**
	 * Gathers everything the page needs before its view exists: the utility helper, series id,
	 * host activity, token, banner sizing and page number.
	 */
	@Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState); 
        utilityClass = new ModifiedUtilityClass(getActivity());
        // Requires the host activity's intent to carry extras. The id is written to the static
        // field that all instances share.
        seriesId = getActivity().getIntent().getExtras().getString("SeriesLeaderBoardFragmentSeriesId");
        activity = getActivity();
	    userToken = utilityClass.getToken();
	    // The banner height is scaled from 29 width units, which matches the 240 by 29 size
	    // requested later when the sponsor image is loaded.
	    sponsoradBaner = (ImageView) activity.findViewById(R.id.series_sponsor_add_baner);
	    LinearLayout.LayoutParams sponsoradBanerp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(29));
	    sponsoradBaner.setLayoutParams(sponsoradBanerp);
	    // getArguments() has to return a bundle here because getInt is called on it below; a
	    // missing current_page key yields 0.
	    Bundle data = getArguments();
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);
	    mCurrentPage = data.getInt("current_page", 0);
    }
	/**
	 * Inflates the page, styles the fixed parts of the layout, wires the filter menu and starts
	 * the initial load. The returned view is also kept in v for later lookups.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, 
        Bundle savedInstanceState) {
		// Kept so onPreExecute can build the back-button image with this container's context.
		this.container = container;
		v = inflater.inflate(R.layout.series_leaderboard_fragment, container, false);
		// A single loader serves the sponsor banner and every avatar drawn by
		// createLeaderBoardDetails.
		imageLoader = new ImageLoader(container.getContext().getApplicationContext(), getActivity());
		fontBold = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/DroidSans.ttf");
		// The window title is in the activity layout, so each page that creates its view rewrites
		// it.
		TextView windowTitleText = (TextView)getActivity().findViewById(R.id.window_title_txt);
		windowTitleText.setText("Leaderboard".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		// Declared final so the change and cancel click handlers below can toggle this menu's
		// visibility.
		final LinearLayout filterListCtrLL = (LinearLayout)v.findViewById(R.id.filter_list_ctr);
		// The menu is 120 width units wide. The strips below use 2 units for the top border and 1
		// unit with 2-unit side margins for each divider.
		LinearLayout.LayoutParams filterListCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120), LinearLayout.LayoutParams.WRAP_CONTENT);
		filterListCtrLL.setLayoutParams(filterListCtrLLp);
		
		LinearLayout selectFilterTopBorderCtrLL = (LinearLayout)v.findViewById(R.id.select_filter_top_border_ctr);
	    LinearLayout.LayoutParams selectFilterTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
	    selectFilterTopBorderCtrLL.setLayoutParams(selectFilterTopBorderCtrLLp);
	    
	    LinearLayout tournamentRunsTopBorderCtrLL = (LinearLayout)v.findViewById(R.id.tournament_runs_top_border_ctr);
	    LinearLayout.LayoutParams tournamentRunsTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    tournamentRunsTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
	    tournamentRunsTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
	    tournamentRunsTopBorderCtrLL.setLayoutParams(tournamentRunsTopBorderCtrLLp);
	    
	    LinearLayout averageTopBorderCtrLL = (LinearLayout)v.findViewById(R.id.average_top_border_ctr);
	    LinearLayout.LayoutParams averageTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    averageTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
	    averageTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
	    averageTopBorderCtrLL.setLayoutParams(averageTopBorderCtrLLp);
	    
	    LinearLayout karmaEarnedTopBorderCtrLL = (LinearLayout)v.findViewById(R.id.karma_earned_top_border_ctr);
	    LinearLayout.LayoutParams karmaEarnedTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    karmaEarnedTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
	    karmaEarnedTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
	    karmaEarnedTopBorderCtrLL.setLayoutParams(karmaEarnedTopBorderCtrLLp);
	    
	    LinearLayout highestScoreTopBorderCtrLL = (LinearLayout)v.findViewById(R.id.highest_score_top_border_ctr);
	    LinearLayout.LayoutParams highestScoreTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    highestScoreTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
	    highestScoreTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
	    highestScoreTopBorderCtrLL.setLayoutParams(highestScoreTopBorderCtrLLp);
	    
	    LinearLayout cancelTopBorderCtrLL = (LinearLayout)v.findViewById(R.id.cancel_top_border_ctr);
	    LinearLayout.LayoutParams cancelTopBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    cancelTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
	    cancelTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
	    cancelTopBorderCtrLL.setLayoutParams(cancelTopBorderCtrLLp);
	    
	    LinearLayout filterCtrBottomBorderCtrLL = (LinearLayout)v.findViewById(R.id.filter_ctr_bottom_border_ctr);
	    LinearLayout.LayoutParams filterCtrBottomBorderCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
	    filterCtrBottomBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
	    filterCtrBottomBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
	    filterCtrBottomBorderCtrLL.setLayoutParams(filterCtrBottomBorderCtrLLp);
	    
	    final TextView leaderboardFilterTextView = (TextView)v.findViewById(R.id.leaderboard_filter_txt);
	    leaderboardFilterTextView.setPadding(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
        // The starting label is TOURNAMENT RUNS, so the first load from LeaderBoardAsyncTask shows
        // the runs column; createLeaderBoardDetails reads this text back to choose the metric.
        leaderboardFilterTextView.setText("TOURNAMENT RUNS");
        // COMPLEX_UNIT_PX makes the pixel value returned by getDimension be used as it is, so the
        // resource already holds the scaled size.
        leaderboardFilterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_16));
        leaderboardFilterTextView.setTypeface(fontBold);
        
        TextView leaderboardChangeBtnTextView = (TextView)v.findViewById(R.id.leaderboard_change_btn_txt);
        LinearLayout.LayoutParams leaderboardChangeBtnTextViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leaderboardChangeBtnTextViewp.rightMargin = utilityClass.dynamicScalingForWidth(10);
        leaderboardChangeBtnTextView.setLayoutParams(leaderboardChangeBtnTextViewp);
        leaderboardChangeBtnTextView.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
        leaderboardChangeBtnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
        leaderboardChangeBtnTextView.setTypeface(font);
        leaderboardChangeBtnTextView.setClickable(true);
        // Only opens the filter menu; the cancel entry further down is what hides it.
        leaderboardChangeBtnTextView.setOnClickListener(new View.OnClickListener(){
 			@Override
 			public void onClick(View v){
 				filterListCtrLL.setVisibility(View.VISIBLE);
 			}
 		});
        
        TextView selectFilterStaticTextView = (TextView)v.findViewById(R.id.select_filter_static_text);
        selectFilterStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
        selectFilterStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
        selectFilterStaticTextView.setTypeface(fontBold);
        selectFilterStaticTextView.setClickable(true);
        
        // Maps the page to a board type. For example, mCurrentPage 1 gives friends, 2 gives
        // global, and 0 leaves the empty string.
        type = "";
        if( mCurrentPage == 1 )
        	type = "friends";
        else if( mCurrentPage == 2 )
        	type = "global";
        
        TextView tournamentRunsStaticTextView = (TextView)v.findViewById(R.id.tournament_runs_static_text);
        tournamentRunsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
        tournamentRunsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
        tournamentRunsStaticTextView.setTypeface(font);
        tournamentRunsStaticTextView.setClickable(true);
        // Fetches the board again with runs_filter none. The label is set before
        // createLeaderBoardDetails runs, so the rebuilt rows show runs with the stake line.
        tournamentRunsStaticTextView.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				// The network call runs in doInBackground; parsing and all view changes wait for
 				// onPostExecute on the UI thread.
 				AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>(){

 					@Override
 					protected HttpEntity doInBackground(Void... arg0) {
 						HttpClient httpclient = new DefaultHttpClient();
 						String urlPath = UtilityClass.API_BASE + "v1.4/series/leaderboard";
 						HttpPost httppost = new HttpPost(urlPath);
 						try {
 							// Five form fields are sent; runs_filter is the only one that differs
 							// between the four filter handlers.
 							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
 							nameValuePairs.add(new BasicNameValuePair("token", userToken));   
 				            nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
 				            nameValuePairs.add(new BasicNameValuePair("type", type));
 				            nameValuePairs.add(new BasicNameValuePair("series_id", seriesId));
 				            nameValuePairs.add(new BasicNameValuePair("runs_filter", "none"));
 				            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 				            HttpResponse httpResponse = httpclient.execute(httppost);
 				            HttpEntity resEntity = httpResponse.getEntity();
 				            // The entity is buffered into memory because the finally block shuts
 				            // the connection manager down before onPostExecute reads the body.
 				            return resEntity != null ? new BufferedHttpEntity(resEntity) : null;
 						} catch (ClientProtocolException e) {
 							e.printStackTrace();
 						} catch (IOException e) {
 							e.printStackTrace();
 						} finally {
 							// Runs on every path, including the successful return, so each tap
 							// creates and discards its own client.
 							httpclient.getConnectionManager().shutdown();
 						}
 						return null;
 					}
 					@Override
 					protected void onPostExecute(HttpEntity resEntity) {
 						// A null entity means the request failed or the response had no body;
 						// nothing is redrawn in that case.
 						if (resEntity != null) {
                 			try{     
                 				// getString throws when status is missing; the catch below handles
                 				// that, and any status other than success also leaves the screen
                 				// unchanged.
                 				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
                 				if(responseJsonObject.getString("status").equals("success")){
                 					leaderboardFilterTextView.setText("TOURNAMENT RUNS");
                 					createLeaderBoardDetails(responseJsonObject);
                 				}
                 			}catch(Exception e) {
                 				e.printStackTrace();
                 			}
                 		   }
 					}
 				};
 				// The three null arguments reach doInBackground as arg0, which ignores them.
 				innerTask.execute(null, null, null);
 			}
         });
        
        TextView averageStaticTextView = (TextView)v.findViewById(R.id.average_static_text);
        averageStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
        averageStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
        averageStaticTextView.setTypeface(font);
        averageStaticTextView.setClickable(true);
        // Same request as the runs entry but with runs_filter average. On success the label
        // becomes AVERAGE, which makes createLeaderBoardDetails show series_avg with the RUNS/M
        // unit and no stake line.
        averageStaticTextView.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>(){

 					@Override
 					protected HttpEntity doInBackground(Void... arg0) {
 						HttpClient httpclient = new DefaultHttpClient();
 						String urlPath = UtilityClass.API_BASE + "v1.4/series/leaderboard";
 						HttpPost httppost = new HttpPost(urlPath);
 						try {
 							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
 							nameValuePairs.add(new BasicNameValuePair("token", userToken));   
 				            nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
 				            nameValuePairs.add(new BasicNameValuePair("type", type));
 				            nameValuePairs.add(new BasicNameValuePair("series_id", seriesId));
 				            nameValuePairs.add(new BasicNameValuePair("runs_filter", "average"));
 				            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 				            HttpResponse httpResponse = httpclient.execute(httppost);
 				            HttpEntity resEntity = httpResponse.getEntity();
 				            return resEntity != null ? new BufferedHttpEntity(resEntity) : null;
 						} catch (ClientProtocolException e) {
 							e.printStackTrace();
 						} catch (IOException e) {
 							e.printStackTrace();
 						} finally {
 							httpclient.getConnectionManager().shutdown();
 						}
 						return null;
 					}
 					@Override
 					protected void onPostExecute(HttpEntity resEntity) {
 						if (resEntity != null) {
                 			try{     
                 				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
                 				if(responseJsonObject.getString("status").equals("success")){
                 					leaderboardFilterTextView.setText("AVERAGE");
                 					createLeaderBoardDetails(responseJsonObject);
                 				}
                 			}catch(Exception e) {
                 				e.printStackTrace();
                 			}
                 		   }
 					}
 				};
 				innerTask.execute(null, null, null);
 			}
         });
        
        TextView karmaEarnedStaticTextView = (TextView)v.findViewById(R.id.karma_earned_static_text);
        karmaEarnedStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
        karmaEarnedStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
        karmaEarnedStaticTextView.setTypeface(font);
        karmaEarnedStaticTextView.setClickable(true);
        // Sends runs_filter karma. On success the label KARMA EARNED makes each row show
        // karma_earned under the COINS unit, without the stake line.
        karmaEarnedStaticTextView.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>(){

 					@Override
 					protected HttpEntity doInBackground(Void... arg0) {
 						HttpClient httpclient = new DefaultHttpClient();
 						String urlPath = UtilityClass.API_BASE + "v1.4/series/leaderboard";
 						HttpPost httppost = new HttpPost(urlPath);
 						try {
 							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
 							nameValuePairs.add(new BasicNameValuePair("token", userToken));   
 				            nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
 				            nameValuePairs.add(new BasicNameValuePair("type", type));
 				            nameValuePairs.add(new BasicNameValuePair("series_id", seriesId));
 				            nameValuePairs.add(new BasicNameValuePair("runs_filter", "karma"));
 				            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 				            HttpResponse httpResponse = httpclient.execute(httppost);
 				            HttpEntity resEntity = httpResponse.getEntity();
 				            return resEntity != null ? new BufferedHttpEntity(resEntity) : null;
 						} catch (ClientProtocolException e) {
 							e.printStackTrace();
 						} catch (IOException e) {
 							e.printStackTrace();
 						} finally {
 							httpclient.getConnectionManager().shutdown();
 						}
 						return null;
 					}
 					@Override
 					protected void onPostExecute(HttpEntity resEntity) {
 						if (resEntity != null) {
                 			try{     
                 				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
                 				if(responseJsonObject.getString("status").equals("success")){
                 					leaderboardFilterTextView.setText("KARMA EARNED");
                 					createLeaderBoardDetails(responseJsonObject);
                 				}
                 			}catch(Exception e) {
                 				e.printStackTrace();
                 			}
                 		   }
 					}
 				};
 				innerTask.execute(null, null, null);
 			}
         });
        
        TextView highestScoreStaticTextView = (TextView)v.findViewById(R.id.highest_score_static_text);
        highestScoreStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
        highestScoreStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
        highestScoreStaticTextView.setTypeface(font);
        highestScoreStaticTextView.setClickable(true);
        // Sends runs_filter highscore. On success the label HIGHEST SCORE makes each row show
        // high_score, keeping the RUNS unit and the stake line.
        highestScoreStaticTextView.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>(){

 					@Override
 					protected HttpEntity doInBackground(Void... arg0) {
 						HttpClient httpclient = new DefaultHttpClient();
 						String urlPath = UtilityClass.API_BASE + "v1.4/series/leaderboard";
 						HttpPost httppost = new HttpPost(urlPath);
 						try {
 							List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
 							nameValuePairs.add(new BasicNameValuePair("token", userToken));   
 				            nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
 				            nameValuePairs.add(new BasicNameValuePair("type", type));
 				            nameValuePairs.add(new BasicNameValuePair("series_id", seriesId));
 				            nameValuePairs.add(new BasicNameValuePair("runs_filter", "highscore"));
 				            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
 				            HttpResponse httpResponse = httpclient.execute(httppost);
 				            HttpEntity resEntity = httpResponse.getEntity();
 				            return resEntity != null ? new BufferedHttpEntity(resEntity) : null;
 						} catch (ClientProtocolException e) {
 							e.printStackTrace();
 						} catch (IOException e) {
 							e.printStackTrace();
 						} finally {
 							httpclient.getConnectionManager().shutdown();
 						}
 						return null;
 					}
 					@Override
 					protected void onPostExecute(HttpEntity resEntity) {
 						if (resEntity != null) {
                 			try{     
                 				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
                 				if(responseJsonObject.getString("status").equals("success")){
                 					leaderboardFilterTextView.setText("HIGHEST SCORE");
                 					createLeaderBoardDetails(responseJsonObject);
                 				}
                 			}catch(Exception e) {
                 				e.printStackTrace();
                 			}
                 		   }
 					}
 				};
 				innerTask.execute(null, null, null);
 			}
         });
        
        TextView filterCancelSelectionTextView = (TextView)v.findViewById(R.id.filter_cancel_selection_text);
        filterCancelSelectionTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
        filterCancelSelectionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
        filterCancelSelectionTextView.setTypeface(font);
        filterCancelSelectionTextView.setClickable(true);
        // Hides the filter menu without changing the label or the rows.
        filterCancelSelectionTextView.setOnClickListener(new View.OnClickListener(){
 			@Override
 			public void onClick(View v){
 				filterListCtrLL.setVisibility(View.GONE);
 			}
 		});
	    // Clears the activity's top tab strip before this page loads.
	    topTabsCtrLL = (LinearLayout)getActivity().findViewById(R.id.top_tabs_ctr);
        topTabsCtrLL.removeAllViews();
        // Must stay after v is assigned, because the task's field initializer finds the progress
        // bar in v and its constructor shows it at once on this thread.
        new LeaderBoardAsyncTask(this).execute();
		return v;
    } 
	/**
	 * Rebuilds the list from a response shaped as data with an optional sponsor object and a users
	 * array. Each user becomes a block with a rank badge, avatar, name, question and match counts,
	 * and one metric column chosen by the header label. Any exception, including a missing key, is
	 * caught after the finished blocks have been added; for example, a bad entry at index 5 leaves
	 * blocks 0 to 4 on screen.
	 */
	void createLeaderBoardDetails( final JSONObject jsonObject ){
      	try{
      		    // Old rows are removed first, so repeated calls from the task and the filter
      		    // handlers replace the list rather than append to it.
      		    mainLeaderboardContainerLL.removeAllViews();
  				JSONObject leaderboardFriendsJsonObject = jsonObject;
  				JSONObject seriesLeaderboardDataJsonObject = leaderboardFriendsJsonObject.getJSONObject("data");
  				// The banner is made visible only when a sponsor object is present; an empty
  				// ad_banner path uses the placeholder drawable instead of the loader.
  				if( seriesLeaderboardDataJsonObject.has("sponsor")){
  					sponsoradBaner.setVisibility(View.VISIBLE);
  					final JSONObject sponsorJsonObject = seriesLeaderboardDataJsonObject.getJSONObject("sponsor");
  					final String adBannerPath = sponsorJsonObject.getString("ad_banner");
  					final String adBannerUrl = sponsorJsonObject.getString("url");
  					if( !adBannerPath.equals("") ){
  						imageLoader.DisplayImage(adBannerPath, sponsoradBaner, utilityClass.dynamicScalingForWidth(240), utilityClass.dynamicScalingForWidth(29), R.drawable.placeholder_sponsor_adbanner);
  					}
  					else {
  						sponsoradBaner.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
  					}
  					// Opens WebViewActivity on the sponsor url. The banner is made unclickable for
  					// 1000 ms after a tap, so a quick second tap within that time does not start
  					// another activity.
  					sponsoradBaner.setOnClickListener(new View.OnClickListener(){
  			             @Override
  			             public void onClick(final View v){
  			            	 Intent newIntent = new Intent(activity.getBaseContext(), WebViewActivity.class);
			                 Bundle b = new Bundle();
			                 b.putString("webViewTitle", " ");
			                 b.putString("webUrl", adBannerUrl);
			                 b.putBoolean("isFromNews", false);
			                 b.putBoolean("isBottomCtrNeeded", false);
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
  				}
  				// Stored in the field so the row tap handlers read the same array that the rows
  				// are built from.
  				listJsonArray = seriesLeaderboardDataJsonObject.getJSONArray("users");
  				for(int i = 0; i < listJsonArray.length(); i++){	
  					JSONObject listDataObj = listJsonArray.getJSONObject(i);
  					// position is displayed only from the fourth row onward; the first three rows
  					// get medal images chosen by the loop index i.
  					final String pos = listDataObj.getString("position");
  					String imagePath = listDataObj.getString("photo");
  					// read only to require the field; the value is not shown
  					listDataObj.getString("runs_avg");
  					String questions = listDataObj.getString("bets_correct");
  					String matches = listDataObj.getString("match_count");
  					String isAppUser = listDataObj.getString("app_user");
  					String username = listDataObj.getString("username");
  					String highScore = listDataObj.getString("high_score");
  					String points = listDataObj.getString("runs");
  					String stake = listDataObj.getString("stake");
  					final String userId = listDataObj.getString("user_id");
  					String averageScore = listDataObj.getString("series_avg");
  					String karmaEarned = listDataObj.getString("karma_earned");
  					// read only to require the field; the value is not shown
  					listDataObj.getString("total_runs");
  					
  					// Outer vertical block for one user, holding an optional top border, the row
  					// and a separator; an app_user value of yes gives it the highlight color
  					// instead of white.
  					LinearLayout friendsListCtrLL  = new LinearLayout(getActivity());
  			        LinearLayout.LayoutParams friendsListCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        friendsListCtrLL.setLayoutParams(friendsListCtrLLp);
  			        friendsListCtrLL.setOrientation(LinearLayout.VERTICAL);
  			        if(isAppUser.equals("yes")){
  			        	friendsListCtrLL.setBackgroundResource(R.color.leaderboard_login_user_highlighted_clr);
  			        }
  			        else
  			        	friendsListCtrLL.setBackgroundResource(R.color.white);
  			        // Only the first block gets the 2-unit top border.
  			        if( i == 0 ){
  			        	LinearLayout matchSepCtrLL = new LinearLayout(activity);
  				        LinearLayout.LayoutParams matchSepCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
  				        matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
  				        matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
  				        matchSepCtrLL.setBackgroundResource(R.color.series_central_match_list_top_border_clr);
  				        friendsListCtrLL.addView(matchSepCtrLL);
  			        }
  			        LinearLayout leaderboardFriendCtnLL  = new LinearLayout(getActivity());
  			        LinearLayout.LayoutParams leaderboardFriendCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        leaderboardFriendCtnLLp.setMargins(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
  			        leaderboardFriendCtnLL.setLayoutParams(leaderboardFriendCtnLLp);
  			        leaderboardFriendCtnLL.setOrientation(LinearLayout.HORIZONTAL);
  			        leaderboardFriendCtnLL.setGravity(Gravity.CENTER_VERTICAL);
  			        leaderboardFriendCtnLL.setClickable(true);
  			        // Works out which block was tapped and opens that user's profile from
  			        // listJsonArray. For example, tapping the third block gives childIndex 2; the
  			        // loop matches at i = 2 and passes users[2].user_id as friendId.
  			        leaderboardFriendCtnLL.setOnClickListener(new View.OnClickListener() {
  			            @Override
  			            public void onClick(final View v){
  			               // v is the row; its parent is the user's outer block, and that block's
  			               // parent is the list container, whose child order follows the users
  			               // array.
  			               final LinearLayout parent = (LinearLayout)v.getParent();
  			               final LinearLayout superParent = (LinearLayout)parent.getParent();
  			               int childIndex = superParent.indexOfChild(parent);
  			               for(int i = 0; i < listJsonArray.length(); i++){
  			            	  if( childIndex == i ){
  			            		  try{
  			            			  	JSONObject friendDataObj = listJsonArray.getJSONObject(i);
  			            		  		Intent newIntent = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);
  			                       		Bundle b = new Bundle();
  			                            b.putString("friendId", friendDataObj.getString("user_id"));
  			                            newIntent.putExtras(b);
  			                            // The row is made unclickable for 1000 ms so that taps
  			                            // within that window do not open more profiles.
  			                            v.setClickable(false); 
  						                Handler handler = new Handler(); 
  						                Runnable r = new Runnable() { 
  						                public void run() { 
  						                	v.setClickable(true); 
  						                } 
  						                };
  						                handler.postDelayed(r, 1000);
  						            	getActivity().startActivity(newIntent);
  			            		  }
  			            		  catch(Exception e){
  			            			  e.printStackTrace();
  			            		  }
  			            	  }
  			               }
  			            }
  			        });
  			        // A 30 by 30 badge with 5-unit side margins. i values 0, 1 and 2 get the
  			        // first, second and third place images; later rows get a grey circle with the
  			        // position text centered.
  			        LinearLayout positionImageCtrLL  = new LinearLayout(getActivity());
  			        LinearLayout.LayoutParams positionImageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));
  			        positionImageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
  			        positionImageCtrLL.setLayoutParams(positionImageCtrLLp);
  			        positionImageCtrLL.setOrientation(LinearLayout.VERTICAL);
  			        if( i == 0 ){
  			        	ImageView image = new ImageView(getActivity());
  		        		LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
  		        		image.setLayoutParams(imagep);
  		        		image.setBackgroundResource(R.drawable.first_place_leaderboard2x);
  		        		positionImageCtrLL.addView(image);
  			        }
  			        else if( i == 1 ){
  			        	ImageView image = new ImageView(getActivity());
  		        		LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
  		        		image.setLayoutParams(imagep);
  		        		image.setBackgroundResource(R.drawable.second_place_leaderboard2x);
  		        		positionImageCtrLL.addView(image);
  			        }
  			        else if( i == 2 ){
  			        	ImageView image = new ImageView(getActivity());
  		        		LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
  		        		image.setLayoutParams(imagep);
  		        		image.setBackgroundResource(R.drawable.third_place_leaderboard2x);
  		        		positionImageCtrLL.addView(image);
  			        }
  			        else {
  			        	positionImageCtrLL.setBackgroundResource(R.drawable.grey_circle_border);
  			        	positionImageCtrLL.setGravity(Gravity.CENTER);
  			        	TextView posText = new TextView(getActivity());
  			        	LinearLayout.LayoutParams posTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        	posText.setText(pos);
  			        	posText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
  			        	posText.setLayoutParams(posTextp);
  			        	posText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_18));
  			        	posText.setTypeface(fontBold);
  			        	positionImageCtrLL.addView(posText);
  			        }
  			        leaderboardFriendCtnLL.addView(positionImageCtrLL);
  			        LinearLayout imageCtrLL  = new LinearLayout(getActivity());
  			        LinearLayout.LayoutParams imageCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));
  			        imageCtrLL.setLayoutParams(imageCtrLLp);
  			        imageCtrLL.setOrientation(LinearLayout.VERTICAL);
  			        imageCtrLL.setClickable(true);
  			        // The avatar tap uses the userId captured for this row directly, so no index
  			        // lookup is needed; it uses the same 1000 ms unclickable window as the row.
  			        imageCtrLL.setOnClickListener(new View.OnClickListener() {
  			            @Override
  			            public void onClick(final View v){
  	            			try{
  		            			Intent newIntent = new Intent(getActivity().getBaseContext(), FriendProfileActivity.class);
  		                   		Bundle b = new Bundle();
  		                        b.putString("friendId", userId);
  		                        newIntent.putExtras(b);
  		                        v.setClickable(false); 
  				                Handler handler = new Handler(); 
  				                Runnable r = new Runnable() { 
  				                public void run() { 
  				                	v.setClickable(true); 
  				                } 
  				                };
  				                handler.postDelayed(r, 1000);
  				            	getActivity().startActivity(newIntent);
  	            			}
  	            			catch(Exception e){
  	            				e.printStackTrace();
  	            			}
  			            }
  			        });
  					// The rounded avatar fills its 30 by 30 container.
  					RoundedImageView image = new RoundedImageView(getActivity());
  		        	LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
  		        	image.setLayoutParams(imagep);
  		            // An empty photo path skips the loader and sets the default profile drawable
  		            // as the background.
  		            if( !imagePath.equals("") ){
  		        		imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30), R.drawable.profile_image2x);
  		        	}
  		        	else {
  		        		image.setBackgroundResource(R.drawable.profile_image2x);
  		        	}
  		        	imageCtrLL.addView(image);
  		        	leaderboardFriendCtnLL.addView(imageCtrLL);
  		        	// The details column is fixed at 90 units wide, so the name and match lines
  		        	// are kept to one line and the question line is cut with an ellipsis at its
  		        	// end.
  		        	LinearLayout friendScoreDetailsLL  = new LinearLayout(getActivity());
  			        LinearLayout.LayoutParams friendScoreDetailsLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(90), LinearLayout.LayoutParams.WRAP_CONTENT);
  			        friendScoreDetailsLL.setLayoutParams(friendScoreDetailsLLp);
  			        friendScoreDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
  			        friendScoreDetailsLL.setOrientation(LinearLayout.VERTICAL);
  			        friendScoreDetailsLL.setGravity(Gravity.CENTER_VERTICAL);
  			        TextView friendNameText = new TextView(getActivity());
  			        LinearLayout.LayoutParams friendNameTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        friendNameText.setText("@" + username);
  			        friendNameText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
  			        friendNameText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
  			        friendNameText.setLines(1);
  			        friendNameText.setLayoutParams(friendNameTextp);
  			        friendNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
  			        friendNameText.setTypeface(fontBold);
  			        friendScoreDetailsLL.addView(friendNameText);
  			        TextView questionCountsText = new TextView(getActivity());
  			        LinearLayout.LayoutParams questionCountsTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        // The Questions line shows bets_correct and the Matches line shows
  			        // match_count.
  			        questionCountsText.setText("Questions: " + questions);
  			        questionCountsText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
  			        questionCountsText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
  			        questionCountsText.setLayoutParams(questionCountsTextp);
  			        questionCountsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
  			        questionCountsText.setSingleLine();
  			        questionCountsText.setEllipsize(TextUtils.TruncateAt.END);
  			        questionCountsText.setTypeface(fontBold);
  			        friendScoreDetailsLL.addView(questionCountsText);
  			        TextView matchesCountsText = new TextView(getActivity());
  			        LinearLayout.LayoutParams matchesCountsTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        matchesCountsText.setText("Matches: " + matches);
  			        matchesCountsText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
  			        matchesCountsText.setTextColor(getActivity().getResources().getColor(R.color.dark_grey));
  			        matchesCountsText.setLayoutParams(matchesCountsTextp);
  			        matchesCountsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
  			        matchesCountsText.setLines(1);
  			        matchesCountsText.setTypeface(fontBold);
  			        friendScoreDetailsLL.addView(matchesCountsText);
  			        leaderboardFriendCtnLL.addView(friendScoreDetailsLL);
  			        LinearLayout runsDetailsLL  = new LinearLayout(getActivity());
  			        LinearLayout.LayoutParams runsDetailsLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        runsDetailsLL.setLayoutParams(runsDetailsLLp);
  			        runsDetailsLL.setGravity(Gravity.CENTER);
  					runsDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5), 0);
  			        runsDetailsLL.setOrientation(LinearLayout.VERTICAL);
  			        // v here is the fragment's root view, so this reads the header label last set
  			        // by onCreateView or by a filter handler.
  			        final TextView leaderboardFilterTextView = (TextView)v.findViewById(R.id.leaderboard_filter_txt);
  			        // Metric mapping: TOURNAMENT RUNS gives runs, HIGHEST SCORE gives high_score,
  			        // KARMA EARNED gives karma_earned and AVERAGE gives series_avg; any other
  			        // label keeps runs.
  			        String dynamicStr = points;
                    String leaderboardFilterStr = leaderboardFilterTextView.getText().toString();
                    if( leaderboardFilterStr.equals("TOURNAMENT RUNS")){
                    	dynamicStr = points;
                    }
                    else if( leaderboardFilterStr.equals("HIGHEST SCORE")){
                    	dynamicStr = highScore;
                    }
                    else if( leaderboardFilterStr.equals("KARMA EARNED")){
                    	dynamicStr = karmaEarned;
                    }
                    else if( leaderboardFilterStr.equals("AVERAGE")){
                    	dynamicStr = averageScore;
                    }  			        
                    TextView runsText = new TextView(getActivity());
  			        LinearLayout.LayoutParams runsTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        runsText.setText(dynamicStr);
  			        runsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
  			        runsText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
  			        runsText.setLayoutParams(runsTextp);
  			        runsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_16));
  			        runsText.setTypeface(fontBold);
  			        runsDetailsLL.addView(runsText);
  			        TextView staticRunsText = new TextView(getActivity());
  			        LinearLayout.LayoutParams staticRunsTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  			        // Unit under the metric: RUNS for the runs and high score filters, COINS for
  			        // karma and RUNS/M for average; any other label leaves it blank.
  			        if( leaderboardFilterStr.equals("TOURNAMENT RUNS") || leaderboardFilterStr.equals("HIGHEST SCORE") ){
  			        	staticRunsText.setText("RUNS");
                    }
                    else if( leaderboardFilterStr.equals("KARMA EARNED")){
                    	staticRunsText.setText("COINS");
                    }
                    else if( leaderboardFilterStr.equals("AVERAGE")){
                    	staticRunsText.setText("RUNS/M");
                    }  	  
  			        staticRunsText.setTextColor(getActivity().getResources().getColor(R.color.scoreColor));
  			        staticRunsText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
  			        staticRunsText.setLayoutParams(staticRunsTextp);
  			        staticRunsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_12));
  			        staticRunsText.setTypeface(font);
  			        runsDetailsLL.addView(staticRunsText); 
  			        // The at-stake line appears only under the runs and high score filters.
  			        if( leaderboardFilterStr.equals("TOURNAMENT RUNS") || leaderboardFilterStr.equals("HIGHEST SCORE") ){
  			        TextView stakeText = new TextView(getActivity());
			        LinearLayout.LayoutParams stakeTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			        stakeText.setText(stake + " at stake");
			        stakeText.setShadowLayer(1, 0, 1, getActivity().getResources().getColor(R.color.white));
			        stakeText.setTextColor(getActivity().getResources().getColor(R.color.light_red));
			        stakeText.setLayoutParams(stakeTextp);
			        stakeText.setSingleLine();
			        stakeText.setEllipsize(TextUtils.TruncateAt.END);
			        stakeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.leader_board_10));
			        stakeText.setTypeface(font);
			        runsDetailsLL.addView(stakeText);
  			        }
  			        leaderboardFriendCtnLL.addView(runsDetailsLL);
  			        friendsListCtrLL.addView(leaderboardFriendCtnLL);
  			        // Each user block ends with a 1-unit dark grey divider that has 2-unit side
  			        // margins.
  			        View sepView  = new LinearLayout(getActivity());
		    		LinearLayout.LayoutParams sepViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
		            sepViewp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		            sepViewp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		            sepView.setLayoutParams(sepViewp);
		            sepView.setBackgroundResource(R.color.dark_grey);
		            friendsListCtrLL.addView(sepView);
  			        // The block is added to the list only after all its parts are built, so an
  			        // exception partway through a user drops only that block.
  			        mainLeaderboardContainerLL.addView(friendsListCtrLL);

  				}
      	} catch(Exception e) {
      		e.printStackTrace();
      	}
	}
	/**
	 * LeaderBoardAsyncTask calls this five seconds after handling its results. obj must be the
	 * ProgressBar the task passes, or the cast fails. It also sets two shared flags on
	 * utilityClass.
	 */
	@Override
	public void onTaskCompleted(final Object obj) {
		
		((ProgressBar) obj).setVisibility(View.GONE);
		utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		utilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted", "yes");
	}
	/**
	 * Loads both boards in one background pass and draws the one for this page. Create it only
	 * after v is inflated, because the progress bar field is looked up in v when the object is
	 * constructed.
	 */
	class LeaderBoardAsyncTask extends AsyncTask<Object, Void, Object[]>{
		ProgressBar matchesProgressBar = (ProgressBar) v.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted matchesListener;
		ProgressDialog dialog;
		/**
		 * Shows the progress bar on the thread that creates the task; it stays visible until
		 * onTaskCompleted runs.
		 */
		public LeaderBoardAsyncTask(final OnTaskCompleted listener) {
        	matchesProgressBar.setVisibility(View.VISIBLE);
            matchesListener = listener;
        }
        /**
         * Runs on the UI thread before the requests start: it installs the back button, binds and
         * clears the list container, and moves the pager.
         */
        @Override
        protected void onPreExecute() {
        	// Replaces the activity's left logo area with a back button that clears
        	// onLeaderBoardPage and finishes the activity.
        	LinearLayout backBtnForPlayCtrLL = (LinearLayout)getActivity().findViewById(R.id.left_logo_ctr);
            backBtnForPlayCtrLL.removeAllViews();
            backBtnForPlayCtrLL.setClickable(true);
            ImageView backImage = new ImageView(container.getContext());
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnForPlayCtrLL.addView(backImage);
			backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener() {
			     @Override
			     public void onClick(View v) {
			    	 utilityClass.onLeaderBoardPage = false;
			    	 getActivity().finish();
			     }
			});
    		// This is the only place the list container field is assigned, and its old rows are
    		// cleared here.
    		mainLeaderboardContainerLL = (LinearLayout)v.findViewById(R.id.leaderboard_ctr);
    		LinearLayout.LayoutParams mainLeaderboardContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			mainLeaderboardContainerLLp.setMargins(utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1));
			mainLeaderboardContainerLL.removeAllViews();
    		// Moves the activity's pager to match its isActive flag: 1 selects item 0, 2 selects
    		// item 1, and other values leave the pager as it is.
    		if(SeriesLeaderBoardFragmentActivity.isActive == 1){
				SeriesLeaderBoardFragmentActivity.seriesLeaderboardPager.setCurrentItem(0);
			}
			else if(SeriesLeaderBoardFragmentActivity.isActive == 2){
				SeriesLeaderBoardFragmentActivity.seriesLeaderboardPager.setCurrentItem(1);
			}
        }
        /**
         * Builds two GET URLs, reads and parses both boards, and records whether the whole
         * exchange was fast enough to use.
         */
        @Override
        protected Object[] doInBackground(final Object... params) {
        	// execute() is called with no arguments, so params is an empty array; that array is
        	// what gets returned on failure.
        	Object result[] = params;
        	try{
			 	// The timing covers both requests together.
			 	long startTime = System.currentTimeMillis();
			    urlPath = "";
				result = new Object[2];
				String urlType = "v1.4/series/leaderboard";
	            // Both requests use the same parameter names; only the type value differs between
	            // the friends and global value arrays.
	            String paramNames[] = {"token", "type", "api_key", "series_id", "runs_filter"};
	            String fParamValues[] = {userToken, "friends", "1234", seriesId, "none"};
	            urlPath = utilityClass.getRequestUrl(urlType, paramNames, fParamValues);
	    		Log.d("urlPath", urlType);
				// The friends board is read first, then the global one. A failure in either jumps
				// to the catch block, which returns params instead of the partly filled array.
				String commonBuzzJsonString = JsonParserUtility.readJsonData(urlPath);
				JSONObject friendLeaderboardJsonObject = new JSONObject(commonBuzzJsonString);
				urlPath = "";
				String gParamValues[] = {userToken, "global", "1234", seriesId, "none"};
	            urlPath = utilityClass.getRequestUrl(urlType, paramNames, gParamValues);
	    		Log.d("urlPath", urlType);
				commonBuzzJsonString = JsonParserUtility.readJsonData(urlPath);
				JSONObject globalLeaderboardJsonObject = new JSONObject(commonBuzzJsonString);
		        Long elapsedTime = System.currentTimeMillis() - startTime;
			    // Results are used only if both calls together took under 15000 ms. For example,
			    // 9000 ms sets serverStatus true, while 16000 ms sets it false and onPostExecute
			    // then draws nothing.
			    if(elapsedTime < 15*1000){
					serverStatus = true;
			    }
			    else
					serverStatus = false;
				result[0] = friendLeaderboardJsonObject;
				result[1] = globalLeaderboardJsonObject;
			}
			catch(Exception e){
	   	    	// serverStatus is not changed here, so onPostExecute draws only if it was already
	   	    	// true.
	   	    	Log.d("Error7", String.valueOf(e.getMessage()));
	   	    	result = params;
			}
			return result;
        }
        /**
         * Runs on the UI thread after the background pass; drawing and the delayed progress-bar
         * hiding are kept separate.
         */
        @Override
        protected void onPostExecute(final Object[] result) {
        	try{
				// The flag is cleared as it is read. The task then draws result[0] for page 1 or
				// result[1] for page 2; other pages draw nothing.
				if(serverStatus){
					serverStatus = false;
					if( mCurrentPage == 1 ){ 
					createLeaderBoardDetails((JSONObject)result[0]);
					}
					else if( mCurrentPage == 2 )
		        	createLeaderBoardDetails((JSONObject)result[1]);
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
        	// Whether or not rows were drawn, the progress bar is hidden through the listener 5000
        	// ms later.
        	Handler handler = new Handler();
        	
        	Runnable r = new Runnable() {
        		 public void run() {
        			 matchesListener.onTaskCompleted(matchesProgressBar);
        		 }
        	};

        	handler.postDelayed(r, 5000);

        }
	}
}
