/*
 * Shows the comments carrying one hashtag as a list of cards, and loads more of them as the user
 * scrolls. onCreate reads the tag and the user, builds the first-page URL and starts
 * CommentLikersListAsyncTask. That task fetches the first page, fills jsonObjectList and adds one
 * card per comment to the main container. Each scroll event from MyScrollView starts
 * LoadMoreItemsAsyncTask, which sends lastChildTime and passes the reply to appendBuzzData.
 * serverStatus carries each fetch's outcome from the background step to the UI step, and a tap on
 * a card opens ReplyPostActivity for that comment.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsListByHashTagActivity extends Activity 

implements ScrollViewListener {
	/**
	 * Static, so it also serves as the fallback tag when the starting intent carries none.
	 */
	static String hashTag;
	/**
	 * LoadMoreItemsAsyncTask overwrites this for each request, so after the first scroll it no
	 * longer holds the first-page URL.
	 */
	private static String urlPath = "";
	private Activity activity;
	private Typeface font;
	private String userToken;
	/**
	 * Datetime of the last comment in the most recently rendered batch, sent as the time parameter
	 * of the next load-more request.
	 */
	private static String lastChildTime = "";
	static int previousChildCount;
	static boolean serverStatus;
	private ArrayList<JSONObject> jsonObjectList;
	
	//Only For Progress bar 
	ProgressBar loadingProgressBar;
	private JSONArray commentsJsonArray;
	private JSONArray hashTagMoreJsonArray;
	private LinearLayout topTabsCtrLL;
	private LinearLayout hashtagCommentsListLL;
	private JSONObject commentJsonObj;
	/**
	 * Counts scroll callbacks; see onScrollChanged.
	 */
	static int countScrollChanged = 0;
	/**
	 * True while a LoadMoreItemsAsyncTask is running.
	 */
	private boolean isLoadingMore = false;
	int threshold = 10;
	static int childCountFrom = 0;
	static JSONObject loginUserJsonObject;
	
	private LinearLayout moreHashTagContainerLL;
	private  ModifiedUtilityClass utilityClass;
	
	/**
	 * Opens the analytics session under a screen name built from the tag, e.g. tag "cricket" gives
	 * "Buzz/Hashtag/#cricket"; onStop closes it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "Buzz/Hashtag/#" +  hashTag, this, "activity");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}

	@Override
	public void onBackPressed() {
		Log.i(" TAG..","onBackPressed Called");
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.hashtag_comments_list);
		utilityClass = new ModifiedUtilityClass(this);
		userToken = utilityClass.getToken();
		activity = this;
		// Callers that hand over the tag and the user in the statics send no extras.
		Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// A missing extra keeps the current static value, so a caller may set hashTag before
		// launching instead of passing it.
		hashTag = b.getString("CommentsListByHashTagActivityHashTag", hashTag);
		// With neither extra nor static set, String.valueOf yields "null", the JSONObject
		// constructor throws, and the catch leaves loginUserJsonObject unchanged.
		String loginUserJsonObjectStr = b.getString("CommentsListByHashTagActivityUserJsonObj", String.valueOf(loginUserJsonObject));
		try {
			loginUserJsonObject = new JSONObject(loginUserJsonObjectStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		BuzzCardsCreater.activity = activity;
		
		String[] paramNames = {"token","hashtag"};
		String[] paramValues = {userToken, hashTag};
		String type = "search/hashtag";
		// Built from the token and the tag.
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		
		//Holds every loaded comment, in display order
		jsonObjectList = new ArrayList<JSONObject>();
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView)findViewById(R.id.window_title_txt);
		windowTitleText.setText("#" + hashTag.toUpperCase());
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		
		topTabsCtrLL = (LinearLayout)findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		
		MyScrollView scrollView = (MyScrollView) findViewById(R.id.hashtag_comments_list_scroller);
		// Scroll events come back through onScrollChanged, which drives paging.
		scrollView.setScrollViewListener(this);
		new CommentLikersListAsyncTask().execute();
	}
	
	static ProgressDialog hashtagCommentsProgressDialog;
	
	
	/**
	 * First-page loader. onPreExecute sets up the back button, empties both card containers and
	 * looks up loadingProgressBar, which LoadMoreItemsAsyncTask later shows and hides, so this
	 * task must have reached onPreExecute before any scroll-triggered load.
	 */
	class CommentLikersListAsyncTask extends AsyncTask<Object, Void, Object> {
		ProgressBar loginProgressBar;
		CommentLikersListAsyncTask() {
			loginProgressBar = (ProgressBar)findViewById(R.id.loading_time_progress_bar);
		}
		@Override
		protected void onPreExecute() {
			loginProgressBar.setVisibility(View.VISIBLE);
			LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage = new ImageView(activity);
			LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			
			hashtagCommentsListLL = (LinearLayout)findViewById(R.id.hashtag_comments_list_ctr);
			hashtagCommentsListLL.removeAllViews();
			
			moreHashTagContainerLL = (LinearLayout)findViewById(R.id.more_hashtag_comments_ctr);
			moreHashTagContainerLL.removeAllViews();


			loadingProgressBar = (ProgressBar)findViewById(R.id.progress_bar);
			
		}

		@Override
		protected Object doInBackground(Object... params) {
			JSONObject response = null;
			// Timing starts before the download, so elapsedTime covers both the fetch and the
			// parse.
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {

				String buzzJsonString = JsonParserUtility
						.readJsonData(urlPath);

				try {
					response = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis()
							- startTime;
					// A reply that took 10000 ms or longer counts as a failure: serverStatus stays
					// false and onPostExecute renders nothing.
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return response;

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			// With no connection, the params array is returned instead of a JSONObject;
			// serverStatus is false then, so onPostExecute skips the cast.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			try {
				if (serverStatus) {
					// Cleared at once, so the next task starts from false and needs its own
					// successful fetch to render.
					serverStatus = false;
					loginProgressBar.setVisibility(View.INVISIBLE);

					JSONObject buzzJsonObject = (JSONObject) result;
					JSONObject buzzJsonDataObject = buzzJsonObject.getJSONObject("data");
					commentsJsonArray = buzzJsonDataObject.getJSONArray("comments");						  
				  
										
				  if(commentsJsonArray != null) {

					  for(int i=0; i< commentsJsonArray.length(); i++){
						  // Each item has its own try, so one bad entry is skipped without losing
						  // the rest.
						  try {
							  jsonObjectList.add(commentsJsonArray.getJSONObject(i));
						} catch (Exception e) {
							e.printStackTrace();
						}
					  }
				  }
				
					if (jsonObjectList.size() > 0) {
						
						for (int i = 0; i < jsonObjectList.size(); i++) {
							
							commentJsonObj = jsonObjectList.get(i);
							if (commentJsonObj != null) {
								// Only the last item sets the paging state, e.g. with 3 comments
								// i=2 gives childCountFrom 3 and lastChildTime from the third
								// comment.
								if(i+1 == jsonObjectList.size()){
									childCountFrom = i+1;
									lastChildTime = commentJsonObj.getString("datetime");
									Log.d("lastChildTime", lastChildTime);
								}
								
								LinearLayout buzzCtrLL = new LinearLayout(activity);
								LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
												LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);

								
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
										
								buzzCtrLL.setClickable(true);
								buzzCtrLL.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(final View v) {

										// Cards go into hashtagCommentsListLL in jsonObjectList
										// order, so the card's index in its parent is also its
										// comment's list position; the loop only finds that
										// position.
										LinearLayout parent = (LinearLayout)v.getParent();
										int childIndex = parent.indexOfChild(v);
										for(int i=0; i< jsonObjectList.size(); i++){
											if(childIndex == i){
												try {
													JSONObject commentJsonObj = jsonObjectList.get(i);
													if(commentJsonObj != null) {
														Intent newIntent = new Intent(activity.getBaseContext(),ReplyPostActivity.class);
														Bundle b = new Bundle();
														b.putString("ReplyPostActivityCommentId",commentJsonObj.getString("commentId"));
														b.putString("loginUserJsonObject",	loginUserJsonObject.toString());
														newIntent.putExtras(b);
														
														
														// Disables the card for 1000 ms so a quick double
														// tap does not open two reply screens.
														v.setClickable(false);
													    Handler handler = new Handler();
													    Runnable r = new Runnable() {
													         public void run() {
													        	 v.setClickable(true);
													        }
													    };
													    handler.postDelayed(r,1000);
														activity.startActivity(newIntent);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}
										}
									}
								});
								
								// Static hand-off to BuzzCardsCreater, assigned for each card
								// right before createCommentCard is called for item i.
								BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
								BuzzCardsCreater.userJsonObj = loginUserJsonObject;
								
								hashtagCommentsListLL.addView(new BuzzCardsCreater(activity).createCommentCard(jsonObjectList, i));
									
							}
						}
					}else {
						// Empty first page: an invitation to start the tag is shown instead of
						// cards.
						TextView noItemTxt = new TextView(activity);
						noItemTxt.setText("Be the first to create #" + hashTag + " and start a conversation.");
						noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
						noItemTxt.setTypeface(font, Typeface.BOLD_ITALIC);
						noItemTxt.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
						noItemTxt.setTextColor(getResources().getColor(R.color.scoreColor));
						noItemTxt.setTextSize(14);
						hashtagCommentsListLL.addView(noItemTxt);
					}
					
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

	}
	
	
	/**
	 * Handles one load-more reply: adds every returned item to jsonObjectList, then builds cards
	 * only for items of type "comment" and puts them in moreHashTagContainerLL below the first
	 * page. Runs only when serverStatus is true and clears it on entry.
	 */
	private void appendBuzzData(Object result) {
		try {
		if (serverStatus) {
			serverStatus = false;

			JSONObject buzzJsonObject = (JSONObject)result;
			JSONObject buzzJsonDataObject = buzzJsonObject.getJSONObject("data");
			hashTagMoreJsonArray = buzzJsonDataObject.getJSONArray("comments");					
			
		
			if (hashTagMoreJsonArray != null) {
					
				for (int i = 0; i < hashTagMoreJsonArray.length(); i++) {
					jsonObjectList.add(hashTagMoreJsonArray.getJSONObject(i));
				}
			}

			if (jsonObjectList.size() > 0) {

				JSONObject buzzDataObj;

				// Walks only the new batch, so cards already on screen are not rebuilt.
				for (int i = 0; i < hashTagMoreJsonArray.length(); i++) {

					buzzDataObj = hashTagMoreJsonArray.getJSONObject(i);
					if (buzzDataObj != null) {
						String type = buzzDataObj.getString("type");
						
						
						int k = i + 1;
						// The batch's last item sets the paging state; childCountFrom becomes this
						// batch's length, not the total loaded.
						if (k == hashTagMoreJsonArray.length()) {
							childCountFrom = k;
							lastChildTime =	buzzDataObj.getString("datetime");
						}
						
						LinearLayout buzzCtrLL = new LinearLayout(activity);
						
						LinearLayout.LayoutParams buzzCtrLLp = new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
						
						buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
						if(!type.equals("comment")){

							buzzCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5),
									utilityClass.dynamicScalingForWidth(5),
									utilityClass.dynamicScalingForWidth(5),
									utilityClass.dynamicScalingForWidth(5));
							buzzCtrLL.setLayoutParams(buzzCtrLLp);
							buzzCtrLL.setBackgroundResource(R.drawable.buzz_border);
						}
						
						buzzCtrLL.setClickable(true);
						
						if(type.equals("comment")){
							
							final JSONObject itemJsonObj = buzzDataObj;
							buzzCtrLL.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									LinearLayout parent = (LinearLayout) v.getParent();
									// The position of this card's own entry in jsonObjectList.
									int childIndex = jsonObjectList.indexOf(itemJsonObj);
									// The parent index cannot serve here, because these cards sit
									// in a separate container after the first page's cards; hence
									// the lookup by object above.
									for(int i=0; i< jsonObjectList.size(); i++){
										if(childIndex == i){
											try {
												JSONObject buzzDataObj = jsonObjectList.get(i);
												if(buzzDataObj != null) {
													// Unlike first-page cards, the comment id and the
													// user reach ReplyPostActivity through its static
													// fields, not intent extras.
													ReplyPostActivity.id = buzzDataObj.getString("commentId");
													ReplyPostActivity.loginUserJsonObject=loginUserJsonObject;
													Intent newIntent = new Intent(activity.getBaseContext(),ReplyPostActivity.class);
													v.setClickable(false);
												    Handler handler = new Handler();
												    Runnable r = new Runnable() {
												         public void run() {
												        	 v.setClickable(true);
												        }
												    };
												    handler.postDelayed(r,1000);
													activity.startActivity(newIntent);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								}
							});
							
							BuzzCardsCreater.buzzCtrLL = buzzCtrLL;
							BuzzCardsCreater.userJsonObj = loginUserJsonObject;
							
								moreHashTagContainerLL.addView(new BuzzCardsCreater(activity).createCommentCard(hashTagMoreJsonArray, i));
						}
					}
				}
			}
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * MyScrollView reports only scrolls that reach the bottom; each starts a load unless one is
	 * already running.
	 */
	@Override
	public void onScrollChanged(MyScrollView scrollView, int x, int y,int oldx, int oldy) {
		countScrollChanged = countScrollChanged + 1;
		
		// isLoadingMore is cleared only in LoadMoreItemsAsyncTask.onPostExecute, so at most one
		// load-more runs at a time and scrolls during it are dropped.
		if (!isLoadingMore) {
			isLoadingMore = true;
			new LoadMoreItemsAsyncTask().execute();
		}
	}
	
	 public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object> {
		 @Override
			protected void onPreExecute() {
		 	loadingProgressBar.setVisibility(View.VISIBLE);
			}
		 
		 @Override
		protected Object doInBackground(Object... params) {
			JSONObject response = null;
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet()) {
				
				String[] paramNames = {"token","api_key","time", "hashtag"};
				// Spaces in the timestamp become %20, e.g. "a b" is sent as "a%20b".
				String[] paramValues = {userToken ,"1234",lastChildTime.replaceAll(" ", "%20"),hashTag};
				String urlType = "search/hashtag/more";
			    urlPath = utilityClass.getRequestUrl(urlType,paramNames,paramValues);
				Log.d("urlPath", urlPath);
				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
					
				try {
					response = new JSONObject(buzzJsonString);
					Long elapsedTime = System.currentTimeMillis() - startTime;
					if (elapsedTime < 10000) {
						serverStatus = true;
					} else {
						serverStatus = false;
					}
					return response;

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				serverStatus = false;
			}
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
				// The batch is appended before the flag is cleared, so no second load can start
				// while this one is still being rendered.
				appendBuzzData(result);
				isLoadingMore = false;
				loadingProgressBar.setVisibility(View.GONE);
			}
	 }
}
