package com.g.bratanix.carrierauth;

import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.db.LogStore;

/**
 * Callback for a fresh upload: success does nothing, and failure caches the record so a later
 * pending pass can resend it.
 */
public final class LogUploadCallback implements GyCallBack {
    public final UploadLog log;

    public LogUploadCallback(UploadLog log) {
        this.log = log;
    }

    @Override
    public final void onSuccess(GYResponse response) {}

    @Override
    public final void onFailed(GYResponse response) {
        try {
            // Stored with the failure time, not the record's own timestamp, so maxAge counts from
            // when the upload failed.
            LogStore.getInstance().getLogDao().insert(this.log.toJson(), System.currentTimeMillis());
        } catch (Throwable ignored) {}
    }
}
