/*
 * Routes an ads request's result to the ADsView held by the owning presenter. Success passes the
 * data, a flag that is true only when the code is 0, and the message. Failure passes null, false
 * and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CommBean;

public class ADsCallback extends BaseCallback<CommBean<ADsBean>> {
    public final ADsPresenter owner;

    public ADsCallback(ADsPresenter headView) {
        this.owner = headView;
    }

    @Override
    public void onSuccess(CommBean<ADsBean> bean) {
        ((ADsView) ADsPresenter.getView(owner)).onADsResult(bean.data,bean.getCode()==0,bean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((ADsView) ADsPresenter.getViewForFailure(owner)).onADsResult(null,false,msg);
    }
}
