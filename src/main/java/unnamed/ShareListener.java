package unnamed;

import com.draratra.uisdk.activity.SpecialActivity;

/** Result of sharing the special page, shown like the share dialog's. */
public class ShareListener extends ShareResultListener {
    public final SpecialActivity activity;

    public ShareListener(SpecialActivity activity) {
        super(null);
        this.activity = activity;
    }
}
