/*
 * Stand-in for the push client's service base (Google's push servers can't be had): an
 * IntentService that hands what the push service delivers to its subclass.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
	private final String[] senderIds;

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + senderIds[0]);
		this.senderIds = senderIds;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			// Every RECEIVE goes to onMessage, while the GCM library sends deleted-messages
			// notices to onDeletedMessages instead.
			onMessage(context, intent);
		} else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			String regId = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			if (regId != null) {
				GCMRegistrar.setRegistrationId(context, regId);
				onRegistered(context, regId);
			} else if (intent.getStringExtra("unregistered") != null) {
				String oldId = GCMRegistrar.getRegistrationId(context);
				GCMRegistrar.setRegistrationId(context, "");
				onUnregistered(context, oldId);
			} else if (error != null) {
				// A recoverable error is offered for a retry first; a declined one is an error.
				if ("SERVICE_NOT_AVAILABLE".equals(error) && onRecoverableError(context, error)) {
					// Registers again at once, while the GCM library schedules the retry with
					// exponential backoff.
					GCMRegistrar.register(context, senderIds);
				} else {
					onError(context, error);
				}
			}
		}
	}

	/** A message arrived. */
	protected abstract void onMessage(Context context, Intent intent);

	/** A recoverable error arrived; true asks for the registration to be tried again. */
	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	/** An error arrived. */
	protected abstract void onError(Context context, String errorId);

	/** The device was registered with registrationId. */
	protected abstract void onRegistered(Context context, String registrationId);

	/** The device was unregistered. */
	protected abstract void onUnregistered(Context context, String registrationId);
}
