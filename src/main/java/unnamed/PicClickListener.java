package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.List;

/**
 * Pictures of a window (PicAdapter). Inside the adapter a tapped cell is handed to the adapter's
 * item listener; a home channel's window listener reports the tap and opens the picture's link.
 */
public class PicClickListener implements View.OnClickListener, PicAdapter.OnItemClickListener {
    public final PicAdapter adapter;
    public final PicAdapter.PicViewHolder holder;
    public final IndexSecondFragment fragment;
    public final WindowsBean window;

    public PicClickListener(PicAdapter adapter, PicAdapter.PicViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.fragment = null;
        this.window = null;
    }

    /** The single picture of a material row (MaterialAdapter): opens it in the media viewer. */
    public com.draratra.uisdk.adapter.MaterialAdapter materialAdapter;
    public com.evlaza.library_comres.bean.MaterialBean material;

    public PicClickListener(com.draratra.uisdk.adapter.MaterialAdapter adapter, com.evlaza.library_comres.bean.MaterialBean material) {
        this((PicAdapter) null, null);
        this.materialAdapter = adapter;
        this.material = material;
    }

    public PicClickListener(IndexSecondFragment fragment, WindowsBean window) {
        this.adapter = null;
        this.holder = null;
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        if (material != null) {
            java.util.List<String> pics = material.material_imgs_origin != null && !material.material_imgs_origin.isEmpty()
                    ? material.material_imgs_origin : material.material_imgs;
            java.util.ArrayList<com.evlaza.library_comres.bean.media.MediaBean> media = new java.util.ArrayList<>();
            media.add(new com.evlaza.library_comres.bean.media.ImageBean(pics.get(0)));
            com.draratra.uisdk.activity.MediaActivity.start(com.draratra.uisdk.adapter.MaterialAdapter.accessContext(materialAdapter),
                    0, com.draratra.uisdk.fragment.Material3Fragment.TAG, media, material.material_id);
            return;
        }
        PicAdapter.OnItemClickListener listener = PicAdapter.getItemClickListener(adapter);
        List<PicsBean> pics = PicAdapter.getPics(adapter);
        int position = holder.getAdapterPosition();
        if (listener != null && pics != null && position >= 0 && position < pics.size()) {
            listener.onItemClick(pics.get(position));
        }
    }

    @Override
    public void onItemClick(PicsBean pic) {
        if (fragment.isFastClick() || TextUtils.isEmpty(pic.jump_url)) {
            return;
        }
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home", fragment.sessionId, "1", fragment.sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.ad_id = String.valueOf(window.window_id);
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "shopwindow", params);
        item.extra = pic.extra;
        PostEventUtils.postEvent(item, true);
        AppManager.openLink(fragment.getActivity(), pic.jump_url, "home");
    }
}
