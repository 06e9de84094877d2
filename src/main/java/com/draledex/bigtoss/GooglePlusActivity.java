/*
 * Signs the user in through the Google+ client, turns the connected account into a profile JSON,
 * and uses it to log into the app's backend. The activity lifecycle drives the PlusClient: onStart
 * connects, onStop disconnects, and a failed connection is kept so the sign-in button can start
 * its resolution, after which onActivityResult reconnects. Once onConnected sees a current person,
 * the shared task fetches an OAuth token, the userinfo feed and the visible-people feed, then
 * builds googlePlusProfileJsonObject. That object feeds a login-alt POST; the reply either stores
 * the session and opens the tab activity, offers linking by email, or leads to social
 * registration.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.flurry.org.apache.http.entity.mime.MultipartEntity;
import com.flurry.org.apache.http.entity.mime.content.StringBody;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.model.people.Person;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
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

public class GooglePlusActivity extends FragmentActivity implements View.OnClickListener, GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener, PlusClient.OnAccessRevokedListener {
	
/**
 * Request codes passed to startResolutionForResult and getErrorDialog; onActivityResult reacts
 * only to these two values.
 */
private static final int REQUEST_CODE_SIGN_IN = 1;
private static final int REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES = 2;

private static final int DIALOG_GET_GOOGLE_PLAY_SERVICES = 1;


/**
* OAuth2 scopes requested for the access token.
* **/
private static final String SCOPES = " https://www.googleapis.com/auth/plus.me https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/plus.login";
/**
 * Holds the last of the two request codes seen by onActivityResult. It is static, so all instances
 * share it, and it stays 0 until a result arrives; the token task reuses it when it launches a
 * recovery intent.
 */
private static int currentRequestCode;

//PlusClient object
private PlusClient mPlusClient;
/**
 * Written by each successful backend login path below through createLoginSession.
 */
SessionManager session;

/* Stores the ConnectionResult to resolve when connection failures are resolved */
private ConnectionResult mConnectionResult;
/**
 * Set in onConnected; the token task needs its id for the friends URL and later reads its display
 * name, image and gender, so it must be non-null before the task runs.
 */
private Person user;
private Activity activity;
/**
 * Static flag set to true by each of the three success paths; nothing in this class sets it back
 * to false.
 */
static boolean isLoginByGooglePlusSuccessfully = false;
/**
 * Built in the token task's onPostExecute; every later backend request reads id, email or image
 * from it, so those requests only start after it exists.
 */
private JSONObject googlePlusProfileJsonObject;
private JSONArray googlePlusFriendsIDsJsonArray;

/** Called when the activity is first created. */
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.sign_in_activity);
	findViewById(R.id.sign_in_button).setOnClickListener(this);
	activity = this;
	session = new SessionManager(getApplicationContext());

	Log.d("check", "1");
	// This activity serves as both the connection listener and the failure listener, and
	// MomentUtil.ACTIONS is passed as the client's actions.
	mPlusClient = new PlusClient.Builder(this, this, this).setActions(MomentUtil.ACTIONS).build();	
} 

public void onStart() {
	super.onStart();
	// Connects each time the activity becomes visible; success arrives in onConnected and failure
	// in onConnectionFailed.
	mPlusClient.connect();
	Log.d("onStart", "yes");
}

public void onStop() {
	// Disconnects before super.onStop so the client is not left connected while the activity is
	// hidden.
	mPlusClient.disconnect();
	super.onStop();
	Log.d("onStop", "yes");
}

/**
 * Try to sign in the user.
 */
public void onClick(View view) {
	switch (view.getId()) {
		case R.id.sign_in_button:
			
			
			// Checked on every click; any result other than SUCCESS shows the install or repair
			// dialog built in onCreateDialog and skips sign-in.
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		    if (available != ConnectionResult.SUCCESS) {
		        showDialog(DIALOG_GET_GOOGLE_PLAY_SERVICES);
		        return;
		    }
			
			// With no stored failure there is nothing to resolve, so a plain connect is tried
			// again; onConnectionFailed fills mConnectionResult for the next click.
			if (mConnectionResult == null) {
				mPlusClient.connect();
				break;
			}
			try {
				// Starts the resolution screen; its outcome returns to onActivityResult under
				// REQUEST_CODE_SIGN_IN.
				mConnectionResult.startResolutionForResult(this, REQUEST_CODE_SIGN_IN);
			} catch (IntentSender.SendIntentException e) {
				// Fetch a new result to start.
				mPlusClient.connect();
			}
			break;
	}
}

