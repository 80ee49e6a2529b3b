/*
 * Forwards the share result to the presenter's view as a SpecialView. Success passes the data, a
 * flag that is true only for code 0, and the message. Failure passes null, false and the message,
 * dropping the code.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.ShareBean;

public class ShareCallback extends BaseCallback<CommBean<ShareBean>> {
    public final SharePresenter owner;

    public ShareCallback(SharePresenter rFragment){
        this.owner = rFragment;
    }

    @Override
    public void onSuccess(CommBean<ShareBean> bean) {
        ((SpecialView) SharePresenter.getView(owner)).onShareResult(bean.data,bean.getCode()==0,bean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((SpecialView) SharePresenter.getViewForFailure(owner)).onShareResult(null,false,msg);

    }
}
