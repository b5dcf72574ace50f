/*
 * Checks the camera, storage read and storage write permissions together. If any one is missing,
 * it asks for all three under request code 1.
 */
package com.obvora.small.android.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * 相机与存储权限
 */
public class PermissionUtil {
    private static final int REQUEST_CAMERA = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 已全部授权返回 true；否则发起申请并返回 false
     */
    public static boolean verifyCameraPermissions(Activity activity) {
        for (String p : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                // The check returns false at once. The user's answer only arrives later in the
                // Activity's permission-result callback, so the caller has to retry from there.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CAMERA);
                return false;
            }
        }
        return true;
    }
}
