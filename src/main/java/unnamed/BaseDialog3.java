package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexFragment;

import java.io.Serializable;

/**
 * Base of the app's queued dialogs (DialogManager). A dialog gets its payload through setData; when
 * it is dismissed, its BaseActivity shows the next queued dialog. close() (used when the screen
 * goes away) dismisses without showing the next one.
 */
public class BaseDialog3 extends Dialog {

    public IndexFragment indexFragment;
    /** The home fragment a dialog reports to, when it has one. */
    public IndexFragment hostFragment;
    /** The context the dialog was made with, under the names its subclasses use. */
    public final Context context;
    public final Context ownerContext;
    public final Context hostContext;
    public final Context mContext;
    /** The inflated layout and its content box; subclasses set whichever names they use. */
    public View rootView;
    public View dialogView;
    public View contentView;
    /** Page name for the dialog's events. */
    public String pageName;
    private boolean closing;

    public BaseDialog3(@NonNull Context context) {
        super(context);
        this.context = context;
        this.ownerContext = context;
        this.hostContext = context;
        this.mContext = context;
    }

    public BaseDialog3(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.ownerContext = context;
        this.hostContext = context;
        this.mContext = context;
    }

    /** The payload queued with the dialog; the default hands it to bindData. */
    public void setData(Serializable data) {
        bindData(data);
    }

    public void bindData(Serializable data) {
    }

    public void setIndexFragment(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    /** The activity the dialog was created for, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity as the app's BaseActivity, or null. */
    public BaseActivity getHostActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /** A hidden input that takes the focus while the dialog shows, so nothing behind it keeps it. */
    public void bindFocusEdit(EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
    }

    /** Whether the home page may drop this dialog when it refreshes. */
    public boolean isDismissible() {
        return false;
    }

    /** Whether the dialog must be shown again when its screen comes back (BaseActivity.restoreDialog). */
    public boolean needRestore() {
        return false;
    }

    public void restore() {
        if (!isShowing()) {
            show();
        }
    }

    /** Moves the input focus into the dialog; nothing by default. */
    public void focusInput() {
    }

    /** Dismisses only while the window can still be removed. */
    public void dismissSafely() {
        Activity activity = getActivity();
        if (isShowing() && (activity == null || !activity.isFinishing())) {
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /** Dismissal with the dialog's exit animation; the base has none. */
    public void dismissAnimated() {
        dismissSafely();
    }

    /** Dismisses without moving on to the next queued dialog. */
    public void close() {
        closing = true;
        dismissSafely();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            final BaseActivity host = (BaseActivity) activity;
            // close() comes from BaseActivity.dismissAllDialogs, which empties the list itself.
            if (!closing && !host.isFinishing()) {
                host.removeDialog2(this);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!host.isFinishing()) {
                            host.showDialogIfNeeded();
                        }
                    }
                });
            }
        }
        closing = false;
    }
}
