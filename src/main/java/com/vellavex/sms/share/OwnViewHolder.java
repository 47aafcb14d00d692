/*
 * Caches a row's checkbox and text view, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.vellavex.sms.share;

import android.widget.CheckBox;
import android.widget.TextView;

class OwnViewHolder {
	CheckBox checkBox;
	TextView text;
	final CheckedOwnAdapter adapter;

	OwnViewHolder(CheckedOwnAdapter adapter) {
		this.adapter = adapter;
	}
}
