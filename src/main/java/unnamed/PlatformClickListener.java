package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.FindOrderActivity;
import com.evlaza.library_comres.bean.PlatformBean;

import java.util.List;

/**
 * A platform of the find-order page: it becomes the only selected one, and its guide shows (the
 * one kept from before, or a fresh request).
 */
public class PlatformClickListener implements BaseQuickAdapter.d {

    public final FindOrderActivity activity;

    public PlatformClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        List<PlatformBean> platforms = FindOrderActivity.accessPlatforms(activity);
        PlatformBean chosen = platforms.get(position);
        if (chosen == FindOrderActivity.accessSelectedPlatform(activity)) {
            return;
        }
        for (PlatformBean platform : platforms) {
            platform.isSelected = platform == chosen;
        }
        FindOrderActivity.accessPlatformsAdapter(activity).notifyDataSetChanged();
        FindOrderActivity.accessSetSelectedPlatform(activity, chosen);
        FindOrderActivity.accessOrderEdit(activity).setText("");
        if (chosen.findOrderIndexBean != null) {
            FindOrderActivity.accessShowIndex(activity, chosen.findOrderIndexBean);
        } else {
            FindOrderActivity.accessRequestPlatformIndex(activity);
        }
    }
}
