/*
 * Lays out promotion red packets as a row of tickets joined by a connector line. convert picks one
 * of two ticket panels and its label from packet_status. It then uses the row's position to decide
 * which end caps show and how the line is constrained, so the line starts at the first ticket and
 * stops at the last. Every status branch sets the visibility of both panels, since holders are
 * reused for other items.
 */
package com.draratra.uisdk.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.PromotionBean;

import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class PromotionRedAdapter extends BaseQuickAdapter<PromotionBean.PacketBean, PromotionRedAdapter.Holder> {
    public PromotionRedAdapter() {
        super(ResourceIds.layout.taoui_item_promotion_red);
    }

    @Override
    public void convert(Holder helper, PromotionBean.PacketBean item) {
        helper.titleView.setText(item.title);
        helper.dateView.setText(item.dh_txt);
        // The values mean 1 = claimable, 2 = claimed and 4 = not started. Any other value, 3
        // included, is treated as expired.
        int packetStatus = item.packet_status;
        if (packetStatus == 1) {
            //可领取
            helper.redView1.setVisibility(View.VISIBLE);
            // Alpha is reset to full here because the expired branch dims the same panel to 0.65,
            // and a recycled holder would otherwise stay faded.
            helper.redView1.setAlpha(1.0f);
            helper.redView2.setVisibility(View.GONE);
            helper.packetView1.setText(item.packet);
            helper.statusView1.setText("领取");
        } else if (packetStatus == 2) {
            //已领取
            helper.redView1.setVisibility(View.GONE);
            // Claimed packets use the second panel, which has its own amount and label views,
            // while the first panel is hidden.
            helper.redView2.setVisibility(View.VISIBLE);
            helper.packetView2.setText(item.packet);
            helper.statusView2.setText("已领取");
        } else if (packetStatus == 4) {
            //未开始
            helper.redView1.setVisibility(View.VISIBLE);
            helper.redView1.setAlpha(1.0f);
            helper.redView2.setVisibility(View.GONE);
            helper.packetView1.setText(item.packet);
            helper.statusView1.setText("未开始");
        } else {
            //已过期
            helper.redView1.setVisibility(View.VISIBLE);
            helper.redView1.setAlpha(0.65f);
            helper.redView2.setVisibility(View.GONE);
            helper.packetView1.setText(item.packet);
            helper.statusView1.setText("时间已过");
        }
        // The first row shows the left cap and runs the line from the ticket background (iv_bg) to
        // the parent's right edge, inset 10dp from the ticket's left. With only one item, position
        // 0 wins this check, so the last-row branch never runs and no right cap appears.
        if (helper.getAdapterPosition()==0){
            helper.leftView.setVisibility(View.VISIBLE);
            helper.rightView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.lineView.getLayoutParams();
            layoutParams.leftToLeft=ResourceIds.id.iv_bg;
            layoutParams.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.leftMargin=ImageLoader.dip2px(AppManager.getApplication(),10.0f);
            layoutParams.rightMargin=0;
            helper.lineView.setLayoutParams(layoutParams);
        }else if (helper.getAdapterPosition()==getItemCount()-1){
            helper.leftView.setVisibility(View.GONE);
            helper.rightView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.lineView.getLayoutParams();
            layoutParams.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight=ResourceIds.id.iv_bg;
            layoutParams.rightMargin=ImageLoader.dip2px(AppManager.getApplication(),10.0f);
            layoutParams.leftToRight=ConstraintLayout.LayoutParams.PARENT_ID;

            helper.lineView.setLayoutParams(layoutParams);
        }else{
            helper.leftView.setVisibility(View.GONE);
            helper.rightView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.lineView.getLayoutParams();
            layoutParams.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightMargin=0;
            layoutParams.leftToRight=ConstraintLayout.LayoutParams.PARENT_ID;
            helper.lineView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holds two alternate ticket panels, each with amount and status text. It also holds the
     * connector line, both end caps, and the shared title and date views.
     */
    public class Holder extends BaseViewHolder {
        public View lineView;
        public View leftView;
        public View rightView;
        public TextView titleView;
        public View redView1;
        public TextView packetView1;
        public TextView statusView1;
        public View redView2;
        public TextView packetView2;
        public TextView statusView2;
        public TextView dateView;

        public Holder(View view) {
            super(view);
            titleView = view.findViewById(ResourceIds.id.tv_red_name);
            redView1 = view.findViewById(ResourceIds.id.con_red_1);
            packetView1 = view.findViewById(ResourceIds.id.tv_red);
            statusView1 = view.findViewById(ResourceIds.id.tv_red_status);
            redView2 = view.findViewById(ResourceIds.id.con_red_2);
            packetView2 = view.findViewById(ResourceIds.id.tv_red_2);
            statusView2 = view.findViewById(ResourceIds.id.tv_red_status_2);
            lineView = view.findViewById(ResourceIds.id.iv_line);
            leftView = view.findViewById(ResourceIds.id.iv_l);
            rightView = view.findViewById(ResourceIds.id.iv_r);
            dateView=view.findViewById(ResourceIds.id.tv_date);
        }
    }
}
