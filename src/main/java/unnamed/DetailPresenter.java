/*
 * Presenter whose request methods pair a request object and a callback, both built with this
 * presenter, and pass them to getApiHelper().request; every method except loadAll hands the result
 * to addSubscription. The static accessors all return getView().
 */
package unnamed;

import com.evlaza.library_comres.bean.HeaderBean;

public class DetailPresenter extends BasePresenter<PhoneLoginListener> {

    public void loadDetail(String cellphone) {
        addSubscription(
                getApiHelper().request(
                        new DetailLoader(this, cellphone),
                        new DetailCallback(this)
                )
        );
    }

    public void submitWithAppId(String cellphone, String code) {
        // 用户数据管理器
        UserDataManager userDataManager = UserDataManager.getInstance();
        HeaderBean headerBean = userDataManager.getHeaderBean();
        if (headerBean != null) {
            headerBean.getAppid();
        }

        // 提交请求
        addSubscription(
                getApiHelper().request(
                        new PhoneLoginRequest(this, cellphone, code),
                        new SubmitCallback(this)
                )
        );
    }

    /**
     * 说明：当 headerBean 为 null 时，使用默认值 "1"
     */
    public void submitWithDefaultAppId(String cellphone, String code) {
        // 用户数据管理器
        UserDataManager userDataManager = UserDataManager.getInstance();
        HeaderBean headerBean = userDataManager.getHeaderBean();
        // appId is taken as getAppid() returns it, so a header whose app id is null sends null
        // rather than the default.
        String appId = null;
        if (headerBean != null) {
            appId = headerBean.getAppid();
        } else {
            appId = "1";  // 默认 appId
        }

        // 提交请求
        addSubscription(
                getApiHelper().request(
                        new LoginRequest(this, appId, cellphone, code),
                        new AppIdSubmitCallback(this)
                )
        );
    }

    /**
     * 发起请求，但不加入订阅管理
     */
    public void loadAll() {
        getApiHelper().request(
                new LoadAllLoader(this),
                new LoadAllCallback(this)
        );
    }

    /**
     * The six accessors differ only in name; each returns the current view as BaseView, for the
     * caller to cast.
     */
    public static BaseView viewForHeader(DetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForSide(DetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForFooter(DetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForExtra(DetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForBody(DetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForLoad(DetailPresenter presenter) {
        return presenter.getView();
    }
}
