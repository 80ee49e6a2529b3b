/*
 * Passes the home response to the index view. Success passes the data, whether the code is 0, and
 * the message; failure passes null, false and the message through the error view.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Index.IndexBean;

/**
 * 首页
 */
public class IndexBeanCallback extends BaseCallback<CommBean<IndexBean>> {
    public final IndexPresenter parent;

    public IndexBeanCallback(IndexPresenter parent) {
        this.parent = parent;
    }

    /**
     * A nonzero code still arrives here; the view then gets false along with the data.
     */
    @Override
    public void onSuccess(CommBean<IndexBean> indexBeanCommBean) {
        ((IndexView) IndexPresenter.getView(parent)).a(indexBeanCommBean.data,
                indexBeanCommBean.getCode() == 0,
                indexBeanCommBean.getMessage());
    }

    @Override
    public void onFailure(int errCode, String msg, Object iRet) {
        ((IndexView) IndexPresenter.getErrorView(parent)).a((IndexBean) null, false, msg);
    }
}
