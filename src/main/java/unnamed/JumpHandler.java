package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.draratra.uisdk.activity.JumpActivity;

/** Closes the trampoline screen when the user comes back to it. */
public class JumpHandler extends Handler {
    public final JumpActivity activity;

    public JumpHandler(JumpActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finish();
    }
}
