package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;

import java.util.List;

/** A good of a flash-sale window: the entry is reported with the good's extra and its link opens. */
public class FastbuyGoodsClickListener implements BaseQuickAdapter.d {
    public final IndexSecondFragment fragment;
    public final List<SpecialFloorBean.Floor> floors;

    public FastbuyGoodsClickListener(IndexSecondFragment fragment, List<SpecialFloorBean.Floor> floors) {
        this.fragment = fragment;
        this.floors = floors;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof GoodsBean) {
            GoodsBean goods = (GoodsBean) item;
            IndexSecondFragment.trackFastbuyClick(fragment, goods.extra, goods.jump_url);
        }
    }
}
