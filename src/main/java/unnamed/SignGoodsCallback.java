package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;

/** The coin-mall goods for a SignRepository caller: code 0 with data is a success, anything else a failure. */
public class SignGoodsCallback extends BaseCallback<CommBean<SpecialBean>> {
    public final SignRepository repository;
    public final SignRepository.Callback<SpecialBean> callback;

    public SignGoodsCallback(SignRepository repository, SignRepository.Callback<SpecialBean> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CommBean<SpecialBean> bean) {
        if (bean.getCode() == 0 && bean.data != null) {
            callback.onSuccess(bean.data);
        } else {
            callback.onFailure(bean.getCode(), bean.message);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        callback.onFailure(code, message);
    }
}
