package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

/**
 * The invite page: GET /share/distribution (login needed) for the code and posters; on each return
 * to the page the same call tells whether a WeChat id is set now.
 */
public class ShareInvitePresenter extends BasePresenter<ShareInviteView> {

    // 供回调类访问 view
    public static BaseView getSuccessView(ShareInvitePresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getFailureView(ShareInvitePresenter presenter) {
        return presenter.getView();
    }

    public void loadData() {
        addSubscription(getApiHelper().request(new ShareInviteRequest(this), new ShareInviteCallback(this)));
    }

    /** Skipped until the page has its data (the first resume comes with loadData). */
    public void onPageResume() {
        if (getView() == null) {
            return;
        }
        addSubscription(getApiHelper().request(new ShareInviteRequest(this), new BaseCallback<CommBean<ShareInviteBean>>() {
            @Override
            public void onSuccess(CommBean<ShareInviteBean> bean) {
                if (getView() != null) {
                    getView().onWxStatusUpdated(bean.data, bean.getCode() == 0 && bean.data != null, bean.getCode(), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onWxStatusUpdated(null, false, code, message);
                }
            }
        }));
    }
}
