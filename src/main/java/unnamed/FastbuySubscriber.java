/*
 * Forwards a special-page reply to the presenter's view through FastbuyView.showResult. A reply
 * passes its data, its code, whether that code is 0, and its message. A failure passes null data,
 * the error code, false and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.draratra.uisdk.presenters.FastbuyPresenter;

public class FastbuySubscriber extends BaseCallback<CommBean<SpecialBean>> {
    public final FastbuyPresenter presenter;

    public FastbuySubscriber(FastbuyPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(CommBean<SpecialBean> value) {
        ((FastbuyView) presenter.getView()).showResult(value.data, value.getCode(), value.getCode() == 0, value.getMessage());
    }

    @Override
    public void onFailure(int errCode, String message, Object e) {

        ((FastbuyView) presenter.getView()).showResult((SpecialBean) null, errCode, false, message);

    }
}
