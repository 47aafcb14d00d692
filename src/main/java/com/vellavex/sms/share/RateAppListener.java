/*
 * Dialog button handler that opens this app's store details page by sending an explicit intent to
 * the store app's browser activity.
 */
package com.vellavex.sms.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener {

	private final SMSCategoryListActivity activity;

	RateAppListener(SMSCategoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception is swallowed, for example when no activity matches the intent, so the
		// click then does nothing.
		try {
			// Open this app's store page for giving a rating
			Uri uri = Uri.parse("market://details?id=com.vellavex.sms.share");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			goToMarket
					.setClassName("com.android.vending",
							"com.android.vending.AssetBrowserActivity");

			// Setting NEW_TASK replaces any earlier flags on the intent.
			goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(goToMarket);
		} catch (Exception e) {

		}
	}

}
