/*
 * Defers a registration request until run: it wraps the stored GyCallBack in a GyCallBackHandler
 * and passes it, with the owning RequestManager, to RequestManager.requestRegister.
 */
package com.g.bratanix.request;

import com.bratanix.GyCallBack;
import com.g.bratanix.request.handler.GyCallBackHandler;

public final class CallbackWrapperTask implements Runnable {
   public final GyCallBack callback;
   public final RequestManager owner;

   public CallbackWrapperTask(RequestManager owner, GyCallBack callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void run() {
      RequestManager.requestRegister(this.owner, new GyCallBackHandler(this.callback));
   }
}
