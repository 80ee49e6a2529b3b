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
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.message.MessageHomeBean;
import com.evlaza.library_comres.bean.message.MessageListBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.MessageMenuAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DateUtils;
import com.draratra.uisdk.utils.StatusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AppManager;
import unnamed.ErrorCodes;
import unnamed.ImageLoader;
import unnamed.MessageCenterClickListener;
import unnamed.MessageCenterClickListener2;
import unnamed.MessageCenterCloseListener;
import unnamed.MessageEvent;
import unnamed.MessageListView;
import unnamed.MessagePresenter;
import unnamed.R;

/**
 * 消息中心: the kinds of messages (income, fans, system...) with their latest message and unread
 * count (/message/home); a kind opens its list (MessageListActivity). The top-right menu holds the
 * shortcut entries (/push/setting), 设置 the notification settings. Counts are read again on every
 * return to the screen.
 */
public class MessageCenterActivity extends BaseActivity<MessageListView, MessagePresenter> implements MessageListView {

    public static String pageName = "messageCenter";

    public RecyclerView recyclerView;
    public TypeAdapter typeAdapter;
    public View menuIcon;
    public View menuGroup;
    public MessageMenuAdapter menuAdapter;
    public boolean firstResume = true;

    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    // Static accessors for the listeners
    public static void hideMenu(MessageCenterActivity activity) {
        activity.menuGroup.setVisibility(View.GONE);
    }

    public static void loadDataOf(MessageCenterActivity activity, boolean showLoading) {
        activity.loadData(showLoading);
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
        setContentView(R.layout.taoui_activity_message_center);
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
        initLoadingViews();
        noNetText.setOnClickListener(new MessageCenterClickListener2(this));

        findViewById(R.id.iv_back).setOnClickListener(new MessageCenterCloseListener(this));
        findViewById(R.id.tv_set).setOnClickListener(v -> MessageSetActivity.startPage(this, pageName));
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new TypeAdapter();
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageHomeBean.MessageType type = typeAdapter.getData().get(position);
            MessageListActivity.start(this, type.type, type.title, pageName);
        });
        recyclerView.setAdapter(typeAdapter);

        menuIcon = findViewById(R.id.iv_menu);
        menuIcon.setVisibility(View.GONE);
        menuIcon.setOnClickListener(v -> menuGroup.setVisibility(View.VISIBLE));
        menuGroup = findViewById(R.id.group_menu);
        findViewById(R.id.iv_menu_bg).setOnClickListener(new MessageCenterClickListener(this));
        RecyclerView menuRecycler = findViewById(R.id.recycler_menu);
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new MessageMenuAdapter();
        menuAdapter.setOnItemClickListener((shortcut, position) -> {
            hideMenu(this);
            ResultDispatcher.openShortcut(this, shortcut);
        });
        menuRecycler.setAdapter(menuAdapter);

        loadData(true);
        presenter.loadShortcuts();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            loadData(false);
        }
        firstResume = false;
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData(boolean showLoading) {
        if (showLoading) {
            setLoadingState(STATE_LOADING);
        }
        presenter.loadHome();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                loadData(false);
                break;
        }
    }

    @Override
    public void onMessageHomeResult(MessageHomeBean data, int code, boolean success, String msg) {
        if (success) {
            setLoadingState(STATE_CONTENT);
            typeAdapter.setData(data.list);
        } else if (ErrorCodes.isLoginRequired(code)) {
            AppManager.routeToLogin(this, getPageName(), "");
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                showShortToast(msg);
            }
            setLoadingState(STATE_NO_NET);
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

    /** One row per kind of message: icon, name, latest message, its time and the unread badge. */
    public static class TypeAdapter extends BaseQuickAdapter<MessageHomeBean.MessageType, BaseViewHolder> {

        public TypeAdapter() {
            super(R.layout.taoui_item_message_type);
        }

        @Override
        public void convert(BaseViewHolder holder, MessageHomeBean.MessageType type) {
            ImageLoader.loadImage(mContext, type.icon, R.drawable.taoui_bg_default_iv_translute,
                    (ImageView) holder.itemView.findViewById(R.id.iv_icon));
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(type.title);
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(type.desc);
            long seconds = 0;
            try {
                seconds = Long.parseLong(type.timestamp);
            } catch (NumberFormatException e) {
                // no time shown below
            }
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(seconds > 0 ? DateUtils.formatDateMessage(seconds * 1000L) : "");
            TextView badge = holder.itemView.findViewById(R.id.tv_num);
            badge.setVisibility(type.unread_count > 0 ? View.VISIBLE : View.GONE);
            badge.setText(type.unread_count > 99 ? "99+" : String.valueOf(type.unread_count));
        }
    }
}
