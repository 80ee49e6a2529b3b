/*
 * Builds the fast-buy index request for one special id. Optional extra parameters are merged into
 * the caller's map before it goes out through the presenter's API.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.presenters.FastbuyPresenter;

import java.util.HashMap;
import java.util.Map;
import rx.Observable;

public class SpecialFloorRequest2 implements BaseApi.MapCall<CommBean<SpecialFloorBean>> {

    public final String specialId;
    public final HashMap params;
    public final FastbuyPresenter presenter;

    public SpecialFloorRequest2(FastbuyPresenter presenter, String specialId, HashMap param) {
        this.presenter = presenter;
        this.specialId = specialId;
        params = param;
    }

    @Override
    public Observable<CommBean<SpecialFloorBean>> call(Map<String, Object> params2) {
        // Extras are copied after special_id is set. So an extra keyed special_id replaces the
        // constructor's value, and a null extras map adds nothing.
        params2.put("special_id", specialId);
        if (params != null) {
            params2.putAll(params);
        }
        return presenter.getApiHelper().getApi().getFastbuyIndex(params2);
    }
}
