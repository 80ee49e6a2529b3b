/*
 * Binds floor tabs styled by each bean's isSelected. Selected rows get red bold text and a visible
 * indicator; the others get dark text with the indicator invisible. The adapter never changes
 * isSelected itself, so callers update the beans and refresh the rows.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import unnamed.ResourceIds;

public class FloorAdapter extends BaseQuickAdapter<SpecialFloorBean.Floor, FloorAdapter.Holder> {

    public int selectedPosition = -1;

    public FloorAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_floor);
    }

    @Override
    public void convert(Holder helper, SpecialFloorBean.Floor item) {
        helper.getNameText().setText(item.floor_name);
        // Both branches set color, bold and indicator visibility, so a reused holder shows only
        // the current item's state.
        if (item.isSelected) {
            helper.getNameText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_red));
            helper.getNameText().getPaint().setFakeBoldText(true);
            helper.getIconView().setVisibility(View.VISIBLE);
        } else {
            helper.getNameText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_dark));
            helper.getNameText().getPaint().setFakeBoldText(false);
            // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout is the
            // same in both states.
            helper.getIconView().setVisibility(View.INVISIBLE);
        }
    }

    public class Holder extends BaseViewHolder {

        public ImageView iconView;
        public TextView nameText;

        public Holder(View with) {
            super(with);
            iconView = with.findViewById(ResourceIds.ViewIds.iv_s);
            nameText = with.findViewById(ResourceIds.ViewIds.tv_n);
        }

        private TextView getNameText() {
            return nameText;
        }

        private ImageView getIconView() {
            return iconView;
        }
    }
}
