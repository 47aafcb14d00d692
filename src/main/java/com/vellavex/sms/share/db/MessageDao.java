/*
 * Data access for the message and collect tables. One writable database is opened in the
 * constructor and reused by every method until close. Each table has matching operations: batch
 * insert in one transaction, read all rows into MessageEntry objects, and delete by name. The
 * cursor methods return open cursors that the caller must close, while the list methods close
 * theirs after copying.
 */
package com.vellavex.sms.share.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {
	private DbHelper helper;
	private SQLiteDatabase database;

	public MessageDao(Context context) {
		helper = new DbHelper(context);
		database = helper.getWritableDatabase();
	}

	public void add(List<MessageEntry> messages) {
		// All inserts commit together. If any execSQL throws, setTransactionSuccessful is skipped
		// and endTransaction rolls the whole batch back.
		database.beginTransaction();
		try {
			for (MessageEntry message : messages) {
				// Passing null for _id lets SQLite assign the next autoincrement id. Only name,
				// num and info come from the entry.
				database.execSQL(
						"INSERT INTO message VALUES(null, ?, ?, ?)",
						new Object[] { message.name, Integer
								.valueOf(message.num), message.info });
			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public List<MessageEntry> query() {
		ArrayList messages = new ArrayList();

		Cursor c = queryTheCursor();

		while (c.moveToNext()) {
			MessageEntry m = new MessageEntry();
			m.id = c.getInt(c.getColumnIndex("_id"));
			m.name = c.getString(c.getColumnIndex("name"));
			m.num = c.getInt(c.getColumnIndex("num"));
			m.info = c.getString(c.getColumnIndex("info"));
			messages.add(m);
		}
		c.close();
		return messages;
	}

	public Cursor queryTheCursor() {
		return database
				.rawQuery("SELECT * FROM message", null);
	}

	public void deleteMessage(MessageEntry message) {
		// Removes every row whose name equals the entry's name, not only the row with its id.
		database.delete("message",
				"name=?", new String[] { message.name });
	}

	public void saveCollected(List<MessageEntry> messages) {
		database.beginTransaction();
		try {
			for (MessageEntry message : messages) {
				database.execSQL(
						"INSERT INTO collect VALUES(null, ?, ?, ?)",
						new Object[] { message.name, Integer
								.valueOf(message.num), message.info });
			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public List<MessageEntry> getCollected() {
		ArrayList messages = new ArrayList();

		Cursor c = queryCollectCursor();

		while (c.moveToNext()) {
			MessageEntry m = new MessageEntry();
			m.id = c.getInt(c.getColumnIndex("_id"));
			m.name = c.getString(c.getColumnIndex("name"));
			m.num = c.getInt(c.getColumnIndex("num"));
			m.info = c.getString(c.getColumnIndex("info"));
			messages.add(m);
		}
		c.close();
		return messages;
	}

	public Cursor queryCollectCursor() {
		return database
				.rawQuery("SELECT * FROM collect", null);
	}

	public void deleteCollected(MessageEntry message) {
		database.delete("collect",
				"name=?", new String[] { message.name });
	}

	public void close() {
		database.close();
	}
}
