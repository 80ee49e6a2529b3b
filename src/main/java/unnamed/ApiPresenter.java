package unnamed;

public class ApiPresenter extends BasePresenter<JdRuleListener> {
    public ApiPresenter() {
        super();
    }

    /**
     * All of these accessors return the same getView(); the separate names exist only for the
     * success and error paths of each callback.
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
    public void loadRules() {
        this.addSubscription(this.getApiHelper().request(new RulesRequest(this), new RulesCallback(this)));
    }

    public void loadRuleDetail() {
        this.addSubscription(this.getApiHelper().request(new RuleDetailRequest(this), new RuleDetailCallback(this)));
    }

    public void loadNotice() {
        this.addSubscription(this.getApiHelper().request(new NoticeRequest(this), new NoticeCallback(this)));
    }

    public void loadBanner() {
        this.addSubscription(this.getApiHelper().request(new BannerRequest(this), new BannerCallback(this)));
    }

    public void loadConfig() {
        this.addSubscription(this.getApiHelper().request(new ConfigRequest(this), new ConfigCallback(this)));
    }

    public void loadRecords() {
        this.addSubscription(this.getApiHelper().request(new RecordsRequest(this), new RecordsCallback(this)));
    }
}
