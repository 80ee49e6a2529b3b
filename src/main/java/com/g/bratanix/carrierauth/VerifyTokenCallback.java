/*
 * Starts token verification once the preceding GyCallBack step succeeds. It stamps the
 * pre-get-token time, creates a fresh process id and calls the CarrierAuthManager method for the
 * operator: carrierType 3 goes to telecom, 2 to Unicom and any other value to OnePass. An upstream
 * failure is passed through and logged as 30004 with an empty process id.
 */
package com.g.bratanix.carrierauth;

import com.bratanix.AuthCallback;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;

public final class VerifyTokenCallback implements GyCallBack {
    public final CarrierAuthManager authHelper;
    public final String appId;
    public final int timeout;
    public final AuthCallback callback;

    public VerifyTokenCallback(CarrierAuthManager authHelper, String appId, int state, AuthCallback callback) {
        this.authHelper = authHelper;
        this.appId = appId;
        timeout = state;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        CarrierAuthManager.setPreGetTokenTime(authHelper, System.currentTimeMillis());
        TokenCache.SingletonHolder.getInstance();
        // Each attempt gets its own process id, which the chosen method passes to its result
        // listener and to its error logging.
        String processId = TokenCache.newProcessId();
        if (CarrierAuthManager.getCarrierType(authHelper) == 3) { // ct
            CarrierAuthManager.getVerifyTokenCt(authHelper, appId, timeout, processId, callback);
        } else if (CarrierAuthManager.getCarrierType(authHelper) == 2) { // cu
            CarrierAuthManager.getVerifyTokenUni(authHelper, appId, timeout, processId, callback);
        } else {
            CarrierAuthManager.getVerifyTokenOnePass(authHelper, appId, timeout, processId, callback);
        }
    }

    @Override
    public final void onFailed(GYResponse response) {
        callback.onFailed(response);
        LogUploader.logAccessCode(false, "30004", "", response.toString());
    }
}
