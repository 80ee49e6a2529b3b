/*
 * Handles the page's "getSensorInfo" call by replying with the event JSON built by the
 * RequestManager singleton, the same instance SensorHandler registers sensors on. The argument is
 * ignored, and no reply is sent if building the JSON throws.
 */
package com.bratanix;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;
import com.g.bratanix.request.RequestManager;

public final class SensorInfoHandler implements BridgeCallback {

    public final CaptchaController.CaptchaDialog dialog;

    public SensorInfoHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {
        try {
            responseCallback.respond(RequestManager.getInstance().buildEventJson());
        } catch (Exception e) {
            CaptchaController.getTag();
            e.toString();
        }

    }
}
