package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.draratra.uisdk.activity.AliSdkWebViewProxyActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.telrotro.andbase.utils.log.KLog;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * What the Taobao authorization page reports through thtapp.tht_auth_redirect, handled on the main
 * thread: an errorCode other than empty or "0" is a failure (its errorMsg is shown); on success the
 * user data is fetched again ("fresh" = "1"), a login made by this authorization ("authLogin" =
 * "1") is announced, and the link carried in "state" opens. The page closes either way. A report
 * made while the web view shows a page of another host than the app's server is ignored.
 */
public class AuthCallback extends Subscriber<Object> {
    public final AliSdkWebViewProxyActivity activity;
    public final String state, fresh, pid, nickName, authCode, refreshToken, authLogin, errorCode, errorMsg;

    public AuthCallback(AliSdkWebViewProxyActivity activity, String state, String fresh, String pid, String nickName,
                        String authCode, String refreshToken, String authLogin, String errorCode, String errorMsg) {
        this.activity = activity;
        this.state = state;
        this.fresh = fresh;
        this.pid = pid;
        this.nickName = nickName;
        this.authCode = authCode;
        this.refreshToken = refreshToken;
        this.authLogin = authLogin;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public void onCompleted() {
        if (!TextUtils.equals(Uri.parse(ClipChecker.mainBaseUrl).getHost(), Uri.parse(String.valueOf(activity.webView.getUrl())).getHost())) {
            return;
        }
        if (!TextUtils.isEmpty(errorCode) && !"0".equals(errorCode)) {
            BaseActivity.showShortToast(!TextUtils.isEmpty(errorMsg) ? errorMsg : "授权失败，请重试");
            activity.finish();
            return;
        }
        KLog.i("tht_auth_redirect", "authorized " + nickName + " pid " + pid);
        BaseActivity.showShortToast("授权成功");
        if ("1".equals(fresh)) {
            AppManager.refreshUserInfo();
        }
        if ("1".equals(authLogin)) {
            EventBus.getDefault().post(MessageEvent.ofUser(UserDataManager.getInstance().getUser()));
        }
        if (!TextUtils.isEmpty(state)) {
            AppManager.openLink(activity, state, activity.getPageName());
        }
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        activity.finish();
    }

    @Override
    public void onNext(Object o) {
    }
}
