package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.CourseVideoActivity;

/**
 * The course player's list button (and the list's hide icon): opens the course list, or closes it
 * when it is open.
 */
public class ToggleListListener implements View.OnClickListener {
    public final CourseVideoActivity activity;

    public ToggleListListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean open = CourseVideoActivity.getVideosContainer(activity).getVisibility() == View.VISIBLE;
        CourseVideoActivity.showVideoList(activity, !open);
    }
}
