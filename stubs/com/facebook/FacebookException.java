/*
 * Stand-in for the Facebook SDK 3.x FacebookException: an error a Facebook call hands back.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

	public FacebookException(String message) {
		super(message);
	}
}
