/*
 * View callbacks for guider-home and tutor-list results, each given the parsed bean, a success
 * flag, a code and a message.
 */
package unnamed;

import com.evlaza.library_comres.bean.fenxiao.GuiderHomeBean;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;

public interface DistributorView extends BaseView {
    void showGuiderHome(GuiderHomeBean data, boolean isSuccess, int code, String message);

    void showTutorList(TutorListBean data, boolean isSuccess, int code, String message);

}
