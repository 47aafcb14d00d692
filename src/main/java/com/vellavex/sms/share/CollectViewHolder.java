/*
 * Caches a row's checkbox and text view, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.vellavex.sms.share;

import android.widget.CheckBox;
import android.widget.TextView;

class CollectViewHolder {
	CheckBox checkBox;
	TextView text;
	final CheckedCollectAdapter adapter;

	CollectViewHolder(CheckedCollectAdapter adapter) {
		this.adapter = adapter;
	}
}
