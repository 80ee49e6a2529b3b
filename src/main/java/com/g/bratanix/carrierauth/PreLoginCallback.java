/*
 * Starts the operator-specific pre-login once the preceding GyCallBack step succeeds. It reads the
 * operator chosen earlier on the given CarrierAuthManager and stores the timeout and start time in
 * the shared TokenCache. It then hands the request to the Unicom, telecom or OneLogin SDK with a
 * listener that reports into a wrapped AuthCallback. A synchronous failure reports 10015 and logs
 * a pre-login failure, while an upstream failure is forwarded unchanged and logged as 30004.
 */
package com.g.bratanix.carrierauth;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.bratanix.AuthCallback;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.util.Logger;
import com.geetest.onelogin.OneLoginHelper;
import com.unicom.xiaowo.login.UniAuthHelper;

public final class PreLoginCallback implements GyCallBack {
    public final CarrierAuthManager authHelper;
    /**
     * Applied to every timeout of the chosen SDK, through tokenCache.state.
     */
    public final int timeout;
    public final AuthCallback callback;

    public PreLoginCallback(CarrierAuthManager authHelper, int state, AuthCallback callback) {
        this.authHelper = authHelper;
        timeout = state;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        try {
            TokenCache tokenCache = TokenCache.SingletonHolder.getInstance();
            int carrierType = CarrierAuthManager.getCarrierType(authHelper);
            Context context = SdkConfig.getContext();
            int i = timeout;
            AuthCallback originalCallback = callback;
            // The shared cache holds this value, and each SDK call below reads its timeouts back
            // from it.
            tokenCache.state = i;
            Context applicationContext = context.getApplicationContext();
            AuthCallback wrappedCallback = new AuthCallback(originalCallback);
            // carrierType comes from an earlier operator check: 2 uses Unicom, 3 uses telecom, and
            // any other value, including 0 and 1, falls through to OneLogin.
            if (carrierType == 2) {
                try {
                    tokenCache.startTime = System.currentTimeMillis();
                    UniAuthHelper.getInstance(applicationContext).init(tokenCache.state, tokenCache.state, tokenCache.state, new UniAccountLogger(tokenCache));
                    UniAuthHelper.getInstance(applicationContext).getLoginPhone(CtAuthManager.appKeyE, CtAuthManager.appKeyF, new UnicomResultListener(tokenCache, wrappedCallback));
                } catch (Throwable t) {
                    Logger.log(t.getLocalizedMessage());
                    wrappedCallback.onError(10015, "接口调用异常");
                    LogUploader.logPreLogin(false, 10015, "", t.toString());
                }
            } else if (carrierType == 3) {
                try {
                    tokenCache.startTime = System.currentTimeMillis();
                    CtSetting ctSetting = new CtSetting();
                    ctSetting.setConnTimeout(tokenCache.state);
                    ctSetting.setReadTimeout(tokenCache.state);
                    ctSetting.setTotalTimeout(tokenCache.state);
                    // All three telecom timeouts take the same value, and the result goes to an
                    // inner listener bound to the cache.
                    CtAuth.getInstance().requestPreLogin(ctSetting, tokenCache.new CtLoginListener(wrappedCallback));
                } catch (Throwable t) {
                    Logger.log(t.getLocalizedMessage());
                    wrappedCallback.onError(10015, "接口调用异常");
                    LogUploader.logPreLogin(false, 10015, "", t.toString());
                }
            } else {
                try {
                    tokenCache.startTime = System.currentTimeMillis();
                    CarrierAuthManager.getInstance();
                    // OneLogin is initialized before preGetToken; initOneLogin does nothing if an
                    // earlier init succeeded.
                    CarrierAuthManager.initOneLogin();
                    OneLoginHelper.with().preGetToken(CtAuthManager.appKeyG, tokenCache.state, tokenCache.new PreLoginListener(wrappedCallback));
                } catch (Throwable t) {
                    Logger.log(t.getLocalizedMessage());
                    wrappedCallback.onError(10015, "接口调用异常");
                    LogUploader.logPreLogin(false, 10015, "", t.toString());
                }
            }
        } catch (Throwable t) {
            Logger.log(t.getLocalizedMessage());
            callback.onError(10015, "接口调用异常");
            LogUploader.logPreLogin(false, "10015", "", t.toString());
        }
    }

    @Override
    public final void onFailed(GYResponse response) {
        callback.onFailed(response);
        LogUploader.logPreLogin(false, "30004", "", response.toString());
    }
}
