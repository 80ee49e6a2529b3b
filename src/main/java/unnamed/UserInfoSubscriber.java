/*
 * Reports the result of a user-info request to EditNickView through onInviteCodeSaveDone; on
 * success it passes the user, whether getCode() is 0, the code field and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

public class UserInfoSubscriber extends BaseCallback<CommBean<THT_User>>
{
    public final EditNickPresenter presenter;

    public UserInfoSubscriber(EditNickPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<THT_User> model)
    {
        ((EditNickView) EditNickPresenter.getSubscriberView(presenter)).onInviteCodeSaveDone(model.data, model.getCode() == 0, model.code, model.getMessage());
    }

    @Override
    public void onFailure(int status, String msg, Object data)
    {
        // On failure the user is null and the int status is turned into a String, so 500 arrives
        // as "500".
        THT_User bean = null;
        ((EditNickView) EditNickPresenter.getPresenterView(presenter)).onInviteCodeSaveDone(bean, false, status + "", msg);
    }
}
