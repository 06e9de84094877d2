/*
 * Stand-in for Google Analytics v2's EasyTracker: it records the screens started and stopped,
 * and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EasyTracker {

	private static final EasyTracker instance = new EasyTracker();
	private static final Tracker tracker = new Tracker();
	private Context context;
	/** The screens seen, e.g. "start MainActivity". */
	public final List<String> calls = new ArrayList<String>();

	public static EasyTracker getInstance() {
		return instance;
	}

	public static Tracker getTracker() {
		return tracker;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void activityStart(Activity activity) {
		calls.add("start " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		calls.add("stop " + activity.getClass().getSimpleName());
	}
}
