/*
 * Shows a paged grid of goods whose source is chosen by the GoodListType and string map given to
 * newInstance, which onCreate turns into a parameter holder and a column mode. requestData sends
 * the current offset to the presenter method for that type. The presenter answers through
 * onGoodsLoaded, onSpecialLoaded or onSpecialDataLoaded, and all three lead into onDataLoaded.
 * onDataLoaded merges pages into goodsListBean, and bindData pushes each page to the adapter and
 * moves offset forward. offset, requestOffset and hasMore are shared with the listener classes
 * through the static accessors, and requestOffset keeps a nonzero offset from being requested
 * twice before its response arrives.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.GoodsListBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.weight.GoodGridItemDecoration;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppManager;
import unnamed.GoTopClickListener;
import unnamed.GoodListClickListener;
import unnamed.GoodListPresenter;
import unnamed.GoodListView;
import unnamed.HF;
import unnamed.IF;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.RefreshListener;
import unnamed.ResourceIds;
import unnamed.ScrollListener;

/**
 * Acts as its own GoodListView; rootView, presenter, noNetText and the base network-state handling
 * are inherited, and the overrides here add the empty-list view on top.
 */
public class GoodListFragment extends ThtBaseFragment<GoodListView, GoodListPresenter> implements GoodListView {
    public View noDataRoot;
    public ImageView noDataImage;
    public TextView noDataText;
    public GoodsAdapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public static final String PARAMETER_GOOD_LIST_DATA_KEY = "parameter_good_list_data";
    public static final String PARAMETER_GOOD_LIST_TYPE_KEY = "parameter_good_list_type";

    public static String dataAllKey = "parameter_data_all";
    /**
     * Holds every item loaded so far, not just the last page; it is saved under dataAllKey and
     * rebound in onCreateView after the fragment is recreated.
     */
    public GoodsListBean goodsListBean;
    /**
     * Only read out through getSelectedIds; nothing in this class adds to it.
     */
    public Set<String> selectedIds = new HashSet<>();
    /**
     * Start offset for the next page. reload sets it to 0, and bindData sets it to the response's
     * offset plus size.
     */
    public int offset = 0;
    /**
     * Set from each response's more == 1; requestData returns at once while it is false.
     */
    public boolean hasMore = true;
    public LinearLayout noMoreLayout;
    /**
     * Offset of the request in flight; set by requestData and reset to 0 by onDataLoaded whether
     * the request succeeded or failed.
     */
    public int requestOffset;
    public static String goodListTag = "goodlist";
    public GoodListType listType = GoodListType.DEFAULT;
    public PromotionParams promotionParams;
    public FloorParams floorParams;
    public boolean enableRefresh = false;
    public ChannelParams channelParams;
    /**
     * 1 gives a single-column grid and any other value two columns; read from the show_mode
     * argument and copied onto every loaded item.
     */
    public int showMode = 2;
    /**
     * True only for FLOOR2 lists whose listColor argument is "1"; addNoMoreView then colours the
     * footer text white.
     */
    public boolean whiteText = false;

    // Accessors used by the listener classes.
    public static int setRequestOffset(GoodListFragment fragment, int requestOffset) {
        fragment.requestOffset = requestOffset;
        return requestOffset;
    }

    public static void loadData(GoodListFragment fragment, boolean showLoading) {
        fragment.requestData(showLoading);
    }

    public static GoodsAdapter getAdapter(GoodListFragment fragment) {
        return fragment.adapter;
    }

    public static GoodsListBean getGoodsListBean(GoodListFragment fragment) {
        return fragment.goodsListBean;
    }

    public static View getGoTopView(GoodListFragment fragment) {
        return fragment.goTopView;
    }

    public static Set getSelectedIds(GoodListFragment fragment) {
        return fragment.selectedIds;
    }

    public static String getGoodListTag() {
        return goodListTag;
    }

    public static boolean hasMore(GoodListFragment fragment) {
        return fragment.hasMore;
    }

    /**
     * Returns the same flag as hasMore(fragment).
     */
    public static boolean checkCanLoadMore(GoodListFragment fragment) {
        return fragment.hasMore;
    }

