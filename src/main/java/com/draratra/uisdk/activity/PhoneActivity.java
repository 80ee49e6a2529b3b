/*
 * Runs a dialer screen with a dial pad and a contacts list on two ViewPager pages, kept in step
 * with two tab labels. Both pages hand a number to dialNumber, which checks login and asks the
 * presenter to place the call. onCallResult then opens CallingActivity, routes to login or shows a
 * recharge dialog. Remaining minutes come first from the copy cached in UserDataManager, then from
 * presenter.loadCallInfo on every resume and on login events. onCallInfoResult redraws the
 * minutes, refreshes the cache and sets callInfo, which checkLogin tests.
 */
package com.draratra.uisdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.call.CallBean;
import com.evlaza.library_comres.bean.call.CallInfoBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.ContactsFragment;
import com.draratra.uisdk.fragment.DialFragment;
import com.draratra.uisdk.utils.PermissionUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.lorrolor.tht.activity.ThtMainActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.MessageEvent;
import unnamed.PhonePresenter;
import unnamed.PhoneView;
import unnamed.UserDataManager;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class PhoneActivity extends BaseActivity<PhoneView, PhonePresenter> implements PhoneView {
    /**
     * Last call-info result. It is null until one arrives or the "403" branch creates it, and
     * checkLogin reads it.
     */
    public CallInfoBean callInfo;
    public static String PAGE_NAME = "phonecall";
    public TextView tvGetMore;
    public TextView tvUsableTime;
    public TextView tvCallTab;
    public TextView tvContactsTab;
    public DialFragment dialFragment;
    public CommonDialog rechargeDialog;
    public boolean hasTriedLogin = false;
    public ImageView ivBack;
    public ViewPager viewPager;

    private void requestContactsPermission() {
        if (!PermissionUtils.checkContactsPermission(this, Manifest.permission.WRITE_CONTACTS)) {
            if (UserDataManager.getInstance().hasDeniedContactsPermission()) {

            }
        }
    }

    /**
     * A null callInfo counts as logged in, so dialling and reloading go ahead before any result
     * arrives. Only a known logged-out state routes to login and returns false.
     */
    private boolean checkLogin() {
        if (callInfo != null && !callInfo.isLogin()) {
            AppManager.routeToLogin(this, PAGE_NAME, null);
            return false;
        }
        return true;
    }

    private void initButtons() {
        tvGetMore = (TextView) findViewById(R.id.tv_get_more);
        tvUsableTime = (TextView) findViewById(R.id.tv_usable_time);
        tvGetMore.setOnClickListener(v -> {
            // When logged in, the button reloads call info rather than opening another page.
            if (checkLogin()) {
                presenter.loadCallInfo();
            }
        });
    }

    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    private void initTabs() {
        tvCallTab = findViewById(R.id.tv_call);
        tvContactsTab = findViewById(R.id.tv_contacts);
        // selectTab doesn't touch viewPager, so it works before initViewPager runs; the click
        // listeners read viewPager only later.
        selectTab(0);
        // A tab tap styles the tabs and moves the pager. The pager's onPageSelected then calls
        // selectTab again with the same index; the same callback keeps the tabs in step when the
        // user swipes.
        tvCallTab.setOnClickListener(v -> {
            selectTab(0);
            viewPager.setCurrentItem(0);
        });
        tvContactsTab.setOnClickListener(v -> {
            selectTab(1);
            viewPager.setCurrentItem(1);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_phone);
        EventBus.getDefault().register(this);
        initStatusBar();
        // initViews must come first, because updateUsableTime writes to tvUsableTime and
        // dialFragment, which it creates. The cached info shows minutes at once, before the
        // network result.
        initViews();
        CallInfoBean infoBean = UserDataManager.getInstance().getPhoneInfo();
        updateUsableTime(infoBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * True only until the first onResume runs.
     */
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume passes true and later ones pass false, so only the first sets state
        // 1008. Every resume reloads call info and posts an "enter" event with this page name,
        // pageId and sourcePage.
        updateCallStateFlag(firstResume);
        firstResume = false;
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(),
                pageId, "0", sourcePage, "2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "enter", eventParams);
        PostEventUtils.postEvent(eventItem, true);
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> {
            finish();
        });

        initLoadingViews();
        noNetText.setOnClickListener(v -> {
            // Retrying from the no-network text uses the refresh state again.
            updateCallStateFlag(true);
        });
        initTabs();
        initViewPager();
        initButtons();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPage);
        List<Fragment> fragmentList = new ArrayList<>();
        dialFragment = new DialFragment();
        dialFragment.setListener(phoneNumber -> {
            dialNumber(phoneNumber);
        });
        fragmentList.add(dialFragment);
        // The contacts tab (page 1): a contact's number is dialled the same way.
        ContactsFragment contactsFragment = new ContactsFragment();
        contactsFragment.setListener(phoneNumber -> dialNumber(phoneNumber));
        fragmentList.add(contactsFragment);
        // Page order matches the tab indices, 0 for the dial pad and 1 for contacts, which
        // selectTab and the tab listeners rely on.
        DefaultFragmentPageAdapter pageAdapter = new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    private void reloadDial() {
        // Called on login and logout so the dial pad resets its own state.
        dialFragment.onReset();
    }

    private void dialNumber(String phoneNumber) {
        if (!checkLogin()) {
            return;
        }
        // Only spaces are removed: "123 456 7890" becomes "1234567890". Dashes or other characters
        // pass through to presenter.call.
        String number = phoneNumber.replace(" ", "");
        presenter.call(number);
    }

    private void showRechargeDialog(String msg) {
        // A null or empty msg gets the built-in text about insufficient call time.
        if (TextUtils.isEmpty(msg)) {
            msg = "可用通话时长不足，无法免费通话";
        }
        // The dialog is built and registered with addDialog on the first call only, with that
        // call's message; later calls just show the same instance again.
        if (rechargeDialog == null) {
            rechargeDialog = new CommonDialog(this);
            rechargeDialog.setMessage(msg).setConfirmButton("赚话费", v -> {
                // The confirm button opens ThtMainActivity and closes this screen, but only when
                // checkLogin passes.
                if (checkLogin()) {
                    Intent intent = new Intent(this, ThtMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            addDialog(rechargeDialog);
        }
        rechargeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 10202 routes to login; other results go to super and
        // nothing else.
        if (resultCode == Activity.RESULT_OK && requestCode == 10202) {
            AppManager.routeToLogin(this, PAGE_NAME, null);
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * 显示加载页面
     */
    private void updateCallStateFlag(boolean refresh) {
        // refresh true sets state 1008 and false sets 0. Either way call info is requested again,
        // and onCallInfoResult then sets the final state.
        if (refresh) {
            setLoadingState(1008);
        } else {
            setLoadingState(0);
        }
        presenter.loadCallInfo();
    }

    @NotProguard
    public static void startPage(Context context, String sourcePage) {
        Intent messageIntent = new Intent(context, PhoneActivity.class);
        messageIntent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(messageIntent);
    }

    @Override
    public PhonePresenter createPresenter() {
        return new PhonePresenter();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Login and logout both reset the dial pad and reload call info without the refresh state.
        // "message_finish" closes the screen, and anything else is ignored.
        switch (messageEvent.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
            case "tht_message_login_out":
                reloadDial();
                updateCallStateFlag(false);
                break;
        }
    }

    @Override
    public void onCallResult(CallBean data, boolean success, String errorCode, String msg) {
        // Success needs a non-null CallBean. It opens CallingActivity, clears the typed number and
        // posts callStarted on the bus.
        if (success && data != null) {
            CallingActivity.start(this, data);
            dialFragment.clearPhoneNumber();
            EventBus.getDefault().post(MessageEvent.callStarted());
        } else {
            // Error codes are compared as strings and must be non-null on failure. The "403"
            // branch creates callInfo if it is missing, marks it logged out and routes to login.
            if (errorCode.equals("403")) {
                if (callInfo == null) {
                    callInfo = new CallInfoBean();
                }
                callInfo.is_login = 0;
                checkLogin();
            } else if (errorCode.equals("30003")) {
                showRechargeDialog(msg);
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    BaseActivity.showShortToast(msg);
                }
            }
        }
    }

    @Override
    public void onCallInfoResult(CallInfoBean data, boolean success, String errorCode, String msg) {
        // The log shows the previous callInfo, since the field is replaced on the next line.
        KLog.e("onCallInfo", callInfo);
        // callInfo is replaced even on failure, so null data makes checkLogin pass again.
        this.callInfo = data;
        if (success && data != null) {
            setLoadingState(0);
            updateUsableTime(data);
            // Only the minutes and tips go into the cache, with is_login fixed at 0; onCreate
            // reads this copy the next time the screen opens.
            CallInfoBean saveInfoBean = new CallInfoBean();
            saveInfoBean.remain_call_minutes = data.remain_call_minutes;
            saveInfoBean.rolling_tips = data.rolling_tips;
            saveInfoBean.is_login = 0;
            UserDataManager.getInstance().setPhoneInfo(saveInfoBean);
        } else {
            // A failure sets state 1009 and only logs msg, without a toast.
            setLoadingState(1009);
            if (!TextUtils.isEmpty(msg)) {
                KLog.e(msg);
            }
        }
    }

    private void updateUsableTime(CallInfoBean data) {
        // Null data leaves the labels unchanged.
        if (data == null) {
            return;
        }
        // For example, remain_call_minutes 30 gives "可用通话时长 30 分钟".
        tvUsableTime.setText("可用通话时长 " + data.remain_call_minutes + " 分钟");
        if (dialFragment != null) {
            dialFragment.setTip(data.rolling_tips);
        }
        // The button label follows isLogin of whichever data is shown, including the cached copy.
        if (data.isLogin()) {
            tvGetMore.setText("提取更多");
        } else {
            tvGetMore.setText("登录获取");
        }
    }

    private void selectTab(int position) {
        // Only indices 0 and 1 restyle anything. The selected tab gets the taoui_phone_tab_select
        // color and the white rounded background; the other gets taoui_text_666 and no background.
        if (position == 0) {
            tvCallTab.setTextColor(getResources().getColor(R.color.taoui_phone_tab_select));
            tvCallTab.setBackgroundResource(R.drawable.taoui_bg_white_radius);
            tvContactsTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
            tvContactsTab.setBackground(null);
        } else if (position == 1) {
            tvCallTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
            tvCallTab.setBackground(null);
            tvContactsTab.setTextColor(getResources().getColor(R.color.taoui_phone_tab_select));
            tvContactsTab.setBackgroundResource(R.drawable.taoui_bg_white_radius);
        }
    }

    /**
     * Single-method callback carrying a phone number, so it can be supplied as a lambda.
     */
    public interface OnResultListener {
        void onResult(String phoneNumber);
    }
}
