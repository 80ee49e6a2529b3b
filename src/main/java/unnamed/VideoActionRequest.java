/*
 * Builds the video course request. The page_v value given at construction is put into the caller's
 * params map, replacing any existing entry, before the map is sent through the host's API.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.action.VideoActionBean;

import java.util.Map;
import rx.Observable;

public class VideoActionRequest implements BaseApi.MapCall<CommBean<VideoActionBean>> {

    public final ItemPresenter host;
    public final String pageV;

    public VideoActionRequest(ItemPresenter itemPresenter, String pageV) {
        host = itemPresenter;
        this.pageV = pageV;
    }

    @Override
    public Observable<CommBean<VideoActionBean>> call(Map<String, Object> params) {
        params.put("page_v", pageV);
        return host.getApiHelper().getApi().getVideoCourse(params);
    }
}