protected Dialog onCreateDialog(int id) {
	Dialog errorDialog = null;
	switch(id){
	case DIALOG_GET_GOOGLE_PLAY_SERVICES:
		//Show dialog to download Google Play services
		int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		// If services became available between the click and dialog creation, returning null means
		// no dialog is shown.
		if (available == ConnectionResult.SUCCESS) {
        return null;
	    }
	    // Recoverable errors get the platform dialog, whose result comes back under
	    // REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES; any other error gets a generic cancelable
	    // message.
	    if (GooglePlayServicesUtil.isUserRecoverableError(available)) {
	        return GooglePlayServicesUtil.getErrorDialog(
	            available, this, REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES);
	    }
	    return new AlertDialog.Builder(this)
	        .setMessage(R.string.plus_generic_error)
	        .setCancelable(true)
	        .create();
	default:
		errorDialog = super.onCreateDialog(id);
		break;
	}
	return errorDialog;
}


/**
 * An earlier connection failed, and we're now receiving the result of the
 * resolution attempt by trying to sign in again.
 */
public void onActivityResult(int requestCode, int responseCode, Intent intent) {

	if (requestCode == REQUEST_CODE_SIGN_IN || requestCode == REQUEST_CODE_GET_GOOGLE_PLAY_SERVICES) {
	// The code is stored even when the user cancels, so a later token recovery launches under the
	// same code.
	currentRequestCode = requestCode;
	
	if (responseCode == RESULT_OK) {
		// Reconnects only when the client is idle; any non-OK response leaves the client alone
		// until the next click.
		if (!mPlusClient.isConnected() && !mPlusClient.isConnecting()) {
			// This time, connect should succeed.
			mPlusClient.connect();
		}
	}
}

}


/**
 * A failed revoke disconnects first, so the connect below starts from a disconnected client;
 * either way the client reconnects.
 */
public void onAccessRevoked(ConnectionResult status) {
	if (!status.isSuccess()) {
		// Request to revoke access was unsuccessful
		mPlusClient.disconnect();
	}
	mPlusClient.connect();
}

public void onConnected(Bundle connectionHint) {
	Log.d("onConnected", "yes");
	
	// Retrieve some profile information to personalize our app for the user.
	String name= "";
	
	// The name is only logged; with no current person it falls back to the unknown_person string,
	// and the method then returns at the null check below.
	if (mPlusClient.getCurrentPerson() != null) {
		name = mPlusClient.getCurrentPerson().getDisplayName();
	} else {
		name = getString(R.string.unknown_person);
	}
	user = mPlusClient.getCurrentPerson();
	Log.d("getDisplayName", name);
	// Without a person there is no id for the friends request, so nothing is fetched.
	if (user == null) {
		return;
	}
	// An AsyncTask runs only once, and execute on a task that is not PENDING throws
	// IllegalStateException. This check therefore stops a later onConnected, after a reconnect,
	// from starting it again.
	if (task.getStatus() == AsyncTask.Status.PENDING) {
		task.execute();
	}

}

/**
 * The background step stores the token and two raw JSON strings in fields; onPostExecute parses
 * them on the UI thread. A null result means either the token or one of the fetches failed.
 */
AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
    private String googlePlusProfileJsonString;
    private String googlePlusFriendsJsonString;

    @Override
    protected String doInBackground(Void... params) {
        String token = null;

        try {
        	 // A blocking call, which is why it runs in the background. The "oauth2:" prefix
        	 // followed by space-separated scopes is the scope format GoogleAuthUtil accepts, and
        	 // the account is taken from the connected client.
        	 token = GoogleAuthUtil.getToken(GooglePlusActivity.this, mPlusClient.getAccountName(), "oauth2:" + SCOPES);

            Log.d("google token", token != null ? "received" : "null");

        } catch (IOException transientEx) {
            // Network or server error, try later
            transientEx.printStackTrace();
        } catch (UserRecoverableAuthException e) {
            // Recover (with e.getIntent())
        	Intent recover = e.getIntent();
            // The token stays null here, so this run ends in showLoginError; the recovery screen's
            // result returns through onActivityResult.
            startActivityForResult(recover, currentRequestCode);
            e.printStackTrace();
            
        } catch (GoogleAuthException authEx) {
        	authEx.printStackTrace();
        }

        // Both reads happen only when a token was obtained; if either throws, the method returns
        // null, and a token alone is not treated as success.
        if (token != null) {
            try {
                googlePlusProfileJsonString = JsonParserUtility.readJsonData(
                        UtilityClass.GOOGLE_API_BASE + "oauth2/v1/userinfo?alt=json" + "&"
                        + "access_token=" + token);

                // The path uses the connected person's id; the response's items array lists the
                // visible people.
                googlePlusFriendsJsonString = JsonParserUtility.readJsonData(UtilityClass.GOOGLE_API_BASE + "plus/v1/people/" + user.getId()
                        + "/people/visible?alt=json&access_token=" + token);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return token;
    }

    @Override
    protected void onPostExecute(String token) {
    	if (token == null) {
    		showLoginError();
    		return;
    	}
    	try {
			JSONObject googlePlusFriendsJsonObject = new JSONObject(googlePlusFriendsJsonString);
			
			JSONArray googlePlusItemsJsonArray = googlePlusFriendsJsonObject.getJSONArray("items");
			
			JSONArray googlePlusFriendsIDsJsonArray = new JSONArray();
			JSONObject tempJsonObject = null;
			
			// Only each item's "id" is kept. For example, items [{"id":"a"},{"id":"b"}] yields
			// ["a","b"]. An item without an id throws JSONException, and the user sees the login
			// error.
			for(int i = 0; i < googlePlusItemsJsonArray.length(); i++)
			{
				tempJsonObject = googlePlusItemsJsonArray.getJSONObject(i);
					
				googlePlusFriendsIDsJsonArray.put(tempJsonObject.getString("id"));
			}
			
			JSONObject googlePlusTempJsonObject = new JSONObject(
					googlePlusProfileJsonString);
			
			Log.d("Google id", user.getId());
			
			googlePlusProfileJsonObject = new JSONObject();
			googlePlusProfileJsonObject.put("type", "googleplus");
			// The id comes from the userinfo response rather than from the person object, and it
			// is this value that the backend receives as uid.
			googlePlusProfileJsonObject.put("id", googlePlusTempJsonObject.getString("id"));
			googlePlusProfileJsonObject.put("name", user.getDisplayName());
			googlePlusProfileJsonObject.put("image", user.getImage().getUrl());
			googlePlusProfileJsonObject.put("firstName", googlePlusTempJsonObject.getString("given_name"));
			googlePlusProfileJsonObject.put("lastName", googlePlusTempJsonObject.getString("family_name"));
			googlePlusProfileJsonObject.put("email", googlePlusTempJsonObject.getString("email"));
			googlePlusProfileJsonObject.put("gender", user.getGender());
			// The username is the lowercased given name, so "Ann" becomes "ann"; the conversion
			// uses the default locale.
			googlePlusProfileJsonObject.put("username", googlePlusTempJsonObject.getString("given_name").toLowerCase());
			googlePlusProfileJsonObject.put("friends", googlePlusFriendsIDsJsonArray);

			// Reached only when every getString above succeeded; a missing field such as
			// family_name ends in showLoginError instead.
			doAlternateLoginUsingGooglePlus();

		} catch (JSONException e) {
			e.printStackTrace();
			showLoginError();
		}
    	
    }

};

public void onDisconnected() {
	Log.d("onDisconnected", "yes");
	// Any disconnect reported by the client triggers an immediate reconnect.
	mPlusClient.connect();
}

public void onConnectionFailed(ConnectionResult result) {
	Log.d("onConnectionFailed", "yes");
	// Kept for the next sign-in click to resolve; nothing is shown to the user here.
	mConnectionResult = result;
}

/**
 * A shared, cancelable message for token, parse and registration failures.
 */
private void showLoginError() {
	new AlertDialog.Builder(this)
		.setMessage(R.string.plus_generic_error)
		.setCancelable(true)
		.create()
		.show();
}

/**
 * Online Function
 */
private void doAlternateLoginUsingGooglePlus() {
	Log.d("PROFILE GP", "doAlternateLoginUsingGooglePlus");
	// Posts type, uid, email and api_key as a URL-encoded form to login-alt; onPostExecute
	// branches on status and data.account.
	AsyncTask<Void, Void, HttpEntity> alternateLoginUsingFacebookTask = new AsyncTask<Void, Void, HttpEntity>() {

		@Override
		protected HttpEntity doInBackground(Void... params) {
			
			HttpEntity entity = null;
			HttpClient httpclient = new DefaultHttpClient();
             String socialLinkUrlPath = UtilityClass.API_BASE + "v1.2/login-alt";
			HttpPost httppost = new HttpPost(socialLinkUrlPath);							
			
			String gpUid;
			try {
				// Without an id the null entity is returned, and onPostExecute then skips all
				// handling.
				gpUid = googlePlusProfileJsonObject.getString("id");
			} catch (JSONException e1) {
				e1.printStackTrace();
				Log.d("PROFILE GP", "no gp id");
				return entity;
			}

			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						4);
				nameValuePairs.add(new BasicNameValuePair("type", "googleplus"));
				nameValuePairs.add(new BasicNameValuePair("uid", gpUid));
				// A missing email only drops that field; the request still goes out with the other
				// three pairs.
				try {
					nameValuePairs.add(new BasicNameValuePair("email",
							googlePlusProfileJsonObject.getString("email")));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));

				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse resp = httpclient.execute(httppost);
				// The entity is returned without being read; its body is turned into a string in
				// onPostExecute.
				entity = resp.getEntity();
				
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return entity;
		}

		@Override
		protected void onPostExecute(HttpEntity resEntity) {
			Log.d("PROFILE GP", "doAlternateLoginUsingGooglePlus postExecute");
			Boolean forwardToRegister = true;

			if (resEntity != null) {
				JSONObject responseJsonObject = null;
				String status = null;

				try {
					responseJsonObject = new JSONObject(
							EntityUtils.toString(resEntity));

					status = responseJsonObject.getString("status");

					// On success, data.account selects the path. "exists" stores token and
					// show_ads and opens the tab activity, "email" asks whether to link, and any
					// other value is only logged. For example,
					// {"status":"success","data":{"account":"email"}} opens the dialog.
					if (status.equals("success")) {
						forwardToRegister = false;

						JSONObject dataJsonObject = responseJsonObject
								.getJSONObject("data");

						String accountExistance = dataJsonObject
								.getString("account");

						if (accountExistance.equals("exists")) {
							String token = dataJsonObject.getString("token");
							String showAd = dataJsonObject.getString("show_ads");

							session.createLoginSession(token, showAd);

							MatchActivity.isDialogBoxNeeded = true;
							GooglePlusActivity.isLoginByGooglePlusSuccessfully = true;

							
							Intent i = new Intent(getApplicationContext(),
									ModifiedCustomTabBarActivity.class);
							i.putExtra("name", "Sample User");
							i.putExtra("email","user@mail.example");
							startActivity(i);													
							// Finishing removes this activity from the back stack, so Back from
							// the tab activity does not return to sign-in.
							finish();
							
						} else if (accountExistance.equals("email")) {
							
							openDialogBox("Link Data");
							
						} else {
							Log.d("email", " not exist");
						}

					} else if (status.equals("error")) {
					}

				} catch (Exception e) {
					// A parse error or missing key is only printed; the user stays on this screen
					// with no message.
					e.printStackTrace();
				}
			}

			if (forwardToRegister) {
			}

		}
		
	};
	
	alternateLoginUsingFacebookTask.execute(null, null, null);
}

