/*
 * Runs the message-settings screen: a notification-permission row, two on/off toggles drawn as a
 * track and knob, and an optional shortcut menu. onCreate sets up the views, then calls loadData,
 * which asks the presenter for the settings and the shortcuts. The presenter answers through the
 * MessageSetView callbacks, which redraw the toggles, show the menu icon, route to login or toast
 * an error. A toggle tap sends the opposite of the field it mirrors, and only a result callback
 * changes that field. onResume rereads the system notification permission and redraws that row.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.evlaza.library_comres.bean.message.MessageSetBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.MessageMenuAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.NotificationUtils;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.List;

import unnamed.AppConstants;
import unnamed.AppManager;
import unnamed.ErrorCodes;
import unnamed.MessageEvent;
import unnamed.MessageSetPresenter;
import unnamed.MessageSetView;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageSetActivity extends BaseActivity<MessageSetView, MessageSetPresenter> implements MessageSetView {
    public static String PAGE_NAME = "message_list";

    @Override
    public void onBackPressed() {
        // While the shortcut menu is open, Back only closes it; a second Back then leaves the
        // screen.
        if (menuHolder.menuGroup.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * These mirror the state of the two toggles. They decide which value a tap sends, and they are
     * changed only through setIncomeEnabled and setFansEnabled.
     */
    public boolean incomeEnabled;
    public boolean fansEnabled;
    public View frameSet;
    public TextView tvContent1;
    public TextView tvContent2;

    /**
     * Starts false, so the refreshSwitchState call made from initViews labels the row as off until
     * onResume reads the real permission.
     */
    public boolean notificationEnabled = false;
    public ImageView ivIncome1;
    public ImageView ivIncome2;
    public ImageView ivFans1;
    public ImageView ivFans2;
    public MessageSetBean setBean;
    public View menuIcon;
    /**
     * Holds the shortcut menu views. initMenu fills it, and onBackPressed, hideMenu and the menu
     * icon all read or set menuGroup's visibility.
     */
    public MenuHolder menuHolder = new MenuHolder();

    public class MenuHolder {
        public RecyclerView recyclerMenu;
        public MessageMenuAdapter menuAdapter;
        public View menuGroup;
    }

    public boolean loaded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_message_set);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. The two calls must stay balanced.
        EventBus.getDefault().register(this);
        initStatusBar();
        initLoadingViews();
        // initLoadingViews runs before noNetText gets its listener; tapping it retries the full
        // load with the loading state shown.
        noNetText.setOnClickListener(v -> {
            loadData(true);
        });
        // initViews and initMenu must both run before loadData, because the callbacks it triggers
        // draw into the toggle views and the menu adapter they set up.
        initViews();
        initMenu();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public TextView tvEnable;

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so coming back from the system notification settings updates the
        // row.
        notificationEnabled = NotificationUtils.isNotificationEnable(this);
        refreshSwitchState();
    }

    private void initMenu() {
        menuHolder.recyclerMenu = findViewById(R.id.recycler_menu);
        menuHolder.recyclerMenu.setLayoutManager(new LinearLayoutManager(this));
        menuHolder.menuAdapter = new MessageMenuAdapter();
        menuHolder.recyclerMenu.setAdapter(menuHolder.menuAdapter);
        menuHolder.menuAdapter.setOnItemClickListener((navigation, position) -> {
            Intent dataIntent;
            // An empty or "0" page_type opens the URL in BrowserActivity with its title. Any other
            // value is passed to ResultDispatcher as a string request code. A null intent from it
            // means the page can't be opened, so a toast shows AppManager's message, or the
            // built-in text when that message is empty.
            if (TextUtils.isEmpty(navigation.page_type) || "0".equals(navigation.page_type)) {
                dataIntent = new Intent(this, BrowserActivity.class);
                dataIntent.putExtra("parameter_url", navigation.url);
                dataIntent.putExtra("parameter_title", navigation.title);
            } else {
                String requestCode = navigation.page_type + "";
                dataIntent = ResultDispatcher.getCommonIntent(this, navigation.url, requestCode, navigation.title);
                if (dataIntent == null) {
                    String msg = AppManager.currentVersionTooLow();
                    if (TextUtils.isEmpty(msg)) {
                        msg = "请至最新版本再使用";
                    }
                    BaseActivity.showShortToast(msg);
                }
            }
            if (dataIntent != null) {
                startActivity(dataIntent);
            }
            // The menu closes after every item tap, whether or not a page was started.
            hideMenu();
        });
        menuHolder.menuGroup = findViewById(R.id.group_menu);
        // Tapping the background view behind the list also closes the menu.
        findViewById(R.id.iv_menu_bg).setOnClickListener(v -> {
            hideMenu();
        });
    }

    private void hideMenu() {
        menuHolder.menuGroup.setVisibility(View.GONE);
    }

    private void initIncomeFans() {
        ivIncome1 = findViewById(R.id.iv_income_1);
        ivIncome2 = findViewById(R.id.iv_income_2);
        ivFans1 = findViewById(R.id.iv_fans_1);
        ivFans2 = findViewById(R.id.iv_fans_2);
        ivIncome1.setOnClickListener(v -> {
            // Each tap sends the opposite of the mirrored field as "0" or "1". With incomeEnabled
            // true, the request is ("profits", "0"). The field itself stays unchanged until a
            // result callback arrives.
            presenter.updateSwitch("profits",incomeEnabled?"0":"1");
        });
        ivFans1.setOnClickListener(v -> {
            presenter.updateSwitch("fans",fansEnabled?"0":"1");
        });
    }

    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The spacer view is sized to full screen width and status-bar height, so content starts
        // below the bar.
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        tvEnable = findViewById(R.id.tv_enable);
        View setMessageLayout2 = findViewById(R.id.lin_set_message2);
        // An empty listener still makes the banner clickable, so it takes taps itself.
        setMessageLayout2.setOnClickListener(v -> {
        });
        tvEnable.setOnClickListener(v -> {
            //前往开启界面
            NotificationUtils.jumpNotification(this);
        });
        findViewById(R.id.iv_close_top).setOnClickListener(v -> {
            setMessageLayout2.setVisibility(View.GONE);
        });
        frameSet = findViewById(R.id.fra_set);
        tvContent1 = findViewById(R.id.tv_content1);
        tvContent2 = findViewById(R.id.tv_content2);
        // The two texts are exclusive: environment 1 shows only tv_content2, and any other value
        // shows only tv_content1.
        tvContent1.setVisibility(AppConstants.environment == 1 ?
                View.GONE : View.VISIBLE);
        tvContent2.setVisibility(AppConstants.environment == 1 ?
                View.VISIBLE : View.GONE);
        menuIcon = findViewById(R.id.iv_menu);
        // The menu icon stays hidden until onShortcutsResult gets a non-empty list.
        menuIcon.setVisibility(View.GONE);
        menuIcon.setOnClickListener(v -> {
            menuHolder.menuGroup.setVisibility(View.VISIBLE);
        });
        // Runs here with the default notificationEnabled of false; onResume runs it again with the
        // real value.
        refreshSwitchState();
        initIncomeFans();
    }

    private void refreshSwitchState() {
        // Returns early only when loaded is true and notifications are off. Otherwise it shows the
        // settings frame and lin_set_message1, hides the lin_set_message2 banner, and sets
        // tvEnable to the on or off text.
        if (loaded && !notificationEnabled) {
            return;
        }
        frameSet.setVisibility(View.VISIBLE);
        findViewById(R.id.lin_set_message2).setVisibility(View.GONE);
        findViewById(R.id.lin_set_message1).setVisibility(View.VISIBLE);
        tvEnable.setText(notificationEnabled ? "已开启" : "已关闭");
    }

    public static void startPage(Context context, String sourcePage) {
        // The caller's page name goes under parameter_source_page.
        Intent messageIntent = new Intent(context, MessageSetActivity.class);
        messageIntent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(messageIntent);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only "message_finish" is handled; any other message is ignored.
        switch (messageEvent.getMessage()) {
            case "message_finish":
                finish();
                break;
        }
    }


    @Override
    public MessageSetPresenter createPresenter() {
        return new MessageSetPresenter();
    }

    @Override
    public void onMessageSetResult(MessageSetBean data, int errorCode, boolean success, String msg) {
        // On success this flips fansEnabled and redraws the fans toggle. A login error code routes
        // to login with this page name and closes the screen. Other failures toast a non-empty msg
        // and leave the toggle as it was.
        if (success) {
            setFansEnabled(!fansEnabled);
        } else {
            if (ErrorCodes.needLogin(errorCode)) {
                AppManager.routeToLogin(this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    BaseActivity.showShortToast(msg);
                }
            }
        }
    }

    private void loadData(boolean showLoading) {
        if (showLoading) {
            // State 1008 is set only when showLoading is true. Both requests are sent either way,
            // and their results come back through separate callbacks.
            setLoadingState(1008);
        }
        presenter.loadMessageSet();
        presenter.loadShortcuts();
    }

    @Override
    public void onShortcutsResult(MessageListBean data, int errorCode, boolean success, String msg) {
        if (success) {
            List<MessageListBean.ShortCutBean> beanList = data.shortcut;
            // The menu icon shows only for a successful result with a non-empty shortcut list. A
            // null list, an empty list or a failure hides it, while the adapter keeps whatever
            // data it last got.
            if (beanList != null && beanList.size() > 0) {
                menuHolder.menuAdapter.setData(data.shortcut);
                menuIcon.setVisibility(View.VISIBLE);
            } else {
                menuIcon.setVisibility(View.GONE);
            }
        } else {
            menuIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSetBeanLoaded(MessageSetBean data, int errorCode, boolean success, String msg) {
        // A success sets the loading state to 0 and sets each toggle from its field. Only the
        // exact string "1" enables a toggle, so "0", null or any other value shows it off. A
        // failure that needs login routes there and finishes; other failures toast a non-empty msg
        // and set state 1009.
        if (success) {
            setLoadingState(0);
            setBean = data;
            setFansEnabled("1".equals(data.fans_message));
            setIncomeEnabled("1".equals(data.profits_message));
        } else {
            if (ErrorCodes.needLogin(errorCode)) {
                AppManager.routeToLogin(this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    BaseActivity.showShortToast(msg);
                }
                setLoadingState(1009);
            }
        }
    }

    @Override
    public void onIncomeSwitchResult(MessageSetBean data, int errorCode, boolean success, String msg) {
        // Same handling as onMessageSetResult, but success flips incomeEnabled and redraws the
        // income toggle.
        if (success) {
            setIncomeEnabled(!incomeEnabled);
        } else {
            if (ErrorCodes.needLogin(errorCode)) {
                AppManager.routeToLogin(this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    BaseActivity.showShortToast(msg);
                }
            }
        }
    }

    /**
     * Redraws the fans toggle. The track iv_fans_1 gets the 45d8aa drawable when on and the dddddd
     * drawable when off. The knob iv_fans_2 is pinned to the track's right edge when on and its
     * left edge when off.
     */
    private void setFansEnabled(boolean fansEnabled) {
        this.fansEnabled = fansEnabled;
        ivFans1.setBackgroundResource(this.fansEnabled ? R.drawable.taoui_bg_45d8aa_r50 : R.drawable.taoui_bg_dddddd_r50);
        ConstraintLayout.LayoutParams fans2Params = (ConstraintLayout.LayoutParams) ivFans2.getLayoutParams();
        if (this.fansEnabled) {
            fans2Params.rightToRight = R.id.iv_fans_1;
            // The opposite constraint is cleared with NO_ID; if both stayed set, ConstraintLayout
            // would center the knob on the track.
            fans2Params.leftToLeft = View.NO_ID;
        } else {
            fans2Params.leftToLeft = R.id.iv_fans_1;
            fans2Params.rightToRight = View.NO_ID;
        }
        // Setting the params again is what makes the changed constraints take effect.
        ivFans2.setLayoutParams(fans2Params);
    }

    /**
     * Same track-and-knob switch as setFansEnabled, applied to iv_income_1 and iv_income_2.
     */
    private void setIncomeEnabled(boolean incomeEnabled) {
        this.incomeEnabled = incomeEnabled;
        ivIncome1.setBackgroundResource(this.incomeEnabled ? R.drawable.taoui_bg_45d8aa_r50 : R.drawable.taoui_bg_dddddd_r50);
        ConstraintLayout.LayoutParams income2Params = (ConstraintLayout.LayoutParams) ivIncome2.getLayoutParams();
        if (this.incomeEnabled) {
            income2Params.rightToRight = R.id.iv_income_1;
            income2Params.leftToLeft = View.NO_ID;
        } else {
            income2Params.leftToLeft = R.id.iv_income_1;
            income2Params.rightToRight = View.NO_ID;
        }
        ivIncome2.setLayoutParams(income2Params);
    }
}
