/*
 * Handles the Unicom prefetch result for TokenCache. It parses the JSON string, stores a key 2
 * Entry on success and reports the outcome through LoginUtils, following the same steps as the
 * listeners nested in TokenCache.
 */
package com.g.bratanix.carrierauth;

import android.text.TextUtils;

import com.bratanix.AuthCallback;
import com.g.bratanix.util.Logger;
import com.unicom.xiaowo.login.ResultListener;

import org.json.JSONObject;

public final class UnicomResultListener implements ResultListener {
    public final TokenCache tokenCache;
    public final AuthCallback callback;

    public UnicomResultListener(TokenCache tokenCache, AuthCallback callback) {
        this.tokenCache = tokenCache;
        this.callback = callback;
    }

    @Override
    public final void onResult(String result) {
        TokenCache cache = this.tokenCache;
        AuthCallback cb = this.callback;

        // Unlike PreLoginListener, no process_id from the response replaces this fresh id.
        cache.processId = TokenCache.newProcessId();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Both resultCode and resultMsg are required even on success; a missing one jumps to
            // the catch and reports 10008.
            int resultCode = jsonObject.getInt("resultCode");
            String resultMsg = jsonObject.getString("resultMsg");
            if (resultCode == 0) {
                JSONObject data = jsonObject.getJSONObject("resultData");
                TokenCache.Entry entry = cache.new Entry();
                entry.accessCode = data.getString("accessCode");
                // No lifetime is read from the response: stored at 1,000,000 ms, the entry expires
                // at 1,585,000 ms.
                entry.expireTime = System.currentTimeMillis() + 585 * 1000;
                entry.processId = cache.processId;
                entry.number = data.getString("mobile");
                cache.entries.put(2, entry);
                LoginUtils.reportSuccess(cb, String.valueOf(resultCode), entry.processId, "CU", entry.accessCode, entry.number, entry.expireTime);
                LogUploader.logPreLogin(true, resultCode, cache.processId, LoginUtils.buildCostTime(System.currentTimeMillis() - cache.startTime).toString());
            } else {
                String errorCode;
                // A resultMsg containing 超时 maps to -20205, the code CtLoginListener uses for
                // 80000; any other or empty message maps to -40201.
                if (TextUtils.isEmpty(resultMsg) || !resultMsg.contains("超时")) {
                    errorCode = "-40201";
                } else {
                    errorCode = "-20205";
                }
                LoginUtils.reportFailure(cb, String.valueOf(resultCode), cache.processId, "CU", errorCode, jsonObject);
                LogUploader.logPreLogin(false, errorCode, cache.processId, result);
            }
            return;
        } catch (Throwable e) {
            Logger.log(e.getLocalizedMessage());
            cb.notifyFailure(10008, "未知错误");
            LogUploader.logPreLogin(false, 10008, cache.processId, e.toString());
            return;
        }
    }
}
