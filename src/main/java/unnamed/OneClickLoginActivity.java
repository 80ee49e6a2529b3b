/*
 * Drives one-click login through GYManager. startOneClickLogin runs a pre-login. showLoginPage
 * registers this activity on EventBus, may add a third-party login row, builds the auth page theme
 * and starts the account login with callback objects that hold this activity. Those callback
 * classes reach private state through the static bridge methods. onMessageEvent closes the page
 * and cancels login on three messages. cancelLogin also unregisters from EventBus, so
 * showLoginPage must run again before further events arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.evlaza.library_comres.utils.Util;
import com.bratanix.GYManager;
import com.g.bratanix.carrierauth.ELoginThemeConfig;
import com.lorrolor.tht.R;
import com.draratra.uisdk.activity.login.GTLogin;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Login screen built on GYManager one-click login. While the auth page is shown it listens on
 * EventBus and closes the page when a finish, login or password-change message arrives.
 */
public class OneClickLoginActivity extends GTLogin {

    /**
     * Static and not final, so one value is shared by all instances; getLoginTag reads it.
     */
    public static String loginTag = "GTLoginInf";
    /**
     * Stays 0 until setStartTime writes it; within this class only the static accessors below
     * touch it.
     */
    public long startTime = 0L;

    @Override
    public void startOneClickLogin() {
        preLogin();
    }

    private void preLogin() {
        // PreLoginCallback receives the result and keeps a reference to this activity.
        GYManager.getInstance().ePreLogin(3000, new PreLoginCallback(this));
    }

    @Override
    public void showLoginPage(final Context context, final String showKey, final String showValue, final boolean doLogin) {
        try {
            // The isRegistered check stops repeated calls from registering twice, which EventBus
            // rejects with an exception. Any exception is only printed, so the page is still
            // shown.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception eImp) {
            eImp.printStackTrace();
        }

        // The Taobao and WeChat row is added only when doLogin is false. Both listeners get the
        // context and showKey, and only the Taobao listener also gets showValue.
        if (!doLogin) {
            //第三方登录按钮
            View loginOtherView = LayoutInflater.from(context).inflate(R.layout.taoui_login_other_login, null, false);
            loginOtherView.findViewById(R.id.iv_tb).setOnClickListener(new TaobaoLoginClickListener(this, context, showKey, showValue));
            loginOtherView.findViewById(R.id.iv_wx).setOnClickListener(new WechatLoginClickListener(this, context, showKey));
            //添加自定义view到一键登录页
            RelativeLayout.LayoutParams loginOtherLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            loginOtherLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // LayoutParams margins are in pixels, so 180 is a raw pixel offset from the bottom.
            loginOtherLP.bottomMargin = 180;
            loginOtherView.setLayoutParams(loginOtherLP);
            //监听回调
            AuthRegisterViewConfig loginOtherConfig = new AuthRegisterViewConfig.Builder().setView(loginOtherView)
                    .setRootViewId(0).setCustomInterface(new OtherLoginViewInterface(this)).build();
            GYManager.getInstance().addRegisterViewConfig("other_login", loginOtherConfig);
        }
        //配置授权页文字、图片、按钮等
        int statusBarHeightDp = Util.getStatusBarHeight(context);

        // The nav bar height equals the status bar height from Util, and the privacy layout width
        // is the screen width minus 80. The unchecked-privacy toast text matches the one used by
        // showPrivacyUncheckedToast.
        ELoginThemeConfig.Builder themeConfigBuilder = new ELoginThemeConfig.Builder();
        themeConfigBuilder.setDialogTheme(false)//设置弹窗模式
                .setLogoImgView("taoui_login_ic", 90, 90, false, 100, 0, 0)
                .setStatusBar(-1, -1, true)
                .setAuthNavHeight(statusBarHeightDp)
                .setAuthNavGone(false)
                .setAuthNavReturnImgView("taoui_ic_close_black", 20, 20, false, 20)
                .setNumberView(0xFF3D424C, 24, 200, 0, 0)
                .setLogBtnLayout("taoui_phone_login_btn", 300, 44, 250, 0, 0)
                .setLogBtnTextView("本机号码一键登录", 0xffffffff, 16)
                .setSwitchView("其他手机登录？点击切换", 0xFF333333, 14, false, 310, 0, 0)
                .setLoadingViewWidth(0)
                .setSloganView(0x00FFFFFF, 10, 10, 0, 0)
                .setPrivacyLayout(ScreenUtils.getScreenWidth() - 80, 0, 18, 0, true)
                .setPrivacyCheckBox("taoui_ic_unselect_agree", "taoui_ic_select_agree", true, 10, 10)
                .setPrivacyClauseView(0xFF666666, 0xFFF4440E, 10)
                .setPrivacyTextView("登录代表同意", "、", "和", "")
                .setPrivacyClauseText(null, null, "服务条款", AppConstants.agreement.service_item_url,
                        "隐私协议", AppConstants.agreement.privacy_item_url)
                .setPrivacyUnCheckedToastText("请先勾选同意用户服务政策");

        //设置点击事件
        GYManager.getInstance().setAuthPageListener(new LoginAuthPageListener(this));
        // The auth page listener is set before eAccountLogin starts the page. AccountLoginCallback
        // receives doLogin, the context and both keys.
        GYManager.getInstance().eAccountLogin(themeConfigBuilder.build(), new AccountLoginCallback(this, context, showKey, showValue, doLogin));
    }

