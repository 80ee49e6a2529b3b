/*
 * Delivers an index request's result to the view obtained from IndexSecondPresenter. A response
 * passes its data, code and message, with success meaning code 0. A failure passes null data with
 * success false.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;

public class IndexSecondCallback extends BaseCallback<CommBean<IndexSecondBean>> {
    public final IndexSecondPresenter presenter;

    public IndexSecondCallback(IndexSecondPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<IndexSecondBean> bean) {
        ((IndexSecondView)IndexSecondPresenter.viewForResponse(presenter))
            .onIndexDataLoaded(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((IndexSecondView)IndexSecondPresenter.viewForFailure(presenter))
            .onIndexDataLoaded(null, false, code, message);
    }
}
