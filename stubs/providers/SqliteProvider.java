/*
 * Base of the provider stand-ins (see CallLogProvider and ContactsProvider): an in-memory
 * SQLite database made from the subclass's schema. The app only reads and inserts, so update
 * and delete refuse.
 */
package providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

abstract class SqliteProvider extends ContentProvider {
    protected SQLiteDatabase db;

    /** The statements that create the provider's tables. */
    protected abstract String[] schema();

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : schema()) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app never updates " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app never deletes from " + uri);
    }
}
