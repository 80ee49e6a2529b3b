/*
 * Runs the phone login screen in one of two in-page modes, verification code or password, chosen
 * by the login type extra. startLoginInternal hands TYPE_ONE_KEY to GTLogin when a fresh pre-login
 * result exists, and otherwise opens this screen in code mode with a close button. onCreate reads
 * the extras into fields, registers for EventBus, and initViews builds only the chosen mode's
 * views into a VerLoginViews or PwLoginViews holder. Presenter callbacks store the returned user
 * and phone, then move on to the next URL, the code-entry screen or a bind-failure dialog.
 */
package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.activity.DialogActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.BindFailDialog;

import unnamed.AgreeIconClickListener;
import unnamed.AppConstants;
import unnamed.AppManager;
import unnamed.BasePresenter2;
import unnamed.ClearPhoneClickListener;
import unnamed.ClearPwClickListener;
import unnamed.ClearPwPhoneClickListener;
import unnamed.CloseClickListener;
import unnamed.DetailPresenter;
import unnamed.ErrorCodes;
import unnamed.ForgetPasswordClickListener;
import unnamed.MessageEvent;
import unnamed.PhoneFocusChangeListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PhoneLoginClickListener2;
import unnamed.PhoneLoginClickListener3;
import unnamed.PhoneLoginClickListener4;
import unnamed.PhoneLoginClickListener5;
import unnamed.PhoneLoginFocusListener;
import unnamed.PhoneLoginListener;
import unnamed.PhoneLoginTextWatcher;
import unnamed.PhoneTextWatcher;
import unnamed.PrivacyClickListener;
import unnamed.PwFocusChangeListener;
import unnamed.PwLoginSubmitClickListener;
import unnamed.PwTextWatcher;
import unnamed.R;
import unnamed.ServiceTermsClickListener;
import unnamed.SwitchVerLoginClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.TbLoginIconClickListener;
import unnamed.UserDataManager;
import unnamed.UserSavedRunnable;
import org.greenrobot.eventbus.Subscribe;

public class PhoneLoginActivity extends BaseActivity<PhoneLoginListener, DetailPresenter> implements PhoneLoginListener {
    /**
     * Intent extra keys written by startLoginInternal and read back by readIntentParams; a missing
     * login type reads as TYPE_VER_CODE.
     */
    public static final String PARAM_LOGIN_TYPE = "parameter_login_type";
    public static final String PARAM_NEXT_URL = "parameter_next_url";
    public static final String PARAM_PHONE_NUMBER = "parameter_phone_number";
    public static final String PARAM_SHOW_CLOSE = "parameter_show_close";
    public static final String PARAM_ONLY_PHONE_VER = "parameter_only_phone_ver";
    /**
     * Login mode codes. Only TYPE_VER_CODE and TYPE_PASSWORD build a form in initViews; with
     * TYPE_ONE_KEY both view holders stay null and hideKeyboard returns false without acting.
     */
    public static final int TYPE_ONE_KEY = 17;
    public static final int TYPE_VER_CODE = 33;
    public static final int TYPE_PASSWORD = 49;
    public static String phoneLoginIndex = "phoneLogin";
    public ImageView agreementIcon;
    public TextView privacyView, serviceTermsView;
    public ImageView wechatLoginIcon, taobaoLoginIcon, backIcon, closeIcon;
    public VerLoginViews verLoginViews;
    public PwLoginViews pwLoginViews;
    public String nextUrl, phoneNumber;
    public boolean showClose = false, onlyPhoneVer = false;
    /**
     * This default survives only when getIntent() is null; otherwise readIntentParams overwrites
     * it, falling back to TYPE_VER_CODE.
     */
    public int loginType = TYPE_ONE_KEY;
    /**
     * Starts checked; initViews passes it to updateAgreeIcon so the icon matches from the start,
     * and updateAgreeIcon sets icon and flag together.
     */
    public boolean agreeChecked = true;
    public View otherLoginFrame;
    public OtherLoginHolder otherLoginHolder;

    /**
     * Plain launch: no close button, no code-only restriction and no preset phone.
     */
    public static void startLogin(Context context, String nextUrl, String sourcePage, int type) {
        startLoginInternal(context, nextUrl, sourcePage, type, false, false, null);
    }

