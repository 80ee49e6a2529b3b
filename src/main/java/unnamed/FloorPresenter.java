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
                new BaseCallback<CommBean<SpecialFloorBean>>() {
                    @Override
                    public void onSuccess(CommBean<SpecialFloorBean> bean) {
                        if (getView() != null) {
                            getView().onSpecialFloorLoaded(bean.data, bean.getCode(), bean.getCode() == 0 && bean.data != null, bean.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onSpecialFloorLoaded(null, code, false, message);
                        }
                    }
                }));
    }

    public void loadFloorGoods(final String specialId, final String floorId, final int offset) {
        addSubscription(getApiHelper().request(params -> {
            params.put("special_id", specialId);
            params.put("floor_id", floorId);
            params.put("offset", offset);
            return getApiHelper().getService().getSpecialItems(params);
        }, new BaseCallback<CommBean<SpecialBean>>() {
            @Override
            public void onSuccess(CommBean<SpecialBean> bean) {
                if (getView() != null) {
                    getView().onSpecialLoaded(bean.data, bean.getCode(), bean.getCode() == 0 && bean.data != null, bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onSpecialLoaded(null, code, false, message);
                }
            }
        }));
    }
}
