package unnamed;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.ShareBean;

import java.util.List;

/**
 * The special (专场) goods page: one page of goods with the special's title, banner and colour,
 * and the special's share summary.
 */
public interface SpecialView extends BaseView {

    void onGetSpecialList2(boolean hasNext, int code, String specialTitle, List<GoodsBean> goods, int nextPageIndex,
                           String bannerImage, String bgColor, String bannerRedirectUrl, boolean isSuccess, String errorMsg);

    void onGetShareInfo(ShareBean shareBean, boolean isSuccess, String errorMsg);

    /** The share summary under the name ShareCallback gives it. */
    default void onShareResult(ShareBean shareBean, boolean isSuccess, String errorMsg) {
        onGetShareInfo(shareBean, isSuccess, errorMsg);
    }
}
