package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.red.RedPackageBean;

/**
 * The red packet just opened on a promotion page: the amount, its name and how to use it, with a
 * "use it" button that opens the packet's link and a close text.
 */
public class RedPacketDialog extends BaseDialog3 {

    public RedPackageBean packageBean;
    public TextView amountText;
    public TextView titleText;
    public TextView tipText;
    public TextView useButton;
    public TextView closeText;

    public RedPacketDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initViews();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView text(LinearLayout parent, float sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews() {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dp(24), dp(24), dp(24), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2463C"));
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);
        text(card, 15, Color.parseColor("#FFE7B5")).setText("恭喜获得红包");
        amountText = text(card, 36, Color.parseColor("#FFE7B5"));
        titleText = text(card, 15, Color.WHITE);
        tipText = text(card, 12, Color.parseColor("#FFD9D6"));
        useButton = text(card, 16, Color.parseColor("#F2463C"));
        useButton.setText("立即使用");
        useButton.setPadding(0, dp(10), 0, dp(10));
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(Color.parseColor("#FFE7B5"));
        buttonBg.setCornerRadius(dp(20));
        useButton.setBackground(buttonBg);
        ((LinearLayout.LayoutParams) useButton.getLayoutParams()).topMargin = dp(16);
        closeText = text(card, 13, Color.WHITE);
        closeText.setText("关闭");
        closeText.setPadding(0, dp(12), 0, 0);

        useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (packageBean != null && !TextUtils.isEmpty(packageBean.jump_url)) {
                    AppManager.openLink(getContext(), packageBean.jump_url, pageName);
                }
            }
        });
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView = card;
        setContentView(card, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setData(RedPackageBean bean) {
        packageBean = bean;
        amountText.setText(bean == null ? "" : bean.packet);
        titleText.setText(bean == null ? "" : bean.title);
        tipText.setText(bean == null ? "" : bean.dh_txt);
        useButton.setVisibility(bean != null && !TextUtils.isEmpty(bean.jump_url) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
