package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;

/**
 * Loads the home tab (IndexAppFragment): the door first; once it is shown, the start config, the
 * top ad ("2200") and the bind state; the search hints when the theme shows the search bar; the
 * unread-message summary each time the page is shown.
 */
public class IndexPresenter extends BasePresenter<IndexView> {

    /** Ad place of the home's top ad. */
    public static final String TOP_AD = "2200";

    public static BaseView getView(IndexPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getErrorView(IndexPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForSuccess(IndexPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForFailure(IndexPresenter presenter) {
        return presenter.getView();
    }

    /** GET door: theme, popups, floats, channels, slogan, search and sign settings. */
    public void requestIndex() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getIndexDoor(),
                new IndexBeanCallback(this)));
    }

    /** What the home needs once its door is shown. */
    public void requestAfterIndex() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getStart(),
                new StartCallback(this)));
        requestAds(TOP_AD);
        requestBindInfo();
    }

    /** The page was shown again: refresh the unread count. */
    public void refreshOnShow() {
        requestMessage();
    }

    public void requestSearchInfo() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getSearchHome(),
                new BaseCallback<CommBean<SearchInfoBean>>() {
                    @Override
                    public void onSuccess(CommBean<SearchInfoBean> bean) {
                        getView().a(bean.data, bean.getCode() == 0, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().a((SearchInfoBean) null, false, message);
                    }
                }));
    }

    public void requestAds(final String pageCode) {
        addSubscription(getApiHelper().request(params -> {
            params.put("page_code", pageCode);
            return getApiHelper().getService().getAds(params);
        }, new BaseCallback<CommBean<ADsBean>>() {
            @Override
            public void onSuccess(CommBean<ADsBean> bean) {
                getView().a(bean.data, pageCode, bean.getCode() == 0, bean.getMessage());
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                getView().a((ADsBean) null, pageCode, false, message);
            }
        }));
    }

    public void requestMessage() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getMessageSimple(),
                new BaseCallback<CommBean<MessageSimpleBean>>() {
                    @Override
                    public void onSuccess(CommBean<MessageSimpleBean> bean) {
                        getView().a(bean.data, bean.getCode() == 0, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().a((MessageSimpleBean) null, false, message);
                    }
                }));
    }

    /** GET /user/bindinfo; a user who is not logged in gets code 403. */
    public void requestBindInfo() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getBindInfo(),
                new BaseCallback<CommBean<BindInfoBean>>() {
                    @Override
                    public void onSuccess(CommBean<BindInfoBean> bean) {
                        getView().a(bean.data, bean.getCode(), bean.getCode() == 0, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().a((BindInfoBean) null, code, false, message);
                    }
                }));
    }
}
