/*
 * Handles the page's "getVCode" call by replying with the dialog's session id, then clearing it so
 * the id is handed out only once.
 */
package com.bratanix;

import android.text.TextUtils;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;

public final class VCodeHandler implements BridgeCallback {

    public final CaptchaController.CaptchaDialog dialog;

    public VCodeHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {
        try {
            // When the id is empty, either never given or already sent, no reply is made at all,
            // so the page's callback is never answered.
            if (!TextUtils.isEmpty(dialog.sessionId)) {
                responseCallback.respond(dialog.sessionId);
                dialog.sessionId = "";
            }
        } catch (Exception e) {
            CaptchaController.getTag();
            e.toString();
        }
    }
}
