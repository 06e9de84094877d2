package com.draledex.bigtoss;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The login session, kept in the default preferences under "token" and "show_ads".
 */
public class SessionManager {

	private Context context;
	private SharedPreferences preferences;

	public SessionManager(Context context) {
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public void createLoginSession(String token) {
		preferences.edit().putString("token", token).commit();
		UtilityClass.token = token;
	}

	public void createLoginSession(String token, String showAds) {
		preferences.edit().putString("show_ads", showAds).commit();
		createLoginSession(token);
	}

	/**
	 * Opens the login screen when no token is stored, else the tab bar.
	 */
	public void checkLogin() {
		Intent intent = new Intent(context, UtilityClass.getToken(context).equals("")
				? ModifiedLoginActivity.class : ModifiedCustomTabBarActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
