package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.order.SubsidyOrderBean;
import android.text.TextUtils;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;
import com.draratra.uisdk.adapter.SubsidyOrderAdapter;
import com.draratra.uisdk.weight.BottomWebDialog;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.draratra.uisdk.weight.HtmlDialog;

/**
 * An explain icon. In the partner dialog (加入说明): what joining as a partner takes. Beside an
 * order's rebate: the order and where the icon sits on screen go to the adapter's listener, which
 * shows the explanation there.
 */
public class ExplainClickListener implements View.OnClickListener {
    public final HhrConditionDialog dialog;
    public final SubsidyOrderAdapter adapter;
    public final SubsidyOrderBean order;
    public final View anchor;
    public final IntegralGoodDetailActivity activity;

    public ExplainClickListener(HhrConditionDialog dialog) {
        this.activity = null;
        this.dialog = dialog;
        this.adapter = null;
        this.order = null;
        this.anchor = null;
    }

    public ExplainClickListener(SubsidyOrderAdapter adapter, SubsidyOrderBean order, View anchor) {
        this.activity = null;
        this.dialog = null;
        this.adapter = adapter;
        this.order = order;
        this.anchor = anchor;
    }

    /** A coin-mall good: its exchange notes (desc_url, else desc) in the bottom sheet. */
    public ExplainClickListener(IntegralGoodDetailActivity activity) {
        this.activity = activity;
        this.dialog = null;
        this.adapter = null;
        this.order = null;
        this.anchor = null;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            GoodsDetailBean detail = IntegralGoodDetailActivity.accessGoodsDetail(activity);
            if (detail == null) {
                return;
            }
            BottomWebDialog sheet = IntegralGoodDetailActivity.accessBottomWebDialog(activity);
            if (sheet == null) {
                sheet = IntegralGoodDetailActivity.accessSetBottomWebDialog(activity, new BottomWebDialog(activity));
                activity.addDialog(sheet);
            }
            sheet.setTitleText("兑换说明");
            boolean isUrl = !TextUtils.isEmpty(detail.desc_url);
            sheet.loadContent(isUrl ? detail.desc_url : detail.desc, isUrl);
            sheet.show();
            return;
        }
        if (adapter != null) {
            if (SubsidyOrderAdapter.getItemListener(adapter) != null) {
                int[] location = {0, 0, anchor.getWidth(), anchor.getHeight()}; // x, y, then the size OrderActivity aligns to
                anchor.getLocationOnScreen(location);
                SubsidyOrderAdapter.getItemListener(adapter).onItemClick(location, order);
            }
            return;
        }
        new HtmlDialog(HhrConditionDialog.getDialogContext(dialog))
                .setHtml("<b>合伙人加入说明</b><br/>1. 拉新直属有效粉丝≥100人；<br/>2. 团队近30日佣金总额≥1000元。"
                        + "<br/>两项条件均完成后，添加官方微信即可申请成为合伙人。")
                .show();
    }
}
