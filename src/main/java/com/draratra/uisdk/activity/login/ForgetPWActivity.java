package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.utils.TextCheckUtils;
import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.MessageEvent;
import unnamed.PhoneVerifyPresenter;
import unnamed.R;
import unnamed.UserDataManager;
import unnamed.UserView;

/**
 * Forgotten password: a code to the phone (VerCodeActivity, type PASSWORD_RESET) logs the user in,
 * then EditPWActivity takes the new password. The screen returns RESULT_OK once it is set.
 */
public class ForgetPWActivity extends BaseActivity<UserView, PhoneVerifyPresenter> implements UserView, TextWatcher {
    public static String pageName = "forgetPassword";

    public EditText phoneInput;
    public ImageView clearIcon;
    public TextView sendCodeText;

    public static void startForResult(Activity activity, String sourcePage, int requestCode) {
        Intent intent = new Intent(activity, ForgetPWActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public PhoneVerifyPresenter createPresenter() {
        return new PhoneVerifyPresenter();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_forget_pw);
        EventBus.getDefault().register(this);
        View statusView = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(lp);
        StatusUtils.setStatusBar(this, true);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        phoneInput = findViewById(R.id.et_phone);
        clearIcon = findViewById(R.id.iv_clear);
        sendCodeText = findViewById(R.id.tv_ver);
        phoneInput.addTextChangedListener(this);
        clearIcon.setOnClickListener(v -> phoneInput.setText(""));
        sendCodeText.setOnClickListener(v -> sendCode());
        String phone = UserDataManager.getInstance().getLoginPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
            phoneInput.setSelection(phone.length());
        }
    }

    private void sendCode() {
        String phone = phoneInput.getText().toString();
        if (!TextCheckUtils.checkPhoneNumber(phone)) {
            showShortToast("手机号码格式不正确");
            return;
        }
        presenter.sendCode(phone);
        phoneInput.setEnabled(false);
    }

    @Override
    public void showUser(AppUser appUser, boolean success, String code, String msg) {
        phoneInput.setEnabled(true);
        if (success) {
            String phone = phoneInput.getText().toString();
            UserDataManager.getInstance().setLoginPhone(phone);
            VerCodeActivity.start(this, getPageName(), phone, VerCodeActivity.TYPE_PASSWORD_RESET, null, null);
        } else if (!TextUtils.isEmpty(msg)) {
            showShortToast(msg);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "tht_message_login_in":
                // The code logged the user in: now the new password.
                EditPWActivity.start(this, getPageName(), VerCodeActivity.TYPE_PASSWORD_RESET);
                break;
            case "message_password_change":
                setResult(RESULT_OK);
                finish();
                break;
            case "message_finish":
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        sendCodeText.setEnabled(s.length() == 11);
        clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
