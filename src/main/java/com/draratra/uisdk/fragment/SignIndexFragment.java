/*
 * Drives a sign-in page whose presenter callbacks (showSignIndex, showActions, showMessages,
 * showSignOk, showAds, showCheckMinutes) store the returned beans and fill the header, window
 * grid, action list, reading-task hint and channel tabs, each tab backed by an
 * IntegralListFragment page. The presenter is asked for data in loadData when its loadSign flag is
 * set, as onActivityCreated on a standalone page, onRefresh, onReload and action-done events do.
 * Arguments are parsed first in onCreateView, because initTitleViews reads hasBack, and every view
 * field is bound there before any callback writes to it. Listener objects built with this fragment
 * reach its private state through the static accessors near the end. When hasYd is set, a read
 * timer starts on the first successful index load and runs until the task is done or onDestroy.
 */
package com.draratra.uisdk.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.CheckMinutesBean;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.action.ActionBean;
import com.evlaza.library_comres.bean.action.ActionListBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.ActionAdapter;
import com.draratra.uisdk.adapter.DefaultFragmentStatePageAdapter;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.adapter.SignGoodTabAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;
import com.draratra.uisdk.weight.SignInDialog;
import com.draratra.uisdk.weight.SignOKDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.IF;
import unnamed.SignInPresenter;
import rx.Observable;
import unnamed.ActionItemClickListener;
import unnamed.ImageLoader;
import unnamed.SignClickListener;
import unnamed.AlarmClickListener;
import unnamed.MessageEvent;
import unnamed.AvatarClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.BonusClickListener;
import unnamed.CoinClickListener;
import unnamed.TabItemClickListener;
import unnamed.TabPageChangeListener;
import unnamed.PostBindAction;
import unnamed.CollapseAppBarRunnable;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SignInClickListener;
import unnamed.SignIndexRunnable;
import unnamed.R;
import unnamed.PicItemClickListener;
import unnamed.SignInCallback;
import unnamed.SignAnimatorListener;
import unnamed.MessageDelayAction;
import unnamed.TimerAction;
import unnamed.SignInCloseClickListener;
import unnamed.SignBackListener;
import unnamed.SignFinishListener;
import unnamed.ResultView;
import unnamed.SignIndexClickListener;
import unnamed.YdClickListener;
import unnamed.GotopClickListener;
import unnamed.SignIndexRefreshListener;
import unnamed.AppBarOffsetListener;
import rx.schedulers.Schedulers;
import rx.Subscription;
import unnamed.SignRuleDialog;
import unnamed.UserDataManager;

/**
 * Sign-in index page.
 *
 * <p>Shows the user's sign status and score, the window items, the action list,
 * the reading task hint and the channel tabs with their goods lists.</p>
 */
public class SignIndexFragment extends ThtBaseFragment<ResultView, SignInPresenter> implements ResultView {

    /**
     * Argument keys read in onCreateView; newInstance writes both and always sets KEY_HAS_BACK to
     * true.
     */
    public static final String KEY_TO_LIST = "parameter_to_list";
    public static final String KEY_HAS_BACK = "parameter_has_back";

    /**
     * Static, so every instance shares it; it names the page in posted events and in the login
     * route.
     */
    public static String pageName = "sign";

    public ImageView alarmView;
    public ImageView bannerView;
    public WindowSection windowSection = new WindowSection();
    public TabSection tabSection = new TabSection();
    public ActionSection actionSection = new ActionSection();
    public YdSection ydSection = new YdSection();

    public CoordinatorLayout coordinator;
    public AppBarLayout appBar;
    public View gotopView;
    public View headerView;

    public ImageView titleBgView;
    public ImageView backView;
    public ImageView backView2;
    public ImageView backViewAlt;
    public TextView titleText;
    public TextView titleText2;

    /**
     * Dialogs are created lazily on first use and then reused, so later calls only update and show
     * them.
     */
    public SignInDialog signInDialog;
    public SignRuleDialog ruleDialog;
    public int scrollOffset = 0;

    public ActionListBean actionList;
    public View titleView;
    /**
     * Latest successful index result; it stays null until the first showSignIndex success, and
     * several methods check it before use.
     */
    public SignIndexBean signIndex;

    public ImageView avatarView;
    public TextView phoneText;
    public View countView;
    public TextView timeCountText;
    public TextView moneyText;
    public TextView signCountText;

    public ADsBean adsBean;
    public GoodsBean goodsBean;

    public boolean hasBack;                // show back button
    public boolean toList;                 // scroll to list on next data load
    public boolean visible;

    public String fromPage = "index";      // entry source
    public String enterTime;
    public SmartRefreshLayout refreshLayout;

    public int pendingTab = 0;
    public SignOKDialog signOkDialog;
    /**
     * Set from the parameter_has_yd argument; it turns on the reading-task hint and its timer.
     */
    public boolean hasYd = false;
    /**
     * Cleared on the first successful index load, so the read timer starts only once per fragment.
     */
    public boolean firstLoad = true;
    /**
     * Holds the 500 ms interval from startReadTimer; unsubscribeTimer cancels and clears it.
     */
    public Subscription timerSubscription;

