/*
 * View callbacks for material list and material info results, each given the data, a success flag,
 * the response code and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.MaterialInfoBean;
import com.evlaza.library_comres.bean.MaterialListBean;

public interface MaterialView extends BaseView {

    void showMaterialList(MaterialListBean materialListBean, boolean isSuc, int code, String message);

    void showMaterialInfo(MaterialInfoBean materialInfoBean, boolean isSuc, int code, String message, int forwardOrCollection);

}
