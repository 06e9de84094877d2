/*
 * Stand-in for the Facebook SDK 3.x Session: a sign-in to the stand-in Facebook account
 * (stubs/social.json). Opening needs no login screen: the session opens at once and its
 * StatusCallback is called with OPENED. The token is cached in the app's preferences, so a later
 * openActiveSessionFromCache finds the session until closeAndClearTokenInformation.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Session {

	/** Called when the state of a session changes. */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/** What a session is opened with: the callback and the permissions asked for. */
	public static class OpenRequest {
		private StatusCallback callback;
		private List<String> permissions = new ArrayList<String>();

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}

		public void setPermissions(List<String> permissions) {
			this.permissions = permissions;
		}
	}

	private static final String CACHE = "facebook_session";
	private static Session activeSession;

	private final Context context;
	private SessionState state = SessionState.CREATED;
	private String token;
	private List<String> permissions = new ArrayList<String>();

	public Session(Context context) {
		this.context = context.getApplicationContext();
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	/** Opens a new active session and calls the callback with its state. */
	public static void openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session(activity);
		setActiveSession(session);
		session.openForRead(new OpenRequest(activity).setCallback(callback));
	}

	/** The session of the cached token, opened and made active; null when no token is cached. */
	public static Session openActiveSessionFromCache(Context context) {
		SharedPreferences cache = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
		String token = cache.getString("token", null);
		if (token == null) {
			return null;
		}
		Session session = new Session(context);
		session.token = token;
		session.permissions = new ArrayList<String>(Arrays.asList(TextUtils.split(cache.getString("permissions", ""), ",")));
		session.state = SessionState.OPENED;
		setActiveSession(session);
		return session;
	}

	/** Signs in as the stand-in account at once and caches the token. */
	public void openForRead(OpenRequest request) {
		token = UUID.randomUUID().toString();
		permissions = new ArrayList<String>(request.permissions);
		state = SessionState.OPENED;
		context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().putString("token", token)
				.putString("permissions", TextUtils.join(",", permissions)).commit();
		if (request.callback != null) {
			request.callback.call(this, state, null);
		}
	}

	public void closeAndClearTokenInformation() {
		token = null;
		state = SessionState.CLOSED;
		context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/** No login screen is ever started, so no result belongs to the session. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public boolean isClosed() {
		return state == SessionState.CLOSED;
	}

	public List<String> getPermissions() {
		return permissions;
	}

	@Override
	public String toString() {
		return "{Session state:" + state + ", token:" + token + ", permissions:" + permissions + "}";
	}
}
