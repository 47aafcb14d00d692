package com.vellavex.sms.share;

import android.view.View;
import android.widget.Toast;

class DeleteCollectClickListener implements View.OnClickListener {
	final MyCollectText collectText;

	DeleteCollectClickListener(MyCollectText collectText) {
		this.collectText = collectText;
	}

	/**
	 * Deletes each checked text from storage and from texts. It walks from high to low, so
	 * removing one entry never shifts an index still to be visited.
	 */
	public void onClick(View view) {
		int totalCount = this.collectText.texts.size();
		int selectCount = -1;
		// The loop also visits index size, so the counter that starts at -1
		// ends equal to size only when no item is checked.
		for (int i = this.collectText.texts.size(); i >= 0; i--) {
			// Checked state is read from the static map keyed by position.
			if (CheckedCollectAdapter.checkedPositions.get(i) != null
					&& ((Boolean) CheckedCollectAdapter.checkedPositions.get(i))
							.booleanValue()) {
				this.collectText.delete((String) this.collectText.texts.get(i));
				this.collectText.texts.remove(i);
				this.collectText.adapter.notifyDataSetChanged();
			} else {
				selectCount++;
				
			}   
		}
		// The totalCount check keeps the toast from showing for an empty list.
		if (selectCount == totalCount && totalCount != 0) {
			Toast.makeText(this.collectText.getApplicationContext(),
					"You Didn't Select Any Message", Toast.LENGTH_SHORT).show();
		}
		this.collectText.clearEntries(); 
	}
}
