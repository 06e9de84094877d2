package com.draledex.bigtoss;

/**
 * The Google+ app activity types the app asks to write when a user signs in with Google+.
 */
public class MomentUtil {

	public static final String[] ACTIONS = { "http://schemas.google.com/AddActivity",
			"http://schemas.google.com/CheckInActivity", "http://schemas.google.com/CommentActivity" };
}
