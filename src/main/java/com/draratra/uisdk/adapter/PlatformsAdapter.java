/*
 * Shows a list of PlatformBean rows and marks one as selected. selectItem rewrites every item's
 * isSelected flag and refreshes the whole list, and convert then styles each row from that flag.
 * The selection is stored in the data items, not in the adapter, so it survives view recycling.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.PlatformBean;

import unnamed.ResourceIds;

public class PlatformsAdapter extends BaseQuickAdapter<PlatformBean,PlatformsAdapter.Holder> {
    public PlatformsAdapter(){
        super(ResourceIds.layout.taoui_item_platform);

    }
    /**
     * Sets isSelected to true only at position and to false for all others, so at most one item
     * stays selected. A position outside 0..size-1 clears every item.
     */
    public void selectItem(int position){
        for (int i=0;i<mData.size();i++) {
            if(i==position){
                mData.get(i).isSelected=true;
                continue;
            }
            mData.get(i).isSelected=false;
        }
        notifyDataSetChanged();
    }
    @Override
    public void convert(Holder heloder, PlatformBean item) {
        // Both branches set the text color and the background, so a recycled row never keeps the
        // style of a previously selected item.
        if(item.isSelected==true){
            heloder.getName(heloder).setTextColor(mContext.getResources().getColor(ResourceIds.color.taoui_text_red));
            heloder.getRoot(heloder).setBackgroundResource(ResourceIds.drawable.taoui_item_eval_bg);
        }else{
            heloder.getName(heloder).setTextColor(mContext.getResources().getColor(ResourceIds.color.taoui_text_dark));
            heloder.getRoot(heloder).setBackgroundResource(ResourceIds.drawable.taoui_f4f5f9_r50);
        }
        heloder.getName(heloder).setText(item.name);
        heloder.getIcon(heloder).setImageResource(item.icon);

    }
    public class Holder extends BaseViewHolder {
        public TextView nameView;
        public ImageView rootView;
        public ImageView iconView;
        public TextView getName(Holder holder){
            return holder.nameView;
        }
        public ImageView getRoot(Holder holder){
            return holder.rootView;
        }
        public ImageView getIcon(Holder holder){
            return holder.iconView;
        }
        /**
         * Looks up the root, icon and name views once per inflated row. The getters return these
         * cached references for the holder passed in.
         */
        public Holder(View view) {
            super(view);
            rootView=view.findViewById(ResourceIds.id.iv_root);
            iconView=view.findViewById(ResourceIds.id.iv_icon);
            nameView=view.findViewById(ResourceIds.id.tv_name);
        }
    }
}
