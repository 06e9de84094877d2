/*
 * Shows another user's friends as a searchable list of rows built in code. onCreate reads the
 * friend's id and username from the intent, builds the request URL from the stored token, styles
 * the title bar and search field, then starts the inner task. The task resets the header and list
 * in onPreExecute, fetches and parses the JSON off the UI thread, and in onPostExecute renders the
 * data array and attaches the search button and key listeners. Both listeners filter the full
 * array by name or username prefix and re-render through addFriendsListCreater. Finally the task
 * hides the progress bar through the OnTaskCompleted callback.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendFriendsListActivity extends Activity implements OnTaskCompleted{

	private LinearLayout topTabsCtrLL;
    private LinearLayout friendsListLL;
    /**
     * Static, so every instance of this activity shares it, and each onCreate overwrites it from
     * the intent extras.
     */
    public static String friendId;
    /**
     * Used in the window title and in the analytics screen name sent from onStart.
     */
    static String friendUsername;
    /**
     * Created in onCreate; onStart, onStop and every layout size in this class depend on it.
     */
    private ModifiedUtilityClass utilityClass;
    private Typeface fontBold,font;
    private String userToken;
    private ImageLoader imageLoader; 
    private Activity activity;
    private EditText searchEditView;
    private Button searchBtn;
    /**
     * Built once in onCreate and read by doInBackground; being static, a later instance's onCreate
     * replaces it.
     */
    private static String urlPath = "";
    /**
     * Full server list. Both filters always scan this array, never the filtered one, so clearing
     * the query brings back every friend.
     */
    private JSONArray friendsJsonDataArray;
    /**
     * Filtered result, replaced with a new array on each search.
     */
    private JSONArray newFriendsJsonArray;
    /**
     * Current query text, rebuilt from the search field before each filter pass.
     */
    private static String newStringSearch="";
    private String friendsJsonString;
    static ProgressDialog friendFriendsListProgressDialog;
    /**
     * Set true by doInBackground only after the JSON parsed within 10000 ms; onPostExecute reads
     * it and resets it to false.
     */
    static boolean serverStatus;
    /**
     * Elapsed milliseconds of the last successful fetch and parse.
     */
    static long totalTime;
    
    /**
     * Reports the screen as "<username>/Friends". utilityClass is created in onCreate, which the
     * lifecycle runs before onStart.
     */
    protected void onStart() {
	    super.onStart();
	    utilityClass.onStartAnalyticsServerCall("google", "flurry",friendUsername+"/Friends", this, "activity");
    }
	
	@Override
    protected void onStop() {
		super.onStop();
		// Pairs with the start call in onStart.
		utilityClass.onStopAnalyticsServerCall("google", "flurry", this);
	}
	
    @Override
    public void onBackPressed() {
       Log.i(" TAG..", "onBackPressed Called");
       // Closes the screen, the same as the back image the task puts in the title bar.
       finish();
    }
    
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
	    	// The custom title feature must be requested before setContentView; its layout is set
	    	// later, at setFeatureInt.
	    	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        // Keeps the keyboard closed when the screen opens, even though it has a search field.
	        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    	setContentView(R.layout.friends_list_layout);
	    	
	    	imageLoader=new ImageLoader(getApplicationContext(),this);
	    	
	    	utilityClass = new ModifiedUtilityClass(this);
	        
	    	// The extras must be present; getExtras returns null for an intent with no extras, and
	    	// the next line would then throw.
	    	Bundle b=getIntent().getExtras();
	    	
	    	friendId=b.getString
	    			("FriendFriendsListActivityFriendId");
	    	friendUsername=b.getString("FriendFriendsListActivityFriendUsername");
	        
	    	userToken=utilityClass.getToken();
	    	// Names and values are paired by index, so both arrays must keep the same length and
	    	// order.
	    	String[] paramNames={"token","api_key","friend_id"};
	    	String[] paramValues={userToken,"1234",friendId};
	    	String type="user/friend/friends";
	    	// Stored in the static field so the background task can read it.
	    	urlPath=utilityClass.getRequestUrl(type, paramNames, paramValues);
	    	   	
	    	
	    	
	    	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
			fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
			font = Typeface.createFromAsset(getAssets(),"fonts/DroidSans.ttf");
		
			TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
			// The "@" and username are prepended to the title text.
			windowTitleText.setText("@"+friendUsername+"'s Friends".toUpperCase());
			windowTitleText.setShadowLayer(1, 0,1, getResources().getColor(R.color.scoreColor));
			windowTitleText.setTypeface(fontBold);
			windowTitleText.setTextColor(getResources().getColor(R.color.white));
	    	
	    	// Initialize
		    activity=this;
		    
			/*
			 * 
			 * 
			 * Search Edit Text View 
			 * 
			 * 
			 * 
			 * */
			
			LinearLayout searchEditTextViewCtrLL=(LinearLayout) findViewById(R.id.text_box_post_ctr);
			// The search box width is utilityClass's scaling of 190; the height wraps the content.
			LinearLayout.LayoutParams searchEditTextViewCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(190), LinearLayout.LayoutParams.WRAP_CONTENT);
			searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);
			
			
			/*
			 * 
			 * 
			 * EditTextView
			 * 
			 * */
			searchEditView=(EditText)findViewById(R.id.search_friends_edit_txt);
		
			searchEditView.setPadding(utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(7));
			
		
			/*
			 * 
			 * 
			 * Search Button
			 * 
			 * */
			
			searchBtn=(Button) findViewById(R.id.search_btn);
	    	// Passes this activity as the listener, so the task can hide its progress bar through
	    	// onTaskCompleted.
	    	new FriendFriendsListActivityAsyncTask(this).execute();
	    	
	}

    
	/**
	 * Loads the friends list. The constructor and onPreExecute prepare the screen, doInBackground
	 * fetches, and onPostExecute renders and wires up search.
	 */
	class  FriendFriendsListActivityAsyncTask extends AsyncTask<Object, Void, Object>{
		ProgressBar friendListProgressBar;
		private OnTaskCompleted friendListListener;
		
		/**
		 * Runs on the thread that creates the task, here the UI thread in onCreate, so the
		 * progress bar shows before the fetch starts.
		 */
		public FriendFriendsListActivityAsyncTask(OnTaskCompleted listener){
			friendListProgressBar= (ProgressBar) findViewById(R.id.loading_time_progress_bar);
			friendListProgressBar.setVisibility(View.VISIBLE);
			this.friendListListener=listener;
		}
		
		@Override
		protected void onPreExecute(){
	    	
	    	
			/*
	    	 * 
	    	 * 
	    	 * 
	    	 * Top Tabs Container   
	    	 * 
	    	 * 
	    	 * */
	    	topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
	    	
	    	// Clearing both containers first keeps a repeated run from stacking duplicate tabs or
	    	// back images.
	    	topTabsCtrLL.removeAllViews();
	    	LinearLayout backBtnCtrLL=(LinearLayout) findViewById(R.id.left_logo_ctr);
        	backBtnCtrLL.removeAllViews();
        	backBtnCtrLL.setClickable(true);
        	
        	ImageView backImage=new ImageView(activity);
    		LinearLayout.LayoutParams backImagep= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    		backImage.setBackgroundResource(R.drawable.back_btn);
    		backImage.setLayoutParams(backImagep);
    		backBtnCtrLL.addView(backImage);
        	
        	// The back image's container closes the activity.
        	backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View arg0) {
    				finish();
    				
    			}
    		});
    		
        	
			friendsListLL=(LinearLayout)findViewById(R.id.friends_list_ctr);
			
			LinearLayout.LayoutParams friendsListLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			friendsListLLp.leftMargin=(utilityClass.dynamicScalingForWidth(2));
			friendsListLLp.rightMargin=(utilityClass.dynamicScalingForWidth(2));
			friendsListLL.setLayoutParams(friendsListLLp);
			
			// Empties the list, so rows from an earlier load do not remain.
			friendsListLL.removeAllViews();
			
		}

		@Override
	    protected Object doInBackground(Object...params) {
	   		
			// Timing starts before the network read, so elapsedTime covers the fetch and the
			// parse.
			long startTime =System.currentTimeMillis();
			
			// The raw text is also kept in the outer field. A malformed body makes the JSONObject
			// constructor throw JSONException, which is caught below.
			FriendFriendsListActivity.this.friendsJsonString=JsonParserUtility.readJsonData(urlPath);
        	
	    	
	    	try {
	    		JSONObject jsonObject=new JSONObject(friendsJsonString);
	    		
	    		Long elapsedTime = System.currentTimeMillis()-startTime;
				
				Log.d("total time =>", elapsedTime+" <-");

				// For example, 3500 ms sets serverStatus true; 12000 ms sets it false, and
				// onPostExecute then skips rendering even though the JSON parsed.
				if (elapsedTime<10000){
					FriendFriendsListActivity.serverStatus=true;
				}else{
					FriendFriendsListActivity.serverStatus=false;
				}
				
				FriendFriendsListActivity.totalTime = elapsedTime;
	    		
	    		return jsonObject;
	    		
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		    // Reached only when parsing failed; serverStatus is not set on this path.
		    return params;
	    }
	    
	    protected void onPostExecute(Object result) {
	   	
	    	 
	    	JSONObject friendsJsonObject;
	    	String status = null;
	    	try {
				// Reset before use, so the next result must set it again to be rendered.
				if (FriendFriendsListActivity.serverStatus){
					FriendFriendsListActivity.serverStatus=false;
				
				
					// The cast holds because serverStatus becomes true only on the path that
					// returns the parsed JSONObject.
					friendsJsonObject = (JSONObject)result;
		       

		       
		       	        
					    // A missing "status" key throws; the outer catch takes it, and the
					    // progress bar is still hidden below.
					    status=friendsJsonObject.getString("status");
					  
	  				    /* IF Status=Success then carry on */
    				    if(status.equals("success")){
    
    				    	// Kept in a field, because both search listeners filter this array
    				    	// after the load.
    				    	friendsJsonDataArray=friendsJsonObject.getJSONArray("data");
    				    	addFriendsListCreater(friendsJsonDataArray);
    				    	
    				    	// The search listeners are attached only after a successful load, so
    				    	// searching earlier does nothing.
    				    	searchBtn.setOnClickListener(new View.OnClickListener() {
								
								
								
								@Override
								public void onClick(View v) {
									
									// Reads the query fresh from the field on each tap.
									newStringSearch="";
									newStringSearch+=searchEditView.getText();
									
									
									newFriendsJsonArray= new JSONArray();
									
									// Matching is a case-insensitive prefix test, e.g. "jo" keeps
									// name "John Smith" or username "jordan9". An empty query
									// keeps every entry, since startsWith("") is true.
									for(int k=0;k<friendsJsonDataArray.length();k++){
										try {
									    		JSONObject friendDataObj=friendsJsonDataArray.getJSONObject(k);
									    		
									    		
									    		String friendName=friendDataObj.getString("name");
									    		String friendUserName=friendDataObj.getString("username");
									    	
									    		
								    			if(friendName.toLowerCase().startsWith(newStringSearch.toLowerCase()) ||
								    					friendUserName.toLowerCase().startsWith(newStringSearch.toLowerCase())){
								    				
								    				// An entry that lacks "name" or "username" throws
								    				// before this line, and the empty catch drops it
								    				// from the result.
								    				newFriendsJsonArray.put(friendDataObj);
								    			}
								    		}
										catch(Exception e) {}
									}

    				    		    
    				    		 // Re-renders with only the matches, or shows the empty message
    				    		 // when none match.
    				    		 addFriendsListCreater(newFriendsJsonArray);
									
								}
							});
    				    	
	  				    	// Filters as the user types, so the button is not needed.
	  				    	searchEditView.setOnKeyListener(new View.OnKeyListener() {
							
							
							@Override
							public boolean onKey(View v, int keyCode, KeyEvent event) {
								// A new array is made for every key event, down or up, but it is
								// filled only on key up.
								newFriendsJsonArray=new JSONArray();
								
								
						    	
								// Only key release runs the filter, so each key press filters
								// once, after the field holds the new text.
								if (event.getAction() == KeyEvent.ACTION_UP){
									
									// On delete, the query is re-read from the field, so
									// deleting a selection or a mid-text character is matched.
									// An empty field gives an empty query.
									if(keyCode==KeyEvent.KEYCODE_DEL){
										
										if(newStringSearch.length()>0){
						    				
											newStringSearch=searchEditView.getText().toString();
						    			}else{
						    				newStringSearch=searchEditView.getText().toString();
						    			}
									
									}else{
										// For any other key, the query is the field's current
										// text.
										newStringSearch="";
										newStringSearch+=searchEditView.getText();
									}
									
										// Same prefix test as the button listener, against the
										// full list.
										for(int k=0;k<friendsJsonDataArray.length();k++){
										try {
									    		JSONObject friendDataObj=friendsJsonDataArray.getJSONObject(k);
									    		
									    		
									    		String friendName=friendDataObj.getString("name");
									    		String friendUserName=friendDataObj.getString("username");
									    	
									    		
								    			if(friendName.toLowerCase().startsWith(newStringSearch.toLowerCase()) ||
								    					friendUserName.toLowerCase().startsWith(newStringSearch.toLowerCase())){
								    				
								    				newFriendsJsonArray.put(friendDataObj);
								    			}
								    		}
										catch(Exception e) {e.printStackTrace();}
									}

    				    		    
    				    		   // Replaces the visible rows with the matches.
    				    		   addFriendsListCreater(newFriendsJsonArray);

									}
								// Returning false lets the EditText still handle the key, so the
								// typed character or the delete still reaches the field.
								return false;
								}
	  				    	});
    				    }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
   	 
			// The Handler is created on the UI thread here, so the callback runs there after this
			// method returns.
			Handler handler = new Handler();  
		    final Runnable r = new Runnable() {  
		        public void run() {  
		        	// This runs outside the try block, so the progress bar is hidden on success,
		        	// on a failed parse and on a slow response.
		        	friendListListener.onTaskCompleted(friendListProgressBar);
		        }  
		    }; 
				
			handler.post(r);
	    }
		
		
	 }



	/**
	 * Expects the ProgressBar the task passes; any other object fails the cast.
	 */
	@Override
	public void onTaskCompleted(Object obj) {
		
		ProgressBar friendListProgressBar=(ProgressBar) obj;
		friendListProgressBar.setVisibility(View.GONE);
		
		 Log.d("onTaskCompleted","yes");
	 
	}
	
	/**
	 * Builds one row per entry of the given array. It is called with the full list after loading
	 * and with each filtered list.
	 */
	void addFriendsListCreater(JSONArray addFriendsJsonArray){
		
		Log.d("addFriendsListCreater","called"+addFriendsJsonArray.length());
		
		// Clears the old rows first, so each filter result replaces the previous one.
		friendsListLL.removeAllViews();
		Log.d("friendListCtrLL remove","called");
		// An empty array shows a single "no friends found" message instead of rows.
		if(addFriendsJsonArray.length()>0){
			for (int i=0;i<addFriendsJsonArray.length();i++){
				try{
					
					JSONObject friendDataObj=addFriendsJsonArray.getJSONObject(i);
					
					String friendNameStr=friendDataObj.getString("name");
					String userNameStr=friendDataObj.getString("username");
					String imagePath=friendDataObj.getString("photo");
					// Each entry needs "name", "username", "photo" and "favourite_teams". If one
					// is missing, the catch at the loop's end skips that entry and adds nothing
					// for it.
					JSONArray favouriteTeamJsonArray = friendDataObj.getJSONArray("favourite_teams");
					
					String favouriteTeamString="";
					
					// Joins the teams with commas, e.g. ["Arsenal","Chelsea"] gives "Arsenal,
					// Chelsea"; an empty array leaves "".
					for(int j=0;j<favouriteTeamJsonArray.length();j++){
						String favouriteTeam=favouriteTeamJsonArray.getString(j);
						
						if(j==0){
							favouriteTeamString=favouriteTeam;
						}else{
							favouriteTeamString+=", "+favouriteTeam;
						}
						
					}
					                          /*
                                                *
                                                *
                                                * Friend Container  
                                                *
                                                *
                                                * */
					
					LinearLayout friendCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams friendCtrLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					friendCtrLL.setLayoutParams(friendCtrLLp);
					friendCtrLL.setOrientation(LinearLayout.VERTICAL);
					friendCtrLL.setClickable(true);
					// Captures this row's position in addFriendsJsonArray for the click listener.
					final int friendIndex=i;
					
					/* on Friend Clicked */
					friendCtrLL.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(final View v) {
							
							// Each row keeps the index of its own entry in
							// addFriendsJsonArray, so a skipped entry does not shift
							// which entry a later row selects.
							LinearLayout parent = (LinearLayout) v.getParent();
							int childIndex = friendIndex;
							
							
							
						    // Only the entry whose index equals childIndex opens a profile.
						    for(int i=0;i<addFriendsJsonArray.length();i++){
								
								if(childIndex==i){
									try{
											
										// user_id is read at click time from the same array that
										// built this row, so a filtered list opens the right
										// friend.
										String friendId=addFriendsJsonArray.getJSONObject(i).getString("user_id");
										Intent newIntent=new Intent(activity.getBaseContext(),FriendProfileActivity.class);
											
										Bundle b=new Bundle();
										b.putString("friendId",friendId);
										newIntent.putExtras(b);
											
										// The row is disabled for 1000 ms, so a quick double tap
										// cannot start two profile screens.
										v.setClickable(false);
										Handler handler = new Handler();  
										final Runnable r = new Runnable() {  
										    public void run() {  
										    	v.setClickable(true);
										    }  
										}; 
											
										handler.postDelayed(r, 1000);
										
										activity.startActivity(newIntent);
									}catch(Exception e){
											e.printStackTrace();
									}
								}
							}
						}
					});
					
					// A top border is added only in the row for index 0. If entry 0 is skipped,
					// the list has no top border.
					if (i==0){
	                 	
	                 	/*
	                    *
	                    *
	                    *  Friend Container Top Border
	                    *
	                    *
	                    * 
	                    * */
	                         
	                         LinearLayout friendCtrTopBorderLL=new LinearLayout(activity);
	                         LinearLayout.LayoutParams friendCtrTopBorderLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
	                         friendCtrTopBorderLL.setOrientation(LinearLayout.VERTICAL);
	                         friendCtrTopBorderLL.setLayoutParams(friendCtrTopBorderLLp);
	                         friendCtrTopBorderLL.setBackgroundResource(R.color.match_central_tiles_grey_clr);
	                         friendCtrLL.addView(friendCtrTopBorderLL);
	                         }
					
					            /*
                                *
                                *
                                * Main Container   
                                 
                                *
                                *
                                * */
					
						LinearLayout friendMainCtrLL=new LinearLayout(activity);
						LinearLayout.LayoutParams friendMainCtrLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						friendMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
						friendMainCtrLL.setLayoutParams(friendMainCtrLLp);
						friendMainCtrLL.setOrientation(LinearLayout.VERTICAL);
						
						
						          /*
	                              *
	                              *
	                              * Friend details Container   
	                               
	                              *
	                              *
	                              * */
							 LinearLayout friendDetailsCtrLL=new LinearLayout(activity);
								LinearLayout.LayoutParams friendDetailsCtrLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								friendDetailsCtrLL.setLayoutParams(friendDetailsCtrLLp);
								friendDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
								friendDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
						
	
								
								
								
								/*
				            	 * 
				            	 * 
				            	 *   Image Container
				            	 * 
				            	 * */
								LinearLayout imageCtrLL=new LinearLayout(activity);
								// A 30 by 30 scaled box with side and vertical margins holds the
								// photo.
								LinearLayout.LayoutParams imageCtrLLp= new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30),utilityClass.dynamicScalingForWidth(30));
								imageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(10));
								imageCtrLL.setLayoutParams(imageCtrLLp);
			    				imageCtrLL.setOrientation(LinearLayout.VERTICAL);
			    				
			    				
			    				
			    				
			    				/*
			    				 * 
			    				 * 
			    				 *  Rounded Image View
			    				 * */
			    				RoundedImageView image=new RoundedImageView(activity);
			    				LinearLayout.LayoutParams imagep= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
								image.setLayoutParams(imagep);
								// An empty photo path shows the placeholder directly; otherwise
								// the loader gets the same placeholder along with the scaled size.
								if (!imagePath.equals("")) {
									imageLoader.DisplayImage(imagePath,image, utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30), R.drawable.profile_image2x);
								}else{
									image.setBackgroundResource(R.drawable.profile_image2x);
								}
								
								imageCtrLL.addView(image);
								friendDetailsCtrLL.addView(imageCtrLL);
					
								
				
		
										/*
										 * Friend Name 
										 * User name
										 * */
					     LinearLayout friendNameAndFavouriteTeamCtrLL=new LinearLayout(activity);
					     LinearLayout.LayoutParams friendNameAndFavouriteTeamCtrLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					     friendNameAndFavouriteTeamCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
					     friendNameAndFavouriteTeamCtrLL.setOrientation(LinearLayout.VERTICAL);
					     friendNameAndFavouriteTeamCtrLL.setLayoutParams(friendNameAndFavouriteTeamCtrLLp);
			
					     
					     LinearLayout friendNameCtrLL=new LinearLayout(activity);
					     LinearLayout.LayoutParams friendNameCtrLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					     friendNameCtrLL.setOrientation(LinearLayout.VERTICAL);
					     friendNameCtrLL.setLayoutParams(friendNameCtrLLp);
					     
							
								//Name Of User TextView 
								TextView userName=new TextView(activity);
								
								// Usernames are shown with an "@" prefix; long text is cut with an
								// ellipsis below.
								userName.setText("@"+userNameStr);
								userName.setIncludeFontPadding(false);
								userName.setTypeface(font);
								userName.setTextColor(getResources().getColor(R.color.text_dark_grey_clr));
								userName.setShadowLayer(1, 0,1, getResources().getColor(R.color.white));
								userName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				                         activity.getResources().getDimension(R.dimen.friends_list_16));
								userName.setSingleLine();
								userName.setEllipsize(TextUtils.TruncateAt.END);
								friendNameCtrLL.addView(userName);
								
								
								
								// TextView of Friend Name
								TextView friendName=new TextView(activity);
								
								// The display name is upper-cased under the username.
								friendName.setText(friendNameStr.toUpperCase());
								
								friendName.setTypeface(font);
								friendName.setTextColor(getResources().getColor(R.color.text_light_grey_clr));
								friendName.setShadowLayer(1, 0,1, getResources().getColor(R.color.white));
								friendName.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.friends_list_12));
								friendName.setSingleLine();
								friendName.setEllipsize(TextUtils.TruncateAt.END);
								friendName.setIncludeFontPadding(false);
								friendNameCtrLL.addView(friendName);
								
								LinearLayout favouriteTeamCtrLL=new LinearLayout(activity);
								LinearLayout.LayoutParams favouriteTeamCtrLLp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								favouriteTeamCtrLL.setGravity(Gravity.CENTER_VERTICAL);
								favouriteTeamCtrLL.setLayoutParams(favouriteTeamCtrLLp);
								favouriteTeamCtrLL.setOrientation(LinearLayout.HORIZONTAL);
								
								// Heart Image
								ImageView heartImage=new ImageView(activity);
								LinearLayout.LayoutParams heartImagep= new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(12),utilityClass.dynamicScalingForWidth(12));
								heartImage.setLayoutParams(heartImagep);
								heartImage.setBackgroundResource(R.drawable.icon_heart);
								
								favouriteTeamCtrLL.addView(heartImage);
								// TextView of Team Name
								TextView favouriteTextView=new TextView(activity);
								LinearLayout.LayoutParams favouriteTextViewp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								// Shows the comma-joined teams after the heart icon.
								favouriteTextView.setText(favouriteTeamString);
								favouriteTextViewp.leftMargin=utilityClass.dynamicScalingForWidth(5);
								
								favouriteTextView.setTypeface(font);
								favouriteTextView.setTextColor(getResources().getColor(R.color.text_light_grey_clr));
								favouriteTextView.setShadowLayer(1, 0,1, getResources().getColor(R.color.white));
								favouriteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_8));
								favouriteTextView.setLayoutParams(favouriteTextViewp);
								
								favouriteTeamCtrLL.addView(favouriteTextView);
								
								friendNameAndFavouriteTeamCtrLL.addView(friendNameCtrLL);
								friendNameAndFavouriteTeamCtrLL.addView(favouriteTeamCtrLL);
								
								friendDetailsCtrLL.addView(friendNameAndFavouriteTeamCtrLL);
							
								friendMainCtrLL.addView(friendDetailsCtrLL);
								friendCtrLL.addView(friendMainCtrLL);
								/* Friend separator line */
								LinearLayout friendSepLL=new LinearLayout(activity);
		        		         LinearLayout.LayoutParams friendSepLLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(1));
		        		         friendSepLL.setOrientation(LinearLayout.VERTICAL);
		        		         friendSepLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
		        		         friendSepLLp.rightMargin=utilityClass.dynamicScalingForWidth(5);
		        		         friendSepLL.setLayoutParams(friendSepLLp);
		        		         friendSepLL.setBackgroundResource(R.color.grey_border_clr);
		        		         friendCtrLL.addView(friendSepLL);
		        		         // The row is attached only after all its parts are built, so an
		        		         // entry that throws adds no partial row.
		        		         friendsListLL.addView(friendCtrLL);
				}catch(Exception e){
					e.printStackTrace();
					}
				
			}
		}else{
			
			// Shown when the load or a filter yields no entries.
			TextView noResultText=new TextView(activity);
			LinearLayout.LayoutParams noResultTextp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			noResultText.setText("no friends found");
			noResultTextp.leftMargin=utilityClass.dynamicScalingForWidth(5);
			
			noResultText.setTypeface(fontBold);
			noResultText.setTextColor(getResources().getColor(R.color.scoreColor));
			noResultText.setShadowLayer(1, 0,1, getResources().getColor(R.color.white));
			noResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.Friends_list_11));
			noResultText.setLayoutParams(noResultTextp);
			
			friendsListLL.addView(noResultText);
			
			
		}
	}
	
}
