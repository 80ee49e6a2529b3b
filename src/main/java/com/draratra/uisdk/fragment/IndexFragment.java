/*
 * Runs the SDK home screen and fills it from presenter callbacks. AdsPresenter results arrive in
 * the on...Loaded methods. onIndexLoaded builds a ViewPager of IndexSecondFragment pages, one per
 * channel, with a horizontal RecyclerView tab strip. It also applies the theme header and search
 * banner, and queues popup, float and sign-in content. Dialogs are queued in DialogManager and
 * shown only once canShowDialogs finds no load-status flag set to false. Those flags live in the
 * host BaseActivity when there is one, otherwise in this fragment's own map. Lifecycle hooks
 * register with EventBus, post enter and exit analytics events under a fresh session id, and write
 * a detach flag into the arguments. The listener classes reach private state through the static
 * accessors at the end.
 */
package com.draratra.uisdk.fragment;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.ClipBean;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.FloatsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.evlaza.library_comres.bean.SearchConfigBean;
import com.evlaza.library_comres.bean.SloganBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.ThemeBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;
import com.evlaza.library_comres.utils.DensityUtil;
import com.evlaza.library_comres.utils.NotProguard;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.IndexTabAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.draratra.uisdk.weight.PicDialog;
import com.draratra.uisdk.weight.SearchChooseDialog;
import com.draratra.uisdk.weight.SignInDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AdsPresenter;
import unnamed.AdsView;
import unnamed.AnimatedTextUpdater;
import unnamed.AppBarOffsetListener3;
import unnamed.AppManager;
import unnamed.BackClickListener6;
import unnamed.BaseDialog3;
import unnamed.ClipChecker;
import unnamed.ClipSuccessAction;
import unnamed.DelayedRefreshAction;
import unnamed.DelayedStartAction;
import unnamed.FloatClickListener2;
import unnamed.FloatCloseClickListener2;
import unnamed.ForcedLoginClickListener;
import unnamed.ImageLoader;
import unnamed.IndexAppBarListener;
import unnamed.IndexClickListener;
import unnamed.IndexDateSubscriber;
import unnamed.IndexFragmentClickListener;
import unnamed.IndexSignInListener;
import unnamed.LoginImageClickListener2;
import unnamed.LoginRefreshCallback;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.PopupDialogListener;
import unnamed.ReachedDurationPredicate;
import unnamed.ResourceIds;
import unnamed.SearchBannerClickListener;
import unnamed.SearchKeywordCallback;
import unnamed.SearchTipsTimerSubscriber;
import org.greenrobot.eventbus.EventBus;
import unnamed.TabItemClickListener2;
import unnamed.TabPageChangeListener2;
import unnamed.TabSetupAction;
import unnamed.TitleBottomClickListener2;
import unnamed.UserDataManager;
import unnamed.VideoDoneDialog;
import org.greenrobot.eventbus.Subscribe;
import rx.schedulers.Schedulers;
import rx.Subscription;

/**
 * Implements AdsView, so the presenter reports every load result back through the overridden
 * on...Loaded callbacks below.
 */
public class IndexFragment extends ThtBaseFragment<AdsView, AdsPresenter> implements AdsView {
    public ImageView title_image, header_image, badge_image;
    public ImageView floatImg, floatCloseImg;
    /**
     * EventBus event type handled in onMessageEvent: it dismisses the showing picture popup and
     * turns popups off in UserDataManager.
     */
    public static final String POP_CLOSE_EVENT = "pop_close";
    public TextView tv_tip, message_num;
    public View con_badge;
    public View titleTopContainer;
    public View lin_title;
    public View paddingView;
    public TextView couponCountTxt;//优惠券数量
    public View couponCountCon;//优惠券容器
    public ConstraintLayout con_iv;
    /**
     * Timer that rotates the search hint; startSearchTipRotation replaces it and
     * cancelSearchTipRotation stops it on pause.
     */
    public Subscription rotationSub;
    /**
     * Hint currently shown in the search bar; set to null when the theme hides the search bar, and
     * written by the listeners through setSearchTip.
     */
    public SearchInfoBean.SearchTip searchTip;
    public SearchInfoBean searchInfo;
    public View iv_search_ic;
    public ImageView iv_back;
    public View con_message;
    public View con_search;//搜索按钮
    public TextView tv_search;//搜索内容
    public ImageView iv_login;
    public View con_login;
    public ImageView iv_clip_guide;
    /**
     * Popup chosen in onIndexLoaded; its popup_id is sent with the "popup" analytics event
     * whenever a PicDialog is attached, so it must be set before such a dialog shows.
     */
    public PopupsBean pop_bean;
    /**
     * Picture popup currently attached; resetState, updateWindowVisibility and the pop-close event
     * dismiss it.
     */
    public PicDialog dialog;
    /**
     * Pending clipboard check; checkClipboard cancels any earlier one before starting a new one,
     * and onDestroyView cancels it with the view.
     */
    public Subscription check_sub;
    /**
     * Channel list behind the tabs; setupTabs replaces it as a whole, and
     * TabFragmentAdapter.getCount, createTabView and selectChannel read it.
     */
    public List<ChannelBean> channels = new ArrayList<>();
    /**
     * One page per channel in the same order as channels; setupSecondFragments rebuilds it before
     * setupTabs runs, so both lists have the same size.
     */
    public List<IndexSecondFragment> fragments = new ArrayList<>();
    /**
     * Read from the "hasSign" argument; enables the sign-in flow on first load and the
     * sign-related login events.
     */
    public boolean has_sign = false;
    public SignInDialog sign_dialog;
    /**
     * Time of the last tap isFastClick accepted; rejected taps do not move it.
     */
    public long lastClickTime3 = 0L;
    public AppBarLayout appBarLayout;
    public View status_bar_view;
    public TextView tv_1;
    public TextView tv_2;
    public String pageName = "home";
    /**
     * View visibility constant taken from the "backVisible" argument and passed straight to
     * iv_back; when the argument is absent getInt returns 0, which is View.VISIBLE.
     */
    public int backVisible;
    public IndexTabAdapter tab_adapter;
    public RecyclerView tab_recycler;
    /**
     * Pager adapter; setupTabs creates a new one every time channels arrive.
     */
    public TabFragmentAdapter tab_adapter2;
    public ViewPager view_pager;

    /**
     * Every dialog shown through showDialogFromQueue, in show order; access is synchronized on
     * this in dispatchEvent and findVisibleDialog.
     */
    public List<BaseDialog3> dialogs = new ArrayList<>();

    /**
     * Load flags such as getStart, getSign, getads and clip, used only when the host is not a
     * BaseActivity; any false value holds back dialogs.
     */
    public Map<String, Boolean> loadStatus = new ConcurrentHashMap<>(4);
    /**
     * Key of the boolean detach flag: saveDetachFlag writes it into the arguments, onHiddenChanged
     * clears it when shown, and onCreate reads the same key from saved state.
     */
    public String restore = "tht_index_detach";
    /**
     * Restore flag read in onCreate and reset to false in onCreateView.
     */
    public boolean restart = false;
    /**
     * Makes the sign-in and popup handling in onIndexLoaded run only on the first successful index
     * load of this instance.
     */
    public boolean is_first = true;

