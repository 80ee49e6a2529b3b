package com.evlaza.library_comres.base;

import com.telrotro.andbase.mvpbase.AndBaseMVPFragment;

import unnamed.BasePresenter2;
import unnamed.BaseView;

/**
 * MVP fragment base of the shared library: the presenter is attached once the activity is
 * created (AndBaseMVPFragment), and loadData() runs once, either then or, with lazy loading on,
 * when the fragment is first visible (pages of a ViewPager).
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter2<V>> extends AndBaseMVPFragment<V, P> {

    public boolean lazyLoadEnabled;

    public void setLazyLoad(boolean lazy) {
        lazyLoadEnabled = lazy;
    }

    public void setLazyLoadEnabled(boolean lazy) {
        setLazyLoad(lazy);
    }

    @Override
    public void lazyLoad() {
        if (lazyLoadEnabled) {
            super.lazyLoad();
        } else if (!dataLoaded && created) {
            dataLoaded = true;
            loadData();
        }
    }

    /** The presenter in use; screens that keep none make theirs here (createPresenter defaults to it). */
    public P getPresenter() {
        return presenter;
    }

    @Override
    public P createPresenter() {
        return getPresenter();
    }

    /** Runs at each onStart of the fragment. */
    public void onStartFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartFragment();
    }
}
