/*
 * Shows the outcome of an account merge: a success layout with a confirm button, or a failure
 * layout whose message holds a tappable span. Views are inflated and looked up once in the
 * constructor, and setData fills them from a Data object whose type picks the branch. Clicks on
 * the root, content, button and span go to listener objects that receive this dialog. Those
 * objects can read the listener, owner context and data through the static accessors.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import unnamed.BaseDialog3;
import unnamed.CloseClickListener;
import unnamed.MergeConfirmClickListener;
import unnamed.MergeResultClickListener;
import unnamed.R;
import unnamed.ResultContentClickListener;
import unnamed.UrlClickableSpan;

public class MergeResultDialog extends BaseDialog3 {
    public View contentView;
    public ImageView ivTop;
    public TextView tvTitle;
    public TextView tvDesc;
    public TextView btnConfirm;
    public ResultListener listener;
    public Data data;

    public MergeResultDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        initView();
    }

    public static ResultListener getListener(MergeResultDialog dialog) {
        return dialog.listener;
    }

    public static Context getOwnerContext(MergeResultDialog dialog) {
        return dialog.ownerContext;
    }

    public static Data getData(MergeResultDialog dialog) {
        return dialog.data;
    }

    private void bindData() {
        // Only type 1 counts as success; every other value, 0 or negative included, falls through
        // to the failure layout.
        if (data.type == 1) {
            ivTop.setBackgroundResource(R.drawable.taoui_merge_icon_success);
            tvTitle.setText("恭喜您合并账号成功");
            tvDesc.setText("为避免缓存所造成的信息显示错误，请重新登录");
            btnConfirm.setText("确定");
            // The button listener is set on each bind, so calling setData again with another type
            // replaces the earlier handler.
            btnConfirm.setOnClickListener(new MergeConfirmClickListener(this));
        } else {
            ivTop.setBackgroundResource(R.drawable.taoui_merge_icon_fail);
            tvTitle.setText("合并账号失败");
            SpannableString spTest = new SpannableString("账号异常，如有疑问请联系客服反馈问题时请提供账号 ID！");
            // "联系客服"字样设置ClickSpan 可点击
            spTest.setSpan(new UrlClickableSpan(this), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Sets the highlight shown when the link is pressed; ownerContext is an inherited
            // Context field and must be set before data is bound.
            tvDesc.setHighlightColor(ownerContext.getResources().getColor(R.color.taoui_translute));
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
            tvDesc.setText(spTest);
            btnConfirm.setText("关闭");
            btnConfirm.setOnClickListener(new CloseClickListener(this));
        }
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.taoui_dialog_merge_result, null, false);
        rootView.findViewById(R.id.iv_root).setOnClickListener(new MergeResultClickListener(this));
        contentView = rootView.findViewById(R.id.lin_content);
        ivTop = rootView.findViewById(R.id.iv_top);
        tvTitle = rootView.findViewById(R.id.tv_1);
        tvDesc = rootView.findViewById(R.id.tv_2);
        btnConfirm = rootView.findViewById(R.id.tv_btn);
        contentView.setOnClickListener(new ResultContentClickListener(this));
        setContentView(rootView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable obj) {
        // A non-Data argument, null included, is only logged, so bindData never runs with a null
        // data field.
        if (obj instanceof Data) {
            this.data = (Data) obj;
            bindData();
        } else {
            KLog.e("MergeResultDialog -> setData", "data is not MergeResultDialog.Data");
        }
    }

    // 确认接口
    public interface ResultListener {
        void onResult();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * url travels with the result, but bindData itself does not read it.
     */
    public static class Data implements Serializable {
        public int type;
        public String url;

        public Data(int type, String url) {
            this.type = type;
            this.url = url;
        }
    }
}
