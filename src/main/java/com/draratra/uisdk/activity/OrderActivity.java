/*
 * Shows two order lists, a subsidy list and a share list, switched by a top tab, each with its own
 * status tabs, search box, pull-to-refresh, paging, empty views and no-more footer, plus one
 * platform filter row and one rebate bubble shared by both. Clicks, scrolls and pulls go into
 * setMainTabState, setShareTabState or selectPlatform, which reset the paging state kept in
 * mainViews or shareViews and then call requestMainOrders or requestShareOrders. Those ask the
 * presenter for one page, and onMainOrderListResult or onShareOrderListResult fill the adapter and
 * move the offset forward. setLoadingState is overridden so each state change also sets the empty
 * views and the collapsing toolbar scroll flags of the current list. The holders must be bound in
 * initListeners before any request or state change, because those methods read their view fields
 * directly.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.order.SubsidyOrderBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.SubsidyOrderAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.OrderListResultCallback;
import unnamed.R;
import unnamed.RequestPresenter;
import unnamed.SubsidyOrderCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OrderListResultCallback itself, so the two list result handlers below are methods of
 * this activity and update its views and paging fields directly.
 */
public class OrderActivity extends BaseActivity<OrderListResultCallback, RequestPresenter> implements
        OrderListResultCallback {

    /**
     * Each holder groups the views of one screen area and, for the two lists, that list's paging
     * state; the instances exist from construction, but their view fields stay null until the bind
     * methods called from initListeners fill them.
     */
    public TypeTabViews typeTabViews = new TypeTabViews();
    public MainViews mainViews = new MainViews();
    public ShareViews shareViews = new ShareViews();
    public PlatformTabViews platformTabViews = new PlatformTabViews();

    //返利气泡
    public View rebateView;
    /**
     * The bubble views are shared by both lists: showRebateInfo fills and moves them,
     * hideRebateView hides the container, and every request hides it as well, so the bubble is
     * never left pointing at a row that a new result may replace.
     */
    public View rebateMyselfView;
    public View rebatePlatformView;
    public TextView rebateMyselfText, rebatePlatformText;
    /**
     * Badge inside the bubble, made visible only when both the platform amount and the
     * self-purchase amount are shown.
     */
    public View rebateBadge;

    /**
     * Decides which list the retry, refresh, platform and setLoadingState logic act on: 0 is the
     * subsidy list, and any other value is treated as the share list.
     */
    public int currentTabIndex = 0; //当前顶部Tab

    /**
     * Passed to setLoadingState when a first page comes back empty while the search box holds
     * text, so the no-search view is shown instead of the no-data view.
     */
    public static final int STATE_NO_SEARCH = 291;
    //前一个页面的参数
    public static final String PARAM_TYPE = "parameter_type";
    /**
     * Both flags are written only by setLoadingState: false when that list's no-data or no-search
     * view is made visible, true for any other state set while that list is current.
     */
    public boolean mainNoDataShown = false;
    public boolean shareNoDataShown = false;

    /**
     * The two top tabs; switchTabInternal recolors them and swaps which list root is visible.
     */
    private class TypeTabViews {
        public TextView subsidyTab, shareTab; //补贴单、分享单
    }

    private class PlatformTabViews {
        public TextView allPlatformTab; //全部平台
        public TextView tbTab, jdTab, pddTab, wphTab, snTab; //平台Tab
        public ImageView allIcon;
        public ImageView tbIcon, jdIcon, pddIcon, wphIcon, snIcon; //Tab下面的图标
        /**
         * Index 0 means all platforms and 1 to 5 the tabs in field order; it is sent with every
         * request of either list, so both lists share one platform filter.
         */
        public int selectedIndex = 0; //默认选中全部平台
    }

    /**
     * Views and paging state of the subsidy list; ShareViews holds the same fields for the share
     * list, and each list has its own parallel bind, tab-state, request and result methods.
     */
    public class MainViews {
        public View rootView; //主布局
        public TextView allTab, doingTab, doneTab, invalidTab;
        public ImageView clearIcon;
        public ImageView allIcon, doingIcon, doneIcon, invalidIcon;
        public EditText searchInput;
        public TextView searchButton;
        public AppBarLayout appBar;
        public CollapsingToolbarLayout collapsingToolbar;
        public SmartRefreshLayout refreshLayout; //下拉刷新
        public RecyclerView recyclerView;
        public SubsidyOrderAdapter adapter;
        public LinearLayout noMoreLayout; //没有更多
        public int currentPage = 0; // 0:全部；1：进行中；2：已完成；3：已失败
        public boolean hasMore = true;
        /**
         * offset is the next start index to ask for, set after each result from the server's
         * offset plus size; totalCount holds the offset of the request in flight and is zeroed
         * when any result arrives, which is how requestMainOrders drops a second call for the same
         * offset.
         */
        public int offset, totalCount; //当前偏移、上次请求时的偏移
        /**
         * Recorded only while this list is current, and a state of -1 is not recorded.
         */
        public int pageSize; //最近一次的加载状态

        /**
         * These static setters only write the field: no request is sent and the tabs are not
         * recolored, unlike setMainTabState.
         */
        public static void setPage(MainViews views, int page) {
            views.currentPage = page;
        }

        public static void setOffset(MainViews views, int offset) {
            views.offset = offset;
        }

        public static void setHasMore(MainViews views, boolean hasMore) {
            views.hasMore = hasMore;
        }
    }

    /**
     * Same fields and meanings as MainViews, used for the share list.
     */
    public class ShareViews {
        public View rootView;
        public TextView allTab, doingTab, doneTab, invalidTab;
        public ImageView clearIcon;
        public ImageView allIcon, doingIcon, doneIcon, invalidIcon;
        public EditText searchInput;
        public TextView searchButton;
        public AppBarLayout appBar;
        public CollapsingToolbarLayout collapsingToolbar;
        public SmartRefreshLayout refreshLayout;
        public RecyclerView recyclerView;
        public SubsidyOrderAdapter adapter;
        public LinearLayout noMoreLayout;
        public int currentPage = 0;
        public boolean hasMore = true;
        public int offset, totalCount; //当前偏移、上次请求时的偏移
        public int pageSize; //最近一次的加载状态
    }

    /**
     * Empty views of the subsidy list; the share list has its own pair below, and setLoadingState
     * picks the pair by currentTabIndex.
     */
    public View noDataView, toView; //无数据界面
    public View noSearchView; //无搜索界面
    /**
     * Set from help_url of whichever list answered last, and opened by the explain button only
     * once it is non-empty.
     */
    public String helpUrl; //订单说明

    public View noDataShareView, toOtherView; //无数据界面，分享
    public View noSearchShareView; //无搜索界面，分享


    /**
     * Returned by getPageName and passed as the source page to the routing calls.
     */
    public static String pageName = "order";

    /**
     * type becomes the initial top tab read at the end of initListeners: 0 shows the subsidy list,
     * any other value the share list.
     */
    public static void start(Context context, String sourcePageName, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("parameter_source_page", sourcePageName);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_order);
        // Registered here and unregistered in onDestroy, so onMessageEvent runs only between the
        // two.
        EventBus.getDefault().register(this);
        initStatusBar();
        // Must run before initListeners: the first tab switch there calls setLoadingState, which
        // toggles the empty views looked up here.
        initLoadingViews();
        // Retry reloads the current list without resetting paging; because each result handler
        // clears totalCount even on failure, the same offset can be asked for again.
        noNetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadingState(1008);
                if (currentTabIndex == 0) {
                    requestMainOrders();
                } else {
                    requestShareOrders();
                }
            }
        });
        //初始化点击监听
        initListeners();
        // Runs after the first tab switch has already sent a request; the result handler replaces
        // this state when data or an error comes back.
        setLoadingState(1008); //加载中
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class tears down, so no event arrives during or after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void initLoadingViews() {
        // Adds both lists' no-data and no-search views to the base loading views, all hidden at
        // start until setLoadingState shows one.
        super.initLoadingViews();
        noDataView = findViewById(R.id.lin_no_data);
        toView = findViewById(R.id.tv_to);
        noSearchView = findViewById(R.id.lin_no_search);

        noDataShareView = findViewById(R.id.lin_no_data_share);
        toOtherView = findViewById(R.id.tv_to_other);
        noSearchShareView = findViewById(R.id.lin_no_search_other);
        noDataView.setVisibility(View.GONE);
        noSearchView.setVisibility(View.GONE);
        noDataShareView.setVisibility(View.GONE);
        noSearchShareView.setVisibility(View.GONE);
        // The go buttons in both no-data views simply close this activity.
        toView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toOtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping an empty view dismisses the rebate bubble.
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRebateView();
            }
        });
        noDataShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRebateView();
            }
        });
    }

    /**
     * Sizes a placeholder view to the full screen width and the status bar height, so the layout
     * below it starts under the status bar, then sets light status bar mode through StatusUtils.
     */
    private void initStatusBar() {
        View statusBar = findViewById(R.id.status_bar_view);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    /**
     * 初始化点击监听
     */
    private void initListeners() {
        //查看说明
        findViewById(R.id.iv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any list result helpUrl is null, so the explain button does nothing until
                // a result has set it.
                if (!TextUtils.isEmpty(helpUrl)) {
                    AppManager.routeTo(OrderActivity.this, helpUrl, getPageName());
                }
            }
        });
        //刷新
        findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh restarts the current status tab of the visible list from offset 0
                // through setMainTabState or setShareTabState.
                setLoadingState(1008);
                if (currentTabIndex == 0) {
                    setMainTabState(mainViews.currentPage);
                } else {
                    setShareTabState(shareViews.currentPage);
                }
            }
        });
        //返回
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //补贴单、分享单
        typeTabViews.subsidyTab = (TextView) findViewById(R.id.tv_subsidy_order);
        typeTabViews.shareTab = (TextView) findViewById(R.id.tv_share_order);
        // Both top tabs go through switchTabInternal, which also reloads the chosen list from its
        // first page.
        typeTabViews.shareTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTabInternal(1);
            }
        });
        typeTabViews.subsidyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTabInternal(0);
            }
        });
        //平台Tab，包含 全部平台
        bindPlatformTabs();
        //补贴单
        bindMainViews();
        //分享单
        bindShareViews();

        //气泡
        bindRebateViews();

        // Binding order matters: bindPlatformTabs runs first and its selectPlatform(0) returns
        // before any request because selectedIndex is already 0, and both list binders must finish
        // before this switch, since it calls setLoadingState and a request that read views of both
        // holders.
        int tabIndex = getIntent().getIntExtra(PARAM_TYPE, 0);
        // Any non-zero extra selects the share list.
        switchTabInternal(tabIndex);
    }

    /**
     * Finds the subsidy list's views and wires its adapter, scroll paging, bubble handling,
     * pull-to-refresh, status tabs and search box.
     */
    private void bindMainViews() {
        mainViews.rootView = findViewById(R.id.con_subsidy);
        //子View
        mainViews.collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.coll_search_my);
        mainViews.searchInput = (EditText) findViewById(R.id.et_order);
        mainViews.searchButton = (TextView) findViewById(R.id.tv_search);
        mainViews.allTab = (TextView) findViewById(R.id.tv_all_order);
        mainViews.doingTab = (TextView) findViewById(R.id.tv_doing_order);
        mainViews.doneTab = (TextView) findViewById(R.id.tv_done_order);
        mainViews.invalidTab = (TextView) findViewById(R.id.tv_invalid_order);
        mainViews.allIcon = (ImageView) findViewById(R.id.iv_all_order);
        mainViews.doingIcon = (ImageView) findViewById(R.id.iv_doing_order);
        mainViews.doneIcon = (ImageView) findViewById(R.id.iv_done_order);
        mainViews.invalidIcon = (ImageView) findViewById(R.id.iv_invalid_order);
        mainViews.clearIcon = (ImageView) findViewById(R.id.iv_clear_my);
        mainViews.refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mainViews.appBar = (AppBarLayout) findViewById(R.id.app_bar);
        mainViews.recyclerView = (RecyclerView) findViewById(R.id.recycler);
        //RecyclerView
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mainViews.recyclerView.setLayoutManager(layoutManager);
        mainViews.adapter = new SubsidyOrderAdapter();
        // A row's "?" shows the rebate bubble through this listener (ExplainClickListener).
        mainViews.adapter.setItemListener(new SubsidyOrderCallback(this));
        mainViews.recyclerView.setAdapter(mainViews.adapter);
        // Asks for the next page when the last item is on screen during a downward scroll; for
        // example 6 children with the first visible at position 15 and 21 items gives 6 + 15 = 21
        // >= 21. The check passes on many scroll events in a row, and requestMainOrders drops the
        // repeats.
        mainViews.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑到底部时加载更多
                int visible = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                int past = layoutManager.findFirstVisibleItemPosition();
                if (visible + past >= total && dy > 0) {
                    requestMainOrders();
                }
            }
        });
        // This lambda looks up the tapped row's order and packs the tapped view's screen x and y,
        // then its width and height, into one array so showRebateInfo can place the bubble at that
        // view's bottom-right corner; a null item does nothing.
        mainViews.adapter.a((adapter, view, position) -> {
            //展示返利气泡
            SubsidyOrderBean order = mainViews.adapter.getItem(position);
            if (order == null) {
                return;
            }
            int[] viewLocation = new int[4];
            view.getLocationOnScreen(viewLocation);
            viewLocation[2] = view.getWidth();
            viewLocation[3] = view.getHeight();
            showRebateInfo(viewLocation, order);
        });
        // A tap anywhere else on a row closes the bubble.
        mainViews.adapter.setOnItemClickListener((adapter, view, position) -> hideRebateView());

        //设置自定义的Header
        final MyHeaderView headerView = new MyHeaderView(this, true);
        headerView.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        List<String> titleList = new ArrayList<>();
        headerView.setmTitleText(titleList);
        mainViews.refreshLayout.a(headerView);
        mainViews.refreshLayout.a(new ClassicsFooter(this));
        mainViews.refreshLayout.n(false);
        //下拉刷新，重新请求当前Tab
        mainViews.refreshLayout.a(refreshLayout -> setMainTabState(mainViews.currentPage));

        //AppBar展开时才允许下拉刷新
        mainViews.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offset 0 means the app bar is fully expanded; any other offset disables the
                // refresh layout, so a pull refreshes only while the bar is fully open.
                mainViews.refreshLayout.setEnabled(offset == 0);
            }
        });

        //添加无更多
        addMainNoMoreFooter();
        //跳转商品列表
        findViewById(R.id.iv_to_find).setOnClickListener(new View.OnClickListener() {
            // This button just closes the activity.
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索按钮点击
        mainViews.searchButton.setOnClickListener(new View.OnClickListener() {
            // Searching always jumps to the all-status tab; the query is read from the box inside
            // requestMainOrders, so it is also sent with every later page.
            @Override
            public void onClick(View v) {
                //切换Tab状态并请求
                setMainTabState(0);
            }
        });
        //全部、进行中、已完成、已失效的Tab点击监听
        mainViews.allTab.setOnClickListener(new View.OnClickListener() {
            // Status tab clicks pass 0 all, 1 in progress, 2 done and 3 invalid, and each restarts
            // paging at offset 0.
            @Override
            public void onClick(View v) {
                setMainTabState(0);
            }
        });

        mainViews.doingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainTabState(1);
            }
        });

        mainViews.doneTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainTabState(2);
            }
        });

        mainViews.invalidTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainTabState(3);
            }
        });
        //监听输入框内容变化
        mainViews.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box holds text, which also hides it again
                // after the clear button empties the box.
                boolean hasInput = !TextUtils.isEmpty(mainViews.searchInput.getText());
                mainViews.clearIcon.setVisibility(hasInput ? View.VISIBLE : View.GONE);
            }
        });

        mainViews.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Puts the cursor at the end of the existing text when the box gains focus.
                if (hasFocus) {
                    mainViews.searchInput.setSelection(mainViews.searchInput.getText().length());
                }
            }
        });

        // Clearing does not rerun the search; the next request sends the empty text.
        mainViews.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空输入框内容
                mainViews.searchInput.setText("");
            }
        });

    }

    /**
     * Inflates the no-more footer using the list root's parent only for layout params, without
     * attaching it, pads it with 16f from ImageLoader.dipToPx on three sides and five times that
     * at the bottom, and gives it to the adapter; the result handlers later show or hide
     * noMoreLayout.
     */
    private void addMainNoMoreFooter() {
        //添加无更多
        View footer = LayoutInflater.from(this).inflate(R.layout.taoui_layout_no_more_data,
                (ViewGroup) mainViews.rootView.getParent(), false);
        mainViews.noMoreLayout = (LinearLayout) footer.findViewById(R.id.index_nomore_ll_root);
        int padding = ImageLoader.dipToPx(this, 16f);
        mainViews.noMoreLayout.setPadding(padding, padding, padding, padding * 5);
        mainViews.adapter.a(footer);
    }

    /**
     * Same wiring as bindMainViews for the share list, except that the adapter is built with 2 and
     * the search box listeners are registered in a different order.
     */
    private void bindShareViews() {
        shareViews.rootView = findViewById(R.id.con_subsidy_share);
        //子View
        shareViews.collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.coll_search);
        shareViews.searchInput = (EditText) findViewById(R.id.et_order_other);
        shareViews.searchButton = (TextView) findViewById(R.id.tv_search_other);
        shareViews.allTab = (TextView) findViewById(R.id.tv_all_order_share);
        shareViews.doingTab = (TextView) findViewById(R.id.tv_doing_order_share);
        shareViews.doneTab = (TextView) findViewById(R.id.tv_done_order_share);
        shareViews.invalidTab = (TextView) findViewById(R.id.tv_invalid_order_share);
        shareViews.allIcon = (ImageView) findViewById(R.id.iv_all_order_share);
        shareViews.doingIcon = (ImageView) findViewById(R.id.iv_doing_order_share);
        shareViews.doneIcon = (ImageView) findViewById(R.id.iv_done_order_share);
        shareViews.invalidIcon = (ImageView) findViewById(R.id.iv_invalid_order_share);
        shareViews.clearIcon = (ImageView) findViewById(R.id.iv_clear_other);
        shareViews.appBar = (AppBarLayout) findViewById(R.id.app_bar_other);
        shareViews.refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout_share);
        shareViews.recyclerView = (RecyclerView) findViewById(R.id.recycler_share);
        //RecyclerView
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        shareViews.recyclerView.setLayoutManager(layoutManager);
        shareViews.adapter = new SubsidyOrderAdapter(2);
        shareViews.adapter.setItemListener(new SubsidyOrderCallback(this));
        shareViews.recyclerView.setAdapter(shareViews.adapter);
        // Same bottom-of-list check as the subsidy list, leading to requestShareOrders, whose
        // offset guard drops the repeated calls.
        shareViews.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑到底部时加载更多
                int visible = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                int past = layoutManager.findFirstVisibleItemPosition();
                if (visible + past >= total && dy > 0) {
                    requestShareOrders();
                }
            }
        });
        // Same bubble lambda as the subsidy list, reading the order from the share adapter.
        shareViews.adapter.a((adapter, view, position) -> {
            //展示返利气泡
            SubsidyOrderBean order = shareViews.adapter.getItem(position);
            if (order == null) {
                return;
            }
            int[] viewLocation = new int[4];
            view.getLocationOnScreen(viewLocation);
            viewLocation[2] = view.getWidth();
            viewLocation[3] = view.getHeight();
            showRebateInfo(viewLocation, order);
        });
        // A tap elsewhere on a share row closes the bubble.
        shareViews.adapter.setOnItemClickListener((adapter, view, position) -> hideRebateView());

        //设置自定义的Header
        final MyHeaderView headerView = new MyHeaderView(this, true);
        headerView.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        List<String> titleList = new ArrayList<>();
        headerView.setmTitleText(titleList);
        shareViews.refreshLayout.a(headerView);
        shareViews.refreshLayout.a(new ClassicsFooter(this));
        shareViews.refreshLayout.n(false);
        //下拉刷新，重新请求当前Tab
        shareViews.refreshLayout.a(refreshLayout -> setShareTabState(shareViews.currentPage));

        //AppBar展开时才允许下拉刷新
        shareViews.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The share list's pull-to-refresh is likewise enabled only while its app bar is
                // fully expanded.
                shareViews.refreshLayout.setEnabled(offset == 0);
            }
        });
        //添加无更多
        addShareNoMoreFooter();
        //跳转商品列表
        findViewById(R.id.iv_to_find_other).setOnClickListener(new View.OnClickListener() {
            // This button also just closes the activity.
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //全部、进行中、已完成、已失效的Tab点击监听
        shareViews.allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same status numbering as the subsidy tabs; each click restarts the share list at
                // offset 0.
                setShareTabState(0);
            }
        });

        shareViews.doingTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShareTabState(1);
            }
        });

        shareViews.doneTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShareTabState(2);
            }
        });

        shareViews.invalidTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShareTabState(3);
            }
        });

        shareViews.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空输入框内容
                shareViews.searchInput.setText("");
            }
        });
        //监听输入框内容变化
        shareViews.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the share clear button only while the box holds text.
                boolean hasInput = !TextUtils.isEmpty(shareViews.searchInput.getText());
                shareViews.clearIcon.setVisibility(hasInput ? View.VISIBLE : View.GONE);
            }
        });

        shareViews.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shareViews.searchInput.setSelection(shareViews.searchInput.getText().length());
                }
            }
        });
        //搜索按钮点击
        shareViews.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换Tab状态并请求
                setShareTabState(0);
            }
        });
    }

    /**
     * Same footer setup as addMainNoMoreFooter, attached to the share adapter.
     */
    private void addShareNoMoreFooter() {
        //添加无更多
        View footer = LayoutInflater.from(this).inflate(R.layout.taoui_layout_no_more_data,
                (ViewGroup) shareViews.rootView.getParent(), false);

        shareViews.noMoreLayout = (LinearLayout) footer.findViewById(R.id.index_nomore_ll_root);
        int padding = ImageLoader.dipToPx(this, 16f);
        shareViews.noMoreLayout.setPadding(padding, padding, padding, padding * 5);
        shareViews.adapter.a(footer);
    }

    /**
     * Looks up the bubble container, its two amount rows, their texts and the badge, used by
     * showRebateInfo.
     */
    private void bindRebateViews() {
        rebateView = findViewById(R.id.con_rebate);
        rebateMyselfView = findViewById(R.id.con_rebate_1);
        rebatePlatformView = findViewById(R.id.con_rebate_2);
        rebateMyselfText = (TextView) findViewById(R.id.tv_s_rebate);
        rebatePlatformText = (TextView) findViewById(R.id.tv_s_reward);
        rebateBadge = findViewById(R.id.gs1);
    }

    /**
     * Changes visibility only, so the last texts and position stay in place until the next
     * showRebateInfo call.
     */
    public void hideRebateView() {
        rebateView.setVisibility(View.GONE);
    }

    /**
     * Fills the bubble from the order, hiding each amount row whose value is empty or exactly "0";
     * a value such as "0.00" is still shown. If both rows end up hidden it returns before making
     * the bubble visible.
     */
    private void showRebateInfo(final int[] viewLocation, final SubsidyOrderBean order) {
        boolean hiddenRedPacket = false;
        boolean hiddenHb = false;
        //设置平台补贴
        if (TextUtils.isEmpty(order.rebate_money_platform) || "0".equals(order.rebate_money_platform)) {
            rebatePlatformView.setVisibility(View.GONE);
            hiddenRedPacket = true;
        } else {
            rebatePlatformView.setVisibility(View.VISIBLE);
            rebatePlatformText.setText(order.rebate_money_platform);
        }
        //自购返利
        if (TextUtils.isEmpty(order.rebate_money_myself) || "0".equals(order.rebate_money_myself)) {
            rebateMyselfView.setVisibility(View.GONE);
            hiddenHb = true;
        } else {
            rebateMyselfView.setVisibility(View.VISIBLE);
            rebateMyselfText.setText(order.rebate_money_myself);
        }
        //如果两个都隐藏，那么就不显示了
        if (hiddenRedPacket && hiddenHb) {
            return;
        }
        //展示气泡
        if (hiddenRedPacket || hiddenHb) {
            rebateBadge.setVisibility(View.GONE);
        } else {
            rebateBadge.setVisibility(View.VISIBLE);
        }
        rebateView.setVisibility(View.VISIBLE);
        //延迟100ms，获取宽度
        rebateView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = rebateView.getMeasuredWidth();
                rebateView.setX(viewLocation[0] + viewLocation[2] - width);
                rebateView.setY(viewLocation[1] + viewLocation[3] - rebateView.getMeasuredHeight());
            }
        }, 100l);
    }

    // Accessors used by the listener classes.
    public static void showRebate(OrderActivity activity, int[] viewLocation, SubsidyOrderBean order) {
        // showRebate reaches the private showRebateInfo, and requestMain passes through the same
        // hasMore check and duplicate-offset guard as scroll paging.
        activity.showRebateInfo(viewLocation, order);
    }

    public static String getHelpUrl(OrderActivity activity) {
        return activity.helpUrl;
    }

    public static MainViews getMainViews(OrderActivity activity) {
        return activity.mainViews;
    }

    public static void requestMain(OrderActivity activity) {
        activity.requestMainOrders();
    }

    @Override
    public RequestPresenter createPresenter() {
        // Creates the presenter whose getMainOrderList and getShareOrderList calls the two request
        // methods make.
        return new RequestPresenter();
    }

    /**
     * 切换顶部Tab
     *
     * @param index 0：补贴单；1：分享单
     */

    private void switchTabInternal(int index) {
        // While noNetRoot is visible the switch is ignored and currentTabIndex keeps its value, so
        // the retry text reloads the list that was current.
        if (noNetRoot.getVisibility() == View.VISIBLE) {
            return;
        }
        this.currentTabIndex = index;
        if (index == 0) {
            typeTabViews.subsidyTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
            typeTabViews.subsidyTab.setBackgroundResource(R.drawable.taoui_bg_white_radius);
            typeTabViews.shareTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            typeTabViews.shareTab.setBackgroundResource(0);
            mainViews.rootView.setVisibility(View.VISIBLE);
            shareViews.rootView.setVisibility(View.GONE);
            // Every switch reloads the chosen list from offset 0 in the status tab it last used,
            // rather than keeping rows loaded before.
            setLoadingState(1008);
            setMainTabState(mainViews.currentPage);
        } else {
            typeTabViews.shareTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
            typeTabViews.shareTab.setBackgroundResource(R.drawable.taoui_bg_white_radius);
            typeTabViews.subsidyTab.setTextColor(getResources().getColor(R.color.taoui_text_dark));
            typeTabViews.subsidyTab.setBackgroundResource(0);
            mainViews.rootView.setVisibility(View.GONE);
            shareViews.rootView.setVisibility(View.VISIBLE);
            setLoadingState(1008);
            setShareTabState(shareViews.currentPage);
        }

    }

    /**
     * 设置主Tab切换
     */
    public void setMainTabState(int state) {
        //设置颜色
        mainViews.allTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        mainViews.doingTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        mainViews.doneTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        mainViews.invalidTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        //隐藏下划线
        mainViews.allIcon.setVisibility(View.GONE);
        mainViews.doingIcon.setVisibility(View.GONE);
        mainViews.doneIcon.setVisibility(View.GONE);
        mainViews.invalidIcon.setVisibility(View.GONE);
        // Only the text color marks the chosen tab; the underline icons stay hidden. Any value
        // other than 0 to 2 colors the invalid tab, while currentPage stores the raw value and
        // sends it to the server.
        switch (state) {
            case 0:
                mainViews.allTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
            case 1:
                mainViews.doingTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
            case 2:
                mainViews.doneTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
            default:
                mainViews.invalidTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
        }
        //重置分页状态
        mainViews.currentPage = state;
        // Zeroing offset makes the result handler treat the answer as a first page, and zeroing
        // totalCount clears the duplicate guard, so a tab change, search or pull always sends a
        // request.
        mainViews.hasMore = true;
        mainViews.offset = 0;
        mainViews.totalCount = 0;
        //请求数据
        requestMainOrders();
    }

    /**
     * 设置分享Tab切换
     *
     * @param state 0：全部；1：进行中；2：已完成；3：已失效
     */
    public void setShareTabState(int state) {
        //设置颜色
        shareViews.allTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        shareViews.doingTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        shareViews.doneTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        shareViews.invalidTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        //隐藏下划线
        shareViews.allIcon.setVisibility(View.GONE);
        shareViews.doingIcon.setVisibility(View.GONE);
        shareViews.doneIcon.setVisibility(View.GONE);
        shareViews.invalidIcon.setVisibility(View.GONE);
        // Same coloring rule as setMainTabState, applied to the share list's tabs.
        switch (state) {
            case 0:
                shareViews.allTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
            case 1:
                shareViews.doingTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
            case 2:
                shareViews.doneTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
            default:
                shareViews.invalidTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                break;
        }
        //重置分页状态
        shareViews.currentPage = state;
        // Same paging reset as the subsidy list, so the request below is always sent.
        shareViews.hasMore = true;
        shareViews.offset = 0;
        shareViews.totalCount = 0;
        //请求数据
        requestShareOrders();
    }

    /**
     * 请求补贴订单，同一偏移不重复请求
     */
    public void requestMainOrders() {
        // When hasMore is false no request is sent, but the bubble is still hidden below.
        if (mainViews.hasMore) {
            // Offset 0 always passes, so repeated first-page calls are all sent. Example: after a
            // first page with offset 0 and size 20, offset is 20; a bottom scroll sets totalCount
            // to 20 and asks, further scroll events see 20 == 20 and return, and the result sets
            // totalCount back to 0 and offset to 40.
            if (mainViews.offset != 0 && mainViews.offset == mainViews.totalCount) {
                return;
            }
            //去请求数据
            mainViews.totalCount = mainViews.offset;
            // The current status tab, the shared platform index and the raw search text go with
            // the offset; an empty box sends an empty string.
            presenter.getMainOrderList(mainViews.offset, mainViews.currentPage, platformTabViews.selectedIndex,
                    mainViews.searchInput.getText().toString());
        }
        hideRebateView();
    }

    /**
     * 请求分享订单，同一偏移不重复请求
     */
    public void requestShareOrders() {
        // Same rules as requestMainOrders, using the share list's paging fields.
        if (shareViews.hasMore) {
            if (shareViews.offset != 0 && shareViews.offset == shareViews.totalCount) {
                return;
            }
            //去请求数据
            shareViews.totalCount = shareViews.offset;
            presenter.getShareOrderList(shareViews.offset, shareViews.currentPage, platformTabViews.selectedIndex,
                    shareViews.searchInput.getText().toString());
        }
        hideRebateView();
    }

    @Override
    public void onMainOrderListResult(
            SubsidyOrderListBean search, int resultCode, boolean isCache, String response) {
        // Cleared first on both paths, so after a failure offset is unchanged and a retry asks for
        // the same page again.
        mainViews.totalCount = 0;
        // A true isCache takes the data path; false is handled as a failure below.
        if (isCache) {

            setLoadingState(0);
            // helpUrl is shared, so whichever list answered last sets it.
            helpUrl = search.help_url;
            // Only more == 1 counts as more pages; any other value ends paging, and
            // requestMainOrders then sends nothing until a tab, search, pull or platform change
            // sets hasMore back to true.
            mainViews.hasMore = search.more == 1;//是否有更多
            if (mainViews.hasMore) { //有更多的时候
                mainViews.refreshLayout.n(true);
                mainViews.refreshLayout.a(true);
                mainViews.adapter.e(true);
                mainViews.noMoreLayout.setVisibility(View.GONE); //隐藏footer控件
            } else if (!mainViews.hasMore) {
                mainViews.refreshLayout.n(false);
                mainViews.adapter.e(false);
                mainViews.refreshLayout.a(false);
            }
            // Offset 0 marks a first page, coming from a tab switch, refresh, search or platform
            // change; later pages take the else branch.
            if (mainViews.offset == 0) {
                mainViews.adapter.a(search.list);
                mainViews.refreshLayout.a();
                List<SubsidyOrderBean> list = search.list;
                if (list == null || list.size() == 0) {
                    //如果第一页就没有数据，显示无数据界面
                    if (TextUtils.isEmpty(mainViews.searchInput.getText())) {
                        setLoadingState(1010);
                    } else {
                        setLoadingState(STATE_NO_SEARCH);
                    }
                } else {
                    //如果翻页到头，footer显示无更多，否则默认无footer
                    if (!mainViews.hasMore) {
                        mainViews.noMoreLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mainViews.adapter.a((Collection) search.list);
                mainViews.refreshLayout.c();
                //如果翻到头，footer显示无更多
                if (!mainViews.hasMore) mainViews.noMoreLayout.setVisibility(View.VISIBLE);
            }
            // The next offset is the server's start offset plus its page size, not a count of rows
            // received; offset 20 and size 20 give 40.
            mainViews.offset = search.offset + search.size;
        } else {
            mainViews.refreshLayout.r(false);
            mainViews.refreshLayout.c();
            // The login route gets a link back to the order home and this screen closes; any other
            // failure sets state 1009.
            if (resultCode == 403) { //未登录
                setLoadingState(0);
                AppManager.routeToLogin(this, getPageName(), "taohuitao://orderhome");
                finish();
            } else {
                setLoadingState(1009);
            }
        }
    }

    @Override
    public void onShareOrderListResult(SubsidyOrderListBean search, int resultCode, boolean isCache, String response) {
        // Same flow as onMainOrderListResult, except that when more pages end the no-more footer
        // is also shown at once for a page that is not the first.
        shareViews.totalCount = 0;
        if (isCache) {
            setLoadingState(0);
            // As with the subsidy list, this overwrites helpUrl for both lists.
            helpUrl = search.help_url;
            shareViews.hasMore = search.more == 1;//是否有更多
            if (shareViews.hasMore) { //有更多的时候
                shareViews.refreshLayout.n(true);
                shareViews.refreshLayout.a(true);
                shareViews.adapter.e(true);
                shareViews.noMoreLayout.setVisibility(View.GONE); //隐藏footer控件
            } else if (!shareViews.hasMore) {
                shareViews.refreshLayout.n(false);
                shareViews.adapter.e(false);
                //只有翻过第一页，才显示无更多
                if (shareViews.offset != 0)
                    shareViews.noMoreLayout.setVisibility(View.VISIBLE);
                shareViews.refreshLayout.a(false);
            }
            // Offset 0 handling matches the subsidy list, choosing between the no-data and the
            // no-search view on an empty first page.
            if (shareViews.offset == 0) {
                shareViews.adapter.a(search.list);
                shareViews.refreshLayout.a();
                List<SubsidyOrderBean> list = search.list;
                if (list == null || list.size() == 0) {
                    if (TextUtils.isEmpty(shareViews.searchInput.getText())) {
                        setLoadingState(1010);
                    } else {
                        setLoadingState(STATE_NO_SEARCH);
                    }
                } else {
                    //如果翻页到头，footer显示无更多，否则默认无footer
                    if (!shareViews.hasMore) {
                        shareViews.noMoreLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                shareViews.adapter.a((Collection) search.list);
                shareViews.refreshLayout.c();
                //如果翻到头，footer显示无更多，否则默认无footer
                if (!shareViews.hasMore) shareViews.noMoreLayout.setVisibility(View.VISIBLE);
            }
            // Next share offset, computed the same way as for the subsidy list.
            shareViews.offset = search.offset + search.size;
        } else {
            shareViews.refreshLayout.r(false);
            shareViews.refreshLayout.c();
            // A 403 failure on the share list also routes to login and closes the screen.
            if (resultCode == 403) { //未登录
                setLoadingState(0);
                AppManager.routeToLogin(this, getPageName(), "taohuitao://orderhome");
                finish();
            } else {
                setLoadingState(1009);
            }
        }
    }

    /**
     * 设置主布局错误
     */
    @Override
    public void setLoadingState(int state) {
        super.setLoadingState(state);
        // Both toolbars get their full scroll flags back on every call, so an earlier empty state
        // on either list stops fixing its toolbar once any other state is set.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mainViews.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        );
        AppBarLayout.LayoutParams paramOther = (AppBarLayout.LayoutParams) shareViews.collapsingToolbar.getLayoutParams();
        paramOther.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        );
        // An empty or no-search state on the current list clears its toolbar's flags to 0, so its
        // search area no longer scrolls away above the empty view.
        if (state == 1010) { //无数据
            if (currentTabIndex == 0) {
                noDataView.setVisibility(View.VISIBLE);
                noSearchView.setVisibility(View.GONE);
                mainNoDataShown = false;
                params.setScrollFlags(0);
            } else {
                noDataShareView.setVisibility(View.VISIBLE);
                noSearchShareView.setVisibility(View.GONE);
                shareNoDataShown = false;
                paramOther.setScrollFlags(0);
            }
        } else if (state == STATE_NO_SEARCH) {
            if (currentTabIndex == 0) {
                noDataView.setVisibility(View.GONE);
                noSearchView.setVisibility(View.VISIBLE);
                mainNoDataShown = false;
                params.setScrollFlags(0);
            } else {
                noDataShareView.setVisibility(View.GONE);
                noSearchShareView.setVisibility(View.VISIBLE);
                shareNoDataShown = false;
                paramOther.setScrollFlags(0);
            }
        } else {
            //其它状态隐藏无数据和无搜索界面
            if (currentTabIndex == 0) {
                noDataView.setVisibility(View.GONE);
                noSearchView.setVisibility(View.GONE);
                mainNoDataShown = true;
            } else {
                noDataShareView.setVisibility(View.GONE);
                noSearchShareView.setVisibility(View.GONE);
                shareNoDataShown = true;
            }
        }
        // Every state except -1 is stored in pageSize of the current list.
        if (state != -1) {
            if (currentTabIndex == 0) {
                mainViews.pageSize = state;
            } else {
                shareViews.pageSize = state;
            }
        }
        // Setting the params back is what applies the changed flags to both toolbars.
        mainViews.collapsingToolbar.setLayoutParams(params);
        shareViews.collapsingToolbar.setLayoutParams(paramOther);
    }

    /**
     * 根据平台索引，选择相应Tab
     *
     * @param index 索引
     */
    public void selectPlatform(final int index) {
        //设置选择颜色
        platformTabViews.allPlatformTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        platformTabViews.tbTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        platformTabViews.jdTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        platformTabViews.pddTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        platformTabViews.wphTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        platformTabViews.snTab.setTextColor(getResources().getColor(R.color.taoui_text_666));
        //隐藏图标
        platformTabViews.allIcon.setVisibility(View.GONE);
        platformTabViews.tbIcon.setVisibility(View.GONE);
        platformTabViews.jdIcon.setVisibility(View.GONE);
        platformTabViews.pddIcon.setVisibility(View.GONE);
        platformTabViews.wphIcon.setVisibility(View.GONE);
        platformTabViews.snIcon.setVisibility(View.GONE);
        // An index outside 0 to 5 leaves every platform tab grey and unmarked, but is still stored
        // and sent below.
        switch (index) {
            case 0:
                platformTabViews.allPlatformTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                platformTabViews.allIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                platformTabViews.tbTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                platformTabViews.tbIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                platformTabViews.jdTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                platformTabViews.jdIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                platformTabViews.pddTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                platformTabViews.pddIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                platformTabViews.wphTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                platformTabViews.wphIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                platformTabViews.snTab.setTextColor(getResources().getColor(R.color.taoui_text_red));
                platformTabViews.snIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Re-selecting the current platform only repaints the tabs; this return is also why the
        // selectPlatform(0) during binding sends no request.
        if (index == platformTabViews.selectedIndex)
            return;
        //根据平台查询方式，点击以后直接请求
        platformTabViews.selectedIndex = index;
        // Only the visible list is reloaded; the hidden list keeps rows fetched with the previous
        // platform until switchTabInternal shows it, which resets its paging and requests again.
        if (currentTabIndex == 0) {
            mainViews.hasMore = true;
            mainViews.offset = 0;
            mainViews.totalCount = 0;
            requestMainOrders();
            //回到顶部
            mainViews.appBar.setExpanded(true, false);
            mainViews.recyclerView.scrollToPosition(0);
        } else {
            shareViews.hasMore = true;
            shareViews.offset = 0;
            shareViews.totalCount = 0;
            requestShareOrders();
            //回到顶部
            shareViews.appBar.setExpanded(true, false);
            shareViews.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 设置TextView的宽度
     */
    private void setTextViewWidth(int screenWidth, TextView textView) {
        // Writes a fixed pixel width into the view's layout params and leaves the height
        // unchanged.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = screenWidth;
        textView.setLayoutParams(layoutParams);
    }


    /**
     * 绑定点击事件
     */
    private void bindPlatformTabs() {
        //绑定标签
        platformTabViews.allPlatformTab = (TextView) findViewById(R.id.tv_all);
        platformTabViews.tbTab = (TextView) findViewById(R.id.tv_tb);
        platformTabViews.jdTab = (TextView) findViewById(R.id.tv_jd);
        platformTabViews.pddTab = (TextView) findViewById(R.id.tv_pdd);
        platformTabViews.wphTab = (TextView) findViewById(R.id.tv_wph);
        platformTabViews.snTab = (TextView) findViewById(R.id.tv_sn);
        //绑定图标
        platformTabViews.allIcon = (ImageView) findViewById(R.id.iv_all);
        platformTabViews.tbIcon = (ImageView) findViewById(R.id.iv_tb);
        platformTabViews.jdIcon = (ImageView) findViewById(R.id.iv_jd);
        platformTabViews.pddIcon = (ImageView) findViewById(R.id.iv_pdd);
        platformTabViews.wphIcon = (ImageView) findViewById(R.id.iv_wph);
        platformTabViews.snIcon = (ImageView) findViewById(R.id.iv_sn);

        //每个Tab宽度为屏幕宽度的1/4.5
        final int screenWidth = (int) (ScreenUtils.getAppScreenWidth() / 4.5f);
        // On a 1080 px wide screen each tab is 1080 / 4.5 = 240 px, so the six tabs span 1440 px,
        // wider than the screen.
        setTextViewWidth(screenWidth, platformTabViews.allPlatformTab);
        setTextViewWidth(screenWidth, platformTabViews.tbTab);
        setTextViewWidth(screenWidth, platformTabViews.jdTab);
        setTextViewWidth(screenWidth, platformTabViews.pddTab);
        setTextViewWidth(screenWidth, platformTabViews.wphTab);
        setTextViewWidth(screenWidth, platformTabViews.snTab);

        //绑定点击事件
        platformTabViews.allPlatformTab.setOnClickListener(new View.OnClickListener() {
            // Click order gives index 0 to the all tab, then 1 to 5 to the tb, jd, pdd, wph and sn
            // tabs in field order.
            @Override
            public void onClick(View v) {
                selectPlatform(0);
            }
        });

        platformTabViews.tbTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPlatform(1);
            }
        });

        platformTabViews.jdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPlatform(2);
            }
        });

        platformTabViews.pddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPlatform(3);
            }
        });

        platformTabViews.wphTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPlatform(4);
            }
        });

        platformTabViews.snTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPlatform(5);
            }
        });
        //默认选中全部平台
        selectPlatform(0);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Three message types close the screen, and the login message reloads both lists.
        switch (event.getMessageType()) {
            case "message_finish":
            case "tht_message_login_out":
            case "message_tht_protocol_home":
                finish();
                break;
            case "tht_message_login_in":
                // These calls do not reset paging: each list asks at its stored offset, and a list
                // whose hasMore is false, or whose request for that offset is still pending, sends
                // nothing.
                requestMainOrders();
                requestShareOrders();
                break;
            default:
                break;
        }
    }

}
