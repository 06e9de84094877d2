/*
 * Stand-in for the app's Twitter session helper (com.twitter.android.TwitterSession, not in the
 * tree): it keeps the Twitter access token in the app's preferences.
 */
package com.twitter.android;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

public class TwitterSession {

	private final SharedPreferences preferences;

	public TwitterSession(Context context) {
		preferences = context.getSharedPreferences("twitter_session", Context.MODE_PRIVATE);
	}

	void storeAccessToken(AccessToken accessToken) {
		preferences.edit().putString("token", accessToken.getToken())
				.putString("token_secret", accessToken.getTokenSecret()).commit();
	}

	/** The stored token, or null. */
	AccessToken getAccessToken() {
		String token = preferences.getString("token", null);
		return token == null ? null : new AccessToken(token, preferences.getString("token_secret", null));
	}

	public void resetAccessToken() {
		preferences.edit().clear().commit();
	}
}
