/*
 * Binds floor tabs whose state comes from each bean's isSelected. A selected tab gets the selected
 * color, fake bold and a visible indicator; the others get the normal color with the indicator
 * gone. Both colors default to resource colors resolved in the constructor and can be replaced
 * through setColors.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import unnamed.ResourceIds;

public class Floor2Adapter extends BaseQuickAdapter<SpecialFloorBean.Floor, Floor2Adapter.Holder> {

    public int normalColor = 0;
    public int selectedColor = 0;

    public Floor2Adapter(Context context) {
        super(ResourceIds.LayoutIds.taoui_item_floor_2);
        normalColor = context.getResources().getColor(ResourceIds.ColorIds.taoui_text_dark);
        selectedColor = context.getResources().getColor(ResourceIds.ColorIds.taoui_text_red);
    }

    /**
     * The argument order is selected first, then normal. Rows already on screen keep the old
     * colors until they are bound again.
     */
    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public void convert(Holder helper, SpecialFloorBean.Floor item) {
        helper.getTitleText().setText(item.floor_name);
        if (item.isSelected) {
            helper.getTitleText().setTextColor(selectedColor);
            // Both branches set fake bold because the paint belongs to a reused view and would
            // otherwise keep the last value.
            helper.getTitleText().getPaint().setFakeBoldText(true);
            helper.getIconView().setVisibility(View.VISIBLE);
        } else {
            helper.getTitleText().setTextColor(normalColor);
            helper.getTitleText().getPaint().setFakeBoldText(false);
            helper.getIconView().setVisibility(View.GONE);
        }
        // The indicator is tinted with selectedColor on every bind, even while hidden, so it
        // matches any colors set later by setColors.
        helper.getIconView().setBackgroundColor(selectedColor);
    }

    public class Holder extends BaseViewHolder {

        public ImageView iconView;
        public TextView titleText;

        public Holder(View with) {
            super(with);
            iconView = with.findViewById(ResourceIds.ViewIds.iv_s);
            titleText = with.findViewById(ResourceIds.ViewIds.tv_name);
        }

        private TextView getTitleText() {
            return titleText;
        }

        private ImageView getIconView() {
            return iconView;
        }
    }
}
