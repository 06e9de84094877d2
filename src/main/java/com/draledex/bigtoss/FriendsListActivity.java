/*
 * Shows the user's friends list and lets the user filter it by name prefix. onCreate builds the
 * request URL from the stored token, styles the title bar and search box, then starts
 * FriendListActivityAsyncTask. The task runs in three steps: onPreExecute rebuilds the top-bar
 * add-friends and back buttons and clears the list container, doInBackground downloads and parses
 * the JSON, and onPostExecute renders the "data" array through addFriendsListCreater and attaches
 * the search handlers. Both search paths filter friendsJsonDataArray into newFriendsJsonArray and
 * pass it to the same renderer, which rebuilds every row from scratch. Tapping a row opens
 * FriendProfileActivity with that friend's user_id, and the progress bar is hidden five seconds
 * after the task finishes through the OnTaskCompleted callback.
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
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own OnTaskCompleted listener, so the async task hides the progress bar by calling
 * back into onTaskCompleted.
 */
public class FriendsListActivity extends Activity implements OnTaskCompleted{
	static ProgressDialog friendListProgressDialog=null; 
	/**
	 * These fields are static, so they are shared across instances. The search button and the key
	 * listener both write newStringSearch, and each resets it from the field text, so the two stay
	 * in step.
	 */
	private static String urlPath = "", newStringSearch = "";
	/**
	 * Duration in milliseconds of the last fetch and parse. It is set only when the response
	 * parses.
	 */
	static long totalTime;
	/**
	 * Set to true only when the last response parsed within 10000 ms. onPostExecute resets it to
	 * false before rendering, so each result is used once.
	 */
	static boolean serverStatus = false;
	private Activity activity;
	private String friendsJsonString, userToken;
	private LinearLayout topTabsCtrLL, friendsListLL;
	/**
	 * friendsJsonDataArray keeps the full server list for every later filter. newFriendsJsonArray
	 * is replaced by a fresh filtered array on each search.
	 */
	private JSONArray friendsJsonDataArray, newFriendsJsonArray;
	private Button searchBtn;
	private Typeface fontBold, font;
	private ImageLoader imageLoader;
	private EditText searchEditView;
	/**
	 * Created in onCreate. onStart and onStop can use it because the lifecycle runs onCreate
	 * before onStart.
	 */
	private ModifiedUtilityClass utilityClass;

	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "User/Friends", FriendsListActivity.this, "activity");
	}
	@Override
	protected void onStop() {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", FriendsListActivity.this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	/**
	 * This function creates the dynamic add friends button on top bar
	 * */
	public void addAddFriendsButtonOnTopBar(){
		// Needs activity and topTabsCtrLL to be assigned already. onPreExecute sets topTabsCtrLL
		// and clears it just before calling this.
		ImageView refreshImg = new ImageView(activity);
		LinearLayout.LayoutParams refreshImgp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		refreshImg.setClickable(true);
		// The fixed id lets onPreExecute find this view again with findViewById and attach the
		// click handler.
		refreshImg.setId(R.id.add_friends);
		refreshImg.setLayoutParams(refreshImgp);
		refreshImg.setBackgroundResource(R.drawable.friend_icon2x);
		topTabsCtrLL.addView(utilityClass.addingWrapContentLayout(refreshImg));
	}
	/**
	 * Called when the activity is first created
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView. The title layout
		// itself is applied after setContentView further down.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.friends_list_layout);
		imageLoader = new ImageLoader(getApplicationContext(), FriendsListActivity.this);
		utilityClass = new ModifiedUtilityClass(FriendsListActivity.this);
		userToken = utilityClass.getToken();
		// The two arrays are parallel, so each parameter name pairs with the value at the same
		// index.
		String[] paramNames = {"token", "api_key"};
		String[] paramValues = {userToken, "1234"};
		String type= "user/friends";
		// Stored in a static field because doInBackground reads it later on the worker thread.
		urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		//set the title layout
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(), "fonts/DroidSans.ttf");
		TextView windowTitleText = (TextView)findViewById(R.id.window_title_txt);
		windowTitleText.setText("My Friends".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		// Must be set before the task starts, because onPreExecute and the row builder create
		// their views with this activity.
		activity=FriendsListActivity.this;
		//Add some dynamic scaling on search edit text view
		LinearLayout searchEditTextViewCtrLL = (LinearLayout) findViewById(R.id.text_box_post_ctr);
		LinearLayout.LayoutParams searchEditTextViewCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(190), LayoutParams.WRAP_CONTENT);
		searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);
		searchEditView = (EditText) findViewById(R.id.search_friends_edit_txt);
		searchEditView.setPadding(utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(7));
		searchBtn = (Button) findViewById(R.id.search_btn);
		// Created on the UI thread. The constructor shows the progress bar at once, and execute()
		// then runs onPreExecute here before the background fetch.
		FriendListActivityAsyncTask _friendListActivityTask=new FriendListActivityAsyncTask(FriendsListActivity.this);
		_friendListActivityTask.execute();
	}
	/**
	 * This async task fetch data from server and manage their ui
	 * 
	 * */
	class FriendListActivityAsyncTask extends AsyncTask<Object, Void, Object>{    
		private OnTaskCompleted listener;
		ProgressBar friendListProgressBar;
		public FriendListActivityAsyncTask(OnTaskCompleted listener) {
			friendListProgressBar= (ProgressBar) findViewById(R.id.loading_time_progress_bar);
			friendListProgressBar.setVisibility(View.VISIBLE);
			this.listener = listener;
		}
		@Override
		protected void onPreExecute(){
			// Clearing the top bar first means only one add-friends button exists, even if the
			// task runs more than once.
			topTabsCtrLL = (LinearLayout) findViewById(R.id.top_tabs_ctr);
			topTabsCtrLL.removeAllViews();
			addAddFriendsButtonOnTopBar();
			//set add friends button of menu bar
			ImageView addFriendsImageBtn = (ImageView) activity.findViewById(R.id.add_friends);
			addFriendsImageBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					Intent newIntent = new Intent(activity.getBaseContext(), AddFriendsActivity.class);
					Bundle b = new Bundle();
					b.putBoolean("isFromBuzzPendingRequest", false);
					newIntent.putExtras(b);
					// The tapped button is disabled for 1000 ms, so further taps in that second do
					// not start more AddFriendsActivity screens.
					view.setClickable(false);
					final Handler handler = new Handler();							    
				    final Runnable r = new Runnable() {
				        public void run() {
				        	view.setClickable(true);
				        }
				    };
				    handler.postDelayed(r, 1000);
					activity.startActivity(newIntent);
				}
			});
			LinearLayout backBtnCtrLL= (LinearLayout) findViewById(R.id.left_logo_ctr);
			// Cleared before the back image is added, so the container holds exactly one image.
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			final ImageView backImage= new ImageView(activity);
			LinearLayout.LayoutParams backImagep=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);            
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			//set on click listener on back
			backBtnCtrLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			friendsListLL = (LinearLayout) findViewById(R.id.friends_list_ctr);
			LinearLayout.LayoutParams friendsListLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			friendsListLLp.leftMargin = utilityClass.dynamicScalingForWidth(2);
			friendsListLLp.rightMargin = utilityClass.dynamicScalingForWidth(2);
			friendsListLL.setLayoutParams(friendsListLLp);
			// Emptied so the list stays blank until onPostExecute renders the fetched data.
			friendsListLL.removeAllViews();
		}
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread. It only reads urlPath and writes fields, and it touches no
			// views.
			long startTime= System.currentTimeMillis();  
			friendsJsonString = JsonParserUtility.readJsonData(urlPath);  		
			JSONObject friendsJsonObject;
			try {
				friendsJsonObject = new JSONObject(friendsJsonString);
				Long elapsedTime = System.currentTimeMillis() - startTime;
				Log.d("total time =>" , elapsedTime +" <-");
				// A fetch that takes 3000 ms marks the server as up. One that takes 12000 ms sets
				// serverStatus to false, and onPostExecute then skips rendering even though the
				// JSON parsed.
				if(elapsedTime < 10000L){
					serverStatus = true;
				}
				else {
					serverStatus = false;
				}
				totalTime = elapsedTime;
				return friendsJsonObject;
			} catch (JSONException e) {    	
				e.printStackTrace();
			}
			// On a JSONException the parameter array comes back instead of a JSONObject.
			// onPostExecute casts the result only when serverStatus is true, and this method sets
			// it true only after a successful parse.
			return params;
		}
		@Override
		@SuppressWarnings("all")
		protected void onPostExecute(Object friendsJson){
			try {
				// Rendering happens only for a fast parse whose "status" is "success". Otherwise
				// the list stays as cleared by onPreExecute, and any exception here is printed and
				// ignored.
				if(serverStatus == true){
					serverStatus  = false;
					
					JSONObject friendsJsonObject=(JSONObject)friendsJson;
					String friendsStatus = friendsJsonObject.getString("status");
					if(friendsStatus.equals("success")){
						// Kept in a field because both search handlers filter this full array
						// rather than the last filtered result.
						friendsJsonDataArray= friendsJsonObject.getJSONArray("data");	
						addFriendsListCreater(friendsJsonDataArray);
						//search friends when the search button is clicked
						searchBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								newStringSearch = "";
								// Stores the field text in newStringSearch, which the key listener
								// also sets from the field.
								newStringSearch = newStringSearch + searchEditView.getText();
								newFriendsJsonArray = new JSONArray();
								for(int k=0;k<friendsJsonDataArray.length();k++){
									try {
										JSONObject friendDataObj=friendsJsonDataArray.getJSONObject(k);
										String friendName= friendDataObj.getString("name");
										String friendUserName= friendDataObj.getString("username");
										// Case-insensitive prefix match on either the display name
										// or the username. "jo" keeps a friend named "John Smith"
										// and one with username "joker", but not "Bojo". An empty
										// search keeps every friend, since every string starts
										// with "". A friend missing either field throws, and that
										// friend is left out.
										if(friendName.toLowerCase().startsWith(newStringSearch.toLowerCase()) || friendUserName.toLowerCase().startsWith(newStringSearch.toLowerCase())){
											newFriendsJsonArray.put(friendDataObj);
										}                                    
									}catch (Exception e) {
										e.printStackTrace();
									}
								}
								addFriendsListCreater(newFriendsJsonArray);
							}
						});
						//search friends on the basis of key press
						searchEditView.setOnKeyListener(new OnKeyListener() {
							@Override
							public boolean onKey(View v, int keyCode, KeyEvent event) {
								// Replaced on every key event, so each search starts from an empty
								// result.
								newFriendsJsonArray = new JSONArray();
								if (event.getAction() == KeyEvent.ACTION_UP) {
									// On delete, the tracked search text is read again from the
									// field, so held or multi-character deletes keep it in step.
									if(keyCode == KeyEvent.KEYCODE_DEL){
										// Delete on an empty search keeps it empty.
										if(newStringSearch.length() > 0){
											newStringSearch = "" + searchEditView.getText();
										}
										else {
											newStringSearch = newStringSearch.substring(0, newStringSearch.length());
										}
									}
									else {
										// For any key other than delete, the whole field text
										// becomes the search, which covers typed, pasted or
										// replaced characters.
										newStringSearch = "";
										newStringSearch = newStringSearch + searchEditView.getText();
									}              
									// Same prefix rule as the search button, applied to the full
									// list.
									for(int k=0;k<friendsJsonDataArray.length();k++){
										try {
											JSONObject friendDataObj=friendsJsonDataArray.getJSONObject(k);
											String friendName= friendDataObj.getString("name");
											String friendUserName= friendDataObj.getString("username");
											if(friendName.toLowerCase().startsWith(newStringSearch.toLowerCase()) || friendUserName.toLowerCase().startsWith(newStringSearch.toLowerCase())){
												newFriendsJsonArray.put(friendDataObj);
											}                                    
										}catch (Exception e) {
											e.printStackTrace();
										}
									}
									addFriendsListCreater(newFriendsJsonArray);
									return false; // return false so that key presses are registered properly
								}
								// Events other than key release also return false, so the field
								// still handles them. The list is refiltered only when a key is
								// released.
								return false;
							}
						});
					}
				}	
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// The progress bar is hidden 5000 ms after this point whatever the outcome. The hiding
			// goes through the listener given to the constructor, which here is the activity
			// itself.
			final Handler friendListHandler = new Handler();							    
			final Runnable r = new Runnable() {
				public void run() {
					listener.onTaskCompleted(friendListProgressBar);
				}
			};
			friendListHandler.postDelayed(r, 5000L);
		}
	}
	@Override
	public void onTaskCompleted(Object progressBar) {
		((ProgressBar)progressBar).setVisibility(View.GONE);
		Log.d("onTaskCompleted", "yes");
	}
	/**
	 * This function is responsible for creation of friends list
	 * */
	void addFriendsListCreater(final JSONArray addFriendsJsonArray){
		// Must run on the UI thread after onPreExecute has set friendsListLL. Every call clears
		// the container and rebuilds all rows from the given array, so the full list and each
		// filtered result share this path.
		Log.d("addFriendsListCreater", "called"+addFriendsJsonArray.length());
		friendsListLL.removeAllViews();
		Log.d("friendListCtrLL remove", "called");
		if(addFriendsJsonArray.length() > 0){
			for (int i=0;i<addFriendsJsonArray.length();i++){
				try{
					JSONObject friendDataObj=addFriendsJsonArray.getJSONObject(i);
					final String friendNameStr= friendDataObj.getString("name");
					final String userNameStr= friendDataObj.getString("username");
					final String imagePath = friendDataObj.getString("photo");	
					// Each row needs name, username, photo and a favourite_teams array. If any of
					// these throws, the catch at the end of the loop skips that friend, and no row
					// is added for it.
					final JSONArray favouriteTeamJsonArray= friendDataObj.getJSONArray("favourite_teams");
					String favouriteTeamString = "";
					// Joins the teams with " | ". For example, ["Arsenal", "Chelsea"] gives
					// "Arsenal | Chelsea", one team gives just its name, and an empty array leaves
					// "".
					for(int j=0;j<favouriteTeamJsonArray.length();j++){
						String favouriteTeam = favouriteTeamJsonArray.getString(j);
						if(j==0){
							favouriteTeamString = favouriteTeam;
						}
						else {
							favouriteTeamString = favouriteTeamString + " | "+favouriteTeam; 
						}
					}
					LinearLayout friendCtrLL= new LinearLayout(activity);
					LinearLayout.LayoutParams friendCtrLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					friendCtrLL.setLayoutParams(friendCtrLLp);
					friendCtrLL.setOrientation(LinearLayout.VERTICAL);
					friendCtrLL.setClickable(true);
					// The loop index is copied into a final variable so the click handler knows
					// which array entry this row shows.
					final int friendIndex = i;
					//set on click listener on friend container
					friendCtrLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							LinearLayout parent = (LinearLayout) v.getParent();
							//get the array position of this row
							int childIndex = friendIndex;		
							// The scan acts only at the entry whose index equals friendIndex. It
							// reads user_id at click time from the same array the row was built
							// from.
							for(int i=0;i<addFriendsJsonArray.length();i++){
								if(childIndex == i){
									try {
										String friendId = addFriendsJsonArray.getJSONObject(i).getString("user_id");
										Intent newIntent = new Intent(activity.getBaseContext(), FriendProfileActivity.class);
										Bundle b = new Bundle();
										b.putString("friendId", friendId);
										newIntent.putExtras(b);
										// The row is disabled for 1000 ms, so a quick second tap
										// does not open the profile twice.
										v.setClickable(false);
										final Handler handler = new Handler();							    
									    final Runnable r = new Runnable() {
									        public void run() {
									        	v.setClickable(true);
									        }
									    };
									    handler.postDelayed(r, 1000);
										activity.startActivity(newIntent);
									}catch (Exception e) {
										e.printStackTrace();
									}									
								}
							}
						}
					});
					// Only the first row gets a 2-unit top border. Every row, including the first,
					// gets a separator line at its bottom.
					if(i==0){
						LinearLayout friendCtrTopBorderLL = new LinearLayout(activity);
						LinearLayout.LayoutParams friendCtrTopBorderLLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, utilityClass.dynamicScalingForWidth(2));
						friendCtrTopBorderLL.setOrientation(LinearLayout.VERTICAL);
						friendCtrTopBorderLL.setLayoutParams(friendCtrTopBorderLLp);
						friendCtrTopBorderLL.setBackgroundResource(R.color.match_central_tiles_grey_clr);
						friendCtrLL.addView(friendCtrTopBorderLL);
					}
					LinearLayout friendMainCtrLL= new LinearLayout(activity);
					LinearLayout.LayoutParams friendMainCtrLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					friendMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
					friendMainCtrLL.setLayoutParams(friendMainCtrLLp);
					friendMainCtrLL.setOrientation(LinearLayout.VERTICAL);
					LinearLayout friendDetailsCtrLL= new LinearLayout(activity);
					LinearLayout.LayoutParams friendDetailsCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					friendDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
					friendDetailsCtrLL.setLayoutParams(friendDetailsCtrLLp);
					friendDetailsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					LinearLayout imageCtrLL= new LinearLayout(activity);
					LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30));
					imageCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(7), utilityClass.dynamicScalingForWidth(10));
					imageCtrLL.setLayoutParams(imageCtrLLp);
					imageCtrLL.setOrientation(LinearLayout.VERTICAL);
					RoundedImageView image = new RoundedImageView(activity);
					LinearLayout.LayoutParams imagep=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					image.setLayoutParams(imagep);
					// With an empty photo path the placeholder drawable is shown directly.
					// Otherwise ImageLoader loads the photo at the scaled 30 by 30 size, with the
					// same placeholder.
					if(!imagePath.equals("")){
						imageLoader.DisplayImage(imagePath,image, utilityClass.dynamicScalingForWidth(30), utilityClass.dynamicScalingForWidth(30), R.drawable.profile_image2x);
					}
					else {
						image.setBackgroundResource(R.drawable.profile_image2x);
					}					
					imageCtrLL.addView(image);
					friendDetailsCtrLL.addView(imageCtrLL);
					LinearLayout friendNameAndFavouriteTeamCtrLL= new LinearLayout(activity);
					LinearLayout.LayoutParams friendNameAndFavouriteTeamCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					friendNameAndFavouriteTeamCtrLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
					friendNameAndFavouriteTeamCtrLL.setOrientation(LinearLayout.VERTICAL);
					friendNameAndFavouriteTeamCtrLL.setLayoutParams(friendNameAndFavouriteTeamCtrLLp);
					LinearLayout friendNameCtrLL= new LinearLayout(activity);
					LinearLayout.LayoutParams friendNameCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					friendNameCtrLL.setOrientation(LinearLayout.VERTICAL);
					friendNameCtrLL.setLayoutParams(friendNameCtrLLp);
					TextView userName = new TextView(activity);
					// The username line shows an "@" prefix, and the display name below it is
					// shown in upper case.
					userName.setText("@"+userNameStr);
					userName.setIncludeFontPadding(false);
					userName.setTypeface(font);
					userName.setTextColor(getResources().getColor(R.color.text_dark_grey_clr));
					userName.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
					userName.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.friends_list_16));
					userName.setSingleLine();
					userName.setEllipsize(TextUtils.TruncateAt.END);
					friendNameCtrLL.addView(userName);
					TextView friendName = new TextView(activity);
					friendName.setText(friendNameStr.toUpperCase());			    
					friendName.setTypeface(font);
					friendName.setTextColor(getResources().getColor(R.color.text_light_grey_clr));
					friendName.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
					friendName.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.friends_list_12));
					friendName.setSingleLine();
					friendName.setEllipsize(TextUtils.TruncateAt.END);
					friendName.setIncludeFontPadding(false);
					friendNameCtrLL.addView(friendName);
					LinearLayout favouriteTeamCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams favouriteTeamCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					favouriteTeamCtrLL.setGravity(Gravity.CENTER_VERTICAL);
					favouriteTeamCtrLL.setLayoutParams(favouriteTeamCtrLLp);
					favouriteTeamCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					ImageView heartImage = new ImageView(activity);
					LinearLayout.LayoutParams heartImagep=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(12), utilityClass.dynamicScalingForWidth(12));
					heartImage.setLayoutParams(heartImagep);
					heartImage.setBackgroundResource(R.drawable.icon_heart);
					favouriteTeamCtrLL.addView(heartImage);
					TextView favouriteTextView= new TextView(activity);
					LinearLayout.LayoutParams favouriteTextViewp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					favouriteTextView.setText(favouriteTeamString);
					favouriteTextViewp.leftMargin = utilityClass.dynamicScalingForWidth(5);
					favouriteTextView.setTypeface(font);
					favouriteTextView.setTextColor(getResources().getColor(R.color.text_light_grey_clr));
					favouriteTextView.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
					favouriteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.me_8));
					favouriteTextView.setLayoutParams(favouriteTextViewp);
					favouriteTeamCtrLL.addView(favouriteTextView);
					friendNameAndFavouriteTeamCtrLL.addView(friendNameCtrLL);
					friendNameAndFavouriteTeamCtrLL.addView(favouriteTeamCtrLL);
					friendDetailsCtrLL.addView(friendNameAndFavouriteTeamCtrLL);
					friendMainCtrLL.addView(friendDetailsCtrLL);
					friendCtrLL.addView(friendMainCtrLL);
					LinearLayout friendSepLL= new LinearLayout(activity);
					LinearLayout.LayoutParams friendSepLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, utilityClass.dynamicScalingForWidth(1));
					friendSepLL.setOrientation(LinearLayout.VERTICAL);
					friendSepLLp.leftMargin = utilityClass.dynamicScalingForWidth(5);
					friendSepLLp.rightMargin = utilityClass.dynamicScalingForWidth(5);
					friendSepLL.setLayoutParams(friendSepLLp);
					friendSepLL.setBackgroundResource(R.color.grey_border_clr);
					friendCtrLL.addView(friendSepLL);
					// A row is attached only after it is fully built, so an exception earlier in
					// the loop body leaves no half-built row in the list.
					friendsListLL.addView(friendCtrLL);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		else{
			// Reached both when the server returns no friends and when a search matches none of
			// them.
			TextView noResultText= new TextView(activity);
			LinearLayout.LayoutParams noResultTextp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			noResultText.setText("no friends found");
			noResultTextp.leftMargin = utilityClass.dynamicScalingForWidth(5);
			noResultText.setTypeface(fontBold);
			noResultText.setTextColor(getResources().getColor(R.color.scoreColor));
			noResultText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
			noResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.friends_list_12));
			noResultText.setLayoutParams(noResultTextp);
			friendsListLL.addView(noResultText);
		}
	}
}
