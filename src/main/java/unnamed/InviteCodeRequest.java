/*
 * Builds the VIP upgrade request for an invite code. It wraps the code in a JSON object, sends it
 * as an application/json body and returns the observable from ApiService.upgradeVip. The map
 * argument passed to call is not used.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

public class InviteCodeRequest implements BaseApi.MapCall<CommBean<VipHomeBean>> {

    public final AddTutorPresenter service;
    public final String inviteCode;

    public InviteCodeRequest(AddTutorPresenter service, String code) {
        this.service = service;
        this.inviteCode = code;
    }

    @Override
    public Observable<CommBean<VipHomeBean>> call(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The JSON key is written as "invitaion_code", and the body carries exactly that name.
            jsonObject.put("invitaion_code", inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The helper's untyped service is cast to ApiService before the upgrade call is made.
        return ((ApiService) service.getApiHelper().getService()).upgradeVip(body);
    }
}
