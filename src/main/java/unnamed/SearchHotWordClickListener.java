/*
 * Click handler for one hot-word item that forwards that word to whatever hot-word listener the
 * SearchHotWordAdapter holds.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.draratra.uisdk.adapter.SearchHotWordAdapter;

public class SearchHotWordClickListener implements View.OnClickListener
{
    public final SearchHotWordAdapter adapter;
    public final SearchInfoBean.HotWord word;

    public SearchHotWordClickListener(SearchHotWordAdapter adapter, SearchInfoBean.HotWord word)
    {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public void onClick(View view)
    {
        // The listener is read at click time, so one set after binding still gets the word, and a
        // click with none set is ignored.
        if (SearchHotWordAdapter.getHotClickListener(adapter) != null)
        {
            SearchHotWordAdapter.getHotClickListener(adapter).onHotWordClick(word);
        }
    }
}
