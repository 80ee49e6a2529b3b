// Stand-in for China Unicom login SDK (UniAuthHelper): both requests answer at once with resultCode 0 and
// an access code "CU:<device number>:<random hex>"; getLoginPhone adds the masked device number.
package com.unicom.xiaowo.login;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.UUID;

public class UniAuthHelper {
    private static UniAuthHelper instance;
    public final Context context;

    private UniAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper(context);
        }
        return instance;
    }

    public void init(int connTimeout, int readTimeout, int totalTimeout, TraceLogger logger) {
    }

    public void getLoginPhone(String appId, String appSecret, ResultListener listener) {
        String number = deviceNumber();
        listener.onResult(result(number, number.length() < 7 ? number : number.substring(0, 3) + "****" + number.substring(number.length() - 4)));
    }

    public void getAccessCode(String appId, String appSecret, ResultListener listener) {
        listener.onResult(result(deviceNumber(), null));
    }

    private String result(String number, String masked) {
        JSONObject result = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("accessCode", "CU:" + number + ":" + UUID.randomUUID().toString().replace("-", ""));
            if (masked != null) {
                data.put("mobile", masked);
            }
            result.put("resultCode", 0);
            result.put("resultMsg", "成功");
            result.put("resultData", data);
        } catch (Exception ignored) {
        }
        return result.toString();
    }

    private String deviceNumber() {
        try {
            String n = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return n == null ? "" : n.replaceAll("\\D", "");
        } catch (Exception e) {
            return "";
        }
    }
}
