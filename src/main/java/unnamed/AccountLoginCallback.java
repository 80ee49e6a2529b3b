package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bratanix.GYManager;
import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.telrotro.andbase.utils.log.KLog;

import org.json.JSONObject;

/**
 * Result of the one-click auth page (the SDK answers on its own thread; handled on the main one).
 * Success carries the carrier token the SDK checked; the app logs in with it. "Switch account" and
 * failures go to the code login form; closing the page ends.
 */
public class AccountLoginCallback implements GyCallBack {
    public final OneClickLoginActivity login;
    public final Context context;
    public final String nextUrl;
    public final String sourcePage;
    public final boolean onlyPhoneVer;

    public AccountLoginCallback(OneClickLoginActivity login, Context context, String nextUrl, String sourcePage, boolean onlyPhoneVer) {
        this.login = login;
        this.context = context;
        this.nextUrl = nextUrl;
        this.sourcePage = sourcePage;
        this.onlyPhoneVer = onlyPhoneVer;
    }

    @Override
    public void onSuccess(GYResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> loggedIn(response));
    }

    @Override
    public void onFailed(GYResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> failed(response));
    }

    private void loggedIn(GYResponse response) {
        // The pre-login is used up by this login.
        login.preLoginResult = null;
        JSONObject data;
        try {
            data = new JSONObject(response.getMsg());
        } catch (Exception e) {
            data = new JSONObject();
        }
        OneClickLoginActivity.loginWithParams(login, context, data.optString("accessToken"), data.optString("processId"),
                response.getGyuid(), nextUrl);
    }

    private void failed(GYResponse response) {
        KLog.e(OneClickLoginActivity.getLoginTag(), "eAccountLogin: " + response);
        login.preLoginResult = null;
        if (response.getCode() == GYManager.MSG.E_CANCEL) {
            login.cancelLogin();
            return;
        }
        if (response.getCode() != GYManager.MSG.E_SWITCH_ACCOUNT) {
            BaseActivity.showShortToast("一键登录失败，请使用验证码登录");
        }
        login.finishAuthActivity2();
        login.cancelLogin();
        PhoneLoginActivity.startLoginInternal(context, nextUrl, sourcePage, PhoneLoginActivity.TYPE_VER_CODE, true, onlyPhoneVer, null);
    }
}
