/*
 * Continuation that getMenuKey hands to ensureRegistered. After registration succeeds, it queues a
 * MenuKeyTask on HostResolver's executor. Failures reach the delegate through
 * BaseCallback.onFailed.
 */
package com.g.bratanix.request;

import com.bratanix.AuthCallback;
import com.bratanix.GYResponse;
import com.g.bratanix.crypto.HostResolver;

public final class MenuKeyCallback extends RequestManager.BaseCallback {

    public final RequestManager owner;
    public final AuthCallback authCallback;

    public MenuKeyCallback(RequestManager owner, AuthCallback delegate, AuthCallback authCallback) {
        owner.super(delegate);
        this.owner = owner;
        this.authCallback = authCallback;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        HostResolver.getInstance();
        // The task reads authCallback from this object, so the same AuthCallback receives both the
        // menu-key result and registration failures.
        HostResolver.execute(new MenuKeyTask(this));
    }
}
