/*
 * Stand-in for the support library's ViewPager, which no registry serves under this name: a view
 * group that shows one page of its adapter at a time, moving from page to page without a swipe.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	private ae adapter;
	private bn listener;
	private int current;
	private Object page;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ae adapter) {
		this.adapter = adapter;
		this.page = null;
		a(0, false);
	}

	public void setOnPageChangeListener(bn listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item) {
		a(item, false);
	}

	/** Shows page item, kept within 0..count-1, and tells the listener when the page changes. */
	public void a(int item, boolean smoothScroll) {
		int count = adapter == null ? 0 : adapter.a();
		if (count == 0) {
			return;
		}
		item = Math.max(0, Math.min(item, count - 1));
		if (page != null && item == current) {
			return;
		}
		adapter.a(this);
		if (page != null) {
			adapter.a(this, current, page);
		}
		page = adapter.a(this, item);
		adapter.b(this);
		current = item;
		if (listener != null) {
			listener.a(item);
		}
	}
}
