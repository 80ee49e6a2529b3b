/*
 * Records sensor readings into the owner's eventMap, keyed by sensor type. Each sample is a JSON
 * object holding the event timestamp, its accuracy and all of its values. At most 20 samples are
 * kept per type, and any exception while recording is swallowed.
 */
package com.g.bratanix.request;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SensorDataListener implements SensorEventListener {
   public final RequestManager owner;

   public SensorDataListener(RequestManager owner) {
      this.owner = owner;
   }

   @Override
   public void onSensorChanged(SensorEvent sensorEvent) {
      try {
         int type = sensorEvent.sensor.getType();
         // The array for a type is created on that type's first event.
         if (this.owner.eventMap.get(type) == null) {
            this.owner.eventMap.put(type, new JSONArray());
         }

         // keep at most 20 samples per sensor type
         if (this.owner.eventMap.get(type).length() >= 20) {
            // Once a type holds 20 samples, the 21st and every later event for that type returns
            // here without being recorded.
            return;
         }

         JSONObject sample = new JSONObject();
         sample.put("timestamp", sensorEvent.timestamp);
         sample.put("accuracy", sensorEvent.accuracy);
         JSONArray valueArray = new JSONArray();
         float[] values = sensorEvent.values;
         // The number of values depends on the sensor type; for example, an accelerometer reports
         // three, one per axis.
         int count = values.length;

         for(int i = 0; i < count; ++i) {
            valueArray.put(values[i]);
         }

         sample.put("values", valueArray);
         this.owner.eventMap.get(type).put(sample);
      } catch (Exception e) {
      }

   }

   /**
    * Accuracy changes are not recorded separately, because each sample already carries the event's
    * accuracy.
    */
   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
}
