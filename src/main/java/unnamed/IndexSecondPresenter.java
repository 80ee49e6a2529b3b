package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;

/**
 * Loads one home channel (IndexSecondFragment): its head (GET home), its goods a page at a time
 * (GET home_specials, offset paging: each answer names the offset to ask for next) and the sign
 * state its sign pictures show.
 */
public class IndexSecondPresenter extends BasePresenter<IndexSecondView> {

    public static BaseView viewForResponse(IndexSecondPresenter p) {
        return p.getView();
    }

    public static BaseView viewForFailure(IndexSecondPresenter p) {
        return p.getView();
    }

    public void loadIndexData(final String channelId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("channel_id", channelId);
            return getApiHelper().getService().getIndexSecond(params);
        }, new IndexSecondCallback(this)));
    }

    /** The goods page starting at offset. */
    public void loadGoods(final int offset, final String channelId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("channel_id", channelId);
            params.put("offset", offset);
            return getApiHelper().getService().getHomeSpecials(params);
        }, new BaseCallback<CommBean<SpecialBean>>() {
            @Override
            public void onSuccess(CommBean<SpecialBean> bean) {
                SpecialBean page = bean.data;
                int next = offset;
                if (page != null && page.offset != null) {
                    try {
                        next = Integer.parseInt(page.offset.trim());
                    } catch (NumberFormatException e) {
                        next = offset + (page.list == null ? 0 : page.list.size());
                    }
                }
                getView().onGoodsLoaded(bean.getCode(), page != null && page.more == 1, bean.getMessage(),
                        page == null ? null : page.list, next, bean.getCode() == 0, channelId);
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                getView().onGoodsLoaded(code, false, message, null, offset, false, channelId);
            }
        }));
    }

    public void loadSignInfo() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getSignInfo(),
                new BaseCallback<CommBean<SignInfoBean>>() {
                    @Override
                    public void onSuccess(CommBean<SignInfoBean> bean) {
                        getView().onSignInfoLoaded(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().onSignInfoLoaded(null, false, String.valueOf(code), message);
                    }
                }));
    }
}
