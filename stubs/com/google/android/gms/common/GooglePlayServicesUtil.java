/*
 * Stand-in for Google Play services' GooglePlayServicesUtil: the services are always available
 * here.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** No error here can be put right by the user. */
	public static boolean isUserRecoverableError(int errorCode) {
		return false;
	}

	/** No error here has a dialog. */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return null;
	}
}
