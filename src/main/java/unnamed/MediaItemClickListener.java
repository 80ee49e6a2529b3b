package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.activity.MediaActivity;
import com.draratra.uisdk.adapter.MaterialAdapter;
import com.draratra.uisdk.fragment.Material3Fragment;
import com.evlaza.library_comres.bean.MaterialBean;
import com.evlaza.library_comres.bean.media.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell of a material's picture grid: the viewer opens on it, over the video (first) and the
 * pictures in full size.
 */
public class MediaItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MaterialAdapter adapter;
    public final List<MediaBean> videos;
    public final MaterialBean material;
    public final List<MediaBean> images;

    public MediaItemClickListener(MaterialAdapter adapter, List<MediaBean> videos, MaterialBean material,
                                  List<MediaBean> images) {
        this.adapter = adapter;
        this.videos = videos;
        this.material = material;
        this.images = images;
    }

    @Override
    public void onItemClick(BaseQuickAdapter grid, View view, int position) {
        ArrayList<MediaBean> media = new ArrayList<>(videos);
        media.addAll(images);
        if (position >= 0 && position < media.size()) {
            MediaActivity.start(MaterialAdapter.accessContext(adapter), position, Material3Fragment.TAG, media,
                    material.material_id);
        }
    }
}
