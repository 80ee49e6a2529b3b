/*
 * Shows a grid of official tutors from a TutorListBean and tracks which tutor the user picked. The
 * constructor inflates the layout and sets up a three-column RecyclerView with a TutorAdapter. It
 * also routes clicks on the root, close icon, content area, items and add button to listener
 * objects that each receive this dialog. setData stores the list and rebinds, which also clears
 * the current pick. The listeners read and write that pick through the static getTutor and
 * setTutor, and reach the adapter, list and TutorSelectListener the same way.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.TutorAdapter;

import java.io.Serializable;

import unnamed.BaseDialog3;
import unnamed.OfficialDialogDismissListener;
import unnamed.OfficialSuperiorsClickListener;
import unnamed.OutsideClickListener;
import unnamed.R;
import unnamed.SuperiorsContentClickListener;
import unnamed.TutorItemClickListener;

public class OfficialSuperiorsDialog extends BaseDialog3 {
    public View contentView;
    public TextView addButton;
    /**
     * Stays null until setData receives a TutorListBean, so bindData must not run before that.
     */
    public TutorListBean tutorList;

    /**
     * 官方导师列表
     */
    public RecyclerView recyclerView;
    public TutorAdapter adapter;
    /**
     * Current selection; it is reset to null on every bind, so a pick from an earlier list never
     * carries over.
     */
    public TutorListBean.Tutor tutor;

    public TutorSelectListener listener;

    public OfficialSuperiorsDialog(@NonNull final Context context) {
        super(context, R.style.taoui_alpaDialog);
        initView();
    }

    public static TutorAdapter getAdapter(OfficialSuperiorsDialog dialog) {
        return dialog.adapter;
    }

    public static TutorListBean.Tutor getTutor(OfficialSuperiorsDialog dialog) {
        return dialog.tutor;
    }

    public static TutorListBean getTutorList(OfficialSuperiorsDialog dialog) {
        return dialog.tutorList;
    }

    public static TutorSelectListener getListener(OfficialSuperiorsDialog dialog) {
        return dialog.listener;
    }

    /**
     * Returns the tutor it stored, so the call can also serve as an expression value.
     */
    public static TutorListBean.Tutor setTutor(OfficialSuperiorsDialog dialog, TutorListBean.Tutor tutor) {
        dialog.tutor = tutor;
        return tutor;
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.taoui_dialog_official_superiors, null, false);
        rootView.findViewById(R.id.iv_root).setOnClickListener(new OutsideClickListener(this));
        rootView.findViewById(R.id.iv_close).setOnClickListener(new OfficialDialogDismissListener(this));
        contentView = rootView.findViewById(R.id.lin_content);
        contentView.setOnClickListener(new SuperiorsContentClickListener(this));
        recyclerView = rootView.findViewById(R.id.recycler);
        // Three columns is the default until data arrives; bindData may swap in another layout
        // manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new TutorAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TutorItemClickListener(this));

        addButton = rootView.findViewById(R.id.tv_add);
        addButton.setOnClickListener(new OfficialSuperiorsClickListener(this));

        setContentView(rootView);
    }

    private void bindData() {
        tutor = null;
        // A list with exactly one tutor gets a single full-width column. A null or empty list, or
        // one with two or more entries, uses three columns: for example, 1 entry gives 1 column
        // and 4 entries give 3 columns over two rows.
        if (tutorList.list != null && tutorList.list.size() == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // The list is handed over as is, so a null list reaches TutorAdapter.setData unchanged.
        adapter.setData(tutorList.list);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable obj) {
        // Any other type, null included, is logged and keeps the previous list and selection.
        if (obj instanceof TutorListBean) {
            this.tutorList = (TutorListBean) obj;
            bindData();
        } else {
            KLog.e("OfficialSuperiorsDialog -> setData", "data is not TutorListBean");
        }
    }

    public interface TutorSelectListener {
        void onTutorSelected(String id);
    }

    public void setListener(TutorSelectListener listener) {
        this.listener = listener;
    }

    public static class Data implements Serializable {
    }
}
