package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.draratra.uisdk.utils.DateUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.evlaza.library_comres.bean.UpdateBean;

import java.io.Serializable;

/**
 * The new-version popup of the main screen (queued from the /version reply). "立即更新" opens the
 * update link. A forced update (update_type 2) has no "以后再说" and cannot be closed by the user.
 * Each show is counted under update_dialog_limit as "popupId_date_count", which the main screen
 * reads against show_rule and show_rule_limit.
 */
public class UpdateDialog extends CommonDialog {

    /** Queue priority, set by the main screen before queueing (top for a forced update). */
    public static int priority = -1;
    public static final String KEY_LIMIT = "update_dialog_limit";

    public UpdateBean.Update update;
    public boolean forced;
    private boolean released;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        setTitleText("发现新版本");
        setMessage("新版本已经发布，更新后体验更多新功能");
    }

    @Override
    public void setData(Serializable data) {
        if (!(data instanceof UpdateBean.Update)) {
            return;
        }
        update = (UpdateBean.Update) data;
        forced = update.update_type == 2;
        if (!TextUtils.isEmpty(update.title)) {
            setTitleText(update.title);
        }
        if (!TextUtils.isEmpty(update.content)) {
            setMessage(update.content);
        }
        cancelable(!forced);
        if (!forced) {
            setNegativeButton("以后再说", null);
        }
        setPositiveButton("立即更新", new JumpUrlClickListener(this, update));
    }

    @Override
    public void show() {
        super.show();
        if (update != null && !TextUtils.isEmpty(update.popup_id)) {
            recordShow(update, System.currentTimeMillis());
        }
    }

    /** Counts one show: the same popup (on the same day, for the daily rule) adds one, else starts at 1. */
    public static String recordShow(UpdateBean.Update update, long now) {
        String today = DateUtils.formatYMD(now);
        String[] old = UserDataManager.getInstance().getStringValue(KEY_LIMIT).split("_");
        int count = 1;
        if (old.length == 3 && update.popup_id.equals(old[0]) && (update.show_rule != 1 || today.equals(old[1]))) {
            try {
                count = Integer.parseInt(old[2]) + 1;
            } catch (NumberFormatException e) {
                count = 1;
            }
        }
        String value = update.popup_id + "_" + today + "_" + count;
        UserDataManager.getInstance().putString(KEY_LIMIT, value);
        return value;
    }

    /** A forced update stays up after its button; only the screen going away closes it. */
    @Override
    public void dismissSafely() {
        if (!forced || released) {
            super.dismissSafely();
        }
    }

    @Override
    public void close() {
        released = true;
        super.close();
    }

    // ---- accessors used by JumpUrlClickListener

    public static Context getOwnerContext(UpdateDialog dialog) {
        return dialog.ownerContext;
    }

    public static Context getOwner(UpdateDialog dialog) {
        return dialog.getActivity() != null ? dialog.getActivity() : dialog.ownerContext;
    }

    public static Context getContext(UpdateDialog dialog) {
        return dialog.getContext();
    }
}
