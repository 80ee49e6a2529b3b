package unnamed;

import com.evlaza.library_comres.bean.GoodsBean;

import java.util.List;

/** View of ActivityPresenter (one platform's page of search results). */
public interface SearchResultView extends BaseView {

    /**
     * One page of results: nextOffset is where the next page starts; success false means the
     * request failed with code (BaseApi.ERROR_* for a failed connection) and msg.
     */
    void onSearchResult(List<GoodsBean> list, int nextOffset, boolean hasMore, int code, boolean success, String msg);
}
