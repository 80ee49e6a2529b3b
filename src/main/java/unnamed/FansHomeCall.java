package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.FansHomeBean;

import java.util.Map;

import rx.Observable;

/**
 * GET /fans/home for MineDataPresenter; the request takes no parameters.
 */
public class FansHomeCall implements BaseApi.MapCall<CommBean<FansHomeBean>> {
    public final MineDataPresenter presenter;

    public FansHomeCall(MineDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<CommBean<FansHomeBean>> call(Map<String, Object> params) {
        return presenter.getApiHelper().getService().getFansHome();
    }
}
