/*
 * Stand-in for the app's Twitter sign-in helper (com.twitter.android.TwitterApp, not in the
 * tree). mTwitter is the real twitter4j client, made with the consumer key and secret given and
 * pointed at the REST base in the system property bigtoss.twitter (the stand-in server sets it).
 * authorize signs in at once as the stand-in Twitter account, with no login page: it gives the
 * client an access token, keeps it in the TwitterSession and tells the listener.
 */
package com.twitter.android;

import android.app.Activity;

import java.util.UUID;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterApp {

	/** Told how a sign-in ended. */
	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}

	public Twitter mTwitter;
	private final TwitterSession session;
	private TwDialogListener listener;

	public TwitterApp(Activity activity, String consumerKey, String consumerSecret) {
		session = new TwitterSession(activity);
		mTwitter = new TwitterFactory(new ConfigurationBuilder()
				.setOAuthConsumerKey(consumerKey)
				.setOAuthConsumerSecret(consumerSecret)
				.setRestBaseURL(System.getProperty("bigtoss.twitter", "https://api.twitter.com/1.1/"))
				.build()).getInstance();
		AccessToken accessToken = session.getAccessToken();
		if (accessToken != null) {
			mTwitter.setOAuthAccessToken(accessToken);
		}
	}

	public void setListener(TwDialogListener listener) {
		this.listener = listener;
	}

	public void resetAccessToken() {
		session.resetAccessToken();
		mTwitter.setOAuthAccessToken(null);
	}

	public void authorize() {
		AccessToken accessToken = new AccessToken(UUID.randomUUID().toString().replace("-", ""),
				UUID.randomUUID().toString().replace("-", ""));
		mTwitter.setOAuthAccessToken(accessToken);
		session.storeAccessToken(accessToken);
		listener.onComplete("");
	}
}
