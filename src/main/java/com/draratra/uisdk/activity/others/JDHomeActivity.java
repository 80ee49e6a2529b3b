/*
 * Hosts a shopping home screen for platform code 2, 4 or 5, which is read from the launch intent
 * and defaults to 2. onCreate sizes the status-bar spacers, binds the views and asks the presenter
 * for that platform's home data. The presenter answers through onHomeLoaded and onSearchLoaded.
 * onHomeLoaded themes the header and builds the channel tabs with one GoodListFragment page per
 * channel, then the rotation banner and the window grids. onSearchLoaded starts a timer that
 * cycles search hints; the timer runs from resume to pause, and EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.draratra.uisdk.activity.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.jd.JDHomeBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.adapter.IndexTabAdapter;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.IndicatorView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import unnamed.PageChangeListener2;
import unnamed.HomeView;
import unnamed.ImageLoader;
import unnamed.SearchTipTimerAction;
import unnamed.MessageEvent;
import unnamed.ItemClickListener2;
import org.greenrobot.eventbus.EventBus;
import unnamed.BannerClickListener;
import unnamed.BannerPageChangeListener2;
import unnamed.BannerItemClickListener;
import unnamed.HeaderClickListener;
import unnamed.BackClickListener2;
import unnamed.OffsetChangedListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.JDHomeSearchClickListener;
import unnamed.JDHomeClickListener;
import unnamed.ResourceIds;
import unnamed.ToClickListener;
import unnamed.WindowPicClickListener;
import unnamed.LayoutResizer;
import unnamed.GoodListCallback;
import unnamed.HomeFragmentPresenterHelper;
import rx.Subscription;

/**
 * Serves as its own HomeView, so the presenter made by createPresenter reports results straight
 * back to onHomeLoaded and onSearchLoaded on this instance.
 */
public class JDHomeActivity extends BaseActivity<HomeView, HomeFragmentPresenterHelper> implements HomeView {
    /**
     * Returned by getPageName as this screen's page identifier.
     */
    public static String PAGE_NAME = "jdHome";
    @Override
    public HomeFragmentPresenterHelper createPresenter() {
        return new HomeFragmentPresenterHelper();
    }

