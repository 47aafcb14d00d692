/*
 * Tests the user's own texts. It covers submitting new texts from the Submit row, and the
 * favorites and My Sms lists opened from the category list's buttons. In those lists, checked rows
 * are deleted from both the screen and the database, and a tapped row is shared. Data goes in
 * through MessageDao before a screen opens and is read back through it afterwards.
 */
package com.vellavex.sms.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vellavex.sms.share.db.MessageDao;
import com.vellavex.sms.share.db.MessageEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyTextsTest extends AppTest {

	@Test
	public void submitStoresNewTextsOnly() {
		SMSCategoryListActivity categories = start(SMSCategoryListActivity.class, null);
		click((ListView) categories.findViewById(R.id.smsnames), 0);
		SMSSubmitActivity activity = follow(SMSSubmitActivity.class);
		EditText text = (EditText) activity.findViewById(R.id.smsedit);
		// Whitespace-only input is refused with a toast.
		text.setText("   ");
		activity.findViewById(R.id.submit).performClick();
		assertEquals("Please input the SMS Text", ShadowToast.getTextOfLatestToast());
		text.setText("Hello there");
		activity.findViewById(R.id.submit).performClick();
		assertEquals("Insert your message , done", ShadowToast.getTextOfLatestToast());
		// A stored text clears the box.
		assertEquals("", text.getText().toString());
		text.setText("Hello there");
		activity.findViewById(R.id.submit).performClick();
		// The same text again is refused, and the table keeps a single copy.
		assertEquals("You have already collected", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Hello there"), names(new MessageDao(app).query()));
	}

	static List<MessageEntry> entries(String... texts) {
		List<MessageEntry> entries = new ArrayList<>();
		for (String text : texts) {
			// Only the text varies, and names() later reads it back as the entry's name.
			entries.add(new MessageEntry(text, 10, "test"));
		}
		return entries;
	}

	/** Opens the screen behind the category list's button, with its rows laid out. */
	<T extends Activity> T open(int button, Class<T> type) {
		// The buttons are on the category list, so that screen starts first.
		start(SMSCategoryListActivity.class, null).findViewById(button).performClick();
		T activity = follow(type);
		// Idles so the list lays out its child rows, which check reaches through getChildAt.
		idle();
		return activity;
	}

	static void check(ListView list, int row) {
		// getChildAt counts laid-out rows, which match positions here because the lists are short
		// and unscrolled.
		list.getChildAt(row).findViewById(R.id.owncheckbox).performClick();
	}

	@Test
	public void favoritesListDeletesCheckedAndSharesTapped() {
		new MessageDao(app).saveCollected(entries("first", "second"));
		MyCollectText activity = open(R.id.mycollect, MyCollectText.class);
		assertEquals("Favorite", ((TextView) activity.findViewById(R.id.cattitle2)).getText());
		ListView list = (ListView) activity.findViewById(R.id.ownlist);
		assertEquals(Arrays.asList("first", "second"), rows(list, R.id.owntextitem));
		activity.findViewById(R.id.ownbtn1).performClick();
		// Delete with nothing checked only shows a toast.
		assertEquals("You Didn't Select Any Message", ShadowToast.getTextOfLatestToast());
		check(list, 0);
		activity.findViewById(R.id.ownbtn1).performClick();
		assertEquals(Arrays.asList("second"), rows(list, R.id.owntextitem));
		// The delete reaches the favorites table, not just the list.
		assertEquals(Arrays.asList("second"), names(new MessageDao(app).getCollected()));
		// After the delete, row 0 is "second", and tapping it shares that text.
		click(list, 0);
		assertEquals("second", sharedText());
	}

	@Test
	public void ownTextsListDeletesSeveralCheckedAndSharesTapped() {
		new MessageDao(app).add(entries("one", "two", "three"));
		MyOwnText activity = open(R.id.mysms, MyOwnText.class);
		assertEquals("My Sms", ((TextView) activity.findViewById(R.id.cattitle2)).getText());
		ListView list = (ListView) activity.findViewById(R.id.ownlist);
		check(list, 0);
		// Two rows that are not next to each other go in one delete, leaving the middle row.
		check(list, 2);
		activity.findViewById(R.id.ownbtn1).performClick();
		assertEquals(Arrays.asList("two"), rows(list, R.id.owntextitem));
		assertEquals(Arrays.asList("two"), names(new MessageDao(app).query()));
		click(list, 0);
		assertEquals("two", sharedText());
	}
}
