/*
 * Stand-in for Android's contacts provider (authority "com.android.contacts"), which
 * Robolectric lacks. It keeps contacts (display_name, one phone number, an optional photo) in
 * SQLite and answers the queries the app makes: PhoneLookup by number (_id, display_name), a
 * contact by its URI (_id, display_name, has_phone_number), a contact's photo, and
 * Phone.CONTENT_URI with the caller's selection (contact_id, data1 the number). Inserting into
 * Contacts.CONTENT_URI display_name, data1 (the number, may be left out) and data15 (the photo)
 * adds a contact and notifies observers.
 */
package providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsProvider extends SqliteProvider {
    private static final int CONTACTS = 1;
    private static final int CONTACT = 2;
    private static final int PHOTO = 3;
    private static final int PHONE_LOOKUP = 4;
    private static final int PHONES = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", PHOTO);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
    }

    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                    + " has_phone_number INTEGER, data15 BLOB)",
            "CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " data1 TEXT, digits TEXT)",
            "CREATE VIEW phone_lookup AS SELECT contacts._id AS _id, display_name, data1 AS number,"
                    + " digits FROM contacts JOIN phones ON phones.contact_id = contacts._id"};
    }

    /** A number's digits alone, so that "+1 555-0100" and "15550100" are the same number. */
    private static String digits(String number) {
        return number.replaceAll("[^0-9]", "");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case CONTACT:
                return db.query("contacts", projection, "_id = ?", new String[] {uri.getLastPathSegment()},
                        null, null, null);
            case PHOTO:
                return db.query("contacts", new String[] {"data15"}, "_id = ? AND data15 IS NOT NULL",
                        new String[] {uri.getPathSegments().get(1)}, null, null, null);
            case PHONE_LOOKUP:
                return db.query("phone_lookup", projection, "digits = ?",
                        new String[] {digits(uri.getLastPathSegment())}, null, null, null);
            case PHONES:
                return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("not a contacts query the app makes: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != CONTACTS) {
            throw new IllegalArgumentException("contacts are inserted at " + ContactsContract.Contacts.CONTENT_URI);
        }
        String number = values.getAsString("data1");
        ContentValues contact = new ContentValues();
        contact.put("display_name", values.getAsString("display_name"));
        contact.put("has_phone_number", number == null ? 0 : 1);
        contact.put("data15", values.getAsByteArray("data15"));
        long id = db.insert("contacts", null, contact);
        if (number != null) {
            ContentValues phone = new ContentValues();
            phone.put("contact_id", id);
            phone.put("data1", number);
            phone.put("digits", digits(number));
            db.insert("phones", null, phone);
        }
        getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    @Override
    public String getType(Uri uri) {
        return ContactsContract.Contacts.CONTENT_TYPE;
    }
}
