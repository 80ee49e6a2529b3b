/*
 * Passes a material list response to the MaterialView of a HomeFragmentPresenterHelper, with
 * success set only when the response code is 0.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.MaterialListBean;

public class MaterialListSubscriber extends BaseCallback<CommBean<MaterialListBean>> {
    public final HomeFragmentPresenterHelper owner;


    public MaterialListSubscriber(HomeFragmentPresenterHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommBean<MaterialListBean> tCommBean) {
        boolean success = tCommBean.getCode() == 0;
        ((MaterialView) HomeFragmentPresenterHelper.viewForLoadOne(owner)).showMaterialList(tCommBean.data,
                success, tCommBean.getCode(), tCommBean.message);
    }

    /**
     * Failure sends null data and the raw int code; because success is computed as code == 0, a
     * failure reported with code 0 still shows success as true.
     */
    @Override
    public void onFailure(int code, String s, Object o) {
        ((MaterialView) HomeFragmentPresenterHelper.viewForLoadTwo(owner)).showMaterialList(null, code == 0, code, s);
    }
}
