/*
 * On click, restarts the goods list from the top: both offsets go back to 0, more pages are
 * expected again, and the fragment reloads its data.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.GoodListFragment;

public class GoodListClickListener implements View.OnClickListener {
    public final GoodListFragment fragment;
    public GoodListClickListener(GoodListFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public void onClick(View v){
        GoodListFragment.setOffset(fragment,0);
        GoodListFragment.setRequestOffset(fragment,0);
        GoodListFragment.setHasMore(fragment,true);
        GoodListFragment.loadData(fragment,false);
    }
}