    /**
     * Intent extra key shared by launchWithType, which writes it, and readPlatformType, which
     * reads it back.
     */
    public static String PLATFORM_TYPE_KEY = "parameter_platform_type";
    /**
     * Passes the platform code as an extra; launch() omits it, so readPlatformType falls back to
     * 2.
     */
    public static void launchWithType(Context context, String sourcePage, int platformType) {
        Intent intent = new Intent(context, JDHomeActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(PLATFORM_TYPE_KEY, platformType);
        context.startActivity(intent);
    }

    /**
     * headerBg and headerBg2 always receive the same header image or fallback background in
     * onHomeLoaded, and listeners reach them through the static accessors.
     */
    public ImageView headerBg, titleImage, headerBg2;
    public AppBarLayout appBar;
    /** 搜索 */
    public SearchInfoBean searchInfo; public SearchInfoBean.SearchTip searchTip;
    public TextView tipTv, tipTv2;
    /** 轮播 */
    public MZBannerView banner;
    public ImageView bannerOneImage;
    public RelativeLayout bannerLayout;
    public IndicatorView indicator;
    public int currentPage = 0;
    /**
     * Keys of items already reported as exposed, such as "banner_" plus a rotation id; as a set it
     * keeps a single entry when the same key is added twice.
     */
    public Set<String> exposedIds = new HashSet<>();
    /** 搜索提示轮播 */
    public Subscription subscription;
    /** 平台 */
    public int platformType = 2;

    /**视图**/
    public TextView ruleTv, searchTv, toTv, searchTv2;
    public RecyclerView tabRecycler, tabRecycler2;
    public IndexTabAdapter tabAdapter, tabAdapter2;
    public LinearLayout windowsLayout;
    public ViewPager viewPager;
    public DefaultFragmentPageAdapter pageAdapter;
    public List<Fragment> fragments;
    public View statusBarView, placeholderView, titleBottom, titleBottom2, frameBg;
    public int pendingIndex = -1;
    /**
     * Last successfully loaded home data, null until the first success; scrollTabsToCenter checks
     * it before reading channels.
     */
    public JDHomeBean homeBean;
    /**
     * Order matters: readPlatformType runs before initViews because initTitleViews picks its texts
     * by platformType, and before updateButtons, which picks the loader by it. The loading views
     * are set up before updateButtons(true) calls setLoadingState(1008).
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive finish and login messages, and onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        setContentView(ResourceIds.LayoutIds.taoui_activity_jd_home);
        readPlatformType();
        initStatusBar();
        initViews();
        initLoadingViews();
        updateButtons(true);
        // noNetText comes from BaseActivity, and its listener is attached only after
        // initLoadingViews has run.
        noNetText.setOnClickListener(new HeaderClickListener(this));
    }
    /**
     * 设置数据
     * @param channels
     */
    public void bindChannels(List<ChannelBean> channels) {
        // Sets title_show_type to "1" on each bean in place, so the caller's list,
        // homeBean.channels, is changed as well.
        for(int i = 0; i < channels.size(); i++) {
            channels.get(i).title_show_type = "1";
        }
        //设置Tab
        tabAdapter.setData(channels);
        tabAdapter2.setData(channels);
        // One listener instance serves both tab strips, so a tap on either strip is handled the
        // same way.
        ItemClickListener2 onClickListener  = new ItemClickListener2(this);
        tabAdapter.setOnItemClickListener(onClickListener);
        tabAdapter2.setOnItemClickListener(onClickListener);
        // Both strips start on the first tab, matching the ViewPager, which shows page 0 after a
        // new adapter is set.
        tabAdapter.selectPosition(0);
        tabAdapter2.selectPosition(0);
    }

    /**
     * Binds the banner widgets and the two tab strips. Each strip gets a horizontal
     * LinearLayoutManager, which scrollTabsToCenter later casts to and relies on.
     */
    private void initTabs() {
        banner = (MZBannerView) findViewById(ResourceIds.ViewIds.layout_banner_bannerview);
        // The banner's own indicator is hidden; the separate IndicatorView is sized to the
        // rotation count in onHomeLoaded instead.
        banner.setIndicatorVisible(false);
        bannerOneImage = (ImageView) findViewById(ResourceIds.ViewIds.banner_one_iv);
        bannerLayout = (RelativeLayout) findViewById(ResourceIds.ViewIds.rel_banner);
        indicator = (IndicatorView) findViewById(ResourceIds.ViewIds.indicator);
        viewPager = (ViewPager) findViewById(ResourceIds.ViewIds.viewpage);
        /**窗口*/
        windowsLayout = (LinearLayout) findViewById(ResourceIds.ViewIds.lin_chuchuang);
        //设置Recycleview
        tabRecycler = (RecyclerView) findViewById(ResourceIds.ViewIds.recycler_tab);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new IndexTabAdapter();
        tabRecycler.setAdapter(tabAdapter);
        //recycler2
        tabRecycler2 = (RecyclerView) findViewById(ResourceIds.ViewIds.recycler_tab_2);
        tabRecycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter2 = new IndexTabAdapter();
        tabRecycler2.setAdapter(tabAdapter2);
    }
    private void initTitleViews(){
        placeholderView = findViewById(ResourceIds.ViewIds.v_p);
        titleImage = (ImageView) findViewById(ResourceIds.ViewIds.iv_header);
        headerBg = (ImageView) findViewById(ResourceIds.ViewIds.iv_header_bg);
        headerBg2 = (ImageView) findViewById(ResourceIds.ViewIds.iv_header_bg_2);
        //浮窗头部
        frameBg = findViewById(ResourceIds.ViewIds.fra_bg);
        titleBottom = findViewById(ResourceIds.ViewIds.lin_title_bottom);
        titleBottom2 = findViewById(ResourceIds.ViewIds.lin_title_bottom_2);
        /**文案*/
        searchTv2 = (TextView) findViewById(ResourceIds.ViewIds.tv_search_2);
        tipTv = (TextView) findViewById(ResourceIds.ViewIds.tv_tip);
        tipTv2 = (TextView) findViewById(ResourceIds.ViewIds.tv_tip_2);
        // Both search bars share one listener, so tapping either opens the same search action.
        JDHomeSearchClickListener searchClickListener = new JDHomeSearchClickListener(this);
        titleBottom.setOnClickListener(searchClickListener);
        titleBottom2.setOnClickListener(searchClickListener);

        ruleTv = (TextView) findViewById(ResourceIds.ViewIds.tv_rule);
        toTv = (TextView) findViewById(ResourceIds.ViewIds.tv_to);
        searchTv = (TextView) findViewById(ResourceIds.ViewIds.tv_search);
        ruleTv.setOnClickListener(new JDHomeClickListener(this));
        toTv.setOnClickListener(new ToClickListener(this));
        //根据平台区分文案
        switch (platformType) {
            case 2:
                toTv.setText("去京东逛逛");
                searchTv.setText("搜券");
                searchTv2.setText("搜券");
                break;
            case 4:
                toTv.setText("去唯品会逛逛");
                searchTv.setText("搜索");
                searchTv2.setText("搜索");
                break;
            case 5:
                toTv.setText("去苏宁逛逛");
                searchTv.setText("搜券");
                searchTv2.setText("搜券");
                break;
        }
    }
    /**
     * Sizes two spacer views to the full screen width and the status-bar height, so the content
     * below them starts under the status bar, then applies StatusUtils.setStatusBar.
     */
    private void initStatusBar() {
        //状态栏
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        statusBarView = findViewById(ResourceIds.ViewIds.status_bar_view);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        //沉浸式状态栏
        View statusBarView2 = findViewById(ResourceIds.ViewIds.status_bar_view_2);
        params = statusBarView2.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView2.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    /**
     * initTitleViews runs before initTabs, and the app bar's offset listener is added after both
     * have bound their views.
     */
    private void initViews() {

        //返回键
        findViewById(ResourceIds.ViewIds.iv_back).setOnClickListener(new BackClickListener2(this));
        initTitleViews();
        initTabs();
        appBar = (AppBarLayout) findViewById(ResourceIds.ViewIds.app_bar);
        appBar.addOnOffsetChangedListener(new OffsetChangedListener(this));
    }

    private void readPlatformType() {
        // Falls back to 2 when the extra is absent, which is the case for launches through
        // launch().
        platformType = getIntent().getIntExtra(PLATFORM_TYPE_KEY, 2);
    }

    /**
     * 开启页面
     *
     * @param context
     * @param sourcePage
     */
    public static void launch(Context context, String sourcePage) {
        // Only the source page is passed, so this opens the screen with platform code 2.
        Intent intent = new Intent(context, JDHomeActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the hint timer and cleans up the banner before unregistering from EventBus and
        // letting the base class tear down.
        cancelSubscription();
        if (banner != null) banner.a();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops hint rotation while the screen is not visible; onResume restarts it.
        cancelSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts rotation at a random hint; this does nothing until onSearchLoaded has stored
        // searchInfo.
        startSearchTipRotation(true);
    }

    /**
     * Clearing the field after unsubscribing means a second call, such as onPause followed by
     * onDestroy, does nothing.
     */
    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // "message_finish" closes the screen and "tht_message_login_in" reloads the platform data
        // with the loading state shown; any other message is ignored.
        switch (messageEvent.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                updateButtons(true);
                break;
        }
    }

    @Override
    public void onSearchLoaded(SearchInfoBean searchInfo, boolean hasNext, String error) {
        // Only a successful result replaces searchInfo, and fresh data starts rotation at the
        // first hint.
        if (hasNext) {
            this.searchInfo = searchInfo;
            startSearchTipRotation(false);
        }
    }

    private void startSearchTipRotation(boolean random) {
        // If searchInfo is still null, the method returns here and the old, already unsubscribed
        // subscription stays in the field.
        if (subscription != null) subscription.unsubscribe();
        if (searchInfo == null) return;
        List<SearchInfoBean.SearchTip> tips = searchInfo.search_tips;
        // An empty or missing list is replaced by one default hint, so the size passed to nextInt
        // below is at least 1; nextInt(0) would throw IllegalArgumentException.
        if (tips == null || tips.size() == 0) {
            searchInfo.search_tips = new ArrayList<>();
            SearchInfoBean.SearchTip searchTip = new SearchInfoBean.SearchTip();
            searchTip.tip_txt = "搜索商品";
            searchInfo.search_tips.add(searchTip);
        }
        // With three hints, a random start picks 0, 1 or 2; otherwise rotation starts at 0.
        int startIndex = random ? new Random().nextInt(searchInfo.search_tips.size()) : 0;
        // Ticks first after 2000 ms and then every 3000 ms, at 2 s, 5 s, 8 s and so on. observeOn
        // moves delivery to the main thread so the action can update the hint TextViews.
        subscription = Observable.interval(2000L, 3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchTipTimerAction(this, startIndex));
    }
    /**
     * 渲染首页
     *
     * @param homeBean
     */
    @Override
    public void onHomeLoaded(JDHomeBean homeBean, boolean hasNext, int code, String error) {
        // On failure, a non-empty error is shown as a toast and setLoadingState(1009) runs; the current
        // views are not cleared.
        if (hasNext) {
            // Stored before rendering, so listeners and scrollTabsToCenter see the channels of
            // this load.
            this.homeBean = homeBean;
            JDHomeBean.Theme theme = homeBean.theme;
            /* 主题 */
            if (!TextUtils.isEmpty(theme.title_img)) {
                ViewGroup.LayoutParams params = titleImage.getLayoutParams();
                // Scales the title image to screen width while keeping the picture's ratio. For
                // example, screen width 1080 and size 750x200 gives 1080 * (200 / 750) = 288.
                // Non-positive sizes leave the current params untouched.
                int[] size = MathUtils.getPicWidthHeight(theme.title_img);
                if (size[0] > 0 && size[1] > 0) {
                    params.width = ScreenUtils.getScreenWidth();
                    params.height = (int) ((float) params.width * ((float) size[1] / (float) size[0]));
                }
                titleImage.setLayoutParams(params);
                ImageLoader.loadWithScaleType(this, theme.title_img, ResourceIds.DrawableIds.taoui_ic_jd_t, ImageView.ScaleType.FIT_XY, titleImage);
            } else {
                // Without a theme title image, a built-in drawable is chosen per platform code;
                // other codes keep whatever image is already shown.
                switch (platformType) {
                    case 2:
                        titleImage.setImageResource(ResourceIds.DrawableIds.taoui_ic_jd_t);
                        break;
                    case 4:
                        titleImage.setImageResource(ResourceIds.DrawableIds.taoui_ic_wph_t);
                        break;
                    case 5:
                        titleImage.setImageResource(ResourceIds.DrawableIds.taoui_ic_sn_t);
                        break;
                }
            }
            /** 头图 */
            if (!TextUtils.isEmpty(theme.header_img)) {
                // The background is cleared before loading so the fallback drawable does not show
                // behind the loaded header image.
                headerBg2.setBackgroundResource(0);
                ImageLoader.loadWithScaleType(this, theme.header_img, ResourceIds.DrawableIds.taoui_jd_header_bg, ImageView.ScaleType.FIT_XY, headerBg2);
                headerBg.setBackgroundResource(0);
                ImageLoader.loadWithScaleType(this, theme.header_img, ResourceIds.DrawableIds.taoui_jd_header_bg, ImageView.ScaleType.FIT_XY, headerBg);
            } else {
                switch (platformType) {
                    case 2:
                        headerBg2.setBackgroundResource(ResourceIds.DrawableIds.taoui_jd_header_bg);
                        headerBg.setBackgroundResource(ResourceIds.DrawableIds.taoui_jd_header_bg);
                        break;
                    case 4:
                        headerBg2.setBackgroundResource(ResourceIds.DrawableIds.taoui_wph_header_bg);
                        headerBg.setBackgroundResource(ResourceIds.DrawableIds.taoui_wph_header_bg);
                        break;
                    case 5:
                        headerBg2.setBackgroundResource(ResourceIds.DrawableIds.taoui_sn_header_bg);
                        headerBg.setBackgroundResource(ResourceIds.DrawableIds.taoui_sn_header_bg);
                        break;
                }
            }
            // LayoutResizer runs 600 ms later on the UI thread through bannerLayout's message
            // queue, after this pass of layout changes.
            bannerLayout.postDelayed(new LayoutResizer(this), 600);
            /** 渠道 */
            List<ChannelBean> channels = homeBean.channels;
            // With no channels, the tabs and pages from an earlier load stay as they were.
            if (channels != null && channels.size() > 0) {
                bindChannels(channels);
                initPages(channels);
                // A single primary channel hides both strips; otherwise only tabRecycler is made
                // visible and tabRecycler2 keeps its current visibility.
                if (channels.size() == 1 && channels.get(0).is_primary == 1) {
                    tabRecycler.setVisibility(View.GONE);
                    tabRecycler2.setVisibility(View.GONE);
                } else {
                    tabRecycler.setVisibility(View.VISIBLE);
                }
            }
            /** 轮播 */
            List<RotationsBean> rotations = homeBean.rotations;
            if (rotations != null && rotations.size() > 0) {
                bannerLayout.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
                indicator.setSize(rotations.size());
                // The banner height comes from the first rotation's picture ratio. Multiplying
                // before dividing keeps integer precision: width 1080 and size 750x300 give 1080 *
                // 300 / 750 = 432. The same height is applied to the single-image view.
                int[] imgSize = MathUtils.getPicWidthHeight(rotations.get(0).getPic_url());
                if (imgSize[0] > 0 && imgSize[1] > 0) {
                    LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
                    bannerLayoutParams.height = ScreenUtils.getAppScreenWidth() * imgSize[1] / imgSize[0];
                    bannerLayout.setLayoutParams(bannerLayoutParams);
                    ViewGroup.LayoutParams bannerOneParams = bannerOneImage.getLayoutParams();
                    bannerOneParams.height = ScreenUtils.getAppScreenWidth() * imgSize[1] / imgSize[0];
                    bannerOneImage.setLayoutParams(bannerOneParams);
                }
                setupBanner(rotations);
            } else {
                // Without rotations, the banner area and indicator are hidden.
                bannerLayout.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
                if (banner != null) {
                    banner.a();
                }
            }
            /** 窗口 */
            List<WindowsBean> windows = homeBean.windows;
            // Old window rows are removed first so a reload does not stack duplicates; only
            // windows with window_type 1 are added.
            windowsLayout.removeAllViews();
            if (windows != null) {
                for (int i = 0; i < windows.size(); i++) {
                    WindowsBean windowsBean = windows.get(i);
                    if (1 == windowsBean.window_type) {
                        addWindowView(windowsBean);
                    }
                }
            }
            // Reached only after every section has rendered, replacing the 1008 state set by
            // updateButtons.
            setLoadingState(0);
        } else {
            if (!TextUtils.isEmpty(error)) BaseActivity.showShortToast(error);
            setLoadingState(1009);
        }
    }

    /**
     * Builds a fresh GoodListFragment for each channel on every load, passing the channel id, show
     * mode, refresh flag and platform code as string parameters.
     */
    private void initPages(List<ChannelBean> channels) {
        //设置ViewPage
        fragments = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            HashMap params = new HashMap<>();
            params.put("channel_id", channels.get(i).channel_id);
            params.put("show_mode", channels.get(i).show_mode);
            params.put("enableRefresh", "1");
            // The platform code is sent as text, for example "4".
            params.put("type", "" + platformType);
            GoodListFragment goodListFragment = GoodListFragment.newInstance(GoodListFragment.GoodListType.CHANNEL, params);
            goodListFragment.setCallback(new GoodListCallback(this));
            fragments.add(goodListFragment);
        }
        pageAdapter = new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.clearOnPageChangeListeners();
        // An offscreen limit equal to the channel count keeps every channel page alive when
        // swiping. Listeners are cleared first so a reload does not stack page listeners.
        viewPager.setOffscreenPageLimit(channels.size());
        viewPager.addOnPageChangeListener(new PageChangeListener2(this));
    }

    private void setupBanner(List<RotationsBean> rotations) {
        // A single rotation is shown as a static image with a click listener; the tracking event
        // and exposure key are recorded only for the multi-page banner.
        if (rotations.size() == 1) {//单独页面
            banner.setVisibility(View.GONE);
            bannerOneImage.setVisibility(View.VISIBLE);
            ImageLoader.load(this, rotations.get(0).getPic_url(), ResourceIds.DrawableIds.taoui_bg_default_iv, bannerOneImage);
            bannerOneImage.setOnClickListener(new BannerClickListener(this, rotations));
        } else {
            banner.setVisibility(View.VISIBLE);
            bannerOneImage.setVisibility(View.GONE);
            /** 埋点 */
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home", pageId, "0", sourcePage, "1");
            PostEventUtils.EventParams params1 = new PostEventUtils.EventParams();
            params1.position = "1";
            params1.ad_id = String.valueOf(rotations.get(0).rotation_id);
            PostEventUtils.addEvent(this, new PostEventUtils.EventItem(header, "banner", params1));
            /** 曝光 */
            exposedIds.add("banner_" + rotations.get(0).rotation_id);
            /** 渲染轮播图 */
            banner.addPageChangeListener(new BannerPageChangeListener2(this, rotations));
            //设置数据
            banner.a(rotations, new BannerItemClickListener(this));
            banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
            // Each banner page stays on screen for 5000 ms between automatic page changes.
            banner.setDelayedTime(5000);
            //开始轮播
            banner.b();
        }
    }

    private void addWindowView(WindowsBean windowsBean) {
        // Inflated without a parent; a window without pics still adds its empty row to
        // windowsLayout.
        View custom = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_item_chuchuang_rv, null, false);
        if (windowsBean != null && windowsBean.pics != null && windowsBean.pics.size() > 0) {
            RecyclerView windowRecycler = (RecyclerView) custom.findViewById(ResourceIds.ViewIds.rc_index_header_item_chuchuang);
            // show_style sets both the grid's column count and the PicAdapter style.
            windowRecycler.setLayoutManager(new GridLayoutManager(this, windowsBean.show_style));
            PicAdapter picAdapter = new PicAdapter(this, windowsBean.pics, windowsBean.show_style, true, false);
            picAdapter.setItemOnClickListener(new WindowPicClickListener(this, windowsBean));
            windowRecycler.setAdapter(picAdapter);
        }
        windowsLayout.addView(custom);
    }

