package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.others.PddActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import java.util.List;

/** A session tab of the PDD flash-sale window: shows that session's page. */
public class FloorItemClickListener2 implements BaseQuickAdapter.d {
    public final PddActivity activity;
    public final IndexSecondFragment.FastbuyHolder holder;
    public final List<SpecialFloorBean.Floor> floors;

    public FloorItemClickListener2(PddActivity activity, IndexSecondFragment.FastbuyHolder holder, List<SpecialFloorBean.Floor> floors) {
        this.activity = activity;
        this.holder = holder;
        this.floors = floors;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < floors.size()) {
            holder.pager.setCurrentItem(position);
        }
    }
}
