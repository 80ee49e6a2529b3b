// Its runtime state and settings.
// Hosts come from Java system properties: gy.host is the SDK backend's base URL (without it, the
// app's backend, the setting tht.backend.url), gy.antifraud.host overrides it for /v1/af/*,
// gy.host.ips lists server IPs (comma-separated), gy.httpdns and gy.encrypt switch on HTTP-DNS and
// the encrypted transport, gy.appid gives the app id when the manifest has no GY_APP_ID.
package com.g.bratanix.session;

import android.content.Context;
import android.text.TextUtils;

import com.bratanix.device.AppInfo;
import com.bratanix.device.DeviceInfo;
import com.bratanix.device.DeviceInfoProvider;
import com.g.bratanix.crypto.Credential;
import com.g.bratanix.storage.LogEditor;
import com.g.bratanix.storage.LogStore;
import com.g.bratanix.util.DateUtils;

import unnamed.ClipChecker;

import java.util.UUID;

public final class SdkConfig {
    public static final int SMS_VERIFY_INTERVAL_S = 60;
    public static final int BI_VERIFY_INTERVAL_S = 3;
    public static final int DAILY_VERIFY_LIMIT = 20;
    public static final long EL_KEY_TTL_MS = 24 * 3600 * 1000L;

    private static volatile Context context;
    private static String appIdValue;
    public static String appSecret;
    public static String deviceId;
    private static String deviceToken;
    private static String sessionKey;
    public static String sdkKey;
    public static String extraTag;
    private static String currentTag;
    private static String smsTemplate;
    private static long smsLastRequestTime;
    private static long biLastRequestTime;
    private static String verifyCountDay;
    private static int verifyCount;
    private static boolean serviceStarted;
    private static boolean configLoaded;
    private static volatile boolean gyuidRequested;
    private static volatile String gyuid;
    private static volatile Credential registerCache;
    private static DeviceInfo registerStore;
    private static AppInfo registerStoreB;
    public static long lastRegisterTime;

