/*
 * Builds and sends a token upload. It gathers AuthInfo from SdkConfig's app id, cid and both
 * register stores, and fills a TokenUploadBody with the gyuid, current time, bizType and payload.
 * The body is posted as UTF-8 JSON to "/v1/gy/ct_login/token_upload" via HostResolver, and a
 * TokenUploadHandler wrapping the AuthCallback handles the reply.
 */
package com.g.bratanix.request;

import com.bratanix.AuthCallback;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.model.AuthInfo;
import com.g.bratanix.request.model.TokenUploadBody;
import com.g.bratanix.request.handler.TokenUploadHandler;
import com.g.bratanix.session.SdkConfig;

import org.json.JSONObject;

public final class TokenUploadTask implements Runnable {
    public final JSONObject payload;
    public final AuthCallback callback;
    public final int bizType;
    public final RequestManager owner;

    public TokenUploadTask(RequestManager owner, int bizType, JSONObject payload, AuthCallback callback) {
        this.owner = owner;
        this.bizType = bizType;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AuthInfo authInfo = AuthInfo.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());
            String gyuid = SdkConfig.getGyuidValue();
            int bizType = this.bizType;
            JSONObject payload = this.payload;
            TokenUploadBody tokenUpload = new TokenUploadBody();
            tokenUpload.gyuid = gyuid;
            tokenUpload.setTimestamp(System.currentTimeMillis());
            tokenUpload.bizType = bizType;
            tokenUpload.payload = payload;
            tokenUpload.authInfo = authInfo;
            // Explicit UTF-8 keeps non-ASCII payload text the same bytes on every device. This
            // getBytes overload declares UnsupportedEncodingException, which the catch below
            // covers.
            HostResolver.getInstance().request(RequestManager.buildApiUrl("/v1/gy/ct_login/token_upload"), tokenUpload.toJsonString().getBytes("UTF-8"), new TokenUploadHandler(this.callback));
        } catch (Throwable e) {
            // Any failure before or during the request call is reported through onError with code
            // 10006 and a fixed message. A null callback hears nothing.
            if (this.callback != null) {
                this.callback.onError(10006, "网络请求异常");
            }
        }
    }
}
