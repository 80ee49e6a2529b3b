/*
 * Builds the fans-info request by putting the stored fans id into the given parameter map under
 * "fans_id", then calling getFansInfo with that map.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansBean;

import java.util.Map;
import rx.Observable;

public class FansListRequest implements BaseApi.MapCall<CommBean<FansBean>> {
    public final FansPresenter parent;
    public final String fansId;

    public FansListRequest(FansPresenter parent, String fansId) {
        this.parent = parent;
        this.fansId = fansId;
    }

    @Override
    public Observable<CommBean<FansBean>> call(Map<String, Object> stringObjectMap) {
        // This writes into the caller's map in place.
        stringObjectMap.put("fans_id", fansId);
        return ((ApiService) parent.getApiHelper().getApi()).getFansInfo(stringObjectMap);
    }
}