    /**
     * 滚动适配器
     *
     * @param position
     */
    private void scrollTabsToCenter(int position) {
        // Scrolls both strips so the selected tab lands near the middle of the visible range.
        // Example: first 2 and last 6 give current 4; for position 7, need = 2 - (4 - 7) = 5. The
        // strip then shows 5..9, centered on 7. need is clamped to 0..channels.size()-1.
        if (homeBean != null && homeBean.channels != null && (position > 0 || position < homeBean.channels.size() - 1)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) tabRecycler.getLayoutManager();
            LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) tabRecycler2.getLayoutManager();
            // Both strips received LinearLayoutManagers in initTabs; the null check covers calls
            // before that has happened.
            if (linearLayoutManager != null && linearLayoutManager2 != null) {
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                int current = (first + last) / 2;
                int need = first - (current - position);
                if (need < 0) need = 0;
                if (need > homeBean.channels.size() - 1)
                    need = homeBean.channels.size() - 1;
                // An offset of 0 puts item need at the strip's left edge; the same index is used
                // for both strips so they stay aligned.
                linearLayoutManager.scrollToPositionWithOffset(need, 0);
                linearLayoutManager2.scrollToPositionWithOffset(need, 0);
            }
        }
    }

    /**
     * 按平台加载数据
     * @param load
     */
    private void updateButtons(boolean load){
        // With load true, setLoadingState(1008) runs before the request. Platform types other than 2, 4
        // and 5 load nothing.
        if(load) setLoadingState(1008);
        switch (platformType) {
            case 2:
                // Each load call is answered through onHomeLoaded on this view.
                presenter.loadJdHome();
                break;
            case 4:
                presenter.loadWphHome();
                break;
            case 5:
                presenter.loadSuningHome();
                break;
        }
    }

    @Override
    public String getPageName(){
        return PAGE_NAME;
    }

    // Accessors for the listeners of this screen (unnamed.*).
    public static int getPlatformType(JDHomeActivity a) { return a.platformType; }
    public static View getPlaceholderView(JDHomeActivity a) { return a.placeholderView; }
    public static View getStatusBarView(JDHomeActivity a) { return a.statusBarView; }
    public static ImageView getHeaderBg(JDHomeActivity a) { return a.headerBg; }
    public static ImageView getHeaderBg2(JDHomeActivity a) { return a.headerBg2; }
    public static JDHomeBean getHomeBean(JDHomeActivity a) { return a.homeBean; }
    /**
     * Forwards showLoading to updateButtons, so true shows the loading state before the request.
     */
    public static void reload(JDHomeActivity a, boolean showLoading) { a.updateButtons(showLoading); }
    /**
     * Delegates to scrollTabsToCenter, which does nothing until homeBean and its channels are
     * loaded.
     */
    public static void scrollTabs(JDHomeActivity a, int position) { a.scrollTabsToCenter(position); }
}
