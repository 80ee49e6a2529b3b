/*
 * Forwards the authorisation result to the presenter's AuthResultListener. The raw code is passed
 * alongside a success flag that is true only for code 0. A failed call reports null data, the
 * failure code, false and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.TbAuthBean;

public class TbAuthCallback extends BaseCallback<CommBean<TbAuthBean>> {
    public final ListPresenter owner;

    public TbAuthCallback(ListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommBean<TbAuthBean> stringCommBean) {
        ((AuthResultListener) ListPresenter.presenterView(owner)).onAuthResult(stringCommBean.data, stringCommBean.getCode(), stringCommBean.getCode() == 0, stringCommBean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object o) {
        ((AuthResultListener) ListPresenter.presenterViewCopy(owner)).onAuthResult(null, code, false, msg);
    }
}
