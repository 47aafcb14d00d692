/*
 * Supplies list rows that show each item's text beside a checkbox, and records the checked
 * positions in a static map keyed by row position. Every instance shares that one map, and
 * DeleteOwnClickListener reads it, so ticks outlive an adapter rebuild until something clears
 * them.
 */
package com.vellavex.sms.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckedOwnAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Maps an Integer position to TRUE for checked rows; a missing key means unchecked. This map
	 * is separate from the collect adapter's.
	 */
	public static HashMap checkedPositions = new HashMap();
	private LayoutInflater inflater;
	private ArrayList items;

	public CheckedOwnAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OwnViewHolder holder;
		if (convertView == null) {
			holder = new OwnViewHolder(this);
			convertView = this.inflater.inflate(R.layout.myowntextitem, null);
			holder.text = ((TextView) convertView
					.findViewById(R.id.owntextitem));
			holder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.owncheckbox));
			convertView.setTag(holder);
		} else {
			holder = (OwnViewHolder) convertView.getTag();

		}
		// The new listener is attached before setChecked, so setChecked writes to this position
		// and not to the position a recycled view held.
		holder.checkBox
				.setOnCheckedChangeListener(new OwnCheckChangeListener(
						this, position));
		holder.text.setText("" + items.get(position));
		holder.checkBox.setChecked(checkedPositions.get(position) != null );
		return convertView;
	}
}
