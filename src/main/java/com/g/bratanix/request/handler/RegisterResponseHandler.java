// Handles the /v2/gy/register response
// {"gyuid": ...}: stores the gyuid, and tells the app (29003) when it is new.
package com.g.bratanix.request.handler;

import android.text.TextUtils;

import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.g.bratanix.crypto.ResponseCallback;
import com.g.bratanix.request.bean.ServiceInfo;
import com.g.bratanix.session.ResultDispatcher;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.storage.LogStore;
import com.g.bratanix.util.Logger;

public class RegisterResponseHandler extends ResponseCallback {

    @Override
    public void onSuccess(String data) {
        handle(data);
    }

    @Override
    public void onFailed(int code) {
        Logger.log("register failed:" + code);
    }

    @Override
    public void onError(Exception error) {
        Logger.log("register error:" + error);
    }

    /** True when the response carried a gyuid. */
    public static boolean handle(String data) {
        ServiceInfo info = ServiceInfo.parse(data);
        String gyuid = info.dataObject().optString("gyuid");
        if (info.code != 0 || TextUtils.isEmpty(gyuid)) {
            Logger.log("register refused:" + data);
            return false;
        }
        boolean changed = !gyuid.equals(SdkConfig.getGyuidValue());
        SdkConfig.setGyuid(gyuid);
        String cid = SdkConfig.loadCid();
        if (!TextUtils.isEmpty(cid)) {
            LogStore.getInstance().getEditor().putString("sdk.gy.registerid.cid", cid);
        }
        if (changed) {
            notifyGyuid(gyuid);
        }
        return true;
    }

    public static void notifyGyuid(String gyuid) {
        GYResponse response = GYResponse.obtain(true, GYManager.MSG.GYUID_RECEIVED, gyuid);
        response.setGyuid(gyuid);
        ResultDispatcher.sendResponse(response);
    }
}