    /**
     * Factory with every option; the view reads "hasSign", "backVisible" and
     * "parameter_source_page" from these arguments in onCreateView.
     */
    @NotProguard
    public static IndexFragment newInstance(int back, int login, boolean mPopWindow, String source_page, boolean hasSign) {
        IndexFragment newFragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("backVisible", back);
        bundle.putInt("loginVisible", login);
        bundle.putBoolean("isPopWindow", mPopWindow);
        bundle.putBoolean("hasSign", hasSign);
        bundle.putBoolean("hasSign", hasSign);
        bundle.putString("parameter_source_page", source_page);

        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Factory without source page or sign flag; sourcPage then becomes "" in bindViews and hasSign
     * reads as false.
     */
    @NotProguard
    public static IndexFragment newInstance(int back, int login, boolean mPopWindow) {
        IndexFragment newFragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("backVisible", back);
        bundle.putInt("loginVisible", login);
        bundle.putBoolean("isPopWindow", mPopWindow);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Factory without sign flag, so has_sign reads as false and the sign-in dialog is never
     * requested.
     */
    @NotProguard
    public static IndexFragment newInstance(int back, int login, boolean mPopWindow, String source_page) {
        IndexFragment newFragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("backVisible", back);
        bundle.putInt("loginVisible", login);
        bundle.putBoolean("isPopWindow", mPopWindow);
        bundle.putString("parameter_source_page", source_page);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Factory with only a source page; backVisible then defaults to 0, so the back icon is
     * visible, and hasSign to false.
     */
    public static IndexFragment newInstance(String source_page) {
        IndexFragment f = new IndexFragment();
        Bundle args = new Bundle();
        args.putString("parameter_source_page", source_page);
        f.setArguments(args);
        return f;
    }
    /**
     * Source page sent in every analytics header and passed to each channel page; bindViews turns
     * null into "".
     */
    public String sourcPage;

    /**
     * Registers with EventBus here; onDestroyView unregisters. The daily reset, state reset and
     * delayed start follow in that order.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);

        EventBus.getDefault().register(this);

        // Once per calendar day, compared as yyyy-MM-dd text, stores today and resets to 0 the
        // shown count of every popup and float whose show_rule is 1. Those items can then show
        // again up to their show_rule_limit.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (!simpleDateFormat.format(new Date()).equals(UserDataManager.getInstance().getClearTime())) {
            UserDataManager.getInstance().setClearTime(simpleDateFormat.format(new Date()));
            List<PopupsBean> mPopList = UserDataManager.getInstance().getPopupsList();
            for (int i = 0; i < mPopList.size(); i++) {
                if (mPopList.get(i).show_rule == 1) {
                    UserDataManager.getInstance().setShowRuleLimitPop(mPopList.get(i).popup_id, 0);
                }
            }

            List<FloatsBean> mFloatList = UserDataManager.getInstance().getFloatsList();
            for (int i = 0; i < mFloatList.size(); i++) {
                if (mFloatList.get(i).show_rule == 1) {
                    UserDataManager.getInstance().setShowRuleLimitFloat(mFloatList.get(i).float_id, 0);
                }
            }
        }
        // Clears the getStart flag, presenter data and any open pop or sign dialogs before the
        // delayed start.
        resetState(false);
        // After 3 s, DelayedStartAction runs on an io thread, not the main thread.
        Observable.timer(3 * 1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DelayedStartAction(this));
    }

    /**
     * Turns on lazy loading and sets getStart to false at once, so canShowDialogs stays false
     * until onIndexLoaded succeeds.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLazyLoad(true);
        putLoadStatus("getStart", false);
        if (savedInstanceState != null)
            restart = savedInstanceState.getBoolean(restore, false);
        KLog.e("IndexFragment reStart", restart);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //页面初始化
        rootView = inflater.inflate(ResourceIds.layout.taoui_index_app, container, false);
        // Reads the arguments without a null check; all four factories set them, so the fragment
        // must be created through one of them.
        has_sign = getArguments().getBoolean("hasSign");
        backVisible = getArguments().getInt("backVisible");
        sourcPage = getArguments().getString("parameter_source_page");
        // Binds the base class's loading and error views before the page views are bound.
        bindLoadingViews();
        bindViews(rootView);
        initStatusBar(rootView);
        boolean is4GFirstShow = restart;
        // restart is consumed here, so only the first view creation after a restore sees it.
        restart = false;
        // Sets AppManager.pendingFlag when the host is not a BaseActivity.
        if (!(getActivity() instanceof BaseActivity)) {
            AppManager.pendingFlag = true;
        }

        return rootView;
    }


    /**
     * Cancels the clipboard check and the badge timer before the view goes, so their callbacks do
     * not touch released views. Then it unregisters from EventBus and marks the arguments as
     * detached.
     */
    @Override
    public void onDestroyView() {
        if (check_sub != null) {
            check_sub.unsubscribe();
            check_sub = null;
        }

        cancelBadgeTimer();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        saveDetachFlag();
    }

    /**
     * Marks the arguments as detached when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        saveDetachFlag();
    }

    /**
     * Marks the arguments as detached whenever state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveDetachFlag();
    }

    /**
     * Shown: clears the detach flag, shows a queued dialog if loading is complete, schedules a
     * refresh, reloads the message count and opens a new session for the "enter" event (state
     * "0"). Hidden: dismisses the visible dialog and posts "exit" (state "1") under the current
     * session.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //显示界面
            if (getArguments() != null) {
                getArguments().putBoolean(restore, false);
            }
            if (canShowDialogs()) {

                showNextDialog();

            }

            scheduleRefresh();
            requestPresenterUpdate();
            // A fresh session id is made before the enter event, so that event and the later exit
            // event share it.
            sessionId = String.valueOf(System.currentTimeMillis());
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "0", sourcPage, "2");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            eventParams.type = sourcPage;
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "enter", eventParams);
            PostEventUtils.postEvent(eventItem, true);
        } else {
            //隐藏界面
            BaseDialog3 visibleDialog = findVisibleDialog();
            if (visibleDialog != null) {
                visibleDialog.dismissSafely();
            }
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "1", sourcPage, "2");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "exit", eventParams);
            PostEventUtils.postEvent(eventItem, true);
        }
    }

    /**
     * Stops the search hint timer and posts "exit" only when not hidden; a hidden fragment already
     * posted its exit in onHiddenChanged.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(IndexFragment.class.getSimpleName());
        cancelSearchTipRotation();//停止搜索Tip轮播
        if (!isHidden()) {
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "1", sourcPage, "2");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "exit", eventParams);
            PostEventUtils.postEvent(eventItem, true);
        }
        // signPending survives exactly one pause after a 403 sign attempt: signRetry keeps it
        // through the pause caused by the login screen, and onResume clears signRetry so the next
        // pause clears signPending.
        if (!signRetry) {
            signPending = false;
        }
    }

    /**
     * Expands the app bar without animation, then turns refresh back on for the current page and
     * scrolls it to the top with a refresh; currentTab must index into fragments.
     */
    @NotProguard
    public void scrollToTop() {
        if (appBarLayout != null) {
            //滑动到最上，展开搜索栏
            appBarLayout.setExpanded(true, false);
        }
        if (fragments.size() > 0) {
            fragments.get(currentTab).setRefreshEnabled(true);
            fragments.get(currentTab).scrollToTopAndRefresh();
        }
    }

    /**
     * Delays the refresh by 10 ms, or 600 ms on API levels above 28. The timer runs on the
     * computation scheduler and DelayedRefreshAction runs on the main thread.
     */
    public void scheduleRefresh() {
        long delay =  10;
        if (Build.VERSION.SDK_INT > 28) {
            delay = 600;
        }
        Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DelayedRefreshAction(this));
    }

    /**
     * Shows the next queued dialog only when no load flag is still false.
     */
    public void showPendingDialogs() {
        if (canShowDialogs()) {
            showNextDialog();
        }
    }

    /**
     * Starts the hint rotation at a random tip, opens a new session and posts "enter" if visible.
     * A BaseActivity host only gets the message count reloaded. Otherwise a visible fragment
     * dismisses its top dialog, refreshes and reloads, and pending dialogs are then offered.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(IndexFragment.class.getSimpleName()); //手动统计页面
        MobclickAgent.onEvent(getActivity(), "eb_home");
        startSearchTipRotation(true);//开始轮播Tip
        sessionId = String.valueOf(System.currentTimeMillis());
        if (!isHidden()) {

            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "0", sourcPage, "2");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            eventParams.type = sourcPage;
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "enter", eventParams);
            PostEventUtils.postEvent(eventItem, true);
        }
        if (isHostedByBaseActivity()) {
            requestPresenterUpdate();
        } else {
            if (isFragmentVisible()) {
                dismissTopDialog();
                scheduleRefresh();
                requestPresenterUpdate();
            }
            showPendingDialogs();
        }

        // Cleared after resume so the next onPause may drop signPending; see onPause.
        signRetry = false;
    }

    /**
     * Only dialogs that report themselves dismissible are closed, with animation; others stay
     * open.
     */
    private void dismissTopDialog() {
        BaseDialog3 base = findVisibleDialog();
        if (base != null && base.isDismissible()) {
            base.dismissAnimated();
        }
    }

    /**
     * Looks up all header views and wires their click listeners; it must run after the arguments
     * are read, since iv_back uses backVisible.
     */
    private void bindViews(View containerView) {
        floatImg = containerView.findViewById(ResourceIds.id.index_iv_float);
        floatCloseImg = containerView.findViewById(ResourceIds.id.index_iv_float_close);
        con_badge = containerView.findViewById(ResourceIds.id.con_badge);
        con_iv = containerView.findViewById(ResourceIds.id.con_iv);
        iv_clip_guide = containerView.findViewById(ResourceIds.id.iv_clip_guide);
        // The clickable search area is the tv_click view; applySearchConfig may narrow its width.
        con_search = containerView.findViewById(ResourceIds.id.tv_click);
        tv_search = containerView.findViewById(ResourceIds.id.tv_search);
        couponCountTxt = containerView.findViewById(ResourceIds.id.tv_count);
        couponCountCon = containerView.findViewById(ResourceIds.id.con_coupon_count);
        tv_tip = containerView.findViewById(ResourceIds.id.tv_tip);
        titleTopContainer = containerView.findViewById(ResourceIds.id.con_title_top);
        lin_title = containerView.findViewById(ResourceIds.id.lin_title_bottom);
        paddingView = containerView.findViewById(ResourceIds.id.v_pad);
        iv_search_ic = containerView.findViewById(ResourceIds.id.iv_search_ic);
        iv_back = containerView.findViewById(ResourceIds.id.iv_back);
        con_message = containerView.findViewById(ResourceIds.id.con_message);
        // The message container starts visible; updateMessageBadge hides it when no message data
        // arrives.
        con_message.setVisibility(View.VISIBLE);
        con_message.setOnClickListener(new IndexClickListener(this));
        message_num = containerView.findViewById(ResourceIds.id.tv_message_num);
        main_message_img = containerView.findViewById(ResourceIds.id.iv_message);
        main_message_img.setBackgroundResource(ResourceIds.drawable.taoui_ic_message_1);
        iv_back.setVisibility(backVisible);//设置返回图标是否隐藏
        tv_1 = containerView.findViewById(ResourceIds.id.tv_1);
        tv_2 = containerView.findViewById(ResourceIds.id.tv_2);
        title_image = containerView.findViewById(ResourceIds.id.iv_title);
        header_image = containerView.findViewById(ResourceIds.id.iv_header);
        badge_image = containerView.findViewById(ResourceIds.id.iv_badge);
        TitleBottomClickListener2 cl = new TitleBottomClickListener2(this);
        lin_title.setOnClickListener(cl);
        // Re-enables popups and floats on each view creation; onIndexLoaded or the pop-close event
        // can turn popups off again.
        UserDataManager.getInstance().setPopWindow(true);
        UserDataManager.getInstance().setFloatWindow(true);

        if (sourcPage == null) {
            sourcPage = "";
        }

        // The tab strip is a horizontal RecyclerView fed by IndexTabAdapter, separate from the
        // ViewPager that holds the pages.
        tab_recycler = containerView.findViewById(ResourceIds.id.recycler_tab);
        tab_adapter = new IndexTabAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab_recycler.setLayoutManager(linearLayoutManager);
        tab_recycler.setAdapter(tab_adapter);
        view_pager = containerView.findViewById(ResourceIds.id.viewpage);
        appBarLayout = containerView.findViewById(ResourceIds.id.app_bar);
        // Header collapse changes go to AppBarOffsetListener3, which can call applyHeader through
        // the static accessor.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener3(this));
        iv_login = containerView.findViewById(ResourceIds.id.iv_login);
        con_login = containerView.findViewById(ResourceIds.id.con_login);
        con_login.setOnClickListener(new IndexFragmentClickListener(this));
        iv_login.setOnClickListener(new LoginImageClickListener2(this));
        iv_back.setOnClickListener(new BackClickListener6(this));
    }


    /**
     * Start data set by onStartLoaded; onIndexLoaded reads home_header_style from it without a
     * null check, so start must succeed before index results arrive.
     */
    public StartBean startBean;


    //重置所有状态
    private void resetState(boolean showNetWorkError) {
        putLoadStatus("getStart", false);
        presenter.resetData();
        updateNetworkState(1008);
        if (dialog != null) {
            dialog.dismissSafely();
            dialog = null;
        }

        if (sign_dialog != null) {
            sign_dialog.dismissSafely();
            sign_dialog = null;
        }
    }


    @Override
    public AdsPresenter createPresenter() {
        return new AdsPresenter();
    }


    /**
     * Centres the selected tab. It finds the middle of the visible range and shifts the first
     * visible item by its distance from the target. Example: visible 2..6 gives middle 4; target 7
     * gives offset -3 and toPos 5, so items 5..9 show with 7 in the middle. toPos is clamped to
     * 0..size-1.
     */
    private void scrollTabTo(int position) {
        if (channels == null) return;
        //滚动到中间居中显示
        if (position <= 0 && position >= channels.size() - 1) {
            return;
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) tab_recycler.getLayoutManager());
        if (layoutManager == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int middle = (first + last) / 2;
        int offset = middle - position;
        int toPos = first - offset;
        if (toPos < 0) {
            toPos = 0;
        }
        if (toPos > channels.size() - 1) {
            toPos = channels.size() - 1;
        }
        layoutManager.scrollToPositionWithOffset(toPos, 0);

    }

    /**
     * Sizes the placeholder under the status bar to the screen width and the status bar height
     * plus 2 dp. setStatusBar is then called with false.
     */
    private void initStatusBar(View rootView) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        status_bar_view = rootView.findViewById(ResourceIds.id.status_bar_view);
        ViewGroup.LayoutParams layoutParams = status_bar_view.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(AppManager.getApplication()) + ImageLoader.dpToPx(AppManager.getApplication(), 2.0f);
        status_bar_view.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(getActivity(), false);
    }


    /**
     * On failure only the error state is shown, with code -1. On success the search config and
     * theme go first, then the badge and channel pages. The first load also handles sign-in and
     * the popup; floats, load flags and the compact header follow.
     */
    @Override
    public void onIndexLoaded(final IndexBean bean, boolean isSuccess, String message) {
        showErrorState(isSuccess, -1);
        if (isSuccess) {
            final ThemeBean themeBean = bean.theme;
            List<PopupsBean> pop_list = bean.popups;
            final List<FloatsBean> floats = bean.floats;
            final List<ChannelBean> channels = bean.channels;
            final SloganBean sloganBean = bean.slogan;
            final IndexBean.PromotionRes promotionImgs = bean.item_activity_tag;
            final SearchConfigBean searchConfigBean = bean.search;
            final IndexBean.SignConfig signConfigBean = bean.sign;
            IndexBean.ThemeBean2 theme2 = bean.theme2;
            applySearchConfig(searchConfigBean);
            boolean showSearch = themeBean.isShowSearch();//是否显示搜索条
            // When the search bar is shown, loadSearch answers in onSearchInfoLoaded, which starts
            // the hint rotation.
            if (showSearch) {
                presenter.loadSearch();
            } else {
                searchTip = null;
            }
            applyThemeHeader(bean);//顶部图片显示
            UserDataManager.getInstance().setSloganBean(sloganBean);//保存Slogan
            // A badge image shows only when badge_url is set, for the timeout given by
            // showBadgeTimed.
            if (!TextUtils.isEmpty(sloganBean.badge_url)) {
                badge_image.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(getContext(), sloganBean.badge_url, ResourceIds.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, badge_image);
                showBadgeTimed(sloganBean.badge_timeout);
            } else {
                badge_image.setVisibility(View.GONE);
            }

            // An empty or null channel list leaves the existing pages and tabs as they were.
            if (channels != null && channels.size() > 0) {
                setupSecondFragments(channels, sloganBean, themeBean);
                setupTabs(channels);
                // A single primary channel needs no tab strip, so it is hidden.
                if (channels.size() == 1 && channels.get(0).is_primary == 1) {
                    tab_recycler.setVisibility(View.GONE);
                } else {
                    tab_recycler.setVisibility(View.VISIBLE);
                }
                // Pull-to-refresh on the pages is off when home_header_style is "1".
                setSecondFragmentsBanner(!"1".equals(startBean.home_header_style));
            }
            if (is_first) {
                is_first = false;
                // When the sign config allows the dialog, the old sign data is dropped and getSign
                // is set false to hold back dialogs. loadSignData(true) then leads to
                // onSignInfoLoaded. Otherwise a user returning from login for sign-in gets a short
                // toast that today's sign-in is already done.
                if (signConfigBean != null && has_sign) {//限制首次加载
                    if (signConfigBean.isShowSignDialog()) {
                        sign_info = null;
                        sign_goods = null;
                        putLoadStatus("getSign", false);
                        presenter.loadSignData(true);
                    } else {
                        if (signPending) {
                            BaseActivity.showShortToast("今日已签到，明天再来吧");
                            signPending = false;
                        }
                    }
                }

                // Saves the popup list and queues a PicDialog for only the first popup still under
                // its limit. Example: counts [2, 0] with limits [2, 3] pick the second. If none
                // qualifies, popups are turned off.
                if (pop_list != null && pop_list.size() > 0 && UserDataManager.getInstance().isPopWindow()) {
                    UserDataManager.getInstance().setPopupsList(pop_list);
                    List<PopupsBean> pop_arr = new ArrayList<>();
                    for (int i = 0; i < pop_list.size(); i++) {
                        if (UserDataManager.getInstance().getShowRuleLimitPop(pop_list.get(i).popup_id) < pop_list.get(i).show_rule_limit) {
                            pop_bean = pop_list.get(i);
                            pop_arr.add(pop_bean);
                            break;
                        }
                    }
                    if (pop_arr.size() > 0) {
                        PicDialog.PicData picData = new PicDialog.PicData(new ArrayList<>(pop_arr));
                        picData.indexFragment = this;
                        DialogManager.getInstance().addDialogBean(getActivity(), new DialogManager.DialogBean<>(picData, PicDialog.class));
                    } else {
                        UserDataManager.getInstance().setPopWindow(false);
                    }
                }

            }

            // Shows only the first float whose shown count is still below its show_rule_limit;
            // floats are checked on every successful load, not just the first.
            if (floats != null && floats.size() > 0 && UserDataManager.getInstance().isFloatWindow()) {
                UserDataManager.getInstance().setFloatsList(floats);
                for (int i = 0; i < floats.size(); i++) {
                    if (UserDataManager.getInstance().getShowRuleLimitFloat(floats.get(i).float_id) < floats.get(i).show_rule_limit) {
                        showFloatAd(floats.get(i));
                        break;
                    }
                }

            }

            if (promotionImgs != null) {
                UserDataManager.getInstance().setPromotionRes(promotionImgs);
            }
            // getStart turns true only here, after everything has been queued, so queued dialogs
            // can now show.
            putLoadStatus("getStart", true);
            if (canShowDialogs()) {
                showNextDialog();
            }
            // Header style "1" starts collapsed: the bar collapses without animation and the
            // header gets the 0.75 layout.
            if ("1".equals(startBean.home_header_style)) {
                appBarLayout.setExpanded(false, false);
                applyHeaderOffset(0.75f);
            }
            // Passes state 0 to updateNetworkState once the page is built.
            updateNetworkState(0);
        }

    }

    /**
     * Last header offset; updateMessageBadge reapplies it when the message container hides.
     */
    public float appBarOffset = 0.0f;

    /**
     * Lays out the header for offset, which runs from 0.75 (compact) to 1 (full). At 1 the bar is
     * 45 dp high with 10 dp margins and 18 dip text. At 0.75 it is 33.75 dp high with 17 dip text,
     * and each margin grows by the whole back or message width, since (1-0.75)/0.25 = 1.
     */
    private void applyHeaderOffset(float offset) {
        int backWidth = iv_back.getVisibility() == View.VISIBLE ? iv_back.getWidth() : 0;
        int conMsgWidth = con_message.getVisibility() == View.VISIBLE ? con_message.getWidth() : 0;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lin_title.getLayoutParams();
        layoutParams.height = (int) (ImageLoader.dpToPx(AppManager.getApplication(), 45f) * offset);
        layoutParams.leftMargin = (int) (ImageLoader.dpToPx(AppManager.getApplication(), 10f) + backWidth * ((1f - offset) / 0.25f));
        layoutParams.rightMargin = (int) (ImageLoader.dpToPx(AppManager.getApplication(), 10f) + conMsgWidth * ((1f - offset) / 0.25f));
        lin_title.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = tv_search.getLayoutParams();
        layoutParams2.height = (int) (ImageLoader.dpToPx(AppManager.getApplication(), 36f) * offset);
        tv_search.setLayoutParams(layoutParams2);
        tv_search.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (14 + (4 * offset)));
        //图片切换
        if (offset == 0.75f) {
            main_message_img.setBackgroundResource(ResourceIds.drawable.taoui_ic_message_1);
        } else {
            main_message_img.setBackgroundResource(ResourceIds.drawable.taoui_ic_message_2);
        }
        //con_iv
        con_iv.setTranslationY((4 * offset - 4) * iv_clip_guide.getHeight());
        //con_badge
        ViewGroup.LayoutParams layoutParams1 = con_badge.getLayoutParams();
        // The badge container height follows the slide: clip guide plus padding plus the negative
        // translation, so at 0.75 only the padding height is left.
        layoutParams1.height = (int) (iv_clip_guide.getHeight() + paddingView.getHeight() + con_iv.getTranslationY());
        con_badge.setLayoutParams(layoutParams1);
    }

