/*
 * Screen listing texts the user wrote, read from MessageDao.query() and shown through
 * CheckedOwnAdapter in the same layout the favorites screen uses, titled "My Sms".
 * DeleteOwnClickListener and OwnItemClickListener receive this activity to use delete,
 * clearEntries and shareText. The DAO is opened in onCreate and closed in onDestroy.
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

public class MyOwnText extends Activity {
	private MessageDao database;
	private ListView listView;
	private Button addButton;
	ArrayList texts = new ArrayList();
	CheckedOwnAdapter adapter;
	TextView title;
	/**
	 * Nulls indexes 0 to size-1 of the static CheckedOwnAdapter.checkedPositions.
	 */
	final void clearEntries()
	  {
	    for (int i = 0; i < CheckedOwnAdapter.checkedPositions.size(); i++)
	    {
	      CheckedOwnAdapter.checkedPositions.put(i, null);
	    }
	  }
	final void shareText(String subject, String text)
	  {
	    Intent intent = new Intent("android.intent.action.SEND");
	    intent.setType("text/plain");
	    intent.putExtra("android.intent.extra.TEXT", text);
	    startActivity(Intent.createChooser(intent, "Send Message Via... "));
	  }
	/**
	 * Deletes through deleteMessage, matching on the name field only.
	 */
	public void delete(String text) {
		MessageEntry entry = new MessageEntry();
		entry.name = text;
		database.deleteMessage(entry);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myowntext);
		addButton = (Button) findViewById(R.id.ownbtn1);
		title = (TextView) findViewById(R.id.cattitle2);
		title.setText("My Sms");
		database = new MessageDao(this);
		
		listView = (ListView) findViewById(R.id.ownlist);
		
		// Builds adapter, so this call has to come before setAdapter.
		query();
		
		addButton.setOnClickListener(new DeleteOwnClickListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OwnItemClickListener(this));
		 AdView adView = (AdView)this.findViewById(R.id.adView1);
			 AdRequest adRequest = new AdRequest.Builder().build();
			 adView.loadAd(adRequest);
	}
	protected void onDestroy() {
	    super.onDestroy();
	    database.close();
	  }
	
	/**
	 * Appends to texts without clearing it first, then replaces adapter with one over the whole
	 * list.
	 */
	public void query(){
		List<MessageEntry> entries = database.query();
		  for (MessageEntry e : entries) { 
			  texts.add(e.name);
		  }
		  adapter = new CheckedOwnAdapter(this, texts);
	}
}
