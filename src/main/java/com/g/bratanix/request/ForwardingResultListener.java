/*
 * Relays results to an optional delegate ResultListener. On success it also calls
 * RequestManager.initLogin and then checkElogin for the owner. Failures and errors only reach the
 * delegate.
 */
package com.g.bratanix.request;

import com.g.bratanix.crypto.ResultListener;

public final class ForwardingResultListener extends ResultListener {
    public final ResultListener delegate;
    public final RequestManager owner;

    public ForwardingResultListener(RequestManager owner, ResultListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(String result) {
        if (this.delegate != null) {
            this.delegate.onSuccess(result);
        }

        // These calls come after the delegate and run even when the delegate is null, so every
        // successful result triggers both follow-up steps in this order.
        RequestManager.initLogin(this.owner);
        RequestManager.checkElogin(this.owner);
    }

    @Override
    public void onFailed(int code) {
        if (this.delegate != null) {
            this.delegate.onFailed(code);
        }

    }

    @Override
    public void onError(Exception error) {
        if (this.delegate != null) {
            this.delegate.onError(error);
        }

    }
}
