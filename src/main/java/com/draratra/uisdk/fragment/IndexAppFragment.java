/*
 * Runs the home screen: it asks the presenter for index data and, when the data arrives, applies
 * the search entry, the themed header, the badge and the channel tabs, builds one
 * IndexSecondFragment per channel for the ViewPager, queues at most one popup and shows at most
 * one floating ad, each gated by a stored per-item show count. The header shrinks and grows
 * through applyHeaderProgress, and the static accessors at the end expose private state and
 * methods to separate listener classes. Search-tip and badge timers are RxJava subscriptions:
 * resume and index load start them, and pause or view destruction cancels them. Load status is
 * written to the host BaseActivity's map, or to a local map under other hosts, and the host's next
 * dialog is shown once every status is loaded. Saving state plants a detach flag, so a recreated
 * instance reopens a launcher URL and finishes all activities instead of rebuilding itself.
 */
package com.draratra.uisdk.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.evlaza.library_comres.bean.Index.FloatsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.evlaza.library_comres.bean.SearchConfigBean;
import com.evlaza.library_comres.bean.SloganBean;
import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.ThemeBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;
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
import com.draratra.uisdk.weight.PicDialog;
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
import unnamed.AppBarOffsetListener;
import unnamed.AppManager;
import unnamed.BackClickListener;
import unnamed.BadgeAnimatorUpdateListener;
import unnamed.BadgeTickAction;
import unnamed.BadgeTimerErrorHandler;
import unnamed.BaseDialog3;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatClickListener;
import unnamed.FloatCloseClickListener;
import unnamed.ImageLoader;
import unnamed.IndexAppClickListener;
import unnamed.IndexAppTimerSubscriber;
import unnamed.IndexPresenter;
import unnamed.IndexView;
import rx.schedulers.Schedulers;
import unnamed.LoginClickListener;
import unnamed.LoginImageClickListener;
import unnamed.MessageClickListener;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.PopupCloseListener;
import unnamed.ReadyCallback;
import unnamed.ResourceIds;
import unnamed.SearchClickListener2;
import unnamed.SearchTipSubscriber;
import unnamed.SecondFragmentScrollListener;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;
import unnamed.TabItemClickListener;
import unnamed.TabPageChangeListener;
import unnamed.TitleBottomClickListener;
import unnamed.UserDataManager;

/**
 * <p>
 * 首页fragment
 */
public class IndexAppFragment extends ThtBaseFragment<IndexView, IndexPresenter>  implements IndexView {
    /**
     * Event type that makes onMessageEvent dismiss a showing popup and turn off the stored
     * popup-window flag.
     */
    public static final String POP_CLOSE = "pop_close";
    public ViewPager viewPager;
    public RecyclerView tabRecycler;
    public AppBarLayout appBarLayout;
    /**
     * Index into both channels and secondFragments for the selected tab. setupChannels resets it
     * to 0, and readers check that secondFragments is non-empty before using it.
     */
    public int currentTabIndex;
    public List<ChannelBean> channels = new ArrayList<>();
    /**
     * Rebuilt by createSecondFragments in channel order, so index i here always belongs to
     * channels index i; the pager adapter returns these same instances.
     */
    public List<IndexSecondFragment> secondFragments = new ArrayList<>();//频道单列表
    public TabFragmentAdapter pagerAdapter;
    public Subscription subscription;
    public ImageView backImage, loginImage, messageImage;
    public View badgeContainer;
    public ImageView badgeImage;
    public ImageView headerImage;
    public ImageView titleImage;
    public TextView tipText;
    public ConstraintLayout iconContainer;
    public ImageView clipGuideImage;
    public View statusBarView;
    public View loginContainer;
    public View clickView, couponCountContainer;
    public TextView searchText, countText;
    public TextView titleText1, titleText2;
    public View titleTopContainer;
    public View titleBottomContainer;
    public View messageContainer;
    public TextView messageNumText;
    public View padView, searchIcon;
    public SearchConfigBean searchConfig;
    public int signInState;
    public SignInfoBean signInfo;

    public boolean isRefreshing = false;
    /**
     * Time of the last click accepted by isFastClick. It starts at 0, so the first call returns
     * false.
     */
    public long lastClickTime2 = 0;


    /**
     * Page id placed in every analytics event header this fragment posts.
     */
    public String pageId = "home";
    /**
     * Set to the current time on each onResume, so the enter event and the next exit event share
     * one session id.
     */
    public String sessionId;
    /**
     * Dialogs handed in through dispatchEvent. Both adding and scanning lock on this fragment.
     */
    public List<BaseDialog3> popupList = new ArrayList<>();
    /**
     * Load-status map used only when the host activity is not a BaseActivity. A value of false
     * marks an unfinished load for isAllLoaded.
     */
    public Map<String, Boolean> statusMap = new ConcurrentHashMap<>(4);

    /**
     * Key written as true into saved state and into the arguments bundle; onCreate reads it from
     * saved state to tell a recreated instance from a fresh one.
     */
    public String detachStateKey = "tht_index_detach";

    /**
     * Popup chosen during the first index load; onDialogShown reads its popup_id for the popup
     * analytics event.
     */
    public PopupsBean currentPopup;
    public PicDialog picDialog;
    public boolean restarted = false;

