package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.ExpendituresFragment;

/** Item-click callback of the withdrawals list; like the income records, a row has no action. */
public class ExpendituresItemClickListener implements BaseQuickAdapter.d {

    public final ExpendituresFragment fragment;

    public ExpendituresItemClickListener(ExpendituresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
    }
}
