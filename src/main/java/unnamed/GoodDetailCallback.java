/*
 * Forwards the detail request result to the owner's view, cast to NewGoodDetailView.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;

public class GoodDetailCallback extends BaseCallback<CommBean<TbGoodDetailBean>> {
    public final ApiHolder2 owner;

    public GoodDetailCallback(ApiHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommBean<TbGoodDetailBean> bean) {
        // Success needs a non-null, non-empty ret whose first entry exactly equals the expected
        // marker; a null or empty ret counts as failure, but the data is still passed on.
        boolean success = bean.ret != null && bean.ret.length > 0
                && "SUCCESS::调用成功".equals(bean.ret[0]);

        ((NewGoodDetailView) ApiHolder2.getViewOnSuccess(owner)).onTbDetailLoaded(bean.data, success, bean.getMessage());
    }

    /**
     * On failure the view gets null data and false; errorCode and extra are dropped.
     */
    @Override
    public void onFailure(int errorCode, String message, Object extra) {
        ((NewGoodDetailView) ApiHolder2.getViewOnFailure(owner)).onTbDetailLoaded((TbGoodDetailBean) null, false, message);
    }
}
