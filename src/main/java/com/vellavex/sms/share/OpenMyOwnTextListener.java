/*
 * Click handler that opens the MyOwnText screen from the given category list activity with an
 * explicit intent.
 */
package com.vellavex.sms.share;

import android.content.Intent;
import android.view.View;

class OpenMyOwnTextListener implements View.OnClickListener {
	private final SMSCategoryListActivity activity;

	OpenMyOwnTextListener(SMSCategoryListActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,
				MyOwnText.class));

	}
}
