package com.vellavex.sms.share;

/**
 * Its d() override shows the activity's interstitial, and a(int) ignores the error code.
 */
class AdClosedListener extends com.google.android.gms.ads.a_2 {

	private final SMSCategoryListActivity activity;

	AdClosedListener(SMSCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void d() {

		activity.showInterstitial();
	}

	@Override
	public void a(int errorCode) {

	}
}
