/*
 * Binds similar-goods items into cards with a picture, title, price, either a coupon or a discount
 * or neither, and an optional subsidy line. A width from setItemWidth is pushed into each bound
 * item's layout params. While measuredWidth is still 0, each bind posts a MeasureWidthTask built
 * from this adapter and the holder to run 100 ms later. The static methods read and write
 * measuredWidth and read the listener on an adapter passed in as an argument. The
 * OnItemSelectListener stored by setListener takes a position.
 */
package com.draratra.uisdk.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

import unnamed.ImageLoader;
import unnamed.MeasureWidthTask;
import unnamed.R;

public class SimilarAdapter extends BaseQuickAdapter<GoodsDetailBean.SimilarGood, SimilarAdapter.Holder> {

    /**
     * Stored by setListener and read through the static getListener; it stays null until
     * setListener is called.
     */
    public OnItemSelectListener listener;
    /**
     * 0 or less keeps the width from the item layout.
     */
    public int itemWidth;
    /**
     * 0 means no width has been stored yet, and convert keeps posting measurement tasks while it
     * stays 0.
     */
    public int measuredWidth = 0;

    public SimilarAdapter() {
        super(R.layout.taoui_item_similar);
    }

    public static int getMeasuredWidth(SimilarAdapter adapter) {
        return adapter.measuredWidth;
    }

    public static OnItemSelectListener getListener(SimilarAdapter adapter) {
        return adapter.listener;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in the same expression.
     */
    public static int setMeasuredWidth(SimilarAdapter adapter, int width) {
        adapter.measuredWidth = width;
        return width;
    }

    @Override
    public void convert(Holder holder, GoodsDetailBean.SimilarGood model) {
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = itemWidth;
            holder.itemView.setLayoutParams(params);
        }
        ImageLoader.load(mContext, model.pic_url, R.drawable.taoui_bg_default_iv_translute, holder.getPic());
        holder.getName().setText(model.front_title);
        holder.getPrice().setText("¥" + model.after_rebate_price);
        // A null or non-numeric coupon_money makes parseFloat throw, which is printed and leaves
        // the value at 0, and the check below treats that as no coupon.
        float couponMoney0 = 0;
        try {
            couponMoney0 = Float.parseFloat(model.coupon_money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A positive coupon hides the discount and shows the amount with a yuan suffix, e.g. "5"
        // becomes "5元". Otherwise the coupon is hidden and discount_value is shown only if it is
        // non-empty.
        if (!TextUtils.isEmpty(model.coupon_money) && !(couponMoney0 <= 0)) {
            holder.getDiscount().setVisibility(View.GONE);
            holder.getCoupon().setVisibility(View.VISIBLE);
            holder.getCoupon().setText(model.coupon_money + "元");
        } else {
            holder.getCoupon().setVisibility(View.GONE);
            if (TextUtils.isEmpty(model.discount_value)) {
                holder.getDiscount().setVisibility(View.GONE);
            } else {
                holder.getDiscount().setVisibility(View.VISIBLE);
                holder.getDiscount().setText(model.discount_value);
            }
        }
        float rebateMoney0 = 0;
        try {
            rebateMoney0 = Float.parseFloat(model.rebate_money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // INVISIBLE rather than GONE keeps the rebate line's space in the card, and the text is
        // cleared as well.
        if (TextUtils.isEmpty(model.rebate_money) || rebateMoney0 <= 0) {
            holder.getRebate().setVisibility(View.INVISIBLE);
            holder.getRebate().setText("");
        } else {
            holder.getRebate().setVisibility(View.VISIBLE);
            holder.getRebate().setText("补贴¥" + model.rebate_money);
        }
        // Width not known yet: measure once the item has been laid out
        if (measuredWidth == 0) {
            // Every bind made before a width is stored posts its own task, so several can be
            // pending at once.
            holder.itemView.postDelayed(new MeasureWidthTask(this, holder), 100L);
        }
    }

    public void setListener(OnItemSelectListener l) {
        listener = l;
    }

    public static class Holder extends BaseViewHolder {

        public ImageView ivPic;
        public TextView tvName;
        public TextView tvCoupon;
        public TextView tvDiscount;
        public TextView tvRebate;
        public TextView tvPrice;

        public Holder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvRebate = itemView.findViewById(R.id.tv_rebate);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        public ImageView getPic() {
            return ivPic;
        }

        public TextView getName() {
            return tvName;
        }

        public TextView getPrice() {
            return tvPrice;
        }

        public TextView getCoupon() {
            return tvCoupon;
        }

        public TextView getDiscount() {
            return tvDiscount;
        }

        public TextView getRebate() {
            return tvRebate;
        }

    }

    public interface OnItemSelectListener {

        void onItemSelect(int position);

    }

}
