/*
 * Shows the first login screen and picks one of its two layouts from the last login record.
 * onCreate reads the redirect URL extra, registers for EventBus, sizes the status-bar spacer,
 * finds the views and wires their click listeners, then calls loadLoginInfo. loadLoginInfo puts
 * the page into a loading state and asks the ListPresenter for data. The AuthResultListener
 * callback onAuthResult stores lastLoginInfo and calls showLoginTypeLayout. Two EventBus messages
 * close the page, and the static helpers let classes holding this activity reach its private
 * method and fields.
 */
package com.draratra.uisdk.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.HeaderBean;
import com.evlaza.library_comres.bean.user.TbAuthBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.AppManager;
import unnamed.AuthResultListener;
import unnamed.ImageLoader;
import unnamed.ListPresenter;
import unnamed.LoginClickListener2;
import unnamed.LoginFirstBackClickListener;
import unnamed.MessageEvent;
import unnamed.NewPhoneEntryClickListener;
import unnamed.NewTbLoginClickListener;
import unnamed.NoNetClickListener;
import unnamed.PhoneEntryClickListener;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import unnamed.TbLoginClickListener;
import unnamed.UserDataManager;
import org.greenrobot.eventbus.Subscribe;

public class LoginFirstActivity extends BaseActivity<AuthResultListener, ListPresenter> implements AuthResultListener {

    /**
     * Extra key written by startWithRedirect and read by readRedirectUrl; a launch without it
     * leaves redirectUrl null.
     */
    public static final String REDIRECT_URL_PARAM = "parameter_redirect_jump_url";
    public static String loginIndex = "loginindex";
    /**
     * Old-type views show the last login (avatar, nick, type label) and new-type views show the
     * plain choices; showLoginTypeLayout makes exactly one of the two containers visible.
     */
    public View oldLoginTypeLayout, newLoginTypeLayout, tbLoginLayout, tbLoginNewLayout, phoneLoginView, phoneLoginNewView;
    /**
     * Null until onAuthResult succeeds; read by showLoginTypeLayout and, through getLastLoginInfo,
     * by other classes.
     */
    public TbAuthBean.LoginInfo lastLoginInfo;
    public String redirectUrl;
    public ImageView avatarView;
    public TextView nickText, loginTypeText;

    /**
     * Passes both the source page and the redirect URL; startFromSource below is the same launch
     * without the redirect extra, so redirectUrl stays null there.
     */
    public static void startWithRedirect(Context context, String redirectUrl, String sourcePage) {
        Intent intent = new Intent(context, LoginFirstActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(REDIRECT_URL_PARAM, redirectUrl);
        context.startActivity(intent);
    }

    public static void startFromSource(Context context, String sourcePage) {
        Intent intent = new Intent(context, LoginFirstActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /**
     * Static bridges that give classes holding a reference to this activity access to the private
     * loadLoginInfo and to the lastLoginInfo and redirectUrl fields.
     */
    public static void loadLoginInfo(LoginFirstActivity activity) {
        activity.loadLoginInfo();
    }

    public static TbAuthBean.LoginInfo getLastLoginInfo(LoginFirstActivity activity) {
        return activity.lastLoginInfo;
    }

    public static String getRedirectUrl(LoginFirstActivity activity) {
        return activity.redirectUrl;
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_login_first);

        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, so keep the two calls together.
        EventBus.getDefault().register(this);
        readRedirectUrl();

        // header views
        initStatusBar();
        // loading / no net views
        initLoadingViews();
        noNetText.setOnClickListener(new NoNetClickListener(this));

        initViews();
        // Views must be found before loadLoginInfo runs, because onAuthResult calls
        // showLoginTypeLayout, which changes their visibility.
        checkDeviceInfo();
        loadLoginInfo();
    }

    /**
     * Asks AppManager to refresh device info only when a header exists and its IMEI is empty; a
     * null header skips the refresh entirely.
     */
    private void checkDeviceInfo() {
        final HeaderBean headerBean = UserDataManager.getInstance().getHeaderBean();
        if (headerBean != null && TextUtils.isEmpty(headerBean.getImei())) {
            // 初始化时无设备信息，则再获取一次并更新
            AppManager.updateDeviceInfo();
        }
    }

    private void readRedirectUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            redirectUrl = intent.getStringExtra(REDIRECT_URL_PARAM);
        }
    }