    /**
     * The source page is stored under "parameter_source_page" and read back in onCreateView.
     */
    public static IndexAppFragment newInstance(String sourcePage) {
        IndexAppFragment fragment = new IndexAppFragment();
        Bundle args = new Bundle();
        args.putString("parameter_source_page", sourcePage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * bindViews replaces a null value with "", so event headers and child fragment arguments get a
     * non-null value.
     */
    public String sourcePage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openRecordEvent(true);
        // Saved state exists only when the system recreates the fragment, and onSaveInstanceState
        // always writes the key as true, so such a recreation sets restarted and triggers a
        // relaunch.
        if (savedInstanceState != null) {
            restarted = savedInstanceState.getBoolean(detachStateKey, false);
            if (restarted) {
                // Opens the launcher URL first and then finishes every activity. A failure while
                // finishing is caught and printed so that onCreate still completes.
                AppManager.openUrl(getContext(), "taohuitao://launcher");
                try {
                    AppManager.finishAllActivities();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        KLog.e("IndexAppFragment", "reStart__" + restarted);
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.LayoutIds.taoui_index_app, container, false);
        // Arguments are read before bindViews runs, because bindViews normalises a null
        // sourcePage.
        sourcePage = getArguments().getString("parameter_source_page");
        bindLoadingViews();
        bindViews(rootView);
        setupStatusBar(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(null);
        // Paired with the unregister in onDestroyView; onMessageEvent receives nothing without it.
        EventBus.getDefault().register(this);
        // Daily reset: when today's yyyy-MM-dd string differs from the stored clear time, the
        // stored time is updated and the show counters of popups and floats with show_rule 1 are
        // set back to 0. Those items therefore get a fresh count once per calendar day, before
        // refreshData requests the new index.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (!simpleDateFormat.format(new Date()).equals(UserDataManager.getInstance().getClearTime())) {
            UserDataManager.getInstance().setClearTime(simpleDateFormat.format(new Date()));
            List<PopupsBean> listPop = UserDataManager.getInstance().getPopupsList();
            for (int i = 0; i < listPop.size(); i++) {
                if (listPop.get(i).show_rule == 1) {
                    UserDataManager.getInstance().setShowRuleLimitPop(listPop.get(i).popup_id, 0);
                }
            }
            List<FloatsBean> listFloat = UserDataManager.getInstance().getFloatsList();
            for (int i = 0; i < listFloat.size(); i++) {
                if (listFloat.get(i).show_rule == 1) {
                    UserDataManager.getInstance().setShowRuleLimitFloat(listFloat.get(i).float_id, 0);
                }
            }
        }
        refreshData();
    }

    @Override
    public void onReload() {
        super.onReload();
    }

    /**
     * With a BaseActivity host the answer comes from that activity. Otherwise the result is false
     * only if some value in statusMap is false; an empty map or null values count as loaded.
     */
    public boolean isAllLoaded() {

        if (isBaseActivity()) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            return baseActivity.isAllLoaded();
        } else {
            Collection<Boolean> collection = statusMap.values();
            if (collection.size() > 0) {
                for (Boolean value : collection) {
                    if (value != null && !value) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public void refreshData() {
        refreshTabsState(false);
    }

    /**
     * 重新加载当前页面
     */
    @NotProguard
    public void refreshCurrentPage() {
        // The empty check guards the first load, before any channel fragments exist;
        // currentTabIndex is assumed to be inside the list.
        if (secondFragments.size() > 0) {
            secondFragments.get(currentTabIndex).clearAndReload();
        }
    }

    @Override
    public void onReselected() {
        super.onReselected();
        resetScroll();
    }

    /**
     * Asks a BaseActivity host to show its next queued dialog; under any other host nothing
     * happens.
     */
    public void refreshActivityState() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showNextDialog();
        }
    }

    /**
     * Expands the app bar without animation, then turns pull-to-refresh back on for the current
     * child and has it scroll to the top and refresh.
     */
    public void resetScroll() {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, false);
        }
        if (secondFragments.size()  > 0) {
            secondFragments.get(currentTabIndex).setRefreshEnabled(true);
            secondFragments.get(currentTabIndex).scrollToTopAndRefresh();
        }
    }

    private void bindViews(View view) {
        floatImage = view.findViewById(ResourceIds.ViewIds.index_iv_float);
        floatCloseImage = view.findViewById(ResourceIds.ViewIds.index_iv_float_close);
        popRecycler = view.findViewById(ResourceIds.ViewIds.rc_index_pop);
        badgeContainer = view.findViewById(ResourceIds.ViewIds.con_badge);
        iconContainer = view.findViewById(ResourceIds.ViewIds.con_iv);
        clipGuideImage = view.findViewById(ResourceIds.ViewIds.iv_clip_guide);
        clickView = view.findViewById(ResourceIds.ViewIds.tv_click);
        searchText = view.findViewById(ResourceIds.ViewIds.tv_search);
        countText = view.findViewById(ResourceIds.ViewIds.tv_count);
        couponCountContainer = view.findViewById(ResourceIds.ViewIds.con_coupon_count);
        tipText = view.findViewById(ResourceIds.ViewIds.tv_tip);
        titleTopContainer = view.findViewById(ResourceIds.ViewIds.con_title_top);
        titleBottomContainer = view.findViewById(ResourceIds.ViewIds.lin_title_bottom);
        padView = view.findViewById(ResourceIds.ViewIds.v_pad);
        searchIcon = view.findViewById(ResourceIds.ViewIds.iv_search_ic);
        backImage = view.findViewById(ResourceIds.ViewIds.iv_back);
        messageContainer = view.findViewById(ResourceIds.ViewIds.con_message);
        // The message entry starts visible and the back button hidden; updateMessageBadge later
        // hides the message entry if no message info arrives.
        messageContainer.setVisibility(View.VISIBLE);
        messageContainer.setOnClickListener(new MessageClickListener(this));
        messageNumText = view.findViewById(ResourceIds.ViewIds.tv_message_num);
        messageImage = view.findViewById(ResourceIds.ViewIds.iv_message);
        messageImage.setBackgroundResource(ResourceIds.DrawableIds.taoui_ic_message_1);
        backImage.setVisibility(View.GONE);
        titleText1 = view.findViewById(ResourceIds.ViewIds.tv_1);
        titleText2 = view.findViewById(ResourceIds.ViewIds.tv_2);
        titleImage = view.findViewById(ResourceIds.ViewIds.iv_title);
        headerImage = view.findViewById(ResourceIds.ViewIds.iv_header);
        badgeImage = view.findViewById(ResourceIds.ViewIds.iv_badge);

        TitleBottomClickListener listener = new TitleBottomClickListener(this);
        titleBottomContainer.setOnClickListener(listener);

        // Both window flags are set to true each time the view is built. The popup flag is cleared
        // by POP_CLOSE or when no popup qualifies, and index loading checks both flags before
        // showing anything.
        UserDataManager.getInstance().setPopWindow(true);
        UserDataManager.getInstance().setFloatWindow(true);

        if (sourcePage == null) {
            sourcePage = "";
        }
        tabRecycler = view.findViewById(ResourceIds.ViewIds.recycler_tab);
        tabAdapter = new IndexTabAdapter();
        tabRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabRecycler.setAdapter(tabAdapter);
        viewPager = view.findViewById(ResourceIds.ViewIds.viewpage);
        appBarLayout = view.findViewById(ResourceIds.ViewIds.app_bar);

        // The offset listener receives this fragment, and it can reach applyHeaderProgress through
        // the static applyHeader accessor.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        loginImage = view.findViewById(ResourceIds.ViewIds.iv_login);
        loginContainer = view.findViewById(ResourceIds.ViewIds.con_login);
        loginContainer.setOnClickListener(new LoginClickListener(this));
        loginImage.setOnClickListener(new LoginImageClickListener(this));
        backImage.setOnClickListener(new BackClickListener(this));
    }

    public SignInDialog signInDialog;
    public IndexTabAdapter tabAdapter;

    /**
     * Starts a new index request and drops any popup dialog still held, so a reload does not leave
     * the previous popup on screen. The network-state update shows the loading state until the
     * index callback replaces it.
     */
    private void refreshTabsState(boolean isAutoRefresh) {
        presenter.requestIndex();
        updateNetworkState(1008);
        if (picDialog != null) {
            picDialog.close();
            picDialog = null;
        }
    }


    public StartBean startBean;

    @Override
    public void a(StartBean startBean, int action, boolean hasNetError, String errorMessage) {
        if (hasNetError) {// 配置信息
            this.startBean = startBean;
            if ("1".equals(this.startBean.home_header_style)) {
                appBarLayout.setExpanded(false, false);
                applyHeaderProgress(0.75f);
            }
            updateNetworkState(0);
            //全局控制banner处，背景是否要显示
            setBannerVisible(!"1".equals(startBean.home_header_style));
        }
    }


    public float expandFraction = 0.0f;

    /**
     * Lays out the header for a progress value. For example, at 1.0 the bottom title is 45dp tall
     * with 10dp margins, and the search text is 36dp tall at 18dip. At 0.75 those heights become
     * 33.75dp and 27dp (truncated to whole pixels), the text becomes 17dip, and each margin is
     * 10dp plus the full width of the back or message view, since (1 - 0.75) / 0.25 = 1.
     */
    private void applyHeaderProgress(float progress) {
        int backWidth = 0;
        int msgRightWidth = 0;

        // A hidden back button or message entry adds 0 width, so the margins only leave room for
        // side views that are visible.
        if (backImage.getVisibility() == View.VISIBLE) {
            backWidth = backImage.getWidth();
        }

        if (messageContainer.getVisibility() == View.VISIBLE) {
            msgRightWidth = messageContainer.getWidth();
        }

        ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) titleBottomContainer.getLayoutParams();
        p1.height = (int) (ImageLoader.dp2px(AppManager.getApplication(), 45) * progress);
        p1.leftMargin = (int) (ImageLoader.dp2px(AppManager.getApplication(), 10) +
                backWidth * ((1.0f - progress) / 0.25f));
        p1.rightMargin = (int) (ImageLoader.dp2px(AppManager.getApplication(), 10) +
                msgRightWidth * ((1.0f - progress) / 0.25f));
        titleBottomContainer.setLayoutParams(p1);

        ViewGroup.LayoutParams p = searchText.getLayoutParams();
        p.height = (int) (ImageLoader.dp2px(AppManager.getApplication(), 36) * progress);
        searchText.setLayoutParams(p);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 + 4 * progress);

        // Exact float comparison: only the value 0.75, as passed in by a(StartBean), selects the
        // first message icon.
        if (progress == 0.75f) {
            messageImage.setBackgroundResource(ResourceIds.DrawableIds.taoui_ic_message_1);
        } else {
            messageImage.setBackgroundResource(ResourceIds.DrawableIds.taoui_ic_message_2);
        }

        // Translation is clipGuideHeight * (4p - 4). For example, with a 100px guide image it is 0
        // at p = 1 and -100 at p = 0.75, sliding the icon row up by one guide height.
        iconContainer.setTranslationY(clipGuideImage.getHeight() * (4 * progress - 4));

        ViewGroup.LayoutParams lp = badgeContainer.getLayoutParams();
        // The badge area shrinks with the icon row. With a 100px guide image, 20px padding and
        // progress 0.75, the height is 100 + 20 - 100 = 20px.
        lp.height = (int) (clipGuideImage.getHeight() + padView.getHeight() + iconContainer.getTranslationY());
        badgeContainer.setLayoutParams(lp);
    }

