package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

/**
 * The tutor choice of an upgrade (AddTutorActivity): the tutors on offer (/vip/getguider), and the
 * upgrade with the chosen tutor's invite code (/vip/upgrade).
 */
public class AddTutorPresenter extends BasePresenter<TutorVipView> {

    public void requestTutorList() {
        addSubscription(getApiHelper().request(new TutorListLoader(this), new ViewResultCallback<TutorListBean>(this,
                (data, code, message) -> getView().showTutorList(data, code == 0, code, message))));
    }

    public void submitInviteCode(String inviteCode) {
        addSubscription(getApiHelper().request(new InviteCodeRequest(this, inviteCode), new ViewResultCallback<VipHomeBean>(this,
                (data, code, message) -> getView().showVipHome(data, code == 0, code, message))));
    }
}