    /**
     * Sizes the spacer view to the full screen width and the status bar's height so the page
     * content starts below the status bar, then turns on light status-bar mode.
     */
    private void initStatusBar() {
        final int statusBarHeight = Util.getStatusBarHeight(this);
        View headerView = findViewById(R.id.status_bar_view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height =  statusBarHeight;
        headerView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    /**
     * Finds both layout sets up front and gives every clickable view a listener built with this
     * activity; which container is visible is left to showLoginTypeLayout.
     */
    private void initViews() {
        oldLoginTypeLayout = findViewById(R.id.lin_type_old);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nickText = (TextView) findViewById(R.id.tv_nick);
        loginTypeText = (TextView) findViewById(R.id.tv_login_type);
        phoneLoginView = findViewById(R.id.tv_phone);
        tbLoginLayout = findViewById(R.id.lin_tb_login);

        LoginClickListener2 lastLoginClickListener = new LoginClickListener2(this);
        avatarView.setOnClickListener(lastLoginClickListener);
        tbLoginLayout.setOnClickListener(new TbLoginClickListener(this));
        phoneLoginView.setOnClickListener(new PhoneEntryClickListener(this));

        newLoginTypeLayout = findViewById(R.id.lin_type_new);
        tbLoginNewLayout = findViewById(R.id.lin_tb_login_n);
        phoneLoginNewView = findViewById(R.id.tv_phone_n);
        NewPhoneEntryClickListener phoneClickListener = new NewPhoneEntryClickListener(this);
        phoneLoginNewView.setOnClickListener(phoneClickListener);
        NewTbLoginClickListener tbClickListener = new NewTbLoginClickListener(this);
        tbLoginNewLayout.setOnClickListener(tbClickListener);
        findViewById(R.id.iv_back).setOnClickListener(new LoginFirstBackClickListener(this));
    }
    /**
     * Sets loading state 1008 before the request; onAuthResult later replaces it with 0 on success
     * or 1009 on failure. The presenter is given an empty string argument.
     */
    private void loadLoginInfo() {
        setLoadingState(1008);
        presenter.loadList("");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return loginIndex;
    }

    /**
     * Chooses the layout from lastLoginInfo.login_type. "1" and "2" both show the old layout with
     * avatar and nick and differ only in the type label. Any other value, a null login_type or a
     * null lastLoginInfo shows the new layout; for example "3" hides the old layout and shows the
     * new one. Calling equals on the constant keeps a null login_type from throwing.
     */
    public void showLoginTypeLayout() {
        if (lastLoginInfo != null) {
            if ("1".equals(lastLoginInfo.login_type)) {
                newLoginTypeLayout.setVisibility(View.GONE);
                oldLoginTypeLayout.setVisibility(View.VISIBLE);
                loginTypeText.setText("手机号登录(上次)");
                ImageLoader.load(this, lastLoginInfo.avatar, R.drawable.taoui_tb_default_avatar, avatarView);
                nickText.setText(lastLoginInfo.nick);
            } else if ("2".equals(lastLoginInfo.login_type)) {
                newLoginTypeLayout.setVisibility(View.GONE);
                oldLoginTypeLayout.setVisibility(View.VISIBLE);
                loginTypeText.setText("淘宝授权登录(上次)");
                ImageLoader.load(this, lastLoginInfo.avatar, R.drawable.taoui_tb_default_avatar, avatarView);
                nickText.setText(lastLoginInfo.nick);
            } else {
                newLoginTypeLayout.setVisibility(View.VISIBLE);
                oldLoginTypeLayout.setVisibility(View.GONE);
            }
        } else {
            newLoginTypeLayout.setVisibility(View.VISIBLE);
            oldLoginTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both handled messages finish the page; any other message is ignored.
     */
    @Subscribe
    public void onLoginMessage(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                finish();
                break;
        }
    }

    @Override
    public void onAuthResult(TbAuthBean bean, int errorCode, boolean success, String errorMsg) {
        if (success) {
            setLoadingState(0);
            // This may be null, in which case showLoginTypeLayout falls back to the new layout. On
            // failure the previous lastLoginInfo and the layouts are left untouched.
            lastLoginInfo = bean.last_login_info;
            showLoginTypeLayout();
        } else {
            setLoadingState(1009);
        }
    }
}
