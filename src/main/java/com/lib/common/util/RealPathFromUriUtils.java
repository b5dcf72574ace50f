/*
 * Turns an image Uri into a file-system path. File Uris return their own path, while media and
 * download documents are first turned into a MediaStore or downloads content Uri. Every content
 * case then reads the first row's DATA column through dataColumn, and any case that cannot be
 * resolved yields null.
 */
package com.lib.common.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由 Uri 得到图片文件路径: file Uris, media content Uris and media documents.
 */
public class RealPathFromUriUtils {

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id carries a type prefix, as in "image:42"; only the part after the
            // colon, "42", is matched against the Images _ID, and an id with no colon is used
            // whole.
            String id = DocumentsContract.getDocumentId(uri);
            return dataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?",
                    new String[]{id.substring(id.indexOf(':') + 1)});
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            Uri content;
            try {
                content = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(DocumentsContract.getDocumentId(uri)));
            } catch (NumberFormatException e) {
                return null;
            }
            return dataColumn(context, content, null, null);
        }
        return dataColumn(context, uri, null, null);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
