package com.draratra.uisdk.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaza.library_comres.base.BaseFragment;
import com.evlaza.library_comres.bean.ClipBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppManager;
import unnamed.BaseDialog3;
import unnamed.BasePresenter2;
import unnamed.BaseView;
import unnamed.LoadingRootClickListener;
import unnamed.NoNetRootClickListener;
import unnamed.UserDataManager;
import unnamed.ResourceIds;

/**
 * Base fragment for the UI screens. It registers with AppManager for its lifetime, reports page
 * start and end under the subclass name, drives the loading and no-network overlays, and debounces
 * clicks.
 */
public abstract class ThtBaseFragment<V extends BaseView, P extends BasePresenter2<V>> extends BaseFragment<V,P> {

    public View rootView;

    /**
     *上次点击的时间
     */
    public long lastClickTime = 0l;
    /**
     * 数据加载提示
     */
    public RelativeLayout loadingRoot;
    public ImageView loadingIcon;

    /**
     * 网络异常提示
     */
    public View noNetRoot;
    public TextView noNetText;

    public void showMessage(String msg) {
        BaseActivity.showShortToast(msg);
    }

    public void showToast(String msg) {
        BaseActivity.showToast(msg);
    }

    /**
     * 初始化加载提示的View
     */
    public void bindLoadingViews() {
        // Needs rootView to be set first. Any overlay view the layout lacks stays null, and
        // updateNetworkState then skips that pair.
        if(rootView != null){
            loadingRoot = (RelativeLayout) rootView.findViewById(ResourceIds.id.taoui_index_loading_root);
            loadingIcon = (ImageView) rootView.findViewById(ResourceIds.id.taoui_index_loading_iv);
            noNetRoot = rootView.findViewById(ResourceIds.id.taoui_no_net_root);
            noNetText = (TextView) rootView.findViewById(ResourceIds.id.taoui_no_net_tv);

            if (loadingRoot != null) {
                loadingRoot.setOnClickListener(new LoadingRootClickListener(this));
            }
            if (noNetRoot != null) {
                noNetRoot.setOnClickListener(new NoNetRootClickListener(this));
            }
        }
    }

