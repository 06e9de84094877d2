/*
 * Shows a search screen that first loads a list of trending tags from the server and then, when a
 * term is typed or searched, loads and lists matches and tournaments for it. onCreate sets up the
 * title bar, ad banner and fixed views, builds the trending request URL and starts
 * TrendingAsyncTask. Only when that task's result arrives in time does its onPostExecute fill the
 * first three tag rows and attach the search, key, tag and "View More" handlers. Each search runs
 * its own short-lived AsyncTask whose result goes to matchesByTagContainer, which clears the
 * results area and adds the sections built by recentMatchesContainer and tournamentsContainer. The
 * static newStringSearch holds the current term and is shared by the search button, the key
 * listener, the search tasks and the tag-comments handler.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingActivity extends Activity {
	
	/**
	 * Created in onCreate and used by every later step for the token, request URLs, scaling and
	 * analytics; onStart runs after onCreate, so it is set before onStart uses it.
	 */
	private ModifiedUtilityClass utilityClass;
	/**
	 * Trending request URL, built in onCreate and read by TrendingAsyncTask on its worker thread;
	 * being static, it keeps the last built value across instances of this screen.
	 */
	private static String urlPath="";
	/**
	 * Set by TrendingAsyncTask.doInBackground and read by its onPostExecute; the search tasks
	 * declare a field of the same name, so they never touch this one.
	 */
	static boolean serverStatus ;
	private Typeface fontBold;
	private LinearLayout firstTrendingSearch;
	private LinearLayout secondTrendingSearch; 
	private LinearLayout thirdTrendingSearch;
	private LinearLayout moreTrendingSearch;
	private LinearLayout moreTredingCtn; 
	private LinearLayout moreTrendingCtrLL;
	private LinearLayout matchBytagCtrLL;
	private LinearLayout trendingTagCtrLL;
	private LinearLayout tagCommentsCtrLL;
	private LinearLayout searchButtonOnClickCtrLL;
	private Button searchBtn;
	private Activity activity;
	/**
	 * Filled from the trending response's "data" object together with userJsonObj; the tag rows,
	 * the "View More" list and the hash-tag screens all read them, and both stay null until a
	 * trending load gets that far.
	 */
	private JSONArray tagsJsonArray;
	private JSONObject userJsonObj;
	private TextView trendingKeywordNameTextView;
	private TextView trendingKeywordHashTagTextView;
	private EditText searchEditView;
	private String userToken;
	/**
	 * Current search term, rewritten by the search button and the key listener, and read by the
	 * search tasks when they run and by the tag-comments handler when it is tapped.
	 */
	private static String newStringSearch="";
	/**
	 * Replaced with a new ScrollView each time a results section is built; tournamentsScroller
	 * below behaves the same way.
	 */
	private ScrollView recentMatchesScroller;
	private ScrollView tournamentsScroller;
	
	// Google and Flurry analytics session start/stop
	@Override
	protected void onStart() {
		// super.onStart runs first so the activity is started before the analytics session begins.
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google","flurry","Search",activity,"activity");	
		}

	/**
	 * Ends the analytics session begun in onStart, so the two calls bracket each period in which
	 * the screen is visible.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google","flurry",activity);
	}
	
	/**
	 * Closes the screen directly with finish, the same action as the custom back image in the
	 * title bar.
	 */
	@Override
    public void onBackPressed() {
        Log.i(" TAG.." ,"onBackPressed Called");
        finish();
		
	} 
	
	/**
	 * Order matters here: requestWindowFeature must come before setContentView, and the custom
	 * title layout is installed by setFeatureInt only after the content is set, which is why
	 * window_title_txt is looked up after that call. The trending load starts last, once every
	 * view the task touches has been found.
	 */
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Keeps the soft keyboard closed when the screen opens, even though the layout has an
	        // edit field.
	        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	        	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
				setContentView(R.layout.trending);
				utilityClass=new ModifiedUtilityClass(this);
				activity=this;
				// The token read here feeds both the trending URL and every later search URL.
				userToken=utilityClass.getToken();
				// The trending URL carries only the user token, passed to getRequestUrl as a
				// one-entry pair of name and value arrays.
				String[]params_names={"token"};
				String[]param_values = {userToken};
				String type="buzz/trending";
				urlPath=utilityClass.getRequestUrl(type,params_names,param_values);
				// Places the ad banner into the layout's adBannerLinearLayout slot.
				utilityClass.addAdsBanner(activity, R.id.adBannerLinearLayout);
				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
				// Loaded once from the app assets and reused for the bold text on this screen,
				// including views built later.
				fontBold = Typeface.createFromAsset(getAssets(),"fonts/DroidSans-Bold.ttf");            
				TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
				windowTitleText.setText("Search".toUpperCase());
				windowTitleText.setTypeface(fontBold);
				windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
				windowTitleText.setTextColor(getResources().getColor(R.color.white));
				LinearLayout backBtnCtrLL=(LinearLayout)findViewById(R.id.left_logo_ctr);
				// Replaces whatever the title layout puts in its left slot with the back image
				// built below; the slot itself is the click target.
				backBtnCtrLL.removeAllViews();
				backBtnCtrLL.setClickable(true);
				LinearLayout searchEditTextViewCtrLL = (LinearLayout)findViewById(R.id.text_box_post_ctr);
				// Search box width is 190 units passed through dynamicScalingForWidth, with the
				// height left to its content.
				LinearLayout.LayoutParams searchEditTextViewCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(190), LayoutParams.WRAP_CONTENT);
				searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);
				tagCommentsCtrLL = (LinearLayout)findViewById(R.id.tag_comments_ctr);
				// Clickable from here on, but its click listener is attached only after a
				// successful trending load, so earlier taps do nothing.
				tagCommentsCtrLL.setClickable(true);
				trendingKeywordNameTextView=(TextView)findViewById(R.id.trending_keyword_name_text);
				trendingKeywordNameTextView.setTypeface(fontBold); 
				trendingKeywordHashTagTextView=(TextView)findViewById(R.id.match_tag_text);
				trendingKeywordHashTagTextView.setTypeface(fontBold); 
				matchBytagCtrLL=(LinearLayout)findViewById(R.id.match_search_result_ctr);
				searchEditView=(EditText)findViewById(R.id.search_hashtag_edit_txt);
				searchBtn=(Button)findViewById(R.id.search_btn);
				searchButtonOnClickCtrLL=(LinearLayout)findViewById(R.id.search_button_onclick_ctr);
				trendingTagCtrLL=(LinearLayout)findViewById(R.id.trending_tag_ctr);
				ImageView backImage = new ImageView(this);
				LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				backImage.setBackgroundResource( R.drawable.back_btn);
				backImage.setLayoutParams(backImagep);
				backBtnCtrLL.addView(backImage);
				// The whole left slot, not only the image, closes the screen when tapped.
				backBtnCtrLL.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v){
						finish();
					}
				});
				firstTrendingSearch=(LinearLayout)findViewById(R.id.first_ctn_trending_search);
				secondTrendingSearch=(LinearLayout)findViewById(R.id.second_ctn_trending_search); 
				thirdTrendingSearch=(LinearLayout)findViewById(R.id.third_ctn_trending_search);
				moreTrendingSearch=(LinearLayout)findViewById(R.id.more_trending_search);
				moreTredingCtn=(LinearLayout)findViewById(R.id.more_conent_ctn);
				// Label text and size are fixed here; its container gets a listener only after a
				// successful trending load.
				TextView viewMoreTextView=(TextView)findViewById(R.id.view_more_txt);
				viewMoreTextView.setText("View More");
				viewMoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.Trending_14));
				viewMoreTextView.setTypeface(fontBold);
				// Started last so the progress bar and every field the result handler uses are
				// already set.
				TrendingAsyncTask trendingAsyncTaskObj=new TrendingAsyncTask();
				trendingAsyncTaskObj.execute();
		}
	
	
	/**
	 * Loads the trending response off the main thread; onPostExecute uses the result only when
	 * serverStatus reports success.
	 */
	class TrendingAsyncTask extends AsyncTask<Object, Void, Object>{
		/**
		 * Looked up when the task object is built in onCreate, on the main thread and after
		 * setContentView, so the view exists.
		 */
		ProgressBar Trending_ProgressBar = (ProgressBar)findViewById(R.id.trending_progress_bar);
		/**
		 * The spinner shows while the trending request runs.
		 */
		@Override  
			protected void onPreExecute(){
				Trending_ProgressBar.setVisibility(View.VISIBLE);
				
			}
			/**
			 * Times the whole request, network and parsing together. A parsed object is returned
			 * either way, but the flag is set true only under 10000 ms. For example, a response
			 * parsed after 12000 ms is returned with the flag false and is then ignored. With no
			 * connection or unparsable text it returns the params array, which is empty because
			 * execute was called with no arguments.
			 */
			@Override 
			protected Object doInBackground(Object... params) {
				long startTime=System.currentTimeMillis();
				ConnectionDetector cd = new ConnectionDetector(activity);
				if (cd.isConnectingToInternet()){				  
				    String friendsListJsonString=JsonParserUtility.readJsonData(urlPath);
				    try {
		       			JSONObject recentBuzzJsonObj= new JSONObject(friendsListJsonString);
		       			Long elapsedTime=System.currentTimeMillis()-startTime;
		       			// For example, a start at t and a parse done at t+9500 gives 9500 < 10000,
		       			// a success; exactly 10000 ms counts as a failure.
		       			if(elapsedTime<10000 ){
		       				serverStatus=true;
				        return recentBuzzJsonObj;
		       			}else{
			       			serverStatus=false;
			       			return recentBuzzJsonObj;
		       			}
				    }catch (JSONException e) {
						e.printStackTrace();
						serverStatus=false;
		       		}
	       	 	}else{
	       		 	serverStatus=false;
	       	 	}
				// Reached only on failure; onPostExecute never casts this value, because
				// serverStatus is false on every path that arrives here.
				return params;
		
	}
				  /**
				   * Runs on the main thread. On success it hides the spinner, stores tags and
				   * user, wires the handlers and fills the top three rows; on failure it only
				   * hides the spinner, so no handler is attached and the rows stay as laid out.
				   */
				  @Override
				 protected void onPostExecute(Object result){
					// The spinner is shown again on entry and hidden on both the success and the
					// failure branch.
					Trending_ProgressBar.setVisibility(View.VISIBLE); 
					// The outer catch covers the listener setup that sits below the inner try, so
					// a failure there is logged instead of propagating.
					try{
					// serverStatus is a static flag; each search task keeps a field of its own. It
					// is true only when the last finished doInBackground parsed a response within
					// 10000 ms. It is reset to false right after being read, so every later result
					// must set it again.
					if (serverStatus){
						serverStatus=false;
						Trending_ProgressBar.setVisibility(View.INVISIBLE);
						try{
						// The cast holds because serverStatus is true only on the paths that
						// return the parsed JSONObject.
						JSONObject trendingJsonObject=(JSONObject)result;
						JSONObject trendingJsonDataObject=trendingJsonObject.getJSONObject("data");
						// A missing "data", "tags" or "user" key jumps to the inner catch,
						// skipping the rest of the setup up to the top-three rows; the row and
						// View More listeners after that catch are still attached.
						tagsJsonArray=trendingJsonDataObject.getJSONArray("tags");
						userJsonObj=trendingJsonDataObject.getJSONObject("user");
						// Opens the comments screen for the current search term and passes the
						// term and the user as Bundle strings, whereas the trending rows pass the
						// same data through static fields.
						tagCommentsCtrLL.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v){
								try{
								Intent newIntent = new Intent(getBaseContext(),CommentsListByHashTagActivity.class);
								Bundle b = new Bundle();
								b.putString("CommentsListByHashTagActivityHashTag", newStringSearch);
								b.putString("CommentsListByHashTagActivityUserJsonObj", userJsonObj.toString());
				 				newIntent.putExtras(b);
				 				// Disables the tapped view and re-enables it 1000 ms later through
				 				// a Handler on the main thread, so a second tap within that second
				 				// does not start the screen again.
				 				v.setClickable(false);
								Handler handler = new Handler();
								Runnable r = new Runnable() {
								    public void run() {
								        v.setClickable(true);
								    }
								};
								handler.postDelayed(r, 1000);
				 				// The Bundle extras are attached before startActivity so the new
				 				// screen receives them.
				 				startActivity(newIntent);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						});
						
							// Hides the keyboard, swaps the trending list for the results area,
							// copies the field into newStringSearch and starts a search task.
							searchBtn.setOnClickListener(new OnClickListener(){
								@Override
								public void onClick(View v){
								hideSoftKeyboard(activity);
								// The trending block is set to GONE, so it takes no space while
								// results are shown.
								trendingTagCtrLL.setVisibility(View.GONE);
								searchButtonOnClickCtrLL.setVisibility(View.VISIBLE);
								newStringSearch="";
								// Appending the Editable to an empty string turns the field's text
								// into a String; for example, typing "abc" gives the title "Search
								// Result for *abc*" and the tag "#abc".
								newStringSearch+=searchEditView.getText();
								trendingKeywordNameTextView.setText("Search Result for *"+newStringSearch+"*");
								trendingKeywordHashTagTextView.setText("#"+newStringSearch);
								// One anonymous task per search. Its own serverStatus field starts
								// false, so it reads true only after this task's doInBackground
								// parses a response within 10000 ms.
								AsyncTask<Object, Void, Object> innerTask=new AsyncTask<Object, Void, Object>(){
									boolean serverStatus;
									@Override 
									protected Object doInBackground(Object... params) {
										long startTime=System.currentTimeMillis();
										ConnectionDetector cd = new ConnectionDetector(activity);
										if (cd.isConnectingToInternet()){
											String[] paramNames={"token","api_key","keyword"};
											// The keyword is read from the static term when
											// doInBackground runs, so text typed between creating
											// and running the task is the text sent.
											String[] paramValues = {userToken,"1234",newStringSearch};
											String urlType="search";
											String searchUrlpath=utilityClass.getRequestUrl(urlType,paramNames,paramValues);
											String search_str=JsonParserUtility.readJsonData(searchUrlpath);
											try {
							    				JSONObject recentBuzzJsonObj= new JSONObject(search_str);
							    				Long elapsedTime=System.currentTimeMillis()-startTime;
							    				if(elapsedTime<10000 ){
							    					serverStatus=true;
											        return recentBuzzJsonObj;
							    				}else{
									       			serverStatus=false;
									       			return recentBuzzJsonObj;
							    				}
											}catch (JSONException e) {
											// On a parse failure the flag keeps its initial false
											// and the params array is returned, so onPostExecute
											// does nothing.
											e.printStackTrace();
											}
									   }else{
											serverStatus=false;
									   }
										// Returned when there is no connection or the parse fails;
										// it is never read afterwards, because the flag is false.
										return params;
								  } 
								@Override
								protected void onPostExecute(Object result){
									// Overlapping searches each rebuild the results area, so the
									// task that finishes last decides what is shown.
									if (serverStatus){
										// The flag belongs to this task, so another task's
										// outcome is not mistaken for this one's.
										serverStatus=false;
									try{
							   			JSONObject trendingJsonObject=(JSONObject)result;
							   			JSONObject trendingJsonDataObj=trendingJsonObject.getJSONObject("data");
							   			// Hands the data object to matchesByTagContainer, which
							   			// needs both a "matches" and a "tournaments" array in it.
							   			matchesByTagContainer(trendingJsonDataObj);
							   				}catch(Exception e){
								   				e.printStackTrace();
							   				}
								   		}
								   	}
								};
							// The three nulls reach doInBackground as params; they are returned
							// only on failure and then ignored.
							innerTask.execute(null, null, null); 
				}
			});
								
						
						// Searches on every key release in the field, not only on Enter, each time
						// with a new task.
						searchEditView.setOnKeyListener(new OnKeyListener(){
							@Override
							public boolean onKey(View v, int keyCode, KeyEvent event){
								// Only ACTION_UP is handled, so each key press gives one search
								// rather than one for the press and one for the release.
								if (event.getAction() == KeyEvent.ACTION_UP){ 
									if(keyCode==KeyEvent.KEYCODE_DEL){
										if(newStringSearch.length()>0){
											// Delete rereads the field, so a held or
											// multi-character delete keeps the term in step. An
											// empty term stays empty, because the else branch
											// takes substring(0, 0).
											newStringSearch=""+searchEditView.getText();
										}else{
											newStringSearch=newStringSearch.substring(0, newStringSearch.length());
										}
							        }else{
							        	// Any other key resets the term to the whole current field
							        	// text, the same as the search button does; a field
							        	// reading "ab" after typing b gives the term "ab".
							        	newStringSearch="";
										newStringSearch+=searchEditView.getText();
							        }
									// Same view swap and titles as the search button, but the
									// keyboard is left open here.
									trendingTagCtrLL.setVisibility(View.GONE);
									searchButtonOnClickCtrLL.setVisibility(View.VISIBLE);
									trendingKeywordNameTextView.setText("Search Result for *"+newStringSearch+"*");
									trendingKeywordHashTagTextView.setText("#"+newStringSearch);
									// A copy of the search button's task, so a change to the
									// request or to the result handling has to be made in both
									// places.
									AsyncTask<Object, Void, Object> innerTask=new AsyncTask<Object, Void, Object>(){
									boolean serverStatus;
									@Override 
									protected Object doInBackground(Object... params) {
										long startTime=System.currentTimeMillis();
										ConnectionDetector cd = new ConnectionDetector(activity);
										if (cd.isConnectingToInternet()){
											String[] paramNames={"token","api_key","keyword"};
											String[] paramValues = {userToken,"1234",newStringSearch};
											String urlType="search";
											String searchUrlpath=utilityClass.getRequestUrl(urlType,paramNames,paramValues);
											String search_str=JsonParserUtility.readJsonData(searchUrlpath);
											try {
							    				JSONObject recentBuzzJsonObj= new JSONObject(search_str);
												Long elapsedTime=System.currentTimeMillis()-startTime;
							    				if(elapsedTime<10000 ){
							    					serverStatus=true;
											        return recentBuzzJsonObj;
							    				}else{
									       			serverStatus=false;
									       			return recentBuzzJsonObj;
							    				}
											}catch (JSONException e) {
											e.printStackTrace();
											}
									   }else{
										  serverStatus=false;
									   }
										return params;
									}
								@Override
								protected void onPostExecute(Object result){
									if (serverStatus){
										serverStatus=false;
									try{
							   			JSONObject trendingJsonObject=(JSONObject)result;
							   			JSONObject trendingJsonDataObj=trendingJsonObject.getJSONObject("data");
							   			matchesByTagContainer(trendingJsonDataObj);
								   	}catch(Exception e){
								   		e.printStackTrace();
							   			}
								   		}
								   	}
								};
							innerTask.execute(null, null, null);
							}
							// Returning false leaves the event unconsumed, so the EditText still
							// processes the key itself.
							return false;
						}
					});
						
						// The heading and the top three rows get the bold font and 7 scaled units
						// of left padding, and the rows also get the Trending_14 size, before
						// their text is set.
						TextView trendingKeywordTextView=(TextView)findViewById(R.id.trending_keyword_text);
						trendingKeywordTextView.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						trendingKeywordTextView.setTypeface(fontBold);
						TextView firstTrendingSearchText=(TextView)findViewById(R.id.first_trending_search_txt);
						firstTrendingSearchText.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						firstTrendingSearchText.setTypeface(fontBold);
						firstTrendingSearchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_14));
						TextView secondTrendingSearchText=(TextView)findViewById(R.id.second_trending_search_txt);
						secondTrendingSearchText.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						secondTrendingSearchText.setTypeface(fontBold);
						secondTrendingSearchText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.Trending_14));
						TextView thirdTrendingSearchText=(TextView)findViewById(R.id.third_trending_search_txt); 
						thirdTrendingSearchText.setPadding(utilityClass.dynamicScalingForWidth(7), 0, 0, 0);
						thirdTrendingSearchText.setTypeface(fontBold);
						thirdTrendingSearchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_14));
						// Fills exactly three rows from tags 0 to 2. With fewer than three tags,
						// getJSONObject throws at the missing index and the inner catch ends this
						// fill, leaving the later rows as they were; tags from index 3 on are
						// shown only by moreTrendingCtn.
						for(int i=0;i<3;i++){
							String tagZName=tagsJsonArray.getJSONObject(i).getString("name");
							if(i==0){
								firstTrendingSearchText.setText(tagZName);
							}else if(i==1){
							secondTrendingSearchText.setText(tagZName);	
							}else if(i==2){
							thirdTrendingSearchText.setText(tagZName);	
							}
						}
				
					}catch(Exception e){
						e.printStackTrace();
						}
					// The row handlers read the tag name from tagsJsonArray at tap time and hand
					// the name and the user to CommentsListByHashTagActivity through its static
					// fields before starting it.
					firstTrendingSearch.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v){
							try{
							// If there is no entry 0 or tagsJsonArray is still null, the exception
							// is caught and nothing opens.
							String hashTagName=tagsJsonArray.getJSONObject(0).getString("name");
							CommentsListByHashTagActivity.hashTag=hashTagName;
							CommentsListByHashTagActivity.loginUserJsonObject=userJsonObj;
			 				Intent newIntent = new Intent(getBaseContext(),CommentsListByHashTagActivity.class);
			 				v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
							    public void run() {
							        v.setClickable(true);
							    }
							};
							handler.postDelayed(r, 1000);
			 				startActivity(newIntent);
			 				}catch(Exception e){
																				e.printStackTrace();
			 				}
							}
					});
					
					// Same flow as the first row, for the tag at index 1.
					secondTrendingSearch.setOnClickListener(new OnClickListener(){
						@Override 
						public void onClick(View v){
							try{
							String hashTagName=tagsJsonArray.getJSONObject(1).getString("name");
							CommentsListByHashTagActivity.hashTag=hashTagName;
							CommentsListByHashTagActivity.loginUserJsonObject=userJsonObj;
							Intent newIntent = new Intent(getBaseContext(),CommentsListByHashTagActivity.class);
							v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
							    public void run() {
							        v.setClickable(true);
							    }
							};
							handler.postDelayed(r, 1000);
							startActivity(newIntent);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
						});
					
					// Same flow as the first row, for the tag at index 2.
					thirdTrendingSearch.setOnClickListener(new OnClickListener(){
						@Override 
						public void onClick(View v){
							try{
							String hashTagName=tagsJsonArray.getJSONObject(2).getString("name");
							CommentsListByHashTagActivity.hashTag=hashTagName;
							CommentsListByHashTagActivity.loginUserJsonObject=userJsonObj;
							Intent newIntent = new Intent(getBaseContext(),CommentsListByHashTagActivity.class);
							v.setClickable(false);
							Handler handler = new Handler();
							Runnable r = new Runnable() {
							    public void run() {
							        v.setClickable(true);
							    }
							};
							handler.postDelayed(r, 1000);
							startActivity(newIntent);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					});
						// "View More" rebuilds the list of tags past the first three each time it
						// is tapped.
						moreTredingCtn.setOnClickListener(new OnClickListener(){
							@Override 
							public void onClick(View v){
								moreTrendingCtn();
							}
						});
					}else{
					// Failure path: the spinner made visible on entry is hidden and nothing else
					// changes.
					Trending_ProgressBar.setVisibility(View.INVISIBLE);
					}
		}catch(Exception e){
			Log.d("exceptionHandling", "Handling");
			e.printStackTrace();
		}
	}
}
	
