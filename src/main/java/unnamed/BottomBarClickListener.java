package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;

/** The bottom bar (添加官方导师) of the tutor screen: loads the official tutors to choose from. */
public class BottomBarClickListener implements View.OnClickListener {
    public final SuperiorsActivity activity;

    public BottomBarClickListener(SuperiorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SuperiorsActivity.callCheckLogin(activity)) {
            return;
        }
        ((ApiHolder) SuperiorsActivity.getPresenter(activity)).loadTutors();
    }
}
