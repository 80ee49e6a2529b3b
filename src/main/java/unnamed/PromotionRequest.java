/*
 * Request adapter for the activity index. call puts activity_code into the caller's params map,
 * overwriting any existing value and changing that map, then passes the map to the service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.PromotionBean;

import java.util.Map;
import rx.Observable;

public class PromotionRequest implements BaseApi.MapCall<CommBean<PromotionBean>> {
    public final PromotionPresenter apiHolder;
    public final String activityCode;

    public PromotionRequest(PromotionPresenter apiHolder, String activityCode) {
        this.apiHolder = apiHolder;
        this.activityCode = activityCode;
    }

    @Override
    public Observable<CommBean<PromotionBean>> call(Map<String, Object> params) {
        params.put("activity_code", activityCode);
        return apiHolder.getApiHelper().getService().getActivityIndex(params);
    }
}
