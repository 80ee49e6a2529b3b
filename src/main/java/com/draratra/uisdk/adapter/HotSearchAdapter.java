/*
 * Declares an adapter for navigation entries over an item layout. Its convert sets nothing, so
 * rows show only the layout's default content.
 */
package com.draratra.uisdk.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.NavigationBean;

import unnamed.ResourceIds;

public class HotSearchAdapter extends BaseQuickAdapter<NavigationBean.Navigation, HotSearchAdapter.Holder> {

    public HotSearchAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_similar);
    }

    @Override
    public void convert(Holder helper, NavigationBean.Navigation item) {

    }

    /**
     * The holder is static and adds no fields; it only wraps the row view.
     */
    public static class Holder extends BaseViewHolder {
        public Holder(View with) {
            super(with);
        }
    }
}
