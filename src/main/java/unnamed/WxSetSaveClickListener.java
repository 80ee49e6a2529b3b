package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.WxSetActivity;

/** Save on the WeChat id page: sends the typed id (an empty one clears it). */
public class WxSetSaveClickListener implements View.OnClickListener {

    public final WxSetActivity activity;

    public WxSetSaveClickListener(WxSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isRepeatClick()) {
            WxSetActivity.getPresenter(activity).requestRecords(WxSetActivity.getInputView(activity).getText().toString().trim());
        }
    }
}
