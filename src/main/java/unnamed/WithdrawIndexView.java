/*
 * View callback that receives the withdraw index data together with the currentUsed, isAdd and key
 * values passed by the caller.
 */
package unnamed;

import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

public interface WithdrawIndexView extends BaseView {
    void showWithdrawIndex(WithdrawIndexBean userBean, int currentUsed, boolean isAdd, String key);

}
