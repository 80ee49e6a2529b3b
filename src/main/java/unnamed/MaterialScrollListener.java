package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.fragment.Material3Fragment;

/**
 * Scrolling down to the last rows of a material list loads its next page (the fragment skips a page
 * already asked for, and stops when there is no more).
 */
public class MaterialScrollListener extends RecyclerView.OnScrollListener {
    public final Material3Fragment fragment;

    public MaterialScrollListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy > 0 && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 3) {
            Material3Fragment.loadMaterials(fragment, false);
        }
    }
}
