/*
 * Sends a phone number as a JSON body to the verifyPhone endpoint of the presenter's API service.
 */
package unnamed;

import com.evlaza.library_comres.bean.AppUser;
import com.evlaza.library_comres.bean.CommBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

public class SendCodeRequest implements BaseApi.MapCall<CommBean<AppUser>> {
        public final PhoneVerifyPresenter presenter;
        public final String cellphone;

        public SendCodeRequest(final PhoneVerifyPresenter presenter, final String cellphone) {
            this.presenter = presenter;
            this.cellphone = cellphone;
        }

        @Override
        public Observable<CommBean<AppUser>> call( Map<String, Object> parameters) {
            // The parameter map is not used; the body is the single field cellphone. A
            // JSONException is only printed, and the request still goes out with whatever the
            // object holds.
            JSONObject v0 = new JSONObject();
            try {
                v0.put("cellphone", this.cellphone);
            }
            catch(JSONException e) {
                e.printStackTrace();
            }

            // The body is the object's JSON text, sent with the application/json media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), v0.toString());
            return ((ApiService) this.presenter.getApiHelper().getService()).verifyPhone(body);
        }
    }
