/*
 * Maps both outcomes of a fans-home request onto a single onFansLoaded call on the
 * MineDataPresenter's view, with the same four arguments each time.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansHomeBean;

public class FansHomeSubscriber extends BaseCallback<CommBean<FansHomeBean>>
{
    public final MineDataPresenter presenter;

    public FansHomeSubscriber(MineDataPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<FansHomeBean> fansHomeBeanCommBean)
    {
        FansHomeBean bean = fansHomeBeanCommBean.data;
        int code = fansHomeBeanCommBean.getCode();
        // Only code 0 counts as success; for any other code the data and message are still passed
        // on.
        boolean success = code == 0;
        String message = fansHomeBeanCommBean.getMessage();
        presenter.getView().onFansLoaded(bean, code, success, message);
    }

    @Override
    public void onFailure(int status, String msg, Object data)
    {
        // A failure carries no bean, so the view gets null together with the status and message
        // given to onFailure.
        FansHomeBean bean = null;
        int code = status;
        boolean success = false;
        String message = msg;
        presenter.getView().onFansLoaded(bean, code, success, message);
    }
}
