// Collects the device description, with the
// sampled sensor readings, into SdkConfig's register store.
package com.g.bratanix.device.collector;

import android.content.Context;

import com.bratanix.device.DeviceInfo;
import com.bratanix.device.DeviceInfoProvider;
import com.bratanix.device.SensorCollector;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONArray;

public final class DeviceCollector {

    public void collect(Context context) {
        try {
            DeviceInfo info = DeviceInfoProvider.getDeviceInfo(context);
            SensorCollector sc = SensorCollector.SingletonHolder.getInstance();
            synchronized (sc.readings) {
                if (sc.readings.length() > 0) {
                    JSONArray list = info.sensorList == null ? new JSONArray() : info.sensorList;
                    list.put(sc.readings);
                    info.sensorList = list;
                }
            }
            SdkConfig.setRegisterStore(info);
        } catch (Throwable ignored) {
        }
    }

    public static final class Builder {
        public DeviceCollector build() {
            return new DeviceCollector();
        }
    }
}
