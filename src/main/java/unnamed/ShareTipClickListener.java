package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.NewGoodDetailActivity;

/** The floating "点击分享赚" tip: shares the good. */
public class ShareTipClickListener implements View.OnClickListener {
    public final NewGoodDetailActivity activity;

    public ShareTipClickListener(NewGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewGoodDetailActivity.share(activity);
    }
}
