/*
 * Turns a user request result into one showUser call on the presenter's view: on success the data,
 * whether the code is 0, the code and the message; on failure null, false, the code as text and
 * the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;

public class AppUserCallback extends BaseCallback<CommBean<AppUser>> {
    public final DetailPresenter presenter;

    public AppUserCallback(DetailPresenter detailPresenter) {
        this.presenter = detailPresenter;
    }

    @Override
    public void onSuccess(CommBean<AppUser> datum) {
        ((AppUserView) DetailPresenter.viewForLoad(presenter)).showUser(datum.data, datum.getCode() == 0, datum.code, datum.getMessage());
    }

    @Override
    public void onFailure(int code, String msg, Object data) {
        ((AppUserView) DetailPresenter.viewForHeader(presenter)).showUser(null, false, code + "", msg);
    }
}
