package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansHomeBean;

/**
 * The fans centre (MyFansActivity): the fan counters of /fans/home, with the reply's code.
 */
public interface MyFansView extends BaseView {
    void onFansLoaded(FansHomeBean data, int code, boolean success, String message);
}
