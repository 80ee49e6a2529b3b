package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A message dialog closed by a tap anywhere.
 */
public class SimpleDialog extends BaseDialog3 {

    public final TextView messageView;

    public SimpleDialog(@NonNull Context context, String message) {
        super(context, R.style.taoui_alpaDialog);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        messageView.setOnClickListener(new DismissClickListener(this));
        setContentView(messageView);
    }
}
