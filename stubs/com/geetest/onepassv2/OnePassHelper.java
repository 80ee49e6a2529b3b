// Stand-in for Geetest OnePass SDK (OnePassHelper): getToken answers at once with a process id and an
// access code "CM:<device number>:<random hex>".
package com.geetest.onepassv2;

import android.content.Context;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onepassv2.listener.OnePassListener;

import org.json.JSONObject;

import java.util.UUID;

public class OnePassHelper {
    private static final OnePassHelper INSTANCE = new OnePassHelper();
    public Context context;

    public static OnePassHelper with() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void openDebug(boolean debug) {
    }

    public void setConnectTimeout(int timeout) {
    }

    public void getToken(String phone, String appId, OnePassListener listener) {
        JSONObject result = new JSONObject();
        try {
            String id = UUID.randomUUID().toString().replace("-", "");
            result.put("process_id", id);
            result.put("accesscode", "CM:" + (context == null ? "" : OneLoginHelper.deviceNumber(context)) + ":" + id);
        } catch (Exception ignored) {
        }
        listener.onTokenSuccess(result);
    }

    public void cancel() {
    }
}
