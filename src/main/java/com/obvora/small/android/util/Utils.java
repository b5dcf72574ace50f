package com.obvora.small.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

public class Utils {

    /**
     * The channel named by the manifest meta-data UMENG_CHANNEL, or "" when the manifest names none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Draws the QR code of url, 200dp wide, and saves it to the gallery; a toast tells the outcome.
     */
    public static void viewSaveToImage(Context context, String url) {
        String saved = null;
        try {
            Bitmap bitmap = EncodingHandler.createQRCode(url,
                    (int) (200 * context.getResources().getDisplayMetrics().density));
            saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "qcode", null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ToastUtils.show(saved != null ? "已保存到相册" : "保存失败");
    }
}
