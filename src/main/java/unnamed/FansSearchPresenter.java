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
        }, new ViewResultCallback<FansListBean>(this,
                (data, code, message) -> getView().onListResult(data, code == 0, code, message))));
    }

    public void loadDetail(final String fansId) {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<FansBean>>() {
            @Override
            public Observable<CommBean<FansBean>> call(Map<String, Object> params) {
                params.put("fans_id", fansId);
                return getApiHelper().getService().getFansInfo(params);
            }
        }, new ViewResultCallback<FansBean>(this,
                (data, code, message) -> getView().onDetailResult(data, code == 0, code, message))));
    }
}
