package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.GuiderHomeBean;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;

import java.util.Map;

import rx.Observable;

/**
 * The tutor screen's presenter (SuperiorsActivity): the user's superior and own card
 * (/fans/guider) and the official tutors to choose from (/fans/recommandguider).
 */
public class ApiHolder extends BasePresenter<DistributorView> {

    public void loadData() {
        addSubscription(getApiHelper().request(new GuiderHomeFetcher(this), new BaseCallback<CommBean<GuiderHomeBean>>() {
            @Override
            public void onSuccess(CommBean<GuiderHomeBean> bean) {
                if (isViewAttached()) {
                    getView().showGuiderHome(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().showGuiderHome(null, false, code, message);
                }
            }
        }));
    }

    public void loadTutors() {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<TutorListBean>>() {
            @Override
            public Observable<CommBean<TutorListBean>> call(Map<String, Object> params) {
                return getApiHelper().getService().getRecommendedGuiders();
            }
        }, new BaseCallback<CommBean<TutorListBean>>() {
            @Override
            public void onSuccess(CommBean<TutorListBean> bean) {
                if (isViewAttached()) {
                    getView().showTutorList(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().showTutorList(null, false, code, message);
                }
            }
        }));
    }
}