/**
 * Hides the keyboard for whichever view has focus; with no focused view there is no window token
 * to pass, so it does nothing.
 */
public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View currentFocus = activity.getCurrentFocus();
		if (currentFocus != null) {
			inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
	}

/**
 * Builds a vertical block with a "RECENT MATCHES" header and a ScrollView holding one row per
 * array entry. The block is created before the try, so it is returned even if building fails
 * partway, possibly holding only part of its content.
 */
public LinearLayout recentMatchesContainer( final JSONArray recentMatchesJsonArray){
	final LinearLayout recentMatchesContainerLL = new LinearLayout(activity);
	try{
		LinearLayout.LayoutParams recentMatchesContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		recentMatchesContainerLL.setLayoutParams(recentMatchesContainerLLp);
		recentMatchesContainerLL.setOrientation(LinearLayout.VERTICAL);
		//recentMatchesAccordionContainer
		LinearLayout recentMatchesAccordionContainerLL = new LinearLayout(activity);
		LinearLayout.LayoutParams recentMatchesAccordionContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		recentMatchesAccordionContainerLL.setLayoutParams(recentMatchesAccordionContainerLLp);
		recentMatchesAccordionContainerLL.setOrientation(LinearLayout.VERTICAL);
		// Making the header block clickable with an empty listener means taps on it are consumed
		// there and do nothing.
		recentMatchesAccordionContainerLL.setClickable(true);
		recentMatchesAccordionContainerLL.setOnClickListener(new OnClickListener() { 
        		@Override
        		public void onClick(View v) {
        		// do nothing
        		}
		});
		//recentMatchesHeaderContainer
		LinearLayout recentMatchesHeaderContainerLL = new LinearLayout(activity);
		LinearLayout.LayoutParams recentMatchesHeaderContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		recentMatchesHeaderContainerLL.setLayoutParams(recentMatchesHeaderContainerLLp);
		recentMatchesHeaderContainerLL.setOrientation(LinearLayout.VERTICAL);
		recentMatchesHeaderContainerLL.setGravity(Gravity.CENTER_VERTICAL);
	    recentMatchesHeaderContainerLL.setBackgroundResource(R.color.score_card_blue_clr);
	    //recentMatchesHeaderNamectr
	    LinearLayout recentMatchesHeaderNameCtrLL = new LinearLayout(activity);
	    LinearLayout.LayoutParams recentMatchesHeaderNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    recentMatchesHeaderNameCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(2),0,utilityClass.dynamicScalingForWidth(2));
		recentMatchesHeaderNameCtrLL.setLayoutParams(recentMatchesHeaderNameCtrLLp);
	    recentMatchesHeaderNameCtrLL.setOrientation(LinearLayout.VERTICAL);
	    recentMatchesHeaderNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);
	    TextView recentMatchesHeaderNameText=new TextView(activity);
	    recentMatchesHeaderNameText.setText("RECENT MATCHES");
	    recentMatchesHeaderNameText.setTextColor(activity.getResources().getColor(R.color.white));
	    recentMatchesHeaderNameText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
	    recentMatchesHeaderNameText.setTypeface(fontBold);
	    recentMatchesHeaderNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_18));
	    recentMatchesHeaderNameCtrLL.addView(recentMatchesHeaderNameText);
	    recentMatchesHeaderContainerLL.addView(recentMatchesHeaderNameCtrLL);
	    recentMatchesAccordionContainerLL.addView(recentMatchesHeaderContainerLL);
	    recentMatchesContainerLL.addView(recentMatchesAccordionContainerLL); 
	    // Stored in the field, so each call replaces the previous scroller reference.
	    recentMatchesScroller=new ScrollView(activity);
	    LinearLayout.LayoutParams recentMatchesScrollerp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		recentMatchesScroller.setLayoutParams(recentMatchesScrollerp);
		// Fill viewport stretches the row list to the scroller's height when the rows are shorter.
		recentMatchesScroller.setFillViewport(true);
	    LinearLayout recentMatchesAccordionCtn = new LinearLayout(activity);
	  	LinearLayout.LayoutParams recentMatchesAccordionCtnp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	  	recentMatchesAccordionCtn.setLayoutParams(recentMatchesAccordionCtnp);
	  	recentMatchesAccordionCtn.setOrientation(LinearLayout.VERTICAL);
	    //JSON PARSER
	  	for(int i=0;i<recentMatchesJsonArray.length(); i++){
    		try {   
		  		// Each entry needs start_time, team1, team2, venue, description and status; a
		  		// missing one throws before the row is added, so that entry is skipped and the
		  		// loop goes on.
		  		JSONObject matcheDataObj =recentMatchesJsonArray.getJSONObject(i);
		  		// Captured per row, so the click handler knows which entry it belongs to without
		  		// searching the view tree.
		  		final int matchIndex=i;
		  		String starttime = matcheDataObj.getString("start_time");
                String date= utilityClass.getDateFromTimestamp(starttime);
                String month=utilityClass.getMonthFromTimestamp(starttime);
                String team1Code = matcheDataObj.getString("team1");
                String team2Code = matcheDataObj.getString("team2");
                String place = matcheDataObj.getString("venue");
                String desc = matcheDataObj.getString("description");
                String status = matcheDataObj.getString("status");
                // The status picks the colour for the month, day and status text: upcoming gives
                // dark_yellow, live gives greanTextClr, completed gives light_red with its text
                // changed to "See Result", and anything else keeps scoreColor. After upper-casing,
                // "completed" shows as "SEE RESULT".
                int txtcolor= R.color.scoreColor;
                if(status.equals("upcoming")){
                	txtcolor=R.color.dark_yellow;
                }else if(status.equals("live")){
                	txtcolor=R.color.greanTextClr;
                }else if (status.equals("completed")) {
					status="See Result";
					txtcolor=R.color.light_red;
				}
                LinearLayout matchCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
                matchCtrLL.setLayoutParams(matchCtrLLp);
                matchCtrLL.setOrientation(LinearLayout.VERTICAL);
                final LinearLayout matchInnerCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchInnerCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
                // Rows get 10 scaled units of space above and below inside their wrapper.
                matchInnerCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(10), 0,utilityClass.dynamicScalingForWidth(10));
                matchInnerCtrLL.setLayoutParams(matchInnerCtrLLp);
                matchInnerCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                matchInnerCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                matchInnerCtrLL.setClickable(true);
                matchInnerCtrLL.setOnClickListener(new OnClickListener(){
                	@Override
                	public void onClick(final View v){
                			// v is matchInnerCtrLL. Its parent is the per-match matchCtrLL, and
                			// that one's parent is recentMatchesAccordionCtn.
                			LinearLayout parent=(LinearLayout)v.getParent();
                			LinearLayout parentToParent=(LinearLayout)parent.getParent();
                			// The tapped row's index in recentMatchesJsonArray is the one captured
                			// when its row was built.
                			int childIndex=matchIndex;
                			// Visits each index but acts only where i equals the captured index,
                			// which comes to the same as reading that one entry.
                			for(int i=0;i<recentMatchesJsonArray.length();i++){
                				if(childIndex==i){
                					try{
                					JSONObject matchesJsonObject=recentMatchesJsonArray.getJSONObject(i);
                					// A missing match_id throws here and is caught, so no screen
                					// opens for that row.
                					String matchId = matchesJsonObject.getString("match_id");
                				    Intent newIntent = new Intent(activity.getBaseContext(),NewPlayActivity.class);
               					    Bundle b = new Bundle();
               					 	b.putString("NewPlayActivityMatchId", matchId);
               					 	b.putBoolean("fromMatchesPredictBtn",false);
               					 	newIntent.putExtras(b);
               					 	v.setClickable(false);
    				   		 		final Handler handler = new Handler();
    				   		 		final Runnable r = new Runnable() {
    				   		 			public void run() {
    				   		 				v.setClickable(true);
    				   				        }
    				   		 		};
    				   		 		handler.postDelayed(r, 1000);
               			   			// onPlayBetPage on the utility object is set only after the
               			   			// start request has been made.
               			   			activity.startActivity(newIntent);
               			   			utilityClass.onPlayBetPage=true;
                				}catch(Exception e){
                					e.printStackTrace();
                				}
                					
                				}
                			}
                		}
                	});
                // Left column, 60 scaled units wide: the month on top, then the day, both in the
                // status colour.
                LinearLayout dateContainerLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams dateContainerLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(60),LayoutParams.FILL_PARENT);
                dateContainerLL.setLayoutParams(dateContainerLLp);
                dateContainerLL.setOrientation(LinearLayout.VERTICAL);
                dateContainerLL.setGravity(Gravity.CENTER);
                LinearLayout dateLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams dateLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                dateLL.setLayoutParams(dateLLp);
                dateLL.setOrientation(LinearLayout.VERTICAL);
                TextView dateText = new TextView(activity);
                dateText.setText(date);
                dateText.setTypeface(fontBold);
                dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_date));
                dateText.setTextColor(getResources().getColor(txtcolor));
                dateLL.addView(dateText);
                LinearLayout monthLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams monthLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                monthLL.setLayoutParams(monthLLp);
                monthLL.setOrientation(LinearLayout.VERTICAL);
                TextView monthText = new TextView(activity);
                monthText.setText(month);
                monthText.setTypeface(fontBold);
                // Plain setTextSize uses sp units, unlike the pixel dimensions used for the other
                // texts in this row.
                monthText.setTextSize(25);
                monthText.setTextColor(getResources().getColor(txtcolor));
                monthLL.addView(monthText);
                // The month is added before the day, so it appears above it.
                dateContainerLL.addView(monthLL);
                dateContainerLL.addView(dateLL);
                matchInnerCtrLL.addView(dateContainerLL);
                //matchdetailsCtrll
                LinearLayout matchdetailsCtrLL=new LinearLayout(activity);	
                // Middle column, 120 scaled units wide, holds "team1 vs team2", then the
                // description and the venue, the last two on a single line and cut with an
                // ellipsis.
                LinearLayout.LayoutParams monthContainerLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(120),LayoutParams.FILL_PARENT);
                matchdetailsCtrLL.setLayoutParams(monthContainerLLp);
                matchdetailsCtrLL.setOrientation(LinearLayout.VERTICAL);
                matchdetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout matchNameCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                matchNameCtrLL.setLayoutParams(matchNameCtrLLp);
                matchNameCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                TextView team1Text=new TextView(activity);
                team1Text.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                team1Text.setText(team1Code);
                team1Text.setTypeface(fontBold);
                team1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.tournament_18));
                team1Text.setTextColor(getResources().getColor(R.color.scoreColor));
                matchNameCtrLL.addView(team1Text);
                TextView vsText=new TextView(activity);
                vsText.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                vsText.setText("vs");
                vsText.setTypeface(fontBold);
                vsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.tournament_18));
                vsText.setTextColor(getResources().getColor(R.color.scoreColor));
                matchNameCtrLL.addView(vsText);
                TextView team2Text=new TextView(activity);
                team2Text.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                team2Text.setText(team2Code);
                team2Text.setTypeface(fontBold);
                team2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.tournament_18));
                team2Text.setTextColor(getResources().getColor(R.color.scoreColor));
                matchNameCtrLL.addView(team2Text);
                matchdetailsCtrLL.addView(matchNameCtrLL);
                LinearLayout matchDescCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchDescCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(115),LayoutParams.WRAP_CONTENT);
                matchDescCtrLL.setLayoutParams(matchDescCtrLLp);
                matchDescCtrLL.setOrientation(LinearLayout.VERTICAL);
                TextView descText = new TextView(activity);
                descText.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                descText.setText(desc);
                descText.setTypeface(fontBold);
                descText.setSingleLine();
                descText.setEllipsize(TruncateAt.END);
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.tournament_12));
                descText.setTextColor(getResources().getColor(R.color.scoreColor));
                matchDescCtrLL.addView(descText);
                matchdetailsCtrLL.addView(matchDescCtrLL);
                LinearLayout matchPlaceNameCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchPlaceNameCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(115),LayoutParams.WRAP_CONTENT);
                matchPlaceNameCtrLL.setLayoutParams(matchPlaceNameCtrLLp);
                matchPlaceNameCtrLL.setOrientation(LinearLayout.VERTICAL);
                TextView placeText = new TextView(activity);
                placeText.setPadding(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
                placeText.setText(place);
                placeText.setTypeface(fontBold);
                placeText.setSingleLine();
                placeText.setEllipsize(TruncateAt.END);
                placeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.tournament_12));
                placeText.setTextColor(getResources().getColor(R.color.scoreColor));
                matchPlaceNameCtrLL.addView(placeText);
                matchdetailsCtrLL.addView(matchPlaceNameCtrLL);
                matchInnerCtrLL.addView(matchdetailsCtrLL);
                //right textStatus
                LinearLayout rightPartCtrLL=new LinearLayout(activity);	
                // Right column fills the rest of the row and aligns the status text and the arrow
                // to the right.
                LinearLayout.LayoutParams rightPartCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
                rightPartCtrLL.setGravity(Gravity.RIGHT);
                rightPartCtrLL.setLayoutParams(rightPartCtrLLp);
                rightPartCtrLL.setOrientation(LinearLayout.VERTICAL);
                LinearLayout statusCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams statusCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
                statusCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                statusCtrLL.setLayoutParams(statusCtrLLp);
                statusCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                TextView statusText = new TextView(activity);
                statusText.setPadding(0,0, utilityClass.dynamicScalingForWidth(2), 0);
                statusText.setText(status.toUpperCase());
                statusText.setTypeface(fontBold);
                statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.tournament_12));
                statusText.setTextColor(getResources().getColor(txtcolor));
                statusCtrLL.addView(statusText);
                ImageView navImg=new ImageView(activity);	
                LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                navImg.setLayoutParams(navImgp);
                navImg.setBackgroundResource(R.drawable.ticker_arrow_right2x);
                statusCtrLL.addView(navImg);
                rightPartCtrLL.addView(statusCtrLL);
                matchInnerCtrLL.addView(rightPartCtrLL);
                matchCtrLL.addView(matchInnerCtrLL);  
                // A one-unit dark grey line after each row separates it from the next.
                LinearLayout matchSepCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchSepCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,utilityClass.dynamicScalingForWidth(1));
                matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
                matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
                matchSepCtrLL.setBackgroundResource(R.color.dark_grey);
                matchCtrLL.addView(matchSepCtrLL); 
                recentMatchesAccordionCtn.addView(matchCtrLL);
                }catch(Exception e){
                	e.printStackTrace();
                }
	    	}
    	// Rows go into the scroller only after the loop, so the scroller receives its single child
    	// once.
    	recentMatchesScroller.addView(recentMatchesAccordionCtn);
	    recentMatchesContainerLL.addView(recentMatchesScroller);
   	  	}catch(Exception e){
   	  		e.printStackTrace();
   	  	}
	return recentMatchesContainerLL;
}
/**
 * Builds the "TOURNAMENTS" block the same way as recentMatchesContainer, with one row per
 * tournament showing its day range, month range, name and year range, each row opening
 * TournamentActivity when tapped.
 */
