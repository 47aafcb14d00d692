/*
 * Stand-in for the push client's registrar (Google's push servers can't be had): it keeps the
 * registration id and the on-server mark in the app's preferences, and sends the register and
 * unregister requests to the push service's package, com.google.android.gsf.
 */
package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public final class GCMRegistrar {
	private static final String PUSH_PACKAGE = "com.google.android.gsf";

	private GCMRegistrar() {
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	/** Checks that the device can run the client; the caller checks for the push service. */
	public static void checkDevice(Context context) {
		// Unlike the real registrar, this stub skips checking that the push service package is
		// installed.
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("The push client needs API level 8");
		}
	}

	/** The registration id stored for the app, "" when none. */
	public static String getRegistrationId(Context context) {
		// Returns the stored id even after an app update, whose id the real registrar clears.
		return preferences(context).getString("regId", "");
	}

	static void setRegistrationId(Context context, String regId) {
		preferences(context).edit().putString("regId", regId).commit();
	}

	/** Asks the push service to register the app for these sender ids. */
	public static void register(Context context, String... senderIds) {
		Intent intent = request(context, "com.google.android.c2dm.intent.REGISTER");
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
	}

	/** Asks the push service to unregister the app. */
	public static void unregister(Context context) {
		context.startService(request(context, "com.google.android.c2dm.intent.UNREGISTER"));
	}

	private static Intent request(Context context, String action) {
		Intent intent = new Intent(action);
		intent.setPackage(PUSH_PACKAGE);
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		return intent;
	}

	/** Releases what the client holds for a destroyed activity: this client holds nothing. */
	public static void onDestroy(Context context) {
	}

	/** Whether the app's server holds this device's registration id. */
	public static boolean isRegisteredOnServer(Context context) {
		return preferences(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean onServer) {
		preferences(context).edit().putBoolean("onServer", onServer).commit();
	}
}
