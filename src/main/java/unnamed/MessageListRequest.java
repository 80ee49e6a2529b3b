/*
 * Request step that fetches the simple message summary from the API service obtained through the
 * presenter's helper, without adding any parameters to the call.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;

import java.util.Map;
import rx.Observable;

public class MessageListRequest implements BaseApi.MapCall<CommBean<MessageSimpleBean>> {
    public final AdsPresenter model;

    public MessageListRequest(AdsPresenter model) {
        this.model = model;
    }

    @Override
    public Observable<CommBean<MessageSimpleBean>> call(Map<String, Object> map) {
        return ((ApiService) model.getApiHelper().getService()).getMessageSimple();
    }
}
