package unnamed;

import android.app.Activity;
import android.view.View;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.draratra.uisdk.activity.login.LoginFirstActivity;
import com.draratra.uisdk.base.BaseActivity;

/**
 * "淘宝授权登录" of the login chooser: signs in to Taobao through the trade SDK, then logs in to the
 * app with that session (login_tb); TaobaoBindCallback stores the tokens and goes on to the
 * authorization page or the redirect link.
 */
public class TbLoginClickListener implements View.OnClickListener {
    public final LoginFirstActivity activity;

    public TbLoginClickListener(LoginFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        login(activity, LoginFirstActivity.getRedirectUrl(activity), activity.getPageName());
    }

    public static void login(final Activity activity, final String redirectUrl, final String pageName) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String openId, String nick) {
                ClipChecker.getInstance().request(new LoginInfoRequest(redirectUrl),
                        new TaobaoBindCallback(activity, redirectUrl, pageName));
            }

            @Override
            public void onFailure(int code, String msg) {
                BaseActivity.showShortToast("淘宝登录失败：" + msg);
            }
        });
    }
}
