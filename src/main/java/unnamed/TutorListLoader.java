/*
 * Request builder that returns the getVipGuider observable from the presenter's API service;
 * unlike loaders that fill the parameter map, it adds nothing to it.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;

import java.util.Map;
import rx.Observable;

public class TutorListLoader implements BaseApi.MapCall<CommBean<TutorListBean>> {
    public final AddTutorPresenter presenter;

    public TutorListLoader(AddTutorPresenter addTutorPresenter) {
        presenter = addTutorPresenter;
    }

    @Override
    public Observable<CommBean<TutorListBean>> call(Map<String, Object> map) {
        return ((ApiService) presenter.getApiHelper().getService()).getVipGuider();
    }
}
