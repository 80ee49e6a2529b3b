/*
 * Request factory that ignores the query map and posts the stored JSON string as an
 * application/json body through the API's postEvent call, returning its observable.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;

import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

public final class EventRequestFactory2 implements BaseApi.MapCall<CommBean<EventAllBean>> {
    public final String json;

    public EventRequestFactory2(String json) {
        this.json = json;
    }

    @Override
    public Observable<CommBean<EventAllBean>> call(Map<String, Object> query) {
        // A new body is built per call from the same JSON.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json"), json);
        return ((ApiService)ClipChecker.getInstance()
                .getApi()).postEvent(requestBody);
    }
}
