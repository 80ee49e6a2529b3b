/*
 * Click handler that tells the video action activity to hide its step 0.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.VideoActionActivity;

public class VideoActionClickListener  implements  View.OnClickListener {
   public final VideoActionActivity activity;

    public VideoActionClickListener(VideoActionActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        activity.hideStep(0);
    }
}
