/*
 * Shows a leaderboard page inside a pager: on creation it fetches the weekly friends and global
 * leaderboards in the background and renders whichever one matches the page index passed in the
 * fragment arguments. A filter panel offers seven stats (high score, career runs, fifties,
 * hundreds, accuracy, strike rate, average). Each choice posts a form request and, on a "success"
 * status, writes the stat's name into the header label and re-renders through
 * createLeaderBoardDetails. That method reads the header label back to decide which value each row
 * shows, so the label is shared state, along with listJsonArray and the row container.
 * onCreateView must set v and container before LeaderBoardAsyncTask is built. After the initial
 * load, a delayed callback to onTaskCompleted hides the progress bar.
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
import android.view.View.OnClickListener;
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
 * Implements OnTaskCompleted so that LeaderBoardAsyncTask can hand its progress bar back to this
 * fragment, which then hides it.
 */
public class LeaderBoardFragment extends Fragment implements OnTaskCompleted{

	/**
	 * Bold DroidSans loaded from assets in onCreateView; used for the header label, user names,
	 * position numbers and each row's stat value.
	 */
	private Typeface fontBold;

	/**
	 * Regular DroidSans loaded from assets in onCreateView; used for the filter entries, captions
	 * and the stake line.
	 */
	private Typeface font;

	/**
	 * Static, so it is shared by every instance of this fragment;
	 * LeaderBoardAsyncTask.doInBackground overwrites it with each GET URL it builds, while the
	 * filter tasks declare a local variable of the same name that shadows it.
	 */
	private static String urlPath = "";

	static String matchId;

	/**
	 * Set in doInBackground only when both leaderboard requests finish in under 15000 ms, then
	 * read and reset in onPostExecute.
	 */
	private boolean serverStatus;

	/**
	 * Root view inflated in onCreateView; LeaderBoardAsyncTask's field initializer and
	 * createLeaderBoardDetails look views up in it, so it must be assigned before either runs.
	 */
	private View v;

	/**
	 * Static, so it holds the activity from whichever instance ran onCreate last; every instance
	 * uses it for lookups in the activity's layout, for resources and to start activities.
	 */
	public static Activity activity;

	/**
	 * Parent passed to onCreateView; onPreExecute uses its context to build the back-button image.
	 */
	private ViewGroup container;

	/**
	 * Created in onCreateView and used by createLeaderBoardDetails for the sponsor banner and the
	 * avatars.
	 */
	private ImageLoader imageLoader;

	/**
	 * Holds one wrapper per user row; it is assigned in onPreExecute, which runs synchronously
	 * inside execute() at the end of onCreateView, so it is already set when any filter request
	 * completes.
	 */
	private LinearLayout mainLeaderboardContainerLL;

	static ProgressDialog leaderboardProgressDialog;

	/**
	 * Tab strip in the host activity's layout, emptied in onCreateView.
	 */
	private LinearLayout topTabsCtrLL;
	
	/**
	 * Users array from the last rendered response; a row's click handler turns the row's position
	 * into an index here, so this array must match the rows currently on screen.
	 */
	private JSONArray listJsonArray;
		
	/**
	 * "friends" for page 1, "global" for page 2, and empty for any other page; every filter
	 * request sends it as the type parameter.
	 */
	private String type;
	
	/**
	 * Supplies the stored token, the width-based scaling used for every size and margin, and the
	 * flags set on completion and on back navigation.
	 */
	private ModifiedUtilityClass utilityClass;
	
	/**
	 * Read once in onCreate and sent as the token parameter by every request.
	 */
	private String userToken;
	
	/**
	 * Looked up in the activity's layout rather than in this fragment's view, so both pages share
	 * the same banner view.
	 */
	private ImageView sponsoradBaner;

    /**
     * Comes from the "current_page" argument and defaults to 0; 1 selects the friends leaderboard
     * and 2 the global one, while 0 leaves type empty and skips the initial render.
     */
    int mCurrentPage;

    /**
     * Fragment has no back-press callback, so this runs only when host code calls it by name; it
     * finishes the activity held in the static field.
     */
    public void onBackpressed() {
        activity.finish();
    }

	/**
	 * The order matters: utilityClass must exist before the token is read, and activity must be
	 * assigned before the banner is looked up through it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		utilityClass = new ModifiedUtilityClass(getActivity());
		activity=getActivity();
		if(activity != null) {
			Log.d("log activity", "Not null");
		} else {
			Log.d("log activity", "null");
		}
		// Stored once; a token that changes later is not seen by this instance.
		userToken = utilityClass.getToken();
		// Requires an arguments bundle: with none, data is null and the getInt call below throws.
		final Bundle data = getArguments();
		// Removes all StrictMode checks for the calling thread, which here is the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// The activity's layout must already contain this view when onCreate runs, otherwise
		// setLayoutParams below throws on null.
		sponsoradBaner = (ImageView) activity.findViewById(R.id.sponsor_add_baner);
		// Full width and 29 scaled units high, matching the 240 by 29 size that
		// createLeaderBoardDetails asks the image loader for.
		LinearLayout.LayoutParams sponsoradBanerp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(29));
		sponsoradBaner.setLayoutParams(sponsoradBanerp);
        mCurrentPage = data.getInt("current_page", 0);
	}

	/**
	 * Sizes and styles the filter panel, attaches one request handler per stat entry, clears the
	 * activity's tab strip and starts the initial two-leaderboard load; the returned v is the
	 * inflated layout.
	 */
	@Override  
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		this.container = container;

