package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;

/**
 * The fan lists (FansFragment): one page of /fans/list of a type (1 today, 2 yesterday, 3 valid,
 * 4 invalid, 5 direct fans, 6 indirect fans) from an offset, and one fan's details (/fans/info).
 * Success means code 0; the view gets the code and message either way.
 */
public class FansPresenter extends BasePresenter<FansCallback> {

    public void loadFans(int type, int offset) {
        addSubscription(getApiHelper().request(new FansListRequestFactory(this, type, offset),
                new BaseCallback<CommBean<FansListBean>>() {
                    @Override
                    public void onSuccess(CommBean<FansListBean> bean) {
                        if (isViewAttached()) {
                            getView().onFansListLoaded(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (isViewAttached()) {
                            getView().onFansListLoaded(null, false, code, message);
                        }
                    }
                }));
    }

    public void loadFansDetail(String fansId) {
        addSubscription(getApiHelper().request(new FansListRequest(this, fansId), new BaseCallback<CommBean<FansBean>>() {
            @Override
            public void onSuccess(CommBean<FansBean> bean) {
                if (isViewAttached()) {
                    getView().onFansLoaded(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().onFansLoaded(null, false, code, message);
                }
            }
        }));
    }
}
