/*
 * Presenter that starts four requests through getApiHelper().request, each pairing a request
 * object and a callback built with this presenter; the static accessors let those helper classes
 * reach the attached view.
 */
package unnamed;

public class GoodDetailPresenter extends BasePresenter<UserResultView> {
    /**
     * All six static accessors return the same getView() result; only their names differ.
     */
    public static BaseView getViewForGoodDetail(GoodDetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForRecommendations(GoodDetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForCoupons(GoodDetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForShareInfo(GoodDetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForGoodDetailError(GoodDetailPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getViewForShareInfoError(GoodDetailPresenter presenter) {
        return presenter.getView();
    }

    /**
     * This request is not passed to addSubscription, and neither is the one in logout.
     */
    public void requestAgreement() {
        getApiHelper().request(new AgreementObservableFactory(this),
                new GoodDetailErrorCallback(this));
    }

    /**
     * The return value of request is passed to addSubscription here and in requestBindInfo.
     */
    public void requestUserInfo() {
        addSubscription(
                getApiHelper().request(new RecommendationsRequest(this),
                        new RecommendationsErrorCallback(this))
        );
    }

    public void requestBindInfo() {
        addSubscription(
                getApiHelper().request(new CouponsRequest(this), new CouponsErrorCallback(this))
        );
    }

    public void logout() {
        getApiHelper().request(new ShareInfoRequest(this), new UserLoginCallback(this));
    }
}
