package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.PopAdapter;
import com.draratra.uisdk.weight.PicDialog;
import com.evlaza.library_comres.bean.Index.PopupsBean;

/**
 * Taps on a popup. In the adapter, a tap on the picture goes to the adapter's listener as a click;
 * in PicDialog, the adapter's clicks and closes go to the dialog's listener (onPopupClicked,
 * onPopupToggled).
 */
public class PopupItemClickListener implements View.OnClickListener, PopAdapter.OnPopClickListener {
    public final PicDialog dialog;
    public final PopAdapter adapter;
    public final PopupsBean popup;

    public PopupItemClickListener(PicDialog dialog) {
        this.dialog = dialog;
        this.adapter = null;
        this.popup = null;
    }

    public PopupItemClickListener(PopAdapter adapter, PopupsBean popup) {
        this.dialog = null;
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(popup);
        }
    }

    @Override
    public void onItemClick(PopupsBean item) {
        if (dialog.listener != null) {
            dialog.listener.onPopupClicked(item);
        } else {
            dialog.fadeOut();
        }
    }

    @Override
    public void onItemClick(PopupsBean item, boolean clicked) {
        if (dialog.listener != null) {
            dialog.listener.onPopupToggled(item, clicked);
        } else {
            dialog.fadeOut();
        }
    }
}
