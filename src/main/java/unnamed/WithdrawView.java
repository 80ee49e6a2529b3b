/*
 * View callbacks for the withdraw index and withdraw account results.
 */
package unnamed;

import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

public interface WithdrawView extends BaseView {

    void showWithdrawIndex(WithdrawIndexBean withdrawInfo, int errorCode, boolean isFresh, String errorMsg);

    /**
     * Takes isFresh before errorCode, the reverse of showWithdrawIndex, so check argument order
     * when calling.
     */
    void showWithdrawAccount(WithdrawAccounBean accountInfo, boolean isFresh, int errorCode, String errorMsg);

}
