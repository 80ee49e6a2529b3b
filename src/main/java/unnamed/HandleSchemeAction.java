package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.DecodeBean;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Asks the server what a shared link or share code stands for (POST /share/decode with its
 * content); the reply names the app link to open.
 */
public class HandleSchemeAction implements BaseApi.MapCall<CommBean<DecodeBean>> {
    public final String url;

    public HandleSchemeAction(String url) {
        this.url = url;
    }

    @Override
    public Observable<CommBean<DecodeBean>> call(Map<String, Object> params) {
        JsonObject body = new JsonObject();
        body.addProperty("content", url);
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), body.toString());
        return ClipChecker.getInstance().getService().decodeShare(request);
    }
}
