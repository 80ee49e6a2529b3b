/*
 * Passes the start-up reply to the index view; success and failure both end in a call to the
 * view's a method with data, code, a success flag and message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.StartBean;

public class StartCallback extends BaseCallback<CommBean<StartBean>> {
    public final IndexPresenter presenter;

    public StartCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The success flag is true only for code 0; a non-zero code still delivers its data and
     * message.
     */
    @Override
    public void onSuccess(CommBean<StartBean> result) {
        ((IndexView) IndexPresenter.viewForSuccess(presenter)).a(result.data, result.getCode(), (result.getCode()==0), result.getMessage());
    }

    /**
     * A failure sends null data and false, keeping the code and message.
     */
    @Override
    public void onFailure(int code, String msgs, Object data) {
        ((IndexView) IndexPresenter.viewForFailure(presenter)).a((StartBean) null, code, false, msgs);
    }
}
