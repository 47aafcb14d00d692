/*
 * Opens the smsapp database at schema version 1 and reads its favorites table of category, text
 * and version columns. Both readers swallow any failure: getLatestVersion then returns -1, and
 * getFavorites returns whatever rows it read before the failure.
 */
package com.vellavex.sms.share;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SMSDatabaseHelper extends SQLiteOpenHelper {
	public SMSDatabaseHelper(Context context) {
		super(context, "smsapp", null, 1);
	}

	public long getLatestVersion() {
		// Scans every row for the largest version; the value stays -1 when the table is empty or
		// the query fails.
		long version = -1L;
		try {
			Cursor cursor = getReadableDatabase().query("favorites",
					new String[] { "version" }, null, null, null, null, null);
			while (cursor.moveToNext()) {
				long curVersion = cursor.getLong(0);
				if (curVersion > version) {
					version = curVersion;
				}
			}
			cursor.close();
		} catch (Throwable th) {
		}
		return version;
	}

	public List getFavorites() {
		ArrayList rows = new ArrayList();
		try {
			Cursor cursor = getReadableDatabase().query(
					"favorites",
					new String[] { "catname",
							"smstext", "version" }, null,
					null, null, null, null);
			while (cursor.moveToNext()) {
				rows
						.add(new String[] { cursor.getString(0),
								cursor.getString(1), cursor.getString(2)});
			}
			cursor.close();
		} catch (Throwable th) {
		}
		return rows;
	}

	public void onCreate(SQLiteDatabase db) {
		db
				.execSQL("CREATE TABLE favorites (catname VARCHAR , smstext VARCHAR , version INTEGER)");
	}

	/**
	 * Left empty, so a version bump keeps the existing table as it is.
	 */
	public void onUpgrade(SQLiteDatabase db,
			int oldVersion, int newVersion) {
	}
}
