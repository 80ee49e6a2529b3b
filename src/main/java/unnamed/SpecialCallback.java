/*
 * View callback for a special-content result; unlike DecodeCallback, its code is a String.
 */
package unnamed;

import com.evlaza.library_comres.bean.SpecialBean;

public interface SpecialCallback extends BaseView {
    void onSpecialResult(SpecialBean bean, boolean success, String code, String message);
}
