/*
 * Click handler for the displayer's forward button: it moves the activity's pager one page on with
 * smooth scrolling, reading the pager and its adapter through the activity's fields.
 */
package com.vellavex.sms.share;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
	/**
	 * Both pager and pagerAdapter are read on every click, so the activity must have set them
	 * before any click arrives.
	 */
	final SMSDisplayerActivity activity;

	NextPageClickListener(SMSDisplayerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Acts only while the current item is below getCount() minus one. It then requests
		// the item one higher, so nothing happens on the last item.
		if (this.activity.pager.getCurrentItem() < -1 + this.activity.pagerAdapter
				.getCount())
			this.activity.pager.setCurrentItem(1 + this.activity.pager
					.getCurrentItem(), true);
	}
}
