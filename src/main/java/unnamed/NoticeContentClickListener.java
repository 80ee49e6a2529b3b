package unnamed;

import com.draratra.uisdk.weight.NoticeDialog;

/** Taps on the notice's card are kept from reaching the backdrop, as ContentClickListener does. */
public class NoticeContentClickListener extends ContentClickListener {
    public NoticeContentClickListener(NoticeDialog dialog) {
        super(dialog);
    }
}
