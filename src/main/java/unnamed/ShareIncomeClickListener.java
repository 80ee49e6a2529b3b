package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The "分享赚" strip of the goods detail: shares the good. */
public class ShareIncomeClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public ShareIncomeClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewGoodDetailActivity.share(activity);
    }
}
