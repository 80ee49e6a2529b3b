package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.SignInDialog;

/** Taps on the sign-in dialog's panel stop there, so they do not reach the background that closes it. */
public class FrameClickListener implements View.OnClickListener {
    public final SignInDialog dialog;

    public FrameClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
    }
}
