/*
 * Binds flash-sale goods cards. convert loads a rounded picture, sets the title and an optional
 * subtitle, a progress bar with its text, sales and rebate labels, the final and struck-through
 * original prices, and a status button chosen by item_status. Each optional label is switched
 * between VISIBLE and GONE on both branches, so a reused holder does not keep the previous item's
 * state. The one corner radius in pixels is computed on the first bind and kept in a field.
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
import com.draratra.uisdk.weight.FastbuyProgressView;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class Fastbuy2Adapter extends BaseQuickAdapter<GoodsBean, Fastbuy2Adapter.Holder> {

    public int cornerRadius;

    public Fastbuy2Adapter() {
        super(ResourceIds.LayoutIds.taoui_item_fastbuy2);
    }

    @Override
    public void convert(Holder helper, GoodsBean item) {
        // 0 means not yet converted. The first bind turns 8dp into pixels once, for example 24px
        // at density 3, and later binds reuse it.
        if (cornerRadius == 0) {
            cornerRadius = ImageLoader.dp2px(mContext, 8.0F);
        }
        ImageLoader.loadRoundImage(mContext, item.pic_url,
                ResourceIds.DrawableIds.taoui_bg_default_iv_translute,
                cornerRadius,
                helper.getPicView());
        helper.getTitleText().setText(item.front_title);
        // Without a subtitle the title may wrap to two lines. With one, the title is held to a
        // single line and the subtitle takes the other.
        if (TextUtils.isEmpty(item.sub_title)) {
            helper.getSubTitleText().setVisibility(View.GONE);
            helper.getTitleText().setMaxLines(2);
        } else {
            helper.getSubTitleText().setVisibility(View.VISIBLE);
            helper.getSubTitleText().setText(item.sub_title);
            helper.getTitleText().setMaxLines(1);
        }
        // Status "2" hides the progress bar and its text entirely. Every other status shows both.
        if (!"2".equals(item.item_status)) {
            int value = item.progress;
            // At 5 or below the bar gets 0 and the text turns red. For example, progress 3 draws
            // an empty bar, while 6 passes 6 to the bar with white text. progress_txt is shown
            // unchanged either way.
            if (value <= 5) {
                helper.getProgressText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_red));
                value = 0;
            } else {
                helper.getProgressText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_white));
            }
            helper.getProgressView().setProgress(value);
            helper.getProgressText().setText(item.progress_txt);
            helper.getProgressView().setVisibility(View.VISIBLE);
            helper.getProgressText().setVisibility(View.VISIBLE);
        } else {
            helper.getProgressView().setVisibility(View.GONE);
            helper.getProgressText().setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.volume_txt)) {
            helper.getSellText().setVisibility(View.GONE);
        } else {
            helper.getSellText().setVisibility(View.VISIBLE);
            helper.getSellText().setText(item.volume_txt);
        }
        // rebate_money is parsed only to decide visibility. A non-numeric value logs the exception
        // and leaves rebate at 0, which hides the label. The label prints the original string, so
        // "3.50" stays "补贴¥3.50" rather than the float's "3.5".
        float rebate = 0;
        try {
            rebate = Float.parseFloat(item.rebate_money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (rebate > 0) {
            helper.getRebateText().setVisibility(View.VISIBLE);
            helper.getRebateText().setText("补贴¥" + item.rebate_money);
        } else {
            helper.getRebateText().setVisibility(View.GONE);
        }
        // The after-rebate price is always shown; it has no visibility toggle.
        helper.getAfterPriceText().setText(item.after_rebate_price);

        // The struck-through original price appears only when price is non-empty. The strike flag
        // is set only on the visible path, since the view is GONE otherwise.
        if (TextUtils.isEmpty(item.price)) {
            helper.getPriceText().setVisibility(View.GONE);
        } else {
            helper.getPriceText().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.getPriceText().setVisibility(View.VISIBLE);
            helper.getPriceText().setText("¥" + item.price);
        }

        // Statuses "1" and "2" show the arrow and right icon with different button backgrounds and
        // labels. Any other value falls to the sold-out look: the done icon is shown and the right
        // icon is hidden.
        switch (item.item_status) {
            case "1":
                helper.getDoneIcon().setVisibility(View.GONE);
                helper.getRightIcon().setVisibility(View.VISIBLE);
                helper.getBtnBgIcon().setImageResource(ResourceIds.DrawableIds.taoui_fastbuy_ing);
                helper.getStatusText().setText("马上抢");
                helper.getStatusText().setCompoundDrawables(null, null,
                        mContext.getResources().getDrawable(ResourceIds.DrawableIds.taoui_fastbuy_arrow_right),
                        null);
                break;
            case "2":
                // This hides the sales label again even if volume_txt set it visible above, so
                // status "2" overrides that earlier check.
                helper.getSellText().setVisibility(View.GONE);
                helper.getDoneIcon().setVisibility(View.GONE);
                helper.getRightIcon().setVisibility(View.VISIBLE);
                helper.getBtnBgIcon().setImageResource(ResourceIds.DrawableIds.taoui_fastbuy_next);
                helper.getStatusText().setText("先看看");
                helper.getStatusText().setCompoundDrawables(null, null,
                        mContext.getResources().getDrawable(ResourceIds.DrawableIds.taoui_fastbuy_arrow_right),
                        null);
                break;
            default:
                helper.getDoneIcon().setVisibility(View.VISIBLE);
                helper.getRightIcon().setVisibility(View.GONE);
                helper.getBtnBgIcon().setImageResource(ResourceIds.DrawableIds.taoui_fastbuy_sell_out);
                helper.getStatusText().setText("抢光了");
                // Passing all nulls clears the arrow that an earlier "1" or "2" bind may have left
                // on a reused holder.
                helper.getStatusText().setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Looks up the card's thirteen views once, so convert only reads fields.
     */
    public class Holder extends BaseViewHolder {
        public ImageView picView;
        public ImageView doneIcon;
        public TextView titleText;
        public TextView subTitleText;
        public FastbuyProgressView progressView;
        public TextView progressText;
        public TextView sellText;
        public TextView rebateText;
        public TextView afterPriceText;
        public TextView priceText;
        public ImageView rightIcon;
        public ImageView btnBgIcon;
        public TextView statusText;

        public Holder(View with) {
            super(with);
            picView = with.findViewById(ResourceIds.ViewIds.iv_pic);
            doneIcon = with.findViewById(ResourceIds.ViewIds.iv_done);
            titleText = with.findViewById(ResourceIds.ViewIds.tv_title);
            subTitleText = with.findViewById(ResourceIds.ViewIds.tv_sub_title);
            progressView = with.findViewById(ResourceIds.ViewIds.progress);
            progressText = with.findViewById(ResourceIds.ViewIds.tv_progress);
            sellText = with.findViewById(ResourceIds.ViewIds.tv_sell);
            afterPriceText = with.findViewById(ResourceIds.ViewIds.tv_after_price);
            priceText = with.findViewById(ResourceIds.ViewIds.tv_price);
            statusText = with.findViewById(ResourceIds.ViewIds.tv_status);
            rebateText = with.findViewById(ResourceIds.ViewIds.tv_rebate);
            rightIcon = with.findViewById(ResourceIds.ViewIds.iv_right);
            btnBgIcon = with.findViewById(ResourceIds.ViewIds.iv_btn_bg);
        }

        private ImageView getPicView() {
            return picView;
        }

        private TextView getTitleText() {
            return titleText;
        }

        private ImageView getRightIcon() {
            return rightIcon;
        }

        private ImageView getBtnBgIcon() {
            return btnBgIcon;
        }

        private TextView getStatusText() {
            return statusText;
        }

        private TextView getSubTitleText() {
            return subTitleText;
        }

        private TextView getProgressText() {
            return progressText;
        }

        private FastbuyProgressView getProgressView() {
            return progressView;
        }

        private TextView getSellText() {
            return sellText;
        }

        private TextView getRebateText() {
            return rebateText;
        }

        private TextView getAfterPriceText() {
            return afterPriceText;
        }

        private TextView getPriceText() {
            return priceText;
        }

        private ImageView getDoneIcon() {
            return doneIcon;
        }
    }
}
