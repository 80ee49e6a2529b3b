/*
 * Fills a row of floor tabs, each showing a name and a status text, and highlights one selected
 * floor. selectedIndex and each Floor's isSelected flag hold the selection together:
 * selectPosition moves the flag and redraws the list. convert then reads isSelected to pick the
 * colors and background.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import unnamed.ResourceIds.ColorIds;
import unnamed.ResourceIds.DrawableIds;
import unnamed.ResourceIds.IdIds;
import unnamed.ResourceIds.LayoutIds;

public class IndexFastbuyTAdapter extends BaseQuickAdapter<SpecialFloorBean.Floor, IndexFastbuyTAdapter.Holder> {
    /**
     * Position of the currently flagged floor in getData(), or -1 when none is selected yet.
     */
    public int selectedIndex = -1;

    public IndexFastbuyTAdapter() {
        super(LayoutIds.taoui_item_index_fastbuy_t);
    }

    /**
     * Clears the old flag, sets the new one, redraws every row, then records the index; choosing
     * the current position returns at once with no redraw. position must be a valid index into
     * getData(), as get() is called on it.
     */
    public void selectPosition(int position) {
        if (selectedIndex == position) return;
        if (selectedIndex > -1) {
            getData().get(selectedIndex).isSelected = false;
        }

        getData().get(position).isSelected = true;

        notifyDataSetChanged();
        selectedIndex = position;
    }

    @Override
    public void convert(Holder helper, SpecialFloorBean.Floor item) {
        IndexFastbuyTAdapter.Holder.getNameView(helper).setText(item.floor_name);
        IndexFastbuyTAdapter.Holder.getStatusView(helper).setText(item.fastbuy_txt);
        // Selected floor: red name and white status text on the button drawable; otherwise grey
        // texts, and background resource 0 removes any background a reused row had.
        if (item.isSelected) {
            IndexFastbuyTAdapter.Holder.getNameView(helper).setTextColor(mContext.getResources().getColor(ColorIds.taoui_text_red));
            IndexFastbuyTAdapter.Holder.getStatusView(helper).setTextColor(mContext.getResources().getColor(ColorIds.taoui_white));
            IndexFastbuyTAdapter.Holder.getStatusView(helper).setBackgroundResource(DrawableIds.taoui_integral_good_btn);
        } else {
            IndexFastbuyTAdapter.Holder.getNameView(helper).setTextColor(mContext.getResources().getColor(ColorIds.taoui_text_666));
            IndexFastbuyTAdapter.Holder.getStatusView(helper).setTextColor(mContext.getResources().getColor(ColorIds.taoui_text_light));
            IndexFastbuyTAdapter.Holder.getStatusView(helper).setBackgroundResource(0);
        }
    }

    public class Holder extends BaseViewHolder {
        public TextView nameView; // 名称
        public TextView statusView;

        public Holder(View view) {
            super(view);
            nameView = view.findViewById(IdIds.tv_name);
            statusView = view.findViewById(IdIds.tv_status);
        }

        public static TextView getNameView(Holder holder) {
            return holder.nameView;
        }

        public static TextView getStatusView(Holder holder) {
            return holder.statusView;
        }
    }
}
