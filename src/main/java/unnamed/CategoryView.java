package unnamed;

import com.evlaza.library_comres.bean.MaterialCategoryBean;

/**
 * View side of the material centre (CategoryPresenter): the categories from GET /material/category.
 * requestTag is the reply code.
 */
public interface CategoryView extends BaseView {
    void showCategories(MaterialCategoryBean result, boolean isSuccess, int requestTag, String errorMsg);
}
