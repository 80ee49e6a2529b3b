/*
 * Dialog that inflates its layout at construction, fades its content in on show and out on
 * dismissWithAnimation, and fills its texts and buttons from a NotifyBean. bindData accepts only a
 * NotifyBean and stores it, so that refreshContent can rebind the same bean later. Every show, and
 * every reportEvent call, posts a tracking event that reads the stored bean's step extra. So
 * bindData must run before either of them. Listener classes reach the fading flag, the context and
 * event posting through static accessors.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.evlaza.library_comres.bean.NotifyBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.PostEventUtils;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class VideoDoneDialog2 extends BaseDialog3 {
    public TextView titleView;
    public TextView moneyView;
    public TextView nextView;
    public TextView button1View;
    public TextView button2View;
    public NotifyBean notifyBean;
    public boolean fading; //正在渐隐关闭，不再响应点击

    // 供监听类访问
    public static boolean isDialogShown(VideoDoneDialog2 dialog) {
        return dialog.fading;
    }

    /**
     * This getter and the next two return the same context field.
     */
    public static Context getHostContext(VideoDoneDialog2 dialog) {
        return dialog.context;
    }

    public static Context getOwnerContext(VideoDoneDialog2 dialog) {
        return dialog.context;
    }

    public static Context getDialogContext(VideoDoneDialog2 dialog) {
        return dialog.context;
    }

    public static void reportEvent(VideoDoneDialog2 dialog, String eventName, String buttonId, String status) {
        dialog.postStepEvent(eventName, buttonId, status);
    }

    /**
     * Static and mutable, so a change is seen by every instance.
     */
    @NotProguard
    public static int defaultStep = 7;

    /**
     * The views exist from construction on, so bindData may be called before show.
     */
    public VideoDoneDialog2(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // Reset on every show, so a dialog reopened after a fade-out responds to clicks again.
        fading = false;
        // Window animations are turned off so the only entrance effect is contentView fading from
        // alpha 0 to 1 over 300 ms.
        getWindow().setWindowAnimations(0);
        contentView.setAlpha(0);
        contentView.animate().alpha(1).setInterpolator(new LinearInterpolator()).setDuration(300).start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);


        // Posted on every open with event name "1", status "0" and no button id.
        postStepEvent("1", null, "0");
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_video_step, null, false);
        contentView = rootView.findViewById(ResourceIds.id.con_content);
        // Clicks on the content area and on the close icon go to separate listener classes, each
        // holding this dialog.
        contentView.setOnClickListener(new ContentClickListener(this));
        rootView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new VideoStepCloseClickListener(this));
        titleView = (TextView) rootView.findViewById(ResourceIds.id.tv_title);
        moneyView = (TextView) rootView.findViewById(ResourceIds.id.tv_money);
        nextView = (TextView) rootView.findViewById(ResourceIds.id.tv_next);
        button1View = (TextView) rootView.findViewById(ResourceIds.id.tv_btn1);
        button2View = (TextView) rootView.findViewById(ResourceIds.id.tv_btn2);

        setContentView(rootView);

    }

    public void dismissWithAnimation() {
        // Set before the fade starts, so the flag is already true during the 300 ms animation.
        // FadeOutListener receives that animation's callbacks.
        fading = true;
        contentView.setAlpha(1);
        contentView.animate().alpha(0).setDuration(300).setInterpolator(new LinearInterpolator()).setListener(new FadeOutListener(this))
                .start();
    }

    public void refreshContent() {
        // Needs an earlier bindData, because it rebinds the stored bean. It also replaces both
        // button listeners.
        bindNotify(notifyBean);
    }

    @Override
    public void bindData(Serializable data) {
        // Anything that is not a NotifyBean, null included, is only logged, and the current
        // content stays.
        if (data instanceof NotifyBean) {
            NotifyBean notifyBean = (NotifyBean) data;
            bindNotify(notifyBean);
        } else {
            KLog.e("VideoDoneDialog -> setData", "data is not NotifyBean");
        }


    }


    private void bindNotify(NotifyBean notifyBean) {
        this.notifyBean = notifyBean;
        // These reads sit outside the try, so notifyBean and task_info_step must be non-null here.
        NotifyBean.TaskInfoStep task_info_step = notifyBean.task_info_step;
        List<String> label_txt = task_info_step.label_txt;
        List<String> button_txt = task_info_step.button_txt;

        // label_txt holds title, amount and next-step text at indexes 0 to 2. button_txt holds the
        // first button's text at index 0, and the second button's text at index 1 without a user
        // token or index 2 with one. A short list throws at the failing index: earlier views keep
        // their new text and later ones keep their old text.
        try {
            titleView.setText(label_txt.get(0));
            moneyView.setText(label_txt.get(1));
            String text = label_txt.get(1);
            SpannableString ss = new SpannableString(text);
            // For example, in "12.5元" the last character is drawn at 40% size. Empty text, or text
            // with any other ending, is shown unchanged.
            if (!TextUtils.isEmpty(text) && text.endsWith("元")) {
                ss.setSpan(new RelativeSizeSpan(0.4f), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            moneyView.setText(ss);
            nextView.setText(label_txt.get(2));

            button1View.setText(button_txt.get(0));
            if (AppManager.hasUserToken()) {
                button2View.setText(button_txt.get(2));

            } else {
                button2View.setText(button_txt.get(1));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Set after the try, so both buttons get listeners even when a text list is short.
        button1View.setOnClickListener(new TaskStepClickListener(this, notifyBean));
        button2View.setOnClickListener(new VideoStepSecondButtonClickListener(this));


    }

    /**
     * 处理分步骤弹层统计上报
     *
     * @param event_name String
     */
    private void postStepEvent(String event_name, @Nullable String button_id, String status) {
        // These stay empty strings when the context is not a BaseActivity.
        String pageName = "";
        String pageId = "";
        String sourcePage = "";

        if (context instanceof BaseActivity) {
            pageName = ((BaseActivity) context).getPageName();
            pageId = ((BaseActivity) context).pageId;
            sourcePage = ((BaseActivity) context).sourcePage;
        }

        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(pageName, pageId, status, sourcePage, event_name);

        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        // button_id is set only when it is non-empty; otherwise the params keep their default.
        if (!TextUtils.isEmpty(button_id)) {
            eventParams.button_id = button_id;
        }

        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "newtaskpopup", eventParams);
        // The extra data comes from the bound bean, which is why a bean must be bound before any
        // event is posted.
        eventItem.extra = notifyBean.task_info_step.extra;
        PostEventUtils.postEvent(eventItem, true);
    }
}
