package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/**
 * The floor special page: the special with its floors (GET /special_floors) and one floor's goods
 * page by page (GET special_items with the floor id and offset).
 */
public class FloorPresenter extends BasePresenter<SpecialDataCallback> {

    public void loadSpecial(String specialId) {
        addSubscription(getApiHelper().request(new SpecialFloorRequest(this, specialId),
                new ViewResultCallback<SpecialFloorBean>(this,
                (data, code, message) -> getView().onSpecialFloorLoaded(data, code, code == 0 && data != null, message))));
    }

    public void loadFloorGoods(final String specialId, final String floorId, final int offset) {
        addSubscription(getApiHelper().request(params -> {
            params.put("special_id", specialId);
            params.put("floor_id", floorId);
            params.put("offset", offset);
            return getApiHelper().getService().getSpecialItems(params);
        }, new ViewResultCallback<SpecialBean>(this,
                (data, code, message) -> getView().onSpecialLoaded(data, code, code == 0 && data != null, message))));
    }
}
