/*
 * Shows material category titles as selectable tabs and marks the selected one with a rounded
 * background and white bold text. selectCategory clears isSelected on all categories, sets it for
 * one position and rebinds everything; convert reads the flag to style each title. A positive
 * itemWidth fixes the tab width.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.MaterialCategoryBean;

import unnamed.ResourceIds;

public class MaterialTitleAdapter extends BaseQuickAdapter<MaterialCategoryBean.MaterialCategory, MaterialTitleAdapter.Holder>{

    /**
     * Tab width in pixels; at 0 or below, convert leaves the layout's width untouched, including
     * any width a recycled view already has.
     */
    public int itemWidth = 0;

    public MaterialTitleAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_material_title);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Afterwards only the category at position is marked. An index outside the list makes List.get
     * throw after the flags have been cleared.
     */
    public void selectCategory(int position){
        for(MaterialCategoryBean.MaterialCategory category : mData){
            category.isSelected = false;
        }
        mData.get(position).isSelected = true;
        notifyDataSetChanged();
    }

    @Override
    public void convert(Holder holder, MaterialCategoryBean.MaterialCategory item) {
        if(itemWidth > 0){
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        }

        if(item.isSelected){
            holder.titleText.setBackgroundResource(ResourceIds.DrawableIds.taoui_ff4400_r50);
            holder.titleText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_white));
            holder.titleText.getPaint().setFakeBoldText(true);
        }else{
            // Resource 0 removes the background so that a recycled title loses the selected
            // highlight.
            holder.titleText.setBackgroundResource(0);
            holder.titleText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_dark));
            holder.titleText.getPaint().setFakeBoldText(false);
        }
        holder.titleText.setText(item.material_category_title);
    }

    public class Holder extends BaseViewHolder{

        public TextView titleText;

        public Holder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(ResourceIds.ViewIds.tv);
        }
    }

}
