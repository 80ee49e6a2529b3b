package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.MaterialCategoryBean;

/**
 * The material centre's categories (GET /material/category, login needed), each with its children
 * and the business-school page address.
 */
public class CategoryPresenter extends BasePresenter<CategoryView> {

    public void loadCategories() {
        addSubscription(getApiHelper().request(new MaterialCategoryRequest(this),
                new BaseCallback<CommBean<MaterialCategoryBean>>() {
                    @Override
                    public void onSuccess(CommBean<MaterialCategoryBean> bean) {
                        if (getView() != null) {
                            boolean ok = bean.getCode() == 0 && bean.data != null && bean.data.categoryList != null;
                            getView().showCategories(ok ? bean.data : null, ok, bean.getCode(), bean.message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object extra) {
                        if (getView() != null) {
                            getView().showCategories(null, false, code, message);
                        }
                    }
                }));
    }
}
