package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.PopAdapter;
import com.evlaza.library_comres.bean.Index.PopupsBean;

/** The close button above a popup's picture closes the popup. */
public class PopupTopCloseListener implements View.OnClickListener {
    public final PopAdapter adapter;
    public final PopupsBean popup;

    public PopupTopCloseListener(PopAdapter adapter, PopupsBean popup) {
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(popup, false);
        }
    }
}
