/*
 * Stand-in for the ad service's interstitial ad (an ad service is not rebuilt): no load finds an
 * ad, so it never becomes loaded and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class f {
	/** The error code of a request that found no ad. */
	public static final int NO_FILL = 3;
	private a_2 listener;

	public f(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String unitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad for request: there is none, so the listener hears NO_FILL. */
	public void a(b_2 request) {
		if (listener != null) {
			listener.a(NO_FILL);
		}
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad. */
	public void b() {
	}
}
