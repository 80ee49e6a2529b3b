/*
 * Handles taps in a floor grid in one of two modes, chosen by constructor. With a FloorActivity,
 * the tapped position goes to its floor click handler with a fixed second argument of 1. Otherwise
 * the first floor in the list opens through JDActivity's fast-buy entry, whatever position was
 * tapped.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.activity.FloorActivity;
import com.draratra.uisdk.activity.others.JDActivity;

import java.util.List;

public class FloorItemClickListener implements BaseQuickAdapter.d {
    public final JDActivity activity;
    public final FloorActivity floorActivity;
    public final List floors;

    public FloorItemClickListener(JDActivity activity, List floors) {
        this.activity = activity;
        this.floors = floors;
        this.floorActivity = null;
    }

    /** The floor grid under a floor page's header: goes to the tapped floor. */
    public FloorItemClickListener(FloorActivity floorActivity) {
        this.activity = null;
        this.floors = null;
        this.floorActivity = floorActivity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (floorActivity != null) {
            FloorActivity.clickFloor(floorActivity, position, 1);
            return;
        }
        // The list must hold at least one floor, since an empty list makes get(0) throw.
        JDActivity.enterFastbuy(activity, ((SpecialFloorBean.Floor) floors.get(0)).extra, ((SpecialFloorBean.Floor) floors.get(0)).jump_url);
    }
}
