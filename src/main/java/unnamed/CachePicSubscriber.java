package unnamed;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.draratra.uisdk.utils.CacheUtil;

import rx.Subscriber;

/**
 * CacheUtil.cachePic: on the main thread, has Glide fetch the picture into its disk cache so that it
 * shows at once later.
 */
public class CachePicSubscriber extends Subscriber<Object> {
    public final CacheUtil cacheUtil;
    public final Uri uri;

    public CachePicSubscriber(CacheUtil cacheUtil, Uri uri) {
        this.cacheUtil = cacheUtil;
        this.uri = uri;
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onCompleted() {
        Glide.with(AppManager.getApplication()).downloadOnly().load(uri).submit();
    }

    @Override
    public void onError(Throwable e) {
    }
}
