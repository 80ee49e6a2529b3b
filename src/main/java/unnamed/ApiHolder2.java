package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.balance.BalanceTljBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the goods detail screen: one detail call per platform (tbitem, jd_item, pdd_item,
 * /vop/item, /suning/item, /amountitem, item), the Taobao description and rates, the share summary
 * and the two exchanges. The static accessors let the callback classes reach the view.
 */
public class ApiHolder2 extends BasePresenter<NewGoodDetailView> {

    public static BaseView getViewOnSuccess(ApiHolder2 p) { return p.getView(); }

    public static BaseView getViewOnFailure(ApiHolder2 p) { return p.getView(); }

    public static BaseView firstViewAccess(ApiHolder2 p) { return p.getView(); }

    public static BaseView secondViewAccess(ApiHolder2 p) { return p.getView(); }

    public static BaseView getDetailView(ApiHolder2 p) { return p.getView(); }

    public static BaseView getErrorView(ApiHolder2 p) { return p.getView(); }

    public static BaseView viewForDescSuccess(ApiHolder2 p) { return p.getView(); }

    public static BaseView viewForDescFailure(ApiHolder2 p) { return p.getView(); }

    public static BaseView getCallbackView(ApiHolder2 p) { return p.getView(); }

    public static BaseView getCallbackViewAlt(ApiHolder2 p) { return p.getView(); }

    public void loadTaobaoGood(String id, Map extras) {
        addSubscription(getApiHelper().request(new GoodsDetailRequest2(this, id, extras), new GoodsDetailCallback(this)));
    }

    public void loadJdGood(String id, Map extras) {
        addSubscription(getApiHelper().request(new GoodsDetailRequest3(this, id, extras), new GoodsDetailCallback2(this)));
    }

    public void loadBalanceGood(String id, Map extras) {
        addSubscription(getApiHelper().request(new GoodsDetailRequest(this, id, extras), new GoodsDetailCallback(this)));
    }

    public void loadPddGood(String id, Map extras) {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getPddItem(itemParams(p, id, extras)),
                new GoodsDetailCallback2(this)));
    }

    public void loadWphGood(String id, Map extras) {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getVopItem(itemParams(p, id, extras)),
                new GoodsDetailCallback2(this)));
    }

    public void loadSuningGood(String id, Map extras) {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getSuningItem(itemParams(p, id, extras)),
                new GoodsDetailCallback2(this)));
    }

    public void loadDefaultGood(String id, Map extras) {
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().getItem(itemParams(p, id, extras)),
                new GoodsDetailCallback(this)));
    }

    /** A good by its item id alone, whatever its platform (item). */
    public void loadDetail(String id) {
        loadDefaultGood(id, null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> itemParams(Map<String, Object> params, String id, Map extras) {
        params.put("item_id", id);
        params.put("is_share", 0);
        if (extras != null) {
            params.putAll(extras);
        }
        return params;
    }

    /** The Taobao description; spiderParams is the good's encoded mtop data argument. */
    public void loadTbDesc(String spiderParams) {
        addSubscription(getApiHelper().request(new ApiDescRequest(this, spiderParams), new DescCallback(this)));
    }

    /** Rates and seller of a Taobao good, from the full URL the detail names (rate_brief_api). */
    public void loadRateBrief(String url) {
        addSubscription(getApiHelper().request(p -> {
            p.put("url", url);
            return getApiHelper().getService().getTbGoodDetail(p);
        }, new GoodDetailCallback(this)));
    }

    public void loadShareInfo(String pageType, String specialId, String itemId) {
        addSubscription(getApiHelper().request(new ShareRequest(this, pageType, specialId, itemId),
                new BaseCallback<CommBean<ShareBean>>() {
                    @Override
                    public void onSuccess(CommBean<ShareBean> bean) {
                        getView().onShareLoaded(bean.data, bean.getCode() == 0, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().onShareLoaded(null, false, message);
                    }
                }));
    }

    /** Exchanges the red packet of a red-packet good (item_show_type 2). */
    public void exchangePacket(String itemId, String packetParam) {
        RequestBody body = jsonBody("item_id", itemId, "packet_exchange_param", packetParam);
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().exchangeActivity(body),
                new TljCallback(this, false)));
    }

    /** Spends the balance on a balance good and gets its red packet. */
    public void exchangeAmount(String itemId) {
        RequestBody body = jsonBody("item_id", itemId);
        addSubscription(getApiHelper().request(p -> getApiHelper().getService().exchangeAmountItem(body),
                new TljCallback(this, true)));
    }

    static RequestBody jsonBody(String... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                o.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), o.toString());
    }

    /** An exchange reply: the balance one goes to onBalanceTljResult, the red-packet one to onBalanceTljLoaded. */
    static class TljCallback extends BaseCallback<CommBean<BalanceTljBean>> {
        final ApiHolder2 presenter;
        final boolean balance;

        TljCallback(ApiHolder2 presenter, boolean balance) {
            this.presenter = presenter;
            this.balance = balance;
        }

        @Override
        public void onSuccess(CommBean<BalanceTljBean> bean) {
            deliver(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
        }

        @Override
        public void onFailure(int code, String message, Object extra) {
            deliver(null, false, code, message);
        }

        void deliver(BalanceTljBean data, boolean ok, int code, String message) {
            if (balance) {
                presenter.getView().onBalanceTljResult(data, ok, code, message);
            } else {
                presenter.getView().onBalanceTljLoaded(data, ok, code, message);
            }
        }
    }
}
