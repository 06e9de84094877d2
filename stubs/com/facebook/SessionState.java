/*
 * Stand-in for the Facebook SDK 3.x SessionState: the states a stand-in Session goes through.
 */
package com.facebook;

public enum SessionState {
	CREATED, OPENING, OPENED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}
}
