// Once a gyuid exists, opens the captcha
// dialog (GYManager.picVerify) on the UI thread; failures go to the delegate.
package com.g.bratanix.request;

import android.app.Activity;

import com.bratanix.AuthCallback;
import com.bratanix.CaptchaController;
import com.bratanix.GYResponse;
import com.bratanix.PicCallbackProxy;

public final class PicVerifyTask extends RequestManager.BaseCallback {
    public final Activity activity;
    public final CaptchaController controller;
    public final PicCallbackProxy picCallback;

    public PicVerifyTask(RequestManager owner, AuthCallback delegate, Activity activity,
                         CaptchaController controller, PicCallbackProxy picCallback) {
        owner.super(delegate);
        this.activity = activity;
        this.controller = controller;
        this.picCallback = picCallback;
    }

    @Override
    public void onSuccess(GYResponse response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.showCaptcha(activity, "", picCallback);
            }
        });
    }
}
