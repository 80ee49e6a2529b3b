package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Dialog module: a notice with a title, a message and one button that closes it (DismissOnClickListener). */
public class AppDialog extends BaseDialog<AppDialog> {

    public String title;
    public String message;
    public String buttonText = "知道了";
    public TextView titleView, messageView, buttonView;

    public AppDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(8));
        layout.setLayoutParams(getDefaultparams());
        titleView = new TextView(context);
        messageView = new TextView(context);
        buttonView = new TextView(context);
        buttonView.setPadding(0, dp2px(12), 0, dp2px(8));
        buttonView.setOnClickListener(new DismissOnClickListener(this));
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(buttonView);
        return layout;
    }

    @Override
    public void setupUiView() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mDialogBgColor);
        bg.setCornerRadius(dp2px(mCornerRadius));
        mOnCreateView.setBackground(bg);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        messageView.setText(message);
        buttonView.setText(buttonText);
    }

    public AppDialog setContent(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }
}
