// The one-click login result from
// /v1/gy/ct_login/token_upload: 30000 with the service's data (the login result as JSON text), or
// 30006 with its message.
package com.g.bratanix.request.handler;

import com.bratanix.AuthCallback;
import com.bratanix.GYManager;
import com.g.bratanix.request.bean.ServiceInfo;

public class TokenUploadHandler extends AuthResponseHandler {

    public TokenUploadHandler(AuthCallback callback) {
        super(callback);
    }

    @Override
    public void onSuccess(String data) {
        ServiceInfo info = ServiceInfo.parse(data);
        if (info.code == 0) {
            callback.notifySuccess(GYManager.MSG.E_VERIFY_SUCCESS, info.data == null ? "{}" : info.data);
        } else {
            callback.onFail(GYManager.MSG.E_VERIFY_FAIL, info.msg);
        }
    }
}