		/**Inflate the leaderboard layout; this view is returned**/
		v = inflater.inflate(R.layout.leaderboard_fragment,container, false);
		// Takes the application context for loading and the activity separately.
		imageLoader = new ImageLoader(container.getContext().getApplicationContext(), activity);
		fontBold = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/DroidSans.ttf");
		// The window title lives in the activity's layout, so every page rewrites the same view.
		TextView windowTitleText = (TextView)activity.findViewById(R.id.window_title_txt);
		windowTitleText.setText("Leaderboard".toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		
		// Declared final because the change button and the cancel entry toggle its visibility from
		// their click handlers; its width is 120 scaled units.
		final LinearLayout filterListCtrLL = (LinearLayout) v.findViewById(R.id.filter_list_ctr);
		LinearLayout.LayoutParams filterListCtrLLp =  new  LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LinearLayout.LayoutParams.WRAP_CONTENT);
		filterListCtrLL.setLayoutParams(filterListCtrLLp);
		
		// Top border of the panel header, 2 scaled units thick; the divider strips that follow are
		// 1 unit thick with 2-unit side insets.
		LinearLayout selectFilterTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.select_filter_top_border_ctr);
		LinearLayout.LayoutParams selectFilterTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(2));
		selectFilterTopBorderCtrLL.setLayoutParams(selectFilterTopBorderCtrLLp);
		
		LinearLayout highestScoreTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.highest_score_top_border_ctr);
		LinearLayout.LayoutParams highestScoreTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		highestScoreTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		highestScoreTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		highestScoreTopBorderCtrLL.setLayoutParams(highestScoreTopBorderCtrLLp);
		
		LinearLayout careerRunsTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.career_runs_top_border_ctr);
		LinearLayout.LayoutParams careerRunsTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		careerRunsTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		careerRunsTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		careerRunsTopBorderCtrLL.setLayoutParams(careerRunsTopBorderCtrLLp);
		
		LinearLayout fiftiesTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.fifties_top_border_ctr);
		LinearLayout.LayoutParams fiftiesTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		fiftiesTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		fiftiesTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		fiftiesTopBorderCtrLL.setLayoutParams(fiftiesTopBorderCtrLLp);

		LinearLayout hundredsTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.hundreds_top_border_ctr);
		LinearLayout.LayoutParams hundredsTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		hundredsTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		hundredsTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		hundredsTopBorderCtrLL.setLayoutParams(hundredsTopBorderCtrLLp);
		
		LinearLayout accuracyTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.accuracy_top_border_ctr);
		LinearLayout.LayoutParams accuracyTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		accuracyTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		accuracyTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		accuracyTopBorderCtrLL.setLayoutParams(accuracyTopBorderCtrLLp);
		
		LinearLayout strikeRateTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.strike_rate_top_border_ctr);
		LinearLayout.LayoutParams strikeRateTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		strikeRateTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		strikeRateTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		strikeRateTopBorderCtrLL.setLayoutParams(strikeRateTopBorderCtrLLp);

		LinearLayout averageTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.average_top_border_ctr);
		LinearLayout.LayoutParams averageTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		averageTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		averageTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		averageTopBorderCtrLL.setLayoutParams(averageTopBorderCtrLLp);

		LinearLayout cancelTopBorderCtrLL = (LinearLayout) v.findViewById(R.id.cancel_top_border_ctr);
		LinearLayout.LayoutParams cancelTopBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		cancelTopBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		cancelTopBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		cancelTopBorderCtrLL.setLayoutParams(cancelTopBorderCtrLLp);

		LinearLayout filterCtrBottomBorderCtrLL = (LinearLayout) v.findViewById(R.id.filter_ctr_bottom_border_ctr);
		LinearLayout.LayoutParams filterCtrBottomBorderCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
		filterCtrBottomBorderCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
		filterCtrBottomBorderCtrLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
		filterCtrBottomBorderCtrLL.setLayoutParams(filterCtrBottomBorderCtrLLp);
		
		// Final so the filter tasks can relabel it; its text is also the selector
		// createLeaderBoardDetails reads, so the initial "HIGH SCORES" makes the first render show
		// high_score values.
		final TextView leaderboardFilterTextView = (TextView) v.findViewById(R.id.leaderboard_filter_txt);
		leaderboardFilterTextView.setPadding(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
		leaderboardFilterTextView.setText("HIGH SCORES");
		leaderboardFilterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_16));
		leaderboardFilterTextView.setTypeface(fontBold);
		
		TextView leaderboardChangeBtnTextView = (TextView) v.findViewById(R.id.leaderboard_change_btn_txt);
		LinearLayout.LayoutParams leaderboardChangeBtnTextViewp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		leaderboardChangeBtnTextViewp.rightMargin = utilityClass.dynamicScalingForWidth(10);
		leaderboardChangeBtnTextView.setLayoutParams(leaderboardChangeBtnTextViewp);
		leaderboardChangeBtnTextView.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
		leaderboardChangeBtnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_10));
		leaderboardChangeBtnTextView.setTypeface(font);

		// Shows the filter panel; choosing a filter does not hide it again, only the cancel entry
		// sets it to GONE.
		leaderboardChangeBtnTextView.setClickable(true);
		leaderboardChangeBtnTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filterListCtrLL.setVisibility(View.VISIBLE);
			}
		});
		
		// Made clickable but given no listener, so tapping it has no effect beyond consuming the
		// touch.
		TextView selectFilterStaticTextView = (TextView) v.findViewById(R.id.select_filter_static_text);
		selectFilterStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		selectFilterStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		selectFilterStaticTextView.setTypeface(fontBold);
		selectFilterStaticTextView.setClickable(true);
		
		final TextView highestScoreStaticTextView = (TextView) v.findViewById(R.id.highest_score_static_text);
		highestScoreStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		highestScoreStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		highestScoreStaticTextView.setTypeface(font);
		highestScoreStaticTextView.setClickable(true);

        // Computed once here from mCurrentPage; the handlers below read the field when their
        // request starts.
        type = "";
		if(mCurrentPage == 1) {
			type = "friends";
		} else if (mCurrentPage == 2) {
			type = "global";
		}

		// Each click builds and starts a new task, so rapid clicks run several requests at once,
		// and whichever finishes last sets the label and the rows.
		highestScoreStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {

			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {

			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		// A fresh client per request; its connection manager is shut down in
			        		// the finally block.
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				// Four form fields: token, api_key, the page's type and the stat
			    				// name in runs_filter.
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","high_score"));
			    				
			    				// UrlEncodedFormEntity sends the pairs as an
			    				// application/x-www-form-urlencoded body.
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			    				
			    				HttpResponse resp = httpclient.execute(httppost);
			    				
			    				// The entity is buffered here so that onPostExecute reads the
			    				// body from memory.
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
			    			} catch (ClientProtocolException e) {
			    				e.printStackTrace();
			    			} catch (IOException e) {
			    				e.printStackTrace();
			    			} finally {
			    				// The return expression above is fully evaluated before this
			    				// finally block runs, so the body is already read into memory when
			    				// the connection manager is shut down.
			    				httpclient.getConnectionManager().shutdown();
			    			}
			    			
			    			// Reached only after an exception; a null result makes onPostExecute
			    			// skip everything, leaving the previous label and rows in place.
			    			return null;
			        	}
			        	
			        	@Override
			        	protected void onPostExecute(HttpEntity resEntity) {

			        		if (resEntity != null) {	    			
			        			try {
			        				// The buffered response body is parsed here, on the UI thread,
			        				// without any network read.
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				// A missing status key throws JSONException, which the catch
			        				// below swallows; any status other than "success" changes
			        				// nothing on screen.
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// The label is set before rendering because
			        					// createLeaderBoardDetails reads it to choose the
			        					// high_score column and the "RUNS" caption.
			        					leaderboardFilterTextView.setText("HIGH SCORES");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}
			        	}
			        };	  

		            // The three null arguments are ignored by doInBackground.
		            innerTask.execute(new Void[]{null, null, null});
				}
			  
		    });
		
		final TextView careerRunsStaticTextView = (TextView) v.findViewById(R.id.career_runs_static_text);
		careerRunsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		careerRunsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.getResources()
						.getDimension(R.dimen.leader_board_12));
		careerRunsStaticTextView.setTypeface(font);
		careerRunsStaticTextView.setClickable(true);

		// Same request and response flow as the high-score handler, with runs_filter
		// "career_runs"; the "CAREER RUNS" label selects career_runs values, the "RUNS" caption
		// and the stake line.
		careerRunsStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {

			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {

			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","career_runs"));
			    			
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			    				
			    				HttpResponse resp = httpclient.execute(httppost);
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
			    			} catch (ClientProtocolException e) {
			    				e.printStackTrace();
			    			} catch (IOException e) {
			    				e.printStackTrace();
			    			} finally {
			    				httpclient.getConnectionManager().shutdown();
			    			}
			    			// Reached only when the request threw; onPostExecute then leaves the
			    			// screen unchanged.
			    			return null;
			        	}
			        	
			        	@Override
			        	protected void onPostExecute(HttpEntity resEntity) {

			        		if (resEntity != null) {	    			
			        			try {
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// Must come before the render, which reads this text back
			        					// to pick the career_runs value.
			        					leaderboardFilterTextView.setText("CAREER RUNS");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}
			        	}
			        };	  

		            innerTask.execute(new Void[]{null, null, null});
				}
			  
		    });
		
		TextView fiftiesStaticTextView = (TextView) v.findViewById(R.id.fifties_static_text);
		fiftiesStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		fiftiesStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		fiftiesStaticTextView.setTypeface(font);
		fiftiesStaticTextView.setClickable(true);
		
		// Same flow with runs_filter "fifties"; the "FIFTIES" label makes each row show fifties
		// with a matching caption and no stake line.
		fiftiesStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {
			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","fifties"));
			    				
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			    				HttpResponse resp = httpclient.execute(httppost);
			    				
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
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
			        			try {
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// Set before rendering so the rows read "FIFTIES" from the
			        					// label.
			        					leaderboardFilterTextView.setText("FIFTIES");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}			        		
			        	}
			        };	  
	
		            innerTask.execute(new Void[]{null, null, null});
				}			  
		    });
		
		TextView hundredsStaticTextView = (TextView) v.findViewById(R.id.hundreds_static_text);
		hundredsStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		hundredsStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		hundredsStaticTextView.setTypeface(font);
		hundredsStaticTextView.setClickable(true);
		
		// Same flow with runs_filter "hundreds"; the "HUNDREDS" label selects the hundreds value
		// and caption, without a stake line.
		hundredsStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {
			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","hundreds"));
			    				
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			    				HttpResponse resp = httpclient.execute(httppost);
			    				
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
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
			        			try {
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// Set before rendering so the rows read "HUNDREDS" from
			        					// the label.
			        					leaderboardFilterTextView.setText("HUNDREDS");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}			        		
			        	}
			        };	  
	
		            innerTask.execute(new Void[]{null, null, null});
				}			  
		    });
		
		TextView accuracyStaticTextView = (TextView) v.findViewById(R.id.accuracy_static_text);
		accuracyStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		accuracyStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		accuracyStaticTextView.setTypeface(font);
		accuracyStaticTextView.setClickable(true);

		// Same flow with runs_filter "accuracy"; rows then show accuracy with a "%" suffix and the
		// caption "RIGHT".
		accuracyStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {

			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {

			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","accuracy"));
			    				
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			    				HttpResponse resp = httpclient.execute(httppost);
			    				
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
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
			        			try {
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// Set before rendering so the rows pick the accuracy value
			        					// and suffix.
			        					leaderboardFilterTextView.setText("ACCURACY");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}			        		
			        	}
			        };	  
	
		            innerTask.execute(new Void[]{null, null, null});
				}			  
		    });
		
		TextView strikeRateStaticTextView = (TextView) v.findViewById(R.id.strike_rate_static_text);
		strikeRateStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		strikeRateStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		strikeRateStaticTextView.setTypeface(font);
		strikeRateStaticTextView.setClickable(true);

		// Same flow with runs_filter "strike_rate"; rows show strike_rate under the caption
		// "RUNS/Q".
		strikeRateStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {
			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {

			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","strike_rate"));			    				
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));			    				
			    				HttpResponse resp = httpclient.execute(httppost);
			    				
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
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
			        			try {
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// Set before rendering so the rows pick the strike_rate
			        					// value.
			        					leaderboardFilterTextView.setText("STRIKE RATE");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}			        		
			        	}
			        };	  
	
		            innerTask.execute(new Void[]{null, null, null});
				}			  
		    });
		
		TextView averageStaticTextView = (TextView) v.findViewById(R.id.average_static_text);
		averageStaticTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		averageStaticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		averageStaticTextView.setTypeface(font);
		averageStaticTextView.setClickable(true);
		
		// Same flow with runs_filter "average_score"; rows show average_score under the caption
		// "RUNS/M".
		averageStaticTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(final View v) {
			        AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {

			        	@Override
			        	protected HttpEntity doInBackground(Void... params) {
			        		HttpClient httpclient = new DefaultHttpClient();
			        		String urlPath = UtilityClass.API_BASE + "v1.4/user/leaderboard";
			    			HttpPost httppost = new HttpPost(urlPath);
			    			try {
			    				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			    				nameValuePairs.add(new BasicNameValuePair("token", userToken));
			    				nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));			    				
			    				nameValuePairs.add(new BasicNameValuePair("type",type));
			    				nameValuePairs.add(new BasicNameValuePair("runs_filter","average_score"));			    				
			    				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			    				
			    				HttpResponse resp = httpclient.execute(httppost);
			    				
			    				return resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
			    				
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
			        			try {
			        				JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
			        				if(responseJsonObject.getString("status").equals("success")){			        					
			        					// Set before rendering so the rows pick the average_score
			        					// value.
			        					leaderboardFilterTextView.setText("AVERAGE");
			        					createLeaderBoardDetails(responseJsonObject);
			        				}
			        			} catch (Exception e) {
			        				e.printStackTrace();
			        			}
			        		}			        		
			        	}
			        };	  
	
		            innerTask.execute(new Void[]{null, null, null});
				}			  
		    });
		
		TextView filterCancelSelectionTextView = (TextView) v.findViewById(R.id.filter_cancel_selection_text);
		filterCancelSelectionTextView.setPadding(0, utilityClass.dynamicScalingForWidth(5), 0, utilityClass.dynamicScalingForWidth(5));
		filterCancelSelectionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.leader_board_12));
		filterCancelSelectionTextView.setTypeface(font);
		filterCancelSelectionTextView.setClickable(true);
		// Only hides the panel; the current label and rows stay as they are.
		filterCancelSelectionTextView.setOnClickListener(new OnClickListener() {
			  @Override
				public void onClick(View v) {
				  filterListCtrLL.setVisibility(View.GONE);
			}
		});

		// Part of the activity's layout; every page instance empties it when its view is created.
		topTabsCtrLL = (LinearLayout) activity.findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		
		// Built only after v is inflated, because the task's field initializer looks up the
		// progress bar in v; execute() also runs onPreExecute right away on this thread.
		new LeaderBoardAsyncTask(this).execute();
		
		return v;
	}	
	
	/**
	 * Fetches the weekly friends and global leaderboards one after the other with GET requests,
	 * returns both, and renders the one for mCurrentPage; the listener it receives is called 5000
	 * ms after onPostExecute.
	 */
	class LeaderBoardAsyncTask extends AsyncTask<Object, Void, Object[]> {
		ProgressDialog dialog;
		/**
		 * Runs at construction, before the constructor body, so v must already be inflated.
		 */
		ProgressBar matchesProgressBar = (ProgressBar) v.findViewById(R.id.loading_time_progress_bar);
		private OnTaskCompleted matchesListener;

		/**
		 * Shows the progress bar right away; the bar is hidden only through the delayed
		 * onTaskCompleted call.
		 */
		public LeaderBoardAsyncTask(OnTaskCompleted listener) {
			matchesProgressBar.setVisibility(View.VISIBLE);
			matchesListener = listener;
		}
		/**
		 * Replaces the activity's left logo area with a back image, takes the row container from v
		 * and empties it, then moves the pager to match LeaderBoardFragmentActivity.isActive.
		 */
		protected void onPreExecute() {
			final LinearLayout backBtnForPlayCtrLL = (LinearLayout) activity.findViewById(R.id.left_logo_ctr);
			backBtnForPlayCtrLL.removeAllViews();
			backBtnForPlayCtrLL.setClickable(true);
			ImageView backImage = new ImageView(container.getContext());
			LinearLayout.LayoutParams backImagep =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);

			backBtnForPlayCtrLL.addView(backImage);

			// Clears the onLeaderBoardPage flag before finishing the activity.
			backBtnForPlayCtrLL.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					utilityClass.onLeaderBoardPage = false;
					activity.finish();
				}
			});
			
			mainLeaderboardContainerLL = (LinearLayout)v.findViewById(R.id.leaderboard_ctr);
			LinearLayout.LayoutParams mainLeaderboardContainerLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			mainLeaderboardContainerLLp.setMargins(utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1), utilityClass.dynamicScalingForWidth(1));
			// Empties the container so the rows from an earlier load are gone before new ones
			// arrive.
			mainLeaderboardContainerLL.removeAllViews();

			// isActive 1 selects pager page 0 and isActive 2 selects page 1; any other value
			// leaves the pager where it is.
			if(LeaderBoardFragmentActivity.isActive == 1) {
				LeaderBoardFragmentActivity.leaderboardPager.setCurrentItem(0);
			} else if(LeaderBoardFragmentActivity.isActive == 2) {
				LeaderBoardFragmentActivity.leaderboardPager.setCurrentItem(1);
			}
		}

		/**
		 * Both requests share the same parameter names and run one after the other, and the timer
		 * covers both, so their combined time decides serverStatus.
		 */
		protected Object[] doInBackground(final Object... params) {
			long startTime = System.currentTimeMillis();
			urlPath = "";

			try {
								
				String urlType = "v1.4/user/leaderboard";

				// Names and values are matched by position: token, type, period and api_key.
				String[] paramNames = { "token","type", "period", "api_key"};
				String[] friendsParamValues = { userToken,"friends","week", "YOUR_API_KEY" };
				// getRequestUrl assembles the GET URL from the endpoint path and the paired names
				// and values.
				urlPath = utilityClass.getRequestUrl(urlType, paramNames, friendsParamValues);
				String commonBuzzJsonString = JsonParserUtility
						.readJsonData(urlPath);
				// An unparsable or failed response throws here, skipping the global request and
				// jumping to the catch.
				JSONObject friendLeaderboardJsonObject = new JSONObject(commonBuzzJsonString);		
				
				urlPath = "";
				
				String[] globalParamValues = {userToken,"global", "week", "YOUR_API_KEY" };
				urlPath = utilityClass.getRequestUrl(urlType, paramNames, globalParamValues);				
				commonBuzzJsonString = JsonParserUtility
						.readJsonData(urlPath);
				JSONObject globalLeaderboardJsonObject = new JSONObject(commonBuzzJsonString);
				// Measured across both requests: for example, 6000 ms for friends plus 10000 ms
				// for global gives 16000 ms, so serverStatus becomes false and nothing is rendered
				// although both responses parsed.
				Long elapsedTime = System.currentTimeMillis() - startTime;
				 
				// Responses slower than 15 seconds are not shown
				if(elapsedTime < 15000){
					serverStatus = true;
				} else {
					serverStatus = false;
				}				
				// Index 0 holds the friends response and index 1 the global one; onPostExecute
				// relies on this order.
				Object[] os = new Object[2];
				os[0]= friendLeaderboardJsonObject;
				os[1]= globalLeaderboardJsonObject;
				
				return os;
			} catch (Exception e) {
				Log.d("Error7", String.valueOf(e.getMessage()));
				// execute() was called with no arguments, so this is an empty array; onPostExecute
				// indexes it only when serverStatus is true.
				return params;
			}
		}

		/**
		 * Picks result[0] for page 1 and result[1] for page 2; a page value of 0 renders nothing,
		 * and a bad cast is caught and logged.
		 */
		protected void onPostExecute(Object[] result) {
			try {
				// serverStatus is only set when both requests succeed. Clearing it
				// here means a later failed run, which leaves it untouched, renders nothing
				// instead of reusing a stale true.
				if (serverStatus) {
					serverStatus = false;
					if (mCurrentPage == 1) {
						createLeaderBoardDetails((JSONObject)result[0]);
					} else if (mCurrentPage == 2) {
						createLeaderBoardDetails((JSONObject)result[1]);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// onPostExecute runs on the main thread, so this handler posts back to the main
			// looper.
			final Handler handler1 = new Handler();
			Runnable r = new Runnable() {
				@Override
				public void run() {
					matchesListener.onTaskCompleted(matchesProgressBar);
				}
			};
			// The progress bar stays visible for 5000 ms after the result arrives, whether or not
			// anything was rendered.
			handler1.postDelayed(r, 5000);
		}
	}
	
	/**
	 * Empties the row container, stores data.users in listJsonArray, sets up the sponsor banner
	 * and adds one row per user; any JSON error stops the method, so rows built before it stay and
	 * later users are missing.
	 */
	void createLeaderBoardDetails(JSONObject jsonObject) {
		try {
			mainLeaderboardContainerLL.removeAllViews();
			JSONObject leaderboardFriendsJsonObject = jsonObject;
			// The response must hold a data object with a users array; without them the method
			// throws before adding any row.
			final JSONObject leaderboardDataJsonObject = leaderboardFriendsJsonObject.getJSONObject("data");
			// Replaced before the rows are built so that row positions and array indexes match in
			// the click handler.
			listJsonArray =  leaderboardDataJsonObject.getJSONArray("users");

			// When a sponsor object is present, both ad_banner and url are required; a missing key
			// throws and no rows are built.
			if(leaderboardDataJsonObject.has("sponsor")){
				JSONObject sponsorJsonObject = leaderboardDataJsonObject.getJSONObject("sponsor");
				String adBannerPath = sponsorJsonObject.getString("ad_banner");
				final String adBannerUrl = sponsorJsonObject.getString("url");

				// An empty banner path shows the placeholder drawable instead of loading an image.
				if(!adBannerPath.equals("")) {
					imageLoader.DisplayImage(adBannerPath, sponsoradBaner, utilityClass.dynamicScalingForWidth(240), utilityClass.dynamicScalingForWidth(29),R.drawable.placeholder_sponsor_adbanner);
				} else {
					sponsoradBaner.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
				}

				// Opens WebViewActivity on the sponsor url with a blank title and no bottom
				// controls.
				sponsoradBaner.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						Intent newIntent = new Intent(activity.getBaseContext(),WebViewActivity.class);
						Bundle b = new Bundle();
						b.putString("webViewTitle", " ");
						b.putString("webUrl", adBannerUrl);
						b.putBoolean("isFromNews",false);
						b.putBoolean("isBottomCtrNeeded", false);
						newIntent.putExtras(b);
						// Disabled for 1000 ms so that a quick second tap does not start a second
						// web view.
						v.setClickable(false);
						final Handler handler1 = new Handler();
						Runnable r = new Runnable() {
							@Override
							public void run() {
								v.setClickable(true);
							}
						};
						handler1.postDelayed(r, 1000);
						activity.startActivity(newIntent);
					}
				});
			} else {
				// Without a sponsor object only the placeholder is set.
				sponsoradBaner.setBackgroundResource(R.drawable.placeholder_sponsor_adbanner);
			}
			// Rows are added in array order, so the server's order is the display order.
			for(int i=0;i<listJsonArray.length();i++){
				JSONObject listDataObj = listJsonArray.getJSONObject(i);
				String pos = listDataObj.getString("position");
				String imagePath = listDataObj.getString("photo");
				// The value is discarded, but getString still throws when the key is missing, so
				// every user object must contain runs_avg; the same holds for runs below.
				listDataObj.getString("runs_avg");
				String questions = listDataObj.getString("questions");
				String matches = listDataObj.getString("matches");
				String isAppUser = listDataObj.getString("app_user");
				String username = listDataObj.getString("username");
				String highScore = listDataObj.getString("high_score");
				listDataObj.getString("runs");
				String stake = listDataObj.getString("stake");
				final String userId = listDataObj.getString("user_id");
				String careerRuns = listDataObj.getString("career_runs");
				String hundreds = listDataObj.getString("hundreds");
				String fifties = listDataObj.getString("fifties");
				String strikeRate = listDataObj.getString("strike_rate");				
				String averageScore = listDataObj.getString("average_score");
				String accuracy = listDataObj.getString("accuracy");
				
				LinearLayout friendsListCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams friendsListCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				friendsListCtrLL.setLayoutParams(friendsListCtrLLp);
				friendsListCtrLL.setOrientation(LinearLayout.VERTICAL);

				// Highlights the row when app_user is exactly "yes"; any other value gives a white
				// background.
				if(isAppUser.equals("yes")) {
					friendsListCtrLL.setBackgroundResource(R.color.leaderboard_login_user_highlighted_clr);
				} else {
					friendsListCtrLL.setBackgroundResource(R.color.white);
				}
				// Only the first row gets a 2-unit top border.
				if(i==0) {
					LinearLayout matchSepCtrLL = new LinearLayout(activity);
					LinearLayout.LayoutParams matchSepCtrLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(2));
					matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
					matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
					matchSepCtrLL.setBackgroundResource(R.color.series_central_match_list_top_border_clr);
					friendsListCtrLL.addView(matchSepCtrLL);
				}
				// The visible row; it goes inside a vertical wrapper (friendsListCtrLL) together
				// with a separator line.
				final LinearLayout leaderboardFriendCtnLL = new LinearLayout(activity);
				LinearLayout.LayoutParams leaderboardFriendCtnLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				leaderboardFriendCtnLLp.setMargins(0,utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5));
				leaderboardFriendCtnLL.setLayoutParams(leaderboardFriendCtnLLp);
				leaderboardFriendCtnLL.setOrientation(LinearLayout.HORIZONTAL);
				leaderboardFriendCtnLL.setGravity(Gravity.CENTER_VERTICAL);
				leaderboardFriendCtnLL.setClickable(true);
				leaderboardFriendCtnLL.setOnClickListener(new View.OnClickListener() {
					public void onClick(final View view) {
						// The row's index in the list container matches the user's index in listJsonArray
						LinearLayout parent = (LinearLayout) view.getParent();
						LinearLayout superParent = (LinearLayout) parent.getParent();
						final int childIndex = superParent.indexOfChild(parent);
						// Scans for the matching index; when the index is past the array's end,
						// nothing happens.
						for(int i=0;i< listJsonArray.length();i++) {
							if(childIndex == i) {
								try{
									JSONObject friendDataObj = listJsonArray.getJSONObject(i);
									Intent newIntent = new Intent(activity.getBaseContext(),FriendProfileActivity.class);
									Bundle b = new Bundle();
									b.putString("friendId",friendDataObj.getString("user_id"));
									newIntent.putExtras(b);

									// Disabled for 1000 ms to stop a double tap from opening two
									// profile screens.
									view.setClickable(false);
									final Handler handler1 = new Handler();
									Runnable r = new Runnable() {
										@Override
										public void run() {
											view.setClickable(true);
										}
									};
									handler1.postDelayed(r, 1000);
									activity.startActivity(newIntent);
								} catch(Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				});

				// Position badge, 30 by 30 scaled units with 5-unit side margins.
				LinearLayout positionImageCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams positionImageCtrLLp =  new  LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30));
				positionImageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5),0);
				positionImageCtrLL.setLayoutParams(positionImageCtrLLp);
				positionImageCtrLL.setOrientation(LinearLayout.VERTICAL);

				// The first three list slots get medal images chosen by list index, not by the
				// server's position value; from index 3 on, the position string is printed inside
				// a grey circle.
				if(i == 0) {
					ImageView image = new ImageView(activity);
					LinearLayout.LayoutParams imagep =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
					image.setLayoutParams(imagep);
					image.setBackgroundResource(R.drawable.first_place_leaderboard2x);
					positionImageCtrLL.addView(image);
				} else if(i==1) {
					ImageView image = new ImageView(activity);
					LinearLayout.LayoutParams imagep =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
					image.setLayoutParams(imagep);
					image.setBackgroundResource(R.drawable.second_place_leaderboard2x);
					positionImageCtrLL.addView(image);
				} else if(i==2) {
					ImageView image = new ImageView(activity);
					LinearLayout.LayoutParams imagep =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
					image.setLayoutParams(imagep);
					image.setBackgroundResource(R.drawable.third_place_leaderboard2x);
					positionImageCtrLL.addView(image);
				} else {
					positionImageCtrLL.setBackgroundResource(R.drawable.grey_circle_border);
					positionImageCtrLL.setGravity(Gravity.CENTER);
					TextView posText = new TextView(activity);
					LinearLayout.LayoutParams posTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					posText.setText(pos);
					posText.setTextColor(activity.getResources()
							.getColor(R.color.scoreColor));
					posText.setLayoutParams(posTextp);
					posText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
							.getDimension(R.dimen.leader_board_18));
					posText.setTypeface(fontBold);
					positionImageCtrLL.addView(posText);
				}
				leaderboardFriendCtnLL.addView(positionImageCtrLL);			
				// Avatar area, 30 by 30 scaled units; its click opens the profile using the
				// captured userId directly rather than looking up the row index.
				LinearLayout imageCtrLL = new LinearLayout(activity);
				LinearLayout.LayoutParams imageCtrLLp =  new  LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30));
				imageCtrLL.setLayoutParams(imageCtrLLp);
				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
				imageCtrLL.setClickable(true);
				imageCtrLL.setOnClickListener(new View.OnClickListener() {
					public void onClick(final View view) {
						try {
							Intent newIntent = new Intent(activity.getBaseContext(),FriendProfileActivity.class);
							Bundle b = new Bundle();
							b.putString("friendId",userId);
							newIntent.putExtras(b);

							view.setClickable(false);
							final Handler handler1 = new Handler();
							Runnable r = new Runnable() {
								@Override
								public void run() {
									view.setClickable(true);
								}
							};
							handler1.postDelayed(r, 1000);
							activity.startActivity(newIntent);
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				});
				
				RoundedImageView image = new RoundedImageView(activity);
				LinearLayout.LayoutParams imagep =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
				image.setLayoutParams(imagep);
				// An empty photo path shows the default profile drawable instead of loading an
				// image.
				if(!imagePath.equals("")) {
					imageLoader.DisplayImage(imagePath, image, utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30), R.drawable.profile_image2x);
				} else {
					image.setBackgroundResource(R.drawable.profile_image2x);
				}
				imageCtrLL.addView(image);
				leaderboardFriendCtnLL.addView(imageCtrLL);
				// Name and counts column, 90 scaled units wide.
				LinearLayout friendScoreDetailsLL = new LinearLayout(activity);
				LinearLayout.LayoutParams friendScoreDetailsLLp =  new  LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(90),LinearLayout.LayoutParams.WRAP_CONTENT);
				friendScoreDetailsLL.setLayoutParams(friendScoreDetailsLLp);
				// The margins are set after the params object is attached; the view holds that
				// same object, so they still apply at layout.
				friendScoreDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5),0);
				friendScoreDetailsLL.setOrientation(LinearLayout.VERTICAL);
				friendScoreDetailsLL.setGravity(Gravity.CENTER_VERTICAL);
				TextView friendNameText = new TextView(activity);
				LinearLayout.LayoutParams friendNameTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				// Prefixes the username with "@" and keeps it to one line.
				friendNameText.setText("@"+username);
				friendNameText.setTextColor(activity.getResources()
						.getColor(R.color.scoreColor));
				friendNameText.setShadowLayer(1, 0, 1, activity.getResources()
						.getColor(R.color.white));
				friendNameText.setLines(1);
				friendNameText.setLayoutParams(friendNameTextp);
				friendNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
						.getDimension(R.dimen.leader_board_12));
				friendNameText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(friendNameText);
				TextView questionCountsText = new TextView(activity);
				LinearLayout.LayoutParams questionCountsTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				questionCountsText.setText("Questions: "+questions);
				questionCountsText.setTextColor(activity.getResources()
						.getColor(R.color.dark_grey));
				questionCountsText.setShadowLayer(1, 0, 1, activity.getResources()
						.getColor(R.color.white));
				questionCountsText.setLayoutParams(questionCountsTextp);
				questionCountsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
						.getDimension(R.dimen.leader_board_10));
				// Single line with an end ellipsis, so long counts are cut with "…".
				questionCountsText.setSingleLine();
				questionCountsText.setEllipsize(TextUtils.TruncateAt.END);
				questionCountsText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(questionCountsText);			
				TextView matchesCountsText = new TextView(activity);
				LinearLayout.LayoutParams matchesCountsTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				matchesCountsText.setText("Matches: "+matches);
				matchesCountsText.setShadowLayer(1, 0, 1, activity.getResources()
						.getColor(R.color.white));
				matchesCountsText.setTextColor(activity.getResources()
						.getColor(R.color.dark_grey));
				matchesCountsText.setLayoutParams(matchesCountsTextp);
				matchesCountsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
						.getDimension(R.dimen.leader_board_10));
				matchesCountsText.setLines(1);
				matchesCountsText.setTypeface(fontBold);
				friendScoreDetailsLL.addView(matchesCountsText);
				leaderboardFriendCtnLL.addView(friendScoreDetailsLL );	
				LinearLayout runsDetailsLL = new LinearLayout(activity);
				LinearLayout.LayoutParams runsDetailsLLp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				runsDetailsLL.setLayoutParams(runsDetailsLLp);
				runsDetailsLL.setGravity(Gravity.CENTER);
				runsDetailsLLp.setMargins(utilityClass.dynamicScalingForWidth(5),0,utilityClass.dynamicScalingForWidth(5),0);
				runsDetailsLL.setOrientation(LinearLayout.VERTICAL);
				// Reads back the header label that the filter tasks set before calling this
				// method; its text decides which stat each row shows.
				TextView leaderboardFilterTextView = (TextView) v.findViewById(R.id.leaderboard_filter_txt);
				// highScore is the default when the label matches none of the seven filter names.
				String dynamicStr = highScore;
				String leaderboardFilterStr = leaderboardFilterTextView.getText().toString();
				
				if(leaderboardFilterStr.equals("HIGH SCORES")){
					dynamicStr = highScore;
				} else if(leaderboardFilterStr.equals("CAREER RUNS")){
					dynamicStr = careerRuns;
				} else if(leaderboardFilterStr.equals("FIFTIES")){
					dynamicStr = fifties;
				} else if(leaderboardFilterStr.equals("HUNDREDS")){
					dynamicStr = hundreds;
				} else if(leaderboardFilterStr.equals("ACCURACY")){
					// Only accuracy gets a suffix: for example, an accuracy value of "72" is shown
					// as "72%".
					dynamicStr = accuracy+"%";
				} else if(leaderboardFilterStr.equals("STRIKE RATE")){
					dynamicStr = strikeRate;
				} else if(leaderboardFilterStr.equals("AVERAGE")){
					dynamicStr = averageScore;
				}
				
				TextView runsText = new TextView(activity);
				LinearLayout.LayoutParams runsTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				runsText.setText(dynamicStr);
				runsText.setTextColor(activity.getResources()
						.getColor(R.color.scoreColor));
				runsText.setShadowLayer(1, 0, 1, activity.getResources()
						.getColor(R.color.white));
				runsText.setLayoutParams(runsTextp);
				runsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
						.getDimension(R.dimen.leader_board_16));
				runsText.setTypeface(fontBold);
				runsDetailsLL.addView(runsText);
				TextView staticRunsText = new TextView(activity);
				LinearLayout.LayoutParams staticRunsTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				
				// The caption follows the same label; a label matching no filter leaves the
				// caption empty.
				if(leaderboardFilterStr.equals("HIGH SCORES") || leaderboardFilterStr.equals("CAREER RUNS")){
					staticRunsText.setText("RUNS");
				} else if(leaderboardFilterStr.equals("FIFTIES")){
					staticRunsText.setText("FIFTIES");					
				} else if(leaderboardFilterStr.equals("HUNDREDS")){
					staticRunsText.setText("HUNDREDS");					
				} else if(leaderboardFilterStr.equals("ACCURACY")){
					staticRunsText.setText("RIGHT");					
				} else if(leaderboardFilterStr.equals("STRIKE RATE")){
					staticRunsText.setText("RUNS/Q");					
				} else if(leaderboardFilterStr.equals("AVERAGE")){
					staticRunsText.setText("RUNS/M");					
				} 
				staticRunsText.setTextColor(activity.getResources()
						.getColor(R.color.scoreColor));
				staticRunsText.setShadowLayer(1, 0, 1, activity.getResources()
						.getColor(R.color.white));
				staticRunsText.setLayoutParams(staticRunsTextp);
				staticRunsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
						.getDimension(R.dimen.leader_board_12));
				staticRunsText.setTypeface(font);
				runsDetailsLL.addView(staticRunsText);	

				// The stake line appears only for the high-score and career-runs views.
				if(leaderboardFilterStr.equals("HIGH SCORES") || leaderboardFilterStr.equals("CAREER RUNS")){
					TextView stakeText = new TextView(activity);
					LinearLayout.LayoutParams stakeTextp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					// Shows the server's stake string followed by " at stake".
					stakeText.setText(stake+" at stake");
					stakeText.setShadowLayer(1, 0, 1, activity.getResources()
							.getColor(R.color.white));
					stakeText.setTextColor(activity.getResources()
							.getColor(R.color.light_red));
					stakeText.setLayoutParams(stakeTextp);
					stakeText.setSingleLine();
					stakeText.setEllipsize(TextUtils.TruncateAt.END);
					stakeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
							.getDimension(R.dimen.leader_board_10));
					stakeText.setTypeface(font);
					runsDetailsLL.addView(stakeText);		
				}					
				leaderboardFriendCtnLL.addView(runsDetailsLL);
				
				friendsListCtrLL.addView(leaderboardFriendCtnLL);
				// A 1-unit dark grey separator with 2-unit side insets goes under every row, the
				// last one included.
				View sepView = new LinearLayout(activity);   
				LinearLayout.LayoutParams sepViewp =  new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,utilityClass.dynamicScalingForWidth(1));
				sepViewp.leftMargin = utilityClass.dynamicScalingForWidth(2);
				sepViewp.rightMargin = utilityClass.dynamicScalingForWidth(2);
				sepView.setLayoutParams(sepViewp);
				sepView.setBackgroundResource(R.color.dark_grey);
				friendsListCtrLL.addView(sepView);

				// Each wrapper is a direct child of the container, which is what the row click
				// handler's index lookup depends on.
				mainLeaderboardContainerLL.addView(friendsListCtrLL);
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called by LeaderBoardAsyncTask 5000 ms after its onPostExecute; obj must be a ProgressBar or
	 * the cast throws. It hides the bar and sets both completion flags on utilityClass.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		((ProgressBar)obj).setVisibility(View.GONE);
		utilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		utilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted","yes");
	}



	/**
	 * Adds nothing to the saved state; mCurrentPage is read again from the fragment arguments when
	 * the fragment is recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
}
