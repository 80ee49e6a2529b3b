package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;
import com.draratra.uisdk.weight.BottomWebDialog;
import com.draratra.uisdk.weight.SignInDialog;
import com.draratra.uisdk.weight.dialog.MergeResultDialog;

/**
 * A close control: the close icon of the code login form closes the screen; the close button of a
 * failed merge closes its dialog; the sign-in, bottom web and video-done dialogs close with their
 * own animation; on a floor page it folds the floor panel back to the single row.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Object host;

    public CloseClickListener(PhoneLoginActivity activity) {
        this.host = activity;
    }

    public CloseClickListener(MergeResultDialog dialog) {
        this.host = dialog;
    }

    public CloseClickListener(FloorActivity activity) {
        this.host = activity;
    }

    public CloseClickListener(SignInDialog dialog) {
        this.host = dialog;
    }

    public CloseClickListener(BottomWebDialog dialog) {
        this.host = dialog;
    }

    public CloseClickListener(VideoDoneDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof MergeResultDialog) {
            ((MergeResultDialog) host).dismiss();
        } else if (host instanceof PhoneLoginActivity) {
            ((PhoneLoginActivity) host).finish();
        } else if (host instanceof FloorActivity) {
            FloorActivity.switchLayout((FloorActivity) host, true);
        } else if (host instanceof SignInDialog) {
            ((SignInDialog) host).dismissAnimated();
        } else if (host instanceof BottomWebDialog) {
            ((BottomWebDialog) host).dismissWithAnimation();
        } else if (host instanceof VideoDoneDialog) {
            ((VideoDoneDialog) host).dismissWithFade();
        }
    }
}
