package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignInDialog;

/** Before the sign-in succeeds, taps on the (hidden) success panel stop there. */
public class OkFrameClickListener implements View.OnClickListener {
    public final SignInDialog dialog;

    public OkFrameClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
