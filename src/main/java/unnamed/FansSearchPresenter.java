package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;

import java.util.Map;

import rx.Observable;

/**
 * The fan search (FansSearchActivity): pages of the fans matching a keyword (nick, note name or
 * id) from an offset, and one fan's details.
 */
public class FansSearchPresenter extends BasePresenter<FansSearchView> {

    public void search(final String keyword, final int offset) {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<FansListBean>>() {
            @Override
            public Observable<CommBean<FansListBean>> call(Map<String, Object> params) {
                params.put("keyword", keyword);
                params.put("offset", offset);
                return getApiHelper().getService().searchFans(params);
            }
        }, new BaseCallback<CommBean<FansListBean>>() {
            @Override
            public void onSuccess(CommBean<FansListBean> bean) {
                if (isViewAttached()) {
                    getView().onListResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().onListResult(null, false, code, message);
                }
            }
        }));
    }

    public void loadDetail(final String fansId) {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<FansBean>>() {
            @Override
            public Observable<CommBean<FansBean>> call(Map<String, Object> params) {
                params.put("fans_id", fansId);
                return getApiHelper().getService().getFansInfo(params);
            }
        }, new BaseCallback<CommBean<FansBean>>() {
            @Override
            public void onSuccess(CommBean<FansBean> bean) {
                if (isViewAttached()) {
                    getView().onDetailResult(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().onDetailResult(null, false, code, message);
                }
            }
        }));
    }
}
