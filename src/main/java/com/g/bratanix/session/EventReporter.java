// Records its event codes (10000 init,
// 10015 captcha cancelled, 10100 register, 10200 verify...) in the event log that
// LogListUploadCallback sends to /v2/gy/log.
package com.g.bratanix.session;

import com.g.bratanix.storage.LogStore;
import com.g.bratanix.util.Logger;

import org.json.JSONObject;

public final class EventReporter {

    public static void report(String code) {
        Logger.log("event " + code);
        if (SdkConfig.getContext() == null) {
            return;
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("code", code);
            entry.put("time", System.currentTimeMillis());
            entry.put("appid", SdkConfig.getAppIdValue());
            LogStore.getInstance().getLogStore().add(entry.toString());
        } catch (Throwable ignored) {
        }
    }
}
