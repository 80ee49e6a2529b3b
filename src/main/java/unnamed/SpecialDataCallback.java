/*
 * View contract for special-page data and its floors; each method receives the data, the response
 * code, a success flag and a message, with the code before the flag.
 */
package unnamed;

import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

public interface SpecialDataCallback  extends BaseView {
    void onSpecialLoaded(SpecialBean data, int code, boolean success, String message);

    void onSpecialFloorLoaded(SpecialFloorBean data, int code, boolean success, String message);
}
