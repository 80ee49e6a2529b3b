package unnamed;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;

import java.util.List;

/** One channel page of the home (IndexSecondFragment) as IndexSecondPresenter sees it. */
public interface IndexSecondView extends BaseView {

    /** The channel's head (GET home): banners, tip, windows. */
    void onIndexDataLoaded(IndexSecondBean data, boolean success, int code, String message);

    /**
     * A page of the channel's goods (GET home_specials). page is the offset to ask for next;
     * session names the channel the page belongs to.
     */
    void onGoodsLoaded(int code, boolean hasMore, String message, List<GoodsBean> goods, int page,
                       boolean success, String session);

    /** The sign state, for the sign pictures of the windows. */
    void onSignInfoLoaded(SignInfoBean data, boolean success, String code, String message);
}
