package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.FloorActivity;

/** A floor in the top row of a floor page: goes to that floor. */
public class TopFloorItemClickListener implements BaseQuickAdapter.d {
    public final FloorActivity activity;

    public TopFloorItemClickListener(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        FloorActivity.clickFloor(activity, position, 0);
    }
}
