package unnamed;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.fragment.FansFragment;

/**
 * A note name saved in the fan's card: the fan's row in the list shows it.
 */
public class NoteNameSaveListener implements FansNoteDialog.OnSaveListener {
    public final FansFragment fragment;
    public final FansBean bean;

    public NoteNameSaveListener(FansFragment fragment, FansBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onSave(String noteName) {
        FansDetailClickListener.renameInList(FansFragment.getAdapter(fragment), bean.id, noteName);
    }
}
