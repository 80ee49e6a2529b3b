/*
 * Builds the set-password request for PasswordPresenter: the password and its confirmation go into
 * a JSON object under "pwd" and "pwd_confirm", which is sent as an application/json body to
 * ApiService.setPassword, and that call's Observable is returned.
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

public class ResetPasswordRequestFunc implements BaseApi.MapCall<CommBean<THT_User>> {

    public final PasswordPresenter owner;
    public final String pwd;
    public final String pwdConfirm;

    public ResetPasswordRequestFunc(PasswordPresenter owner, String pwd, String pwdConfirm) {
        this.owner = owner;
        this.pwd = pwd;
        this.pwdConfirm = pwdConfirm;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> map) {
        JSONObject object = new JSONObject();
        try {
            object.put("pwd", this.pwd);
            object.put("pwd_confirm", this.pwdConfirm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return ((ApiService) this.owner.getApiHelper().getService()).setPassword(requestBody);
    }
}
