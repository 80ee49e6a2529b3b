package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The Alipay withdrawal page: the bound account (GET /withdraw/payaccount) and the withdrawal of
 * an amount (POST /withdraw/apply {"money"}).
 */
public class WithdrawPresenter extends BasePresenter<WithdrawView2> {

    public static BaseView viewForResponse(WithdrawPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForFailure(WithdrawPresenter presenter) {
        return presenter.getView();
    }

    public void loadData() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getWithdrawAccount(),
                new WithdrawAccountCallback(this)));
    }

    public void applyWithdraw(String money) {
        JSONObject body = new JSONObject();
        try {
            body.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), body.toString());
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().applyWithdraw(request),
                new BaseCallback<CommBean<WithdrawIndexBean>>() {
                    @Override
                    public void onSuccess(CommBean<WithdrawIndexBean> bean) {
                        getView().onWithdrawResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.message);
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().onWithdrawResult(null, false, code, message);
                        }
                    }
                }));
    }
}