    /**
     * Progress reapplied by updateMessageBadge after the message entry is hidden; it starts at 0.
     */
    public float scrollOffset = 0;

    /**
     * createSecondFragments must have run first, because the new adapter's getItem reads
     * secondFragments by position. The offscreen limit equals the channel count, so every channel
     * page stays alive. Old page listeners are cleared before the new one is added, and tab 0 is
     * selected. A 300 ms timer then hands control to IndexAppTimerSubscriber.
     */
    public void setupChannels(List<ChannelBean> channels) {
        this.channels = channels;
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.clearOnPageChangeListeners();
        viewPager.setOffscreenPageLimit(channels.size());
        tabAdapter.setData(channels);
        tabAdapter.setOnItemClickListener(new TabItemClickListener(this));
        tabAdapter.selectPosition(0);
        currentTabIndex = 0;
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(new IndexAppTimerSubscriber(this));
    }

    /**
     * 将选中的tab滚动到列表中间附近
     *
     * @param position 位置
     */
    private void scrollToTabPosition(int position) {
        if (channels == null) {
            return;
        }
        if (position > 0 || position < channels.size() - 1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) tabRecycler.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            int n = firstItemPosition + (lastItemPosition - firstItemPosition) / 2 - position;
            int curItem = firstItemPosition - n;
            if (curItem < 0) {
                curItem = 0;
            }
            if (curItem > channels.size() - 1) {
                curItem = channels.size() - 1;
            }
            layoutManager.scrollToPositionWithOffset(curItem, 0);
        }
    }

    private void setupStatusBar(View rootView) {
        // The placeholder is screen-wide and as tall as the system status bar plus 2dp, so header
        // content starts below the status bar.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        statusBarView = rootView.findViewById(ResourceIds.ViewIds.status_bar_view);
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(AppManager.getApplication()) +
                ImageLoader.dp2px(AppManager.getApplication(), 2);
        statusBarView.setLayoutParams(lp);
        StatusUtils.setStatusBar(getActivity(), false);
    }

    /**
     * Builds one child per channel. The channel, slogan and theme are added only when non-null.
     * Only the child at index 0 gets bannerBgIsVisiable true. Each child also gets its position
     * and the source page, and all children share the same scroll listener.
     */
    public void createSecondFragments(List<ChannelBean> channels, SloganBean slogan, ThemeBean theme) {
        secondFragments.clear();
        for (int i = 0; i < channels.size(); i++) {
            IndexSecondFragment fragment = new IndexSecondFragment();
            Bundle bundle = new Bundle();
            if (channels.get(i) != null) {
                bundle.putSerializable("channelbean", channels.get(i));
            }
            if (slogan != null) {
                bundle.putSerializable("slogan", slogan);
            }
            if (theme != null) {
                bundle.putSerializable("themebean", theme);
            }

            //banner背景只显示第一个
            if (i == 0) {
                bundle.putBoolean("bannerBgIsVisiable", true);
            } else {
                bundle.putBoolean("bannerBgIsVisiable", false);
            }

            bundle.putSerializable("position", i);
            bundle.putString("parameter_source_page", sourcePage);
            fragment.setArguments(bundle);
            // scrollListener is a field initialised when the fragment is constructed, so it is
            // already set here.
            fragment.setOnScrollChangeListener(scrollListener);
            secondFragments.add(fragment);
        }
    }

    /**
     * A single instance is shared by every child fragment and reports their scroll changes back to
     * this fragment.
     */
    public IndexSecondFragment.ScrollChangeListener scrollListener = new SecondFragmentScrollListener(this);

    /**
     * Sets refresh-enabled on every existing child to the given value; children created later are
     * not touched.
     */
    public void setBannerVisible(boolean visible) {
        for (int i = 0; i < secondFragments.size(); i++) {
            secondFragments.get(i).setRefreshEnabled(visible);
        }
    }

    public ADsBean adBean;
    public ADsBean secondAdBean;

    /**
     * Keeps the ad only when the flag argument is true and the action is "2200"; any other action
     * is ignored.
     */
    @Override
    public void a(ADsBean t, String action, boolean hasNetError, String errorMessage) {
        if (hasNetError) {
            if (action.equals("2200")) {
                adBean = t;
            }
        }
    }

    /**
     * Text tabs (title_show_type "1") show the first tab at 16dip bold with its indicator and
     * every other tab at 14dip plain. Image tabs take their size from a URL ending in _W_H.ext.
     * For "name_120_60.png", dimensionStr is "name_120", so the width is 120, and "60.png" cut at
     * the dot gives a height of 60. The view width becomes dip2px(30) * 120 / 60, twice 30dp. A
     * URL without this pattern makes substring or Integer.valueOf throw.
     */
    public View createTabView(int position) {
        if ("1".equals(channels.get(position).title_show_type)) {
            View view = LayoutInflater.from(getActivity()).inflate(
                    ResourceIds.LayoutIds.taoui_custom_tab_layout_text, null);
            TextView title_txt =  view.findViewById(ResourceIds.ViewIds.taoui_tab_item_id);
            View iv_selected = view.findViewById(ResourceIds.ViewIds.iv_selected);
            title_txt.setText(channels.get(position).channel_name);
            title_txt.setTextColor(getResources().getColor(ResourceIds.ColorIds.taoui_text_dark));
            if (position == 0) {
                //默认是第一项选中，第一项的样式 加粗 放大
                title_txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                title_txt.setTypeface(Typeface.DEFAULT_BOLD);
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                title_txt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                title_txt.setTypeface(Typeface.DEFAULT);
                iv_selected.setVisibility(View.GONE);
            }
            return view;
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(
                    ResourceIds.LayoutIds.taoui_custom_tab_layout_img, null);
            ImageView title_txt = view.findViewById(ResourceIds.ViewIds.taoui_tab_item_id);
            View iv_selected = view.findViewById(ResourceIds.ViewIds.iv_selected);
            iv_selected.setVisibility(View.GONE);
            String picUrl = channels.get(position).title_pic_url;
            String dimensionStr = picUrl.substring(0, picUrl.lastIndexOf("_"));
            int imageWidth = Integer.valueOf(dimensionStr.substring(dimensionStr.lastIndexOf("_") + 1));
            int imageHight = Integer.valueOf(picUrl.substring(picUrl.lastIndexOf("_") + 1)
                    .substring(0, picUrl.substring(picUrl.lastIndexOf("_") + 1).lastIndexOf(".")));
            ViewGroup.LayoutParams para = title_txt.getLayoutParams();
            DensityUtil densityUtil = new DensityUtil(getActivity());
            para.width = densityUtil.dip2px(30) * imageWidth / imageHight;
            title_txt.setLayoutParams(para);
            ImageLoader.loadImage(getActivity(), channels.get(position).title_pic_url, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, title_txt);
            if (position == 0) {
                iv_selected.setVisibility(View.VISIBLE);
            } else {
                iv_selected.setVisibility(View.GONE);
            }
            return view;

        }
    }

    /**
     * Runs on the main thread. Only the popup-close, home-reload and channel-jump types act; login
     * and sign-icon events are received but deliberately ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (POP_CLOSE.equals(event.getType())) {
            if (picDialog != null && picDialog.isShowing()) {
                picDialog.dismiss();
            }
            UserDataManager.getInstance().setPopWindow(false);
        } else if ("message_tht_protocol_home".equals(event.getType())) {
            refreshCurrentPage();
        } else if ("message_tht_protocol_channel".equals(event.getType())) {
            // The jump needs an attached activity and a String payload holding a channel_id.
            if (getActivity() != null && event.getData() != null && event.getData() instanceof String) {
                scrollToChannel((String) event.getData());
            }
        } else if ("tht_message_login_in".equals(event.getType()) ||
                "tht_message_login_out".equals(event.getType())) {
            // 登录状态变化在此不做处理
        } else if ("message_sign_icon_change".equals(event.getType())) {
            // 签到图标变化在此不做处理
        }
    }

    /**
     * Switches to the first channel whose channel_id matches and refreshes it from the top. Empty
     * input or no match leaves the pager unchanged.
     */
    private void scrollToChannel(String channelType) {
        if (TextUtils.isEmpty(channelType)) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channelType.equals(channels.get(i).channel_id)) {
                viewPager.setCurrentItem(i);
                secondFragments.get(i).scrollToTopAndRefresh();
                return;
            }
        }
    }

    /**
     * Returns the prebuilt fragments instead of creating new ones, so channels and secondFragments
     * must stay the same size.
     */
    public class TabFragmentAdapter extends FragmentStatePagerAdapter {
        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return secondFragments.get(position);
        }

        @Override
        public int getCount() {
            return channels.size();
        }
    }

    /**
     * Ends the analytics page, stops the tip rotation and, if not hidden, posts an exit event
     * under the session id set in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(IndexAppFragment.class.getSimpleName());
        cancelSearchTipTimer();
        if (!isHidden()) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageId, sessionId,
                    "1", sourcePage, "2");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "exit", eventParams), true);
        }
    }

    /**
     * A fresh session id is made before the enter event is posted, and the later exit event reuses
     * it. Tip rotation restarts here with a random starting tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(IndexAppFragment.class.getSimpleName());
        MobclickAgent.onEvent(getActivity(),"eb_home");
        startSearchTipRotation(true);
        sessionId = String.valueOf(System.currentTimeMillis());
        if (!isHidden()) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageId, sessionId,
                    "0", sourcePage, "2");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            eventParams.type = sourcePage;
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "enter", eventParams), true);
        }
        // The presenter is asked to refresh only when the fragment is actually visible;
        // setUserVisibleHint covers it becoming visible later.
        if (isVisible()) {
            notifyPageShown();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels both timers before the view goes away so their callbacks no longer touch the
        // destroyed views, then unregisters from EventBus and marks the detach flag.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        cancelBadgeTimer();
        cancelSearchTipTimer();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        markDetached();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        markDetached();
    }

    /**
     * The key is written before calling super so it is part of the saved state that onCreate later
     * reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(detachStateKey, true);
        super.onSaveInstanceState(outState);
        markDetached();
    }

    @Override
    public void dispatchEvent(BaseDialog3 dialog) {
        synchronized (this) {
            popupList.add(dialog);
        }
    }

    /**
     * Returns the first showing dialog in the order they were added, or null when none is showing.
     */
    public BaseDialog3 getShowingDialog() {
        synchronized (this) {
            if (popupList != null) {
                for (BaseDialog3 dialog : popupList) {
                    if (dialog != null && dialog.isShowing()) {
                        return dialog;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only PicDialog is tracked. The fragment keeps it so that POP_CLOSE and a reload can close
     * it, attaches a close listener and logs a popup event with the chosen popup's id.
     */
    @NotProguard
    public void onDialogShown(BaseDialog3 dialog) {
        if (dialog instanceof PicDialog) {
            picDialog = (PicDialog) dialog;
            picDialog.setListener(new PopupCloseListener(this));
            if (currentPopup != null) {
                PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageId, sessionId,
                        "0", sourcePage, "1");
                PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
                eventParams.ad_id = String.valueOf(currentPopup.popup_id);
                PostEventUtils.addEvent(getActivity(), new PostEventUtils.EventItem(header, "popup", eventParams));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs both conditions because onResume already covers the case of a fragment that is
        // visible when it resumes; this covers one that becomes visible afterwards.
        if (isVisibleToUser && isResumed()) {
            StatusUtils.setStatusBar(getActivity(), false);
            notifyPageShown();
        }
    }

    public String getPageId() {
        return pageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    private void notifyPageShown() {
        presenter.refreshOnShow();
    }

    /**
     * 800毫秒内的重复点击视为快速点击
     */
    public boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - lastClickTime2) < 800L) {
            return true;
        }
        lastClickTime2 = currentTimeMillis;
        return false;
    }

    /**
     * Creates the arguments bundle if there is none, so the flag can always be written.
     */
    private void markDetached() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putBoolean(detachStateKey, true);
    }

    /**
     * float
     */
    public boolean isFloatShown = false, isPopupShown = false;
    public ImageView floatCloseImage, floatImage;
    public RecyclerView popRecycler;

    /**
     * Reads the image size from a URL ending in _W_H.ext, as createTabView does. The ad is 20% of
     * the screen width, and its height keeps the aspect ratio with integer maths. For example, a
     * 1080px screen and a 100x150 image give 216 x 324. The ad and its close button are shown,
     * both click handlers get the float bean, and a float event with float_id is logged.
     */
    private void showFloatAd(FloatsBean float_bean) {
        int imageHight;
        int imageWidth;
        String picUrl = float_bean.pic_url;
        String dimensionStr = picUrl.substring(0, picUrl.lastIndexOf("_"));
        imageWidth = Integer.valueOf(dimensionStr.substring(dimensionStr.lastIndexOf("_") + 1));
        imageHight = Integer.valueOf(picUrl.substring(picUrl.lastIndexOf("_") + 1)
                .substring(0, picUrl.substring(picUrl.lastIndexOf("_") + 1).lastIndexOf(".")));
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams param = floatImage.getLayoutParams();
        param.width = displayMetrics.widthPixels * 20 / 100;
        param.height = displayMetrics.widthPixels * 20 / 100 * imageHight / imageWidth;
        floatImage.setLayoutParams(param);
        ImageLoader.loadImage(getActivity(), picUrl, ResourceIds.DrawableIds.taoui_bg_default_iv,
                floatImage);
        floatCloseImage.setVisibility(View.VISIBLE);
        floatImage.setVisibility(View.VISIBLE);
        floatCloseImage.setOnClickListener(new FloatCloseClickListener(this, float_bean));
        floatImage.setOnClickListener(new FloatClickListener(this, float_bean));
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageId, sessionId,
                "0", sourcePage, "1");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        eventParams.ad_id = String.valueOf(float_bean.float_id);
        PostEventUtils.addEvent(getActivity(), new PostEventUtils.EventItem(header, "float", eventParams));
    }

    private void hideFloatViews() {
        floatCloseImage.setVisibility(View.GONE);
        floatImage.setVisibility(View.GONE);
    }

    @Override
    public void a(MessageSimpleBean messageSimpleBean, boolean isPullDown, String message) {
        if (isPullDown) {
            messageInfo = messageSimpleBean.message;
            updateMessageBadge();
        }
    }

    public MessageSimpleBean.MessageSimple messageInfo;

    /**
     * With no message info the entry is hidden and the header is reapplied at scrollOffset, so the
     * margins drop the hidden entry's width. Otherwise the count is shown: 5 becomes "5", 150
     * becomes "99+", and 0 hides the number while keeping the icon.
     */
    private void updateMessageBadge() {
        if (messageInfo == null) {
            messageContainer.setVisibility(View.GONE);
            applyHeaderProgress(scrollOffset);
        } else {
            messageContainer.setVisibility(View.VISIBLE);
            String messageNumText = messageInfo.unread_count + "";
            if (messageInfo.unread_count > 99) {
                messageNumText = "99+";
            }
            if (messageInfo.unread_count == 0) {
                this.messageNumText.setVisibility(View.GONE);
            } else {
                this.messageNumText.setVisibility(View.VISIBLE);
            }
            this.messageNumText.setText(messageNumText);
        }
    }

    @Override
    public void a(BindInfoBean bindInfoBean, int action, boolean hasNetError, String errorMessage) {
        if (action == 403) {
            loginContainer.setVisibility(View.GONE);
        } else {
            loginContainer.setVisibility(View.GONE);
        }
    }

    public long lastReadTime = -1;

    private void registerCallbacks() {
        AppManager.addReadyCallback(new ReadyCallback(this));
    }

    /**
     * Any running rotation is cancelled first so only one timer exists. Without search info
     * nothing happens. An empty tip list is replaced by one default tip, and a single tip is shown
     * directly without a timer. Otherwise the start index is random on the first call and 0
     * otherwise, and ticks come at 0 ms and every 3000 ms on the main thread.
     */
    private void startSearchTipRotation(boolean isFirst) {
        cancelSearchTipTimer();
        if (searchInfo == null) {
            return;
        }
        if (searchInfo.search_tips == null || searchInfo.search_tips.size() == 0) {
            searchInfo.search_tips = new ArrayList<>();
            SearchInfoBean.SearchTip tip = new SearchInfoBean.SearchTip();
            tip.tip_txt = "搜索商品";
            searchInfo.search_tips.add(tip);
        }
        if (searchInfo.search_tips.size() == 1) {//只有一条提示时不轮播，直接显示
            currentSearchTip = searchInfo.search_tips.get(0);
            tipText.setText(currentSearchTip.tip_txt);
            return;
        }
        int index = 0;
        if (isFirst) {
            index = new Random().nextInt(searchInfo.search_tips.size());
        }
        searchTipSubscription = Observable.interval(0, 3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchTipSubscriber(this, index));
    }

    private void cancelSearchTipTimer() {
        if (searchTipSubscription != null) {
            searchTipSubscription.unsubscribe();
        }
    }

    private boolean isBaseActivity() {
        // Also false when the fragment has no activity, because instanceof on null is false.
        return getActivity() instanceof BaseActivity;
    }

    /**
     * Status goes to the same place isAllLoaded reads from, so the two must use the same host
     * check.
     */
    private void putStatus(String key, Boolean value) {
        if (isBaseActivity()) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.loadStatus.put(key, value);
        } else {
            statusMap.put(key, value);
        }
    }

    private void clearStatusMap() {
        if (isBaseActivity()) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.loadStatus.clear();
        } else {
            statusMap.clear();
        }
    }

    /**
     * The failure UI is handled first. On success the order matters: the search config is applied
     * before the search-info request, the child fragments are built before setupChannels, and the
     * popup is queued only on the first load. The float check runs on every load, the "getStart"
     * status is recorded before the all-loaded check, and requestAfterIndex runs last.
     */
    @Override
    public void a(IndexBean indexBean, boolean isSuccess, String message) {
        handleLoadResult(isSuccess, -1);
        if (isSuccess) {
            ThemeBean themeBean = indexBean.theme;
            List<PopupsBean> popups = indexBean.popups;
            List<FloatsBean> floats = indexBean.floats;
            List<ChannelBean> channels = indexBean.channels;
            SloganBean slogan = indexBean.slogan;
            IndexBean.PromotionRes promotionRes = indexBean.item_activity_tag;
            SearchConfigBean searchConfigBean = indexBean.search;
            IndexBean.SignConfig signConfig = indexBean.sign;
            IndexBean.ThemeBean2 themeBean2 = indexBean.theme2;
            applySearchConfig(searchConfigBean);
            if (themeBean.isShowSearch()) {
                presenter.requestSearchInfo();
            } else {
                currentSearchTip = null;
            }

            applyThemeHeader(indexBean);
            UserDataManager.getInstance().setSloganBean(slogan);

            if (TextUtils.isEmpty(slogan.badge_url)) {
                badgeImage.setVisibility(View.GONE);
            } else {
                badgeImage.setVisibility(View.VISIBLE);
                ImageLoader.loadScaledImage(getContext(), slogan.badge_url, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER,
                        badgeImage);
                startBadgeTimer(slogan.badge_timeout);
            }
            if (channels != null && channels.size() > 0) {
                createSecondFragments(channels, slogan, themeBean);//动态创建
                setupChannels(channels);
                // The tab strip is hidden only when there is exactly one channel and it is
                // primary.
                if (channels.size() == 1 && channels.get(0).is_primary == 1) {
                    tabRecycler.setVisibility(View.GONE);
                } else {
                    tabRecycler.setVisibility(View.VISIBLE);
                }
            }

            if (firstLoad) {
                firstLoad = false;
                // Picks the first popup whose stored show count is below its show_rule_limit. For
                // example, with a limit of 2, a count of 2 is skipped and a count of 1 is chosen.
                // Only that popup is queued through DialogManager as a PicDialog; if none
                // qualifies, the popup flag is turned off.
                if (popups != null && popups.size() > 0 && UserDataManager.getInstance().isPopWindow()) {
                    UserDataManager.getInstance().setPopupsList(popups);
                    List<PopupsBean> mDetails = new ArrayList<>();
                    for (int i = 0; i < popups.size(); i++) {
                        if (UserDataManager.getInstance().getShowRuleLimitPop(popups.get(i).popup_id) < popups.get(i).show_rule_limit) {
                            currentPopup = popups.get(i);
                            mDetails.add(currentPopup);// 将数据封装到数组列表中
                            break;
                        }
                    }
                    if (mDetails.size() > 0) {
                        PicDialog.PicData data = new PicDialog.PicData(new ArrayList<>(mDetails));
                        data.indexFragment = null;
                        DialogManager.getInstance().addDialogBean(getActivity(),
                                new DialogManager.DialogBean<>(data,
                                        PicDialog.class));
                    } else {
                        UserDataManager.getInstance().setPopWindow(false);
                    }
                }
            }

            // Runs on every successful load while the float flag is set, showing the first float
            // whose show count is below its limit.
            if (floats != null && floats.size() > 0 && UserDataManager.getInstance().isFloatWindow()) {
                UserDataManager.getInstance().setFloatsList(floats);
                for (int i = 0; i < floats.size(); i++) {
                    if (UserDataManager.getInstance().getShowRuleLimitFloat(floats.get(i).float_id) < floats.get(i).show_rule_limit) {
                        showFloatAd(floats.get(i));
                        break;
                    }
                }
            }

            if (promotionRes != null) {
                UserDataManager.getInstance().setPromotionRes(promotionRes);
            }

            putStatus("getStart", true);
            // The host's next dialog is shown only after all recorded loads report success.
            if (isAllLoaded()) {
                refreshActivityState();
            }
            presenter.requestAfterIndex();
        } else {
            updateNetworkState(1009);
        }
    }

    /**
     * Everything here comes from theme2, except the coupon total, which is read from
     * indexBean.theme. The coupon counter appears only when a title image exists and
     * need_coupon_count is "1"; otherwise the title gets 20dp of bottom padding. The title image
     * fills the screen width with its aspect kept: a 750x300 image on a 1080px screen gets 432px
     * height. Sizes that are not positive leave the current layout params.
     */
    private void applyThemeHeader(IndexBean indexBean) {
        IndexBean.ThemeBean2 theme = indexBean.theme2;
        if (theme != null) {

            if (!TextUtils.isEmpty(theme.title_img)) {
                if ("1".equals(theme.need_coupon_count)) {
                    couponCountContainer.setVisibility(View.VISIBLE);
                    animateCountTo(indexBean.theme.coupon_total);
                    titleTopContainer.setPadding(0, 0, 0, 0);
                } else {
                    couponCountContainer.setVisibility(View.GONE);
                    titleTopContainer.setPadding(0, 0, 0, ImageLoader.dp2px(getContext(), 20));
                }
                ViewGroup.LayoutParams lp = titleImage.getLayoutParams();
                int[] wh = MathUtils.getPicWidthHeight(theme.title_img);
                if (wh[0] > 0 && wh[1] > 0) {
                    lp.width = ScreenUtils.getScreenWidth();
                    lp.height = (int) (lp.width * (((float) wh[1]) / wh[0]));
                }
                titleImage.setLayoutParams(lp);
                ImageLoader.loadScaledImage(getContext(), theme.title_img,
                        ResourceIds.DrawableIds.taoui_ic_get_counpy, ImageView.ScaleType.FIT_XY,
                        titleImage);
            }
            if (!TextUtils.isEmpty(theme.header_img)) {
                ImageLoader.loadScaledImage(getContext(), theme.header_img,
                        ResourceIds.DrawableIds.taoui_index_title_bg, ImageView.ScaleType.FIT_XY,
                        headerImage);
            }
            if (!TextUtils.isEmpty(theme.txt_color)) {
                // Colours are stored without "#", for example "FF3300"; Color.parseColor throws
                // IllegalArgumentException for text it cannot read.
                int color = Color.parseColor("#" + theme.txt_color);
                titleText1.setTextColor(color);
                titleText2.setTextColor(color);
            }
            if (!TextUtils.isEmpty(theme.coupon_count_color)) {
                int color = Color.parseColor("#" + theme.coupon_count_color);
                countText.setTextColor(color);
            }
        }
    }

    /**
     * A non-empty url shows the guide icon row, and url_range is a percentage cut from the
     * clickable width. A range of 30 on a 1080px screen leaves (100 - 30) / 100 * 1080 = 756px.
     * Non-numeric ranges are caught and keep the old width. The guide image fills the screen width
     * with its aspect ratio kept; an empty url hides the row.
     */
    private void applySearchConfig(SearchConfigBean setting) {
        searchConfig = setting;
        UserDataManager.getInstance().setSearchConfig(setting);
        if (!TextUtils.isEmpty(setting.url)) {
            iconContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(setting.url_range)) {
                try {
                    float width = Float.valueOf(setting.url_range);
                    ViewGroup.LayoutParams lp = clickView.getLayoutParams();
                    lp.width = (int) (((100 - width) / 100) * MathUtils.getScreenWidth());
                    clickView.setLayoutParams(lp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            clickView.setOnClickListener(new SearchClickListener2(this, setting));
            int[] wh = MathUtils.getPicWidthHeight(setting.pic);
            if (wh[0] > 0 && wh[1] > 0) {
                ViewGroup.LayoutParams lp = clipGuideImage.getLayoutParams();
                lp.width = ScreenUtils.getScreenWidth();
                lp.height = (int) (lp.width * (((float) wh[1]) / wh[0]));
                clipGuideImage.setLayoutParams(lp);
            }
            ImageLoader.loadImage(getActivity(), setting.pic, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, clipGuideImage);
        } else {
            iconContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索提示
     */
    public Subscription searchTipSubscription;
    /**
     * Badge timer subscription, set by startBadgeTimer and released by cancelBadgeTimer.
     */
    public Subscription refreshSubscription;
    public SearchInfoBean searchInfo;
    public SearchInfoBean.SearchTip currentSearchTip;

    @Override
    public void a(SearchInfoBean searchInfoBean, boolean hasNetError, String errorMessage) {
        if (hasNetError) {
            searchInfo = searchInfoBean;
            startSearchTipRotation(false);
        }
    }

    /**
     * On failure the network-error state is shown, and for type -1 or -3 the no-network text
     * becomes a retry button. The index callback passes -1, so a failed index load always gets the
     * retry handler.
     */
    private void handleLoadResult(boolean isSuccess, int type) {
        if (!isSuccess) {
            updateNetworkState(1009);
            if (type == -3 || type == -1) {
                noNetText.setOnClickListener(new IndexAppClickListener(this));
            }
        }
    }

    /**
     * Cleared after the first successful index load so the popup is considered only once per
     * fragment instance.
     */
    public boolean firstLoad = true;

    /**
     * If the date stored under "tht_dadge_show_date" is today, the badge is hidden and no timer
     * starts. The timeout defaults to 3000 ms when parsing fails, and the tick limit is timeout /
     * 200 + 5: "3000" gives 20 and "1000" gives 10. Ticks run every badgeStepMillis on the io
     * scheduler, stop when BadgeTickAction says so, and are delivered on the main thread.
     */
    private void startBadgeTimer(String timeoutStr) {
        String lastShowDate = UserDataManager.getInstance().getStringValue("tht_dadge_show_date");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (format.format(new Date()).equals(lastShowDate)) {
            badgeImage.setVisibility(View.GONE);
            return;
        }
        int timeout = 3000;
        try {
            timeout = Integer.parseInt(timeoutStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int times = timeout / badgeStepMillis + 5;
        cancelBadgeTimer();
        refreshSubscription = Observable.interval(badgeStepMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .takeWhile(new BadgeTickAction(this, times))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BadgeTimerErrorHandler(this));
    }

    /**
     * Tick period in ms and divisor for the tick count; it is initialised at construction, so it
     * already holds 200 when startBadgeTimer runs.
     */
    public int badgeStepMillis = 200;

    private void cancelBadgeTimer() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
    }

    /**
     * 数字滚动动画
     */
    private void animateCountTo(String countString) {
        if (TextUtils.isEmpty(countString)) {
            return;
        }
        try {
            int start = 0;
            if (!TextUtils.isEmpty(countText.getText())) {
                start = Integer.valueOf(countText.getText().toString());
            }
            int end = Integer.valueOf(countString);
            if (start == end) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.setDuration(800);
            animator.addUpdateListener(new BadgeAnimatorUpdateListener(this));
            animator.start();
        } catch (Exception e) {
            countText.setText(countString);
        }
    }

    public long lastEventTime;
    public long lastRefreshTime = 0;

    // Static accessors used by the listener classes.
    public static View getContentView(IndexAppFragment fragment) {
        // Returns the base class's no-network root view.
        return fragment.noNetRoot;
    }

    public static void refreshTabs(IndexAppFragment fragment, boolean isAutoRefresh) {
        fragment.refreshTabsState(isAutoRefresh);
    }

    public static SearchInfoBean getSearchInfo(IndexAppFragment fragment) {
        return fragment.searchInfo;
    }

    public static SearchInfoBean.SearchTip getCurrentSearchTip(IndexAppFragment fragment) {
        return fragment.currentSearchTip;
    }

    public static void setCurrentSearchTip(IndexAppFragment fragment, SearchInfoBean.SearchTip tip) {
        fragment.currentSearchTip = tip;
    }

    public static TextView getTipText(IndexAppFragment fragment) {
        return fragment.tipText;
    }

    public static View getTitleBottomContainer(IndexAppFragment fragment) {
        return fragment.titleBottomContainer;
    }

    public static void hideFloat(IndexAppFragment fragment) {
        fragment.hideFloatViews();
    }

    public static String getEventPage(IndexAppFragment fragment) {
        return fragment.pageId;
    }

    /**
     * Returns the session id set in onResume.
     */
    public static String getEventChannel(IndexAppFragment fragment) {
        return fragment.sessionId;
    }

    /**
     * Returns the source page given to newInstance, or "" once bindViews has run with none.
     */
    public static String getEventLocation(IndexAppFragment fragment) {
        return fragment.sourcePage;
    }

    public static void applyHeader(IndexAppFragment fragment, float progress) {
        fragment.applyHeaderProgress(progress);
    }

    public static void scrollTabTo(IndexAppFragment fragment, int position) {
        fragment.scrollToTabPosition(position);
    }
}
