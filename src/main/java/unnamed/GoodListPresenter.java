package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.GoodsListBean;
import com.evlaza.library_comres.bean.SpecialBean;

/**
 * Pages of one goods tab: a promotion floor (GET /activity/items), a special's floor
 * (GET special_items) or a platform channel (GET home_specials with the platform type).
 */
public class GoodListPresenter extends BasePresenter<GoodListView> {

    public void loadPromotionGoods(String specialId, String floorId, int offset) {
        addSubscription(getApiHelper().request(new GoodsListRequest(this, specialId, floorId, offset),
                new ViewResultCallback<GoodsListBean>(this,
                (data, code, message) -> getView().onGoodsLoaded(data, code, code == 0 && data != null, message))));
    }

    public void loadFloorGoods(final String specialId, final String floorId, final int offset) {
        addSubscription(getApiHelper().request(params -> {
            params.put("special_id", specialId);
            params.put("floor_id", floorId);
            params.put("offset", offset);
            return getApiHelper().getService().getSpecialItems(params);
        }, new ViewResultCallback<SpecialBean>(this,
                (data, code, message) -> getView().onSpecialLoaded(data, code, code == 0 && data != null, message))));
    }

    public void loadChannelGoods(final int offset, final String channelId, final String type) {
        addSubscription(getApiHelper().request(params -> {
            params.put("channel_id", channelId);
            params.put("type", type);
            params.put("offset", offset);
            return getApiHelper().getService().getHomeSpecials(params);
        }, new BaseCallback<CommBean<SpecialBean>>() {
            @Override
            public void onSuccess(CommBean<SpecialBean> bean) {
                if (getView() != null) {
                    getView().onSpecialDataLoaded(bean.data, bean.getCode() == 0 && bean.data != null, bean.getCode(), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onSpecialDataLoaded(null, false, code, message);
                }
            }
        }));
    }
}
