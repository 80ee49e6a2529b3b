package com.g.bratanix.carrierauth;

import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.db.entity.CachedLog;

import java.util.List;

public final class PendingLogUploadCallback implements GyCallBack {
    public final CachedLog cachedLog;
    /**
     * The same list instance that uploadPending is draining; it no longer holds cachedLog.
     */
    public final List pending;

    public PendingLogUploadCallback(CachedLog cachedLog, List pending) {
        this.cachedLog = cachedLog;
        this.pending = pending;
    }

    @Override
    public final void onSuccess(GYResponse response) {
        LogUploader.deleteCached(this.cachedLog);
        LogUploader.uploadPending(this.pending);
    }

    @Override
    public final void onFailed(GYResponse response) {
        LogUploader.uploadPending(this.pending);
    }
}
