/*
 * A bottom sheet that lists string choices, each row reporting its label and position to an item
 * click listener. Items arrive through setItems, or through setData with a BottomBean, and
 * populateItems rebuilds the rows on every call. show fades the backdrop in and slides the content
 * panel up with view animations. dismissAnimated runs the reverse and hands the end of the slide
 * to an outside animator listener. Clicks on the backdrop, the cancel text and the content panel
 * go to separate listener classes that each receive this dialog.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog3;
import unnamed.BottomChooseClickListener;
import unnamed.BottomChooseClickListener2;
import unnamed.BottomChooseDismissAnimatorListener;
import unnamed.BottomChooseItemClickListener;
import unnamed.BottomChooseRootClickListener;
import unnamed.ResourceIds;

public class BottomChooseDialog extends BaseDialog3 {

    /**
     * Read by the row click listeners through getItemClickListener; null until a listener is set.
     */
    public OnItemClickListener itemClickListener;

    public List<String> items;


    public interface OnItemClickListener {
        void onItemClick(String label, int position);
    }

    public View rootView;
    public LinearLayout contentLayout;
    public LinearLayout itemContainer;

    public BottomChooseDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    /**
     * 供外部监听器获取条目点击回调
     */
    public static OnItemClickListener getItemClickListener(BottomChooseDialog dialog) {
        return dialog.itemClickListener;
    }

    private void initView() {

        View v = LayoutInflater.from(getContext())
                .inflate(ResourceIds.layout.taoui_dialog_bottom_choose, null, false);
        itemContainer = v.findViewById(ResourceIds.id.lin);
        rootView = v.findViewById(ResourceIds.id.iv_root);
        contentLayout = v.findViewById(ResourceIds.id.lin_content);
        rootView.setOnClickListener(new BottomChooseRootClickListener(this));
        TextView cancelTextView = v.findViewById(ResourceIds.id.tv_cancel);
        cancelTextView.setOnClickListener(new BottomChooseClickListener(this));
        contentLayout.setOnClickListener(new BottomChooseClickListener2(this));
        setContentView(v);
    }

    public void dismissAnimated() {
        // Resets the backdrop to opaque and the panel to its resting place, so the 300 ms fade and
        // slide start from a known state even if the opening animation is still running.
        rootView.setAlpha(1f);
        rootView.animate()
                .alpha(0f)
                .setDuration(300)
                .start();

        contentLayout.setTranslationY(0);
        // Slides the panel down by its own height, taking it fully off its resting position.
        contentLayout.animate()
                .translationY(contentLayout.getHeight())
                .setDuration(300)
                .setListener(new BottomChooseDismissAnimatorListener(this))
                .start();
    }

    public void setItemOnClcikListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    @Override
    public void show() {
        super.show();
        // Window animations are turned off so that only the view animations below are visible.
        getWindow().setWindowAnimations(0);
        rootView.setAlpha(0f);
        rootView.animate()
                .alpha(1f)
                .setDuration(200)
                .start();

        contentLayout.setTranslationY(contentLayout.getHeight());
        // Clearing the listener matters because the view's animator keeps the dismiss listener set
        // by dismissAnimated. Without this, that listener would also fire when this opening slide
        // ends.
        contentLayout
                .animate()
                .translationY(0f)
                .setDuration(300)
                .setListener(null)
                .start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @NotProguard
    @Override
    public void setData(Serializable data) {
        // Any other payload is logged and the current items are left as they are.
        if (data instanceof BottomBean) {
            BottomBean bottomBean = (BottomBean) data;
            setItems(bottomBean.strings);
        } else {
            KLog.e("BottomDialog -> setData", "data is not BottomBean");
        }
    }

    private void populateItems() {
        // Old rows are removed first so repeated calls do not stack rows; a null or empty list
        // leaves the container empty.
        itemContainer.removeAllViews();
        if (items != null && items.size() > 0) {
            for (int i = 0; i <items.size() ; i++) {
                View view = getLayoutInflater().inflate(ResourceIds.layout.taoui_dialog_item_text, null, false);
                TextView tv = view.findViewById(ResourceIds.id.tv);
                tv.setText(items.get(i));
                String item = items.get(i);
                // Each row's listener is bound to its label and index; for example, the third
                // string gets position 2.
                tv.setOnClickListener(new BottomChooseItemClickListener(this, item, i));
                itemContainer.addView(view, i);
            }
        }
    }

    /**
     * Keeps the list by reference and rebuilds the rows at once.
     */
    public void setItems(List<String> list) {
        items = list;
        populateItems();
    }

    public static class BottomBean implements Serializable {
        public ArrayList<String> strings;

        public BottomBean(ArrayList<String> strings) {
            this.strings = strings;
        }
    }
}
