/*
 * Builds and runs the account settings screen for the signed-in user. onCreate inflates the
 * layout, registers with EventBus and gives each row a listener that holds this activity; those
 * listener classes reach the activity's state through the static accessors. Each onResume calls
 * loadData, which asks the presenter for user info and bind info. The two results arrive
 * separately in onUserInfoResult and onBindInfoResult, which store the bean, hand it to
 * UserDataManager and redraw the rows from userInfo. EventBus messages either reload the data or
 * close the screen.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.HeaderBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.BindInfoBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.utils.TextCheckUtils;
import com.draratra.uisdk.weight.CommonDialog;

import unnamed.AboutClickListener;
import unnamed.AlipayClickListener;
import unnamed.AppConfig;
import unnamed.BackClickListener;
import unnamed.BasePresenter;
import unnamed.BottomFillAdjuster;
import unnamed.CancelAccountClickListener;
import unnamed.EvaluateClickListener;
import unnamed.GoodDetailPresenter;
import unnamed.UserSettingClickListener2;
import unnamed.AppManager;
import unnamed.LoginOutClickListener;
import unnamed.LoginOutRunnable;
import org.greenrobot.eventbus.EventBus;
import unnamed.NickClickListener;
import unnamed.PasswordClickListener;
import unnamed.PhoneClickListener;
import unnamed.RetryClickListener;
import unnamed.ServiceClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserSettingClickListener;
import unnamed.WxSettingClickListener;
import unnamed.UiResources;
import unnamed.MessageEvent;
import unnamed.UserDataManager;
import unnamed.UserResultView;
import unnamed.WxClickListener;

public class UserSettingActivity extends BaseActivity<UserResultView, GoodDetailPresenter> implements UserResultView {

    /**
     * Returned by getPageName, so it is also the page name passed to AppManager.startLogin when
     * the first user-info result has status 403.
     */
    public static String pageName = "userSetting";

    public View tbLayout;
    public TextView tbLoginText;
    public TextView tbNickText;

    public View aboutLayout;

    public View evaluateLayout;

    /**
     * Stays null until a successful bind-info result arrives; refreshUserInfoViews reads only
     * userInfo, never this field.
     */
    public BindInfoBean bindInfo;

    public UserInfoBean userInfo;
    public View logoutAccountLayout;
    public View loginOutLayout;

    public TextView serviceText;

    public View nickLayout;
    public TextView nickText;
    public View phoneLayout;
    public TextView phoneLoginText;
    public TextView phoneText;
    public View zfbLayout;
    public TextView zfbSetText;
    public TextView zfbNickText;
    public View teamWxLayout;
    public TextView teamWxText;
    public View inviteLayout;
    public TextView editInviteText;
    public TextView inviteText;
    public View inviteLineView;
    public View wxLayout;
    public TextView wxLoginText;
    public TextView wxNickText;
    public View pwLayout;
    public TextView pwText;

    /**
     * Read and written only through getDialog and setDialog, so the listener classes can share one
     * dialog instance across clicks.
     */
    public CommonDialog dialog;

    /**
     * Makes only the first onResume show the loading state: opening the screen calls
     * loadData(true), and returning from another screen calls loadData(false), which reloads
     * quietly.
     */
    public boolean firstResume = true;
    /**
     * Cleared after the first user-info result whatever its outcome, so the login screen opens
     * only when that very first result has status 403; a later 403 just closes the screen.
     */
    public boolean firstError = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UiResources.layout.taoui_activity_user_setting);
        // Paired with the unregister in onDestroy; without this registration onMessageEvent never
        // runs.
        EventBus.getDefault().register(this);
        initStatusBar();
        initLoadingViews();
        // The no-network text is wired up after initLoadingViews, and a tap on it goes to
        // RetryClickListener, which holds this activity.
        noNetText.setOnClickListener(new RetryClickListener(this));
        initViews();
        // The agreement is requested only while AppConfig.agreement is still null, so repeated
        // visits do not fetch it again.
        if(AppConfig.agreement == null) {
            presenter.requestAgreement();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so bindings changed on other screens show up here
        // without a manual refresh.
        loadData(firstResume);
        firstResume = false;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * Sizes the status-bar spacer view to the full screen width and the system status-bar height,
     * then turns on light status-bar mode.
     */
    private void initStatusBar() {
        View statusBar = findViewById(UiResources.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Every clickable row gets a listener built with this activity; the listener classes then work
     * through the static accessors further down.
     */
    private void initViews() {
        findViewById(UiResources.id.iv_back).setOnClickListener(new BackClickListener(this));
        TextView titleTv = findViewById(UiResources.id.tv_title);
        titleTv.setText("设置");

        nickLayout = findViewById(UiResources.id.lin_nick);
        nickText = findViewById(UiResources.id.tv_nick);
        nickLayout.setOnClickListener(new NickClickListener(this));

        phoneLayout = findViewById(UiResources.id.lin_phone);
        phoneLoginText = findViewById(UiResources.id.tv_phone_login);
        phoneText = findViewById(UiResources.id.tv_phone);
        phoneLayout.setOnClickListener(new PhoneClickListener(this));

        zfbLayout = findViewById(UiResources.id.lin_zfb);
        zfbSetText = findViewById(UiResources.id.tv_set_zfb);
        zfbNickText = findViewById(UiResources.id.tv_zfb_nick);
        zfbLayout.setOnClickListener(new AlipayClickListener(this));

        teamWxLayout = findViewById(UiResources.id.lin_team_wx);
        teamWxText = findViewById(UiResources.id.tv_team_wx);
        teamWxLayout.setOnClickListener(new WxSettingClickListener(this));

        inviteLayout = findViewById(UiResources.id.lin_invite);
        editInviteText = findViewById(UiResources.id.tv_edit_invite);
        inviteText = findViewById(UiResources.id.tv_invite);
        inviteLineView = findViewById(UiResources.id.v_l_invite);
        inviteLayout.setOnClickListener(new UserSettingClickListener2(this));

        aboutLayout = findViewById(UiResources.id.lin_about);
        aboutLayout.setOnClickListener(new AboutClickListener(this));

        evaluateLayout = findViewById(UiResources.id.lin_evaluate);
        evaluateLayout.setOnClickListener(new EvaluateClickListener(this));

        wxLayout = findViewById(UiResources.id.lin_wx);
        wxLoginText = findViewById(UiResources.id.tv_wx_login);
        wxNickText = findViewById(UiResources.id.tv_wx_nick);
        wxLayout.setOnClickListener(new WxClickListener(this));

        pwLayout = findViewById(UiResources.id.lin_pw);
        pwText = findViewById(UiResources.id.tv_pw);
        pwLayout.setOnClickListener(new PasswordClickListener(this));

        logoutAccountLayout = findViewById(UiResources.id.lin_zx);
        logoutAccountLayout.setOnClickListener(new CancelAccountClickListener(this));

        tbLayout = findViewById(UiResources.id.lin_tb);
        tbLoginText = findViewById(UiResources.id.tv_tb_login);
        tbNickText = findViewById(UiResources.id.tv_tb_nick);
        tbLayout.setOnClickListener(new UserSettingClickListener(this));

        loginOutLayout = findViewById(UiResources.id.tv_login_out);
        loginOutLayout.setOnClickListener(new LoginOutClickListener(this));

        serviceText = findViewById(UiResources.id.tv_kf);
        // setFlags replaces all paint flags with the underline flag, which clears anti-aliasing,
        // so the next line sets anti-aliasing again.
        serviceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceText.getPaint().setAntiAlias(true);
        serviceText.setText("联系客服");
        serviceText.setOnClickListener(new ServiceClickListener(this));
    }

    /**
     * The caller's page name travels in the "parameter_source_page" extra.
     */
    public static void start(Context context, String pageSource) {
        Intent intent = new Intent(context, UserSettingActivity.class);
        intent.putExtra("parameter_source_page", pageSource);
        context.startActivity(intent);
    }

    // Static accessors used by the listener classes.
    public static void reload(UserSettingActivity activity, boolean showLoading) {
        activity.loadData(showLoading);
    }

    /**
     * Returns true only when isRepeatClick reports false, so listeners can ignore quick repeated
     * taps.
     */
    public static boolean isClickEnabled(UserSettingActivity activity) {
        return !activity.isRepeatClick();
    }

    public static CommonDialog getDialog(UserSettingActivity activity) {
        return activity.dialog;
    }

    /**
     * Returns the same dialog it stores, so a caller can assign and use it in one expression.
     */
    public static CommonDialog setDialog(UserSettingActivity activity, CommonDialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    public static BasePresenter getPresenter(UserSettingActivity activity) {
        return activity.presenter;
    }

    public static View getLoginOutView(UserSettingActivity activity) {
        return activity.loginOutLayout;
    }

    public static UserInfoBean getUserInfo(UserSettingActivity activity) {
        return activity.userInfo;
    }

    @Override
    public GoodDetailPresenter createPresenter() {
        return new GoodDetailPresenter();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessageType()) {
            case "tht_message_login_in":
                // A login or a password change reloads quietly; "message_finish" and a logout both
                // close the screen.
                loadData(false);
                break;
            case "message_password_change":
                loadData(false);
                break;
            case "message_finish":
            case "tht_message_login_out":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both requests go out on every call. Whichever result succeeds first calls
     * setLoadingState(0), and a later failed result can still switch the screen to state 1009.
     */
    private void loadData(boolean shouldTouchUI) {
        if(shouldTouchUI) {
            setLoadingState(1008);
        }
        presenter.requestUserInfo();
        presenter.requestBindInfo();
    }

    @Override
    public void onUserInfoResult(UserInfoBean userInfo, int status, boolean success, String error) {
        // A successful result needs both the success flag and a non-null bean. In any other case
        // only the status decides what happens next.
        if (success && userInfo != null) {
            setLoadingState(0);
            this.userInfo = userInfo;
            UserDataManager.getInstance().setBindUserInfo(userInfo);
            refreshUserInfoViews();
        }else {
            // Status 403 always closes the screen, but the login screen opens only while
            // firstError is still true.
            if (status == 403) {
                if(firstError) {
                    AppManager.startLogin(UserSettingActivity.this, getPageName(), null);
                }
                finish();
            }else {
                setLoadingState(1009);
            }
        }
        firstError = false;
    }

    @Override
    public void onLoginOutResult(THT_User thtUser, int i, boolean b, String s) {
        // On success the login state is cleared at once, and LoginOutRunnable runs 300 ms later on
        // a new Handler.
        if (b) {
            AppManager.clearLoginState();
            new Handler().postDelayed(new LoginOutRunnable(this), 300L);
        } else {
            // A failed logout shows a toast only when an error message came back; otherwise it
            // fails without any message.
            if (!TextUtils.isEmpty(s)) {
                BaseActivity.showShortToast(s);
            }
        }
    }

    @Override
    public void onBindInfoResult(BindInfoBean bindInfo, int status, boolean success, String error) {
        // Unlike the user-info result, a 403 here closes the screen without opening login. A
        // successful result here redraws nothing until userInfo has also loaded.
        if (success && bindInfo != null) {
            setLoadingState(0);
            this.bindInfo = bindInfo;
            UserDataManager.getInstance().setBindInfo(bindInfo);
            refreshUserInfoViews();
        }else {
            if (status == 403) {
                finish();
            }else {
                setLoadingState(1009);
            }
        }
    }

    private void refreshUserInfoViews() {
        // Does nothing until user info has loaded or while AppConfig.environment is not 1; in
        // those cases the rows keep their layout defaults.
        if(userInfo == null || AppConfig.environment != 1) {
            return;
        }
        nickText.setText(userInfo.nick);

        // An empty cellphone shows the login prompt in place of the number. The same check later
        // hides the password row.
        if(TextUtils.isEmpty(userInfo.cellphone)) {
            phoneText.setVisibility(View.GONE);
            phoneLoginText.setVisibility(View.VISIBLE);
        }else {
            phoneLoginText.setVisibility(View.GONE);
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(userInfo.cellphone);
        }

        if(TextUtils.isEmpty(userInfo.ali_account)) {
            zfbNickText.setVisibility(View.GONE);
            zfbSetText.setVisibility(View.VISIBLE);
        }else {
            zfbNickText.setVisibility(View.VISIBLE);
            zfbSetText.setVisibility(View.GONE);
            zfbNickText.setText(userInfo.ali_account);
        }

        if(TextUtils.isEmpty(userInfo.wx_id)) {
            teamWxText.setText("去设置");
        }else {
            teamWxText.setText(userInfo.wx_id);
        }

        // With no invitation code, the invite row, its divider and its edit prompt are shown. Once
        // a code exists, the row and divider are hidden and the code is written into inviteText.
        if(TextUtils.isEmpty(userInfo.invitation_code)) {
            inviteLayout.setVisibility(View.VISIBLE);
            inviteLineView.setVisibility(View.VISIBLE);
            editInviteText.setVisibility(View.VISIBLE);
            inviteText.setVisibility(View.GONE);
        }else {
            inviteLayout.setVisibility(View.GONE);
            inviteLineView.setVisibility(View.GONE);
            editInviteText.setVisibility(View.GONE);
            inviteText.setVisibility(View.VISIBLE);
            inviteText.setText(userInfo.invitation_code);
        }

        if(!TextUtils.isEmpty(userInfo.tb)) {
            tbNickText.setVisibility(View.VISIBLE);
            tbLoginText.setVisibility(View.GONE);
            tbNickText.setText(userInfo.tb);
        }else {
            tbNickText.setVisibility(View.GONE);
            tbLoginText.setVisibility(View.VISIBLE);
        }

        // The password row appears only when a cellphone is bound.
        if(TextUtils.isEmpty(userInfo.cellphone)) {
            pwLayout.setVisibility(View.GONE);
        }else {
            pwLayout.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(userInfo.wx)) {
            wxNickText.setVisibility(View.GONE);
            wxLoginText.setVisibility(View.VISIBLE);
        }else {
            wxNickText.setVisibility(View.VISIBLE);
            wxLoginText.setVisibility(View.GONE);
            wxNickText.setText(userInfo.wx);
        }

        // Only the exact string "0" shows "去设置"; any other value, including null, shows "去修改".
        if("0".equals(userInfo.password)) {
            pwText.setText("去设置");
        }else {
            pwText.setText("去修改");
        }

        HeaderBean headerBean = UserDataManager.getInstance().getHeaderBean();
        // The account-cancellation row is shown only when compareVersion returns 0 for the user's
        // version and the header's sdkversion.
        if(TextCheckUtils.compareVersion(userInfo.version, headerBean.getSdkversion()) == 0) {
            logoutAccountLayout.setVisibility(View.VISIBLE);
        }else {
            logoutAccountLayout.setVisibility(View.GONE);
        }

        final View contentView = findViewById(UiResources.id.lin_content);
        final View spaceView = findViewById(UiResources.id.v_p);
        final View titleView = findViewById(UiResources.id.title);
        // BottomFillAdjuster is posted to contentView's message queue, so it runs after the
        // current pass and can measure the views after this refresh's visibility changes.
        contentView.post(new BottomFillAdjuster(this, titleView, contentView, spaceView));
    }
}
