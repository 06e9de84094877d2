package com.draledex.bigtoss;

import android.content.Context;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Tells the API server about the device's push registration id, for the logged-in user (the
 * stored token). Called off the UI thread.
 */
public final class ServerUtilities {

	private static final String TAG = "ServerUtilities";

	/**
	 * Registers regId with the server; on success GCMRegistrar marks the device registered on
	 * the server.
	 */
	public static void register(Context context, String name, String email, String regId) {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
		nameValuePairs.add(new BasicNameValuePair("token", UtilityClass.getToken(context)));
		nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
		nameValuePairs.add(new BasicNameValuePair("name", name));
		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("reg_id", regId));
		if (post("user/device/register", nameValuePairs)) {
			GCMRegistrar.setRegisteredOnServer(context, true);
		}
	}

	/**
	 * Unregisters regId from the server and marks the device as not registered on the server.
	 */
	public static void unregister(Context context, String regId) {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
		nameValuePairs.add(new BasicNameValuePair("token", UtilityClass.getToken(context)));
		nameValuePairs.add(new BasicNameValuePair("api_key", "1234"));
		nameValuePairs.add(new BasicNameValuePair("reg_id", regId));
		post("user/device/unregister", nameValuePairs);
		GCMRegistrar.setRegisteredOnServer(context, false);
	}

	/**
	 * Posts the form to the API path; true when the server answers with status "success".
	 */
	private static boolean post(String path, List<NameValuePair> nameValuePairs) {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(UtilityClass.API_BASE + path);
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse resp = httpclient.execute(httppost);
			JSONObject responseJsonObject = new JSONObject(EntityUtils.toString(resp.getEntity()));
			Log.d(TAG, path + " => " + responseJsonObject.toString());
			return responseJsonObject.getString("status").equals("success");
		} catch (Exception e) {
			Log.e(TAG, path + " failed: " + e.getMessage());
			return false;
		}
	}
}
