/*
 * Screen listing the user's favorite texts stored by MessageDao. onCreate calls query(), which
 * wraps the collected names in a CheckedCollectAdapter. The adapter is then attached together with
 * DeleteCollectClickListener and CollectItemClickListener, which get this activity to call delete,
 * clearEntries and shareText. The database is closed in onDestroy.
 */
package com.vellavex.sms.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.vellavex.sms.share.db.MessageDao;
import com.vellavex.sms.share.db.MessageEntry;

import java.util.ArrayList;
import java.util.List;

public class MyCollectText extends Activity{
	private MessageDao database;
	private ListView listView;
	private Button addButton;
	ArrayList texts = new ArrayList();
	CheckedCollectAdapter adapter;
	TextView title;
	/**
	 * Writes null at indexes 0 to size-1 of the static checkedPositions, which is shared by every
	 * screen using CheckedCollectAdapter.
	 */
	final void clearEntries()
	  {
	    for (int i = 0; i < CheckedCollectAdapter.checkedPositions.size(); i++)
	    {
	      CheckedCollectAdapter.checkedPositions.put(i, null);
	    }
	  }
	/**
	 * subject is not used. Only the text goes into the SEND intent shown in the chooser.
	 */
	final void shareText(String subject, String text)
	  {
	    Intent intent = new Intent("android.intent.action.SEND");
	    intent.setType("text/plain");
	    intent.putExtra("android.intent.extra.TEXT", text);
	    startActivity(Intent.createChooser(intent, "Send Message Via... "));
	  }
	
	/**
	 * The entry to remove is identified only by its name field.
	 */
	public void delete(String text) {
		MessageEntry entry = new MessageEntry();
		entry.name = text;
		database.deleteCollected(entry);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myowntext);
		title = (TextView) findViewById(R.id.cattitle2);
		title.setText("Favorite");
		addButton = (Button) findViewById(R.id.ownbtn1);
		
		database = new MessageDao(this);
		
		listView = (ListView) findViewById(R.id.ownlist);
		
		// query() must run before setAdapter, because it is what creates adapter.
		query();
		
		addButton.setOnClickListener(new DeleteCollectClickListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		 AdView adView = (AdView)this.findViewById(R.id.adView1);
			 AdRequest adRequest = new AdRequest.Builder().build();
			 adView.loadAd(adRequest);
	}
	protected void onDestroy() {
	    super.onDestroy();
	    database.close();
	  }
	
	/**
	 * texts is not cleared here, so each call appends all collected names again and builds a new
	 * adapter.
	 */
	public void query(){
		List<MessageEntry> entries = database.getCollected();
		  for (MessageEntry e : entries) { 
			  texts.add(e.name);
		  }
		  adapter = new CheckedCollectAdapter(this, texts);
	}
}
