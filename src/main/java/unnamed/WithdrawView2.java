package unnamed;

import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

/** The Alipay withdrawal page (AlipayWithdrawActivity): the bound account, and the withdrawal. */
public interface WithdrawView2 extends BaseView {

    void onAccountResult(WithdrawAccounBean account, boolean success, int code, String message);

    /** Code 30003: the account has already withdrawn today. */
    void onWithdrawResult(WithdrawIndexBean data, boolean success, int code, String message);
}
