/*
 * Handles the reply to a keyword search. Results are queued as a clip-search dialog; codes 40001
 * and 40002 queue a clip-search dialog carrying the server message; other failures queue a
 * search-choice dialog when the keyword passes isChineseTextLength. Dialogs go into the shared
 * DialogManager queue and are shown at once only when the fragment allows dialogs. Both paths set
 * the fragment's "clip" flag to true.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.draratra.uisdk.weight.SearchChooseDialog;

public class SearchKeywordCallback extends BaseCallback<CommBean<SearchResultBean>> {
    public final CharSequence keyword;
    public final IndexFragment fragment;

    public SearchKeywordCallback(IndexFragment fragment, CharSequence keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(CommBean<SearchResultBean> result) {
        // A reply with an error code (40001/40002: nothing found) is a failure carrying its data.
        if (result.getCode() != 0) {
            // Non-zero codes take the failure path with their message and data, so the
            // code-specific handling lives in one place.
            onFailure(result.getCode(), result.getMessage(), result.data);
            return;
        }
        // Marks the clip search as handled even when no results are queued.
        IndexFragment.setFlag(fragment, "clip", Boolean.valueOf(true));
        // A missing or empty list queues nothing, but the next pending dialog is still shown
        // below.
        if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
            SearchResultBean data = result.data;

            // more == 1 becomes the bean's boolean flag; the message is null because results
            // exist.
            ClipSearchDialog.ClipSearchBean clipSearchBean = new ClipSearchDialog.ClipSearchBean(keyword.toString(), null, data.jump_more_url, data.list, data.more == 1);
            clipSearchBean.indexFragment = fragment;
            DialogManager.getInstance().addPublicDialogBean(new DialogManager.DialogBean<>(clipSearchBean, ClipSearchDialog.class));
        }
        if (fragment.canShowDialogs()) {
            fragment.showNextDialog();
        }
        KLog.e("getSearchKeyword onSuccess");
    }

    @Override
    public void onFailure(int code, String msgs, Object data) {
        IndexFragment.setFlag(fragment, "clip", Boolean.valueOf(true));
        SearchResultBean resultBean = null;
        // Data of any other type, or null, leaves resultBean null, so the bean gets no URL and a
        // false more flag.
        if (data instanceof SearchResultBean) {
            resultBean = (SearchResultBean) data;
        }
        if (code == 40001 || code == 40002) {

            ClipSearchDialog.ClipSearchBean clipSearchBean = new ClipSearchDialog.ClipSearchBean(keyword.toString(), msgs, resultBean != null ? resultBean.jump_more_url : null, null, resultBean != null && resultBean.more == 1);
            clipSearchBean.indexFragment = fragment;
            DialogManager.getInstance().addPublicDialogBean(new DialogManager.DialogBean<>(clipSearchBean, ClipSearchDialog.class));
            if (fragment.canShowDialogs()) {
                fragment.showNextDialog();
            }


        } else if (BaseActivity.isChineseTextLength(keyword)) {
            SearchChooseDialog.Data searchChooseDialog = new SearchChooseDialog.Data(keyword.toString());
            searchChooseDialog.indexFragment = fragment;
            DialogManager.getInstance().addPublicDialogBean(new DialogManager.DialogBean<>(searchChooseDialog, SearchChooseDialog.class));
            if (fragment.canShowDialogs()) {
                // This branch calls showDialogFromQueue rather than showNextDialog.
                fragment.showDialogFromQueue();
            }
        }
        KLog.e("getSearchKeyword onFailure");
    }
}
