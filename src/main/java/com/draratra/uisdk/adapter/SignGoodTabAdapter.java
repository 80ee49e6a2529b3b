/*
 * Renders a row of channel tabs from ChannelBean items and tracks one selected index. selectItem
 * moves the isSelected flag from the previously selected position to the new one and asks for both
 * rows to be rebound. convert then draws a tab with isSelected set in white text on a background
 * drawable, and any other tab in dark text with no background. A width given through setItemWidth
 * is written into each tab's layout params when a holder is created and again at bind time.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.ChannelBean;

import unnamed.R;

public class SignGoodTabAdapter extends BaseQuickAdapter<ChannelBean, SignGoodTabAdapter.Holder> {

    /**
     * -1 means no tab has been selected through selectItem yet; otherwise it is an index into
     * getData().
     */
    public int selectedPosition = -1;
    public int itemWidth = 0;

    public SignGoodTabAdapter() {
        super(R.layout.taoui_item_sign_good_tab);
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /**
     * Passing the current index returns early with no redraw. position must be a valid index into
     * getData(), or get throws.
     */
    public void selectItem(int position) {
        if (selectedPosition == position) {
            return;
        }
        if (selectedPosition > -1) {
            getData().get(selectedPosition).isSelected = false;
            notifyItemChanged(selectedPosition);
        }
        getData().get(position).isSelected = true;
        notifyItemChanged(position);
        selectedPosition = position;
    }

    @Override
    public void convert(Holder holder, ChannelBean model) {
        // The left image is hidden for the first tab only: position 0 has none, and positions 1
        // onward show it.
        if (holder.getAdapterPosition() == 0) {
            holder.ivLeft.setVisibility(View.GONE);
        } else {
            holder.ivLeft.setVisibility(View.VISIBLE);
        }
        holder.tvChannel.setText(model.channel_name);
        if (model.isSelected) {
            holder.tvChannel.setTextColor(mContext.getResources().getColor(R.color.taoui_white));
            holder.tvChannel.setBackgroundResource(R.drawable.taoui_bg_sign_good_tab);
        } else {
            holder.tvChannel.setTextColor(mContext.getResources().getColor(R.color.taoui_text_dark));
            holder.tvChannel.setBackgroundResource(0);
        }
        // Layout params are rewritten only when a width is set and the view's current width
        // differs, so a tab already at that width is not relaid out on every bind.
        if (itemWidth > 0 && holder.itemView.getWidth() != itemWidth) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = itemWidth;
            holder.itemView.setLayoutParams(params);
        }
    }

    public class Holder extends BaseViewHolder {

        public ImageView ivLeft;
        public TextView tvChannel;

        public Holder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = itemWidth;
            itemView.setLayoutParams(params);
            ivLeft = itemView.findViewById(R.id.iv_l);
            tvChannel = itemView.findViewById(R.id.tv_channel);
        }

    }

}
