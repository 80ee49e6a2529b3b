package com.draratra.uisdk.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.draratra.uisdk.adapter.CommonPicAdapter;
import com.draratra.uisdk.utils.ScreenUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.List;

/**
 * An ad place: one row of pictures per ad window; a tap on a picture goes to the click listener.
 */
public class ADView extends LinearLayout {

    public interface OnAdClickListener {
        void onAdClick(PicsBean item);
    }

    public String sourcePage;
    public OnAdClickListener listener;

    public ADView(Context context) {
        this(context, null);
    }

    public ADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setItemOnClickLisenter(OnAdClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<WindowsBean> ads) {
        removeAllViews();
        if (ads == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(ads.isEmpty() ? GONE : VISIBLE);
        int width = getWidth() > 0 ? getWidth() : ScreenUtils.getAppScreenWidth();
        for (WindowsBean window : ads) {
            addView(CommonPicAdapter.createRow(getContext(), window.pics, width, new CommonPicAdapter.OnPicClickListener() {
                @Override
                public void onPicClick(PicsBean picsBean) {
                    if (listener != null) {
                        listener.onAdClick(picsBean);
                    }
                }
            }), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
