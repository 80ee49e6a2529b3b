/*
 * Shows one channel's list as pages fetched through an IntegralPresenter and bound to a
 * SignIndexAdapter. requestData sends the current offset and channel id. The answer arrives in
 * onSpecialResult, which folds the page into specialBean and calls bindData to fill the adapter,
 * switch the footers and advance offset. offset, requestedOffset and hasMore are the shared paging
 * state, and requestedOffset stops the same page from being sent twice until an answer comes back.
 * specialBean keeps the rows loaded so far and is carried through saved instance state, so a
 * recreated view is refilled without a new request.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.SpecialBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.SignIndexAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.weight.MyHeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import unnamed.IntegralPresenter;
import unnamed.ItemClickListener;
import rx.Observable;
import unnamed.R;
import unnamed.RefreshListener;
import unnamed.RetryClickListener;
import unnamed.ScrollListener;
import unnamed.ScrollSubscriber;
import unnamed.SpecialCallback;
import rx.schedulers.Schedulers;

public class IntegralListFragment extends ThtBaseFragment<SpecialCallback, IntegralPresenter> implements SpecialCallback {

    public static String signParamKey = "sign";
    /**
     * dataAllParamKey holds the saved specialBean; the channel id and source page keys are the
     * arguments written by newInstance.
     */
    public static String dataAllParamKey = "parameter_data_all";
    public static String channelIdParamKey = "parameter_channel_id";
    public static String sourcePageParamKey = "parameter_source_page";
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout noMoreLayout;
    public SignIndexAdapter adapter;
    /**
     * Offset of the next page to request; 0 means the first page, and bindData sets it to the
     * answer's offset plus size.
     */
    public int offset = 0;
    /**
     * Offset of the request in flight, or 0 once any answer, success or failure, has come back.
     */
    public int requestedOffset;
    /**
     * Cleared by bindData when an answer's more field is not 1; requestData then sends nothing.
     */
    public boolean hasMore = true;
    public Set<String> selectedKeys = new HashSet<>();
    public String channelId;
    /**
     * Rows loaded so far across pages; null until the first successful answer or a restore from
     * saved state.
     */
    public SpecialBean specialBean;
    public String requestChannelId;
    public float scrollDistance;

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static int setOffset(IntegralListFragment fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    public static int setRequestedOffset(IntegralListFragment fragment, int requestedOffset) {
        fragment.requestedOffset = requestedOffset;
        return requestedOffset;
    }

    public static SignIndexAdapter getAdapter(IntegralListFragment fragment) {
        return fragment.adapter;
    }

    public static String getChannelId(IntegralListFragment fragment) {
        return fragment.channelId;
    }

    public static SpecialBean getSpecialBean(IntegralListFragment fragment) {
        return fragment.specialBean;
    }

    public static float getScrollDistance(IntegralListFragment fragment) {
        return fragment.scrollDistance;
    }

    public static Set<String> getSelectedKeys(IntegralListFragment fragment) {
        return fragment.selectedKeys;
    }

    public static RecyclerView getRecyclerView(IntegralListFragment fragment) {
        return fragment.recyclerView;
    }

    public static boolean isHasMore(IntegralListFragment fragment) {
        return fragment.hasMore;
    }

    public static boolean setHasMore(IntegralListFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    /**
     * Goes through requestData, so the hasMore and in-flight checks still apply.
     */
    public static void loadMore(IntegralListFragment fragment) {
        fragment.requestData();
    }

    public void scrollToTop() {
        if (specialBean == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both channel fields start from the same argument; requestChannelId is the one sent with
        // every request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestChannelId = bundle.getString(channelIdParamKey);
            channelId = bundle.getString(channelIdParamKey);
        }
        // A restored specialBean lets onCreateView rebind the rows without asking the presenter
        // again.
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable(dataAllParamKey);
            if (serializable != null) {
                specialBean = (SpecialBean) serializable;
            }
        }
        this.setLazyLoad(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.taoui_fragment_intergral, container, false);
        // initViews must run first because it creates the refresh layout, adapter and no-more
        // footer that bindData writes to.
        initViews();
        bindLoadingViews();
        noNetText.setOnClickListener(new RetryClickListener(this));
        if (specialBean != null)
            bindData(specialBean);
        return rootView;
    }

    private void initViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SignIndexAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this, layoutManager));
        MyHeaderView mClassicsHeader = new MyHeaderView(getContext(), true);
        mClassicsHeader.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        mClassicsHeader.setmTitleText(new ArrayList<String>());
        refreshLayout.s(false);
        refreshLayout.a(mClassicsHeader);
        refreshLayout.a(new ClassicsFooter(getContext()));
        refreshLayout.n(false);
        adapter.e(false);
        refreshLayout.a(new RefreshListener(this));
        // The no-more view is created once here and kept in noMoreLayout; bindData only toggles
        // its visibility.
        addNoMoreFooter();
    }

    private void addNoMoreFooter() {
        View noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.taoui_layout_no_more_data, null, false);
        noMoreLayout = noMoreView.findViewById(R.id.index_nomore_ll_root);
        TextView textView = noMoreView.findViewById(R.id.index_nomore_tv);
        adapter.a(noMoreView);
    }

    // Scroll offset of the list, assuming all items have the height of the first visible one
    private int computeScrollY() {
        // Example: first visible position 3, a 200 px tall view and a top at -50 give 3 * 200 -
        // (-50) = 650.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
        return firstVisiblePosition * firstVisibleView.getHeight() - firstVisibleView.getTop();
    }

    private void requestData() {
        // No request once the last answer reported no more pages.
        if (!hasMore)
            return;
        // A non-zero offset equal to requestedOffset means that page is already in flight: two
        // scroll events at offset 20 send one request until onSpecialResult resets requestedOffset
        // to 0. Offset 0 is never blocked, so the first page can always be asked for.
        if (offset != 0 && requestedOffset == offset)
            return;
        // createPresenter reuses the current presenter or makes a new one after
        // onSaveInstanceState cleared it, and either way it is attached to this view before the
        // call.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Recorded before loading, so a second call arriving before the answer is dropped by the
        // check above.
        requestedOffset = offset;
        presenter.loadData(offset, requestChannelId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The merged rows are saved so onCreate can restore them after recreation.
        if (specialBean != null)
            outState.putSerializable(dataAllParamKey, specialBean);
        // Dropping the presenter makes the next requestData build and attach a fresh one.
        presenter = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Requests the page at the current offset, which is still 0 until a first answer has been
        // bound.
        updateNetworkState(1008);
        requestData();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public IntegralPresenter createPresenter() {
        // Returning the existing presenter lets repeated requestData calls share one instance.
        if (presenter != null) {
            return (IntegralPresenter) presenter;
        }
        return new IntegralPresenter();
    }


    private void bindData(SpecialBean result) {
        updateNetworkState(0);
        // Only a more value of exactly 1 keeps paging open; any other value shows the no-more
        // footer.
        hasMore = result.more == 1;
        if (hasMore) {
            refreshLayout.n(false);
            refreshLayout.a(true);
            adapter.e(false);
            noMoreLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.n(false);
            adapter.e(false);
            noMoreLayout.setVisibility(View.VISIBLE);
            refreshLayout.a(false);
        }
        // mOffset was set by onSpecialResult to the requested offset, so 0 takes the first-page
        // branch and anything else the load-more branch. An empty or null first page also sets
        // network state 1010.
        if (result.mOffset == 0) {
            adapter.a(result.list);
            refreshLayout.a();
            if (result.list == null || result.list.size() == 0) {
                updateNetworkState(1010);
            }
        } else {
            adapter.a((Collection) result.list);
            refreshLayout.c();
        }
        try {
            // The next offset is the answer's offset plus its size, e.g. "40" and "20" give 60. If
            // either string does not parse, offset keeps its old value.
            offset = Integer.parseInt(result.offset) + Integer.parseInt(result.size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IntegralListFragment newInstance(String channelId, String sourcePage) {
        IntegralListFragment flashSaleFragment = new IntegralListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(channelIdParamKey, channelId);
        bundle.putString(sourcePageParamKey, sourcePage);
        flashSaleFragment.setArguments(bundle);
        return flashSaleFragment;
    }

    @Override
    public void onSpecialResult(SpecialBean result, boolean isSuccess, String errorMsg, String code) {
        // Any answer clears the in-flight marker so requestData can send again, including a retry
        // of the same offset after a failure.
        requestedOffset = 0;
        if (isSuccess) {
            updateNetworkState(0);
            // offset has not been advanced yet, so it still equals the offset of the request this
            // answer belongs to.
            boolean isLoadMore = offset != 0;
            if (!isLoadMore) {
                specialBean = result;
            } else {
                // A null list is replaced by an empty one so the merge below has a list to add to.
                if (result.list == null) {
                    result.list = new ArrayList<>();
                }
                // For later pages the stored bean becomes result.copy() with the earlier rows put
                // in front, so specialBean lists every page in order.
                SpecialBean copy = result.copy();
                if (specialBean.list != null) {
                    copy.list.addAll(0, specialBean.list);
                }
                specialBean = copy;
            }
            // Both beans record the requested offset, which bindData uses to tell a first page
            // from a later one.
            specialBean.mOffset = (result.mOffset = offset);
            bindData(result);
            // Fills a short first screen. A first page of 6 rows with more pages sets offset to 6,
            // the adapter holds fewer than 9 items, and page 6 is requested at once. That answer
            // has mOffset 6, so the chain stops there.
            if(hasMore && this.specialBean.mOffset == 0 && this.adapter.c().size() < 9) {
                this.requestData();
            }
        } else {
            // On failure specialBean and offset stay as they were, so the next request asks for
            // the same page.
            refreshLayout.r(false);
            refreshLayout.c();
            updateNetworkState(1009);
        }
    }

    public void onScrolled(float scrollDistance) {
        // Each call stores and logs the distance; it is passed on only once data exists and the
        // adapter holds at least one item.
        this.scrollDistance = scrollDistance;
        KLog.e("signgoodsy", this.scrollDistance);
        if (this.specialBean != null) {
            if (this.adapter == null || this.adapter.c().size() <= 0 ) {
                return;
            }
            // The value is handed to a ScrollSubscriber observed on RxJava's io scheduler, so that
            // subscriber runs off the main thread.
            Observable.just(scrollDistance).observeOn(Schedulers.io()).subscribe(new ScrollSubscriber(this));
        }
    }

}
