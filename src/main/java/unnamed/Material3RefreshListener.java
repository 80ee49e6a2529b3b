/*
 * Pull-to-refresh handler for the material list. A refresh sets both offsets to 0, marks more
 * pages as available and turns load-more back on before reloading. A load-more only calls the
 * loader, so the offsets stay as the fragment left them.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.fragment.Material3Fragment;

public class Material3RefreshListener implements OrderListener {
    public final Material3Fragment fragment;
    public Material3RefreshListener(Material3Fragment fragment){
        this.fragment =fragment;
    }
    @Override
    public void onRefresh(@NonNull ContextHolder holder) {
        Material3Fragment.setOffset(fragment,0);
        Material3Fragment.setHasMore(fragment,true);
        Material3Fragment.setRequestedOffset(fragment,0);
        // Turned back on here because the refresh starts paging again from offset 0.
        holder.setEnableLoadMore(true);
        Material3Fragment.loadMaterials(fragment,false);
    }

    @Override
    public void onLoadMore(@NonNull ContextHolder holder) {
        Material3Fragment.loadMaterials(fragment,false);
    }
}
