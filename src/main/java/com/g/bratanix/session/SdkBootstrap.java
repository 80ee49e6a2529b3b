// What GYManager.init starts with. The app id
// comes from the manifest meta-data GY_APP_ID, or else the setting gy.appid.
package com.g.bratanix.session;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.g.bratanix.crypto.http.TaskDispatcher;
import com.g.bratanix.device.collector.DeviceCollector;
import com.g.bratanix.event.Event;
import com.g.bratanix.request.CachedDataUploadTask;
import com.g.bratanix.request.LogListUploadCallback;
import com.g.bratanix.request.ReconnectTask;
import com.g.bratanix.request.RequestManager;
import com.g.bratanix.request.handler.RegisterResponseHandler;
import com.g.bratanix.util.Logger;

import java.util.Timer;

public final class SdkBootstrap {
    /** Delay and period of the registration retries. */
    public static final long RECONNECT_MS = 3000;
    private static final SdkBootstrap INSTANCE = new SdkBootstrap();

    public static SdkBootstrap getInstance() {
        return INSTANCE;
    }

    public static String getAppId() {
        return SdkConfig.getAppIdValue();
    }

    /** The debug switch: turns the SDK's log output on or off. */
    public static void setInitFlag(boolean flag) {
        Logger.enabled = flag;
    }

    /** Only the app's main process runs the SDK. */
    public static boolean canInit(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String process = Application.getProcessName();
            return TextUtils.isEmpty(process) || process.equals(context.getPackageName());
        }
        return true;
    }

    public static String loadAppId() {
        Context context = SdkConfig.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("GY_APP_ID") != null) {
                return String.valueOf(info.metaData.get("GY_APP_ID"));
            }
        } catch (Throwable ignored) {
        }
        return System.getProperty("gy.appid", "");
    }

    /** The SDK runs on the Getui gtc core; without it init reports 10012. */
    public static boolean hasCoreLibrary() {
        try {
            Class.forName("com.getui.gtc.entity.Ie");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Starts the background device collection. */
    public static void startService(final Context context) {
        TaskDispatcher.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                new DeviceCollector.Builder().build().collect(context);
            }
        });
    }

    /**
     * Marks the SDK initialized; when run, reports init success, then registers the device for a
     * gyuid (retried every RECONNECT_MS by ReconnectTask until one arrives), and uploads the logs
     * kept from earlier runs.
     */
    public final class InitThread extends Thread {
        public InitThread() {
            SdkConfig.setGyuidRequested(true);
        }

        @Override
        public void run() {
            ResultDispatcher.sendEvent(Event.create(GYManager.MSG.SDK_INIT_SUCCESS,
                    GYResponse.obtain(true, GYManager.MSG.SDK_INIT_SUCCESS, GYManager.MSG.SDK_INIT_SUCCESS_MSG)));
            RequestManager manager = RequestManager.getInstance();
            String gyuid = SdkConfig.getGyuidValue();
            if (TextUtils.isEmpty(gyuid)) {
                RequestManager.dispatchLogin(manager, new RegisterResponseHandler());
                manager.timer = new Timer(true);
                manager.timer.schedule(new ReconnectTask(manager), RECONNECT_MS, RECONNECT_MS);
            } else {
                RegisterResponseHandler.notifyGyuid(gyuid);
                RequestManager.dispatchLogin(manager, new RegisterResponseHandler());
                new LogListUploadCallback(manager).onSuccess(null);
            }
            manager.registerCid();
            TaskDispatcher.getInstance().submit(new CachedDataUploadTask(manager));
        }
    }
}
