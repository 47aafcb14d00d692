package com.vellavex.sms.share;

import android.support.v4.view.bn;

class SmsPageChangeListener implements bn {
	private final SMSDisplayerActivity activity;

	SmsPageChangeListener(SMSDisplayerActivity activity) {
		this.activity = activity;

	}

	@Override
	public void a(int page) {
		activity.pageIndicator.setText((page + 1) + "/"
				+ activity.pagerAdapter.a());
	}

	@Override
	public void a(int page, float offset, int offsetPixels) {

	}

	@Override
	public void b(int state) {

	}

}
