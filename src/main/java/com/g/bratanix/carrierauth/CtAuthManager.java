/*
 * Keeps one shared manager that loads ten configuration keys and then initializes the CtAuth SDK
 * with keys A and B. The keys come from a locally cached JSON string, or else from a network
 * request. initSdk tries the cache first and falls back to RequestManager.getMenuKey; that
 * request's success goes through InitCallbackWrapper, which sets the flag and runs the same SDK
 * setup. saveConfig writes the static fields and the cache entry that loadCachedConfig reads, so a
 * later initSdk can skip the request.
 */
package com.g.bratanix.carrierauth;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;

import com.bratanix.GyCallBack;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.request.RequestManager;
import com.g.bratanix.storage.LogStore;
import com.g.bratanix.util.ConfigValidator;

import org.json.JSONObject;

public class CtAuthManager {
    public static CtAuthManager instance;
    /**
     * Static and shared by every caller; A and B go to CtAuth.init as app id and secret, and A, B,
     * E, F, G and H are the ones ConfigValidator checks.
     */
    public static String appKeyA;
    public static String appKeyB;
    public static String appKeyC;
    public static String appKeyD;
    public static String appKeyE;
    public static String appKeyF;
    public static String appKeyG;
    public static String appKeyH;
    public static String appKeyI;
    public static String appKeyJ;
    public int retryCount;

    /**
     * Set by either setup path and never reset here, so later initSdk calls report success at
     * once.
     */
    public boolean initialized;

    /**
     * The cache must hold all ten keys, since getString throws on a missing one and the empty
     * catch then falls through to the network request; an empty or null cache, bad JSON and a
     * failed validation take the same fallback.
     */
    public final void initSdk(GyCallBack callBack) {
        if (initialized) {
            callBack.onSuccess(null);
            return;
        }
        try {
            String config = loadCachedConfig();
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                appKeyA = jsonObject.getString("a");
                appKeyB = jsonObject.getString("b");
                appKeyE = jsonObject.getString("e");
                appKeyF = jsonObject.getString("f");
                appKeyC = jsonObject.getString("c");
                appKeyD = jsonObject.getString("d");
                appKeyG = jsonObject.getString("g");
                appKeyH = jsonObject.getString("h");
                appKeyI = jsonObject.getString("i");
                appKeyJ = jsonObject.getString("j");
                if (ConfigValidator.validate(appKeyA, appKeyB, appKeyE, appKeyF, appKeyG, appKeyH)) {
                    // The flag is set before the SDK call, and initCtAuth swallows its own errors,
                    // so success is reported even if CtAuth setup throws.
                    initialized = true;
                    initCtAuth(SdkConfig.getContext(), appKeyA, appKeyB);
                    callBack.onSuccess(null);
                    return;
                }
            }
        } catch (Throwable e) {
        }
        RequestManager requestManager = RequestManager.getInstance();
        GyCallBack callback = new InitCallbackWrapper(this, callBack);
        requestManager.getMenuKey(callback);
    }

    /**
     * The CtLogger routes the SDK's trace output into the app Logger under the tag CT.
     */
    private void initCtAuth(Context context, String appId, String appSecret) {
        try {
            CtAuth.getInstance().init(context, appId, appSecret, new CtLogger(this));
        } catch (Throwable e) {
        }
    }

    public static void initWith(CtAuthManager manager, Context context, String appId, String appSecret) {
        manager.initCtAuth(context, appId, appSecret);
    }

    public static boolean markInitialized(CtAuthManager manager) {
        manager.initialized = true;
        return true;
    }

    /**
     * Fills the static fields first, then stores them as one JSON object keyed a to j, the format
     * initSdk parses back; errors are swallowed, so the fields can change even when the stored
     * copy does not.
     */
    public static void saveConfig(String keyA, String keyB, String keyC, String keyD, String keyE, String keyF, String keyG, String keyH, String keyI, String keyJ) {
        try {
            appKeyA = keyA;
            appKeyB = keyB;
            appKeyC = keyC;
            appKeyD = keyD;
            appKeyE = keyE;
            appKeyF = keyF;
            appKeyG = keyG;
            appKeyH = keyH;
            appKeyI = keyI;
            appKeyJ = keyJ;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", appKeyA);
            jsonObject.put("b", appKeyB);
            jsonObject.put("c", appKeyC);
            jsonObject.put("d", appKeyD);
            jsonObject.put("e", appKeyE);
            jsonObject.put("f", appKeyF);
            jsonObject.put("g", appKeyG);
            jsonObject.put("h", appKeyH);
            jsonObject.put("i", appKeyI);
            jsonObject.put("j", appKeyJ);
            LogStore.getInstance().getStore().putString("elk-1.6.0.0", jsonObject.toString());
            new StringBuilder("save eLogin key:").append(jsonObject.toString());
        } catch (Throwable e) {
        }
    }

    /**
     * Returns "" when nothing was saved and null when the store throws; initSdk treats both as no
     * cache.
     */
    public static String loadCachedConfig() {
        try {
            return LogStore.getInstance().getStore().getString("elk-1.6.0.0", "");
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CtAuthManager getInstance() {
        if (instance == null) {
            synchronized (CtAuthManager.class) {
                if (instance == null) {
                    instance = new CtAuthManager();
                }
            }
        }
        return instance;
    }
}
