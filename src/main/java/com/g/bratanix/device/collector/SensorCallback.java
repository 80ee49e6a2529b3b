// Runs the device collection once sensor
// sampling is over.
package com.g.bratanix.device.collector;

import android.content.Context;

public final class SensorCallback {
    public final DeviceCollector collector;
    public final Context context;

    public SensorCallback(DeviceCollector collector, Context context) {
        this.collector = collector;
        this.context = context;
    }

    public void onReady() {
        collector.collect(context);
    }
}
