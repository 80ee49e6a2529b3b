package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;

/** Hands the bound accounts to the settings page; success is code 0. */
public class CouponsErrorCallback extends BaseCallback<CommBean<BindInfoBean>> {

    public final GoodDetailPresenter presenter;

    public CouponsErrorCallback(GoodDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<BindInfoBean> bean) {
        ((UserResultView) GoodDetailPresenter.getViewForCoupons(presenter))
                .onBindInfoResult(bean.data, bean.getCode(), bean.getCode() == 0, bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((UserResultView) GoodDetailPresenter.getViewForCoupons(presenter))
                .onBindInfoResult(null, code, false, message);
    }
}
