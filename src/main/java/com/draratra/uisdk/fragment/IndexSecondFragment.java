/*
 * Shows one channel of a goods home page: a pull-to-refresh, two-column goods list whose header
 * holds a banner, a top image and a stack of windows (picture grids, fastbuy blocks with
 * per-second countdowns, and tabbed category pagers). A load runs from loadData to
 * presenter.loadIndexData and back through onIndexDataLoaded, which builds the header and requests
 * goods page 0; each goods page then arrives in onGoodsLoaded. pageIndex, lastPageIndex,
 * reportedKeys and seenFloorIds hold the shared paging and exposure state that every reload
 * resets. onVisible and onResume call bannerView.b() and startCountdowns, while onHidden and
 * onPause call bannerView.a() and cancelCountdowns. EventBus login messages mark loaded data for a
 * deferred reload, and the static accessors at the end let the listener classes reach private
 * members.
 */
package com.draratra.uisdk.fragment;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.CategoryBean;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.evlaza.library_comres.bean.Index.TipBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.SloganBean;
import com.evlaza.library_comres.bean.ThemeBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.CCAdapter;
import com.draratra.uisdk.adapter.CCPicAdapter;
import com.draratra.uisdk.adapter.DefaultViewPageAdapter;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.adapter.IndexFastbuyAdapter;
import com.draratra.uisdk.adapter.IndexFastbuyTAdapter;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.weight.IndicatorView;
import com.draratra.uisdk.weight.MyHeaderView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.FastbuyPageListener;
import unnamed.FastbuyTabClickListener;
import unnamed.IndexSecondClickListener;
import unnamed.FloorClickListener;
import unnamed.AppManager;
import unnamed.FastbuyGoodsClickListener;
import unnamed.FastbuyCountdownSubscriber;
import unnamed.FastbuyCountdownMapper;
import unnamed.BannerOneClickListener;
import com.bumptech.glide.request.RequestOptions;
import unnamed.BannerPageChangeListener;
import unnamed.BannerHolderCreator;
import unnamed.LoadingClickListener;
import unnamed.NoNetClickListener;
import unnamed.IndexSecondPresenter;
import unnamed.NoDataRefreshClickListener;
import unnamed.IndexSecondView;
import rx.Observable;
import unnamed.RefreshListener;
import unnamed.ChangeButtonClickListener;
import unnamed.GoTopClickListener;
import unnamed.ImageLoader;
import unnamed.IndexSecondTimerSubscriber;
import unnamed.GoodsItemClickListener;
import unnamed.GoodsScrollListener;
import unnamed.MessageEvent;
import unnamed.ColorListener;
import unnamed.IndexExposureSubscriber;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import rx.Subscription;
import unnamed.TipImageSubscriber;
import unnamed.CategoryTabClickListener;
import unnamed.UserDataManager;
import unnamed.CategoryPicClickListener;
import unnamed.CategoryPageChangeListener;
import unnamed.PicClickListener;
import unnamed.FastbuyClickListener;
import unnamed.R;
import rx.schedulers.Schedulers;

/**
 * Gets presenter results through the IndexSecondView methods it overrides, and builds header and
 * list views only after onActivityCreated has read the arguments stored in onCreate.
 */
