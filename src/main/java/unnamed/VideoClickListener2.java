/*
 * Click listener holding a VideoActionActivity; a click triggers no action.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoClickListener2 implements View.OnClickListener{

    public final VideoActionActivity activity;
    public VideoClickListener2(VideoActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
