/*
 * View callbacks for tutor list and VIP home results, each given the data, a success flag, the
 * response code and the message.
 */
package unnamed;

import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

public interface TutorVipView extends BaseView {
    void showTutorList(TutorListBean tutorListBean, boolean isSuc, int code, String message);

    void showVipHome(VipHomeBean vipHomeBean, boolean isSuc, int code, String message);
}
