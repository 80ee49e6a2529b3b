package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.AliSdkNativeActivity;

/** The back arrow of the native-flow page: one page back, or closes the screen on the first page. */
public class NativeImageBackClickListener implements View.OnClickListener {
    public final AliSdkNativeActivity activity;

    public NativeImageBackClickListener(AliSdkNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
