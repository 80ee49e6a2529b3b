package unnamed;

import com.evlaza.library_comres.bean.balance.BalanceGoodsBean;

/** The balance goods page: a page of goods bought with the balance, and the balance itself. */
public interface BalanceView extends BaseView {
    /** statusCode is the reply's code as text ("403" when the login is missing). */
    void onBalanceLoaded(BalanceGoodsBean balanceGoodsBean, boolean success, String statusCode, String message);
}
