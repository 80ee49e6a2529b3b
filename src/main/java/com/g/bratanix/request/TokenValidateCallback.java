/*
 * A BaseCallback that carries the parameters of a token validation. On success it hands a
 * TokenValidateTask built from this object to HostResolver.execute. The first AuthCallback goes to
 * BaseCallback, while resultCallback receives the validation outcome.
 */
package com.g.bratanix.request;

import com.bratanix.GYResponse;
import com.bratanix.AuthCallback;
import com.g.bratanix.crypto.HostResolver;

public final class TokenValidateCallback extends RequestManager.BaseCallback {
   /**
    * TokenValidateTask reads these fields directly when it builds the request body.
    */
   public final String appKey;
   public final String token;
   public final AuthCallback resultCallback;
   public final int bizType;
   public final String appId;
   public final RequestManager owner;

   public TokenValidateCallback(RequestManager owner, AuthCallback callback, int bizType, String appId, String appKey, String token, AuthCallback resultCallback) {
      // BaseCallback is an inner class of RequestManager, so its constructor is invoked through
      // the owner instance.
      owner.super(callback);
      this.owner = owner;
      this.bizType = bizType;
      this.appId = appId;
      this.appKey = appKey;
      this.token = token;
      this.resultCallback = resultCallback;
   }

   @Override
   public void onSuccess(GYResponse response) {
      HostResolver.getInstance().execute(new TokenValidateTask(this));
   }
}
