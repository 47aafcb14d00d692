/*
 * Checks the start screen: a Submit New SMS row ahead of the categories sorted by name, with a
 * message count on each category row. It also checks case- and space-insensitive filtering, the
 * back key's rate-or-exit dialog, and the options menu.
 */
package com.vellavex.sms.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class CategoryListTest extends AppTest {

	@Test
	public void startListsSubmitThenSortedCategoriesWithCounts() {
		ListView list = (ListView) start(SMSCategoryListActivity.class, null).findViewById(R.id.smsnames);
		assertEquals(Arrays.asList("Submit New SMS", "Birthday SMS", "Friendship SMS",
				"Good Morning SMS", "Love SMS", "SMS Jokes"), rows(list, R.id.categoryname));
		View submit = list.getAdapter().getView(0, null, list);
		// getCreatedFromResId tells which drawable resource the icon was loaded from.
		assertEquals(R.drawable.ic_submit, shadowOf(((ImageView) submit.findViewById(R.id.icon))
				.getDrawable()).getCreatedFromResId());
		// The Submit row shows no count.
		assertEquals(View.GONE, submit.findViewById(R.id.categoryitemcount).getVisibility());
		TextView count = (TextView) list.getAdapter().getView(4, null, list)
				.findViewById(R.id.categoryitemcount);
		// Row 4 is Love SMS, and its count is shown with the value 2768.
		assertEquals("2768 " + View.VISIBLE, count.getText() + " " + count.getVisibility());
	}

	@Test
	public void typingNarrowsCategories() throws Exception {
		// Surrounding spaces and lowercase still narrow the list to one category, so the filter
		// trims the query and ignores case.
		ListView list = search(start(SMSCategoryListActivity.class, null), " good ");
		assertEquals("Good Morning SMS", list.getAdapter().getItem(0));
	}

	@Test
	public void backKeyAsksToRateOrExit() {
		SMSCategoryListActivity activity = start(SMSCategoryListActivity.class, null);
		AlertDialog dialog = pressBack(activity);
		assertEquals("Rate this App", shadowOf(dialog).getTitle());
		// The negative button is the rate choice: it opens the store app at this app's market
		// page.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Button handlers run through the looper, so the test idles before reading the started
		// intent.
		idle();
		Intent rate = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.vellavex.sms.share", rate.getDataString());
		assertEquals("com.android.vending", rate.getComponent().getPackageName());

		// The positive button exits, finishing the activity.
		pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	private static AlertDialog pressBack(SMSCategoryListActivity activity) {
		// Only a down event is sent, and the dialog already appears on it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuInflatesMainMenu() {
		RoboMenu menu = new RoboMenu(app);
		assertTrue(start(SMSCategoryListActivity.class, null).onCreateOptionsMenu(menu));
		// The main menu inflates exactly one item.
		assertEquals(1, menu.size());
	}
}
