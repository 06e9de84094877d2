package com.draledex.bigtoss;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(11)
public class BuzzFragment extends Fragment implements ScrollViewListener, OnTaskCompleted {
	/**
	 * These statics are shared by every instance. lastChildTime holds the "datetime" of the last
	 * card built for the everyone feed, and both "more" tasks send it as their "time" paging
	 * cursor.
	 */
	private static String urlPath = "";
	private static boolean serverStatus;
	private static String lastChildTime = "";
	
	private JSONObject buzzJsonDataObject;
	private JSONArray buzzJsonArray;
	private JSONObject userJsonObj;
	private String userToken;
	private String urlType;
	private String commonBuzzJsonString;
	private ModifiedUtilityClass utilityClass;
	private Typeface fontBold;
	private LinearLayout mainBuzzContainerLL;
	private View v;
	private boolean serverStatusForMoreCallEveryone;
	private boolean serverStatusForMoreCallFriends;
	JSONObject buzzFriendJsonObject = null;

	private static JSONArray friendsJsonArry;
	private static JSONArray tagsJsonArry;
	private static ArrayList<JSONObject> jsonObjectListForEveryone;

	private static LinearLayout buzzEveryonePageCtrLL;
	static ViewPager buzzPager;
	static long sessionStartTime;
	static long buzzFriendSessionStartTime;
	// loading progressBar (bottom one)
	private ProgressBar loadingProgressBar;

	// boolean value for indicating next page of buzz for everyone
	static boolean buzzRefreshForEveryone = false;
	static boolean refreshNeeded = true;

	/**
	 * Sorts buzz items newest first by "displayTime". It returns -1 when lhs is later, so 10:30
	 * sorts before 09:15 on the same day. A missing or unparsable time on either side makes the
	 * pair compare as equal (0).
	 */
	public class JsonObjectComparableByDate implements Comparator<JSONObject> {
		@Override
		public int compare(JSONObject lhs, JSONObject rhs) {
			try {
				String dateStr = lhs.getString("displayTime");
				DateFormat formatter = new SimpleDateFormat(
						"yyyy-MM-dd hh:mm", Locale.getDefault());
				Date date1 = (Date) formatter.parse(dateStr);
				dateStr = rhs.getString("displayTime");
				formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault());
				Date date2 = (Date) formatter.parse(dateStr);
				if (date1.compareTo(date2) > 0) {
					return -1;
				} else if (date1.compareTo(date2) < 0) {
					return 1;
				}

			} catch (JSONException e) {
				Log.d("Error ", "JSONException in combineJSONArrays sort section", e);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return 0;
		}
	}

