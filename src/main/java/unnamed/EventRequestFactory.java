package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;

import java.util.Map;

public final class EventRequestFactory implements BaseApi.MapCall<CommBean<EventAllBean>> {
    public final String json;

    public EventRequestFactory(String json) {
        this.json = json;
    }

    @Override
    public Observable2<CommBean<EventAllBean>> createObservable(Map<String, Object> params) {
        // Sends the stored JSON string as an application/json body. The params map is ignored, and
        // the ApiClient singleton is used.
        HttpRequestBody body = HttpRequestBody.create(HttpMediaType.parse("application/json"), json);
        return ((ApiService) ApiClient.getInstance().getService()).postEvent(body);
    }
}
