// Stand-in for TakePhoto 4.x PermissionManager: camera and storage permissions for the picking calls, asked from Android.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    public static final int REQUEST_TAKE_PHOTO = 2000;

    public enum TPermissionType { GRANTED, NOT_NEED, DENIED, WAIT, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String name = method.getName();
        if (!name.startsWith("onPick")) return TPermissionType.NOT_NEED;
        Activity a = contextWrap.getActivity();
        List<String> ask = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(a, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ask.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (name.startsWith("onPickFromCapture") && ContextCompat.checkSelfPermission(a, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            ask.add(Manifest.permission.CAMERA);
        if (ask.isEmpty()) return TPermissionType.GRANTED;
        ActivityCompat.requestPermissions(a, ask.toArray(new String[0]), REQUEST_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_TAKE_PHOTO) return TPermissionType.WAIT;
        boolean camera = true, storage = true;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (Manifest.permission.CAMERA.equals(permissions[i])) camera = granted;
            else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) storage = granted;
        }
        return camera && storage ? TPermissionType.GRANTED : camera ? TPermissionType.ONLY_STORAGE_DENIED
                : storage ? TPermissionType.ONLY_CAMERA_DENIED : TPermissionType.DENIED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        String tip = null;
        switch (type) {
            case DENIED: tip = "相机和存储权限被拒绝"; break;
            case ONLY_CAMERA_DENIED: tip = "相机权限被拒绝"; break;
            case ONLY_STORAGE_DENIED: tip = "存储权限被拒绝"; break;
            case GRANTED:
                if (invokeParam == null) return;
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (Exception e) {
                    tip = "操作失败";
                }
                break;
            default: return;
        }
        if (tip == null) return;
        listener.takeFail(null, tip);
        Toast.makeText(activity.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
