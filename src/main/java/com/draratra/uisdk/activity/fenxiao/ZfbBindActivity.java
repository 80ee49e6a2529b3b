/*
 * Runs a page where the user enters an account and a name to bind for withdrawal. On creation it
 * registers with EventBus, builds the views and asks the presenter for the account already bound,
 * which showWithdrawAccount shows in tv_old or swaps for the empty text. Listener classes built in
 * initViews get this activity and reach its fields and private methods through the static
 * accessors. refreshSubmitState gates the submit button, submit passes the inputs to
 * presenter.bindAccount, and showWithdrawIndex reports the result, posts a MessageEvent and closes
 * the page on success.
 */
package com.draratra.uisdk.activity.fenxiao;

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

import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.AccountTextWatcher;
import unnamed.ClearAccountClickListener;
import unnamed.MessageEvent;
import unnamed.NameTextWatcher;
import unnamed.R;
import unnamed.SubmitClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.WithdrawView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ZfbBindCloseListener;
import unnamed.ZfbBindFocusListener;
import unnamed.ZfbBindFocusListener2;
import unnamed.ZfbBindLaterClickListener;
import unnamed.ZfbBindPresenter;
import unnamed.ZfbClearListener;

public class ZfbBindActivity extends BaseActivity<WithdrawView, ZfbBindPresenter> implements WithdrawView {
    /**
     * Returned by getPageName and passed as the source page by pages started from here; it is
     * public, static and not final, so any code can reassign it.
     */
    public static String pageName = "zfbBind";

    public TextView withdrawButton;
    public EditText accountInput;
    public EditText nameInput;
    public ImageView clearAccountButton;
    public ImageView clearNameButton;
    public TextView oldAccountText;
    public TextView emptyText;
    public TextView errorText;

    /**
     * Stays null until showWithdrawAccount succeeds; submit reads it to tell the presenter whether
     * an account is already bound.
     */
    public WithdrawAccounBean boundAccount;

    /**
     * 页面启动方法
     */
    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, ZfbBindActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    // Accessors used by the listener classes.
    public static EditText getAccountInput(ZfbBindActivity activity) {
        return activity.accountInput;
    }

    public static EditText getNameInput(ZfbBindActivity activity) {
        return activity.nameInput;
    }

    public static ImageView getClearAccountButton(ZfbBindActivity activity) {
        return activity.clearAccountButton;
    }

    public static ImageView getClearNameButton(ZfbBindActivity activity) {
        return activity.clearNameButton;
    }

    /**
     * The int is passed through unchanged: a nonzero value lets the error text appear when the
     * account is empty, and zero always hides it.
     */
    public static boolean refreshSubmitState(ZfbBindActivity activity, int value) {
        return activity.refreshSubmitState(value);
    }

    public static void callSubmit(ZfbBindActivity activity) {
        activity.submit();
    }

