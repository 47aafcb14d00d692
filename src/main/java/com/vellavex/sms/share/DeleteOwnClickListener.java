package com.vellavex.sms.share;

import android.view.View;
import android.widget.Toast;

class DeleteOwnClickListener implements View.OnClickListener {
	final MyOwnText ownText;

	DeleteOwnClickListener(MyOwnText ownText) {
		this.ownText = ownText;
	}

	/**
	 * Deletes each checked text from storage and from texts. It walks from high to low, so
	 * removing one entry never shifts an index still to be visited.
	 */
	public void onClick(View view) {
		int totalCount = this.ownText.texts.size();
		int selectCount = -1;
		// The loop also visits index size, so the counter that starts at -1
		// ends equal to size only when no item is checked.
		for (int i = this.ownText.texts.size(); i >= 0; i--) {
			// Checked state is read from the static map keyed by position.
			if (CheckedOwnAdapter.checkedPositions.get(i) != null
					&& ((Boolean) CheckedOwnAdapter.checkedPositions.get(i))
							.booleanValue()) {
				this.ownText.delete((String) this.ownText.texts.get(i));
				this.ownText.texts.remove(i);
				this.ownText.adapter.notifyDataSetChanged();
			} else {
				selectCount++;
				
			}   
		}
		// The totalCount check keeps the toast from showing for an empty list.
		if (selectCount == totalCount && totalCount != 0) {
			Toast.makeText(this.ownText.getApplicationContext(),
					"You Didn't Select Any Message", Toast.LENGTH_SHORT).show();
		}
		this.ownText.clearEntries(); 
	}
}
