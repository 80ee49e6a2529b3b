/*
 * Handles the close action of a ClipSearchDialog: it posts a "close" event through PostEventUtils,
 * then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.ClipSearchDialog;

public class ShareDialogCloseListener implements View.OnClickListener {
    public final ClipSearchDialog dialog;

    public ShareDialogCloseListener(ClipSearchDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The header takes the page name, page id and source from the dialog, with the fixed
        // values "1" and "2" placed between them; these are read before closeDialog runs.
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(ClipSearchDialog.getEventPageName(dialog), ClipSearchDialog.getEventPageId(dialog),
                "1", ClipSearchDialog.getEventSource(dialog), "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        // The event carries empty params and is posted with the flag set to true.
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header,"close",params);
        PostEventUtils.postEvent(eventItem,true);
        dialog.closeDialog();
    }
}
