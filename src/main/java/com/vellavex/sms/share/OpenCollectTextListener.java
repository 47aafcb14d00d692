/*
 * Click handler that opens the MyCollectText screen from the given category list activity with an
 * explicit intent.
 */
package com.vellavex.sms.share;

import android.content.Intent;
import android.view.View;

class OpenCollectTextListener implements View.OnClickListener {
	private final SMSCategoryListActivity activity;

	OpenCollectTextListener(SMSCategoryListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,
				MyCollectText.class));

	}
}
