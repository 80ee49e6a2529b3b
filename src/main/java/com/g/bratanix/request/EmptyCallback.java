/*
 * A GyCallBack that ignores both success and failure; refreshEloginIfNeeded passes one to
 * getMenuKey when no caller waits for the result.
 */
package com.g.bratanix.request;

import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;

public final class EmptyCallback implements GyCallBack {

    public final RequestManager owner;

    public EmptyCallback(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(GYResponse response) {
    }

    @Override
    public final void onFailed(GYResponse response) {
    }
}
