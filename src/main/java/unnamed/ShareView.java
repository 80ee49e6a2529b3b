package unnamed;

import com.evlaza.library_comres.bean.Detail.ShareInfoBean;

/**
 * View side of the good-share page (SharePresenter): the share info of a good from GET /share/info.
 */
public interface ShareView extends BaseView {
    void onShareInfoResult(ShareInfoBean result, boolean success, int errorCode, String message);
}
