/*
 * Lists categories with one highlighted entry. selectPosition moves the highlight by flipping
 * isSelected on the old and new beans and rebinding only those two rows, and convert styles each
 * row entirely from its bean's isSelected flag.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.NavigationBean;

import unnamed.ResourceIds;

public class Navigation1Adapter extends BaseQuickAdapter<NavigationBean.Category, Navigation1Adapter.Holder> {

    /**
     * Index last passed to selectPosition. It starts at 0, although this class marks no bean
     * selected until selectPosition runs.
     */
    private int selectedPosition = 0;

    public Navigation1Adapter() {
        super(ResourceIds.layout.taoui_item_navigation_1);
    }

    public void selectPosition(int position) {
        // The old index is cleared only while it is inside the data, which guards against a list
        // that has shrunk. Reselecting the same position skips the clear and just rebinds that
        // row.
        if (selectedPosition >= 0 && selectedPosition < getData().size()) {
            if (selectedPosition != position) {
                getData().get(selectedPosition).isSelected = false;
                notifyItemChanged(selectedPosition);
            }
        }
        // position must be a valid index, or get() throws IndexOutOfBoundsException.
        getData().get(position).isSelected = true;
        notifyItemChanged(position);
        selectedPosition = position;
    }

    @Override
    protected void convert(Holder helper, NavigationBean.Category category) {
        helper.nameView.setText(category.super_nav_category_name);
        // Both branches set every styled property because rows are recycled. Selected rows get red
        // 16 sp text, a visible icon and a white background; other rows get dark 14 sp text, no
        // icon and the list background.
        if (category.isSelected) {
            helper.nameView.setTextColor(mContext.getResources().getColor(ResourceIds.color.taoui_text_red));
            helper.nameView.setTextSize(16);
            helper.selectedIconView.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.comres_white));
        } else {
            helper.nameView.setTextColor(mContext.getResources().getColor(ResourceIds.color.taoui_text_dark));
            helper.nameView.setTextSize(14);
            helper.selectedIconView.setVisibility(View.GONE);
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(ResourceIds.color.taoui_bg));
        }
    }

    public static class Holder extends BaseViewHolder {
        private TextView nameView;
        private ImageView selectedIconView;

        public Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.id.tv_name);
            selectedIconView = itemView.findViewById(ResourceIds.id.iv_s);
        }
    }
}
