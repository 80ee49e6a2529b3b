/*
 * Builds the share-summary request. The page type, special id and item id given at construction
 * are written into the caller's params map, and the map is then sent through the host's API.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.ShareBean;

import java.util.Map;
import rx.Observable;

public class ShareRequest implements BaseApi.MapCall<CommBean<ShareBean>> {
    public final String pageType;
    public final String itemId;
    public final String specialId;
    public final ApiHolder2 host;

    public ShareRequest(ApiHolder2 host, String pageType, String specialId, String itemId) {
        this.host = host;
        this.pageType = pageType;
        this.specialId = specialId;
        this.itemId = itemId;
    }

    @Override
    public Observable<CommBean<ShareBean>> call(Map<String, Object> params) {
        // put overwrites any values already stored under these keys and changes the caller's map
        // in place.
        params.put("page_type", pageType);
        params.put("special_id", specialId);
        params.put("item_id", itemId);
        return host.getApiHelper().getApi().getShareSummary(params);
    }
}
