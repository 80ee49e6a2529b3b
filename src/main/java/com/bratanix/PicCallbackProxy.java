/*
 * Wraps the caller's PicCallBack so that a success or failure first tears down the controller's
 * UI. onSuccess and onFailed dismiss the loading dialog when dismissOnResult is set, release the
 * captcha dialog, loading dialog and timer, and then pass the response on through AuthCallback.
 * onPicReady only dismisses the loading dialog, leaving the captcha open, and hands the response
 * to the wrapped callback, or to ResultDispatcher when there is no callback.
 */
package com.bratanix;

import com.g.bratanix.session.ResultDispatcher;
import com.g.bratanix.session.SdkConfig;

public final class PicCallbackProxy extends AuthCallback implements PicCallBack {

    public PicCallBack callback;

    /**
     * showCaptcha also reads this flag: when it is set and no loading dialog is showing,
     * showCaptcha fails with 10015.
     */
    public boolean dismissOnResult;
    public CaptchaController captchaController;

    public PicCallbackProxy(PicCallBack callback, boolean dismissOnResult, CaptchaController captchaController) {
        super(callback);
        this.callback = callback;
        this.dismissOnResult = dismissOnResult;
        this.captchaController = captchaController;
    }

    private void dismissLoading() {
        try {
            // 不消失的时候,
            // 不需要进行处理。
            if (dismissOnResult) {
                CaptchaController controller = captchaController;
                try {
                    if (controller.loadingDialog != null && controller.loadingDialog.isShowing()) {
                        controller.loadingDialog.dismiss();
                    }
                } catch (Throwable t) {
                    t.getMessage();
                }
            }
        } catch (Throwable ignore) {/*ignore*/}
    }

    @Override
    public final void onFailed(final GYResponse response) {
        dismissLoading();
        releaseResources();
        super.onFailed(response);
    }

    @Override
    public final void onSuccess(final GYResponse response) {
        dismissLoading();
        releaseResources();
        super.onSuccess(response);
    }

    @Override
    public final void onPicReady(final GYResponse response) {
        dismissLoading();

        if (callback != null) {
            if (response != null) {
                // The gyuid is attached only to a non-null response, and only when SdkConfig says
                // it was requested.
                if (SdkConfig.isGyuidRequested()) {
                    //把gyuid写进去
                    response.setGyuid(SdkConfig.getGyuidValue());
                }
            }
            try {
                // Errors thrown by the caller's callback are caught here so they do not reach the
                // bridge handler that called this.
                callback.onPicReady(response);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            ResultDispatcher.getInstance().sendResponse(response);
        }
    }

    /**
     * Dismisses and nulls each piece of controller state, then drops the controller reference, so
     * a second result finds nothing to release. Handlers that test getCaptchaDialog for null rely
     * on this clearing.
     */
    private void releaseResources() {
        if (captchaController != null) {
            if (captchaController.captchaDialog != null) {
                captchaController.captchaDialog.dismiss();
                captchaController.captchaDialog = null;
            }
            if (captchaController.loadingDialog != null) {
                captchaController.loadingDialog.dismiss();
                captchaController.loadingDialog = null;
            }
            if (captchaController.timer != null) {
                captchaController.timer.cancel();
                captchaController.timer = null;
            }
            captchaController = null;
        }
    }
}
