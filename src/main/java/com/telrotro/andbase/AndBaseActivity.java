/*
 * Base activity holding a static stack of activities shared by every subclass. It also offers a
 * deprecated permission helper that maps an int code to a permission name, requests it, and
 * reports the outcome through onPermissionResult.
 */
package com.telrotro.andbase;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.Stack;

import unnamed.PermissionNames;

public abstract class AndBaseActivity extends AppCompatActivity {
    /**
     * Null until the first addActivity call creates it; being static, it is shared by all
     * activities using this base.
     */
    public static Stack<Activity> activityStack;


    @Deprecated
    public void onPermissionResult(int permissionCode, boolean accessPermission) {

    }

    @Deprecated
    public boolean checkPermission(int permissionCode) {
        // permissionCode indexes PermissionNames.PERMISSIONS and is reused as the request code, so
        // onRequestPermissionsResult gets the same number back; an out-of-range code throws.
        String permissionName = PermissionNames.PERMISSIONS[permissionCode];
        if (ContextCompat.checkSelfPermission(this, permissionName) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // false means the request is still pending; the answer arrives later through
        // onPermissionResult.
        ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionCode);
        return false;
    }

    public boolean removeActivity(Activity activity) {
        if (activityStack != null) {
            return activityStack.remove(activity);
        }
        return false;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts; an empty result array, as when the request is interrupted,
        // is treated as denied.
        boolean hasPermission=grantResults.length > 0 && grantResults[0] == PackageManager
                .PERMISSION_GRANTED;
        onPermissionResult(requestCode, hasPermission);
    }
}
