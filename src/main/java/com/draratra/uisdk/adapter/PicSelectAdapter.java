/*
 * Shows pictures, each with its own selected flag drawn as an icon. setItemSelected updates one
 * bean and rebinds only that row. It never clears the other beans, so several pictures can be
 * selected at once.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.PicBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class PicSelectAdapter extends BaseQuickAdapter<PicBean, PicSelectAdapter.Holder> {

    public PicSelectAdapter() {
        super(ResourceIds.layout.taoui_item_pic_select);
    }

    public void setItemSelected(int position, boolean selected) {
        // position must be within getData() or get() throws. notifyItemChanged then reruns convert
        // for that row alone.
        getData().get(position).isSelected = selected;
        notifyItemChanged(position);
    }

    @Override
    protected void convert(Holder helper, PicBean picBean) {
        // Both icons are set explicitly so a recycled holder never keeps the previous row's state.
        if (picBean.isSelected) {
            helper.getSelectView().setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
        } else {
            helper.getSelectView().setImageResource(ResourceIds.drawable.taoui_ic_share_unselected);
        }
        ImageLoader.loadImage(mContext, picBean.url, ResourceIds.drawable.taoui_bg_default_iv, helper.getPicView());
    }

    public class Holder extends BaseViewHolder {
        private ImageView picView;
        private ImageView selectView;

        public Holder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(ResourceIds.id.iv_pic);
            selectView = itemView.findViewById(ResourceIds.id.iv_select);
        }

        public ImageView getSelectView() {
            return selectView;
        }

        public ImageView getPicView() {
            return picView;
        }
    }
}
