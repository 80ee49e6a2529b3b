package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.ShareInfoBean;

/**
 * The good-share page: GET /share/info by item_type and item_id (login needed) gives the card,
 * pictures, links, codes and the estimated earning.
 */
public class SharePresenter extends BasePresenter<ShareView> {

    // 供回调类访问 view
    public static BaseView getView(SharePresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForFailure(SharePresenter presenter) {
        return presenter.getView();
    }

    public void requestShareInfo(final int itemType, final String itemId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("item_type", itemType);
            params.put("item_id", itemId == null ? "" : itemId);
            return getApiHelper().getService().getShareInfo(params);
        }, new BaseCallback<CommBean<ShareInfoBean>>() {
            @Override
            public void onSuccess(CommBean<ShareInfoBean> bean) {
                if (getView() != null) {
                    boolean ok = bean.getCode() == 0 && bean.data != null;
                    getView().onShareInfoResult(ok ? bean.data : null, ok, bean.getCode(), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onShareInfoResult(null, false, code, message);
                }
            }
        }));
    }
}
