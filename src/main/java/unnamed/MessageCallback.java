/*
 * Sends load results to the ResultView reached through SignInPresenter's static accessors, calling
 * showMessages with data, a success flag, a code and a message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;

/**
 * 消息数据回调
 * 功能：处理消息数据加载结果
 */
public class MessageCallback extends BaseCallback<CommBean<MessageSimpleBean>> {

    public final SignInPresenter presenter;

    public MessageCallback(SignInPresenter signInPresenter) {
        presenter = signInPresenter;
    }

    @Override
    public void onSuccess(CommBean<MessageSimpleBean> bean) {
        ((ResultView) SignInPresenter.viewForSuccess(presenter)).showMessages(bean.data, bean.getCode() == 0, bean.code, bean.message);
    }

    /**
     * Failure sends null data and the code as text; e.g. code 404 gives success false and "404".
     */
    @Override
    public void onFailure(int i, String str, Object obj) {
        ((ResultView) SignInPresenter.viewForFailure(presenter)).showMessages((MessageSimpleBean) null, i == 0, "" + i, str);
    }
}
