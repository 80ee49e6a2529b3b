/*
 * Request adapter for special floors. call puts special_id into the caller's params map, replacing
 * any earlier value, then sends that same map to the service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import java.util.Map;
import rx.Observable;

public class SpecialFloorRequest implements BaseApi.MapCall<CommBean<SpecialFloorBean>> {
    public final BasePresenter apiHolder;
    public final String specialId;

    public SpecialFloorRequest(BasePresenter apiHolder, String specialId) {
        this.apiHolder = apiHolder;
        this.specialId = specialId;
    }

    @Override
    public Observable<CommBean<SpecialFloorBean>> call(Map<String, Object> params) {
        params.put("special_id", specialId);
        return apiHolder.getApiHelper().getService().getSpecialFloors(params);
    }
}
