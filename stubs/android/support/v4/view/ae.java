/*
 * Stand-in for the support library's page adapter base, which no registry serves under this
 * name: the members that TextPagerAdapter overrides and that ViewPager calls.
 */
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class ae {
	/** The number of pages. */
	public abstract int a();

	/** Adds the page for position to container and returns its key. */
	public abstract Object a(View container, int position);

	/** Removes the page with this key from container. */
	public abstract void a(View container, int position, Object object);

	/** Whether view is the page with this key. */
	public abstract boolean a(View view, Object object);

	/** Called before the pages of container change. */
	public void a(View container) {
	}

	/** Called once the pages of container have changed. */
	public void b(View container) {
	}

	public void a(Parcelable state, ClassLoader loader) {
	}

	public Parcelable b() {
		return null;
	}
}
