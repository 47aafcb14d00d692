/*
 * Renders SMSItem rows for SMSListActivity with the smslistitem layout, showing each item's
 * toString.
 */
package com.vellavex.sms.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SMSListAdapter extends ArrayAdapter {

	SMSDataManager dataManager = null;

	public SMSListAdapter(Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		dataManager = SMSDataManager.getInstance(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so scrolling creates
		// views afresh.
		View smsitem = LayoutInflater.from(getContext())
				.inflate(R.layout.smslistitem, null);
		TextView smsText = (TextView) smsitem.findViewById(R.id.smstext);
		smsText.setText(this.getItem(position).toString());
		return smsitem;

	}
}
