package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.adapter.FansAdapter;
import com.draratra.uisdk.fragment.FansFragment;
import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

/**
 * A row's note-name area in the fan list: opens the note-name dialog for that fan; a saved name
 * goes into the row (NoteNameUpdater).
 */
public class FansLoadMoreListener2 implements FansAdapter.OnFansClickListener {
    public final FansFragment fragment;

    public FansLoadMoreListener2(FansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFansClick(FansBean bean, int position) {
        if (bean == null || position < 0) {
            return;
        }
        if (fragment.noteNameDialog == null) {
            fragment.noteNameDialog = new EditNoteNameDialog(fragment.getActivity());
            fragment.dispatchEvent(fragment.noteNameDialog);
        }
        fragment.noteNameDialog.setData(new EditNoteNameDialog.Data(bean.note_name, bean.id));
        fragment.noteNameDialog.setSaveListener(new NoteNameUpdater(this, position));
        fragment.noteNameDialog.show();
    }
}
