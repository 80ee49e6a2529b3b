package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.others.JDHomeActivity;

/** A channel tab of the JD / Vipshop / Suning home: shows that channel's goods. */
public class ItemClickListener2 implements BaseQuickAdapter.d {
    public final JDHomeActivity activity;

    public ItemClickListener2(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        activity.viewPager.setCurrentItem(position);
    }
}
