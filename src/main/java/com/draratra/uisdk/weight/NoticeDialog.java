/*
 * Shows a notice dialog whose body is HTML-formatted text and whose title is optional. The
 * constructor inflates the layout, keeps the two text views and attaches click listeners to the
 * root, close and content views. `setData` then fills those text views from a `NoticeDialogBean`.
 * `show` makes the dialog dismissable by back press or an outside touch.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import unnamed.BaseDialog3;
import unnamed.NoticeCloseClickListener;
import unnamed.NoticeContentClickListener;
import unnamed.NoticeRootClickListener;
import unnamed.ResourceIds;

public class NoticeDialog extends BaseDialog3 {

    public TextView contentText;
    public TextView titleView;

    public NoticeDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_notice, null, false);
        this.contentText = contentView.findViewById(ResourceIds.id.tv_content);
        this.titleView = contentView.findViewById(ResourceIds.id.tv_title);

        // Each listener is built with this dialog, so its handler can act on the dialog that owns
        // the clicked view.
        contentView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new NoticeRootClickListener(this));
        contentView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new NoticeCloseClickListener(this));
        contentView.findViewById(ResourceIds.id.lin_content).setOnClickListener(new NoticeContentClickListener(this));
        setContentView(contentView);
    }

    @NotProguard
    @Override
    public void setData(Serializable data) {
        if (data instanceof NoticeDialogBean) {
            NoticeDialogBean content = (NoticeDialogBean) data;

            // The content goes through `Html.fromHtml`, so markup in the bean is rendered as
            // styled text rather than shown literally.
            contentText.setText(Html.fromHtml(content.content));
            // A null or empty title leaves the title view with whatever text the layout gave it.
            if (!TextUtils.isEmpty(content.title)) {
                setTitleText(content.title);
            }
        } else {
            // Any other payload type changes no views and is only logged.
            KLog.e("NoticeDialog -> setData", "data is not NoticeDialogBean");
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after `super.show()` so it applies to the window of the dialog now showing; 0 turns
        // off the window's enter and exit animations.
        getWindow().setWindowAnimations(0);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Payload accepted by `setData`, which reads `title` and `content`.
     */
    public static class NoticeDialogBean implements Serializable {

        public String title;  //公告标题
        public String content; //内容

        public NoticeDialogBean(String title, String content) {
            super();
            this.title = title;
            this.content = content;
        }

    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
