package unnamed;

import com.draratra.uisdk.presenters.FastbuyPresenter;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;

import java.util.Map;

import rx.Observable;

/** One page of a flash-sale session's goods: GET /fastbuy/items?special_id&floor_id&offset. */
public class FastbuyItemsRequest implements BaseApi.MapCall<CommBean<SpecialBean>> {
    public final FastbuyPresenter presenter;
    public final String specialId;
    public final String floorId;
    public final int offset;

    public FastbuyItemsRequest(FastbuyPresenter presenter, String specialId, String floorId, int offset) {
        this.presenter = presenter;
        this.specialId = specialId;
        this.floorId = floorId;
        this.offset = offset;
    }

    @Override
    public Observable<CommBean<SpecialBean>> call(Map<String, Object> params) {
        params.put("special_id", specialId);
        params.put("floor_id", floorId);
        params.put("offset", offset);
        return presenter.getApiHelper().getService().getFastbuyItems(params);
    }
}
