package unnamed;

import com.draratra.uisdk.weight.NoticeDialog;

/** The notice's backdrop: closes it, as RootClickListener does for any dialog. */
public class NoticeRootClickListener extends RootClickListener {
    public NoticeRootClickListener(NoticeDialog dialog) {
        super(dialog);
    }
}
