package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.PopAdapter;
import com.evlaza.library_comres.bean.Index.PopupsBean;

/** The close button below a popup's picture closes the popup. */
public class PopupBottomCloseListener implements View.OnClickListener {
    public final PopAdapter adapter;
    public final PopupsBean popup;

    public PopupBottomCloseListener(PopAdapter adapter, PopupsBean popup) {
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
