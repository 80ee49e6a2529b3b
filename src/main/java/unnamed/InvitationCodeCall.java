/*
 * Builds the request that sets an invitation code. call wraps the code in a JSON object under
 * invitation_code and sends it as an application/json RequestBody. The body goes to
 * setInvitationCode on the service from the presenter's API helper, and the Observable that
 * returns is handed back for the caller to subscribe.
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

public class InvitationCodeCall implements BaseApi.MapCall<CommBean<THT_User>> {
	public final EditNickPresenter apiHelperHolder;
	public final String invitationCode;

	public InvitationCodeCall(EditNickPresenter apiHelperHolder, String invitationCode) {
		this.apiHelperHolder = apiHelperHolder;
		this.invitationCode = invitationCode;
	}

	@Override
	public Observable<CommBean<THT_User>> call(Map<String, Object> par) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("invitation_code", invitationCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
		return ((ApiService) apiHelperHolder.getApiHelper().getService()).setInvitationCode(body);
	}
}
