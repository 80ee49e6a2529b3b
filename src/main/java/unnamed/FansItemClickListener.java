/*
 * Item-click handler shared by the fans list fragment and the fans search screen. Each constructor
 * sets one of fragment and activity and leaves the other null. A click reads the FansBean at the
 * clicked position and asks the matching presenter to load its details by id.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;
import com.draratra.uisdk.fragment.FansFragment;

public class FansItemClickListener implements BaseQuickAdapter.d
{
    public final FansFragment fragment;

    public final FansSearchActivity activity;

    public FansItemClickListener(FansFragment fragment)
    {
        this.fragment = fragment;
        this.activity = null;
    }

    public FansItemClickListener(FansSearchActivity activity)
    {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position)
    {
        // The search screen loads the clicked fan's details the same way.
        if (activity != null)
        {
            // position must be a valid index into the adapter's data, or List.get throws
            // IndexOutOfBoundsException.
            FansBean found = (FansBean) FansSearchActivity.getAdapter(activity).getData().get(position);
            ((FansSearchPresenter) FansSearchActivity.getPresenter(activity)).loadDetail(found.id);
            return;
        }
        // In the fragment case nothing loads when checkLogin returns true.
        if (FansFragment.checkLogin(fragment))
        {
            return;
        }
        FansBean item = (FansBean) FansFragment.getAdapter(fragment).c().get(position);
        ((FansPresenter) FansFragment.getPresenter(fragment)).loadFansDetail(item.id);
    }
}
