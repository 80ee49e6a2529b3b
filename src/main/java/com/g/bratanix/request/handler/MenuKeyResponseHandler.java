// Stores the eLogin keys from
// /v1/gy/ct_login/get_menukey, data {"a": ..., ..., "j": ...} (see CtAuthManager: a/b China
// Telecom app id and secret, e/f China Unicom app id and secret, g the OneLogin and h the OnePass
// app id), and when they were fetched.
package com.g.bratanix.request.handler;

import com.bratanix.AuthCallback;
import com.bratanix.GYResponse;
import com.g.bratanix.carrierauth.CtAuthManager;
import com.g.bratanix.request.bean.ServiceInfo;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class MenuKeyResponseHandler extends AuthResponseHandler {

    public MenuKeyResponseHandler(AuthCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(String data) {
        ServiceInfo info = ServiceInfo.parse(data);
        if (info.code != 0) {
            callback.onFailed(info.code, info.msg);
            return;
        }
        JSONObject keys = info.dataObject();
        CtAuthManager.saveConfig(keys.optString("a"), keys.optString("b"), keys.optString("c"), keys.optString("d"),
                keys.optString("e"), keys.optString("f"), keys.optString("g"), keys.optString("h"),
                keys.optString("i"), keys.optString("j"));
        SdkConfig.setLastElTime(System.currentTimeMillis());
        callback.onSuccess(GYResponse.obtain(true, 0, info.msg));
    }
}
