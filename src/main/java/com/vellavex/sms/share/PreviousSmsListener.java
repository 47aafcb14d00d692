/*
 * Click handler that moves the displayer's pager back one page with animation. On the first page
 * (index 0) it does nothing.
 */
package com.vellavex.sms.share;

import android.view.View;

class PreviousSmsListener implements View.OnClickListener {

	private final SMSDisplayerActivity activity;

	PreviousSmsListener(SMSDisplayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pager.getCurrentItem() > 0) {
			activity.pager.setCurrentItem(activity.pager.getCurrentItem() - 1, true);
		}
	}
}
