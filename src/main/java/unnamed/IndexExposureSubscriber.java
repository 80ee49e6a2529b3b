/*
 * On each emitted string, whose value is unused, reports exposure events for what the home list
 * shows. Each visible goods card gets a "mall" event. Album cards (show_type 3) add events for up
 * to their first three items, and window cards (show_type 4) add one for every picture. Next it
 * works out how many windows in the window container are in view, and reports their pictures or
 * their selected fastbuy floor. Every event goes through the fragment's reported-key set, and add
 * returns false for a key already there, so each key is reported only once while the set holds it.
 * Errors are only logged.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.PostEventUtils;

import java.util.List;
import rx.Subscriber;

/**
 * 首页曝光上报
 */
public class IndexExposureSubscriber extends Subscriber<String> {

    public final IndexSecondFragment fragment;

    public IndexExposureSubscriber(IndexSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e);
    }

    @Override
    public void onNext(String s) {
        // Positions cannot be computed until both the list and its adapter exist.
        if (fragment.goodsRecyclerView == null || fragment.goodsAdapter == null) {
            return;
        }

        // The cast requires the list to use a LinearLayoutManager.
        int firstVisibleItemPosition = ((LinearLayoutManager) fragment.goodsRecyclerView.getLayoutManager())
                .findFirstVisibleItemPosition();
        int lastVisibleItemPosition = ((LinearLayoutManager) fragment.goodsRecyclerView.getLayoutManager())
                .findLastVisibleItemPosition();

        // The scroll offset is read here and used later to decide how much of the window container
        // is in view.
        int scrollOffset = fragment.getScrollOffset();

        int headerCount = fragment.goodsAdapter.getHeaderCount();


        //去掉列表头部，换算成数据下标
        firstVisibleItemPosition = firstVisibleItemPosition - headerCount < 0 ? 0 : firstVisibleItemPosition - headerCount;
        // Both ends are converted from adapter positions to data indices and clamped. For example,
        // with 2 headers and 10 items, adapter positions 1..13 become 0..9: 1-2 is below 0 and so
        // becomes 0, and 13-2=11 is at least 10 and so becomes 9.
        lastVisibleItemPosition = lastVisibleItemPosition - headerCount >= fragment.goodsAdapter.getItems().size() ? fragment.goodsAdapter.getItems().size() - 1 : lastVisibleItemPosition - headerCount;


        // When only headers are visible, or there are no items, the card section is skipped, but
        // the window section below still runs.
        if (lastVisibleItemPosition < 0 || fragment.goodsAdapter.getItems().size() <= 0) {

        } else {

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                GoodsBean bean = (GoodsBean) fragment.goodsAdapter.getItems().get(i);
                // The key uses the card's special_id, so each card is reported once.
                if(IndexSecondFragment.getReportedKeys(fragment).add("mall_" + bean.special_id)) {
                    PostEventUtils.EventHeader ehead = new PostEventUtils.EventHeader("home", IndexSecondFragment.getSessionId(fragment), "0", IndexSecondFragment.getSourcePage(fragment), "1");
                    PostEventUtils.EventParams mParams = new PostEventUtils.EventParams();
                    // The position is the 1-based data index, not the adapter position.
                    mParams.position = String.valueOf(i + 1);
                    mParams.channel = fragment.channelBean.channel_name;
                    mParams.mallid = bean.special_id;
                    PostEventUtils.EventItem item = new PostEventUtils.EventItem(ehead, "mall", mParams);
                    item.extra = bean.extra;

                    PostEventUtils.addEvent(fragment.getActivity(), item);
                }

                switch (bean.show_type) {
                    case 3: {
                        // At most three album items are reported; for example a list of 5 gives 3,
                        // and a list of 2 gives 2.
                        int minOffset = bean.album.item_list.size() < 3 ? bean.album.item_list.size() : 3;


                        for (int j = 0; j < minOffset; j++) {
                            GoodsBean.AlbumGoodBean jk = bean.album.item_list.get(j);
                            // The "mall_good_" prefix keeps item keys apart from card keys that
                            // use the same set.
                            if(IndexSecondFragment.getReportedKeys(fragment).add("mall_good_" + jk.tb_item_id)) {
                                PostEventUtils.EventHeader ehead = new PostEventUtils.EventHeader("home", IndexSecondFragment.getSessionId(fragment), "0", IndexSecondFragment.getSourcePage(fragment), "1");
                                PostEventUtils.EventParams mParams = new PostEventUtils.EventParams();
                                mParams.position = String.valueOf(i + 1);
                                mParams.sub_pos = String.valueOf(j + 1);
                                mParams.mallid = bean.special_id;
                                mParams.channel = fragment.channelBean.channel_name;

                                PostEventUtils.EventItem item = new PostEventUtils.EventItem(ehead, "mall", mParams);
                                item.extra = jk.extra;

                                PostEventUtils.addEvent(fragment.getActivity(), item);
                            }
                        }
                    }
                    break;
                    case 4: {
                        // Window cards report every picture, with no limit. Other show_type values
                        // get only the card event above.
                        int picsSize = bean.window.pics.size();
                        for (int j = 0; j < picsSize; j++) {
                            PicsBean jk = bean.window.pics.get(j);
                            if(IndexSecondFragment.getReportedKeys(fragment).add("mall_pic_" + jk.pic_id)) {
                                PostEventUtils.EventHeader ehead = new PostEventUtils.EventHeader("home", IndexSecondFragment.getSessionId(fragment), "0", IndexSecondFragment.getSourcePage(fragment), "1");
                                PostEventUtils.EventParams mParams = new PostEventUtils.EventParams();
                                mParams.position = String.valueOf(i + 1);
                                mParams.mallid = bean.special_id;
                                mParams.channel = fragment.channelBean.channel_name;
                                mParams.sub_pos = String.valueOf(j + 1);

                                PostEventUtils.EventItem item = new PostEventUtils.EventItem(ehead, "mall", mParams);
                                item.extra = jk.extra;

                                PostEventUtils.addEvent(fragment.getActivity(), item);
                            }
                        }
                    }
                }

            }

        }

        // This section runs whether or not the card section found rows.
        List<WindowsBean> windows = fragment.windows;
        if (windows == null || windows.size() <= 0 || IndexSecondFragment.getWindowContainer(fragment) == null) {
            return;
        }

        // Windows are skipped once the scroll passes 50 px beyond the container's bottom; for
        // example, with top 0 and height 600, any offset above 650 returns here.
        if (scrollOffset > IndexSecondFragment.getWindowContainer(fragment).getHeight() + IndexSecondFragment.getWindowContainer(fragment).getTop() + 50) {
            return;
        }

        // This is the viewport bottom measured from the container top. For example, scroll 100,
        // top 0 and root height 1800 give 1900.
        int overPosition = scrollOffset - IndexSecondFragment.getWindowContainer(fragment).getTop() + IndexSecondFragment.getRootView(fragment).getHeight();


        // The default of child count means that when the viewport bottom is past every child, all
        // windows count as visible.
        int index = IndexSecondFragment.getWindowContainer(fragment).getChildCount();

        // Child heights are added up until the running total passes overPosition. For example,
        // with heights 400, 600 and 500 and overPosition 700, the total reaches 1000 at child 1,
        // so index = 1 and only window 0 is reported. The child that crosses the edge is excluded.
        for (int i = 0, height = 0; i < IndexSecondFragment.getWindowContainer(fragment).getChildCount(); i++) {

            int h = IndexSecondFragment.getWindowContainer(fragment).getChildAt(i).getHeight();
            height += h;

            if (overPosition < height) {
                index = i;
                break;
            }


        }

        if (index != -1) {
            for (int i = 0; i < index; i++) {
                // The i-th child of the container is matched to the i-th entry of windows, so
                // windows needs at least index entries.
                WindowsBean windowsBean = fragment.windows.get(i);
                switch (windowsBean.window_type) {
                    case 1:
                        if (windowsBean.pics != null) {
                            for (int j = 0; j < windowsBean.pics.size(); j++) {
                                // Each picture of each window has its own key: window id plus
                                // picture index.
                                if(IndexSecondFragment.getReportedKeys(fragment).add("window_" + windowsBean.window_id+"_"+j)) {
                                    PostEventUtils.EventHeader ehead = new PostEventUtils.EventHeader("home", IndexSecondFragment.getSessionId(fragment), "0", IndexSecondFragment.getSourcePage(fragment), "1");
                                    PostEventUtils.EventParams mParams = new PostEventUtils.EventParams();

                                    // Each 1-based index is written with a leading "0" up to 9 and
                                    // without one from 10 upward. For example, i=0, j=2 gives
                                    // "0103", and i=11, j=0 gives "1201".
                                    mParams.position = (i > 8 ? (i + 1) : ("0" + (i + 1))) + (j > 8 ? String.valueOf(j + 1) : ("0" + (j + 1)));
                                    mParams.ad_id = String.valueOf(windowsBean.window_id);

                                    PostEventUtils.EventItem item = new PostEventUtils.EventItem(ehead, "shopwindow", mParams);
                                    PostEventUtils.addEvent(fragment.getActivity(), item);
                                }
                            }

                        }

                        break;
                    case 2:
                        // The first floor marked selected is passed to trackFloorExpose. This
                        // branch does not use the reported-key set, so the call happens on every
                        // pass that reaches it.
                        SpecialFloorBean.Floor selectedFloor = null;
                        for (SpecialFloorBean.Floor floor : windowsBean.fastbuy.floors) {
                            if (floor.isSelected) {
                                selectedFloor = floor;
                                break;
                            }
                        }
                        if (selectedFloor != null) {
                            fragment.trackFloorExpose(selectedFloor);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
