package unnamed;

import android.widget.TextView;

import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

import rx.functions.Action1;

/**
 * One step of the tip rotation (every 3 s): the shown tip slides up out of view while the next one
 * slides in from 24dp below; the text that left then takes the tip after next, ready below.
 */
public class VipCenterTipScrollAction implements Action1<Long> {
    public final VipCenterActivity activity;

    public VipCenterTipScrollAction(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Long tick) {
        int count = activity.tips == null ? 0 : activity.tips.size();
        if (count < 2) {
            return;
        }
        int current = activity.tipIndex % count;
        TextView out = activity.tipIndex % 2 == 0 ? activity.tipText1 : activity.tipText2;
        TextView in = activity.tipIndex % 2 == 0 ? activity.tipText2 : activity.tipText1;
        int step = ImageLoader.dp(activity, 24);
        out.animate().translationY(-step).setDuration(300).start();
        in.animate().translationY(0).setDuration(300).start();
        activity.tipIndex++;
        activity.savedTipIndex = activity.tipIndex;
        final int afterNext = (current + 2) % count;
        out.postDelayed(() -> {
            out.setTranslationY(step);
            out.setText(activity.tips.get(afterNext));
        }, 320);
    }
}
