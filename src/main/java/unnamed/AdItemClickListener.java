package unnamed;

import android.text.TextUtils;

import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.ADView;
import com.draratra.uisdk.weight.SignInDialog;
import com.evlaza.library_comres.bean.Index.PicsBean;

/** An ad picture of the sign-in dialog: the click is reported and its link opens through the host. */
public class AdItemClickListener implements ADView.OnAdClickListener {
    public final SignInDialog dialog;

    public AdItemClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdClick(PicsBean pic) {
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(SignInDialog.getPopupTag(dialog),
                dialog.getPageId(), "1", dialog.getPageName(), "2");
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "ad", new PostEventUtils.EventParams());
        item.extra = pic.extra;
        PostEventUtils.postEvent(item, true);
        SignInDialog.SignClickListener listener = SignInDialog.getSignClickListener(dialog);
        if (listener != null && !TextUtils.isEmpty(pic.jump_url)) {
            listener.onSignConfirmWithText(pic.jump_url);
            dialog.dismissAnimated();
        }
    }
}
