/*
 * Feeds the ViewPager one page for each entry of the activity's categoryEntries list, and each
 * page shows that entry's text. Each page is tracked by its own layout view, which instantiateItem
 * returns and destroyItem removes. No page state is saved or restored.
 */
package com.vellavex.sms.share;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class TextPagerAdapter extends PagerAdapter {

	final SMSDisplayerActivity activity;

	TextPagerAdapter(SMSDisplayerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Logs the position, then reads the entry; an index outside the list throws.
	 */
	String getText(int i) {
		System.out.println("paramInt is : " + i);
		return (String) this.activity.categoryEntries.get(i);
	}

	public int getCount() {
		return this.activity.categoryEntries.size();
	}

	/**
	 * Inflates the page for position, inserts it at child index 0 and returns the layout. That
	 * layout is the key later passed to isViewFromObject and to destroyItem.
	 */
	public Object instantiateItem(View container, int position) {
		String str = getText(position);
		LinearLayout layout = (LinearLayout) LayoutInflater
				.from(this.activity).inflate(R.layout.factlayout, null);
		((TextView) layout.findViewById(R.id.quotetext)).setText(str);
		((ViewPager) container).addView(layout, 0);
		return layout;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public void startUpdate(View container) {
	}

	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container)
				.removeView((LinearLayout) object);
	}

	public boolean isViewFromObject(View view, Object object) {
		// Identity works because the key object is the page view itself.
		return view == object;
	}

	/**
	 * Returning null here, with restoreState ignoring its input, means the pager restores no
	 * adapter state.
	 */
	public Parcelable saveState() {
		return null;
	}

	public void finishUpdate(View container) {
	}
}
