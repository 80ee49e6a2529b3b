package unnamed;

/**
 * The finance history tabs: income records (GET /finance/log, paged by the last record's id) and
 * withdrawals (GET /withdraw/applylist, paged by offset).
 */
public class ExpendituresPresenter extends BasePresenter<WithdrawListView> {

    public static BaseView getView(ExpendituresPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getFailureView(ExpendituresPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForResult(ExpendituresPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForError(ExpendituresPresenter presenter) {
        return presenter.getView();
    }

    /** type 1: income records; lastId 0 asks for the newest page. */
    public void loadPage(int type, int lastId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("type", type);
            params.put("last_id", lastId);
            return getApiHelper().getService().getFinanceLog(params);
        }, new FinanceListCallback(this)));
    }

    public void loadWithdrawHistory(int offset) {
        addSubscription(getApiHelper().request(new WithdrawHistoryRequest(this, offset), new WithdrawHistoryCallback(this)));
    }
}
