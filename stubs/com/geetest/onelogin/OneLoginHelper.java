// Stand-in for Geetest OneLogin SDK (OneLoginHelper): the carrier comes from the SIM (MCC+MNC); the
// pre-login gives the masked device number; requestToken shows no page and answers as if the user
// pressed the login button: status 200 and a token "<CM|CU|CT>:<device number>:<random hex>".
package com.geetest.onelogin;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();
    public Context context;
    public boolean privacyChecked;
    public final Map<String, AuthRegisterViewConfig> registerViews = new HashMap<>();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public boolean isInitSuccess() {
        return context != null;
    }

    public OneLoginHelper setLogEnable(boolean enable, String tag) {
        return this;
    }

    /** "CM", "CU", "CT", or "" when the SIM's operator is none of the three. */
    public String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "";
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CM";
            case "46001": case "46006": case "46009":
                return "CU";
            case "46003": case "46005": case "46011":
                return "CT";
            default:
                return "";
        }
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            String operator = context == null ? "" : getSimOperator(context);
            result.put("process_id", newId());
            result.put("operatorType", operator);
            if (operator.isEmpty()) {
                result.put("status", 500);
                result.put("errorCode", "-20203");
                result.put("msg", "没有获取到运营商");
            } else {
                result.put("status", 200);
                result.put("msg", "success");
                result.put("accessCode", newId());
                result.put("expire_time", 600);
                result.put("number", maskedNumber(context));
            }
        } catch (Exception ignored) {
        }
        listener.onResult(result);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        privacyChecked = config == null || config.privacyState;
        listener.onLoginButtonClick();
        JSONObject result = new JSONObject();
        try {
            String operator = context == null ? "" : getSimOperator(context);
            result.put("status", 200);
            result.put("process_id", newId());
            result.put("operatorType", operator);
            result.put("token", operator + ":" + deviceNumber(context) + ":" + newId());
        } catch (Exception ignored) {
        }
        listener.onResult(result);
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public void addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        registerViews.put(id, config);
    }

    public void dismissAuthActivity() {
    }

    public void stopLoading() {
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The SIM's own number as the phone reports it, or "" when it can't be read. */
    public static String deviceNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            return number == null ? "" : number.replaceAll("\\D", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** e.g. 13812345678 gives 138****5678. */
    public static String maskedNumber(Context context) {
        String n = deviceNumber(context);
        return n.length() < 7 ? n : n.substring(0, 3) + "****" + n.substring(n.length() - 4);
    }
}
