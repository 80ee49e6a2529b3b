package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/** Logs in with the carrier token of the one-click page (POST /login/cellphonequick). */
public class LoginRequestAction implements BaseApi.MapCall<CommBean<THT_User>> {
    public final OneClickLoginActivity login;
    public final String token;
    public final String processId;
    public final String gyuid;

    public LoginRequestAction(OneClickLoginActivity login, String token, String processId, String gyuid) {
        this.login = login;
        this.token = token;
        this.processId = processId;
        this.gyuid = gyuid;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> params) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            body.put("process_id", processId);
            body.put("gyuid", gyuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ClipChecker.getInstance().getService()
                .loginByCellphoneQuick(RequestBody.create(MediaType.parse("application/json"), body.toString()));
    }
}
