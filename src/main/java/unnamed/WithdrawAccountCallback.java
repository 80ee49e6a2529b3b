/*
 * Passes the withdraw-account result to the WithdrawView2 obtained from WithdrawPresenter. A
 * response sends its data, code and message, with success meaning code 0; a failure sends null
 * data.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;

public class WithdrawAccountCallback extends BaseCallback<CommBean<WithdrawAccounBean>> {
    public final WithdrawPresenter presenter;

    public WithdrawAccountCallback(WithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<WithdrawAccounBean> bean) {
        ((WithdrawView2)WithdrawPresenter.viewForResponse(presenter))
                .onAccountResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((WithdrawView2)WithdrawPresenter.viewForFailure(presenter))
                .onAccountResult(null, code == 0, code, message);
    }
}