    public static void callShowLoading(ZfbBindActivity activity, boolean loading) {
        activity.showLoading(loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the EventBus call in onDestroy, so this page gets onEventMessage only while it
        // exists.
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_zfb_bind);
        initData();
        setupStatusBar();
        initLoadingViews();
        initViews();
        // Passing true sets loading state 1008 and also starts the bound-account request, so the
        // fetch begins as soon as the page is created.
        showLoading(true);
        noNetText.setOnClickListener(new ZfbBindLaterClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the base class tears the page down, then the EventBus
        // registration from onCreate is removed.
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }


    @Override
    public ZfbBindPresenter createPresenter() {
        return new ZfbBindPresenter();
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
        findViewById(R.id.iv_back).setOnClickListener(new ZfbBindCloseListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText("支付宝绑定");
        oldAccountText = (TextView) findViewById(R.id.tv_old);
        emptyText = (TextView) findViewById(R.id.tv_null);
        accountInput = (EditText) findViewById(R.id.et_zfb);
        clearAccountButton = (ImageView) findViewById(R.id.iv_clear_zfb);
        nameInput = (EditText) findViewById(R.id.et_name);
        clearNameButton = (ImageView) findViewById(R.id.iv_clear_name);
        withdrawButton = (TextView) findViewById(R.id.tv_withdraw);
        // The button starts in the same disabled, half-transparent state that refreshSubmitState
        // uses, until both fields have text.
        withdrawButton.setEnabled(false);
        withdrawButton.setAlpha(0.5f);
        errorText = (TextView) findViewById(R.id.tv_error);

        accountInput.addTextChangedListener(new AccountTextWatcher(this));
        nameInput.addTextChangedListener(new NameTextWatcher(this));

        clearAccountButton.setOnClickListener(new ClearAccountClickListener(this));
        clearNameButton.setOnClickListener(new ZfbClearListener(this));

        accountInput.setOnFocusChangeListener(new ZfbBindFocusListener(this));
        nameInput.setOnFocusChangeListener(new ZfbBindFocusListener2(this));
        withdrawButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Enables the button only when both fields hold text, for example account "abc" with name ""
     * gives disabled and alpha 0.5, and returns that decision to the caller.
     */
    private boolean refreshSubmitState(int value) {
        String accountStr = accountInput.getText().toString();
        boolean isNameNotEmpty = !TextUtils.isEmpty(nameInput.getText().toString());
        // Holds true when the account field has text.
        boolean isAccountEmpty = !TextUtils.isEmpty(accountStr);

        boolean enable = isNameNotEmpty && isAccountEmpty && isNotEmpty(accountStr);
        if (enable) {
            withdrawButton.setEnabled(true);
            withdrawButton.setAlpha(1f);
        } else {
            withdrawButton.setEnabled(false);
            withdrawButton.setAlpha(0.5f);
        }


        // The error text shows only for a nonzero value with an empty account, for example value 1
        // and account "" shows it, and every other case hides it.
        if (value != 0 && !isNotEmpty(accountStr))
            errorText.setVisibility(View.VISIBLE);
        else
            errorText.setVisibility(View.GONE);
        return enable;
    }

    private boolean isNotEmpty(String accountStr) {
        return !TextUtils.isEmpty(accountStr);
    }

    private void submit() {
        //获取用户输入的账号和姓名
        String accountStr = accountInput.getText().toString();
        String nameStr = nameInput.getText().toString();
        // Sends "1" when a non-empty account is already bound and an empty string otherwise,
        // followed by the field texts exactly as typed.
        presenter.bindAccount(boundAccount != null && !TextUtils.isEmpty(
                boundAccount.account) ? "1" : "", accountStr, nameStr);
    }

    private void initData() {
    }

    /**
     * With false the loading state is left as it is, but the account request is still sent.
     */
    private void showLoading(boolean b) {
        if (b)
            setLoadingState(1008);
        presenter.getWithdrawAccount();
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        String action = event.getMessage();
        short type = -1;
        switch (action.hashCode()) {
            case 626443211:
                if (action.equals("message_finish")) {
                    type = 0;
                }
        }

        switch (type) {
            case 0:
                finish();
            default:
        }

    }

    @Override
    public void showWithdrawAccount(WithdrawAccounBean accountBean, boolean state, int code, String msg) {
        if (state) {
            setLoadingState(0);
            boundAccount = accountBean;

            if (accountBean != null && !TextUtils.isEmpty(boundAccount.account)) {
                oldAccountText.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                oldAccountText.setText(boundAccount.account);
            } else {
                oldAccountText.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            if (code == 403)
                finish();
            else {
                if (!TextUtils.isEmpty(msg))
                    showShortToast(msg);

            }
        }
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexBean bean, int code, boolean state, String msg) {
        if (state) {
            showShortToast("绑定成功");
            EventBus.getDefault().post(MessageEvent.create());
            finish();
        } else {
            if (code == 403)
                finish();
            else {
                if (!TextUtils.isEmpty(msg))
                    showShortToast(msg);

            }
        }
    }
}
