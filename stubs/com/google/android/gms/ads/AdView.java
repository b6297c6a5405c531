/*
 * Stand-in for Google Mobile Ads' banner AdView, which is not served here: an empty view group that
 * takes the calls the app makes and fetches no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Requests nothing, unlike the library, which fetches an ad over the network.
	 */
	public void loadAd(AdRequest request) {
	}
}
