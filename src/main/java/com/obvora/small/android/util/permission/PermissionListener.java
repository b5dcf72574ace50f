/*
 * Callbacks a permission request reports to: granted, denied with a list, or rationale.
 */
package com.obvora.small.android.util.permission;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermission);
    void onShouldShowRationale(List<String> mPermissions);
}
