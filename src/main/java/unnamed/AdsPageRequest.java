/*
 * Supplies the ads call for a request pipeline: given the request parameter map, it adds the page
 * code fixed at construction and returns the ads Observable from the host presenter's API service.
 */
package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CommBean;

import java.util.Map;
import rx.Observable;

/**
 * Description：ads api
 */
public class AdsPageRequest implements BaseApi.MapCall<CommBean<ADsBean>> {

    public final AdsPresenter apiHost;
    public final String pageCode;

    public AdsPageRequest(AdsPresenter host, String code) {
        apiHost = host;
        pageCode = code;
    }

    @Override
    public Observable<CommBean<ADsBean>> call(Map<String, Object> params) {
        // Mutates the caller's map, replacing any page_code entry already there.
        params.put("page_code", pageCode);
        return ((ApiService) apiHost.getApiHelper().getService()).getAds(params);
    }
}
