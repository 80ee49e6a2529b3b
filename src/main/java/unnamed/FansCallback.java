/*
 * Callbacks for a view that receives a fans bean with a count, or a page of the fans list, each
 * with a message.
 */
package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;

public interface FansCallback extends BaseView{
    void onFansLoaded(FansBean bean, boolean boo, int loadCount, String msg);
    void onFansListLoaded(FansListBean fansListBean, boolean refresh, int page, String msg);
}
