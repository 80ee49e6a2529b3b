/*
 * A background task that returns the result of NetworkUtils.t() unchanged. Its callback goes to
 * the base Task, and the annotation declares that the INTERNET permission is required.
 */
package unnamed;

import android.support.annotation.RequiresPermission;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 是否有网络连接的任务
 */
public final class NetworkAvailableTask extends AppContextHolder.Task<Boolean> {

    public NetworkAvailableTask(AppContextHolder.Callback call) {
        super(call);
    }

    @RequiresPermission("android.permission.INTERNET")
    @Override
     public Boolean doInBackground() {
        return NetworkUtils.t();
    }
}
