/*
 * Builds a JSON login request from the current AlibcLogin session and the stored redirect URL,
 * then returns the loginTb call from the ApiService obtained via ClipChecker; the param map is
 * ignored.
 */
package unnamed;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.login.LoginTbBean;
import com.evlaza.library_comres.utils.Util;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import rx.Observable;
import okhttp3.RequestBody;

public final class LoginInfoRequest implements BaseApi.MapCall<CommBean<LoginTbBean>>{
    public final String redirectUrl;
    public LoginInfoRequest(String redirectUrl) {
        this.redirectUrl=redirectUrl;
    }
    @Override
    public Observable<CommBean<LoginTbBean>> call(Map<String, Object> param) {
        Session session=AlibcLogin.getInstance().getSession();
        JSONObject obj = new JSONObject();
        try {
            // Without a session the three tb_ fields are left out, but the login time and redirect
            // URL are still sent.
            if (session != null) {
                obj.put("tb_open_id", session.openId);
                obj.put("tb_nick", session.nick);
                obj.put("tb_avatar", session.avatarUrl);
            }
            obj.put("login_time", Util.convert2String(new Date().getTime(), null));
            obj.put("redirect_jump_url",redirectUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        return ((ApiService) ClipChecker.getInstance().getService()).loginTb(body);
    }
}
