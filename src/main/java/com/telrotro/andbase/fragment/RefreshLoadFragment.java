/*
 * An abstract MVP fragment that shows a pull-to-refresh list. It inflates a layout holding a
 * PullRefreshLayout and an LMRecyclerView, and wraps the items list in a BaseDelegationAdapter. It
 * registers itself for both refresh and load-more callbacks. Results come back through
 * onRefreshResult and onLoadMoreResult, and isRefresh decides whether a refresh result replaces
 * the list or is appended to it. Subclasses register row delegates through addDelegate after
 * onCreateView and may supply an extra view and empty or failure handling.
 */
package com.telrotro.andbase.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrotro.andbase.adapterdelegates.BaseDelegationAdapter;
import com.telrotro.andbase.mvpbase.AndBaseMVPFragment;
import com.telrotro.andbase.widget.recycler.LMRecyclerView;
import com.telrotro.andbase.widget.refresh.OnRefreshListener;
import com.telrotro.andbase.widget.refresh.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter2;
import unnamed.BaseView;
import unnamed.ListItemDelegate;
import unnamed.R;
import unnamed.RefreshLoadView;

public abstract class RefreshLoadFragment<T, V extends BaseView, P extends BasePresenter2<V>> extends AndBaseMVPFragment<V, P> implements RefreshLoadView<T>, OnRefreshListener, LMRecyclerView.OnRecyclerLoadMoreListener {


    public final String refreshFailMsg = "刷新失败";
    /**
     * Shares the same list object as items, so changing items and then notifying is enough to
     * update the rows.
     */
    public BaseDelegationAdapter<List<T>> adapter;
    public View extraView;
    /**
     * 数据集
     */
    public List<T> items = new ArrayList<>();

    public PullRefreshLayout refreshLayout;
    public LMRecyclerView recyclerView;

    /**
     * 刷新or加载更多
     */
    public boolean isRefresh = true;


    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * 无数据 or 无网络时显示的扩展View
     *
     * @return 开发者自定义View子类 创建无数据 or 无网络的界面
     */
    public View createExtraView() {
        return null;
    }

    /**
     * 显示加载失败
     */
    public void onLoadFailed() {
        //默认不做任何事
    }

    /**
     * 显示无数据的 界面
     */
    public void onEmptyData() {
        //默认不做任何事
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_refresh_load, container, false);
        refreshLayout = (PullRefreshLayout) contentView.findViewById(R.id.refresh_load_prl);
        recyclerView = (LMRecyclerView) contentView.findViewById(R.id.pullrefresh_targetview);
        FrameLayout rootView = (FrameLayout) contentView.findViewById(R.id.refresh_load_root_view);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setOnRecyclerLoadMoreListener(this);
        // The adapter is created here, so addDelegate must not be called before onCreateView.
        adapter = new BaseDelegationAdapter<>(items);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The extra view sits on top in the root FrameLayout; showItems hides it again whenever
        // data arrives.
        extraView = createExtraView();
        if (extraView != null) {
            rootView.addView(extraView);
        }
        return contentView;
    }

    @Override
    public void onRefreshResult(List<T> data, boolean hasMore, int errCode, String msg) {
        // Any errCode above zero shows the fixed failure text; zero or a negative code passes msg
        // through. The refresh indicator is finished before the list is touched.
        refreshLayout.refreshCompleted(errCode > 0 ? refreshFailMsg : msg);
        if (isRefresh) {
            refreshListState(hasMore, data);
        } else {
            updateListState(hasMore, data);
        }
    }

    /**
     * Appends without clearing. Example: 10 items plus 5 new ones with hasMore true gives 15. When
     * the list already has items and hasMore is false, nothing is changed or called.
     */
    private void updateListState(boolean hasMore, List<T> data) {
        if (items.size() > 0) {
            if (hasMore) {
                //尝试更新列表显示 得到的数据
                if (data != null && data.size() > 0) {
                    showItems(data, false);
                } else {
                    //更新界面 没有加载到数据
                    adapter.notifyDataSetChanged();
                    onEmptyData();
                }
            }
        } else {
            // With an empty list, hasMore false is treated as a failed load rather than as an
            // empty one.
            if (hasMore) {
                //列表加载的是空缺的数据
                if (data != null && data.size() != 0) {
                    showItems(data, false);
                } else {
                    //显示暂无数据的 界面
                    onEmptyData();
                }

            } else {
                //列表没有数据 并且  加载的时候均有 问题
                //显示 加载失败界面
                onLoadFailed();
            }
        }
    }


    @Override
    public void onLoadMoreResult(List<T> data, boolean hasMore) {
        // Three outcomes reach loadCompleted as flag pairs: data appended (true, true), more
        // expected but none arrived (true, false), and no more data (false, true). In the last
        // case, any data passed in is not added.
        if (hasMore) {
            if (data != null && data.size() > 0) {
                items.addAll(data);
                recyclerView.loadCompleted(true, true);
            } else {
                recyclerView.loadCompleted(true, false);
            }
        } else {
            recyclerView.loadCompleted(false, true);
        }
    }

    /**
     * Replaces the list when data arrives. With existing items and hasMore true, empty data clears
     * the list and reports empty. With hasMore false, the old items stay as they were.
     */
    private void refreshListState(boolean hasMore, List<T> data) {
        if (items.size() > 0) {
            if (hasMore) {
                //尝试更新列表显示 得到的数据
                if (data != null && data.size() > 0) {
                    showItems(data, true);
                } else {
                    items.clear();
                    //更新界面 没有加载到数据
                    adapter.notifyDataSetChanged();
                    onEmptyData();
                }
            }
        } else {
            if (hasMore) {
                //列表加载的是空缺的数据
                if (data != null && data.size() != 0) {
                    showItems(data, true);
                } else {
                    //显示暂无数据的 界面
                    onEmptyData();
                }

            } else {
                //列表没有数据 并且  加载的时候均有 问题
                //显示 加载失败界面
                onLoadFailed();
            }
        }
        //每次加载数据之后将 上拉加载 重置
        recyclerView.setHasMoreData(true);
    }


    /**
     * Shows the list area, optionally clears the old rows, appends data and refreshes all rows.
     * data must not be null, because addAll would throw; both callers in this class check for that
     * first.
     */
    public void showItems(List<T> data, boolean clearPreItems) {
        if (extraView != null) {
            extraView.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (clearPreItems) items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void addDelegate(@NonNull ListItemDelegate<List<T>> delegate) {
        adapter.addDelegate(delegate);
    }
}
