/*
 * Binds order beans into list rows, showing the paid time, a platform label and logo, and a
 * container filled with one inflated goods view per item. convert clears and refills the container
 * each time a row is bound, and delegates each goods view to addGoodView. If an order has no
 * item_list, the order bean itself is rendered as the single goods entry, so orders and goods
 * share the SubsidyOrderBean type. subsidyMode only changes the wording shown for invalid orders.
 * Copy and explain taps are handed to listener objects built with this adapter and the goods bean.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.order.SubsidyOrderBean;

import unnamed.CopyClickListener;
import unnamed.ExplainClickListener;
import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class SubsidyOrderAdapter extends BaseQuickAdapter<SubsidyOrderBean, SubsidyOrderAdapter.OrderHolder> {
    /**
     * Read only in addGoodView's fallback branch: 1 shows 无补贴, and any other value, not just 2,
     * shows 无收益.
     */
    public int subsidyMode = 1;//默认领补贴，1：领补贴 2：领收益

    public SubsidyOrderAdapter() {
        super(ResourceIds.Layout.taoui_item_subsidy_order);
    }

    /**
     * Gives code outside the adapter's class hierarchy access to the inherited mContext, which
     * addGoodView also uses for inflating, image loading and colours.
     */
    public static Context getAdapterContext(SubsidyOrderAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns null until setItemListener has been called.
     */
    public static OnOrderClickListener getItemListener(SubsidyOrderAdapter adapter) {
        return adapter.itemListener;
    }

    /**
     * Same row layout as the default constructor, but with the subsidyMode chosen up front instead
     * of the default 1.
     */
    public SubsidyOrderAdapter(int subsidyMode) {
        super(ResourceIds.Layout.taoui_item_subsidy_order);
        this.subsidyMode = subsidyMode;
    }

    @Override
    public void convert(OrderHolder holder, SubsidyOrderBean bean) {
        OrderHolder.getOrderTimeView(holder).setText(bean.tb_paid_time);

        // A null order_src is switched on as an empty string. Any code not
        // listed here, including "1", is labelled 淘宝.
        switch (bean.order_src == null ? "" : bean.order_src) {
            case "2"://饿了么
                OrderHolder.getTypeView(holder).setText("饿了么");
                break;
            case "3"://京东
                OrderHolder.getTypeView(holder).setText("京东商城");
                break;
            case "4"://拼多多
                OrderHolder.getTypeView(holder).setText("拼多多");
                break;
            case "5"://唯品会
                OrderHolder.getTypeView(holder).setText("唯品会");
                break;
            case "6"://苏宁易购
                OrderHolder.getTypeView(holder).setText("苏宁易购");
                break;
            default://淘宝
                OrderHolder.getTypeView(holder).setText("淘宝");
                break;
        }
        // The logo falls back to the translucent default drawable as its placeholder.
        ImageLoader.loadImage(mContext, bean.order_src_logo, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, OrderHolder.getTypeIconView(holder));

        // Rows are recycled, so the goods views from the order previously bound to this holder
        // must be removed, or they would pile up under the new order.
        OrderHolder.getGoodsContainer(holder).removeAllViews();

        // An order with three items gets three child views, and an order with a null or empty
        // item_list gets exactly one, built from the order bean.
        if (bean.item_list != null && bean.item_list.size() > 0) {
            for (int i = 0; i < bean.item_list.size(); i++) {
                addGoodView(OrderHolder.getGoodsContainer(holder), bean.item_list.get(i));
            }
        } else {
            addGoodView(OrderHolder.getGoodsContainer(holder), bean);
        }
    }


    /**
     * 给容纳商品的容器添加商品布局
     */
    public void addGoodView(LinearLayout container, final SubsidyOrderBean pbss) {
        // With a null parent and attachToRoot false, the root's XML layout attributes are not
        // applied, and the view is attached only by the addView call at the end.
        View childView = LayoutInflater.from(mContext).inflate(ResourceIds.Layout.taoui_item_order_good, null, false);
        ImageView iv_pic = (ImageView) childView.findViewById(ResourceIds.Id.iv_pic);
        TextView tv_title = (TextView) childView.findViewById(ResourceIds.Id.tv_title);
        TextView tv_pay = (TextView) childView.findViewById(ResourceIds.Id.tv_pay);
        TextView tv_subsidy = (TextView) childView.findViewById(ResourceIds.Id.tv_subsidy);
        TextView tv_order_status = (TextView) childView.findViewById(ResourceIds.Id.tv_order_status);
        ImageView iv_explain = (ImageView) childView.findViewById(ResourceIds.Id.iv_explain);
        TextView tv_order_num = (TextView) childView.findViewById(ResourceIds.Id.tv_order_num);
        TextView tv_copy = (TextView) childView.findViewById(ResourceIds.Id.tv_copy);

        ImageLoader.loadImage(mContext, pbss.pic_url, ResourceIds.DrawableIds.taoui_bg_default_iv, iv_pic);
        tv_title.setText(pbss.front_title);
        tv_pay.setText("支付 ¥" + pbss.alipay_total_price);
        // This text is overwritten in the fallback branch below, so rebate_text shows only for
        // status 1 or 2.
        tv_subsidy.setText(pbss.rebate_text);
        // Only the strings "1" and "2" count as live orders with red subsidy text. Any other
        // value, including null, greys the text, replaces it with the mode-dependent no-subsidy
        // wording and marks the order invalid.
        if ("1".equals(pbss.rebate_status)) {
            tv_subsidy.setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_red));
            tv_order_status.setText("已下单");
        } else if ("2".equals(pbss.rebate_status)) {
            tv_subsidy.setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_red));
            tv_order_status.setText("已确认收货");
        } else {
            tv_subsidy.setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_light));
            if (subsidyMode == 1)
                tv_subsidy.setText("无补贴");
            else
                tv_subsidy.setText("无收益");
            tv_order_status.setText("订单失效");
        }
        tv_order_num.setText("订单号: " + pbss.trade_id);
        // Each goods view gets its own listener instance bound to its bean, so a tap acts on that
        // goods entry rather than the whole order.
        tv_copy.setOnClickListener(new CopyClickListener(this, pbss));

        iv_explain.setOnClickListener(new ExplainClickListener(this, pbss, iv_explain));

        // The icon shows when either rebate amount is non-empty and not exactly "0". The check
        // compares strings, so platform "0" with myself "1.5" shows it, both "0" or empty hides
        // it, and "0.00" still counts as non-zero.
        if ((!TextUtils.isEmpty(pbss.rebate_money_platform) && !pbss.rebate_money_platform.equals("0"))
                || (!TextUtils.isEmpty(pbss.rebate_money_myself) && !pbss.rebate_money_myself.equals("0")))
            iv_explain.setVisibility(View.VISIBLE);
        else
            iv_explain.setVisibility(View.GONE);
        container.addView(childView);
    }


    /**
     * Looks up the four row views once per holder so that convert does not repeat findViewById.
     */
    public class OrderHolder extends BaseViewHolder {
        public ImageView ivType;
        public TextView tvType;
        public TextView tvOrderTime;
        public LinearLayout linGood;

        public OrderHolder(View view) {
            super(view);
            this.ivType = (ImageView) view.findViewById(ResourceIds.Id.iv_type);
            this.tvType = (TextView) view.findViewById(ResourceIds.Id.tv_type);
            this.tvOrderTime = (TextView) view.findViewById(ResourceIds.Id.tv_order_time);
            this.linGood = (LinearLayout) view.findViewById(ResourceIds.Id.lin_good);
        }

        public static TextView getOrderTimeView(OrderHolder holder) {
            return holder.tvOrderTime;
        }

        public static TextView getTypeView(OrderHolder holder) {
            return holder.tvType;
        }

        public static ImageView getTypeIconView(OrderHolder holder) {
            return holder.ivType;
        }

        public static LinearLayout getGoodsContainer(OrderHolder holder) {
            return holder.linGood;
        }
    }

    /**
     * Set through setItemListener and read through getItemListener.
     */
    public OnOrderClickListener itemListener;

    public interface OnOrderClickListener {
        void onItemClick(int[] coordinate, SubsidyOrderBean bean);
    }

    public void setItemListener(OnOrderClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
