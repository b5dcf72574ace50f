/*
 * Converts a bitmap to PNG bytes and can free the source bitmap once the bytes exist.
 */
package com.obvora.small.android.library.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 转换
 */
public class BitmapUtil {

    /**
     * 压缩为 PNG 字节（微信分享缩略图），needRecycle 时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has written every byte.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
