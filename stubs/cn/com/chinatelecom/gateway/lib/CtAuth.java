// Stand-in for China Telecom gateway SDK (CtAuth): requestPreMobile answers at once with result 0 and an
// access code "CT:<device number>:<random hex>".
package cn.com.chinatelecom.gateway.lib;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.UUID;

public class CtAuth {
    public static void init(int connTimeout, int readTimeout, int totalTimeout, TraceLogger logger) {
    }

    public static void requestPreMobile(Context context, String appId, String appSecret, String source, PreCodeListener listener) {
        JSONObject result = new JSONObject();
        try {
            String number = "";
            try {
                String n = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
                number = n == null ? "" : n.replaceAll("\\D", "");
            } catch (Exception ignored) {
            }
            JSONObject data = new JSONObject();
            data.put("accessCode", "CT:" + number + ":" + UUID.randomUUID().toString().replace("-", ""));
            result.put("result", 0);
            result.put("data", data);
        } catch (Exception ignored) {
        }
        listener.onResult(result.toString());
    }
}
