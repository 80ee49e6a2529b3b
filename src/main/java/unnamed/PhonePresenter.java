package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.call.CallBean;
import com.evlaza.library_comres.bean.call.CallInfoBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Observable;

/**
 * Free calls: the minutes left (/call/home) and a call to a number (/call/call), which the server
 * sets up as a call back to both phones while minutes remain.
 */
public class PhonePresenter extends BasePresenter<PhoneView> {

    public void loadCallInfo() {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<CallInfoBean>>() {
            @Override
            public Observable<CommBean<CallInfoBean>> call(Map<String, Object> params) {
                return getApiHelper().getService().getCallHome();
            }
        }, new CallInfoSubscriber(this)));
    }

    public void call(final String number) {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<CallBean>>() {
            @Override
            public Observable<CommBean<CallBean>> call(Map<String, Object> params) {
                JSONObject json = new JSONObject();
                try {
                    json.put("phone", number);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return getApiHelper().getService().makeCall(RequestBody.create(MediaType.parse("application/json"), json.toString()));
            }
        }, new BaseCallback<CommBean<CallBean>>() {
            @Override
            public void onSuccess(CommBean<CallBean> bean) {
                if (isViewAttached()) {
                    getView().onCallResult(bean.data, bean.getCode() == 0, String.valueOf(bean.getCode()), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().onCallResult(null, false, String.valueOf(code), message);
                }
            }
        }));
    }
}
