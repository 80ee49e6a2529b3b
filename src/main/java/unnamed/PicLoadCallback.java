package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draratra.uisdk.adapter.MaterialAdapter;

/**
 * The single picture of a material row whose size its address does not give: once loaded, the
 * view is sized like a known one (half the row wide, the picture's ratio) and shows it.
 */
public class PicLoadCallback extends SimpleTarget<Bitmap> {
    public final MaterialAdapter adapter;
    public final MaterialAdapter.Holder holder;

    public PicLoadCallback(MaterialAdapter adapter, MaterialAdapter.Holder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        ViewGroup.LayoutParams params = holder.picImage.getLayoutParams();
        params.width = MaterialAdapter.accessComputeItemWidth(adapter, MaterialAdapter.accessItemWidth(adapter), 1);
        params.height = (int) (params.width * 1f * resource.getHeight() / resource.getWidth());
        holder.picImage.setLayoutParams(params);
        holder.picImage.setImageBitmap(resource);
    }
}
