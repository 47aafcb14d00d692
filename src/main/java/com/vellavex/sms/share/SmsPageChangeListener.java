/*
 * Pager listener that only reacts to page selection, where it updates the displayer's indicator
 * text. The scroll callbacks are empty.
 */
package com.vellavex.sms.share;

import android.support.v4.view.ViewPager;

class SmsPageChangeListener implements ViewPager.OnPageChangeListener {
	private final SMSDisplayerActivity activity;

	SmsPageChangeListener(SMSDisplayerActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onPageSelected(int page) {
		// Pages are zero-based, so selecting page 0 of 12 shows "1/12".
		activity.pageIndicator.setText((page + 1) + "/"
				+ activity.pagerAdapter.getCount());
	}

	@Override
	public void onPageScrolled(int page, float offset, int offsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
