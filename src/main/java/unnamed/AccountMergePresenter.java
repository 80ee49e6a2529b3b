package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;

/** The two accounts of a merge token (POST /user/mergeinfo) and the merge itself (POST /user/merge). */
public class AccountMergePresenter extends BasePresenter<MergeView> {

    public static BaseView getView(AccountMergePresenter presenter) {
        return presenter.getView();
    }

    public static BaseView getErrorView(AccountMergePresenter presenter) {
        return presenter.getView();
    }

    public void getMergeInfo(String mergeToken) {
        addSubscription(getApiHelper().request(new MergeRequestFunc(this, mergeToken), new MergeInfoCallback(this)));
    }

    /** direction "1" keeps the current account, "2" the other one. */
    public void merge(String mergeToken, String direction) {
        addSubscription(getApiHelper().request(new MergeAccountRequest(this, mergeToken, direction),
                new BaseCallback<CommBean<THT_User>>() {
                    @Override
                    public void onSuccess(CommBean<THT_User> bean) {
                        getView().showUserInfo(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                    }

                    @Override
                    public void onFailure(int code, String msg, Object extra) {
                        getView().showUserInfo(null, false, code, msg);
                    }
                }));
    }
}
