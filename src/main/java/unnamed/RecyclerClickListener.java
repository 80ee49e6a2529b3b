package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.video.CourseVideoActivity;

/**
 * Takes taps on the course list itself (between rows), so that they do not reach the dimmed area
 * behind, which closes the list.
 */
public class RecyclerClickListener implements View.OnClickListener {
    public final CourseVideoActivity activity;

    public RecyclerClickListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Consumed on purpose.
    }
}
