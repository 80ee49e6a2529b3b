package com.g.bratanix.carrierauth;

import com.bratanix.GYManager;
import com.g.bratanix.applist.HashUtil;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class UploadLog {
    public String eventName;
    public String appId;
    public String deviceId;
    public String packageName;
    public String platform;
    public String sdkVersion;
    public String processId;
    public int resultCode;
    public int statusCode;
    public boolean success;
    public String errorCode;
    public String message;
    public long timestamp;
    public String extra;

    public static UploadLog create(String processId, int resultCode, int statusCode, boolean success, String errorCode, String message, long timestamp, String extra) {
        UploadLog log = createBase();
        log.processId = processId;
        log.resultCode = resultCode;
        log.statusCode = statusCode;
        log.success = success;
        // A successful record always carries "200" and ignores the errorCode argument; for
        // example, create(..., true, "-1", ...) stores "200".
        if (success) {
            log.errorCode = "200";
        } else {
            log.errorCode = errorCode;
        }

        log.message = message;
        log.timestamp = timestamp;
        log.extra = extra;
        return log;
    }

    public static UploadLog createBase() {
        UploadLog log = new UploadLog();
        // If a lookup throws, the fields after it stay null, and toString prints them as "null".
        try {
            log.appId = SdkConfig.getAppIdValue();
            log.deviceId = HashUtil.hash(SdkConfig.getContext());
            log.packageName = SdkConfig.getGyuidValue();
            log.platform = "android";
            log.sdkVersion = GYManager.getInstance().getVersion();
        } catch (Throwable ignored) {}
        return log;
    }

    @Override
    public final String toString() {
        // This field order is the uploaded format, so reordering or adding fields changes the text
        // the server receives.
        return this.appId + "|" + this.deviceId + "|" + this.packageName + "|" + this.platform + "|" + this.sdkVersion + "|" + this.eventName + "|" + this.processId + "|" + this.resultCode + "|" + this.statusCode + "|" + this.success + "|" + this.errorCode + "|" + this.message + "|" + this.timestamp + "|" + this.extra;
    }

    public final String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("log", this.toString());
        } catch (Throwable ignored) {}
        // If put fails, the result is an empty JSON object string rather than an exception.
        return obj.toString();
    }
}
