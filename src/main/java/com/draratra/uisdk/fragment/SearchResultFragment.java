/*
 * Shows a paged, sortable list of goods for one search word and platform, and posts an analytics
 * event when the sort changes. The arguments read in onCreate (source page, extra params map,
 * platform, search word) combine with sortType, couponState and pageIndex to form each request
 * that loadData sends to ActivityPresenter. The page comes back through onSearchResult, which tags
 * items for the current show mode, filters them against shownIds, and updates the adapter, footer
 * and empty states. Sort bar clicks and pull-to-refresh arrive through helper listener classes,
 * which reach this class through the static accessors at the bottom. Every refresh resets
 * pageIndex to 0 and clears shownIds before loading.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.SearchConfigBean;
import com.evlaza.library_comres.bean.SloganBean;
import com.evlaza.library_comres.bean.search.SearchPlatform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.RetryClickListener;
import unnamed.GoTopClickListener;
import unnamed.HF;
import unnamed.RefreshListener;
import com.bumptech.glide.request.RequestOptions;
import unnamed.IF;
import unnamed.ItemClickListener;
import unnamed.ScrollListener;
import unnamed.ComprehensiveClickListener;
import unnamed.SalesClickListener;
import unnamed.PriceClickListener;
import unnamed.CouponClickListener;
import unnamed.DiscountClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ActivityPresenter;
import unnamed.ResourceIds;
import unnamed.SearchResultView;
import com.bumptech.glide.Glide;
import unnamed.UserDataManager;

public class SearchResultFragment extends ThtBaseFragment<SearchResultView, ActivityPresenter> implements SearchResultView {
    /**
     * Page name used as the first field of every event header posted from this screen.
     */
    public static String SOURCE_PAGE_NAME = "searchresult";

    /**
     * Sort codes are sent unchanged to the presenter as sortType, and as text as the style of the
     * sort event.
     */
    public static final int SORT_DEFAULT = 0;//综合
    public static final int SORT_SALES = 1;//销量
    public static final int SORT_PRICE_UP = 2;//价格升序
    public static final int SORT_PRICE_DOWN = 3;//价格降序
    public static final int SORT_DISCOUNT_UP = 4;//折扣升序
    public static final int SORT_DISCOUNT_DOWN = 5;//折扣降序

    public SearchConfigBean searchConfig;
    /**
     * In onSearchResult, 1 tags items with type 2 and any other value tags them with type 0; it is
     * also saved as the span count when the user switches modes.
     */
    public int showMode = 1;
    public TextView comprehensiveText, salesText, priceText, couponText, discountText;
    public ImageView comprehensiveArrow, salesArrow, priceArrow, couponIcon, priceIcon, discountIcon, discountArrow;
    public View priceBg, couponContainer, discountContainer;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public GoodsAdapter goodsAdapter;
    public RecyclerView.OnScrollListener scrollListener;
    public View noDataView, goTopView, noMoreView;
    public TextView noDataText;

    public int textColorNormal, textColorSelected;

    //状态
    public int sortType = 0;//排序状态
    /**
     * Page index sent with the next request; 0 means the result replaces the list. After each page
     * it is set to the index the result carries, not incremented here.
     */
    public int pageIndex = 0;//页码
    /**
     * Sent with every request; 1 is the selected coupon state and any other value is the off
     * state. initViews sets it to 0 before the first load.
     */
    public int couponState = 1;//优惠券状态
    public boolean hasMore = true;
    /**
     * Reset to 0 whenever a result arrives.
     */
    public int pendingLoad = 0;
    public Set<String> seenIds = new HashSet<>();
    public String searchWord;//搜索词
    /**
     * Millisecond timestamp set once per fragment in onCreate and echoed in each sort event
     * header.
     */
    public String sessionId;
    public String sourcePage;

    /**
     * Cleared on every refresh and on every new search word, so the first page of a new query is
     * never filtered against the ids of an older one.
     */
    public HashSet<String> shownIds = new HashSet<>();//外层过滤去重
    /**
     * Passed unchanged to every request; it is null when the arguments carry no map.
     */
    public HashMap<String, String> extraParams;
    public StateListener stateListener;
    /**
     * Must be present in the arguments, because initSortBar and loadData read its id without a
     * null check.
     */
    public SearchPlatform platform;

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 切换排序
     * 0 综合，1 销量，2 价格升序，3 价格降序，4 折扣升序，5 折扣降序
     *
     * @param isRefresh true 刷新数据 false 只更新排序栏
     */
    private void applySort(int sortType, boolean isRefresh) {
        // All labels are first reset to the normal color with hidden arrows, so only the chosen
        // option ends up selected. Price and discount each have their own icon, which shows the
        // neutral image unless that option is chosen; for example, SORT_DISCOUNT_DOWN gives the
        // down icon beside discount and leaves price neutral. An unknown code leaves every option
        // unselected but is still stored and sent.
        this.sortType = sortType;
        comprehensiveText.setTextColor(textColorNormal);
        comprehensiveArrow.setVisibility(View.GONE);
        salesText.setTextColor(textColorNormal);
        salesArrow.setVisibility(View.GONE);
        priceText.setTextColor(textColorNormal);
        priceIcon.setImageResource(ResourceIds.mipmap.taoui_search_price_icon);
        priceArrow.setVisibility(View.GONE);
        discountText.setTextColor(textColorNormal);
        discountIcon.setImageResource(ResourceIds.mipmap.taoui_search_price_icon);
        discountArrow.setVisibility(View.GONE);
        switch (sortType) {
            case SORT_DEFAULT:
                comprehensiveText.setTextColor(textColorSelected);
                comprehensiveArrow.setVisibility(View.VISIBLE);
                break;
            case SORT_SALES:
                salesText.setTextColor(textColorSelected);
                salesArrow.setVisibility(View.VISIBLE);
                break;
            case SORT_PRICE_UP:
                priceText.setTextColor(textColorSelected);
                priceIcon.setImageResource(ResourceIds.mipmap.taoui_search_price_icon_up);
                priceArrow.setVisibility(View.VISIBLE);
                break;
            case SORT_PRICE_DOWN:
                priceText.setTextColor(textColorSelected);
                priceIcon.setImageResource(ResourceIds.mipmap.taoui_search_price_icon_down);
                priceArrow.setVisibility(View.VISIBLE);
                break;
            case SORT_DISCOUNT_UP:
                discountText.setTextColor(textColorSelected);
                discountIcon.setImageResource(ResourceIds.mipmap.taoui_search_price_icon_up);
                discountArrow.setVisibility(View.VISIBLE);
                break;
            case SORT_DISCOUNT_DOWN:
                discountText.setTextColor(textColorSelected);
                discountIcon.setImageResource(ResourceIds.mipmap.taoui_search_price_icon_down);
                discountArrow.setVisibility(View.VISIBLE);
                break;
            default:
        }
        // The refresh path clears paging and dedupe state, tells the listener a refresh started,
        // jumps to the top, then posts a sort event whose style is the code as text, e.g. "3" for
        // price descending. With isRefresh false only the bar changes; initViews uses this before
        // any data exists.
        if (isRefresh) {
            //刷新数据，更新UI
            refresh();
            if (stateListener != null) {
                stateListener.onRefresh(true);
            }
            recyclerView.scrollToPosition(0);

            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SOURCE_PAGE_NAME, sessionId, "0", sourcePage, "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            params.style = "" + sortType;
            PostEventUtils.postEvent(new PostEventUtils.EventItem(header, "sort", params), true);
        }
    }

    /**
     * 通知UI状态
     */
    public void notifyState(int state) {
        stateListener.onStateChange(state);
    }

    /**
     * Stores the coupon state and updates its icon and label, with 1 as the selected look. With
     * isRefresh true it reloads from page 0 and scrolls to the top like applySort, but posts no
     * event.
     */
    public void applyCoupon(int couponState, boolean isRefresh) {
        this.couponState = couponState;
        if (couponState == 1) {
            couponIcon.setImageResource(ResourceIds.mipmap.taoui_search_coupon_open);
            couponText.setTextColor(textColorSelected);
        } else {
            couponIcon.setImageResource(ResourceIds.mipmap.taoui_search_coupon_shut);
            couponText.setTextColor(textColorNormal);
        }
        if (isRefresh) {
            //刷新数据，更新UI
            refresh();
            if (stateListener != null) {
                stateListener.onRefresh(true);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 生成会话ID
        sessionId = System.currentTimeMillis() + "";
        // Arguments are optional; without them searchWord, sourcePage, extraParams and platform
        // stay null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            sourcePage = bundle.getString("parameter_source_page");
            extraParams = (HashMap<String, String>) bundle.getSerializable("map");
            platform = (SearchPlatform) bundle.getSerializable("parameter_platform");
            searchWord = bundle.getString("parameter_search_word");
        }
        // The search config may be null, and initNoData and initRecycler check for that. Lazy
        // loading defers the first loadData call to onLazyLoad.
        searchConfig = UserDataManager.getInstance().getSearchConfig();
        setLazyLoadEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built here, so the sort bar and the list exist before onLazyLoad triggers the
        // first request.
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_search_result, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // First request for page 0, using the default sort and coupon state that initViews set.
        loadData();
    }

    private void initViews() {
        this.textColorNormal = getResources().getColor(ResourceIds.color.taoui_text_666);
        this.textColorSelected = getResources().getColor(ResourceIds.color.taoui_text_red);
        // Order matters: initNoData binds the loading views, and initRecycler creates the recycler
        // and refresh layout. updateNetworkState needs both, so they must run before it.
        initNoData();
        initSortBar();
        initRecycler();

        // The initial network state 1008 goes to the base class. Because it is neither 1010 nor 0,
        // the no-data view stays hidden and nested scrolling stays off until a result arrives.
        updateNetworkState(1008);
        applySort(SORT_DEFAULT, false);
        // The coupon filter starts off here, overriding the field default of 1 before the first
        // request.
        applyCoupon(0, false);
    }

    private void initNoData() {
        bindLoadingViews();
        this.noDataView = rootView.findViewById(ResourceIds.id.lin_no_data);
        this.noDataText = (TextView) rootView.findViewById(ResourceIds.id.tv_no_data);
        // Without a search config, the empty-result text keeps its layout default.
        if (this.searchConfig != null) {
            this.noDataText.setText(this.searchConfig.search_no_result_txt);
        }
        RequestOptions options = new RequestOptions()
                .placeholder(ResourceIds.mipmap.taoui_index_default_iv)
                .error(ResourceIds.mipmap.taoui_bg_default_iv_translute)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads the default image resource as a GIF into the base class's loading icon, with the
        // same image as the placeholder.
        Glide.with(this)
                .asGif()
                .load(Integer.valueOf(ResourceIds.mipmap.taoui_index_default_iv))
                .apply(options)
                .into(this.loadingIcon);
        this.noNetText.setOnClickListener(new RetryClickListener(this));
    }

    private void initRecycler() {
        this.refreshLayout = (SmartRefreshLayout) rootView.findViewById(ResourceIds.id.refresh_layout);
        this.recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.id.recycler);
        this.goTopView = (View) rootView.findViewById(ResourceIds.id.index_iv_gotop);
        this.goTopView.setOnClickListener(new GoTopClickListener(this));
        MyHeaderView myHeaderView = new MyHeaderView(getContext(), true);
        myHeaderView.setmTitleTextColor(getResources().getColor(ResourceIds.color.taoui_text_light2));
        myHeaderView.setmTitleText(new ArrayList<String>());

        // The custom header is used only when the stored slogan has at least one home refresh tip;
        // otherwise the classic header is installed.
        boolean tip = false;
        SloganBean sloganBean = UserDataManager.getInstance().getSloganBean();
        if (sloganBean != null) {
            List<String> homeRefreshTip = sloganBean.home_refresh_tip;
            if (homeRefreshTip != null && homeRefreshTip.size() > 0) {
                tip = true;
            }
        }
        if (tip) {
            this.refreshLayout.a((IF) myHeaderView);
        } else {
            this.refreshLayout.a((IF) new ClassicsHeader(getContext()));
        }
        this.refreshLayout.a((HF) new ClassicsFooter(getContext()));
        this.refreshLayout.n(false);
        this.refreshLayout.a(new RefreshListener(this));

        this.goodsAdapter = new GoodsAdapter(getContext(), true, true);
        // The no-more footer is inflated against the recycler's parent for its layout params but
        // is not attached to it. It is handed to the adapter and stays hidden until a page reports
        // no more data.
        View noDataView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_layout_no_more_data, (ViewGroup) this.recyclerView.getParent(), false);
        this.noMoreView = noDataView.findViewById(ResourceIds.id.index_nomore_ll_root);
        this.noMoreView.setVisibility(View.GONE);
        this.goodsAdapter.a(noDataView);

        // A span count saved by an earlier mode switch wins: stored "1" gives mode 1 and any other
        // non-empty value gives 2. With nothing stored, a config list style of "1" gives 1,
        // anything else gives 2, and no config gives 1. needSave is false, so this default is not
        // written back. The recycler has no layout manager yet, so switchShowMode skips its scroll
        // restore here.
        String spanCount = UserDataManager.getInstance().getSearchResultSpanCount();
        if (TextUtils.isEmpty(spanCount)) {
            if (this.searchConfig != null) {
                spanCount = "1".equals(this.searchConfig.search_list_style) ? "1" : "2";
                switchShowMode(Integer.valueOf(spanCount).intValue(), false);
            } else {
                switchShowMode(1, false);
            }
        } else {
            switchShowMode("1".equals(spanCount) ? 1 : 2, false);
        }

        this.goodsAdapter.setOnItemClickListener(new ItemClickListener(this));
        this.scrollListener = new ScrollListener(this);
        // The grid always has two spans; showMode only changes how items are tagged.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setAdapter(this.goodsAdapter);
    }

    private void initSortBar() {
        this.comprehensiveText = (TextView) rootView.findViewById(ResourceIds.id.tv_com);
        this.comprehensiveArrow = (ImageView) rootView.findViewById(ResourceIds.id.iv_com_selected);
        this.salesText = (TextView) rootView.findViewById(ResourceIds.id.tv_sales);
        this.salesArrow = (ImageView) rootView.findViewById(ResourceIds.id.iv_sales_selected);
        this.priceBg = rootView.findViewById(ResourceIds.id.iv_p_bg);
        this.priceText = (TextView) rootView.findViewById(ResourceIds.id.tv_price);
        this.priceIcon = (ImageView) rootView.findViewById(ResourceIds.id.iv_price);
        this.priceArrow = (ImageView) rootView.findViewById(ResourceIds.id.iv_price_selected);
        this.couponContainer = rootView.findViewById(ResourceIds.id.con_coupon);
        this.couponIcon = (ImageView) rootView.findViewById(ResourceIds.id.iv_coupon);
        this.couponText = (TextView) rootView.findViewById(ResourceIds.id.tv_coupon);
        this.discountContainer = rootView.findViewById(ResourceIds.id.con_discount);
        this.discountText = (TextView) rootView.findViewById(ResourceIds.id.tv_discount);
        this.discountIcon = (ImageView) rootView.findViewById(ResourceIds.id.iv_discount);
        this.discountArrow = (ImageView) rootView.findViewById(ResourceIds.id.iv_discount_selected);

        this.comprehensiveText.setOnClickListener(new ComprehensiveClickListener(this));
        this.salesText.setOnClickListener(new SalesClickListener(this));
        this.priceBg.setOnClickListener(new PriceClickListener(this));
        this.couponContainer.setOnClickListener(new CouponClickListener(this));
        this.discountContainer.setOnClickListener(new DiscountClickListener(this));

        // Platform id 4 replaces the coupon filter with discount sorting; every other id shows the
        // coupon filter and hides discount.
        if (platform.id == 4) {
            //该平台显示折扣排序，不显示优惠券
            discountContainer.setVisibility(View.VISIBLE);
            couponContainer.setVisibility(View.GONE);
        } else {
            discountContainer.setVisibility(View.GONE);
            couponContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the current word, page, sort, coupon state, extra params and platform id; the page is
     * handled in onSearchResult.
     */
    public void loadData() {
        ((ActivityPresenter) this.presenter).searchGoods(searchWord, this.pageIndex, this.sortType, this.couponState, this.extraParams, platform.id);
    }

    @Override
    public void updateNetworkState(int netState) {
        super.updateNetworkState(netState);
        // 1010 is the only state that shows the empty-result view. Only state 0 enables nested
        // scrolling and passes true to refreshLayout.p.
        if (netState == 1010) {
            this.noDataView.setVisibility(View.VISIBLE);
        } else {
            this.noDataView.setVisibility(View.GONE);
        }
        this.recyclerView.setNestedScrollingEnabled(netState == 0);
        this.refreshLayout.p(netState == 0);
    }

    /**
     * 更新搜索词，UI刷新
     *
     * @param searchWord
     */
    public void setSearchWord(String searchWord) {
        // Unlike refresh, this reloads only if the base class reports that data was already
        // loaded; otherwise the new word waits for the lazy first load.
        this.searchWord = searchWord;
        this.pageIndex = 0;
        shownIds.clear();
        if (dataLoaded) {//更新数据
            loadData();
        }
    }

    /**
     * 搜索
     *
     * @param word 搜索词
     */
    public void searchWithWord(String word) {
        // Always reloads from page 0, even before the lazy first load.
        searchWord = word;
        refresh();
    }

    public void refresh() {
        this.pageIndex = 0;
        shownIds.clear();
        loadData();
    }

    @Override
    public void onSearchResult(List<GoodsBean> list, int pageIndex, boolean hasMore, int code, boolean needCache, String msg) {
        this.hasMore = hasMore;
        this.pendingLoad = 0;

        // When needCache is true the page is applied. When it is false, the refresh and load
        // indicators are only finished and a network state is chosen.
        if (needCache) {
            updateNetworkState(0);
            if (hasMore) {
                refreshLayout.n(true);
                goodsAdapter.e(true);
            } else {
                refreshLayout.n(false);
                goodsAdapter.e(false);

            }
            if (list != null) {
                // Tags every item for the current mode before dedupe and display: mode 1 sets type
                // 2, and any other mode sets type 0.
                if (showMode == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setType(2);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setType(0);
                    }
                }
            }
            //更新UI
            if (this.pageIndex == 0) {
                // On the first page, the filtered items replace the adapter list, and the empty
                // view appears if the raw list was empty. The zero-delta onScrolled call lets the
                // scroll listener recompute its state for the new content.
                this.seenIds.clear();
                goodsAdapter.a(GoodsUtils.duplicationEliminating(this.shownIds, list, showMode));
                refreshLayout.a();
                refreshLayout.a(false);
                if (list == null || list.size() == 0) {
                    updateNetworkState(1010);
                }
                scrollListener.onScrolled(this.recyclerView, 0, 0);
            } else {
                // Later pages are filtered against shownIds and appended to the list through the
                // collection overload.
                goodsAdapter.a((Collection) GoodsUtils.duplicationEliminating(this.shownIds, list, showMode));
                refreshLayout.c();
            }
            if (hasMore) {
                noMoreView.setVisibility(View.GONE);
            } else {
                noMoreView.setVisibility(View.VISIBLE);
            }
            // The old index is kept before the one from the result is taken, so the preload test
            // knows this was the first page. For example, a first page of 4 items with hasMore
            // true requests the next page at once, while 0 or 6 items do not.
            int oldIndex = this.pageIndex;
            this.pageIndex = pageIndex;
            if (oldIndex == 0 && hasMore && null != list && list.size() < 6 && list.size() > 0) {
                loadData();//预加载下一页
            }
        } else {
            refreshLayout.r(false);
            refreshLayout.c();
            // Codes -3 and -1 clear the list and show state 1009 only when the failed request was
            // for page 0, so a failed later page keeps the loaded items. Other codes fall back to
            // state 0.
            if (code == -3 || code == -1) {
                if (this.pageIndex == 0) {//首页加载
                    goodsAdapter.a((List) null);
                    updateNetworkState(1009);
                }
            } else {
                updateNetworkState(0);
            }
        }
    }

    /**
     * 获取距离顶部所滑的偏移量
     */
    public int getScrollOffset() {
        // Estimates the pixels scrolled as position times the first visible item's height minus
        // its top, which assumes rows of equal height. For example, position 3, height 200 and top
        // -50 give 650. Returns -1 when no view is laid out for that position.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
        if (firstVisibleView == null) return -1;
        return firstVisiblePosition * firstVisibleView.getHeight() - firstVisibleView.getTop();
    }

    public void switchShowMode(int showMode, boolean needSave) {
        this.showMode = showMode;
        // The first visible position and the offset are read before the adapter is reset, so the
        // scroll can be restored afterwards.
        int lastPosition = 0, offset = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            lastPosition = layoutManager.findFirstVisibleItemPosition();
            offset = getScrollOffset();
        }

        if (goodsAdapter != null) {
            // Sets the new mode on each element of goodsAdapter.c() and hands the same list back
            // to the adapter to rebind.
            for (int i = 0; i < goodsAdapter.c().size(); i++) {
                ((GoodsBean) goodsAdapter.c().get(i)).show_mode = (this.showMode);
            }
            goodsAdapter.a(goodsAdapter.c());
        }
        if (layoutManager != null) {
            // At position 0 the measured offset is reapplied by scrolling. Elsewhere the list
            // jumps to the saved position without the partial offset.
            if (lastPosition == 0) {
                recyclerView.scrollBy(0, offset);
            } else {
                recyclerView.scrollToPosition(lastPosition);
            }
        }
        // Only switches with needSave true save the mode, which initRecycler reads back the next
        // time the view is created.
        if (needSave) {
            UserDataManager.getInstance().putSearchResultSpanCount(String.valueOf(showMode));
        }
    }

    /**
     * Callbacks to the host: onRefresh(true) fires on each sort or coupon reload, and
     * onStateChange fires from notifyState.
     */
    public interface StateListener {
        void onStateChange(int state);

        void onRefresh(boolean needRefresh);
    }

    // Accessor for RefreshListener
    public static void callLoadData(SearchResultFragment fragment) {
        fragment.loadData();
    }

    // Accessor for the sort bar's listeners
    public static void callApplySort(SearchResultFragment fragment, int sortType, boolean isRefresh) {
        fragment.applySort(sortType, isRefresh);
    }
}
