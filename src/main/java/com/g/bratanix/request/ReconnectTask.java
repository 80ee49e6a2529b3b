/*
 * Timer task that retries device registration. While fewer than five attempts have run and no
 * gyuid is stored, each tick dispatches a login with a fresh RegisterResponseHandler and counts
 * the attempt. Otherwise it records the registration time if a gyuid now exists, then cancels the
 * owner's timer.
 */
package com.g.bratanix.request;

import android.text.TextUtils;

import com.g.bratanix.request.handler.RegisterResponseHandler;
import com.g.bratanix.session.SdkConfig;

import java.util.TimerTask;

public final class ReconnectTask extends TimerTask {

    public final RequestManager owner;

    public ReconnectTask(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            new StringBuilder("reconnect:").append(RequestManager.getRetryCount(owner)).append("&  retry_max:").append(5);
            if (RequestManager.getRetryCount(owner) < 5 && TextUtils.isEmpty(SdkConfig.getGyuidValue())) {
                RequestManager.dispatchLogin(owner, new RegisterResponseHandler());
                // The count rises only after the dispatch. Starting from 0, attempts happen on
                // ticks that see counts 0 through 4, so at most five are made.
                RequestManager.incrementRetry(owner);
                return;
            }
            if (!TextUtils.isEmpty(SdkConfig.getGyuidValue())) {
                SdkConfig.setLastRegisterTime(System.currentTimeMillis());
            }
            // Reached once five attempts are spent or a gyuid exists. cancelTimer cancels the
            // owner's timer and clears the field.
            RequestManager.stopTimer(owner);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
