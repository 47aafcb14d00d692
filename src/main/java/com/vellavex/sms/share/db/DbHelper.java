/*
 * Opens the SQLite file mymessage.db at schema version 1. On first creation it builds two
 * identically shaped tables, message and collect, each with an autoincrement _id, name, num and
 * info.
 */
package com.vellavex.sms.share.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

	public DbHelper(Context context) {
		super(context, "mymessage.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS message(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, num INTEGER, info TEXT)";
		db.execSQL(sql);
		sql = "CREATE TABLE IF NOT EXISTS collect(_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, num INTEGER, info TEXT)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only when a stored database has an older version than the one passed to the
		// constructor, and adds an "other" column to both tables.
		String sql = "ALTER TABLE message ADD COLUMN other STRING";
		db.execSQL(sql);
		sql = "ALTER TABLE collect ADD COLUMN other STRING";
		db.execSQL(sql);
	}

}
