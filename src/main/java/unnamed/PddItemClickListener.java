/*
 * Item click handler for a list. Any click, whatever its position, tracks and opens the extra and
 * jump link of the first floor in items.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.draratra.uisdk.activity.others.PddActivity;

import java.util.List;

public class PddItemClickListener implements BaseQuickAdapter.d {
    public final PddActivity activity;
    public final List items;

    public PddItemClickListener(PddActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void a(BaseQuickAdapter adapter, View view, int position) {
        PddActivity.trackAndOpenLink(this.activity, ((SpecialFloorBean.Floor) this.items.get(0)).extra, ((SpecialFloorBean.Floor) this.items.get(0)).jump_url);
    }
}
