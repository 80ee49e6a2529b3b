/*
 * Holds one shared cache of carrier prefetch results keyed by operator code, plus listeners that
 * fill it. Each listener replaces processId with a fresh id, parses the response and stores an
 * Entry with an absolute expiry on success. It then reports the outcome through LoginUtils and
 * logs it with LogUploader. The getters read the same map, so they see the latest successful
 * result; get the instance through SingletonHolder.
 */
package com.g.bratanix.carrierauth;

import android.text.TextUtils;

import cn.com.chinatelecom.account.api.ResultListener;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.bratanix.AuthCallback;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.applist.Md5Util;
import com.g.bratanix.util.Logger;

import java.util.HashMap;

import org.json.JSONObject;

public final class TokenCache {
    public int state;
    /**
     * Overwritten by every listener result, so it reflects only the most recent prefetch.
     */
    public String processId;
    /**
     * Listeners subtract this from the current time to report how long a prefetch took.
     */
    public long startTime;
    /**
     * Keys: 1 from PreLoginListener, 2 from UnicomResultListener, 3 from CtLoginListener; a new
     * success replaces the older entry.
     */
    public HashMap<Integer, Entry> entries = new HashMap<>();

    private TokenCache() {
    }

    /*
        返回联通预取号的accessCode
     */
    public final String getCuAccessCode() {
        // Returns "" rather than null when no key 2 entry exists.
        try {
            Entry e = entries.get(2);
            if (e != null) {
                return e.accessCode;
            }
        } catch (Throwable e) {
        }
        return "";
    }


