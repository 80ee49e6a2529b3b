package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddActivity;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;

/** The flash-sale window of the PDD page: reports the entry and opens the flash sale. */
public class FastbuyViewClickListener implements View.OnClickListener {
    public final PddActivity activity;
    public final IndexSecondBean.FastbuyBean fastbuy;

    public FastbuyViewClickListener(PddActivity activity, IndexSecondBean.FastbuyBean fastbuy) {
        this.activity = activity;
        this.fastbuy = fastbuy;
    }

    @Override
    public void onClick(View v) {
        PddActivity.trackAndOpenLink(activity, fastbuy.head_extra, fastbuy.head_url);
    }
}
