// Runs the carrier steps off the caller's
// thread, each after the eLogin keys are loaded (CtAuthManager.initSdk), one at a time.
package com.g.bratanix.carrierauth;

import com.bratanix.GyCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** step hears onSuccess once the keys are there, or the failure of fetching them. */
    public void execute(final GyCallBack step) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                CtAuthManager.getInstance().initSdk(step);
            }
        });
    }
}
