package unnamed;

import com.evlaza.library_comres.bean.PromotionBean;
import com.evlaza.library_comres.bean.red.RedPackageBean;

/** A promotion page: its floors and red packets, and the result of opening a red packet. */
public interface PromotionView extends BaseView {
    /** isRefresh: the floors' pages are built again (first load), else only counts and packets change. */
    void onPromotionLoaded(PromotionBean promotionBean, int resCode, boolean success, String message, boolean isRefresh);

    void onRedPackageResult(RedPackageBean packageBean, int resCode, boolean success, String message);
}
