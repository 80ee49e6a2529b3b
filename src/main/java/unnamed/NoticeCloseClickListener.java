package unnamed;

import com.draratra.uisdk.weight.NoticeDialog;

/** The notice's close icon: closes it, as RootClickListener does for any dialog. */
public class NoticeCloseClickListener extends RootClickListener {
    public NoticeCloseClickListener(NoticeDialog dialog) {
        super(dialog);
    }
}