    public int readSeconds = 0;            // timer ticks spent on the page
    public int pauseTime = -1;
    public boolean resumed = false;        // resumed after a pause
    public boolean paused = false;         // onPause already executed
    /**
     * Once true, updateTaskHint and startReadTimer return at once, so the done animation and
     * broadcast run a single time.
     */
    public boolean taskDone = false;       // reading task completed

    /** Status bar mode (light/dark) */
    private void applyStatusBarMode(boolean darkMode) {
        KLog.e("signIndex", "status__" + darkMode + "-----isVisible__" + isVisibleToUser);
        // The mode is applied only while the base class reports the page as visible to the user.
        if (isVisibleToUser)
            StatusUtils.setStatusBarLightMode(getActivity(), darkMode);
    }

    /**
     * Container into which bindWindows adds one inflated grid per type-1 window.
     */
    private class WindowSection {
        public LinearLayout windowContainer;
    }

    /**
     * Channel tab strip and its pager; fragments is rebuilt whenever showSignIndex runs with
     * tabChange set.
     */
    public class TabSection {
        public RecyclerView recyclerTab;
        public ViewPager viewPager;
        public SignGoodTabAdapter tabAdapter;
        public DefaultFragmentStatePageAdapter pagerAdapter;
        public List<Fragment> fragments = new ArrayList<>();
    }

    public class ActionSection {
        public View actionView, actionMoreView;
        public TextView actionText1, finishCountText, finishRewardText;
        public RecyclerView actionRecycler;
        public ImageView actionIcon, actionTopIcon;
        public ActionAdapter actionAdapter;
        public boolean expanded = false;
    }

    /**
     * Two reading-task panels: ydView1 shows the countdown or a hint, and ydView2 is the panel
     * shown once the task is done.
     */
    private class YdSection {
        public View ydView1, ydView2;
        public TextView tvTitle, tvTime;
    }

    /**
     * Returns whether the user is logged in; if not, opens the login page.
     */
    private boolean requireLogin(String targetView) {
        // Before the first index load this returns false without routing anywhere.
        if (signIndex == null) {
            return false;
        }
        // A logged-out user is routed to login with targetView as the destination and the call
        // returns false; only a logged-in user yields true.
        if (!signIndex.isLogin()) {
            openSignPage(targetView);
        } else {
            return true;
        }
        return false;
    }

    private void doNothing() {
    }

    private void checkMinutesIfLoggedIn() {
        // Reads the per-user flag that showCheckMinutes stores under the key made of the uid
        // followed by tht_check_minutes.
        if (signIndex != null && signIndex.isLogin()) {
            "1".equals(UserDataManager.getInstance().getStringValue(signIndex.user.tht_uid + "tht_check_minutes"));
        }
    }

    // ===================================================
    // YD (reading task)
    // ===================================================

