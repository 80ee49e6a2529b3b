/*
 * Binds withdrawal history entries into rows of one item layout through BaseQuickAdapter. The
 * holder looks up its icon and four text views once at construction, and convert copies the
 * entry's type icon, text, time, amount and status text into them.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.withdraw.WithdrawHistoryBean;

import unnamed.ResourceIds;

public class ExpendituresAdapter
        extends BaseQuickAdapter<WithdrawHistoryBean.WithdrawBean, ExpendituresAdapter.WithdrawHolder> {

    public ExpendituresAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_expenditure);
    }

    @Override
    public void convert(WithdrawHolder helper, WithdrawHistoryBean.WithdrawBean item) {
        // Type "1" and type "2" each pick an icon. Any other type leaves the icon untouched, so a
        // reused row keeps the image it showed before.
        if ("1".equals(item.type)) {
            helper.getIconView().setImageResource(ResourceIds.DrawableIds.taoui_icon_zfb);
        } else if ("2".equals(item.type)) {
            helper.getIconView().setImageResource(ResourceIds.DrawableIds.taoui_wd_history_ye);
        }
        // Time, amount and status are shown as the bean's strings, with no formatting.
        helper.getTypeText().setText(item.text);
        helper.getTimeText().setText(item.create_time);
        helper.getAmountText().setText(item.amount);
        helper.getStatusText().setText(item.status_text);
    }

    /**
     * Caches the row's views so binding does no lookups. The private getters are still callable
     * from convert because Java lets a top-level class use the private members of its nested
     * classes.
     */
    public class WithdrawHolder extends BaseViewHolder {

        public ImageView iconView;
        public TextView typeText;
        public TextView timeText;
        public TextView amountText;
        public TextView statusText;

        public WithdrawHolder(View with) {
            super(with);
            iconView = with.findViewById(ResourceIds.ViewIds.iv);
            typeText = with.findViewById(ResourceIds.ViewIds.tv_type);
            timeText = with.findViewById(ResourceIds.ViewIds.tv_time);
            amountText = with.findViewById(ResourceIds.ViewIds.tv_amount);
            statusText = with.findViewById(ResourceIds.ViewIds.tv_status);
        }

        private ImageView getIconView() {
            return iconView;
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

        private TextView getStatusText() {
            return statusText;
        }
    }
}
