/*
 * The caller builds one PermissionUtil per Activity and calls requestPermissions. Only the
 * permissions not yet granted are requested, through a RequestFragment kept in the Activity's
 * FragmentManager under TAG. The fragment holds the most recent listener and turns the system's
 * answer into one of onGranted, onShouldShowRationale or onDenied.
 */
package com.obvora.small.android.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授权时直接 onGranted，否则由一个无界面的 Fragment 申请并接收结果
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtilFragment";
    private static final int REQUEST_CODE = 0x5A;
    private final Activity mActivity;

    public PermissionUtil(Activity activity) {
        mActivity = activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        // Below API 23 there are no runtime requests, so the listener gets onGranted whatever the
        // check found.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGranted();
            return;
        }
        FragmentManager fm = mActivity.getFragmentManager();
        // Reusing the fragment found under TAG stops repeated calls from adding more fragments.
        // Its listener is replaced, so only the latest caller hears the result.
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add at once, because Fragment.requestPermissions needs the fragment
            // attached to the Activity.
            fm.executePendingTransactions();
        }
        fragment.listener = listener;
        fragment.requestPermissions(denied.toArray(new String[denied.size()]), REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results carrying other request codes are not this helper's. With no listener there
            // is no one to report to.
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                // A missing entry in grantResults counts as denied; the system returns empty
                // results when a request is interrupted.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // One denied permission that still warrants a rationale is enough to choose
                    // onShouldShowRationale for the whole denied list. For example, with CAMERA
                    // and STORAGE denied and a rationale only for CAMERA, both are passed there.
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onGranted();
            } else if (rationale) {
                listener.onShouldShowRationale(denied);
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
