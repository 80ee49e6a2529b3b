/*
 * Builds the completeWxUser request: the code from construction is wrapped in a JSON object under
 * "wx" and sent as an application/json body through the presenter's API service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import rx.Observable;
import okhttp3.RequestBody;

public class WxLoginLoader implements BaseApi.MapCall<CommBean<THT_User>> {

    public final RecordPresenter api;

    public final String wxCode;

    public WxLoginLoader(RecordPresenter recordPresenter, String str) {
        api = recordPresenter;
        wxCode = str;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> map) {
        JSONObject jSONObject = new JSONObject();
        // If put throws, the stack trace is printed and the object is sent as it stands; a null
        // wxCode leaves the key out, so the body is {}.
        try {
            jSONObject.put("wx", wxCode);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jSONObject.toString());
        return ((ApiService) api.getApiHelper().getService()).completeWxUser(requestBody);
    }
}