/**
 * Online Function
 */
public void openDialogBox(String message) {

	// Uses the activity saved in onCreate as the dialog's context.
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

	// Because the dialog is not cancelable, Back and outside touches do nothing, and the user must
	// pick one of the two buttons.
	alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton(
					"Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// Register a new account from the Google+ profile instead of linking
							autoUsernameAndPasswordCreation();  
							dialog.dismiss();

						}
					});

	// "Link" posts email, type, uid and api_key to link-email-account; on success the user is
	// logged in the same way as with an existing account.
	alertDialogBuilder.setNegativeButton("Link",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
					AsyncTask<Void, Void, HttpEntity> userAndPasswordAutoCreationTask = new AsyncTask<Void, Void, HttpEntity>() {

						@Override
						protected HttpEntity doInBackground(Void... params) {
							
							HttpEntity entity = null;
							HttpClient httpclient = new DefaultHttpClient();
		                     String socialLinkUrlPath = UtilityClass.API_BASE + "v1.2/login-alt/link-email-account";
							HttpPost httppost = new HttpPost(socialLinkUrlPath);							
																									
							String fbUid;
							try {
								// The uid is read from googlePlusProfileJsonObject; if it is
								// missing, the null entity makes onPostExecute skip all handling.
								fbUid = googlePlusProfileJsonObject.getString("id");
							} catch (JSONException e1) {
								e1.printStackTrace();
								Log.d("PROFILE FB", "no fb id");
								return entity;
							}

							try {
								List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
										4);
								try {
									nameValuePairs.add(new BasicNameValuePair("email", googlePlusProfileJsonObject.getString("email")));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								nameValuePairs.add(new BasicNameValuePair("type", "googleplus"));
								nameValuePairs.add(new BasicNameValuePair("uid", fbUid));
								nameValuePairs.add(new BasicNameValuePair("api_key", "YOUR_API_KEY"));

								httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

								HttpResponse resp = httpclient.execute(httppost);
								entity = resp.getEntity();
								
							} catch (ClientProtocolException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

							return entity;
						}

						@Override
						protected void onPostExecute(HttpEntity resEntity) {
							Log.d("PROFILE FB", "doAlternateLoginUsingFacebook postExecute");
							Boolean forwardToRegister = true;

							if (resEntity != null) {
								JSONObject responseJsonObject = null;
								String status = null;

								try {
									responseJsonObject = new JSONObject(
											EntityUtils.toString(resEntity));

									status = responseJsonObject.getString("status");

									// This reply needs only token and show_ads, with no account
									// field; an "error" status is just logged.
									if (status.equals("success")) {
										forwardToRegister = false;

										JSONObject dataJsonObject = responseJsonObject
												.getJSONObject("data");
										
										String token = dataJsonObject.getString("token");
										String showAd = dataJsonObject.getString("show_ads");

										session.createLoginSession(token, showAd);
										
										MatchActivity.isDialogBoxNeeded = true;
										GooglePlusActivity.isLoginByGooglePlusSuccessfully = true;
										
										Intent i = new Intent(getApplicationContext(),
												ModifiedCustomTabBarActivity.class);
										i.putExtra("name", "Sample User");
										i.putExtra("email","user@mail.example");
										startActivity(i);		
										
										finish();										

									} else if (status.equals("error")) {
										Log.d("call for user and password auto creation", "yes");
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							if (forwardToRegister) {
							}

						}
						
					};
					
					userAndPasswordAutoCreationTask.execute(null, null, null);
				}
				
			});
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();
		}
		
public void autoUsernameAndPasswordCreation()
{
	// Registers a new account by sending a multipart POST to register-social, with the email and
	// the whole profile JSON as UTF-8 text parts.
	AsyncTask<Void, Void, HttpEntity> inner_task = new AsyncTask<Void, Void, HttpEntity>() {

		@Override
		protected HttpEntity doInBackground(Void... params) {
			HttpClient httpclient = new DefaultHttpClient();

			String socialLinkUrlPath = UtilityClass.API_BASE + "v1.2/register-social";

			HttpPost httppost = new HttpPost(socialLinkUrlPath);

			try {
				MultipartEntity reqEntity = new MultipartEntity();

				String profileImagePath = googlePlusProfileJsonObject
						.getString("image");
				// The profile image URL is fetched and decoded, and the finally block closes the
				// stream even if decoding throws.
				URL url = new URL(profileImagePath);

				InputStream imageStream = (InputStream) url.getContent();
				Bitmap profileImage;
				try {
					profileImage = BitmapFactory
							.decodeStream(imageStream);
				} finally {
					imageStream.close();
				}

				reqEntity.addPart("email", new StringBody(googlePlusProfileJsonObject.getString("email"), "text/plain",
								Charset.forName("UTF-8")));
				
				// socialData carries the complete assembled profile, including type and the
				// friends id array.
				reqEntity.addPart("socialData", new StringBody(googlePlusProfileJsonObject.toString(), "text/plain",
								Charset.forName("UTF-8")));

				httppost.setEntity(reqEntity);

				HttpResponse resp = httpclient.execute(httppost);
				HttpEntity resEntity = resp.getEntity();

				return resEntity;

			} catch (ClientProtocolException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
			}
			// Reached after any caught failure, such as a missing profile key or a failed image
			// download; the null result is shown as a login error.
			return null;

		}

		@Override
		protected void onPostExecute(HttpEntity resEntity) {

			String status;
			JSONObject responseJsonObject = null;

			if (resEntity == null) {
				showLoginError();
				return;
			}

			if (resEntity != null) {
				try {
					responseJsonObject = new JSONObject(
							EntityUtils.toString(resEntity));

					status = responseJsonObject.getString("status");
					

					// Success stores the session and opens the tab activity, as the other two
					// paths do; an "error" status or a parse failure leaves the user on this
					// screen.
					if (status.equals("success")) {

						JSONObject dataJsonObject = responseJsonObject
								.getJSONObject("data");
						
						String token = dataJsonObject.getString("token");
						String showAd = dataJsonObject.getString("show_ads");

						session.createLoginSession(token, showAd);
						
						MatchActivity.isDialogBoxNeeded = true;
						GooglePlusActivity.isLoginByGooglePlusSuccessfully = true;									

						Intent i = new Intent(getApplicationContext(),
								ModifiedCustomTabBarActivity.class);
						i.putExtra("name", "Sample User");
						i.putExtra("email","user@mail.example");
						startActivity(i);
						
						finish();
						

					} else if (status.equals("error")) {
					}
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		}
	};

	inner_task.execute(null, null, null);
}

}
