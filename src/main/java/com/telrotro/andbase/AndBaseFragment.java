/*
 * Lazily loads data: loadData runs once, only after onActivityCreated and once the fragment is
 * visible. The load is triggered either by setUserVisibleHint(true) or by onResume when the hidden
 * flag is not set.
 */
package com.telrotro.andbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class AndBaseFragment extends Fragment{

    public boolean visibleToUser;
    /**
     * 标志是否已被创建
     */
    public boolean created;

    /**
     * Set before loadData is called and never cleared here, so later visibility changes do not
     * reload.
     */
    public boolean dataLoaded;

    /**
     * 设置的 隐藏 标志
     */
    public boolean hidden = false;

    /**
     * 加载和刷新数据
     */
    public abstract void loadData();

    //================可见才加载和刷新数据===================
    public void setHiddenFlag(boolean hidden) {
        this.hidden = hidden;
    }

    public void dispatchVisible() {
        lazyLoad();
    }
    public void onInvisible() {}

    public void lazyLoad() {
        // E.g. a visible hint arriving before onActivityCreated loads nothing; the following
        // onResume, with visibleToUser set, does the load.
        if (!dataLoaded && created && visibleToUser) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.visibleToUser = true;
            dispatchVisible();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hidden flag only gates this onResume path; setUserVisibleHint ignores it.
        if (!hidden) {
            this.visibleToUser = true;
            lazyLoad();
        }
    }

    //================可见才加载和刷新数据===================
}
