/*
 * Timer task that only ends sensor collection by unregistering the owner's sensorListener from the
 * stored SensorManager. A null manager makes it do nothing, and unlike SensorTimeoutTask it starts
 * no request.
 */
package com.g.bratanix.request;

import android.hardware.SensorManager;

import java.util.TimerTask;

public final class SensorTimerTask extends TimerTask {
   public final SensorManager sensorManager;
   public final RequestManager owner;

   public SensorTimerTask(RequestManager owner, SensorManager sensorManager) {
      this.owner = owner;
      this.sensorManager = sensorManager;
   }

   @Override
   public void run() {
      SensorManager manager = this.sensorManager;
      if (manager != null) {
         manager.unregisterListener(this.owner.sensorListener);
      }

   }
}
