/*
 * Requests a menu key for a MenuKeyCallback. run() puts the current gyuid, common parameters and a
 * fresh timestamp into a MenuKeyRequest and posts it as UTF-8 JSON to the get_menukey endpoint.
 * MenuKeyResponseHandler then reports the result to the callback's AuthCallback.
 */
package com.g.bratanix.request;

import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.handler.MenuKeyResponseHandler;
import com.g.bratanix.request.model.CommonParams;
import com.g.bratanix.request.model.MenuKeyRequest;
import com.g.bratanix.session.SdkConfig;

public final class MenuKeyTask implements Runnable {

    public final MenuKeyCallback menuKeyCallback;

    public MenuKeyTask(MenuKeyCallback menuKeyCallback) {
        this.menuKeyCallback = menuKeyCallback;
    }

    @Override
    public final void run() {
        try {
            CommonParams commonParams = CommonParams.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());
            String gyuid = SdkConfig.getGyuidValue();
            MenuKeyRequest request = new MenuKeyRequest();
            request.gyuid = gyuid;
            request.params = commonParams;
            request.setTimestamp(System.currentTimeMillis());
            HostResolver.getInstance().post(RequestManager.getApiUrl("/v1/gy/ct_login/get_menukey"), request.toJson().getBytes("UTF-8"),
                    new MenuKeyResponseHandler(menuKeyCallback.authCallback));
        } catch (Throwable th) {
            // Throwable is caught, not just Exception, so even errors raised while building the
            // request reach the AuthCallback as code 10006.
            menuKeyCallback.authCallback.onError(10006, "网络请求异常");
        }
    }
}
