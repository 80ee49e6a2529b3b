package com.g.bratanix.deviceid;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.bratanix.device.AppInfo;
import com.bratanix.device.DeviceInfo;
import com.bratanix.device.DeviceInfoProvider;
import com.g.bratanix.applist.AesUtil;
import com.g.bratanix.applist.DbFileUtil;
import com.g.bratanix.applist.DeviceIdStore;
import com.g.bratanix.applist.DeviceUtils;
import com.g.bratanix.applist.Md5Util;
import com.g.bratanix.applist.PermissionChecker;

import java.io.File;
import java.util.HashMap;

public class DeviceIdManager {
    public static volatile DeviceIdManager instance;
    public Context context;
    public String deviceId;
    public DeviceInfo deviceInfo;
    public AppInfo storage;

    /**
     * Both info objects are fetched here, but they are fetched again later if found null.
     */
    public DeviceIdManager(Context ctx) {
        this.context = ctx;
        this.deviceInfo = DeviceInfoProvider.getDeviceInfo(ctx);
        this.storage = DeviceInfoProvider.getAppInfo(ctx);
    }

    /**
     * Double-checked locking on the volatile field; the context from the first call is kept, and
     * later contexts are ignored.
     */
    public static DeviceIdManager getInstance(Context ctx){
        DeviceIdManager mgr = instance;
        if (mgr == null) {
            synchronized (DeviceIdManager.class) {
                mgr = instance;
                if (mgr == null) {
                    mgr = new DeviceIdManager(ctx);
                    instance = mgr;
                }
            }
        }
        return mgr;
    }

    /**
     * Once deviceId is non-empty, later calls return it without touching storage. Any throwable
     * returns "" and leaves deviceId as it was at the point of failure.
     */
    private synchronized String resolveDeviceId() {
        try {
            if (isNotEmpty(this.deviceId)) {
                return this.deviceId;
            }

            String stored = DeviceIdStore.loadDeviceId();

            // The value from the settings, file and preferences chain takes priority over the
            // DeviceIdStore value even when both exist.
            String fromPrefs = getValue("GT_SETTING_DID_KEY");
            if (isNotEmpty(fromPrefs)) {
                this.deviceId = fromPrefs;
            } else if (isNotEmpty(stored)) {
                this.deviceId = stored;
            }

            // No stored id: derive one from the device identifiers
            if (!isNotEmpty(this.deviceId)) {
                // Fetches device info again if it is null, so the field reads below do not fail on
                // a missing object.
                if (this.deviceInfo == null) {
                    this.deviceInfo = DeviceInfoProvider.getDeviceInfo(this.context);
                }
                String mac = this.deviceInfo.mac;
                String imei = this.deviceInfo.masterImei;
                if (TextUtils.isEmpty(imei)) {
                    imei = DeviceUtils.getImei(this.context);
                }
                String aid = this.deviceInfo.androidId;
                if (TextUtils.isEmpty(aid)) {
                    aid = DeviceUtils.getAndroidId(this.context);
                }
                // A null part enters the hash input as the text "null", so the result stays stable
                // as long as the same parts are missing.
                this.deviceId = Md5Util.md5((mac + imei + aid).getBytes());
            }

            if (!isNotEmpty(stored)) {
                DeviceIdStore.isEnabled();
            }

            // Also runs when the id came from storage, so the encrypted copy in preferences and
            // the external file is rewritten on each first resolution; system settings, which
            // getValue reads first, are not written.
            saveEncrypted(this.deviceId, "GT_SETTING_DID_KEY");
            return this.deviceId;
        } catch (Throwable e) {
            return "";
        }
    }

    private void saveEncrypted(String value, String key) {
        // An empty encryption result writes nothing to either location.
        String encrypted = AesUtil.encrypt("YOUR_AES_KEY", value);
        if (!TextUtils.isEmpty(encrypted)) {
            saveToPrefs(key, encrypted);
            writeFile(key, encrypted);
        }
    }

