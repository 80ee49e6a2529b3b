/*
 * Shows a dialog that lists popup items in a vertical `RecyclerView` driven by a `PopAdapter`.
 * `setData` takes a `PicData` and passes its list to the adapter through `setPopups`. It also
 * stores the fragment that came with it. `show` fades the list in, and `fadeOut` fades it out and
 * hands over to `DismissOnAnimationEnd` when the fade ends. Item clicks reach
 * `PopupItemClickListener`, which is built with this dialog, and the `OnPopupClickListener` stored
 * in `listener` is set by `setListener`.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.PopAdapter;
import com.draratra.uisdk.fragment.IndexFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog3;
import unnamed.DismissOnAnimationEnd;
import unnamed.PopupItemClickListener;
import unnamed.ResourceIds;

public class PicDialog extends BaseDialog3 {

    public RecyclerView recyclerView;
    public PopAdapter adapter;
    public OnPopupClickListener listener;

    public PicDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }


    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_pic, null, false);


        recyclerView = contentView.findViewById(ResourceIds.id.rc_index_pop);
        adapter = new PopAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The click listener is built with this dialog so item clicks can be routed back to it.
        adapter.setOnItemClickListener(new PopupItemClickListener(this));
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
    }

    /**
     * Payload for `setData`: the popup list plus an `IndexFragment` that the caller assigns after
     * construction.
     */
    public static class PicData implements Serializable {
        public ArrayList<PopupsBean> popupsBeans;
        public IndexFragment indexFragment;

        public PicData(ArrayList<PopupsBean> popupsBeans) {
            this.popupsBeans = popupsBeans;
        }
    }


    @Override
    public void show() {
        super.show();
        // Turns off the window's own animation so the only visible entry effect is the 300 ms
        // alpha fade below.
        getWindow().setWindowAnimations(0);
        recyclerView.setAlpha(0f);
        // `setListener(null)` matters because a view's `ViewPropertyAnimator` keeps its listener
        // between animations. Without it, the `DismissOnAnimationEnd` left by an earlier `fadeOut`
        // would fire at the end of this fade-in.
        recyclerView.animate().alpha(1f).setDuration(300).setInterpolator(new LinearInterpolator())
                .setListener(null).start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces the adapter's data with the given list.
     */
    public void setPopups(List<PopupsBean> commonBeans) {
        adapter.setData(commonBeans);
    }

    @NotProguard
    @Override
    public void setData(Serializable data) {
        if (data instanceof PicData) {
            PicData picData = (PicData) data;
            setPopups(picData.popupsBeans);
            this.indexFragment = picData.indexFragment;
        } else {
            // Any other payload leaves the list and the fragment untouched.
            KLog.e("PicDialog -> setData", "data is not PicData");
        }
    }

    public void setListener(OnPopupClickListener lis) { this.listener = lis; }

    /**
     * The alpha is reset to 1 first, so the 300 ms fade always starts fully opaque even if it is
     * called while the fade-in is still running.
     */
    public void fadeOut() {

        recyclerView.setAlpha(1f);
        recyclerView.animate().alpha(0f).setDuration(300).setInterpolator(new LinearInterpolator())
                .setListener(new DismissOnAnimationEnd(this)).start();

    }

    public interface OnPopupClickListener {
        void onPopupToggled(PopupsBean commonBean, boolean isCollected);

        void onPopupClicked(PopupsBean commonBean);
    }


}
