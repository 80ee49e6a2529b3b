/*
 * Save callback of the note-name editor: it writes the new name into the FansBean at the stored
 * position in the fans adapter's data, then redraws only that row.
 */
package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.fragment.FansFragment;
import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

public class NoteNameUpdater implements EditNoteNameDialog.OnSaveListener {
    public final FansLoadMoreListener2 parent;
    public final int position;

    public NoteNameUpdater(FansLoadMoreListener2 parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onSave(String note_name) {
        ((FansBean)FansFragment.getAdapter(parent.fragment).getData().get(position)).note_name = note_name;
        // Changing the bean alone does not update the bound view, so without this call the row
        // would keep showing the old name.
        FansFragment.getAdapter(parent.fragment).notifyItemChanged(position);
    }
}
