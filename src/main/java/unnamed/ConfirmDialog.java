package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draratra.uisdk.utils.PostEventUtils;

/**
 * A question with "取消" and "确定": cancel closes it; confirm (ConfirmClickListener2) closes it,
 * reports the click and tells the confirm listener.
 */
public class ConfirmDialog extends BaseDialog3 {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;
    public final TextView messageView;

    public ConfirmDialog(@NonNull Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setText(message);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setOnClickListener(new ConfirmClickListener2(this));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(messageView);
        layout.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(layout);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public static OnConfirmListener getListener(ConfirmDialog dialog) {
        return dialog.listener;
    }

    /** Reports a click on the dialog: element, event type and the operate parameter. */
    public static void reportClick(ConfirmDialog dialog, String element, String type, String operate) {
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.operate = operate;
        PostEventUtils.addEvent(dialog.ownerContext, new PostEventUtils.EventItem(
                new PostEventUtils.EventHeader("ConfirmDialog", "", element, "", type), "click", params));
    }
}
