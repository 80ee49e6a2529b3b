// Samples the motion sensors for a short
// while before device collection; timer runs the TimeoutTask that ends the sampling.
package com.bratanix.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Timer;

public final class SensorCollector implements SensorEventListener {
    public final Timer timer = new Timer(true);
    public volatile boolean timedOut;
    /** Last reading per sensor type. */
    public final JSONObject readings = new JSONObject();
    public SensorManager sensorManager;

    public void registerSensors(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_GRAVITY};
            for (int type : types) {
                Sensor sensor = sensorManager.getDefaultSensor(type);
                if (sensor != null) {
                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            JSONArray values = new JSONArray();
            for (float v : event.values) {
                values.put(v);
            }
            synchronized (readings) {
                readings.put(String.valueOf(event.sensor.getType()), values);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static final class SingletonHolder {
        public static final SensorCollector INSTANCE = new SensorCollector();

        public static SensorCollector getInstance() {
            return INSTANCE;
        }
    }
}
