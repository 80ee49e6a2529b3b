/*
 * Binds finance entries into rows that show text, creation time and amount, coloring the amount by
 * the is_minus flag. The holder looks up its three text views once, and convert copies the bean's
 * strings unchanged before picking the amount color.
 */
package com.draratra.uisdk.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.withdraw.FinanceListBean;

import unnamed.ResourceIds;

public class IncomesAdapter
        extends BaseQuickAdapter<FinanceListBean.FinanceBean, IncomesAdapter.Holder> {

    public IncomesAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_income);
    }

    @Override
    public void convert(Holder helper, FinanceListBean.FinanceBean item) {
        helper.getTypeText().setText(item.text);
        helper.getTimeText().setText(item.create_time);
        helper.getAmountText().setText(item.amount);

        // Only is_minus equal to 1 gets the red resource color. Every other value, including 0,
        // gets the fixed literal color.
        if (item.is_minus != 1) {
            // parseColor turns the #RRGGBB literal into an opaque ARGB int on each bind.
            helper.getAmountText().setTextColor(Color.parseColor("#2CB46F"));
        } else {
            helper.getAmountText().setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_red));
        }
    }

    public class Holder extends BaseViewHolder {
        public TextView typeText;
        public TextView timeText;
        public TextView amountText;

        public Holder(View with) {
            super(with);
            typeText = with.findViewById(ResourceIds.ViewIds.tv_type);
            timeText = with.findViewById(ResourceIds.ViewIds.tv_time);
            amountText = with.findViewById(ResourceIds.ViewIds.tv_amount);
        }

        private TextView getTypeText() {
            return typeText;
        }

        private TextView getTimeText() {
            return timeText;
        }

        private TextView getAmountText() {
            return amountText;
        }
    }
}
