package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.SpecialBean;

/**
 * The special goods page: pages of a special's goods (GET special_items, by page) and its share
 * summary (GET shareinfo).
 */
public class SpecialPresenter extends BasePresenter<SpecialView> {

    public void getSpecialList(final String specialId, final int page) {
        addSubscription(getApiHelper().request(params -> {
            params.put("special_id", specialId);
            params.put("page", page);
            return getApiHelper().getService().getSpecialItems(params);
        }, new BaseCallback<CommBean<SpecialBean>>() {
            @Override
            public void onSuccess(CommBean<SpecialBean> bean) {
                SpecialBean data = bean.data;
                if (getView() == null) {
                    return;
                }
                if (bean.getCode() == 0 && data != null) {
                    getView().onGetSpecialList2(data.more == 1, 0, data.title, data.list, data.page,
                            data.banner_pic, data.back_color, data.banner_jump_url, true, bean.message);
                } else {
                    getView().onGetSpecialList2(false, bean.getCode(), null, null, page, null, null, null, false, bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onGetSpecialList2(false, code, null, null, page, null, null, null, false, message);
                }
            }
        }));
    }

    /** pageType "1" is a special; itemId is empty then. */
    public void getShareInfo(final String pageType, final String specialId, final String itemId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("page_type", pageType);
            params.put("special_id", specialId);
            params.put("item_id", itemId);
            return getApiHelper().getService().getShareSummary(params);
        }, new BaseCallback<CommBean<ShareBean>>() {
            @Override
            public void onSuccess(CommBean<ShareBean> bean) {
                if (getView() != null) {
                    getView().onGetShareInfo(bean.data, bean.getCode() == 0, bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onGetShareInfo(null, false, message);
                }
            }
        }));
    }
}
