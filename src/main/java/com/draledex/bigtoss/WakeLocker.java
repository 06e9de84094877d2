/*
 * Holds one static wake lock: acquire builds a new lock that turns the screen on and keeps it on,
 * and release lets it go and clears the field, so repeated releases do nothing.
 */
package com.draledex.bigtoss;

import android.content.Context;
import android.os.PowerManager;

/**
 * Wakes the device (screen on) while a push message is handled.
 */
public class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bigtoss:WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
