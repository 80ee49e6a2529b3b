package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission, which has no runtime dialog: request opens its settings
 * page, and the answer is checked when the screen returns (BaseActivity passes every permission
 * result here as well).
 */
public class PermissionHelper {

    private static PermissionHelper instance;

    private SimpleCallback pending;
    private Activity pendingActivity;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public boolean canDrawOverlays(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    public void request(Activity activity, SimpleCallback callback) {
        if (canDrawOverlays(activity)) {
            if (callback != null) {
                callback.onDone();
            }
            return;
        }
        pending = callback;
        pendingActivity = activity;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            finish(false, "无法打开悬浮窗权限设置");
        }
    }

    /** A permission answer came back: settles a pending overlay request. */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (pending == null) {
            return;
        }
        boolean granted = pendingActivity != null && canDrawOverlays(pendingActivity);
        for (int i = 0; !granted && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                finish(false, "权限被拒绝: " + permissions[i]);
                return;
            }
        }
        finish(granted, "悬浮窗权限未开启");
    }

    private void finish(boolean granted, String message) {
        SimpleCallback callback = pending;
        pending = null;
        pendingActivity = null;
        if (callback != null) {
            if (granted) {
                callback.onDone();
            } else {
                callback.onMessage(message);
            }
        }
    }
}
