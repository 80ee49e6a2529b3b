/*
 * Timer task that, when run, fails the given callback with code 10006 and an empty message.
 * showCaptcha schedules it for 15 seconds, and ReadyHandler cancels that timer.
 */
package com.bratanix;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final AuthCallback callback;

    public TimeoutTask(AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (callback != null) {
                callback.onFailed(10006, "");
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
