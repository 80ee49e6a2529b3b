// Storage permission checks for the device id
// files.
package com.g.bratanix.applist;

import android.content.Context;
import android.content.pm.PackageManager;

import com.g.bratanix.session.SdkConfig;

public final class PermissionChecker {

    /** May read the device id files under /sdcard. */
    public static boolean hasPermission() {
        return granted("android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasStoragePermission() {
        return granted("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static boolean granted(String permission) {
        Context context = SdkConfig.getContext();
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
