package unnamed;

public class DataPresenter2 extends BasePresenter<PddRuleView> {

    // 以下静态方法供回调类访问 view
    public static BaseView firstViewAccess(DataPresenter2 presenter) {
        return presenter.getView();
    }

    public static BaseView secondViewAccess(DataPresenter2 presenter) {
        return presenter.getView();
    }

    public static BaseView thirdViewAccess(DataPresenter2 presenter) {
        return presenter.getView();
    }

    public static BaseView fourthViewAccess(DataPresenter2 presenter) {
        return presenter.getView();
    }

    /** The PDD page (/pdd/home). */
    public void loadRule() {
        addSubscription(getApiHelper().request(new PddRuleRequest(this), new PddRuleCallback2(this)));
    }

    /** The PDD page fetched again after a login: only its data is kept. */
    public void reloadRule() {
        addSubscription(getApiHelper().request(new PddRuleRequest(this), new PddRuleCallback(this)));
    }

}
