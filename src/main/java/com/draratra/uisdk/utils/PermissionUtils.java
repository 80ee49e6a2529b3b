package com.draratra.uisdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    /** Request code of the requests made here; BaseActivity reports code 1 to onPermissionResult. */
    public static final int REQUEST_CODE = 1;

    public static boolean checkPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the contacts permission is held; otherwise asks for it and returns false. */
    public static boolean checkContactsPermission(Activity activity, String permission) {
        if (checkPermission(activity, permission)) {
            return true;
        }
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
        return false;
    }
}
