/*
 * Shows the signed-in user's Facebook friends as matched by the app's server, with a search box
 * and an invite or add button on each row. onCreate opens or restores a Facebook session, and once
 * it is open a /me request records the user's name and a friends request fetches id and name
 * pairs. GetJsonArray reshapes those pairs, and AddFriendsAsyncTask posts them to the server; the
 * returned data becomes friendsListJsonArray, which addFriendsListCreater renders and the search
 * listeners filter. A row button opens a Facebook requests dialog, and after a sent request the
 * server is told and the tapped row is updated through the shared addFriendBtn, inviteStatus and
 * index fields.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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

/**
 * The activity is its own OnTaskCompleted listener: AddFriendsAsyncTask is built with this and
 * calls back onTaskCompleted with its progress bar to hide it.
 */
public class FacebookListActivity extends Activity  implements OnTaskCompleted {
	static ProgressDialog facebook_ProgressDialog;	
	static String type = "";
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the stop call in onStop, so the analytics screen session spans the time the
		// activity is visible.
		utilityClass.onStartAnalyticsServerCall("google", "flurry", "User/Invite Friends/Facebook",FacebookListActivity.this,"activity");
	}
	@Override
	protected void onStop() {
		super.onStop();	
		utilityClass.onStopAnalyticsServerCall("google", "flurry",FacebookListActivity.this);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
			finish();
	}
	protected static Object friendsIDsJsonArray;		
	/**
	 * Holds the full list last returned by the match server. Search results are new arrays that
	 * hold the same JSONObject instances, so the invite handler can map a filtered row back to its
	 * entry here.
	 */
	private JSONArray friendsListJsonArray;
	/**
	 * Current search text. It is static, so it is shared by every instance of this activity in the
	 * process.
	 */
	private static String newStringSearch = "";
	/**
	 * Position in friendsListJsonArray of the entry whose invite button was last tapped. While it
	 * is still -1, the invite response handler changes neither a button nor the list.
	 */
	private static int index = -1;

	static JSONObject facebook_list_JsonObject;
	private JSONArray contactsJsonArray;
	private LinearLayout fb_friendListCtrLL;

	private String userToken;
	private ImageLoader imageLoader;
	private EditText searchEditView;
	private Button searchBtn,addFriendBtn;
	private ModifiedUtilityClass utilityClass;
	private JSONObject tempObject;
	private JSONArray tempArray;

	private Typeface font;
	private Typeface fontBold;
	private Context mCurrContext;
	/**
	 * Set from the /me response in FillMyAccountData and inserted into the invite message built by
	 * sendRequestDialog.
	 */
	private String Name;
	private JSONArray newFriendsJsonArray;
	/**
	 * Overwritten by every row while the list is built and reset to the tapped row's status on
	 * each button tap, so the invite response handler branches on the status of the row that was
	 * tapped last.
	 */
	private String inviteStatus;

	private ProgressBar addFriendsProgress1Bar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Android accepts a window feature request only before content is set, so this must stay
		// ahead of setContentView; setFeatureInt below then installs the custom title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		utilityClass = new ModifiedUtilityClass(FacebookListActivity.this);
		userToken = utilityClass.getToken();
		imageLoader = new ImageLoader(getApplicationContext(),this);
		setContentView(R.layout.facebook_friends_list);		
		
		mCurrContext = this;
		
		userToken = utilityClass.getToken();
		getWindow().setFeatureInt(
				Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_titlebar);

		fontBold = Typeface.createFromAsset(getAssets(),"fonts/DroidSans-Bold.ttf");
		font = Typeface.createFromAsset(getAssets(),"fonts/DroidSans.ttf");
		
		final TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);			
		windowTitleText.setText("Facebook Friends".toUpperCase());
		windowTitleText.setTypeface(fontBold);
		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
		windowTitleText.setTextColor(getResources().getColor(R.color.white));

		
		
		
		LayoutParams searchEditTextViewCtrLLp;
		LinearLayout searchEditTextViewCtrLL = (LinearLayout) findViewById(R.id.fb_text_box_post_ctr);
		searchEditTextViewCtrLLp = new LinearLayout.LayoutParams(utilityClass.dynamicScalingForWidth(190),
				LayoutParams.WRAP_CONTENT);
		searchEditTextViewCtrLL.setLayoutParams(searchEditTextViewCtrLLp);
		searchEditView = (EditText) findViewById(R.id.fb_search_friends_txt);
		searchBtn = (Button) findViewById(R.id.fb_search_btn);
		LayoutParams backImagep;
		LinearLayout backBtnCtrLL = (LinearLayout) findViewById(R.id.left_logo_ctr);
		backBtnCtrLL.removeAllViews();
		backBtnCtrLL.setClickable(true);
		ImageView backImage = new ImageView(FacebookListActivity.this);
		backImagep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		backImage.setBackgroundResource(R.drawable.back_btn);
		backImage.setLayoutParams(backImagep);
		backBtnCtrLL.addView(backImage);
		backBtnCtrLL.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {								
				finish();
			}
		});
		
		// Gives back an opened session when a cached token exists. Otherwise the result is null or
		// not opened, and the else branch installs a session and starts login.
		Session fb_session = Session.openActiveSessionFromCache(mCurrContext);
		
		if (fb_session != null && fb_session.isOpened()) {
			makeMeRequest(fb_session);
			Log.i("Facebook Login State == >","Facebook Login State");
		}
		else {
			
			if (fb_session == null) {
				fb_session = new Session(mCurrContext);
			}
			// Making the session active is required because ConnectToFacebook works on
			// Session.getActiveSession rather than on this local variable.
			Session.setActiveSession(fb_session);
			
			ConnectToFacebook();
			Log.i("Facebook not Login State == >","Facebook Not login State");
		}
		
		}

	
	/**
	 * Every session state change from the login flow goes through this callback, so the /me
	 * request runs as soon as the session reports it is open.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,Exception exception) {
			onSessionStateChange(session, state, exception);
		}
	};

	private void ConnectToFacebook() {
		Session session = Session.getActiveSession();
		// A session that is neither opened nor closed has not been used yet, so it is opened here
		// for read with the email permission. An opened or closed session instead goes through
		// openActiveSession with the login UI allowed.
		if (!session.isOpened() && !session.isClosed()) {
			Session.OpenRequest newSession = new Session.OpenRequest(
					FacebookListActivity.this);
			newSession.setCallback(callback);
			newSession.setPermissions(java.util.Arrays.asList("email"));
			session.openForRead(newSession);
			try {
				Session.OpenRequest request1 = new Session.OpenRequest(
						this);
				request1.setPermissions(java.util.Arrays
						.asList("email"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Session.openActiveSession(FacebookListActivity.this, true,
					callback);
		}
	}

	/**
	 * The state and exception are not inspected: only an open session moves the flow on, and any
	 * other state is ignored until the next callback.
	 */
	private void onSessionStateChange(final Session session,
			SessionState state, Exception exception) {	
		
		if (session != null && session.isOpened()) {
			// make request to the /me API
			makeMeRequest(session);
		}		

	}
	/**
	 * The /me request runs asynchronously, and its callback drives the rest of the loading chain
	 * through GetFacebookInformation.
	 */
	private void makeMeRequest(final Session session) {
		Request request = Request.newMeRequest(session,
				new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user,
							Response response) {
						// Any exception here is reported with a short message. If the /me request fails and user is
						// null, FillMyAccountData throws and the friend list is never requested.
						try{
						GetFacebookInformation(user, session);
						}catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
							
						}						
					}
				});
		
		request.executeAsync();
	
	}

	
	/**
	 * Clears any rows already shown, records the user's name through FillMyAccountData, and only
	 * then asks for the friend list. Because of that order, a failure in FillMyAccountData stops
	 * before the friends request is sent.
	 */
	private void GetFacebookInformation(GraphUser user,Session session) {
		
		fb_friendListCtrLL = (LinearLayout) findViewById(R.id.fb_friends_list_ctr);
		fb_friendListCtrLL.removeAllViews();
		
		FillMyAccountData(user);
		readContacts(session);
		
	}
	

	@Override
	public void onTaskCompleted(Object obj) {
		 ((ProgressBar) obj).setVisibility(View.GONE);
		 Log.d("onTaskCompleted", "yes");
	}

	/**
	 * Rebuilds the whole list from the given array; a search passes a filtered array and the
	 * server result passes the full one. An entry that throws, for example one with no name key,
	 * is skipped, and the loop goes on with the next entry.
	 */
	void addFriendsListCreater(final JSONArray addFriendsJsonArray) {
		 Log.i("addFriendsListCreater========","called"+addFriendsJsonArray.length());
		fb_friendListCtrLL.removeAllViews();
		for (int i = 0; i < addFriendsJsonArray.length(); i++) {
			try {
				JSONObject friendDataObj = addFriendsJsonArray.getJSONObject(i);
				final String friendImgPath, friendName,invite_status;
				friendImgPath = friendDataObj.has("photo") ? friendDataObj
						.getString("photo") : "";
				friendName = friendDataObj.getString("name");
					// A missing invite_status becomes a single space, which the button code below
					// reads as an app user who has not been invited yet.
					if(friendDataObj.has("invite_status")){
					invite_status = friendDataObj.getString("invite_status");
					inviteStatus = invite_status;
					Log.i("statusss", inviteStatus);
					}
					else{
					invite_status = " ";	
					inviteStatus = invite_status;
					Log.i("statusssssssssssssssssssss", ""+friendName+"+==========+"+inviteStatus);
					}
				
				String favourite_teams = "";
				boolean has_favourite_team_array = friendDataObj
						.has("favourite_teams");

				// Team names are joined with a comma and a space, so ["A","B","C"] becomes "A, B,
				// C". An empty array leaves the string empty, and then no heart row is added.
				if (has_favourite_team_array) {
					JSONArray temp = friendDataObj
							.getJSONArray("favourite_teams");
					for (int j = 0; j < temp.length(); j++) {

						String favouriteTeam = temp.getString(j);
						if (j == 0)
							favourite_teams = favouriteTeam;
						else {

							favourite_teams = favourite_teams + ", "
									+ favouriteTeam;
						}

					}
				}
				
				

				LayoutParams friendCtrLLp;

				// Row nesting: this vertical container holds a horizontal row with a details part
				// (picture, name, teams) and a button part. The button's click handler depends on
				// exactly four parent levels up to fb_friendListCtrLL.
				LinearLayout mainFriendCtrLL;
				mainFriendCtrLL = new LinearLayout(this);
				LayoutParams mainFriendCtrLLp;

				mainFriendCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				mainFriendCtrLL.setBackgroundResource(R.color.white);
				mainFriendCtrLL.setOrientation(LinearLayout.VERTICAL);
				mainFriendCtrLL.setClickable(true);
				mainFriendCtrLL.setLayoutParams(mainFriendCtrLLp);
				// A tap on the row opens FriendProfileActivity with the row's name string under
				// the friendId key.
				mainFriendCtrLL.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(final View v) {

						try {
							Intent newIntent = new Intent(
									FacebookListActivity.this,
									FriendProfileActivity.class);	
								
							Bundle b = new Bundle();
							b.putString("friendId", friendName);
							newIntent.putExtras(b);
							// The tapped row stays unclickable for 1000 ms, so a second tap within
							// that time does not start another profile screen.
							v.setClickable(false);
							Handler handler = new Handler();
						    Runnable r = new Runnable() {
						      public void run() {
						    	  v.setClickable(true);
						      }
						    };
						    handler.postDelayed(r, 1000);
							startActivity(newIntent);
						} catch (Exception e) {

							e.printStackTrace();
						}

					}
				});

				LinearLayout friendCtrLL;
				friendCtrLL = new LinearLayout(this);
				friendCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				friendCtrLLp.setMargins(0, 1, 0, 1);
				friendCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				friendCtrLL.setOrientation(LinearLayout.HORIZONTAL);
				friendCtrLL.setLayoutParams(friendCtrLLp);
				friendCtrLL.setBackgroundResource(R.color.add_friends_bg_clr);

				
				LayoutParams friendDetailsCtrLLp;
				LinearLayout friendDetailsCtrLL;
				friendDetailsCtrLL = new LinearLayout(this);
				friendDetailsCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				friendDetailsCtrLL.setGravity(Gravity.CENTER_VERTICAL);
				friendDetailsCtrLL
						.setOrientation(LinearLayout.HORIZONTAL);
				friendDetailsCtrLL.setLayoutParams(friendDetailsCtrLLp);
				LinearLayout friendImageLL;
				LayoutParams friendImageLLp;
				friendImageLL = new LinearLayout(this);
				friendImageLLp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(40), utilityClass
								.dynamicScalingForWidth(40));
				friendImageLLp.setMargins(
						utilityClass.dynamicScalingForWidth(5),
						utilityClass.dynamicScalingForWidth(5), utilityClass
								.dynamicScalingForWidth(5), utilityClass
								.dynamicScalingForWidth(5));
				friendImageLL.setLayoutParams(friendImageLLp);
				friendImageLL.setOrientation(LinearLayout.VERTICAL);
				friendImageLL.setPadding(utilityClass
						.dynamicScalingForWidth(3), utilityClass
						.dynamicScalingForWidth(3), utilityClass
						.dynamicScalingForWidth(3), utilityClass
						.dynamicScalingForWidth(3));
				friendImageLL
						.setBackgroundResource(R.drawable.user_image_border);
				RoundedImageView friendImage;
				LayoutParams friendImagep;
				friendImage = new RoundedImageView(this);
				friendImagep = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				friendImage.setLayoutParams(friendImagep);
				// A row with no photo URL gets the placeholder drawable directly; otherwise the
				// image loader fetches the picture and uses the same drawable as its fallback.
				if (!friendImgPath.equals("")) {

					imageLoader.DisplayImage(friendImgPath, friendImage,
							 utilityClass.dynamicScalingForWidth(40), utilityClass
							.dynamicScalingForWidth(40),
							R.drawable.profile_image2x);
				} else
					friendImage.setBackgroundResource(R.drawable.profile_image2x);
				friendImageLL.addView(friendImage);
				friendDetailsCtrLL.addView(friendImageLL);
				LayoutParams nameLLp;
				LinearLayout nameLL;
				nameLL = new LinearLayout(this);

				nameLLp = new LinearLayout.LayoutParams(
						utilityClass.dynamicScalingForWidth(110),
						LayoutParams.WRAP_CONTENT);
				nameLL.setOrientation(LinearLayout.VERTICAL);
				nameLL.setLayoutParams(nameLLp);

				LayoutParams nameTextP;
				TextView nameText;

				nameText = new TextView(this);
				nameTextP = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				nameText.setText(friendName);
				nameText.setSingleLine();
				nameText.setEllipsize(android.text.TextUtils.TruncateAt.END);
				nameText.setTypeface(fontBold);
				nameText.setTextColor(getResources().getColor(
						R.color.scoreColor));
				nameText.setShadowLayer(1, 0, 1,
						getResources().getColor(R.color.white));
				nameText.setTextSize(14);
				nameText.setLayoutParams(nameTextP);
				nameLL.addView(nameText);
				if (!favourite_teams.equals("")) {

					LayoutParams favouriteTeamsCtrLLp;
					LinearLayout favouriteTeamsCtrLL;
					favouriteTeamsCtrLL = new LinearLayout(this);
					favouriteTeamsCtrLLp = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					favouriteTeamsCtrLL.setOrientation(LinearLayout.HORIZONTAL);
					favouriteTeamsCtrLL.setLayoutParams(favouriteTeamsCtrLLp);

					LayoutParams heartImgp;
					ImageView heartImg;
					heartImg = new ImageView(this);
					heartImgp = new LinearLayout.LayoutParams(utilityClass
							.dynamicScalingForWidth(12), utilityClass
							.dynamicScalingForWidth(12));
					heartImg.setBackgroundResource(R.drawable.icon_heart);
					heartImg.setLayoutParams(heartImgp);
					favouriteTeamsCtrLL.addView(heartImg);

					TextView favouriteTeamText;
					LayoutParams favouriteTeamTextp;
					favouriteTeamText = new TextView(this);
					favouriteTeamTextp = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					favouriteTeamTextp.leftMargin = utilityClass
							.dynamicScalingForWidth(5);
					favouriteTeamText.setLines(1);
					favouriteTeamText.setText(favourite_teams);
					favouriteTeamText.setTypeface(fontBold);
					favouriteTeamText.setTextColor(getResources().getColor(
							R.color.scoreColor));
					favouriteTeamText.setShadowLayer(1, 0, 1,
							getResources().getColor(R.color.white));
					favouriteTeamText.setTextSize(12);
					favouriteTeamText.setLayoutParams(favouriteTeamTextp);
					favouriteTeamsCtrLL.addView(favouriteTeamText);

					nameLL.addView(favouriteTeamsCtrLL);
				}
				friendDetailsCtrLL.addView(nameLL);
				friendCtrLL.addView(friendDetailsCtrLL);
				friendCtrLL.setClickable(true);
			
				LinearLayout addFriendCtrLL;
				LayoutParams addFriendCtrLLp;
				addFriendCtrLL = new LinearLayout(this);
				addFriendCtrLLp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				addFriendCtrLLp.rightMargin = utilityClass
						.dynamicScalingForWidth(5);
				addFriendCtrLL.setGravity(Gravity.RIGHT);
				addFriendCtrLL.setLayoutParams(addFriendCtrLLp);
				addFriendCtrLL.setOrientation(LinearLayout.HORIZONTAL);

				
				// addFriendBtn is a field reassigned on every row; a tap on a row's button points it
				// at that button again, and the invite response handler updates whatever it refers
				// to then.
				addFriendBtn = new Button(this);
				addFriendBtn.setWidth(utilityClass
						.dynamicScalingForWidth(70));				
				addFriendBtn.setBackgroundResource(R.drawable.black_bg_button_border);
				
				
				addFriendBtn.setPadding(0, utilityClass
						.dynamicScalingForWidth(2), 0, utilityClass
						.dynamicScalingForWidth(2));
				// Maps the status to the button: accept, none and a space keep it clickable with
				// the labels Accept Invite, Add Friend and Invite. Pending, fb-invite and friend
				// grey it out and disable it. Any other value leaves the label empty but
				// clickable.
				if(inviteStatus.equals("accept")){
					addFriendBtn.setText("Accept Invite");
				}
				else if(inviteStatus.equals("pending")){
					addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
					addFriendBtn.setText("Pending");
					addFriendBtn.setClickable(false);
				}
				else if(inviteStatus.equals("fb-invite")){
					addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
					addFriendBtn.setText("Invite sent");
					addFriendBtn.setClickable(false);
				}
				else if(inviteStatus.equals("friend")){
					addFriendBtn.setText("Friend");
					addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
					addFriendBtn.setClickable(false);	
				}
				else if(inviteStatus.equals("none")){
					addFriendBtn.setText("Add Friend");
				}
				else if(inviteStatus.equals(" ")){
					addFriendBtn.setText("Invite");
				}		
				
				addFriendBtn.setTypeface(font);
				addFriendBtn.setTextColor(getResources().getColor(
						R.color.white));
				addFriendBtn.setShadowLayer(1, 0, 1,
						getResources().getColor(R.color.scoreColor));
				addFriendBtn.setTextSize(12);
				addFriendBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Walk up to the row container to find its position in the list
						LinearLayout parent = (LinearLayout) v.getParent();
						LinearLayout parent_of_parent = (LinearLayout) parent
								.getParent();

						LinearLayout parent_of_parent_of_parent = (LinearLayout) parent_of_parent
								.getParent();
						LinearLayout parent_of_parent_of_parent_of_parent = (LinearLayout) parent_of_parent_of_parent
								.getParent();
						int index_of_p_of_p_of_p = parent_of_parent_of_parent_of_parent
								.indexOfChild(parent_of_parent_of_parent);
						// The loop only acts when the row position is within the array. If so, it
						// records the tapped button and that row's status for the invite response
						// handler.
						for (int i = 0; i < addFriendsJsonArray.length(); i++) {
							if (index_of_p_of_p_of_p == i) {								
								
								// index is read later by the invite response handler, which looks
								// up friendsListJsonArray at the tapped entry's position in that full
								// list. It is static, so it outlives this instance within the process.
								index = i;
								addFriendBtn = (Button) v;
								inviteStatus = invite_status;
								try {
									JSONObject friendJsonObject = addFriendsJsonArray
											.getJSONObject(index);
									// Identity comparison works because filtered arrays hold the
									// very objects from friendsListJsonArray. For example, a
									// filtered row at position 0 whose object sits at position 7
									// of the full list sets index to 7.
									for (int k = 0; k < friendsListJsonArray.length(); k++) {
										if (friendsListJsonArray.getJSONObject(k) == friendJsonObject)
											index = k;
									}
									 // Only entries with an id can be invited, because the id
									 // becomes the dialog's recipient and the server's invite_id.
									 if(friendJsonObject.has("id")){
										 String userId = friendJsonObject.getString("id");
									 Log.i("userId============",userId);
									 sendRequestDialog(userId);
									 }
								} catch (Exception e) {	
									
									e.printStackTrace();	
									
								}								
								
								}
						}

					}

					
				});
				addFriendCtrLL.addView(addFriendBtn);
				friendCtrLL.addView(addFriendCtrLL);

				mainFriendCtrLL.addView(friendCtrLL);
				fb_friendListCtrLL.addView(mainFriendCtrLL);
			}

			catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
        
	/**
	 * Opens Facebook's requests dialog addressed to one user. The server call to record the invite
	 * is made only after the dialog reports a request id.
	 */
	private void sendRequestDialog(final String userId) {
        Bundle params = new Bundle();
       
        params.putString("title", "Invite Friend");
        params.putString("message",Name +
								" has invite has you to try out The Big Toss: Cricket. The perfect gamified experience for today's smart and social Cricket fan Download now on your ANDROID device!");
       
              
        params.putString("to",userId);
        WebDialog requestsDialog = 
        		((new WebDialog.RequestsDialogBuilder(FacebookListActivity.this,
        				Session.getActiveSession(),
        				params))
		        .setOnCompleteListener(new WebDialog.OnCompleteListener() {
		
		            @Override
		            public void onComplete(Bundle values,
		                FacebookException error) {
		            	
		            	// A cancelled operation and other failures get separate toasts; in both
		            	// cases the server is not called and nothing on screen changes.
		            	if (error != null) {
		                    if (error instanceof FacebookOperationCanceledException) {
		                        Toast.makeText(getApplicationContext(), 
		                            "Request cancelled", 
		                            Toast.LENGTH_SHORT).show(); 
		                    } else {
		                        Toast.makeText(FacebookListActivity.this.getApplicationContext(), 
		                            "Network Error", 
		                            Toast.LENGTH_SHORT).show();
		                    }
		                } else {
		                    // No request id without an error means the dialog was closed without
		                    // sending, so it is treated as a cancel.
		                    String requestId = values.getString("request");
		                    if (requestId != null) {
		                        Toast.makeText(getApplicationContext(), 
		                            "Request sent",  
		                            Toast.LENGTH_SHORT).show(); 
		                        Log.i("TAG", " onComplete req dia ");
		                    	
		                		// Records the invite on the app server off the main thread. The
		                		// response is applied in onPostExecute, which runs on the main
		                		// thread and may therefore touch the button.
		                		final AsyncTask<Void, Void, HttpEntity> sendInvite = new AsyncTask<Void, Void, HttpEntity>() {
									@Override
									protected HttpEntity doInBackground(Void... params) {
										Log.i("TAG", " doInBackground req dia ");
										HttpClient httpclient = new DefaultHttpClient();
										String url = UtilityClass.API_BASE;
										String urlType = "user/app/invite";
										HttpPost httppost = new HttpPost(url + urlType);
										HttpResponse resp;        
										try {
											List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
											nameValuePairs.add(new BasicNameValuePair("token", userToken));
											nameValuePairs.add(new BasicNameValuePair("invite_id", userId));
											nameValuePairs.add(new BasicNameValuePair("invite_type", "facebook"));
											httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
											resp = httpclient.execute(httppost);
											// The entity is buffered so its body can still be read
											// in onPostExecute after the request has finished.
											HttpEntity resEntity = resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
											return resEntity;
										} catch (ClientProtocolException e) {
											e.printStackTrace();
										} catch (IOException e) {
											e.printStackTrace();
										}
										return null;
									}

									@Override
									protected void onPostExecute(HttpEntity resEntity) {
										Log.i("TAG1111111111", " onPostExecute111111 req dia ");
										if (resEntity != null) {
											Log.i("TAG222222222222", " onPostExecute222222222 req dia ");

											try {
												Log.i("TAG33333", " onPostExecute333333 req dia ");
												JSONObject responseJsonObject = new JSONObject(EntityUtils
														.toString(resEntity));
												String status = responseJsonObject.getString("status");
												Log.i("TAG Status", " "+status+" onPostExecute req dia ");
												if (status.equals("success")) {
													
													 Log.i("TAG inviteeeeeeeeeeeeee", inviteStatus);
													 // The status read here is the one from the last tap.
													 // none becomes Pending, fb-invite becomes Friend,
													 // and a space becomes Invite Sent. The list entry is
													 // changed only when its stored status is the
													 // expected old value, so a later search shows the
													 // new state.
													 if(index != -1){
													 if(inviteStatus.equals("none")){
														 Log.i("invite 11111", "1111");
														 addFriendBtn.setText("Pending");
														addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
														addFriendBtn.setClickable(false);
														JSONObject jsonObject = friendsListJsonArray.getJSONObject(index);
														if(jsonObject.getString("invite_status").equals("none")){
														jsonObject.put("invite_status", "pending");
														}													
													 } 
													 else if(inviteStatus.equals("fb-invite")){
														 Log.i("invite 222222====", "2222222");
														addFriendBtn.setText("Friend");
														addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
														addFriendBtn.setClickable(false);
														JSONObject jsonObject = friendsListJsonArray.getJSONObject(index);
														if(jsonObject.getString("invite_status").equals("accept")){
															jsonObject.put("invite_status", "friend");
															}
													 }
													 else if(inviteStatus.equals(" ")){
														 Log.i("invite 33333333", "333");
														addFriendBtn.setText("Invite Sent");
														addFriendBtn.setBackgroundResource(R.drawable.grey_bg_button_border);
														addFriendBtn.setClickable(false);
														JSONObject jsonObject = friendsListJsonArray.getJSONObject(index); 
														if(jsonObject.getString("invite_status").equals(" ")){
															jsonObject.put("invite_status", "fb-invite");
															}
													 }													 													 
												  } 
													addFriendsProgress1Bar.setVisibility(ProgressBar.INVISIBLE);
												} else {
													Log.i("TAG", " else.......success onPostExecute req dia ");
												}
											} catch (Exception e) {

											}

										}

									}

								};

								sendInvite.execute(null, null, null);

		                    } else {
		                        Toast.makeText(getApplicationContext(), 
		                            "Request cancelled", 
		                            Toast.LENGTH_SHORT).show();
		                    }
		                }   
			               
			        }
		        
		        })).build();
        
        requestsDialog.show();
}
	/**
	 * Stores the user's display name in Name for the invite message and logs the other profile
	 * fields. It returns an empty string, which its caller ignores.
	 */
	private String FillMyAccountData(GraphUser user) {
		StringBuilder userInfo = new StringBuilder("");
		
		String Id, User_mail, image_url, get_gender, firstname, lastname;
		String getUsername;
		Name = user.getName();
		Id = user.getId();
		lastname = user.getLastName();
		firstname = user.getFirstName();
		getUsername = user.getUsername();
		get_gender = (String) user.getProperty("gender");
		User_mail = (String) user.getProperty("email");
		image_url = "http://graph.facebook.com/" + user.getId()
				+ "/picture?" + "type=square";
		Log.i("User information == >",Name+Id+lastname+User_mail+firstname+image_url+get_gender+getUsername);
		
		return userInfo.toString();

	}

		
		/**
		 * The friends request is sent only while the session is open, and its response is handed
		 * to GetJsonArray.
		 */
		private void readContacts(Session mSession) {
					
			if (mSession.getState().isOpened()) {
				
		        Request friendRequest = Request.newMyFriendsRequest(mSession,
		        	new Request.GraphUserListCallback() {
		        		@Override
		    			public void onCompleted(List<GraphUser> users,
		    					Response response) {
		    			      
		        			GetJsonArray(response);	
		    			}
		    });


		    Bundle params = new Bundle();
		    // Limits the Graph response to these fields; GetJsonArray reads only name and id from
		    // each entry.
		    params.putString("fields", "id, name,  first_name, last_name");
		    friendRequest.setParameters(params);
		    friendRequest.executeAsync();
		    
		  }
		  
		  
		}

	/**
	 * Turns the Graph friends response into the array the match server expects and then starts
	 * AddFriendsAsyncTask, which reads contactsJsonArray.
	 */
	protected void GetJsonArray(Response response) {
		
		tempArray = new JSONArray();
		// A response without a graph object stops here with a toast, so the server is never called
		// and the list stays empty.
		if (response.getGraphObject() == null) {
			Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject innerJSONObject = response.getGraphObject().getInnerJSONObject();
		try { 
	
			JSONArray jsonFriendsArray = innerJSONObject.getJSONArray("data");
			for (int i = 0; i < jsonFriendsArray.length(); i++) {

				tempObject = new JSONObject();
	
				JSONObject JOAlbums = jsonFriendsArray.getJSONObject(i);
				String name = JOAlbums.getString("name");
				String id = JOAlbums.getString("id");					
				String first_Name = "", last_Name = "";
				// The name is split on single spaces: "Ann Lee Park" gives first_name "Ann" and
				// last_name "Lee", and a single-word name leaves last_name empty.
				String[] firstname = name.split(" ");

				first_Name = firstname[0];
				if (firstname.length > 1) {
					last_Name = firstname[1];
				}
				String image_url = "http://graph.facebook.com/" + id
						+ "/picture?" + "type=square";
				tempObject.put("id", id);
				// id is stored under both id and uid; the invite code later reads id.
				tempObject.put("uid", id);
				tempObject.put("first_name", first_Name);
				tempObject.put("last_name", last_Name);
				tempObject.put("name", name);
				tempObject.put("photo", image_url);
				tempArray.put(tempObject);
				
			}
			
	    } catch (JSONException e1) {

				e1.printStackTrace();	
			}
		
		// If parsing fails partway, the entries built before the failure are still sent to the
		// server.
		contactsJsonArray = tempArray;
		
		new AddFriendsAsyncTask(this)
		.execute();
	}


	@Override
		 public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	    }
	
	/**
	 * Posts the reshaped friend list to the match server and, on success, renders the result and
	 * wires up search. It is an inner class, so it reads the activity's fields directly.
	 */
	class AddFriendsAsyncTask extends AsyncTask<Void, Void, HttpEntity> {
		
        private OnTaskCompleted addFriendsListener;
        ProgressDialog addFriendsProgressDialog;
		/**
		 * The field initializer runs when the task is built, so the task must be created after
		 * setContentView or this lookup has no layout to search.
		 */
		ProgressBar addFriendsProgressBar = ((ProgressBar) findViewById(R.id.fb_loading_time_progress_bar));

		
		public AddFriendsAsyncTask(OnTaskCompleted listener) {
            addFriendsListener = listener;
        }

		 @Override
		 protected void onPreExecute() {
			
		 }

		 @Override
		 protected HttpEntity doInBackground(Void... params) {
			    HttpClient httpclient = new DefaultHttpClient();
				String forgotUrlPath = UtilityClass.API_BASE + "user/match/facebook-friends";
				HttpPost httppost = new HttpPost(forgotUrlPath);
				HttpResponse resp;
				
				try {
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
					nameValuePairs.add(new BasicNameValuePair("friends", contactsJsonArray.toString()));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					resp = httpclient.execute(httppost);
					// Buffering lets onPostExecute read the body on the main thread once the
					// connection work is done.
					HttpEntity resEntity = resp.getEntity() != null ? new BufferedHttpEntity(resp.getEntity()) : null;
					return resEntity;
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}		  
		    return null;
		 }

		 @Override
		 protected void onPostExecute(HttpEntity resEntity) {
			 if (resEntity != null) {
					try {
						JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
						String status = responseJsonObject.getString("status");
						// Only a success status replaces friendsListJsonArray and installs the
						// search listeners. On any other outcome the screen keeps its empty list
						// and the search controls do nothing.
						if (status.equals("success")) {
							
							friendsListJsonArray = responseJsonObject.getJSONArray("data");							
							addFriendsListCreater(friendsListJsonArray);
							
							searchBtn.setOnClickListener(new OnClickListener()  {
								
								@Override
								public void onClick(View v) {
									newStringSearch="";
									newStringSearch = newStringSearch + searchEditView.getText();
									newFriendsJsonArray = new JSONArray();
									
									for (int k = 0; k < friendsListJsonArray.length(); k++) {
										try {															
											JSONObject friendDataObj = friendsListJsonArray
													.getJSONObject(k);
												String friendName;
												friendName = friendDataObj
														.getString("name");
												// Case-insensitive prefix match on the full name:
												// "an" matches "Ann Lee" but not "Dan Ross". Empty
												// text matches every entry, which restores the full
												// list.
												if (friendName.toLowerCase(Locale.getDefault())
														.startsWith(
																newStringSearch
																		.toLowerCase()))
													newFriendsJsonArray
															.put(friendDataObj);
										
											} catch (Exception e) {

											}
									}
									addFriendsListCreater(newFriendsJsonArray);
								}
							});
							
							// The list is refiltered on the release of every key, so results
							// follow the typing without pressing the search button.
							searchEditView.setOnKeyListener(new OnKeyListener() {

								@Override
								public boolean onKey(View v, int keyCode,
										KeyEvent event) {

									newFriendsJsonArray = new JSONArray();
									if (event.getAction() == KeyEvent.ACTION_UP) {
										// Delete re-reads the field, which already reflects the
										// deletion on key release. On empty text it stays
										// empty.
										if (keyCode == KeyEvent.KEYCODE_DEL) {
											if (newStringSearch.length() > 0)
												newStringSearch = searchEditView.getText().toString();
											else
												newStringSearch = newStringSearch
														.substring(

																0,
																newStringSearch
																		.length());

										} else {
											newStringSearch="";
											newStringSearch = newStringSearch + searchEditView.getText();
										}
									
									for (int k = 0; k < friendsListJsonArray.length(); k++) {
										try {
											JSONObject friendDataObj = friendsListJsonArray
													.getJSONObject(k);
												String friendName;
												friendName = friendDataObj
														.getString("name");
												if (friendName.toLowerCase()
														.startsWith(
																newStringSearch
																		.toLowerCase()))
													newFriendsJsonArray
															.put(friendDataObj);
										
											} catch (Exception e) {

											}
									}
										addFriendsListCreater(newFriendsJsonArray);
										// Returning false leaves the key to the EditText's own
										// handling, so the text still changes.
										return false;

									}
									return false;

								}

							});// end of searching
						}

					} catch (Exception e) {	
						e.printStackTrace();
					}

				}
				// The progress bar is hidden 5000 ms after the response arrives, whether or not
				// the request succeeded.
				Handler handler = new Handler();
				final Runnable r = new Runnable() {
					public void run() {
						addFriendsListener
								.onTaskCompleted(addFriendsProgressBar);
					}
				};
				handler.postDelayed(r, 5000);		 
		  }      
	}

}
