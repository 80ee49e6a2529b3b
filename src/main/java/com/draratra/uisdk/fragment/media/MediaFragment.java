/*
 * Common base for the image and video fragments; createPresenter always returns null, so no
 * presenter is created.
 */
package com.draratra.uisdk.fragment.media;

import com.draratra.uisdk.base.ThtBaseFragment;

import unnamed.BasePresenter2;
import unnamed.BaseView;

public class MediaFragment<V extends BaseView, P extends BasePresenter2<V>> extends ThtBaseFragment<V, P> {

    @Override
    public P createPresenter() {
        return null;
    }
}
