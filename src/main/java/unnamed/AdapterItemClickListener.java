/*
 * Keeps a reference to an ActionGuideDialog and implements the adapter callback with an empty
 * body, so invoking it does nothing.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AdapterItemClickListener implements BaseQuickAdapter.d {
    public final ActionGuideDialog owner;

    public AdapterItemClickListener(ActionGuideDialog actionGuideDialog) {
        this.owner = actionGuideDialog;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }
}
