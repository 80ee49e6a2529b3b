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
        addSubscription(getApiHelper().request(new TutorListLoader(this), new BaseCallback<CommBean<TutorListBean>>() {
            @Override
            public void onSuccess(CommBean<TutorListBean> bean) {
                if (isViewAttached()) {
                    getView().showTutorList(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().showTutorList(null, false, code, message);
                }
            }
        }));
    }

    public void submitInviteCode(String inviteCode) {
        addSubscription(getApiHelper().request(new InviteCodeRequest(this, inviteCode), new BaseCallback<CommBean<VipHomeBean>>() {
            @Override
            public void onSuccess(CommBean<VipHomeBean> bean) {
                if (isViewAttached()) {
                    getView().showVipHome(bean.data, bean.getCode() == 0, bean.getCode(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (isViewAttached()) {
                    getView().showVipHome(null, false, code, message);
                }
            }
        }));
    }
}
