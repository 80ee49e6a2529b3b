/*
 * Shows a withdrawal screen. It requests the withdrawal summary through the presenter, fills the
 * balance labels and a three-column grid of preset amounts, and lets the user pick one amount or
 * type a custom one. showWithdrawIndex appends one extra entry to the end of the amount list, and
 * every click handler treats that last position as the custom amount whose edit row is shown. The
 * chosen entry is kept in selectedMoney and mirrored in each item's isSelected flag, which the
 * adapter redraws from. Event-bus messages reload the data after login or an account change, or
 * close the page.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.WithdrawCheckAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DecimalDigitsInputFilter;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.AppManager;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiResources;
import unnamed.WithdrawIndexPresenter;
import unnamed.WithdrawApplyClickListener;
import unnamed.WithdrawIndexView;

public class WithdrawIndexActivity extends BaseActivity<WithdrawIndexView, WithdrawIndexPresenter> implements WithdrawIndexView {

    /**
     * Returned by getPageName and passed as the source page to FinanceActivity and to the login
     * route.
     */
    public static String pageName = "withdraw";


    public View editView;
    public EditText moneyEdit;
    public TextView withdrawEditView;
    public RecyclerView recyclerView;
    public WithdrawCheckAdapter adapter;
    public WithdrawIndexBean bean;
    public View duiYueView;
    public View withdrawView;
    public TextView explainView;
    /**
     * Entry the user has chosen. loadData resets it to null before each request, and the
     * custom-amount handler points it at the last list entry.
     */
    public WithdrawIndexBean.WithdrawMoney selectedMoney;

    /**
     * Holds the balance, explanation and history views that initViews looks up, so that
     * showWithdrawIndex and the listeners can reach them.
     */
    private class WithdrawViewHolder {
        public ImageView explainIcon;
        public TextView labelView;
        public TextView ingMoneyView;
        public TextView moneyView;
        public TextView totalMoneyView;
        public TextView historyView;
    }

    public WithdrawViewHolder viewHolder = new WithdrawViewHolder();

    /**
     * Sizes the placeholder status-bar view to the full screen width and to the status-bar height
     * from Util, then switches the status bar to light mode.
     */
    private void adjustStatusBar(){
        View statusBarView = findViewById(UiResources.id.status_bar_view);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    private void initViews(){
        findViewById(UiResources.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editView = findViewById(UiResources.id.con_edit);
        withdrawEditView = (TextView)findViewById(UiResources.id.tv_withdraw_edit);
        moneyEdit = (EditText)findViewById(UiResources.id.et_money);
        viewHolder.explainIcon = (ImageView)findViewById(UiResources.id.iv_explain);
        viewHolder.labelView = (TextView)findViewById(UiResources.id.tv3);
        viewHolder.ingMoneyView = (TextView)findViewById(UiResources.id.tv_ing_money);
        viewHolder.moneyView = (TextView)findViewById(UiResources.id.tv_money);
        viewHolder.totalMoneyView = (TextView)findViewById(UiResources.id.tv_total_money);
        viewHolder.historyView = (TextView)findViewById(UiResources.id.tv_withdraw_history);
        // Limits what can be typed into the custom amount field with the project's decimal filter,
        // built with the value 2.
        moneyEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        recyclerView = (RecyclerView) findViewById(UiResources.id.recycler);
        // Three amount options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WithdrawCheckAdapter();
        adapter.setItemOnClickListener(new WithdrawCheckAdapter.OnMoneyClickListener() {
            @Override
            public void onMoneyClick(int position, WithdrawIndexBean.WithdrawMoney money) {
                // Ignores clicks that arrive before data has loaded or with a position outside the
                // list, so the get calls below stay in range.
                if (bean != null && bean.withdraw_money != null && position >= 0 && position < bean.withdraw_money.size()) {
                    //选中的是自定义，就让编辑那一栏显示出来
                    if (position == (bean.withdraw_money.size() - 1)) {
                      editView.setVisibility(View.VISIBLE);
                        selectedMoney = bean.withdraw_money.get(position);
                    } else {
                        editView.setVisibility(View.GONE);
                        selectedMoney = bean.withdraw_money.get(position);
                    }
                    // Clears every other flag, so exactly one entry is marked; the adapter is then
                    // given the same list to redraw.
                    for (int i = 0; i < bean.withdraw_money.size(); i ++) {
                        WithdrawIndexBean.WithdrawMoney withdrawMoney = bean.withdraw_money.get(i);
                        withdrawMoney.isSelected = i == position;
                    }
                    adapter.setData(bean.withdraw_money);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        duiYueView = findViewById(UiResources.id.con_dui_yue);
        withdrawView = findViewById(UiResources.id.lin_withdraw);
        explainView = (TextView)findViewById(UiResources.id.tv_explain);
        WithdrawExplainClickListener withdrawExplainClickListener = new WithdrawExplainClickListener();
        viewHolder.labelView.setOnClickListener(withdrawExplainClickListener);
        viewHolder.ingMoneyView.setOnClickListener(withdrawExplainClickListener);
        viewHolder.explainIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the explanation only after data has loaded, since its text is set from
                // bean.desc.
                if (bean != null) {
                    explainView.setVisibility(explainView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        duiYueView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.route(WithdrawIndexActivity.this, "taohuitao://postAmountIntroduce", "/index");
            }
        });

        WithdrawEditClickListener withdrawEditClickListener = new WithdrawEditClickListener();
        withdrawEditView.setOnClickListener(withdrawEditClickListener);
        withdrawView.setOnClickListener(new WithdrawApplyClickListener(this));
        viewHolder.historyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FinanceActivity.launch(WithdrawIndexActivity.this, pageName);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout comes first so the finds work, the EventBus registration
        // comes before any message can be handled, initLoadingViews runs before noNetText gets its
        // listener, and initViews runs before loadData so the adapter and views exist when the
        // response arrives.
        super.onCreate(savedInstanceState);
        setContentView(UiResources.layout.taoui_activity_withdraw_index);
        EventBus.getDefault().register(this);
        adjustStatusBar();

        initLoadingViews();
        // Tapping the no-network text retries the request with the loading state shown.
        noNetText.setOnClickListener(new WithdrawInitListener());
        initViews();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        // Balances the registration in onCreate. Without it, EventBus keeps a reference to the
        // finished activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public WithdrawIndexPresenter createPresenter() {
        return new WithdrawIndexPresenter();
    }

    /**
     * Only a call with showDialog true changes the loading state, so event-driven reloads keep the
     * current screen visible. Clearing selectedMoney lets the response pick a default entry again.
     */
    private void loadData(boolean showDialog) {
        if (showDialog) {
            setLoadingState(1008);
        }
        selectedMoney = null;
        presenter.requestWithdrawIndex();
    }

    /**
     * Opens the page and tags the intent with the caller's page name as the source-page extra.
     */
    public static void startPage(Context context, String sourcePage) {
        Intent intent = new Intent(context, WithdrawIndexActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexBean result, int errorCode, boolean successful, String errorMsg) {
        if (successful) {
            setLoadingState(0);
            bean = result;
            if (bean == null) {
                return;
            }
            viewHolder.totalMoneyView.setText(bean.total_win_amount);
            viewHolder.moneyView.setText(bean.available_amount);
            viewHolder.ingMoneyView.setText(bean.wait_amount);
            String isEnough;
            // The custom entry's isEnough is "1" only when the available amount parses to at least
            // 2. For example, "2.00" gives "1", "1.5" gives "0", and an empty, "0" or non-numeric
            // value gives "0".
            if (TextUtils.isEmpty(bean.available_amount) || "0".equals(bean.available_amount)) {
                isEnough = "0";
            } else {
                try {
                    float f = Float.parseFloat(bean.available_amount);
                    isEnough =  f >= 2 ? "1" : "0";
                } catch (Exception e) {
                    e.printStackTrace();
                    isEnough = "0";
                }
            }
            // The appended entry has amount "0" and always sits last, which is the position the
            // click handlers treat as custom. It also makes the list non-empty, so get(0) below
            // has an element.
            bean.withdraw_money.add(new WithdrawIndexBean.WithdrawMoney("0", isEnough, true));
            // Each response brings a fresh list, so a previous choice is restored by matching the
            // amount string. loadData clears selectedMoney, so a plain reload skips this branch.
            if (selectedMoney != null) {
                for (int i = 0 ; i < bean.withdraw_money.size(); i ++) {
                    WithdrawIndexBean.WithdrawMoney withdrawMoney = bean.withdraw_money.get(i);
                    if (withdrawMoney.money.equals(selectedMoney.money)) {
                        withdrawMoney.isSelected = true;
                        break;
                    }
                }
            } else {
                // Default choice: the first preset if its is_enough is "1", otherwise the custom
                // entry if the balance is at least 2. If neither holds, nothing is selected and
                // the edit row is hidden.
                if ("1".equals(bean.withdraw_money.get(0).is_enough)) {
                    bean.withdraw_money.get(0).isSelected = true;
                    selectedMoney = bean.withdraw_money.get(0);
                    editView.setVisibility(View.GONE);
                } else if ("1".equals(bean.withdraw_money.get(bean.withdraw_money.size() - 1).is_enough)) {
                    bean.withdraw_money.get(bean.withdraw_money.size() - 1).isSelected = true;
                    selectedMoney = bean.withdraw_money.get(bean.withdraw_money.size() - 1);
                    editView.setVisibility(View.VISIBLE);
                } else {
                    editView.setVisibility(View.GONE);
                }
            }
            adapter.setData(bean.withdraw_money);
            explainView.setText(Html.fromHtml(bean.desc));
        } else {
            // A 403 leads to login only on the first load. Once bean holds earlier data, any
            // failure just shows the error state over it.
            if (bean != null || errorCode != 403) {
                setLoadingState(1009);
            } else {
                setLoadingState(0);
                AppManager.routeToLogin(WithdrawIndexActivity.this, getPageName(), null);
                finish();
            }
        }
    }

    //-----------------edittext 点击 >>>>>>>>>>>>>>>>>>>>>>>>>>>><<<<<

    class WithdrawEditClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Empty input does nothing. Non-numeric or non-positive input falls through to the
            // invalid-amount toast below.
            if (moneyEdit.getText().length() > 0) {

                try {
                    if (Float.parseFloat(moneyEdit.getText().toString()) > 0.0f) {
                        // Moves the selection to the last (custom) entry and stores the typed text
                        // as its amount. This happens before the padding below, so "5." is stored
                        // as "5." while the field then shows "5.00".
                        for (int i = 0; i < bean.withdraw_money.size(); i++) {
                            WithdrawIndexBean.WithdrawMoney money = bean.withdraw_money.get(i);
                            if (i != (bean.withdraw_money.size() - 1)) {
                                money.isSelected = false;
                            } else {
                                money.money = moneyEdit.getText().toString();
                                money.isSelected = true;
                                selectedMoney = money;
                            }
                        }
                        adapter.setData(bean.withdraw_money);
                        // Pads the field text for display: "5." becomes "5.00" and "5.5" becomes
                        // "5.50". "5.0" and "5" stay as they are, because the second branch needs
                        // a last digit from 1 to 9 directly after the point.
                        float lastNum = moneyEdit.getText().toString().charAt(moneyEdit.getText().toString().length() - 1);
                        if (lastNum == '.') {
                            moneyEdit.setText(moneyEdit.getText().toString() + "00");

                        } else if (lastNum > '0' && lastNum <= '9' && moneyEdit.getText().length() > 1
                                && moneyEdit.getText().toString().indexOf('.') == moneyEdit.getText().toString().length() - 2) {
                            moneyEdit.setText(moneyEdit.getText().toString() + "0");
                        }
                        BaseActivity.showShortToast("已选择提现金额为:" + moneyEdit.getText().toString() + "元");
                        return;
                    }
                } catch (Exception e) {

                }
                BaseActivity.showShortToast("编辑的提现金额无效");
            }
        }
    }


    /**
     * Shared by the label and the in-progress amount view. It toggles the explanation text and
     * does nothing before data has loaded.
     */
    class WithdrawExplainClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (bean != null) {
               explainView.setVisibility(explainView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
    }

    /** 各种不同情况的事件处理 **/
    class WithdrawInitListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            loadData(true);

        }
    }

    /**
     * EventBus calls this for posted MessageEvents. Login and account-change messages reload
     * without the loading state, and the finish message closes the page.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event){
        switch (event.getMessage()){
            case "tht_message_login_in":
                loadData(false);
                break;
            case "message_account_change":
                loadData(false);
                break;
            case "message_finish":
                finish();
                break;
            default:
                break;
        }
    }

}
