/*
 * Uploads the logs held in the cache store at most once per run of the process. A static flag on
 * LogUploader is checked and then set, and every stored CachedLog is passed to
 * LogUploader.uploadPending. Any error is swallowed.
 */
package com.g.bratanix.request;

import com.g.bratanix.storage.LogStore;
import com.g.bratanix.db.entity.CachedLog;
import com.g.bratanix.carrierauth.LogUploader;

import java.util.List;

public final class CachedDataUploadTask implements Runnable {
   public final RequestManager owner;

   public CachedDataUploadTask(RequestManager owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      try {
         // the cached logs are uploaded only once
         if (LogUploader.enabled) {
            return;
         }

         // The flag is set before loading, so a later run returns early even if the load or the
         // upload below throws.
         LogUploader.enabled = true;
         List<CachedLog> cachedLogs = LogStore.getInstance().getCacheStore().loadAll();
         // An empty cache skips the upload call entirely.
         if (!cachedLogs.isEmpty()) {
            LogUploader.uploadPending(cachedLogs);
         }
      } catch (Throwable e) {
      }

   }
}
