/*
 * Shows a paged list of finance entries loaded through ExpendituresPresenter.loadPage. It has
 * pull-to-refresh, loading of more pages from the scroll listener, and a restart from the first
 * page when a login message arrives. requestData sends offset to the presenter, and
 * showFinanceList applies the response, replacing items on the first page and appending them on
 * later ones. offset, requestOffset and hasMore are shared with the listener classes through
 * static accessors, and requestOffset keeps a nonzero offset from being requested twice before its
 * response comes back.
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
import com.draratra.uisdk.adapter.IncomesAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AppManager;
import unnamed.ExpendituresPresenter;
import unnamed.FragmentItemClickListener;
import unnamed.HF;
import unnamed.IF;
import unnamed.IncomesClickListener2;
import unnamed.IncomesRefreshListener;
import unnamed.IncomesScrollListener;
import unnamed.MessageEvent;
import unnamed.ResourceIds;
import org.greenrobot.eventbus.EventBus;
import unnamed.WithdrawListView;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of finance entries. The next request is keyed by the last_id of the previous
 * response, not by an item count. EventBus.getDefault().register(this) in onCreate is paired with EventBus.getDefault().unregister(this) in
 * onDestroy.
 */
public class IncomesFragment extends ThtBaseFragment<WithdrawListView, ExpendituresPresenter> implements WithdrawListView {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public IncomesAdapter adapter;

    /**
     * 0 asks for the first page and makes showFinanceList replace the items instead of appending
     * them.
     */
    public int offset = 0;
    public boolean hasMore = true;
    public LinearLayout noMoreLayout;
    public View noDataLayout;
    /**
     * Cursor of the request in flight; reset to 0 by every showFinanceList call.
     */
    public int requestOffset;
    /**
     * Set only by addHeaderView, which uses null here as the sign that no header has been added
     * yet.
     */
    public TextView totalAmountText;

    // Accessors used by the listener classes.
    public static int setOffset(IncomesFragment fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    public static int setRequestOffset(IncomesFragment fragment, int requestOffset) {
        fragment.requestOffset = requestOffset;
        return requestOffset;
    }

    public static boolean setHasMore(IncomesFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
        return hasMore;
    }

    public static void loadData(IncomesFragment fragment, boolean showLoading) {
        fragment.requestData(showLoading);
    }

    public static IncomesAdapter getAdapter(IncomesFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Passed to the login route when a response fails with code 403.
     */
    public String getHistoryTag() {
        return historyTag;
    }

    public static String historyTag = "income_history";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two together.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_incomes, container, false);
        // Runs before initRecyclerView so noDataLayout exists before any updateNetworkState call.
        bindLoadingViews();

        noNetText.setOnClickListener(new IncomesClickListener2(this));

        initRecyclerView();

        return rootView;
    }

    @Override
    public void bindLoadingViews() {
        super.bindLoadingViews();

        noDataLayout = rootView.findViewById(ResourceIds.id.lin_no_data);
    }

    private void initRecyclerView() {
        refreshLayout = rootView.findViewById(ResourceIds.id.refresh_layout);
        recyclerView = rootView.findViewById(ResourceIds.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IncomesAdapter();
        recyclerView.setAdapter(adapter);
        adapter.e(true);
        adapter.setOnItemClickListener(new FragmentItemClickListener(IncomesFragment.this));
        recyclerView.addOnScrollListener(new IncomesScrollListener(IncomesFragment.this, layoutManager));

        MyHeaderView myHeaderView = new MyHeaderView(getContext(), true);
        myHeaderView.setmTitleTextColor(getResources().getColor(ResourceIds.color.taoui_text_light2));
        myHeaderView.setmTitleText(new ArrayList<>());
        refreshLayout.a((IF) myHeaderView);
        refreshLayout.a((HF) new ClassicsFooter(getContext()));
        refreshLayout.n(false);

        refreshLayout.a(new IncomesRefreshListener(IncomesFragment.this));

        addNoMoreView();
    }

    private void addNoMoreView() {
        // Inflated against the recycler's parent with attachToRoot false, so that parent's layout
        // params are generated for the view without adding it there.
        View noMoreView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_layout_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        noMoreLayout = noMoreView.findViewById(ResourceIds.id.index_nomore_ll_root);

        adapter.a(noMoreView);
    }

    /**
     * The null check on totalAmountText keeps a second call from adding a second header.
     */
    private void addHeaderView() {
        if(totalAmountText == null){
            View headerView = getLayoutInflater().inflate(ResourceIds.layout.taoui_header_withdraw_history,null,false);
            totalAmountText = headerView.findViewById(ResourceIds.id.tv_total_amount);

            adapter.b(headerView);
        }
    }

    @Subscribe
    public void onLoginEvent(MessageEvent rl) {
        String tag = rl.getAction();
        switch (tag) {
            case "tht_message_login_in": {
                offset = 0;
                requestOffset = 0;
                hasMore = true;
                requestData(false);
                break;
            }
        }
    }

    @Override
    public ExpendituresPresenter createPresenter() {
        return new ExpendituresPresenter();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        requestData(true);
    }

    /**
     * The loading state is set before the guards, so it is applied even when the guards then skip
     * the request.
     */
    private void requestData(boolean showLoading) {

        if (showLoading) {
            updateNetworkState(1008);
        }

        if (!hasMore) {
            return;
        }

        if (offset != 0 && offset == requestOffset) {
            return;
        }

        requestOffset = offset;
        // The first argument is always 1 here.
        presenter.loadPage(1, offset);
    }

    @Override
    public void showWithdrawHistory(WithdrawHistoryBean data, boolean success, String code, String message) {

    }

    @Override
    public void showFinanceList(FinanceListBean data, boolean success, String code, String message) {
        // Cleared on both outcomes so the same cursor can be requested again, for example after a
        // failure.
        requestOffset = 0;
        if (success) {
            updateNetworkState(0);

            // Load more, the adapter flag and the no-more footer all switch on this one flag.
            hasMore = data.more == 1;

            if (hasMore) {
                refreshLayout.n(true);
                refreshLayout.a(true);
                adapter.e(true);
                noMoreLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.n(false);
                adapter.e(false);
                noMoreLayout.setVisibility(View.VISIBLE);
                refreshLayout.a(false);
            }

            // offset is still the cursor the request was sent with, so 0 here means the response
            // is the first page.
            if(offset == 0){
                adapter.a(data.list);
                refreshLayout.a();
                if (data.list == null || data.list.size() == 0) {
                    updateNetworkState(1010);
                }
            }else {
                adapter.a((Collection<? extends FinanceListBean.FinanceBean>) data.list);
                refreshLayout.c();
            }

            // Must run after the branch above, which needs the old value to choose between replace
            // and append.
            offset = data.last_id;
        } else {
            refreshLayout.r(false);
            refreshLayout.c();

            if("10024".equals(code)){
                updateNetworkState(1010);
            }else if("403".equals(code)){
                updateNetworkState(0);
                AppManager.routeToLogin(getActivity(), getHistoryTag(), null);
                getActivity().finish();
            }else {
                updateNetworkState(1009);
            }

        }
    }

    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);

        // The base class still gets every state; this only shows the empty view for 1010 and hides
        // it for any other value.
        if(state == 1010){
            noDataLayout.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the EventBus.getDefault().register(this) call made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