    /**
     * Reading-task progress UI.
     */
    private void updateTaskHint() {
        // Nothing changes once the done panel has been shown.
        if (taskDone) return;
        int secs = readSeconds;
        // readSeconds counts timer ticks, not seconds, so the target is 30 ticks.
        boolean reachedTarget = (secs >= 30);

        if (reachedTarget) {    // ===== Reading target reached =====
            // Reaching the target is not enough on its own: at least one finished action is
            // required, so the hint stays until showActions delivers one and calls this again.
            if (actionList != null && actionList.getFinish() != null && actionList.getFinish().size() > 0) {
                taskDone = true;    // at least one action finished
                // The fade is started but the view is hidden on the next line, so the panel
                // disappears at once while ydView2 slides in over 500 ms from half the screen
                // width to its place.
                ydSection.ydView1.animate().alpha(0f).setDuration(400).start();
                ydSection.ydView1.setVisibility(View.GONE);
                ydSection.ydView2.setTranslationX(ScreenUtils.getAppScreenWidth() / 2);
                ydSection.ydView2.animate().translationX(0).setDuration(500).start();
                ydSection.ydView2.setVisibility(View.VISIBLE);
                // Tells the app the task is complete; because taskDone is set first, this runs
                // once.
                AppManager.broadcastDone("0");
            } else {    // No action finished yet
                // Target reached but no action finished: the countdown is hidden and the title
                // asks for a finished task.
                ydSection.ydView1.setVisibility(View.VISIBLE);
                ydSection.ydView2.setVisibility(View.GONE);
                ydSection.tvTime.setVisibility(View.GONE);
                ydSection.tvTitle.setText("至少完成1个\n金币任务哦");
            }
        } else {    // ===== Still reading — show countdown =====
            // Counts down from 15 in steps of two ticks: readSeconds 0 gives 15s, 7 gives 15 - 3 =
            // 12s, and 29 gives 15 - 14 = 1s; at 30 the branch above takes over.
            int remaining = 15 - secs / 2;
            ydSection.ydView1.setVisibility(View.VISIBLE);
            ydSection.ydView2.setVisibility(View.GONE);
            ydSection.tvTime.setVisibility(View.VISIBLE);
            ydSection.tvTime.setText(remaining + "s");
            ydSection.tvTitle.setText("请浏览页面\n完成任务");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to pair with onCreate, and stops the read timer so its ticks
        // no longer call into this fragment.
        EventBus.getDefault().unregister(this);
        unsubscribeTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records that a pause happened, so onResume can tell a return to the page from the first
        // resume.
        paused = true;
        pauseTime = Integer.MAX_VALUE;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused)
            resumed = true;
        // Only when shown standalone or visible to the user
        if (hasBack || visible) {
            // After a pause this calls loadData with every flag false, which only sets the
            // presenter's progress flag and sends no request.
            if (paused)
                loadData(false, false, false);
            // Cleared so that a later resume without a pause is not treated as a return.
            paused = false;
            // Report the page-enter event
            PostEventUtils.EventHeader eh = new PostEventUtils.EventHeader(pageName, enterTime, "0", fromPage, "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            PostEventUtils.EventItem item = new PostEventUtils.EventItem(eh, "enter", params);
            PostEventUtils.postEvent(item, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onResume, which posts events only while the page is visible or standalone.
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            StatusUtils.setStatusBar(getActivity(), false);
            // With all flags false this only sets the presenter's progress flag.
            loadData(false, false, false);
        }
    }

    /**
     * Status bar initialization (Status bar)
     */
    private void initStatusBar() {
        // The placeholder view takes the full screen width and the status bar height, so the
        // content below it starts beneath the transparent status bar set up next.
        View statusBar = rootView.findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = dm.widthPixels;
        // Status bar height
        int statusBarHeight = Util.getStatusBarHeight(getActivity());
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        // This has an effect only while the page is visible to the user.
        applyStatusBarMode(false);

        StatusUtils.transparencyBar(getActivity());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Standalone pages load at once, with the loading state and a request; pages without
        // hasBack make no request here.
        if (hasBack) {
            loadData(true, true, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10202 opens the login page, with an empty target.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10202) {
                openSignPage("");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
        openRecordEvent(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.taoui_fragment_signin_index, container, false);

        // Arguments must be read before the views are set up because initTitleViews hides the back
        // icons when hasBack is false; without arguments every flag stays false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            hasBack = bundle.getBoolean(KEY_HAS_BACK);
            toList = bundle.getBoolean(KEY_TO_LIST);
            hasYd = bundle.getBoolean("parameter_has_yd");
        }

        // All view fields are bound before returning, because the presenter callbacks and
        // listeners write to them directly.
        initStatusBar();
        bindLoadingViews();
        // Initialize views
        initTitleViews();
        initYdViews();

        // Also binds the action, tab and header widgets through bindActionAndTabViews.
        bindHeaderViews();
        noNetText.setOnClickListener(new SignInClickListener(this));

        // Captured once per view creation and reused by every enter event posted from onResume.
        enterTime = String.valueOf(System.currentTimeMillis());
        return rootView;
    }

    public String getPageName() {
        return pageName;
    }

    private View bindActionAndTabViews() {
        View itemView = rootView;
        alarmView = itemView.findViewById(R.id.iv_alarm);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        phoneText = itemView.findViewById(R.id.tv_phone);
        countView = itemView.findViewById(R.id.con_count);
        timeCountText = itemView.findViewById(R.id.tv_time_count);
        moneyText = itemView.findViewById(R.id.tv_money);
        signCountText = itemView.findViewById(R.id.tv_sign_count);

        windowSection.windowContainer = itemView.findViewById(R.id.lin_btn);// window items
        bannerView = itemView.findViewById(R.id.iv_2);       // list banner
        actionSection.actionView = itemView.findViewById(R.id.lin_action);
        actionSection.actionText1 = itemView.findViewById(R.id.tv_1);
        actionSection.finishCountText = itemView.findViewById(R.id.tv_2);
        actionSection.finishRewardText = itemView.findViewById(R.id.tv_3);
        actionSection.actionIcon = itemView.findViewById(R.id.iv_1);
        actionSection.actionMoreView = itemView.findViewById(R.id.con_more);
        actionSection.actionTopIcon = itemView.findViewById(R.id.iv_action_top);
        actionSection.actionRecycler = itemView.findViewById(R.id.recycler_action);
        // Actions are listed vertically; the adapter starts empty until showActions gives it data.
        actionSection.actionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        actionSection.actionAdapter = new ActionAdapter();
        actionSection.actionRecycler.setAdapter(actionSection.actionAdapter);
        actionSection.actionAdapter.setOnItemClickListener(new ActionItemClickListener(this));
        actionSection.actionMoreView.setOnClickListener(new SignClickListener(this));

        itemView.findViewById(R.id.v_alarm).setOnClickListener(new AlarmClickListener(this));
        AvatarClickListener avatarClick = new AvatarClickListener(this);
        avatarView.setOnClickListener(avatarClick);
        phoneText.setOnClickListener(avatarClick);
        itemView.findViewById(R.id.v_jb).setOnClickListener(new BonusClickListener(this));
        itemView.findViewById(R.id.v_xj).setOnClickListener(new CoinClickListener(this));

        tabSection.recyclerTab = itemView.findViewById(R.id.recycler_tab);// channel tabs
        // Channel tabs scroll horizontally; showSignIndex sets their width from the channel count.
        tabSection.recyclerTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabSection.tabAdapter = new SignGoodTabAdapter();
        tabSection.recyclerTab.setAdapter(tabSection.tabAdapter);
        tabSection.tabAdapter.setOnItemClickListener(new TabItemClickListener(this));

        tabSection.viewPager = itemView.findViewById(R.id.viewpage);// one page per channel
        // Keeps up to four pages on each side of the current one alive, so switching among nearby
        // channels does not recreate their fragments.
        tabSection.viewPager.setOffscreenPageLimit(4);
        tabSection.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        return itemView;
    }

    // ===================================================
    // Window and tab views
    // ===================================================

    /**
     * Adds the window items of type 1.
     */
    private void bindWindows(List<WindowsBean> windows) {
        // Cleared first, so repeated index loads replace the windows rather than adding to them; a
        // null list leaves the container empty.
        windowSection.windowContainer.removeAllViews();
        if (windows != null) {
            for (int j = 0; j < windows.size(); j++) {
                WindowsBean it = windows.get(j);
                // Only windows of type 1 are shown; other types are skipped.
                if (it.window_type == 1) {
                    addWindowView(it);
                }
            }
        }
    }

    /**
     * Initialize header views
     */
    private void bindHeaderViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        coordinator = rootView.findViewById(R.id.coordinator);
        appBar = rootView.findViewById(R.id.app_bar);
        titleView = rootView.findViewById(R.id.con_title);
        headerView = rootView.findViewById(R.id.con_header);
        gotopView = rootView.findViewById(R.id.index_iv_gotop);
        gotopView.setOnClickListener(new GotopClickListener(this));
        // Pull-to-refresh header with light title text and an empty title list.
        MyHeaderView header = new MyHeaderView(getContext(), true);
        header.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        header.setmTitleText(new ArrayList<String>());
        refreshLayout.s(true);
        refreshLayout.a((IF) header);
        refreshLayout.n(false);
        refreshLayout.a(new SignIndexRefreshListener(this));
        // Called from here, so these widgets are bound after the refresh layout and before the app
        // bar listener is added.
        bindActionAndTabViews();
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    private void initTitleViews() {
        titleBgView = rootView.findViewById(R.id.iv_title_bg);
        backView = rootView.findViewById(R.id.iv_back);
        backView2 = rootView.findViewById(R.id.iv_back2);
        titleText2 = rootView.findViewById(R.id.tv_title2);
        backViewAlt = rootView.findViewById(R.id.iv_back_2);
        titleText = rootView.findViewById(R.id.tv_title);
        backView.setOnClickListener(new SignInCloseClickListener(this));
        backViewAlt.setOnClickListener(new SignBackListener(this));
        rootView.findViewById(R.id.v_back).setOnClickListener(new SignFinishListener(this));
        // Without hasBack all three back icons are hidden; showSignIndex later shows or hides
        // backViewAlt again.
        if (!hasBack) {
            backView.setVisibility(View.GONE);
            backView2.setVisibility(View.GONE);
            backViewAlt.setVisibility(View.GONE);
        }
    }

    /**
     * Initialize read-timer views (YD方案).
     */
    private void initYdViews() {
        ydSection.ydView1 = rootView.findViewById(R.id.con_yd_1);
        ydSection.tvTitle = rootView.findViewById(R.id.tv_1);
        ydSection.tvTime = rootView.findViewById(R.id.tv_time);
        ydSection.ydView2 = rootView.findViewById(R.id.con_yd_2);
        // Both panels start hidden; updateTaskHint shows one of them when hasYd is set.
        ydSection.ydView1.setVisibility(View.GONE);
        ydSection.ydView2.setVisibility(View.GONE);
        ydSection.ydView1.setOnClickListener(new SignIndexClickListener(this));
        ydSection.ydView2.setOnClickListener(new YdClickListener(this));
    }

    private void refreshActionViews() {
        // Does nothing before the first actions result arrives.
        if (actionList == null) return;
        // Toggles between the collapsed list, which holds only the first action, and the full
        // list, then flips expanded so the next call does the reverse.
        if (actionSection.expanded) {
            ArrayList<ActionBean> data = getFirstAction();
            actionSection.actionAdapter.setData(data);
            actionSection.actionIcon.setImageResource(R.drawable.taoui_ic_down);
            actionSection.actionText1.setText(actionList.finish_count_txt);
            actionSection.finishCountText.setText(actionList.finish_reward_txt);
            // The third text is shown only in the expanded state.
            actionSection.finishRewardText.setVisibility(View.GONE);
            actionSection.expanded = false;
        } else {
            ArrayList<ActionBean> action = getAllActions();
            actionSection.actionAdapter.setData(action);
            actionSection.actionIcon.setImageResource(R.drawable.taoui_ic_top);
            actionSection.actionText1.setText(actionList.finish_count_txt);
            actionSection.finishCountText.setText(actionList.finish_reward_txt);
            actionSection.finishRewardText.setVisibility(View.VISIBLE);
            actionSection.expanded = true;
        }
    }

    /**
     * Merges the todo and finish lists.
     *
     * @return Action list
     */
    private ArrayList<ActionBean> getAllActions() {
        ArrayList<ActionBean> actions = new ArrayList<>();
        if (actionList.getTodo() != null) {
            actions.addAll(actionList.getTodo());
        }
        if (actionList.getFinish() != null) {
            actions.addAll(actionList.getFinish());
        }
        return actions;
    }

    private ArrayList<ActionBean> getFirstAction() {
        ArrayList<ActionBean> firstAction = new ArrayList<>();
        if (actionList.getTodo() != null && actionList.getTodo().size() > 0) {
            firstAction.add(actionList.getTodo().get(0));
        } else {
            if (actionList.getFinish() != null && actionList.getFinish().size() > 0) {
                firstAction.add(actionList.getFinish().get(0));
            }
        }
        return firstAction;
    }

    private void updateAlarmIcon() {
        // A sign_alarm of 1 shows the open icon; any other value, including 2 after a toggle,
        // shows the closed one. This needs signIndex to be set.
        alarmView.setBackgroundResource(signIndex.sign_alarm == 1 ?
                R.drawable.taoui_sign_btn_open : R.drawable.taoui_sign_btn_close);
    }

    public void setStatusBarMode(boolean isDark) {
        applyStatusBarMode(isDark);
    }

    private void addWindowView(WindowsBean wb) {
        // 引入布局
        View view = getLayoutInflater().inflate(R.layout.taoui_item_chuchuang_rv, null, false);

        // A window without pictures still adds its inflated item, with no adapter set on its grid.
        if (wb != null && wb.pics != null && wb.pics.size() > 0) {

            RecyclerView recyclerView = view.findViewById(R.id.rc_index_header_item_chuchuang);
            // 设置RecyclerView样式
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), wb.show_style));

            // show_style sets both the grid's column count and the adapter's style; the login
            // state is read from signIndex, so this needs a loaded index.
            PicAdapter picFirst = new PicAdapter(getContext(), wb.pics, wb.show_style, signIndex.isLogin(), false);
            picFirst.setItemOnClickListener(new PicItemClickListener(this));
            recyclerView.setAdapter(picFirst);

        }

        windowSection.windowContainer.addView(view);
    }

