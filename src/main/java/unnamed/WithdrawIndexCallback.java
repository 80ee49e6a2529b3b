/*
 * Passes the withdraw-index result to the WithdrawView obtained from ZfbBindPresenter, with the
 * code placed before the success flag. A response sends its data, with success meaning code 0.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

public class WithdrawIndexCallback extends BaseCallback<CommBean<WithdrawIndexBean>> {
    public final ZfbBindPresenter presenter;

    public WithdrawIndexCallback(ZfbBindPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(CommBean<WithdrawIndexBean> responseBody) {
        ((WithdrawView) ZfbBindPresenter.viewForResponse(presenter))
                .showWithdrawIndex(responseBody.data, responseBody.getCode(), responseBody.getCode() == 0,
                        responseBody.getMessage());
    }

    @Override
    public void onFailure(int code, String reason, Object extra) {
        ((WithdrawView)ZfbBindPresenter.viewForFailure(presenter))
                .showWithdrawIndex(null, code, false, reason);
    }
}
