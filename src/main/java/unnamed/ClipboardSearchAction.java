package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;

import java.util.Map;

import rx.Observable;

/**
 * Searches the goods behind text the user copied (a goods link, a ￥…￥ token or a title):
 * GET /search/keyword with the text as keyword. The codes 40001 and 40002 mean nothing was found.
 */
public class ClipboardSearchAction implements BaseApi.MapCall<CommBean<SearchResultBean>> {
    /** The screen (or home fragment) that checked its clipboard. */
    public final Object host;
    public final CharSequence text;

    public ClipboardSearchAction(com.draratra.uisdk.base.BaseActivity activity, CharSequence text) {
        this((Object) activity, text);
    }

    protected ClipboardSearchAction(Object host, CharSequence text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public Observable<CommBean<SearchResultBean>> call(Map<String, Object> params) {
        params.put("keyword", text.toString().trim());
        return ClipChecker.getInstance().getService().getSearchKeyword(params);
    }
}