public LinearLayout tournamentsContainer(final JSONArray tournamentsJsonArray){ 
	LinearLayout tournamentsContainerLL = new LinearLayout(activity);
	try{
		LinearLayout.LayoutParams tournamentsContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		tournamentsContainerLL.setLayoutParams(tournamentsContainerLLp);
		tournamentsContainerLL.setOrientation(LinearLayout.VERTICAL);
		//tournamentsAccordionContainer
		LinearLayout tournamentsAccordionContainerLL = new LinearLayout(activity);
		LinearLayout.LayoutParams tournamentsAccordionContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		tournamentsAccordionContainerLL.setLayoutParams(tournamentsAccordionContainerLLp);
		tournamentsAccordionContainerLL.setOrientation(LinearLayout.VERTICAL);
		tournamentsAccordionContainerLL.setClickable(true);
		// As with the matches header, the empty listener makes the header absorb taps.
		tournamentsAccordionContainerLL.setOnClickListener(new OnClickListener() { 			
			@Override
        	public void onClick(View v) {
        	// do nothing
          }
		});
		//tournamentsHeaderContainer
		LinearLayout tournamentsHeaderContainerLL = new LinearLayout(activity);
		LinearLayout.LayoutParams tournamentsHeaderContainerLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		tournamentsHeaderContainerLL.setLayoutParams(tournamentsHeaderContainerLLp);
		tournamentsHeaderContainerLL.setOrientation(LinearLayout.VERTICAL);
		tournamentsHeaderContainerLL.setGravity(Gravity.CENTER_VERTICAL);
	    tournamentsHeaderContainerLL.setBackgroundResource(R.color.brown_clr);
	    //tournamentsHeaderNameCTR
	    LinearLayout tournamentsHeaderNameCtrLL = new LinearLayout(activity);
	    LinearLayout.LayoutParams tournamentsHeaderNameCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    tournamentsHeaderNameCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(2),0,utilityClass.dynamicScalingForWidth(2));
	    tournamentsHeaderNameCtrLL.setLayoutParams(tournamentsHeaderNameCtrLLp);
	    tournamentsHeaderNameCtrLL.setOrientation(LinearLayout.VERTICAL);
	    tournamentsHeaderNameCtrLL.setGravity(Gravity.CENTER_VERTICAL);
	    TextView tournamentsHeaderNameText=new TextView(activity);
	    tournamentsHeaderNameText.setText("TOURNAMENTS");
	    tournamentsHeaderNameText.setTextColor(activity.getResources().getColor(R.color.white));
	    tournamentsHeaderNameText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
	    tournamentsHeaderNameText.setTypeface(fontBold);
	    tournamentsHeaderNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_18));
	    tournamentsHeaderNameCtrLL.addView(tournamentsHeaderNameText);
	    tournamentsHeaderContainerLL.addView(tournamentsHeaderNameCtrLL);
	    tournamentsAccordionContainerLL.addView(tournamentsHeaderContainerLL);
	    tournamentsContainerLL.addView(tournamentsAccordionContainerLL); 
	    tournamentsScroller=new ScrollView(activity);
	    LinearLayout.LayoutParams tournamentsScrollerp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	    tournamentsScroller.setLayoutParams(tournamentsScrollerp);
	    tournamentsScroller.setFillViewport(true);
	    LinearLayout tournamentsAccordionCtn = new LinearLayout(activity);
	  	LinearLayout.LayoutParams tournamentsAccordionCtnp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	  	tournamentsAccordionCtn.setLayoutParams(tournamentsAccordionCtnp);
	  	tournamentsAccordionCtn.setOrientation(LinearLayout.VERTICAL);
	  	// An entry missing start_date, end_date or name throws before any of its views are made
	  	// and is skipped.
	  	for(int i=0;i<tournamentsJsonArray.length();i++ ){
	  		try{
	  			JSONObject tournamentJsonObject=tournamentsJsonArray.getJSONObject(i);
	  			final int tournamentIndex=i;
	  			final String startDate=tournamentJsonObject.getString("start_date");
	  			final String endDate=tournamentJsonObject.getString("end_date");
	  			String tournamentName=tournamentJsonObject.getString("name");
	  			String dateOfStartDate="";
	  			String dateOfEndDate="";
	  			String startMonth="";
	  			String endMonth="";
	  			String startYear="";
	  			String endYear="";
	  			 try {
		  				// Parses both dates with the same pattern and formats the day, short month
		  				// and year of each. If parsing throws, the fields not yet set stay empty,
		  				// so the row shows the name with empty or partial date text.
		  				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		  				DateFormat date = new SimpleDateFormat("d");
		  				DateFormat month = new SimpleDateFormat("MMM");
		  				DateFormat year = new SimpleDateFormat("yyyy");
		  				Date startD=f.parse(startDate);
		            	dateOfStartDate = date.format(startD);
		            	startMonth = month.format(startD);
		            	startYear= year.format(startD);
		            	Date endD=f.parse(endDate);
		            	dateOfEndDate = date.format(endD);
		            	endMonth = month.format(endD);
		            	endYear = year.format(endD);
		            } catch (ParseException e) {
		                e.printStackTrace();
		            }
	  			//FollowFooter
		        LinearLayout tournamentFollowFooterLL = new LinearLayout(activity);
	    		LinearLayout.LayoutParams tournamentFollowFooterLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	    		tournamentFollowFooterLL.setOrientation(LinearLayout.VERTICAL);
		        tournamentFollowFooterLL.setLayoutParams(tournamentFollowFooterLLp);
	            tournamentFollowFooterLL.setBackgroundResource(R.color.buzz_relpy_ctr_bg_clr);
	            //matchInnerCtrLL
                LinearLayout matchInnerCtrLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams matchInnerCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
                // Tournament rows get 5 scaled units of margin on every side.
                matchInnerCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5),utilityClass.dynamicScalingForWidth(5));
                matchInnerCtrLL.setLayoutParams(matchInnerCtrLLp);
                matchInnerCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                matchInnerCtrLL.setGravity(Gravity.CENTER_VERTICAL);
                matchInnerCtrLL.setClickable(true);
                // Opens TournamentActivity with the entry's tournament_id as "seriesId"; a missing
                // id is caught and nothing opens.
                matchInnerCtrLL.setOnClickListener(new OnClickListener(){
					@Override 
					public void onClick(final View v){
						// v's parent is tournamentFollowFooterLL and its grandparent is
						// tournamentsAccordionCtn. The entry's index in tournamentsJsonArray is the
						// one captured when its row was built, as in recentMatchesContainer.
						LinearLayout parent=(LinearLayout)v.getParent();
						LinearLayout parentToParent=(LinearLayout)parent.getParent();
						int childIndex=tournamentIndex;
						// Same scan as in recentMatchesContainer: only the captured index is acted
						// on.
						for(int i=0;i<tournamentsJsonArray.length();i++ ){
							if(childIndex==i){
								try{
								JSONObject tournamentObeject=tournamentsJsonArray.getJSONObject(i);
								Intent newIntent = new Intent(getBaseContext(),TournamentActivity.class);
								Bundle b = new Bundle();
								b.putString("seriesId", tournamentObeject.getString("tournament_id"));
								newIntent.putExtras(b);
								v.setClickable(false);
								final Handler handler = new Handler();
								final Runnable r = new Runnable() {
								    public void run() {
								        v.setClickable(true);
								    }
								};
								handler.postDelayed(r, 1000);
								startActivity(newIntent);
								}catch(Exception e){
									e.printStackTrace();
	  							}
							}
						}
					}
				});
                // Left column, 65 scaled units wide: the day range over the month range, in
                // orange.
                LinearLayout tournamentDateDescLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams tournamentDateDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(65),LayoutParams.WRAP_CONTENT);
                tournamentDateDescLL.setLayoutParams(tournamentDateDescLLp);
                tournamentDateDescLL.setOrientation(LinearLayout.VERTICAL);
                LinearLayout dateDescLL=new LinearLayout(activity);	
                LinearLayout.LayoutParams dateDescLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                dateDescLL.setLayoutParams(dateDescLLp);
                dateDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                dateDescLL.setOrientation(LinearLayout.VERTICAL);
                TextView seriesDateText = new TextView(activity);
                LinearLayout.LayoutParams seriesDateTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                seriesDateText.setLayoutParams(seriesDateTextp);
                // The day text always has both days: start day 5 and end day 12 give "5-12", and
                // with failed parsing it shows only "-".
                seriesDateText.setText(dateOfStartDate+"-"+dateOfEndDate);
                seriesDateText.setTypeface(fontBold);
                seriesDateText.setGravity(Gravity.CENTER);
                seriesDateText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
                seriesDateText.setTextColor(activity.getResources().getColor(R.color.orange));
                // setTextSize with a bare number is in sp.
                seriesDateText.setTextSize(18); 
                dateDescLL.addView(seriesDateText);
                TextView seriesMonthText = new TextView(activity);
                LinearLayout.LayoutParams seriesMonthTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                seriesMonthText.setLayoutParams(seriesMonthTextp);
                	// Months collapse when they are equal: Mar and Apr give "Mar-Apr", while Mar
                	// and Mar give "Mar".
                	if(!startMonth.equals(endMonth)){
                		startMonth+="-"+endMonth;
                	}
                	seriesMonthText.setText(startMonth);
                	seriesMonthText.setTypeface(fontBold);
                	seriesMonthText.setTextColor(activity.getResources().getColor(R.color.orange));
                	seriesMonthText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
                	seriesMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.Trending_14));
                	dateDescLL.addView(seriesMonthText);
                	tournamentDateDescLL.addView(dateDescLL);
                	matchInnerCtrLL.addView(tournamentDateDescLL);
                	//tournamentDescCntr
                	LinearLayout tournamentDescCtrLL=new LinearLayout(activity);	
                	// The right part fills the rest of the row and aligns the 130-unit name and
                	// year column and the arrow to the right.
                	LinearLayout.LayoutParams tournamentDescCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
                	tournamentDescCtrLL.setGravity(Gravity.RIGHT);
                	tournamentDescCtrLL.setLayoutParams(tournamentDescCtrLLp);
                	tournamentDescCtrLL.setOrientation(LinearLayout.HORIZONTAL);
                	LinearLayout tournamentDescLL=new LinearLayout(activity);	
                	LinearLayout.LayoutParams tournamentDescLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(130), LayoutParams.WRAP_CONTENT);
                	tournamentDescLL.setLayoutParams(tournamentDescLLp);
                	tournamentDescLL.setGravity(Gravity.CENTER_HORIZONTAL);
                	tournamentDescLL.setOrientation(LinearLayout.VERTICAL);
                	TextView tournamentNameText = new TextView(activity);
                	LinearLayout.LayoutParams tournamentNameTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                	tournamentNameText.setGravity(Gravity.CENTER);
                	tournamentNameText.setLayoutParams(tournamentNameTextp);
                	tournamentNameText.setText(tournamentName);
                	tournamentNameText.setTypeface(fontBold);
                	tournamentNameText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
                	tournamentNameText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
                	tournamentNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.Trending_14));
                	tournamentDescLL.addView(tournamentNameText);
                	TextView yearText = new TextView(activity);
                	LinearLayout.LayoutParams yearTextp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                	yearText.setGravity(Gravity.CENTER);
                	yearText.setLayoutParams(yearTextp);
                	// Years collapse the same way: equal years show once, and different years show
                	// as "start-end".
                	if(!(startYear.equals(endYear))){
                		startYear=startYear+"-"+endYear;
                	}
                	yearText.setText(startYear);
                	yearText.setTypeface(fontBold);
                	yearText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.white));
                	yearText.setTextColor(activity.getResources().getColor(R.color.scoreColor));
                	yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_10));
                	tournamentDescLL.addView(yearText);
                	tournamentDescCtrLL.addView(tournamentDescLL);
                	LinearLayout navLL=new LinearLayout(activity);	
					LinearLayout.LayoutParams navLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
					navLL.setGravity(Gravity.CENTER_VERTICAL);
					navLLp.setMargins(utilityClass.dynamicScalingForWidth(5), 0, 0, 0);
					navLL.setLayoutParams(navLLp);
					navLL.setOrientation(LinearLayout.VERTICAL);
					ImageView navImg=new ImageView(activity);
					LinearLayout.LayoutParams navImgp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10),utilityClass.dynamicScalingForWidth(10));
					navImg.setLayoutParams(navImgp);
					navImg.setBackgroundResource(R.drawable.arrow_right20);
					navLL.addView(navImg);
					tournamentDescCtrLL.addView(navLL);
					matchInnerCtrLL.addView(tournamentDescCtrLL);
					tournamentFollowFooterLL.addView(matchInnerCtrLL);
					LinearLayout matchSepCtrLL=new LinearLayout(activity);	
					LinearLayout.LayoutParams matchSepCtrLLp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,utilityClass.dynamicScalingForWidth(1));
					matchSepCtrLL.setLayoutParams(matchSepCtrLLp);
					matchSepCtrLL.setOrientation(LinearLayout.VERTICAL);
					matchSepCtrLL.setBackgroundResource(R.color.dark_grey);
					tournamentFollowFooterLL.addView(matchSepCtrLL);
		// Each tournament's footer block, row plus separator, is added as one child, which is why
		// the tapped row's parent is that block.
		tournamentsAccordionCtn.addView(tournamentFollowFooterLL);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
		// The scroller gets its one child after the loop, as in recentMatchesContainer.
		tournamentsScroller.addView(tournamentsAccordionCtn);
		tournamentsContainerLL.addView(tournamentsScroller);
	}catch (Exception e) {
		e.printStackTrace();
	}
	return tournamentsContainerLL;
}	
	
	
/**
 * Swaps the results area for fresh matches and tournaments sections. Both arrays are read before
 * removeAllViews, so if either key is missing the old results stay on screen.
 */
