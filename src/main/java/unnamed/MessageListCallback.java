/*
 * Delivers the message-list result to the presenter's MessageListView. Success passes the data,
 * the raw code, a flag that is true only for code 0, and the message. Failure passes null, the
 * failure code, false and its message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageListBean;

/**
 * 邮箱列表
 */
public class MessageListCallback extends BaseCallback<CommBean<MessageListBean>> {
    public final MessagePresenter fragment;

    public MessageListCallback(MessagePresenter messageFragment2) {
        fragment = messageFragment2;
    }

    @Override
    public void onSuccess(CommBean<MessageListBean> bean) {
        ((MessageListView) MessagePresenter.getView(fragment)).onMessageListResult(bean.data,bean.getCode(),bean.getCode()==0,bean.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((MessageListView) MessagePresenter.getViewForFailure(fragment)).onMessageListResult(null,code,false,msg);
    }
}
