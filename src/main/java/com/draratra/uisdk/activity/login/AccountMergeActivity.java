/*
 * Runs a merge page that shows two user cards, the current user and the user to merge, and lets
 * the user pick one of them. The merge token comes from the intent, and showLoading sends it to
 * presenter.getMergeInfo. showMergeInfo fills both cards and can insert a help WebView above them.
 * selectTab records the chosen card in selectedType, which other classes read as "1" or "2"
 * through the static getSelectedType. showUserInfo shows the merge outcome in a MergeResultDialog,
 * and EventBus finish or login messages close the page.
 */
package com.draratra.uisdk.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.MergeInfoBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.dialog.MergeAskDialog;
import com.draratra.uisdk.weight.dialog.MergeResultDialog;

import unnamed.AccountMergeClickListener;
import unnamed.AccountMergeClickListener2;
import unnamed.AccountMergePresenter;
import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.MergeResultCallback;
import unnamed.MergeSubmitClickListener;
import unnamed.MergeView;
import unnamed.MessageEvent;
import unnamed.R;
import unnamed.SelectMergeUserClickListener;
import unnamed.SelectNowUserClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountMergeActivity extends BaseActivity<MergeView, AccountMergePresenter> implements MergeView {
    public static String pageName = "accountMerge";

    /**
     * Extra key written by start and read back by readMergeToken.
     */
    public static final String MERGE_TOKEN_EXTRA = "parameter_merge_token";

    /**
     * 0 means the current-user card is chosen and any other value means the merge-user card;
     * initViews sets it to 0 through selectTab(0).
     */
    public int selectedType = 0;
    public String mergeToken;

    public MergeAskDialog askDialog;
    /**
     * Created on the first showUserInfo call that has user info, registered with addDialog, and
     * reused on later calls.
     */
    public MergeResultDialog resultDialog;

    public LinearLayout contentLayout;
    public TextView bottomButton;

    /**
     * Assigned only when showMergeInfo receives non-empty help text.
     */
    public WebView helpWebView;

    /**
     * Both holders exist from construction, but their view fields stay null until initViews looks
     * them up, so selectTab and bindUserCard need initViews to have run.
     */
    public UserCardViews nowUserCard = new UserCardViews();
    public UserCardViews mergeUserCard = new UserCardViews();

    /**
     * 页面启动方法
     */
    public static void start(Context context, String sourcePage, String mergeToken) {
        Intent intent = new Intent(context, AccountMergeActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(MERGE_TOKEN_EXTRA, mergeToken);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_account_merge);
        readMergeToken();
        setupStatusBar();
        initLoadingViews();
        initViews();
        showLoading(true);
        noNetText.setOnClickListener(new AccountMergeClickListener(this));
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
    public AccountMergePresenter createPresenter() {
        return new AccountMergePresenter();
    }

    /**
     * Goes through showLoading, so each call also sends a new merge-info request with the stored
     * token.
     */
    public static void setLoadingVisible(AccountMergeActivity activity, boolean loading) {
        activity.showLoading(loading);
    }

    public static void selectTab(AccountMergeActivity activity, int index) {
        activity.selectTab(index);
    }

    public static String getSelectedType(AccountMergeActivity activity) {
        return activity.getSelectedType();
    }

    /**
     * finish only asks for the page to close, so the rest of onCreate still runs after an empty or
     * missing token, including the merge-info request.
     */
    private void readMergeToken() {
        mergeToken = getIntent().getStringExtra(MERGE_TOKEN_EXTRA);
        if (TextUtils.isEmpty(mergeToken)) finish();
    }

    /**
     * 获取当前合并类型
     */
    private String getSelectedType() {
        // Maps the index to the value handed out: 0 gives "1", and 1 or any other value gives "2".
        return selectedType == 0 ? "1" : "2";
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
        findViewById(R.id.iv_back).setOnClickListener(new AccountMergeClickListener2(this));
        ((TextView) findViewById(R.id.tv_title)).setText("账号合并");
        contentLayout = (LinearLayout) findViewById(R.id.lin_content);
        bottomButton = (TextView) findViewById(R.id.tv_bottom);

        // Views ending in _1 belong to the current-user card and views ending in _2 to the
        // merge-user card.
        nowUserCard.container = findViewById(R.id.con_1);
        nowUserCard.avatarImage = (ImageView) findViewById(R.id.iv_1);
        nowUserCard.selectIcon = (ImageView) findViewById(R.id.iv_sel_1);
        nowUserCard.nickText = (TextView) findViewById(R.id.tv_nick_1);
        nowUserCard.idText = (TextView) findViewById(R.id.tv_id_1);
        nowUserCard.typeText = (TextView) findViewById(R.id.tv_type_1);
        nowUserCard.moneyText = (TextView) findViewById(R.id.tv_money_1);
        nowUserCard.goldText = (TextView) findViewById(R.id.tv_gold_1);
        nowUserCard.orderText = (TextView) findViewById(R.id.tv_order_1);
        nowUserCard.fansText = (TextView) findViewById(R.id.tv_fans_1);

        mergeUserCard.container = findViewById(R.id.con_2);
        mergeUserCard.avatarImage = (ImageView) findViewById(R.id.iv_2);
        mergeUserCard.selectIcon = (ImageView) findViewById(R.id.iv_sel_2);
        mergeUserCard.nickText = (TextView) findViewById(R.id.tv_nick_2);
        mergeUserCard.idText = (TextView) findViewById(R.id.tv_id_2);
        mergeUserCard.typeText = (TextView) findViewById(R.id.tv_type_2);
        mergeUserCard.moneyText = (TextView) findViewById(R.id.tv_money_2);
        mergeUserCard.goldText = (TextView) findViewById(R.id.tv_gold_2);
        mergeUserCard.orderText = (TextView) findViewById(R.id.tv_order_2);
        mergeUserCard.fansText = (TextView) findViewById(R.id.tv_fans_2);


        bottomButton.setOnClickListener(new MergeSubmitClickListener(this));

        nowUserCard.container.setOnClickListener(new SelectNowUserClickListener(this));
        mergeUserCard.container.setOnClickListener(new SelectMergeUserClickListener(this));
        // Runs after both cards are looked up, because selectTab changes the container and select
        // icon of both.
        selectTab(0);
    }

    private void showLoading(boolean b) {
        if (b)
            setLoadingState(1008);
        // The request is sent whether or not the loading state was set.
        presenter.getMergeInfo(mergeToken);
    }

    /**
     * Loads the avatar with the default avatar drawable, shows the id with an "ID:" prefix (id 42
     * shows "ID:42"), and colours the type label from type_id.
     */
    private void bindUserCard(UserCardViews userCardViews, MergeInfoBean.UserInfo data) {
        ImageLoader.loadImage(this, data.app_avatar, R.drawable.taoui_tb_default_avatar, userCardViews.avatarImage);
        userCardViews.nickText.setText(data.app_nick);
        userCardViews.idText.setText("ID:" + data.id);

        userCardViews.typeText.setText(data.type);
        userCardViews.typeText.setBackgroundResource(getTabBackground(data.type_id));

        userCardViews.moneyText.setText(data.available_amount);
        userCardViews.goldText.setText(data.score);
        userCardViews.orderText.setText(data.order_num);
        userCardViews.fansText.setText(data.fan_num);
    }

    /**
     * Type ids 1, 2 and 3 each get their own rounded background, and any other id, such as 0 or 5,
     * falls back to the fourth.
     */
    private int getTabBackground(int id) {
        int bg;
        if (id == 1) {
            bg = R.drawable.taoui_bg_3e9fff_r50;
        } else if (id == 2) {
            bg = R.drawable.taoui_ff4400_r50;
        } else if (id == 3) {
            bg = R.drawable.taoui_bg_07c160_r50;
        } else {
            bg = R.drawable.taoui_bg_ff6d00_r50;
        }
        return bg;
    }

    /**
     * The chosen card gets the red stroke background and a visible select icon, while the other
     * card gets the ededed stroke and a hidden icon.
     */
    private void selectTab(int index) {
        selectedType = index;
        if (index == 0) {
            mergeUserCard.container.setBackgroundResource(R.drawable.taoui_bg_stro_ededed);
            nowUserCard.container.setBackgroundResource(R.drawable.taoui_bg_stro_red);
            nowUserCard.selectIcon.setVisibility(View.VISIBLE);
            mergeUserCard.selectIcon.setVisibility(View.GONE);
        } else {
            nowUserCard.container.setBackgroundResource(R.drawable.taoui_bg_stro_ededed);
            mergeUserCard.container.setBackgroundResource(R.drawable.taoui_bg_stro_red);
            mergeUserCard.selectIcon.setVisibility(View.VISIBLE);
            nowUserCard.selectIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMergeInfo(MergeInfoBean bean, boolean state, int code, String msg) {
        if (state) {
            setLoadingState(0);
            if (!TextUtils.isEmpty(bean.merge_help_txt)) {
                // A new WebView is created on each successful call that has help text, given 30dp
                // side margins and a 10dp top margin, and added at index 0 so it sits above the
                // other content.
                helpWebView = new WebView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = ImageLoader.dip2px(this, 30.0F);
                params.rightMargin = ImageLoader.dip2px(this, 30.0F);
                params.topMargin = ImageLoader.dip2px(this, 10.0F);
                helpWebView.setLayoutParams(params);

                helpWebView.setHorizontalScrollBarEnabled(false);//水平不显示
                helpWebView.setVerticalScrollBarEnabled(false);
                String text = Util.getNewContent(bean.merge_help_txt);
                // The help text is rewritten by Util.getNewContent and loaded as UTF-8 HTML with
                // an empty base URL.
                helpWebView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
                contentLayout.addView(helpWebView, 0);//添加布局
            }
            bindUserCard(nowUserCard, bean.now_user);
            bindUserCard(mergeUserCard, bean.merge_user);
        } else {
            if (!TextUtils.isEmpty(msg))
                showShortToast(msg);
            setLoadingState(1009);
        }
    }

    @Override
    public void showUserInfo(THT_User info, boolean state, int code, String msg) {
        int result = 0;
        if (state) {
            result = 1;
            AppManager.refreshUserInfo();
        }

        if (info != null) {
            if (resultDialog == null) {
                resultDialog = new MergeResultDialog(this);
                addDialog(resultDialog);
            }

            // The callback is set again on every call, so the reused dialog always holds a
            // listener for this activity.
            resultDialog.setListener(new MergeResultCallback(this));

            MergeResultDialog.Data data = new MergeResultDialog.Data(result, info.url);
            resultDialog.setData(data);
            resultDialog.show();
        } else {
            if (!TextUtils.isEmpty(msg))
                showShortToast(msg);
        }
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        String s = event.getMessage();
        short type = -1;
        switch (s.hashCode()) {
            case 626443211:
                if (s.equals("message_finish")) {
                    type = 0;
                }
                break;
            case 1327356114:
                if (s.equals("tht_message_login_in")) {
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

    /**
     * Holds the views of one user card so that selectTab and bindUserCard can treat both cards the
     * same way.
     */
    private class UserCardViews {
        public View container;
        public ImageView selectIcon;
        public ImageView avatarImage;
        public TextView nickText;
        public TextView idText;
        public TextView typeText;
        public TextView moneyText;
        public TextView goldText;
        public TextView orderText;
        public TextView fansText;
    }
}
