/*
 * A base activity that gets its presenter from createPresenter in onCreate and attaches this
 * activity as the presenter's view. It detaches the view in onDestroy. A null presenter skips both
 * the attach and the detach.
 */
package com.telrotro.andbase.mvpbase;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telrotro.andbase.AndBaseActivity;

import unnamed.BasePresenter2;
import unnamed.BaseView;

public abstract class AndBaseMVPActivity<V extends BaseView, P extends BasePresenter2<V>> extends AndBaseActivity implements BaseView {

    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
    }


    /**
     * May return null, which leaves the activity without a presenter.
     */
    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
