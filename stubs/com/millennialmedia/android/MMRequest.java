/*
 * Stand-in for the Millennial Media SDK's MMRequest: the request a banner sends for its ad. The
 * screens set no targeting on it, so it carries nothing.
 */
package com.millennialmedia.android;

public class MMRequest {

	public MMRequest() {
	}
}
