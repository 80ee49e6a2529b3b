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
        addSubscription(getApiHelper().request(new GuiderHomeFetcher(this), new ViewResultCallback<GuiderHomeBean>(this,
                (data, code, message) -> getView().showGuiderHome(data, code == 0, code, message))));
    }

    public void loadTutors() {
        addSubscription(getApiHelper().request(new BaseApi.MapCall<CommBean<TutorListBean>>() {
            @Override
            public Observable<CommBean<TutorListBean>> call(Map<String, Object> params) {
                return getApiHelper().getService().getRecommendedGuiders();
            }
        }, new ViewResultCallback<TutorListBean>(this,
                (data, code, message) -> getView().showTutorList(data, code == 0, code, message))));
    }
}
