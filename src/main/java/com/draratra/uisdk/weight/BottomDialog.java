/*
 * Bottom sheet listing one text row per string, plus a cancel row and a dimming overlay. setItems,
 * or setData with a BottomBean, stores the list and rebuilds the rows. Each row's listener is
 * given the dialog and the row's text. The ItemClickListener registered through
 * setItemOnClcikListener is reachable through getItemListener. show fades the overlay in and
 * slides the content up from below, and dismissWithAnimation reverses both, attaching
 * DismissOnAnimationEnd2 to the slide.
 */
package com.draratra.uisdk.weight;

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
import unnamed.CancelClickListener;
import unnamed.ContentClickListener;
import unnamed.DismissOnAnimationEnd2;
import unnamed.ItemTextClickListener;
import unnamed.OverlayClickListener;
import unnamed.ResourceIds;

public class BottomDialog extends BaseDialog3 {
    public List<String> items;
    public View overlay;
    public LinearLayout itemContainer;
    public LinearLayout contentLayout;
    public ItemClickListener itemListener;

    public BottomDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    // Accessor used by the item click listener
    public static ItemClickListener getItemListener(BottomDialog dialog) {
        return dialog.itemListener;
    }

    private void populateItems() {
        // Clearing first makes each call replace the rows instead of appending; a null or empty
        // list leaves the container empty.
        itemContainer.removeAllViews();
        if (items != null && items.size() > 0) {
            View view;
            TextView textView;
            for (int i = 0; i < items.size(); i++) {
                view = getLayoutInflater().inflate(ResourceIds.layout.taoui_dialog_item_text, null, false);
                textView = view.findViewById(ResourceIds.id.tv);
                textView.setText(items.get(i));
                // The row's text is passed to its listener along with the dialog.
                String url = items.get(i);
                textView.setOnClickListener(new ItemTextClickListener(this, url));
                itemContainer.addView(view, i);
            }
        }
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_bottom, null, false);
        itemContainer = contentView.findViewById(ResourceIds.id.lin);
        overlay = contentView.findViewById(ResourceIds.id.iv_root);
        contentLayout = (LinearLayout) contentView.findViewById(ResourceIds.id.lin_content);
        overlay.setOnClickListener(new OverlayClickListener(this));
        contentView.findViewById(ResourceIds.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
        contentLayout.setOnClickListener(new ContentClickListener(this));
        setContentView(contentView);
    }

    public void dismissWithAnimation() {
        overlay.setAlpha(1);
        overlay.animate().alpha(0).setDuration(300).start();
        contentLayout.setTranslationY(0);
        // The end listener sits on the content slide, which runs the same 300 ms as the overlay
        // fade.
        contentLayout.animate().translationY(contentLayout.getHeight()).setDuration(300).setListener(new DismissOnAnimationEnd2(this)).start();
    }

    public void setItemOnClcikListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Window animations are disabled so that only the view animations below move the sheet.
        getWindow().setWindowAnimations(0);
        overlay.setAlpha(0);
        overlay.animate().alpha(1).setDuration(200).start();
        // Content starts one full height below its resting place and slides up to 0.
        contentLayout.setTranslationY(contentLayout.getHeight());
        // Clearing the listener stops one left by an earlier dismissWithAnimation from running
        // when this slide ends, since a view's animator keeps its listener between animations.
        contentLayout.animate().translationY(0).setDuration(300).setListener(null).start();
        setCancelable(true);
        // Both back press and a touch outside cancel this dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    @NotProguard
    public void setData(Serializable data) {
        if (data instanceof BottomBean) {
            // The list is stored by reference, and rows are built only inside setItems, so later
            // changes to the bean's list show only after another setItems call.
            setItems((List<String>) ((BottomBean) data).strings);
        } else {
            KLog.e("BottomDialog -> setData", "data is not BottomBean");
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
        populateItems();
    }

    public interface ItemClickListener {
        void onItemClick(String item);
    }

    public static class BottomBean implements Serializable {
        public ArrayList<String> strings;

        public BottomBean(ArrayList<String> strings) {
            this.strings = strings;
        }
    }
}
