/*
 * Shows a settings screen for linking the user's Facebook account to the app's server account, and
 * for three share options kept in the default shared preferences. Linking opens or reuses a
 * Facebook SDK session, fetches the /me profile and the friend ids, posts them to the server, then
 * posts a link request; a successful link changes the button label. Unlinking posts an unlink
 * request and clears the session token. The button label ("Link" or "Unlink") decides which path a
 * click takes. The share flags and the saved label are written to preferences only when the
 * title-bar back control is pressed.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Holds the screen state in fields that both UI-thread click handlers and AsyncTask results
 * update; the static fields are shared with the inner task and across instances.
 */
public class FacebookSettingsActivity extends FragmentActivity {
	
	/**
	 * Restored from the cache in onCreate, or created on the first link click when none was
	 * cached; a successful unlink closes it and clears its token.
	 */
	private Session fb_session ;
	private Context mCurrContext;
    private ModifiedUtilityClass utilityClass;
    /**
     * Label to restore next time, "LINK" or "UNLINK"; set by a link click and by the link and
     * unlink results, and written under But_String by the back control.
     */
    private String String_button;
	
	private LinearLayout shareAnswerskLL , shareCheckinsLL , shareLinkinsLL;
	private ImageView shareAnswerCheckImg ;
	private ImageView shareCheckinsCheckImg ;
	private ImageView shareLinksCheckImg;
	private Activity activity ;
	private Button linkBtn ;
	
	private Typeface fontBold;
	/**
	 * These mirror the SHARE, SHARE1 and SHARE2 preferences; the row clicks flip them and only the
	 * back control writes them back, so leaving the screen another way keeps the stored values.
	 */
	private Boolean share = true ;
	private Boolean share1 = true ;
	private Boolean share2 = true ;
	private String facebook_name ;
	public static String facebook_settings_name ;
	/**
	 * Friend ids as [{"id":...}, ...], filled by GetJsonArray and read by FacebookMyAccountData as
	 * the "friends" value; being static, it keeps its value across instances of this screen.
	 */
	public static JSONArray contactsJsonArray;
	private JSONArray tempArray;
    private JSONObject tempObject;
    private SharedPreferences preferences,preferences1,preferences2 ;
    private SharedPreferences   preferences3 ;
	private SharedPreferences.Editor editor ,editor1 ,editor2;
	private SharedPreferences.Editor editor3 ;
	public static String My_User_name ;
	public static String My_User_Id ;
	private JSONArray user_facebook_data;
	private JSONObject facebook_id_bject ;
	private Boolean isFacebookLinked = false;
	private String userToken = null;

    /**
     * Preference-edit URL built in onCreate with the session token; static so the inner task can
     * read it.
     */
    private static String urlPath = "";
	/**
	 * Set by facebookfriendsandLoginData only when the reply parses, and reset after it is read;
	 * null until the first such reply.
	 */
	private static Boolean serverStatus;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen's requests read the network on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
 		mCurrContext = this;
 		setContentView(R.layout.facebook_setting);

        this.utilityClass = new ModifiedUtilityClass(this);
		
		//get the session token
		userToken = utilityClass.getToken();
		
		this.activity = this;
		
        // Builds the user/preference/edit URL with the token; facebookfriendsandLoginData fetches
        // it after the profile upload.
        String[] paramNames = { "token" };
        String[] paramValues = { userToken };
        String type = "user/preference/edit";
        urlPath = utilityClass.getRequestUrl(type, paramNames, paramValues);
		
		// restore a cached Facebook session, if any
		fb_session = Session.openActiveSessionFromCache(mCurrContext);
		
		Bundle bundle = this.getIntent().getExtras();
		// FACEBOOK_NAME comes from the launching intent; a non-empty value decides the button
		// label below.
		facebook_name = bundle.getString("FACEBOOK_NAME");
		shareAnswerCheckImg = (ImageView)findViewById(R.id.share_answer_check_img);
		shareCheckinsCheckImg = (ImageView) findViewById(R.id.share_checkin_check_img);
		shareLinksCheckImg = (ImageView) findViewById(R.id.share_link_check_img);
		linkBtn = (Button) findViewById(R.id.facebook_link_button);
		
