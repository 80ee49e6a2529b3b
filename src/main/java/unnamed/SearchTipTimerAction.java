package unnamed;

import com.draratra.uisdk.activity.others.JDHomeActivity;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

import rx.functions.Action1;

/** Each tick shows the next search hint (from startIndex, round and round) in both search bars. */
public class SearchTipTimerAction implements Action1<Long> {
    public final JDHomeActivity activity;
    public final int startIndex;

    public SearchTipTimerAction(JDHomeActivity activity, int startIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
    }

    @Override
    public void call(Long tick) {
        if (activity.searchInfo == null || activity.searchInfo.search_tips == null || activity.searchInfo.search_tips.isEmpty()) {
            return;
        }
        int size = activity.searchInfo.search_tips.size();
        SearchInfoBean.SearchTip tip = activity.searchInfo.search_tips.get((int) ((startIndex + tick) % size));
        activity.searchTip = tip;
        activity.tipTv.setText(tip.tip_txt);
        activity.tipTv2.setText(tip.tip_txt);
    }
}
