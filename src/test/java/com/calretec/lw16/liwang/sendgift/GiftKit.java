package com.calretec.lw16.liwang.sendgift;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The phone book the gift screens lean on, as the device's contacts provider keeps it. */
final class GiftKit {
    private GiftKit() {
    }

    /** Sets up this test's phone book with name/phone pairs and lets the app read it. */
    static void contacts(String... nameAndPhone) {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBook.rows.clear();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < nameAndPhone.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, nameAndPhone[i]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, nameAndPhone[i + 1]);
            app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * The phone book as the device's contacts provider keeps it: phone rows with the display name,
     * the number (data1) and the sort key (the name, as for names without a phonetic key).
     */
    public static class PhoneBook extends ContentProvider {
        static final List<ContentValues> rows = Collections.synchronizedList(new ArrayList<ContentValues>());

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<ContentValues> sorted = new ArrayList<>(rows);
            Collections.sort(sorted, (a, b) -> a.getAsString("sort_key").compareTo(b.getAsString("sort_key")));
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put("sort_key", values.getAsString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            rows.add(row);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
