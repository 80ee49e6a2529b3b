/*
 * Timer task that ends sensor collection and then starts registration. It unregisters the owner's
 * sensorListener from the given SensorManager, if there is one, then calls
 * RequestManager.requestRegister with the stored ResultListener.
 */
package com.g.bratanix.request;

import android.hardware.SensorManager;

import com.g.bratanix.crypto.ResultListener;

import java.util.TimerTask;

public final class SensorTimeoutTask extends TimerTask {
    public final SensorManager sensorManager;
    public final ResultListener callback;
    public final RequestManager owner;

    public SensorTimeoutTask(RequestManager owner, SensorManager sensorManager, ResultListener callback) {
        this.owner = owner;
        this.sensorManager = sensorManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            manager.unregisterListener(this.owner.sensorListener);
        }

        // Registration runs even when no SensorManager was supplied.
        RequestManager.requestRegister(this.owner, this.callback);
    }
}
