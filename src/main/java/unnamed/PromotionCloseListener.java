/*
 * Closes the promotion screen: any click on the view this listens to finishes the
 * PromotionActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.PromotionActivity;

/**
 * 关闭界面
 */
public class PromotionCloseListener implements View.OnClickListener {

    public final PromotionActivity activity;

    public PromotionCloseListener(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
