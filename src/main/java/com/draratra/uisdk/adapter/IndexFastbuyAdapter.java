/*
 * Fills one goods row: coupon price, rounded picture, optional subsidy label, optional front
 * title, struck-through original price and a finished marker. The adapter is built with its item
 * list, and the list library calls convert once per bound row. Each Holder looks up its row's
 * views once in its constructor, and convert reaches them through the static getters. cornerRadius
 * is shared by all rows: the first bind computes it and later binds reuse it.
 */
package com.draratra.uisdk.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.GoodsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ImageLoader;
import unnamed.ResourceIds.DrawableIds;
import unnamed.ResourceIds.IdIds;
import unnamed.ResourceIds.LayoutIds;

public class IndexFastbuyAdapter extends BaseQuickAdapter<GoodsBean, IndexFastbuyAdapter.Holder> {
    /**
     * Corner radius in pixels for the picture; 0 means not computed yet.
     */
    public int cornerRadius;

    public IndexFastbuyAdapter(List<GoodsBean> list) {
        super(LayoutIds.taoui_item_index_fastbuy_good, list);
    }

    /**
     * Every branch sets both text and visibility, so a reused row never keeps the previous item's
     * label, title, price or marker.
     */
    @Override
    public void convert(Holder helper, GoodsBean item) {
        // On first bind 7dp becomes pixels (e.g. 14px at density 2) and is kept; a non-zero value
        // set from outside is used as is.
        if (cornerRadius == 0) {
            cornerRadius = ImageLoader.dpToPx(mContext, 7.0F);
        }
        IndexFastbuyAdapter.Holder.getAfterPriceView(helper).setText("¥" + item.after_rebate_price);
        ImageLoader.loadImage(mContext, item.pic_url, DrawableIds.taoui_bg_default_iv, DrawableIds.taoui_bg_default_iv,
                cornerRadius,
                RoundedCornersTransformation.CornerType.ALL,
                null, null, ImageView.ScaleType.FIT_CENTER,
                null, null, IndexFastbuyAdapter.Holder.getPicView(helper));


        // A null or empty rebate_money hides the label; otherwise it reads "补贴¥" plus the amount,
        // e.g. "补贴¥3".
        if (TextUtils.isEmpty(item.rebate_money)) {
            IndexFastbuyAdapter.Holder.getRebateView(helper).setVisibility(View.GONE);
        } else {
            IndexFastbuyAdapter.Holder.getRebateView(helper).setText("补贴¥" + item.rebate_money);
            IndexFastbuyAdapter.Holder.getRebateView(helper).setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.front_title)) {
            IndexFastbuyAdapter.Holder.getNameView(helper).setVisibility(View.GONE);
        } else {
            IndexFastbuyAdapter.Holder.getNameView(helper).setText(item.front_title);
            IndexFastbuyAdapter.Holder.getNameView(helper).setVisibility(View.VISIBLE);
        }

        // price stays 0 when item.price is null or not a number (the stack trace is printed and
        // binding goes on); "12.5" gives 12.5.
        float price = 0;
        try {
            price = Float.parseFloat(item.price);
        } catch (NumberFormatException | NullPointerException e1) {
            e1.printStackTrace();
        }
        // The original price shows only when there is no front title and it parsed above 0, so the
        // title and the struck price are never both visible; "0" or "abc" hides it.
        if (TextUtils.isEmpty(item.front_title) && price > 0) {
            IndexFastbuyAdapter.Holder.getPriceView(helper).setVisibility(View.VISIBLE);
            // Paint.setFlags replaces the whole flag set with the strike-through flag, rather than
            // adding to the existing flags.
            IndexFastbuyAdapter.Holder.getPriceView(helper).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
            IndexFastbuyAdapter.Holder.getPriceView(helper).setText("¥" + item.price);
        } else {
            IndexFastbuyAdapter.Holder.getPriceView(helper).setVisibility(View.GONE);
        }

        // Only item_status "3" shows the marker; any other value, null included, hides it.
        if ("3".equals(item.item_status)) {
            IndexFastbuyAdapter.Holder.getDoneView(helper).setVisibility(View.VISIBLE);
        } else {
            IndexFastbuyAdapter.Holder.getDoneView(helper).setVisibility(View.GONE);
        }
    }

    public class Holder extends BaseViewHolder {
        public ImageView picView;
        public TextView nameView; // 前置标题
        public TextView priceView; // 原价
        public TextView afterPriceView; // 券后价
        public TextView rebateView;
        public View doneView;

        public Holder(View view) {
            super(view);
            picView = view.findViewById(IdIds.iv_pic);
            nameView = view.findViewById(IdIds.tv_name);
            priceView = view.findViewById(IdIds.tv_price);
            afterPriceView = view.findViewById(IdIds.tv_after_price);
            rebateView = view.findViewById(IdIds.tv_rebate);
            doneView = view.findViewById(IdIds.iv_done);
        }

        public static TextView getAfterPriceView(Holder holder) {
            return holder.afterPriceView;
        }

        public static ImageView getPicView(Holder holder) {
            return holder.picView;
        }

        public static TextView getRebateView(Holder holder) {
            return holder.rebateView;
        }

        public static TextView getNameView(Holder holder) {
            return holder.nameView;
        }

        public static TextView getPriceView(Holder holder) {
            return holder.priceView;
        }

        public static View getDoneView(Holder holder) {
            return holder.doneView;
        }
    }
}
