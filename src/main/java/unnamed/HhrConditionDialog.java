/*
 * Dialog showing whether the user meets two conditions read from a VipHomeBean.HhrBean: a fan
 * count and a team commission total. The constructor inflates the layout and wires the click
 * listeners. setData then stores the bean and builds the two condition rows, so row binding
 * happens only after data arrives, never in the constructor. isQualified combines both checks and
 * decides whether the wx label or the secondary wx icon shows. Static accessors give the separate
 * listener classes access to the context, the data and the qualification result.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;
import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

/**
 * 合伙人加入条件 弹窗
 */

public class HhrConditionDialog extends BaseDialog3 {

    /**
     * Stays null until setData receives a HhrBean. isQualified handles null, but bindConditions
     * dereferences it, which is why bindConditions runs only from setData after the assignment.
     */
    public VipHomeBean.HhrBean hhrData;

    public TextView wxLabel;
    public ImageView wxIcon;
    public ImageView wxIconSecondary;
    public LinearLayout conditionContainer;


    /**
     * 加入说明
     */
    public View explainView;

    public HhrConditionDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        initViews();
    }

    /**
     * Returns the same context field as getHostContext.
     */
    public static Context getDialogContext(HhrConditionDialog dialog) {
        return dialog.context;
    }

    public static VipHomeBean.HhrBean getHhrData(HhrConditionDialog dialog) {
        return dialog.hhrData;
    }

    /**
     * Static route to the private isQualified, for use by the listener classes.
     */
    public static boolean isQualified(HhrConditionDialog dialog) {
        return dialog.isQualified();
    }

    public static Context getHostContext(HhrConditionDialog dialog) {
        return dialog.context;
    }

    private void initViews() {

        // Inflated with a null parent, so the XML layout_ attributes on the root are not applied
        // to it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.taoui_dialog_hhr_condition, null, false);
        // Stored in the inherited rootView field as well as passed to setContentView below.
        rootView = inflate;

        inflate.findViewById(R.id.iv_root).setOnClickListener(new RootClickListener(this));
        inflate.findViewById(R.id.con_content).setOnClickListener(new ContentClickListener(this));

        conditionContainer = inflate.findViewById(R.id.lin_con);
        wxLabel = inflate.findViewById(R.id.tv_wx);
        wxIcon = inflate.findViewById(R.id.iv_wx);
        wxIconSecondary = inflate.findViewById(R.id.iv_wx_2);

        explainView = inflate.findViewById(R.id.tv_explain);
        explainView.setOnClickListener(new ExplainClickListener(this));

        setContentView(inflate);
    }

    private void bindConditions() {

        // Attached here rather than in initViews, so the icon has no listener until data has been
        // bound.
        wxIcon.setOnClickListener(new WxIconClickListener(this));

        // hhrData is non-null at this point because setData assigns it before calling this method.
        wxLabel.setText(hhrData.wx);
        /**
         * 加入条件
         */
        conditionContainer.removeAllViews();
        // The container was emptied just above, so repeated setData calls leave exactly two rows
        // rather than stacking copies.
        View inflate = LayoutInflater.from(context).inflate(R.layout.taoui_dialog_condition, null, false);

        TextView tvCon = inflate.findViewById(R.id.tv_con);
        TextView tvStatus = inflate.findViewById(R.id.tv);

        tvCon.setText("拉新直属有效粉丝≥100人");

        // A met condition gets one background and the text for done; an unmet one gets the other
        // pair. The commission row below repeats the same choice.
        if (hhrData.fansOk()) {
            tvStatus.setBackgroundResource(R.drawable.taoui_bg_a46d5c_r50);
            tvStatus.setText("已完成");
        } else {
            tvStatus.setBackgroundResource(R.drawable.taoui_bg_8e5d4d_r50);
            tvStatus.setText("未完成");
        }

        conditionContainer.addView(inflate);

        // The variables are reused for a second, separate inflation; the first row is already in
        // the container, so reassigning them leaves it unchanged.
        inflate = LayoutInflater.from(context).inflate(R.layout.taoui_dialog_condition, null, false);
        tvCon = inflate.findViewById(R.id.tv_con);
        tvStatus = inflate.findViewById(R.id.tv);

        tvCon.setText("团队近30日佣金总额≥1000元");

        if (hhrData.moneyOk()) {
            tvStatus.setBackgroundResource(R.drawable.taoui_bg_a46d5c_r50);
            tvStatus.setText("已完成");
        } else {
            tvStatus.setBackgroundResource(R.drawable.taoui_bg_8e5d4d_r50);
            tvStatus.setText("未完成");
        }

        conditionContainer.addView(inflate);

        // Qualified users see the wx label and the secondary icon is hidden; otherwise the
        // reverse, so the two never show together.
        if (isQualified()) {
            wxLabel.setVisibility(View.VISIBLE);
            wxIconSecondary.setVisibility(View.GONE);
        } else {
            wxLabel.setVisibility(View.GONE);
            wxIconSecondary.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // The window adjustments follow super.show(). The null check covers the case where no
        // window is returned.
        super.show();
        Window window = getWindow();
        if (null != window) {
            // 0 sets no animation resource, so the dialog appears without a window transition.
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 是否达到要求
     */
    private boolean isQualified() {
        // Null data counts as not qualified, so this can be called before setData; otherwise both
        // checks must pass.
        return hhrData == null ? false : hhrData.fansOk() && hhrData.moneyOk();
    }

    /**
     * 数据设置
     */
    @Override
    public void setData(Serializable data) {
        // Any other type, including null, is only logged, and the dialog keeps its previous data
        // and rows.
        if (data instanceof VipHomeBean.HhrBean) {
            this.hhrData = (VipHomeBean.HhrBean) data;
            bindConditions();
        } else {
            KLog.e("HhrConditionDialog -> setData", "data is not VipHomeBean");
        }
    }
}
