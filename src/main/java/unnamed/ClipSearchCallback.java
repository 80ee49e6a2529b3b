/*
 * Handles the reply to a search run on the user's copied text and queues a dialog for it in
 * DialogManager. A result with a list queues a ClipSearchDialog holding that list. Codes
 * 40001/40002 queue the same dialog with the server message and no list. Other failures queue a
 * SearchChooseDialog, but only when isChineseTextLength accepts the keyword. Each queued dialog is
 * shown at once only if activity.isAllLoaded() is true at that moment; otherwise it stays queued.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;
import com.draratra.uisdk.activity.IndexActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.draratra.uisdk.weight.SearchChooseDialog;

public class ClipSearchCallback extends BaseCallback<CommBean<SearchResultBean>> {

    public final BaseActivity activity;
    public final CharSequence keyword;

    /**
     * @param activity 跳转起源
     * @param key  用户复制的关键字
     */
    public ClipSearchCallback(BaseActivity activity, CharSequence key) {
        this.activity = activity;
        keyword = key;
    }

    @Override
    public void onSuccess(CommBean<SearchResultBean> value) {
        // A reply with an error code (40001/40002: nothing found) is a failure carrying its data.
        if (value.getCode() != 0) {
            onFailure(value.getCode(), value.getMessage(), value.data);
            return;
        }
        // This load key is set before the empty-result check, so a reply with no list still counts
        // as loaded even though no dialog is queued.
        activity.setLoadStatus(ClipSearchDialog.class.getSimpleName(), true);
        SearchResultBean searchResultBean = value.data;
        if (searchResultBean == null || searchResultBean.list == null || searchResultBean.list.size() <= 0) {
            return;
        }

        // keyword is converted with toString, so it must not be null. The server's more == 1
        // becomes the boolean flag.
        ClipSearchDialog.ClipSearchBean clipSearchBean = new ClipSearchDialog.ClipSearchBean(keyword.toString(), null, value.data.jump_more_url, value.data.list, value.data.more == 1);

        if (activity instanceof IndexActivity) {
            clipSearchBean.indexFragment = ((IndexActivity) activity).fragment;
        }

        DialogManager.DialogBean dialogBean = new DialogManager.DialogBean<ClipSearchDialog.ClipSearchBean>(clipSearchBean, ClipSearchDialog.class);
        DialogManager.getInstance().addPublicDialogBean(dialogBean);

        // The extra "clip" key is set only on this path, after a dialog has been queued.
        activity.setLoadStatus("clip", true);

        if (activity.isAllLoaded()) {
            activity.showNextDialog();
            // The keyboard is hidden only after the queued dialogs are shown.
            activity.hideKeyboard(activity.getCurrentFocus());
        }


    }

    @Override
    public void onFailure(int errCode, String message, Object e) {

        activity.setLoadStatus(ClipSearchDialog.class.getSimpleName(), true);
        if (errCode == 40001 || errCode == 40002) {
            //搜索没结果
            SearchResultBean resultBean = null;
            // The failure payload is used only when it is a SearchResultBean. Otherwise
            // jump_more_url stays null and more is false.
            if (e instanceof SearchResultBean) {
                resultBean = (SearchResultBean) e;
            }
            ClipSearchDialog.ClipSearchBean clipSearchBean = new ClipSearchDialog.ClipSearchBean(keyword.toString(), message, resultBean == null ? null : resultBean.jump_more_url, null, resultBean != null && resultBean.more == 1);
            if (activity instanceof IndexActivity) {
                clipSearchBean.indexFragment = ((IndexActivity) activity).fragment;
            }


            DialogManager.DialogBean dialogBean = new DialogManager.DialogBean<ClipSearchDialog.ClipSearchBean>(clipSearchBean, ClipSearchDialog.class);
            DialogManager.getInstance().addPublicDialogBean(dialogBean);

            if (activity.isAllLoaded()) {
                activity.showNextDialog();
                activity.hideKeyboard(activity.getCurrentFocus());
            }
            return;
        }

        // For every other error code a choice dialog is offered, only for keywords that pass this
        // check. Unlike the other paths, this one does not hide the keyboard.
        if (BaseActivity.isChineseTextLength(keyword)) {
            SearchChooseDialog.Data data = new SearchChooseDialog.Data(keyword.toString());

            if (activity instanceof IndexActivity) {
                data.indexFragment = ((IndexActivity) activity).fragment;
            }

            DialogManager.DialogBean dialogBean = new DialogManager.DialogBean<SearchChooseDialog.Data>(data, SearchChooseDialog.class);
            DialogManager.getInstance().addPublicDialogBean(dialogBean);

            if (activity.isAllLoaded()) {
                activity.showNextDialog();
            }
        }

    }

}
