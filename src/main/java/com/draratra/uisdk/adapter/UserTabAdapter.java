/*
 * Binds user-center tabs to rows with an icon and a title, optionally forcing the row width and a
 * square icon size. Widths are set through setItemWidth and setPicWidth and take effect only when
 * a row is next bound, so they need to be set before data is shown or followed by a refresh.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.telrotro.andbase.utils.log.KLog;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

/**
 * @描述： 用户中心 选项卡 adapter
 */
public class UserTabAdapter extends BaseQuickAdapter<UserCenterBean.Tab, UserTabAdapter.Holder> {
    /**
     * A value of 0, the default, means no override, and the sizes from the layout XML are kept.
     */
    public int itemWidth = 0, picWidth = 0;


    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public UserTabAdapter() {
        super(ResourceIds.Layout.taoui_item_user_tab);
    }

    @Override
    public void convert(Holder holder, UserCenterBean.Tab tab) {
        // getWidth is 0 before a view is laid out, so a newly created row always takes the
        // override when itemWidth is positive. Comparing first skips a needless layout request on
        // rows already at that width.
        if (itemWidth > 0 && holder.itemView.getWidth() != itemWidth) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = itemWidth;
            holder.itemView.setLayoutParams(params);
        }

        if (picWidth > 0 && Holder.getIconView(holder).getWidth() != picWidth) {
            // The cast needs the icon's parent to supply margin layout params. With picWidth 120
            // the icon becomes 120x120 px with a 7dp bottom margin.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) Holder.getIconView(holder).getLayoutParams();
            params.width = picWidth;
            params.height = picWidth;
            params.bottomMargin = ImageLoader.dpToPx(mContext, 7);

            Holder.getIconView(holder).setLayoutParams(params);
        }

        ImageLoader.loadImage(mContext, tab.icon, ResourceIds.DrawableIds.taoui_bg_default_iv, Holder.getIconView(holder));
        Holder.getNameView(holder).setText(tab.title);
        // Logs both widths at error level on every bind.
        KLog.e("UserTab", "item_w = " + itemWidth + "--- pic_w = " + picWidth);
    }

    public static class Holder extends BaseViewHolder {
        public ImageView ivIcon;
        public TextView tvName;

        public Holder(View view) {
            super(view);
            this.ivIcon = (ImageView) view.findViewById(ResourceIds.Id.iv_icon);
            this.tvName = (TextView) view.findViewById(ResourceIds.Id.tv_name);
        }

        public static ImageView getIconView(Holder holder) {
            return holder.ivIcon;
        }

        public static TextView getNameView(Holder holder) {
            return holder.tvName;
        }
    }
}
