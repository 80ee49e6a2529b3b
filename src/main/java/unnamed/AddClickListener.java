package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.SuperiorsActivity;

/** 添加导师 (no superior yet) of the tutor screen: loads the official tutors to choose from. */
public class AddClickListener implements View.OnClickListener {
    public final SuperiorsActivity activity;

    public AddClickListener(SuperiorsActivity activity) {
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
