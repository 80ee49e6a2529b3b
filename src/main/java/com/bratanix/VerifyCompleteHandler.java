/*
 * Handles the page's "vertifyComplete" call. On result code 20000 it builds a success response
 * with code 27001, the page's message and the validate string, adding the gyuid when requested. It
 * passes the response to the dialog's callback and then dismisses the captcha dialog if the
 * controller still holds it.
 */
package com.bratanix;

import com.g.bratanix.jsbridge.BridgeCallback;
import com.g.bratanix.jsbridge.ResponseCallback;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class VerifyCompleteHandler implements BridgeCallback {

    public final CaptchaController.CaptchaDialog dialog;

    public VerifyCompleteHandler(CaptchaController.CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handle(String s, ResponseCallback responseCallback) {
        try {

            JSONObject jo = new JSONObject(s);
            // Any result other than 20000 produces no callback and leaves the dialog open; this
            // includes the default -1 used when the field is missing.
            int resultCode = jo.optInt("result", -1);
            String msg = jo.optString("msg", "");
            JSONObject data = jo.optJSONObject("data");
            // A missing "data" object makes this line throw before any callback, and the catch
            // below absorbs it, so even a 20000 result then goes unreported.
            String verifyString = data.optString("validate", "");

            if (resultCode == 20000) {
                if (dialog.callback != null) {
                    GYResponse response = GYResponse.obtain(true, 27001, msg);
                    response.setValidate(verifyString);
                    if (SdkConfig.isGyuidRequested()) {
                        response.setGyuid(SdkConfig.getGyuidValue());
                    }
                    dialog.callback.onSuccess(response);
                }

                // When the callback is a PicCallbackProxy, its onSuccess may already have released
                // and nulled this dialog, in which case the method returns here.
                if (CaptchaController.getCaptchaDialog(dialog.outer) == null) {
                    return;
                }

                CaptchaController.getCaptchaDialog(dialog.outer).dismiss();
            }

        } catch (Exception e) {
            e.toString();
        }
    }
}
