/*
 * Stand-in for Android's call-log provider (authority "call_log"), which Robolectric lacks.
 * It keeps CallLog.Calls rows (_id, number, name, type, date, duration) in SQLite, answers
 * queries on CallLog.Calls.CONTENT_URI with the caller's selection and sort order, and
 * notifies observers when a call is inserted, as the real provider does.
 */
package providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

public class CallLogProvider extends SqliteProvider {
    @Override
    protected String[] schema() {
        return new String[] {"CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                + " name TEXT, type INTEGER, date INTEGER, duration INTEGER)"};
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, db.insert("calls", null, values));
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return row;
    }

    @Override
    public String getType(Uri uri) {
        return CallLog.Calls.CONTENT_TYPE;
    }
}
