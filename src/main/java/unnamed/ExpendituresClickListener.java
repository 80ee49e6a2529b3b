/*
 * Restarts the fragment's list from the beginning on click. Both offsets go back to 0 and more
 * data is marked available before the load runs with the true flag, so the load starts from offset
 * 0.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.ExpendituresFragment;

public class ExpendituresClickListener implements View.OnClickListener {

    public final ExpendituresFragment mFragment;

    public ExpendituresClickListener(ExpendituresFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void onClick(View v) {
        ExpendituresFragment.setNextOffset(mFragment, 0);
        ExpendituresFragment.setRequestedOffset(mFragment, 0);
        ExpendituresFragment.setHasMore(mFragment, true);
        ExpendituresFragment.loadDataFor(mFragment, true);
    }
}
