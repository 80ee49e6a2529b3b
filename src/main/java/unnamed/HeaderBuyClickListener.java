package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.SpecialActivity;
import com.evlaza.library_comres.bean.GoodsBean;

/** The "buy" button of the special's primary item card: opens the item like a tap on the card. */
public class HeaderBuyClickListener implements View.OnClickListener {
    public final SpecialActivity activity;
    public final GoodsBean goods;

    public HeaderBuyClickListener(SpecialActivity activity, GoodsBean goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        new SpecialGoodsClickListener(activity, goods).onClick(v);
    }
}
