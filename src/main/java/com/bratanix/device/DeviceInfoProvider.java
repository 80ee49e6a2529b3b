// Reads DeviceInfo and AppInfo from the system.
package com.bratanix.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.g.bratanix.applist.DeviceUtils;

import org.json.JSONArray;

public final class DeviceInfoProvider {
    /** What Android reports for the MAC address to apps since 6.0. */
    public static final String HIDDEN_MAC = "02:00:00:00:00:00";

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        info.androidId = DeviceUtils.getAndroidId(context);
        info.masterImei = DeviceUtils.getImei(context);
        info.mac = HIDDEN_MAC;
        info.macAddress = HIDDEN_MAC;
        try {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            JSONArray sensors = new JSONArray();
            for (Sensor sensor : sm.getSensorList(Sensor.TYPE_ALL)) {
                sensors.put(sensor.getName());
            }
            info.sensorList = sensors;
        } catch (Throwable ignored) {
        }
        return info;
    }

    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        info.packageName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionName = pi.versionName;
            info.appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        } catch (Throwable ignored) {
        }
        return info;
    }
}
