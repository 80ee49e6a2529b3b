package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.adapter.MessageListAdapter;
import com.draratra.uisdk.adapter.MessageMenuAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppManager;
import unnamed.ContextHolder;
import unnamed.ErrorCodes;
import unnamed.MessageEvent;
import unnamed.MessageListClickListener;
import unnamed.MessageListHolder;
import unnamed.MessageListView;
import unnamed.MessagePresenter;
import unnamed.OrderListener;
import unnamed.R;

/**
 * The messages of one kind (/message/list, paged by offset), newest first; a message with a link
 * opens it. Each message shown is reported once as a "message" exposure event (MessageListHolder,
 * MessageListSubscriber). The top-right menu holds the shortcut entries.
 */
public class MessageListActivity extends BaseActivity<MessageListView, MessagePresenter> implements MessageListView {

    public static String pageName = "messageList";
    public static final String PARAMETER_TYPE = "parameter_message_type";
    public static final String PARAMETER_TITLE = "parameter_title";

    public String type;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MessageListAdapter listAdapter;
    public View noDataView;
    public View menuIcon;
    public View menuGroup;
    public MessageMenuAdapter menuAdapter;
    public MessageListHolder exposure;
    /** Messages already reported as shown ("id_" + message_id). */
    public Set<String> selectedKeys = new HashSet<>();
    /** Paging: where the next page starts, and whether there is one. */
    public int offset = 0;
    public boolean hasMore = true;
    public boolean loading = false;

    public static void start(Context context, String type, String title, String sourcePage) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra(PARAMETER_TYPE, type);
        intent.putExtra(PARAMETER_TITLE, title);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    // Static accessors for the listeners
    public static void hideMenu(MessageListActivity activity) {
        activity.menuGroup.setVisibility(View.GONE);
    }

    public static Set<String> getSelectedKeys(MessageListActivity activity) {
        return activity.selectedKeys;
    }

    public static MessageListAdapter getListAdapter(MessageListActivity activity) {
        return activity.listAdapter;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_message_list);
        type = getIntent().getStringExtra(PARAMETER_TYPE);
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
        initLoadingViews();
        noNetText.setOnClickListener(v -> refresh(true));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(PARAMETER_TITLE));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        noDataView = findViewById(R.id.lin_no_data);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.a(new ClassicsHeader(this));
        refreshLayout.a(new ClassicsFooter(this));
        refreshLayout.a(new OrderListener() {
            @Override
            public void onRefresh(ContextHolder layout) {
                refresh(false);
            }

            @Override
            public void onLoadMore(ContextHolder layout) {
                loadPage();
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new MessageListAdapter();
        listAdapter.setOnItemClickListener(bean -> {
            if (!TextUtils.isEmpty(bean.jump_url)) {
                AppManager.openLink(this, bean.jump_url, pageName);
            }
        });
        recyclerView.setAdapter(listAdapter);
        exposure = new MessageListHolder(this);
        recyclerView.addOnScrollListener(exposure);

        menuIcon = findViewById(R.id.iv_menu);
        menuIcon.setVisibility(View.GONE);
        menuIcon.setOnClickListener(v -> menuGroup.setVisibility(View.VISIBLE));
        menuGroup = findViewById(R.id.group_menu);
        findViewById(R.id.iv_menu_bg).setOnClickListener(new MessageListClickListener(this));
        RecyclerView menuRecycler = findViewById(R.id.recycler_menu);
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new MessageMenuAdapter();
        menuAdapter.setOnItemClickListener((shortcut, position) -> {
            hideMenu(this);
            ResultDispatcher.openShortcut(this, shortcut);
        });
        menuRecycler.setAdapter(menuAdapter);

        refresh(true);
        presenter.loadShortcuts();
    }

    @Override
    public void onBackPressed() {
        if (menuGroup.getVisibility() == View.VISIBLE) {
            hideMenu(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        exposure.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refresh(boolean showLoading) {
        if (showLoading) {
            setLoadingState(STATE_LOADING);
        }
        offset = 0;
        hasMore = true;
        loading = false;
        loadPage();
    }

    private void loadPage() {
        if (loading || !hasMore) {
            refreshLayout.c();
            return;
        }
        loading = true;
        presenter.loadList(type, offset);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if ("message_finish".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    public void setLoadingState(int state) {
        super.setLoadingState(state);
        if (noDataView != null) {
            noDataView.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onMessageListResult(MessageListBean data, int code, boolean success, String msg) {
        loading = false;
        refreshLayout.a();
        refreshLayout.c();
        if (success) {
            boolean first = data.offset == 0;
            if (first) {
                listAdapter.setData(data.list);
            } else if (data.list != null) {
                listAdapter.addData(data.list);
            }
            // STATE_CONTENT here means "nothing to show": the empty view appears.
            setLoadingState(listAdapter.getData().isEmpty() ? STATE_CONTENT : 0);
            hasMore = data.more == 1;
            offset = data.offset + data.size;
            refreshLayout.n(hasMore);
            recyclerView.post(exposure::report);
        } else if (ErrorCodes.isLoginRequired(code)) {
            AppManager.routeToLogin(this, getPageName(), "");
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                showShortToast(msg);
            }
            if (listAdapter.getData().isEmpty()) {
                setLoadingState(STATE_NO_NET);
            }
        }
    }

    @Override
    public void onShortcutsResult(MessageListBean data, int code, boolean success, String msg) {
        boolean any = success && data.shortcut != null && !data.shortcut.isEmpty();
        if (any) {
            menuAdapter.setData(data.shortcut);
        }
        menuIcon.setVisibility(any ? View.VISIBLE : View.GONE);
    }
}
