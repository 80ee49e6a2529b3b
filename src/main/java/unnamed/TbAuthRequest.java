/*
 * Request step that adds the redirect URL to the parameter map under redirect_jump_url and fetches
 * the authorization URL through the presenter's API service with that map.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.user.TbAuthBean;

import java.util.Map;
import rx.Observable;

public class TbAuthRequest implements BaseApi.MapCall<CommBean<TbAuthBean>> {
    public final ListPresenter apiHolder;
    public final String redirectUrl;

    public TbAuthRequest(ListPresenter apiHolder, String redirectUrl) {
        this.apiHolder = apiHolder;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public Observable<CommBean<TbAuthBean>> call(Map<String, Object> map) {
        // The caller's map is changed in place, so the key stays in it after the call.
        map.put("redirect_jump_url",redirectUrl);
        return ((ApiService) apiHolder.getApiHelper().getService()).getTbAuthUrl(map);
    }
}
