/*
 * Routes the message-summary response to the presenter's AdsView. A response passes the data, a
 * success flag and the server message; a failure passes null data, false and the error text.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;

public class MessageCallback2 extends BaseCallback<CommBean<MessageSimpleBean>> {
    public final AdsPresenter owner;

    public MessageCallback2(AdsPresenter owner) {
        this.owner = owner;
    }

    /**
     * A delivered response can still count as a failure: any code other than 0 gives success
     * false, but the data is forwarded either way.
     */
    @Override
    public void onSuccess(CommBean<MessageSimpleBean> messageSimpleBeanCommBean) {
        ((AdsView) AdsPresenter.viewForResult(owner)).onMessageLoaded(messageSimpleBeanCommBean.data, messageSimpleBeanCommBean.getCode() == 0, messageSimpleBeanCommBean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object o) {
        ((AdsView) AdsPresenter.viewForError(owner)).onMessageLoaded(null, false, msg);
    }
}
