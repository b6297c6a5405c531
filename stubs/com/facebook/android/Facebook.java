/*
 * Stand-in for the old Facebook Android SDK's Facebook client (Facebook's servers can't be had here).
 */
package com.facebook.android;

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
}
