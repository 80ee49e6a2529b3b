package unnamed;

import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;

/**
 * The VIP centre (VipCenterActivity): the level and conditions of /vip/home, and the answer to an
 * upgrade (/vip/upgrade), each with the reply's code and message.
 */
public interface VipCenterView extends BaseView {
    void onVipHomeResult(VipHomeBean vipHome, boolean success, int retcode, String msg);

    void onUpgradeResult(VipHomeBean vipHome, boolean success, int retcode, String msg);
}
