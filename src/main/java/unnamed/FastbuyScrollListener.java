/*
 * On every scroll of the fast-buy list, three checks run. The next page loads when more data
 * exists, the special bean is set and the last visible item is within five of the adapter's end.
 * The back-to-top view shows from position 11 on, and the top background offset is updated.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draratra.uisdk.fragment.FastbuyFragment;

/**
 * 列表监听
 */
public class FastbuyScrollListener extends RecyclerView.OnScrollListener {
    public final FastbuyFragment fragment;
    public final LinearLayoutManager manager;

    public FastbuyScrollListener(FastbuyFragment fragment, LinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //得到第一个和最后一个可见条目的位置

        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        int lastVisiblePosition = manager.findLastVisibleItemPosition();
        //判断是否需要加载下一页
        if (FastbuyFragment.isMoreData(fragment) && FastbuyFragment.getSpecialBean(fragment) != null) {
            // With 20 items loaded, reaching position 15 or later requests the next page.
            if (lastVisiblePosition >= FastbuyFragment.getAdapter(fragment).getData().size() - 5)
                FastbuyFragment.callRequestData(fragment);
        }
        //判断触发回顶显示
        if(lastVisiblePosition >= 11){
            // Positions are zero-based, so 11 is the twelfth item; below it the view is GONE and
            // takes no space.
            FastbuyFragment.getGotopView(fragment).setVisibility(View.VISIBLE);
        }else {
            FastbuyFragment.getGotopView(fragment).setVisibility(View.GONE);
        }
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the offset update
        // is skipped then.
        if(firstVisiblePosition >= 0){
            FastbuyFragment.callUpdateTopBgOffset(fragment);
        }
    }
}
