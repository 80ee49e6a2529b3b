package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.SearchHotWordAdapter;
import com.evlaza.library_comres.bean.search.HotSearchBean;

/** A row of the hot keyword ranking. */
public class HotKeywordClickListener implements View.OnClickListener {
    public final SearchHotWordAdapter adapter;
    public final HotSearchBean.Keyword keyword;

    public HotKeywordClickListener(SearchHotWordAdapter adapter, HotSearchBean.Keyword keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        if (adapter.hotClickListener != null) {
            adapter.hotClickListener.onKeywordClick(keyword);
        }
    }
}
