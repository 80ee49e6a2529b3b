/*
 * Builds the fans-list request. call writes the filter type and paging offset into the parameter
 * map it is given, then asks the owning presenter's API for the fans list with that map.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;

import java.util.Map;
import rx.Observable;

public class FansListRequestFactory implements BaseApi.MapCall<CommBean<FansListBean>> {
    public final FansPresenter owner;
    public final int type;
    public final int offset;

    public FansListRequestFactory(FansPresenter owner, int type, int offset) {
        this.owner = owner;
        this.type = type;
        this.offset = offset;
    }

    @Override
    public Observable<CommBean<FansListBean>> call(Map<String, Object> map) {
        // The map is changed in place, and put replaces any existing "type" or "offset" entry, so
        // the constructor values always win.
        map.put("type", type);
        map.put("offset", offset);
        // getApi is cast to ApiService to reach getFansList.
        return ((ApiService) owner.getApiHelper().getApi()).getFansList(map);
    }
}
