package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Observable;

/**
 * The VIP centre's upgrade request (ListPresenter2.searchData): POST /vip/upgrade with an invite
 * code, empty when the user's conditions are to be checked alone.
 */
public class SearchRequest implements BaseApi.MapCall<CommBean<VipHomeBean>> {
    public final ListPresenter2 presenter;
    public final String inviteCode;

    public SearchRequest(ListPresenter2 presenter, String inviteCode) {
        this.presenter = presenter;
        this.inviteCode = inviteCode;
    }

    @Override
    public Observable<CommBean<VipHomeBean>> call(Map<String, Object> params) {
        // The same body as InviteCodeRequest (its key spelled "invitaion_code").
        JSONObject json = new JSONObject();
        try {
            json.put("invitaion_code", inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return presenter.getApiHelper().getService().upgradeVip(body);
    }
}
