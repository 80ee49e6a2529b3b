/*
 * Handles the "more" tap in the clipboard search dialog. It opens the bean's more-results URL with
 * the dialog's activity and page name, then dismisses the dialog. Last it posts a "more" analytics
 * event whose header is built from the dialog's page name, event source and item id.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.ClipSearchDialog;

import java.io.Serializable;

/**
 * 口令弹窗更多搜索的跳转
 */
public class ClipSearchMoreClickListener implements View.OnClickListener {
    public final ClipSearchDialog dialog;
    public final Serializable bean;

    public ClipSearchMoreClickListener(ClipSearchDialog searchDialog, Serializable searchBean) {
        dialog = searchDialog;
        bean = searchBean;
    }

    @Override
    public void onClick(View v) {
        // The bean is stored as Serializable but cast to ClipSearchBean here, so it must be that
        // type or the click throws ClassCastException.
        AppManager.openLink(
                ClipSearchDialog.getActivity(dialog),
                ((ClipSearchDialog.ClipSearchBean) bean).jump_more_url,
                ClipSearchDialog.getPageName(dialog)
        );
        dialog.dismiss();
        // The header reuses the page name passed to openLink, so the link and the event report the
        // same page.
        PostEventUtils.EventHeader eventHeader2 = new PostEventUtils.EventHeader(ClipSearchDialog.getPageName(dialog),
                ClipSearchDialog.getEventSource(dialog), "1", ClipSearchDialog.getItemId(dialog), "2");
        PostEventUtils.EventParams eventParams2 = new PostEventUtils.EventParams();
        PostEventUtils.EventItem eventItem2 = new PostEventUtils.EventItem(eventHeader2,
                "more", eventParams2);
        PostEventUtils.postEvent(eventItem2, true);
    }
}
