/*
 * Sends an account-merge request: the merge token and direction given at construction go into a
 * JSON body posted through mergeUser. The params map passed in by the API layer is left unused.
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

public class MergeAccountRequest implements BaseApi.MapCall<CommBean<THT_User>> {

    public final AccountMergePresenter provider;
    public final String mergeToken;
    public final String mergeDirection;

    public MergeAccountRequest(AccountMergePresenter provider, String mergeToken, String mergeDirection) {
        this.provider = provider;
        this.mergeToken = mergeToken;
        this.mergeDirection = mergeDirection;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> params) {
        JSONObject jo = new JSONObject();
        // A failing put is only printed; the request still goes out with whatever fields were
        // added before it.
        try {
            jo.put("merge_token", mergeToken);
            jo.put("merge_direction", mergeDirection);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp encodes a String body as UTF-8 when the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jo.toString());
        return ((ApiService) provider.getApiHelper().getApi()).mergeUser(body);
    }
}
