/*
 * Reacts to a tap on the clip-search dialog's close control by posting a "close" event and then
 * calling g() on that dialog.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.ClipSearchDialog;

/**
 * Description：关闭.
 */


public class CloseClickListener3 implements View.OnClickListener {

    public final ClipSearchDialog dialog;

    public CloseClickListener3(ClipSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PostEventUtils.EventHeader header;
        // The header mixes three values read from the dialog through its static accessors with the
        // fixed strings "1" and "2"; the params object stays empty.
        header = new PostEventUtils.EventHeader(ClipSearchDialog.a(this.dialog),
                ClipSearchDialog.b(this.dialog),
                "1",
                ClipSearchDialog.e(this.dialog), "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        PostEventUtils.postEvent(new PostEventUtils.EventItem(
                header, "close", params), true);
        // Runs only after the event has been handed to postEvent.
        this.dialog.g();
    }
}
