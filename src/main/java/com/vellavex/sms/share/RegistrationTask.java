/*
 * Calls RegistrationStore.register with the stored id on a worker thread. If that returns false,
 * it undoes the device's GCM registration. Afterwards onPostExecute runs on the main thread and
 * clears the activity's loadTask reference to this task.
 */
package com.vellavex.sms.share;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;

class RegistrationTask extends AsyncTask<Void, Void, Void> {
	final SMSCategoryListActivity activity;
	private final Context context;
	private final String regId;

	RegistrationTask(SMSCategoryListActivity activity, Context context,
			String regId) {
		super();
		this.activity = activity;
		this.context = context;
		this.regId = regId;
	}

	protected Void registerInBackground(Void[] params) {
		boolean registered = RegistrationStore
				.register(this.context, this.regId);
		// A false result means the register call did not succeed, so the GCM registration is
		// dropped.
		if (!registered) {
			GCMRegistrar.unregister(this.context);
		}
		return null;
	}

	protected void finishRegistration(Void result) {
		this.activity.loadTask = null;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return registerInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishRegistration(result);
	}
}
