/*
 * Fetches rule lists for three platforms and delivers them through callbacks that reach this
 * presenter's view via its static accessors. Each platform has a load method answered by
 * JdRuleCallback and a refresh method answered by RuleRefreshCallback. The request objects are
 * also handed this presenter.
 */
package unnamed;

public class ApiPresenter extends BasePresenter<JdRuleListener> {
    public ApiPresenter() {
        super();
    }

    /**
     * All twelve static accessors return the same getView() result; the success and error variants
     * differ in name only.
     */
    public static BaseView rulesView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView rulesErrorView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView ruleDetailView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView ruleDetailErrorView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView noticeView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView noticeErrorView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView bannerView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView bannerErrorView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView configView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView configErrorView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView recordsView(ApiPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView recordsErrorView(ApiPresenter presenter) {
        return presenter.getView();
    }

    /**
     * Each request goes through addSubscription; both the request and its callback keep a
     * reference to this presenter.
     */
    // JD (/jd/home); the refresh after a login keeps only the data.
    public void loadJdRule() {
        // The initial JD load builds its request with JdRuleRequest.
        this.addSubscription(this.getApiHelper().request(new JdRuleRequest(this), new JdRuleCallback(this)));
    }

    public void refreshJdRule() {
        // Unlike loadJdRule, the refresh builds its request with JdRuleRequest2.
        this.addSubscription(this.getApiHelper().request(new JdRuleRequest2(this), new RuleRefreshCallback(this)));
    }

    // Platform 4, Vipshop (/vop/rules).
    public void loadPddRule() {
        // Load and refresh here share JdRuleRequest3 and differ only in the callback.
        this.addSubscription(this.getApiHelper().request(new JdRuleRequest3(this), new JdRuleCallback(this)));
    }

    public void refreshPddRule() {
        this.addSubscription(this.getApiHelper().request(new JdRuleRequest3(this), new RuleRefreshCallback(this)));
    }

    // Platform 5, Suning (/suning/rules).
    public void loadVipRule() {
        // The request lambda ignores its parameter map p and calls getSuningRules on the API
        // service directly.
        this.addSubscription(this.getApiHelper().request(p -> getApiHelper().getService().getSuningRules(), new JdRuleCallback(this)));
    }

    public void refreshVipRule() {
        // Same Suning request as loadVipRule, answered by RuleRefreshCallback instead.
        this.addSubscription(this.getApiHelper().request(p -> getApiHelper().getService().getSuningRules(), new RuleRefreshCallback(this)));
    }
}
