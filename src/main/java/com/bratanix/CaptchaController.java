/*
 * Shows the web-based picture captcha. showLoading puts up a spinner; showCaptcha then checks the
 * network, arms a 15-second timeout and builds a CaptchaDialog that stays hidden while its web
 * view loads the captcha page. The dialog registers bridge handlers on the web view, and the
 * page's "ready" call makes the dialog visible and cancels the timer. The timer, loading dialog
 * and captcha dialog are shared with the handlers and with PicCallbackProxy, which dismisses and
 * clears them when a result arrives.
 */
package com.bratanix;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.g.bratanix.carrierauth.LoginUtils;
import com.g.bratanix.applist.DeviceUtils;
import com.g.bratanix.jsbridge.BridgeWebView;
import com.g.bratanix.jsbridge.DefaultBridgeHandler;
import com.g.bratanix.session.EventReporter;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.widget.LoadingDialog;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class CaptchaController {

    public static final String TAG = CaptchaController.class.toString();
    public Timer timer;
    public LoadingDialog loadingDialog;
    public CaptchaDialog captchaDialog;

    /**
     * These static accessors let the bridge handlers reach the controller's dialog and timer
     * through CaptchaDialog.outer.
     */
    public static CaptchaDialog getCaptchaDialog(CaptchaController controller) {
        return controller.captchaDialog;
    }

    public static String getTag() {
        return TAG;
    }

    public static void reportError(Exception e, AuthCallback authCallback) {
        notifyNetworkError(e, authCallback);
    }

    public static Timer getTimer(CaptchaController controller) {
        return controller.timer;
    }

    /**
     * Reports code 10006 with the network-error message to the callback when one is given; the
     * exception itself is not passed on.
     */
    public static void notifyNetworkError(Exception e, AuthCallback authCallback) {
        e.toString();
        if (authCallback != null) {
            authCallback.onFailed(10006, "网络请求异常");
        }
    }

    public final void showCaptcha(Context context, String sessionId, PicCallbackProxy callback) {
        // A network type of -1 is treated as no network, so the failure is reported before any
        // dialog or timer is created.
        int type = DeviceUtils.getNetworkType(context);
        if (type == -1) {
            callback.onFailed(10006, "网络请求异常");
            return;
        }
        try {
            // When the proxy is set to dismiss the loading dialog on a result, showLoading must
            // have run first. If no loading dialog is showing, the flow fails with code 10015.
            if (callback.dismissOnResult && (loadingDialog == null || !loadingDialog.isShowing())) {
                callback.onFailed(10015, "");
                return;
            }
            try {
                // If the page does not call "ready" within 15000 ms, TimeoutTask fails the
                // callback with code 10006.
                TimerTask tt = new TimeoutTask(callback);
                timer = new Timer();
                timer.schedule(tt, 15000);
            } catch (Exception e) {
                e.toString();
            }
            captchaDialog = new CaptchaDialog(context, LoginUtils.getStyleResId(context, "gy_translationTheme"), sessionId, callback);
            // Calling show() and then hide() makes the dialog run onCreate, which loads the page,
            // without leaving it on screen; ReadyHandler shows it later.
            captchaDialog.show();
            captchaDialog.hide();
            //重新设置一下宽高
            WindowManager.LayoutParams lp = captchaDialog.getWindow().getAttributes();
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen both
            // ways. It is set after show(), once the window exists.
            lp.width = -1;
            lp.height = -1;
            captchaDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            notifyNetworkError(e, callback);
        }

    }

    public final void showLoading(Context context) {
        try {
            // A new loading dialog is built only when none is showing, so repeated calls do not
            // stack spinners.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new LoadingDialog(context, LoginUtils.getStyleResId(context, "gy_translationTheme"));
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Returns the current time cut back to the start of the hour, in milliseconds. Seconds and
     * minutes are zeroed, and dividing then multiplying by 1000 drops the milliseconds, so
     * 10:47:33.250 becomes 10:00:00.000. The t query parameter therefore changes only once an
     * hour.
     */
    public static long currentTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis() / 1000 * 1000;
    }

    /**
     * Dialog that hosts the captcha web view. It keeps the session id and callback that the bridge
     * handlers read and write, and outer gives the handlers the owning controller.
     */
    public final class CaptchaDialog extends AlertDialog implements View.OnClickListener {
        public PicCallbackProxy callback;
        public String sessionId;
        final CaptchaController outer = CaptchaController.this;

        public CaptchaDialog(Context context, int themeResId, String sessionId, PicCallbackProxy callback) {
            super(context, themeResId);
            this.sessionId = sessionId;
            this.callback = callback;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            try {
                super.onCreate(savedInstanceState);
                setContentView(LoginUtils.getLayoutResId(getContext(), "gy_pic_dialog"));
                BridgeWebView bridgeWebView = (BridgeWebView) findViewById(
                        LoginUtils.getIdResId(getContext(), "gy_pic_webview"));
                bridgeWebView.setBackgroundColor(0);//设置webview透明
                bridgeWebView.setDefaultHandler(new DefaultBridgeHandler());
                // Each handler receives this dialog so it can read sessionId and callback and
                // reach the controller.
                bridgeWebView.registerHandler("getVCode", new VCodeHandler(this));
                bridgeWebView.registerHandler("ready", new ReadyHandler(this));
                bridgeWebView.registerHandler("startCatchSensor", new SensorHandler(this));
                bridgeWebView.registerHandler("getSensorInfo", new SensorInfoHandler(this));
                bridgeWebView.registerHandler("getBaseInfo", new BaseInfoHandler(this));
                bridgeWebView.registerHandler("vertifyComplete", new VerifyCompleteHandler(this));
                bridgeWebView.registerHandler("cancel", new CancelHandler(this));
                String pic_url;
                // An empty session id requests the page with nonSense=0, any other with
                // nonSense=1. The id itself is not put in the URL; the getVCode handler hands it
                // over later.
                if (TextUtils.isEmpty(sessionId)) {
                    pic_url = SdkConfig.getBusinessHost() + "/vcode/mobile/?nonSense=0&t=" + currentTimestamp();
                } else {
                    pic_url = SdkConfig.getBusinessHost() + "/vcode/mobile/?nonSense=1&t=" + currentTimestamp();
                }
                bridgeWebView.loadUrl(pic_url);
                TAG.toString();
            } catch (Exception e) {
                e.toString();
                // Any failure while setting up the view or loading the page reports code 10006 to
                // the callback.
                reportError(e, callback);
            }
        }

        @Override
        public final void onClick(View v) {

        }

        @Override
        public final boolean onKeyDown(int keyCode, KeyEvent event) {
            // Key code 4 is KEYCODE_BACK. Pressing back reports event 10015 and fails the callback
            // with 10015, and the default key handling still runs afterwards.
            if (keyCode == 4) {
                EventReporter.report("10015");
                if (callback != null) {
                    callback.onFailed(10015, "");
                }
            }
            return super.onKeyDown(keyCode, event);
        }

    }

}