    // ===================================================
    // Action and tab views
    // ===================================================

    @Override
    public void showActions(ActionListBean bean, boolean succ, String code, String errMsg) {
        if (succ) {
            // The bean is stored before the adapter update because getAllActions and
            // getFirstAction read actionList.
            this.actionList = bean;
            actionList.setFinish(actionList.getFinish());
            // Keeps the current expand state when new data arrives.
            if (actionSection.expanded) {
                actionSection.actionAdapter.setData(getAllActions());
            } else {
                actionSection.actionAdapter.setData(getFirstAction());
            }
            int k = bean.getTodo() == null ? 0 : bean.getTodo().size();
            k = k + (bean.getFinish() == null ? 0 : bean.getFinish().size());
            if (k > 0) {
                actionSection.actionView.setVisibility(View.VISIBLE);
            } else {
                actionSection.actionView.setVisibility(View.GONE);
            }
            // With more than one action the state is flipped and refreshActionViews flips it back,
            // so the list keeps its state while the icon and texts are re-applied: collapsed
            // becomes true, then refresh collapses it to the first action and sets it false again.
            if (getAllActions().size() > 1) {
                actionSection.expanded = !actionSection.expanded;
                refreshActionViews();
                actionSection.actionMoreView.setVisibility(View.VISIBLE);
            } else {
                actionSection.actionMoreView.setVisibility(View.GONE);
            }
            // Re-checks the reading task, since its done state depends on the finished list just
            // received.
            if (hasYd) {
                updateTaskHint();
            }
        } else {
            // A failed request hides the whole action area.
            actionSection.actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessages(MessageSimpleBean data, boolean succ, String code, String errMsg) {
        if (succ) {
            if (null != signIndex) {
                // On success the alarm flag toggles, with 1 becoming 2 and any other value
                // becoming 1, and the icon follows.
                signIndex.sign_alarm = (signIndex.sign_alarm == 1) ? 2 : 1;
                updateAlarmIcon();
            }
        } else {
            // Code 403 sends the user to login with an empty target; any other failure shows
            // errMsg if it is not empty.
            if (String.valueOf(403).equals(code)) {
                openSignPage("");
            } else if (!TextUtils.isEmpty(errMsg)) {
                showMessage(errMsg);
            }
        }
    }

    private void showSignRuleDialog() {
        // A loaded index is needed for the rule URL.
        if (null == signIndex) return;
        // The URL is set only when the dialog is first built, so later loads do not change it.
        if (null == ruleDialog) {
            ruleDialog = new SignRuleDialog(getActivity());
            ruleDialog.setRuleUrl(signIndex.sign_rule_url);
            dispatchEvent(ruleDialog);
        }
        ruleDialog.show();
    }

    /**
     * Start/restart reading timer.
     */
    private void startReadTimer() {
        // The timer is not restarted once the task is done.
        if (taskDone) return;
        // Resets the count and shows the starting countdown before the new interval begins.
        readSeconds = 0;
        pauseTime = -1;
        resumed = false;
        updateTaskHint();
        // Cancels any previous interval, so only one ticks at a time.
        unsubscribeTimer();
        // The interval emits every 500 ms on RxJava's computation scheduler and is delivered on
        // the main thread, where TimerAction receives each tick.
        timerSubscription = Observable.interval(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerAction(this));
    }

    /**
     * Cancel the timer.
     */
    private void unsubscribeTimer() {
        // A null subscription means no timer is running; clearing the field makes a second call do
        // nothing.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull to refresh requests data with the presenter's progress flag on but without the full
        // loading state.
        loadData(false, true, true);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reload shows the full loading state and requests the data again.
        loadData(true, true, true);
    }

    // ===================================================
    // Data loading
    // ===================================================

    /**
     * Refresh data
     *
     * @param isShowLoading  whether to show the full loading state
     * @param isShowProgress passed on to the presenter
     * @param loadSign       whether to request the data
     */
    private void loadData(boolean isShowLoading, boolean isShowProgress, boolean loadSign) {
        // The progress flag is set before the request, so the presenter sees it for this call.
        presenter.setShowLoading(isShowProgress);
        // With loadSign false nothing is requested, and the call only sets the flag.
        if (loadSign) {
            presenter.requestData();
        }
        if (isShowLoading) {
            // Switches the page into the loading state after the request has been issued.
            updateNetworkState(1008);
        }
    }

    @Override
    public void showSignIndex(SignIndexBean bean, boolean succ, String code, String errMsg, boolean tabChange) {
        if (succ) {
            this.signIndex = bean;
            // The read timer starts only on the first successful load, and only when hasYd is set.
            if (firstLoad && hasYd) {
                firstLoad = false;
                startReadTimer();
            }
            // Hides the alternate back icon that a failed load may have shown.
            backViewAlt.setVisibility(View.GONE);
            // Post a day-change event on the first visit of the day
            String date = UserDataManager.getInstance().getStringValue("enter_sign_index_date");
            // Today is formatted as year-month-day and compared with the stored date; the first
            // success of each day stores it and posts a day-changed event, so later loads that day
            // post nothing.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String currentDate = formatter.format(new Date());
            if (!currentDate.equals(date)) {
                UserDataManager.getInstance().putString("enter_sign_index_date", currentDate);
                EventBus.getDefault().post(MessageEvent.dayChangedEvent());
            }

            int[] width_height = MathUtils.getPicWidthHeight(bean.item_list_banner);
            // The banner is resized only when both picture dimensions are positive.
            if (width_height[0] > 0 && width_height[1] > 0) {
                ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                // Keeps the picture's aspect ratio at the banner's current width: a 750 by 300
                // picture on a 1080-pixel-wide banner gives 1080 / 750 * 300 = 432.
                int height = (int) ((float) bannerView.getWidth() / (float) width_height[0] * (float) width_height[1]);
                params.height = height;
                bannerView.setLayoutParams(params);
            }
            // PostBindAction runs 250 ms later on the main thread.
            Observable.timer(250L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PostBindAction(this));
            if (bean.isLogin()) {
                ImageLoader.loadImage(getContext(), bean.user.avatar, R.drawable.taoui_sign_icon_avatar, avatarView);
                phoneText.setText(bean.user.nick);
            } else {
                // A logged-out user gets the placeholder avatar and a login prompt in place of the
                // nick.
                ImageLoader.loadImage(getContext(), "", R.drawable.taoui_sign_icon_avatar, avatarView);
                phoneText.setText("立即登录");
            }
            titleText.setText(bean.home_title);
            titleText2.setText(bean.home_title);

            bindWindows(signIndex.windows);
            timeCountText.setText(String.valueOf(bean.remain_score));
            moneyText.setText(bean.available_amount);
            // An empty account_change_tip makes the line INVISIBLE rather than GONE, so the layout
            // keeps its space.
            if (!TextUtils.isEmpty(signIndex.account_change_tip)) {
                signCountText.setText(signIndex.account_change_tip);
                signCountText.setVisibility(View.VISIBLE);
            } else {
                signCountText.setVisibility(View.INVISIBLE);
            }
            if (!bean.isLogin()) { // Not logged in: clear the cached user info
                UserDataManager.getInstance().setBindUserInfo((UserInfoBean) null);
            }
            // Tabs and pages are rebuilt only when the caller passes tabChange; otherwise the
            // existing pager stays.
            if (tabChange) {
                List<ChannelBean> list = bean.channel_list;
                if (list != null && list.size() > 0) {
                    tabSection.recyclerTab.setVisibility(View.VISIBLE);
                    tabSection.viewPager.setVisibility(View.VISIBLE);
                    // padding is 10 dp converted to pixels.
                    int padding = ImageLoader.dpToPx(AppManager.getApplication(), 10.0f);// 10dp
                    int itemWidth;
                    // Up to four channels share the width minus both paddings: a 1080-pixel screen
                    // with a 30-pixel padding and 3 channels gives (1080 - 60) / 3 = 340.
                    if (bean.channel_list.size() <= 4) {
                        itemWidth = (ScreenUtils.getAppScreenWidth() - padding - padding) / bean.channel_list.size();
                        // The right padding here is 10 raw pixels, not the dp value.
                        tabSection.recyclerTab.setPadding(padding, 0, 10, 0);
                    } else {
                        // More than four channels use the screen width minus one padding divided
                        // by 4.3, so about 4.3 tabs fit on screen: (1080 - 30) / 4.3 gives 244.
                        itemWidth = (int) ((ScreenUtils.getAppScreenWidth() - padding) / 4.3f);
                        tabSection.recyclerTab.setPadding(padding, 0, 0, 0);
                    }
                    tabSection.tabAdapter.setItemWidth(itemWidth);
                    // Old page fragments are dropped, and one IntegralListFragment is made per
                    // channel.
                    tabSection.fragments.clear();
                    // Defaults to the first channel; if several channels have is_primary set to 1,
                    // the last of them wins.
                    int primaryIndex = 0;
                    for (int i = 0; i < bean.channel_list.size(); i++) {
                        Fragment fragment = IntegralListFragment.newInstance(bean.channel_list.get(i).channel_id, fromPage);
                        tabSection.fragments.add(fragment);
                        // Every tab is unselected first, so only the primary tab is selected
                        // afterwards.
                        bean.channel_list.get(i).isSelected = false;
                        if (bean.channel_list.get(i).is_primary == 1) {
                            primaryIndex = i;
                        }
                    }
                    bean.channel_list.get(primaryIndex).isSelected = true;
                    tabSection.tabAdapter.setData(bean.channel_list);
                    // A new adapter replaces the old one, so the pager shows the new fragment
                    // list.
                    tabSection.pagerAdapter = new DefaultFragmentStatePageAdapter(getChildFragmentManager(), tabSection.fragments);
                    tabSection.viewPager.setAdapter(tabSection.pagerAdapter);
                    // The tab strip and the pager are moved to the same index, so they start in
                    // step.
                    tabSection.tabAdapter.selectItem(primaryIndex);
                    tabSection.viewPager.setCurrentItem(primaryIndex);
                } else {
                    // A null or empty channel list hides both the tab strip and the pager.
                    tabSection.recyclerTab.setVisibility(View.GONE);
                    tabSection.viewPager.setVisibility(View.GONE);
                }
            }
            updateAlarmIcon();
            // When toList was requested, two runnables are posted 150 ms and 200 ms later and the
            // flag is cleared, so only the first successful load does this; that branch does not
            // call updateNetworkState(0) itself.
            if (toList) {
                appBar.postDelayed(new CollapseAppBarRunnable(this), 150);
                appBar.postDelayed(new SignIndexRunnable(this), 200);
                toList = false;
            } else {
                updateNetworkState(0);
            }
        } else {
            // A failed load sets the failure state and, on a standalone page, shows the alternate
            // back icon, which the next success hides again.
            updateNetworkState(1009);
            if (hasBack) {
                backViewAlt.setVisibility(View.VISIBLE);
            }
        }
        refreshLayout.a();
        refreshLayout.a(false);
    }

    @Override
    public void showSignOk(SignOkBean bean, boolean succ, String code, String errMsg) {
        if (succ) {
            // Counts the score up from its current value by win_score; a win of zero or less skips
            // the animation.
            int before = signIndex.remain_score;
            int after = bean.win_score;
            if (after > 0) {
                animateScore(before, after);
            }
            // Posted on every success, before the sign list is updated.
            EventBus.getDefault().post(MessageEvent.signSuccessEvent());
            // Marks only the first unsigned day as signed, sets is_sign and shows the updated
            // items in signInDialog, then returns; a list in which every day is signed changes
            // nothing.
            if (null != signIndex && null != signIndex.sign_list) {
                for (int i = 0; i < signIndex.sign_list.size(); i++) {
                    if (signIndex.sign_list.get(i).is_sign != 1) {
                        signIndex.sign_list.get(i).is_sign = 1;
                        signIndex.is_sign = 1;
                        signInDialog.showSignItems(signIndex.sign_list, true);
                        return;
                    }
                }
            }
        } else {
            // Code 403 sends the user to login with the sign route as the target.
            if (String.valueOf(403).equals(code)) {
                openSignPage("exampleapp://sign");
            } else if ("20002".equals(code)) {
                showSignOkDialog(errMsg, null);
                checkMinutesIfLoggedIn();
            } else if (!TextUtils.isEmpty(errMsg)) {
                showMessage(errMsg);
            }
        }
    }

    @Override
    public void showSpecial(SpecialBean data, boolean succ, String code, String errMsg) {
    }

    /**
     * Counts the score up (or down) by the given amount.
     */
    private void animateScore(int before, int after) {
        // Builds the values the animator steps through: before 100 and after 3 give 100, 101, 102,
        // 103, and a negative after counts down, so -2 gives 100, 99, 98.
        int[] key = new int[Math.abs(after) + 1];
        if (after >= 0) {
            for (int i = 0; i <= after; i++) {
                key[i] = before + i;
            }
        } else {
            for (int i = 0; i <= Math.abs(after); i++) {
                key[i] = before - i;
            }
        }
        // ofInt moves through the values in order over 800 ms, and SignAnimatorListener receives
        // each one.
        ValueAnimator animator = ValueAnimator.ofInt(key);
        animator.setDuration(800);
        animator.addUpdateListener(new SignAnimatorListener(this));
        animator.start();
    }

    private void showSignOkDialog(String title, String tip) {
        // Nothing is shown when the fragment has no activity.
        FragmentActivity act = getActivity();
        if (null != act) {
            // Built once and passed to dispatchEvent only at that point; later calls just refresh
            // its content.
            if (null == signOkDialog) {
                signOkDialog = new SignOKDialog(act);
                dispatchEvent(signOkDialog);
            }
            signOkDialog.showContent(title, tip, null);
            signOkDialog.show();
        }
    }

    /**
     * Opens the login page with the given target.
     */
    private void openSignPage(String value) {
        // pageName identifies the page to the login route, and value is the destination passed
        // along.
        AppManager.routeToLogin(getActivity(), pageName, value);
    }

    // Accessors used by the listener classes.
    public static void loadDataFor(SignIndexFragment fragment, boolean isShowLoading, boolean isShowProgress, boolean loadSign) {
        fragment.loadData(isShowLoading, isShowProgress, loadSign);
    }

    public static void refreshActions(SignIndexFragment fragment) {
        fragment.refreshActionViews();
    }

    public static void handleResultCode(SignIndexFragment fragment, int state) {
        fragment.updateNetworkState(state);
    }

    public static AppBarLayout getAppBar(SignIndexFragment fragment) {
        return fragment.appBar;
    }

    public static TextView getTimeCountText(SignIndexFragment fragment) {
        return fragment.timeCountText;
    }

    public static SignInPresenter getPresenterRef(SignIndexFragment fragment) {
        return fragment.presenter;
    }

    public static boolean checkLogin(SignIndexFragment fragment, String targetView) {
        return fragment.requireLogin(targetView);
    }

    public static void showRuleDialog(SignIndexFragment fragment) {
        fragment.showSignRuleDialog();
    }

    /**
     * Each tick adds one to readSeconds and redraws the hint, which is how the count reaches the
     * 30-tick target.
     */
    public static void tickReadTimer(SignIndexFragment fragment) {
        fragment.readSeconds++;
        fragment.updateTaskHint();
    }

    /**
     * Always marks the page as standalone, so it loads in onActivityCreated, keeps its back icons
     * and posts enter events on resume even if it is never made visible through
     * setUserVisibleHint.
     */
    public static SignIndexFragment newInstance(boolean toList, boolean hasYd) {
        SignIndexFragment fragment = new SignIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HAS_BACK, true);
        bundle.putBoolean(KEY_TO_LIST, toList);
        bundle.putBoolean("parameter_has_yd", hasYd);
        fragment.setArguments(bundle);
        return fragment;
    }

    // ===================================================
    // MessageEvent listener
    // ===================================================

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Actions other than the listed cases are ignored.
        switch (event.getAction()) {
            case "tht_message_login_out":
            case "tht_message_login_in": {
                // On login or logout the app bar expands without animation, and MessageDelayAction
                // runs on the main thread after 100 ms on a standalone page or after 1000 ms
                // otherwise.
                appBar.setExpanded(true, false);
                Observable.timer(hasBack ? 100 : 1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MessageDelayAction(this));
                break;
            }
            case "message_to_sign": {
                openActionIndex(event);
                break;
            }
            case "message_action_done":
            case "message_video_action_done": {
                // A finished action reloads the data; the progress flag is on unless the event
                // data is 1.
                loadData(false, !"1".equals(event.getData()), true);
                break;
            }
        }
    }

