/*
 * Serves saved works read-only to other apps. uriFor builds the content address from a file's
 * name, and openFile maps any address back to that name inside the works folder. Every file is
 * reported as PNG, and query, insert, delete and update do nothing.
 */
package com.sydalix.camerayq;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.sydalix.camerayq.util.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the app that a work is shared with read it, through content://com.sydalix.camerayq.works/NAME.
 */
public class WorkProvider extends ContentProvider {
    public static Uri uriFor(File work) {
        return Uri.parse("content://com.sydalix.camerayq.works/" + work.getName());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the last path segment is kept, so a nested path such as /a/b.png still resolves to
        // b.png in the works folder.
        File work = new File(ImageUtil.worksDir(getContext()), new File(uri.getPath()).getName());
        return ParcelFileDescriptor.open(work, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Returning true marks the provider as loaded; it has nothing to set up.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
