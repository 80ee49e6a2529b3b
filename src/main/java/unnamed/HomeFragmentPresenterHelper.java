package unnamed;

/**
 * Starts the home page loads. Each subscription is added to the presenter so it is tracked there.
 */
public class HomeFragmentPresenterHelper extends BasePresenter<HomeView> {


    /**
     * All eight viewFor methods return getView() and differ only in name. They let outside
     * callbacks reach the view.
     */
    public static BaseView viewForLoadOne(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadTwo(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadThree(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadFour(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadFive(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadSix(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadSeven(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public static BaseView viewForLoadEight(HomeFragmentPresenterHelper homeFragmentPresenterHelper) {
        return homeFragmentPresenterHelper.getView();
    }

    public void loadFirstPage() {

        // Loads are independent: calling one twice starts two requests, and both are tracked.
        addSubscription(getApiHelper().request(
                new FirstPageRequest(this), new JDHomeSubscriber(this)));
    }


    public void loadCartData() {


        addSubscription(getApiHelper().request(
                new CartDataRequest(this), new CartDataCallback(this)));
    }

    public void loadRecommendData() {


        addSubscription(getApiHelper().request(new RecommendDataRequest(this), new RecommendDataCallback(this)));
    }

    public void loadOrderData() {

        addSubscription(getApiHelper().request(new JdHomeRequest(this), new OrderDataCallback(this)));
    }


}
