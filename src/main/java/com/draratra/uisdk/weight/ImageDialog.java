package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog3;
import unnamed.ImageNextClickListener;
import unnamed.R;

/**
 * Full-screen pictures shown one after another: each tap shows the next, the tap on the last one
 * closes the dialog.
 */
public class ImageDialog extends BaseDialog3 {

    public final ImageView imageView;
    public List<Integer> imageResIds = new ArrayList<>();
    public int currentIndex;

    public ImageDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new ImageNextClickListener(this));
        setContentView(imageView);
    }

    public void setImages(List<Integer> resIds) {
        imageResIds = resIds == null ? new ArrayList<Integer>() : resIds;
        currentIndex = 0;
        if (!imageResIds.isEmpty()) {
            showImage(this, imageResIds.get(0));
        }
    }

    public int getCurrentIndex(ImageDialog dialog) {
        return dialog.currentIndex;
    }

    public List<Integer> getImageResIds(ImageDialog dialog) {
        return dialog.imageResIds;
    }

    public void increaseIndex(ImageDialog dialog) {
        dialog.currentIndex++;
    }

    public void showImage(ImageDialog dialog, int resId) {
        dialog.imageView.setImageResource(resId);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
