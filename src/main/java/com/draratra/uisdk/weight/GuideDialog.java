package com.draratra.uisdk.weight;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * A first-use guide: its pictures one per tap (ImageDialog), then the guide listener hears that
 * the guide was closed.
 */
public class GuideDialog extends ImageDialog {

    /** cancelable: whether back closes the guide early; imageResIds: the pages; jumpUrl: unused link of the last page. */
    public static class GuideData {
        public boolean cancelable;
        public List<Integer> imageResIds;
        public String jumpUrl;

        public GuideData(boolean cancelable, List<Integer> imageResIds, String jumpUrl) {
            this.cancelable = cancelable;
            this.imageResIds = imageResIds;
            this.jumpUrl = jumpUrl;
        }
    }

    public GuideDialog(@NonNull Context context) {
        super(context);
    }

    public void setGuideData(GuideData data) {
        setCancelable(data.cancelable);
        setImages(data.imageResIds);
    }

    public void setGuideListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }
}
