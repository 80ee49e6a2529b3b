/*
 * Click handler for one withdraw amount in WithdrawCheckAdapter: it passes the amount and the
 * holder's position to the adapter's item listener, when one is set.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;
import com.draratra.uisdk.adapter.WithdrawCheckAdapter;

public class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawCheckAdapter adapter;
    public final WithdrawCheckAdapter.ViewHolder holder;
    public final WithdrawIndexBean.WithdrawMoney money;

    public WithdrawClickListener(WithdrawCheckAdapter adapter, WithdrawCheckAdapter.ViewHolder holder, WithdrawIndexBean.WithdrawMoney money) {
        this.adapter = adapter;
        this.holder = holder;
        this.money = money;
    }


    @Override
    public void onClick(View v) {
        if (WithdrawCheckAdapter.getItemClickListener(adapter) != null) {
            // The position is read at click time through getAdapterPosition, so it reflects moves
            // since binding; RecyclerView returns NO_POSITION (-1) while the item is pending
            // layout.
            WithdrawCheckAdapter.getItemClickListener(adapter).onMoneyClick(holder.getAdapterPosition(), money);
        }
    }

}
