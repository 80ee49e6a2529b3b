/*
 * Shows a paged list of withdrawal history records in a pull-to-refresh RecyclerView, requesting
 * each page by offset from ExpendituresPresenter. loadData asks for the page at nextOffset and
 * records it in requestedOffset. showWithdrawHistory takes a reply, sets hasMore from the bean,
 * passes the list to the adapter, advances nextOffset and clears requestedOffset. The listener
 * classes reach the paging fields and loadData through the static accessors. A login message on
 * the EventBus resets paging and loads from the start, and updateNetworkState also toggles the
 * empty-data view.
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

import com.evlaza.library_comres.bean.withdraw.FinanceListBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawHistoryBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.ExpendituresAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AppManager;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExpendituresClickListener;
import unnamed.ExpendituresItemClickListener;
import unnamed.ExpendituresScrollListener;
import unnamed.ExpendituresRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ResourceIds;
import unnamed.WithdrawListView;
import unnamed.ExpendituresPresenter;

public class ExpendituresFragment extends ThtBaseFragment<WithdrawListView, ExpendituresPresenter> implements WithdrawListView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ExpendituresAdapter adapter;
    public TextView totalAmountView;
    /**
     * Passed to AppManager.routeToLogin through getHistoryType when a reply carries error code
     * 403.
     */
    public static String WITHDRAW_HISTORY_TYPE = "withdraw_history";
    /**
     * Offset of the next page to request; 0 means the first page, which showWithdrawHistory
     * handles in its own branch.
     */
    public int nextOffset = 0;
    /**
     * Offset of the request in flight; every reply resets it to 0, so the same offset can be asked
     * for again.
     */
    public int requestedOffset = 0;
    /**
     * Cleared when a reply's more field is not 1; loadData then sends nothing until a login event
     * sets it back to true.
     */
    public boolean hasMore = true;
    public LinearLayout noMoreLayout;
    public View noDataView;

    public ExpendituresFragment() {
    }

    @Override
    public ExpendituresPresenter createPresenter() {
        return new ExpendituresPresenter();
    }

    // Accessors used by the listener classes.
    public static int setNextOffset(ExpendituresFragment fragment, int offset) {
        fragment.nextOffset = offset;
        return offset;
    }

    /**
     * Like the other setters, writes the field and returns the value written, so the listener
     * classes can use it in an expression.
     */
    public static int setRequestedOffset(ExpendituresFragment fragment, int offset) {
        fragment.requestedOffset = offset;
        return offset;
    }

    public static boolean setHasMore(ExpendituresFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    public static void loadDataFor(ExpendituresFragment fragment, boolean isRefresh) {
        fragment.loadData(isRefresh);
    }

    public static ExpendituresAdapter getAdapter(ExpendituresFragment fragment) {
        return fragment.adapter;
    }

    public String getHistoryType() {
        return WITHDRAW_HISTORY_TYPE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onLoginEvent receives messages for the
        // whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.j.taoui_fragment_expenditures, container, false);
        // Must run before any state update. updateNetworkState dereferences the noDataView found
        // there, and onRefresh (the first load) triggers one through loadData(true).
        bindLoadingViews();
        noNetText.setOnClickListener(new ExpendituresClickListener(this));
        // Reads rootView, which is set just above, and needs the adapter it creates before
        // addNoMoreView runs at its end.
        initViews();
        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData(true);
    }

    @Override
    public void bindLoadingViews() {
        super.bindLoadingViews();
        noDataView = rootView.findViewById(ResourceIds.h.lin_no_data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);
        // 1010 is the empty-data state
        if(state == 1010){
            noDataView.setVisibility(View.VISIBLE);
        }else{
            // Any other state, including 0 after a successful load, hides the empty view.
            noDataView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        refreshLayout = rootView.findViewById(ResourceIds.h.refresh_layout);
        recyclerView = rootView.findViewById(ResourceIds.h.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExpendituresAdapter();
        recyclerView.setAdapter(adapter);
        adapter.e(true);
        adapter.setOnItemClickListener(new ExpendituresItemClickListener(this));
        // The scroll listener gets the same layout manager that the RecyclerView uses.
        recyclerView.addOnScrollListener(new ExpendituresScrollListener(this,layoutManager));
        MyHeaderView headerView = new MyHeaderView(getContext(),true);
        headerView.setmTitleTextColor(getResources().getColor(ResourceIds.e.taoui_text_light2));
        // The header starts with an empty title list.
        headerView.setmTitleText(new ArrayList<>());
        refreshLayout.a(headerView);
        refreshLayout.a(new ClassicsFooter(getContext()));
        refreshLayout.n(false);
        refreshLayout.a(new ExpendituresRefreshListener(this));
        addNoMoreView();
    }

    private void addNoMoreView(){
        // Inflated against the RecyclerView's parent for its layout params but not attached
        // (false); the whole view goes to the adapter, and showWithdrawHistory later shows or
        // hides noMoreLayout inside it.
        View noMoreView = LayoutInflater.from(getContext()).inflate(ResourceIds.j.taoui_layout_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        noMoreLayout = noMoreView.findViewById(ResourceIds.h.index_nomore_ll_root);
        adapter.a(noMoreView);
    }

    private void addTotalAmountHeader() {
        if (totalAmountView == null) {
            View headerView = getLayoutInflater().inflate(ResourceIds.j.taoui_header_withdraw_history,null,false);
            totalAmountView = headerView.findViewById(ResourceIds.h.tv_total_amount);
            adapter.b(headerView);
        }
    }
    private void loadData(boolean isRefresh) {
        if (isRefresh) updateNetworkState(1008);
        // Sends nothing when no pages remain, or when the page at nextOffset was already requested
        // and no reply has come. The second check is off at offset 0, so it never blocks a
        // first-page request. Example: after a reply with offset 20 and size 20, nextOffset is 40;
        // a second trigger before the next reply finds requestedOffset 40 and returns.
        if (!this.hasMore || (nextOffset != 0 && this.nextOffset == requestedOffset)) {
            return;
        }
        // Remembers the offset in flight before calling the presenter, so the guard above can
        // catch a repeat.
        requestedOffset = nextOffset;
        presenter.loadWithdrawHistory(requestedOffset);
    }

    @Subscribe
    public void onLoginEvent(MessageEvent event) {
        switch (event.getMessage()){
            case "tht_message_login_in":
                // Resets all paging state so the guards in loadData let the first-page request
                // through, even if hasMore was false.
                nextOffset = 0;
                requestedOffset = 0;
                hasMore = true;
                loadData(false);
                break;
        }
    }

    @Override
    public void showWithdrawHistory(WithdrawHistoryBean bean, boolean isSuccess, String errorCode, String errorMessage) {
        // Cleared on success and on failure alike, so a retry at the same nextOffset is not
        // blocked.
        requestedOffset = 0;
        if(isSuccess){
            updateNetworkState(0);
            // Only more == 1 counts as more pages; any other value ends paging.
            this.hasMore = bean.more == 1;
            if(hasMore){
                refreshLayout.n(true);
                refreshLayout.a(true);
                adapter.e(true);
                noMoreLayout.setVisibility(View.GONE);
            }else{
                refreshLayout.n(false);
                adapter.e(false);
                noMoreLayout.setVisibility(View.VISIBLE);
                refreshLayout.a(false);
            }
            // nextOffset still holds the offset that was requested, so 0 marks this reply as the
            // first page. A null or empty first page then switches from state 0, set above, to the
            // empty-data state.
            if(nextOffset == 0){
                adapter.a(bean.list);
                refreshLayout.a();
                if (bean.list == null || bean.list.size() == 0) {
                    updateNetworkState(1010);
                }
            }else{
                adapter.a((Collection) bean.list);
                refreshLayout.c();
            }
            // The next page starts after this one: offset 20 and size 20 give 40.
            nextOffset = bean.offset + bean.size;
        }else{
            refreshLayout.r(false);
            refreshLayout.c();
            // Error 10024 is shown as an empty list. Error 403 sets state 0, opens login and
            // finishes the hosting activity. Any other code sets state 1009.
            if ("10024".equals(errorCode)) {
                updateNetworkState(1010);
            } else if ("403".equals(errorCode)) {
                updateNetworkState(0);
                AppManager.routeToLogin(getActivity(), getHistoryType(), null);
                getActivity().finish();
            } else {
                updateNetworkState(1009);
            }
        }
    }

    @Override
    public void showFinanceList(FinanceListBean bean, boolean isSuccess, String errorCode, String errorMessage) {}
}
