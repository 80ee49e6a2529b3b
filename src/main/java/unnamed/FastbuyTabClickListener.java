package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.others.JDActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import java.util.List;

/**
 * A session tab of a flash-sale window shows that session's page (the page listener then marks
 * the tab). Other screens with flash-sale windows add a constructor here.
 */
public class FastbuyTabClickListener implements BaseQuickAdapter.d {
    public final IndexSecondFragment fragment;
    public final IndexSecondFragment.FastbuyHolder holder;
    public final List<SpecialFloorBean.Floor> floors;

    public FastbuyTabClickListener(IndexSecondFragment fragment, IndexSecondFragment.FastbuyHolder holder,
                                   List<SpecialFloorBean.Floor> floors) {
        this.fragment = fragment;
        this.holder = holder;
        this.floors = floors;
    }

    /** A session tab of a flash-sale window on a platform page (JDActivity). */
    public FastbuyTabClickListener(JDActivity activity, IndexSecondFragment.FastbuyHolder holder,
                                   List<SpecialFloorBean.Floor> floors) {
        this((IndexSecondFragment) null, holder, floors);
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < floors.size()) {
            holder.pager.setCurrentItem(position);
        }
    }
}
