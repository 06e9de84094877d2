/*
 * Loads one user's comments from the "buzz/user" request and draws each as a card, then pages in
 * older ones from "buzz/user/more" each time the scroll view reports the bottom. Each request runs
 * in an AsyncTask. Its background step parses the JSON and sets the static serverStatus flag, and
 * its UI step draws only when that flag is true, then clears it. The datetime of the last comment
 * drawn becomes the cursor for the next page, and isLoadingMore allows only one page request at a
 * time. Tapping a card opens ReplyPostActivity for that comment.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one user's comments, listed from the "buzz/user" request, and appends older ones as the
 * view scrolls. The user, the paging cursor and the loaded comments belong to each instance of
 * this screen; the rest of its state is static.
 */
public class UserCommentActivity extends Activity implements ScrollViewListener{
	
	private JSONObject commentJsonObj;
	private LinearLayout userCommentsListLL;
	LinearLayout userCommentsListChildLL;
	private LinearLayout topTabsCtrLL; 
	private LinearLayout moreUserContainerLL;
	private Typeface font;
	private Typeface fontBold;
	private String username; 
	private String userToken;
	/**
	 * The most recent page from "buzz/user/more"; each page load replaces it.
	 */
	private JSONArray userMoreJsonArray;
	private Activity activity;
	ProgressBar loadingProgressBar;
	static ProgressDialog userCommentsProgressDialog;
	/**
	 * Comments from the first request; the first page's click handler looks up cards in it by
	 * their position.
	 */
	private JSONArray commentsJsonArray;
	/**
	 * Paging cursor: the datetime of the last comment drawn, sent as the "time" parameter. It
	 * stays empty until a page yields a comment.
	 */
	private String lastChildTime="";
	private ModifiedUtilityClass utilityClass;
	String userId;
	JSONObject userJsonObject;
	int threshold = 10;
	static int previousChildCount = 0;
	/**
	 * Every comment appended by paging, in the order its card was added to moreUserContainerLL, so
	 * a card's position there is its index here.
	 */
	private ArrayList<JSONObject> jsonObjectList;
	/**
	 * Static, so every instance shares it. onCreate sets it to the first-page URL, and each page
	 * load overwrites it with the "buzz/user/more" URL.
	 */
	private static String urlPath="";
	
		/**
		 * A background step sets this when the response parsed within 10 seconds, and the matching
		 * UI step reads and clears it. It is static, so all tasks share it.
		 */
		static boolean serverStatus=false;
		
		@Override
		protected void onStart() {
			super.onStart();
			// The screen is reported as "Buzz/User/" plus the username parsed in onCreate.
			utilityClass.onStartAnalyticsServerCall("google", "flurry", "Buzz/User/"+username, this, "activity");
		}

		@Override
		protected void onStop() {
			super.onStop();
			utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
		}
	
	/**
	 * Counts scroll callbacks; see onScrollChanged.
	 */
	static int countScrollChanged = 0;
	/**
	 * True while a LoadMoreItemsAsyncTask is running.
	 */
	private boolean isLoadingMore = false;
	/**
	 * The size of the last page drawn, whether the first page or a later one, not a running total.
	 */
	static int childCountFrom =0;
	
		
	@Override
	public void onBackPressed() {  
	        Log.i(" TAG..", "onBackPressed Called");
	        finish();
	    }

	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(R.layout.user_comments_list);
	    
	    utilityClass = new ModifiedUtilityClass(this);
		userToken=utilityClass.getToken();
		
	    activity = this;		
		// Static hand-off to BuzzCardsCreater; the most recently created instance of this screen
		// overwrites it.
		BuzzCardsCreater.activity=activity;
		
		// retrieving intent object
		final Bundle b = getIntent().getExtras();
		
		// The launcher must supply the user id and the user as a JSON string under these two keys.
		userId=b.getString("UserCommentActivityUserId");
		
		String userJsonObjectStr=b.getString("UserCommentActivityUserJsonObject");
				
