/*
 * Click handler bound to one detail activity. It ignores the clicked view and passes the activity
 * captured at construction to the static accessExchange.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

public class IntegralGoodDetailClickListener2 implements View.OnClickListener {
    public final IntegralGoodDetailActivity activity;

    public IntegralGoodDetailClickListener2(final IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Each click asks to exchange the item.
        IntegralGoodDetailActivity.accessExchange(this.activity);
    }
}
