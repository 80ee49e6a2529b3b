// SIM details sent with registration and
// verify. The China Mobile UMC SDK's cached values (getUmcValue) are not part of this build.
package com.g.bratanix.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

public final class SimUtils {

    /** Whether the China Mobile SDK is bundled. */
    public static boolean hasUmc() {
        try {
            Class.forName("com.cmic.sso.sdk.AuthRegisterViewConfig");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static String getUmcValue(Context context, String key) {
        return "";
    }

    public static JSONObject getSimInfo(Context context) {
        JSONObject jo = new JSONObject();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            jo.put("simState", tm.getSimState());
            jo.put("simOperator", tm.getSimOperator());
            jo.put("networkOperator", tm.getNetworkOperator());
        } catch (Throwable ignored) {
        }
        return jo;
    }
}
