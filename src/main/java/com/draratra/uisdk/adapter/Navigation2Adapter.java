/*
 * Binds navigation entries to rows with an image, a title, a subtitle and an optional tag. Each
 * bind fills every view from the bean alone, with no selection state.
 */
package com.draratra.uisdk.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.NavigationBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class Navigation2Adapter extends BaseQuickAdapter<NavigationBean.Navigation, Navigation2Adapter.Holder> {

    public Navigation2Adapter() {
        super(ResourceIds.layout.taoui_item_navigation_2);
    }

    @Override
    protected void convert(Holder helper, NavigationBean.Navigation navigation) {
        // TextUtils.isEmpty treats null and "" alike, and either one hides the whole tag frame.
        // The frame is made visible again explicitly because the holder may come from a hidden
        // row.
        if (TextUtils.isEmpty(navigation.label)) {
            helper.tagFrame.setVisibility(View.GONE);
        } else {
            helper.tagFrame.setVisibility(View.VISIBLE);
            helper.tagView.setText(navigation.label);
        }
        ImageLoader.loadImage(mContext, navigation.pic_url,
                ResourceIds.drawable.taoui_bg_default_iv_translute, helper.iconView);
        helper.titleView.setText(navigation.super_nav_name);
        helper.subTitleView.setText(navigation.super_nav_sub_name);
    }

    /**
     * tagFrame is shown or hidden as a whole, while tagView only receives the text.
     */
    public static class Holder extends BaseViewHolder {
        private ImageView iconView;
        private TextView tagView;
        private View tagFrame;
        private TextView subTitleView;
        private TextView titleView;

        public Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResourceIds.id.iv);
            tagView = itemView.findViewById(ResourceIds.id.tv_tr);
            tagFrame = itemView.findViewById(ResourceIds.id.fra_tr);
            subTitleView = itemView.findViewById(ResourceIds.id.tv_sub_title);
            titleView = itemView.findViewById(ResourceIds.id.tv_title);
        }
    }
}
