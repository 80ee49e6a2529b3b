/*
 * Posts a JSON payload to the log center's type2 endpoint through HttpClient and reports the
 * outcome to an optional GyCallBack, always with a null response. Success needs both HTTP 200 and
 * an "errcode" field equal to "success". Anything else, including thrown errors, ends in onFailed.
 */
package com.g.bratanix.request;

import com.bratanix.GyCallBack;
import com.g.bratanix.crypto.http.HttpClient;
import com.g.bratanix.crypto.http.HttpResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LogUploadTask implements Runnable {
   public final String payload;
   public final GyCallBack callback;
   public final RequestManager owner;

   public LogUploadTask(RequestManager owner, String payload, GyCallBack callback) {
      this.owner = owner;
      this.payload = payload;
      this.callback = callback;
   }

   @Override
   public void run() {
      try {
         Map<String, String> headers = new HashMap<>();
         // Fixed headers are sent with every upload; the content type is passed separately as
         // application/json.
         headers.put("X-TP", "1");
         headers.put("X-IS-HTTPS", "true");
         String url = com.g.bratanix.session.SdkConfig.getLogCenterHost() + "/gylogcenter/json/gyps/v1/type2";
         byte[] body = this.payload.getBytes();
         HttpResult result = HttpClient.getInstance().request(url, body, headers, null, "application/json");
         int statusCode = result.statusCode;
         // A status other than 200 skips parsing and falls through to onFailed below.
         if (statusCode == 200) {
            String responseText = new String(result.body);
            JSONObject response = new JSONObject(responseText);
            StringBuilder message = new StringBuilder("upload log result<<<<<<<<<<<<<<<<:code:");
            message.append(statusCode).append(" msg:").append(responseText);
            // getString throws if "errcode" is missing, and the catch turns that into onFailed.
            String errorCode = response.getString("errcode");
            if ("success".equals(errorCode)) {
               if (this.callback != null) {
                  this.callback.onSuccess(null);
               }

               // Returning here stops the failure callback below from also firing after a success.
               return;
            }
         }

         if (this.callback != null) {
            this.callback.onFailed(null);
         }
      } catch (Throwable e) {
         if (this.callback != null) {
            this.callback.onFailed(null);
         }
      }

   }
}
