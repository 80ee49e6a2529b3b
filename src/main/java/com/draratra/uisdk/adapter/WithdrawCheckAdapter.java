/*
 * Shows withdrawal amount tiles whose look depends on three flags of each item. isEdit turns the
 * tile into an empty custom-amount entry, is_enough equal to "1" enables it, and isSelected then
 * switches it between red and black. Each bind attaches a WithdrawClickListener given this
 * adapter, the holder and the item. The caller's OnMoneyClickListener is stored here and reached
 * through the static getter.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;
import unnamed.WithdrawClickListener;

public class WithdrawCheckAdapter extends BaseQuickAdapter<WithdrawIndexBean.WithdrawMoney, WithdrawCheckAdapter.ViewHolder> {

    public WithdrawCheckAdapter() {
        super(ResourceIds.Layout.taoui_item_withdraw_check);
    }

    /**
     * Stays null until setItemOnClickListener is called, so readers of getItemClickListener must
     * allow for null.
     */
    public OnMoneyClickListener itemClickListener = null;

    public static OnMoneyClickListener getItemClickListener(WithdrawCheckAdapter adapter) {
        return adapter.itemClickListener;
    }

    public void setItemOnClickListener(OnMoneyClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder helper, WithdrawIndexBean.WithdrawMoney item) {
        // A custom tile clears the amount and removes the unit's padding. A fixed tile shows the
        // amount with 元 and a 4dp top padding on the unit, so recycled views must reset both in
        // every branch.
        if (item.isEdit) {
            ViewHolder.getMoneyView(helper).setText("");
            ViewHolder.getUnitView(helper).setText("自定义");
            ViewHolder.getUnitView(helper).setPadding(0, 0, 0, 0);
        } else {
            ViewHolder.getUnitView(helper).setText("元");
            ViewHolder.getUnitView(helper).setPadding(0, ImageLoader.dpToPx(mContext, 4), 0, 0);
            ViewHolder.getMoneyView(helper).setText(item.money);
        }

        // Any value but the string "1", including null, disables the tile and greys both texts,
        // whatever isSelected holds.
        if ("1".equals(item.is_enough)) {
            ViewHolder.getContainer(helper).setEnabled(true);
            if (item.isSelected) {
                ViewHolder.getMoneyView(helper).setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_red));
                ViewHolder.getUnitView(helper).setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_red));
                ViewHolder.getContainer(helper).setSelected(true);
            } else {
                ViewHolder.getMoneyView(helper).setTextColor(mContext.getResources().getColor(ResourceIds.Color.comres_black));
                ViewHolder.getUnitView(helper).setTextColor(mContext.getResources().getColor(ResourceIds.Color.comres_black));
                ViewHolder.getContainer(helper).setSelected(false);
            }
        } else {
            ViewHolder.getMoneyView(helper).setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_light2));
            ViewHolder.getUnitView(helper).setTextColor(mContext.getResources().getColor(ResourceIds.Color.taoui_text_light2));
            ViewHolder.getContainer(helper).setEnabled(false);
        }

        //点击事件
        ViewHolder.getContainer(helper).setOnClickListener(new WithdrawClickListener(this, helper, item));
    }

    /**
     * Keeps the amount, unit and clickable container views found once at construction.
     */
    public class ViewHolder extends BaseViewHolder {
        public TextView tvMoney;
        public TextView tvUnit;
        public LinearLayout moneyContainer;

        public ViewHolder(View view) {
            super(view);
            tvMoney = (TextView) view.findViewById(ResourceIds.Id.tv_money);
            tvUnit = (TextView) view.findViewById(ResourceIds.Id.tv_y);
            moneyContainer = (LinearLayout) view.findViewById(ResourceIds.Id.lin);
        }

        public static TextView getMoneyView(ViewHolder holder) {
            return holder.tvMoney;
        }

        public static TextView getUnitView(ViewHolder holder) {
            return holder.tvUnit;
        }

        public static LinearLayout getContainer(ViewHolder holder) {
            return holder.moneyContainer;
        }
    }

    public interface OnMoneyClickListener {
        /**
         * Receives the tapped position and the amount item.
         */
        void onMoneyClick(int position, WithdrawIndexBean.WithdrawMoney money);
    }
}
