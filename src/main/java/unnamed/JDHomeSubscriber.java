/*
 * Delivers a home-data result to the HomeView. On success it passes the data, whether the code is
 * 0, the code and the message. On failure it passes null, false, the status and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDHomeBean;

public class JDHomeSubscriber extends BaseCallback<CommBean<JDHomeBean>>
{
    public final HomeFragmentPresenterHelper presenter;

    public JDHomeSubscriber(HomeFragmentPresenterHelper presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<JDHomeBean> model)
    {
        String errorMessage = model.getMessage();
        int code = model.getCode();
        ((HomeView) HomeFragmentPresenterHelper.viewForLoadOne(presenter)).onHomeLoaded(model.data, code == 0, code, errorMessage);
    }

    @Override
    public void onFailure(int status, String msg, Object data)
    {
        ((HomeView) HomeFragmentPresenterHelper.viewForLoadTwo(presenter)).onHomeLoaded(null, false, status, msg);
    }
}
