/*
 * Maps four app-defined request codes to one runtime permission each and asks the user for it when
 * it is denied. The same code is passed to requestPermissions, so the Activity's permission result
 * callback can tell which request answered. A return of true means the permission is already
 * granted or the code is unknown; false means a request dialog was started and the outcome arrives
 * later through that callback.
 */
package com.obvora.small.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * @excerpt 自定义权限
 */
public class PermissionUtil {

    /**
     * Codes 101 to 104 serve both as switch keys here and as the requestCode reported back to the
     * Activity, so they must stay distinct.
     */
    public static final int PERMISSION_READ_EXTERNAL_STORAGE = 101;
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;
    public static final int PERMISSION_CAMERA = 103;
    public static final int PERMISSION_READ_CONTACTS = 104;


    //动态申请权限
    public static boolean requestCameraPermission(Activity activity, int pRequestPermission) {
        // Example: code 103 with camera denied requests CAMERA and returns false; with camera
        // granted it breaks out and returns true; code 999 falls to default and returns true
        // without checking anything.
        switch (pRequestPermission) {
            case PERMISSION_READ_EXTERNAL_STORAGE:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pRequestPermission);
                    return false;
                }
                break;
            case PERMISSION_WRITE_EXTERNAL_STORAGE: {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, pRequestPermission);
                    return false;
                }
            }
            break;
            case PERMISSION_CAMERA: {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, pRequestPermission);
                    return false;
                }
            }
            break;
            case PERMISSION_READ_CONTACTS: {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, pRequestPermission);
                    return false;
                }
            }
            break;
            default:
                break;
        }
        return true;
    }
}
