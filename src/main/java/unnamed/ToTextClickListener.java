package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.others.PddHomeActivity;

/** "去拼多多逛逛": opens Pinduoduo (its app, or its mobile site). */
public class ToTextClickListener implements View.OnClickListener {
    public final PddHomeActivity activity;

    public ToTextClickListener(PddHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PddAuthHelper.getInstance().authorize(activity);
    }
}
