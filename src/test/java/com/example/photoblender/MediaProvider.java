package com.example.photoblender;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The test's answer for MediaStore: a query gives as _data the Uri's path and the row that its
 * selection arguments name; an insert records the values and gives a row whose file can be written, or
 * fails when failInserts is set.
 */
public class MediaProvider extends ContentProvider {
    static ContentValues inserted;
    static File written;
    static boolean failInserts;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        cursor.addRow(new Object[]{uri.getPath() + (selectionArgs == null ? "" : "?" + selectionArgs[0])});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted = values;
        return failInserts ? null : Uri.withAppendedPath(uri, "7");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            written = File.createTempFile("gallery", ".jpg");
        } catch (java.io.IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(written, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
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
