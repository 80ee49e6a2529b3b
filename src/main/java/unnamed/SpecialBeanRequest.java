/*
 * Supplies the recommended-items request through the presenter's API helper. The params map is
 * ignored, and the presenter is stored in the field named provider.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;

import java.util.Map;
import rx.Observable;

public class SpecialBeanRequest implements BaseApi.MapCall<CommBean<SpecialBean>> {

    public final AdsPresenter provider;

    public SpecialBeanRequest(AdsPresenter presenter) {
        this.provider = presenter;
    }

    @Override
    public Observable<CommBean<SpecialBean>> call(Map<String, Object> params) {
        return provider.getApiHelper().getApi().getRecommendedItems();
    }
}
