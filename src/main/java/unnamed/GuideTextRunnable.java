package unnamed;

import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

/** Once the guide text view is laid out, its text is shortened to three lines with "查看全部". */
public class GuideTextRunnable implements Runnable {
    public final NewGoodDetailActivity activity;
    public final GoodsDetailBean goodsDetail;

    public GuideTextRunnable(NewGoodDetailActivity activity, GoodsDetailBean goodsDetail) {
        this.activity = activity;
        this.goodsDetail = goodsDetail;
    }

    @Override
    public void run() {
        NewGoodDetailActivity.ellipsize(activity, activity.tvGuide, 3, goodsDetail.guide);
    }
}
