/*
 * Chains a login check after a preceding request. On success it posts a CheckBody, built from the
 * current gyuid and the stored CheckBuilder, to the "/v1/af/check/login" URL from buildAltUrl. The
 * stored callback then receives that check's result. On failure the original response goes to the
 * callback instead.
 */
package com.g.bratanix.request;

import com.bratanix.CheckBuilder;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.request.model.CheckBody;
import com.g.bratanix.session.SdkConfig;

public final class LoginCheckCallback implements GyCallBack {
   public final CheckBuilder builder;
   public final GyCallBack callback;
   public final RequestManager owner;

   public LoginCheckCallback(RequestManager owner, CheckBuilder builder, GyCallBack callback) {
      this.owner = owner;
      this.builder = builder;
      this.callback = callback;
   }

   @Override
   public void onSuccess(GYResponse response) {
      RequestManager.postRequest(RequestManager.buildAltUrl("/v1/af/check/login"), CheckBody.create(SdkConfig.getGyuidValue(), this.builder), this.callback);
   }

   @Override
   public void onFailed(GYResponse response) {
      if (this.callback != null) {
         try {
            // Errors thrown by the caller's handler are printed and not rethrown, so they do not
            // escape into the request machinery.
            this.callback.onFailed(response);
         } catch (Throwable e) {
            e.printStackTrace();
         }

      }
   }
}
