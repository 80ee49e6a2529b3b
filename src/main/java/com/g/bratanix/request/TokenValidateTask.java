/*
 * Sends the token validation described by its TokenValidateCallback. It fills a TokenValidateBody
 * with AuthInfo from SdkConfig, the gyuid, the current time, and the source's bizType, appId,
 * token and appKey. The body is posted as UTF-8 JSON to "/v1/gy/ct_login/token_validate", and a
 * TokenValidateHandler for the source's resultCallback handles the reply.
 */
package com.g.bratanix.request;

import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.model.AuthInfo;
import com.g.bratanix.request.model.TokenValidateBody;
import com.g.bratanix.request.handler.TokenValidateHandler;
import com.g.bratanix.session.SdkConfig;

public final class TokenValidateTask implements Runnable {
   public final TokenValidateCallback source;

   public TokenValidateTask(TokenValidateCallback source) {
      this.source = source;
   }

   @Override
   public void run() {
      try {
         AuthInfo authInfo = AuthInfo.create(SdkConfig.getAppIdValue(), SdkConfig.loadCid(), SdkConfig.getRegisterStore(), SdkConfig.getRegisterStoreB());
         String gyuid = SdkConfig.getGyuidValue();
         int bizType = this.source.bizType;
         String appId = this.source.appId;
         String appKey = this.source.appKey;
         String token = this.source.token;
         TokenValidateBody tokenValidate = new TokenValidateBody();
         tokenValidate.gyuid = gyuid;
         tokenValidate.authInfo = authInfo;
         tokenValidate.setTimestamp(System.currentTimeMillis());
         tokenValidate.bizType = bizType;
         tokenValidate.appId = appId;
         tokenValidate.token = token;
         tokenValidate.appKey = appKey;
         HostResolver.getInstance().request(RequestManager.buildApiUrl("/v1/gy/ct_login/token_validate"), tokenValidate.toJsonString().getBytes("UTF-8"), new TokenValidateHandler(this.source.resultCallback));
      } catch (Throwable e) {
         // Any failure is reported with code 10006 and a fixed message. This path has no null
         // check, so resultCallback must be set.
         this.source.resultCallback.onError(10006, "网络请求异常");
      }
   }
}
