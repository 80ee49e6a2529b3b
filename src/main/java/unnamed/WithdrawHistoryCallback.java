/*
 * Forwards withdrawal history to the presenter's WithdrawListView. A response passes the data, a
 * success flag that is true for code 0, and the raw code and message fields. A failed call passes
 * null data, with the numeric code turned into text.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawHistoryBean;

public class WithdrawHistoryCallback extends BaseCallback<CommBean<WithdrawHistoryBean>> {
    public final ExpendituresPresenter owner;

    public WithdrawHistoryCallback(ExpendituresPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommBean<WithdrawHistoryBean> withdrawHistoryBeanCommBean) {
        ((WithdrawListView) ExpendituresPresenter.viewForResult(owner)).showWithdrawHistory(withdrawHistoryBeanCommBean.data, withdrawHistoryBeanCommBean.getCode() == 0, withdrawHistoryBeanCommBean.code, withdrawHistoryBeanCommBean.message);
    }

    /**
     * The int code is concatenated into a string, so 500 becomes "500", to fit the same parameter
     * the success path fills from the response's code field.
     */
    @Override
    public void onFailure(int code, String msg, Object o) {
        ((WithdrawListView) ExpendituresPresenter.viewForError(owner)).showWithdrawHistory(null, code == 0, code+"", msg);
    }
}
