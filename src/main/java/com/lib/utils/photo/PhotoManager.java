/*
 * Gets a photo path from the camera or the gallery for an Activity. The caller shows the chooser
 * sheet or calls a getPhotoBy method, forwards its own onActivityResult here, and then reads
 * getFilePath. TEMP_PATH is static and shared by every instance, so only the latest camera
 * request's target is known. mFilePath holds the last successful result and keeps it when a later
 * request is cancelled.
 */
package com.lib.utils.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lib.utils.R;

import java.io.File;

/**
 * 拍照/相册取图: the camera writes TEMP_PATH (request 3023), the gallery answers with a Uri (3022);
 * onActivityResult keeps the chosen file for getFilePath. The camera file is shared through the
 * FileProvider "&lt;package&gt;.fileprovider".
 */
public class PhotoManager {

    public static final int REQUEST_GALLERY = 3022;
    public static final int REQUEST_CAMERA = 3023;
    /** The file the last camera request writes. */
    public static String TEMP_PATH;
    private String mFilePath;

    public void getPhotoByCamera(Activity activity, String tempName) {
        // The external cache is used when available, otherwise the internal cache dir. The
        // FileProvider paths configuration must cover the chosen directory, or getUriForFile
        // throws.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, tempName);
        TEMP_PATH = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to, and read, the content Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void getPhotoByGallery(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    public void showGetPhotoDialog(Activity activity) {
        showGetPhotoDialog(activity, "temp_photo.jpg");
    }

    /** A sheet with take photo / pick photo / cancel (layout dialog_pic_layout). */
    public void showGetPhotoDialog(final Activity activity, final String tempName) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme_NoTitle);
        dialog.setContentView(R.layout.dialog_pic_layout);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel matches neither id, so it only closes the sheet.
                if (v.getId() == R.id.btn_take_photo) {
                    getPhotoByCamera(activity, tempName);
                } else if (v.getId() == R.id.btn_pick_photo) {
                    getPhotoByGallery(activity);
                }
            }
        };
        dialog.findViewById(R.id.btn_take_photo).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_pick_photo).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        dialog.show();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled or failed request leaves the previous path unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // For the camera, the path comes from TEMP_PATH, not from data.
            mFilePath = TEMP_PATH;
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            mFilePath = pathOf(activity, data.getData());
        }
    }

    public String getFilePath() {
        return mFilePath;
    }

    private static String pathOf(Activity activity, Uri uri) {
        // A file Uri carries the path directly. Other Uris are looked up in the MediaStore DATA
        // column, giving null when the provider returns no row.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
