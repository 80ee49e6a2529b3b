package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;

import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

public final class EventRequestFactory implements BaseApi.MapCall<CommBean<EventAllBean>> {
    public final String json;

    public EventRequestFactory(String json) {
        this.json = json;
    }

    @Override
    public Observable<CommBean<EventAllBean>> call(Map<String, Object> params) {
        // Sends the stored JSON string as an application/json body. The params map is ignored, and
        // the ClipChecker singleton is used.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return ((ApiService) ClipChecker.getInstance().getService()).postEvent(body);
    }
}
