package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.user.BindInfoBean;

/**
 * The home tab (IndexAppFragment) as IndexPresenter sees it. Each answer carries the data (null on
 * failure), whether it succeeded and the server's message.
 */
public interface IndexView extends BaseView {

    /** The start config; code is the reply code (or the HTTP status of a failure). */
    void a(StartBean startBean, int code, boolean success, String message);

    /** The home door (GET door). */
    void a(IndexBean indexBean, boolean success, String message);

    /** The rolling search hints (GET /search/home). */
    void a(SearchInfoBean searchInfoBean, boolean success, String message);

    /** The ads of one ad place (GET /ad, page_code). */
    void a(ADsBean aDsBean, String pageCode, boolean success, String message);

    /** The unread-message summary (GET /message/simple). */
    void a(MessageSimpleBean messageSimpleBean, boolean success, String message);

    /** The user's bound accounts (GET /user/bindinfo); code 403 when not logged in. */
    void a(BindInfoBean bindInfoBean, int code, boolean success, String message);
}
