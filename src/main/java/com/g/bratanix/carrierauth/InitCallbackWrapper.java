/*
 * Wraps the caller's callback for the key request in CtAuthManager.initSdk. A failure passes
 * straight through. A success first marks the manager initialized and initializes CtAuth with
 * whatever appKeyA and appKeyB hold at that moment, and only then notifies the caller.
 */
package com.g.bratanix.carrierauth;

import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.session.SdkConfig;

public final class InitCallbackWrapper implements GyCallBack {
    public final CtAuthManager owner;
    public final GyCallBack callback;

    public InitCallbackWrapper(CtAuthManager owner, GyCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailed(GYResponse response) {
        callback.onFailed(response);
    }

    @Override
    public final void onSuccess(GYResponse response) {
        CtAuthManager owner = this.owner;
        CtAuthManager.markInitialized(owner);
        CtAuthManager mgr = this.owner;
        CtAuthManager.initWith(mgr, SdkConfig.getContext(), CtAuthManager.appKeyA, CtAuthManager.appKeyB);

        this.callback.onSuccess(response);
    }

}
