package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.draratra.uisdk.fragment.Material3Fragment;

/**
 * The goods picture of the material poster card has loaded (or failed, leaving the placeholder):
 * once it is drawn the card is captured and shown in the poster share dialog.
 */
public class GoodsPosterListener implements RequestListener<Drawable> {
    public final Material3Fragment fragment;

    public GoodsPosterListener(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    /** arg1 1: the poster goes to the share dialog. */
    public int target() {
        return 1;
    }

    private void capture() {
        Message msg = fragment.handler.obtainMessage(Material3Fragment.ShareHandler.MSG_GENERATE_POSTER, target(), 0);
        fragment.handler.sendMessageDelayed(msg, 200L);
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> t, boolean isFirstResource) {
        capture();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t, DataSource dataSource,
                                   boolean isFirstResource) {
        capture();
        return false;
    }
}
