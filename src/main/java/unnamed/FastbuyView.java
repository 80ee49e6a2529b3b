package unnamed;

import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

/**
 * The flash sale: the page's sessions (floors) for FastbuyActivity, and a session's goods page by
 * page for each FastbuyFragment. The presenter's callbacks name these results showResult and
 * onFloorsLoaded.
 */
public interface FastbuyView extends BaseView {

    /** A page of a session's goods. */
    void onSpecialLoaded(SpecialBean bean, int code, boolean success, String message);

    /** The flash sale's sessions (GET /fastbuy/index). */
    default void onFloorsLoaded(SpecialFloorBean bean, int code, boolean success, String message) {
        onFloorLoaded(bean, code, success, message);
    }

    default void onFloorLoaded(SpecialFloorBean bean, int code, boolean success, String message) {
    }

    /** A page of a session's goods (GET /fastbuy/items), as FastbuySubscriber delivers it. */
    default void showResult(SpecialBean bean, int code, boolean success, String message) {
        onSpecialLoaded(bean, code, success, message);
    }
}
