/*
 * Stand-in for the support library's page-change listener, which no registry serves under this
 * name.
 */
package android.support.v4.view;

public interface bn {
	/** A new page was selected. */
	void a(int page);

	void a(int page, float offset, int offsetPixels);

	void b(int state);
}