    public static boolean setHasMore(GoodListFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    public static int setOffset(GoodListFragment fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    /**
     * onCreate reads back the two values under the same keys, and from the map it reads
     * special_id, floor_id, listColor, channel_id, type, show_mode and enableRefresh.
     */
    public static GoodListFragment newInstance(GoodListType typeInt, HashMap<String,String> params) {
        Bundle args = new Bundle();

        args.putSerializable(PARAMETER_GOOD_LIST_TYPE_KEY, typeInt);
        args.putSerializable(PARAMETER_GOOD_LIST_DATA_KEY, params);

        GoodListFragment fragment = new GoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Raw argument map; stays null when no map was passed or the cast in onCreate failed.
     */
    public HashMap<String, String> params;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments this line is skipped and listType stays DEFAULT, for which
            // requestData sends nothing.
            listType = (GoodListType) getArguments().getSerializable(PARAMETER_GOOD_LIST_TYPE_KEY);

            try {
                params = (HashMap<String, String>) getArguments().getSerializable(PARAMETER_GOOD_LIST_DATA_KEY);

                // Pull-to-refresh is on only when the map has enableRefresh equal to "1"; a null
                // map leaves it off.
                enableRefresh = params != null && "1".equals(params.get("enableRefresh"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only PROMOTION, FLOOR2 and CHANNEL build a holder, and requestData reads the holder
            // matching listType, so the two must stay in step.
            switch (listType){
                case PROMOTION:
                    promotionParams = new PromotionParams();
                    promotionParams.specialId = params.get("special_id");
                    promotionParams.floorId = params.get("floor_id");
                    break;
                case FLOOR2:
                    floorParams = new FloorParams();
                    floorParams.specialId = params.get("special_id");
                    floorParams.floorId = params.get("floor_id");

                    whiteText = "1".equals(params.get("listColor"));
                    break;
                case CHANNEL:
                    channelParams = new ChannelParams();
                    channelParams.channelId = params.get("channel_id");
                    channelParams.type = params.get("type");
                    break;
            }

            try {
                // A missing map, missing key or non-numeric value makes this throw, and the catch
                // keeps the default of 2.
                showMode = Integer.parseInt(params.get("show_mode"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (savedInstanceState != null) {
            // Restores the pages written by onSaveInstanceState, so onCreateView can show them
            // without a new request.
            goodsListBean = (GoodsListBean) savedInstanceState.getSerializable(dataAllKey);
        }

        setLazyLoad(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list is written only when something was loaded; otherwise onCreate finds null and
        // the list starts empty.
        if (goodsListBean != null) {
            outState.putSerializable(dataAllKey, goodsListBean);
        }
        presenter = null;
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_good_list, container, false);

        // initRecyclerView reads showMode, enableRefresh and whiteText, so onCreate must have run
        // first.
        initRecyclerView();
        bindLoadingViews();

        initGoTop();

        // bindData needs noMoreLayout from initRecyclerView and noDataRoot from bindLoadingViews,
        // which is why it comes after both.
        if (goodsListBean != null) {
            bindData(goodsListBean);
        }

        noNetText.setOnClickListener(new GoodListClickListener(this));

        return rootView;
    }

    @Override
    public void bindLoadingViews() {
        super.bindLoadingViews();

        noDataRoot = rootView.findViewById(ResourceIds.id.taoui_no_data_root);
        noDataImage = rootView.findViewById(ResourceIds.id.iv_no_data);
        noDataText = rootView.findViewById(ResourceIds.id.tv_no_data);

        // The empty view starts hidden; updateNetworkState shows it only for state 1010.
        noDataRoot.setBackgroundColor(getResources().getColor(ResourceIds.color.taoui_bg));
        noDataImage.setBackgroundResource(ResourceIds.drawable.taoui_fastbuy_no_data);
        noDataText.setText("亲~本场好货还在精心挑选中");
        noDataRoot.setVisibility(View.GONE);
    }

    @Override
    public void reload() {
        hasMore = true;
        offset = 0;
        requestOffset = 0;
        requestData(false);
    }

    private void initRecyclerView() {
        refreshLayout = rootView.findViewById(ResourceIds.id.refresh_layout);
        recyclerView = rootView.findViewById(ResourceIds.id.recycler);

        GridLayoutManager gridLayoutManager;
        // showMode 1 gives one column; any other value gives two columns and a 4dp top padding.
        if(showMode == 1){
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
        }else {
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setPadding(0, ImageLoader.dp2px(getContext(),4.0F),0,0);
        }

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(GoodListFragment.this));
        recyclerView.addOnScrollListener(new ScrollListener(GoodListFragment.this, gridLayoutManager));

        // Removes the decoration at index 0 if present before adding the grid spacing, so this
        // method adds at most one decoration.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Passes showMode and a 6dp spacing converted to pixels.
        recyclerView.addItemDecoration(new GoodGridItemDecoration(showMode, 0, ImageLoader.dp2px(AppManager.getApplication(), 6.0F)));

        MyHeaderView myHeaderView = new MyHeaderView(getContext(), true);
        myHeaderView.setmTitleTextColor(getResources().getColor(ResourceIds.color.taoui_text_light2));
        myHeaderView.setmTitleText(new ArrayList<>());
        refreshLayout.s(enableRefresh);
        refreshLayout.a((IF) myHeaderView);
        refreshLayout.a((HF) new ClassicsFooter(getContext()));
        refreshLayout.n(false);
        adapter.e(false);
        refreshLayout.a(new RefreshListener(GoodListFragment.this));

        addNoMoreView();
    }

    private void addNoMoreView() {
        // Inflated with a null parent, so LayoutInflater does not apply layout params from the
        // layout's root element.
        View noMoreView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_layout_no_more_data, null, false);
        noMoreLayout = noMoreView.findViewById(ResourceIds.id.index_nomore_ll_root);

        TextView textView = noMoreView.findViewById(ResourceIds.id.index_nomore_tv);
        // Only the text colour changes here; whiteText is false unless set from a FLOOR2 argument.
        if(whiteText){
            textView.setTextColor(getResources().getColor(ResourceIds.color.taoui_white));
        }

        // noMoreLayout is kept so bindData can show or hide it on each page.
        adapter.a(noMoreView);
    }

    @Override
    public GoodListPresenter createPresenter() {
        return new GoodListPresenter();
    }

    /**
     * Example: after a page with offset "0" and size "20", offset is 20. A scroll then calls here,
     * requestOffset becomes 20, and any further call before the response returns early because
     * offset equals requestOffset. Offset 0 is never blocked by this check.
     */
    private void requestData(boolean showLoading) {
        if (!hasMore) {
            return;
        }

        if (offset != 0 && requestOffset == offset) {
            return;
        }

        requestOffset = offset;
        // A new presenter is created and attached on every call, so requests still go out after
        // onSaveInstanceState has set presenter to null.
        presenter = createPresenter();
        presenter.attachView(this);

        // DEFAULT sends no request.
        switch (listType){
            case PROMOTION:
                presenter.loadPromotionGoods(promotionParams.specialId, promotionParams.floorId, offset);
                break;
            case FLOOR2:
                presenter.loadFloorGoods(floorParams.specialId, floorParams.floorId, offset);
                break;
            case CHANNEL:
                presenter.loadChannelGoods(offset, channelParams.channelId, channelParams.type);
                break;
            default:break;
        }

        // Only calls that ask for loading pass 1008 to the base class; scroll and reload calls
        // pass false.
        if (showLoading) {
            updateNetworkState(1008);
        }
    }

    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);

        // Every state still goes to the base class first; this only adds showing the empty view
        // for 1010 and hiding it for any other value.
        if(state == 1010){
            noDataRoot.setVisibility(View.VISIBLE);
        }else {
            noDataRoot.setVisibility(View.GONE);
        }
    }

    /**
     * On the first page (offset 0) the response replaces goodsListBean. On later pages a copy of
     * the response gets the earlier items inserted in front, so goodsListBean holds everything
     * while bindData receives only the new page. Example: 20 items held and 20 more arriving at
     * offset 20 give goodsListBean 40 items, and 20 are appended in the adapter.
     */
    public void onDataLoaded(GoodsListBean all, boolean success, int code, String message) {

        // Reset on both outcomes so a retry at the same offset, for example after a failure, is
        // not blocked by requestData.
        requestOffset = 0;
        if (success) {
            updateNetworkState(0);

            if (offset == 0) {
                goodsListBean = all;
                if (goodsListBean.list == null || goodsListBean.list.size() == 0) {
                    updateNetworkState(1010);
                }
            } else {
                // A null page list is replaced by an empty one before copy() and the merge below.
                if (all.list == null) {
                    all.list = new ArrayList<>();
                }
                GoodsListBean newBean = all.copy();
                if (goodsListBean.list != null) {
                    newBean.list.addAll(0, goodsListBean.list);
                }
                goodsListBean = newBean;
            }

            // Both beans carry the offset this page was requested at; bindData treats mOffset 0 as
            // replace and any other value as append.
            goodsListBean.mOffset = offset;
            all.mOffset = goodsListBean.mOffset;

            bindData(all);

            if (hasMore) {
                // After the first page, if adapter.c() has fewer than 5 entries and more pages
                // remain, the next page is requested at once; bindData has already moved offset
                // forward.
                if (goodsListBean.mOffset == 0 && adapter.c().size() < 5) {
                    requestData(false);
                }
            }
            refreshLayout.r(false);
            refreshLayout.c();
        } else {
            refreshLayout.r(false);
            refreshLayout.c();
            // A failure leaves goodsListBean, offset and hasMore as they were.
            updateNetworkState(1009);
        }
        KLog.e("aaaa", rootView.getHeight());
    }

    @Override
    public void onGoodsLoaded(GoodsListBean all, int code, boolean success, String message) {

        if (all != null && all.list != null) {
            for (int i = 0; i < all.list.size(); i++) {
                all.list.get(i).show_mode = showMode;
            }
        }
        onDataLoaded(all, success, code, message);
    }

    @Override
    public void onSpecialLoaded(SpecialBean all, int code, boolean success, String message) {
        GoodsListBean newAll = new GoodsListBean();
        if (all != null && all.list != null) {
            for (int i = 0; i < all.list.size(); i++) {
                all.list.get(i).setItem_show_type(1);
                all.list.get(i).show_mode = showMode;
            }
            newAll.list = all.list;
            newAll.more = all.more;
            newAll.offset = all.offset;
            newAll.size = all.size;
        }
        onDataLoaded(newAll, success, code, message);
    }

    @Override
    public void onSpecialDataLoaded(SpecialBean all, boolean success, int code, String message) {
        GoodsListBean newAll = new GoodsListBean();
        if (all != null && all.list != null) {
            for (int i = 0; i < all.list.size(); i++) {
                all.list.get(i).setItem_show_type(1);
                all.list.get(i).show_mode = showMode;
            }
            newAll.list = all.list;
            newAll.more = all.more;
            newAll.offset = all.offset;
            newAll.size = all.size;
        }
        onDataLoaded(newAll, success, code, message);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData(true);
    }

    /**
     * Applies one page. It sets hasMore from more == 1 and toggles the no-more footer, replaces
     * the adapter items when mOffset is 0 and appends them otherwise, then advances offset.
     * Example: offset "20" with size "20" gives 40; a null or non-numeric field throws in parseInt
     * and leaves offset unchanged.
     */
    private void bindData(final GoodsListBean bean) {
        updateNetworkState(0);

        hasMore = bean.more == 1;

        if (hasMore) {
            noMoreLayout.setVisibility(View.GONE);
        } else {
            noMoreLayout.setVisibility(View.VISIBLE);
        }

        if (bean.mOffset == 0) {
            adapter.a(bean.list);

            if (bean.list == null || bean.list.size() == 0) {
                updateNetworkState(1010);
            }
        } else {
            adapter.a((Collection<? extends GoodsBean>) bean.list);
        }

        try {
            offset = Integer.parseInt(bean.offset) + Integer.parseInt(bean.size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses which presenter call requestData makes; DEFAULT makes none. The type number is not
     * read in this class.
     */
    public enum GoodListType{
        DEFAULT(0),PROMOTION(1),FLOOR2(2),CHANNEL(3);

        public int type;

        GoodListType(int i) {
            type = i;
        }
    }

    private class PromotionParams {
        public String specialId;
        public String floorId;
    }

    private class ChannelParams {
        public String channelId;
        public String type;
    }

    private class FloorParams {
        public String specialId;
        public String floorId;
    }

    /**
     * Called by scrollToTop before the list scrolls.
     */
    public interface Callback {
        void onScrollToTop();
    }

    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public View goTopView;

    /**
     * GoTopClickListener gets this fragment, and getGoTopView exposes the view to the listener
     * classes.
     */
    private void initGoTop() {
        goTopView = rootView.findViewById(ResourceIds.id.index_iv_gotop);
        goTopView.setOnClickListener(new GoTopClickListener(this));
    }

    /**
     * Estimates pixels scrolled as first visible position times that item's height minus its top,
     * so it assumes equal item heights. Example: position 3, height 200, top -50 gives 650. The
     * cast holds because GridLayoutManager extends LinearLayoutManager.
     */
    private int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        View item = layoutManager.findViewByPosition(pos);
        return pos * item.getHeight() - item.getTop();
    }

    /**
     * The callback runs even when nothing is loaded; the list scrolls only once goodsListBean is
     * set.
     */
    public void scrollToTop() {
        if (callback != null) {
            callback.onScrollToTop();
        }
        if (goodsListBean != null) {
            recyclerView.scrollToPosition(0);
        }
    }

}
