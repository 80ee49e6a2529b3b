package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.CourseVideoActivity;

/**
 * "No network, tap to retry" of the course player: asks for the course again.
 */
public class CourseRetryListener implements View.OnClickListener {
    public final CourseVideoActivity activity;

    public CourseRetryListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CourseVideoActivity.showState(activity, 1008);
        CourseVideoActivity.reloadCourse(activity);
    }
}
