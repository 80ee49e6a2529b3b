package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.MaterialInfoBean;
import com.evlaza.library_comres.bean.MaterialListBean;

/**
 * A material category's list (GET /material/list by parent and category id, paged by offset) and
 * one material's fresh info with its goods' code and link (GET /material/info); login needed.
 */
public class MaterialPresenter extends BasePresenter<MaterialView> {

    public void fetchMaterials(final String parentId, final String categoryId, final int offset) {
        addSubscription(getApiHelper().request(params -> {
            params.put("parent_id", parentId == null ? "" : parentId);
            params.put("material_category_id", categoryId == null ? "" : categoryId);
            params.put("offset", offset);
            return getApiHelper().getService().getMaterialList(params);
        }, new BaseCallback<CommBean<MaterialListBean>>() {
            @Override
            public void onSuccess(CommBean<MaterialListBean> bean) {
                if (getView() != null) {
                    boolean ok = bean.getCode() == 0 && bean.data != null;
                    getView().showMaterialList(ok ? bean.data : null, ok, bean.getCode(), bean.message);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().showMaterialList(null, false, code, message);
                }
            }
        }));
    }

    /** action goes back with the answer: 0 share, 1 save to album, 2 copy the code or link. */
    public void fetchMaterialInfo(final String materialId, final int action) {
        addSubscription(getApiHelper().request(params -> {
            params.put("material_id", materialId == null ? "" : materialId);
            return getApiHelper().getService().getMaterialInfo(params);
        }, new BaseCallback<CommBean<MaterialInfoBean>>() {
            @Override
            public void onSuccess(CommBean<MaterialInfoBean> bean) {
                if (getView() != null) {
                    boolean ok = bean.getCode() == 0 && bean.data != null && bean.data.material != null;
                    getView().showMaterialInfo(ok ? bean.data : null, ok, bean.getCode(), bean.message, action);
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().showMaterialInfo(null, false, code, message, action);
                }
            }
        }));
    }
}
