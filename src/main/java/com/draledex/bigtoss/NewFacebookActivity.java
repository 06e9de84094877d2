/*
 * Logs the user into Facebook with the email permission and keeps the open session and the user's
 * profile in public static fields for other code. onCreate reuses a cached session or creates one,
 * makes it active, and starts opening it. The status callback runs onSessionStateChange, which
 * sends the asynchronous me request once the session is open. The Activity finishes right after
 * sending that request, so new_session and new_user are only set later, when the response arrives.
 */
package com.draledex.bigtoss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.util.Arrays;

public class NewFacebookActivity extends Activity{
	private static String TAG = NewFacebookActivity.class.getSimpleName();

	private Session fb_session;
	private Context mCurrContext;
	public static Session new_session;
	public static GraphUser new_user;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCurrContext = this;
		setContentView(R.layout.fb_main);

		// openActiveSessionFromCache gives null when no cached session exists, so a fresh,
		// unopened Session is used instead.
		fb_session = Session.openActiveSessionFromCache(mCurrContext);
		if (fb_session == null) {
			fb_session = new Session(mCurrContext);
		}
		Session.setActiveSession(fb_session);
		ConnectToFacebook();
		
		// This message is logged whatever state the session reached.
		Log.i(TAG+"Facebook  == >", "Facebook Not login State");
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the login result lets the active session process it and update its state,
		// which can trigger the status callback.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		Log.i(TAG+"onActivityResult == >", "onActivityResult");
		finish();
	}

	private void ConnectToFacebook() {
		Session session = Session.getActiveSession();
		
		// A session that is neither opened nor closed has not been opened yet, so it is opened
		// here with the callback and the email permission; otherwise openActiveSession opens a new
		// active session and allows login UI.
		if (!session.isOpened() && !session.isClosed()) {
			
			Log.i(TAG+"ConnectToFacebook  if == >", "ConnectToFacebook if");
			
			Session.OpenRequest newSession = new Session.OpenRequest(this);
			newSession.setCallback(callback);
			newSession.setPermissions(Arrays.asList("email"));
			session.openForRead(newSession);
		    
		      try 
	            {
	                Session.OpenRequest request1 = new Session.OpenRequest(this);
	                request1.setPermissions(Arrays.asList("email"));
	            } 
	            catch (Exception e) 
	            {
	                e.printStackTrace();
	            }
		

		} else {
			Log.i(TAG+"ConnectToFacebook  else == >", "ConnectToFacebook else");
			Session.openActiveSession(this, true, callback);
		}
	}

	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChange(session, state, exception);
			Log.i(TAG+"callback    == >", "  callback ");
		}
	};

	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		
		if (session != null && session.isOpened()) {
			makeMeRequest(session);
			Log.i(TAG+"onSessionStateChange    == >", "onSessionStateChange ");
		}
	}

	private void makeMeRequest(Session session) {
		Request request = Request.newMeRequest(session,
				new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {

				try {
					// Stores the session passed to makeMeRequest together with the returned user,
					// for other screens to read.
					new_session = session;
					new_user = user;
					Log.i(TAG+"new_session", " session => " + session + user);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		request.executeAsync();
		finish();
	}
}
