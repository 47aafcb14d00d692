/*
 * Lists every message of the category named in the launching intent, filters the list as the user
 * types, and opens SMSDisplayerActivity on a tap. The rows are SMSItem objects from searchMessages
 * with an empty keyword, so each item carries its position in the full category list. The tap
 * handler forwards that position rather than the filtered row position.
 */
package com.vellavex.sms.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class SMSListActivity extends Activity implements AdapterView.OnItemClickListener,
		TextWatcher {
	private String categoryName = null;
	private ArrayAdapter adapter;

	@Override
	public void afterTextChanged(Editable s) {
		// ArrayAdapter's filter compares against each SMSItem's toString, which is its text.
		adapter.getFilter().filter(s.toString().trim());

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smslist);
		Button mycollect = (Button) this.findViewById(R.id.mycollect);
		mycollect.setVisibility(View.GONE);
		Button mysms = (Button) this.findViewById(R.id.mysms);
		mysms.setVisibility(View.GONE);
		// Requires the categoryname extra; when the intent has no extras, getExtras returns null.
		categoryName = getIntent().getExtras().getString("categoryname");

		TextView cattitle = (TextView) this.findViewById(R.id.cattitle);
		cattitle.setText(categoryName);

		ListView smsnames = (ListView) this.findViewById(R.id.smsnames);
		adapter = new SMSListAdapter(this,
				R.layout.categoryitem,
				SMSDataManager.getInstance(this).searchMessages(categoryName,
						""));
		smsnames.setAdapter(adapter);
		// Every color has alpha 0, so the divider is an invisible 2-pixel gap.
		smsnames.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
				new int[] { 0x00FF0000, 0x00FF0000, 0x00FF0000 }));
		smsnames.setDividerHeight(2);
		smsnames.setOnItemClickListener(this);
		smsnames.requestFocusFromTouch();
		EditText searcher = (EditText) this.findViewById(R.id.search);
		searcher.addTextChangedListener(this);
		AdView adView = (AdView) this.findViewById(R.id.adView2);
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent actIntent = new Intent(this, SMSDisplayerActivity.class);
		actIntent.putExtra("catname", categoryName);
		// After filtering, position refers to the filtered rows, so the item's stored index gives
		// the message's place in the full list.
		actIntent.putExtra("index", ((SMSItem) adapter.getItem(position))
				.getIndex());
		System.out.println("get item is : " + position);
		// Recomputes the unfiltered category size with a fresh empty-keyword search.
		actIntent.putExtra(
				"size",
				SMSDataManager.getInstance(this).searchMessages(categoryName,
						"").size());
		startActivity(actIntent);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
