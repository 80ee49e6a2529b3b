package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.THT_User;
import com.lorrolor.tht.wxapi.WXEntryActivity;

import java.util.Map;

import rx.Observable;

/**
 * Hands the result of saving the WeChat id (POST /user/completewx) to its page; success is code 0.
 * Made by WXEntryActivity with the code WeChat gave, it is the WeChat login request (POST /login/wx).
 */
public class WxLoginCallback extends BaseCallback<CommBean<THT_User>> implements BaseApi.MapCall<CommBean<THT_User>> {

    public final RecordPresenter presenter;
    public final String code;

    public WxLoginCallback(RecordPresenter presenter) {
        this.presenter = presenter;
        this.code = null;
    }

    public WxLoginCallback(WXEntryActivity activity, String code) {
        this.presenter = null;
        this.code = code;
    }

    @Override
    public Observable<CommBean<THT_User>> call(Map<String, Object> params) {
        return ClipChecker.getInstance().getService().loginWx(PhoneVerifyPresenter.jsonBody("code", code));
    }

    @Override
    public void onSuccess(CommBean<THT_User> bean) {
        ((WxSetView) RecordPresenter.getRootView(presenter)).onWxSetResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.message);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        ((WxSetView) RecordPresenter.getListView(presenter)).onWxSetResult(null, false, code, message);
    }
}