    private void openActionIndex(MessageEvent event) {
        // Acts only when the event data equals this activity's toString, so an event meant for
        // another activity instance is ignored, and only while today is unsigned.
        if (getActivity().toString().equals(event.getData())) {
            if (signIndex.is_sign == 0) {
                // The first time, ads are requested with the code 2400 and showAds opens the
                // dialog when they arrive; after that, the cached ads open it at once.
                if (adsBean == null) {
                    presenter.requestAds("2400");
                } else {
                    showAds(adsBean, "2400", true, "");
                }
            }
        }
    }

    @Override
    public void showAds(ADsBean bean, String code, boolean succ, String errMsg) {
        // Success caches the ads for later openActionIndex calls; failure shows nothing.
        if (succ) {
            adsBean = bean;
        } else {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The sign list is copied into a new list for the dialog; this needs signIndex to be
        // loaded.
        SignInDialog.SignInData signInData = new SignInDialog.SignInData(
                new ArrayList<SignInfoBean.SignItem>(signIndex.sign_list), null, adsBean);
        // The dialog is built once, and its data and click callback are replaced on each call.
        if (signInDialog == null) {
            signInDialog = new SignInDialog(activity);
            dispatchEvent(signInDialog);
        }
        signInDialog.setData(signInData);
        signInDialog.setOnSignClickListener(new SignInCallback(this));
        signInDialog.show();
    }

    @Override
    public void showCheckMinutes(CheckMinutesBean data, boolean succ, String code, String errMsg) {
        if (succ) {
            // The flag is written only for a logged-in user and is keyed by uid followed by
            // tht_check_minutes, so each account keeps its own flag.
            if (signIndex != null && signIndex.isLogin()) {
                UserDataManager.getInstance().putString(signIndex.user.tht_uid + "tht_check_minutes", "1");
            }
        }
    }

}
