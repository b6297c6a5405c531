/*
 * Stand-in for the old Facebook Android SDK's FacebookError (Facebook's servers can't be had here): an
 * error reported by Facebook, carrying its message.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
