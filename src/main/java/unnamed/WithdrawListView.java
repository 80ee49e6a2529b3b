/*
 * View callbacks for withdrawal history and finance list results. Each result comes with a hasMore
 * flag, the load type and a key.
 */
package unnamed;

import com.evlaza.library_comres.bean.withdraw.FinanceListBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawHistoryBean;

public interface WithdrawListView extends BaseView {
    void showWithdrawHistory(WithdrawHistoryBean userBean, boolean hasMore, String loadType, String key);

    void showFinanceList(FinanceListBean walletBean, boolean hasMore, String loadType, String key);
}
