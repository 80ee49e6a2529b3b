package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratra.uisdk.utils.PostEventUtils;

/**
 * A prompt with one "确定" button; the button (ConfirmClickListener) closes it, reports the click
 * and tells the confirm listener.
 */
public class PromptDialog extends BaseDialog3 {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener onConfirmListener;
    public final TextView messageView;

    public PromptDialog(@NonNull Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setText(message);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(new ConfirmClickListener(this));
        layout.addView(messageView);
        layout.addView(confirm);
        setContentView(layout);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public static OnConfirmListener getOnConfirmListener(PromptDialog dialog) {
        return dialog.onConfirmListener;
    }

    /** Reports a click on the prompt: element, event type and the operate parameter. */
    public static void reportEvent(PromptDialog dialog, String element, String type, String operate) {
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = operate;
        PostEventUtils.addEvent(dialog.ownerContext, new PostEventUtils.EventItem(
                new PostEventUtils.EventHeader("PromptDialog", "", element, "", type), "click", params));
    }
}
