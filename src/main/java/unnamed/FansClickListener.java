package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;
import com.draratra.uisdk.activity.fenxiao.MyFansActivity;
import com.draratra.uisdk.adapter.FansAdapter;
import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

public class FansClickListener implements View.OnClickListener, FansAdapter.OnFansClickListener {
    public final MyFansActivity activity;
    public final FansSearchActivity searchActivity;
    public final FansAdapter adapter;
    public final FansBean item;
    public final RecyclerView.ViewHolder holder;

    public FansClickListener(MyFansActivity activity) {
        this(activity, null, null, null, null);
    }

    /** The search screen's handler of a row's note-name area: edit that fan's note name. */
    public FansClickListener(FansSearchActivity activity) {
        this(null, activity, null, null, null);
    }

    /** A row's note-name area: hands the row's fan to the adapter's OnFansClickListener. */
    public FansClickListener(FansAdapter adapter, FansBean item, RecyclerView.ViewHolder holder) {
        this(null, null, adapter, item, holder);
    }

    private FansClickListener(MyFansActivity activity, FansSearchActivity searchActivity, FansAdapter adapter,
                              FansBean item, RecyclerView.ViewHolder holder) {
        this.activity = activity;
        this.searchActivity = searchActivity;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * On the fans screen a click (the no-network text) reloads with the loading state; on a row it
     * goes to the adapter's listener, if any.
     */
    public void onClick(View view) {
        if (adapter != null) {
            if (FansAdapter.getOnFansClickListener(adapter) != null) {
                FansAdapter.getOnFansClickListener(adapter).onFansClick(item, holder.getAdapterPosition() - adapter.getHeaderLayoutCount());
            }
        } else if (activity != null) {
            MyFansActivity.callShowLoading(this.activity, true);
        }
    }

    /** Opens the note-name dialog of the fan; a saved name replaces the row's note name. */
    @Override
    public void onFansClick(FansBean bean, int position) {
        if (searchActivity == null || bean == null) {
            return;
        }
        EditNoteNameDialog dialog = FansSearchActivity.getEditNoteNameDialog(searchActivity);
        if (dialog == null) {
            dialog = FansSearchActivity.setEditNoteNameDialog(searchActivity, new EditNoteNameDialog(searchActivity));
            searchActivity.addDialog(dialog);
        }
        dialog.setData(new EditNoteNameDialog.Data(bean.note_name, bean.id));
        dialog.setSaveListener(name -> {
            bean.note_name = name;
            FansSearchActivity.getAdapter(searchActivity).notifyDataSetChanged();
        });
        dialog.show();
    }
}
