/*
 * Drives a screen where the user enters an SMS verification code for a phone number. The launch
 * intent picks a flow type, and that type decides whether the screen sends a code itself on open,
 * where it goes after a successful result, and which broadcast events close it. The presenter
 * reports back through two callbacks. onAppUserResult answers a code send and restarts or abandons
 * the 1-second countdown. onTHTUserResult answers a code check: it stores the user and moves on,
 * or shows one of three failure treatments. EventBus is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.draratra.uisdk.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.DialogActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.BindFailDialog;
import com.draratra.uisdk.weight.CommonDialog;
import com.draratra.uisdk.weight.VerificationCodeInput;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import rx.Observable;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorCodes;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ResourceIds;
import unnamed.UserLoginListener;
import unnamed.VerCodePresenter;
import rx.schedulers.Schedulers;
import rx.Subscription;
import unnamed.VerCodeClickListener;
import unnamed.UserDataManager;
import unnamed.CodeCompleteListener;
import unnamed.AgainClickListener;
import unnamed.TimerSubscriber;
import unnamed.VerCodeCloseListener;

/**
 * 验证码
 */
public class VerCodeActivity extends BaseActivity<UserLoginListener, VerCodePresenter> implements UserLoginListener {

    public static String TAG = "vercode";
    public final static int TYPE_DEFAULT = 0x111; //普通登录
    public final static int TYPE_PASSWORD_SET = 0x222; //设置密码
    public final static int TYPE_PASSWORD_RESET = 0x444; //忘记密码
    public final static int TYPE_PASSWORD_CHANGE = 0x333; //修改密码
    public final static int TYPE_TAOBAO_LOGIN = 0x555; //淘宝登录
    public VerificationCodeInput codeInput;
    public TextView tvNumber;
    public TextView tvTime;
    public TextView tvAgain;
    public TextView tvError;
    public String phoneNumber;
    public String nextUrl;
    /**
     * Selects the flow. It is read from the intent and falls back to TYPE_DEFAULT when the extra
     * is absent, as in startFromContext, which always writes TYPE_DEFAULT.
     */
    public int type;
    public String registerToken;

    public static final String EXTRA_TYPE = "parameter_type";
    public static final String EXTRA_NEXT_URL = "parameter_next_url";
    public static final String EXTRA_PHONE_NUMBER = "parameter_phone_number";
    public static final String EXTRA_REGISTER_TOKEN = "parameter_register_token";

    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * Holds the one live countdown. It is null when no timer is running, and cancelCountdown keeps
     * it that way.
     */
    public Subscription countdownSubscription;
    public View linNum;
    public View tvGetError;


    /**
     * Used after a rejected code: it shows the error text, hides both the countdown and the resend
     * link, and re-enables the input so the user can type again.
     */
    private void showErrorState() {
        tvError.setVisibility(View.VISIBLE);
        tvAgain.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        codeInput.setEnabled(true);
    }

    /**
     * Must run before initViews, because initViews puts phoneNumber into tvNumber. A missing
     * string extra leaves its field null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        nextUrl = intent.getStringExtra(EXTRA_NEXT_URL);
        phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER);
        registerToken = intent.getStringExtra(EXTRA_REGISTER_TOKEN);
        type = intent.getIntExtra(EXTRA_TYPE, TYPE_DEFAULT);
    }

    private String getRegisterToken() {
        return registerToken;
    }

    /**
     * Sizes the placeholder view to the full screen width and the status bar height so the layout
     * starts below the system bar.
     */
    private void setupStatusBar() {
        View view = findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(this);
        view.setLayoutParams(lp);
        StatusUtils.setStatusBar(this,true);
    }


