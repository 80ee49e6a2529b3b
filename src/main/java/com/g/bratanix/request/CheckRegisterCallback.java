/*
 * Adapts a CheckCallBack to the GyCallBack interface by passing each success or failure response
 * through unchanged.
 */
package com.g.bratanix.request;

import com.bratanix.CheckCallBack;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;

public final class CheckRegisterCallback implements GyCallBack {
   public final CheckCallBack callback;
   public final RequestManager owner;

   public CheckRegisterCallback(RequestManager owner, CheckCallBack callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void onSuccess(GYResponse response) {
      // A null callback turns both results into no-ops, so a caller may pass null when it ignores
      // the outcome.
      if (this.callback != null) {
         this.callback.onSuccess(response);
      }

   }

   @Override
   public void onFailed(GYResponse response) {
      if (this.callback != null) {
         this.callback.onFailed(response);
      }

   }
}
