/*
 * Builds the phone login call: it ignores the map it is given and puts the app id, the current
 * time, the phone number with a fixed +86 area code, the verification code and a login type of "1"
 * into a JSON body, which it posts through loginApp.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import rx.Observable;
import okhttp3.RequestBody;

public class LoginRequest implements BaseApi.MapCall<CommBean<THT_User>> {

    public final DetailPresenter owner;
    public final String appId;
    public final String cellphone;
    public final String verifyCode;

    public LoginRequest(DetailPresenter owner, String appId, String cellphone, String verifyCode) {
        this.owner = owner;
        this.appId = appId;
        this.cellphone = cellphone;
        this.verifyCode = verifyCode;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws JSONException, the trace is printed and the body is still sent, holding
        // only the fields added before the failure.
        try {
            // The login time is read from the clock each time call runs, not when the request
            // object is built.
            String loginTime = Util.convert2String(new Date().getTime(), null);
            jsonObject.put("app_id", appId);
            jsonObject.put("login_time", loginTime);
            jsonObject.put("cellphone", cellphone);
            jsonObject.put("cellphone_areacode", "+86");
            jsonObject.put("verify_code", verifyCode);
            jsonObject.put("login_type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject
                .toString());
        return ((ApiService) owner.getApiHelper().getApi()).loginApp(body);
    }
}
