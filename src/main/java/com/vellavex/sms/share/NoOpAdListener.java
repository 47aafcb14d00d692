package com.vellavex.sms.share;

import com.google.android.gms.ads.AdListener;

/**
 * Subclass of AdListener whose onAdLoaded and onAdFailedToLoad overrides both do nothing.
 */
class NoOpAdListener extends AdListener {

	private final SMSCategoryListActivity activity;

	NoOpAdListener(SMSCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}
}
