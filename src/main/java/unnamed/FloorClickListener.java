/*
 * Handles taps on floor entries in three setups, chosen by constructor: a fast-buy floor on the
 * second index page, one on a JDActivity, or a floor tab list on a promotion page. A view click
 * opens the floor at the stored index, through the JDActivity when one is set and otherwise
 * through the fragment's tracking method. An adapter item tap moves the promotion page's pager and
 * floor selection to the tapped position. Each instance only works on the path that matches its
 * constructor, because the other fields stay null.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.PromotionActivity;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;

import java.util.List;

public class FloorClickListener implements View.OnClickListener, BaseQuickAdapter.d {
    public final IndexSecondFragment fragment;
    public final PromotionActivity activity;
    public final List floors;
    public final int index;
    /** Set when the window is on a platform page (JDActivity). */
    public JDActivity jdActivity;

    public FloorClickListener(IndexSecondFragment fragment, List floors, int index) {
        this.fragment = fragment;
        this.floors = floors;
        this.index = index;
        this.activity = null;
    }

    /** A session of a flash-sale window on a platform page (JDActivity): opens that session. */
    public FloorClickListener(JDActivity activity, List floors, int index) {
        // Delegating with a null fragment leaves activity null, and jdActivity is set afterwards
        // so that onClick can tell this mode apart.
        this((IndexSecondFragment) null, floors, index);
        this.jdActivity = activity;
    }

    /** A floor tab of a promotion page: shows that floor's goods. */
    public FloorClickListener(PromotionActivity activity) {
        this.fragment = null;
        this.floors = null;
        this.index = -1;
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        // The pager moves first, then the floor list is marked selected at the same position.
        activity.viewPager.setCurrentItem(position);
        activity.selectFloor(position);
    }

    @Override
    public void onClick(View v) {
        if (jdActivity != null) {
            SpecialFloorBean.Floor floor = (SpecialFloorBean.Floor) floors.get(index);
            JDActivity.enterFastbuy(jdActivity, floor.extra, floor.jump_url);
            return;
        }
        IndexSecondFragment.trackFastbuyClick(fragment, ((SpecialFloorBean.Floor) floors.get(index)).extra, ((SpecialFloorBean.Floor) floors.get(index)).jump_url);
    }
}
