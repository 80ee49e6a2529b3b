package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawAccounBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The Alipay binding page: the account bound now (GET /withdraw/payaccount) and the binding
 * (POST /user/bindpayaccount {"is_change", "account", "name"}; is_change "1" replaces a bound one).
 */
public class ZfbBindPresenter extends BasePresenter<WithdrawView> {

    public static BaseView viewForResponse(ZfbBindPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForFailure(ZfbBindPresenter presenter) {
        return presenter.getView();
    }

    public void getWithdrawAccount() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getWithdrawAccount(),
                new BaseCallback<CommBean<WithdrawAccounBean>>() {
                    @Override
                    public void onSuccess(CommBean<WithdrawAccounBean> bean) {
                        getView().showWithdrawAccount(bean.data, bean.getCode() == 0, bean.getCode(), bean.message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().showWithdrawAccount(null, false, code, message);
                        }
                    }
                }));
    }

    public void bindAccount(String isChange, String account, String name) {
        JSONObject body = new JSONObject();
        try {
            body.put("is_change", isChange);
            body.put("account", account);
            body.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), body.toString());
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().bindPayAccount(request),
                new WithdrawIndexCallback(this)));
    }
}
