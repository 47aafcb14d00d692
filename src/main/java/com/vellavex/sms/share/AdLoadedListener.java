/*
 * Bridges the ads library's load callbacks to a single SMSCategoryListActivity, held for the
 * listener's whole life, so that activity's interstitial is displayed only after a load succeeds.
 */
package com.vellavex.sms.share;

import com.google.android.gms.ads.AdListener;

/**
 * Its onAdLoaded override shows the activity's interstitial, and onAdFailedToLoad ignores the
 * error code.
 */
class AdLoadedListener extends AdListener {

	private final SMSCategoryListActivity activity;

	AdLoadedListener(SMSCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {

		activity.showInterstitial();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}
}
