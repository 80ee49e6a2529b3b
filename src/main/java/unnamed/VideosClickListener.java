package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.CourseVideoActivity;

/**
 * A tap on the dimmed area around the open course list closes the list.
 */
public class VideosClickListener implements View.OnClickListener {
    public final CourseVideoActivity activity;

    public VideosClickListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CourseVideoActivity.showVideoList(activity, false);
    }
}
