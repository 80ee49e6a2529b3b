/*
 * Handles the page's "cancel" bridge call. If the controller still holds a captcha dialog, it
 * dismisses it, reports event 10015 and fails the dialog's callback with code 10015 and an empty
 * message.
 */
package com.bratanix;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;
import com.g.bratanix.session.EventReporter;

public final class CancelHandler implements BridgeCallback {

    public final CaptchaController.CaptchaDialog dialog;

    public CancelHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {
        try {
            // PicCallbackProxy.releaseResources nulls this field once a result is delivered, so a
            // cancel that arrives after that does nothing.
            if (CaptchaController.getCaptchaDialog(dialog.outer) == null) {
                return;
            }

            CaptchaController.getCaptchaDialog(dialog.outer).dismiss();

            EventReporter.report("10015");
            if (dialog.callback != null) {
                dialog.callback.onFailed(10015, "");
            }
        } catch (Exception e) {
            e.toString();
        }
    }
}