    /**
     * Tries one-key login first. For example, type 17 with a pre-login result whose expireTime is
     * already past calls startOneClickLogin, switches type to 33 and close to true, and opens this
     * screen in code mode with the close icon. A ready, unexpired result goes to
     * GTLogin.oneKeyLogin instead. Types 33 and 49 skip the check and open directly.
     */
    public static void startLoginInternal(Context context, String nextUrl, String sourcePage, int type, boolean close, boolean onlyPhoneVer, String phone) {
        if (type == TYPE_ONE_KEY) {
            if (!GTLogin.getInstance().isPreLoginReady() || GTLogin.getInstance().getPreLoginResult() == null) {
                // 闪验未就绪 或 闪验数据为空，改为验证码登录页并显示关闭按钮
                GTLogin.getInstance().startOneClickLogin();
                close = true;
                type = TYPE_VER_CODE;
            } else if (GTLogin.getInstance().getPreLoginResult().expireTime < System.currentTimeMillis()) {
                // 闪验已过期，改为验证码登录页并显示关闭按钮
                GTLogin.getInstance().startOneClickLogin();
                close = true;
                type = TYPE_VER_CODE;
            } else {
                GTLogin.getInstance().oneKeyLogin(context, nextUrl, sourcePage, onlyPhoneVer);
                // Returns without building an intent, so this activity is not started on the
                // one-key path.
                return;
            }
        }
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(PARAM_NEXT_URL, nextUrl);
        intent.putExtra(PARAM_LOGIN_TYPE, type);
        intent.putExtra(PARAM_SHOW_CLOSE, close);
        intent.putExtra(PARAM_ONLY_PHONE_VER, onlyPhoneVer);
        // An empty phone is left out, so readIntentParams gets null and the form falls back to the
        // saved login phone.
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra(PARAM_PHONE_NUMBER, phone);
        }
        intent.putExtra("parameter_source_page", sourcePage);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // such a context has no task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    /**
     * Static bridges give classes that hold this activity access to its private methods and
     * fields; getPresenter and presenterOf return the same presenter.
     */
    public static boolean isAgreeChecked(PhoneLoginActivity activity) {
        return activity.agreeChecked;
    }

    public static PwLoginViews getPwLoginViews(PhoneLoginActivity activity) {
        return activity.pwLoginViews;
    }

    public static void refreshPwSubmitState(PhoneLoginActivity activity) {
        activity.refreshPwSubmitState();
    }

    public static void showAgreementTip(PhoneLoginActivity activity) {
        activity.showAgreementTip();
    }

    public static BasePresenter2 getPresenter(PhoneLoginActivity activity) {
        return activity.presenter;
    }

    public static VerLoginViews getVerLoginViews(PhoneLoginActivity activity) {
        return activity.verLoginViews;
    }

    public static BasePresenter2 presenterOf(PhoneLoginActivity activity) {
        return activity.presenter;
    }

    public static String getNextUrl(PhoneLoginActivity activity) {
        return activity.nextUrl;
    }

    public static void updateAgreeIcon(PhoneLoginActivity activity, boolean select) {
        activity.updateAgreeIcon(select);
    }

    public static void togglePwVisibility(PhoneLoginActivity activity, boolean visible, EditText et, ImageView iv) {
        activity.togglePwVisibility(visible, et, iv);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_phone_login);

        // Must run before initViews, which branches on loginType, showClose, onlyPhoneVer and
        // phoneNumber.
        readIntentParams(getIntent());

        EventBus.getDefault().register(this);
        // header view, status bar
        initStatusBar();

        initViews();

