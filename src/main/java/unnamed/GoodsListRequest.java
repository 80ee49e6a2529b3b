/*
 * Builds the goods-list call for a special. It adds the special id, floor id, offset and a fixed
 * is_share of 0 to the caller's parameter map, then calls getActivityItems on the presenter's API
 * service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.GoodsListBean;

import java.util.Map;
import rx.Observable;

public class GoodsListRequest implements BaseApi.MapCall<CommBean<GoodsListBean>> {
    public final GoodListPresenter host;
    public final String specialId;
    public final int offset;
    public final String floorId;

    /**
     * The third argument becomes floorId, so callers pass the host, the special id, the floor id,
     * then the offset.
     */
    public GoodsListRequest(GoodListPresenter indexSecondFragment, String specialId, String s, int offset) {
        this.specialId = specialId;
        this.offset = offset;
        host = indexSecondFragment;
        floorId = s;
    }

    @Override
    public Observable<CommBean<GoodsListBean>> call(Map<String, Object> params) {
        params.put("special_id", specialId);
        params.put("floor_id", floorId);
        params.put("offset", offset);
        params.put("is_share",0);
        return ((ApiService) host.getApiHelper().getService()).getActivityItems(params);
    }
}
