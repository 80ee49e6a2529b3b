/*
 * Answers the web page's "getBaseInfo" bridge call with a JSON object holding the gyuid, the
 * device token under the key businessId, and the app id, all read from SdkConfig. The incoming
 * argument and the dialog field are not used, and if building the reply throws, no reply is sent.
 */
package com.bratanix;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class BaseInfoHandler implements BridgeCallback {

    public final CaptchaController.CaptchaDialog dialog;

    public BaseInfoHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("gyuid", SdkConfig.getGyuidValue());
            jo.put("businessId", SdkConfig.getDeviceToken());
            jo.put("appid", SdkConfig.getAppIdValue());
            responseCallback.respond(jo.toString());
        } catch (Exception e) {
            e.toString();
        }
    }
}