    /**
     * Static bridges like this one let other classes in the package call private methods or read
     * and write fields of a given instance.
     */
    public static void triggerPrivacyToast(final OneClickLoginActivity oneClickLoginActivity) {
        oneClickLoginActivity.showPrivacyUncheckedToast();
    }

    private void showPrivacyUncheckedToast() {
        BaseActivity.showShortToast("请先勾选同意用户服务政策");
    }

    public static long getStartTime(final OneClickLoginActivity oneClickLoginActivity) {
        return oneClickLoginActivity.startTime;
    }

    public static long setStartTime(final OneClickLoginActivity oneClickLoginActivity, final long startTime) {
        // Returns the value just assigned.
        return oneClickLoginActivity.startTime = startTime;
    }

    public static String getLoginTag() {
        return loginTag;
    }

    public static void loginWithParams(final OneClickLoginActivity oneClickLoginActivity, final Context context, final String showKey, final String showValue, final String needWechat, final String code) {
        oneClickLoginActivity.requestAccountLogin(context, showKey, showValue, needWechat, code);
    }

    @Override
    public void finishAuthActivity2() {
        GYManager.getInstance().finishAuthActivity();
    }

    @Override
    public boolean isPreLoginValid() {
        return GYManager.getInstance().isPreLoginResultValid();
    }

    @Override
    public void stopLoading2() {
        GYManager.getInstance().stopLoading();
    }

    @Override
    public void cancelLogin() {
        GYManager.getInstance().cancelELogin();
        // After this, no MessageEvent reaches this activity until showLoginPage registers it
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        final String message = event.getMessage();
        byte action = -1;
        // The hashCode case picks a candidate and equals confirms it, so only the exact strings
        // match; an unknown message leaves action at -1 and does nothing. A null message throws
        // NullPointerException here.
        switch (message.hashCode()) {
            case 626443211:
                if (!message.equals("message_finish")) {
                    break;
                }

                action = 0;
                break;
            case 1327356114:
                if (!message.equals("tht_message_login_in")) {
                    break;
                }

                action = 1;
                break;

            case 2017438108:
                if (!message.equals("message_password_change")) {
                    break;
                }

                action = 2;
                break;
            default:
                break;
        }
        // All three messages take the same path: the auth page is finished first, then login is
        // cancelled and the activity unregisters.
        switch (action) {
            case 0:
            case 1:
            case 2:
                // 关闭登录页面
                this.finishAuthActivity2();
                this.cancelLogin();
                break;
            default:
                break;
        }
    }

    private void requestAccountLogin(final Context context, final String showKey, final String showValue, final String needWechat, final String code) {
        // ClipChecker gets the request action with showKey, showValue and needWechat, and the
        // response action with code and context.
        ClipChecker.getInstance().check(new LoginRequestAction(this, showKey, showValue, needWechat), new LoginResponseAction(this, code, context));
    }
}
