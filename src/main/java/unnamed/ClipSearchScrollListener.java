/*
 * On every scroll of the clip-search grid, shows or hides the back-to-top view and logs exposure
 * events for the goods now visible. It also logs one event for the "more" slot past the end of the
 * list. Each event is sent at most once per key: the dialog's reported-events set rejects keys it
 * already holds, because add returns false for duplicates. This keeps repeated scrolls over the
 * same items from producing duplicate reports.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.ClipSearchDialog;

public class ClipSearchScrollListener extends RecyclerView.OnScrollListener {
    public final ClipSearchDialog dialog;
    public final GridLayoutManager layoutManager;

    public ClipSearchScrollListener(ClipSearchDialog clipSearchDialog, GridLayoutManager gridLayoutManager) {
        this.dialog = clipSearchDialog;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the button appears only once the
        // first row has scrolled off.
        if (findFirstVisibleItemPosition > 0) {
            ClipSearchDialog.getBackTopView(this.dialog).setVisibility(0);
        } else {
            ClipSearchDialog.getBackTopView(this.dialog).setVisibility(8);
        }
        // Layout positions are shifted down by headerCount to become indices into the adapter's
        // c() list.
        int headerCount = ClipSearchDialog.getAdapter(this.dialog).j();
        findFirstVisibleItemPosition -= headerCount;
        // Clamps the start so that header rows map to nothing. Example: headerCount 1 with
        // positions 0 to 5 gives indices 0 to 4, where -1 was clamped to 0.
        if (findFirstVisibleItemPosition < 0) {
            findFirstVisibleItemPosition = 0;
        }
        int lastPosition = findLastVisibleItemPosition - headerCount;
        // Report an exposure event once for each visible item and the "more" footer
        if (ClipSearchDialog.getAdapter(this.dialog).c().size() > 0) {
            while (findFirstVisibleItemPosition <= lastPosition) {
                // An index past the end of the list is treated as the trailing "more" slot, which
                // is reported only while hasMore holds.
                if (findFirstVisibleItemPosition >= ClipSearchDialog.getAdapter(this.dialog).c().size()) {
                    if (ClipSearchDialog.hasMore(this.dialog) && ClipSearchDialog.getReportedEvents(this.dialog).add("more")) {
                        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(ClipSearchDialog.getPageId(this.dialog), ClipSearchDialog.getPageName(this.dialog), "0", ClipSearchDialog.getEventSource(this.dialog), "1");
                        PostEventUtils.addEvent(ClipSearchDialog.getMoreEventTarget(this.dialog), new PostEventUtils.EventItem(eventHeader, "more", new PostEventUtils.EventParams()));
                    }
                } else {
                    GoodsBean goodsBean = (GoodsBean) ClipSearchDialog.getAdapter(this.dialog).c().get(findFirstVisibleItemPosition);
                    if (ClipSearchDialog.getReportedEvents(this.dialog).add("good_" + goodsBean.tb_item_id)) {
                        PostEventUtils.EventHeader eventHeader2 = new PostEventUtils.EventHeader(ClipSearchDialog.getPageId(this.dialog), ClipSearchDialog.getPageName(this.dialog), "0", ClipSearchDialog.getEventSource(this.dialog), "1");
                        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
                        // Positions are sent one-based, so the first goods item reports "1".
                        eventParams.position = String.valueOf(findFirstVisibleItemPosition + 1);
                        eventParams.itemid = goodsBean.tb_item_id;
                        PostEventUtils.addEvent(ClipSearchDialog.getGoodsEventTarget(this.dialog), new PostEventUtils.EventItem(eventHeader2, "goods", eventParams));
                    }
                }
                findFirstVisibleItemPosition++;
            }
        }
    }
}
