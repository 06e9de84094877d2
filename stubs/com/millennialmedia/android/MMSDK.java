/*
 * Stand-in for the Millennial Media SDK's MMSDK: the SDK set-up the screens call before they
 * place a banner, and the view id a banner takes.
 */
package com.millennialmedia.android;

import android.content.Context;

public class MMSDK {

	/** The id every banner view is given. */
	private static final int DEFAULT_AD_ID = 0x4d4d0001;

	/** The stand-in serves its banners itself, so there is nothing to set up. */
	public static void initialize(Context context) {
	}

	public static int getDefaultAdId() {
		return DEFAULT_AD_ID;
	}
}
