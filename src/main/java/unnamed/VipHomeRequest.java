/*
 * Request that fetches VIP home data by calling getVipHome on the presenter's API service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

import java.util.Map;
import rx.Observable;

public class VipHomeRequest implements BaseApi.MapCall<CommBean<VipHomeBean>> {
        public final ListPresenter2 presenter;

        public VipHomeRequest(final ListPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public Observable<CommBean<VipHomeBean>> call( Map<String, Object> parameters) {
            // The parameter map is ignored: getVipHome takes no arguments, so nothing built here
            // goes into the request.
            return ((ApiService) this.presenter.getApiHelper().getService()).getVipHome();
        }
    }
