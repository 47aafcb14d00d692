/*
 * Copies one checkbox's state into CheckedCollectAdapter's static map, under the row position
 * captured when the row was bound.
 */
package com.vellavex.sms.share;

import android.widget.CompoundButton;

class CollectCheckChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	final CheckedCollectAdapter adapter;
	private final int position;

	CollectCheckChangeListener(final CheckedCollectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		// Unchecking removes the key instead of storing false, so a key's presence alone marks a
		// checked row.
		if (isChecked)
			CheckedCollectAdapter.checkedPositions
					.put(position, Boolean.valueOf(isChecked));
		else
			CheckedCollectAdapter.checkedPositions.remove(Integer
					.valueOf(position));
	}
}
