/*
 * Writes a bitmap to a file path as JPEG, creating missing parent folders first.
 */
package com.obvora.small.android.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap 保存
 */
public class BitMapUtils {

    /**
     * 以 JPEG 保存到 path，成功返回 path，失败（含 bitmap 为 null）返回 null
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                // The mkdirs result is not checked; if the folder still cannot be made, opening
                // the stream throws and the method returns null.
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 90 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                // Closes even when compress or flush throws.
                fos.close();
            }
            return path;
        } catch (Exception e) {
            return null;
        }
    }
}
