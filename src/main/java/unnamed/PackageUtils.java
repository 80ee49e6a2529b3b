package unnamed;

import android.content.pm.PackageManager;

/** Whether an app is installed on the device (for the H5 pages' thtInstalled). */
public class PackageUtils {

    public static boolean isAppInstalled(String packageName) {
        try {
            AppManager.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
