/*
 * Copies what an ImageView currently draws into a JPEG in a SmallQX folder on external storage,
 * then registers it with the media store and asks the media scanner to index it. The drawing cache
 * is switched on only while the bitmap is captured. Each outcome is reported by a toast.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把 ImageView 当前显示的图片保存到相册
 */
public class SaveImageUtil {

    public static void saveImageToGallery(Context context, ImageView imageView) {
        // The cache has to be enabled and built before getDrawingCache can return a bitmap; it
        // comes back null when the view has no size or is too large to cache.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        Bitmap cache = imageView.getDrawingCache();
        if (cache == null) {
            imageView.setDrawingCacheEnabled(false);
            ToastUtils.makeText("保存失败");
            return;
        }
        // The cache bitmap belongs to the view and is dropped when the cache is disabled, so a
        // separate copy is taken before switching it off.
        Bitmap bmp = Bitmap.createBitmap(cache);
        imageView.setDrawingCacheEnabled(false);
        File appDir = new File(Environment.getExternalStorageDirectory(), "SmallQX");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp names each file, so successive saves do not overwrite one
        // another.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Adds the written file to the media store's image collection, with fileName as its
            // title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.makeText("保存失败");
            return;
        }
        // Reached only after writing succeeded; the broadcast asks the media scanner to index the
        // new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.makeText("保存成功");
    }
}
