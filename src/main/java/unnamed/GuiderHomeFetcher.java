/*
 * Map-based API call that fetches the guider home data; the parameter map is ignored, and the
 * request goes through the service obtained from the holder's API helper.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.GuiderHomeBean;

import java.util.Map;
import rx.Observable;

public class GuiderHomeFetcher implements BaseApi.MapCall<CommBean<GuiderHomeBean>> {

    public final ApiHolder provider;

    public GuiderHomeFetcher(ApiHolder provider) {
        this.provider = provider;
    }

    @Override public Observable<CommBean<GuiderHomeBean>> call(Map<String, Object> t) {
        return ((ApiService) provider.getApiHelper().getService()).getGuider();
    }
}
