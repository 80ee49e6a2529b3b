package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;

/**
 * Loads the embeddable home (IndexFragment): the start config first (resetData), then the door
 * (loadSign, once the start config is there, since the door's handling reads it); the search
 * hints, the unread messages, the sign state and the sign dialog's ad on the fragment's asking;
 * and the sign-in itself (refresh, again after a login).
 */
public class AdsPresenter extends BasePresenter<AdsView> {

    public static BaseView adsView(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView adsErrorView(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView viewForResult(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView viewForError(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView viewForSuccess(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView viewForFailure(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView viewForSignInfo(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView viewForSignInfoError(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView getView(AdsPresenter p) {
        return p.getView();
    }

    public static BaseView getFailureView(AdsPresenter p) {
        return p.getView();
    }

    /** Starts the home over: GET start (the door follows in onStartLoaded). */
    public void resetData() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getStart(),
                new StartCallback2(this)));
    }

    /** GET door. */
    public void loadSign() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getIndexDoor(),
                new BaseCallback<CommBean<IndexBean>>() {
                    @Override
                    public void onSuccess(CommBean<IndexBean> bean) {
                        getView().onIndexLoaded(bean.data, bean.getCode() == 0, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().onIndexLoaded(null, false, message);
                    }
                }));
    }

    public void loadSearch() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getSearchHome(),
                new SearchInfoCallback(this)));
    }

    public void loadMessage() {
        addSubscription(getApiHelper().request(new MessageListRequest(this), new MessageCallback2(this)));
    }

    /** GET /sign/info; show says whether the sign dialog may follow the answer. */
    public void loadSignData(boolean show) {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getSignInfo(),
                new SignInfoSubscriber(this, show)));
    }

    public void loadAds(String pageCode) {
        addSubscription(getApiHelper().request(new AdsPageRequest(this, pageCode), new AdsCallback(this, pageCode)));
    }

    /** The sign dialog's button: POST /sign/sign. */
    public void refresh() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().signIn(),
                new BaseCallback<CommBean<SignOkBean>>() {
                    @Override
                    public void onSuccess(CommBean<SignOkBean> bean) {
                        getView().onSignOkLoaded(bean.data, bean.getCode() == 0, bean.code, bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        getView().onSignOkLoaded(null, false, String.valueOf(code), message);
                    }
                }));
    }

    /** A login arrived while a sign-in waited for it: sign in again. */
    public void onLoginChanged() {
        refresh();
    }
}
