/*
 * After a preceding request succeeds, parses every stored log entry into one JSON array. It posts
 * that array, with the gyuid and the current time, to the "/v2/gy/log" API through HostResolver,
 * and LogUploadHandler handles the reply. A failed preceding request does nothing.
 */
package com.g.bratanix.request;

import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.g.bratanix.storage.LogStore;
import com.g.bratanix.crypto.HostResolver;
import com.g.bratanix.request.model.LogUploadBody;
import com.g.bratanix.request.handler.LogUploadHandler;
import com.g.bratanix.session.SdkConfig;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogListUploadCallback implements GyCallBack {
   public final RequestManager owner;

   public LogListUploadCallback(RequestManager owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(GYResponse response) {
      try {
         JSONArray logs = new JSONArray();
         List<String> entries = LogStore.getInstance().getLogStore().loadAll();
         // No stored entries means no request is sent.
         if (entries.isEmpty()) {
            return;
         }

         StringBuilder message = new StringBuilder("lists:");
         message.append(entries.toString());
         Iterator<String> iterator = entries.iterator();

         while(iterator.hasNext()) {
            String entry = iterator.next();
            // Each entry must be a JSON object string; one malformed entry throws, and the catch
            // below then drops the whole upload.
            JSONObject log = new JSONObject(entry);
            logs.put(log);
         }

         String gyuid = SdkConfig.getGyuidValue();
         LogUploadBody logUpload = new LogUploadBody();
         logUpload.gyuid = gyuid;
         logUpload.logs = logs;
         logUpload.setTimestamp(System.currentTimeMillis());
         // The body is the LogUploadBody's JSON string, encoded with the platform default charset.
         HostResolver.getInstance().request(RequestManager.buildApiUrl("/v2/gy/log"), logUpload.toJsonString().getBytes(), new LogUploadHandler());
      } catch (Exception e) {
         e.toString();
      }
   }

   @Override
   public void onFailed(GYResponse response) {
   }
}
