/*
 * Covers push registration and incoming pushes. A local HttpServer listens at server_url's host,
 * port and path and records each request URI in requests. Installing a package named
 * com.google.android.gsf makes the app treat the push service as present, and a stored regId makes
 * the category list's start send that id to the server through its loadTask. Pushes are fed
 * straight to GCMIntentService.onMessage, and what they open is read from Robolectric's started
 * activities, the unlock broadcasts and posted notifications.
 */
package com.vellavex.sms.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PushTest extends AppTest {
	/**
	 * Created only by serve, so stopServer allows it to be null.
	 */
	HttpServer server;
	/**
	 * Request URIs (path and query) in arrival order, added on the server's thread and polled by
	 * the test.
	 */
	final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
	/**
	 * Counted down only in stopServer, so a waiting handler keeps its request unanswered until the
	 * test ends.
	 */
	final CountDownLatch answer = new CountDownLatch(1);

	/** The app's server at server_url: answers status to each request, when wait only once the test ends. */
	void serve(int status, boolean wait) throws Exception {
		// Host, port and path come from server_url, so the server listens exactly where the app
		// sends.
		Uri url = Uri.parse(app.getString(R.string.server_url));
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			requests.add(exchange.getRequestURI().toString());
			try {
				// With wait false the timeout is 0 and the call returns at once. With wait true it
				// returns after 10 seconds or when stopServer counts down.
				answer.await(wait ? 10 : 0, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the server's thread.
				Thread.currentThread().interrupt();
			}
			// Length 2 matches the two-byte body written next. Only the status varies between
			// tests.
			exchange.sendResponseHeaders(status, 2);
			exchange.getResponseBody().write("OK".getBytes());
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		// Releases any handler still waiting so its thread can finish.
		answer.countDown();
		if (server != null) {
			server.stop(0);
		}
	}

	void installPushService() {
		PackageInfo gsf = new PackageInfo();
		// The app looks for this package before registering, as the first test checks.
		gsf.packageName = "com.google.android.gsf";
		shadowOf(app.getPackageManager()).installPackage(gsf);
	}

	ActivityController<SMSCategoryListActivity> startWithStoredId() {
		installPushService();
		// commit writes synchronously, so the app starts already holding id reg-1.
		app.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit()
				.putString("regId", "reg-1").commit();
		return Robolectric.buildActivity(SMSCategoryListActivity.class).setup();
	}

	@Test
	public void startRegistersOnlyWhenThePushServiceIsInstalled() {
		start(SMSCategoryListActivity.class, null);
		// Without the push service, start asks for nothing.
		assertNull(shadowOf(app).getNextStartedService());
		installPushService();
		start(SMSCategoryListActivity.class, null);
		Intent request = shadowOf(app).getNextStartedService();
		// With the service present and no stored id, start sends a registration request carrying
		// the sender id.
		assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
		assertEquals("YOUR_GCM_SENDER_ID", request.getStringExtra("sender"));
	}

	@Test
	public void startSendsStoredIdToTheServer() throws Exception {
		serve(200, false);
		SMSCategoryListActivity activity = startWithStoredId().get();
		// loadTask is null once the background registration has finished, so polling it waits for
		// the request and its reply.
		await(() -> activity.loadTask == null);
		// poll() doesn't wait, which is fine because the task has already finished.
		assertEquals("/gcm/register?regId=reg-1", requests.poll());
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		// A stored id means no new registration request.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void refusedIdIsUnregisteredFromPush() throws Exception {
		serve(500, false);
		SMSCategoryListActivity activity = startWithStoredId().get();
		await(() -> activity.loadTask == null);
		// A 500 reply counts as refusal: the app asks to unregister from push, and the flag stays
		// false.
		assertEquals("com.google.android.c2dm.intent.UNREGISTER",
				shadowOf(app).getNextStartedService().getAction());
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void destroyCancelsTheRunningRegistration() throws Exception {
		serve(200, true);
		ActivityController<SMSCategoryListActivity> controller = startWithStoredId();
		// Waits for the request to arrive. The handler then blocks, so the task is still running
		// when the activity is destroyed.
		assertEquals("/gcm/register?regId=reg-1", requests.poll(10, TimeUnit.SECONDS));
		AsyncTask task = controller.get().loadTask;
		controller.destroy();
		assertTrue(task.isCancelled());
	}

	@Test
	public void callbacksTellTheServerAndLog() throws Exception {
		serve(200, false);
		GCMIntentService service = Robolectric.setupService(GCMIntentService.class);
		service.onRegistered(app, "reg-2");
		assertEquals("/gcm/register?regId=reg-2", requests.poll());
		service.onUnregistered(app, "reg-2");
		assertEquals("/gcm/unregister?regId=reg-2", requests.poll());
		service.onUnregistered(app, "reg-2");
		// A second unregister with the same id sends nothing. The log check below expects it to be
		// reported as ignored.
		assertNull(requests.poll());
		service.onError(app, "ACCOUNT_MISSING");
		// true asks for the registration to be retried.
		assertTrue(service.onRecoverableError(app, "SERVICE_NOT_AVAILABLE"));
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GCMIntentService")) {
			logged.add(item.msg);
		}
		// logged.toString() is the failure message, so it shows what was actually logged.
		assertTrue(logged.toString(), logged.containsAll(Arrays.asList("Ignoring unregister callback",
				"Received error: ACCOUNT_MISSING",
				"Received recoverable error: SERVICE_NOT_AVAILABLE")));
	}

	static void push(GCMIntentService service, String type, String direct, String sound, String content) {
		// alert is always News. content is the target URI, or for message pushes the notification
		// text.
		service.onMessage(service, new Intent().putExtra("type", type).putExtra("direct", direct)
				.putExtra("sound", sound).putExtra("alert", "News").putExtra("content", content));
	}

	static void assertOpens(String className, String content, Intent intent) {
		// Class, data URI and the new-task flag are joined into one string so a mismatch shows all
		// three. The flag is needed for starts made from a service.
		assertEquals(className + " " + content + " " + Intent.FLAG_ACTIVITY_NEW_TASK,
				intent.getComponent().getClassName() + " " + intent.getDataString() + " "
						+ (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** direct "1" opens at once, or on unlock when locked; otherwise a notification opens it. */
	void assertPushOpens(String type, String content, String className) {
		GCMIntentService service = Robolectric.setupService(GCMIntentService.class);
		push(service, type, "1", "1", content);
		assertOpens(className, content, shadowOf(app).getNextStartedActivity());
		// Restricted input mode makes the keyguard report the device as locked.
		shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE))
				.setinRestrictedInputMode(true);
		push(service, type, "1", "1", content);
		push(service, type, "1", "1", content);
		// Both pushes arrived while locked, so neither has opened yet.
		assertNull(shadowOf(app).getNextStartedActivity());
		for (int i = 0; i < 2; i++) {
			// Two unlocks are sent, but only two opens follow, so the second broadcast finds the
			// receivers already gone.
			app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
			idle();
		}
		// Each push's receiver opened it once and unregistered itself.
		assertOpens(className, content, shadowOf(app).getNextStartedActivity());
		assertOpens(className, content, shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedActivity());
		// direct 0 posts a notification instead of opening, and sound 1 adds the default sound.
		push(service, type, "0", "1", content);
		Notification notification = shadowOf((NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults & Notification.DEFAULT_SOUND);
		// The notification's pending intent carries the same intent as a direct open.
		assertOpens(className, content, shadowOf(notification.contentIntent).getSavedIntent());
	}

	@Test
	public void marketPushOpensTheStorePage() {
		assertPushOpens("market", "market://details?id=org.example",
				"com.android.vending.AssetBrowserActivity");
	}

	@Test
	public void browserPushOpensTheResolvedBrowser() {
		String page = "http://example.org/news";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "org.example.browser.Browse";
		// The resolve entry for exactly this VIEW intent is the component the push is expected to
		// open.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		assertPushOpens("browser", page, "org.example.browser.Browse");
	}

	@Test
	public void messagePushOpensTheCategoryListWithNotificationIdsThatWrap() throws Exception {
		GCMIntentService service = Robolectric.setupService(GCMIntentService.class);
		push(service, "message", "1", "0", "Fresh texts");
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(SMSCategoryListActivity.class.getName(), open.getComponent().getClassName());
		Field id = GCMIntentService.class.getDeclaredField("notificationId");
		id.setAccessible(true);
		// Setting the static counter to 99999 shows the wrap: the next notification takes id
		// 99999, and the one after wraps to 0.
		id.set(null, 99999);
		push(service, "message", "0", "0", "Fresh texts");
		push(service, "message", "0", "0", "Fresh texts");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification last = shadowOf(manager).getNotification(0);
		assertTrue(shadowOf(manager).getNotification(99999) != null);
		assertEquals("Fresh texts", shadowOf(last).getContentText());
		// sound 0 leaves out the default sound.
		assertEquals(0, last.defaults & Notification.DEFAULT_SOUND);
		assertEquals(SMSCategoryListActivity.class.getName(),
				shadowOf(last.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
