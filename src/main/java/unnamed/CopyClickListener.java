package unnamed;

import android.view.View;

import com.draratra.uisdk.adapter.SubsidyOrderAdapter;
import com.draratra.uisdk.fragment.DialFragment;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.evlaza.library_comres.bean.order.SubsidyOrderBean;

/** "复制" beside an order number: copies the number (remembered, so the clipboard search leaves it). */
public class CopyClickListener implements View.OnClickListener {

    public final SubsidyOrderAdapter adapter;
    public final SubsidyOrderBean order;

    public final DialFragment dialFragment;

    public CopyClickListener(SubsidyOrderAdapter adapter, SubsidyOrderBean order) {
        this.adapter = adapter;
        this.order = order;
        this.dialFragment = null;
    }

    /** 粘贴 on the dial pad: the digits of the copied text go into the number. */
    public CopyClickListener(DialFragment dialFragment) {
        this.adapter = null;
        this.order = null;
        this.dialFragment = dialFragment;
    }

    @Override
    public void onClick(View v) {
        if (dialFragment != null) {
            DialFragment.paste(dialFragment);
            return;
        }
        if (ThtBaseFragment.copyAndRecord(order.trade_id)) {
            BaseActivity.showShortToast("订单号已复制");
        }
    }
}
