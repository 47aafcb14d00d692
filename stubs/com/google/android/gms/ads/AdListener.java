/* Stand-in for the ad service's listener base (an ad service is not rebuilt). */
package com.google.android.gms.ads;

public abstract class AdListener {
	/** An ad was loaded. */
	public void onAdLoaded() {
	}

	/** The ad failed to load with errorCode. */
	public void onAdFailedToLoad(int errorCode) {
	}
}
