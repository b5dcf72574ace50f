/*
 * Runtime permissions and start-for-result without overriding the activity's callbacks. Each call
 * adds a new, viewless HolderFragment carrying the callback, commits it synchronously, and lets
 * that fragment make the request. The fragment reports the outcome to the callback and removes
 * itself. Every request uses the same REQUEST_CODE.
 */
package com.lib.common.permmison;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限 and start-for-result through a hidden fragment of the (support) activity: tryReqs answers ok,
 * refuse, or goSettings (denied for good); tryOnResultReqs hands the result Intent (null unless RESULT_OK)
 * to the callback.
 */
public class PermissionCompat {

    /**
     * Used for every permission and activity-result request, and passed back in ok, refuse and
     * goSettings.
     */
    public static final int REQUEST_CODE = 0x3f1;

    public static void tryReqs(Activity activity, PerCompatCallbackAdpt callback, String[] permissions) {
        // Starts true, so an empty permission array counts as granted and calls ok at once without
        // asking.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.ok(REQUEST_CODE);
        } else {
            // Only asked when at least one permission is missing; the whole array is requested
            // again.
            holder(activity, callback).requestPermissions(permissions, REQUEST_CODE);
        }
    }

    public static void tryOnResultReqs(Activity activity, PerCompatCallbackAdpt callback, Intent intent, Bundle options) {
        holder(activity, callback).startActivityForResult(intent, REQUEST_CODE, options);
    }

    /**
     * The activity has to be a FragmentActivity, or the cast throws ClassCastException. commitNow
     * attaches the fragment before it returns, so the request can be made on it straight away.
     */
    private static HolderFragment holder(Activity activity, PerCompatCallbackAdpt callback) {
        HolderFragment fragment = new HolderFragment();
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment;
    }

    public static class HolderFragment extends Fragment {
        /**
         * Lives only in memory; it is not saved with the fragment's state.
         */
        PerCompatCallbackAdpt mCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as not granted with no
            // rationale, so it ends in goSettings.
            boolean granted = grantResults.length > 0;
            boolean askAgain = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // A denied permission for which the system would still show a rationale means
                    // the user can be asked again. Example: two permissions, one denied with
                    // rationale true, gives refuse; if that one was denied with rationale false,
                    // the result is goSettings.
                    askAgain |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // The fragment is removed before the callback runs, so a callback that starts a new
            // request gets a fresh holder.
            done();
            if (mCallback == null) {
                return;
            }
            if (granted) {
                mCallback.ok(requestCode);
            } else if (askAgain) {
                mCallback.refuse(requestCode);
            } else {
                mCallback.goSettings(requestCode);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            done();
            if (mCallback != null) {
                // Any result other than RESULT_OK, including cancel, hands the callback null.
                mCallback.onActivityResult(resultCode == Activity.RESULT_OK ? data : null);
            }
        }

        private void done() {
            if (getFragmentManager() != null) {
                // Removal allowing state loss, so it still goes through if the result arrives
                // after the activity saved its state.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
