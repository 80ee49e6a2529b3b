package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlaza.library_comres.bean.action.VideoActionBean;

/**
 * Back-press prompt of the two-step video task (VideoAction2Activity). Step 0: "only N seconds
 * left" with leave / keep watching; step 1: "one step left" with leave / go to the cart. The texts
 * come from the task (hold_playing_txt, whose third text holds "{{remain}}", hold_jump_txt,
 * hold_jump_tail). The buttons go to the Listener with the step shown.
 */
public class ActionDialog extends BaseDialog3 implements View.OnClickListener {

    public interface Listener {
        /** Close icon: the prompt goes and the page stays. */
        void onClose(int step);

        /** Left button: leave the page. */
        void onLeave(int step);

        /** Right button: keep watching (step 0) or go to the cart (step 1). */
        void onGo(int step);
    }

    public View stepOneView, stepTwoView;
    public TextView title1, title2, title3, title4, timeText;
    public TextView text1, text2, text3, tailText;
    public VideoActionBean actionBean;
    public Listener listener;
    public int step;

    public ActionDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        rootView = LayoutInflater.from(context).inflate(ResourceIds.layout.taoui_dialog_video_action, null, false);
        stepOneView = rootView.findViewById(ResourceIds.id.con_in_1);
        stepTwoView = rootView.findViewById(ResourceIds.id.con_in_2);
        title1 = rootView.findViewById(ResourceIds.id.tv_1_1);
        title2 = rootView.findViewById(ResourceIds.id.tv_1_2);
        title3 = rootView.findViewById(ResourceIds.id.tv_3);
        title4 = rootView.findViewById(ResourceIds.id.tv_4);
        timeText = rootView.findViewById(ResourceIds.id.tv_1_time);
        text1 = rootView.findViewById(ResourceIds.id.tv_2_1);
        text2 = rootView.findViewById(ResourceIds.id.tv_2_2);
        text3 = rootView.findViewById(ResourceIds.id.tv_2_3);
        tailText = rootView.findViewById(ResourceIds.id.step_h_b);
        int[] buttons = {ResourceIds.id.iv_close_1, ResourceIds.id.iv_close_2, ResourceIds.id.tv_step1_l,
                ResourceIds.id.tv_step2_l, ResourceIds.id.tv_step1_r, ResourceIds.id.tv_step2_r};
        for (int id : buttons) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
    }

    public void setActionBean(VideoActionBean bean) {
        actionBean = bean;
        if (bean == null) {
            return;
        }
        if (bean.hold_playing_txt != null && bean.hold_playing_txt.length >= 3) {
            title1.setText(bean.hold_playing_txt[0]);
            title2.setText(bean.hold_playing_txt[1]);
            String[] parts = bean.hold_playing_txt[2].split("\\{\\{remain\\}\\}");
            if (parts.length >= 2) {
                title3.setText(parts[0]);
                title4.setText(parts[1]);
            }
        }
        if (bean.hold_jump_txt != null && bean.hold_jump_txt.length >= 3) {
            text1.setText(bean.hold_jump_txt[0]);
            text2.setText(bean.hold_jump_txt[1]);
            text3.setText(bean.hold_jump_txt[2]);
        }
        tailText.setText(bean.hold_jump_tail);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The seconds left of the video, shown in step 0. */
    public void setCountdown(String seconds) {
        timeText.setText(seconds);
    }

    /** Shows the prompt of step 0 or step 1. */
    public void showStep(int step) {
        this.step = step;
        stepOneView.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        stepTwoView.setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismiss();
        if (listener == null) {
            return;
        }
        if (id == ResourceIds.id.iv_close_1 || id == ResourceIds.id.iv_close_2) {
            listener.onClose(step);
        } else if (id == ResourceIds.id.tv_step1_l || id == ResourceIds.id.tv_step2_l) {
            listener.onLeave(step);
        } else {
            listener.onGo(step);
        }
    }
}
