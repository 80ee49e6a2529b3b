/*
 * Builds a request for an item description: call adds fixed protocol fields and the decoded
 * payload to the caller's parameter map, then passes that map to the API service held by apiHolder
 * and returns the Observable it gives back.
 */
package unnamed;

import android.net.Uri;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;

import java.util.Map;
import rx.Observable;

public class ApiDescRequest implements BaseApi.MapCall<CommBean<TBDescBean>> {
    public final ApiHolder2 apiHolder;
    public final String encodedData;

    public ApiDescRequest(ApiHolder2 apiHolder, String encodedData) {
        this.apiHolder = apiHolder;
        this.encodedData = encodedData;
    }

    @Override
    public Observable<CommBean<TBDescBean>> call(Map<String, Object> params) {
        params.put("jsv", "2.4.0");
        params.put("api", "mtop.taobao.detail.getdesc");
        params.put("v", "6.0");
        params.put("AntiFlool", "true");
        params.put("AntiCreep", "true");
        params.put("dataType", "json");
        // The payload is stored URI-encoded and decoded only here; the caller's map is changed in
        // place and keeps all these entries.
        params.put("data", Uri.decode(this.encodedData));
        return ((ApiService) this.apiHolder.getApiHelper().getApi()).getTbDescription(params);
    }
}
