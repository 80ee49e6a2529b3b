package unnamed;

/** Loads the ads of one ad place (GET /ad?page_code=) for an ADsView (ADsCallback). */
public class ADsPresenter extends BasePresenter<ADsView> {

    public static BaseView getView(ADsPresenter p) {
        return p.getView();
    }

    public static BaseView getViewForFailure(ADsPresenter p) {
        return p.getView();
    }

    public void loadAds(final String pageCode) {
        addSubscription(getApiHelper().request(params -> {
            params.put("page_code", pageCode);
            return getApiHelper().getService().getAds(params);
        }, new ADsCallback(this)));
    }
}
