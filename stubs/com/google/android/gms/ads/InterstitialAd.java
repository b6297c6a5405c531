/*
 * Stand-in for Google Mobile Ads' InterstitialAd, which is not served here: no ad is fetched,
 * loadAd marks it loaded and show shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// The library loads asynchronously over the network; here isLoaded turns true at once.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