	/**
	 * Fetches the next page of "buzz/more" after lastChildTime and hands the result to
	 * appendBuzzData.
	 */
	public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog buzzFriendsProgressDialog;
		private OnTaskCompleted moreBuzzFriendsListener;

	
		/**
		 * Runs on the thread that creates the task and touches loadingProgressBar, so the task
		 * must be built on the UI thread after the bar exists.
		 */
		public LoadMoreItemsAsyncTask(OnTaskCompleted listener) {
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreBuzzFriendsListener = listener;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Object doInBackground(Object... params) {

			long startTime = System.currentTimeMillis();
			Object obj;
			ConnectionDetector cd = new ConnectionDetector(getActivity());

			if (cd.isConnectingToInternet()) {

				String[] paramNames = { "token", "api_key" , "time"};
				
				// The cursor goes into a URL query, so spaces become %20: "yyyy-MM-dd hh:mm"
				// values contain one space, which turns into one %20.
				String[] paramValues = { userToken, "1234",
						lastChildTime.replaceAll(" ", "%20") };
				String urlType = "buzz/more";
				urlPath = utilityClass.getRequestUrl(urlType, paramNames,
						paramValues);
				Log.d("urlPath for friends", urlType);
				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
				try {
					obj = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					/*
					 * If it takes more than 10 seconds, server is down. Will
					 * take the cases when internet is too slow...
					 */
					if (elapsedTime < 10000) {
						serverStatusForMoreCallFriends = true;
					} else {
						serverStatusForMoreCallFriends = false;
					}
					return obj;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				/* Internet is not connected! */
				serverStatus = false;				
			}

			// On failure the raw params are handed on instead of a JSON object
			obj = params;
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {			
			appendBuzzData(result);
			loadingProgressBar.setVisibility(View.GONE);
			moreBuzzFriendsListener.onTaskCompleted(loadingProgressBar);
		}
	}

	/**
	 * Fetches the next page of "buzz/tagged/more" after lastChildTime and hands the result to
	 * appendBuzzDataForEveryone.
	 */
	public class LoadMoreItemsForEveryOneAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressDialog buzzEveryoneProgressDialog;
		private OnTaskCompleted moreBuzzEveryoneListener;

		public LoadMoreItemsForEveryOneAsyncTask(OnTaskCompleted listener) {
			loadingProgressBar.setVisibility(View.VISIBLE);
			moreBuzzEveryoneListener = listener;
		}

		
		@Override
		protected void onPreExecute() {
		
			loadingProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... params) {

			long startTime = System.currentTimeMillis();
			Object obj;
			ConnectionDetector cd = new ConnectionDetector(getActivity());

			if (cd.isConnectingToInternet()) {

				String[] paramNames = {"token","api_key","time" };

				String[] paramValues = { userToken, "1234",
						lastChildTime.replaceAll(" ", "%20") };
				String urlType = "buzz/tagged/more";

				urlPath = utilityClass.getRequestUrl(urlType, paramNames,
						paramValues);

				Log.d("urlPath", urlType);

				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);

				try {
					obj = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					/*
					 * If it takes more than 10 seconds, server is down. Will
					 * take the cases when internet is too slow...
					 */
					if (elapsedTime < 10000) {
						serverStatusForMoreCallEveryone = true;
					} else {
						serverStatusForMoreCallEveryone = false;
					}
					return obj;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				/* Internet is not connected! */
				serverStatus = false;
			}

			// On failure the raw params are handed on instead of a JSON object
			obj = params;
			return obj;

		}

		@Override
		protected void onPostExecute(Object result) {
			
			appendBuzzDataForEveryone(result);
			moreBuzzEveryoneListener.onTaskCompleted(loadingProgressBar);
		}
	}

	/**
	 * Loads the first page of "v1.4/buzz" and keeps the parsed object in buzzFriendJsonObject.
	 */
	class buzzFriendsTask extends AsyncTask<Object, Void, JSONObject> {
		ProgressDialog buzzFriendsProgressDialog;
		ProgressBar buzzFriendsProgressBar;
		private OnTaskCompleted buzzFriendsListener;

		public buzzFriendsTask(OnTaskCompleted listener) {

			// Assumes the pager's child index equals the current page index. It also assumes each
			// page's root has a RelativeLayout at child 0, whose child 1 is a LinearLayout holding
			// the ProgressBar at index 0. Changing that page layout breaks these casts.
			v=buzzPager.getChildAt(buzzPager.getCurrentItem());		
			LinearLayout layout = (LinearLayout) ((RelativeLayout)(((ViewGroup)v).getChildAt(0))).getChildAt(1);
			
			buzzFriendsProgressBar  = (ProgressBar) layout.getChildAt(0);
			
			buzzFriendsProgressBar.setVisibility(View.VISIBLE);
			buzzFriendsListener = listener;

		}

		
		@Override
		protected void onPreExecute() {
			Log.d("current frg",
					String.valueOf(buzzPager.getCurrentItem()));
		}

		@Override
		protected JSONObject doInBackground(Object... params) {

			// The session start is stamped on every friends fetch, including one that fails.
			buzzFriendSessionStartTime = System.currentTimeMillis();

			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(getActivity());
			Log.d("servercall", "yes");
			if (cd.isConnectingToInternet()) {
				String[] paramNames = { "token", "api_key" };
				String[] paramValues = { userToken, "1234" };
				commonBuzzJsonString = "";
				urlPath = "";

				try {
					urlType = "v1.4/buzz";

					urlPath = utilityClass.getRequestUrl(urlType, paramNames,
							paramValues);

					commonBuzzJsonString = JsonParserUtility
							.readJsonData(urlPath);

					buzzFriendJsonObject = new JSONObject(
							commonBuzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					/*
					 * If it takes more than 10 seconds, server is down. Will
					 * take the cases when internet is too slow...
					 */
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return buzzFriendJsonObject;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				/* Internet is not connected! */
				serverStatus = false;
			
			}
			// On failure this returns whatever the field already holds: the previous response or
			// null.
			return buzzFriendJsonObject;
		}

		
	}

	/**
	 * Loads the first page of "buzz/tagged" and rebuilds the everyone page from it.
	 */
	class buzzEveryoneTask extends AsyncTask<Object, Void, JSONObject> {
		ProgressDialog buzzEveryoneProgressDialog;
		ProgressBar buzzEveryoneProgressBar;
		private OnTaskCompleted buzzEveryoneListener;
		public buzzEveryoneTask(OnTaskCompleted listener) {

			v = buzzPager.getChildAt(buzzPager.getCurrentItem());
			LinearLayout layout = (LinearLayout) ((RelativeLayout)(((ViewGroup)v).getChildAt(0))).getChildAt(1);		
			buzzEveryoneProgressBar  = (ProgressBar) layout.getChildAt(0);
			
			buzzEveryoneProgressBar.setVisibility(View.VISIBLE);
			buzzEveryoneListener = listener;

		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected JSONObject doInBackground(Object... params) {
			JSONObject everyoneBuzzJsonObject = null;

			// refreshNeeded is a static one-shot gate: only the first run after it is set true
			// hits the network. Any other run returns null.
			if (refreshNeeded) {
				refreshNeeded = false;
				long startTime = System.currentTimeMillis();

				sessionStartTime = System.currentTimeMillis();

				ConnectionDetector cd = new ConnectionDetector(getActivity());

				if (cd.isConnectingToInternet()) {

					String[] paramNames = { "token", "api_key" };

					String[] paramValues = { userToken, "1234" };

					try {
						String everyoneUrlType = "buzz/tagged";

						String everyoneBuzzJsonString = JsonParserUtility
								.readJsonData(utilityClass.getRequestUrl(
										everyoneUrlType, paramNames,
										paramValues));

						everyoneBuzzJsonObject = new JSONObject(
								everyoneBuzzJsonString);
						Long elapsedTime = System.currentTimeMillis()
								- startTime;
						/*
						 * If it takes more than 10 seconds, server is down.
						 * Will take the cases when internet is too slow...
						 */
						if (elapsedTime < 10000) {
							serverStatus = true;
						} else {
							serverStatus = false;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					/*
					 * Internet is not connected!
					 */
					serverStatus = false;

				}
			}

			return everyoneBuzzJsonObject;

		}

		@Override
		protected void onPostExecute(JSONObject everyoneBuzzJsonObject){

			try {
				// Cleared first so the list mirrors only this response. Click handlers and card
				// creation index into it by position.
				jsonObjectListForEveryone.clear();
				Log.d("everyone post", "yes");

				// A null result throws here. The outer catch swallows it, so the page is left as
				// it was, and the listener still runs.
				buzzJsonDataObject = everyoneBuzzJsonObject.getJSONObject("data");
				buzzJsonArray = buzzJsonDataObject.getJSONArray("buzz");
				userJsonObj = buzzJsonDataObject.getJSONObject("user"); // Share the user object with the card creator class.
				// Handed over statically before any card is built, so the card creator can read
				// the logged-in user.
				BuzzCardsCreater.userJsonObj = userJsonObj;
				friendsJsonArry = buzzJsonDataObject.getJSONArray("friends");
				tagsJsonArry = buzzJsonDataObject.getJSONArray("tags");

				if (buzzJsonArray != null) {
					for (int i = 0; i < buzzJsonArray.length(); i++) {
						try {
							jsonObjectListForEveryone.add(buzzJsonArray
									.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				if (jsonObjectListForEveryone.size() > 0) {

					// Append all comment cards to the parent container

					LinearLayout tempCtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams tempCtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					tempCtrLL.setOrientation(LinearLayout.VERTICAL);
					tempCtrLL.setLayoutParams(tempCtrLLp);

					LinearLayout temp2CtrLL = new LinearLayout(getActivity());
					LinearLayout.LayoutParams temp2CtrLLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);

					temp2CtrLL.setOrientation(LinearLayout.VERTICAL);
					temp2CtrLL.setLayoutParams(temp2CtrLLp);

					for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {
						try {
							JSONObject buzzDataObj = jsonObjectListForEveryone
									.get(i);
							if (buzzDataObj != null) {
								String type = buzzDataObj.getString("type");
								
								// The last item's datetime becomes the cursor for the next "more"
								// request.
								if ((i + 1) == jsonObjectListForEveryone
										.size()) {
									lastChildTime = buzzDataObj
											.getString("datetime");
									Log.d("time", lastChildTime
											+ " <= more friends");
								}

								// Create the parent container for each comment
								// card ...

								LinearLayout buzzCtrLL = new LinearLayout(
										getActivity());
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								buzzCtrLL
										.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);

								buzzCtrLL.setClickable(true);

								
								// Only "comment" items produce a card and a click handler. Other
								// types are passed over.
								if (type.equals("comment")) {

									buzzCtrLL
											.setOnClickListener(new View.OnClickListener() {
												public void onClick(View v) {
													/*
													 * Child view index starts
													 * from 0 and not from 1
													 * like ListView child
													 * views.
													 */
													LinearLayout parent = (LinearLayout) v
															.getParent();
													// The tapped card's position among its siblings
													// selects the list entry with the same position.
													int childIndex = parent
															.indexOfChild(v);

													for (int i = 0; i < jsonObjectListForEveryone.size(); i++) {

														if (childIndex == i) {
															try {
																JSONObject buzzDataObj = jsonObjectListForEveryone
																		.get(i);
																if (buzzDataObj != null) {
																	Intent newIntent = new Intent(
																			getActivity()
																					.getBaseContext(),
																			ReplyPostActivity.class);
																	Bundle b = new Bundle();
																	b.putString(
																			"ReplyPostActivityCommentId",
																			buzzDataObj
																					.getString("commentId"));
																	b.putString(
																			"loginUserJsonObject",
																			userJsonObj
																					.toString());
																	newIntent
																			.putExtras(b);
																	newIntent
																			.putExtra(
																					"HIDE",
																					true);
																	
																	// Prevent double clicks on the buzz board.
																	v.setClickable(false);
																	Handler handler = new Handler();
																    Runnable r = new Runnable(){
																              public void run() {
																                  v.setClickable(true);
																              }  
																   };
																   handler.postDelayed(r, 1000);// 1 sec delay  
																  
																	getActivity().startActivity(newIntent);

																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													}

												}
												
											});

									// Set statically before createCommentCard so the creator
									// builds into this card's container.
									BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
									// Cards go into one of two containers, chosen by
									// buzzRefreshForEveryone. The flag flips on every successful
									// build.
									if (buzzRefreshForEveryone) {
									tempCtrLL
											.addView(new BuzzCardsCreater(
													getActivity())
													.createCommentCard(jsonObjectListForEveryone,
															i));
									
									
									}else{
										temp2CtrLL
										.addView(new BuzzCardsCreater(
												getActivity())
												.createCommentCard(jsonObjectListForEveryone,
														i));
								
									}
								} 

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// The page container is emptied and given the freshly filled container. The
					// other container is cleared, and the flag is flipped for the next run.
					if (buzzRefreshForEveryone) {
						buzzEveryonePageCtrLL.removeAllViews();
						buzzEveryonePageCtrLL.addView(tempCtrLL);
						buzzRefreshForEveryone = false;
						temp2CtrLL.removeAllViews();
						
					} else{
						buzzEveryonePageCtrLL.removeAllViews();
						buzzEveryonePageCtrLL.addView(temp2CtrLL);
						buzzRefreshForEveryone = true;
						tempCtrLL.removeAllViews();
					}
				} else {

					// Shown when the response held no buzz items. It is added without clearing the
					// page container first.
					TextView noItemTxt = new TextView(getActivity());
					noItemTxt.setText("No item in Buzz");
					noItemTxt.setPadding(utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5), utilityClass
							.dynamicScalingForWidth(5));
					noItemTxt.setTypeface(fontBold);
					noItemTxt.setTextColor(getActivity().getResources()
							.getColor(R.color.white));
					noItemTxt.setTextColor(getActivity().getResources()
							.getColor(R.color.scoreColor));
					noItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources()
							.getDimension(R.dimen.buzz_fragement_14));
					
					buzzEveryonePageCtrLL.addView(noItemTxt);
				}

				
				mainBuzzContainerLL.addView(buzzEveryonePageCtrLL);

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			// Outside the try, so the listener is always told the task finished, even when parsing
			// failed.
			buzzEveryoneListener.onTaskCompleted(buzzEveryoneProgressBar);

		}

		
	}
}
