/*
 * Shows material category titles as a tab strip in which one entry is marked selected.
 * selectCategory clears the isSelected flag on every category, sets it on the given position and
 * rebinds the whole list. convert then shows the indicator view, dark colour and fake bold for the
 * selected title and removes them for the rest. A positive itemWidth fixes each tab's width, and 0
 * makes it wrap its content.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.MaterialCategoryBean;

import unnamed.ResourceIds;

public class MaterialTitle2Adapter extends BaseQuickAdapter<MaterialCategoryBean.MaterialCategory, MaterialTitle2Adapter.Holder>{

    /**
     * Tab width in pixels; 0 or less means each tab wraps its title.
     */
    public int itemWidth = 0;

    public MaterialTitle2Adapter() {
        super(ResourceIds.LayoutIds.taoui_item_material_title_2);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * The flag is stored on the category objects, so it lasts across rebinds. A position outside
     * the data list makes List.get throw after all flags have already been cleared.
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
        // The width is set in both cases so a recycled view does not keep a width from an earlier
        // setting.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if(itemWidth > 0){
            layoutParams.width = itemWidth;
        }else{
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.itemView.setLayoutParams(layoutParams);

        if(item.isSelected){
            holder.selectedView.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_dark));
            holder.titleText.getPaint().setFakeBoldText(true);
        }else{
            holder.selectedView.setVisibility(View.GONE);
            holder.titleText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_666));
            holder.titleText.getPaint().setFakeBoldText(false);
        }
        holder.titleText.setText(item.material_category_title);
    }

    public class Holder extends BaseViewHolder{

        public TextView titleText;
        public View selectedView;

        public Holder(View view) {
            super(view);

            titleText = (TextView) view.findViewById(ResourceIds.ViewIds.tv);
            selectedView = view.findViewById(ResourceIds.ViewIds.iv_s);
        }
    }

}
