/*
 * Copies one checkbox's state into CheckedOwnAdapter's static map, under the row position captured
 * when the row was bound.
 */
package com.vellavex.sms.share;

import android.widget.CompoundButton;

class OwnCheckChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	final CheckedOwnAdapter adapter;
	private final int position;

	OwnCheckChangeListener(final CheckedOwnAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		// Unchecking removes the key instead of storing false, so a key's presence alone marks a
		// checked row.
		if (isChecked)
			CheckedOwnAdapter.checkedPositions
					.put(position, Boolean.valueOf(isChecked));
		else
			CheckedOwnAdapter.checkedPositions.remove(Integer
					.valueOf(position));
	}
}
