package unnamed;

import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/** The floor tabs page: the special with its floors. */
public interface Floor2View extends BaseView {
    void onSpecialDataLoaded(SpecialFloorBean floorBean, int code, boolean success, String message);
}
