package unnamed;

import com.evlaza.library_comres.bean.CommBean;

/**
 * The sign-in page data (or, as SignGoodsCallback, the coin-mall goods) for a SignRepository caller: code 0
 * with data is a success, anything else a failure.
 */
public class SignDataCallback<T> extends BaseCallback<CommBean<T>> {
    public final SignRepository repository;
    public final SignRepository.Callback<T> callback;

    public SignDataCallback(SignRepository repository, SignRepository.Callback<T> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CommBean<T> bean) {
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
