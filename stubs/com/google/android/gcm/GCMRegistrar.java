/*
 * Stand-in for the GCM client library's GCMRegistrar. register gives the device a new
 * registration id and delivers it, as the intent a device would receive, to the app's
 * GCMIntentService (started with startService, so it is run like any started service); unregister
 * delivers the "unregistered" intent so. The id and the registered-on-server mark are kept in the
 * app's preferences.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	/** The stand-in device has everything GCM needs. */
	public static void checkDevice(Context context) {
	}

	/** The stand-in needs nothing from the manifest but the app's GCMIntentService. */
	public static void checkManifest(Context context) {
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent(REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra("registration_id", UUID.randomUUID().toString());
		context.startService(intent);
	}

	/** Gives up the device's registration id: the app's GCMIntentService is told it is unregistered. */
	public static void unregister(Context context) {
		Intent intent = new Intent(REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra("unregistered", context.getPackageName());
		context.startService(intent);
	}

	/** The registration id, or "" when the device has none. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString("regId", regId).commit();
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean("onServer", false);
	}

	/** Marks the registration id as sent to the app's server (or not). */
	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean("onServer", flag).commit();
	}

	/** Nothing of the registrar outlives the screen. */
	public static void onDestroy(Context context) {
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
	}
}