    /*
      判断预取号结果是否在有效期内
    */
    public final boolean isEntryValid(int type) {
        // Valid only while expireTime is strictly later than now; a missing entry counts as
        // invalid.
        try {
            Entry entry = entries.get(type);
            if (entry != null && entry.expireTime > System.currentTimeMillis()) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public final String getProcessId(int type) {
        try {
            Entry entry = entries.get(type);
            if (entry != null) {
                return entry.processId;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public final Entry getEntry(int type) {
        try {
            return entries.get(type);
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * After removal, isEntryValid is false and getEntry null for that code until the next
     * successful prefetch.
     */
    public final void clearCtEntry() {
        try {
            entries.remove(3);
        } catch (Throwable e) {
        }
    }

    public final void clearCmEntry() {
        try {
            entries.remove(1);
        } catch (Throwable e) {
        }

    }

    /**
     * Hashes the gyuid value followed by the current milliseconds, so calls in different
     * milliseconds get different ids; "" on failure.
     */
    public static String newProcessId() {
        try {
            return Md5Util.hash((SdkConfig.getGyuidValue() + System.currentTimeMillis()).getBytes());
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * expireTime is absolute epoch milliseconds; gwAuth is filled only by CtLoginListener.
     */
    public final class Entry {
        public String processId;
        public String accessCode;
        public long expireTime;
        public String number;

        public String gwAuth;
    }

    final class PreLoginListener extends AbstractOneLoginListener {
        public AuthCallback callback;

        public PreLoginListener(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(JSONObject jsonObject) {
            TokenCache cache = TokenCache.this;
            AuthCallback cb = this.callback;

            // The fresh id is replaced by the response's process_id when one is present, so the
            // stored entry and both reports share one id.
            cache.processId = TokenCache.newProcessId();
            try {
                new StringBuilder("cm(jy) preLogin:").append(jsonObject);
                String processId = jsonObject.optString("process_id");
                if (!TextUtils.isEmpty(processId)) {
                    cache.processId = processId;
                }
                // A missing status throws into the outer catch, which reports 10008 without
                // touching the cache.
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    Entry entry = cache.new Entry();
                    entry.accessCode = jsonObject.optString("accessCode");
                    // expire_time is in seconds: 600 at now = 1,000,000 ms gives 1,600,000. A
                    // missing value reads as 0, so the entry is already stale at the next
                    // isEntryValid check.
                    long expireTime = jsonObject.optLong("expire_time");
                    entry.expireTime = expireTime * 1000 + System.currentTimeMillis();
                    entry.processId = cache.processId;
                    entry.number = jsonObject.optString("number");
                    cache.entries.put(1, entry);
                    LoginUtils.reportSuccess(cb, jsonObject.optString("msg"), cache.processId, jsonObject.optString("operatorType"), entry.accessCode, entry.number, entry.expireTime);

                    LogUploader.logPreLogin(true, status, cache.processId, LoginUtils.buildCostTime(System.currentTimeMillis() - cache.startTime).toString());
                } else {
                    try {
                        String errorCode = jsonObject.getString("errorCode");
                        // These three codes get a metadata object put into the response so
                        // reportFailure forwards it; a missing errorCode throws here and is
                        // ignored.
                        if ("-50100".equals(errorCode) || "-50101".equals(errorCode) || "-50102".equals(errorCode)) {
                            JSONObject metadata = new JSONObject();
                            metadata.put("error_data", "服务接口异常");
                            jsonObject.put("metadata", metadata);
                        }
                    } catch (Throwable e) {
                    }
                    LoginUtils.reportFailure(cb, jsonObject.optString("msg"), cache.processId, jsonObject.optString("operatorType"), jsonObject.optString("errorCode"), jsonObject.optJSONObject("metadata"));
                    LogUploader.logPreLogin(false, jsonObject.optString("errorCode"), cache.processId, jsonObject.toString());
                }
            } catch (Throwable e) {
                Logger.log(e.getLocalizedMessage());
                if (cb != null) {
                    cb.notifyFailure(10008, "未知错误");
                }

                LogUploader.logPreLogin(false, 10008, cache.processId, e.toString());
            }
            // Cleared so the caller hears at most once; a repeated result still updates the cache
            // and logs.
            this.callback = null;
        }
    }

    final class CtLoginListener implements ResultListener {
        public AuthCallback callback;

        public CtLoginListener(AuthCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(String result) {
            TokenCache cache = TokenCache.this;
            AuthCallback cb = this.callback;

            cache.processId = TokenCache.newProcessId();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // On result 0, data must hold accessCode, expiredTime, number and gwAuth; any
                // missing one goes to the 10008 catch and nothing is stored.
                int resultCode = jsonObject.getInt("result");
                if (resultCode == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Entry entry = cache.new Entry();
                    entry.accessCode = data.getString("accessCode");
                    long expire = data.getLong("expiredTime");
                    entry.expireTime = expire * 1000 + System.currentTimeMillis();
                    entry.processId = cache.processId;
                    entry.number = data.getString("number");
                    entry.gwAuth = data.getString("gwAuth");
                    cache.entries.put(3, entry);
                    LoginUtils.reportSuccess(cb, String.valueOf(resultCode), entry.processId, "CT", entry.accessCode, entry.number, entry.expireTime);
                    LogUploader.logPreLogin(true, resultCode, cache.processId, LoginUtils.buildCostTime(System.currentTimeMillis() - cache.startTime).toString());
                } else {
                    // 80000 maps to -20205, every other code to -40301, and the whole response is
                    // forwarded as metadata.
                    String errorCode = resultCode == 80000 ? "-20205" : "-40301";
                    LoginUtils.reportFailure(cb, String.valueOf(resultCode), cache.processId, "CT", errorCode, jsonObject);
                    LogUploader.logPreLogin(false, errorCode, cache.processId, result);
                }
            } catch (Throwable e) {
                Logger.log(e.getLocalizedMessage());
                if (cb != null) {
                    cb.notifyFailure(10008, "未知错误");
                }
                LogUploader.logPreLogin(false, 10008, cache.processId, e.toString());
            }
            this.callback = null;
        }
    }

    /**
     * INSTANCE is built when the holder class is first initialized, which the JVM does once.
     */
    public static final class SingletonHolder {
        public static final TokenCache INSTANCE = new TokenCache();

        public static TokenCache getInstance() {
            return INSTANCE;
        }
    }
}