    /**
     * Wires the back button, code-complete and resend listeners, then starts the first countdown.
     * That call must come after tvTime, tvAgain and tvError are assigned, since startCountdown
     * touches them.
     */
    private void initViews() {
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new VerCodeClickListener(this));
        tvNumber = findViewById(ResourceIds.id.tv_number);
        codeInput = findViewById(ResourceIds.id.edit_ver);
        tvTime = findViewById(ResourceIds.id.tv_time);
        tvAgain = findViewById(ResourceIds.id.tv_again);
        tvError = findViewById(ResourceIds.id.tv_error);
        tvNumber.setText(phoneNumber);
        codeInput.setOnCompleteListener(new CodeCompleteListener(this));
        tvAgain.setOnClickListener(new AgainClickListener(this));
        linNum = findViewById(ResourceIds.id.lin_num);
        tvGetError = findViewById(ResourceIds.id.tv_get_error);
        tvGetError.setVisibility(View.GONE);
        linNum.setVisibility(View.VISIBLE);
        startCountdown();
    }

    private void startCountdown() {
        // Cancels any running timer first, so a resend after a successful send never leaves two
        // intervals ticking on one screen.
        cancelCountdown();
        tvTime.setText("没收到？60秒后重新获取验证码");
        tvTime.setVisibility(View.VISIBLE);
        tvAgain.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
        // Emits a tick every 1000 ms on the io scheduler and delivers it on the main thread, so
        // TimerSubscriber may touch views.
        countdownSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerSubscriber(this));
    }

    private void cancelCountdown() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so finish events posted while the screen is
        // starting are still received.
        EventBus.getDefault().register(this);
        setContentView(ResourceIds.layout.taoui_activity_ver_code);
        readIntentExtras();
        setupStatusBar();
        initViews();
        // The login flows send their code before opening this screen; setting or changing the
        // password sends it here.
        if (type == TYPE_PASSWORD_SET || type == TYPE_PASSWORD_CHANGE) presenter.sendCode(phoneNumber);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes the interval so no tick reaches TimerSubscriber after the views are
        // destroyed.
        cancelCountdown();
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Extras written here are read back by readIntentExtras, except the source page key, which
     * this class does not read directly.
     */
    public static void start(final Activity activity, String sourcePage, final String phoneNumber, final int type, final String registerToken, final String nextUrl) {
        Intent intent = new Intent(activity, VerCodeActivity.class);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_REGISTER_TOKEN, registerToken);
        intent.putExtra(EXTRA_NEXT_URL, nextUrl);
        activity.startActivity(intent);
    }

    @Override
    public VerCodePresenter createPresenter() {
        return new VerCodePresenter();
    }


    @Override
    public void onTHTUserResult(THT_User tht_user, boolean isSus, String errorCode, String msg) {
        // Success needs both the flag and a non-null user. A success flag with a null user falls
        // into the failure branch.
        if (isSus && tht_user != null) {
            THT_User lastUser = UserDataManager.getInstance().getUser();
            // Copies token2 from the stored user onto the fresh one before replacing it, so that
            // value survives the swap.
            if (lastUser != null) tht_user.token2 = lastUser.token2;
            UserDataManager.getInstance().setUser(tht_user);
            KLog.e(TAG, "loginVer:" + type);
            // The password flows continue to EditPWActivity. All other types broadcast the user,
            // which also reaches this class as an event. In both cases a non-empty nextUrl is
            // opened afterwards.
            if (type == TYPE_PASSWORD_SET || type == TYPE_PASSWORD_CHANGE)
                EditPWActivity.start(this, getPageName(), type);
            else {
                EventBus.getDefault().post(MessageEvent.ofUser(tht_user));
                if (!TextUtils.isEmpty(msg)) showShortToast(msg);
            }
            if (!TextUtils.isEmpty(nextUrl)) AppManager.openUrl(this, nextUrl, getPageName());

        } else {
            // String.valueOf turns a null errorCode into the text "null" before the check, while
            // needsConfirm below receives the raw value.
            if (ErrorCodes.isBindFail(String.valueOf(errorCode))) {
                String url = tht_user !=null ? tht_user.url:"";
                // The bind-fail dialog gets an empty url when no user came back. The screen posts
                // the fail event and then closes itself.
                DialogActivity.start(this, new DialogManager.DialogBean(new BindFailDialog.BindFailData(msg,url , BindFailDialog.BindFailType.TYPE_VER,tht_user), BindFailDialog.class), sourcePage);
                EventBus.getDefault().post(new MessageEvent("message_band_fail"));
                finish();
            } else if (ErrorCodes.needsConfirm(errorCode)) {
                // Created once and registered via addDialog, then reused with a new message on
                // each later failure that needs confirmation.
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this);
                    addDialog(commonDialog);
                }
                commonDialog.setMessage(msg);
                commonDialog.setConfirmButton("确定", new VerCodeCloseListener(this)).showSingleButton(true).setOutsideCancelable(false);
                commonDialog.show();
            } else {
                if (!TextUtils.isEmpty(msg)) showShortToast(msg);
                showErrorState();
            }
        }
    }

    public CommonDialog commonDialog;

    public static void startFromContext(Context context, String nextUrl, String sourcePage, String phoneNumber) {
        Intent intent = new Intent(context, VerCodeActivity.class);
        intent.putExtra(EXTRA_NEXT_URL, nextUrl);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(EXTRA_TYPE, TYPE_DEFAULT);
        context.startActivity(intent);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                // A login broadcast closes only the default and Taobao login flows. Password set
                // and change screens stay open for their own follow-up.
                if (type == TYPE_DEFAULT || type == TYPE_TAOBAO_LOGIN) finish();
                break;
            case "message_password_change":
                finish();
                break;
        }
    }

    @Override
    public void onAppUserResult(AppUser appUser, boolean isSus, String errorCode, String msg) {
        // Answers a code send, either from onCreate for the password types or from the resend
        // link.
        if (isSus) {
            startCountdown();
            showShortToast("验证码发送成功");
            linNum.setVisibility(View.VISIBLE);
            tvGetError.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(msg)) showShortToast(msg);
            // INVISIBLE keeps the number row's space in the layout while the error text replaces
            // it, and the resend link is shown so the user can retry.
            linNum.setVisibility(View.INVISIBLE);
            tvGetError.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
        }

    }

}
