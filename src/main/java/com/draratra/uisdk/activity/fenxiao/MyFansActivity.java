/*
 * Shows the user's fan counters and two fan lists in a two-tab pager. onCreate binds the views,
 * builds two FansFragment pages and starts a presenter load. onFansLoaded handles the outcome: it
 * fills five counters, sends a login-required failure to the login screen, or shows an error
 * state. selectTab keeps the tab headers and the ViewPager in step, with currentTab recording the
 * active page. EventBus messages can close the screen or trigger a quiet reload after login, and
 * static helpers let listener classes outside the class reach the private methods.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.FansHomeBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.FansFragment;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.ArrayList;

import unnamed.AppManager;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.MyFansView;
import unnamed.ErrorCodes;
import org.greenrobot.eventbus.Subscribe;
import unnamed.MineDataPresenter;
import unnamed.UiResources;
import unnamed.EtBgClickListener;
import unnamed.ContactClickListener;
import unnamed.FansTabClickListener;
import unnamed.MyFansClickListener;
import unnamed.TodayClickListener;
import unnamed.YesterdayClickListener;
import unnamed.EffectiveClickListener;
import unnamed.InvalidClickListener;
import unnamed.PageChangeListener;
import unnamed.FansClickListener;
import unnamed.MyFansCloseListener;

public class MyFansActivity extends BaseActivity<MyFansView, MineDataPresenter> implements MyFansView {


    /**
     * Returned by getPageName and passed to AppManager.routeToLogin when a load fails because
     * login is required.
     */
    public static String pageName = "myFans";
    public TextView todayView, yesterdayView, effectiveView;
    public TextView fansNumView;
    public TextView invalidView;
    public TextView myTab, otherTab;
    public ImageView myIcon, otherIcon;
    /**
     * Last successfully loaded statistics. It is set only in the success branch of onFansLoaded,
     * so it stays null until a load succeeds.
     */
    public FansHomeBean fansHome;

    public ViewPager viewPager;
    public DefaultFragmentPageAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    /**
     * Index of the highlighted tab. It starts at -1, which matches no real page, so the first
     * selectTab(0) from initViews gets past the equality guard and applies the styling.
     */
    public int currentTab = -1;
    public View etBgView;
    public View contactView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for EventBus events before any view exists and unregistered in onDestroy.
        // onMessageEvent can be called any time in between.
        EventBus.getDefault().register(this);
        // The layout must be set before initStatusBar and initViews look up their views with
        // findViewById.
        setContentView(UiResources.LayoutIds.taoui_activity_my_fans);
        initExtra();

        initStatusBar();

        initLoadingViews();
        initViews();
        // initViews has already bound the TextViews that onFansLoaded writes, so they exist before
        // the first request is started.
        showLoading(true);
        noNetText.setOnClickListener(new FansClickListener(this));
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
    public MineDataPresenter createPresenter() {
        return new MineDataPresenter();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // The action must be non-null, because switching on a null String throws
        // NullPointerException. Any action other than the two cases is ignored.
        String action = event.getAction();
        switch (action) {
            case "message_finish":
                finish();
                break;
            // After a login event the data is reloaded with isFresh false, so loading state 1008
            // is not set again.
            case "tht_message_login_in":
                showLoading(false);
                break;
        }
    }

    private void initExtra() {
    }

    /**
     * Asks the presenter to load. With isFresh true it first sets loading state 1008; with false
     * it leaves the current screen as it is while the request runs. Callers are onCreate (true),
     * the login event (false) and outside code through callShowLoading.
     */
    private void showLoading(boolean isFresh) {
        if (isFresh) {
            setLoadingState(1008);
        }
        presenter.loadData();
    }

    // Static accessors for code outside this class
    public static void callShowLoading(MyFansActivity activity, boolean isFresh) {
        activity.showLoading(isFresh);
    }

    /**
     * selectTab ignores a position equal to currentTab, so passing the active tab changes nothing.
     */
    public static void callSelectTab(MyFansActivity activity, int position) {
        activity.selectTab(position);
    }

    /**
     * Sizes the status_bar_view placeholder to the full display width and to the height from
     * Util.getStatusBarHeight, then hands the activity to StatusUtils.setStatusBar.
     */
    private void initStatusBar() {
        View statusView = findViewById(UiResources.ViewIds.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(UiResources.ViewIds.iv_back).setOnClickListener(new MyFansCloseListener(this));
        etBgView = findViewById(UiResources.ViewIds.iv_et_bg);
        contactView = findViewById(UiResources.ViewIds.tv_contact);

        fansNumView = (TextView) findViewById(UiResources.ViewIds.tv_fans_num);
        todayView = (TextView) findViewById(UiResources.ViewIds.tv_today);
        yesterdayView = (TextView) findViewById(UiResources.ViewIds.tv_yesterday);
        effectiveView = (TextView) findViewById(UiResources.ViewIds.tv_effective);
        invalidView = (TextView) findViewById(UiResources.ViewIds.tv_invalid);

        myTab = (TextView) findViewById(UiResources.ViewIds.tv_my);
        otherTab = (TextView) findViewById(UiResources.ViewIds.tv_other);
        myIcon = (ImageView) findViewById(UiResources.ViewIds.iv_my);
        otherIcon = (ImageView) findViewById(UiResources.ViewIds.iv_other);
        viewPager = (ViewPager) findViewById(UiResources.ViewIds.viewPager);
        etBgView.setOnClickListener(new EtBgClickListener(this));
        contactView.setOnClickListener(new ContactClickListener(this));
        myTab.setOnClickListener(new FansTabClickListener(this));
        otherTab.setOnClickListener(new MyFansClickListener(this));
        findViewById(UiResources.ViewIds.v_today).setOnClickListener(new TodayClickListener(this));

        findViewById(UiResources.ViewIds.v_yesterday).setOnClickListener(new YesterdayClickListener(this));

        findViewById(UiResources.ViewIds.v_effective).setOnClickListener(new EffectiveClickListener(this));

        findViewById(UiResources.ViewIds.v_invalid).setOnClickListener(new InvalidClickListener(this));

        // List order fixes the page index. Position 0 holds the fragment with parameter_type 5 and
        // position 1 the one with parameter_type 6. These match myTab and otherTab, which
        // selectTab styles for 0 and for any other value respectively.
        fragments = new ArrayList<>();


        Bundle args = new Bundle();
        args.putInt("parameter_type", 5);
        args.putBoolean("parameter_viewpage", true);
        args.putBoolean("parameter_handle_no_login", false);
        FansFragment mySelf = new FansFragment();
        mySelf.setArguments(args);
        fragments.add(mySelf);

        Bundle otherArgs = new Bundle();
        otherArgs.putInt("parameter_type", 6);
        otherArgs.putBoolean("parameter_viewpage", true);
        otherArgs.putBoolean("parameter_handle_no_login", false);
        FansFragment otherFragment = new FansFragment();
        otherFragment.setArguments(otherArgs);
        fragments.add(otherFragment);

        pagerAdapter = new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Runs last because it calls viewPager.setCurrentItem, which needs the adapter set just
        // above.
        selectTab(0);
    }

    /**
     * Highlights one header and moves the pager to the same index. Position 0 makes myTab red and
     * bold and shows myIcon; any other value does the same for otherTab and otherIcon, while the
     * other header returns to dark text and the default typeface. The early return skips all of
     * this when the position is unchanged, so calling selectTab(1) twice in a row does the work
     * once.
     */
    private void selectTab(int position) {
        if (currentTab == position) {
            return;
        }
        currentTab = position;
        if (position == 0) {
            myTab.setTextColor(getResources().getColor(UiResources.ColorIds.taoui_text_red));
            otherTab.setTextColor(getResources().getColor(UiResources.ColorIds.taoui_text_dark));
            myTab.setTypeface(Typeface.DEFAULT_BOLD);
            otherTab.setTypeface(Typeface.DEFAULT);
            myIcon.setVisibility(View.VISIBLE);
            otherIcon.setVisibility(View.GONE);
        } else {
            otherTab.setTextColor(getResources().getColor(UiResources.ColorIds.taoui_text_red));
            myTab.setTextColor(getResources().getColor(UiResources.ColorIds.taoui_text_dark));
            otherTab.setTypeface(Typeface.DEFAULT_BOLD);
            myTab.setTypeface(Typeface.DEFAULT);
            myIcon.setVisibility(View.GONE);
            otherIcon.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Starts the screen from the given Context, storing sourcePage in the intent under
     * parameter_source_page.
     */
    public static void launch(final Context context, final String sourcePage) {
        final Intent intent = new Intent(context, MyFansActivity.class);

        intent.putExtra("parameter_source_page", sourcePage);

        context.startActivity(intent);
    }

    /**
     * On success it clears the loading state with 0, keeps the bean in fansHome and writes its
     * total, today, yesterday, invalid and valid values into the five counters. On failure, a code
     * that ErrorCodes.isLoginRequired accepts routes to login with this page's name and then
     * closes the screen. Any other failure toasts the message only when it is non-empty and sets
     * loading state 1009.
     */
    @Override
    public void onFansLoaded(FansHomeBean data, int code, boolean success, String message) {

        if (success) {
            setLoadingState(0);
            this.fansHome = data;
            fansNumView.setText(data.fans_total);
            todayView.setText(data.fans_today);
            yesterdayView.setText(data.fans_yesterday);
            invalidView.setText(data.fans_invalid);
            effectiveView.setText(data.fans_valid);


        } else {
            if (ErrorCodes.isLoginRequired(code)) {
                AppManager.routeToLogin(MyFansActivity.this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(message)) {
                    showShortToast(message);
                }
                setLoadingState(1009);
            }
        }
    }
}
