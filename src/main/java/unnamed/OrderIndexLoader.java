/*
 * Request builder that writes orderSrc and orderType into the given map under "order_src" and
 * "order_type", replacing earlier values, then returns the getFindOrderHome observable from the
 * presenter's API service with that map.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.FindOrderIndexBean;

import java.util.Map;
import rx.Observable;

public class OrderIndexLoader implements BaseApi.MapCall<CommBean<FindOrderIndexBean>> {
    public final CommPresenter presenter;

    public final int orderSrc;

    public final int orderType;

    public OrderIndexLoader(CommPresenter commPresenter, int i, int i2) {
        presenter = commPresenter;
        orderSrc = i;
        orderType = i2;
    }

    @Override
    public Observable<CommBean<FindOrderIndexBean>> call(Map<String, Object> map) {
        map.put("order_src", orderSrc);
        map.put("order_type", orderType);
        return ((ApiService) presenter.getApiHelper().getService()).getFindOrderHome(map);
    }
}
