/*
 * Loads income home data. loadData runs ProfitHomeCall through the API helper, pairs it with
 * ProfitHomeSubscriber, and registers the resulting subscription with the base presenter.
 */
package unnamed;

/**
 * 首页数据处理
 */
public class HomeDataPresenter extends BasePresenter<IncomeView> {

    /**
     * The success and failure accessors return the same view.
     */
    public static BaseView getSuccessView(HomeDataPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getFailureView(HomeDataPresenter presenter) {
        return presenter.getView();
    }

    public void loadData() {
        addSubscription(getApiHelper().execute(new ProfitHomeCall(this),
                new ProfitHomeSubscriber(this)));
    }
}
