package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageListBean;
import com.evlaza.library_comres.bean.message.MessageSetBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import rx.Observable;
import rx.functions.Func1;

/**
 * The notification settings: loads the switches and the shortcut menu, and turns the fans
 * ("fans") or income ("profits") messages on ("1") or off ("0").
 */
public class MessageSetPresenter extends BasePresenter<MessageSetView> {

    /** The view's callback for one reply: data, code, success (code 0), message. */
    interface Reply<T> {
        void deliver(MessageSetView view, T data, int code, boolean success, String msg);
    }

    private <T> void send(final Func1<ApiService, Observable<CommBean<T>>> request, final Reply<T> reply) {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<T>>() {
            @Override
            public Observable<CommBean<T>> call(Map<String, Object> params) {
                return request.call(getApiHelper().getService());
            }
        }, new BaseCallback<CommBean<T>>() {
            @Override
            public void onSuccess(CommBean<T> bean) {
                if (isViewAttached()) {
                    reply.deliver(getView(), bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    reply.deliver(getView(), null, code, false, message);
                }
            }
        }));
    }

    public void loadMessageSet() {
        send(ApiService::getMessageSetting, MessageSetView::onSetBeanLoaded);
    }

    public void loadShortcuts() {
        send(ApiService::getPushSetting, MessageSetView::onShortcutsResult);
    }

    /** type "profits" or "fans"; value "1" on, "0" off. */
    public void updateSwitch(String type, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("status", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        if ("profits".equals(type)) {
            send(api -> api.setProfitPush(body), MessageSetView::onIncomeSwitchResult);
        } else {
            send(api -> api.setFanPush(body), MessageSetView::onMessageSetResult);
        }
    }
}
