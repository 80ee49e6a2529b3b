/*
 * Each click flips the activity's download-selected flag through GoodShareActivity's static
 * accessors, then calls buildShareText once the flag has changed.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.GoodShareActivity;

/**
 * @des 切换选中状态并刷新分享文案
 */
public class GoodShareClickListener2 implements View.OnClickListener {
    public final GoodShareActivity activity;

    public GoodShareClickListener2(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoodShareActivity.setDownloadSelected(activity, !GoodShareActivity.isDownloadSelected(activity));
        GoodShareActivity.buildShareText(activity);
    }
}
