/*
 * Both calls go through send, which appends the action path and the URL-encoded id to server_url,
 * posts it with HttpPostClient and returns the reply text. register treats any non-empty reply as
 * acceptance, and unregister ignores the reply and always clears the registered-on-server flag.
 */
package com.vellavex.sms.share;

import android.content.Context;
import android.net.Uri;

import com.google.android.gcm.GCMRegistrar;

/**
 * Tells the app's server, at the server_url setting, about this device's push registration id.
 */
public class RegistrationStore {

	/**
	 * Returns true only when the server accepted the id, and then marks the device registered on
	 * the server.
	 */
	public static boolean register(Context context, String regId) {
		String response = send(context, "register", regId);
		// A null or empty reply counts as refusal and leaves the flag as it was.
		boolean accepted = response != null && response.length() > 0;
		if (accepted) {
			GCMRegistrar.setRegisteredOnServer(context, true);
		}
		return accepted;
	}

	public static void unregister(Context context, String regId) {
		send(context, "unregister", regId);
		GCMRegistrar.setRegisteredOnServer(context, false);
	}

	/**
	 * The path is appended straight after server_url, so that setting must end with a slash: a
	 * server_url ending in /gcm/ with id reg-1 gives /gcm/register?regId=reg-1.
	 */
	private static String send(Context context, String path, String regId) {
		// HttpPostClient posts a fixed body, so the id travels in the URL.
		String url = context.getString(R.string.server_url) + path + "?regId="
				+ Uri.encode(regId);
		return new HttpPostClient(url).sendRequest();
	}
}
