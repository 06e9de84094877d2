/*
 * Shows a list of friends fetched from the server, lets the user tick some of them, and sends the
 * ticked user IDs back. onCreate builds the request URL from the token and the static id and type,
 * adds the Confirm button to the title bar, wires its click handler, then starts
 * RallyFriendsAsyncTask. The task empties the list and reads and parses the JSON off the main
 * thread. onPostExecute then builds one row per entry in "data", each with a click handler that
 * toggles a check image. Per-row selection lives in static arrays indexed by row position, and the
 * Confirm handler turns them into a comma-separated list for the POST.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RallyFriendsActivity extends Activity {
	private Activity activity;
	/**
	 * Built in onCreate and read by the task's doInBackground; being static, it is shared by every
	 * instance of this screen.
	 */
	private static String urlPath="";
	private Typeface fontBold;
	private static int favouriteTeamsCount=0;
	/**
	 * Set by doInBackground and read by onPostExecute. It is true only when the response parsed as
	 * JSON within 10 seconds, and it is reset to false once the list is built.
	 */
	private static boolean serverStatus;
	private LinearLayout rallyFriendsListLL,topTabsCtrLL;
	private JSONArray friendsJsonArray;
	/**
	 * Indexed by row position, which matches the index in friendsJsonArray; both arrays are
	 * reallocated to the list length on each load.
	 */
	private static boolean[] isFavouriteTeamArray,isFavouriteTeamPreviousArray;
	/**
	 * Static, so when the starting intent has no extras, the values left by an earlier launch are
	 * used for both the list request and the POST.
	 */
	static String id,type;
	private static String selectedteamsStr="";
	private ImageLoader imageLoader;
	/**
	 * Holds the user_id of each ticked row and 0 for unticked ones. The 20 zero slots are replaced
	 * by an array sized to the list once it loads, so a Confirm tap before then sends an empty
	 * users value.
	 */
	private static int[] selectedteamsIds=new int[20];
	private String userToken;
	private ModifiedUtilityClass utilityClass;
	/**
	 * Paired with the stop call in onStop; utilityClass already exists here because onCreate runs
	 * first.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "User/Rally Friends", activity,"activity");

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onStop()  {
		super.onStop();
		utilityClass.onStopAnalyticsServerCall("google", "flurry", activity);
	}
	/**
	 * Must run after topTabsCtrLL is assigned and before onCreate looks up
	 * R.id.rally_friend_confirm, since that lookup only finds the view added here. Margins and
	 * padding go through dynamicScalingForWidth so they follow the screen width.
	 */
	public void confirmButtonOnTopBar() {
		LinearLayout loginBtnCtrLL = new LinearLayout(activity);
		LinearLayout.LayoutParams loginBtnCtrLLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		loginBtnCtrLLp.setMargins(utilityClass.dynamicScalingForWidth(10), 0, utilityClass.dynamicScalingForWidth(10), 0);
		loginBtnCtrLL.setGravity(Gravity.CENTER_VERTICAL);
		loginBtnCtrLL.setLayoutParams(loginBtnCtrLLp);
		loginBtnCtrLL.setOrientation(LinearLayout.VERTICAL);
		loginBtnCtrLL.setClickable(true);
		loginBtnCtrLL.setId(R.id.rally_friend_confirm);
		
		loginBtnCtrLL.setBackgroundResource(R.drawable.button_confirm_black);
		TextView loginText = new TextView(activity);
		
		loginText.setGravity(Gravity.CENTER);
		loginText.setPadding(utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5), utilityClass.dynamicScalingForWidth(5));
		loginText.setSingleLine();
		loginText.setEllipsize(TextUtils.TruncateAt.END);
		loginText.setTypeface(fontBold);
		loginText.setText("Confirm");
		loginText.setTextColor(activity.getResources().getColor(R.color.white));
		loginText.setShadowLayer(1, 0, 1, activity.getResources().getColor(R.color.scoreColor));
		loginText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.rally_friends_12));
		loginBtnCtrLL.addView(loginText);
		topTabsCtrLL.addView(loginBtnCtrLL);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen's requests read the network on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// requestWindowFeature must come before setContentView, and setFeatureInt below depends on
		// it having been requested.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.rally_friends_list);
		// utilityClass has to exist before getToken and getRequestUrl are called just below.
		utilityClass = new ModifiedUtilityClass(this);
		userToken=utilityClass.getToken();
		activity = this;
		Bundle extras = getIntent().getExtras();
		// the old match screens set id and type before starting this one, with no extras
		if (extras != null) {
			id = extras.getString("RallyFriendsActivityId");
			type = extras.getString("RallyFriendsActivityType");
		}
		
		// Names and values are paired by position, so both arrays must keep the same order and
		// length.
		String[] paramNames={"token","api_key","type","id"};
		String[] paramValues={userToken,"1234",type,id};
		String  urltype="user/friends/rally";
		urlPath = utilityClass.getRequestUrl(urltype, paramNames, paramValues);
		imageLoader=new ImageLoader(getApplicationContext(),this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		 fontBold = Typeface.createFromAsset(activity.getAssets(), "fonts/DroidSans-Bold.ttf");
		
		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
		windowTitleText.setText("Rally Friends".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));
		
		topTabsCtrLL=(LinearLayout) findViewById(R.id.top_tabs_ctr);
		topTabsCtrLL.removeAllViews();
		confirmButtonOnTopBar();
		
		// Found by the id set in confirmButtonOnTopBar; if that call were moved below this line,
		// the lookup would return null.
		LinearLayout confirnBtnCtrLL=(LinearLayout) activity.findViewById(R.id.rally_friend_confirm);
		confirnBtnCtrLL.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//done to add button click effect
				LinearLayout confirnBtnCtrLL=(LinearLayout) activity.findViewById(R.id.rally_friend_confirm);
				// The gray background shows for 300 ms, then the black one is restored. The
				// Handler is made on the main thread, so the runnable also runs there.
				confirnBtnCtrLL.setBackgroundResource(R.drawable.button_confirm_gray);
				Handler handler=new Handler();
				Runnable r=new Runnable() {
				     public void run() {
						LinearLayout confirnBtnCtrLL=(LinearLayout) activity.findViewById(R.id.rally_friend_confirm);
						confirnBtnCtrLL.setBackgroundResource(R.drawable.button_confirm_black);
				     }
				};
				handler.postDelayed(r,300);
				
				// Only positive IDs are joined, so unticked rows (0) are skipped; for example, {0,
				// 17, 0, 42} gives "17,42".
				selectedteamsStr="";
				for(int i=0;i<selectedteamsIds.length;i++){
					if(selectedteamsIds[i]>0) {
						if(selectedteamsStr.equals(""))
							selectedteamsStr=Integer.toString(selectedteamsIds[i]);
						else
							selectedteamsStr=selectedteamsStr+","+selectedteamsIds[i];
					}
				}
				
				// The POST runs on the main thread and blocks the UI until the server answers.
				HttpClient httpclient = new DefaultHttpClient();
			    HttpPost httppost = new HttpPost(UtilityClass.API_BASE+"user/rally-friends");
			    
			    try {
			        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
			        nameValuePairs.add(new BasicNameValuePair("users", selectedteamsStr));
			        nameValuePairs.add(new BasicNameValuePair("id", id));
			        nameValuePairs.add(new BasicNameValuePair("token",userToken));
			        nameValuePairs.add(new BasicNameValuePair("api_key","1234"));
			        nameValuePairs.add(new BasicNameValuePair("type", type));
			        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			        HttpResponse resp = httpclient.execute(httppost);
			        HttpEntity resEntity = resp.getEntity();
					// A missing body leaves the screen open with no message.
					if (resEntity == null)  return;
					try {
						JSONObject jObj=new JSONObject(EntityUtils.toString(resEntity));
						String status=jObj.getString("status");
						// Only a status of "success" closes the screen. Any other status, or a
						// body that is not JSON or lacks status, returns and keeps the screen
						// open.
						if(status.equals("success")) {
							finish();
						}
						return;
					} catch (Exception e) { return;}
			    } catch (ClientProtocolException e) {
			        e.printStackTrace();
			    } catch (IOException e) {
			        e.printStackTrace();
			    }catch (Exception e){e.printStackTrace(); return;}
				
			}
		});
		// Started last, after the Confirm handler is wired, so the list loads in the background
		// while the screen is already shown.
		new RallyFriendsAsyncTask().execute();
	}
	
	/**
	 * execute() is called with no arguments, so params in doInBackground is an empty array.
	 */
	class RallyFriendsAsyncTask extends AsyncTask<Object, Void, Object> {

		@Override
		protected void onPreExecute() {
			
			// Runs on the main thread before loading. It replaces the left title-bar slot with a
			// back arrow that closes the screen, and empties the list so row positions start at 0.
			LinearLayout backBtnCtrLL=(LinearLayout) findViewById(R.id.left_logo_ctr);
			backBtnCtrLL.removeAllViews();
			backBtnCtrLL.setClickable(true);
			ImageView backImage=new ImageView(activity);
			LinearLayout.LayoutParams backImagep=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			backImage.setBackgroundResource(R.drawable.back_btn);
			backImage.setLayoutParams(backImagep);
			backBtnCtrLL.addView(backImage);
			backBtnCtrLL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			rallyFriendsListLL=(LinearLayout) findViewById(R.id.rally_friends_list_ctr);
			rallyFriendsListLL.removeAllViews();
				
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The 10-second check is measured from here, so it covers both the network read and
			// the parse. A response taking 12 s is parsed but not shown, because serverStatus ends
			// false.
			long startTime=System.currentTimeMillis();
			ConnectionDetector cd = new  ConnectionDetector(activity);
			if(cd.isConnectingToInternet()){
				String rallyFriendsJsonString= JsonParserUtility.readJsonData(urlPath);
				try {
					JSONObject rallyFriendsJsonObject=new JSONObject(rallyFriendsJsonString);
					Long elapsedTime=System.currentTimeMillis()-startTime;
					if(elapsedTime<10000L){
						serverStatus=true;
						return rallyFriendsJsonObject;
					}else{
						serverStatus=false;
						return rallyFriendsJsonObject;
					}
				} catch (JSONException e) {
						e.printStackTrace();
				}
			}else{
				serverStatus=false;
			}
			// Reached when there is no connection or the JSON fails to parse. The empty params
			// array is returned, and serverStatus is set false only in the no-connection case.
			return params;
		}

		@Override
		protected void onPostExecute(Object result) {
			try{
			// Guarding on serverStatus keeps the JSONObject cast from running on the params array
			// returned by the failure paths. Clearing the flag at once stops it from carrying over
			// to a later load.
			if(serverStatus){
				serverStatus=false;
				JSONObject rallyFriendsJsonObject=(JSONObject) result;
				friendsJsonArray=rallyFriendsJsonObject.getJSONArray("data");
				favouriteTeamsCount=0;
				
				// All three arrays get one slot per friend and start as false or 0, so every row
				// begins unticked.
				isFavouriteTeamArray=new boolean[friendsJsonArray.length()];
				selectedteamsIds=new int[friendsJsonArray.length()];
			    isFavouriteTeamPreviousArray=new boolean[friendsJsonArray.length()];
			    
			    for (int i = 0; i < friendsJsonArray.length(); i++) {
			    	
			    	final JSONObject friendDataObj=friendsJsonArray.getJSONObject(i);
			    	// getString throws if name or photo is missing; the outer catch then stops
			    	// building the remaining rows, and rows already added stay.
			    	String userNameStr=friendDataObj.getString("name");
			    	String imagePath=friendDataObj.getString("photo");	
			    	
			    	//creating rally friends list
			    	
			    	LinearLayout friendCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams friendCtrLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
					friendCtrLL.setLayoutParams(friendCtrLLp);
					friendCtrLL.setOrientation(LinearLayout.VERTICAL);
					friendCtrLL.setClickable(true);
					friendCtrLL.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							//index of the clicked row within the list
							LinearLayout parent=(LinearLayout)v.getParent();
							// Rows are added in JSON order into a list emptied in onPreExecute, so
							// this child index equals the index in friendsJsonArray.
							int childIndex = parent.indexOfChild(v);
							
							// Every index is visited, but only the one equal to childIndex is
							// acted on.
							for (int i=0;i<friendsJsonArray.length();i++){
								try {
									if(childIndex==i){
									JSONObject friendsJsonObject = friendsJsonArray.getJSONObject(i);
									// user_id arrives as a string; a non-numeric value throws, is
									// caught below, and the tap changes nothing.
									int userId=Integer.parseInt(friendsJsonObject.getString("user_id"));
									//row -> main container -> check container -> check image holder
									LinearLayout childToChildToChildToChild=(LinearLayout) ((LinearLayout) ((LinearLayout) (((LinearLayout) parent.getChildAt(childIndex)).getChildAt(0))).getChildAt(2)).getChildAt(0);
									// An unticked row gets a check image and stores its id. For
									// example, tapping row 2 with user_id "42" sets
									// selectedteamsIds[2]=42 and the count to 1. A second tap
									// removes the image, puts 0 back, and returns the count to 0.
									if(!isFavouriteTeamPreviousArray[i]&&!isFavouriteTeamArray[i]){
										ImageView checkImageImg=new ImageView(activity);
										LinearLayout.LayoutParams checkImageImgp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(10), utilityClass.dynamicScalingForWidth(10));
										checkImageImg.setLayoutParams(checkImageImgp);
										checkImageImg.setBackgroundResource(R.drawable.option_correct2x);
										childToChildToChildToChild.addView(checkImageImg);
										selectedteamsIds[i]=userId;
										favouriteTeamsCount++;
										isFavouriteTeamArray[i]=true;
									}else{
										childToChildToChildToChild.removeAllViews();
										if(isFavouriteTeamPreviousArray[i]){
											isFavouriteTeamPreviousArray[i]=false;
										} else if(isFavouriteTeamArray[i]){
											selectedteamsIds[i]=0;
											isFavouriteTeamArray[i]=false;
										}
										favouriteTeamsCount--;
									}
								}} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
					
					LinearLayout friendMainCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams friendMainCtrLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
					friendMainCtrLLp.bottomMargin=utilityClass.dynamicScalingForWidth(5);
					friendMainCtrLL.setGravity(Gravity.CENTER_VERTICAL);
					friendMainCtrLLp.topMargin=utilityClass.dynamicScalingForWidth(5);
					friendMainCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
					friendMainCtrLL.setLayoutParams(friendMainCtrLLp);
					friendMainCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					
					LinearLayout imageCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams imageCtrLLp=new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(40), utilityClass.dynamicScalingForWidth(40));
					imageCtrLL.setLayoutParams(imageCtrLLp);
					imageCtrLL.setPadding(utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3), utilityClass.dynamicScalingForWidth(3));
					imageCtrLL.setBackgroundResource(R.drawable.user_image_border);
					imageCtrLL.setOrientation(LinearLayout.VERTICAL);

					RoundedImageView image = new RoundedImageView(activity);
					LinearLayout.LayoutParams imagep = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					image.setLayoutParams(imagep);
					// An empty photo path shows the placeholder as a background. Otherwise the
					// loader gets a square target scaled from 40, with the same placeholder passed
					// as its last argument.
					if(!imagePath.equals("")){
						imageLoader.DisplayImage(imagePath, image,utilityClass.dynamicScalingForWidth(40),utilityClass.dynamicScalingForWidth(40),R.drawable.profile_image2x);
					}else{
						image.setBackgroundResource(R.drawable.profile_image2x);
					}
					imageCtrLL.addView(image);
					friendMainCtrLL.addView(imageCtrLL);

					LinearLayout friendNameCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams friendNameCtrLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT );
					friendNameCtrLLp.leftMargin=utilityClass.dynamicScalingForWidth(5);
					friendNameCtrLL.setOrientation(LinearLayout.VERTICAL);
					friendNameCtrLL.setLayoutParams(friendNameCtrLLp);
					
					LinearLayout friendNameLL=new LinearLayout(activity);
					LinearLayout.LayoutParams friendNameLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT );
					friendNameLL.setOrientation(LinearLayout.VERTICAL);
					friendNameLL.setLayoutParams(friendNameLLp);
					TextView friendName=new TextView(activity);
					LinearLayout.LayoutParams friendNamep=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					friendName.setText(userNameStr);
					friendName.setTypeface(fontBold);
					friendName.setTextColor(getResources().getColor(R.color.scoreColor));
					friendName.setShadowLayer(1, 0, 1, getResources().getColor(R.color.white));
					friendName.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.rally_friends_14));
					friendName.setLines(1);
					friendName.setLayoutParams(friendNamep);
					friendNameLL.addView(friendName);
					friendNameCtrLL.addView(friendNameLL);
					friendMainCtrLL.addView(friendNameCtrLL);
					
					// This container becomes child 2 of friendMainCtrLL, and checkImageLL is its
					// child 0; the click handler reaches the check image holder through those
					// positions.
					LinearLayout checkImageCtrLL=new LinearLayout(activity);
					LinearLayout.LayoutParams checkImageCtrLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
					checkImageCtrLLp.rightMargin=utilityClass.dynamicScalingForWidth(10);
					checkImageCtrLL.setGravity(Gravity.RIGHT);
					checkImageCtrLL.setLayoutParams(checkImageCtrLLp);
					checkImageCtrLL.setOrientation(LinearLayout.VERTICAL);

					LinearLayout checkImageLL=new LinearLayout(activity);
					LinearLayout.LayoutParams checkImageLLp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
					checkImageLL.setGravity(Gravity.CENTER_VERTICAL);
					checkImageLL.setLayoutParams(checkImageLLp);
					checkImageLL.setOrientation(LinearLayout.VERTICAL);
					checkImageCtrLL.addView(checkImageLL);
					friendMainCtrLL.addView(checkImageCtrLL);
					friendCtrLL.addView(friendMainCtrLL);
					
					// The separator is child 1 of the row, added after friendMainCtrLL, so child 0
					// stays the main container the handler expects.
					LinearLayout friendSepLL=new LinearLayout(activity);
					LinearLayout.LayoutParams friendSepLLp=new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,utilityClass.dynamicScalingForWidth(1) );
					friendSepLL.setOrientation(LinearLayout.VERTICAL);
					friendSepLL.setLayoutParams(friendSepLLp);
					friendSepLL.setBackgroundResource(R.color.dark_grey);
					friendCtrLL.addView(friendSepLL);
					
					// Appending in loop order is what keeps each row's position equal to its JSON
					// index.
					rallyFriendsListLL.addView(friendCtrLL);
			    
			    }
			}
			}catch(Exception e){e.printStackTrace();}
		}
		
	}

}
