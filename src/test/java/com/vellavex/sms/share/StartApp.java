/*
 * Resolves the launcher through the package manager instead of naming a class, so it starts
 * whatever the manifest marks MAIN/LAUNCHER. It expects that screen to hold the smsnames list with
 * category rows.
 */
package com.vellavex.sms.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of the app's start under Robolectric, not a test: finds the launcher activity
 * from the manifest's MAIN/LAUNCHER entry, starts it and prints each row of the category list.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// get(0) throws if no launcher entry exists in this package.
		ActivityInfo info = context.getPackageManager().queryIntentActivities(launcher, 0)
				.get(0).activityInfo;
		// The launcher intent gets the component, so the activity receives the same kind of intent
		// a real launch carries.
		launcher.setClassName(info.packageName, info.name);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.smsnames);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			TextView count = (TextView) row.findViewById(R.id.categoryitemcount);
			// A count is printed only when visible, so the Submit row prints its name alone and a
			// category prints as "Love SMS  2768".
			System.out.println(((TextView) row.findViewById(R.id.categoryname)).getText()
					+ (count.getVisibility() == View.VISIBLE ? "  " + count.getText() : ""));
		}
	}
}
