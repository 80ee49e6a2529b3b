/*
 * Request adapter that ignores the parameter map it is given. It fetches the VOP home data through
 * the presenter's API service and returns the Observable, leaving subscription to the caller.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.jd.JDHomeBean;

import java.util.Map;
import rx.Observable;

/**
 * 获取京东首页数据
 */
public class JdHomeRequest implements BaseApi.MapCall<CommBean<JDHomeBean>> {

   public final HomeFragmentPresenterHelper presenter;

   public JdHomeRequest(HomeFragmentPresenterHelper presenter) {
      this.presenter = presenter;
   }

   @Override
   public Observable<CommBean<JDHomeBean>> call(Map<String, Object> map) {
      return presenter.getApiHelper().getService().getVopHome();
   }
}
