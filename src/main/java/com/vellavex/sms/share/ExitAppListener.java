/*
 * Dialog button handler that shows the activity's backup interstitial, then finishes the activity
 * so the screen closes.
 */
package com.vellavex.sms.share;

import android.content.DialogInterface;

class ExitAppListener implements DialogInterface.OnClickListener {

	private final SMSCategoryListActivity activity;

	ExitAppListener(SMSCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showBackupInterstitial();
		activity.finish();
	}
}