    /**
     * Treats both null and "" as empty.
     */
    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public final synchronized AppInfo getStorage() {
        if (this.storage == null) {
            this.storage = DeviceInfoProvider.getAppInfo(this.context);
        }
        return this.storage;
    }

    public final void saveToPrefs(String key, String value) {
        try {
            // apply writes in the background; mode 0 is MODE_PRIVATE.
            context.getSharedPreferences("gt_sp", 0).edit().putString(key, value).apply();
        } catch (Throwable ignored) {}
    }

    // Lookup order: system settings, external file, shared preferences
    private String getValue(String key) {
        String value = readSettingsValue(key);
        if (TextUtils.isEmpty(value)) {
            value = readFromFile(key);
            if (TextUtils.isEmpty(value)) {
                value = readPref(key);
                if (TextUtils.isEmpty(value)) return null;
            }
        }
        // Only the first non-empty value found is decrypted, always with this fixed key, unlike
        // loadDecrypted, which takes its key as an argument.
        return AesUtil.decrypt("YOUR_AES_KEY", value);
    }

    private String readSettingsValue(String key) {
        return Settings.System.getString(context.getContentResolver(), key);
    }

    public static boolean writeFile(String key, String value) {
        try {
            // Writes only when the external storage state is "mounted"; otherwise it returns false
            // and leaves the file untouched.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                String path = Environment.getExternalStorageDirectory() + File.separator + ".GidConfig" + File.separator + "gtdid.db";
                // Reads the whole key map, replaces one key and writes it all back, so the other
                // keys in the file are kept.
                HashMap<String, String> records = DbFileUtil.readMap(path, "UTF-8");
                records.put(key, value);
                return DbFileUtil.writeMap(path, records);
            }
        } catch (Throwable ignored) {}
        return false;
    }

    private String readPref(String key) {
        // A missing key yields "" rather than null, which getValue treats as empty.
        return context.getSharedPreferences("gt_sp", 0).getString(key, "");
    }

    public static String readFromFile(String key) {
        // Reading requires the storage permission, while writeFile checks only that storage is
        // mounted.
        if (PermissionChecker.hasStoragePermission()) {
            String path = Environment.getExternalStorageDirectory() + File.separator + ".GidConfig" + File.separator + "gtdid.db";
            // A key absent from the map gives null.
            return DbFileUtil.readMap(path, "UTF-8").get(key);
        }
        return "";
    }

    public final synchronized DeviceInfo refreshConfig() {
        try {
            // If fetching device info fails, an empty DeviceInfo is used instead, so gtDid can
            // still be set on it.
            this.deviceInfo = DeviceInfoProvider.getDeviceInfo(this.context);
        } catch (Throwable e) {
            this.deviceInfo = new DeviceInfo();
        }
        this.deviceInfo.gtDid = resolveDeviceId();
        return this.deviceInfo;
    }

    /**
     * Same lookup order as getValue, but it decrypts with the caller's secret, so it only reads
     * values written with that same secret, such as those from storeWithKey.
     */
    public final synchronized String loadDecrypted(String key, String secret) {
        String value = readSettingsValue(key);
        if (TextUtils.isEmpty(value)) {
            value = readFromFile(key);
            if (TextUtils.isEmpty(value)) {
                value = readPref(key);
                if (TextUtils.isEmpty(value)) return null;
            }
        }
        return AesUtil.decrypt(secret, value);
    }

    public final synchronized String getValue_(String key) {
        // Adds the instance lock around the fixed-key lookup.
        return getValue(key);
    }

    public final synchronized void putValue_(String key, String value) {
        // Adds the instance lock and writes with the fixed key, so getValue_ reads the value back.
        saveEncrypted(value, key);
    }

    public final synchronized void storeWithKey(String key, String value, String secret) {
        // Like saveEncrypted, but with a caller-supplied secret; read it back with loadDecrypted
        // and the same secret.
        String encrypted = AesUtil.encrypt(secret, value);
        if (!TextUtils.isEmpty(encrypted)) {
            saveToPrefs(key, encrypted);
            writeFile(key, encrypted);
        }
    }
}
