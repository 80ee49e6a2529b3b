/*
 * Renders one cell of a sign-in calendar. The background depends only on whether the item is
 * today. The content then takes one of four states: signed, with a white tick for today or a
 * yellow tick otherwise; today unsigned, with a white score; the seventh cell unsigned, with a
 * gift icon; and any other unsigned day, with a grey score. Today and the gift cell replace the
 * day text with fixed strings, and every cell except the first gets a 3 dp left margin.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.sign.SignInfoBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class SignAdapter extends BaseQuickAdapter<SignInfoBean.SignItem, SignAdapter.SignItemHolder> {

    public SignAdapter() {
        super(ResourceIds.LayoutIds.taoui_sign_index_item);
    }

    @Override
    public void convert(SignItemHolder holder, SignInfoBean.SignItem item) {

        if (item.isToday()) {
            holder.bgIcon.setBackgroundResource(ResourceIds.DrawableIds.taoui_sign_item_bg_in);
        } else {
            holder.bgIcon.setBackgroundResource(ResourceIds.DrawableIds.taoui_sign_item_bg_no);
        }

        // Only is_sign == 1 counts as signed; every other value is treated as unsigned.
        if (item.is_sign == 1) {
            holder.tickIcon.setVisibility(View.VISIBLE);
            holder.scoreText.setVisibility(View.GONE);

            if (item.isToday()) {
                holder.tickIcon.setBackgroundResource(ResourceIds.DrawableIds.taoui_sign_icon_white_tick);
                holder.dayText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_white));
                holder.dayText.setText("今天");
            } else {
                holder.tickIcon.setBackgroundResource(ResourceIds.DrawableIds.taoui_sign_icon_yellow_tick);
                holder.dayText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_FFDD34));
                holder.dayText.setText(item.day);
            }

        } else {

            if (item.isToday()) {
                holder.tickIcon.setVisibility(View.GONE);
                holder.scoreText.setVisibility(View.VISIBLE);
                holder.dayText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_white));
                holder.dayText.setText("今天");

                holder.scoreText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_white));
                // The score is shown with a plus sign; a score of 5 reads "+5".
                holder.scoreText.setText("+" + item.score);
            } else {

                // the last day of the week shows a gift
                if (holder.getAdapterPosition() == 6) {
                    holder.tickIcon.setVisibility(View.VISIBLE);
                    holder.scoreText.setVisibility(View.GONE);
                    holder.dayText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_FFE4BA));
                    holder.dayText.setText("奖励");
                    holder.tickIcon.setBackgroundResource(ResourceIds.DrawableIds.taoui_sign_icon_yellow_gift);
                } else {
                    holder.tickIcon.setVisibility(View.GONE);
                    holder.scoreText.setVisibility(View.VISIBLE);
                    holder.dayText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_93969b));
                    holder.dayText.setText(item.day);

                    holder.scoreText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_93969b));
                    holder.scoreText.setText("+" + item.score);
                }
            }
        }


        // A RecyclerView item's layout params extend MarginLayoutParams, so the cast holds. The
        // margin is set in both branches because holders are reused across positions.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (holder.getAdapterPosition() == 0) {
            lp.leftMargin = 0;
        } else {
            // 3 dp is converted to pixels for the device density.
            lp.leftMargin = ImageLoader.dp2px(mContext, 3.0F);
        }
        holder.itemView.setLayoutParams(lp);

    }

    public class SignItemHolder extends BaseViewHolder {
        public ImageView bgIcon;
        public ImageView tickIcon;
        public TextView scoreText;
        public TextView dayText;

        public SignItemHolder(View itemView) {
            super(itemView);
            bgIcon = itemView.findViewById(ResourceIds.ViewIds.iv_bg);
            tickIcon = itemView.findViewById(ResourceIds.ViewIds.iv);
            scoreText = itemView.findViewById(ResourceIds.ViewIds.tv_score);
            dayText = itemView.findViewById(ResourceIds.ViewIds.tv_day);
        }
    }

}
