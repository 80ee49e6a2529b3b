/*
 * Forwards the finance-list response to the presenter's WithdrawListView, on success and on
 * failure, with a flag that is true when the code equals 0.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.FinanceListBean;

public class FinanceListCallback extends BaseCallback<CommBean<FinanceListBean>> {
    public final ExpendituresPresenter presenter;

    public FinanceListCallback(ExpendituresPresenter expendituresPresenter) {
        this.presenter = expendituresPresenter;
    }

    @Override
    public void onSuccess(CommBean<FinanceListBean> commBean) {
        ((WithdrawListView) ExpendituresPresenter.getView(this.presenter)).showFinanceList(commBean.data, commBean.getCode() == 0, commBean.code, commBean.message);
    }

    /**
     * The failure code is turned into text with i + "", so code 500 reaches the view as "500". The
     * data is null, and the flag is true only for code 0.
     */
    @Override
    public void onFailure(int i, String str, Object obj) {
        ((WithdrawListView) ExpendituresPresenter.getFailureView(this.presenter)).showFinanceList((FinanceListBean) null, i == 0, i + "", str);
    }
}