public class IndexSecondFragment extends ThtBaseFragment<IndexSecondView, IndexSecondPresenter>
        implements IndexSecondView {

    /**
     * Index from the "position" argument, defaulting to -1; only the fragment at index 0 requests
     * sign info in refreshSignIcon.
     */
    public int position;
    public ChannelBean channelBean;
    public SloganBean sloganBean;
    public ThemeBean themeBean;
    public RecyclerView goodsRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public MZBannerView bannerView;
    public ImageView bannerOneImage;
    public RelativeLayout tabOneLayout;
    public IndicatorView indicatorView;
    public ImageView changeButton;
    public LinearLayout windowContainer;
    public GoodsAdapter goodsAdapter;
    /**
     * Holds only the picture-window adapters of the current header, because bindIndexHeader clears
     * the list before it rebuilds the windows. onSignInfoLoaded pushes login and sign state into
     * each adapter.
     */
    public List<PicAdapter> picAdapters = new ArrayList<>();
    /**
     * Filled by onSignInfoLoaded and passed into every PicAdapter that addChuchuangWindow creates
     * afterwards.
     */
    public boolean isLogin, isSign;
    public ImageView goTopButton;
    /**
     * Stays null until the first successful index load, and login events only set needLoginRefresh
     * once it is non-null.
     */
    public IndexSecondBean indexSecondBean;
    public ScrollChangeListener scrollListener;
    /**
     * Decides the display mode stamped on incoming goods in onGoodsLoaded: true gives show_mode 2
     * and false gives show_mode 1.
     */
    public boolean showModeEnabled;
    public List<RotationsBean> rotations = new ArrayList<>();
    public List<WindowsBean> windows = new ArrayList<>();
    public RelativeLayout loadingRoot2;
    public ImageView loadingImage;
    public View videoActionTopLayout;
    public ImageView videoActionTopImage;
    public ImageView videoActionImage;
    public boolean modeSwitchOn;
    public int lastColor;
    public TextView noDataRefreshText;
    public View noDataRoot;
    public View noMoreDataView;
    public LinearLayout noMoreDataRoot;
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * Written as a side effect of getScrollOffset.
     */
    public int firstVisiblePosition = 0;
    /**
     * Taken from the "toolBarType" argument, default -1; computeHeaderColor notifies colorListener
     * only when it is 1.
     */
    public int toolBarType = -1;
    public ColorListener colorListener;
    public boolean isFirstLoad = true;
    /**
     * Page number reported by the last goods response. A value of 0 means the next goods result
     * replaces the list rather than appending to it, and loadData and onIndexDataLoaded reset it
     * to 0.
     */
    public int pageIndex = 0;
    /**
     * Set once, to the current time in milliseconds, the first time the prepared fragment becomes
     * visible, and passed into every event header built here.
     */
    public String sessionId;
    public String sourcePage;
    /**
     * Keys of exposure events already reported, such as "banner_" plus a rotation id or "floor_id"
     * plus a floor id; Set.add returning false blocks a second report. loadData clears the set, so
     * a reload reports everything again.
     */
    public Set<String> reportedKeys = new HashSet<>();
    public int fastbuyIndex = 0;
    @Deprecated
    public boolean bannerReported = false;
    /**
     * Holds one interval subscription per fastbuy holder while countdowns run, and is null while
     * none run.
     */
    public List<Subscription> bannerSubscriptions;
    /**
     * Read and written only through the static getScrollFraction and setScrollFraction accessors
     * below.
     */
    public float scrollFraction = 0.0f;
    public boolean hasMoreData;
    /**
     * One holder per fastbuy window in the current header, rebuilt by bindIndexHeader;
     * startCountdowns creates one timer for each entry.
     */
    public List<FastbuyHolder> fastbuyHolders = new ArrayList<>();
    /**
     * List header created on the first bindIndexHeader and reused on later loads, so a reload
     * rebinds the same view instead of adding a second header.
     */
    public View headerView;
    /**
     * Cleared whenever a load starts or index data arrives, so floor ids seen before a reload are
     * forgotten.
     */
    public HashSet<String> seenFloorIds = new HashSet<>();
    public GoodsBean selectedGoods;

    /**
     * Starting toolbar colour, replaced by the first computeHeaderColor call.
     */
    public int currentColor = Color.parseColor("#0000FF");

    /**
     * Callback set through setOnScrollChangeListener; scrollToTop calls onScrollTop after it jumps
     * to the first item.
     */
    public interface ScrollChangeListener {
        /**
         * 滚动
         *
         * @param progress
         */
        void onScrollProgress(float progress);

        /**
         * 滚动到顶部
         */
        void onScrollTop();
    }

    /**
     * Inflates the page layout, looks up the views that do not depend on loaded data and wires
     * their click listeners; the header and goods list are built later in onActivityCreated.
     * bindLoadingViews must run after rootView is assigned, because it looks its views up inside
     * rootView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        KLog.e(IndexSecondFragment.class + "onCreateView------" + this);
        rootView = inflater.inflate(R.layout.taoui_index_second, container, false);
        rootView.findViewById(R.id.taoui_index_root).setOnClickListener(new IndexSecondClickListener(this));

        goodsRecyclerView = rootView.findViewById(R.id.rc_index_goods);
        refreshLayout = rootView.findViewById(R.id.spr);
        changeButton = rootView.findViewById(R.id.index_iv_change);
        goTopButton = rootView.findViewById(R.id.index_iv_gotop);
        loadingImage = rootView.findViewById(R.id.taoui_index_loading_iv);
        // Glide options for the loading image: a default placeholder, a translucent image on
        // fallback and on error, no animation, and full disk caching.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.taoui_index_default_iv)
                .fallback(R.drawable.taoui_bg_default_iv_translute).error(R.drawable.taoui_bg_default_iv_translute)
                .dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getActivity()).load(R.drawable.taoui_index_default_iv).apply(options).into(loadingImage);
        loadingRoot2 = rootView.findViewById(R.id.taoui_index_loading_root);
        loadingRoot2.setOnClickListener(new LoadingClickListener(this));
        videoActionTopImage = rootView.findViewById(R.id.iv_video_action_top);
        videoActionTopLayout = rootView.findViewById(R.id.lin_video_action_top);
        bindLoadingViews();
        return rootView;
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        loadOnFirstShow();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (isPrepared) {
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = String.valueOf(System.currentTimeMillis());
            }
            if (bannerView != null) {
                bannerView.b();
            }
            startCountdowns();
            if (goodsRecyclerView != null) {
                requestVisibleData();
            }
            refreshOnLogin();
            KLog.e("indexSecondFragment onVisible", channelBean.channel_name);
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (isPrepared) {
            if (bannerView != null) {
                bannerView.a();
            }
            cancelCountdowns();
        }
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public void setColorListener(ColorListener listener) {
        this.colorListener = listener;
    }

    @Override
    public IndexSecondPresenter createPresenter() {
        return new IndexSecondPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelBean = (ChannelBean) getArguments().getSerializable("channelbean");
        sloganBean = (SloganBean) getArguments().getSerializable("slogan");
        bannerBgVisiable = getArguments().getBoolean("bannerBgIsVisiable", true);
        themeBean = (ThemeBean) getArguments().getSerializable("themebean");
        toolBarType = getArguments().getInt("toolBarType", -1);
        position = getArguments().getInt("position", -1);
        sourcePage = getArguments().getString("parameter_source_page");

        setLazyLoadEnabled(true);

        EventBus.getDefault().register(this);
        KLog.e(IndexSecondFragment.class + "onCreate------" + this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UserDataManager.getInstance().isIndexChangeGird(sloganBean.special_refresh_tip);
        MyHeaderView myHeaderView = new MyHeaderView(getActivity(), false);
        List<String> strs = sloganBean.home_refresh_tip;
        if (strs != null && strs.size() > 0) {
            myHeaderView.setmTitleText(sloganBean.home_refresh_tip);
            refreshLayout.a(myHeaderView);
        } else {
            refreshLayout.a(new ClassicsHeader(getActivity()));
        }
        refreshLayout.s(true);
        refreshLayout.a(new ClassicsFooter(getActivity()));
        refreshLayout.n(false);
        refreshLayout.a(new RefreshListener(this));
        changeButton.setOnClickListener(new ChangeButtonClickListener(this));

        goTopButton.setOnClickListener(new GoTopClickListener(this));
        // 设置初始显示模式
        if (UserDataManager.getInstance().isGridFirstMode(channelBean.channel_id)) {
            if ("1".equals(channelBean.show_mode)) {
                UserDataManager.getInstance().setIndexChangeGird(channelBean.channel_id, false);
                showModeEnabled = false;
            } else {
                UserDataManager.getInstance().setIndexChangeGird(channelBean.channel_id, true);
                showModeEnabled = true;
            }
        } else {
            showModeEnabled = UserDataManager.getInstance().isIndexChangeGird(channelBean.channel_id);
        }
        modeSwitchOn = channelBean.mode_switch == 1;

        // Must run before addNoMoreDataView, which hands its footer to goodsAdapter and would fail
        // on a null adapter.
        setupRecyclerView();    // 设置RecyclerView.Adapter
        addNoMoreDataView();    // 添加没有更多数据的footer
        loadingRoot2.setVisibility(View.VISIBLE);
    }

    /**
     * 设置RecyclerView.Adapter
     */
    private void setupRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        goodsRecyclerView.setLayoutManager(manager);
        goodsAdapter = new GoodsAdapter(getActivity(), true, true, false, true);
        goodsAdapter.setEventParams("home", sessionId, sourcePage, channelBean.channel_name);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
        goodsRecyclerView.addOnScrollListener(new GoodsScrollListener(this));
    }

    /**
     * Page most recently requested from the presenter; onGoodsLoaded resets it to 0 so the next
     * page can be requested once a response has arrived.
     */
    public int lastPageIndex = 0;

    /**
     * 加载当前页商品，同一页不重复请求
     */
    private void updateChannelPageIfChanged() {
        if (pageIndex == 0 || lastPageIndex != pageIndex) {
            lastPageIndex = pageIndex;
            presenter.loadGoods(lastPageIndex, channelBean.channel_id);
        }
    }

    /**
     * 登录状态变化后刷新
     */
    private void refreshOnLogin() {
        if (indexSecondBean != null && isVisibleAndResumed()) {
            if (needLoginRefresh) {
                loadData(false);
                KLog.e("indexSecondFragment loginRefresh", channelBean.channel_name + " -- loadData");
            }
            needLoginRefresh = false;
        }
    }

    public boolean isVisibleAndResumed() {
        return isVisibleToUser && isResumed();
    }

    /**
     * Emits a single item so that IndexExposureSubscriber runs on the IO scheduler. It needs both
     * the framework's isVisible() and the base class's isVisibleToUser.
     */
    private void requestVisibleData() {
        if (isVisible() && isVisibleToUser) {
            Observable.just("").observeOn(Schedulers.io())
                    .subscribe(new IndexExposureSubscriber(this));
        }
    }

    /**
     * Estimates how far the list has scrolled from the first visible item. Position 0 is treated
     * as the header and gives -top. Otherwise the header height is added to (position - 1) item
     * heights minus the child's top; for example a 600 px header, position 3, 400 px items and top
     * -50 give 600 + 800 + 50 = 1450. With no visible child, for example position -1, it returns
     * -1.
     */
    public int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) goodsRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        firstVisiblePosition = position;
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (firstVisibleChildView == null) {
            return -1;
        }
        //获取该显示View的高度
        int itemHeight = firstVisibleChildView.getHeight();
        int scrollOffset = 0;
        if (headerView == null) {
            scrollOffset = 0;
        } else {
            scrollOffset += headerView.getHeight();
        }
        if (position <= 0) {
            scrollOffset = -firstVisibleChildView.getTop();
        } else {
            scrollOffset += (position - 1) * itemHeight - firstVisibleChildView.getTop();
        }
        return scrollOffset;
    }

    public int[] getLocationOnScreen2() {
        int[] location = new int[2];
        TextView location_toobar = new TextView(getActivity());
        location_toobar.getLocationOnScreen(location);
        return location;
    }

    public void scrollToTop() {
        // The try/catch turns a failure, such as views that are not yet bound, into a printed
        // stack trace instead of a crash.
        try {
            goodsRecyclerView.scrollToPosition(0);
            goTopButton.setVisibility(View.GONE);
            if (scrollListener != null) {
                scrollListener.onScrollTop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With showState set, network state 1008 is shown first. The index request is sent before
     * exposure keys, the page index and seen floor ids are reset, so the reset is in place when
     * the asynchronous response arrives.
     */
    private void loadData(boolean showState) {
        if (showState) {
            updateNetworkState(1008);
        }
        presenter.loadIndexData(channelBean.channel_id);
        reportedKeys.clear();
        pageIndex = 0;
        seenFloorIds.clear();
    }

    /**
     * Only the first call loads (with the state view); isFirstLoad is cleared on every call.
     */
    public void loadOnFirstShow() {
        if (isFirstLoad) {
            loadData(true);
        }
        isFirstLoad = false;
    }

    @Override
    public void clearAndReload() {
        selectedCategoryTitles.clear();
        loadData(false);
    }

    //------------------------- 暴露方法 ------------------------------

    /**
     * 首顾置顶并刷新
     */
    @NotProguard
    public void scrollToTopAndRefresh() {
        // Jumps to the first item before starting the refresh on refreshLayout.
        goodsRecyclerView.scrollToPosition(0);
        refreshLayout.c(200);
    }

    // ------------------------- 暴露方法 ------------------------------

    private void addNoMoreDataView() {
        noMoreDataView = LayoutInflater.from(getActivity()).inflate(R.layout.taoui_layout_no_more_data, (ViewGroup) goodsRecyclerView.getParent(), false);
        noMoreDataRoot = noMoreDataView.findViewById(R.id.index_nomore_ll_root);
        goodsAdapter.a(noMoreDataView);
    }

    @Override
    public void bindLoadingViews() {
        super.bindLoadingViews();
        rootView.findViewById(R.id.taoui_no_net_tv).setOnClickListener(new NoNetClickListener(this));
        noDataRoot = rootView.findViewById(R.id.taoui_no_data_root);
        noDataRefreshText = rootView.findViewById(R.id.taoui_no_data_refresh_tv);
        noDataRefreshText.setOnClickListener(new NoDataRefreshClickListener(this));
    }

    /**
     * Only the fragment at position 0 asks for sign info; the answer arrives in onSignInfoLoaded.
     */
    private void refreshSignIcon() {
        if (position == 0 && presenter != null) {
            presenter.loadSignInfo();
        }
    }

    private void removeHeaderView() {
        if (headerView != null) {
            goodsAdapter.e(headerView);
            headerView = null;
            if (bannerView != null) {
                bannerView.a();
                bannerView = null;
            }
        }
    }

    /**
     * Expects a non-empty list, with bannerView, bannerOneImage and tabOneLayout already bound by
     * bindIndexHeader. A single image is shown as a static picture and fixes the header colour
     * from slide 0, while several images go to the carousel with a centred indicator and a 5000 ms
     * delay.
     */
    private void setupBanner(List<RotationsBean> banners) {
        if (banners.size() == 1) {  // 一张的时候
            // 设置banner
            bannerView.setVisibility(View.GONE);
            bannerOneImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getActivity(), banners.get(0).getPic_url(), R.drawable.taoui_bg_default_iv, bannerOneImage);
            bannerOneImage.setOnClickListener(new BannerOneClickListener(this, banners));
            computeHeaderColor(0, 0, banners);
        } else {    // 多张的时候
            // 设置banner
            bannerView.setVisibility(View.VISIBLE);
            bannerOneImage.setVisibility(View.GONE);
            // Reports the first slide's exposure and records its "banner_" key in reportedKeys.
            if (!bannerReported) {
                PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home", sessionId, "0", sourcePage, "1");
                PostEventUtils.EventParams params = new PostEventUtils.EventParams();
                params.position = "1";
                params.ad_id = String.valueOf(banners.get(0).rotation_id);
                PostEventUtils.addEvent(getActivity(), new PostEventUtils.EventItem(header, "banner", params));
                reportedKeys.add("banner_" + banners.get(0).rotation_id);
            }
            // 添加接口回调
            bannerView.addPageChangeListener(new BannerPageChangeListener(this, banners));
            bannerView.a(banners, new BannerHolderCreator(this));
            // 设置指示器位置（左、中、右）
            bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
            // banner滑动时间间隔
            bannerView.setDelayedTime(5000);
            bannerView.b();
        }
    }

    /**
     * 合并已有商品与新商品，按special_id去重，只返回尚未显示的商品
     */
    public List<GoodsBean> filterNewGoods(List<GoodsBean> goodsBeans) {
        List<GoodsBean> allGoods = new ArrayList<>();
        allGoods.addAll(goodsAdapter.c());
        allGoods.addAll(goodsBeans);
        LinkedHashMap<String, GoodsBean> goodsMap = new LinkedHashMap<>();
        for (GoodsBean goodsBean : allGoods) {
            String specialId = goodsBean.special_id;
            if (!goodsMap.containsKey(specialId)) {
                goodsMap.put(specialId, goodsBean);
            }
        }
        List<GoodsBean> newGoods = new ArrayList<>();
        for (Map.Entry<String, GoodsBean> entry : goodsMap.entrySet()) {
            newGoods.add(entry.getValue());
        }
        newGoods.removeAll(goodsAdapter.c());
        return newGoods;
    }

    /**
     * Builds a picture-grid window with show_style columns and the current sign state.
     * GridLayoutManager rejects a column count below 1. The adapter is recorded for later sign
     * updates, and the inflated view is added even when the window has no pictures.
     */
    private void addChuchuangWindow(WindowsBean windowsBean) {
        View view = getLayoutInflater().inflate(R.layout.taoui_item_chuchuang_rv, null, false);
        if (windowsBean != null && windowsBean.pics != null && windowsBean.pics.size() > 0) {
            RecyclerView recyclerView = view.findViewById(R.id.rc_index_header_item_chuchuang);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), windowsBean.show_style);
            recyclerView.setLayoutManager(gridLayoutManager);
            PicAdapter adapter = new PicAdapter(getContext(), windowsBean.pics, windowsBean.show_style,
                    isLogin, isSign);
            adapter.setItemOnClickListener(new PicClickListener(this, windowsBean));
            picAdapters.add(adapter);
            recyclerView.setAdapter(adapter);
        }
        windowContainer.addView(view);
    }

    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);
        if (state == 1010) {
            noDataRoot.setVisibility(View.VISIBLE);
        } else {
            noDataRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIndexDataLoaded(IndexSecondBean data, boolean isSuccess, int resultId, String message) {
        if (isSuccess) {
            updateNetworkState(0);
            this.indexSecondBean = data;
            List<RotationsBean> banners = data.rotations;
            List<WindowsBean> windows = data.windows;
            TipBean tip = data.tip;
            pageIndex = 0;
            seenFloorIds.clear();//清除缓存的楼层ID
            updateChannelPageIfChanged();
            this.rotations = banners;
            this.windows = windows;
            bindIndexHeader(rotations, windows, tip);
            refreshSignIcon();
        } else {
            refreshLayout.r(false);
            refreshLayout.f(false);
            refreshLayout.a(false);
            updateNetworkState(1009);
        }
    }

    @Override
    public void onGoodsLoaded(int resultId, boolean hasMore, String message, List<GoodsBean> goodsBeans,
                              int page, boolean isSuccess, String session) {
        lastPageIndex = 0;
        if (isSuccess) {
            hasMoreData = hasMore;
            updateNetworkState(0);
            if (goodsBeans != null && goodsBeans.size() > 0) {
                refreshLayout.n(false);
                // Every incoming item gets item_show_type 1, and show_mode follows
                // showModeEnabled: 2 when it is true and 1 when it is false.
                if (showModeEnabled) {
                    for (int i = 0; i < goodsBeans.size(); i++) {
                        goodsBeans.get(i).setItem_show_type(1);
                        goodsBeans.get(i).show_mode = 2;
                    }
                } else {
                    for (int i = 0; i < goodsBeans.size(); i++) {
                        goodsBeans.get(i).setItem_show_type(1);
                        goodsBeans.get(i).show_mode = 1;
                    }
                }
                // pageIndex still holds the previous page here, because it is updated only at the
                // end, so 0 means this response follows a reload. A 600 ms computation-thread
                // timer then runs IndexSecondTimerSubscriber.
                if (pageIndex == 0) {    // 刷新
                    goodsAdapter.a(goodsBeans);
                    goodsAdapter.e(false);
                    goodsAdapter.d(true);
                    refreshLayout.a();
                    refreshLayout.a(false);
                    Observable.timer(600L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                            .observeOn(Schedulers.computation())
                            .subscribe(new IndexSecondTimerSubscriber(this));
                } else {    // 加载更多
                    goodsAdapter.a((Collection<GoodsBean>) goodsBeans);
                    goodsAdapter.e(false);
                    goodsAdapter.d(false);
                    refreshLayout.c();
                }
            }
            // Runs even for an empty successful page, so the footer and pageIndex still follow the
            // response.
            if (!hasMoreData) {
                refreshLayout.c();
                refreshLayout.n(false);
                noMoreDataRoot.setVisibility(View.VISIBLE);
            } else {
                noMoreDataRoot.setVisibility(View.GONE);
            }
            pageIndex = page;
        } else {
            refreshLayout.r(false);
            refreshLayout.c();
            refreshLayout.a(false);
            // Example: result 10011 while on the first page shows state 1010 and its no-data
            // block; the same result on a later page, or any other failure, shows 1009.
            if (resultId == 10011 && pageIndex == 0) {
                updateNetworkState(1010);
            } else {
                updateNetworkState(1009);
            }
        }
    }

    @Override
    public void onSignInfoLoaded(SignInfoBean data, boolean isSuccess, String message, String extra) {
        if (isSuccess) {
            isLogin = data.isLogin();
            isSign = data.isSign();
            try {
                if (picAdapters.size() > 0) {
                    for (PicAdapter picAdapter : picAdapters) {
                        picAdapter.setSignState(isLogin, isSign);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBannerReported(boolean bannerReported) {
        this.bannerReported = bannerReported;
    }

    /**
     * Null-checked because it can be called before onCreateView has bound refreshLayout.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.s(enabled);
        }
    }

    /**
     * Binds the header views to fresh data, inflating the header only on the first call.
     * bannerView and the other header views are looked up again on every call, so the banner
     * setup, the windows and the top image always use the current header.
     */
    private void bindIndexHeader(List<RotationsBean> rotationsBeans, List<WindowsBean> windowsBeans,
                                 final TipBean tip) {
        // 获取头布局
        boolean isCreated = false;
        if (headerView == null) {
            isCreated = true;
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.taoui_index_head_view, (ViewGroup) goodsRecyclerView.getParent(), false);
            goodsAdapter.b(headerView);
        }
        bannerView = headerView.findViewById(R.id.layout_banner_bannerview);
        bannerView.setIndicatorVisible(false);
        bannerOneImage = headerView.findViewById(R.id.banner_one_iv);
        tabOneLayout = headerView.findViewById(R.id.tab_1);
        indicatorView = headerView.findViewById(R.id.indicator);

        videoActionImage = headerView.findViewById(R.id.iv_video_action);
        videoActionImage.setVisibility(View.VISIBLE);
        // Shows the tip image 600 ms later on the main thread through TipImageSubscriber.
        Observable.timer(600L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TipImageSubscriber(this, tip));

        if (rotationsBeans != null && rotationsBeans.size() > 0) {
            tabOneLayout.setVisibility(View.VISIBLE);
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setSize(rotationsBeans.size());
            // 图片地址形如 xxx_宽_高.后缀
            String url = rotationsBeans.get(0).getPic_url();
            String width = url.substring(0, url.lastIndexOf("_"));
            String realWidth = width.substring(width.lastIndexOf("_") + 1);
            int rw = Integer.valueOf(realWidth);
            String height2 = url.substring(url.lastIndexOf("_") + 1);
            String realHeight = height2.substring(0, height2.lastIndexOf("."));
            int rh = Integer.valueOf(realHeight);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            LinearLayout.LayoutParams tab1Params = (LinearLayout.LayoutParams) tabOneLayout.getLayoutParams();
            tab1Params.height = displayMetrics.widthPixels * rh / rw;
            tabOneLayout.setLayoutParams(tab1Params);
            setupBanner(rotationsBeans);
        } else {
            tabOneLayout.setVisibility(View.GONE);
            indicatorView.setVisibility(View.GONE);
            if (bannerView != null) {
                bannerView.a();
                bannerView = null;
            }
        }


        windowContainer = headerView.findViewById(R.id.lin_chuchuang);
        // Stops the old countdowns and drops the old holders and adapters before rebuilding, so no
        // timer or adapter from the previous header is left behind. window_type 1 adds a picture
        // grid, 2 a fastbuy block and 3 a category pager, and any other type is ignored.
        windowContainer.removeAllViews();
        boolean hasFastbuy = false;
        cancelCountdowns();
        fastbuyHolders.clear();
        picAdapters.clear();
        if (windowsBeans != null) {
            for (int i = 0; i < windowsBeans.size(); i++) {
                WindowsBean window = windowsBeans.get(i);
                int type = window.window_type;
                if (1 == type) {
                    addChuchuangWindow(window);
                } else if (2 == type) {
                    addFastbuyWindow(window);
                    hasFastbuy = true;
                } else if (3 == type) {
                    addCategoryWindow(window);
                }
            }
        }
        // Each fastbuy bind has already called startCountdowns; this call restarts them with the
        // full holder list, and startCountdowns cancels before recreating, so one timer per holder
        // remains.
        if (hasFastbuy) {
            startCountdowns();
        } else {
            cancelCountdowns();
        }

        // 顶部横幅
        ImageView iv_top = headerView.findViewById(R.id.rc_index_header_iv_top);
        final String topBannerUrl = sloganBean.special_list_banner;
        if (!TextUtils.isEmpty(topBannerUrl)) {
            iv_top.setVisibility(View.VISIBLE);
            // Height scales with screen width only when both sizes are known: a 750x200 image on a
            // 1080 px screen is 1080 * 200 / 750 = 288 px tall.
            int[] wh = MathUtils.getPicWidthHeight(topBannerUrl);
            if (wh[0] > 0 && wh[1] > 0) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                ViewGroup.LayoutParams layoutParams = iv_top.getLayoutParams();
                layoutParams.height = (int) ((float) (displayMetrics.widthPixels * wh[1]) / wh[0]);
                iv_top.setLayoutParams(layoutParams);
            }
            ImageLoader.loadImage(getActivity(), topBannerUrl, R.drawable.taoui_bg_default_iv, iv_top);
        } else {
            iv_top.setVisibility(View.GONE);
        }
        // Scrolls to the top only when the header was just inflated, not on later rebinds.
        if (isCreated) {
            goodsRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 添加分类橱窗：上方为分类Tab，下方为ViewPager，每一页是一个RecyclerView。
     */
    private void addCategoryWindow(final WindowsBean windowsBean) {
        if (windowsBean.category == null || windowsBean.category.size() == 0 ||
                windowsBean.category.get(0).category_windows == null ||
                windowsBean.category.get(0).category_windows.size() == 0) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.taoui_index_cc_viewpager, null, false);
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_tab_cc);
        final ViewPager viewPager = view.findViewById(R.id.viewPager_cc);
        final LinearLayout lin_btm_ind = view.findViewById(R.id.lin_btm_ind);
        int indicatorWidth = 0;
        // Indicator bars are 15 dp wide for up to two categories and 10 dp for more.
        if (windowsBean.category.size() <= 2) {
            indicatorWidth = ImageLoader.dip2px(getContext(), 15.0F);
        } else {
            indicatorWidth = ImageLoader.dip2px(getContext(), 10.0F);
        }
        final List<ImageView> ccIndicatorImageView = new ArrayList<>();
        int initPositon = 0;
        // Restores the tab last chosen in this window by matching category titles keyed by the
        // window id; the last match wins, and with none the first tab is used.
        final String categoryName = selectedCategoryTitles.get("" + windowsBean.window_id);
        for (int i = 0; i < windowsBean.category.size(); i++) {
            ImageView imageView = new ImageView(getContext());//初始化底部指示器
            imageView.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setBackgroundResource(R.drawable.taoui_ff4400_r50);
            imageView.setVisibility(View.INVISIBLE);//默认为不可见
            ccIndicatorImageView.add(imageView);
            lin_btm_ind.addView(imageView);//底部指示器添加到布局中
            if (!TextUtils.isEmpty(categoryName) && categoryName.equals(windowsBean.category.get(i).category_title)) {
                initPositon = i;
            }
        }
        ccIndicatorImageView.get(initPositon).setVisibility(View.VISIBLE);
        if (windowsBean.category.size() == 1) {
            lin_btm_ind.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lin_btm_ind.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Up to five tabs share the screen width minus 20 dp equally, and more tabs are sized so
        // that five and a half fit across. Example: with 1020 px available, four tabs are 255 px
        // each and eight tabs are 185 px each.
        int itemWidth = windowsBean.category.size() <= 5 ? (ScreenUtils.getScreenWidth() - ImageLoader.dip2px(getContext(), 20.0F)) / windowsBean.category.size() : (int) ((ScreenUtils.getScreenWidth() - ImageLoader.dip2px(getContext(), 20.0F)) / 5.5f);
        //上方Tab显示数量。
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        //设置顶部分类Tab
        final CCAdapter ccAdapter = new CCAdapter();
        ccAdapter.setItemWidth(itemWidth);
        ccAdapter.setOnItemClickListener(new CategoryTabClickListener(this, viewPager, ccAdapter));
        windowsBean.category.get(initPositon).isSelected = true;
        ccAdapter.a(windowsBean.category);
        recyclerView.setAdapter(ccAdapter);
        // The column count comes from the first category's category_row_number and falls back to 5
        // when that value does not parse.
        int columnNumber = 5;
        try {
            columnNumber = Integer.parseInt(windowsBean.category.get(0).category_row_number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pager height is the sum, over rows of the first category, of that row's first picture
        // height scaled to a fifth of the screen width, or a fifth of the screen width when the
        // size is unknown. Example: 7 pictures in 5 columns make 2 rows; a 200x240 first picture
        // with 216 px cells gives 259.2, an unknown one gives 216, for 475 px in total.
        double itemWidth2Devide5 = ScreenUtils.getAppScreenWidth() / 5.0d;
        List<PicsBean> picsBeans = windowsBean.category.get(0).category_windows;
        int rowNum = (int) Math.ceil(picsBeans.size() * 1.0f / columnNumber);//行数。
        double itemWidth2Height = 0;
        for (int i = 0; i < rowNum; i++) {
            int[] w2h = MathUtils.getPicWidthHeight(picsBeans.get(i * columnNumber).pic_url);
            if (w2h[0] > 0 && w2h[1] > 0) {
                itemWidth2Height += ((w2h[1] * 1.0f / w2h[0])) * itemWidth2Devide5;
            } else {
                itemWidth2Height += itemWidth2Devide5;
            }
        }
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = (int) itemWidth2Height;
        viewPager.setLayoutParams(params);

        //每一个VIEW都是个RecyclerView
        List<View> views = new ArrayList<>();
        for (int i = 0; i < windowsBean.category.size(); i++) {
            // Each page uses its own category's column count, falling back to the first category's
            // count when its value does not parse, while every picture cell stays a fifth of the
            // screen width.
            int cNumber = columnNumber;
            CategoryBean categoryBean = windowsBean.category.get(i);
            try {
                cNumber = Integer.parseInt(categoryBean.category_row_number);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RecyclerView rv = new RecyclerView(getContext());
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rv.setLayoutManager(new GridLayoutManager(getContext(), cNumber));
            final CCPicAdapter ccPicAdapter = new CCPicAdapter();
            ccPicAdapter.setItemWidth((int) itemWidth2Devide5);
            ccPicAdapter.setOnItemClickListener(new CategoryPicClickListener(this, windowsBean, viewPager, categoryBean));
            ccPicAdapter.a(categoryBean.category_windows);
            rv.setAdapter(ccPicAdapter);
            views.add(rv);
        }
        //一个Viewpager，其中每一个VIEW都是个RecyclerView
        viewPager.addOnPageChangeListener(new CategoryPageChangeListener(this, ccAdapter, manager, ccIndicatorImageView));
        DefaultViewPageAdapter<View> adapter = new DefaultViewPageAdapter<View>(views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initPositon);
        windowContainer.addView(view);
    }

    /**
     * Posts the fastbuy entry click event with the item id and then opens the URL with the "home"
     * source.
     */
    private void trackFastbuyEnter(String item_id, String url) {
        // 限时抢购入口点击
        PostEventUtils.EventHeader header2 = new PostEventUtils.EventHeader("home", sessionId, "0", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        PostEventUtils.addEvent(getActivity(), new PostEventUtils.EventItem(header2, "fastbuy_enter", params, item_id));
        AppManager.openUrl(getContext(), url, "home");
    }

    /**
     * Reports each floor once until loadData clears reportedKeys, because Set.add returns false
     * for a key already present.
     */
    public void trackFloorExpose(SpecialFloorBean.Floor floor) {
        if (reportedKeys.add("floor_id" + floor.floor_id)) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home", sessionId, "0", sourcePage, "1");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            PostEventUtils.addEvent(getActivity(), new PostEventUtils.EventItem(header, "fastbuy_enter", params, floor.extra));
        }
    }

    /**
     * Synchronized like startCountdowns. The holder is added to the list before binding, so the
     * startCountdowns call made inside bindFastbuyHolder already counts this window.
     */
    private synchronized void addFastbuyWindow(WindowsBean windowsBean) {
        View view = getLayoutInflater().inflate(R.layout.taoui_item_index_fastbuy_0, null, false);
        FastbuyHolder holder = new FastbuyHolder();
        holder.bean = windowsBean.fastbuy;
        holder.finished = false;
        fastbuyHolders.add(holder);
        bindFastbuyHolder(holder, view, windowsBean.fastbuy);
        windowContainer.addView(view);
    }

    /**
     * Fills the holder's views and builds one pager page per floor, with a tab grid that has one
     * column per floor; floors must be non-empty, as floor 0 is read below.
     */
    private void bindFastbuyHolder(final FastbuyHolder holder, View view, final IndexSecondBean.FastbuyBean fastbuy) {
        holder.pager = view.findViewById(R.id.vp_fastbuy);
        holder.backgroundView = view.findViewById(R.id.iv_bg);
        holder.fastbuyImage = view.findViewById(R.id.iv_fastbuy);
        holder.nameView = view.findViewById(R.id.tv_floor_name);
        holder.timeView = view.findViewById(R.id.tv_time_d);
        holder.tabRecycler = view.findViewById(R.id.recycler_tab);
        holder.nameView.setText(fastbuy.end_name);
        startCountdowns();
        int[] wh = MathUtils.getPicWidthHeight(fastbuy.head_pic);
        if (wh[0] > 0 && wh[1] > 0) {
            ViewGroup.LayoutParams params = holder.fastbuyImage.getLayoutParams();
            // Keeps the header image's aspect ratio at its fixed height: a 300x100 picture in a 60
            // px tall view becomes 180 px wide.
            params.width = (int) (params.height * ((float) wh[0] / wh[1]));
            holder.fastbuyImage.setLayoutParams(params);
        }
        view.setOnClickListener(new FastbuyClickListener(this, fastbuy));
        holder.pager.addOnPageChangeListener(new FastbuyPageListener(this, fastbuy, holder));
        holder.itemViews.clear();
        // Keeps up to three pages on each side of the current one alive.
        holder.pager.setOffscreenPageLimit(3);
        final List<SpecialFloorBean.Floor> floors = fastbuy.floors;
        holder.tabRecycler.setLayoutManager(new GridLayoutManager(getContext(), floors.size()));
        holder.tabAdapter = new IndexFastbuyTAdapter();
        holder.tabAdapter.setOnItemClickListener(new FastbuyTabClickListener(this, holder, floors));
        holder.tabRecycler.setAdapter(holder.tabAdapter);
        // Starts at page 1 unless a floor has is_selected "1", in which case the last such floor
        // wins. The flag copied into isSelected is what the tab adapter shows.
        int currentIndex = 1;
        for (int i = 0; i < floors.size(); i++) {
            if ("1".equals(floors.get(i).is_selected)) {
                floors.get(i).isSelected = true;
                currentIndex = i;
            } else {
                floors.get(i).isSelected = false;
            }
            View item = getLayoutInflater().inflate(R.layout.taoui_item_index_fastbuy, null, false);
            RecyclerView itemRecycler = item.findViewById(R.id.recycler_fastbuy);
            itemRecycler.setLayoutManager(new GridLayoutManager(getContext(), fastbuy.show_item_count));
            IndexFastbuyAdapter adapter = new IndexFastbuyAdapter(floors.get(i).item_list);
            //楼层内容点击
            item.findViewById(R.id.v_click).setOnClickListener(new FloorClickListener(this, floors, i));
            itemRecycler.setAdapter(adapter);
            holder.itemViews.add(item);
        }
        holder.tabAdapter.a(floors);
        holder.pageAdapter = new DefaultViewPageAdapter<>(holder.itemViews);
        holder.pager.setAdapter(holder.pageAdapter);
        holder.pager.setCurrentItem(currentIndex);

        // A separate grid in the window view lists floor 0's items, and clicks on it go to
        // FastbuyGoodsClickListener with all floors.
        RecyclerView recyclerView = view.findViewById(R.id.recycler_fastbuy);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), fastbuy.show_item_count));
        IndexFastbuyAdapter adapter = new IndexFastbuyAdapter(floors.get(0).item_list);
        adapter.setOnItemClickListener(new FastbuyGoodsClickListener(this, floors));
        recyclerView.setAdapter(adapter);
        // The background is stretched to fill its view, while the header picture is fitted inside
        // it.
        ImageLoader.loadScaledImage(getContext(), fastbuy.back_pic, R.drawable.taoui_white_r7,
                ImageView.ScaleType.FIT_XY, holder.backgroundView);
        ImageLoader.loadScaledImage(getContext(), fastbuy.head_pic, R.drawable.taoui_bg_default_iv,
                ImageView.ScaleType.FIT_CENTER, holder.fastbuyImage);
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.a();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.a();
        }
        cancelCountdowns();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.b();
        }
        refreshOnLogin();
        startCountdowns();
        KLog.e("indexSecondFragment onResume", channelBean.channel_name);
    }

    /**
     * Blends the primary colours of the current and the next slide by the page offset, wrapping
     * from the last slide to the first; an out-of-range position keeps the old colour. Example:
     * with three slides, position 2 blends toward slide 0.
     */
    private void computeHeaderColor(int position, float positionOffset, List<RotationsBean> data) {
        if (position < data.size()) {
            if (data.size() == 1) {
                currentColor = data.get(0).getPrimary_color();
            } else {
                int nextPosition = position == data.size() - 1 ? 0 : position + 1;
                currentColor = (int) colorEvaluator.evaluate(positionOffset,
                        data.get(position).getPrimary_color(), data.get(nextPosition).getPrimary_color());
            }
        }
        // lastColor holds the banner colour before the scroll blend below is applied.
        lastColor = currentColor;
        int scrollOffset = getScrollOffset();
        // Moves the colour toward #FF6700 by the fraction of the banner tab scrolled; 100 px of a
        // 400 px tab gives 0.25, and past the tab's height the colour is fully #FF6700.
        if (scrollOffset - tabOneLayout.getMeasuredHeight() < 0) {
            currentColor = (int) colorEvaluator.evaluate(scrollOffset / (float) tabOneLayout.getMeasuredHeight(),
                    currentColor, Color.parseColor("#FF6700"));
        } else {
            currentColor = Color.parseColor("#FF6700");
        }
        if (colorListener != null && toolBarType == 1) {
            colorListener.onColorChanged(currentColor);
        }
    }

    /**
     * Changes the mode on the given list in place: off sets show_mode 2 and on sets show_mode 1.
     * It then restores the scroll position (the offset measured before the change when the header
     * is first, otherwise the first visible position) and posts a "showtype" event of "1" or "2".
     */
    private void applyShowMode(boolean on, List<GoodsBean> goodsBeans) {
        int firstPosition = ((LinearLayoutManager) goodsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int scrollOffset = getScrollOffset();

        if (!on) {
            for (int i = 0; i < goodsBeans.size(); i++) {
                goodsBeans.get(i).show_mode = 2;
            }
            goodsAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < goodsBeans.size(); i++) {
                goodsBeans.get(i).show_mode = 1;
            }
            goodsAdapter.notifyDataSetChanged();
        }
        if (firstPosition == 0) {
            goodsRecyclerView.scrollBy(0, scrollOffset);
        } else {
            goodsRecyclerView.scrollToPosition(firstPosition);
        }

        PostEventUtils.EventHeader header2 = new PostEventUtils.EventHeader("home", sessionId, "0", sourcePage, "2");
        PostEventUtils.EventParams params2 = new PostEventUtils.EventParams();
        params2.type = (on ? "1" : "2");
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header2, "showtype", params2), true);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if ("message_sign_icon_change".equals(event.getMessage())) {
            refreshSignIcon();
        } else if ("tht_message_login_in".equals(event.getMessage())) {
            if (indexSecondBean != null) {
                needLoginRefresh = true;
            }
            if (isVisibleAndResumed()) {
                refreshOnLogin();
            }
            KLog.e("indexSecondFragment onEven", channelBean.channel_name + " -- loginIn");
        } else if ("tht_message_login_out".equals(event.getMessage())) {
            if (indexSecondBean != null) {
                needLoginRefresh = true;
            }
            if (isVisibleAndResumed()) {
                refreshOnLogin();
            }
            KLog.e("indexSecondFragment onEven", channelBean.channel_name + " -- loginOut");
        } else if ("message_video_action_done".equals(event.getMessage())) {
            if (videoActionImage != null) {
                videoActionImage.setVisibility(View.GONE);
                videoActionTopLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 限时抢购倒计时
     */
    private void cancelCountdowns() {
        if (bannerSubscriptions != null) {
            for (int i = 0; i < bannerSubscriptions.size(); i++) {
                bannerSubscriptions.get(i).unsubscribe();
            }
            bannerSubscriptions = null;
        }
    }

    /**
     * Returns without touching running timers when there are no holders or every holder is
     * finished. Otherwise it cancels the old timers and starts one per holder, finished ones
     * included, ticking every second after a one-second delay, with mapping on the computation
     * scheduler and updates on the main thread.
     */
    private synchronized void startCountdowns() {
        boolean hasFastbuyItem = fastbuyHolders.size() > 0;
        if (hasFastbuyItem) {
            hasFastbuyItem = false;
            for (int i = 0; i < fastbuyHolders.size(); i++) {
                if (!fastbuyHolders.get(i).finished) {
                    hasFastbuyItem = true;
                    break;
                }
            }
        }
        if (!hasFastbuyItem) {
            return;
        }
        cancelCountdowns();
        bannerSubscriptions = new ArrayList<>();
        for (int i = 0; i < fastbuyHolders.size(); i++) {
            FastbuyHolder h = fastbuyHolders.get(i);
            Subscription subscription = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
                    .map(new FastbuyCountdownMapper(this, h)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FastbuyCountdownSubscriber(this, h));
            bannerSubscriptions.add(subscription);
        }
    }

    /**
     * View references and data for one fastbuy window; startCountdowns reads finished, and each
     * timer's mapper and subscriber receive the holder.
     */
    public static class FastbuyHolder {

        public ViewPager pager;
        public ImageView backgroundView;
        public ImageView fastbuyImage;
        public TextView nameView;
        public TextView timeView;
        public RecyclerView tabRecycler;
        public IndexFastbuyTAdapter tabAdapter;
        public DefaultViewPageAdapter<View> pageAdapter;
        public List<View> itemViews = new ArrayList<>();
        public IndexSecondBean.FastbuyBean bean;
        public boolean finished;
    }

    /**
     * Set by login and logout events once data has loaded, and consumed by refreshOnLogin.
     */
    public boolean needLoginRefresh = false;

    /**
     * Taken from the "bannerBgIsVisiable" argument, defaulting to true.
     */
    public boolean bannerBgVisiable = true;

    /**
     * Maps a window id, as a string, to the title of the category tab to restore; clearAndReload
     * empties it.
     */
    public HashMap<String, String> selectedCategoryTitles = new HashMap<>();

    // Accessor for RefreshListener
    public static void callUpdateChannelPage(IndexSecondFragment fragment) {
        // Goes through the same paging check, so repeated calls for the same unanswered page send
        // only one request.
        fragment.updateChannelPageIfChanged();
    }

    // Static accessors used by the listener classes.
    public static Set<String> getReportedKeys(IndexSecondFragment fragment) {
        return fragment.reportedKeys;
    }

    public static View getRootView(IndexSecondFragment fragment) {
        return fragment.rootView;
    }

    public static float getScrollFraction(IndexSecondFragment fragment) {
        return fragment.scrollFraction;
    }

    public static void setScrollFraction(IndexSecondFragment fragment, float fraction) {
        fragment.scrollFraction = fraction;
    }

    public static String getSessionId(IndexSecondFragment fragment) {
        return fragment.sessionId;
    }

    public static String getSourcePage(IndexSecondFragment fragment) {
        return fragment.sourcePage;
    }

    public static ImageView getVideoActionTopImage(IndexSecondFragment fragment) {
        return fragment.videoActionTopImage;
    }

    public static View getVideoActionTopLayout(IndexSecondFragment fragment) {
        return fragment.videoActionTopLayout;
    }

    public static LinearLayout getWindowContainer(IndexSecondFragment fragment) {
        return fragment.windowContainer;
    }

    /**
     * Requests visible-item reporting under the same visibility checks as requestVisibleData.
     */
    public static void requestVisibleDataFor(IndexSecondFragment fragment) {
        fragment.requestVisibleData();
    }

    public static void trackFastbuyClick(IndexSecondFragment fragment, String extra, String url) {
        fragment.trackFastbuyEnter(extra, url);
    }

    public static void stopCountdowns(IndexSecondFragment fragment) {
        fragment.cancelCountdowns();
    }

    public static void reload(IndexSecondFragment fragment, boolean showState) {
        fragment.loadData(showState);
    }

    /**
     * Passes the adapter's own data list, so the display mode is changed on the items the adapter
     * shows.
     */
    public static void applyMode(IndexSecondFragment fragment, boolean on) {
        fragment.applyShowMode(on, fragment.goodsAdapter.getData());
    }
}
