/*
 * Checks one runtime permission, chosen by a request code, and asks the system for it when it is
 * currently denied. The same code is passed as the requestCode, so the user's answer arrives later
 * in the activity's onRequestPermissionsResult with that number.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {


    /**
     * The values 101 to 105 pick the permission and are also handed to the system as the
     * requestCode.
     */
    public final static int PERMISSION_READ_EXTERNAL_STORAGE = 101;
    public final static int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;
    public final static int PERMISSION_CAMERA = 103;

    public final static int PERMISSION_READ_CONTACTS = 104;

    public final static int PERMISSION_READ_PHONE_STATE = 105;


    /**
     * Returns false only when a permission request was just started, so the caller has to wait for
     * the result callback. Returns true when the permission is already granted or when the code
     * matches none of the cases. It handles all five codes, not only the camera one.
     */
    public static boolean requestCameraPermission(Activity activity, int request) {
        switch (request) {
            case PERMISSION_CAMERA:
                // Only the PERMISSION_DENIED state starts a request, and the request array holds
                // just that one permission.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA},
                            request);
                    return false;
                }
                break;
            case PERMISSION_READ_CONTACTS:
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            request);
                    return false;
                }
                break;
            case PERMISSION_READ_EXTERNAL_STORAGE:
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            request);
                    return false;
                }
                break;
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            request);
                    return false;
                }
                break;
            case PERMISSION_READ_PHONE_STATE:
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            request);
                    return false;
                }
                break;
        }
        // Reached through break after a granted check, or directly for an unknown code.
        return true;
    }
}
