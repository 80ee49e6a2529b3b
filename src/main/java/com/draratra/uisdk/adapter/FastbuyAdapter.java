/*
 * Binds floor tabs that are each a fifth of the screen width and tracks one selected tab.
 * setSelectedPosition clears the old bean's isSelected flag, sets the new one's, and refreshes
 * just those two rows, and convert styles each row from that flag. Because selection is stored in
 * the beans, selectedPosition must index the current data list.
 */
package com.draratra.uisdk.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.utils.ScreenUtils;

import unnamed.ResourceIds;

public class FastbuyAdapter extends BaseQuickAdapter<SpecialFloorBean.Floor, FastbuyAdapter.Holder> {

    public int selectedPosition = -1;
    /**
     * Computed once per adapter. For example, a 1080px-wide screen gives 216px, so five tabs span
     * the width.
     */
    public int itemWidth = ScreenUtils.getScreenWidth() / 5;

    public FastbuyAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_fastbuy);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Selecting the tab that is already selected returns at once, with no refresh.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        // -1 means nothing is selected yet, so the first call only marks the new item. Both
        // positions must be valid indexes into getData().
        if (this.selectedPosition > -1) {
            getData().get(this.selectedPosition).isSelected = false;
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        getData().get(this.selectedPosition).isSelected = true;
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void convert(Holder helper, SpecialFloorBean.Floor item) {
        helper.getNameText().setText(item.floor_name);
        helper.getStatusText().setText(item.fastbuy_txt);
        // Both branches set alpha, text size, background and color, so a reused row drops the
        // other state.
        if (item.isSelected) {
            helper.getNameText().setAlpha(1);
            helper.getNameText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            helper.getStatusText().setAlpha(1);
            helper.getStatusText().setBackgroundResource(ResourceIds.DrawableIds.taoui_ffe5e4_r50);
            helper.getStatusText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_red));
        } else {
            helper.getNameText().setAlpha(0.75f);
            helper.getNameText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            helper.getStatusText().setAlpha(0.75f);
            helper.getStatusText().setBackgroundResource(0);
            helper.getStatusText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_white));
        }
    }

    public class Holder extends BaseViewHolder {

        public TextView nameText;
        public TextView statusText;

        public Holder(View with) {
            super(with);
            // Width is forced on the inflated root's existing layout params before the child views
            // are looked up.
            ViewGroup.LayoutParams params = with.getLayoutParams();
            params.width = itemWidth;
            with.setLayoutParams(params);
            nameText = with.findViewById(ResourceIds.ViewIds.tv_name);
            statusText = with.findViewById(ResourceIds.ViewIds.tv_status);
        }

        private TextView getNameText() {
            return nameText;
        }

        private TextView getStatusText() {
            return statusText;
        }
    }
}
