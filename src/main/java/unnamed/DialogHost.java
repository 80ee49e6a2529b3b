package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.draratra.uisdk.weight.CommonDialog;

/**
 * A confirm dialog: a message with "取消" and "确定"; "确定" closes it and runs the confirm listener.
 */
public class DialogHost extends CommonDialog {

    /** A retry offered by a dialog of this kind. */
    public interface Callback {
        void onRetry();
    }

    public DialogHost(@NonNull Context context) {
        super(context);
        setNegativeVisible(true);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setPositiveButton("确定", listener);
    }

    public void dismissDialog() {
        dismissSafely();
    }
}
