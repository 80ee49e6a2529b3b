package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/** The floor tabs page: the special with its floors (GET /special_floors); each floor's goods load in its own tab. */
public class Floor2Presenter extends BasePresenter<Floor2View> {

    public void loadFloors(String specialId) {
        addSubscription(getApiHelper().request(new SpecialFloorRequest(this, specialId),
                new BaseCallback<CommBean<SpecialFloorBean>>() {
                    @Override
                    public void onSuccess(CommBean<SpecialFloorBean> bean) {
                        if (getView() != null) {
                            getView().onSpecialDataLoaded(bean.data, bean.getCode(), bean.getCode() == 0 && bean.data != null, bean.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onSpecialDataLoaded(null, code, false, message);
                        }
                    }
                }));
    }
}
