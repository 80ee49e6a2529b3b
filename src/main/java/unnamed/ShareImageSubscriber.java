/*
 * Waits for a list of URIs and, once a non-empty list arrives, shares the owning dialog's
 * share-bean bitmap and title to the chosen media through ShareUtils.
 */
package unnamed;

import android.net.Uri;

import com.draratra.uisdk.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import rx.Subscriber;

public class ShareImageSubscriber extends Subscriber<List<Uri>> {
    public final SHARE_MEDIA media;
    public final ShareDialog3 owner;

    public ShareImageSubscriber(ShareDialog3 shareDialog3, SHARE_MEDIA share_media) {
        this.owner = shareDialog3;
        this.media = share_media;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * The URIs serve only to show that something was produced; they are not passed on. A null or
     * empty list shares nothing, and onError and onCompleted do nothing.
     */
    @Override
    public void onNext(List<Uri> list) {
        if (list != null && list.size() > 0) {
            ShareUtils.shareImage(this.owner.getHostActivity(), this.media, ShareDialog3.getShareBean(this.owner).bitmap, ShareDialog3.getShareBean(this.owner).title, ShareDialog3.getShareListener(this.owner));
        }
    }
}
