/*
 * Registers a ContentProvider under MediaStore.AUTHORITY that is backed by an in-memory list of
 * file paths. addPicture writes a solid-colour JPEG into DCIM on external storage, appends its
 * path and returns a content Uri whose id is the path's 1-based position. query serves either
 * every row or the single row whose id matches that Uri. insert, update and delete change nothing.
 */
package com.calretec.lw16.liwang.camera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store as Robolectric hosts it for a test: a provider under "media" holding
 * picture files that the test writes to external storage, oldest first.
 */
public class MediaRows extends ContentProvider {
    /**
     * Index i holds the row with id i + 1; nothing removes entries, so ids stay fixed once given.
     */
    private final List<String> paths = new ArrayList<>();

    /**
     * Each call returns a new instance whose path list starts empty.
     */
    static MediaRows install() {
        return Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Writes a JPEG picture to external storage and adds it as the newest image; returns its row. */
    Uri addPicture(String name, int size) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The mkdirs result is ignored; when the directory already exists, the write simply goes
        // ahead.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 90));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are always JPEG at quality 90, whatever extension the given name has, so a
            // name without ".jpg" still holds a JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        paths.add(file.getPath());
        // The id is the list size after the add: the first picture becomes row 1 and the second
        // row 2.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With a null projection, the cursor has the _ID and DATA columns.
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Any Uri other than the table Uri is treated as a single-row lookup by its last segment,
        // so an id with no stored path (9 when two pictures exist) yields an empty cursor.
        boolean one = !uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        for (int i = 0; i < paths.size(); i++) {
            if (one && ContentUris.parseId(uri) != i + 1) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // DATA columns get the file path and every other requested column gets the row id,
                // so _ID reads i + 1.
                row[c] = MediaStore.Images.Media.DATA.equals(columns[c]) ? paths.get(i) : (Object) (i + 1);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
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
