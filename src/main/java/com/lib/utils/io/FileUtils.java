/*
 * File helpers: a byte-for-byte copy between paths, the app's private download directory, and a
 * file name and an extension taken from a URL.
 */
package com.lib.utils.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写
 */
public class FileUtils {

    public static boolean copyFile(String src, String dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Any exception, such as a missing source or an unwritable destination, gives false,
            // and the destination may then be partly written.
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** The download folder in the app's files dir, created when missing. */
    public static String getFileDirPath(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The last path segment of url, without query or extension. */
    public static String getNameFromUrl(String url) {
        String name = stripQuery(url);
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps a name that starts with a dot whole. For example,
        // "a/b/photo.jpg?x=1" gives "photo", while ".hidden" stays ".hidden".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The extension of url's last path segment, without the dot, or "". */
    public static String getFileSuffixFromUrl(String url) {
        String name = stripQuery(url);
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Here the test is dot >= 0, so ".hidden" gives "hidden", and "a/b/file" gives "".
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    private static String stripQuery(String url) {
        // Only the query is cut off, so a fragment after '#' stays in the name.
        int q = url.indexOf('?');
        return q >= 0 ? url.substring(0, q) : url;
    }
}
