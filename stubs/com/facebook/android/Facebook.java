/*
 * Stand-in for the old Facebook Android SDK's Facebook client (Facebook's servers can't be had here).
 * Its dialog shows the post's name and description in an AlertDialog in place of Facebook's feed
 * dialog: Share reports onComplete, Cancel or cancelling reports onCancel. Nothing is posted.
 */
package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
	}

	/**
	 * The action is ignored and nothing is loaded or posted, unlike the SDK, which opens the named
	 * Facebook dialog in a WebView and can report onFacebookError or onError.
	 */
	public void dialog(Context context, String action, Bundle parameters, final DialogListener listener) {
		new AlertDialog.Builder(context)
			.setTitle(parameters.getString("name"))
			.setMessage(parameters.getString("description"))
			.setPositiveButton("Share", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onComplete(new Bundle());
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onCancel();
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					listener.onCancel();
				}
			})
			.show();
	}
}
