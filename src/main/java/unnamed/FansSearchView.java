package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;

/**
 * The fan search screen: a page of matches (/fans/search) and one fan's details (/fans/info).
 */
public interface FansSearchView extends BaseView {
    void onListResult(FansListBean data, boolean ok, int error, String message);

    void onDetailResult(FansBean data, boolean ok, int error, String message);
}
