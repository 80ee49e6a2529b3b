/*
 * Displays one push message as a banner view inside this `LinearLayout`. `setPush` inflates the
 * banner, fills its title and content from a `PushMessageBean`, and adds it as a child. It then
 * pushes the banner down by the status bar height and attaches touch and click listeners built
 * with this view. An outside click callback can be stored through `setOutLisenter`.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.PushMessageBean;
import com.evlaza.library_comres.utils.Util;

import unnamed.PushClickListener;
import unnamed.PushTouchListener;
import unnamed.ResourceIds;

public class OwnPushView extends LinearLayout {

    public OnPushClickListener listener;
    /**
     * Public touch-state fields, starting as not touched at offset 0.
     */
    public boolean isTouched = false;
    public float touchY = 0;

    public void setOutLisenter(OnPushClickListener listener) { this.listener = listener; }

    public OwnPushView(Context context) {
        super(context);
    }

    public OwnPushView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OwnPushView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OwnPushView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public View pushView;


    /**
     * Each call inflates and adds a new banner, and `pushView` points only to the most recent one.
     */
    public void setPush(PushMessageBean msg) {

        // Inflated with no parent, so the banner has no layout params until `addView` gives it
        // default ones from this `LinearLayout`.
        pushView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_my_push, null, false);
        TextView title = pushView.findViewById(ResourceIds.id.tv_push_title);
        TextView content = pushView.findViewById(ResourceIds.id.tv_push_content);

        title.setText(msg.getTitle());
        content.setText(msg.getContent());
        addView(pushView);


        //将推送视图下移一个状态栏的高度
        ViewGroup.MarginLayoutParams marginParams = (MarginLayoutParams) pushView.getLayoutParams();
        marginParams.topMargin = Util.getStatusBarHeight(getContext());
        pushView.setLayoutParams(marginParams);
        pushView.setOnTouchListener(new PushTouchListener(this));
        pushView.setOnClickListener(new PushClickListener(this));

    }

    public interface OnPushClickListener {
        void onPushClick();
    }


}
