/*
 * Forwards a picture click from the picture adapter to the ad adapter's picture listener, and does
 * nothing when the ad adapter has no such listener.
 */
package unnamed;

import com.evlaza.library_comres.bean.Index.PicsBean;
import com.draratra.uisdk.adapter.AdsAdapter;
import com.draratra.uisdk.adapter.CommonPicAdapter;

public class AdsPicCallback implements CommonPicAdapter.OnPicClickListener {
    public final AdsAdapter adapter;

    public AdsPicCallback(AdsAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onPicClick(PicsBean picsBean) {
        // The listener is read twice, once for this null check and once for the call.
        if (AdsAdapter.getPicClickListener(adapter) != null)
            AdsAdapter.getPicClickListener(adapter).onAdPicClick(picsBean);
    }
}
