/*
 * Stand-in for the old Facebook Android SDK's DialogError (Facebook's servers can't be had here): an
 * error of a dialog, carrying its message.
 */
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
