package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageEvent;
import unnamed.PasswordFocusListener;
import unnamed.PasswordPresenter;
import unnamed.PasswordView;
import unnamed.PasswordVisibilityClickListener;
import unnamed.R;

/**
 * New password, after the code was checked on VerCodeActivity: set (no password yet), change, or
 * reset (forgotten). 8 to 20 characters. Success tells the screens "message_password_change".
 */
public class EditPWActivity extends BaseActivity<PasswordView, PasswordPresenter> implements PasswordView, TextWatcher {
    public static final String EXTRA_TYPE = "parameter_type";
    public static String pageName = "editPassword";

    public int type;
    public EditText passwordEdit;
    public ImageView clearIcon, eyeView;
    public TextView submitText;
    public boolean passwordVisible = false;

    public static void start(Activity activity, String sourcePage, int type) {
        Intent intent = new Intent(activity, EditPWActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    public static EditText getPasswordEdit(EditPWActivity activity) {
        return activity.passwordEdit;
    }

    public static ImageView getClearIcon(EditPWActivity activity) {
        return activity.clearIcon;
    }

    public static ImageView getEyeView(EditPWActivity activity) {
        return activity.eyeView;
    }

    public static boolean isPasswordVisible(EditPWActivity activity) {
        return activity.passwordVisible;
    }

    public static void setPasswordVisible(EditPWActivity activity, boolean visible) {
        activity.passwordVisible = visible;
    }

    public static void applyPasswordVisibility(EditPWActivity activity, boolean visible, EditText et, ImageView iv) {
        et.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        iv.setImageResource(visible ? R.drawable.taoui_ic_open_pw : R.drawable.taoui_ic_hide_pw);
        et.setSelection(et.getText().length());
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_edit_pw);
        type = getIntent().getIntExtra(EXTRA_TYPE, VerCodeActivity.TYPE_PASSWORD_SET);
        View statusView = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(lp);
        StatusUtils.setStatusBar(this, true);

        ((TextView) findViewById(R.id.tv_title)).setText(type == VerCodeActivity.TYPE_PASSWORD_CHANGE ? "修改密码"
                : type == VerCodeActivity.TYPE_PASSWORD_RESET ? "重置密码" : "设置密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        passwordEdit = findViewById(R.id.et_pw);
        clearIcon = findViewById(R.id.iv_clear);
        eyeView = findViewById(R.id.iv_show_pw);
        submitText = findViewById(R.id.tv_submit);
        passwordEdit.addTextChangedListener(this);
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        eyeView.setOnClickListener(new PasswordVisibilityClickListener(this));
        clearIcon.setOnClickListener(v -> passwordEdit.setText(""));
        submitText.setOnClickListener(v -> submit());
        applyPasswordVisibility(this, passwordVisible, passwordEdit, eyeView);
    }

    private void submit() {
        String pwd = passwordEdit.getText().toString();
        if (pwd.length() < 8 || pwd.length() > 20) {
            showShortToast("请输入8-20位密码");
            return;
        }
        submitText.setEnabled(false);
        presenter.setPassword(pwd, pwd);
    }

    @Override
    public void onPasswordResult(THT_User user, boolean success, String errorCode, String errorMsg) {
        submitText.setEnabled(true);
        if (!success) {
            if (!TextUtils.isEmpty(errorMsg)) showShortToast(errorMsg);
            return;
        }
        showShortToast(type == VerCodeActivity.TYPE_PASSWORD_CHANGE ? "密码修改成功" : "密码设置成功");
        EventBus.getDefault().post(new MessageEvent("message_password_change"));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        submitText.setEnabled(s.length() >= 8 && s.length() <= 20);
        clearIcon.setVisibility(s.length() > 0 && passwordEdit.hasFocus() ? View.VISIBLE : View.GONE);
    }
}
