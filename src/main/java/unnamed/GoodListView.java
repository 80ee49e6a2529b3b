package unnamed;

import com.evlaza.library_comres.bean.GoodsListBean;
import com.evlaza.library_comres.bean.SpecialBean;

/** One tab of goods: a promotion floor, a special's floor or a platform channel, a page per offset. */
public interface GoodListView extends BaseView {
    /** A promotion floor's page (GET /activity/items). */
    void onGoodsLoaded(GoodsListBean all, int code, boolean success, String message);

    /** A special floor's page (GET special_items). */
    void onSpecialLoaded(SpecialBean all, int code, boolean success, String message);

    /** A platform channel's page (GET home_specials). */
    void onSpecialDataLoaded(SpecialBean all, boolean success, int code, String message);

    /** Pull-to-refresh: the list again from its first page. */
    void reload();
}
