package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/** Submits an order number of one platform to be found and credited (POST /user/findorder). */
public class OrderSearchLoader implements BaseApi.MapCall<CommBean<SubsidyOrderListBean>> {

    public final CommPresenter presenter;
    public final String orderId;
    public final int orderType;
    public final int orderSrc;

    public OrderSearchLoader(CommPresenter presenter, String orderId, int orderType, int orderSrc) {
        this.presenter = presenter;
        this.orderId = orderId;
        this.orderType = orderType;
        this.orderSrc = orderSrc;
    }

    @Override
    public Observable<CommBean<SubsidyOrderListBean>> call(Map<String, Object> params) {
        JSONObject body = new JSONObject();
        try {
            body.put("order_id", orderId);
            body.put("order_type", orderType);
            body.put("order_src", orderSrc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return presenter.getApiHelper().getService().findOrder(
                RequestBody.create(MediaType.parse("application/json"), body.toString()));
    }
}
