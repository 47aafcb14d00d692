/*
 * Adapter for a list of category labels that inflates one row per label, showing the label and a
 * fixed count looked up from a table built in the constructor. Even-positioned rows get a tinted
 * background. A "Submit New SMS" row gets its own icon, and its count is hidden. Counts are keyed
 * by the exact label strings passed in, so a label that is not in the table gets no value.
 */
package com.vellavex.sms.share;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public class CategoryListAdapter extends ArrayAdapter {
	SMSDataManager store = null;
	/**
	 * Maps a category label to the number displayed beside it. Lookups use the exact label, so
	 * spelling and case must match the list strings.
	 */
	HashMap categoryCounts = new HashMap();

	public CategoryListAdapter(Context context, int textViewResourceId,
			String[] objects) {
		super(context, textViewResourceId, objects);
		store = SMSDataManager.getInstance(context);
		categoryCounts.put("ASCII SMS", 153);
		categoryCounts.put("Adult SMS", 52);
		categoryCounts.put("Anniversary SMS", 31);
		categoryCounts.put("April Fool SMS", 52);
		categoryCounts.put("Birthday SMS", 100);
		categoryCounts.put("Break up SMS", 33);
		categoryCounts.put("Broken Heart SMS", 53);
		categoryCounts.put("Cool SMS", 53);
		categoryCounts.put("Cricket SMS", 37);
		categoryCounts.put("Diwali SMS", 291);
		categoryCounts.put("Easter SMS", 33);
		categoryCounts.put("Eid SMS", 189);
		categoryCounts.put("Exam SMS", 194);
		categoryCounts.put("Father's Day SMS", 39);
		categoryCounts.put("Flirt SMS", 265);
		categoryCounts.put("Friendship SMS", 128);
		categoryCounts.put("Getwell Soon SMS", 66);
		categoryCounts.put("Ghazal SMS", 47);
		categoryCounts.put("Good Luck SMS", 213);
		categoryCounts.put("Good Morning SMS", 120);
		categoryCounts.put("Good Morning SMS", 120);
		categoryCounts.put("Good Night SMS", 125);
		categoryCounts.put("Greetings SMS", 42);
		categoryCounts.put("Halloween SMS", 39);
		categoryCounts.put("Hindi SMS", 145);
		categoryCounts.put("Holi Poems", 291);
		categoryCounts.put("Holi SMS", 291);
		categoryCounts.put("Islamic SMS", 57);
		categoryCounts.put("Kiss SMS", 65);
		categoryCounts.put("Love Poems", 140);
		categoryCounts.put("Love Quotes", 246);
		categoryCounts.put("Love SMS", 2768);
		categoryCounts.put("Makar Sankranti SMS", 35);
		categoryCounts.put("Marathi SMS", 55);
		categoryCounts.put("Miss You SMS", 289);
		categoryCounts.put("Mother's Day SMS", 193);
		categoryCounts.put("Munna bhai SMS", 36);
		categoryCounts.put("Naughty SMS", 21);
		categoryCounts.put("New Year Quotes", 130);
		categoryCounts.put("New Year SMS", 148);
		categoryCounts.put("Nice SMS", 113);
		categoryCounts.put("Pashto SMS", 12);
		categoryCounts.put("Politics SMS", 39);
		categoryCounts.put("Punjabi SMS", 113);
		categoryCounts.put("Quotes SMS", 46);
		categoryCounts.put("Rain SMS", 23);
		categoryCounts.put("Romantic SMS", 213);
		categoryCounts.put("SMS Jokes", 758);
		categoryCounts.put("Santa Banta SMS", 111);
		categoryCounts.put("Short SMS", 264);
		categoryCounts.put("Smile SMS", 27);
		categoryCounts.put("Sorry SMS", 99);
		categoryCounts.put("Tamil SMS", 63);
		categoryCounts.put("Teacher's Day SMS", 45);
		categoryCounts.put("Thanks Giving Day SMS", 36);
		categoryCounts.put("Valentine Day Quotes", 108);
		categoryCounts.put("Valentine Day SMS", 97);
		categoryCounts.put("Wife/Husband SMS", 67);
		categoryCounts.put("Women's Day SMS", 48);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so each row starts from the layout's default state
		// and nothing carries over from an earlier row.
		convertView = (LayoutInflater.from(getContext())).inflate(
				R.layout.smscategoryitem, null);
		// Positions 0, 2, 4 and so on get a semi-transparent white background, while odd positions
		// keep the layout's own, which gives alternating stripes.
		if ((position % 2 == 0)) {
			convertView.setBackgroundColor(Color.parseColor("#88FFFFFF"));
		}

		TextView categoryName = (TextView) convertView
				.findViewById(R.id.categoryname);
		String category = (String) getItem(position);
		categoryName.setText(category);
		TextView categoryCount = (TextView) convertView
				.findViewById(R.id.categoryitemcount);
		// The submit entry has no count. Its icon is swapped, and the count view is removed from
		// layout with GONE, so the text set below never shows.
		if (("Submit New SMS").equals(category)) {
			ImageView categoryIcon = (ImageView) convertView
					.findViewById(R.id.icon);
			categoryIcon.setImageResource(R.drawable.ic_submit);
			categoryCount.setVisibility(View.GONE);
		}
		categoryCount.setTextColor(Color.BLACK);
		// Concatenation turns the Integer into text, so "Love SMS" shows 2768. For a label with no
		// entry, get returns null and the text becomes "null".
		categoryCount.setText("" + categoryCounts.get(category));

		return convertView;
	}

}
