/*
 * Builds the account-merge request and ignores the param map it is given. It wraps the merge token
 * in a JSON body with a single "merge_token" field, and returns the presenter API's mergeUserInfo
 * observable for that body.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.MergeInfoBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import rx.Observable;
import okhttp3.RequestBody;

public class MergeRequestFunc implements BaseApi.MapCall<CommBean<MergeInfoBean>> {
    public final AccountMergePresenter apiHolder;
    public final String token;

    public MergeRequestFunc (AccountMergePresenter apiHolder, String token) {
        this.apiHolder = apiHolder;
        this.token = token;

    }

    @Override
    public Observable<CommBean<MergeInfoBean>> call(Map<String, Object> param) {

        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null token gives the body
            // "{}".
            jsonObject.put("merge_token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds that
        // charset to the content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),  jsonObject.toString());


        return ((ApiService) apiHolder.getApiHelper().getApi()).mergeUserInfo(body);
    }
}
