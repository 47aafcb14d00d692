package com.vellavex.sms.share;

/**
 * Subclass of a_2 whose d() and a(int) overrides both do nothing.
 */
class NoOpAdListener extends com.google.android.gms.ads.a_2 {

	private final SMSCategoryListActivity activity;

	NoOpAdListener(SMSCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void d() {

	}

	@Override
	public void a(int errorCode) {

	}
}
