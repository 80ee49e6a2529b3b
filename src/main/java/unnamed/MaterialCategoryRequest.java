/*
 * Request adapter that fetches material categories through the presenter's API service; the params
 * map given to call is not used.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.MaterialCategoryBean;

import java.util.Map;
import rx.Observable;

public class MaterialCategoryRequest implements BaseApi.MapCall<CommBean<MaterialCategoryBean>> {
    public final BasePresenter<?> apiHolder;

    public MaterialCategoryRequest(BasePresenter<?> apiHolder) {
        this.apiHolder = apiHolder;
    }

    @Override
    public Observable<CommBean<MaterialCategoryBean>> call(Map<String, Object> params) {
        return apiHolder.getApiHelper().getService().getMaterialCategory();
    }
}
