/*
 * When a search suggestion is tapped, runs a search in the search activity for that suggestion's
 * word, passing false, null, false and -1 for the other options.
 */
package unnamed;

import com.evlaza.library_comres.bean.search.SearchAssBean;
import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.adapter.SearchAssociationAdapter;

public class SearchSuggestClickListener implements SearchAssociationAdapter.SearchAssOnItemClickListener {
    public final SearchActivity activity;

    public SearchSuggestClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SearchAssBean.SearchAss searchAss) {
       SearchActivity.runSearch(activity,false,searchAss.search_word,null,false,-1);
    }
}
