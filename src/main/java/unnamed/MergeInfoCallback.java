/*
 * Forwards a merge-info response to the presenter's view. On success the flag is whether the
 * response code is 0; on failure the data is null and the flag is computed the same way from the
 * failure code.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.MergeInfoBean;

public class MergeInfoCallback extends BaseCallback<CommBean<MergeInfoBean>> {
    public final AccountMergePresenter presenter;

    public MergeInfoCallback(AccountMergePresenter accountMergePresenter) {
        this.presenter = accountMergePresenter;
    }

    @Override
    public void onSuccess(CommBean<MergeInfoBean> datum) {
        ((MergeView) AccountMergePresenter.getView(presenter)).showMergeInfo(datum.data, datum.getCode() == 0, datum.getCode(), datum.message);
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((MergeView) AccountMergePresenter.getErrorView(presenter)).showMergeInfo(null, code == 0, code, msg);
    }
}