    /**
     * 根据状态切换提示：1008 显示加载中，1009 显示无网络，其余全部隐藏
     *
     * @param stateType 状态码
     */
    public void updateNetworkState(int stateType) {
        // Each overlay pair is touched only when both of its views are bound. A code other than
        // 1008 hides the loading pair, and a code other than 1009 hides the no-network pair, so
        // the two overlays are never shown together.
        if (loadingRoot != null&&loadingIcon!=null) {
            switch (stateType) {
                case 1008:
                    loadingRoot.setVisibility(View.VISIBLE);
                    loadingIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    loadingRoot.setVisibility(View.GONE);
                    loadingIcon.setVisibility(View.GONE);
            }
        }
        if (noNetRoot != null && noNetText != null) {
            switch (stateType) {
                case 1009:
                    noNetRoot.setVisibility(View.VISIBLE);
                    noNetText.setVisibility(View.VISIBLE);
                    break;
                default:
                    noNetRoot.setVisibility(View.GONE);
                    noNetText.setVisibility(View.GONE);
            }
        }
    }
    /**
     *判断是否是重复点击事件，屏蔽掉指定间隔时间内的快速点击
     */
    public boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // Math.abs also treats a clock set backwards within 800 ms as a fast click. A blocked
        // click does not move lastClickTime. Example: clicks at 1000 and 1500 ms give true for the
        // second, and a click at 1900 ms gives false.
        if (Math.abs(currentClickTime-lastClickTime)<800) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public static boolean copyToClipboard(String msg) {
        // Null or empty text returns false without touching the clipboard. Any failure while
        // copying also returns false.
        if (TextUtils.isEmpty(msg)) return false;
        try {
            ClipboardManager clipboard = (ClipboardManager) AppManager.getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("tht_clip", msg);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean copyAndRecord(String msg) {
        if (TextUtils.isEmpty(msg)) return false;
        try {
            ClipboardManager clipboard = (ClipboardManager) AppManager.getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("tht_clip", msg);
            clipboard.setPrimaryClip(clip);
            // The record stores seconds, not milliseconds. Example: 12345 ms is stored as 12.
            ClipBean clipBean = new ClipBean(msg, System.currentTimeMillis()/1000);
            UserDataManager.getInstance().setClipSearchBean(clipBean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Set by screens that bring their own pull-to-refresh layout; this base wraps none of its own,
     * so the flag is only recorded.
     */
    public boolean refreshDisabled;

    public void setRefreshDisable(boolean disable) {
        refreshDisabled = disable;
    }

    /** The base's one automatic load (AndBaseFragment.lazyLoad) refreshes the screen. */
    @Override
    public void loadData() {
        if (!firstShown) {
            firstShown = true;
            onFirstShow();
        }
        onLazyLoad();
        onRefresh();
        onReloadData();
    }

    /** The screen's load at the base's automatic load and on "tap to retry". Screens override it. */
    public void onReloadData() {
    }

    /** Loads the screen's data: the first load, and pull-to-refresh. Screens override it. */
    public void onRefresh() {
    }

    /** The "no network, tap to retry" action. Screens override it. */
    public void onRetry() {
    }

    /** True while the view and presenter exist (onActivityCreated to onDestroyView). */
    public boolean isPrepared;
    /** Whether this page is the one shown to the user (setUserVisibleHint). */
    public boolean isVisibleToUser;
    /** Other names the screens give the same flag (a Fragment starts visible). */
    public boolean isFragmentVisible = true;
    public boolean userVisibleHint = true;
    public boolean firstShown;
    /** Whether the screen records its page events (screens turn it on in onCreate). */
    public boolean recordEvent;

    public void openRecordEvent(boolean open) {
        recordEvent = open;
    }

    /** The page's load when it is first shown (with setInViewPager, when its ViewPager shows it). */
    public void onLazyLoad() {
    }

    /** A page of a ViewPager loads when it is first shown, not when it is created. */
    public void setInViewPager(boolean inViewPager) {
        setLazyLoad(inViewPager);
    }

    /** Binds the loading and no-network views of rootView (bindLoadingViews). */
    public void initStateViews() {
        bindLoadingViews();
    }

    /** Runs once, at the base's first automatic load (the first time the page is shown). */
    public void onFirstShow() {
    }

    /** The page became the one shown, or stopped being it (pages of a ViewPager). */
    public void onVisible() {
    }

    public void onHidden() {
    }

    /** Reload asked by the host. Screens override it. */
    public void onReload() {
    }

    /** Its main tab was tapped again while shown. Screens override it. */
    public void onReselected() {
    }

    /** Reload asked by the host or the screen itself: the base loads again (refreshData). */
    public void refresh() {
        refreshData();
    }

    /** Drops what the screen keeps and loads again. */
    public void clearAndReload() {
        refreshData();
    }

    /** Loads again: now if the page is created (and shown, for lazy pages), else when it is. */
    public void refreshData() {
        dataLoaded = false;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isPrepared = true;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        isVisibleToUser = visible;
        isFragmentVisible = visible;
        userVisibleHint = visible;
        super.setUserVisibleHint(visible);
        if (visible) {
            onVisible();
        } else {
            onHidden();
        }
    }

    @NotProguard
    public void j(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addFragment(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the parent teardown, mirroring the registration in onCreate.
        AppManager.removeFragment(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the subclass's simple name, so this end call pairs with the start call
        // in onResume for the same page.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    public void dispatchEvent(BaseDialog3 dialog3) {
        // The dialog is queued only when the host is a BaseActivity. Otherwise it is dropped
        // silently.
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).addDialog(dialog3);
        }
    }
}
