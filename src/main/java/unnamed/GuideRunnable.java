package unnamed;

import com.draratra.uisdk.activity.IntegralGoodDetailActivity;

/** Once the guide text is laid out (its width known): cut it to three lines with a "查看全部" link. */
public class GuideRunnable implements Runnable {
    public static final int MAX_LINES = 3;
    public final IntegralGoodDetailActivity activity;

    public GuideRunnable(IntegralGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (IntegralGoodDetailActivity.accessGoodsDetail(activity) == null) {
            return;
        }
        IntegralGoodDetailActivity.accessSetTruncatedText(activity, IntegralGoodDetailActivity.accessGuideText(activity),
                MAX_LINES, IntegralGoodDetailActivity.accessGoodsDetail(activity).guide);
    }
}
