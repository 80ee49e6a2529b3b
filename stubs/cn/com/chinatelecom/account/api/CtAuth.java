// Stand-in for China Telecom account SDK (CtAuth): the pre-login answers at once with result 0, an access
// code "CT:<device number>:<random hex>" valid 10 minutes and the masked device number.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.UUID;

public class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();
    public Context context;
    public String appId;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        JSONObject result = new JSONObject();
        try {
            String number = deviceNumber(context);
            JSONObject data = new JSONObject();
            data.put("accessCode", "CT:" + number + ":" + UUID.randomUUID().toString().replace("-", ""));
            data.put("expiredTime", 600);
            data.put("number", number.length() < 7 ? number : number.substring(0, 3) + "****" + number.substring(number.length() - 4));
            data.put("gwAuth", UUID.randomUUID().toString().replace("-", ""));
            result.put("result", 0);
            result.put("msg", "成功");
            result.put("data", data);
        } catch (Exception ignored) {
        }
        listener.onResult(result.toString());
    }

    static String deviceNumber(Context context) {
        try {
            String n = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return n == null ? "" : n.replaceAll("\\D", "");
        } catch (Exception e) {
            return "";
        }
    }
}
