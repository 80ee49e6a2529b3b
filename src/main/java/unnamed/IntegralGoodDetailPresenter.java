package unnamed;


import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;
import com.evlaza.library_comres.bean.integral.ExchangeCouponBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A coin-mall good: its detail (GET integral/item), exchanging coins for it (POST
 * integral/exchange, login required; the backend refuses when the coins are short), and its Taobao
 * rates (the detail's rate_brief_api, a full URL) and description (mtop getdesc).
 */
public class IntegralGoodDetailPresenter extends BasePresenter<IntegralGoodDetailView> {

    public void loadDetail(final String itemId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("item_id", itemId);
            return getApiHelper().getService().getIntegralItem(params);
        }, new ViewResultCallback<GoodsDetailBean>(this,
                (data, code, message) -> getView().onDetailLoaded(data, code, code == 0 && data != null, message))));
    }

    public void exchange(String itemId) {
        JSONObject json = new JSONObject();
        try {
            json.put("item_id", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().exchangeIntegral(body),
                new ViewResultCallback<ExchangeCouponBean>(this,
                (data, code, message) -> getView().onExchangeResult(data, code, code == 0 && data != null, message))));
    }

    public void loadEval(final String rateBriefApi) {
        addSubscription(getApiHelper().request(params -> {
            params.put("url", rateBriefApi);
            return getApiHelper().getService().getTbGoodDetail(params);
        }, new BaseCallback<CommBean<TbGoodDetailBean>>() {
            @Override
            public void onSuccess(CommBean<TbGoodDetailBean> bean) {
                if (getView() != null) {
                    boolean ok = bean.getCode() == 0 && bean.data != null && bean.data.rate != null;
                    getView().onEvalLoaded(bean.data, ok, bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onEvalLoaded(null, false, message);
                }
            }
        }));
    }

    public void loadDesc(final String spiderParams) {
        addSubscription(getApiHelper().request(new TBDescRequest(this, spiderParams), new BaseCallback<CommBean<TBDescBean>>() {
            @Override
            public void onSuccess(CommBean<TBDescBean> bean) {
                if (getView() != null) {
                    getView().onDescLoaded(bean.data, bean.getCode() == 0 && bean.data != null, bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onDescLoaded(null, false, message);
                }
            }
        }));
    }
}
