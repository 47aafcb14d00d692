/*
 * Saves the message on the pager's current page as a collected entry, unless isSaved already
 * reports it. A short toast tells the user which case happened.
 */
package com.vellavex.sms.share;

import android.view.View;
import android.widget.Toast;

import com.vellavex.sms.share.db.MessageEntry;

import java.util.ArrayList;

class CollectPageClickListener implements View.OnClickListener {
	final SMSDisplayerActivity activity;

	CollectPageClickListener(SMSDisplayerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The page index also indexes categoryEntries, because TextPagerAdapter builds one page
		// for each entry of that same list.
		int i = this.activity.pager.getCurrentItem();
		String text = (String) this.activity.categoryEntries.get(i);
		if (!this.activity.isSaved(text)) {
			ArrayList entries = new ArrayList();
			entries.add(new MessageEntry(text, 20,
					"new my collect"));
			this.activity.database.saveCollected(entries);
			Toast.makeText(this.activity.getApplicationContext(),
					"Add to your collect", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity.getApplicationContext(),
					"You have already collected", Toast.LENGTH_SHORT).show();
		}
	}
}
