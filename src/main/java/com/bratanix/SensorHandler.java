/*
 * Handles the page's "startCatchSensor" call. It reads a duration in milliseconds from the "time"
 * field of the JSON argument, registers sensor listening through RequestManager at normal delay,
 * and schedules a SensorTimerTask on a new Timer to run after that duration. It then answers
 * {"success":"true"}. Only a failure parsing the argument or building the reply leads to a
 * {"success":"false"} answer carrying the exception text.
 */
package com.bratanix;

import android.content.Context;
import android.hardware.SensorManager;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;
import com.g.bratanix.request.RequestManager;
import com.g.bratanix.request.SensorTimerTask;
import com.g.bratanix.session.SdkConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public final class SensorHandler implements BridgeCallback {

    public final CaptchaController.CaptchaDialog dialog;

    public SensorHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {
        try {
            JSONObject jo = new JSONObject(s);
            // optInt yields 0 when "time" is missing or not a number, so the task runs right away.
            // A negative value makes schedule throw, and the inner catch absorbs that after the
            // sensors are already registered.
            int time = jo.optInt("time");

            RequestManager requestManager = RequestManager.getInstance();

            // Errors in sensor setup are caught here, so the page still gets a success reply.
            try {

                SensorManager sensorManager = (SensorManager) SdkConfig.getContext().
                        getSystemService(Context.SENSOR_SERVICE);
                requestManager.registerSensors(sensorManager, SensorManager.SENSOR_DELAY_NORMAL);

                TimerTask timerTask = new SensorTimerTask(requestManager, sensorManager);
                Timer timer = new Timer();
                timer.schedule(timerTask, time);

            } catch (Exception e) {
                e.toString();
            }

            JSONObject mjo = new JSONObject();
            mjo.put("success", "true");
            responseCallback.respond(mjo.toString());
        } catch (Exception e) {
            CaptchaController.getTag();
            e.toString();
            try {
                JSONObject mjo = new JSONObject();
                mjo.put("success", "false");
                mjo.put("message", e.toString());
                responseCallback.respond(mjo.toString());
            } catch (Exception e1) {
                CaptchaController.getTag();
                e1.toString();
            }
        }
    }
}
