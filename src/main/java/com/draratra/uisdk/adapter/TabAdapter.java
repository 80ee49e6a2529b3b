/*
 * Binds tab bar entries to rows with a name and an icon, choosing the text colour and the icon URL
 * from each entry's isSelected flag, and sets the entry's isLoaded flag once it has been bound.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.StartBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class TabAdapter extends BaseQuickAdapter<StartBean.TabBar, TabAdapter.TabHolder> {
    public TabAdapter() {
        super(ResourceIds.Layout.taoui_item_main_tab);
    }

    @Override
    public void convert(TabHolder holder, StartBean.TabBar bar) {
        TabHolder.getNameView(holder).setText(bar.name);
        // A selected tab gets red text and icon_selected, and an unselected tab gets dark text and
        // icon. Both branches use FIT_CENTER and the translucent placeholder.
        if (bar.isSelected) {
            TabHolder.getNameView(holder).setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_red));
            ImageLoader.loadScaledImage(mContext, bar.icon_selected, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, TabHolder.getIconView(holder));
        } else {
            TabHolder.getNameView(holder).setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_dark));
            ImageLoader.loadScaledImage(mContext, bar.icon, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, TabHolder.getIconView(holder));
        }
        // Set on every bind and never cleared here, so once an entry has been shown it stays true
        // even after later rebinds.
        bar.isLoaded = true;
    }

    /**
     * Holds the icon and name views found once at construction.
     */
    class TabHolder extends BaseViewHolder {
        public ImageView ivIcon;
        public TextView tvName;

        public TabHolder(View view) {
            super(view);
            this.ivIcon = (ImageView) view.findViewById(ResourceIds.Id.iv_icon);
            this.tvName = (TextView) view.findViewById(ResourceIds.Id.tv_name);
        }

        public static TextView getNameView(TabHolder holder) {
            return holder.tvName;
        }

        public static ImageView getIconView(TabHolder holder) {
            return holder.ivIcon;
        }
    }
}
