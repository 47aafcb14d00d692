/*
 * Handles push messages from GCM and turns each one into a user action chosen by the "type" extra:
 * "market", "browser" or "message". For each type, "direct" equal to "1" launches an activity at
 * once. When the keyguard is active, launching waits for a receiver registered for
 * ACTION_USER_PRESENT. Any other value posts an auto-cancelling notification whose tap opens the
 * same target. The registration callbacks log and hand the id to RegistrationStore.
 */
package com.vellavex.sms.share;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService{

	BroadcastReceiver userPresentReceiver; 
	/**
	 * Static, so ids keep counting across service instances in one process and each notification
	 * gets a new slot instead of replacing the previous one.
	 */
	private static int notificationId = 0;
	String browserPackage;
	String browserActivity;
	
	/**
	 * Uses the same sender ID string that SMSCategoryListActivity passes to GCMRegistrar.register.
	 */
	public GCMIntentService(){
		super("YOUR_GCM_SENDER_ID");
	}
	/**
	 * Expects the type and direct extras to be present, plus sound on the notification paths,
	 * because equals is called on them directly. content is parsed as a URI for the market and
	 * browser types and shown as text for message.
	 */
	@Override
	protected void onMessage(final Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		String direct = (String) extras.get("direct");
		String sound = (String) extras.get("sound");
		String alert = (String) extras.get("alert");
		String content = (String) extras.get("content");
		String type = (String) extras.get("type");
		Uri uri;
		Intent intent2;
		Intent intent1;
		if(type.equals("market"))
		{
		if(direct.equals("1")){
			System.out.println("I get Push!");
		    KeyguardManager myKM = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
		    // While the keyguard is up, the launch is handed to MarketOpenReceiver together with
		    // the content and context, and registered for the user-present broadcast.
		    if( myKM.inKeyguardRestrictedInputMode()) {
		    //it is locked
		    	System.out.println("Receiver");
		    	userPresentReceiver = new MarketOpenReceiver(this, content, context);
		    	 IntentFilter myFilter = new IntentFilter();
				    myFilter.addAction(Intent.ACTION_USER_PRESENT);
				    myFilter.setPriority(Integer.MAX_VALUE);
				    context.registerReceiver(userPresentReceiver,  myFilter);
		    } else {
			    // it is not locked
		    	uri = Uri.parse(content);
				intent2 = new Intent(Intent.ACTION_VIEW, uri);
				intent2.setClassName("com.android.vending",
				        "com.android.vending.AssetBrowserActivity");
				// NEW_TASK is required because the activity is started from a service context
				// rather than an activity.
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent2);
		    }
		}else{
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notif = new Notification(R.drawable.google_play, alert,
				System.currentTimeMillis());
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		if (sound.equals("1")) 
		{
		notif.defaults |= Notification.DEFAULT_SOUND;
		}
		uri = Uri.parse(content);
		intent2 = new Intent(Intent.ACTION_VIEW, uri);
		intent2.setClassName("com.android.vending",
		        "com.android.vending.AssetBrowserActivity");
		intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 and no flags. PendingIntent reuses an existing one when intents match,
		// but each market URI differs in its data, so each gets its own.
		PendingIntent openIntent = PendingIntent.getActivity(context, 0,
				intent2, 0);
		notif.setLatestEventInfo(context, alert,	"Click to see more!", openIntent);
		nm.notify(notificationId++, notif);
		// Wraps the counter. Example: after id 99999 is used, the counter reads 100000 and is
		// reset to 0.
		if(notificationId == 100000) notificationId=0;
		}
	}
	else if(type.equals("browser"))
	{
		PackageChecker checker = new PackageChecker();
		// Defaults to the stock browser component. These fields are overwritten below only when
		// that package is missing and some activity resolves the VIEW intent.
		browserPackage = "com.android.browser";
		browserActivity = "com.android.browser.BrowserActivity";
		if(direct.equals("1")){
			uri = Uri.parse(content);
			intent2 = new Intent(Intent.ACTION_VIEW, uri);
			if (checker.isInstalled(browserPackage, context))
			{
				
			}
			else
			{
				// Takes the first activity that resolves the URI. If the list is empty, the stock
				// browser names stay in place and are still used below.
				List<ResolveInfo> list = getApplicationContext().getPackageManager()
						.queryIntentActivities(intent2,
								PackageManager.MATCH_DEFAULT_ONLY
								| PackageManager.GET_RESOLVED_FILTER);

						if (list.size() > 0) {
							ActivityInfo actInfo = list.get(0).activityInfo;
							browserPackage = actInfo.packageName;
							browserActivity = actInfo.name;
						}
			}
			System.out.println("I get Push!");
		    KeyguardManager myKM = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
		    if( myKM.inKeyguardRestrictedInputMode()) {
			   	System.out.println("Receiver");
			   	// ClassLaunchReceiver receives only the content and context. userPresentReceiver
			   	// keeps just the most recently created receiver.
			   	userPresentReceiver = new ClassLaunchReceiver(this, content, context);
			    IntentFilter myFilter = new IntentFilter();
			    myFilter.addAction(Intent.ACTION_USER_PRESENT);
			    myFilter.setPriority(Integer.MAX_VALUE);
			    context.registerReceiver(userPresentReceiver,  myFilter);
		    } else {
			    // it is not locked
				intent2.setClassName(browserPackage,
				        browserActivity);
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent2);
		    }
		}else{
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notif = new Notification(R.drawable.google_play, alert,
					System.currentTimeMillis());
			notif.flags |= Notification.FLAG_AUTO_CANCEL;
			if (sound.equals("1")) 
			{
			notif.defaults |= Notification.DEFAULT_SOUND;
			}
			uri = Uri.parse(content);
			intent2 = new Intent(Intent.ACTION_VIEW, uri);
			// Same resolution as in the direct branch, repeated because this path builds its own
			// intent.
			if (checker.isInstalled(browserPackage, context))
			{
				
			}
			else
			{
				List<ResolveInfo> list = getApplicationContext().getPackageManager()
						.queryIntentActivities(intent2,
								PackageManager.MATCH_DEFAULT_ONLY
								| PackageManager.GET_RESOLVED_FILTER);

						if (list.size() > 0) {
							ActivityInfo actInfo = list.get(0).activityInfo;
							browserPackage = actInfo.packageName;
							browserActivity = actInfo.name;
						}
			}
			intent2.setClassName(browserPackage,
			        browserActivity);
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent openIntent = PendingIntent.getActivity(context, 0,
					intent2, 0);
			notif.setLatestEventInfo(context, alert,	"Click to see more!", openIntent);
			nm.notify(notificationId++, notif);
			if(notificationId == 100000) notificationId=0;
			}
		
	}
	else if (type.equals("message"))
	{
		// Message pushes open the category list. The direct path needs no keyguard handling or
		// URI.
		if(direct.equals("1")){
			intent1 = new Intent(context, SMSCategoryListActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
		}else{
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notif = new Notification(R.drawable.google_play, alert,
					System.currentTimeMillis());
			notif.flags |= Notification.FLAG_AUTO_CANCEL;
			if (sound.equals("1")) 
			{
			notif.defaults |= Notification.DEFAULT_SOUND;
			}
			intent1 = new Intent(context, SMSCategoryListActivity.class);
			PendingIntent openIntent = PendingIntent.getActivity(context, 0,
					intent1, 0);
			// Unlike the other types, the notification body is the pushed content itself.
			notif.setLatestEventInfo(context, alert,	content, openIntent);
			nm.notify(notificationId++, notif);
			if(notificationId == 100000) notificationId=0;
		}
	}
		
	}

	/**
	 * Logs the error and leaves the decision to retry to the base class.
	 */
	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		return super.onRecoverableError(context, errorId);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i("GCMIntentService", "Received error: " + errorId);
	}

	/**
	 * Passes each new registration id to RegistrationStore.register.
	 */
	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device registered: regId = " + registrationId);
		RegistrationStore.register(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device unregistered");
		// The stored id is removed only when GCMRegistrar.isRegisteredOnServer holds; otherwise
		// the callback is just logged.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
        RegistrationStore.unregister(context, registrationId); 
     } else {
	        Log.i("GCMIntentService", "Ignoring unregister callback");
	     } 
	}

}
