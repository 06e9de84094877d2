package com.draledex.bigtoss;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.twitter.android.TwitterApp;
import com.twitter.android.TwitterSession;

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

import twitter4j.IDs;
import twitter4j.TwitterException;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ModifiedProfileActivity extends FragmentActivity implements ScrollViewListener, OnTaskCompleted{
    // UI components
    private ImageView facebook_img, twiter_img;

    // facebook
    private JSONArray user_facebook_data;
    private Session fb_session;
	private JSONObject tempObject;
	public static JSONArray contactsJsonArray;
	private JSONArray tempArray; 
	private JSONObject facebook_id_bject; 

	// Account link states
	private Boolean isFacebookLinked;
	private Boolean isTwitterLinked;

	// twitter
	private TwitterApp mTwitter;
	private TwitterSession Twittersession;
	private String tw_screen_name , tw_name;
	private long tw_user_ID;

	private JSONArray Twitter_array;
	private JSONObject twitter_data;
	public static JSONArray twitter_contactsJsonArray;
	
	private Activity activity;
	private String userToken;

	// some private helper methods for Facebook Connection
	private void makeMeRequest(final Session session) {

		Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
			@SuppressWarnings("deprecation")
			@Override
			public void onCompleted(GraphUser user1, Response response) {
				try {
					Log.i("makeMeRequest == >", "two");
					UserInfoDisplay(user1);
					GetFacebookInformation(user1, session);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		request.executeAsync();

	}

	// some private helper methods for Facebook Connection
	private void makeMeRequest(final Session session, GraphUser dataUser) {

		Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
			@SuppressWarnings("deprecation")
			@Override
			public void onCompleted(GraphUser user1, Response response) {
				try {
					Log.i("makeMeRequest", "makeMeRequest == two");
					UserInfoDisplay(user1);
					GetFacebookInformation(user1, session);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		request.executeAsync();

	}

	private String UserInfoDisplay(GraphUser user) {
		StringBuilder userInfo = new StringBuilder("");
		String Name = user.getName();
		String Id = user.getId();
		String lastname = user.getLastName();
		String firstname = user.getFirstName();
		String getUsername = user.getUsername();
		String get_gender = (String) user.getProperty("gender");
		String User_mail = (String) user.getProperty("email");
		String image_url = "http://graph.facebook.com/" + user.getId() + "/picture?type=square";
		Log.i("User information == >",
				Name + Id + lastname + firstname + image_url + get_gender + getUsername + "usermail" + User_mail);
		return userInfo.toString();
	}

	private void GetFacebookInformation(GraphUser user1, Session session) {

		readContacts(session);
		FacebookMyAccountData(user1);
		linkFacebookAccount(facebook_id_bject);
	}

	private String FacebookMyAccountData(GraphUser user) {
		user_facebook_data = new JSONArray();
        facebook_id_bject = new JSONObject();
		StringBuilder userInfo = new StringBuilder("");
		String My_User_name = user.getName();
		String My_User_Id = user.getId();
		String last_Name = user.getLastName();
		String first_Name = user.getFirstName();
		String getUsername = user.getUsername();
		String get_gender = (String) user.getProperty("gender");
		String User_mail = (String) user.getProperty("email");
		String image_url = "http://graph.facebook.com/" + user.getId() + "/picture?type=square";
		Log.i("User information == >", My_User_name + My_User_Id + last_Name + first_Name + image_url + get_gender
				+ getUsername + User_mail);

		// Fall back to a generated address when Facebook gives no e-mail
		if (User_mail != null && !User_mail.equals(""))
			User_mail = User_mail;
		else
			User_mail = My_User_name + "@gmail.com";

		try {
			facebook_id_bject.put("name", My_User_name);
			facebook_id_bject.put("type", "facebook");
			facebook_id_bject.put("username", getUsername);
			facebook_id_bject.put("email", User_mail);
			facebook_id_bject.put("firstname", first_Name);
			facebook_id_bject.put("lastname", last_Name);
			facebook_id_bject.put("id", My_User_Id);
			facebook_id_bject.put("gender", get_gender);
			facebook_id_bject.put("friends", contactsJsonArray);
			user_facebook_data.put(facebook_id_bject);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return userInfo.toString();

	}

	private void readContacts(Session mSession) {
		if (mSession.getState().isOpened()) {
			Request friendRequest = Request.newMyFriendsRequest(mSession, new Request.GraphUserListCallback() {

				@Override
				public void onCompleted(List<GraphUser> users, Response response) {
					GetJsonArray(response);
				}

			});

			Bundle params = new Bundle();
			params.putString("fields", "id, name,  first_name, last_name");
			friendRequest.setParameters(params);
			friendRequest.executeAsync();
		}
	}

	protected void GetJsonArray(Response response) {
        tempArray = new JSONArray();
		JSONObject innerJSONObject = response.getGraphObject().getInnerJSONObject();
		try {
			JSONArray jsonFriendsArray = innerJSONObject.getJSONArray("data");

			for (int i = 0; i < jsonFriendsArray.length(); i++) {
                tempObject = new JSONObject();
				JSONObject JOAlbums = jsonFriendsArray.getJSONObject(i);
				String name = JOAlbums.getString("name");
				String id = JOAlbums.getString("id");
				String[] firstname = name.split(" ");
				String first_Name = firstname[0];
				String last_Name = firstname[1];
				String image_url = "http://graph.facebook.com/" + id + "/picture?type=square";
				tempObject.put("id", id);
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
        contactsJsonArray = tempArray;
	}

	private void Fb_AlereDialod() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		// set title
		alertDialogBuilder.setTitle("Unlink Facebook Account");
		// set dialog message
		alertDialogBuilder.setMessage("Do you really want to unlink your Facebook Account?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, unlink the account
						try {
							showToast("Unlinking Facebook Account...");
							unlinkFacebookAccount();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just
						// close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}
	
	/**
     * Links the user's Facebook account with there The Big Toss account.
     * 
     * @param fbData JSONOBject
     */
	private void linkFacebookAccount(final JSONObject fbData){
		AsyncTask<Void,Void,HttpEntity> linkFacebookAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = "http://apiserver.example/api/"+"user/social/account/link";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(4);
					nameValuePairs.add(new BasicNameValuePair("type", "facebook"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					nameValuePairs.add(new BasicNameValuePair("social_data",fbData.toString()));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							facebook_img.setImageResource(R.drawable.yellow_facebook_active_btn);
							isFacebookLinked = true;
							showToast("Facebook Account successfully linked");
						}else{
							Log.d("status => ", status);
							showToast("Failed to link your Facebook Account");

						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		linkFacebookAccountTask.execute(null,null,null);
	}

	private void unlinkFacebookAccount(){
		Log.i("unlinkFacebookAccount =>","unlinkFacebookAccount");
		AsyncTask<Void,Void,HttpEntity> unlinkFacebookAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = "http://apiserver.example/api/"+"user/social/account/unlink";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(3);
					nameValuePairs.add(new BasicNameValuePair("type", "facebook"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				Log.i("unlinkFacebookAccount =>","onPostExecute");
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							Log.i("unlinkFacebookAccount =>","success");
							isFacebookLinked = false;
							facebook_img.setImageResource(R.drawable.facebook_inactive);
							fb_session.closeAndClearTokenInformation();
							showToast("Facebook Account successfully unlinked");
						}else{
							showToast("Failed to unlink your Facebook Account");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		unlinkFacebookAccountTask.execute(null,null,null);
	}

	private enum MESSAGE{
		SUCCESS, DUPLICATE, FAILED, CANCELLED
	}
	private enum FROM{
		TWITTER_POST, TWITTER_LOGIN 
	}


	private void postAsToast(FROM twitterPost, MESSAGE success) {
		switch(twitterPost){
		case TWITTER_LOGIN:
			switch(success){
			case SUCCESS:
				Toast.makeText(activity, "Login Successful", Toast.LENGTH_LONG).show();
				break;
			case FAILED:
				Toast.makeText(activity, "Failed to contact Twitter. Please try again", Toast.LENGTH_LONG).show();
				break;
			}
			break;
		}

	}

	private void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	protected void Twitter_data() {

		twitter_contactsJsonArray = twitter_readContacts();
		TwitterMyAccountData();
	}

	private void TwitterMyAccountData() {

		Twitter_array = new JSONArray();
		try {
			tw_screen_name = mTwitter.mTwitter.verifyCredentials().getScreenName();
			tw_name = mTwitter.mTwitter.verifyCredentials().getName();
			tw_user_ID = mTwitter.mTwitter.verifyCredentials().getId();
			Log.i("twitter Information......", tw_screen_name + tw_name + tw_user_ID);
			twitter_data = new JSONObject();
			twitter_data.put("type", "twitter");
			twitter_data.put("username", tw_screen_name);
			twitter_data.put("name", tw_name);
			twitter_data.put("id", tw_user_ID);
			twitter_data.put("friends", twitter_contactsJsonArray);
			Twitter_array.put(twitter_data);

		} catch (TwitterException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private JSONArray twitter_readContacts() {
		JSONObject obj;
		JSONArray tempArray = new JSONArray();
		try {
			IDs ids = mTwitter.mTwitter.getFriendsIDs(-1L);
			long[] twId = ids.getIDs();
			for (long id : twId) {
				obj = new JSONObject();
				obj.put("id", id);
				Log.d("twitter friends id =>", id + "");
				tempArray.put(id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return tempArray;

	}

	// / twitter AlereDialod
	private void Tw_AlereDialod() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		// set title
		alertDialogBuilder.setTitle("Unlink Twitter Account");
		// set dialog message
		alertDialogBuilder.setMessage("Do you really want to unlink your Twitter Account?").setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// disconnect twitter Account
				Twittersession = new TwitterSession(activity);
				Twittersession.resetAccessToken();
				unlinkTwitterAccount();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// if this button is clicked, just close
				// the dialog box and do nothing
				dialog.cancel();
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	private void fetchTwitterInformation(){
		AsyncTask<Void,Void,HttpEntity> fetchTwitterInformationTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				twitter_contactsJsonArray = twitter_readContacts();
				TwitterMyAccountData();
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				linkTwitterAccount(twitter_data);
			}
		};
		fetchTwitterInformationTask.execute(null,null,null);
	}

	/**
     * Link twitter account to TheBigToss account.
     * 
     * @param twitterData JSONObject
     */
	private void linkTwitterAccount(final JSONObject twitterData){
		AsyncTask<Void,Void,HttpEntity> linkTwitterAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = "http://apiserver.example/api/"+"user/social/account/link";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(4);
					nameValuePairs.add(new BasicNameValuePair("type", "twitter"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					nameValuePairs.add(new BasicNameValuePair("social_data",twitterData.toString()));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							twiter_img.setImageResource(R.drawable.yellow_twitter_active_btn);
							isTwitterLinked = true;
							showToast("Twitter Account successfully linked");
						}else{
							Log.d("status => ", status);
							showToast("Failed to link your Twitter Account");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		linkTwitterAccountTask.execute(null,null,null);
	}

	private void unlinkTwitterAccount(){
		AsyncTask<Void,Void,HttpEntity> unlinkTwitterAccountTask = new AsyncTask<Void,Void,HttpEntity>(){
			@Override
			protected HttpEntity doInBackground(Void... params) {
				HttpClient httpclient = new DefaultHttpClient();
				String socialLinkUrlPath = "http://apiserver.example/api/"+"user/social/account/unlink";
				HttpPost httppost = new HttpPost(socialLinkUrlPath);
				List<NameValuePair> nameValuePairs;
				try {
					nameValuePairs = new ArrayList<NameValuePair>(3);
					nameValuePairs.add(new BasicNameValuePair("type", "twitter"));
					nameValuePairs.add(new BasicNameValuePair("token", userToken));
					nameValuePairs.add(new BasicNameValuePair("api_key","YOUR_API_KEY"));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					HttpResponse resp = httpclient.execute(httppost);
					return resp.getEntity();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
			protected void onPostExecute(HttpEntity resEntity) {
				if(resEntity!=null){
					try{
						String status = new JSONObject(EntityUtils.toString(resEntity)).getString("status");
						if(status.equals("success")){
							twiter_img.setImageResource(R.drawable.twitter_inactive);
							isTwitterLinked = false;
							showToast("Twitter Account successfully unlinked");
						}else{
							showToast("Failed to unlink your Twitter Account");
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		};
		unlinkTwitterAccountTask.execute(null,null,null);
	}
}
