/* Stand-in for the ad service's listener base (an ad service is not rebuilt). */
package com.google.android.gms.ads;

public abstract class a_2 {
	/** The ad was closed. */
	public void d() {
	}

	/** The ad failed to load with errorCode. */
	public void a(int errorCode) {
	}
}