        // Fetches agreement data only while AppConstants.agreement is null.
        if (AppConstants.agreement == null) {
            presenter.loadAll();
        }
    }

    @Override
    public void onTHTUserResult(THT_User user, boolean success, String errorCode, String errorMsg) {
        if (success && user != null) {
            saveUser(user);
            UserDataManager.getInstance().setLoginPhone(pwLoginViews.phoneEdit.getText().toString());

            if (!TextUtils.isEmpty(nextUrl)) {
                AppManager.openLink(PhoneLoginActivity.this, nextUrl, getPageName());
            }
        }
        if (success) {
            if (!TextUtils.isEmpty(errorMsg)) {
                BaseActivity.showShortToast(errorMsg);
            }
        } else {
            if (ErrorCodes.isBindFailCode(String.valueOf(errorCode))) {
                // Stays empty when the failure came without a user.
                String outRedirectUrl = "";
                if (user != null) {
                    outRedirectUrl = user.url;
                }
                final DialogManager.DialogBean dialogBean = 
                        new DialogManager.DialogBean(
                                new BindFailDialog.BindFailData(errorMsg,
                                        outRedirectUrl, BindFailDialog.BindFailType.TYPE_PW, user),
                                BindFailDialog.class);
                DialogActivity.start(this, dialogBean, sourcePage);
                // Closes this page once the dialog activity has been started.
                finish();
            } else if (!TextUtils.isEmpty(errorMsg)) {
                BaseActivity.showShortToast(errorMsg);
            }
        }    }

    @Override
    public void onTHTUserSaveResult(THT_User user, boolean success, String errorCode, String errorMsg) {
        if (success && user != null) {
            saveUser(user);
        } else if (!TextUtils.isEmpty(errorMsg)) {
            BaseActivity.showShortToast(errorMsg);
        }    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the form views are still attached; the override
        // ignores the null and picks the field by mode.
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到结束、登录或密码变更等消息时关闭页面
     */
    @Subscribe
    public void onLoginMessage(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
            case "tht_message_login_in":
            case "message_band_fail":
            case "message_password_change":
                finish();
                break;
        }
    }

    @Override
    public boolean hideKeyboard(View v) {
        if (loginType == TYPE_ONE_KEY) {
            return false;
        } else if (loginType == TYPE_VER_CODE) {
            v = verLoginViews.phoneEdit;
        } else if (loginType == TYPE_PASSWORD) {
            if (pwLoginViews.phoneEdit.isFocused()) {
                v = pwLoginViews.phoneEdit;
            } else if (pwLoginViews.pwEdit.isFocused()) {
                v = pwLoginViews.pwEdit;
            }
        }
        return super.hideKeyboard(v);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return phoneLoginIndex;
    }

    private void initViews() {
        backIcon = (ImageView) findViewById(R.id.iv_back);
        closeIcon = (ImageView) findViewById(R.id.iv_back2);
        otherLoginFrame = findViewById(R.id.fra_other_login);

        // The close icon replaces the back icon only for a code-mode page launched with showClose;
        // INVISIBLE keeps the back icon's space in the layout, while GONE removes the close
        // icon's.
        if (showClose && loginType == TYPE_VER_CODE) {
            backIcon.setVisibility(View.INVISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            backIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        }

        backIcon.setOnClickListener(new PhoneLoginClickListener2(this));
        closeIcon.setOnClickListener(new CloseClickListener(this));
        // 登录界面
        switch (loginType) {
            case TYPE_VER_CODE:
                initVerLogin();
                break;
            case TYPE_PASSWORD:
                initPwLogin();
                break;
        }

        agreementIcon = (ImageView) findViewById(R.id.iv_agreement);
        privacyView = (TextView) findViewById(R.id.tv_ysyx);
        serviceTermsView = (TextView) findViewById(R.id.tv_fwtk);
        // setFlags replaces the paint's whole flag set with underline only, which drops
        // anti-aliasing, so the setAntiAlias(true) calls below turn it back on.
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        serviceTermsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyView.getPaint().setAntiAlias(true);
        serviceTermsView.getPaint().setAntiAlias(true);
        privacyView.setOnClickListener(new PrivacyClickListener(this));
        serviceTermsView.setOnClickListener(new ServiceTermsClickListener(this));
        taobaoLoginIcon = (ImageView) findViewById(R.id.iv_tb);
        wechatLoginIcon = (ImageView) findViewById(R.id.iv_wx);
        agreementIcon.setOnClickListener(new AgreeIconClickListener(this));
        taobaoLoginIcon.setOnClickListener(new TbLoginIconClickListener(this));
        wechatLoginIcon.setOnClickListener(new PhoneLoginClickListener5(this));
        // Syncs the agreement icon with agreeChecked, which starts true.
        updateAgreeIcon(agreeChecked);
    }

    /**
     * Same spacer sizing as the first login page, but this page calls StatusUtils.setStatusBar
     * rather than the light-mode variant.
     */
    private void initStatusBar() {
        final int statusBarHeight = Util.getStatusBarHeight(this);
        View headerView = findViewById(R.id.status_bar_view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height =  statusBarHeight;
        headerView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void readIntentParams(Intent intent) {
        // With no intent, fields keep their declared defaults, including loginType TYPE_ONE_KEY.
        if (intent == null) {
            return;
        }
        loginType = intent.getIntExtra(PARAM_LOGIN_TYPE, TYPE_VER_CODE);
        nextUrl = intent.getStringExtra(PARAM_NEXT_URL);
        phoneNumber = intent.getStringExtra(PARAM_PHONE_NUMBER);
        showClose = intent.getBooleanExtra(PARAM_SHOW_CLOSE, false);
        onlyPhoneVer = intent.getBooleanExtra(PARAM_ONLY_PHONE_VER, false);
    }

    /**
     * Copies token2 from the stored user onto the new one before replacing it, so that value
     * carries over; a null stored user leaves the new token2 as returned. UserSavedRunnable then
     * runs 200 ms later on a Handler tied to the calling thread's looper.
     */
    private void saveUser(THT_User user) {
        THT_User oldUser = UserDataManager.getInstance().getUser();
        if (oldUser != null) {
            user.token2 = oldUser.token2;
        }
        UserDataManager.getInstance().setUser(user);
        new Handler().postDelayed(new UserSavedRunnable(this, user), 200);
    }

    /**
     * Hides the password layout if it was built, then binds the code-mode views into a fresh
     * holder. The phone field is prefilled only when it is empty, and the intent phone wins over
     * the saved login phone; if both are empty nothing is set. Example: intent phone absent and
     * saved phone present gives the saved phone, with the cursor placed after its last character.
     */
    private void initVerLogin() {
        if (pwLoginViews != null) {
            PwLoginViews.getPwLoginLayout(pwLoginViews).setVisibility(View.GONE);
        }
        verLoginViews = new VerLoginViews();
        View verLayout = findViewById(R.id.lin_ver_login);
        VerLoginViews.setVerLoginLayout(verLoginViews, verLayout);
        VerLoginViews.setVerNoticeText(verLoginViews, (TextView) findViewById(R.id.tv_ver_notice));
        VerLoginViews.setPhoneEdit(verLoginViews, (EditText) findViewById(R.id.et_phone));
        VerLoginViews.setClearPhoneIcon(verLoginViews, (ImageView) findViewById(R.id.iv_clear_edit_ver));
        VerLoginViews.setVerCodeText(verLoginViews, (TextView) findViewById(R.id.tv_get_ver));
        VerLoginViews.setPwLoginText(verLoginViews, (TextView) findViewById(R.id.tv_pw_login));

        VerLoginViews.getVerLoginLayout(verLoginViews).setVisibility(View.VISIBLE);
        VerLoginViews.getPhoneEdit(verLoginViews).addTextChangedListener(new PhoneTextWatcher(this));
        VerLoginViews.getPhoneEdit(verLoginViews).setOnFocusChangeListener(new PhoneLoginFocusListener(this));
        String phone = UserDataManager.getInstance().getLoginPhone();
        if (!TextUtils.isEmpty(phoneNumber)) {
            phone = phoneNumber;
        }
        if (TextUtils.isEmpty(VerLoginViews.getPhoneEdit(verLoginViews).getText()) && !TextUtils.isEmpty(phone)) {
            VerLoginViews.getPhoneEdit(verLoginViews).setText(phone);
            VerLoginViews.getPhoneEdit(verLoginViews).setSelection(phone.length());
        }
        VerLoginViews.getClearPhoneIcon(verLoginViews).setOnClickListener(new ClearPhoneClickListener(this));
        // getVerCodeView returns the verCodeText stored by setVerCodeText above.
        VerLoginViews.getVerCodeView(verLoginViews).setOnClickListener(new PhoneLoginClickListener3(this));
        VerLoginViews.getPwLoginText(verLoginViews).setOnClickListener(new PhoneLoginClickListener4(this));

        // A code-only page hides the notice text, the switch to password login and the other-login
        // frame.
        if (onlyPhoneVer) {
            VerLoginViews.getVerNoticeText(verLoginViews).setVisibility(View.GONE);
            VerLoginViews.getPwLoginText(verLoginViews).setVisibility(View.GONE);
            otherLoginFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors initVerLogin for password mode. It hides the code layout if built, binds a fresh
     * PwLoginViews, wires the clear, focus and text listeners, and prefills the phone with the
     * same intent-over-saved rule.
     */
    private void initPwLogin() {
        if (verLoginViews != null) {
            VerLoginViews.getVerLoginLayout(verLoginViews).setVisibility(View.GONE);
        }
        pwLoginViews = new PwLoginViews();
        View pwLoginLayout = findViewById(R.id.lin_pw_login);
        PwLoginViews.setPwLoginLayout(pwLoginViews, pwLoginLayout);
        PwLoginViews.setPhoneEdit(pwLoginViews, (EditText) findViewById(R.id.et_phone_pw));
        PwLoginViews.setPwEdit(pwLoginViews, (EditText) findViewById(R.id.et_pw));
        PwLoginViews.setClearPhoneIcon(pwLoginViews, (ImageView) findViewById(R.id.iv_clear_edit_pw));
        PwLoginViews.setClearPwIcon(pwLoginViews, (ImageView) findViewById(R.id.iv_clear_edit_pw2));
        PwLoginViews.setShowPwIcon(pwLoginViews, (ImageView) findViewById(R.id.iv_show_pw));
        PwLoginViews.setErrorText(pwLoginViews, (TextView) findViewById(R.id.tv_error_pw));
        PwLoginViews.setLoginButton(pwLoginViews, (TextView) findViewById(R.id.tv_login_pw));
        PwLoginViews.setVerLoginText(pwLoginViews, (TextView) findViewById(R.id.tv_ver_login));
        PwLoginViews.setForgetPwText(pwLoginViews, (TextView) findViewById(R.id.tv_forget_pw));

        PwLoginViews.getPwLoginLayout(pwLoginViews).setVisibility(View.VISIBLE);
        PwLoginViews.getClearPhoneIcon(pwLoginViews).setOnClickListener(new ClearPwPhoneClickListener(this));
        PwLoginViews.getClearPwIcon(pwLoginViews).setOnClickListener(new ClearPwClickListener(this));
        PwLoginViews.getPhoneEdit(pwLoginViews).addTextChangedListener(new PhoneLoginTextWatcher(this));
        PwLoginViews.getPhoneEdit(pwLoginViews).setOnFocusChangeListener(new PhoneFocusChangeListener(this));
        PwLoginViews.getPwEdit(pwLoginViews).setOnFocusChangeListener(new PwFocusChangeListener(this));
        PwLoginViews.getPwEdit(pwLoginViews).addTextChangedListener(new PwTextWatcher(this));
        String phone = UserDataManager.getInstance().getLoginPhone();
        if (!TextUtils.isEmpty(phoneNumber)) {
            phone = phoneNumber;
        }
        if (TextUtils.isEmpty(PwLoginViews.getPhoneEdit(pwLoginViews).getText()) && !TextUtils.isEmpty(phone)) {
            PwLoginViews.getPhoneEdit(pwLoginViews).setText(phone);
            PwLoginViews.getPhoneEdit(pwLoginViews).setSelection(phone.length());
        }
        PwLoginViews.getShowPwIcon(pwLoginViews).setOnClickListener(new PhoneLoginClickListener(this));
        // 初始 pwVisible 为 true，取反后以密文显示密码
        togglePwVisibility(!PwLoginViews.isPwVisible(pwLoginViews), PwLoginViews.getPwEdit(pwLoginViews), PwLoginViews.getShowPwIcon(pwLoginViews));
        PwLoginViews.getLoginButton(pwLoginViews).setOnClickListener(new PwLoginSubmitClickListener(this));
        PwLoginViews.getVerLoginText(pwLoginViews).setOnClickListener(new SwitchVerLoginClickListener(this));
        PwLoginViews.getForgetPwText(pwLoginViews).setOnClickListener(new ForgetPasswordClickListener(this));
    }

    /**
     * Stores the new state in pwLoginViews, so that holder must already exist.
     * HideReturnsTransformationMethod shows the text plainly and PasswordTransformationMethod
     * masks it. The icon is swapped to match, and the cursor is moved back to the end after the
     * transformation changes.
     */
    private void togglePwVisibility(boolean visible, EditText et, ImageView iv) {
        PwLoginViews.setPwVisible(pwLoginViews, visible);
        if (visible) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.drawable.taoui_ic_open_pw);
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.drawable.taoui_ic_hide_pw);
        }
        et.setSelection(et.getText().length());
    }

    /**
     * 同意授权文件
     */
    private void updateAgreeIcon(boolean select) {
        // Icon and flag are set together here, so isAgreeChecked reports what the icon shows.
        agreementIcon.setImageResource(select ? R.drawable.taoui_ic_select_agree : R.drawable.taoui_ic_unselect_agree);
        agreeChecked = select;
    }

    /**
     * Enables the password login button only for an 11-character phone and a password of 8 to 20
     * characters. Example: an 11-digit phone with a 7-character password disables it, and an
     * 8-character password enables it. Lengths count characters, not digits.
     */
    private void refreshPwSubmitState() {
        String pw = PwLoginViews.getPwEdit(pwLoginViews).getText().toString();
        int pwLen = pw.length();
        String phone = PwLoginViews.getPhoneEdit(pwLoginViews).getText().toString();
        int phoneLen = phone.length();
        if (phoneLen == 11 && pwLen >= 8 && pwLen <= 20) {
            PwLoginViews.getLoginButton(pwLoginViews).setEnabled(true);
        } else {
            PwLoginViews.getLoginButton(pwLoginViews).setEnabled(false);
        }
    }

    private void showAgreementTip() {
        BaseActivity.showShortToast("请先勾选同意用户服务政策");
    }

    /**
     * String.matches needs the whole text to match, so only exactly four digits pass: "1234" gives
     * true, while "12345" and "12a4" give false. The "null" check excludes that literal text.
     */
    private boolean isFourDigitPwd(EditText editText) {
        String pwd = String.valueOf(editText.getText());
        return !TextUtils.isEmpty(pwd) && !"null".equals(pwd) && pwd.matches("^[0-9]{4}");
    }

    @Override
    public void onAppUserResult(AppUser user, boolean success, String errorCode, String errorMsg) {
        if (success) {
            String phone = VerLoginViews.getPhoneEdit(verLoginViews).getText().toString();
            UserDataManager.getInstance().setLoginPhone(phone);
            VerCodeActivity.startFromContext(this, nextUrl, getPageName(), phone);
        } else if (!TextUtils.isEmpty(errorMsg)) {
            BaseActivity.showShortToast(errorMsg);
        }
        VerLoginViews.getPhoneEdit(verLoginViews).setEnabled(true);
    }

    /**
     * Holds the code-mode views. Each static setter stores a view and returns it, and
     * getVerCodeView reads the field set by setVerCodeText.
     */
    public static class VerLoginViews {
        // region 验证码登录界面
        public View verLoginLayout;
        public EditText phoneEdit;
        public ImageView clearPhoneIcon;
        public TextView verCodeText;
        public TextView pwLoginText;
        public TextView verNoticeText;

        public static TextView getVerNoticeText(VerLoginViews verLoginViews) {
            return verLoginViews.verNoticeText;
        }

        public static TextView setVerNoticeText(VerLoginViews verLoginViews, TextView verNoticeText) {
            verLoginViews.verNoticeText = verNoticeText;
            return verNoticeText;
        }

        public static EditText getPhoneEdit(VerLoginViews verLoginViews) {
            return verLoginViews.phoneEdit;
        }

        public static EditText setPhoneEdit(VerLoginViews verLoginViews, EditText phoneEdit) {
            verLoginViews.phoneEdit = phoneEdit;
            return phoneEdit;
        }

        public static ImageView getClearPhoneIcon(VerLoginViews verLoginViews) {
            return verLoginViews.clearPhoneIcon;
        }

        public static ImageView setClearPhoneIcon(VerLoginViews verLoginViews, ImageView clearPhoneIcon) {
            verLoginViews.clearPhoneIcon = clearPhoneIcon;
            return clearPhoneIcon;
        }

        public static TextView getVerCodeView(VerLoginViews verLoginViews) {
            return verLoginViews.verCodeText;
        }

        public static TextView setVerCodeText(VerLoginViews verLoginViews, TextView verCodeText) {
            verLoginViews.verCodeText = verCodeText;
            return verCodeText;
        }

        public static TextView getPwLoginText(VerLoginViews verLoginViews) {
            return verLoginViews.pwLoginText;
        }

        public static TextView setPwLoginText(VerLoginViews verLoginViews, TextView pwLoginText) {
            verLoginViews.pwLoginText = pwLoginText;
            return pwLoginText;
        }

        public static View setVerLoginLayout(VerLoginViews verLoginViews, View verLoginLayout) {
            verLoginViews.verLoginLayout = verLoginLayout;
            return verLoginLayout;
        }

        public static View getVerLoginLayout(VerLoginViews verLoginViews) {
            return verLoginViews.verLoginLayout;
        }
        // endregion
    }

    /**
     * Holds the password-mode views and the show-password state, with the same static get/set
     * pairs as VerLoginViews.
     */
    public static class PwLoginViews {
        // region 密码登录界面
        public View pwLoginLayout;
        public EditText phoneEdit;
        public ImageView clearPhoneIcon, clearPwIcon;
        public EditText pwEdit;
        public ImageView showPwIcon;
        public TextView errorText, loginButton, verLoginText, forgetPwText;
        /**
         * Starts true; initPwLogin toggles it once, so the password begins masked with this set to
         * false.
         */
        public boolean pwVisible = true;

        public static TextView setErrorText(PwLoginViews pwLoginViews, TextView errorText) {
            pwLoginViews.errorText = errorText;
            return errorText;
        }

        public static TextView getLoginButton(PwLoginViews pwLoginViews) {
            return pwLoginViews.loginButton;
        }

        public static TextView setLoginButton(PwLoginViews pwLoginViews, TextView
                loginButton) {
            pwLoginViews.loginButton = loginButton;
            return loginButton;
        }

        public static ImageView getClearPwIcon(PwLoginViews pwLoginViews) {
            return pwLoginViews.clearPwIcon;
        }

        public static ImageView setClearPwIcon(PwLoginViews pwLoginViews, ImageView clearPwIcon) {
            pwLoginViews.clearPwIcon = clearPwIcon;
            return clearPwIcon;
        }

        public static ImageView getShowPwIcon(PwLoginViews pwLoginViews) {
            return pwLoginViews.showPwIcon;
        }

        public static ImageView setShowPwIcon(PwLoginViews pwLoginViews, ImageView showPwIcon) {
            pwLoginViews.showPwIcon = showPwIcon;
            return showPwIcon;
        }

        public static TextView getVerLoginText(PwLoginViews pwLoginViews) {
            return pwLoginViews.verLoginText;
        }

        public static TextView setVerLoginText(PwLoginViews pwLoginViews, TextView verLoginText) {
            pwLoginViews.verLoginText = verLoginText;
            return verLoginText;
        }

        public static TextView getForgetPwText(PwLoginViews pwLoginViews) {
            return pwLoginViews.forgetPwText;
        }

        public static TextView setForgetPwText(PwLoginViews pwLoginViews, TextView forgetPwText) {
            pwLoginViews.forgetPwText = forgetPwText;
            return forgetPwText;
        }

        public static boolean isPwVisible(PwLoginViews pwLoginViews) {
            return pwLoginViews.pwVisible;
        }

        public static boolean setPwVisible(PwLoginViews pwLoginViews, boolean pwVisible) {
            pwLoginViews.pwVisible = pwVisible;
            return pwVisible;
        }

        public static View getPwLoginLayout(PwLoginViews pwLoginViews) {
            return pwLoginViews.pwLoginLayout;
        }

        public static View setPwLoginLayout(PwLoginViews pwLoginViews, View pwLoginLayout) {
            pwLoginViews.pwLoginLayout = pwLoginLayout;
            return pwLoginLayout;
        }

        public static EditText getPhoneEdit(PwLoginViews pwLoginViews) {
            return pwLoginViews.phoneEdit;
        }

        public static EditText setPhoneEdit(PwLoginViews pwLoginViews, EditText phoneEdit) {
            pwLoginViews.phoneEdit = phoneEdit;
            return phoneEdit;
        }

        public static EditText getPwEdit(PwLoginViews pwLoginViews) {
            return pwLoginViews.pwEdit;
        }

        public static EditText setPwEdit(PwLoginViews pwLoginViews, EditText pwEdit) {
            pwLoginViews.pwEdit = pwEdit;
            return pwEdit;
        }

        public static ImageView getClearPhoneIcon(PwLoginViews pwLoginViews) {
            return pwLoginViews.clearPhoneIcon;
        }

        public static ImageView setClearPhoneIcon(PwLoginViews pwLoginViews, ImageView clearPhoneIcon) {
            pwLoginViews.clearPhoneIcon = clearPhoneIcon;
            return clearPhoneIcon;
        }
        // endregion
    }

    private class OtherLoginHolder {
        public View otherLoginLayout;
        public TextView hintText, titleText, subtitleText;

        public OtherLoginHolder() {
        }
    }
}
