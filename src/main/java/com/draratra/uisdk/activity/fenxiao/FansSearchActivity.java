/*
 * Searches fans by the text in the search box and pages the results into a list backed by
 * FansAdapter. loadData sends the query and the current offset to FansSearchPresenter. The
 * presenter answers through onListResult, which replaces or appends rows, updates hasMore and
 * offset, and toggles the no-data and no-more views. onDetailResult shows a FansNoteDialog that is
 * reused across results. Listener classes outside this class drive searching, paging and dialogs
 * through the static accessors, which read or write this activity's fields. A "message_finish"
 * EventBus event finishes the activity while it is registered.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.FansAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

import unnamed.FansSearchView;
import unnamed.FansClickListener;
import unnamed.FansDetailClickListener;
import unnamed.FansSearchNoNetClickListener;
import unnamed.FansSearchBackClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchFocusListener;
import unnamed.ClearClickListener;
import unnamed.FansRefreshListener;
import unnamed.FansLoadMoreListener;
import unnamed.FansItemClickListener;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.R;
import unnamed.BasePresenter2;
import unnamed.FansSearchPresenter;
import unnamed.FansNoteDialog;

public class FansSearchActivity extends BaseActivity<FansSearchView, FansSearchPresenter> implements FansSearchView {

    public static String pageName = "fansSearch";

    public EditText searchInput;
    public TextView searchButton;
    public ImageView clearButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FansAdapter adapter;
    public View noDataView;
    /**
     * Cleared when a response reports more != 1; while it is false, loadData returns without
     * querying.
     */
    public boolean hasMore = true;
    /**
     * Start of the next page to request; each successful response sets it to data.offset +
     * data.size.
     */
    public int offset = 0;
    /**
     * Offset of the request in flight, or 0 once a response has arrived; loadData uses it to avoid
     * asking twice for the same page.
     */
    public int lastQueryOffset = 0;
    public View noMoreView;
    /**
     * Built on the first successful detail result and reused afterwards.
     */
    public FansNoteDialog detailDialog;

    public static void start(Context context,String sourcePage){
        Intent intent = new Intent(context,FansSearchActivity.class);
        intent.putExtra("parameter_source_page",sourcePage);
        context.startActivity(intent);
    }
    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_fans_search);
        initExtras();
        initStatusBar();
        initLoadingViews();
        initViews();
        // noNetText is not declared here, so it comes from BaseActivity; its listener is attached
        // after initLoadingViews has run.
        noNetText.setOnClickListener(new FansSearchNoNetClickListener(this));
    }

    private void initExtras() {
        
    }

    private void initStatusBar() {
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(params);

        StatusUtils.setStatusBar(this,true);
    }

    @Override
    public void initLoadingViews() {
        super.initLoadingViews();
        // Must be bound before any setLoadingState call, since the override below toggles this
        // view on every state change.
        noDataView = findViewById(R.id.lin_no_data);

    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new FansSearchBackClickListener(this));

        searchInput = (EditText) findViewById(R.id.et_order);
        searchButton = (TextView) findViewById(R.id.tv_search);
        clearButton = (ImageView) findViewById(R.id.iv_clear_edit);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        searchButton.setOnClickListener(new SearchClickListener(this));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

        clearButton.setOnClickListener(new ClearClickListener(this));

        refreshLayout.s(false);
        refreshLayout.a(new ClassicsHeader(this));
        refreshLayout.a(new ClassicsFooter(this));
        refreshLayout.n(false);
        refreshLayout.a(new FansRefreshListener(this));

        recyclerView.addOnScrollListener(new FansLoadMoreListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(this);
        adapter.setOnItemClickListener(new FansItemClickListener(this));
        adapter.setOnFansClickListener(new FansClickListener(this));
        // The whole footer layout is added to the adapter, but only its inner root is hidden here
        // and shown later when the last page arrives.
        View lastView = getLayoutInflater().inflate(R.layout.taoui_layout_no_more_data, null, false);
        noMoreView = lastView.findViewById(R.id.index_nomore_ll_root);
        noMoreView.setVisibility(View.GONE);
        adapter.addFooterView(lastView);

        recyclerView.setAdapter(adapter);

    }

    //供外部监听器访问
    public static void callLoadData(FansSearchActivity activity, boolean clear) {
        activity.loadData(clear);
    }

    /**
     * Returns the stored value so a listener can set and test it in one expression; setOffset and
     * setEditNoteNameDialog follow the same pattern.
     */
    public static boolean setHasMore(FansSearchActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    public static ImageView getClearButton(FansSearchActivity activity) {
        return activity.clearButton;
    }

    public static FansAdapter getAdapter(FansSearchActivity activity) {
        return activity.adapter;
    }

    public static BasePresenter2 getPresenter(FansSearchActivity activity) {
        return activity.presenter;
    }

    public static EditNoteNameDialog getEditNoteNameDialog(FansSearchActivity activity) {
        return activity.editNoteNameDialog;
    }

    public static EditText getSearchInput(FansSearchActivity activity) {
        return activity.searchInput;
    }

    public static SmartRefreshLayout getRefreshLayout(FansSearchActivity activity) {
        return activity.refreshLayout;
    }

    public static int setOffset(FansSearchActivity activity, int offset) {
        activity.offset = offset;
        return offset;
    }

    public static boolean callHideKeyboard(FansSearchActivity activity, View view) {
        return activity.hideKeyboard(view);
    }

    public static EditNoteNameDialog setEditNoteNameDialog(FansSearchActivity activity, EditNoteNameDialog dialog) {
        activity.editNoteNameDialog = dialog;
        return dialog;
    }

    @Override
    public FansSearchPresenter createPresenter() {
        return new FansSearchPresenter();
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Three guards run in order and each returns without calling the presenter: an empty query, a
     * repeat of the request already in flight, or no further pages. Example: after a request at
     * offset 20 with no reply yet, lastQueryOffset is 20, so a second scroll trigger is dropped. A
     * request at offset 0 is never dropped as a repeat.
     */
    private void loadData(boolean clear) {
        if (TextUtils.isEmpty(searchInput.getText())) {
            return;
        }
        if (offset > 0 && offset == lastQueryOffset) {
            return;
        }
        if (!hasMore) {
            return;
        }
        // Only a clearing load changes the loading state; page loads leave the list visible.
        if (clear) {
            setLoadingState(1008);
        }
        lastQueryOffset = offset;
        presenter.search(searchInput.getText().toString(), offset);

    }

    @Subscribe
    public void onMessageEvent(MessageEvent event){
        switch (event.getAction()){
            case "message_finish":
                finish();
                break;
        }
    }

    @Override
    public void onListResult(FansListBean data, boolean ok, int error, String message) {
        // Reset first so the next page request passes the repeat check in loadData.
        lastQueryOffset = 0;
        if (ok) {
            // State 0 is set before the list checks, so an empty first page can still switch to
            // 1010, which the setLoadingState override turns into the no-data view.
            setLoadingState(0);
            hasMore = (data.more == 1);
            noMoreView.setVisibility(View.GONE);
            // Offset 0 means the reply is for a first page, so its rows replace the list; replies
            // for later pages are appended.
            if (offset == 0) {
                if (data.list != null && data.list.size() > 0)
                    adapter.setData(data.list);
                else {
                    setLoadingState(1010);
                    adapter.setData(null);
                }
            } else {
                adapter.addData(data.list);
                if (!hasMore) {
                    noMoreView.setVisibility(View.VISIBLE);
                }
            }
            //首页数据较少时继续加载下一页
            if(offset == 0 && hasMore &&data.list.size() <=6){
                offset = data.offset + data.size;
                loadData(false);
            }
            // Recomputed even when the branch above already set it; the result is the same value.
            offset = data.offset + data.size;
            refreshLayout.a();
            refreshLayout.c();
        } else {
            // On failure, offset and hasMore stay as they were, and lastQueryOffset is already 0,
            // so the same page can be requested again.
            if (!TextUtils.isEmpty(message)){
                BaseActivity.showShortToast(message);
            }
            setLoadingState(1009);
            refreshLayout.r(false);
            refreshLayout.f(false);
        }
    }

    @Override
    public void setLoadingState(int state) {
        super.setLoadingState(state);
        // Only 1010 shows the no-data view; every other state hides it.
        if (state== 1010)
            noDataView.setVisibility(View.VISIBLE);
        else
            noDataView.setVisibility(View.GONE);

    }

    @Override
    public void onDetailResult(final FansBean data, boolean ok, int error, String message) {
        if (ok) {
            if (detailDialog == null) {
                detailDialog = new FansNoteDialog(this);
                addDialog(detailDialog);
            }
            // The save listener is replaced on each result, so it carries the fans entry just
            // loaded rather than an earlier one.
            detailDialog.setOnSaveListener(new FansDetailClickListener(this, data));
            detailDialog.setFans(data);
            detailDialog.show();
        }

    }

    public EditNoteNameDialog editNoteNameDialog;




}
