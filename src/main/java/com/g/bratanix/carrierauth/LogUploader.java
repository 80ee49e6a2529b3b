package com.g.bratanix.carrierauth;

import com.g.bratanix.db.LogStore;
import com.g.bratanix.db.entity.CachedLog;
import com.g.bratanix.request.RequestManager;

import java.util.List;

public final class LogUploader {
    public static volatile boolean enabled;

    public static void logCustom(Object resultCode, String message, String eventName) {
        try {
            // resultCode is turned into text for the errorCode slot; success is false, so it is
            // kept, for example 5 becomes "5". The statusCode and processId slots get "" and
            // zeros.
            UploadLog log = UploadLog.create("", 0, 0, false, String.valueOf(resultCode), "", System.currentTimeMillis(), message);
            log.eventName = eventName;
            sendLog(log);
        } catch (Throwable ignored) {}
    }

    public static void logELogin(boolean success, Object resultCode, String message, String statusCode) {
        try {
            // Argument order follows UploadLog.create: the operator tag fills processId, carrier
            // type fills resultCode, network type fills statusCode, and this method's statusCode
            // argument lands in extra.
            UploadLog log = UploadLog.create(LoginUtils.getMobileOperatorTAG(CarrierAuthManager.getInstance().carrierType), CarrierAuthManager.getInstance().carrierType, CarrierAuthManager.getInstance().networkType, success, String.valueOf(resultCode), message, System.currentTimeMillis(), statusCode);
            log.eventName = "eLogin";
            sendLog(log);
        } catch (Throwable ignored) {}
    }

    public static void logAccessCode(boolean success, Object resultCode, String message, String statusCode) {
        try {
            UploadLog log = UploadLog.create(LoginUtils.getMobileOperatorTAG(CarrierAuthManager.getInstance().carrierType), CarrierAuthManager.getInstance().carrierType, CarrierAuthManager.getInstance().networkType, success, String.valueOf(resultCode), message, System.currentTimeMillis(), statusCode);
            log.eventName = "getAccessCode";
            sendLog(log);
        } catch (Throwable ignored) {}
    }

    public static void logPreLogin(boolean success, Object resultCode, String message, String statusCode) {
        try {
            UploadLog log = UploadLog.create(LoginUtils.getMobileOperatorTAG(CarrierAuthManager.getInstance().carrierType), CarrierAuthManager.getInstance().carrierType, CarrierAuthManager.getInstance().networkType, success, String.valueOf(resultCode), message, System.currentTimeMillis(), statusCode);
            log.eventName = "preLogin";
            sendLog(log);
        } catch (Throwable ignored) {}
    }

    public static void logClickOnLogin(String message) {
        try {
            // Always passes success true, so UploadLog stores "200" as the error code instead of
            // the empty string given here.
            UploadLog log = UploadLog.create(LoginUtils.getMobileOperatorTAG(CarrierAuthManager.getInstance().carrierType), CarrierAuthManager.getInstance().carrierType, CarrierAuthManager.getInstance().networkType, true, "", message, System.currentTimeMillis(), "");
            log.eventName = "clickOnLogin";
            sendLog(log);
        } catch (Throwable ignored) {}
    }

    public static void logOpenAuthPage(String message) {
        try {
            UploadLog log = UploadLog.create(LoginUtils.getMobileOperatorTAG(CarrierAuthManager.getInstance().carrierType), CarrierAuthManager.getInstance().carrierType, CarrierAuthManager.getInstance().networkType, true, "", message, System.currentTimeMillis(), "");
            log.eventName = "openAuthPage";
            sendLog(log);
        } catch (Throwable ignored) {}
    }

    public static void sendLog(UploadLog log) {
        try {
            new StringBuilder("准备上传日志:").append(log);
            String json = log.toJson();
            // The callback holds this same record, so onFailed can persist exactly what was sent.
            LogUploadCallback callback = new LogUploadCallback(log);
            RequestManager.getInstance().request(json, callback);
        } catch (Throwable ignored) {}
    }

    // Uploads cached logs one by one; expired entries are deleted without uploading
    public static void uploadPending(List<CachedLog> pending) {
        try {
            if (pending != null && !pending.isEmpty()) {
                new StringBuilder("当前还剩:").append(pending.size()).append("日志待上传");
                // remove(0) changes the caller's list; that list acts as the queue that
                // PendingLogUploadCallback hands back after each request.
                CachedLog cached = pending.remove(0);
                // An entry has expired once the current time passes createdAt plus
                // CachedLog.maxAge; for example, createdAt 1000 and maxAge 500 expire after time
                // 1500.
                boolean expired = System.currentTimeMillis() > cached.createdAt + CachedLog.maxAge;
                if (expired) {
                    deleteCached(cached);
                    // Moves straight on to the next entry without sending a request.
                    uploadPending(pending);
                } else {
                    // The callback deletes this entry only on success, and in both cases goes on
                    // with the rest of the list.
                    RequestManager.getInstance().request(cached.content, new PendingLogUploadCallback(cached, pending));
                }
            }
        } catch (Throwable ignored) {}
    }

    public static void deleteCached(CachedLog cached) {
        try {
            LogStore.getInstance().getLogDao().delete(cached.id);
        } catch (Throwable ignored) {}
    }
}