    /**
     * Turns pull-to-refresh on or off for every page.
     */
    public void setSecondFragmentsBanner(boolean refreshEnabled) {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setRefreshEnabled(refreshEnabled);
        }
    }

    /**
     * Makes one IndexSecondFragment per channel with its channel, slogan, theme, position and
     * source page. Only page 0 gets bannerBgIsVisiable true, and every page shares scrollListener.
     */
    public void setupSecondFragments(List<ChannelBean> list, SloganBean sloganBean, ThemeBean theme) {
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            IndexSecondFragment fragment = new IndexSecondFragment();

            Bundle bundle = new Bundle();
            if (list.get(i) != null) {
                bundle.putSerializable("channelbean", list.get(i));
            }
            if (sloganBean != null) {
                bundle.putSerializable("slogan", sloganBean);
            }
            if (theme != null) {
                bundle.putSerializable("themebean", theme);
            }
            if (i == 0) {
                bundle.putBoolean("bannerBgIsVisiable", true);
            } else {
                bundle.putBoolean("bannerBgIsVisiable", false);
            }
            bundle.putSerializable("position", i);
            bundle.putString("parameter_source_page", sourcPage);
            fragment.setArguments(bundle);
            fragment.setOnScrollChangeListener(scrollListener);
            fragments.add(fragment);
        }
    }

    /**
     * Builds a tab view. title_show_type "1" gives a text tab; anything else gives an image tab.
     * Position 0 starts selected: 16 dip bold text with the indicator shown, while other tabs get
     * 14 dip normal text.
     */
    public View createTabView(int position) {
        //判断标签的类型是文字标签还是图片标签
        if ("1".equals(channels.get(position).title_show_type)) {
            //构建文字tab
            View tabView = LayoutInflater.from(getActivity()).inflate(ResourceIds.layout.taoui_custom_tab_layout_text, null);
            TextView tabTv = (TextView) tabView.findViewById(ResourceIds.id.taoui_tab_item_id);
            View iv_selected = tabView.findViewById(ResourceIds.id.iv_selected);
            tabTv.setText(channels.get(position).channel_name);
            tabTv.setTextColor(getResources().getColor(ResourceIds.color.taoui_text_dark));
            if (position == 0) {
                tabTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tabTv.setTypeface(Typeface.DEFAULT_BOLD);
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                tabTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tabTv.setTypeface(Typeface.DEFAULT);
                iv_selected.setVisibility(View.GONE);
            }
            return tabView;
        } else {
            View tabView = LayoutInflater.from(getActivity()).inflate(ResourceIds.layout.taoui_custom_tab_layout_img, null);
            ImageView tabIv = (ImageView) tabView.findViewById(ResourceIds.id.taoui_tab_item_id);
            View iv_selected = tabView.findViewById(ResourceIds.id.iv_selected);
            iv_selected.setVisibility(View.GONE);
            //获取Url,从Url里面得到图片的宽和高，根据高动态设置宽，和动态设置图片
            String title_pic_url = channels.get(position).title_pic_url;
            // The image size is parsed from a URL ending in _width_height.ext. Example:
            // "…_200_60.png" gives w=200 and h=60, so the width is 200*tabHeight/60 for a 30 dp
            // tall tab. A URL without that pattern makes parsing throw.
            String strPicWH = title_pic_url.substring(0, title_pic_url.lastIndexOf("_"));
            int w = Integer.valueOf(strPicWH.substring(strPicWH.lastIndexOf("_") + 1));
            String strHW = title_pic_url.substring(title_pic_url.lastIndexOf("_") + 1);
            int h = Integer.valueOf(strHW.substring(0, strHW.lastIndexOf(".")));
            ViewGroup.LayoutParams layoutParams = tabIv.getLayoutParams();
            int tabHeight = new DensityUtil(getActivity()).dip2px(30);
            layoutParams.width = w * tabHeight / h;
            tabIv.setLayoutParams(layoutParams);
            ImageLoader.displayImageSimple(getActivity(), channels.get(position).title_pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute, tabIv);
            //设置选中状态下的UI状态
            if (position == 0) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);
            }

            return tabView;
        }

    }

    /**
     * Replaces channels and binds a new pager adapter. Removing old page listeners first stops
     * listeners from piling up over repeated loads. The offscreen limit equals the channel count,
     * so every page stays alive.
     */
    public void setupTabs(List<ChannelBean> list) {
        channels = list;
        tab_adapter2 = new TabFragmentAdapter(getChildFragmentManager());
        //ViewPager绑定Adapter
        view_pager.setAdapter(tab_adapter2);
        view_pager.clearOnPageChangeListeners();
        view_pager.setOffscreenPageLimit(list.size());
        tab_adapter.setData(list);
        tab_adapter.setOnItemClickListener(new TabItemClickListener2(this));
        //选取了第一条数据进行显示
        tab_adapter.selectPosition(0);
        view_pager.addOnPageChangeListener(new TabPageChangeListener2(this));
        // TabSetupAction runs after 300 ms on the timer's default computation scheduler, as no
        // observeOn is given.
        Observable.timer(300L, TimeUnit.MILLISECONDS).subscribe(new TabSetupAction(this));
    }

    /**
     * On success stores the message summary and redraws the badge; a failure keeps the old state.
     */
    @Override
    public void onMessageLoaded(MessageSimpleBean bean, boolean isSuccess, String message) {
        if (isSuccess) {
            messageSimple = bean.message;
            updateMessageBadge();
        }
    }

    /**
     * New search info restarts the hint rotation from the first tip instead of a random one.
     */
    @Override
    public void onSearchInfoLoaded(SearchInfoBean bean, boolean isSuccess, String message) {
        if (isSuccess) {
            searchInfo = bean;
            startSearchTipRotation(false);
        }
    }

    public ImageView main_message_img;
    public MessageSimpleBean.MessageSimple messageSimple;

    /**
     * Without message data the container hides and the header is laid out again without the
     * message width. Otherwise the unread count is shown, capped as "99+" above 99 (120 shows
     * "99+"), and a count of 0 hides the number.
     */
    private void updateMessageBadge() {
        if (messageSimple == null) {
            con_message.setVisibility(View.GONE);
            applyHeaderOffset(appBarOffset);
        } else {
            String count = "";
            con_message.setVisibility(View.VISIBLE);
            count = count + messageSimple.unread_count;
            if (messageSimple.unread_count > 99)
                count = "99+";
            if (messageSimple.unread_count == 0) {
                message_num.setVisibility(View.GONE);
            } else {
                message_num.setVisibility(View.VISIBLE);
            }
            message_num.setText(count);
        }
    }

    public long lastBadgeTime = -1L;
    public long badgeTime;
    public long badgeTickTime = 0L;
    /**
     * Badge timer; cancelBadgeTimer unsubscribes it before a new one starts and when the view is
     * destroyed.
     */
    public Subscription mSubscriptionBadge;

    private void cancelBadgeTimer() {
        if (mSubscriptionBadge != null) {
            //取消图片的轮询
            mSubscriptionBadge.unsubscribe();
            mSubscriptionBadge = null;
        }
    }

    /**
     * Hides the badge if the date stored under tht_dadge_show_date is today. Otherwise it polls
     * every timerInterval ms for the timeout plus 5 ticks; a timeout that is not a number means
     * 3000. Example: "3000" gives 3000/200+5 = 20 ticks.
     */
    private void showBadgeTimed(String badge_timeout) {
        String tht_dadge_show_date = UserDataManager.getInstance().getStringValue("tht_dadge_show_date");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = simpleDateFormat.format(new Date());
        //如果一天之内显示过了，就不显示了
        if (today.equals(tht_dadge_show_date)) {
            badge_image.setVisibility(View.GONE);
            return;
        }

        int showTimeMillis = 3000;
        try {
            showTimeMillis = Integer.parseInt(badge_timeout);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        int loopTimes = showTimeMillis / timerInterval + 5;
        cancelBadgeTimer();
        mSubscriptionBadge = Observable.interval(timerInterval, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).map(new ReachedDurationPredicate(this, loopTimes)).observeOn(AndroidSchedulers.mainThread()).subscribe(new IndexDateSubscriber(this));
    }

    /**
     * Badge polling period in milliseconds, also the divisor for the tick count in showBadgeTimed.
     */
    public int timerInterval = 200;

    /**
     * Applies the theme2 images and colours. The title image spans the screen width with its
     * height scaled by the size parsed from its URL. Example: a 750x200 image on a 1080 px screen
     * gets 1080*200/750 = 288 px.
     */
    private void applyThemeHeader(IndexBean indexBean) {
        IndexBean.ThemeBean2 theme2 = indexBean.theme2;
        if (theme2 != null) {
            if (!TextUtils.isEmpty(theme2.title_img)) {
                // The coupon count animates only when need_coupon_count is "1"; otherwise it is
                // INVISIBLE, which still keeps its layout space.
                if ("1".equals(theme2.need_coupon_count)) {
                    couponCountCon.setVisibility(View.VISIBLE);
                    animateCouponCount(indexBean.theme.coupon_total);
                } else {
                    couponCountCon.setVisibility(View.INVISIBLE);
                }
                ViewGroup.LayoutParams layoutParams = title_image.getLayoutParams();
                int screenWidth;
                int screenHeight;
                if (MathUtils.getPicWidthHeight(theme2.title_img)[0] > 0 && MathUtils.getPicWidthHeight(theme2.title_img)[1] > 0) {
                    screenWidth = ScreenUtils.getScreenWidth();
                    screenHeight = MathUtils.getPicWidthHeight(theme2.title_img)[1];
                    layoutParams.width = screenWidth;
                    layoutParams.height = (int) (((float) screenWidth) * (((float) screenHeight) / MathUtils.getPicWidthHeight(theme2.title_img)[0]));
                }
                title_image.setLayoutParams(layoutParams);

                ImageLoader.displayImage(getContext(), theme2.title_img, ResourceIds.drawable.taoui_ic_get_counpy, ImageView.ScaleType.FIT_XY, title_image);
            }
            if (!TextUtils.isEmpty(theme2.header_img)) {
                ImageLoader.displayImage(getContext(), theme2.header_img, ResourceIds.drawable.taoui_index_title_bg, ImageView.ScaleType.FIT_XY, header_image);
            }

            if (!TextUtils.isEmpty(theme2.txt_color)) {
                // Colour values come without the leading "#", such as "FF0000"; a malformed value
                // makes Color.parseColor throw.
                int currentColor = Color.parseColor("#" + theme2.txt_color);
                tv_1.setTextColor(currentColor);
                tv_2.setTextColor(currentColor);
            }
            if (!TextUtils.isEmpty(theme2.coupon_count_color)) {
                couponCountTxt.setTextColor(Color.parseColor("#" + theme2.coupon_count_color));
            }
        }
    }

    /**
     * Stores the search config and shows the clip guide only when url is set. url_range is the
     * percentage of the screen width taken off the clickable search area. Example: "30" on a 1080
     * px screen leaves 756 px; a non-number keeps the width. The guide image is sized to the
     * screen width like the title image.
     */
    private void applySearchConfig(final SearchConfigBean searchConfigBean) {
        searchConfig = searchConfigBean;
        UserDataManager.getInstance().setSearchConfig(searchConfigBean);
        if (!TextUtils.isEmpty(searchConfigBean.url)) {
            con_iv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(searchConfigBean.url_range)) {
                //根据url_range计算点击区域的宽度
                try {
                    float aFloat = Float.valueOf(searchConfigBean.url_range);
                    ViewGroup.LayoutParams layoutParams = con_search.getLayoutParams();
                    layoutParams.width = (int) (((100.0f - aFloat) / 100.0f) * MathUtils.getScreenWidth());
                    con_search.setLayoutParams(layoutParams);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                }
            }
            con_search.setOnClickListener(new SearchBannerClickListener(this, searchConfigBean));
            int screenWidth;
            int screenHeight;
            if (MathUtils.getPicWidthHeight(searchConfigBean.pic)[0] > 0 && MathUtils.getPicWidthHeight(searchConfigBean.pic)[1] > 0) {
                ViewGroup.LayoutParams layoutParams = iv_clip_guide.getLayoutParams();
                screenWidth = ScreenUtils.getScreenWidth();
                screenHeight = MathUtils.getPicWidthHeight(searchConfigBean.pic)[1];
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (((float) screenWidth) * (((float) screenHeight) / MathUtils.getPicWidthHeight(searchConfigBean.pic)[0]));
                iv_clip_guide.setLayoutParams(layoutParams);
            }
            ImageLoader.displayImageSimple(getActivity(), searchConfigBean.pic, ResourceIds.drawable.taoui_bg_default_iv_translute, iv_clip_guide);
        } else {
            con_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the coupon text up or down from its current number to count over 800 ms. Equal
     * numbers skip the animation. If either side is not an integer, the text is set directly.
     */
    private void animateCouponCount(String count) {
        if (!TextUtils.isEmpty(count)) {
            try {
                int startNumber;
                if (!TextUtils.isEmpty(couponCountTxt.getText())) {
                    startNumber = Integer.valueOf(couponCountTxt.getText().toString());
                } else {
                    startNumber = 0;
                }
                int endNumber = Integer.valueOf(count);
                if (startNumber == endNumber) {
                    return;
                }
                ValueAnimator animator = ValueAnimator.ofInt(startNumber, endNumber);
                animator.setDuration(800);
                animator.addUpdateListener(new AnimatedTextUpdater(this));
                animator.start();
            } catch (Exception e1) {
                couponCountTxt.setText(count);
            }
        }
    }

    /**
     * 显示对应网络情况
     */
    private void showErrorState(boolean isSuccess, int code) {
        if (!isSuccess) {
            updateNetworkState(1009);
            if (code == -3 || code == -1) {
                noNetText.setOnClickListener(new ForcedLoginClickListener(this));
            }
        }
    }

    /**
     * Reads the first plain-text clipboard item. Text handled less than 12 hours (43,200 s) ago is
     * skipped, compared with the second-based time saved by showDialogFromQueue. Other texts are
     * ignored, checked asynchronously or offered in a search dialog, depending on the BaseActivity
     * tests.
     */
    private void checkClipboard() {
        if (getActivity() == null) {
            return;
        }
        KLog.e("checkClip  IndexFragment");
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //判断剪切板是否包含文本
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && null != clipboardManager.getPrimaryClipDescription() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            //获取剪切板的剪切数据集
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                //从数据集中获取第一条文本数据
                CharSequence clipText = clipData.getItemAt(0).getText();
                if (TextUtils.isEmpty(clipText)) {
                    return;
                }
                ClipBean clipSearchBean = UserDataManager.getInstance().getClipSearchBean();
                if (clipSearchBean != null) {
                    if (clipText.toString().equals(clipSearchBean.clipText)) {
                        //判断是否距离上次处理时间超过12小时
                        if (System.currentTimeMillis() / 1000 - clipSearchBean.time <= 12 * 60 * 60) {
                            return;
                        }
                    }
                }
                KLog.e("剪贴板内容  index", clipText + "----------" + (clipSearchBean == null ? "" : clipSearchBean.clipText + "//" + clipSearchBean.time));
                boolean isTaoOrdernum = BaseActivity.isCurrencyText(clipText.toString());

                // Text that passes isValidClipText is ignored unless it also passes
                // isCurrencyText, and currency text that is also a currency token is ignored.
                if (BaseActivity.isValidClipText(clipText.toString()) && !isTaoOrdernum) {
                    return;
                }

                if (isTaoOrdernum && BaseActivity.isCurrencyToken(clipText.toString())) {
                    return;
                }

                // Link or currency text starts one async ClipChecker check with the clip flag set
                // false, which holds back dialogs until a callback runs. Plain text passing
                // isChineseTextLength queues a SearchChooseDialog instead.
                if (BaseActivity.isLinkText(clipText) || isTaoOrdernum) {
                    if (check_sub != null) {
                        check_sub.unsubscribe();
                        check_sub = null;
                    }

                    putLoadStatus("clip", false);
                    check_sub = ClipChecker.getInstance().check(new ClipSuccessAction(this, clipText), new SearchKeywordCallback(this, clipText));
                } else if (!BaseActivity.isChineseTextLength(clipText)) {
                    return;
                } else {
                    SearchChooseDialog.Data data = new SearchChooseDialog.Data(clipText.toString());
                    data.indexFragment = this;
                    DialogManager.getInstance().addPublicDialogBean(new DialogManager.DialogBean<>(data, SearchChooseDialog.class));
                    if (canShowDialogs()) {
                        showDialogFromQueue();
                    }
                }
            }
        }
    }

    /**
     * Adopts a PicDialog shown by someone else: it keeps the dialog, attaches the popup listener
     * and records a "popup" event with pop_bean's id. Any other dialog type is ignored.
     */
    public void showPicDialog(BaseDialog3 dialog) {
        if (dialog instanceof PicDialog) {
            this.dialog = (PicDialog) dialog;
            ((PicDialog) dialog).setListener(new PopupDialogListener(this));

            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "0", sourcPage, "1");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            eventParams.ad_id = String.valueOf(pop_bean.popup_id);
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "popup", eventParams);
            PostEventUtils.addEvent(getActivity(), eventItem);
        }
    }


    /**
     * 搜索轮播
     */
    private void startSearchTipRotation(boolean isRandom) {
        if (rotationSub != null) {
            rotationSub.unsubscribe();
        }
        if (searchInfo == null) {
            return;
        }
        if (searchInfo.search_tips == null || searchInfo.search_tips.size() == 0) {
            searchInfo.search_tips = new ArrayList<>();
            SearchInfoBean.SearchTip dataBean = new SearchInfoBean.SearchTip();
            dataBean.tip_txt = "搜索商品";
            searchInfo.search_tips.add(dataBean);
        }
        int count = searchInfo.search_tips.size();
        int i = isRandom ? new Random().nextInt(count) : 0;
        rotationSub = Observable.interval(2000L, 3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchTipsTimerSubscriber(this, i));
    }

    /**
     * Sign-in status stored by onSignInfoLoaded; onSpecialLoaded, onAdsLoaded and onSignOkLoaded
     * read its sign_list.
     */
    public SignInfoBean sign_info;
    public GoodsBean sign_goods;
    public ADsBean top_bean;
    public ADsBean sign_ad;
    /**
     * Analytics session id; a new one is made on every resume and every time the fragment is
     * shown.
     */
    public String sessionId;

    public String getPageName() {

        return pageName;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * On success keeps the start data and stores its pid and cart_pid in UserDataManager. It then
     * requests the sign config and refreshes the login state. On failure it shows any message and
     * the error state with the returned state code.
     */
    @Override
    public void onStartLoaded(StartBean bean, int state, boolean success, String message) {
        if (success) {
            startBean = bean;
            UserDataManager.getInstance().setSdkPid(startBean.pid);
            UserDataManager.getInstance().putSdkCartPid(bean.cart_pid);
            presenter.loadSign();
            refreshLoginStatus();
        } else {
            if (!TextUtils.isEmpty(message)) {
                showMessage(message);
            }
            showErrorState(success, state);
        }
    }

    private void refreshLoginStatus() {
        AppManager.fetchUserInfo(new LoginRefreshCallback(this));
    }

    /**
     * Marks getSign loaded and uses the first item of the list as the sign goods, or null on
     * failure or an empty list. It then queues a SignInDialog built from a copy of sign_info's
     * list; sign_info must already be set.
     */
    @Override
    public void onSpecialLoaded(SpecialBean bean, boolean isSuccess, String arrowKey, String message) {
        putLoadStatus("getSign", true);
        if (!isSuccess || bean == null || bean.list == null || bean.list.size() <= 0) {
            sign_goods = null;
        } else {
            sign_goods = bean.list.get(0);
        }

        SignInDialog.SignInData signInData = new SignInDialog.SignInData(new ArrayList<SignInfoBean.SignItem>(sign_info.sign_list), sign_goods, sign_ad);
        signInData.indexFragment = this;
        DialogManager.getInstance().addDialogBean(getActivity(), new DialogManager.DialogBean<>(signInData, SignInDialog.class));
        if (canShowDialogs()) {
            showNextDialog();
        }
    }

    /**
     * A "2200" result becomes the top ad and "2100" the sign ad, each only on success. For "2100",
     * success or not, getads is marked loaded and a SignInDialog is queued with whatever sign ad
     * is held.
     */
    @Override
    public void onAdsLoaded(ADsBean bean, String promotionId, boolean isSuccess, String message) {
        if (isSuccess) {
            if (promotionId.equals("2200")) {//广告
                top_bean = bean;
            } else if (promotionId.equals("2100")) {//签到弹窗相关
                sign_ad = bean;
            }
        }
        if (promotionId.equals("2100")) {
            putLoadStatus("getads", true);
            SignInDialog.SignInData signInData = new SignInDialog.SignInData(new ArrayList<SignInfoBean.SignItem>(sign_info.sign_list), sign_goods, sign_ad);
            signInData.indexFragment = this;
            DialogManager.getInstance().addDialogBean(getActivity(), new DialogManager.DialogBean<>(signInData, SignInDialog.class));
            if (canShowDialogs()) {
                showNextDialog();
            }
        }

    }

    /**
     * Acts only when shouldShow is set. If the user has not signed, getads is marked false and
     * sign_info stored. Ads for "2100" are then requested, whose result queues the dialog in
     * onAdsLoaded. Otherwise the next dialog is offered. getSign is marked loaded either way.
     */
    @Override
    public void onSignInfoLoaded(SignInfoBean bean, boolean isSuccess, String code, String message, boolean shouldShow) {
        if (shouldShow) {
            if (isSuccess && !bean.isSign()) {
                putLoadStatus("getads", false);
                sign_info = bean;
                presenter.loadAds("2100");
            } else {
                if (canShowDialogs()) {
                    showNextDialog();
                }
            }
            putLoadStatus("getSign", true);
        }
    }

    /**
     * Success marks only the first unsigned day as signed and redraws the dialog; example: is_sign
     * [1,1,0,0] sets the third day. Code 403 opens login and sets both retry flags. 20002 redraws
     * the current list, and anything else toasts the message. sign_dialog must be attached.
     */
    @Override
    public void onSignOkLoaded(SignOkBean bean, boolean isSuccess, String code, String message) {
        if (isSuccess) {
            if (sign_info != null && sign_info.sign_list != null) {
                for (int i = 0; i < sign_info.sign_list.size(); i++) {

                    if (sign_info.sign_list.get(i).is_sign != 1) {
                        sign_info.sign_list.get(i).is_sign = 1;
                        sign_info.is_sign = 1;
                        sign_dialog.showSignItems(sign_info.sign_list, true);
                        break;
                    }
                }
            }
        } else if (String.valueOf(403).equals(code)) {
            AppManager.routeToLogin(getActivity(), getPageName(), null);
            signPending = true;
            signRetry = true;
        } else if (String.valueOf(20002).equals(code)) {
            sign_dialog.showSignItems(sign_info.sign_list, true);
        } else {
            if (!TextUtils.isEmpty(message)) {
                BaseActivity.showShortToast(message);
            }
        }
    }

    /**
     * Set when a sign attempt needed login; a later login event then triggers
     * presenter.onLoginChanged, and onIndexLoaded shows the already-signed toast.
     */
    public boolean signPending = false;
    /**
     * Keeps signPending through the pause caused by opening the login screen; see onPause.
     */
    public boolean signRetry = false;

    /**
     * Shows the float at 20% of the screen width, with its height from the size in the URL.
     * Example: 1080 px wide and "…_120_150.png" give 216 x 270 px. Both float views get their
     * listeners and a "float" analytics event is recorded.
     */
    private void showFloatAd(FloatsBean bean) {
        String strPicWH = bean.pic_url.substring(0, bean.pic_url.lastIndexOf("_"));
        int w = Integer.valueOf(strPicWH.substring(strPicWH.lastIndexOf("_") + 1));
        String strHW = bean.pic_url.substring(bean.pic_url.lastIndexOf("_") + 1);
        int h = Integer.valueOf(strHW.substring(0, strHW.lastIndexOf(".")));

        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = floatImg.getLayoutParams();
        layoutParams.width = dm.widthPixels * 20 / 100;
        layoutParams.height = dm.widthPixels * 20 / 100 * h / w;
        floatImg.setLayoutParams(layoutParams);
        ImageLoader.displayImageSimple(getActivity(), bean.pic_url, ResourceIds.drawable.taoui_bg_default_iv, floatImg);
        floatCloseImg.setVisibility(View.VISIBLE);
        floatImg.setVisibility(View.VISIBLE);
        floatCloseImg.setOnClickListener(new FloatCloseClickListener2(this, bean));
        floatImg.setOnClickListener(new FloatClickListener2(this, bean));

        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "0", sourcPage, "1");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        eventParams.ad_id = String.valueOf(bean.float_id);
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "float", eventParams);
        PostEventUtils.addEvent(getActivity(), eventItem);
    }

    /**
     * Hides both the float image and its close button.
     */
    private void hideFloatAd() {
        floatCloseImg.setVisibility(View.GONE);
        floatImg.setVisibility(View.GONE);
    }

    /**
     * Applies the UserDataManager flags: popups off dismisses the attached popup, and floats off
     * hides both float views once they exist.
     */
    @NotProguard
    public void updateWindowVisibility() {
        if (!UserDataManager.getInstance().isPopWindow()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        if (!UserDataManager.getInstance().isFloatWindow()) {
            if (floatCloseImg != null && floatImg != null) {
                floatCloseImg.setVisibility(View.GONE);
                floatImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断是否可以显示弹框
     */
    public boolean canShowDialogs() {
        if (!isHostedByBaseActivity()) {
            Collection<Boolean> values = loadStatus.values();
            if (values.size() > 0) {
                for (Boolean value : values) {
                    if (value != null) {
                        if (!value) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return ((BaseActivity) getActivity()).isAllLoaded();
    }

    /**
     * Takes the next dialog from the host or from this fragment's queue, then wires it by type.
     * Sign-in dialogs get the sign click listener, and picture popups get the popup listener plus
     * a "popup" event. VideoDoneDialog gets a reference back to this fragment.
     */
    public void showNextDialog() {
        if (getActivity() == null) {
            return;
        }
        BaseDialog3 dialog3;
        if (isHostedByBaseActivity()) {
            dialog3 = ((BaseActivity) getActivity()).showNextDialog();
        } else {
            dialog3 = showDialogFromQueue();
        }

        if (dialog3 instanceof SignInDialog) {
            sign_dialog = (SignInDialog) dialog3;
            sign_dialog.setOnSignClickListener(new IndexSignInListener(this));
        } else if (dialog3 instanceof PicDialog) {
            dialog = (PicDialog) dialog3;
            dialog.setListener(new PopupDialogListener(this));
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(getPageName(), getSessionId(), "0", sourcPage, "1");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            eventParams.ad_id = String.valueOf(pop_bean.popup_id);
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "popup", eventParams);
            PostEventUtils.addEvent(getActivity(), eventItem);
        } else if (dialog3 instanceof VideoDoneDialog) {
            ((VideoDoneDialog) dialog3).setIndexFragment(this);
        }
    }

    /**
     * True only when attached to an activity that is a BaseActivity.
     */
    private boolean isHostedByBaseActivity() {
        return getActivity() != null && getActivity() instanceof BaseActivity;
    }

    /**
     * Asks the host for its showing dialog when it is a BaseActivity; otherwise scans this
     * fragment's own list.
     */
    private boolean hasVisibleDialog() {
        if (isHostedByBaseActivity()) {
            return ((BaseActivity) getActivity()).getShowingDialog() != null;
        }
        return findVisibleDialog() != null;
    }

    private boolean isFragmentVisible() {
        return isVisible();
    }

    /**
     * Only the message count is reloaded here.
     */
    private void requestPresenterUpdate() {
        presenter.loadMessage();
    }

    // 800ms 内的重复调用视为快速点击
    public boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also treats a clock moved backwards by under 800 ms as a fast click. Example:
        // accepted at 1000 ms, a tap at 1500 ms is rejected and 1000 stays the reference, so the
        // tap at 1900 is accepted.
        if (Math.abs(currentTimeMillis - lastClickTime3) < 800L) {
            return true;
        }
        lastClickTime3 = currentTimeMillis;
        return false;
    }

    /**
     * Clears whichever flag map applies, the host's or this fragment's, which makes canShowDialogs
     * true until new flags are put.
     */
    private void clearLoadStatus() {
        if (isHostedByBaseActivity()) {
            ((BaseActivity) getActivity()).loadStatus.clear();
        } else {
            loadStatus.clear();
        }
    }

    /**
     * Returns the first showing dialog in show order, or null; it locks on the same monitor as
     * dispatchEvent.
     */
    public BaseDialog3 findVisibleDialog() {
        synchronized (this) {
            if (dialogs != null) {
                for (BaseDialog3 dialog3 : dialogs) {
                    if (dialog3 != null && dialog3.isShowing()) {
                        return dialog3;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works only while attached and visible. A showing dialog blocks the queue, unless it and the
     * next queued dialog are both clipboard or search-choose dialogs; then the old one is
     * dismissed and replaced. A shown ClipSearchDialog saves its text with the time in seconds,
     * which checkClipboard uses for its 12-hour skip.
     */
    public BaseDialog3 showDialogFromQueue() {
        KLog.e("IndexFragment", isFragmentVisible());
        if (getActivity() != null && isFragmentVisible()) {
            BaseDialog3 dialog = findVisibleDialog();
            if (dialog != null) {
                if ((dialog instanceof ClipSearchDialog) || dialog instanceof SearchChooseDialog) {
                    if (DialogManager.getInstance().getNextDialogClass(getActivity()) == ClipSearchDialog.class
                            || (DialogManager.getInstance().getNextDialogClass(getActivity()) == SearchChooseDialog.class)) {
                        dialog.dismissSafely();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }

            BaseDialog3 dialog3 = DialogManager.getInstance().getDialog(getActivity());
            if (dialog3 != null) {
                dispatchEvent(dialog3);
                dialog3.show();
                if (dialog3 instanceof ClipSearchDialog) {
                    ClipSearchDialog clipSearchDialog = (ClipSearchDialog) dialog3;
                    if (clipSearchDialog.clipData != null) {
                        UserDataManager.getInstance().setClipSearchBean(new ClipBean(clipSearchDialog.clipData.clipText, System.currentTimeMillis() / 1000));
                    }
                }
            }
            return dialog3;
        }
        return null;
    }

    /**
     * Records a shown dialog so findVisibleDialog can find it; both lock on this.
     */
    @Override
    public void dispatchEvent(BaseDialog3 dialog3) {
        synchronized (this) {
            dialogs.add(dialog3);
        }
    }

    /**
     * Runs on the main thread. Pop-close disables popups. Login with a pending sign-in reloads
     * through the presenter. The home protocol reloads the current page, and the channel protocol
     * selects the channel whose id is the String data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//声明订阅方法
    public void onMessageEvent(MessageEvent event) {
        if (POP_CLOSE_EVENT.equals(event.getType())) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            UserDataManager.getInstance().setPopWindow(false);
        } else if (has_sign && signPending && "tht_message_login_in".equals(event.getType())) {
            presenter.onLoginChanged();
        } else if (has_sign && signPending && "tht_message_login_in_start".equals(event.getType())) {
        } else if (has_sign && signPending && "tht_message_login_in_failure".equals(event.getType())) {
        } else if (has_sign && "tht_message_login_out".equals(event.getType())) {
        } else if ("message_tht_protocol_home".equals(event.getType())) {
            if (fragments.size() > 0)
                fragments.get(currentTab).clearAndReload();
        } else if ("message_tht_protocol_channel".equals(event.getType())) {
            if (getActivity() == null) {
                return;
            }

            if (event.getData() != null && event.getData() instanceof String) {
                selectChannel(((String) event.getData()));
            }
        } else if ("message_sign_icon_change".equals(event.getType())) {
        }
        // Independent of the chain above: every login or logout event refreshes the login state
        // and the message count.
        if ("tht_message_login_in".equals(event.getType()) || "tht_message_login_out".equals(event.getType())) {
            refreshLoginStatus();
            requestPresenterUpdate();
        }
    }

    /**
     * The reference is kept after unsubscribing; startSearchTipRotation unsubscribes it again
     * before replacing it.
     */
    private void cancelSearchTipRotation() {
        if (rotationSub != null) {
            rotationSub.unsubscribe();
        }
    }

    /**
     * Moves the pager to the first channel with a matching id and refreshes that page from the
     * top; an empty or unknown id changes nothing.
     */
    private void selectChannel(String channel_id) {
        if (TextUtils.isEmpty(channel_id)) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channel_id.equals(channels.get(i).channel_id)) {
                view_pager.setCurrentItem(i);
                fragments.get(i).scrollToTopAndRefresh();
                return;
            }
        }
    }

    public float offset = 0.0f;

    /**
     * Re-applies the status bar style only when the fragment becomes visible to the user while
     * resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed())
            StatusUtils.setStatusBar(getActivity(), false);
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
    }

    /**
     * One listener shared by every channel page, created with this fragment at construction.
     */
    public IndexSecondFragment.ScrollChangeListener scrollListener = new IndexAppBarListener(this);

    public SearchConfigBean searchConfig;

    /**
     * Serves pages from fragments by position and takes the count from channels. The two lists are
     * rebuilt together in onIndexLoaded, so indexes stay in range.
     */
    public class TabFragmentAdapter extends FragmentStatePagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return channels.size();
        }
    }

    /**
     * Index of the selected page in fragments, used by scrollToTop and the home-protocol reload.
     */
    public int currentTab;

    /**
     * Creates the arguments if none exist, then sets the detach flag to true.
     */
    private void saveDetachFlag() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putBoolean(restore, true);
    }

    // 宿主为 BaseActivity 时加载状态记录在宿主中
    private void putLoadStatus(String key, Boolean value) {
        // The flag is written to the host's map when hosted by BaseActivity, so canShowDialogs and
        // the host read the same state.
        if (isHostedByBaseActivity()) {
            ((BaseActivity) getActivity()).loadStatus.put(key, value);
        } else {
            loadStatus.put(key, value);
        }
    }

    // Static accessors used by the listener classes.
    public static AppBarLayout getAppBarLayout(IndexFragment fragment) {
        // Gives the listener classes the app bar they expand or collapse.
        return fragment.appBarLayout;
    }

    public static ImageView getBadgeImage(IndexFragment fragment) {
        return fragment.badge_image;
    }

    public static TextView getCouponCountText(IndexFragment fragment) {
        return fragment.couponCountTxt;
    }

    /**
     * Popup whose id the listeners report with popup events.
     */
    public static PopupsBean getCurrentPopup(IndexFragment fragment) {
        return fragment.pop_bean;
    }

    /** The tick the badge time was last resumed at; -1 while a dialog pauses it. */
    public static long getLastBadgeTime(IndexFragment fragment) {
        return fragment.lastBadgeTime;
    }

    /**
     * Stores the tick when badge counting resumed, or -1 while paused; see the getter.
     */
    public static void setLastBadgeTime(IndexFragment fragment, long tick) {
        fragment.lastBadgeTime = tick;
    }

    /** The last tick counted. */
    public static long getLastPauseTime(IndexFragment fragment) {
        return fragment.badgeTickTime;
    }

    /**
     * Stores the last badge tick counted by the badge timer.
     */
    public static void setLastPauseTime(IndexFragment fragment, long tick) {
        fragment.badgeTickTime = tick;
    }

    /** The ticks counted so far. */
    public static long getLastRequestTime(IndexFragment fragment) {
        return fragment.badgeTime;
    }

    /**
     * Stores the number of badge ticks counted so far.
     */
    public static void setLastRequestTime(IndexFragment fragment, long ticks) {
        fragment.badgeTime = ticks;
    }

    public static MessageSimpleBean.MessageSimple getMessageSimple(IndexFragment fragment) {
        return fragment.messageSimple;
    }

    public static String getPage(IndexFragment fragment) {
        return fragment.getPageName();
    }

    public static PicDialog getPicDialog(IndexFragment fragment) {
        return fragment.dialog;
    }

    public static AdsPresenter getPresenter(IndexFragment fragment) {
        return fragment.presenter;
    }

    public static SearchInfoBean getSearchInfo(IndexFragment fragment) {
        return fragment.searchInfo;
    }

    public static SearchInfoBean.SearchTip getSearchTip(IndexFragment fragment) {
        return fragment.searchTip;
    }

    public static void setSearchTip(IndexFragment fragment, SearchInfoBean.SearchTip tip) {
        fragment.searchTip = tip;
    }

    public static String getSessionId(IndexFragment fragment) {
        return fragment.sessionId;
    }

    public static String getSourcePage(IndexFragment fragment) {
        return fragment.sourcPage;
    }

    public static TextView getTipText(IndexFragment fragment) {
        return fragment.tv_tip;
    }

    public static View getTitleBottomLayout(IndexFragment fragment) {
        return fragment.lin_title;
    }

    /**
     * True when the host, or this fragment if not hosted by BaseActivity, has a dialog showing.
     */
    public static boolean isDialogShowing(IndexFragment fragment) {
        return fragment.hasVisibleDialog();
    }

    /** True for a tap within 800 ms of the last one accepted. */
    public static boolean isReady(IndexFragment fragment) {
        return fragment.isFastClick();
    }

    /**
     * Lets listeners set or clear a load flag in the map canShowDialogs reads.
     */
    public static void setFlag(IndexFragment fragment, String key, Boolean value) {
        fragment.putLoadStatus(key, value);
    }

    public static void stopBadgeTimer(IndexFragment fragment) {
        fragment.cancelBadgeTimer();
    }

    public static void applyHeader(IndexFragment fragment, float offset) {
        fragment.applyHeaderOffset(offset);
    }

    public static void checkClip(IndexFragment fragment) {
        fragment.checkClipboard();
    }

    public static void clearStatus(IndexFragment fragment) {
        fragment.clearLoadStatus();
    }

    public static void hideFloat(IndexFragment fragment) {
        fragment.hideFloatAd();
    }

    public static void scrollTab(IndexFragment fragment, int position) {
        fragment.scrollTabTo(position);
    }

    /**
     * Resets load flags, presenter data and open dialogs through resetState.
     */
    public static void reload(IndexFragment fragment, boolean showNetWorkError) {
        fragment.resetState(showNetWorkError);
    }
}
