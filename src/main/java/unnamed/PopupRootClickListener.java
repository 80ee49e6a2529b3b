package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.PopAdapter;
import com.evlaza.library_comres.bean.Index.PopupsBean;

/** A tap beside the picture of a popup that closes anywhere (close_pos 4) closes it. */
public class PopupRootClickListener implements View.OnClickListener {
    public final PopAdapter adapter;
    public final PopupsBean popup;

    public PopupRootClickListener(PopAdapter adapter, PopupsBean popup) {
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
