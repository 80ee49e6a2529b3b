// Empties the event log once /v2/gy/log took
// it; on failure the entries stay for the next upload.
package com.g.bratanix.request.handler;

import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.request.bean.ServiceInfo;
import com.g.bratanix.storage.LogStore;
import com.g.bratanix.util.Logger;

public final class LogUploadHandler extends ResponseCallback {

    @Override
    public void onSuccess(String data) {
        if (ServiceInfo.parse(data).code == 0) {
            LogStore.getInstance().getLogStore().clear();
        }
    }

    @Override
    public void onFailed(int code) {
        Logger.log("log upload failed:" + code);
    }

    @Override
    public void onError(Exception error) {
        Logger.log("log upload error:" + error);
    }
}
