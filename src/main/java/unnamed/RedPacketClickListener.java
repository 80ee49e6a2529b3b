/*
 * Click handler with two uses, each fed by its own constructor, which leaves the other pair of
 * fields null. onClick serves an adapter and holder, forwarding to adapter.q() when that is not
 * null; the a method serves a PromotionActivity and PromotionBean, acting on the packet at the
 * clicked position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.PromotionActivity;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.evlaza.library_comres.bean.PromotionBean;

public class RedPacketClickListener implements View.OnClickListener, BaseQuickAdapter.d {
    public final GoodsAdapter adapter;
    public final GoodsAdapter.RedPacketGridHolder holder;
    public final PromotionActivity activity;
    public final PromotionBean promotionBean;

    public RedPacketClickListener(GoodsAdapter goodsAdapter, GoodsAdapter.RedPacketGridHolder redPacketGridHolder) {
        adapter = goodsAdapter;
        holder = redPacketGridHolder;
        activity = null;
        promotionBean = null;
    }

    /** The red packets of a promotion page: a claimable one is opened (login first). */
    public RedPacketClickListener(PromotionActivity activity, PromotionBean promotionBean) {
        this.adapter = null;
        this.holder = null;
        this.activity = activity;
        this.promotionBean = promotionBean;
    }

    @Override
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PromotionBean.PacketBean packet = promotionBean.packet_list.get(position);
        // Any packet_status other than 1 ends here with no action.
        if (packet.packet_status != 1) {
            return;
        }
        if (!AppManager.isLoggedIn()) {
            AppManager.routeToLogin(activity, activity.getPageName(), "");
            return;
        }
        PromotionActivity.openRedPacket(activity, packet.packet_id);
    }

    @Override
    public void onClick(View view) {
        if (adapter.q() != null) {
            // The holder's position is reduced by adapter.j() before forwarding, e.g. position 5
            // with j() returning 1 gives 4.
            adapter.q().a(adapter, view, holder.getAdapterPosition() - adapter.j());
        }
    }
}
