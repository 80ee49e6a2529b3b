/*
 * Binds GoodsBean entries into product cards showing a picture, title, score and prices. convert
 * picks one of two card looks from money: empty or "0" money hides the cash price views and uses
 * one background, and any other value shows them with the money text on another background. Stock
 * from num and the savings text from save_money then toggle further views. The holder looks each
 * view up once and hands it out through its getters.
 */
package com.draratra.uisdk.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.utils.GoodsUtils;

import unnamed.ImageLoader;
import unnamed.R;

public class SignIndexAdapter extends BaseQuickAdapter<GoodsBean, SignIndexAdapter.SignGoodHolder> {

    public SignIndexAdapter() {
        super(R.layout.taoui_sign_good_item);
    }

    @Override
    public void convert(SignGoodHolder helper, GoodsBean item) {
        // The picture is loaded with rounded corners of 8 dp, converted to pixels for the current
        // screen density, and a default drawable as placeholder.
        ImageLoader.loadRounded(mContext, item.pic_url, R.drawable.taoui_bg_default_iv, ImageLoader.dpToPx(mContext, 8.0F), helper.getPic());
        String bgRes = item.title_tag;
        helper.getTitle().setText(item.front_title);
        helper.getScore().setText(item.score);
        // showTV0Y marks cards that cost no money and are still in stock, and the tv0y view is
        // shown only when both hold. For example, money "0" and num "5" show it, while money "0"
        // and num "0" hide it.
        boolean showTV0Y = false;
        // Both branches set every view they touch, so a reused holder does not keep the look of
        // the item it showed before.
        if (TextUtils.isEmpty(item.money) || "0".equals(item.money)) {
            helper.getPrice().setVisibility(View.GONE);
            helper.getYuan().setVisibility(View.GONE);
            helper.getAddTime().setVisibility(View.GONE);
            helper.getTime().setText("金币");
            helper.getBackground().setBackgroundResource(R.drawable.taoui_bg_sign_item_0);
            showTV0Y = true;
        } else {
            helper.getPrice().setVisibility(View.VISIBLE);
            helper.getYuan().setVisibility(View.VISIBLE);
            helper.getAddTime().setVisibility(View.VISIBLE);
            helper.getTime().setText("金币");
            helper.getBackground().setBackgroundResource(R.drawable.taoui_white_r12);
            helper.getPrice().setText(item.money);
        }
        // An empty or "0" num shows the ivNull image and clears showTV0Y, even for items with zero
        // money.
        if (!TextUtils.isEmpty(item.num) && !"0".equals(item.num)) {
            helper.getNull().setVisibility(View.GONE);
        } else {
            helper.getNull().setVisibility(View.VISIBLE);
            showTV0Y = false;
        }
        if (showTV0Y) {
            helper.getTv0y().setVisibility(View.VISIBLE);
        } else {
            helper.getTv0y().setVisibility(View.GONE);
        }
        // The savings line appears only for a non-empty save_money, as a fixed label followed by ¥
        // and the value.
        if (TextUtils.isEmpty(item.save_money)) {
            helper.getSave().setVisibility(View.GONE);
        } else {
            helper.getSave().setText("兑换立省¥" + item.save_money);
            helper.getSave().setVisibility(View.VISIBLE);
        }
        // Joins the shop type from GoodsUtils with ¥ and zk_final_price, so a price of 19.9 shows
        // as the type text followed by "¥19.9".
        helper.getOtherPrice().setText(GoodsUtils.getShopType(item) + "¥" + item.zk_final_price);
    }

    public class SignGoodHolder extends BaseViewHolder {

        public ImageView ivPic, ivBackground, ivNull;
        public TextView tvTitle, tvOtherPrice, tvPrice, tvTime, tvScore, tvAddTime, tvYuan, tvSave;
        public View tv0y;

        /**
         * All views are found once per holder, so convert only reads fields.
         */
        public SignGoodHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.iv_bg);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOtherPrice = itemView.findViewById(R.id.tv_other_price);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time2);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvAddTime = itemView.findViewById(R.id.tv_time_jia);
            tvYuan = itemView.findViewById(R.id.tv_yuan);
            ivNull = itemView.findViewById(R.id.iv_null);
            tv0y = itemView.findViewById(R.id.tv_0y);
            tvSave = itemView.findViewById(R.id.tv_save);
        }

        private ImageView getPic() {
            return ivPic;
        }

        private TextView getTitle() {
            return tvTitle;
        }

        public TextView getSave() {
            return tvSave;
        }

        private TextView getOtherPrice() {
            return tvOtherPrice;
        }

        private TextView getScore() {
            return tvScore;
        }

        private TextView getPrice() {
            return tvPrice;
        }

        private TextView getYuan() {
            return tvYuan;
        }

        private TextView getAddTime() {
            return tvAddTime;
        }

        private TextView getTime() {
            return tvTime;
        }

        private ImageView getBackground() {
            return ivBackground;
        }

        private ImageView getNull() {
            return ivNull;
        }

        private View getTv0y() {
            return tv0y;
        }

    }

}
