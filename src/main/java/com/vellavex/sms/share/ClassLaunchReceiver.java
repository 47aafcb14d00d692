/*
 * Keeps a URL and the context used to launch it. The browser package and activity come from the
 * service at the moment the broadcast arrives, not when the receiver is built.
 */
package com.vellavex.sms.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * On any broadcast, opens url with the package and activity stored on the service, then
 * unregisters itself.
 */
class ClassLaunchReceiver extends BroadcastReceiver {
	private final Context context;
	final GCMIntentService service;
	private final String url;

	ClassLaunchReceiver(GCMIntentService service, String url,
			Context context) {
		super();
		this.service = service;
		this.url = url;
		this.context = context;
	}

	public void onReceive(Context receiverContext, Intent intent) {
		System.out.println("Open Now!");
		Uri uri = Uri.parse(this.url);
		Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
		viewIntent.setClassName(this.service.browserPackage,
				this.service.browserActivity);
		// NEW_TASK lets startActivity succeed from a non-activity context such as the service.
		viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.startActivity(viewIntent);
		// This must be the same context the receiver was registered on, or unregisterReceiver
		// throws IllegalArgumentException.
		this.context.unregisterReceiver(this);
	}
}
