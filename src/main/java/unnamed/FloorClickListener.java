package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.fragment.IndexSecondFragment;

import java.util.List;

public class FloorClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;
    public final List floors;
    public final int index;

    public FloorClickListener(IndexSecondFragment fragment, List floors, int index) {
        this.fragment = fragment;
        this.floors = floors;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index is fixed at construction and must be valid for floors; that floor's extra and
        // jump_url are passed on.
        IndexSecondFragment.trackFastbuyClick(fragment, ((SpecialFloorBean.Floor) floors.get(index)).extra, ((SpecialFloorBean.Floor) floors.get(index)).jump_url);
    }
}
