/*
 * Launcher screen with a searchable category list. onCreate first makes sure the device has a GCM
 * registration: it registers when none exists, or otherwise runs RegistrationTask with the
 * existing id. It then fills the list from SMSDataManager, wires the search box, the two
 * list-screen buttons, a banner ad and two interstitial ads. Tapping a category opens
 * SMSListActivity or the submit screen, and Back is replaced by a rate-or-exit dialog.
 */
package com.vellavex.sms.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SMSCategoryListActivity extends Activity implements TextWatcher, AdapterView.OnItemClickListener {
	/**
	 * Both interstitials are static, so each onCreate replaces the ones used by showInterstitial
	 * and showBackupInterstitial.
	 */
	private static InterstitialAd interstitialAd;
	private static InterstitialAd backupInterstitialAd;
	private ArrayAdapter categoryAdapter;
	AsyncTask loadTask;
	
	/**
	 * Shows nothing if the ad has not finished loading. Calling it before onCreate has created the
	 * ad fails because the field is still null.
	 */
	public void showInterstitial() {
	    if (interstitialAd.isLoaded()) {
	    	interstitialAd.show();
	    }
	}
	   /**
	    * Trims the query so leading or trailing spaces do not change what the category filter
	    * matches.
	    */
	   public void afterTextChanged(Editable editable)
	   {
		   categoryAdapter.getFilter().filter(editable.toString().trim());
	   }
	   
  
  public void showBackupInterstitial() {
	    if (backupInterstitialAd.isLoaded()) {
	    	backupInterstitialAd.show();
	    }
	}

  /**
   * beforeTextChanged and onTextChanged are empty because TextWatcher requires them and all
   * filtering happens in afterTextChanged.
   */
  public void beforeTextChanged(CharSequence sequence, int start, int count,
      int after)
  {
  }

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  setContentView(R.layout.smslist);
	  // Registration is attempted only when the com.google.android.gsf package is installed.
	  GCMRegistrar.checkDevice(this);
		 if (new PackageChecker().isInstalled("com.google.android.gsf", this)) {
				final String regId = GCMRegistrar.getRegistrationId(this);

				if (regId.equals("")) {
					// Automatically registers application on startup.
					GCMRegistrar.register(this, new String[]{"YOUR_GCM_SENDER_ID"});

				} else {
					// Device is already registered on GCM.
					loadTask = new RegistrationTask(this, this, regId);
					loadTask.execute(new Void[] { null, null, null });
				}
			}
	  	ListView listView = (ListView) findViewById(R.id.smsnames);
	  	// Category names come from the SMSDataManager singleton, and the adapter built on them is
	  	// what afterTextChanged filters.
	  	categoryAdapter = new CategoryListAdapter(this, R.layout.categoryitem, SMSDataManager.getInstance(this).getCategoryNames());
	  	listView.setAdapter(categoryAdapter);
	  	// Three identical colour stops make the gradient a uniform colour, drawn as a one-pixel
	  	// divider.
	  	GradientDrawable dividerDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] { 0xFFD5D05A, 0xFFD5D05A, 0xFFD5D05A });
	    listView.setDivider(dividerDrawable);
	    listView.setDividerHeight(1);
	  	listView.setOnItemClickListener(this);
	  	listView.requestFocusFromTouch();
	  	EditText edittext = (EditText) findViewById(R.id.search);
	  	edittext.addTextChangedListener(this);
	  	Button btn1 = (Button) findViewById(R.id.mycollect);
	  	btn1.setOnClickListener(new OpenCollectTextListener(this));
	  	Button btn2 = (Button) findViewById(R.id.mysms);
	  	btn2.setOnClickListener(new OpenMyOwnTextListener(this));
	  	 AdView adView = (AdView)this.findViewById(R.id.adView2);
		 AdRequest adRequest = new AdRequest.Builder().build();
		 adView.loadAd(adRequest);
		 interstitialAd = new InterstitialAd(this);
		 interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		 interstitialAd.setAdListener(new AdLoadedListener(this));
		 // Create ad request
		 AdRequest adRequest1 = new AdRequest.Builder().build();
		 // Begin loading your interstitial
		 interstitialAd.loadAd(adRequest1);
		 // The backup ad is loaded at the same time as the primary one, with NoOpAdListener in
		 // place of AdLoadedListener.
		 backupInterstitialAd = new InterstitialAd(this);
		 backupInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		 backupInterstitialAd.setAdListener(new NoOpAdListener(this));
		 // Create ad request
		 AdRequest adRequest2 = new AdRequest.Builder().build();
		 // Begin loading your interstitial
		 backupInterstitialAd.loadAd(adRequest2);
  }

  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }
  protected void onDestroy() {
		// Cancels any running task first. Any exception from GCMRegistrar.onDestroy is
		// swallowed, so super.onDestroy always runs.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		try {
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			// do nothing
		}
		super.onDestroy();
	}
		/**
		 * The clicked name is read from the adapter, so positions follow the filtered list rather
		 * than the full one.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		  {
		    String item = (String)categoryAdapter.getItem(position);
		    // This exact label opens the submit screen. Every other name is passed on as the
		    // categoryname extra.
		    if ("Submit New SMS".equals(item))
		    {
		    	Intent submitIntent = new Intent(this, SMSSubmitActivity.class);
		    	startActivity(submitIntent);
		    }
		    else
		    {
		    	Intent intent = new Intent(this, SMSListActivity.class);
		      intent.putExtra("categoryname", item);
		      startActivity(intent);
		    }
		    
		  }
		  
		  public boolean onKeyDown(int keyCode, KeyEvent event)
		  {
		    // The back key is consumed and replaced by a rate-or-exit dialog. All other keys fall
		    // through to the default handling.
		    if (keyCode == KeyEvent.KEYCODE_BACK)
		    {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle("Rate this App").setMessage("Would you give a five star review, THANKS!!!");
		      builder.setNegativeButton("Rate", new RateAppListener(this));
		      builder.setPositiveButton("Exit", new ExitAppListener(this));
		      builder.show();
		      return true;
		    }
		    return super.onKeyDown(keyCode, event);
		  }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
	
}
}
