package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;

import java.util.Map;

/**
 * Search results of one platform (GET /search/list): the keyword, the platform (0 all), the sort
 * (0 overall, 1 sales, 2/3 price up/down, 4/5 discount up/down), coupon (1 only goods with a
 * coupon) and the offset of the page, plus any extra parameters of the search link.
 */
public class ActivityPresenter extends BasePresenter<SearchResultView> {

    public void searchGoods(final String keyword, final int offset, final int sort, final int coupon,
                            final Map<String, String> extra, final int platform) {
        addSubscription(getApiHelper().request(params -> {
            if (extra != null) {
                params.putAll(extra);
            }
            params.put("keyword", keyword == null ? "" : keyword);
            params.put("platform", platform);
            params.put("offset", offset);
            params.put("sort", sort);
            params.put("coupon", coupon);
            return getApiHelper().getService().searchList(params);
        }, new BaseCallback<CommBean<SearchResultBean>>() {
            @Override
            public void onSuccess(CommBean<SearchResultBean> bean) {
                SearchResultView view = getView();
                if (view == null) {
                    return;
                }
                SearchResultBean data = bean.data;
                if (bean.getCode() != 0 || data == null) {
                    view.onSearchResult(null, offset, false, bean.getCode(), false, bean.getMessage());
                    return;
                }
                int size = data.list == null ? 0 : data.list.size();
                view.onSearchResult(data.list, offset + size, data.more == 1, 0, true, bean.getMessage());
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (getView() != null) {
                    getView().onSearchResult(null, offset, false, code, false, message);
                }
            }
        }));
    }
}
