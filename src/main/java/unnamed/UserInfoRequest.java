/*
 * Request adapter that ignores the parameter map and fetches user info through the presenter's API
 * service, returning the Observable for the caller to subscribe to.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;

import java.util.Map;
import rx.Observable;

/**
 * 获取用户信息
 */
public class UserInfoRequest implements BaseApi.MapCall<CommBean<UserInfoBean>> {
   public final EditNickPresenter presenter;

   public UserInfoRequest(EditNickPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Observable<CommBean<UserInfoBean>> call(Map<String, Object> map) {
      return presenter.getApiHelper().getService().getUserInfo();
   }
}
