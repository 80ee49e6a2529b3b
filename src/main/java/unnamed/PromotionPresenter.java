package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.PromotionBean;
import com.evlaza.library_comres.bean.red.RedPackageBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A promotion page: the promotion with its floors and red packets (GET /activity/index) and
 * opening one of its red packets (POST /activity/packet, login required).
 */
public class PromotionPresenter extends BasePresenter<PromotionView> {

    public void getPromotion(String activityCode, final boolean isRefresh) {
        addSubscription(getApiHelper().request(new PromotionRequest(this, activityCode),
                new BaseCallback<CommBean<PromotionBean>>() {
                    @Override
                    public void onSuccess(CommBean<PromotionBean> bean) {
                        if (getView() != null) {
                            getView().onPromotionLoaded(bean.data, bean.getCode(), bean.getCode() == 0 && bean.data != null, bean.message, isRefresh);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onPromotionLoaded(null, code, false, message, isRefresh);
                        }
                    }
                }));
    }

    public void getRedPackage(String activityCode, String packetId) {
        JSONObject json = new JSONObject();
        try {
            json.put("activity_code", activityCode);
            json.put("packet_id", packetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().openRedPacket(body),
                new ViewResultCallback<RedPackageBean>(this,
                (data, code, message) -> getView().onRedPackageResult(data, code, code == 0 && data != null, message))));
    }
}
