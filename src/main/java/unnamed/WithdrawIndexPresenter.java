package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

/** The withdraw page: balances and the amounts on offer (GET /withdraw/home). */
public class WithdrawIndexPresenter extends BasePresenter<WithdrawIndexView> {

    public void requestWithdrawIndex() {
        addSubscription(getApiHelper().request(new WithdrawIndexApi(this), new BaseCallback<CommBean<WithdrawIndexBean>>() {
            @Override
            public void onSuccess(CommBean<WithdrawIndexBean> bean) {
                getView().showWithdrawIndex(bean.data, bean.getCode(), bean.getCode() == 0, bean.message);
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().showWithdrawIndex(null, code, false, message);
                }
            }
        }));
    }
}