private void matchesByTagContainer(JSONObject trendingTagsJsonObject){
	try{
		JSONArray matchesJsonArray=trendingTagsJsonObject.getJSONArray("matches");
		JSONArray tournamentsJsonArray=trendingTagsJsonObject.getJSONArray("tournaments");
		matchBytagCtrLL.removeAllViews();
		// The matches section is added above the tournaments section.
		LinearLayout recentMatchesContainerLL=recentMatchesContainer(matchesJsonArray);
		matchBytagCtrLL.addView(recentMatchesContainerLL);
		LinearLayout tournamentsContainerLL=tournamentsContainer(tournamentsJsonArray);
		matchBytagCtrLL.addView(tournamentsContainerLL);
		
}catch(Exception e){
	e.printStackTrace();
}
}

/**
 * Lists the tags from index 3 on below the top three, each row followed by a separator except the
 * last. Clearing first keeps repeated taps from stacking copies.
 */
public void moreTrendingCtn(){
	moreTrendingSearch.removeAllViews();
	for(int i=3;i<tagsJsonArray.length();i++){
		try{
			JSONObject tagDataObj=tagsJsonArray.getJSONObject(i);
			String tagZName=tagDataObj.getString("name");
			// The field is overwritten on each pass; the click handler works from the tapped view
			// v, not from this field.
			moreTrendingCtrLL=new LinearLayout(this);
			LinearLayout.LayoutParams moreTrendingCtrLLp= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			moreTrendingCtrLLp.setMargins(0, utilityClass.dynamicScalingForWidth(10), 0, utilityClass.dynamicScalingForWidth(10));
			// These two assignments replace the top and bottom margins just set, so rows get 9
			// scaled units above and below and none at the sides.
			moreTrendingCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(9);
			moreTrendingCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(9);
			moreTrendingCtrLL.setLayoutParams(moreTrendingCtrLLp);
			moreTrendingCtrLL.setGravity(Gravity.CENTER_VERTICAL);
			moreTrendingCtrLL.setClickable(true);
			moreTrendingCtrLL.setOrientation(LinearLayout.HORIZONTAL);
			moreTrendingCtrLL.setOnClickListener(new OnClickListener(){
				public void onClick(View v){
				// rows are interleaved with separators, so the tag index is child index / 2 offset by the first three tags
				for(int i=3;i<tagsJsonArray.length();i++){
					// For example, tags 3, 4 and 5 give the children row, separator, row,
					// separator, row at indexes 0 to 4; tapping the third row gives index 4, and
					// 4/2 = 2 = 5 - 3, so tag 5 opens.
					if((moreTrendingSearch.indexOfChild(v)/2)==i-3){
						try{
						String hashTagName=tagsJsonArray.getJSONObject(i).getString("name");
						// As with the top three rows, the name and the user go through
						// CommentsListByHashTagActivity's static fields.
						CommentsListByHashTagActivity.hashTag=hashTagName;
						CommentsListByHashTagActivity.loginUserJsonObject=userJsonObj;
		 				Intent newIntent = new Intent(getBaseContext(),CommentsListByHashTagActivity.class);
		 				v.setClickable(false);
						Handler handler = new Handler();
						Runnable r = new Runnable() {
						    public void run() {
						        v.setClickable(true);
						    }
						};
						handler.postDelayed(r, 1000);
		 				startActivity(newIntent);
		 				}catch(Exception e){
		 					e.printStackTrace();
		 				}
					}
				}
				}
			});
			LinearLayout trendingCtrLL=new LinearLayout(this);
			LinearLayout.LayoutParams trendingCtrLLp= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			trendingCtrLL.setLayoutParams(trendingCtrLLp);
			trendingCtrLL.setOrientation(LinearLayout.VERTICAL);
			TextView trendingText = new TextView(this);
            trendingText.setGravity(Gravity.CENTER_VERTICAL);
            trendingText.setPadding(utilityClass.dynamicScalingForWidth(10), 0, 0, 0);
            trendingText.setText(tagZName);
            // These rows use the system bold face rather than the DroidSans-Bold font loaded in
            // onCreate.
            trendingText.setTypeface(Typeface.DEFAULT_BOLD);
            trendingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.Trending_14));
            trendingText.setTextColor(getResources().getColor(R.color.scoreColor));
            
            trendingCtrLL.addView(trendingText);
            moreTrendingCtrLL.addView(trendingCtrLL);
            LinearLayout navCtrLL=new LinearLayout(this);
			LinearLayout.LayoutParams navCtrLLp= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			navCtrLL.setGravity(Gravity.RIGHT);
			navCtrLL.setLayoutParams(navCtrLLp);
			navCtrLL.setOrientation(LinearLayout.VERTICAL);
			ImageView navImage = new ImageView(this);
			// The arrow is 11 width-scaled units by 14 height-scaled units, using the height
			// scaling for its second dimension.
			LinearLayout.LayoutParams navImagep = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(11),utilityClass.dynamicScalingForHeight(14));
			navImage.setLayoutParams(navImagep);
			navImage.setBackgroundResource(R.drawable.ticker_arrow_right);
			navCtrLL.addView(navImage);
			moreTrendingCtrLL.addView(navCtrLL);
			// Each row is added before its separator, which gives the row-then-separator order the
			// click handler counts on.
			moreTrendingSearch.addView(moreTrendingCtrLL);
			// The separator is skipped after the last tag, so n rows give 2n - 1 children, which
			// the index/2 rule relies on.
			if((i+1)<tagsJsonArray.length()){
			LinearLayout trendingSepLL= new LinearLayout(this);
			LinearLayout.LayoutParams trendingSepLLp= new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,utilityClass.dynamicScalingForHeight(1));
			trendingSepLL.setLayoutParams(trendingSepLLp);
			trendingSepLL.setOrientation(LinearLayout.VERTICAL);
			trendingSepLL.setBackgroundResource(R.color.dark_grey);
			moreTrendingSearch.addView(trendingSepLL);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}

}
