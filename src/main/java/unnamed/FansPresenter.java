package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;

/**
 * The fan lists (FansFragment): one page of /fans/list of a type (1 today, 2 yesterday, 3 valid,
 * 4 invalid, 5 direct fans, 6 indirect fans) from an offset, and one fan's details (/fans/info).
 * Success means code 0; the view gets the code and message either way.
 */
public class FansPresenter extends BasePresenter<FansCallback> {

    public void loadFans(int type, int offset) {
        addSubscription(getApiHelper().request(new FansListRequestFactory(this, type, offset),
                new ViewResultCallback<FansListBean>(this,
                (data, code, message) -> getView().onFansListLoaded(data, code == 0, code, message))));
    }

    public void loadFansDetail(String fansId) {
        addSubscription(getApiHelper().request(new FansListRequest(this, fansId), new ViewResultCallback<FansBean>(this,
                (data, code, message) -> getView().onFansLoaded(data, code == 0, code, message))));
    }
}
