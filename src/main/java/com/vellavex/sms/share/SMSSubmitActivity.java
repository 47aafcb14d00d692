/*
 * Screen where the user types a message and submits it to the MessageDao store. A click rejects
 * blank text, then rejects text that is already stored, and otherwise adds one MessageEntry and
 * clears the field. The store is opened in onCreate and closed in onDestroy, so onClick relies on
 * onCreate having run.
 */
package com.vellavex.sms.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.vellavex.sms.share.db.MessageDao;
import com.vellavex.sms.share.db.MessageEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SMSSubmitActivity extends Activity implements View.OnClickListener {
	private Spinner categorySpinner = null;
	Handler handler = null;
	private MessageDao messageStore;
	private EditText messageInput = null;
	ArrayList messageList = new ArrayList();
	int count = 0;

	/**
	 * Loads every stored entry and compares names exactly, so a change in case or in surrounding
	 * spaces counts as a different message.
	 */
	public boolean containsMessage(String message) {
		List entries = messageStore.query();
		Iterator iter = entries.iterator();
		while (iter.hasNext()) {
			MessageEntry entry = (MessageEntry) iter.next();
			if (message.equals(entry.name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		String smsText = this.messageInput.getText().toString();
		// Blank means empty after trimming, but the untrimmed text is what gets stored.
		if (smsText == null || smsText.trim().length() == 0) {
			Toast.makeText(this, "Please input the SMS Text", Toast.LENGTH_LONG)
					.show();
		} else {
			if (!containsMessage(smsText)) {
				ArrayList entries = new ArrayList();
				entries.add(new MessageEntry(smsText, 10,
						"new my own message"));
				messageStore.add(entries);
				Toast.makeText(getApplicationContext(),
						"Insert your message , done", Toast.LENGTH_SHORT)
						.show();
				// Cleared only after a successful insert, so a rejected duplicate stays in the
				// field for editing.
				this.messageInput.setText("");
			} else {
				Toast.makeText(getApplicationContext(),
						"You have already collected", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smsubmit);
		messageStore = new MessageDao(this);
		this.messageInput = ((EditText) findViewById(R.id.smsedit));
		Button submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		this.messageStore.close();
	}

}
