/*
 * Runs a page where the user types a phone number to bind and then asks for a verification code.
 * The registration token and jump URL are read from the intent and kept as they are for the next
 * step. Listener classes get this activity and reach the input and presenter through the static
 * accessors. When the presenter reports success in showUser, the phone is stored in
 * UserDataManager and VerCodeActivity is started with the phone, token and URL. Unlike the other
 * pages, nothing is requested on creation, and EventBus finish or login messages close the page.
 */
package com.draratra.uisdk.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.BindPhoneBackClickListener;
import unnamed.BindPhoneClickListener;
import unnamed.BindPhonePresenter;
import unnamed.ClearPhoneClickListener;
import unnamed.MessageEvent;
import unnamed.PhoneFocusListener;
import unnamed.PhoneTextWatcher2;
import unnamed.UserDataManager;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserView;
import org.greenrobot.eventbus.Subscribe;

public class BindPhoneActivity extends BaseActivity<UserView, BindPhonePresenter> implements UserView {
    public static String pageName = "bindPhone";

    /**
     * Extra keys shared by start and readExtras.
     */
    public static final String REGISTER_TOKEN_EXTRA = "parameter_register_token";
    public static final String JUMP_URL_EXTRA = "parameter_jump_url";

    /**
     * Either value is null when its extra is absent and is passed on to VerCodeActivity unchanged.
     */
    public String registerToken;
    public String jumpUrl;

    public EditText phoneInput;
    public TextView sendCodeButton;
    public ImageView clearButton;

    /**
     * 页面启动方法
     *
     * @param context        上下文
     * @param sourcePage     来源
     * @param registerToken  token
     * @param tlp_url登录成功后跳转
     */
    public static void start(Context context, String sourcePage, String registerToken, String tlp_url) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(REGISTER_TOKEN_EXTRA, registerToken);
        intent.putExtra(JUMP_URL_EXTRA, tlp_url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_bind_phone);
        readExtras();
        setupStatusBar();
        initLoadingViews();
        initViews();
    }


    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();

    }

    public static EditText getPhoneInput(BindPhoneActivity activity) {
        return activity.phoneInput;
    }

    public static BindPhonePresenter getPresenter(BindPhoneActivity activity) {
        return activity.presenter;
    }

    private void readExtras() {
        registerToken = getIntent().getStringExtra(REGISTER_TOKEN_EXTRA);
        jumpUrl = getIntent().getStringExtra(JUMP_URL_EXTRA);
    }

    private void setupStatusBar() {
        View statusView = (View) findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(lp);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new BindPhoneBackClickListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText("");
        phoneInput = (EditText) findViewById(R.id.et_phone);
        sendCodeButton = (TextView) findViewById(R.id.tv_ver);
        // The send-code button starts disabled, and only the listener classes registered below can
        // enable it.
        sendCodeButton.setEnabled(false);

        clearButton = (ImageView) findViewById(R.id.iv_clear);

        phoneInput.addTextChangedListener(new PhoneTextWatcher2(this));
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));

        clearButton.setOnClickListener(new ClearPhoneClickListener(this));
        sendCodeButton.setOnClickListener(new BindPhoneClickListener(this));
    }

    @Override
    public void showUser(AppUser data, boolean state, String cd, String msg) {
        if (state) {
            String phone = phoneInput.getText().toString();
            UserDataManager.getInstance().setLoginPhone(phone);

            // Passes this page's name as the source, along with the phone, the constant 1365, the
            // registration token and the jump URL.
            VerCodeActivity.start(this, getPageName(), phone, 1365, registerToken, jumpUrl);
        } else {
            if (!TextUtils.isEmpty(msg))
                showShortToast(msg);
        }
        phoneInput.setEnabled(true);
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        String message = event.getMessage();
        short type = -1;
        switch (message.hashCode()) {
            case 626443211:
                if (message.equals("message_finish")) {
                    type = 0;
                }
                break;
            case 1327356114:
                if (message.equals("tht_message_login_in")) {
                    type = 1;
                }
        }

        switch (type) {
            case 0:
            case 1:
                finish();
            default:
        }
    }
}
