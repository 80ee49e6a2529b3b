/*
 * Builds the request that submits a tutor's invitation code. The code is read from the owner's
 * dialog, wrapped in a one-field JSON object and sent as an application/json body through the
 * shared API service. The caller receives the resulting Observable.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import rx.Observable;
import okhttp3.RequestBody;

public class InvitationCodeCallback implements BaseApi.MapCall<CommBean<THT_User>> {

	public final OfficialSuperiorsClickListener owner;

	public InvitationCodeCallback(
		OfficialSuperiorsClickListener owner
	) {
		this.owner = owner;
	}

	/**
	 * 请求数据
	 */
	@Override
	public Observable<CommBean<THT_User>> call(Map<String, Object> params) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("invitation_code", OfficialSuperiorsDialog.getTutor(this.owner.dialog).invitation_code);
		} catch (JSONException e) {
			// A failed put only prints the stack trace. The body then goes out as an empty JSON
			// object.
			e.printStackTrace();
		}

		RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
		return ((ApiService) ClipChecker.getInstance().getApi())
			.setInvitationCode(body);
	}
}