		// All four preference handles are the same default preferences, read here under separate
		// keys.
		preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
		// A missing key defaults to true, so on a first visit all three check marks are shown; the
		// chained assignment also stores the value in the field that the row click toggles.
		boolean name = share = preferences.getBoolean("SHARE", true);
		if (name)
		{
			shareAnswerCheckImg.setVisibility(View.VISIBLE);
		}
		else if(!name)
		{
			shareAnswerCheckImg.setVisibility(View.GONE);
		}
	
		preferences1 = PreferenceManager.getDefaultSharedPreferences(this.activity);
		boolean check_link = share1 = preferences1.getBoolean("SHARE1", true);
		if (check_link)
		{
			shareCheckinsCheckImg.setVisibility(View.VISIBLE);
		}
		else if(!check_link)
		{
			shareCheckinsCheckImg.setVisibility(View.GONE);
		}
		preferences2 = PreferenceManager.getDefaultSharedPreferences(this.activity);
		boolean share_link = share2 = preferences2.getBoolean("SHARE2", true);
		if (share_link)
		{
			shareLinksCheckImg.setVisibility(View.VISIBLE);
		}
		else if(!share_link)
		{
			shareLinksCheckImg.setVisibility(View.GONE);
		}
		preferences3 = PreferenceManager.getDefaultSharedPreferences(this.activity);
		// The stored label is applied first, but the FACEBOOK_NAME check below sets the label
		// again in every case, so that check's label is the one that holds and that the link click
		// compares against "Unlink".
		String button_string = preferences3.getString("But_String", "");
		if (button_string.equals("LINK"))
		{
			linkBtn.setText("Link");
		}
		else if (button_string.equals("UNLINK"))
		{
			linkBtn.setText("UnLink");
		}
		if (facebook_name != null && facebook_name.length() > 0){
	 		linkBtn.setText("Unlink");
	 		
	 	}else{
	 		linkBtn.setText("Link");
	 	}
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_titlebar);
		fontBold = Typeface.createFromAsset(getAssets(),"fonts/DroidSans-Bold.ttf");
 		TextView windowTitleText = (TextView) findViewById(R.id.window_title_txt);
 		windowTitleText.setText("Facebook".toUpperCase());
 		windowTitleText.setTypeface(fontBold);
 		windowTitleText.setShadowLayer(1, 0, 1, getResources().getColor(R.color.scoreColor));
 		windowTitleText.setTextColor(getResources().getColor(R.color.white));
 		
 		LinearLayout backBtnCtrLL = (LinearLayout)findViewById(R.id.left_logo_ctr);
 		backBtnCtrLL.removeAllViews();
 		backBtnCtrLL.setClickable(true);
 		ImageView backImage = new ImageView(this);
 		LinearLayout.LayoutParams backImagep = new LinearLayout.LayoutParams(
 	            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 		backImage.setBackgroundResource(R.drawable.back_btn);
 		backImage.setLayoutParams(backImagep);
 		backBtnCtrLL.addView(backImage);
 		backBtnCtrLL.setOnClickListener(new View.OnClickListener()  
        {  
             @Override  
             public void onClick(View v)  
             {
 	            
            	 // Writes the three flags and the label choice before returning RESULT_OK.
            	 // String_button stays null until a link click or a link or unlink result sets it,
            	 // and putString with null removes the But_String key, so the next onCreate then
            	 // reads the empty default and matches neither stored label.
            	 preferences = PreferenceManager.getDefaultSharedPreferences( activity );
				editor = preferences.edit();
				 editor.putBoolean("SHARE", share );
				editor.commit();	
						
				preferences1 = PreferenceManager.getDefaultSharedPreferences( activity );
				editor1 = preferences1.edit();
				 editor1.putBoolean("SHARE1", share1 );
				editor1.commit();
				preferences2 = PreferenceManager.getDefaultSharedPreferences( activity );
				editor2 = preferences2.edit();
				 editor2.putBoolean("SHARE2", share2 );
				editor2.commit();
				preferences3 = PreferenceManager.getDefaultSharedPreferences( activity );
				editor3 = preferences3.edit();
				editor3.putString("But_String", String_button );
				editor3.commit();						
 	           	
 	            Intent returnIntent = new Intent();
 	           	setResult(RESULT_OK,returnIntent);
 	           	finish();
             }  
        });
 		
 		
 		shareAnswerskLL = (LinearLayout)findViewById(R.id.check_share_answer);
 		// Each row flips its flag and the matching check mark together, keeping the image in step
 		// with the value to be saved.
 		shareAnswerskLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(share == false){
					share = true ;
					shareAnswerCheckImg.setVisibility(View.VISIBLE);
				}else{
					share = false ;
					shareAnswerCheckImg.setVisibility(View.GONE);
				}
			}
		});
 		
 		shareCheckinsLL = (LinearLayout)findViewById(R.id.check_share_checkin);
 		shareCheckinsLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(share1 == false){
					share1 = true ;
					shareCheckinsCheckImg.setVisibility(View.VISIBLE);
				}else{
					share1 = false ;
					shareCheckinsCheckImg.setVisibility(View.GONE);
				}
			}
		});
 		
 		shareLinkinsLL = (LinearLayout)findViewById(R.id.check_share_link);
 		shareLinkinsLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(share2 == false){
					share2 = true ;
					shareLinksCheckImg.setVisibility(View.VISIBLE);
				}else{
					share2 = false ;
					shareLinksCheckImg.setVisibility(View.GONE);
				}
			}
		});
 		
 		linkBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The current label picks the action: exactly "Unlink" asks to confirm and unlink,
				// anything else starts linking.
				if (linkBtn.getText().equals("Unlink")) {
					AlereDialod();
				}else{
					// Set before any request is made, so the back control saves "UNLINK" even if
					// the link result has not yet arrived.
					String_button="UNLINK";
					// An open session goes straight to the profile request; otherwise the session
					// is made active first, since ConnectToFacebook works on
					// Session.getActiveSession().
					if (fb_session != null && fb_session.isOpened()) {
						// Get the user's data
						makeMeRequest(fb_session);
						Log.i("Facebook Login State == >", "Facebook Login State");
					} else {
						// Else do a reauthorize
						if (fb_session == null) {
							fb_session = new Session(mCurrContext);
						}
						Session.setActiveSession(fb_session);
						ConnectToFacebook();
						Log.i("Facebook not Login State == >", "Facebook Not login State");
					}

				}
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // The Facebook login activity started by the open request reports back here; passing the
	    // result to the active session lets it finish opening and call the status callback.
	    Session.getActiveSession().onActivityResult(this, requestCode, resultCode,data);
	}
	

	//Alert Dialog To unlink Facebook Account
	private void AlereDialod(){
		
		// Use the Builder class for convenient dialog construction
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Unlink Facebook Account");
        alertDialogBuilder.setMessage("Do you really want to unlink your Facebook Account?")
        	
        .setCancelable(false)
        .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            // The toast is shown before the request; the outcome is reported by the unlink task's
            // own toast.
            public void onClick(DialogInterface dialog,int id) {
            	
                try {
					
                	showToast("Unlinking Facebook Account...");
					
					unlinkFacebookAccount();
				} catch (Exception e) {
					e.printStackTrace();
				}

            }
        })

      .setNegativeButton("No",new DialogInterface.OnClickListener() {

          public void onClick(DialogInterface dialog,int id) {

              dialog.cancel();

          }

      }); //End of alertDialog builder
        // Create the AlertDialog object and show it
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

	}
	
	private void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
			
	/**
	 * Called on each session state change; only an opened session leads on to the profile request,
	 * and each such call starts a new one.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,Exception exception) {
			onSessionStateChange(session, state, exception);
			Log.i("callback == >", "One");
		}
	};
	
	
	 private void ConnectToFacebook(){
			Log.i("ConnectToFacebook == >", "One");
		   Session session = Session.getActiveSession();
		    // A session that is neither opened nor closed can still be opened, so it opens for
		    // read with the email permission and this screen's callback. A closed session cannot
		    // be reopened, so the else branch starts a fresh active session with the login UI
		    // allowed.
		    if (!session.isOpened() && !session.isClosed()) {
		    	Log.i("ConnectToFacebook == >", "two if");
		        Session.OpenRequest openRequest = new Session.OpenRequest(activity).setCallback(callback);
		        openRequest.setPermissions(Arrays.asList("email"));
		        session.openForRead(openRequest);
				

		    	try{
		    		Session.OpenRequest request = new Session.OpenRequest(activity);
		    		request.setPermissions(Arrays.asList("email"));
		    	
		    	}catch (Exception e) {
		    		e.printStackTrace();
				}
		        
		    } else {
		    	Log.i("ConnectToFacebook == >", "three if");
		        Session.openActiveSession(activity, true, callback);
		    }
		}
    
    private void onSessionStateChange(Session session, SessionState state,Exception exception) {
    	if (session != null && session.isOpened()) {
    		// Get the user's data.
    		makeMeRequest(session);
    		Log.i("onSessionStateChange == >", "One");
    	}
    }

    
 // make request to the /me API
 	private void makeMeRequest(final Session session) {
 		// Make an API call to get user data and define a
 		// new callback to handle the response.
 		Request request = Request.newMeRequest(session,new Request.GraphUserCallback() {
 					@Override
 					public void onCompleted(GraphUser user, Response response) {
 						try {
 							Log.i("makeMeRequest == >", "one");
 							GetFacebookInformation(user, session);
 						} catch (Exception e) {
 							e.printStackTrace();
 						}
 						
 					}
 				});
 		request.executeAsync();
 	}
 	
 	/**
 	 * Order matters: friends are read before the profile object is built, because that object
 	 * takes contactsJsonArray as "friends". The profile object is built before linking, because
 	 * linkFacebookAccount sends facebook_id_bject.
 	 */
 	private void GetFacebookInformation(GraphUser user, Session session){
 		//get list of contacts

 		
 		readContacts(session);

 		//Store Facebook user Data and contacts of Facebook
 		FacebookMyAccountData(user);

 		//Link Facebook Accaount to User
 		linkFacebookAccount(facebook_id_bject);
 	}
 	
	 //User facebook data
 	private String FacebookMyAccountData(GraphUser user) {

 		user_facebook_data = new JSONArray();
 		facebook_id_bject =  new JSONObject();

 		String TestData= null ;
 		StringBuilder userInfo = new StringBuilder("");
 		// These locals shadow the public static fields of the same names, which this method leaves
 		// unchanged.
 		String My_User_name = user.getName();
 		String My_User_Id = user.getId();
 		String last_Name = user.getLastName();
 		String first_Name = user.getFirstName();
 		String getUsername = user.getUsername();
 		String get_gender = (String) user.getProperty("gender");
 		String User_mail = (String) user.getProperty("email");

 		String image_url = "http://graph.facebook.com/" + user.getId()+ "/picture?type=square";
 		TestData = My_User_name+ My_User_Id+last_Name+first_Name+image_url+get_gender+getUsername+User_mail;

 		Log.i("User information == >", TestData);
 		try {
 			// JSONObject.put with a null value drops the key, so a field the Graph API did not
 			// return, such as email without that permission, is left out rather than sent as null.
 			facebook_id_bject.put("name", My_User_name);
 			facebook_id_bject.put("type", "facebook");
 			facebook_id_bject.put("username", getUsername);
 			facebook_id_bject.put("email", User_mail);
 			facebook_id_bject.put("firstname", first_Name);
 			facebook_id_bject.put("lastname", last_Name);
 			facebook_id_bject.put("id", My_User_Id);
 			facebook_id_bject.put("gender", get_gender);
 			facebook_id_bject.put("friends", contactsJsonArray);
 			// social_data for this request is an array holding the one profile object, whereas the
 			// link request sends the object itself.
 			user_facebook_data.put(facebook_id_bject);

 			Log.i(" facebook_id_bject ==> ", facebook_id_bject.toString());
 			Log.i(" user_facebook_data ==> ", user_facebook_data.toString());
 		} catch (JSONException e) {
 			e.printStackTrace();
 		}


 		HttpClient httpClient;

 		try {
 			// This post runs synchronously on the thread that delivered the /me callback, so that
 			// caller waits for the reply before linking starts.
 			httpClient = new DefaultHttpClient();
 			StringBuilder httpPostUrl = new StringBuilder();
 			httpPostUrl.append(UtilityClass.API_BASE).append("user/social/account/all");
 			HttpPost httppost = new HttpPost(httpPostUrl.toString());

 			// Add your data
 			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
 			nameValuePairs.add(new BasicNameValuePair("type","facebook"));
 			nameValuePairs.add(new BasicNameValuePair("token",this.userToken));
 			nameValuePairs.add(new BasicNameValuePair("api_key","API_KEY_PLACEHOLDER"));

 			nameValuePairs.add(new BasicNameValuePair("social_data", user_facebook_data.toString()));
 			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

 			// Execute HTTP Post Request
 			HttpResponse response = httpClient.execute(httppost);

 			HttpEntity resEntity = response.getEntity();
 			try {

 				if (resEntity != null) {
 					JSONObject	responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
 					String status = responseJsonObject.getString("status");

 					// Only a success status is logged; a failure status or an unreadable body
 					// changes nothing, and the steps below still run.
 					if (status.equals("success")) {
 						Log.i("status success == >",status);
 					}
 				}
 			} catch (Exception e) {
 				// an unreadable response is ignored
 			}
 		} catch (ClientProtocolException e) {

 			e.printStackTrace();
 		} catch (IOException e) {

 			e.printStackTrace();
 		} catch (Exception e) {

 			e.printStackTrace();
 		}

 		// Started whatever the upload returned; it fetches the preference URL and can relabel the
 		// button.
 		new facebookfriendsandLoginData().execute();

 		return userInfo.toString();
 		
 	}
 	
	//Retrieve all Facebook Contacts
	private void readContacts(Session mSession) {
		
	        // With a session that is not open, no request is made, so contactsJsonArray keeps its
	        // previous value, which is null on first use.
	        if (mSession.getState().isOpened()) {
	             Request friendRequest = Request.newMyFriendsRequest(mSession, new Request.GraphUserListCallback() {
	                  @Override
	                  public void onCompleted(List<GraphUser> users, Response response) {
	                	  GetJsonArray(response);
	                  }
	             });

	            Bundle params = new Bundle();
	            // GetJsonArray reads only the id of each friend.
	            params.putString("fields", "id, name,  first_name, last_name");
	            friendRequest.setParameters(params);
	            // Waited for, so the friends are in contactsJsonArray before they are sent.
	            friendRequest.executeAndWait();

	        }
	    }
 	
	 /**
	  * Keeps only the id of each friend: a data array
	  * [{"id":"7","name":"A"},{"id":"9","name":"B"}] becomes [{"id":"7"},{"id":"9"}]. If a
	  * JSONException stops the loop, the ids read before it are still stored.
	  */
	 protected void GetJsonArray(Response response) {
		 
		 tempArray = new JSONArray();
		 // A failed request has no graph object, and the friends stay as they were.
		 if (response.getGraphObject() == null) return;
	     JSONObject innerJSONObject = response.getGraphObject().getInnerJSONObject();

	     // Getting the value
	     JSONArray jsonFriendsArray;
	     try {
	          jsonFriendsArray = innerJSONObject.getJSONArray("data");
	          for(int i=0; i<jsonFriendsArray.length(); i++ ){
	        	  tempObject = new JSONObject();
	        	  
	        	  String id =  jsonFriendsArray.getJSONObject(i).getString("id");
	        	  tempObject.put("id", id);
	        	  
	        	  tempArray.put(tempObject);
	          }
	          
	     } catch (JSONException e1) {
	          e1.printStackTrace();
	     }
	     
	     contactsJsonArray = tempArray;
	} 
	
	 //Link Facebook Account to User by Facebook token
		private void linkFacebookAccount(final JSONObject fbData) {

			// The post runs in doInBackground, and the reply is parsed in onPostExecute on the UI
			// thread, where the label may change. A null entity, returned after an I/O failure,
			// leaves everything as it was.
			AsyncTask<Void, Void, HttpEntity> linkFacebookAccountTask = new AsyncTask<Void, Void, HttpEntity>() {
				@Override
				protected HttpEntity doInBackground(Void... params) {

					HttpClient httpclient = new DefaultHttpClient();

					StringBuilder socialLinkUrlPath = new StringBuilder(UtilityClass.API_BASE).append("user/social/account/link");
					HttpPost httppost = new HttpPost(socialLinkUrlPath.toString());

					try {
						// Add your data
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
						nameValuePairs.add(new BasicNameValuePair("type","facebook"));
						nameValuePairs.add(new BasicNameValuePair("token",userToken));
						nameValuePairs.add(new BasicNameValuePair("api_key","API_KEY_PLACEHOLDER"));
						//we already have the json string representing the user fb data
						nameValuePairs.add(new BasicNameValuePair("social_data", fbData.toString()));

						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

						// Execute HTTP Post Request
						HttpResponse response = httpclient.execute(httppost);

						//return response entity
						return response.getEntity();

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
							// EntityUtils.toString reads the response body here, on the UI thread.
							JSONObject	responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
							String status = responseJsonObject.getString("status");

							// Only success relabels the button and sets the saved label. Any other
							// status shows the failure toast, and a body without a status ends in
							// the catch with no toast.
							if (status.equals("success")) {
								linkBtn.setText("Unlink");
								String_button="UNLINK";
								isFacebookLinked = true;
								showToast("Facebook Account successfully linked");

							}else{
								Log.d("status => ", status);
								showToast("Failed to link your Facebook Account");
							}


						} catch (Exception e1) {
							e1.printStackTrace();
						}

					}
				}

			};
			// The three null arguments fill the Void varargs and are ignored.
			linkFacebookAccountTask.execute(null, null, null);
		}

		//Unlink Facebook Account from User by Facebook token
		private void unlinkFacebookAccount() {

			// Same request shape as the link task, but without social_data.
			AsyncTask<Void, Void, HttpEntity> unlinkFacebookAccountTask = new AsyncTask<Void, Void, HttpEntity>() {
				@Override
				protected HttpEntity doInBackground(Void... params) {

					HttpClient httpclient = new DefaultHttpClient();

					StringBuilder socialLinkUrlPath = new StringBuilder(UtilityClass.API_BASE).append("user/social/account/unlink");
					HttpPost httppost = new HttpPost(socialLinkUrlPath.toString());

					try {
						// Add your data
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
						nameValuePairs.add(new BasicNameValuePair("type","facebook"));
						nameValuePairs.add(new BasicNameValuePair("token",userToken));
						nameValuePairs.add(new BasicNameValuePair("api_key","API_KEY_PLACEHOLDER"));

						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

						// Execute HTTP Post Request
						HttpResponse response = httpclient.execute(httppost);

						//return response entity
						return response.getEntity();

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
							JSONObject	responseJsonObject = new JSONObject(EntityUtils.toString(resEntity));
							String status = responseJsonObject.getString("status");
							
							// On success the label and the saved choice go back to Link and the
							// session is closed with its token cleared, so the next link click
							// goes through ConnectToFacebook again.
							if (status.equals("success")) {
								
								linkBtn.setText("Link");
								isFacebookLinked = false;
								String_button="LINK";
								
								showToast("Facebook Account successfully unlinked");
								fb_session.closeAndClearTokenInformation();
								
							
							} else {

								showToast("Failed to unlink your Facebook Account");
							}
							

						} catch (Exception e1) {
							e1.printStackTrace();

						}

					}
				}


			};
			unlinkFacebookAccountTask.execute(null, null, null);
		}
		
		
		/**
		 * Fetches the preference URL built in onCreate and, if the reply is a success with a data
		 * object, relabels the button to Unlink; it runs after each profile upload.
		 */
		class facebookfriendsandLoginData extends AsyncTask<Object, Void, Object> {

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Object doInBackground(Object... params) {
				// The start time is taken before the read, so the measured time covers the whole
				// fetch and parse.
				long start_Time = System.currentTimeMillis();

				String deviceStr = JsonParserUtility.readJsonData(FacebookSettingsActivity.urlPath);
				Object notificationSettingsJsonObject;
				try {
					notificationSettingsJsonObject = new JSONObject(deviceStr);
					
					// the server counts as reachable if it answered within 10 seconds
					Long total1 = System.currentTimeMillis() - start_Time;
					// Example: a reply parsed 3200 ms after the start gives 3200 < 10000 and sets
					// serverStatus true. One parsed at 12000 ms sets it false, and onPostExecute
					// then does nothing.
					if (total1<10000) {
						serverStatus = true;			
						Log.i("total1 time =>",  total1 + " < 10000");
					} else {
						serverStatus = false;
						Log.i("total2 time =>", total1 + " > 10000");		
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse failure the result becomes the params array and serverStatus is
					// not set. Because onPostExecute resets the flag after each use, it is then
					// false or still null, and either way nothing is relabelled; a null flag ends
					// in the catch.
					notificationSettingsJsonObject = params;
				}

				return notificationSettingsJsonObject;
			}

			@Override
			protected void onPostExecute(Object result) {
				try {
					if (serverStatus) {
						// Reset at once, so a later run relabels the button only after its own
						// timely reply.
						serverStatus = false;
						JSONObject facebookoSettingsJsonObject = (JSONObject) result;
						String status = facebookoSettingsJsonObject.getString("status");
						
						if(status.equals("success")){
							// The data object is not used beyond this lookup, but getJSONObject
							// throws when it is missing, so only a reply with data relabels the
							// button.
							JSONObject facebookSettingsjsonData = facebookoSettingsJsonObject.getJSONObject("data");
							linkBtn.setText("Unlink");
							 
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		
}
