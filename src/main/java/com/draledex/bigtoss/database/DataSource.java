/*
 * Wraps the helper's writable database to insert, look up, increment, delete and list token rows,
 * turning each row into a Token. open must run before any other method, since database stays null
 * until then. close releases the helper's connection. Lookups match the token column exactly and
 * use the first matching row.
 */
package com.draledex.bigtoss.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DataSource {
	
	// Database fields
	private SQLiteDatabase database;
	private BigtossSQLiteHelper dbHelper;
	/**
	 * This order fixes the indexes cursorToToken reads: 0 is id, 1 is token and 2 is count.
	 */
	private String[] allColumns = { BigtossSQLiteHelper.COLUMN_ID,
			BigtossSQLiteHelper.COLUMN_TOKEN ,BigtossSQLiteHelper.COLUMN_COUNT};

	public DataSource(Context context) {
		dbHelper = new BigtossSQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public Token createToken(String token, int count) {

		ContentValues values = new ContentValues();
		values.put(BigtossSQLiteHelper.COLUMN_TOKEN, token);
		values.put(BigtossSQLiteHelper.COLUMN_COUNT, count);

		// insert returns the new row id, or -1 on failure; in that case the query below finds no
		// row and null is returned.
		long insertId = database.insert(
				BigtossSQLiteHelper.TABLE_TOKENS, null, values);

		// get the recent inserted row data
		Cursor cursor = database.query(
				BigtossSQLiteHelper.TABLE_TOKENS, allColumns,
				BigtossSQLiteHelper.COLUMN_ID + " = " + insertId, null,
				null, null, null);

		Token newToken = null;
		// set tokens now using cursor
		if (cursor != null && cursor.moveToFirst()) {
			newToken = cursorToToken(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}

		return newToken;
	}

	/**
	 * Reads, then writes: the token must already exist, because its current count comes from
	 * getTokenByString. A count of 3 is written back as 4 on every row with that exact token text.
	 */
	public void updateTokenCount(String token) {

		Token tempToken = getTokenByString(token);
		ContentValues cv = new ContentValues();
		cv.put(BigtossSQLiteHelper.COLUMN_COUNT,tempToken.getCount()+1);
		database.update(BigtossSQLiteHelper.TABLE_TOKENS, cv,
				BigtossSQLiteHelper.COLUMN_TOKEN + " = ?",
				new String[] { token });
	}
	
	public void updateIsTeamsSelected(String token) {
	}

	public Token getTokenByString(String token) {
		System.out.println("getting token releted data : " + token);
		// The bound "?" keeps the token text out of the SQL string, so quotes inside a token need
		// no escaping.
		Cursor cursor = database.query(
				BigtossSQLiteHelper.TABLE_TOKENS, allColumns,
				BigtossSQLiteHelper.COLUMN_TOKEN + " = ?", new String[] { token },
				null, null, null);

		Token tempToken = null;
		// set tokens now using cursor
		if (cursor != null && cursor.moveToFirst()) {
			tempToken = cursorToToken(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}
		
		return tempToken;
	}

	public void deleteToken(Token token) {
		long id = token.getId();
		System.out.println("Token deleted with id: " + id);
		database.delete(BigtossSQLiteHelper.TABLE_TOKENS,
				BigtossSQLiteHelper.COLUMN_ID + " = " + id, null);
	}

	public ArrayList<Token> getAllTokens() {

		ArrayList<Token> tokens = new ArrayList<Token>();

		Cursor cursor = database.query(
				BigtossSQLiteHelper.TABLE_TOKENS, allColumns, null, null, null, null,
				null);

		// On an empty table moveToFirst fails and isAfterLast is already true, so an empty list is
		// returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Token token = cursorToToken(cursor);
			tokens.add(token);
			cursor.moveToNext();
		}

		// make sure to close the cursor
		cursor.close();
		return tokens;
	}

	private Token cursorToToken(Cursor cursor) {
		Token token = new Token();
		token.setId(cursor.getLong(0));
		token.setToken(cursor.getString(1));
		token.setCount(cursor.getInt(2));
		return token;
	}

}
