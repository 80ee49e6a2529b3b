package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

/** A tutor tapped in the official tutors dialog becomes the one selected (the only one marked). */
public class TutorItemClickListener implements BaseQuickAdapter.d {
    public final OfficialSuperiorsDialog dialog;

    public TutorItemClickListener(OfficialSuperiorsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        OfficialSuperiorsDialog.getAdapter(dialog).selectTutor(position);
        OfficialSuperiorsDialog.setTutor(dialog, (TutorListBean.Tutor) adapter.getData().get(position));
    }
}
