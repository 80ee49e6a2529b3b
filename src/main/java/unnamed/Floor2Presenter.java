package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/** The floor tabs page: the special with its floors (GET /special_floors); each floor's goods load in its own tab. */
public class Floor2Presenter extends BasePresenter<Floor2View> {

    public void loadFloors(String specialId) {
        addSubscription(getApiHelper().request(new SpecialFloorRequest(this, specialId),
                new ViewResultCallback<SpecialFloorBean>(this,
                (data, code, message) -> getView().onSpecialDataLoaded(data, code, code == 0 && data != null, message))));
    }
}
