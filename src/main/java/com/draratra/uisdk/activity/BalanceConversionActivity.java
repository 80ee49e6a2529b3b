/*
 * Shows a paged grid of goods that can be bought with the user's balance, along with the balance
 * amount and optional exchange and rule links. onCreate builds the views and calls requestGoods,
 * which asks BalancePresenter for the page at offset. The presenter answers through
 * onBalanceLoaded, which updates the header, the paging flags, the list and the next offset.
 * offset, requestOffset, hasMore and seenIds are shared paging state: requestGoods reads them,
 * onBalanceLoaded advances them, and login or logout events reset them for a fresh first page.
 * Static wrappers at the end expose private steps and fields to the listener objects created in
 * initViews.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.balance.BalanceGoodsBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import unnamed.AppManager;
import unnamed.BalanceConversionClickListener;
import unnamed.BalanceHeaderClickListener;
import unnamed.BalancePresenter;
import unnamed.BalanceView;
import unnamed.GoodsItemClickListener;
import unnamed.GoodsScrollListener2;
import unnamed.HF;
import unnamed.IF;
import unnamed.MessageEvent;
import unnamed.R;
import unnamed.RefreshListener3;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BalanceConversionActivity extends BaseActivity<BalanceView, BalancePresenter> implements BalanceView {
    public GoodsAdapter goodsAdapter;
    public String exchangeListUrl;
    public String ruleUrl;
    public LinearLayout noMoreLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView rowChangeView;
    public View gotopView;
    public View emptyView;
    public View exchangeView;
    public TextView balanceText;
    public ImageView topImage;
    public ImageView balanceIcon;
    /**
     * Loading state that, besides the base handling, makes emptyView visible; setLoadingState
     * hides emptyView for every other value.
     */
    public static final int EMPTY_STATE = 12;
    /**
     * Offset of the request currently in flight, or 0 once onBalanceLoaded has run; requestGoods
     * compares it with offset so the same page is not asked for twice.
     */
    public int requestOffset;
    /**
     * Offset of the next page to ask for. 0 means the first page, and onBalanceLoaded also uses it
     * to choose which adapter call receives the items.
     */
    public int offset = 0;
    /**
     * scrollY last applied to topImage by updateTopImage, used to skip layout work once the image
     * has scrolled fully away.
     */
    public int topOffset;
    /**
     * Taken from the server's more flag; while it is false, requestGoods sends no request.
     */
    public boolean hasMore = true;
    /**
     * Ids passed to GoodsUtils.duplicationEliminating with every page; the set is cleared when the
     * login state changes, so a fresh first page is not filtered against ids from before.
     */
    public HashSet<String> seenIds = new HashSet<>();

    /**
     * List mode, 1 or 2, toggled by rowChangeView. initViews sets it to 1 before any data arrives,
     * and each loaded item copies it into show_mode.
     */
    public int showMode = 2;
    public static String pageName = "balance_conversion";


    /**
     * Opens the screen, passing the caller's page name under parameter_source_page.
     */
    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, BalanceConversionActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_balance_conversion);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        applyStatusBar();
        initLoadingViews();
        // The retry text calls requestGoods with refresh true, so the loading state is shown again
        // before the request for the current offset.
        noNetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGoods(true);
            }
        });

        initViews();
        requestGoods(true);
    }


    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * Sizes the placeholder status_bar_view to the screen width and the status bar height so
     * content starts below the bar, then asks for light status bar mode.
     */
    private void applyStatusBar() {
        View viewStatusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exchangeView = findViewById(R.id.fra_to_dui_order);
        exchangeView.setOnClickListener(new BalanceConversionClickListener(this));
        emptyView = findViewById(R.id.lin_no_data);
        topImage = (ImageView) findViewById(R.id.iv_top);
        balanceIcon = (ImageView) findViewById(R.id.iv_balance);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        balanceIcon.setOnClickListener(new BalanceHeaderClickListener(this));
        gotopView = findViewById(R.id.index_iv_gotop);
        gotopView.setVisibility(View.GONE);
        rowChangeView = (ImageView) findViewById(R.id.iv_row_change);
        rowChangeView.setVisibility(View.GONE);
        // A tap in mode 1 switches to mode 2, and a tap in any other mode switches to 1.
        rowChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showMode == 1) {
                    setShowMode(2);
                } else {
                    setShowMode(1);
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Two-column grid; setShowMode and computeScrollY cast this manager to
        // LinearLayoutManager, which GridLayoutManager extends.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsAdapter(this, true, true, false, false);
        goodsAdapter.setBalanceMode(true); // the rows show the balance they cost and the exchange price
        goodsAdapter.l(true);
        // Must run after goodsAdapter is created, because setShowMode is the only place that
        // attaches goodsAdapter to recyclerView.
        setShowMode(1);
        goodsAdapter.e(true);
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));

        recyclerView.addOnScrollListener(new GoodsScrollListener2(this));

        MyHeaderView headerView = new MyHeaderView(this, true);
        headerView.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        headerView.setmTitleText(new ArrayList<String>());
        refreshLayout.a((IF) headerView);
        HF footer = new ClassicsFooter(this);
        refreshLayout.a(footer);
        refreshLayout.n(false);

        // Pull-to-refresh and load-more callbacks go to RefreshListener3, which is given the
        // activity.
        refreshLayout.a(new RefreshListener3(this));


        // Must run after goodsAdapter exists, since the inflated no-more view is handed to the
        // adapter.
        addNoMoreView();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Jumping to the top hides both floating buttons at once instead of waiting for a scroll
        // callback.
        gotopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.stopScroll();
                recyclerView.scrollToPosition(0);
                gotopView.setVisibility(View.GONE);
                rowChangeView.setVisibility(View.GONE);
            }
        });
    }

    // 切换列表显示模式
    private void setShowMode(int showMode) {
        // Writes the new mode into every item's show_mode and reattaches the adapter so the
        // visible rows are rebound, then brings back the first visible position. Example:
        // switching while item 14 is first visible ends with scrollToPosition(14); at position 0
        // only scrollBy(0, 0) runs.
        this.showMode = showMode;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Captured before the adapter is reattached, so the same item can be scrolled back into
        // view afterwards.
        int firstVisibleItemPosition = 0;
        if (mLayoutManager != null) {
            firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        }
        if (this.showMode == 1) {

            if (goodsAdapter != null) {
                for (int i = 0; i < goodsAdapter.c().size(); i++) {
                    ((GoodsBean) goodsAdapter.c().get(i)).show_mode = this.showMode;

                }
                goodsAdapter.a(goodsAdapter.c());
            }
            // Mode 1 shows the span_2 icon and mode 2 shows the span_1 icon.
            rowChangeView.setImageResource(R.drawable.taoui_search_span_2);
        } else {
            if (goodsAdapter != null) {
                for (int i = 0; i < goodsAdapter.c().size(); i++) {
                    ((GoodsBean) goodsAdapter.c().get(i)).show_mode = this.showMode;

                }
                goodsAdapter.a(goodsAdapter.c());
            }
            rowChangeView.setImageResource(R.drawable.taoui_search_span_1);
        }
        recyclerView.setAdapter(goodsAdapter);
        if (mLayoutManager != null) {
            if (firstVisibleItemPosition == 0) {
                recyclerView.scrollBy(0, 0);
            } else {
                recyclerView.scrollToPosition(firstVisibleItemPosition);
            }

        }
    }

    private void addNoMoreView() {
        // Inflated with the RecyclerView's parent for layout params but not attached to it;
        // noMoreLayout is kept so onBalanceLoaded can show or hide it.
        View view = LayoutInflater.from(this).inflate(R.layout.taoui_layout_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        noMoreLayout = (LinearLayout) view.findViewById(R.id.index_nomore_ll_root);
        goodsAdapter.a(view);
    }


    private void requestGoods(boolean refresh) {
        // refresh only decides whether the loading state is shown; the page requested is always
        // the current offset.
        if (refresh) {
            setLoadingState(1008);
        }
        if (hasMore) {
            // A second call for the same non-zero page while its request is in flight is dropped,
            // but offset 0 always goes through. Example: load-more fires twice at offset 20; the
            // first call sets requestOffset to 20 and sends the request, and the second sees 20 ==
            // 20 and returns.
            if (offset != 0 && offset == requestOffset) {
                return;
            }
            requestOffset = offset;
            presenter.getBalanceGoods(offset);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void setLoadingState(int loadingState) {
        super.setLoadingState(loadingState);
        if (loadingState == EMPTY_STATE) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);

        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Login or logout resets the paging state and seenIds, then reloads the first page without
        // showing the loading state. message_finish closes the screen, and any other message is
        // ignored.
        switch (event.getMessage()) {

            case "tht_message_login_in":
            case "tht_message_login_out":
                offset = 0;
                hasMore = true;
                seenIds.clear();
                requestGoods(false);
                break;
            case "message_finish":
                finish();
                break;

        }

    }

    @Override
    public void onBalanceLoaded(BalanceGoodsBean balanceGoodsBean, boolean success, String statusCode, String message) {

        // Cleared on both success and failure so the in-flight check in requestGoods does not
        // block the next request.
        requestOffset = 0;
        if (success) {
            ruleUrl = balanceGoodsBean.rule_url;
            exchangeListUrl = balanceGoodsBean.exchange_list_url;
            // The exchange entry is shown only when the server sends a non-empty exchange list
            // URL.
            if (!TextUtils.isEmpty(exchangeListUrl)) {
                exchangeView.setVisibility(View.VISIBLE);
            } else {
                exchangeView.setVisibility(View.GONE);
            }
            setLoadingState(0);
            // Only a more value of exactly 1 keeps paging on.
            hasMore = balanceGoodsBean.more == 1;
            balanceText.setText("余额" + balanceGoodsBean.available_amount + "元");
            // Every new item gets the current mode so it renders like the items already in the
            // list; a null list skips this step.
            if (balanceGoodsBean.list != null) {
                if (showMode == 2) {
                    for (int i = 0; i < balanceGoodsBean.list.size(); i++) {
                        balanceGoodsBean.list.get(i).show_mode = showMode;
                    }
                } else {
                    for (int i = 0; i < balanceGoodsBean.list.size(); i++) {
                        balanceGoodsBean.list.get(i).show_mode = showMode;
                    }
                }
            }
            // hasMore drives the refresh layout's switches, the adapter flag and the no-more
            // footer together so they stay consistent.
            if (hasMore) {
                refreshLayout.n(true);
                refreshLayout.a(true);
                goodsAdapter.e(true);
                noMoreLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.n(false);
                goodsAdapter.e(false);
                noMoreLayout.setVisibility(View.VISIBLE);
                refreshLayout.a(false);
            }

            // offset still holds the page just requested, so 0 here means the first page. Both
            // paths filter through seenIds before the adapter, and each makes its own
            // refresh-layout call.
            if (offset == 0) {
                goodsAdapter.a(GoodsUtils.duplicationEliminating(seenIds, balanceGoodsBean.list));
                refreshLayout.a();
            } else {
                goodsAdapter.a((Collection) GoodsUtils.duplicationEliminating(seenIds, balanceGoodsBean.list));
                refreshLayout.c();
            }
            try {
                // The next page starts after the returned slice: offset 0 with size 20 gives 20.
                // This runs after the adapter update because the offset 0 test above must see the
                // old value.
                offset = balanceGoodsBean.offset + balanceGoodsBean.size;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // On failure, "10024" shows the empty view, "403" routes to login and closes this
            // screen, and any other code sets loading state 1009.
            exchangeView.setVisibility(View.GONE);

            refreshLayout.r(false);

            refreshLayout.c();
            if ("10024".equals(statusCode)) {
                setLoadingState(EMPTY_STATE);
            } else if ("403".equals(statusCode)) {
                setLoadingState(0);
                AppManager.routeToLogin(this, getPageName(), null);
                finish();
            } else {
                setLoadingState(1009);
            }
        }
    }

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }


    /**
     * Estimates vertical scroll from the first visible item as its position times its height minus
     * its top. Example: position 3, height 200 and top -50 give 650. The estimate treats items
     * above as having the same height and needs a first visible child.
     */
    private int computeScrollY() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        return position * firstVisibleChildView.getHeight() - firstVisibleChildView.getTop();
    }

    private void updateTopImage() {
        // Moves topImage up with a negative top margin equal to the scroll, so it scrolls with the
        // list; a scroll of 120 gives topMargin -120. Once both the last applied scroll and the
        // current scroll exceed the image height, the image is already out of view and the update
        // is skipped.
        int height = topImage.getHeight();
        int scrollY = computeScrollY();
        if (topOffset > height && scrollY > height) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topImage.getLayoutParams();
        layoutParams.topMargin = -scrollY;
        topImage.setLayoutParams(layoutParams);
        topOffset = scrollY;
    }

    /**
     * Static setters return the value they store, so callers can use them inline.
     */
    public static int setOffset(BalanceConversionActivity activity, int offset) {
        activity.offset = offset;
        return offset;
    }

    public static int setRequestOffset(BalanceConversionActivity activity, int requestOffset) {
        activity.requestOffset = requestOffset;
        return requestOffset;
    }

    /**
     * Static wrappers like this one give code that only holds the activity access to private steps
     * such as updateTopImage, setShowMode and requestGoods.
     */
    public static void moveTopImage(BalanceConversionActivity activity) {
        activity.updateTopImage();
    }

    public static RecyclerView getRecyclerView(BalanceConversionActivity activity) {
        return activity.recyclerView;
    }

    public static HashSet<String> getSeenIds(BalanceConversionActivity activity) {
        return activity.seenIds;
    }

    public static String getExchangeListUrl(BalanceConversionActivity activity) {
        return activity.exchangeListUrl;
    }

    public static String getRuleUrl(BalanceConversionActivity activity) {
        return activity.ruleUrl;
    }

    public static int getShowMode(BalanceConversionActivity activity) {
        return activity.showMode;
    }

    public static GoodsAdapter getGoodsAdapter(BalanceConversionActivity activity) {
        return activity.goodsAdapter;
    }

    public static View getGotopView(BalanceConversionActivity activity) {
        return activity.gotopView;
    }

    public static ImageView getRowChangeView(BalanceConversionActivity activity) {
        return activity.rowChangeView;
    }

    public static void changeShowMode(BalanceConversionActivity activity, int showMode) {
        activity.setShowMode(showMode);
    }

    public static boolean setHasMore(BalanceConversionActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    public static void loadGoods(BalanceConversionActivity activity, boolean refresh) {
        activity.requestGoods(refresh);
    }
}