    private static String setting(String key, String def) {
        String v = System.getProperty(key);
        return TextUtils.isEmpty(v) ? def : v.trim();
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static String getAppIdValue() {
        return appIdValue;
    }

    public static void setAppIdValue(String appId) {
        appIdValue = appId;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static void setSdkKey(String key) {
        sdkKey = key;
    }

    public static void setExtraTag(String tag) {
        extraTag = tag;
    }

    /** The last SMS code read from an incoming message. */
    public static String getCurrentTag() {
        return currentTag;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    /** Template of the SMS text with ${code}, as the verify response gave it. */
    public static String getSmsTemplate() {
        return smsTemplate;
    }

    public static void setSmsTemplate(String template) {
        smsTemplate = template;
    }

    public static int getSmsVerifyInterval() {
        return SMS_VERIFY_INTERVAL_S;
    }

    public static int getBiVerifyInterval() {
        return BI_VERIFY_INTERVAL_S;
    }

    public static long getSmsLastRequestTime() {
        return smsLastRequestTime;
    }

    public static void setSmsLastRequestTime(long time) {
        smsLastRequestTime = time;
    }

    public static long getBiLastRequestTime() {
        return biLastRequestTime;
    }

    public static void setBiLastRequestTime(long time) {
        biLastRequestTime = time;
    }

    /** Counts accepted verify requests per calendar day. */
    public static synchronized void incrementVerifyRequestCount() {
        String today = DateUtils.today();
        if (!today.equals(verifyCountDay)) {
            verifyCountDay = today;
            verifyCount = 0;
        }
        verifyCount++;
    }

    public static synchronized boolean isAllowVerifyRequest() {
        return !DateUtils.today().equals(verifyCountDay) || verifyCount < DAILY_VERIFY_LIMIT;
    }

    public static boolean isServiceStarted() {
        return serviceStarted;
    }

    public static void setServiceStarted(boolean started) {
        serviceStarted = started;
    }

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    public static void markConfigLoaded() {
        configLoaded = true;
    }

    /** Whether the background device collection runs at init (setting gy.service). */
    public static boolean isServiceEnabled() {
        return Boolean.getBoolean("gy.service");
    }

    public static boolean isGyuidRequested() {
        return gyuidRequested;
    }

    public static void setGyuidRequested(boolean requested) {
        gyuidRequested = requested;
    }

    public static boolean isInitialized() {
        return gyuidRequested && context != null;
    }

    public static String getGyuidValue() {
        if (gyuid == null && context != null) {
            gyuid = LogStore.getInstance().getEditor().getString("sdk.gy.gyuid", "");
        }
        return gyuid == null ? "" : gyuid;
    }

    public static void setGyuid(String value) {
        gyuid = value;
        LogStore.getInstance().getEditor().putString("sdk.gy.gyuid", value);
    }

    /** The push client id the SDK registers with (empty when the app has none). */
    public static String loadCid() {
        return context == null ? "" : LogStore.getInstance().getEditor().getString("sdk.gy.cid", "");
    }

    /** An id made once per install, sent with every request envelope. */
    public static String getRegisterId() {
        LogEditor editor = LogStore.getInstance().getEditor();
        String id = editor.getString("sdk.gy.registerid", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            editor.putString("sdk.gy.registerid", id);
        }
        return id;
    }

    public static synchronized DeviceInfo getRegisterStore() {
        if (registerStore == null) {
            registerStore = DeviceInfoProvider.getDeviceInfo(context);
        }
        return registerStore;
    }

    public static synchronized void setRegisterStore(DeviceInfo info) {
        registerStore = info;
    }

    public static synchronized AppInfo getRegisterStoreB() {
        if (registerStoreB == null) {
            registerStoreB = DeviceInfoProvider.getAppInfo(context);
        }
        return registerStoreB;
    }

    public static Credential getRegisterCache() {
        return registerCache;
    }

    public static void setRegisterCache(Credential credential) {
        registerCache = credential;
    }

    public static void setLastRegisterTime(long time) {
        lastRegisterTime = time;
    }

    /** When the eLogin keys were last fetched (get_menukey). */
    public static long getLastElTime() {
        return context == null ? 0 : LogStore.getInstance().getEditor().getLong("sdk.gy.el.time");
    }

    public static void setLastElTime(long time) {
        LogStore.getInstance().getEditor().putLong("sdk.gy.el.time", time);
    }

    public static boolean isElKeyExpired() {
        return System.currentTimeMillis() - getLastElTime() > EL_KEY_TTL_MS;
    }

    /** gy.host, else the app's backend (ClipChecker's tht.backend.url). */
    public static String getBusinessHost() {
        return setting("gy.host", ClipChecker.backendUrl().replaceAll("/$", ""));
    }

    public static String getAntifraudHost() {
        return setting("gy.antifraud.host", getBusinessHost());
    }

    public static String getFetchKeyHost() {
        return getBusinessHost();
    }

    /** The host name sent when a request goes to a raw server IP. */
    public static String getFallbackHost() {
        return getBusinessHost();
    }

    public static String getLogCenterHost() {
        return getBusinessHost();
    }

    public static String getHttpDnsUrl() {
        return getBusinessHost() + "/d";
    }

    public static String[] getHostIps() {
        String ips = setting("gy.host.ips", "");
        return ips.isEmpty() ? new String[0] : ips.split(",");
    }

    /** Failed requests before the server IP list or HTTP-DNS is tried. */
    public static int getHostRetryCount() {
        return 3;
    }

    /** Largest request body, in KB. */
    public static int getPageLimit() {
        return 200;
    }

    public static boolean isDnsEnabled() {
        return Boolean.getBoolean("gy.httpdns");
    }

    public static boolean isHttpEncrypt() {
        return Boolean.getBoolean("gy.encrypt");
    }
}
