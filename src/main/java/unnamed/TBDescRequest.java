/*
 * Fills the caller's parameter map with fixed request values plus the URL-decoded detail id under
 * "data". It then calls getTbDescription on the presenter's API service.
 */
package unnamed;

import android.net.Uri;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;

import java.util.Map;
import rx.Observable;

/**
 * 淘宝详情描述
 */
public class TBDescRequest implements BaseApi.MapCall<CommBean<TBDescBean>> {
    public final BasePresenter<?> host;
    public final String data;

    public TBDescRequest(BasePresenter<?> mainPresenter4, String detailId) {
        this.host = mainPresenter4;
        this.data = detailId;
    }

    @Override
    public Observable<CommBean<TBDescBean>> call(Map<String, Object> params) {
        params.put("jsv", "2.4.0");
        params.put("api", "mtop.taobao.detail.getdesc");
        params.put("v", "6.0");
        params.put("AntiFlool", "true");
        params.put("AntiCreep", "true");
        params.put("dataType", "json");
        // The id is decoded first, so "a%20b" becomes "a b", while an id without % escapes passes
        // through as it is.
        params.put("data", Uri.decode(data));
        return ((ApiService) host.getApiHelper().getService()).getTbDescription(params);
    }
}
