/*
 * A timer task that first calls NetworkUtils.d and reads the current value from NetworkUtils.q. It
 * returns early when the NetworkUtils.a comparison is true. Otherwise it hands the value to
 * NetworkUtils.a and posts a WifiChangeRunnable to the UI thread. The annotation lists the Wi-Fi
 * and coarse-location permissions that run requires.
 */
package unnamed;

import android.support.annotation.RequiresPermission;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.TimerTask;

public final class WifiScanTask extends TimerTask {
	@Override
	@RequiresPermission(allOf = {"android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE",
			"android.permission.ACCESS_COARSE_LOCATION"})
	public void run() {
		NetworkUtils.d();
		NetworkUtils.b currentWifi = NetworkUtils.q();
		if (NetworkUtils.a(((NetworkUtils.b) null).a(NetworkUtils.c()), ((NetworkUtils.b) null).a(currentWifi))) {
			return;
		}

		NetworkUtils.a(currentWifi);

		IoUtils.runOnUiThread(new WifiChangeRunnable(this));
	}
}
