package com.draledex.bigtoss;

import android.app.Activity;

/**
 * The per-screen form of UtilityClass: the members are UtilityClass's, working for the screen
 * given here, and the page flags are shared by all screens.
 */
public class ModifiedUtilityClass extends UtilityClass {

	public ModifiedUtilityClass(Activity activity) {
		UtilityClass.activity = activity;
	}
}
