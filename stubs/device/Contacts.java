/*
 * Stand-in for the device's contacts: the contacts provider (ContactsContract.AUTHORITY) that
 * answers a query with the e-mail addresses of the phone's contacts, as the e-mail rows' DATA
 * column. The addresses are the "contacts" part of stubs/social.json (read through
 * social.StandinAccounts). The start and the tests put it on the device (AppDriver).
 */
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.json.JSONArray;

import social.StandinAccounts;

public class Contacts extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Email.DATA });
		JSONArray emails = StandinAccounts.get("contacts").optJSONArray("emails");
		for (int i = 0; i < emails.length(); i++) {
			cursor.addRow(new Object[] { emails.optString(i) });
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
