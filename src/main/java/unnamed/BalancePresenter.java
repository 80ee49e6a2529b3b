package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.balance.BalanceGoodsBean;

/** Pages of the goods a user can take with the balance (GET /special/amountitems, login required). */
public class BalancePresenter extends BasePresenter<BalanceView> {

    public void getBalanceGoods(final int offset) {
        addSubscription(getApiHelper().request(params -> {
            params.put("offset", offset);
            return getApiHelper().getService().getBalanceGoods(params);
        }, new BaseCallback<CommBean<BalanceGoodsBean>>() {
            @Override
            public void onSuccess(CommBean<BalanceGoodsBean> bean) {
                if (getView() != null) {
                    getView().onBalanceLoaded(bean.data, bean.getCode() == 0 && bean.data != null, String.valueOf(bean.getCode()), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onBalanceLoaded(null, false, String.valueOf(code), message);
                }
            }
        }));
    }
}
