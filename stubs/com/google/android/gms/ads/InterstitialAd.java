/*
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt): no load finds an
 * ad, so it never becomes loaded and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	/** Sets the ad unit id. */
	public void setAdUnitId(String unitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad for request: there is none, so the listener hears ERROR_CODE_NO_FILL. */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			// Runs at once on the caller's thread, whereas the real ad loads asynchronously.
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	/** Whether an ad is loaded. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad. */
	public void show() {
	}
}
