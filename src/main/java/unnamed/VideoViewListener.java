package unnamed;

import android.content.pm.ActivityInfo;

import com.draratra.uisdk.activity.video.CourseVideoActivity;
import com.draratra.uisdk.weight.video.CommonVideoView;

/**
 * The course player going full screen: the page turns to landscape and hides its status, title and
 * bottom bars; back from full screen undoes both.
 */
public class VideoViewListener implements CommonVideoView.FullScreenListener {
    public final CourseVideoActivity activity;

    public VideoViewListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {
        activity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CourseVideoActivity.setBarsHidden(activity, fullScreen);
    }
}