		try
		{
			// If the string is not valid JSON, the error is only printed and userJsonObject stays
			// null.
			userJsonObject = new JSONObject(userJsonObjectStr);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		  
		
		String[] paramNames = { "token", "user_id"};
		String[] paramValues = { userToken, userId };
		String type="buzz/user";
		urlPath = utilityClass.getRequestUrl(type,paramNames, paramValues);
		
		// The custom title layout is applied after setContentView, as the custom title feature
		// requires.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
      
		fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans.ttf");
		
		try
		{
			// The title below uppercases username, so the JSON must hold a "username" string.
			username=userJsonObject.getString("username");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		TextView windowTitleText=(TextView)findViewById(R.id.window_title_txt);
		windowTitleText.setText("@" +username.toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setSingleLine();
		windowTitleText.setEllipsize(TextUtils.TruncateAt.END);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
      
	    topTabsCtrLL = (LinearLayout)findViewById(R.id.top_tabs_ctr);		
		// The top tabs area is emptied and left empty on this screen.
		topTabsCtrLL.removeAllViews();
		
		 MyScrollView scrollView = (MyScrollView) findViewById(R.id.user_comments_list_scroller);
		 scrollView.setScrollViewListener(this);
		
		// This must exist before any page loads, since appendBuzzData adds to it.
		jsonObjectList = new ArrayList<JSONObject>();
		new CommentLikersListAsyncTask().execute();
	}
	
	class CommentLikersListAsyncTask extends AsyncTask<Object, Void, Object>
	{
		/**
		 * Runs on the UI thread before the request. It turns the left logo into a back button and
		 * clears the list containers so the comments are drawn into a fresh child layout.
		 */
		protected void onPreExecute() 
		{		    	
			// assigning back-btn to top-left logo
			LinearLayout backBtnCtrLL =(LinearLayout)findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			
			ImageView backImage = new ImageView(activity);
			LayoutParams backImagep = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new OnClickListener()
			{						
				public void onClick(View v) 
				{
					finish();
				}
			});
			
			userCommentsListLL =(LinearLayout)findViewById(R.id.user_comments_list_ctr);		
			userCommentsListLL.removeAllViews();
			
			userCommentsListChildLL=new LinearLayout(activity);
			LayoutParams userCommentsListChildLLp = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);      						     
			userCommentsListChildLL.setLayoutParams(userCommentsListChildLLp);
			userCommentsListChildLL.setOrientation(LinearLayout.VERTICAL);
			
			moreUserContainerLL=(LinearLayout)findViewById(R.id.more_user_comments_ctr);
			moreUserContainerLL.removeAllViews();
			
			loadingProgressBar=(ProgressBar)findViewById(R.id.progress_bar);
				
		}		

		protected Object doInBackground(Object... arg0) 
		{			
			
			// o starts as the argument array and is replaced only when the response parses;
			// onPostExecute casts it only when serverStatus says it did.
			Object o=arg0;
			long startTime = System.currentTimeMillis();
			ConnectionDetector cd = new ConnectionDetector(activity);
			if (cd.isConnectingToInternet())
			{				
				String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
				try 
				{
			    	o = new JSONObject(buzzJsonString);
			    	Long elapsedTime = System.currentTimeMillis() - startTime;
			    	// Example: a response that parses after 12000 ms leaves serverStatus false, so
			    	// nothing is drawn.
			    	if(elapsedTime < 10000L)
			    	{
			    		serverStatus	=true;
			    	}
			    	else
			    	{
			    		serverStatus	=false;
			    	}
			    	
			    } catch (JSONException e) {
			    	e.printStackTrace();
			    }
			}
			else
			{
				serverStatus=false;
			}
			return o;
		    
		}
		
		@Override
		protected void onPostExecute(Object result) 
		{			
			try
	        {
				if(serverStatus)
				{
					// Cleared at once so the flag answers only this response.
					serverStatus = false;
					JSONObject buzzJsonObject=(JSONObject)result;
					JSONObject buzzJsonDataObject = buzzJsonObject.getJSONObject("data");
					commentsJsonArray = buzzJsonDataObject.getJSONArray("comments");
					Log.d("length => "," length=>"+commentsJsonArray.length());
					Log.d("commentsJsonArray.length() => ",""+commentsJsonArray.length());
					if(commentsJsonArray.length()>0)
					{						
						for (int i = 0; i < commentsJsonArray.length(); i++) 
						{
							commentJsonObj = commentsJsonArray.getJSONObject(i);
							
							if(commentJsonObj!=null)
							{
								// Only the last comment sets the cursor. With 10 comments,
								// childCountFrom becomes 10 and lastChildTime takes the datetime
								// at index 9.
								if(i+1==commentsJsonArray.length())
								{
									childCountFrom = i+1;
									lastChildTime = commentJsonObj.getString("datetime");
								}
								
								LinearLayout buzzCtrLL =new LinearLayout(activity);									
								LayoutParams buzzCtrLLp = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);      						     
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);
								
								buzzCtrLL.setOnClickListener(new OnClickListener()
								{	
									public void onClick(View v) 
									{
										LinearLayout parent = (LinearLayout) v.getParent() ;
										// The clicked view's position among its siblings is used
										// as its index into commentsJsonArray; an index past the
										// end of the array opens nothing.
										int childIndex = parent.indexOfChild(v) ;
										for(int i=0;i<commentsJsonArray.length();i++)
										{
											if(childIndex == i)
											{
												
												try
												{
													JSONObject commentJsonObj = commentsJsonArray.getJSONObject(i);								
													
													if(commentJsonObj!=null)
													{
														Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);						
														Bundle b = new Bundle();
														b.putString("ReplyPostActivityCommentId", commentJsonObj.getString("commentId"));
														b.putString("loginUserJsonObject", userJsonObject.toString());
														newIntent.putExtras(b);
														// Clicks are disabled for 1000 ms so that a quick
														// double tap starts ReplyPostActivity only once.
														v.setClickable(false);
														Handler handler = new Handler();
														Runnable r = new Runnable()
														{
															public void run() 
															{
																v.setClickable(true);
															}
														};
														
														handler.postDelayed(r, 1000);
														
														activity.startActivity(newIntent);
													}												
												}
												catch(Exception e)
												{
												}
											}
										}
									}
								});
								
								// These static fields are reassigned before each card is created,
								// so at that moment they hold this comment's container and the
								// shown user.
								BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
								BuzzCardsCreater.userJsonObj=userJsonObject;
								
								userCommentsListChildLL.addView(new BuzzCardsCreater(activity).createCommentCard(commentsJsonArray,i));
							}																			
						} 
				    }
					else
					{
						// An empty comments array shows a single notice instead of cards.
						TextView noItemTxt = new TextView(activity);
						noItemTxt.setText("No buzz topics found");
						noItemTxt.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
						noItemTxt.setTypeface(font, Typeface.BOLD_ITALIC);
						noItemTxt.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
						noItemTxt.setTextColor(getResources().getColor(R.color.scoreColor));
						noItemTxt.setTextSize(14);
						userCommentsListChildLL.addView(noItemTxt);
					}
					// The child layout is attached only after a good response; on failure the list
					// stays empty.
					userCommentsListLL.addView(userCommentsListChildLL);
				} 
	        }
			catch(Exception e)
			{
				e.printStackTrace();
			}		 			
		}						
	}
	
	 public class LoadMoreItemsAsyncTask extends AsyncTask<Object, Void, Object>
     {
     	@Override
     	protected void onPreExecute() 
     	{
			// Stays visible until onPostExecute hides it, whatever the result.
			loadingProgressBar.setVisibility(View.VISIBLE);

     	}

     	@Override
     	protected Object doInBackground(Object... arg0) 
     	{				
     		
     		Object o = arg0;
     		long startTime = System.currentTimeMillis();
     		ConnectionDetector cd = new ConnectionDetector(activity);
     		
     		if (cd.isConnectingToInternet())
			{
     			String[] paramNames = { "token", "api_key", "time","user_id"};
     			// Spaces in the cursor are encoded by hand, so a datetime holding one space sends
     			// %20 in its place. Before any comment has loaded, the time value is empty.
     			String[] paramValues = { userToken, "1234",lastChildTime.replaceAll(" ", "%20"),userId};
     			String urlType = "buzz/user/more";
     			urlPath = utilityClass.getRequestUrl(urlType, paramNames, paramValues);
     			
     			
     			String buzzJsonString = JsonParserUtility.readJsonData(urlPath);
     			
     			  try 
     			  {
     			    	o = new JSONObject(buzzJsonString);
     			    	Long elapsedTime = System.currentTimeMillis() - startTime;
     			    	if(elapsedTime < 10000L)
     			    	{
     			    		serverStatus	=true;
     			    	}
     			    	else
     			    	{
     			    		serverStatus	=false;
     			    	}
     			    	
     			  } catch (JSONException e) {
     			    	e.printStackTrace();
     			    }
		     }
     		else
     		{
     			serverStatus = false;
     		}
     		return o;

     	}

     	@Override
     	protected void onPostExecute(Object result)
     	{
     		
     		appendBuzzData(result);
     		// Cleared only after the page is drawn, so the next bottom scroll can fetch the page
     		// after it. If the page was empty or failed, the cursor is unchanged and the next
     		// scroll repeats the same request.
     		isLoadingMore = false;
    		loadingProgressBar.setVisibility(View.GONE);
     	}
     }
	 
	 private void appendBuzzData(Object result)
	    {
	    	try
	    	{
	    		if(serverStatus)
				{
	    			serverStatus = false;
	    			
		    		JSONObject buzzJsonObject=(JSONObject)result;
					// Unlike the first request, here "data" is the array itself.
					userMoreJsonArray=buzzJsonObject.getJSONArray("data");
					if(userMoreJsonArray!=null)
					{
						for (int i = 0; i < userMoreJsonArray.length(); i++) 
						{
							// All items are added before any cards are drawn, keeping the list
							// order equal to the card order.
							jsonObjectList.add(userMoreJsonArray.getJSONObject(i));
						}
					}
					// This counts every page loaded so far, so after one non-empty page it holds
					// true even when the current page is empty; the loop below then simply runs
					// zero times.
					if(jsonObjectList.size()>0)
					{
			    		for (int i = 0; i < userMoreJsonArray.length(); i++) 
						{
							JSONObject buzzDataObj=userMoreJsonArray.getJSONObject(i);
							
							if(buzzDataObj!=null)
							{
								
								// Sets the cursor the same way as the first page, from this page's
								// last item.
								if(i+1==userMoreJsonArray.length())
								{
									childCountFrom = i+1;
									lastChildTime = buzzDataObj.getString("datetime");
								}
								
								LinearLayout buzzCtrLL =new LinearLayout(activity);									
								LayoutParams buzzCtrLLp = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);      						     
								buzzCtrLL.setOrientation(LinearLayout.VERTICAL);
								buzzCtrLL.setLayoutParams(buzzCtrLLp);
								buzzCtrLL.setClickable(true);
								
								buzzCtrLL.setOnClickListener(new OnClickListener()
								{	
									public void onClick(View v) 
									{
										LinearLayout parent = (LinearLayout) v.getParent() ;
										// Example: after pages of 10 and 5 items, the twelfth card
										// has index 11 and maps to jsonObjectList.get(11), the
										// second item of the second page.
										int childIndex = parent.indexOfChild(v) ;
										for(int i=0;i<jsonObjectList.size();i++)
										{
											if(childIndex == i)
											{
												
												try
												{
													JSONObject buzzDataObj = jsonObjectList.get(i);								
													
													if(buzzDataObj!=null)
													{
														Intent newIntent = new Intent(activity.getBaseContext(), ReplyPostActivity.class);									
														Bundle b = new Bundle();
														b.putString("ReplyPostActivityCommentId", buzzDataObj.getString("commentId"));
														b.putString("loginUserJsonObject", userJsonObject.toString());
														newIntent.putExtras(b);
														v.setClickable(false);
														Handler handler = new Handler();
														Runnable r = new Runnable()
														{
															public void run() 
															{
																v.setClickable(true);
															}
														};
														
														handler.postDelayed(r, 1000);
														
														activity.startActivity(newIntent);
													}
												}
												catch(Exception e)
												{
												}
											}
										}
									}
								});
								
								BuzzCardsCreater.buzzCtrLL=buzzCtrLL;
								BuzzCardsCreater.userJsonObj=userJsonObject;
								// Paged cards go into moreUserContainerLL, below the first-page
								// list, not into userCommentsListChildLL.
								moreUserContainerLL.addView(new BuzzCardsCreater(activity).createCommentCard(userMoreJsonArray,i));	
							}			
							
						} 
					}
				}
			}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * MyScrollView reports only scrolls that reach the bottom; each starts a load unless one is
	 * already running.
	 */
	public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
		// The counter is only incremented.
		countScrollChanged++;
		if(!isLoadingMore)
		{
			// Set before execute, so bottom scrolls during the load start nothing.
			isLoadingMore = true;
			 new LoadMoreItemsAsyncTask().execute();
		}
		
		
	}
}
