/*
 * Fetches the featured-match feed on a background AsyncTask and builds, in code, up to four
 * horizontally scrolled card strips: live, upcoming, result and series. onCreateView puts logo,
 * refresh and search icons in the host activity's top bar and starts MatchAsyncTask. The refresh
 * icon reruns the task through loadFeaturedMatches only while UtilityClass.isRequestCompleted is
 * true, and onTaskCompleted sets that flag again after each run. onPostExecute draws only when
 * doInBackground returned a parsed JSONObject and the page is 1. Follow buttons post a check-in on
 * inner tasks, and card taps pass an id to the next activity through a static field.
 */
package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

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
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyFragment extends Fragment implements OnTaskCompleted {
	/**
	 * Page number from the arguments key "match_current_page", defaulting to 0. onPostExecute
	 * builds the match strips only when it equals 1, so any other page parses the feed but leaves
	 * matchCtrLL as it was. The refresh handler reads it again from the arguments before each
	 * reload, so it cannot drift from the bundle.
	 */
	int mCurrentPage;
	/**
	 * Root view inflated in onCreateView. loadFeaturedMatches and both check-in success handlers
	 * look up matchCtrLL and the bottom notification container inside it, so they depend on
	 * onCreateView having run first.
	 */
	private View v;
	/**
	 * Latest "live" array from the response's "data" object, replaced on each successful parse.
	 * Card tap and follow handlers read this field at tap time rather than a copy taken while
	 * building, and index it with the tapped card's tag.
	 */
	private JSONArray liveMatchJsonArray;
	/**
	 * Latest "upcoming" array. Besides driving the upcoming strip, its entries whose start_time
	 * falls on today are also gathered into liveJsonObjectList.
	 */
	private JSONArray upcomingMatchJsonArray;
	/**
	 * Latest "result" array. Its cards show end_time and match_result, and entries whose
	 * start_time falls on today are also gathered into liveJsonObjectList.
	 */
	private JSONArray resultMatchJsonArray;
	/**
	 * Latest "series" array. Its cards open TournamentActivity with the entry's "id" rather than a
	 * match_id.
	 */
	private JSONArray seriesJsonArray;
	/**
	 * Rebuilt on every successful parse in a fixed order: today's upcoming matches first, then
	 * every live match, then today's results.
	 */
	private ArrayList<JSONObject> liveJsonObjectList;
	/**
	 * Today's date as yyyy-MM-dd in the device's default time zone. onPreExecute captures it, and
	 * the upcoming and result filters parse it back as the reference day.
	 */
	private String currentDateStr;
	/**
	 * Session token from UtilityClass, read once in onCreate and sent as "token" on the feed
	 * request and on every check-in post. A token that changes later is not picked up until the
	 * fragment is created again.
	 */
	private String userToken;
	/**
	 * Holder inside v that receives the finished strips. Each page-1 build empties it and then
	 * adds one of the two freshly filled holder layouts.
	 */
	private LinearLayout matchCtrLL;
	private ImageLoader imageLoader;
	/**
	 * Header height shared by every card. onPostExecute sets it to dynamicScalingForWidth(100) and
	 * also passes it to the image loader as the target height.
	 */
	private int modifiedHeight;
	/**
	 * Progress bar inside v. The task constructor and onPreExecute show it, onPostExecute hides it
	 * after the read and shows it again while cards are built, and onTaskCompleted finally sets it
	 * to GONE.
	 */
	private ProgressBar matchesProgressBar;
	static ProgressDialog matchProgessDialog;
	/**
	 * Card width in pixels: the device width minus dynamicScalingForWidth(10). onCreate computes
	 * it once, so a rotation does not change it until the fragment is created again.
	 */
	private int newWidth;
	private LinearLayout topTabsCtrLL;
	/**
	 * Request URL, rebuilt by each doInBackground. Because it is static, every instance of this
	 * fragment shares it.
	 */
	private static String urlPath = "";
	/**
	 * Parent passed to onCreateView. Its context builds every view in onPostExecute, so the task's
	 * results can only be drawn after onCreateView has stored it.
	 */
	private ViewGroup container;
	/**
	 * Index of the last tapped live card and of the last tapped upcoming card, written by the
	 * follow handlers. The inner check-in tasks use their own final copies, so these fields only
	 * record the most recent tap.
	 */
	private int allLiveIndex, allUpcomingIndex;
	/**
	 * Wall-clock milliseconds at the start of the latest doInBackground. It is static and so
	 * shared across instances.
	 */
	static long matchSessionStartTime;
	static long totalTime;
	/**
	 * Chooses which of the two holder layouts a page-1 build fills, and flips after every such
	 * build so runs alternate. Because it is static, a new instance continues the alternation
	 * where the last one stopped. Starting from false, the very first build fills temp2CtrLL.
	 */
	static boolean onRefresh=false;
	/**
	 * Starts true and is cleared by onTaskCompleted once any run of the task finishes, whether or
	 * not anything was drawn.
	 */
	static boolean refreshNeeded = true;
	/**
	 * Set true when the feed is read and parsed in under 15000 ms and false when it takes longer.
	 * It is cleared again once onPostExecute accepts a JSONObject result, so it only holds true
	 * between those two steps.
	 */
	static boolean serverStatus;

	/**
	 * Reports the start of the "Matches" screen to UtilityClass's analytics helper together with
	 * the host activity. onStop reports the matching stop for the same activity.
	 */
	@Override
	public void onStart(){
		super.onStart();
		UtilityClass.onStartAnalyticsServerCall("google", "flurry", "Matches", getActivity(), "fragment");
	}
	/**
	 * Closes the analytics session that onStart opened, passing the same activity so the two calls
	 * pair up.
	 */
	@Override
	public void onStop(){
		super.onStop();
		UtilityClass.onStopAnalyticsServerCall("google", "flurry", getActivity());
	}
	/**
	 * Empties the shared image loader's cache on every pause. This includes the pause caused when
	 * a card tap or a top-bar icon starts another activity.
	 */
	@Override
	public void onPause(){
		super.onPause();
		UtilityClass.getImageLoaderInstance().clearCache();
	}

	/**
	 * Reads the page from the arguments bundle, derives the card width from the display and caches
	 * the user token. The fragment must be created with arguments, because a null bundle from
	 * getArguments() would make data.getInt throw here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle data = getArguments();
		mCurrentPage = data.getInt("match_current_page", 0);

		int version = Build.VERSION.SDK_INT;
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		// Width in pixels, filled by whichever display API the running platform offers.
		int deviceWidth = 0;

		if (version >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			// API 13 and above provide Display.getSize
			Point size = new Point();
			display.getSize(size);
			deviceWidth = size.x;
		} else {
			// older versions only offer the deprecated getWidth
			deviceWidth = display.getWidth();
		}

		// Subtracts a scaled margin from the full width. For example, on a 1080-pixel-wide display
		// where dynamicScalingForWidth(10) returns 30, each card is 1050 pixels wide.
		newWidth = deviceWidth - UtilityClass.dynamicScalingForWidth(10);

		userToken = UtilityClass.getToken();
	}
	/**
	 * Appends a clickable refresh icon with id R.id.match_refresh and scaled 10-unit side margins
	 * to the activity's top-bar container. No listener is attached here: onCreateView finds the
	 * icon by that id afterwards and wires the reload. topTabsCtrLL must already be assigned.
	 */
	public void refreshButtonOnTopBar(){
		ImageView refreshImg = new ImageView(getActivity());
		android.widget.LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		refreshImgp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0, UtilityClass.dynamicScalingForWidth(10), 0);
		refreshImg.setClickable(true);
		refreshImg.setId(R.id.match_refresh);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.refresh_icon);	
		// onCreateView empties the bar before calling this, so the bar always reads refresh first,
		// then search.
		topTabsCtrLL.addView(refreshImg);
	}

	/**
	 * Appends the search icon with id R.id.search_btn to the same top bar, with the same size and
	 * margins as the refresh icon. onCreateView attaches its click handler by looking up that id
	 * in the activity.
	 */
	public void searchButtonOnTopBar(){
		ImageView refreshImg = new ImageView(getActivity());
		android.widget.LinearLayout.LayoutParams refreshImgp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		refreshImgp.setMargins(UtilityClass.dynamicScalingForWidth(10), 0, UtilityClass.dynamicScalingForWidth(10), 0);
		refreshImg.setId(R.id.search_btn);
		refreshImg.setClickable(true);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.search_btn);
		topTabsCtrLL.addView(refreshImg);
	}
	/**
	 * Inflates the layout, rebuilds the host activity's top bar, wires its icons and starts the
	 * first feed load. The returned view is still empty of match cards; MatchAsyncTask adds them
	 * to matchCtrLL later on the UI thread.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.container = container;
		v = inflater.inflate(R.layout.myfragment_layout, container, false);
		// Marks a request as in flight. Refresh taps are ignored until onTaskCompleted sets the
		// flag back to true.
		UtilityClass.isRequestCompleted = false;
		imageLoader = UtilityClass.getImageLoaderInstance();
		Log.d("log here =>", "on myfrg pre");

		// The top bar lives in the activity, not in v. It is emptied first so that creating this
		// view again does not stack a second pair of refresh and search icons.
		topTabsCtrLL = (LinearLayout) getActivity().findViewById(R.id.match_top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		matchesProgressBar = (ProgressBar) v.findViewById(R.id.loading_time_progress_bar);
		// Logo container in the activity, emptied for the same reason before a single logo image
		// is added to it.
		LinearLayout logoCtrLL = (LinearLayout) getActivity().findViewById(R.id.match_logo_ctr); 
		logoCtrLL.removeAllViews();
		ImageView logoImage = new ImageView(container.getContext());
		android.widget.LinearLayout.LayoutParams logoImagep = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
		logoImage.setBackgroundResource(R.drawable.top_bar_logo);
		logoImage.setLayoutParams(logoImagep);
		logoCtrLL.addView(logoImage);
		// Tapping anywhere on the logo container opens NotificationsListActivity from the
		// application context.
		logoCtrLL.setClickable(true);
		logoCtrLL.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity().getApplicationContext(),NotificationsListActivity.class);
				getActivity().startActivity(i);
			}
		});
		// Both icons must exist before the findViewById lookups that follow. Those lookups search
		// the activity, where the icons were just added; a missing id would return null and make
		// setOnClickListener throw.
		refreshButtonOnTopBar();
		searchButtonOnTopBar();
		ImageView searchImageBtn = (ImageView) getActivity().findViewById(R.id.search_btn);

		searchImageBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity().getApplicationContext(),TrendingActivity.class);
				getActivity().startActivity(i);
			}
		});

		ImageView refreshImageBtn = (ImageView) getActivity().findViewById(R.id.match_refresh);

		// Reloads only when the previous request has finished. The flag is cleared before
		// starting, so a second tap during a load does nothing until onTaskCompleted runs.
		refreshImageBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UtilityClass.isRequestCompleted){
					UtilityClass.isRequestCompleted = false;
					// Re-reads the page from the arguments before reloading, so the reload builds
					// strips under the same page rule as the first load.
					Bundle data = getArguments();
					mCurrentPage = data.getInt("match_current_page", 0);
					loadFeaturedMatches();
				}
			}
		}); 
		matchCtrLL = (LinearLayout) v.findViewById(R.id.today_match_ctr);
		Log.d("log here =>", "on myfrg pre end ");
		// Must come after matchesProgressBar is assigned, because the task constructor makes the
		// bar visible.
		MatchAsyncTask matchtask = new MatchAsyncTask(this);
		// On API 10 and below, execute is used directly. On newer platforms the task goes to
		// THREAD_POOL_EXECUTOR, because plain execute there runs tasks one at a time on a shared
		// serial executor.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			matchtask.execute();
		} else {
			// The single null argument becomes the params array that doInBackground hands back as
			// its non-JSON result.
			matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
		}
		return v;
	}

	/**
	 * Starts another feed load the same way onCreateView does, after looking up matchCtrLL again
	 * in v and showing the progress bar. The refresh handler clears
	 * UtilityClass.isRequestCompleted before calling this, and onTaskCompleted sets it again when
	 * the run ends.
	 */
	protected void loadFeaturedMatches() {
		matchCtrLL = (LinearLayout) v.findViewById(R.id.today_match_ctr);
		matchesProgressBar.setVisibility(ProgressBar.VISIBLE);
		MatchAsyncTask matchtask = new MatchAsyncTask(this);
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			matchtask.execute();
		} else {
			matchtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object) null);
		}	
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Loads the featured feed off the UI thread, then builds the strips on it. The result type is
	 * Object so doInBackground can return either the parsed JSONObject or its params array, and
	 * onPostExecute tells them apart with instanceof.
	 */
	@SuppressWarnings("deprecation")
	class MatchAsyncTask extends AsyncTask<Object, Void, Object> {
		private OnTaskCompleted matchesListener;

		/**
		 * Runs on the thread that creates the task, which is the UI thread for both callers here,
		 * and shows the progress bar at once. The listener is notified a single time at the end of
		 * onPostExecute.
		 */
		public MatchAsyncTask(OnTaskCompleted listener) {
			matchesProgressBar.setVisibility(ProgressBar.VISIBLE);
			matchesListener = listener;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			matchesProgressBar.setVisibility(ProgressBar.VISIBLE);
			// Captured on the UI thread before the request starts. The day used for filtering is
			// therefore the day the load began, even if the response arrives after midnight.
			currentDateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// Marks the match page as the active page in UtilityClass's page flags and clears the
			// buzz and play/bet flags.
			UtilityClass.onBuzzPage = false;
			UtilityClass.onPlayBetPage = false;
			UtilityClass.onMatchPage = true;
		}

		@Override
		protected Object doInBackground(Object... params) {
			matchSessionStartTime = System.currentTimeMillis();
			Log.d("log here =>", "on myfrg doInit ");
			Log.d("Server Call =>", "This is Server Call");
			// Names and values are kept at matching indexes: token first, then api_key.
			String[] paramNames = { "token", "api_key" };
			String[] paramValues = { userToken, "YOUR_API_KEY" };
			String type = "match/featured";
			Log.d("log h =>", "on myfrg doInit before url");
			// Builds the URL for the "match/featured" call from the type and the two parameter
			// arrays. The result is kept in the static urlPath.
			urlPath = UtilityClass.getRequestUrl(type, paramNames, paramValues);
			Log.d("log h =>", "on myfrg doIniturl ");

			// Timing starts just before the read, so elapsedTime covers the network read and the
			// JSON parse together.
			long startTime = System.currentTimeMillis();
			String matchesJsonString = JsonParserUtility.readJsonData(urlPath);
			Log.d("log h =>", "on myfrg doInit end ");
			try {
				// Text that is not a valid JSON object throws JSONException. That exception is
				// caught below and turned into the params fallback.
				JSONObject matchesJsonObject = new JSONObject(matchesJsonString);
				Long elapsedTime = System.currentTimeMillis() - startTime;
				// Responses slower than 15000 ms are discarded even if they parsed. For example, a
				// read taking 16000 ms sets serverStatus to false and returns params, so
				// onPostExecute builds nothing and only notifies the listener.
				if(elapsedTime < 15000){
					serverStatus = true;
					Log.d("total1 time =>", elapsedTime+" < 10000");
				}else{
					serverStatus = false;
					Log.d("total2 time =>", elapsedTime+" > 10000");
					return (params);
				}
				Log.d("log here =>", "on myfrg doInit end ");
				return (matchesJsonObject);
			} catch (JSONException e) {
				Log.d("log here =>", e.getMessage());
				e.printStackTrace();
			}
			// Fallback result is the params array, not a JSONObject. onPostExecute casts the
			// result only when it is a JSONObject.
			return (params);
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the UI thread. It hides the progress bar, then for a JSONObject result
			// parses the four arrays and, on page 1, rebuilds every strip. Any other result, or
			// any exception thrown while building, goes straight to the listener call at the end.
			matchesProgressBar.setVisibility(ProgressBar.INVISIBLE);
			Log.d("log here =>", "on myfrg post ");
			// Set before the build so every card header, and every image request, uses the same
			// scaled height.
			modifiedHeight = UtilityClass.dynamicScalingForWidth(100);
			try {
				Log.d("serverStatus => ", String.valueOf(serverStatus));
				if(result instanceof JSONObject){
					// Resets the shared flag after use.
					serverStatus = false;

					System.out.println("FROM SERVER ----------------------------");
					// Shown again while the views are built. onTaskCompleted sets it to GONE at
					// the end.
					matchesProgressBar.setVisibility(ProgressBar.VISIBLE);
					JSONObject matchesJsonObject = (JSONObject) result;
					// Each key is required. A missing "data", "live", "upcoming", "result" or
					// "series" throws JSONException, the outer catch swallows it and no strip is
					// drawn. Any arrays read before the failing key have already replaced their
					// fields.
					JSONObject matchesDataObject = matchesJsonObject.getJSONObject("data");
					liveMatchJsonArray = matchesDataObject.getJSONArray("live");
					upcomingMatchJsonArray = matchesDataObject.getJSONArray("upcoming");
					resultMatchJsonArray = matchesDataObject.getJSONArray("result");
					seriesJsonArray = matchesDataObject.getJSONArray("series");
					
					// Both typefaces are loaded from the app's assets on every build. fontBold is
					// final because the check-in success handlers, which run later, use it for the
					// "Following" label.
					final Typeface fontBold = Typeface.createFromAsset(container.getContext().getAssets(),
							"fonts/DroidSans-Bold.ttf");
					Typeface font = Typeface.createFromAsset(container.getContext().getAssets(),
							"fonts/DroidSans.ttf");			

					liveJsonObjectList = new ArrayList<JSONObject>();

					// Keeps upcoming entries that start today. Parsing with yyyy-MM-dd reads only
					// the leading date of start_time and ignores the rest, so any time of day on
					// today's date compares equal to today's midnight.
					for (int j = 0; j < upcomingMatchJsonArray.length(); j++) {
						try {
							JSONObject upcomingJsonObject = upcomingMatchJsonArray.getJSONObject(j);
							String matchStartDateStr = upcomingJsonObject.getString("start_time");
							DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
							Date startDate = df1.parse(matchStartDateStr);
							DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
							Date todayDate = df2.parse(currentDateStr);
							if (startDate.compareTo(todayDate) == 0) {
								liveJsonObjectList.add(upcomingJsonObject);
							}
						} catch (Exception e) {								
							e.printStackTrace();
						}
					}

					// Every live entry is added, with no date check.
					for (int j = 0; j < liveMatchJsonArray.length(); j++) {
						try {
							JSONObject liveJsonObject = liveMatchJsonArray.getJSONObject(j);
							liveJsonObjectList.add(liveJsonObject);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Results are filtered the same way as upcoming entries, by start_time rather
					// than end_time. A result that started on an earlier day is therefore left out
					// even if it ended today.
					for (int j = 0; j < resultMatchJsonArray.length(); j++) {
						try {
							JSONObject resultJsonObject = resultMatchJsonArray.getJSONObject(j);
							String matchEndDateStr = resultJsonObject.getString("start_time");
							DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
							Date startDate = df1.parse(matchEndDateStr);
							DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
							Date todayDate = df2.parse(currentDateStr);
							if (startDate.compareTo(todayDate) == 0) {
								liveJsonObjectList.add(resultJsonObject);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Only page 1 builds views. The parsing and list building above still run for
					// every page.
					if (mCurrentPage == 1) {
						System.out.println("CURRENT PAGE ---- 1");
						matchesProgressBar.setVisibility(ProgressBar.VISIBLE);

						// two holder layouts; each refresh fills the other one
						LinearLayout tempCtrLL = new LinearLayout(getActivity());
						android.widget.LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						tempCtrLL.setOrientation(LinearLayout.VERTICAL);
						tempCtrLL.setLayoutParams(tempCtrLLp);
						// Both holders are new on every build. The one onRefresh does not select
						// receives no sections and is emptied at the end.
						LinearLayout temp2CtrLL = new LinearLayout(getActivity());
						android.widget.LinearLayout.LayoutParams temp2CtrLLp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
						temp2CtrLL.setLayoutParams(temp2CtrLLp);

						/* LIVE START======================================================================= */
						LinearLayout liveMatchCtrLL = new LinearLayout(container.getContext());
						// The live wrapper is created and added to the chosen holder even when the
						// live array is empty. This keeps the section order in the holder fixed as
						// live, upcoming, result, series.
						liveMatchCtrLL.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						liveMatchCtrLL.setOrientation(LinearLayout.VERTICAL);

						// An empty live array leaves the wrapper empty, with no strip, ribbon or
						// indicator row.
						if (liveMatchJsonArray.length() > 0) {
							// A RelativeLayout, so the count ribbon added after the scroller is
							// drawn over the strip's top-left corner instead of beside it.
							RelativeLayout liveCtrRL = new RelativeLayout(container.getContext());
							liveCtrRL.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							liveCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_live2x);
							// Custom horizontal scroller. Once every card is in the row,
							// setFeatureItems receives the filled row and the section wrapper.
							CustomHorizontalScrollView liveHSB = new CustomHorizontalScrollView(container.getContext());

							liveHSB.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							liveHSB.setHorizontalScrollBarEnabled(false);

							LinearLayout liveLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams liveLLp = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							liveLL.setOrientation(LinearLayout.HORIZONTAL);
							liveLL.setLayoutParams(liveLLp);
							

							// One card per live entry, each tagged with its array index i. A card
							// skipped by an exception leaves a gap in the tags but never shifts
							// later ones, and the tap handlers rely on tag equal to array
							// position.
							for (int i = 0; i < liveMatchJsonArray.length(); i++) {
								try {
									JSONObject liveMatchesDataObj = liveMatchJsonArray.getJSONObject(i);
									String team1Name = liveMatchesDataObj.getString("team1");
									String team2Name = liveMatchesDataObj.getString("team2");
									String matchType = liveMatchesDataObj.getString("type");
									String seriesName = liveMatchesDataObj.getString("series");
									String venue = liveMatchesDataObj.getString("venue");
									String liveImagePath = liveMatchesDataObj.getString("main_image");
									String battingTeamName = liveMatchesDataObj.getString("batting_team");
									String score = liveMatchesDataObj.getString("match_score");
									String overs = liveMatchesDataObj.getString("match_overs");
									// is_checked_in is read as a string and parsed. A value that
									// is not an integer throws NumberFormatException, the catch at
									// the end of the loop skips this card, and later cards are
									// still built.
									int isCheckin = Integer.parseInt(liveMatchesDataObj.getString("is_checked_in"));
		
									// Card column: a header with the match image and an overlay of
									// text on top, and a footer with the score and the follow
									// control beneath it.
									LinearLayout liveMatchLayoutContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams liveMatchLayoutp = new LinearLayout.LayoutParams(newWidth, 
											LinearLayout.LayoutParams.WRAP_CONTENT);
									liveMatchLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
									// A scaled 5-unit margin on every side keeps neighbouring
									// cards apart in the row.
									liveMatchLayoutp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5));
									
									liveMatchLayoutContainer.setLayoutParams(liveMatchLayoutp);
									liveMatchLayoutContainer.setOrientation(LinearLayout.VERTICAL);
									liveMatchLayoutContainer.setTag(i);

									// The header spans the full card width at height
									// modifiedHeight. It carries the match image as its background
									// and is the card's tap target.
									LinearLayout liveMatchHeaderContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams liveMatchHeaderContainerp = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,  modifiedHeight);
								
									liveMatchHeaderContainer.setLayoutParams(liveMatchHeaderContainerp);
									liveMatchHeaderContainer.setOrientation(LinearLayout.VERTICAL);
									// A non-empty main_image is handed to the shared image loader
									// with -1 for width, modifiedHeight for height and the live
									// placeholder. An empty path shows only the placeholder.
									if (!liveImagePath.equals("")) {
										imageLoader.DisplayImage(liveImagePath, liveMatchHeaderContainer,
												-1, modifiedHeight, R.drawable.matches_placeholder_live2x);
									} else {
										liveMatchHeaderContainer.setBackgroundResource(R.drawable.matches_placeholder_live2x);
									}
									// Bottom gravity pushes the text overlay down to the lower
									// edge of the image.
									liveMatchHeaderContainer.setGravity(Gravity.BOTTOM);
									liveMatchHeaderContainer.setClickable(true);
									liveMatchHeaderContainer.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// parent is the card container and parentToParent is
											// liveLL. The card's tag holds its index in
											// liveMatchJsonArray.
											LinearLayout parent = (LinearLayout) v.getParent();
											LinearLayout parentToParent = (LinearLayout) parent.getParent();
											int childIndex = (Integer) parent.getTag();
											for (int i = 0; i < liveMatchJsonArray.length(); i++) {
												if (childIndex == i) {
													try {
														// The id is read from the array at the card's
														// index.
														String matchId = liveMatchJsonArray.getJSONObject(i).getString("match_id");
														NewPlayActivity.matchId = matchId;
														Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);
														getActivity().startActivity(newIntent);
													} catch (Exception e) {
													}
												}
											}
										}
									});
									
									// Overlay strip across the bottom of the image, laid out
									// horizontally: a fixed-width detail block on the left and a
									// stretching block on the right.
									LinearLayout liveMatchShadowImageCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams liveMatchShadowImageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									liveMatchShadowImageCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5));
									liveMatchShadowImageCtrLL.setLayoutParams(liveMatchShadowImageCtrLLp);
									liveMatchShadowImageCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									liveMatchShadowImageCtrLL.setBackgroundResource(R.drawable.match_image_fgd_new2x);
									
									LinearLayout matchDetailsPart1CtrLL = new LinearLayout(container.getContext());
									// The left block is fixed at dynamicScalingForWidth(140). The
									// right block uses MATCH_PARENT and so takes whatever width
									// remains in the overlay.
									android.widget.LinearLayout.LayoutParams matchDetailsPart1CtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(140),LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDetailsPart1CtrLL.setLayoutParams(matchDetailsPart1CtrLLp);
									matchDetailsPart1CtrLL.setOrientation(LinearLayout.VERTICAL);
									
									LinearLayout matchNameDetailsCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
									matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									
									TextView team1Text = new TextView(container.getContext());
									team1Text.setText(team1Name);
									team1Text.setTypeface(fontBold);
									team1Text.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									team1Text.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchNameDetailsCtrLL.addView(team1Text);
							
									TextView vsText = new TextView(container.getContext());
									vsText.setText("vs");
									vsText.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									vsText.setTypeface(fontBold);
									vsText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									matchNameDetailsCtrLL.addView(vsText);
									
									TextView team2Text = new TextView(container.getContext());
									// A comma follows team2 so the line reads team1 vs team2,
									// type.
									team2Text.setText(team2Name+",");
									team2Text.setTypeface(fontBold);
									team2Text.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									team2Text.setTextColor(container.getContext().getResources().getColor(R.color.white));
									team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									matchNameDetailsCtrLL.addView(team2Text);
								
									TextView matchTypeText = new TextView(container.getContext());
									matchTypeText.setText(matchType);
									matchTypeText.setTypeface(font);
									// The type and the series line are kept to one ellipsized line
									// because the block holding them has a fixed width.
									matchTypeText.setSingleLine();
									matchTypeText.setEllipsize(TruncateAt.END);
									matchTypeText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_type));
								
									matchNameDetailsCtrLL.addView(matchTypeText);
									matchDetailsPart1CtrLL.addView(matchNameDetailsCtrLL);
									
									LinearLayout matchVenueDetailsCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchVenueDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchVenueDetailsCtrLL.setLayoutParams(matchVenueDetailsCtrLLp);
									matchVenueDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);								

									TextView seriesNameText = new TextView(container.getContext());
									// Series and venue share one line, joined by a comma and a
									// space.
									seriesNameText.setText(seriesName+", "+venue);
									seriesNameText.setSingleLine();
									seriesNameText.setEllipsize(TruncateAt.END);
									seriesNameText.setTypeface(font);
									seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
											.getDimension(R.dimen.play_match_type));
									seriesNameText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchVenueDetailsCtrLL.addView(seriesNameText);
								
									matchDetailsPart1CtrLL.addView(matchVenueDetailsCtrLL);
								
									liveMatchShadowImageCtrLL.addView(matchDetailsPart1CtrLL);
									
									LinearLayout matchDetailsPart2CtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsPart2CtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
									matchDetailsPart2CtrLL.setLayoutParams(matchDetailsPart2CtrLLp);
									matchDetailsPart2CtrLL.setGravity(Gravity.CENTER_VERTICAL);
									matchDetailsPart2CtrLL.setOrientation(LinearLayout.VERTICAL);
									
									// Fixed call to action shown on every live card, right-aligned
									// in the stretching block. The tap itself is handled by the
									// header's listener, not by this label.
									TextView staticPlayNowText = new TextView(container.getContext());
									staticPlayNowText.setText("PLAY NOW!");
									staticPlayNowText.setTypeface(fontBold);
									staticPlayNowText.setTextColor(container.getContext().getResources().getColor(R.color.greanTextClr));
									staticPlayNowText.setGravity(Gravity.RIGHT);
									staticPlayNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));


									matchDetailsPart2CtrLL.addView(staticPlayNowText);

									liveMatchShadowImageCtrLL.addView(matchDetailsPart2CtrLL);

									liveMatchHeaderContainer.addView(liveMatchShadowImageCtrLL);
									liveMatchLayoutContainer.addView(liveMatchHeaderContainer);
									
									// Footer below the image: a score row holding the follow
									// control, then a thin separator in the live colour.
									LinearLayout liveMatchFooterLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams liveMatchFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									liveMatchFooterLL.setLayoutParams(liveMatchFooterLLp);
									liveMatchFooterLL.setGravity(Gravity.CENTER_VERTICAL);
									liveMatchFooterLL.setOrientation(LinearLayout.VERTICAL);
									liveMatchFooterLL.setBackgroundResource(R.drawable.live_footer_shadow);
							
									LinearLayout matchScoreContainerLL = new LinearLayout(container.getContext());
									// The score row has a fixed scaled height of 22. Its margins
									// are set on the params object after it is attached, which
									// still takes effect because the view keeps the same object
									// and has not been laid out yet.
									android.widget.LinearLayout.LayoutParams matchScoreContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(22));
									matchScoreContainerLL.setGravity(Gravity.CENTER_VERTICAL);
									matchScoreContainerLL.setLayoutParams(matchScoreContainerLLp);
									matchScoreContainerLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											0,
											UtilityClass.dynamicScalingForWidth(5),
											0);
									matchScoreContainerLL.setOrientation(LinearLayout.HORIZONTAL);						
							
									LinearLayout matchScoreLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchScoreLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchScoreLL.setLayoutParams(matchScoreLLp);
									matchScoreLL.setOrientation(LinearLayout.HORIZONTAL);
							
									// The batting team label ends with a colon, and the score and
									// overs follow in the same row, all in scoreColor with a white
									// one-pixel shadow.
									TextView battingTeamNameText = new TextView(container.getContext());
									battingTeamNameText.setText(battingTeamName+":");
									battingTeamNameText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									battingTeamNameText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
									battingTeamNameText.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									battingTeamNameText.setTypeface(fontBold);
									battingTeamNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.play_match_battingTeam));
									matchScoreLL.addView(battingTeamNameText);
									TextView scoreText = new TextView(container.getContext());
									scoreText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
									scoreText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									scoreText.setText(score);
									scoreText.setTypeface(font);
									scoreText.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchScoreLL.addView(scoreText);
									TextView overText = new TextView(container.getContext());
									overText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
									overText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									// With a match_overs of 12.3 this reads (12.3 Overs).
									overText.setText("(" + overs + " Overs)");
									overText.setTypeface(font);
									overText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchScoreLL.addView(overText);
									matchScoreContainerLL.addView(matchScoreLL);
									
									// Follow area, right-aligned after the score. The follow
									// handler climbs this nesting to reach the card:
									// checkinContainerLL holds checkinCtnLL, which holds
									// checkedinLL and then checkinLL.
									LinearLayout checkinContainerLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkinContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(22));
									checkinContainerLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											0, UtilityClass.dynamicScalingForWidth(5), 0);
									checkinContainerLL.setOrientation(LinearLayout.VERTICAL);
									checkinContainerLL.setGravity(Gravity.RIGHT);
									checkinContainerLL.setLayoutParams(checkinContainerLLp);
							
									LinearLayout checkinCtnLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkinCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
									checkinCtnLL.setLayoutParams(checkinCtnLLp);
									checkinCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									checkinCtnLL.setOrientation(LinearLayout.HORIZONTAL);
							
									// Tick slot. It shows the checked icon only when is_checked_in
									// is exactly 1; otherwise it starts empty and gets the icon
									// after a successful check-in, as the second-to-last child of
									// checkinCtnLL.
									LinearLayout checkedinLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkedinLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									checkedinLL.setLayoutParams(checkedinLLp);
									checkedinLL.setOrientation(LinearLayout.VERTICAL);
									if(isCheckin==1){
										checkedinLL.setBackgroundResource(R.drawable.checked2x);
									}
							
									LinearLayout checkinLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkinLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									// A raw 2-pixel gap, not scaled like the other margins.
									checkinLLp.leftMargin = 2;
									checkinLL.setLayoutParams(checkinLLp);
									checkinLL.setOrientation(LinearLayout.VERTICAL);
									
									// Only exactly 0 builds the FOLLOW button. Any other value, 1
									// included, shows the Following label instead, so a value such
									// as 2 gets the label without the tick.
									if(isCheckin==0){
										LinearLayout checkinButtonLL = new LinearLayout(container.getContext());
										android.widget.LinearLayout.LayoutParams checkinButtonLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										checkinButtonLL.setLayoutParams(checkinButtonLLp);
										checkinButtonLL.setBackgroundResource(R.drawable.follow_btn_border);
										checkinButtonLL.setOnClickListener(new View.OnClickListener() {
									
											@Override
											public void onClick(View view) {
												matchesProgressBar.setVisibility(ProgressBar.VISIBLE);
												// climb from the button up to the match card to read its index
												final LinearLayout parent = (LinearLayout) view.getParent();
												final LinearLayout parentToParent = (LinearLayout) parent.getParent();
												LinearLayout parentToParentToParent = (LinearLayout) parentToParent.getParent();
												LinearLayout parentToParentToParentParent = (LinearLayout) parentToParentToParent.getParent();
												LinearLayout parentToParentToParentParentToParent = (LinearLayout) parentToParentToParentParent.getParent();
												// From the button: parent is checkinLL, then come
												// checkinCtnLL, checkinContainerLL,
												// matchScoreContainerLL and liveMatchFooterLL, so
												// superParent is the card whose tag holds the index.
												// Adding or removing a wrapper in that chain breaks
												// these casts or reads the wrong tag.
												LinearLayout superParent = (LinearLayout) parentToParentToParentParentToParent.getParent();
												LinearLayout mostSuperParent = (LinearLayout) superParent.getParent();

												// childIndex is the card's index in
												// liveMatchJsonArray, read from the card's tag. If
												// no entry has that index, the tap does nothing.
												int childIndex = (Integer) superParent.getTag();
												for (int i = 0; i < liveMatchJsonArray.length(); i++) {
													if (childIndex == i) {
														// Also stored in the field; the inner task reads
														// the final copy taken here.
														allLiveIndex = i;
														final int liveIndex = i;
														// Posts the check-in off the UI thread with plain
														// execute. On newer platforms this runs on the
														// shared serial executor, behind any other task
														// started the same way.
														AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
											
															@Override
															protected HttpEntity doInBackground(Void... params) {
																try {						
																	// match_id is read when the background step runs,
																	// from whatever liveMatchJsonArray holds at that
																	// moment.
																	String matchId = liveMatchJsonArray.getJSONObject(liveIndex).getString("match_id");
																	// A new client is made per request, and shutting its
																	// connection manager in finally releases it on every
																	// path. The BufferedHttpEntity is built before
																	// finally runs, so the body is already in memory
																	// when the connection closes.
																	HttpClient httpclient = new DefaultHttpClient();
																	HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "match/checkin");
																	try {
																		// The form fields api_key, token and match_id are
																		// URL-encoded into the POST body.
																		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
																		nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
																		nameValuePairs.add(new BasicNameValuePair("token", userToken));
																		nameValuePairs.add(new BasicNameValuePair("match_id", matchId));
																		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
																		HttpResponse resp = httpclient.execute(httppost);
																		return new BufferedHttpEntity(resp.getEntity());
																	} catch (ClientProtocolException e) {							
																		e.printStackTrace();
																	} catch (IOException e) {
																	} finally {
																		httpclient.getConnectionManager().shutdown();
																	}
																} catch (Exception e) {
																	e.printStackTrace();
																}
																// Any failure, from a missing match_id to a network
																// error, ends here with null. onPostExecute then
																// only hides the progress bar.
																return null;
											
															}
											
															@Override
															protected void onPostExecute(HttpEntity resEntity) {
																// The bar is hidden first, so it is hidden for every
																// outcome, including a null entity.
																matchesProgressBar.setVisibility(ProgressBar.INVISIBLE);
																if (resEntity != null) {
																	try {
																		JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
																		// Only a "success" status changes the card. Any
																		// other status, an unreadable body or a missing
																		// "data" leaves the FOLLOW button in place, and the
																		// exception is dropped.
																		if (responseJsonObject.getString("status").equals("success")) {
																			matchesProgressBar.setVisibility(ProgressBar.INVISIBLE);
																			
																			// The bottom notification area in v is made visible
																			// and filled by UtilityClass from the response's
																			// "data", and a trophy notification is created from
																			// the same object.
																			LinearLayout bottomNotificationCtrLL = (LinearLayout) v.findViewById(R.id.bottom_notification_ctr);
																			bottomNotificationCtrLL.setVisibility(LinearLayout.VISIBLE);
																			
																			JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
																			UtilityClass.trophyNotificationCreater(responseJsonDataObject,getActivity());
																			UtilityClass.bottomNotificationCreater(responseJsonDataObject,
																					bottomNotificationCtrLL,
																					getActivity());
																			
																			// parentToParent is checkinCtnLL, which has two
																			// children, the tick slot and then checkinLL.
																			// childCount - 2 is therefore 0, which picks the
																			// tick slot for the checked icon.
																			parentToParent.getChildAt(parentToParent.getChildCount() - 2)
																				.setBackgroundResource(R.drawable.checked2x);
																			// parent is checkinLL. Replacing its only child, the
																			// button, with the Following label means the same
																			// card cannot start a second check-in.
																			parent.removeAllViews();
																			TextView checkedinMsg = new TextView(getActivity());
																			checkedinMsg.setText("Following");
																			checkedinMsg.setShadowLayer(1, 0, 1, getResources().getColor(
																					R.color.white));
																			checkedinMsg.setTypeface(fontBold);
																			checkedinMsg.setTextColor(getActivity().getResources().getColor(
																					R.color.scoreColor));
																			checkedinMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(
																					R.dimen.play_match_battingTeam));
																			parent.addView(checkedinMsg);
																		}
																	} catch (Exception e) {
																	}
																}
															}
														};
														// Three null arguments are passed, but
														// doInBackground does not read its params.
														innerTask.execute(new Void[] { null, null, null });
													}
												}
											}
										});
										TextView checkinButtonText = new TextView(container.getContext());
										checkinButtonText.setText("FOLLOW");
										checkinButtonText.setPadding(UtilityClass.dynamicScalingForWidth(2),
												UtilityClass.dynamicScalingForWidth(2),
												UtilityClass.dynamicScalingForWidth(2),
												UtilityClass.dynamicScalingForWidth(2));
										checkinButtonText.setTypeface(fontBold);
										checkinButtonText.setTextColor(container.getContext().getResources().getColor(R.color.white));
										checkinButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(R.dimen.play_match_type));
										checkinButtonLL.addView(checkinButtonText);
										checkinLL.addView(checkinButtonLL);
									}else{
										TextView checkedinMsg = new TextView(container.getContext());
										checkedinMsg.setText("Following");
										checkedinMsg.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(
												R.color.white));
										checkedinMsg.setTypeface(fontBold);
										checkedinMsg.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
										checkedinMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(R.dimen.play_match_battingTeam));
										checkinLL.addView(checkedinMsg);
									}
									checkinCtnLL.addView(checkedinLL);
									checkinCtnLL.addView(checkinLL);
							
									checkinContainerLL.addView(checkinCtnLL);
									matchScoreContainerLL.addView(checkinContainerLL);					
									liveMatchFooterLL.addView(matchScoreContainerLL);
									
									View liveMatchSepView = new View(container.getContext());
									android.widget.LinearLayout.LayoutParams liveMatchSepViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(2));
									liveMatchSepView.setLayoutParams(liveMatchSepViewp);
									liveMatchSepView.setBackgroundResource(R.color.live_color);						
									liveMatchFooterLL.addView(liveMatchSepView);
									
									liveMatchLayoutContainer.addView(liveMatchFooterLL);						
									liveLL.addView(liveMatchLayoutContainer);
			
								} catch (Exception e) {						
									e.printStackTrace();
								}
							}

							// Passes the filled row, the live wrapper and the "live" section name
							// to the scroller, after every card is in the row.
							liveHSB.setFeatureItems(liveLL, liveMatchCtrLL, "live");
							liveCtrRL.addView(liveHSB);
						
							LinearLayout liveMatchRibbonCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams liveMatchRibbonCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(90),
																																UtilityClass.dynamicScalingForWidth(38));
							// The ribbon sits 20 scaled units in from the strip's top-left corner,
							// drawn over the first card.
							liveMatchRibbonCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(20);						
							liveMatchRibbonCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(20);
							liveMatchRibbonCtrLL.setLayoutParams(liveMatchRibbonCtrLLp);
							liveMatchRibbonCtrLL.setOrientation(LinearLayout.VERTICAL);
							liveMatchRibbonCtrLL.setBackgroundResource(R.drawable.matches_ribbon_live2x); 
							
							LinearLayout liveMatchCountCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams liveMatchCountCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							liveMatchCountCtrLL.setLayoutParams(liveMatchCountCtrLLp);
							liveMatchCountCtrLL.setGravity(Gravity.LEFT);
							liveMatchCountCtrLL.setOrientation(LinearLayout.VERTICAL);
							
							
							TextView liveMatchCountText = new TextView(container.getContext());
							android.widget.LinearLayout.LayoutParams liveMatchCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
							liveMatchCountTextp.leftMargin = UtilityClass.dynamicScalingForWidth(22);
							liveMatchCountText.setLayoutParams(liveMatchCountTextp);
							// The ribbon text is the live count with two leading spaces, for
							// example "  2 LIVE" for two entries.
							liveMatchCountText.setText("  " + liveMatchJsonArray.length() + " LIVE");
							liveMatchCountText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							liveMatchCountText.setTextColor(container.getContext().getResources().getColor(R.color.white));
							liveMatchCountText.setGravity(Gravity.CENTER);
							liveMatchCountText.setTypeface(fontBold);
							liveMatchCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_titles));
							liveMatchCountCtrLL.addView(liveMatchCountText);
							liveMatchRibbonCtrLL.addView(liveMatchCountCtrLL);
							liveCtrRL.addView(liveMatchRibbonCtrLL);
							liveMatchCtrLL.addView(liveCtrRL);
							
							// Indicator row placed under the strip inside the same section
							// wrapper, centred, with small scaled margins.
							LinearLayout indicatorCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams indicatorCtrLLp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							indicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
							indicatorCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
													UtilityClass.dynamicScalingForWidth(2),
													UtilityClass.dynamicScalingForWidth(5),
													UtilityClass.dynamicScalingForWidth(2)); 
							indicatorCtrLL.setLayoutParams(indicatorCtrLLp);
							indicatorCtrLL.setGravity(Gravity.CENTER);
							// One dot per live entry, with only the first marked active. The count
							// follows the array length, so an entry whose card failed to build
							// still gets a dot.
							for (int c = 0; c < liveMatchJsonArray.length(); c++) {
								LinearLayout indicatorCtnLL = new LinearLayout(container.getContext());
								android.widget.LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(15),UtilityClass.dynamicScalingForWidth(15));
								indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
								if (c == 0) {
									indicatorCtnLL.setBackgroundResource(R.drawable.live_indicator_active);	
								} else {
									indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
								}
								indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
								indicatorCtrLL.addView(indicatorCtnLL);
							}
				
							liveMatchCtrLL.addView(indicatorCtrLL);
						}
						// The live wrapper goes into the holder chosen by onRefresh, and each
						// later section repeats the same choice.
						if (onRefresh) {
							tempCtrLL.addView(liveMatchCtrLL);
						} else {
							temp2CtrLL.addView(liveMatchCtrLL);
						}

						/* LIVE END ===================================================================== */
						/* UPCOMING START =================================================================== */

						LinearLayout upcomingMatchCtrLL = new LinearLayout(container.getContext());
						// Upcoming section, built like the live one except that a start time
						// replaces the score and the footer holds only the follow control.
						upcomingMatchCtrLL.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						upcomingMatchCtrLL.setOrientation(LinearLayout.VERTICAL);

						if (upcomingMatchJsonArray.length() > 0) {
							RelativeLayout upcomingCtrRL = new RelativeLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams upcomingCtrRLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							upcomingCtrRL.setLayoutParams(upcomingCtrRLp);
							upcomingCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_upcoming2x); 
							
							
							CustomHorizontalScrollView upcomingHSB = new CustomHorizontalScrollView(container.getContext());						
												
							upcomingHSB.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							upcomingHSB.setHorizontalScrollBarEnabled(false);
							LinearLayout upcomingLL = new LinearLayout(container.getContext());		
							android.widget.LinearLayout.LayoutParams upcomingLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							upcomingLL.setOrientation(LinearLayout.HORIZONTAL);
							upcomingLL.setLayoutParams(upcomingLLp);	

							 
							for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {
								try {
									JSONObject upcomingMatchesDataObj = upcomingMatchJsonArray.getJSONObject(i);
									String team1Name = upcomingMatchesDataObj.getString("team1");
									String team2Name = upcomingMatchesDataObj.getString("team2");
									String matchType = upcomingMatchesDataObj.getString("type");
									String seriesName = upcomingMatchesDataObj.getString("series");
									String venue = upcomingMatchesDataObj.getString("venue");
									String upcomgImagePath = upcomingMatchesDataObj.getString("main_image");
									// Same is_checked_in rule as for live cards: a non-integer
									// value skips the card.
									int isCheckin = Integer.parseInt(upcomingMatchesDataObj.getString("is_checked_in"));
									String matchTime = upcomingMatchesDataObj.getString("start_time");
									String newMatchDateTimeString = "";
									// start_time is parsed as yyyy-MM-dd HH:mm:ss in the CST zone
									// and shown in the device's default zone as month, day,
									// 12-hour time and AM/PM. For example, 18:30:00 reads as 06:30
									// PM when the device is also on CST.
									String oldFormat = "yyyy-MM-dd HH:mm:ss";
									String newFormat = "MMM dd, hh:mm aa";

									SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat);
									SimpleDateFormat sdf2 = new SimpleDateFormat(newFormat);
									TimeZone obj = TimeZone.getTimeZone("CST");
									sdf1.setTimeZone(obj);
									// A start_time that does not parse leaves the time label
									// empty; the card is still built.
									try {
										newMatchDateTimeString = sdf2.format(sdf1.parse(matchTime));
									} catch (ParseException e) {
									}

									LinearLayout upcomingMatchLayoutContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams upcomingMatchLayoutp = new LinearLayout.LayoutParams(newWidth, 
											 LinearLayout.LayoutParams.WRAP_CONTENT);
									upcomingMatchLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
									upcomingMatchLayoutp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5));
									upcomingMatchLayoutContainer.setLayoutParams(upcomingMatchLayoutp);
									upcomingMatchLayoutContainer.setOrientation(LinearLayout.VERTICAL);
									// The tag is the index in upcomingMatchJsonArray. Both the
									// header tap and the follow handler read it.
									upcomingMatchLayoutContainer.setTag(i);

									LinearLayout upcomingMatchHeaderContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams upcomingMatchHeaderContainerp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																																	modifiedHeight);
									upcomingMatchHeaderContainer.setLayoutParams(upcomingMatchHeaderContainerp);
									upcomingMatchHeaderContainer.setOrientation(LinearLayout.VERTICAL);

									if (!upcomgImagePath.equals("")) {
										imageLoader.DisplayImage(upcomgImagePath, upcomingMatchHeaderContainer,  
												-1, modifiedHeight, R.drawable.matches_placeholder_upcoming2x);
									} else {
										upcomingMatchHeaderContainer.setBackgroundResource(R.drawable.matches_placeholder_upcoming2x);
									}
									upcomingMatchHeaderContainer.setGravity(Gravity.BOTTOM);
									upcomingMatchHeaderContainer.setClickable(true);
									upcomingMatchHeaderContainer.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Header tap: the parent is the card, and its tag
											// selects the entry whose match_id is stored in
											// NewPlayActivity.matchId before that activity starts.
											LinearLayout parent = (LinearLayout) v.getParent();
											LinearLayout parentToParent = (LinearLayout) parent.getParent();
											int childIndex = (Integer) parent.getTag();
											for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {
												if (childIndex == i) {
													try {
														String matchId = upcomingMatchJsonArray.getJSONObject(i).getString("match_id");
														NewPlayActivity.matchId = matchId;
														Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);
														getActivity().startActivity(newIntent);
													} catch (Exception e) {
													}
												}
											}
										}
									});
									
									LinearLayout upcomingMatchShadowImageCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams upcomingMatchShadowImageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									upcomingMatchShadowImageCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5));
									upcomingMatchShadowImageCtrLL.setLayoutParams(upcomingMatchShadowImageCtrLLp);
									upcomingMatchShadowImageCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									upcomingMatchShadowImageCtrLL.setBackgroundResource(R.drawable.match_image_fgd_new2x);
									
									LinearLayout matchDetailsPart1CtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsPart1CtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(140),LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDetailsPart1CtrLL.setLayoutParams(matchDetailsPart1CtrLLp);
									matchDetailsPart1CtrLL.setOrientation(LinearLayout.VERTICAL);
									
									LinearLayout matchNameDetailsCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
									matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									
									TextView team1Text = new TextView(container.getContext());
									team1Text.setText(team1Name);
									team1Text.setTypeface(fontBold);
									team1Text.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									team1Text.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchNameDetailsCtrLL.addView(team1Text);
							
									TextView vsText = new TextView(container.getContext());
									vsText.setText("vs");
									vsText.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									vsText.setTypeface(fontBold);
									vsText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									matchNameDetailsCtrLL.addView(vsText);
									
									TextView team2Text = new TextView(container.getContext());
									team2Text.setText(team2Name+",");
									team2Text.setTypeface(fontBold);
									team2Text.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									team2Text.setTextColor(container.getContext().getResources().getColor(R.color.white));
									team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									matchNameDetailsCtrLL.addView(team2Text);
								
									TextView matchTypeText = new TextView(container.getContext());
									matchTypeText.setText(matchType);
									matchTypeText.setSingleLine();
									matchTypeText.setEllipsize(TruncateAt.END);
									matchTypeText.setTypeface(font);
									matchTypeText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_type));
								
									matchNameDetailsCtrLL.addView(matchTypeText);
									matchDetailsPart1CtrLL.addView(matchNameDetailsCtrLL);
									
									LinearLayout matchVenueDetailsCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchVenueDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchVenueDetailsCtrLL.setLayoutParams(matchVenueDetailsCtrLLp);
									matchVenueDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);				
									
									TextView seriesNameText = new TextView(container.getContext());
									seriesNameText.setText(seriesName+", "+venue);
									seriesNameText.setTypeface(font);
									seriesNameText.setSingleLine();
									seriesNameText.setEllipsize(TruncateAt.END);
									seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
											.getDimension(R.dimen.play_match_type));
									seriesNameText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchVenueDetailsCtrLL.addView(seriesNameText);
								
									matchDetailsPart1CtrLL.addView(matchVenueDetailsCtrLL);
								
									upcomingMatchShadowImageCtrLL.addView(matchDetailsPart1CtrLL);
					
									LinearLayout matchDetailsPart2CtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsPart2CtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
									matchDetailsPart2CtrLL.setLayoutParams(matchDetailsPart2CtrLLp);
									// Bottom gravity keeps the start time on the lower edge of the
									// overlay.
									matchDetailsPart2CtrLL.setGravity(Gravity.BOTTOM);
									matchDetailsPart2CtrLL.setOrientation(LinearLayout.VERTICAL);
									
									TextView matchTimeText = new TextView(container.getContext());							
									matchTimeText.setText(newMatchDateTimeString);
									matchTimeText.setTypeface(fontBold);
									matchTimeText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchTimeText.setGravity(Gravity.RIGHT);
									matchTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchDetailsPart2CtrLL.addView(matchTimeText);									
									upcomingMatchShadowImageCtrLL.addView(matchDetailsPart2CtrLL);					
									upcomingMatchHeaderContainer.addView(upcomingMatchShadowImageCtrLL);
								
									upcomingMatchLayoutContainer.addView(upcomingMatchHeaderContainer);
									
									LinearLayout upcomingMatchFooterLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams upcomingMatchFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									upcomingMatchFooterLL.setLayoutParams(upcomingMatchFooterLLp);
									upcomingMatchFooterLL.setOrientation(LinearLayout.VERTICAL);
									upcomingMatchFooterLL.setBackgroundResource(R.drawable.upcoming_footer_shadow);
									
									// Unlike the live footer, this follow area is not nested in a
									// score row, and its right margin is 10 scaled units rather
									// than 5.
									LinearLayout checkinContainerLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkinContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																																	UtilityClass.dynamicScalingForWidth(22));
									checkinContainerLL.setGravity(Gravity.RIGHT);
									checkinContainerLL.setOrientation(LinearLayout.VERTICAL);
									checkinContainerLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											0,
											UtilityClass.dynamicScalingForWidth(10),
											0);
									checkinContainerLL.setLayoutParams(checkinContainerLLp);
							
									LinearLayout checkinCtnLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkinCtnLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
									checkinCtnLL.setLayoutParams(checkinCtnLLp);
									checkinCtnLL.setGravity(Gravity.CENTER_VERTICAL);
									checkinCtnLL.setOrientation(LinearLayout.HORIZONTAL);
							
									LinearLayout checkedinLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkedinLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									checkedinLL.setLayoutParams(checkedinLLp);
									checkedinLL.setOrientation(LinearLayout.VERTICAL);
									if(isCheckin==1){
										checkedinLL.setBackgroundResource(R.drawable.checked2x);
									}
							
									LinearLayout checkinLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams checkinLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									checkinLLp.leftMargin = 2;
									checkinLL.setLayoutParams(checkinLLp);
									checkinLL.setOrientation(LinearLayout.VERTICAL);
									
									if(isCheckin==0){
										LinearLayout checkinButtonLL = new LinearLayout(container.getContext());
										android.widget.LinearLayout.LayoutParams checkinButtonLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
										checkinButtonLL.setLayoutParams(checkinButtonLLp);
										checkinButtonLL.setBackgroundResource(R.drawable.follow_btn_border);
										checkinButtonLL.setClickable(true);
		
										checkinButtonLL.setOnClickListener(new View.OnClickListener() {
										
											@Override
											public void onClick(View view) {
												matchesProgressBar.setVisibility(ProgressBar.VISIBLE);
												// climb from the button up to the match card to read its index
												final LinearLayout parent = (LinearLayout) view.getParent();
												final LinearLayout parentToParent = (LinearLayout) parent.getParent();
												LinearLayout parentToParentToParent = (LinearLayout) parentToParent.getParent();
												LinearLayout parentToParentToParentParent = (LinearLayout) parentToParentToParent.getParent();
												LinearLayout superParent = (LinearLayout) parentToParentToParentParent.getParent();
												// Chain from the button: checkinLL, checkinCtnLL,
												// checkinContainerLL, upcomingMatchFooterLL, then
												// the card as superParent. It is one level shorter
												// than the live chain because no score row sits in
												// between.
												LinearLayout mostSuperParent = (LinearLayout) superParent.getParent();
		
												// The index is the card's index in
												// upcomingMatchJsonArray, read from the card's tag.
												int childIndex = (Integer) superParent.getTag();
												for (int i = 0; i < upcomingMatchJsonArray.length(); i++) {
													if (childIndex == i) {
														// Same rule as allLiveIndex: the background step
														// reads the final copy taken here, not the field.
														allUpcomingIndex = i;
														final int upcomingIndex = i;
														AsyncTask<Void, Void, HttpEntity> innerTask = new AsyncTask<Void, Void, HttpEntity>() {
												
															@Override
															protected HttpEntity doInBackground(Void... params) {
																try {						
																	// Reads match_id from upcomingMatchJsonArray at the
																	// moment the background step runs.
																	String matchId = upcomingMatchJsonArray.getJSONObject(upcomingIndex).getString("match_id");
																	HttpClient httpclient = new DefaultHttpClient();
																	HttpPost httppost = new HttpPost(UtilityClass.API_BASE + "match/checkin");
																	try {
																		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
																		nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
																		nameValuePairs.add(new BasicNameValuePair("token", userToken));
																		nameValuePairs.add(new BasicNameValuePair("match_id", matchId));
																		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
																		HttpResponse resp = httpclient.execute(httppost);
																		return new BufferedHttpEntity(resp.getEntity());
																	} catch (ClientProtocolException e) {
																	} catch (IOException e) {
																	} finally {
																		httpclient.getConnectionManager().shutdown();
																	}
																} catch (Exception e) {
																}
																// Failures are caught here without logging and yield
																// null, which onPostExecute treats as nothing to
																// show.
																return null;
											
															}
											
															@Override
															protected void onPostExecute(HttpEntity resEntity) {
																matchesProgressBar.setVisibility(ProgressBar.INVISIBLE);
																if (resEntity != null) {
																	try {
																		JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
																		if (responseJsonObject.getString("status").equals("success")) {
			
																			// Shows and fills the bottom notification area the
																			// same way a successful live check-in does.
																			LinearLayout bottomNotificationCtrLL = (LinearLayout) v.findViewById(R.id.bottom_notification_ctr);
																			bottomNotificationCtrLL.setVisibility(LinearLayout.VISIBLE);
																			
																			JSONObject responseJsonDataObject = responseJsonObject.getJSONObject("data");
																			UtilityClass.trophyNotificationCreater(responseJsonDataObject,getActivity());
																			UtilityClass.bottomNotificationCreater(responseJsonDataObject,bottomNotificationCtrLL,getActivity());
																			matchesProgressBar.setVisibility(ProgressBar.INVISIBLE);
																			
																			// Same index rule as in the live handler: the tick
																			// slot is child 0 of checkinCtnLL, the
																			// second-to-last of its two children.
																			parentToParent.getChildAt(parentToParent.getChildCount() - 2)
																				.setBackgroundResource(R.drawable.checked2x);
																			parent.removeAllViews();
																			TextView checkedinMsg = new TextView(getActivity());
																			checkedinMsg.setText("Following");
																			checkedinMsg.setShadowLayer(1, 0, 1, getResources().getColor(
																					R.color.white));
																			checkedinMsg.setTypeface(fontBold);
																			checkedinMsg.setTextColor(getActivity().getResources().getColor(
																					R.color.scoreColor));
																			checkedinMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
																					.getDimension(R.dimen.play_match_battingTeam));
																			parent.addView(checkedinMsg);
																		}
																	} catch (Exception e) {
																	}
																}
															}
														};
														innerTask.execute(new Void[] { null, null, null });
													}
												}
											} 
										});
										TextView checkinButtonText = new TextView(container.getContext());
										checkinButtonText.setText("FOLLOW");
										checkinButtonText.setPadding(UtilityClass.dynamicScalingForWidth(2),
												UtilityClass.dynamicScalingForWidth(2), 
												UtilityClass.dynamicScalingForWidth(2),
												UtilityClass.dynamicScalingForWidth(2));
										checkinButtonText.setTypeface(fontBold);
										checkinButtonText.setTextColor(container.getContext().getResources().getColor(R.color.white));
										checkinButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
												.getDimension(R.dimen.play_match_type));

										checkinButtonLL.addView(checkinButtonText);										
										checkinLL.addView(checkinButtonLL);

									}else{
										TextView checkedinMsg = new TextView(container.getContext());
										checkedinMsg.setText("Following");
										checkedinMsg.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(
												R.color.white));
										checkedinMsg.setTypeface(fontBold);
										checkedinMsg.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));
										checkedinMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,
												getResources().getDimension(R.dimen.play_match_battingTeam));

										checkinLL.addView(checkedinMsg);
									}
									checkinCtnLL.addView(checkedinLL);
									checkinCtnLL.addView(checkinLL);
							
									checkinContainerLL.addView(checkinCtnLL);
									upcomingMatchFooterLL.addView(checkinContainerLL);
										
									View upcomingMatchSepView = new View(container.getContext());
									android.widget.LinearLayout.LayoutParams upcomingMatchSepViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(2));
									upcomingMatchSepView.setLayoutParams(upcomingMatchSepViewp);
									upcomingMatchSepView.setBackgroundResource(R.color.upcoming_color);
										
									upcomingMatchFooterLL.addView(upcomingMatchSepView);					
									upcomingMatchLayoutContainer.addView(upcomingMatchFooterLL);
									upcomingLL.addView(upcomingMatchLayoutContainer);
				
								} catch (Exception e) {
								}		
							}
							// Passes the filled row, the upcoming wrapper and the "upcoming"
							// section name to the scroller once every card exists.
							upcomingHSB.setFeatureItems(upcomingLL, upcomingMatchCtrLL, "upcoming");
							upcomingCtrRL.addView(upcomingHSB);
						
							LinearLayout upcomingMatchRibbonCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams upcomingMatchRibbonCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(90),
																																UtilityClass.dynamicScalingForWidth(38));
							upcomingMatchRibbonCtrLL.setLayoutParams(upcomingMatchRibbonCtrLLp);
							upcomingMatchRibbonCtrLL.setOrientation(LinearLayout.VERTICAL);
							upcomingMatchRibbonCtrLL.setBackgroundResource(R.drawable.upcoming_ribbon_new2x);  
						
							LinearLayout upcomingMatchCountCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams upcomingMatchCountCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							upcomingMatchCountCtrLL.setLayoutParams(upcomingMatchCountCtrLLp);
							upcomingMatchCountCtrLL.setGravity(Gravity.LEFT);
							upcomingMatchCountCtrLL.setOrientation(LinearLayout.VERTICAL);

							TextView upcomingMatchCountText = new TextView(container.getContext());
							android.widget.LinearLayout.LayoutParams upcomingMatchCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
							upcomingMatchCountTextp.leftMargin = UtilityClass.dynamicScalingForWidth(22);
							upcomingMatchCountText.setLayoutParams(upcomingMatchCountTextp);
							// The count comes from the array, not from the cards built, so three
							// entries read 3 UPCOMING even if one card failed.
							upcomingMatchCountText.setText(upcomingMatchJsonArray.length()+" UPCOMING");
							upcomingMatchCountText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							upcomingMatchCountText.setTextColor(container.getContext().getResources().getColor(R.color.white));
							upcomingMatchCountText.setGravity(Gravity.CENTER);
							upcomingMatchCountText.setTypeface(fontBold);
							upcomingMatchCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_titles));
							upcomingMatchCountCtrLL.addView(upcomingMatchCountText);
							upcomingMatchRibbonCtrLL.addView(upcomingMatchCountCtrLL);
							upcomingCtrRL.addView(upcomingMatchRibbonCtrLL);

							upcomingMatchCtrLL.addView(upcomingCtrRL);
						
							LinearLayout upcomingIndicatorCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams upcomingIndicatorCtrLLp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							upcomingIndicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
							upcomingIndicatorCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
																UtilityClass.dynamicScalingForWidth(2),
																UtilityClass.dynamicScalingForWidth(5),
																UtilityClass.dynamicScalingForWidth(2)); 
							upcomingIndicatorCtrLL.setLayoutParams(upcomingIndicatorCtrLLp);
							upcomingIndicatorCtrLL.setGravity(Gravity.CENTER);
							// One dot per upcoming entry, with only the first active, following
							// the array length like the ribbon count.
							for (int c = 0; c < upcomingMatchJsonArray.length(); c++) {
								LinearLayout indicatorCtnLL = new LinearLayout(container.getContext());
								android.widget.LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(15),
																														UtilityClass.dynamicScalingForWidth(15));
								indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
								if (c == 0) {
									indicatorCtnLL.setBackgroundResource(R.drawable.upcoming_indicator_active);	
								} else {
									indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
								}
								indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
								upcomingIndicatorCtrLL.addView(indicatorCtnLL);
							}

							upcomingMatchCtrLL.addView(upcomingIndicatorCtrLL);
						}
						if (onRefresh){
							tempCtrLL.addView(upcomingMatchCtrLL);
						} else {
							temp2CtrLL.addView(upcomingMatchCtrLL);
						}
						/* UPCOMING END ============================================================*/

						/* RESULT START =============================================================*/
						LinearLayout resultMatchCtrLL = new LinearLayout(container.getContext());
						// Result section. Its cards show the formatted end time and the
						// match_result text instead of a score or a follow control.
						resultMatchCtrLL.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						resultMatchCtrLL.setOrientation(LinearLayout.VERTICAL);

						if (resultMatchJsonArray.length() > 0) {
							CustomHorizontalScrollView resultHSB = new CustomHorizontalScrollView(container.getContext());
							RelativeLayout resultCtrRL = new RelativeLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams resultCtrRLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							resultCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_result2x);  
						
							resultCtrRL.setLayoutParams(resultCtrRLp);

							resultHSB.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							resultHSB.setHorizontalScrollBarEnabled(false);

							LinearLayout resultLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams resultLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							resultLL.setOrientation(LinearLayout.HORIZONTAL);
							resultLL.setLayoutParams(resultLLp);

							for (int i = 0; i < resultMatchJsonArray.length(); i++) {
								try {
									JSONObject resultMatchesDataObj = resultMatchJsonArray.getJSONObject(i);
									String time = resultMatchesDataObj.getString("end_time");
									// end_time is converted by UtilityClass.timeByDateTime with
									// the "long" style, and that text is shown on the card's right
									// side.
									String newTime = UtilityClass.timeByDateTime(time, "long");
									String team1Name = resultMatchesDataObj.getString("team1");
									String team2Name = resultMatchesDataObj.getString("team2");
									String matchType = resultMatchesDataObj.getString("type");
									String seriesName = resultMatchesDataObj.getString("series");
									String venue = resultMatchesDataObj.getString("venue");
									String resultImagePath = resultMatchesDataObj.getString("main_image");
									String matchResult = resultMatchesDataObj.getString("match_result");

									LinearLayout resultMatchLayoutContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams resultMatchLayoutp = new LinearLayout.LayoutParams(newWidth, 
											 LinearLayout.LayoutParams.WRAP_CONTENT);
									resultMatchLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
									resultMatchLayoutp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5));
									resultMatchLayoutContainer.setLayoutParams(resultMatchLayoutp);
									resultMatchLayoutContainer.setOrientation(LinearLayout.VERTICAL);
									resultMatchLayoutContainer.setTag(i);

									LinearLayout resultMatchHeaderContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams resultMatchHeaderContainerp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																																	modifiedHeight);
									resultMatchHeaderContainer.setLayoutParams(resultMatchHeaderContainerp);
									resultMatchHeaderContainer.setOrientation(LinearLayout.VERTICAL);

									if (!resultImagePath.equals("")) {
										imageLoader.DisplayImage(resultImagePath, resultMatchHeaderContainer, 
												 -1, modifiedHeight, R.drawable.matches_placeholder_result2x);
									} else {
										resultMatchHeaderContainer.setBackgroundResource(R.drawable.matches_placeholder_result2x);
									}
									resultMatchHeaderContainer.setGravity(Gravity.BOTTOM);
									resultMatchHeaderContainer.setClickable(true);
									resultMatchHeaderContainer.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											LinearLayout parentToParent = (LinearLayout) parent.getParent();
											// Header tap resolves the card's tag to an entry in
											// resultMatchJsonArray and opens NewPlayActivity with
											// that entry's match_id.
											int childIndex = (Integer) parent.getTag();
											for (int i = 0; i < resultMatchJsonArray.length(); i++) {
												if (childIndex == i) {
													try {
														String matchId = resultMatchJsonArray.getJSONObject(i).getString("match_id");
														NewPlayActivity.matchId = matchId;
														Intent newIntent = new Intent(getActivity().getBaseContext(), NewPlayActivity.class);
														getActivity().startActivity(newIntent);
													} catch (Exception e) {
													}
												}
											}
										}
									});
								
									LinearLayout resultMatchShadowImageCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams resultMatchShadowImageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									resultMatchShadowImageCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5));
									resultMatchShadowImageCtrLL.setLayoutParams(resultMatchShadowImageCtrLLp);
									resultMatchShadowImageCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									resultMatchShadowImageCtrLL.setBackgroundResource(R.drawable.match_image_fgd_new2x);
								
									LinearLayout matchDetailsPart1CtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsPart1CtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(140),LinearLayout.LayoutParams.WRAP_CONTENT);
									matchDetailsPart1CtrLL.setLayoutParams(matchDetailsPart1CtrLLp);
									matchDetailsPart1CtrLL.setOrientation(LinearLayout.VERTICAL);
								
									LinearLayout matchNameDetailsCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
									matchNameDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
								
									TextView team1Text = new TextView(container.getContext());
									team1Text.setText(team1Name);
									team1Text.setTypeface(fontBold);
									team1Text.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									team1Text.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchNameDetailsCtrLL.addView(team1Text);
						
									TextView vsText = new TextView(container.getContext());
									vsText.setText("vs");
									vsText.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									vsText.setTypeface(fontBold);
									vsText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									matchNameDetailsCtrLL.addView(vsText);
								
									TextView team2Text = new TextView(container.getContext());
									team2Text.setText(team2Name+",");
									team2Text.setTypeface(fontBold);
									team2Text.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									team2Text.setTextColor(container.getContext().getResources().getColor(R.color.white));
									team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_team_name));
									matchNameDetailsCtrLL.addView(team2Text);
							
									TextView matchTypeText = new TextView(container.getContext());
									matchTypeText.setText(matchType);
									matchTypeText.setSingleLine();
									matchTypeText.setEllipsize(TruncateAt.END);
									matchTypeText.setTypeface(font);
									matchTypeText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_type));
							
									matchNameDetailsCtrLL.addView(matchTypeText);
									matchDetailsPart1CtrLL.addView(matchNameDetailsCtrLL);
								
									LinearLayout matchVenueDetailsCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchVenueDetailsCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchVenueDetailsCtrLL.setLayoutParams(matchVenueDetailsCtrLLp);
									matchVenueDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);				
								
									TextView seriesNameText = new TextView(container.getContext());
									seriesNameText.setText(seriesName+", "+venue);
									seriesNameText.setTypeface(font);
									seriesNameText.setSingleLine();
									seriesNameText.setEllipsize(TruncateAt.END);
									seriesNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
											.getDimension(R.dimen.play_match_type));
									seriesNameText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchVenueDetailsCtrLL.addView(seriesNameText);
							
									matchDetailsPart1CtrLL.addView(matchVenueDetailsCtrLL);
							
									resultMatchShadowImageCtrLL.addView(matchDetailsPart1CtrLL);
								
									LinearLayout matchDetailsPart2CtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchDetailsPart2CtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
									matchDetailsPart2CtrLL.setLayoutParams(matchDetailsPart2CtrLLp);
									matchDetailsPart2CtrLL.setGravity(Gravity.BOTTOM);
									matchDetailsPart2CtrLL.setOrientation(LinearLayout.VERTICAL);
								
									// Shows newTime, the formatted end time; the outcome text goes
									// in the footer.
									TextView betResultText = new TextView(container.getContext());
									betResultText.setText(newTime);
									betResultText.setTypeface(font);
									betResultText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									betResultText.setShadowLayer(1, 0, 1, container.getResources().getColor(R.color.scoreColor));

									betResultText.setGravity(Gravity.RIGHT);
									betResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchDetailsPart2CtrLL.addView(betResultText);
								
									resultMatchShadowImageCtrLL.addView(matchDetailsPart2CtrLL);					
									resultMatchHeaderContainer.addView(resultMatchShadowImageCtrLL);
									resultMatchLayoutContainer.addView(resultMatchHeaderContainer);
									
									LinearLayout resultMatchFooterLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams resultMatchFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									resultMatchFooterLL.setLayoutParams(resultMatchFooterLLp);
									resultMatchFooterLL.setOrientation(LinearLayout.VERTICAL);
									resultMatchFooterLL.setBackgroundResource(R.drawable.result_footer_shadow);
									
									LinearLayout matchResultContainerLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchResultContainerLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(22));
									matchResultContainerLL.setGravity(Gravity.CENTER_VERTICAL);
									matchResultContainerLL.setLayoutParams(matchResultContainerLLp);
									matchResultContainerLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											0,
											UtilityClass.dynamicScalingForWidth(5),
											0);
									matchResultContainerLL.setOrientation(LinearLayout.VERTICAL);						
										
									TextView matchResultText = new TextView(container.getContext());
									// match_result fills the footer row, which has the same fixed
									// 22-unit height as the live score row.
									matchResultText.setText(matchResult);
									matchResultText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									matchResultText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));

									matchResultText.setTypeface(font);
									matchResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchResultContainerLL.addView(matchResultText);
									resultMatchFooterLL.addView(matchResultContainerLL);	
										
									View resultMatchSepView = new View(container.getContext());
									android.widget.LinearLayout.LayoutParams resultMatchSepViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(2));
									resultMatchSepView.setLayoutParams(resultMatchSepViewp);
									resultMatchSepView.setBackgroundResource(R.color.result_color);
									
									resultMatchFooterLL.addView(resultMatchSepView);
									resultMatchLayoutContainer.addView(resultMatchFooterLL);
									
									resultLL.addView(resultMatchLayoutContainer);

								} catch (Exception e) {
								}		
							}
							resultHSB.setFeatureItems(resultLL, resultMatchCtrLL, "result");
							resultCtrRL.addView(resultHSB);
						
							LinearLayout resultMatchRibbonCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams resultMatchRibbonCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(90),
																															UtilityClass.dynamicScalingForWidth(38));
							// The result ribbon is offset 18 scaled units, against 20 for live and
							// series; the upcoming ribbon has no offset.
							resultMatchRibbonCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(18);						
							resultMatchRibbonCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(18);						
							resultMatchRibbonCtrLL.setLayoutParams(resultMatchRibbonCtrLLp);
							resultMatchRibbonCtrLL.setOrientation(LinearLayout.VERTICAL);
							resultMatchRibbonCtrLL.setBackgroundResource(R.drawable.matches_ribbon_result2x);
						
							LinearLayout resultMatchCountCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams resultMatchCountCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							resultMatchCountCtrLL.setLayoutParams(resultMatchCountCtrLLp);
							resultMatchCountCtrLL.setGravity(Gravity.LEFT);
							resultMatchCountCtrLL.setOrientation(LinearLayout.VERTICAL);
						
						
							TextView resultMatchCountText = new TextView(container.getContext());
							android.widget.LinearLayout.LayoutParams resultMatchCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
							resultMatchCountTextp.leftMargin = UtilityClass.dynamicScalingForWidth(22);
							resultMatchCountText.setLayoutParams(resultMatchCountTextp);
							// Reads like 4 RESULTS for a four-entry array.
							resultMatchCountText.setText(resultMatchJsonArray.length()+" RESULTS");
							resultMatchCountText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							resultMatchCountText.setTextColor(container.getContext().getResources().getColor(R.color.white));					
							resultMatchCountText.setGravity(Gravity.CENTER);
							resultMatchCountText.setTypeface(fontBold);					
							resultMatchCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_titles));
							resultMatchCountCtrLL.addView(resultMatchCountText);
							resultMatchRibbonCtrLL.addView(resultMatchCountCtrLL);
							resultCtrRL.addView(resultMatchRibbonCtrLL);
						
							resultMatchCtrLL.addView(resultCtrRL);
						
							LinearLayout resultIndicatorCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams resultIndicatorCtrLLp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							resultIndicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
							resultIndicatorCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
									UtilityClass.dynamicScalingForWidth(2),
									UtilityClass.dynamicScalingForWidth(5),
									UtilityClass.dynamicScalingForWidth(2)); 
							resultIndicatorCtrLL.setLayoutParams(resultIndicatorCtrLLp);
							resultIndicatorCtrLL.setGravity(Gravity.CENTER);
							for (int c = 0; c < resultMatchJsonArray.length(); c++) {
								LinearLayout indicatorCtnLL = new LinearLayout(container.getContext());
								android.widget.LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(15),
																														UtilityClass.dynamicScalingForWidth(15));
								indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
								if (c == 0) {
									indicatorCtnLL.setBackgroundResource(R.drawable.result_indicator_active);	
								} else {
									indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
								}
								indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
								resultIndicatorCtrLL.addView(indicatorCtnLL);
							}
							resultMatchCtrLL.addView(resultIndicatorCtrLL);
						}
						if (onRefresh){
							tempCtrLL.addView(resultMatchCtrLL);
						} else {
							temp2CtrLL.addView(resultMatchCtrLL);
						}

						/* RESULT END ======================================================================== */
					 
						/* TOURNAMENT START ==================================================================== */
						LinearLayout seriesCtrLL = new LinearLayout(container.getContext());
						// Series section. Each card shows the series name, a start-to-end date
						// range and a match count.
						seriesCtrLL.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						seriesCtrLL.setOrientation(LinearLayout.VERTICAL);
						if (seriesJsonArray.length() > 0) {
							RelativeLayout seriesCtrRL = new RelativeLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams seriesCtrRLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
							seriesCtrRL.setLayoutParams(seriesCtrRLp);
							seriesCtrRL.setBackgroundResource(R.drawable.matches_scrollview_bkgd_tourn2x);  
							CustomHorizontalScrollView seriesHSB = new CustomHorizontalScrollView(container.getContext());
						
							seriesHSB.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
							seriesHSB.setHorizontalScrollBarEnabled(false);

							LinearLayout seriesLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams seriesLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
									LayoutParams.WRAP_CONTENT);
							seriesLL.setOrientation(LinearLayout.HORIZONTAL);
							seriesLL.setLayoutParams(seriesLLp);
							for (int i = 0; i < seriesJsonArray.length(); i++) {
								try {
									JSONObject seriesDataObj = seriesJsonArray.getJSONObject(i);
									String matchName = seriesDataObj.getString("name");
									String matchStartDateStr = seriesDataObj.getString("start_date");
									String matchEndDateStr = seriesDataObj.getString("end_date");
									String matchCount = seriesDataObj.getString("matches_count");
									String seriesImagePath = seriesDataObj.getString("main_image");
									String newMatchStartDateString = "";
									String newMatchEndDateString = "";
									// start_date and end_date are parsed as yyyy-MM-dd HH:mm:ss
									// and shown as abbreviated month plus day. Both share one try:
									// if start_date fails neither is set, while a failed end_date
									// still keeps the start.
									String oldFormat = "yyyy-MM-dd HH:mm:ss";
									String newFormat = "MMM d";
									SimpleDateFormat sdf1 = new SimpleDateFormat(oldFormat);
									SimpleDateFormat sdf2 = new SimpleDateFormat(newFormat);
									try {
										newMatchStartDateString = sdf2.format(sdf1.parse(matchStartDateStr));
									
										newMatchEndDateString = sdf2.format(sdf1.parse(matchEndDateStr));
									} catch (ParseException e) {
										e.printStackTrace();
									}
									LinearLayout seriesLayoutContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams seriesLayoutp = new LinearLayout.LayoutParams(newWidth,  LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesLayoutContainer.setGravity(Gravity.CENTER_HORIZONTAL);
									seriesLayoutp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5),
											UtilityClass.dynamicScalingForWidth(5));
									seriesLayoutContainer.setLayoutParams(seriesLayoutp);
									seriesLayoutContainer.setOrientation(LinearLayout.VERTICAL);
									seriesLayoutContainer.setTag(i);

									LinearLayout seriesHeaderContainer = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams seriesHeaderContainerp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
																																	modifiedHeight);
									seriesHeaderContainer.setLayoutParams(seriesHeaderContainerp);
									seriesHeaderContainer.setOrientation(LinearLayout.VERTICAL);
								
									// Series cards reuse the upcoming placeholder image.
									if (!seriesImagePath.equals("")) {
										imageLoader.DisplayImage(seriesImagePath, seriesHeaderContainer, 
												 -1, modifiedHeight, R.drawable.matches_placeholder_upcoming2x);
									} else {
										seriesHeaderContainer.setBackgroundResource(R.drawable.matches_placeholder_upcoming2x);
									}
									seriesHeaderContainer.setGravity(Gravity.BOTTOM);
									seriesHeaderContainer.setClickable(true);
									seriesHeaderContainer.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											LinearLayout parent = (LinearLayout) v.getParent();
											LinearLayout parentToParent = (LinearLayout) parent.getParent();
											// A series tap stores the entry's "id" in
											// TournamentActivity.id before starting that activity.
											int childIndex = (Integer) parent.getTag();
											for (int i = 0; i < seriesJsonArray.length(); i++) {
												if (childIndex == i) {
													try {
														TournamentActivity.id = seriesJsonArray.getJSONObject(i).getString("id");
														Intent newIntent = new Intent(getActivity().getBaseContext(), TournamentActivity.class);
														getActivity().startActivity(newIntent);
													} catch (Exception e) {
													}
												}
											}
										}
									});
								
									LinearLayout seriesShadowImageCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams seriesShadowImageCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesShadowImageCtrLL.setPadding(UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5), UtilityClass.dynamicScalingForWidth(5));
									seriesShadowImageCtrLL.setLayoutParams(seriesShadowImageCtrLLp);
									seriesShadowImageCtrLL.setOrientation(LinearLayout.HORIZONTAL);
									seriesShadowImageCtrLL.setBackgroundResource(R.drawable.match_image_fgd_new2x);
								
									LinearLayout matchNameDetailsCtrLL = new LinearLayout(container.getContext());
									// The name block has the same fixed 140-unit width as the
									// match cards' left block and shows a single ellipsized line.
									android.widget.LinearLayout.LayoutParams matchDetailsCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(140), 
											LinearLayout.LayoutParams.WRAP_CONTENT);
									matchNameDetailsCtrLL.setLayoutParams(matchDetailsCtrLLp);
									matchNameDetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
								
									TextView matchNameText = new TextView(container.getContext());
									matchNameText.setText(matchName);
									matchNameText.setTypeface(font);
									matchNameText.setSingleLine();
									matchNameText.setEllipsize(TruncateAt.END);
									matchNameText.setPadding(0, 0, UtilityClass.dynamicScalingForWidth(5), 0);
									matchNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchNameText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchNameDetailsCtrLL.addView(matchNameText);
								
									seriesShadowImageCtrLL.addView(matchNameDetailsCtrLL);
								

									LinearLayout matchStartEndDateCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchStartEndDateCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
											LinearLayout.LayoutParams.MATCH_PARENT);
									matchStartEndDateCtrLL.setLayoutParams(matchStartEndDateCtrLLp);
									matchStartEndDateCtrLL.setGravity(Gravity.RIGHT);
									matchStartEndDateCtrLL.setOrientation(LinearLayout.HORIZONTAL);
								
									TextView matchStartDateText = new TextView(container.getContext());
									// Start and end print side by side as start - end. A date that
									// did not parse leaves its half empty but keeps the dash.
									matchStartDateText.setText(newMatchStartDateString+" - ");
									matchStartDateText.setTypeface(fontBold);
									matchStartDateText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchStartDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchStartEndDateCtrLL.addView(matchStartDateText);
								
									TextView matchEndDateText = new TextView(container.getContext());
									matchEndDateText.setText(newMatchEndDateString);
									matchEndDateText.setTypeface(fontBold);
									matchEndDateText.setTextColor(container.getContext().getResources().getColor(R.color.white));
									matchEndDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchStartEndDateCtrLL.addView(matchEndDateText);
								
									seriesShadowImageCtrLL.addView(matchStartEndDateCtrLL);
								
									seriesHeaderContainer.addView(seriesShadowImageCtrLL);	
								
									seriesLayoutContainer.addView(seriesHeaderContainer);
								
									LinearLayout seriesFooterLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams seriesFooterLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									seriesFooterLL.setLayoutParams(seriesFooterLLp);
									seriesFooterLL.setOrientation(LinearLayout.VERTICAL);
									seriesFooterLL.setBackgroundResource(R.drawable.series_footer_shadow);
								
									LinearLayout seriesCountAndCheckinsLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams seriesCountAndCheckinsLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
											UtilityClass.dynamicScalingForWidth(22));
									seriesCountAndCheckinsLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
											0,
											UtilityClass.dynamicScalingForWidth(5),
											0);
									seriesCountAndCheckinsLL.setLayoutParams(seriesCountAndCheckinsLLp);
									seriesCountAndCheckinsLL.setGravity(Gravity.CENTER_VERTICAL);
									seriesCountAndCheckinsLL.setOrientation(LinearLayout.HORIZONTAL);
								
									LinearLayout matchCountCtrLL = new LinearLayout(container.getContext());
									android.widget.LinearLayout.LayoutParams matchCountCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
									matchCountCtrLL.setLayoutParams(matchCountCtrLLp);
									matchCountCtrLL.setOrientation(LinearLayout.VERTICAL);
								
									TextView matchCountText = new TextView(container.getContext());
									// matches_count is shown as given, followed by the text
									// Matches Available.
									matchCountText.setText(matchCount+" Matches Available");
									matchCountText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.white));
									matchCountText.setTypeface(font);
									matchCountText.setTextColor(container.getContext().getResources().getColor(R.color.scoreColor));								
									matchCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
											getResources().getDimension(R.dimen.play_match_battingTeam));
									matchCountCtrLL.addView(matchCountText);
									seriesCountAndCheckinsLL.addView(matchCountCtrLL);	
							
									seriesFooterLL.addView(seriesCountAndCheckinsLL);	
										
									View seriesSepView = new View(container.getContext());
									android.widget.LinearLayout.LayoutParams seriesSepViewp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UtilityClass.dynamicScalingForWidth(2));
									seriesSepView.setLayoutParams(seriesSepViewp);
									seriesSepView.setBackgroundResource(R.color.series_color);
								
									seriesFooterLL.addView(seriesSepView);
									seriesLayoutContainer.addView(seriesFooterLL);
								
									seriesLL.addView(seriesLayoutContainer);

								} catch (Exception e) {
								}		
							}

							seriesHSB.setFeatureItems(seriesLL, seriesCtrLL, "series");
							seriesCtrRL.addView(seriesHSB);
						
							LinearLayout seriesCountRibbonCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams seriesCountRibbonCtrLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(90),
																															UtilityClass.dynamicScalingForWidth(38));
							seriesCountRibbonCtrLLp.leftMargin = UtilityClass.dynamicScalingForWidth(20);						
							seriesCountRibbonCtrLLp.topMargin = UtilityClass.dynamicScalingForWidth(20);						
							seriesCountRibbonCtrLL.setLayoutParams(seriesCountRibbonCtrLLp);
							seriesCountRibbonCtrLL.setOrientation(LinearLayout.VERTICAL);						
							seriesCountRibbonCtrLL.setBackgroundResource(R.drawable.matches_ribbon_tournament2x);
						
							LinearLayout seriesCountCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams seriesCountCtrLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							seriesCountCtrLL.setLayoutParams(seriesCountCtrLLp);
							seriesCountCtrLL.setGravity(Gravity.LEFT);
							seriesCountCtrLL.setOrientation(LinearLayout.VERTICAL);		
						
							TextView seriesCountText = new TextView(container.getContext());
							android.widget.LinearLayout.LayoutParams seriesCountTextp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
							seriesCountTextp.leftMargin = UtilityClass.dynamicScalingForWidth(22);
							seriesCountText.setLayoutParams(seriesCountTextp);
							// Unlike the other ribbons, this one shows a fixed label with no
							// count.
							seriesCountText.setText(" TOURNAMENT");
							seriesCountText.setShadowLayer(1, 0, 1, container.getContext().getResources().getColor(R.color.scoreColor));
							seriesCountText.setTextColor(container.getContext().getResources().getColor(R.color.white));
							seriesCountText.setGravity(Gravity.CENTER);
							seriesCountText.setTypeface(fontBold);
							seriesCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									getResources().getDimension(R.dimen.play_titles));
							seriesCountCtrLL.addView(seriesCountText);		
							seriesCountRibbonCtrLL.addView(seriesCountCtrLL);
							seriesCtrRL.addView(seriesCountRibbonCtrLL);
							seriesCtrLL.addView(seriesCtrRL);
					
							LinearLayout seriesIndicatorCtrLL = new LinearLayout(container.getContext());
							android.widget.LinearLayout.LayoutParams seriesIndicatorCtrLLp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							seriesIndicatorCtrLL.setOrientation(LinearLayout.HORIZONTAL);
							seriesIndicatorCtrLLp.setMargins(UtilityClass.dynamicScalingForWidth(5),
									UtilityClass.dynamicScalingForWidth(2),
									UtilityClass.dynamicScalingForWidth(5),
									UtilityClass.dynamicScalingForWidth(2)); 
							seriesIndicatorCtrLL.setLayoutParams(seriesIndicatorCtrLLp);
							seriesIndicatorCtrLL.setGravity(Gravity.CENTER);
							// Series dots follow the same rule: one per entry, first active.
							for (int c = 0; c < seriesJsonArray.length(); c++) {
								LinearLayout indicatorCtnLL = new LinearLayout(container.getContext());
								android.widget.LinearLayout.LayoutParams indicatorCtnLLp = new LinearLayout.LayoutParams(UtilityClass.dynamicScalingForWidth(15),
																														UtilityClass.dynamicScalingForWidth(15));
								indicatorCtnLL.setOrientation(LinearLayout.VERTICAL);
								if (c == 0) {
									indicatorCtnLL.setBackgroundResource(R.drawable.series_indicator_active);	
								} else {
									indicatorCtnLL.setBackgroundResource(R.drawable.icon_pagecontrol);
								}
								indicatorCtnLL.setLayoutParams(indicatorCtnLLp);
								seriesIndicatorCtrLL.addView(indicatorCtnLL);
							}
							seriesCtrLL.addView(seriesIndicatorCtrLL);
						}
						if (onRefresh){
							tempCtrLL.addView(seriesCtrLL);
						} else {
							temp2CtrLL.addView(seriesCtrLL);
						} 
						/* TOURNAMENT END ====================================================================== */
						if (onRefresh) {
							// Attaches the freshly filled holder and flips onRefresh. For example,
							// with onRefresh false the sections went into temp2CtrLL, which
							// replaces matchCtrLL's contents; onRefresh becomes true, and the next
							// build fills tempCtrLL.
							matchCtrLL.removeAllViews();
							matchCtrLL.addView(tempCtrLL);
							onRefresh = false;
							temp2CtrLL.removeAllViews();
						} else {
							matchCtrLL.removeAllViews();
							matchCtrLL.addView(temp2CtrLL);
							onRefresh = true;
							tempCtrLL.removeAllViews();
						}
					}
				}
			} catch (Exception e) {
			}
			// Called after the try block, so the listener runs whether the build finished, failed
			// part way or was skipped. That call is what re-enables the refresh icon.
			matchesListener.onTaskCompleted(matchesProgressBar);
		}
	}

	/**
	 * Listener callback for MatchAsyncTask. It sets the passed progress bar to GONE so the bar
	 * also gives up its layout space, marks the first matches visit done, reopens the refresh gate
	 * and clears refreshNeeded. The argument must be a ProgressBar, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void onTaskCompleted(Object obj) {		
		((ProgressBar)obj).setVisibility(ProgressBar.GONE);
		UtilityClass.isFirstTimeVisitingForMatchesCompleted = true;
		UtilityClass.isRequestCompleted = true;
		Log.d("onTaskCompleted", "yes");
		refreshNeeded = false;
	}

	/**
	 * Comparator that orders JSONObjects by their "displayTime" value, newest first.
	 */
	public class JsonObjectComparableByDate implements Comparator<JSONObject> {

		/**
		 * Parses both displayTime strings with yyyy-MM-dd hh:mm and returns -1 when lhs is later
		 * and 1 when it is earlier. For example, an lhs one hour after rhs returns -1 and sorts
		 * ahead. A missing key or an unparsable value falls through to 0.
		 */
		@Override
		public int compare(JSONObject lhs, JSONObject rhs) {
			try {
				String lhsDateStr = lhs.getString("displayTime");
				DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
				Date lhsDate = df1.parse(lhsDateStr);

				String rhsDateStr = rhs.getString("displayTime");
				DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
				Date rhsDate = df2.parse(rhsDateStr);

				if (lhsDate.compareTo(rhsDate) > 0) {
					return (-1);
				} else if (lhsDate.compareTo(rhsDate) < 0) {
					return (1);
				}

			} catch (JSONException e) {
				Log.d("Error ",
						"JSONException in combineJSONArrays sort section", e);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Reached for equal times and for every read or parse failure, so such entries compare
			// as equal.
			return (0);
		}
	}

}
