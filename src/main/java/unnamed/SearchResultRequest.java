/*
 * Builds the guess-like API call for a given page offset, writing the offset into the caller's
 * parameter map before passing that map to getGuessLike.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;

import java.util.Map;
import rx.Observable;

public class SearchResultRequest implements BaseApi.MapCall<CommBean<SearchResultBean>> {

    public final UserCenterPresenter host;
    public final int offset;

    public SearchResultRequest(UserCenterPresenter host, int offset) {

        this.host = host;
        this.offset = offset;
    }

    @Override
    public Observable<CommBean<SearchResultBean>> call(Map<String, Object> map) {
        // put changes the caller's map and replaces any earlier "offset" entry.
        map.put("offset", offset);
        return ((ApiService) host.getApiHelper().getApi()).getGuessLike(map);
    }
}
