/*
 * Handles the page's "ready" call. It notifies the callback through onPicReady with success code
 * 10016, then shows the dialog that showCaptcha created hidden and cancels the 15-second timeout.
 */
package com.bratanix;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;

public final class ReadyHandler implements BridgeCallback {
    public final CaptchaController.CaptchaDialog dialog;

    public ReadyHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {

        try {
            if (dialog.callback != null) {
                dialog.callback.onPicReady(GYResponse.obtain(true, 10016, "动画验证码准备工作完成"));
            }

            // If a result has already cleared the controller's dialog or timer, the exception from
            // using it is caught and nothing more happens.
            CaptchaController.getCaptchaDialog(dialog.outer).show();
            CaptchaController.getTimer(dialog.outer).cancel();
        } catch (Exception e) {
            CaptchaController.getTag();
            e.toString();
        }

    }
}
