/*
 * Shows earnings figures. onCreate binds the views, then refresh(true) asks HomeDataPresenter to
 * load, and the answer comes back through onProfitResult. A successful answer is kept in
 * profitHome, fills the total and the withdrawal text, and selects tab 0. selectTab restyles the
 * four period tabs, moves the top indicator and calls showProfit, which copies the chosen period's
 * order counts and amounts into the total row and the five platform rows. A login error routes to
 * login and closes the screen; other errors show a toast and state 1009. Click listeners defined
 * elsewhere reach the private methods and fields through the static accessors, and a
 * "message_finish" EventBus event finishes the activity.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.ProfitHomeBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.dialog.IncomeExplainDialog;

import unnamed.AppManager;
import unnamed.IncomeView;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.IncomeBackClickListener;
import unnamed.ErrorCodes;
import unnamed.IncomeArrowClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FinanceIncomeClickListener;
import unnamed.IncomeWithdrawClickListener;
import unnamed.HomeDataPresenter;
import unnamed.R;
import unnamed.IncomeExplainClickListener;
import unnamed.TodayTabClickListener;
import unnamed.IncomeClickListener2;
import unnamed.MonthTabClickListener;
import unnamed.PreMonthTabClickListener;
import unnamed.IncomeNoNetClickListener;

public class IncomeActivity extends BaseActivity<IncomeView, HomeDataPresenter> implements IncomeView {
    /**
     * Returned by getPageName and passed to routeToLogin as the source page in both login paths.
     */
    public static String pageName = "myIncome";
    public TextView moneyText, withdrawButton, withdrawTipText;
    /**
     * Null until the first successful onProfitResult; showProfit reads it, so tab changes expect
     * it to be set.
     */
    public ProfitHomeBean profitHome;
    public ImageView explainButton, mTodayIndicator, mYesterdayIndicator, mMonthIndicator, mPreMonthIndicator, mTopIndicator;
    public TextView mTodayTab, mYesterdayTab, mMonthTab, mPreMonthTab;
    public TextView mOrderTv, mOrderMoneyTv;
    public TextView mTbOrderTv, mTbMoneyTv;      //淘宝订单跟工资
    public TextView mJdOrderTv, mJdMoneyTv;      //京东订单跟工资
    public TextView mPddOrderTv, mPddMoneyTv;    //拼多多订单跟工资
    public TextView mWphOrderTv, mWphMoneyTv;    //唯品会订单跟工资
    public TextView mSNOrderTv, mSNMoneyTv;      //苏宁订单跟工资

    /**
     * Within this class it is only stored through setExplainDialog and read through
     * getExplainDialog.
     */
    public IncomeExplainDialog mExplainDialog;
    public View mToTaobaoIv, mToJdIv, mToPddIv, mToWphIv, mToSaningIv;

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_income);
        initExtras();
        initStatusBar();
        initLoadingViews();
        initViews();
        // Comes after initViews because onProfitResult writes to the views bound there.
        refresh(true);
        noNetText.setOnClickListener(new IncomeNoNetClickListener(this));

    }

    private void initExtras() {

    }

    private void initStatusBar() {
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(params);

        StatusUtils.setStatusBar(this,true);
    }
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new IncomeBackClickListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText("我的收益");

        explainButton = (ImageView) findViewById(R.id.iv_explain);
        // Stays hidden until a successful result, so the explain button only appears once
        // profitHome holds data.
        explainButton.setVisibility(View.GONE);
        moneyText = (TextView) findViewById(R.id.tv_money);
        withdrawButton = (TextView) findViewById(R.id.tv_tx);
        // The withdrawal hint, filled from data.withdraw_txt on each successful result.
        withdrawTipText = (TextView) findViewById(R.id.tv13);

        mTodayTab = (TextView) findViewById(R.id.tv_today);
        mYesterdayTab = (TextView) findViewById(R.id.tv_yesterday);
        mMonthTab = (TextView) findViewById(R.id.tv_month);
        mPreMonthTab = (TextView) findViewById(R.id.tv_pre_month);

        mTodayIndicator = (ImageView) findViewById(R.id.iv_today);
        mYesterdayIndicator = (ImageView) findViewById(R.id.iv_yesterday);
        mMonthIndicator = (ImageView) findViewById(R.id.iv_month);
        mPreMonthIndicator = (ImageView) findViewById(R.id.iv_pre_month);
        mTopIndicator = (ImageView) findViewById(R.id.iv_top);

        mOrderTv = (TextView) findViewById(R.id.tv_order);
        mOrderMoneyTv = (TextView) findViewById(R.id.tv_order_money);

        mTbOrderTv = (TextView) findViewById(R.id.tv_tb_order);
        mTbMoneyTv = (TextView) findViewById(R.id.tv_tb_money);

        mJdOrderTv = (TextView) findViewById(R.id.tv_jd_order);
        mJdMoneyTv = (TextView) findViewById(R.id.tv_jd_money);

        mPddOrderTv = (TextView) findViewById(R.id.tv_pdd_order);
        mPddMoneyTv = (TextView) findViewById(R.id.tv_pdd_money);

        mWphOrderTv = (TextView) findViewById(R.id.tv_wph_order);
        mWphMoneyTv = (TextView) findViewById(R.id.tv_wph_money);

        mSNOrderTv = (TextView) findViewById(R.id.tv_sn_order);
        mSNMoneyTv = (TextView) findViewById(R.id.tv_sn_money);

        mToTaobaoIv = findViewById(R.id.iv_to_tb);
        mToJdIv = findViewById(R.id.iv_to_jd);
        mToPddIv = findViewById(R.id.iv_to_pdd);
        mToWphIv = findViewById(R.id.iv_to_wph);
        mToSaningIv = findViewById(R.id.iv_to_sn);

        // One listener instance serves all five arrow views.
        IncomeArrowClickListener arrowClickListener = new IncomeArrowClickListener(this);
        mToTaobaoIv.setOnClickListener(arrowClickListener);
        mToJdIv.setOnClickListener(arrowClickListener);
        mToPddIv.setOnClickListener(arrowClickListener);
        mToWphIv.setOnClickListener(arrowClickListener);
        mToSaningIv.setOnClickListener(arrowClickListener);



        findViewById(R.id.tv12).setOnClickListener(new FinanceIncomeClickListener(this));
        withdrawButton.setOnClickListener(new IncomeWithdrawClickListener(this));
        explainButton.setOnClickListener(new IncomeExplainClickListener(this));

        mTodayTab.setOnClickListener(new TodayTabClickListener(this));
        mYesterdayTab.setOnClickListener(new IncomeClickListener2(this));
        mMonthTab.setOnClickListener(new MonthTabClickListener(this));
        mPreMonthTab.setOnClickListener(new PreMonthTabClickListener(this));
    }

    //供外部监听器访问
    public static void callRefresh(IncomeActivity activity, boolean indicator) {
        // With indicator false the data reloads without first changing the loading state.
        activity.refresh(indicator);
    }

    public static ProfitHomeBean getProfitHome(IncomeActivity activity) {
        return activity.profitHome;
    }

    public static IncomeExplainDialog getExplainDialog(IncomeActivity activity) {
        return activity.mExplainDialog;
    }

    /**
     * Returns the answer of checkLogin, which is false after the login screen has already been
     * opened.
     */
    public static boolean callCheckLogin(IncomeActivity activity) {
        return activity.checkLogin();
    }

    /**
     * Returns the dialog it stored, like the other static setters.
     */
    public static IncomeExplainDialog setExplainDialog(IncomeActivity activity, IncomeExplainDialog dialog) {
        activity.mExplainDialog = dialog;
        return dialog;
    }

    /**
     * The position follows the mapping in selectTab, so any value above 2 selects the
     * previous-month tab.
     */
    public static void callSelectTab(IncomeActivity activity, int position) {
        activity.selectTab(position);
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter();
    }

    /** Sends a logged-out user to login (and back here after it); true when logged in. */
    private boolean checkLogin() {
        if (!AppManager.hasUserToken()) {
            AppManager.routeToLogin(this, getPageName(), "taohuitao://income");
            return false;
        }
        return true;
    }

    /**
     * With indicator true, state 1008 is set before the request; with false, the current content
     * stays in place while the presenter loads.
     */
    private void refresh(boolean indicator) {
        if (indicator) {
            setLoadingState(1008);
        }
        presenter.loadData();
    }


    @Subscribe
    public void onMessageEvent(MessageEvent event){
        // Only "message_finish" is handled; any other action is ignored.
        switch (event.getAction()){
            case "message_finish":
                finish();
                break;
        }
    }
    public static void start(Context context,String sourcePage){
        Intent intent = new Intent(context,IncomeActivity.class);
        intent.putExtra("parameter_source_page",sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy, and unregistering comes last, matching
        // the register call in onCreate.
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Tab ids 0 to 3 pick today, yesterday, this month and last month from profitHome. Any other
     * id, or a null period, leaves data null and changes no text.
     */
    private void showProfit(int tabId) {
        ProfitHomeBean.Profit data = null;
        switch (tabId) {
            case 0:
                data = profitHome.today;
                break;
            case 1:
                data = profitHome.yesterday;
                break;
            case 2:
                data = profitHome.month;

                break;
            case 3:
                data = profitHome.last_month;
                break;
        }
        if (data != null) {
            // Each period carries a total plus tb, jd, pdd, vop and suning entries, each with
            // order_num and order_money, written to the matching pair of text views.
            mOrderTv.setText(data.total.order_num);
            mOrderMoneyTv.setText(data.total.order_money);
            mTbOrderTv.setText(data.tb.order_num);
            mTbMoneyTv.setText(data.tb.order_money);
            mJdOrderTv.setText(data.jd.order_num);
            mJdMoneyTv.setText(data.jd.order_money);
            mPddOrderTv.setText(data.pdd.order_num);
            mPddMoneyTv.setText(data.pdd.order_money);
            mWphOrderTv.setText(data.vop.order_num);
            mWphMoneyTv.setText(data.vop.order_money);
            mSNOrderTv.setText(data.suning.order_num);
            mSNMoneyTv.setText(data.suning.order_money);
        }
    }

    @Override
    public void onProfitResult(ProfitHomeBean data, boolean ok, int error, String message) {
        // The order matters on success: profitHome is stored before selectTab(0), because
        // showProfit reads it.
        if (ok) {
            // Replaces the 1008 state that refresh(true) set before the request.
            setLoadingState(0);
            profitHome = data;
            explainButton.setVisibility(View.VISIBLE);
            // Example: an amount of 12.50 is shown as "¥ 12.50".
            moneyText.setText("¥ " + data.amount);
            withdrawTipText.setText(data.withdraw_txt);
            selectTab(0);
        } else {
            // A login error routes to login with "" as the last argument, where checkLogin passes
            // a return route, and then finishes this screen.
            if (ErrorCodes.isLoginError(error)) {
                AppManager.routeToLogin(this, getPageName(), "");
                finish();
            } else {
                // Other failures leave profitHome and the figures already shown unchanged, toast
                // any non-empty message and set state 1009.
                if (!TextUtils.isEmpty(message)){
                    BaseActivity.showShortToast(message);
                }
                setLoadingState(1009);
            }
        }
    }

    /**
     * Positions 0, 1 and 2 select today, yesterday and this month, and every other value falls
     * into the last branch and styles the previous-month tab. Each branch makes its own tab red
     * and bold with its indicator visible, and makes the other three dark and regular with their
     * indicators gone. Example: selectTab(5) styles the previous-month tab, but showProfit(5)
     * finds no period and leaves the figures unchanged.
     */
    private void selectTab(int position) {
        if (position == 0) {
            mTodayTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
            mYesterdayTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mPreMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mTodayTab.setTypeface(Typeface.DEFAULT_BOLD);
            mYesterdayTab.setTypeface(Typeface.DEFAULT);
            mMonthTab.setTypeface(Typeface.DEFAULT);
            mPreMonthTab.setTypeface(Typeface.DEFAULT);
            mTodayIndicator.setVisibility(View.VISIBLE);
            mYesterdayIndicator.setVisibility(View.GONE);
            mMonthIndicator.setVisibility(View.GONE);
            mPreMonthIndicator.setVisibility(View.GONE);
            // Constraining both the left and right edges to the same view centres the top
            // indicator on it; setLayoutParams is needed so the changed constraints take effect.
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mTopIndicator.getLayoutParams();
            layoutParam.leftToLeft = R.id.g1;
            layoutParam.rightToRight = R.id.g1;
            mTopIndicator.setLayoutParams(layoutParam);
        } else if (position == 1) {
            mTodayTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mYesterdayTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
            mMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mPreMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mTodayTab.setTypeface(Typeface.DEFAULT);
            mYesterdayTab.setTypeface(Typeface.DEFAULT_BOLD);
            mMonthTab.setTypeface(Typeface.DEFAULT);
            mPreMonthTab.setTypeface(Typeface.DEFAULT);
            mTodayIndicator.setVisibility(View.GONE);
            mYesterdayIndicator.setVisibility(View.VISIBLE);
            mMonthIndicator.setVisibility(View.GONE);
            mPreMonthIndicator.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mTopIndicator.getLayoutParams();
            layoutParam.leftToLeft = R.id.g2;
            layoutParam.rightToRight = R.id.g2;
            mTopIndicator.setLayoutParams(layoutParam);
        } else if (position == 2) {
            mTodayTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mYesterdayTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
            mPreMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mTodayTab.setTypeface(Typeface.DEFAULT);
            mYesterdayTab.setTypeface(Typeface.DEFAULT);
            mMonthTab.setTypeface(Typeface.DEFAULT_BOLD);
            mPreMonthTab.setTypeface(Typeface.DEFAULT);
            mTodayIndicator.setVisibility(View.GONE);
            mYesterdayIndicator.setVisibility(View.GONE);
            mMonthIndicator.setVisibility(View.VISIBLE);
            mPreMonthIndicator.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mTopIndicator.getLayoutParams();
            layoutParam.leftToLeft = R.id.g3;
            layoutParam.rightToRight = R.id.g3;
            mTopIndicator.setLayoutParams(layoutParam);
        } else {
            mTodayTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mYesterdayTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            mPreMonthTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
            mTodayTab.setTypeface(Typeface.DEFAULT);
            mYesterdayTab.setTypeface(Typeface.DEFAULT);
            mMonthTab.setTypeface(Typeface.DEFAULT);
            mPreMonthTab.setTypeface(Typeface.DEFAULT_BOLD);
            mTodayIndicator.setVisibility(View.GONE);
            mYesterdayIndicator.setVisibility(View.GONE);
            mMonthIndicator.setVisibility(View.GONE);
            mPreMonthIndicator.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) mTopIndicator.getLayoutParams();
            layoutParam.leftToLeft = R.id.g4;
            layoutParam.rightToRight = R.id.g4;
            mTopIndicator.setLayoutParams(layoutParam);
        }
        // Runs for every position, after the styling.
        showProfit(position);
    }

}
