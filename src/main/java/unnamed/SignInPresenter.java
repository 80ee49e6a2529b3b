package unnamed;

import android.support.v4.app.Fragment;

import com.draratra.uisdk.base.BaseActivity;
import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.CheckMinutesBean;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.action.ActionListBean;
import com.evlaza.library_comres.bean.sign.SignIndexBean;
import com.evlaza.library_comres.bean.user.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The sign-in (coin) page: the page data (GET /sign/home) with the coin tasks (GET /task/list),
 * and for a logged-in user the call-minutes check (GET /call/checkminutes) and the user's info
 * (GET /user/userinfo); signing in (POST /sign/sign), the daily reminder (POST /sign/alarm) and
 * the ads of the sign-in dialog (GET /ad).
 */
public class SignInPresenter extends BasePresenter<ResultView> implements SignIndexPresenter {

    /** Whether a progress is shown while the page data loads. */
    public boolean showLoading;
    /** Whether the sign-in dialog was already offered on its own (once per page). */
    public boolean signDialogOffered;
    /** The channel ids last shown; the tabs are built again only when they change. */
    public List<String> channelIds;

    public static BaseView viewForResponse(SignInPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForFailure(SignInPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForSuccess(SignInPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForAds(SignInPresenter presenter) {
        return presenter.getView();
    }

    public static BaseView viewForAdsError(SignInPresenter presenter) {
        return presenter.getView();
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    private BaseActivity hostActivity() {
        Object view = getView();
        if (view instanceof Fragment && ((Fragment) view).getActivity() instanceof BaseActivity) {
            return (BaseActivity) ((Fragment) view).getActivity();
        }
        return null;
    }

    /** True when the channels differ from the ones shown (or none were shown yet). */
    boolean channelsChanged(List<ChannelBean> channels) {
        List<String> ids = new ArrayList<>();
        if (channels != null) {
            for (ChannelBean channel : channels) {
                ids.add(channel.channel_id);
            }
        }
        boolean changed = channelIds == null || !channelIds.equals(ids);
        channelIds = ids;
        return changed;
    }

    public void requestData() {
        final BaseActivity activity = showLoading ? hostActivity() : null;
        if (activity != null) {
            activity.showProgress("加载中");
        }
        addSubscription(getApiHelper().request(new SignDataRequest(this), new BaseCallback<CommBean<SignIndexBean>>() {
            @Override
            public void onSuccess(CommBean<SignIndexBean> bean) {
                if (activity != null) {
                    activity.dismissProgress();
                }
                if (getView() == null) {
                    return;
                }
                boolean ok = bean.getCode() == 0 && bean.data != null;
                boolean tabChange = ok && channelsChanged(bean.data.channel_list);
                getView().showSignIndex(bean.data, ok, bean.code, bean.message, tabChange);
                if (ok && bean.data.isLogin()) {
                    requestUserExtras();
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (activity != null) {
                    activity.dismissProgress();
                }
                if (getView() != null) {
                    getView().showSignIndex(null, false, String.valueOf(code), message, false);
                }
            }
        }));
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getTaskList(),
                new BaseCallback<CommBean<ActionListBean>>() {
                    @Override
                    public void onSuccess(CommBean<ActionListBean> bean) {
                        if (getView() != null) {
                            getView().showActions(bean.data, bean.getCode() == 0 && bean.data != null, bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().showActions(null, false, String.valueOf(code), message);
                        }
                    }
                }));
    }

    /** The logged-in user's call-minutes check and info (kept for the pages that show it). */
    void requestUserExtras() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getCallCheckMinutes(),
                new BaseCallback<CommBean<CheckMinutesBean>>() {
                    @Override
                    public void onSuccess(CommBean<CheckMinutesBean> bean) {
                        if (getView() != null) {
                            getView().showCheckMinutes(bean.data, bean.getCode() == 0, bean.code, bean.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().showCheckMinutes(null, false, String.valueOf(code), message);
                        }
                    }
                }));
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().getUserInfo(),
                new BaseCallback<CommBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(CommBean<UserInfoBean> bean) {
                        if (bean.getCode() == 0 && bean.data != null) {
                            UserDataManager.getInstance().setBindUserInfo(bean.data);
                        }
                    }
                }));
    }

    /** Signs in today (the sign-in dialog's button). */
    @Override
    public void refresh() {
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().signIn(), new SignOkCallback(this)));
    }

    /** Turns the daily sign reminder on (1) or off (2). */
    public void setAlarm(int signAlarm) {
        JSONObject json = new JSONObject();
        try {
            json.put("sign_alarm", signAlarm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addSubscription(getApiHelper().request(params -> getApiHelper().getService().setSignAlarm(body), new MessageCallback(this)));
    }

    public void requestAds(final String placeId) {
        addSubscription(getApiHelper().request(params -> {
            params.put("page_code", placeId);
            return getApiHelper().getService().getAds(params);
        }, new AdsSubscriber(this, placeId)));
    }
}
