/*
 * Builds the cellphone-and-password login call. The incoming parameter map is ignored; instead a
 * JSON object holding cellphone, a fixed area code of "+86" and pwd is sent as an application/json
 * body to loginByCellphonePassword.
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

public class PhoneLoginRequest implements BaseApi.MapCall<CommBean<THT_User>> {
    public final String cellphone;
    public final DetailPresenter helper;
    public final String password;

    public PhoneLoginRequest(DetailPresenter detailPresenter, String str, String str2) {
        this.helper = detailPresenter;
        this.cellphone = str;
        this.password = str2;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> map) {
        JSONObject jSONObject = new JSONObject();
        // If a put throws JSONException, the stack trace is printed and the request still goes out
        // with the fields set before the failure.
        try {
            Util.convert2String(new Date().getTime(), null);
            jSONObject.put("cellphone", this.cellphone);
            jSONObject.put("cellphone_areacode", "+86");
            jSONObject.put("pwd", this.password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON object's string form, created with the parsed application/json
        // media type.
        return ((ApiService) this.helper.getApiHelper().getApi()).loginByCellphonePassword(RequestBody.create(MediaType.parse("application/json"), jSONObject.toString()));
    }
}
