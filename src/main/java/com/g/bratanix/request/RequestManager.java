/*
 * Central singleton of the request layer. It drives device registration, which produces a gyuid,
 * and gathers sensor events into eventMap for the register payload. The public flows (verify, SMS
 * verify, menu key, event upload, login and register checks) each wrap a continuation and pass it
 * to ensureRegistered, which first registers when no gyuid is stored. The continuations call the
 * static submit methods, which queue task objects on HostResolver's executor, and those tasks post
 * JSON to URLs built from the hosts in SdkConfig. ReconnectTask shares retryCount and timer with
 * this class for registration retries.
 */
package com.g.bratanix.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.bratanix.AuthCallback;
import com.bratanix.CaptchaCallback;
import com.bratanix.CheckBuilder;
import com.bratanix.CloudVerifyCallbackWrapper;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.crypto.http.TaskDispatcher;
import com.g.bratanix.device.collector.DeviceCollector;
import com.bratanix.device.DeviceInfo;
import com.g.bratanix.device.collector.SensorCallback;
import com.bratanix.device.SensorCollector;
import com.bratanix.device.TimeoutTask;
import com.g.bratanix.request.handler.CallbackAdapter;
import com.g.bratanix.request.handler.RegisterResponseHandler;
import com.g.bratanix.request.model.CommonParams;
import com.g.bratanix.request.model.PostBody;
import com.g.bratanix.request.model.RequestEnvelope;
import com.g.bratanix.session.EventReporter;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.storage.LogEditor;
import com.g.bratanix.storage.LogStore;
import com.g.bratanix.util.BrandUtils;
import com.g.bratanix.util.DateUtils;
import com.g.bratanix.util.HuaweiOaidClient;
import com.g.bratanix.util.IdProvider;
import com.g.bratanix.util.Logger;
import com.g.bratanix.util.OaidCallback;
import com.g.bratanix.util.SimUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestManager {
    /**
     * Created lazily by getInstance; every static helper that takes a RequestManager is normally
     * given this object.
     */
    public static RequestManager instance;
    /**
     * Set from SdkConfig the first time getInstance creates the instance, and replaceable through
     * setAppContext. VerifyTask passes it to SmsCodeManager.
     */
    public static Context appContext;
    /**
     * Retry timer that cancelTimer cancels and sets back to null.
     */
    public Timer timer;
    /**
     * Number of registration attempts made by ReconnectTask, which stops retrying at 5.
     */
    public int retryCount = 0;
    /**
     * Sensor events grouped by integer type. When a register body is built, each group is thinned
     * by sampleEvents and serialized as a type/event pair.
     */
    public Map<Integer, JSONArray> eventMap = new HashMap<>();
    /**
     * One listener shared by every sensor that registerSensors attaches, so a single
     * unregisterListener call in startLogin detaches all of them.
     */
    public SensorEventListener sensorListener = new SensorDataListener(this);

    /**
     * Double-checked locking creates one instance; appContext is assigned only inside the lock, at
     * first creation.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                    appContext = SdkConfig.getContext();
                }
            }
        }
        return instance;
    }

    /**
     * Gathers device data before registering. It attaches sensors, starts device collection when
     * neither the config is loaded nor the service started, and looks up an OAID through one of
     * three vendor-specific routes. Finally it schedules a SensorTimeoutTask for 2000 ms later
     * with the given callback. An exception in the first block returns early, which skips both the
     * OAID lookup and the timeout.
     */
    private void prepareLogin(ResponseCallback responseCallback) {
        SensorManager sensorManager;
        Context context2;
        try {
            sensorManager = (SensorManager) SdkConfig.getContext().getSystemService(Context.SENSOR_SERVICE);
            // registerSensors attaches nothing unless the config is loaded or the service has
            // started. The collection block below runs only under the opposite condition.
            registerSensors(sensorManager, 3);
            if (!SdkConfig.isConfigLoaded()) {
                if (!SdkConfig.isServiceStarted()) {

                    DeviceCollector.Builder builder = new DeviceCollector.Builder();

                    DeviceCollector deviceCollector = builder.build();
                    Context context = SdkConfig.getContext();
                    // If the shared sensor collector has already timed out, device data is
                    // collected at once. Otherwise the collector's sensors are registered, and a
                    // TimeoutTask with a SensorCallback runs 600 ms later.
                    if (SensorCollector.SingletonHolder.getInstance().timedOut) {
                        deviceCollector.collect(context);
                    } else {

                        SensorCollector sensorCollector = SensorCollector.SingletonHolder.getInstance();
                        SensorCallback sensorCallback = new SensorCallback(deviceCollector, context);
                        sensorCollector.registerSensors(context);
                        TimeoutTask timeoutTask = new TimeoutTask(sensorCollector, sensorCallback);
                        sensorCollector.timer.schedule(timeoutTask, 600);
                    }
                }
            }
            context2 = SdkConfig.getContext();
        } catch (Exception e) {
            return;
        }
        try {
            // Each vendor is tested by brand or ROM string, and the first match wins. The first
            // two vendors read the OAID synchronously through IdProvider; a device matching none
            // of the three gets no lookup here.
            if (!(BrandUtils.isBrand("Xiaomi") || BrandUtils.isRom("MIUI"))) {
                if (!(BrandUtils.isBrand("vivo") || BrandUtils.isRom("VIVO"))) {
                    if (BrandUtils.isBrand("HUAWEI") || BrandUtils.isRom("EMUI")) {
                        HuaweiOaidClient oaidClient = HuaweiOaidClient.getInstance();
                        OaidCallback oaidCallback = new OaidCallback();
                        try {
                            oaidClient.context = context2;
                            oaidClient.callback = oaidCallback;
                            // For the third vendor, the OAID arrives asynchronously through
                            // oaidClient.connection and the OaidCallback. If binding throws, the
                            // client is unbound.
                            Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                            intent.setPackage("com.huawei.hwid");
                            context2.bindService(intent, oaidClient.connection, Context.BIND_AUTO_CREATE);
                        } catch (Throwable th) {
                            oaidClient.unbind();
                        }
                    }
                } else {
                    IdProvider.setOaid(IdProvider.getVivoOaid(context2));
                }
            } else {
                IdProvider.setOaid(IdProvider.getMiuiOaid(context2));
            }
        } catch (Throwable th) {
        }
        try {
            // A new Timer is made for each call; this.timer is not used here, so cancelTimer does
            // not affect this timeout.
            new Timer().schedule(new SensorTimeoutTask(this, sensorManager, responseCallback), 2000);
        } catch (Exception e) {
        }
    }

    public static void initLogin(RequestManager requestManager) {
        // Runs the preparation with a null callback; whatever SensorTimeoutTask does with the
        // result is not forwarded to anyone.
        requestManager.prepareLogin(null);
    }

    public static void dispatchLogin(RequestManager requestManager, ResponseCallback responseCallback) {
        // Static entry point that ReconnectTask uses for each retry.
        requestManager.startLogin(responseCallback);
    }

    /**
     * Attaches sensorListener to the Android sensor types 3, 4, 9, 10 and 1 (orientation,
     * gyroscope, gravity, linear acceleration, accelerometer). The second argument is the sampling
     * delay given to registerListener: callers pass 3 (SENSOR_DELAY_NORMAL) or 2
     * (SENSOR_DELAY_UI). Each type is checked for null first because a device may lack that
     * sensor.
     */
    public final void registerSensors(SensorManager sensorManager, int i) {
        try {
            if (SdkConfig.isConfigLoaded() || SdkConfig.isServiceStarted()) {
                if (sensorManager.getDefaultSensor(3) != null) {
                    sensorManager.registerListener(this.sensorListener, sensorManager.getDefaultSensor(3), i);
                }
                if (sensorManager.getDefaultSensor(4) != null) {
                    sensorManager.registerListener(this.sensorListener, sensorManager.getDefaultSensor(4), i);
                }
                if (sensorManager.getDefaultSensor(9) != null) {
                    sensorManager.registerListener(this.sensorListener, sensorManager.getDefaultSensor(9), i);
                }
                if (sensorManager.getDefaultSensor(10) != null) {
                    sensorManager.registerListener(this.sensorListener, sensorManager.getDefaultSensor(10), i);
                }
                if (sensorManager.getDefaultSensor(1) != null) {
                    sensorManager.registerListener(this.sensorListener, sensorManager.getDefaultSensor(1), i);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * With no gyuid stored, it attaches sensors, reports event 10100, posts a register request
     * with a trimmed copy of the device info, and then detaches the sensors. With a gyuid already
     * present, it runs prepareLogin instead, which attaches sensors and schedules the sensor
     * timeout.
     */
    public final void startLogin(ResponseCallback responseCallback) {
        try {
            SensorManager sensorManager = (SensorManager) SdkConfig.getContext().getSystemService(Context.SENSOR_SERVICE);
            if (TextUtils.isEmpty(SdkConfig.getGyuidValue())) {
                registerSensors(sensorManager, 2);
                // Receives the register response and forwards it to responseCallback.
                ForwardingResultListener registerFallback = new ForwardingResultListener(this, responseCallback);
                try {
                    EventReporter.report("10100");
                    CommonParams commonParams = new CommonParams();
                    commonParams.appId = SdkConfig.getAppIdValue();
                    commonParams.cid = SdkConfig.loadCid();
                    commonParams.registerStoreB = SdkConfig.getRegisterStoreB();
                    // Registration sent from here carries a reduced copy of the device info
                    DeviceInfo deviceInfo = (DeviceInfo) SdkConfig.getRegisterStore().clone();
                    // The clone sent from here drops the wifi, app, sensor, location, cell and MAC
                    // fields. requestRegister, by contrast, sends the full register store.
                    deviceInfo.wifiList = null;
                    deviceInfo.appList = null;
                    deviceInfo.sensorList = null;
                    deviceInfo.locationInfo = null;
                    deviceInfo.cellInfo = null;
                    deviceInfo.macAddress = null;
                    commonParams.deviceInfo = deviceInfo;
                    RequestEnvelope envelope = RequestEnvelope.create(SdkConfig.getGyuidValue(), commonParams, SdkConfig.getRegisterId());
                    HostResolver.getInstance().post(buildApiUrl("/v2/gy/register"), envelope.toJson().getBytes(), registerFallback);
                } catch (Exception unused) {
                }
                // The listener is detached even when building or posting failed, because that
                // exception is caught just above.
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this.sensorListener);
                    return;
                }
                return;
            }
            prepareLogin(responseCallback);
        } catch (Exception e) {
        }
    }

    public static void checkElogin(RequestManager requestManager) {
        requestManager.refreshEloginIfNeeded();
    }

    /**
     * The two StringBuilders are built and discarded. When SdkConfig reports the elogin key as
     * expired, a menu key is fetched, and the EmptyCallback ignores the outcome.
     */
    public final void refreshEloginIfNeeded() {
        StringBuilder sb = new StringBuilder("last get elogin key time:");
        sb.append(SdkConfig.getLastElTime());
        StringBuilder sb2 = new StringBuilder("isNeedRefreshEloginKey:");
        sb2.append(SdkConfig.isElKeyExpired());
        if (SdkConfig.isElKeyExpired()) {
            getMenuKey(new EmptyCallback(this));
        }
    }

    /**
     * Re-registers when the push cid from SdkConfig is non-empty and differs from the cid saved
     * under sdk.gy.registerid.cid. Registrations are capped at 20 per calendar day, using a stored
     * date and a stored count.
     */
    public final void registerCid() {
        String cid = SdkConfig.loadCid();
        String dbCid = LogStore.getInstance().getEditor().getString("sdk.gy.registerid.cid", "");
        StringBuilder sb = new StringBuilder("read push cid:");
        sb.append(cid);
        sb.append(" and db cid:");
        sb.append(dbCid);
        if (!TextUtils.isEmpty(cid) && !dbCid.equals(cid)) {
            int i = 0;
            // At most 20 registrations per day
            if (DateUtils.today().equals(LogStore.getInstance().getEditor().getString("sdk.gy.registerid.today.date", ""))) {
                // For example, if the stored date is today and the count is 19, this call
                // registers and writes 20, and the next call the same day returns here. On a new
                // day, the date is rewritten and i stays 0, so the count restarts at 1.
                i = LogStore.getInstance().getEditor().getInt("sdk.gy.registerid.count");
                if (i >= 20) {
                    return;
                }
            } else {
                LogStore.getInstance().getEditor().putString("sdk.gy.registerid.today.date", DateUtils.today());
            }
            RegisterResponseHandler registerResponseHandler = new RegisterResponseHandler();
            try {
                CommonParams commonParams = new CommonParams();
                commonParams.appId = SdkConfig.getAppIdValue();
                commonParams.cid = SdkConfig.loadCid();
                commonParams.registerStoreB = SdkConfig.getRegisterStoreB();
                // This registration uses an EmptyJsonRequest in place of a DeviceInfo in the
                // device-info slot.
                commonParams.deviceInfo = new EmptyJsonRequest(this);
                RequestEnvelope envelope = RequestEnvelope.create(SdkConfig.getGyuidValue(), commonParams, SdkConfig.getRegisterId());
                HostResolver.getInstance().post(buildApiUrl("/v2/gy/register"), envelope.toJson().getBytes(), registerResponseHandler);
            } catch (Exception unused) {
            }
            LogEditor editor = LogStore.getInstance().getEditor();
            // The count rises even when building or posting threw, because that exception is
            // swallowed above.
            editor.putInt("sdk.gy.registerid.count", i + 1);
        }
    }

    public static int getRetryCount(RequestManager requestManager) {
        return requestManager.retryCount;
    }

    public static int incrementRetry(RequestManager requestManager) {
        // Post-increment, so it returns the value before the increase.
        return requestManager.retryCount++;
    }

    public static void stopTimer(RequestManager requestManager) {
        requestManager.cancelTimer();
    }

    public final void cancelTimer() {
        Timer timer2 = this.timer;
        // Setting the field to null after cancelling makes a second call a no-op.
        if (timer2 != null) {
            timer2.cancel();
            this.timer = null;
        }
    }

    // Keeps every (length / 5)-th event; type 1 is never thinned out
    public static JSONArray sampleEvents(JSONArray jSONArray, int i) {
        // Arrays of 5 or fewer events pass through unchanged. For 12 events the step is 12/5 = 2,
        // which keeps indices 0, 2, 4, 6, 8, 10 (six events). For 23 events the step is 4, which
        // keeps 0, 4, 8, 12, 16, 20. From 6 to 9 events the step is 1, so nothing is dropped.
        try {
            if (jSONArray.length() > 5 && i != 1) {
                int length = jSONArray.length() / 5;
                if (length > 1) {
                    JSONArray jSONArray2 = new JSONArray();
                    for (int i2 = 0; i2 < jSONArray.length(); i2 += length) {
                        jSONArray2.put(jSONArray.get(i2));
                    }
                    return jSONArray2;
                }
            }
        } catch (Exception unused) {
        }
        // Also returned when sampling throws, so a failure leaves the original array, even null,
        // in the payload.
        return jSONArray;
    }

    public static String buildApiUrl(String str) {
        // Plain concatenation, so the path must start with '/' and the host must not end with one.
        return SdkConfig.getBusinessHost() + str;
    }

    public static String getApiUrl(String str) {
        return buildApiUrl(str);
    }

    public static String buildAltUrl(String str) {
        // Same as buildApiUrl but uses the antifraud host from SdkConfig.
        return SdkConfig.getAntifraudHost() + str;
    }

    /**
     * Serializes eventMap the same way requestRegister does, one type/event object per key. It
     * returns an empty string if anything throws.
     */
    public final String buildEventJson() {
        try {
            JSONArray jSONArray = new JSONArray();
            for (Integer intValue : this.eventMap.keySet()) {
                int intValue2 = intValue.intValue();
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", intValue2);
                jSONObject.put("event", sampleEvents(this.eventMap.get(Integer.valueOf(intValue2)), intValue2));
                jSONArray.put(jSONObject);
            }
            return jSONArray.toString();
        } catch (Exception e) {
            e.toString();
            return "";
        }
    }

    public static void setAppContext(Context context) {
        try {
            RequestManager.appContext = context;
        } catch (Throwable e) {
            e.toString();
        }
    }

    public final void checkLogin(CheckBuilder checkBuilder, GyCallBack gyCallBack) {
        // Defers LoginCheckCallback until a gyuid exists.
        ensureRegistered(new LoginCheckCallback(this, checkBuilder, gyCallBack));
    }

    // Runs the callback once a gyuid exists, registering first when needed
    public final void ensureRegistered(GyCallBack gyCallBack) {
        // With no gyuid, a CallbackWrapperTask is submitted to TaskDispatcher. Otherwise onSuccess
        // runs synchronously on the caller's thread with a null response, so every continuation
        // must ignore its response argument, as the ones shown do.
        if (TextUtils.isEmpty(SdkConfig.getGyuidValue())) {
            TaskDispatcher.getInstance().submit(new CallbackWrapperTask(this, gyCallBack));
            return;
        }
        gyCallBack.onSuccess(null);
    }

    public final void verify(String phone, String appId, String token, CloudVerifyCallbackWrapper callback) {
        // The same wrapper serves as the failure delegate in BaseCallback and as the object
        // VerifyTask reports to.
        ensureRegistered(new VerifyCallback(this, callback, phone, appId, token, callback));
    }

    /**
     * Fails with 10002 before initialization. After that it accepts only a non-empty string of
     * exactly 32 characters, so an 11-character value fails with 10003.
     */
    public static boolean validatePhone(String phone, AuthCallback authCallback) {
        if (!SdkConfig.isInitialized()) {
            authCallback.onError(10002, "未初始化");
            return false;
        }
        if (!TextUtils.isEmpty(phone) && phone.length() == 32) {
            return true;
        }
        authCallback.onError(10003, "手机号有误");
        return false;
    }

    public final void verifyWithCallback(String token, String code, String sessionId, AuthCallback authCallback) {
        // LoginCallback stores token as phone, code as appId and sessionId as sign. submitSms then
        // receives them in the order token, code, sessionId.
        ensureRegistered(new LoginCallback(this, authCallback, token, code, sessionId, authCallback));
    }

    public final void getMenuKey(GyCallBack gyCallBack) {
        // One AuthCallback wraps the caller's GyCallBack and receives both registration failures
        // and the menu-key result.
        AuthCallback authCallback = new AuthCallback(gyCallBack);
        ensureRegistered(new MenuKeyCallback(this, authCallback, authCallback));
    }

    public final void sendEvent(int type, JSONObject data, GyCallBack gyCallBack) {
        AuthCallback authCallback = new AuthCallback(gyCallBack);
        // Like getMenuKey, but the continuation queues an event upload carrying type and data.
        ensureRegistered(new TokenUploadCallback(this, authCallback, type, data, authCallback));
    }

    public final void request(String str, GyCallBack gyCallBack) {
        try {
            HostResolver.getInstance();
            // Any Throwable while queueing is swallowed, so the callback is never told if the task
            // could not be submitted.
            HostResolver.execute(new LogUploadTask(this, str, gyCallBack));
        } catch (Throwable th) {
        }
    }

    public final void dispatchCheck(CheckBuilder checkBuilder, GyCallBack gyCallBack) {
        // Defers RegisterCheckCallback until a gyuid exists.
        ensureRegistered(new RegisterCheckCallback(this, checkBuilder, gyCallBack));
    }

    /**
     * Full registration: unlike startLogin, it sends the untrimmed register store plus SIM info,
     * the UMC flag, every sampled event group and the current OAID. Exceptions raised while
     * building or posting go to the listener's onFailure when a listener was given.
     */
    public static void requestRegister(RequestManager requestManager, com.g.bratanix.crypto.ResultListener responseCallback) {
        try {
            Logger.log("start create requestRegister info");
            EventReporter.report("10100");
            CommonParams commonParams = CommonParams.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(),
                    SdkConfig.getRegisterStoreB(), SimUtils.getSimInfo(SdkConfig.getContext()), SimUtils.hasUmc());
            JSONArray jSONArray = new JSONArray();
            for (Integer type : requestManager.eventMap.keySet()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", type.intValue());
                jSONObject.put("event", sampleEvents(requestManager.eventMap.get(type), type.intValue()));
                jSONArray.put(jSONObject);
            }
            commonParams.events = jSONArray;
            RequestEnvelope envelope = RequestEnvelope.create(SdkConfig.getGyuidValue(), commonParams, SdkConfig.getRegisterId());
            // Reads whatever OAID IdProvider holds at this moment; the bind-based lookup in
            // prepareLogin completes asynchronously and may not have stored one yet.
            envelope.oaid = IdProvider.oaid;
            HostResolver.getInstance().post(buildApiUrl("/v2/gy/register"), envelope.toJson().getBytes(), responseCallback);
        } catch (Exception e) {
            if (responseCallback != null) {
                responseCallback.onFailure(e);
            }
        }
    }

    public static void submitVerify(RequestManager requestManager, String phone, String appId, String token, CloudVerifyCallbackWrapper callback) {
        HostResolver.getInstance();
        HostResolver.execute(new VerifyTask(requestManager, phone, appId, token, callback));
    }

    public static void submitSms(RequestManager requestManager, String token, String code, String sessionId, AuthCallback authCallback) {
        HostResolver.getInstance();
        // SmsVerifyTask's constructor takes code, sessionId, token, so token moves from first to
        // last here.
        HostResolver.execute(new SmsVerifyTask(requestManager, code, sessionId, token, authCallback));
    }

    public static void submitCaptchaCheck(RequestManager requestManager, String captchaId, String challenge, String validate, Activity activity, CaptchaCallback captchaCallback) {
        // Event 10200 is reported on the caller's thread before the task is queued.
        EventReporter.report("10200");
        HostResolver.getInstance();
        HostResolver.execute(new CaptchaCheckTask(requestManager, captchaId, challenge, validate, activity, captchaCallback));
    }

    public static void submitEvent(RequestManager requestManager, int type, JSONObject data, AuthCallback authCallback) {
        HostResolver.getInstance();
        HostResolver.execute(new TokenUploadTask(requestManager, type, data, authCallback));
    }

    public static void postRequest(String url, PostBody postBody, GyCallBack gyCallBack) {
        // Not routed through ensureRegistered, so it posts whether or not a gyuid exists.
        // CallbackAdapter delivers the outcome to the GyCallBack.
        HostResolver.getInstance().post(url, postBody.toJson().getBytes(), new CallbackAdapter(gyCallBack));
    }

    /**
     * Non-static inner class, so subclasses call owner.super(...). It supplies the shared failure
     * path, forwarding to the AuthCallback when one was given, and leaves onSuccess to each
     * subclass.
     */
    abstract class BaseCallback implements GyCallBack {
        public AuthCallback callback;

        public BaseCallback(AuthCallback authCallback) {
            this.callback = authCallback;
        }

        @Override
        public void onFailed(GYResponse response) {
            AuthCallback authCallback = this.callback;
            if (authCallback != null) {
                authCallback.onFailed(response);
            }
        }
    }

}
