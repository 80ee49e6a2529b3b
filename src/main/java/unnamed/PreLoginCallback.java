package unnamed;

import com.bratanix.GYResponse;
import com.bratanix.GyCallBack;
import com.draratra.uisdk.activity.login.GTLogin;
import com.telrotro.andbase.utils.log.KLog;

import org.json.JSONObject;

/**
 * Keeps a successful pre-login (its msg is the SDK's JSON: number, operatorType, process_id,
 * expireTime) and loads the agreement links the one-click page shows.
 */
public class PreLoginCallback implements GyCallBack {
    public final OneClickLoginActivity login;

    public PreLoginCallback(OneClickLoginActivity login) {
        this.login = login;
    }

    @Override
    public void onSuccess(GYResponse response) {
        try {
            JSONObject data = new JSONObject(response.getMsg());
            GTLogin.PreLoginResult result = new GTLogin.PreLoginResult();
            result.number = data.optString("number");
            result.operatorType = data.optString("operatorType");
            result.processId = data.optString("process_id");
            result.expireTime = data.optLong("expireTime");
            login.preLoginResult = result;
            // The one-click page shows the agreement links: have them ready.
            if (AppConstants.agreement == null) {
                ClipChecker.getInstance().request(p -> ClipChecker.getInstance().getService().getAgreement(), new LoadAllCallback(null));
            }
        } catch (Exception e) {
            onFailed(response);
        }
    }

    @Override
    public void onFailed(GYResponse response) {
        KLog.e(OneClickLoginActivity.getLoginTag(), "preLogin failed: " + response);
        login.preLoginResult = null;
    }
}
