package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.activity.fenxiao.FansSearchActivity;
import com.draratra.uisdk.adapter.FansAdapter;

/**
 * A note name saved in the fan's card opened from the search results: the fan's row shows it.
 */
public class FansDetailClickListener implements FansNoteDialog.OnSaveListener {
    public final FansSearchActivity activity;
    public final FansBean bean;

    public FansDetailClickListener(FansSearchActivity activity, FansBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSave(String noteName) {
        renameInList(FansSearchActivity.getAdapter(activity), bean.id, noteName);
    }

    /** Sets the note name of the rows of that fan and redraws them. */
    public static void renameInList(FansAdapter adapter, String fansId, String noteName) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            FansBean item = adapter.getData().get(i);
            if (item.id != null && item.id.equals(fansId)) {
                item.note_name = noteName;
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            }
        }
    }
}
