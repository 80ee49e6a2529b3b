package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.DecodeBean;

/** Hands the account removal's result to its page; success is code 0. */
public class DecodeErrorHandler extends BaseCallback<CommBean<DecodeBean>> {

    public final ContentPresenter presenter;

    public DecodeErrorHandler(ContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<DecodeBean> bean) {
        ((DecodeCallback) ContentPresenter.getViewOf(presenter)).onDecoded(bean.data, bean.getCode() == 0, bean.getCode(), bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((DecodeCallback) ContentPresenter.getViewFrom(presenter)).onDecoded(null, false, code, message);
    }
}
