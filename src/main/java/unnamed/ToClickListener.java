package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.JDHomeActivity;

/** "去京东/唯品会/苏宁逛逛": opens the platform's own app (or its mobile site). */
public class ToClickListener implements View.OnClickListener {
    public final JDHomeActivity activity;

    public ToClickListener(JDHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (JDHomeActivity.getPlatformType(activity)) {
            case 4:
                WphAuthHelper.getInstance().authorize(activity);
                break;
            case 5:
                SnAuthHelper.getInstance().authorize(activity);
                break;
            default:
                JdAuthHelper.getInstance().authorize(activity);
                break;
        }
    }
}
