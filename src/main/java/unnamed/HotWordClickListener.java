package unnamed;

import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.adapter.SearchHotWordAdapter;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.evlaza.library_comres.bean.search.HotSearchBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

/**
 * The rows of the search page's list: a history word, a hot word or a ranked keyword is searched
 * (and reported); the history's delete icon asks before clearing the history.
 */
public class HotWordClickListener implements SearchHotWordAdapter.OnHotClickListener {
    public final SearchActivity activity;

    public HotWordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryClick(String history) {
        SearchActivity.runSearch(activity, false, history, null, false, -1);
        post("history", history, null);
    }

    @Override
    public void onHotWordClick(SearchInfoBean.HotWord hotWord) {
        SearchActivity.runSearch(activity, false, hotWord.search_word, null, false, -1);
        post("hot", hotWord.search_word, String.valueOf(hotWord.position + 1));
    }

    @Override
    public void onKeywordClick(HotSearchBean.Keyword keyword) {
        SearchActivity.runSearch(activity, false, keyword.theme, null, false, -1);
        post("hotkeyword", keyword.theme, null);
    }

    @Override
    public void onClearHistory() {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("确定清空搜索历史吗？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new SearchDismissClickListener(new SearchDialogHolder(activity)));
        activity.dialog = dialog;
        dialog.show();
    }

    private void post(String event, String word, String position) {
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SearchActivity.pageName, activity.pageId, "1", activity.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.query = word;
        params.position = position;
        PostEventUtils.postEvent(new PostEventUtils.EventItem(header, event, params), true);
    }
}
