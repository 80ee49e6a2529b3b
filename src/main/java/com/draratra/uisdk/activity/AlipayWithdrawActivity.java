/*
 * Lets the user withdraw a preset amount to a bound Alipay account. The amount arrives as a
 * Serializable intent extra, and the screen closes if it is missing. The presenter loads the
 * account, and onAccountResult enables or disables the withdraw button depending on whether an
 * account is bound. A withdrawal that passes checkState reports back through onWithdrawResult.
 * EventBus messages make the screen reload the account or close. The static accessors let outside
 * listener classes reach the private state and methods.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppManager;
import unnamed.WithdrawPresenter;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ResourceIds;
import unnamed.OnBackClickListener;
import unnamed.OnBackPressListener;
import unnamed.OnBindClickListener;
import unnamed.WithdrawPager;
import unnamed.OnWithdrawClickListener;
import unnamed.OnDialogConfirmListener;
import unnamed.WithdrawFinishListener;
import unnamed.BasePresenter2;
import unnamed.WithdrawView2;
import unnamed.UserDataManager;

public class AlipayWithdrawActivity extends BaseActivity<WithdrawView2, WithdrawPresenter> implements WithdrawView2 {
    /**
     * start writes a WithdrawMoney here, and initData reads it back with getSerializableExtra.
     */
    public static final String extraWithdrawInfo = "parameter_withdraw_info";

    /**
     * Returned by getPageName and passed as the source page when the user is sent to login after a
     * 403.
     */
    public static String pageName = "alipay_withdraw";

    public TextView tvAlipay;
    public TextView tvChange;
    public View gZfb;

    public TextView tvMoney;

    public TextView tvWithdraw;
    public WithdrawIndexBean.WithdrawMoney withdrawMoney;//提现的金额
    /**
     * Null until a successful account load, and set back to null if a load returns no bean;
     * checkState treats null as unbound.
     */
    public WithdrawAccounBean withdrawAccount;
    public WithdrawPager withdrawPager;

    /**
     * Created on first use in showDialog and reused after that.
     */
    public CommonDialog dialog;

    public static void start(Context context, WithdrawIndexBean.WithdrawMoney money, String sourcePage) {
        Intent intent = new Intent(context, AlipayWithdrawActivity.class);
        intent.putExtra(extraWithdrawInfo, money);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /**
     * Static bridges for listener classes. Passing loading as false reloads the account without
     * switching to the loading state.
     */
    public static void requestAccount(AlipayWithdrawActivity activity, boolean loading) {
        activity.loadAccount(loading);
    }

    public static WithdrawAccounBean getWithdrawAccount(AlipayWithdrawActivity activity) {
        return activity.withdrawAccount;
    }

    public static boolean checkState(AlipayWithdrawActivity activity) {
        return activity.checkState();
    }

    public static WithdrawIndexBean.WithdrawMoney getWithdrawMoney(AlipayWithdrawActivity activity) {
        return activity.withdrawMoney;
    }

    public static BasePresenter2 getPresenter(AlipayWithdrawActivity activity) {
        return activity.presenter;
    }

    public static CommonDialog getDialog(AlipayWithdrawActivity activity) {
        return activity.dialog;
    }

    public static WithdrawPager getWithdrawPager(AlipayWithdrawActivity activity) {
        return activity.withdrawPager;
    }

    /**
     * Returns the pager it stores, so callers can assign and use it in one expression.
     */
    public static WithdrawPager setWithdrawPager(AlipayWithdrawActivity activity, WithdrawPager pager) {
        activity.withdrawPager = pager;
        return pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_alipay_withdraw);

        // When the extra is missing, finish() is called but onCreate keeps running. The steps
        // below therefore have to tolerate a null withdrawMoney.
        initData();
        // Pairs with the unregister in onDestroy. onMessage receives events only between these two
        // calls.
        EventBus.getDefault().register(this);
        initStatusBar();
        // Has to come before the next line, which uses noNetText from the loading views.
        initLoadingViews();
        noNetText.setOnClickListener(new OnBackClickListener(this));
        initView();

        // The first load shows loading state 1008; the result arrives later in onAccountResult.
        loadAccount(true);
    }

    private void initData() {
        withdrawMoney = (WithdrawIndexBean.WithdrawMoney) getIntent().getSerializableExtra(extraWithdrawInfo);
        if (withdrawMoney == null) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    private void initStatusBar() {
        View statusBarView = (View) findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    private void initView() {
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new OnBackPressListener(this));
        tvAlipay = (TextView) findViewById(ResourceIds.id.tv_alipay);
        tvChange = (TextView) findViewById(ResourceIds.id.tv_change);
        gZfb = findViewById(ResourceIds.id.g_zfb);
        tvMoney = (TextView) findViewById(ResourceIds.id.tv_money);
        tvWithdraw = (TextView) findViewById(ResourceIds.id.tv_withdraw);
        // One listener serves both the account text and the change link, so binding and changing
        // lead to the same action.
        OnBindClickListener bindListener = new OnBindClickListener(this);
        tvAlipay.setOnClickListener(bindListener);
        tvChange.setOnClickListener(bindListener);
        tvWithdraw.setOnClickListener(new OnWithdrawClickListener(this));

        // 没有提现信息时页面已在关闭
        if (withdrawMoney != null) {
            tvMoney.setText(withdrawMoney.money);
        }
    }

    /** A withdrawal needs its amount and a bound Alipay account; a repeated tap is ignored. */
    private boolean checkState() {
        // A repeated tap or a missing amount is rejected silently; only a missing account shows a
        // toast.
        if (isRepeatClick() || withdrawMoney == null) {
            return false;
        }
        // An account with an empty string counts as unbound, the same as a null bean.
        if (withdrawAccount == null || TextUtils.isEmpty(withdrawAccount.account)) {
            showShortToast("请先绑定支付宝账号");
            return false;
        }
        return true;
    }

    private void loadAccount(boolean loading) {
        if (loading) {
            // Only the first load switches to state 1008. Reloads triggered by events refresh the
            // account behind the visible page.
            setLoadingState(1008);
        }
        presenter.loadData();
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onWithdrawResult(WithdrawIndexBean data, boolean success, int errCode, String errMsg) {
        // On success the screen shows errMsg, or a default text if it is empty, and broadcasts
        // ACCOUNT_CHANGE. It then finishes 1000 ms later through a runnable posted on tvAlipay.
        if (success) {
            showShortToast(TextUtils.isEmpty(errMsg) ? "申请成功，1~3 个工作日内到账" : errMsg);
            EventBus.getDefault().post(new MessageEvent(MessageEvent.ACCOUNT_CHANGE, "1"));
            tvAlipay.postDelayed(new WithdrawFinishListener(this), 1000);
        } else if (errCode == 30003) {
            String todayDate = UserDataManager.getInstance().getStringValue("tht_alipay_withdraw_error_date");
            // Today's date is formatted as yyyy-MM-dd in the device's default time zone.
            String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            if (nowDate.equals(todayDate)) {
                //已经弹出弹窗，toast提示
                showShortToast(TextUtils.isEmpty(errMsg) ? "由于支付通道限制，每个账户每日仅可以提现一次" : errMsg);
            } else {
                //弹窗
                showDialog("温馨提示", "由于支付通道限制，每个账户每日仅可以提现一次哦~");
            }
            // Written in both branches, so the first error of each day sets the date.
            UserDataManager.getInstance().putString("tht_alipay_withdraw_error_date", nowDate);
        } else if (errCode == 403) {
            // Unlike a 403 during the account load, this sends the user to login without closing
            // the screen.
            AppManager.toLogin(this, getPageName(), null);
        } else {
            // Other failures with an empty message show nothing.
            if (!TextUtils.isEmpty(errMsg)) showShortToast(errMsg);
        }
    }

    private void showDialog(String title, String desc) {
        //弹窗
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }
        // The dialog cannot be dismissed by back or an outside tap; only the confirm button,
        // through OnDialogConfirmListener, closes it.
        dialog.cancelable(false)
                .confirmColor(getResources().getColor(ResourceIds.color.taoui_hot1))
                .confirmButton("确定", new OnDialogConfirmListener(this))
                .title(title)
                .message(desc).show();
        // Registers the dialog with the base activity.
        addDialog(dialog);
        dialog.show();
    }

    @Override
    public void onAccountResult(WithdrawAccounBean bean, boolean success, int errCode, String err) {
        if (success) {
            // Clears the loading state before the account view is filled in.
            setLoadingState(0);

            // Stored even when null, so a later checkState sees the latest result.
            withdrawAccount = bean;
            // A bound account shows its name and enables the button at full opacity. No account,
            // or an empty one, shows the unbound text in red, clears the change link and dims the
            // button to half opacity.
            if (bean != null && !TextUtils.isEmpty(bean.account)) {
                tvAlipay.setText(bean.account);
                tvAlipay.setTextColor(getResources().getColor(ResourceIds.color.taoui_text_dark));
                tvChange.setText("修改");

                tvWithdraw.setEnabled(true);
                tvWithdraw.setAlpha(1);
            } else {
                tvAlipay.setText("未绑定支付宝账号");
                tvAlipay.setTextColor(getResources().getColor(ResourceIds.color.taoui_text_red));
                tvChange.setText("");

                tvWithdraw.setEnabled(false);
                tvWithdraw.setAlpha(0.5F);
            }
        } else if (errCode == 403) {
            setLoadingState(0);
            AppManager.toLogin(this, getPageName(), null);
            finish();
        } else {
            // Any other failure shows error state 1009, where noNetText's click handler applies.
            setLoadingState(1009);
        }
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        // Any other message string is ignored.
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
            // After binding or logging in, the account is reloaded without the loading state.
            case "message_bind_withdraw_account":
                loadAccount(false);
                break;
            case "tht_message_login_in":
                loadAccount(false);
                break;
        }
    }
}
