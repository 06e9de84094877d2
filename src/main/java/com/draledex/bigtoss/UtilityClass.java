package com.draledex.bigtoss;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The helpers the screens share, in their static form. ModifiedUtilityClass is the per-screen
 * form of the same members: its constructor sets the screen they work for.
 */
public class UtilityClass {

	/**
	 * The API server's base URL (ending in "/api/"), the one setting for the server's host.
	 */
	public static String API_BASE = System.getProperty("bigtoss.api", "http://127.0.0.1:8080/api/");

	/**
	 * The screen the helpers work for: the last one that made a ModifiedUtilityClass.
	 */
	static Activity activity;
	public static String token = "";
	public static boolean isRequestCompleted;

	public static SharedPreferences getPreference() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * The stored session token, or "" when nobody is logged in.
	 */
	public static String getToken() {
		token = getPreference().getString("token", "");
		return token;
	}

	/**
	 * Scales a size laid out for a 240 px wide screen by the factor MainActivity stored.
	 */
	public static int dynamicScalingForWidth(int size) {
		return size * getPreference().getInt("width_scaling_factor", 1);
	}

	public static int dynamicScalingForHeight(int size) {
		return size * getPreference().getInt("height_scaling_factor", 1);
	}

	/**
	 * The URL of an API call: the base, the type (path) and the parameters, names and values
	 * paired by index. Callers escape spaces in cursors as %20, so "%" passes as it is; every
	 * other character a query can't carry is escaped here.
	 */
	public static String getRequestUrl(String type, String[] paramNames, String[] paramValues) {
		StringBuilder url = new StringBuilder(API_BASE).append(type);
		for (int i = 0; i < paramNames.length; i++) {
			url.append(i == 0 ? '?' : '&').append(paramNames[i]).append('=');
			String value = paramValues[i] == null ? "" : paramValues[i];
			for (byte b : value.getBytes(java.nio.charset.Charset.forName("UTF-8"))) {
				char c = (char) (b & 0xff);
				if (Character.isLetterOrDigit(c) && c < 128 || "-_.~%".indexOf(c) >= 0) {
					url.append(c);
				} else {
					url.append(String.format("%%%02X", b & 0xff));
				}
			}
		}
		return url.toString();
	}
}
