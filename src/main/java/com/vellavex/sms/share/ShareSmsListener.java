/*
 * Click handler that passes the entry at the pager's current index to shareText with the title
 * "SMS". This relies on page positions lining up with the indexes of categoryEntries.
 */
package com.vellavex.sms.share;

import android.view.View;

class ShareSmsListener implements View.OnClickListener {

	private final SMSDisplayerActivity activity;

	ShareSmsListener(SMSDisplayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int sms = activity.pager.getCurrentItem();
		String text = (String) activity.categoryEntries.get(sms);
		activity.shareText("SMS", text);
	}

}
