package unnamed;

import com.draratra.uisdk.activity.others.PddHomeActivity;
import com.evlaza.library_comres.bean.search.SearchInfoBean;

import rx.functions.Action1;

/** Each tick shows the next search hint of the PDD home (from startIndex, round and round) in both search bars. */
public class TipRotationAction implements Action1<Long> {
    public final PddHomeActivity activity;
    public final int startIndex;

    public TipRotationAction(PddHomeActivity activity, int startIndex) {
        this.activity = activity;
        this.startIndex = startIndex;
    }

    @Override
    public void call(Long tick) {
        SearchInfoBean info = PddHomeActivity.getSearchInfo(activity);
        if (info == null || info.search_tips == null || info.search_tips.isEmpty()) {
            return;
        }
        SearchInfoBean.SearchTip tip = info.search_tips.get((int) ((startIndex + tick) % info.search_tips.size()));
        PddHomeActivity.setSearchTip(activity, tip);
        PddHomeActivity.getTipTextView(activity).setText(tip.tip_txt);
        PddHomeActivity.getTipTextView2(activity).setText(tip.tip_txt);
    }
}
