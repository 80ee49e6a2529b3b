package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;

/** Pages of one coin-mall channel (GET /integral/itemlist with the channel and offset). */
public class IntegralPresenter extends BasePresenter<SpecialCallback> {

    public void loadData(final int offset, final String channelId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("offset", offset);
            params.put("channel_id", channelId);
            return getApiHelper().getService().getIntegralItemList(params);
        }, new BaseCallback<CommBean<SpecialBean>>() {
            @Override
            public void onSuccess(CommBean<SpecialBean> bean) {
                if (getView() != null) {
                    getView().onSpecialResult(bean.data, bean.getCode() == 0 && bean.data != null, bean.code, bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onSpecialResult(null, false, String.valueOf(code), message);
                }
            }
        }));
    }
}
