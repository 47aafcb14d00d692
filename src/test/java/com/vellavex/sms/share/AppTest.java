/*
 * Base for the Robolectric screen tests. Before each test it takes the test's application and
 * clears the data manager's static instance. Screens are built through their full lifecycle, and
 * follow and sharedText each take the next intent from Robolectric's queue of started activities,
 * so they must be called in the order the screens started them. await polls a condition while
 * draining the main looper, which is how the tests wait for list filtering and background work.
 */
package com.vellavex.sms.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vellavex.sms.share.db.MessageEntry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: a fresh process, starting screens as the app starts them, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The application of the running test, replaced in newProcess before every test.
	 */
	Application app;

	@Before
	public void newProcess() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Each test is a new process, so the process-wide data manager starts over.
		Field instance = SMSDataManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// The field is static, so set takes a null target object.
		instance.set(null, null);
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so views exist and listeners
		// are attached before the test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the screen that the previous one asked for, with its intent. */
	<T extends Activity> T follow(Class<T> type) {
		// Removes the intent from the queue. When nothing was started it is null, and the next
		// line then throws NullPointerException.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	static void click(ListView list, int position) {
		// Passes a null view and uses the position as the id, which is enough for listeners that
		// read only the position or id.
		list.performItemClick(null, position, position);
	}

	static List<String> rows(ListView list, int textId) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds a fresh row for each adapter position instead of reading laid-out children,
			// so rows outside the visible area are counted too.
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId))
					.getText().toString());
		}
		return rows;
	}

	/** Types text into the screen's search box and waits until the list is down to one row. */
	static ListView search(Activity activity, String text) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.smsnames);
		((EditText) activity.findViewById(R.id.search)).setText(text);
		// Polled rather than read once, since the narrowed list can appear only after setText
		// returns and the main looper has run.
		await(() -> list.getAdapter().getCount() == 1);
		return list;
	}

	static List<String> names(List<MessageEntry> entries) {
		List<String> names = new ArrayList<>();
		for (MessageEntry entry : entries) {
			names.add(entry.name);
		}
		return names;
	}

	static void idle() {
		// Runs every task queued on the main looper, such as posted list updates and dialog button
		// handlers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Makes up to 500 checks 20 ms apart, about 10 seconds, idling the looper between them.
		// fail throws AssertionError, which ends the loop.
		for (int i = 0; !done.getAsBoolean(); i++) {
			if (i == 500) {
				fail("timed out");
			}
			Thread.sleep(20);
			idle();
		}
	}

	/** The text of the ACTION_SEND text/plain intent in the chooser that was started last. */
	String sharedText() {
		// Takes the next started intent, so call it right after the action that opened the
		// chooser.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// Action and type are compared as one string, so a mismatch reports both.
		assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}
}
