package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Sends a code to a phone (POST /verify/phone) for a screen that asks for one. */
public class PhoneVerifyPresenter extends BasePresenter<UserView> {

    public void sendCode(String cellphone) {
        addSubscription(getApiHelper().request(new SendCodeRequest(this, cellphone), new BaseCallback<CommBean<AppUser>>() {
            @Override
            public void onSuccess(CommBean<AppUser> bean) {
                getView().showUser(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
            }

            @Override
            public void onFailure(int code, String msg, Object extra) {
                getView().showUser(null, false, String.valueOf(code), msg);
            }
        }));
    }

    /** A JSON body of the given names and values (name, value, name, value...); null values are left out. */
    public static RequestBody jsonBody(String... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                json.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }
}
