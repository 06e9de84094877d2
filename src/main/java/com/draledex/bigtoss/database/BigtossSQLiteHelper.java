/*
 * Creates and versions the local SQLite database that stores token strings, each with an integer
 * count. The table is built on first open. When the version passed to the superclass is newer than
 * the stored one, the table is dropped and rebuilt empty.
 */
package com.draledex.bigtoss.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BigtossSQLiteHelper extends SQLiteOpenHelper {
	
	public static final String TABLE_TOKENS = "the_bigtoss_user_data_info";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TOKEN = "token";
	public static final String COLUMN_COUNT = "count";

	private static final String DATABASE_NAME = "the_bigtoss_user_tokens.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open; a device still
	 * at 5 loses every stored token when moving to 6.
	 */
	private static final int DATABASE_VERSION = 6;

	/**
	 * The autoincrement _id gives each insert a fresh row id, which DataSource uses to read back
	 * the row it just wrote.
	 */
	private static final String DATABASE_CREATE = "create table if not exists "
			+ TABLE_TOKENS + "( " + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_TOKEN
			+ " text not null," + COLUMN_COUNT + " integer);";

	public BigtossSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(BigtossSQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOKENS);
		onCreate(db);
	}

}
