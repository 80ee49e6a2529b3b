/*
 * Same presenter pattern as the activity base, but the presenter is created and attached in
 * onActivityCreated. lazyLoad is called only after that attach, so code reached through it can
 * already use presenter. A null presenter skips both attach and detach.
 */
package com.telrotro.andbase.mvpbase;

import android.os.Bundle;

import com.telrotro.andbase.AndBaseFragment;

import unnamed.BasePresenter2;
import unnamed.BaseView;

public abstract class AndBaseMVPFragment<V extends BaseView, P extends BasePresenter2<V>> extends AndBaseFragment implements BaseView {

    public P presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
        lazyLoad();
    }


    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
