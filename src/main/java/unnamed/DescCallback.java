/*
 * Passes the description request's result to the owner's NewGoodDetailView. On success it forwards
 * the data with a flag taken from the ret array; on failure it forwards null, false and the error
 * message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;

public class DescCallback extends BaseCallback<CommBean<TBDescBean>> {
    public final ApiHolder2 owner;

    public DescCallback(ApiHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommBean<TBDescBean> data) {
        String[] rets = data.ret;
        // True only for a non-null, non-empty ret whose first entry equals the exact literal; a
        // null or empty array gives false.
        boolean isSuccess = rets != null && rets.length > 0 && "SUCCESS::调用成功".equals(rets[0]);
        ((NewGoodDetailView) ApiHolder2.viewForDescSuccess(owner)).onDescLoaded(data.data, isSuccess, data.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((NewGoodDetailView) ApiHolder2.viewForDescFailure(owner)).onDescLoaded((TBDescBean) null, false, msg);
    }
}
