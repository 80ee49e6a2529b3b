package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.FloorActivity;

/** A floor tag in the open floor grid of a floor page: goes to that floor and folds the grid. */
public class TagItemClickListener implements BaseQuickAdapter.d {
    public final FloorActivity activity;

    public TagItemClickListener(FloorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        FloorActivity.clickFloor(activity, position, 2);
    }
}
