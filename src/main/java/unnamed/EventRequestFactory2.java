package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;

import java.util.Map;

public final class EventRequestFactory2 implements BaseApi.MapCall<CommBean<EventAllBean>> {
    public final String json;

    public EventRequestFactory2(String json) {
        this.json = json;
    }

    @Override
    public Observable2<CommBean<EventAllBean>> call(Map<String, Object> query) {
        HttpRequestBody requestBody = HttpRequestBody
                .create(HttpMediaType.parse("application/json"), json);
        return ((ApiService)ClipChecker.getInstance()
                .getApi()).postEvent(requestBody);
    }
}
