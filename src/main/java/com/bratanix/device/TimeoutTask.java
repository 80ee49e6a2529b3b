// Ends sensor sampling and hands over to the
// device collection waiting on it.
package com.bratanix.device;

import com.g.bratanix.device.collector.SensorCallback;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final SensorCollector collector;
    public final SensorCallback callback;

    public TimeoutTask(SensorCollector collector, SensorCallback callback) {
        this.collector = collector;
        this.callback = callback;
    }

    @Override
    public void run() {
        collector.unregister();
        collector.timedOut = true;
        callback.onReady();
    }
}
