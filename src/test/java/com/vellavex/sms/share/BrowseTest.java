/*
 * Drives the browse path: the category list, the Love SMS category's message list, and the pager
 * that shows one message at a time. Tests that call addOwnText get four Love SMS entries, with the
 * user's own text first at index 0 and HEART last at index 3. The tests check search narrowing,
 * paging limits, sharing, starring only once, and the data manager's search, which keeps each
 * hit's index in the full list.
 */
package com.vellavex.sms.share;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vellavex.sms.share.db.MessageDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class BrowseTest extends AppTest {
	static final String OWN = "My own love text";
	/**
	 * The only Love SMS entry containing "heart", and the last of the four entries.
	 */
	static final String HEART = "My heart smiles whenever your name lights up my phone.";

	/** A text of the user's own in the favorites table, as the rest of the app stores it. */
	void addOwnText() {
		ContentValues row = new ContentValues();
		row.put("catname", "Love SMS");
		row.put("smstext", OWN);
		row.put("version", 1);
		// Runs before any screen starts, so the row is already there when the lists are first
		// built.
		new SMSDatabaseHelper(app).getWritableDatabase().insert("favorites", null, row);
	}

	SMSListActivity openLoveSms() {
		SMSCategoryListActivity categories = start(SMSCategoryListActivity.class, null);
		// Row 4 is Love SMS: row 0 is Submit New SMS, followed by the categories sorted by name.
		click((ListView) categories.findViewById(R.id.smsnames), 4);
		return follow(SMSListActivity.class);
	}

	SMSDisplayerActivity openFirstMessage() {
		// Row 0 is the first built-in text, unless addOwnText ran first, in which case it is the
		// own text.
		click((ListView) openLoveSms().findViewById(R.id.smsnames), 0);
		return follow(SMSDisplayerActivity.class);
	}

	@Test
	public void categoryListsItsMessagesOwnFirstAndSearchNarrows() throws Exception {
		addOwnText();
		SMSListActivity activity = openLoveSms();
		assertEquals("Love SMS", ((TextView) activity.findViewById(R.id.cattitle)).getText());
		// Inside a category, the favorites and own-text buttons are hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.mycollect).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.mysms).getVisibility());
		ListView list = (ListView) activity.findViewById(R.id.smsnames);
		// The own text comes before the built-in texts.
		assertEquals(Arrays.asList(OWN, "Every moment with you feels like home.",
				"You are the first thought of my morning and the last of my night.", HEART),
				rows(list, R.id.smstext));
		assertEquals(Arrays.asList(HEART), rows(search(activity, "heart"), R.id.smstext));
	}

	@Test
	public void displayerPagesFromTheTappedMessageAndStopsAtTheEnds() throws Exception {
		addOwnText();
		// HEART is row 0 of the narrowed list, yet the displayer opens at 4/4, so the tapped row's
		// full-list index is what gets passed on.
		click(search(openLoveSms(), "heart"), 0);
		SMSDisplayerActivity activity = follow(SMSDisplayerActivity.class);
		assertEquals("Love SMS", ((TextView) activity.findViewById(R.id.cattitle)).getText());
		assertPage(activity, "4/4", HEART);
		// Next does nothing on the last page.
		activity.findViewById(R.id.nexticon).performClick();
		assertPage(activity, "4/4", HEART);
		activity.findViewById(R.id.previcon).performClick();
		assertPage(activity, "3/4", "You are the first thought of my morning and the last of my night.");
		// Three more previous clicks from 3/4: two reach 1/4, and the third does nothing at the
		// start.
		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.previcon).performClick();
		}
		assertPage(activity, "1/4", OWN);
		activity.findViewById(R.id.nexticon).performClick();
		assertPage(activity, "2/4", "Every moment with you feels like home.");
		activity.findViewById(R.id.randicon).performClick();
		// The random page can't be predicted, so the check reads the current item and compares it
		// with categoryEntries at that index.
		int page = activity.pager.getCurrentItem();
		assertPage(activity, (page + 1) + "/4", (String) activity.categoryEntries.get(page));
	}

	/** The pager lays its pages side by side, one width apart: the current one is in view. */
	static void assertPage(SMSDisplayerActivity activity, String indicator, String text) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.awesomepager);
		// Idles first so the page change and indicator text posted to the looper have been
		// applied.
		idle();
		View page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Off-screen neighbours are children too, so the page is chosen by position: with item
			// 3 and a width of 480, the page in view has left 1440.
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				page = pager.getChildAt(i);
			}
		}
		// If no child matched, page is still null and this line throws.
		assertEquals(indicator + " " + text, ((TextView) activity.findViewById(R.id.page)).getText()
				+ " " + ((TextView) page.findViewById(R.id.quotetext)).getText());
	}

	@Test
	public void shareIconSharesTheShownText() {
		openFirstMessage().findViewById(R.id.shareicon).performClick();
		assertEquals("Every moment with you feels like home.", sharedText());
	}

	@Test
	public void starSavesTheTextOnce() {
		addOwnText();
		SMSDisplayerActivity activity = openFirstMessage();
		activity.findViewById(R.id.addtostar).performClick();
		assertEquals("Add to your collect", ShadowToast.getTextOfLatestToast());
		// The second tap finds the text already collected, so only one row stays stored.
		activity.findViewById(R.id.addtostar).performClick();
		assertEquals("You have already collected", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(OWN), names(new MessageDao(app).getCollected()));
	}

	@Test
	public void searchKeepsFullListIndexesAndBlankKeywordGivesAll() {
		addOwnText();
		SMSDataManager data = SMSDataManager.getInstance(app);
		// A keyword of only spaces counts as blank and returns all four entries.
		assertEquals(4, data.searchMessages("Love SMS", "  ").size());
		List hits = data.searchMessages("Love SMS", "HEART");
		assertEquals(1, hits.size());
		// The uppercase keyword still matches, and the hit keeps index 3, its place in the full
		// list.
		assertEquals(HEART + " 3", hits.get(0) + " " + ((SMSItem) hits.get(0)).getIndex());
	}
}
