package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.MediaActivity;

/**
 * Back arrow of the media viewer.
 */
public class BackClickListener11 implements View.OnClickListener {
    public final MediaActivity activity;

    public BackClickListener11(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
