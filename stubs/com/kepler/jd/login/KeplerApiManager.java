// Stand-in for JD Kepler SDK (KeplerApiManager): init succeeds; authorization always succeeds and is
// remembered for the process; a JD page request is recorded (no JD app here) and reported as started.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeplerApiManager {
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();
    /** JD pages asked for, oldest first. */
    public static final List<String> opened = Collections.synchronizedList(new ArrayList<String>());
    public static String appKey;
    public boolean authorized;

    public static void asyncInitSdk(Application application, String appKey, String keySecret, AsyncInitListener listener) {
        KeplerApiManager.appKey = appKey;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void login(Activity activity, LoginListener listener) {
        authorized = true;
        if (listener != null) {
            listener.authSuccess();
        }
    }

    public void cancelAuth(Context context) {
        authorized = false;
    }

    public void checkLoginState(ActionCallBck callBack) {
        if (authorized) {
            callBack.onDateCall(0, "logged in");
        } else {
            callBack.onErrCall(-1, "not logged in");
        }
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout) {
        opened.add(url);
        if (action != null) {
            action.onStatus(OpenAppAction.OpenAppAction_start);
            action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP);
        }
    }
}
